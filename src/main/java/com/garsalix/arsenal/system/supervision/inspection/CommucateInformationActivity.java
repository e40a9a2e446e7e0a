/*
 * Builds a two-tab pager for the contact book: one fragment for the current organisation and one
 * for its sub-organisations. Both fragments get a copy of the intent extras as their arguments.
 * TabLayout takes its tab labels from the pager's adapter.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.adapter.LearnPagerAdapter;
import com.garsalix.arsenal.system.supervision.inspection.fragment.CommucateCurrentFragment;
import com.garsalix.arsenal.system.supervision.inspection.fragment.CommucateSubOrgFragment;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 通讯录: the phone book of this organisation and of its sub-organisations, in two tabs. Started
 * with orgId, orgName, flowId, orgType and userType, which both tabs receive.
 */
public class CommucateInformationActivity extends TwoBaseAty {

    @Override
    public int getLayoutId() {
        return R.layout.activity_orgdata;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        // new Bundle(...) copies the extras, and that same copy goes to both fragments. A change
        // one fragment makes to its arguments is therefore seen by the other.
        Bundle arguments = new Bundle(getIntent().getExtras());
        CommucateCurrentFragment currentFragment = new CommucateCurrentFragment();
        CommucateSubOrgFragment subOrgFragment = new CommucateSubOrgFragment();
        currentFragment.setArguments(arguments);
        subOrgFragment.setArguments(arguments);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(currentFragment);
        fragments.add(subOrgFragment);
        // Titles are listed in the same order as the fragments: index 0 本机构 goes with the
        // current-organisation fragment, and index 1 子机构 with the sub-organisation one.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("本机构");
        titles.add("子机构");
        TabLayout tabLayout = findViewById(R.id.TabLayout);
        ViewPager viewPager = findViewById(R.id.myviewpager);
        // MODE_FIXED gives the two tabs equal widths across the bar instead of making it scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new LearnPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
