/*
 * Shows two tabs over a ViewPager, each a fragment that receives the same arguments copied from
 * the starting intent. The first tab is AuditMydealFg under 我处理的; the second is AuditAllFg under
 * 全部.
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
import com.garsalix.arsenal.system.supervision.inspection.fragment.AuditAllFg;
import com.garsalix.arsenal.system.supervision.inspection.fragment.AuditMydealFg;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 员工稽查: the reports of the user's department to handle, in two tabs (mine, all). Started with
 * orgId, flowId, deptSn, deptName, userType and orgType, which both tabs receive.
 */
public class EmployeeAuditActivity extends TwoBaseAty {

    @Override
    public int getLayoutId() {
        return R.layout.aty_employeeinspect_activity;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        // The intent must carry extras, since bundle is read without a check. getInt returns 0 for
        // any int key that is absent.
        Bundle bundle = getIntent().getExtras();
        // One Bundle instance goes to both fragments, so they see the same six values, and a key
        // added here reaches both tabs.
        Bundle arguments = new Bundle();
        arguments.putString("orgId", bundle.getString("orgId"));
        arguments.putInt("flowId", bundle.getInt("flowId"));
        arguments.putInt("deptSn", bundle.getInt("deptSn"));
        arguments.putString("deptName", bundle.getString("deptName"));
        arguments.putInt("userType", bundle.getInt("userType"));
        arguments.putInt("orgType", bundle.getInt("orgType"));
        AuditMydealFg mydealFg = new AuditMydealFg();
        AuditAllFg allFg = new AuditAllFg();
        mydealFg.setArguments(arguments);
        allFg.setArguments(arguments);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(mydealFg);
        fragments.add(allFg);
        // Titles are matched to fragments by position, so both lists must keep the same order and
        // length.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我处理的");
        titles.add("全部");
        TabLayout tabLayout = findViewById(R.id.TabLayout1);
        ViewPager viewPager = findViewById(R.id.myviewpager);
        // MODE_FIXED spreads the two tabs across the full width instead of letting them scroll.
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
