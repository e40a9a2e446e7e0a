/*
 * Hosts two tabbed pages, CurrentOrgJobFragment and SubOrgJobFragment, in a ViewPager tied to a
 * TabLayout. initData reads the org and department values from the intent extras and gives both
 * fragments the same argument Bundle. It then builds the pager and tabs and spaces the tabs
 * through setIndicator. requestData does nothing here.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.adapter.LearnPagerAdapter;
import com.garsalix.arsenal.system.jobapplication.fragment.CurrentOrgJobFragment;
import com.garsalix.arsenal.system.jobapplication.fragment.SubOrgJobFragment;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public  class JobApplicationAllActivity extends TwoBaseAty {

    @BindView(R.id.TabLayout1)
    TabLayout TabLayout1;
    @BindView(R.id.myviewpager)
    ViewPager myviewpager;
    /**
     * Left and right margin for each tab, in dp. setIndicator converts it to pixels.
     */
    private int TAB_MARGIN_DIP = 50;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;
    private LearnPagerAdapter adapter;
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * The cast means context must be an Activity.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }


    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_job_application_all;
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        // The extras must be present. Their values are passed on unchanged to both fragments.
        Bundle b = getIntent().getExtras();
        String orgId = b.getString("orgId");
        int flowId = b.getInt("flowId");
        int deptSn = b.getInt("deptSn");
        String deptName = b.getString("deptName");
        int userType = b.getInt("userType");
        int orgType = b.getInt("orgType");


        fragments = new ArrayList<Fragment>();
        Fragment fra1 = new CurrentOrgJobFragment();
        Fragment fra2 = new SubOrgJobFragment();
        fragments.add(fra1);
        fragments.add(fra2);
        // Both fragments receive this same Bundle instance as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("orgId",orgId);
        bundle.putInt("flowId",flowId);
        bundle.putInt("deptSn",deptSn);
        bundle.putString("deptName",deptName);
        bundle.putInt("userType",userType);
        bundle.putInt("orgType",orgType);

        fra1.setArguments(bundle);
        fra2.setArguments(bundle);

        list_title = new ArrayList<String>();
        list_title.add("本单位");
        list_title.add("下级单位");

        // Fixed tab mode with one tab per title: "本单位" for this unit and "下级单位" for subordinate
        // units.
        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));
        adapter = new LearnPagerAdapter(getSupportFragmentManager(),
                fragments, list_title);
        myviewpager.setAdapter(adapter);
        TabLayout1.setupWithViewPager(myviewpager);
        // Runs after the tabs exist, because setIndicator only changes the tab views present when
        // it is called.
        setIndicator(JobApplicationAllActivity.this, TabLayout1,
                TAB_MARGIN_DIP, TAB_MARGIN_DIP);

        }


    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
             finish();
                break;

        }
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field, the layout that holds the tab views. It
     * gives each tab an equal width and the given side margins.
     */
    public void setIndicator(Context context, TabLayout tabs, int leftDip,
                             int rightDip) {
        // getDeclaredField looks only at the exact runtime class, so the field is found when tabs
        // is a plain TabLayout.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels. With a density of 3.0 and 50 dp, each margin is 150 px, and the
        // int cast drops any fraction.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that the margins alone set the spacing between tabs.
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the strip's width equally among the tabs, after
            // their margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }
}
