/*
 * Hosts a swipeable three-page view of inspection records, with tabs for records the user
 * reported, records the user handles, and all records. initData reads org, flow, department and
 * type values from the launching intent and hands them to all three fragments. It builds the tabs
 * and the pager adapter from one title list, then links the TabLayout to the ViewPager.
 * setIndicator then reaches into the TabLayout's inner tab strip by reflection to give every tab
 * equal width and fixed side margins. The back button closes the screen.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.adapter.LearnPagerAdapter;
import com.garsalix.arsenal.system.supervision.inspection.fragment.InspectAllFg;
import com.garsalix.arsenal.system.supervision.inspection.fragment.InspectMydealFg;
import com.garsalix.arsenal.system.supervision.inspection.fragment.InspectMyreportFg;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @ClassName EmployeeInspectActivity
 * @Description 巡查记录列表
 *
 */
public class EmployeeInspectActivity extends TwoBaseAty {
    @BindView(R.id.TabLayout1)
    TabLayout TabLayout1;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.myviewpager)
    ViewPager myviewpager;

    private LearnPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;
    /**
     * Side margin in dp, applied to both edges of each tab; setIndicator converts it to pixels
     * using the display density.
     */
    private int TAB_MARGIN_DIP = 10;
    @Override
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {//返回
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_employeeinspect_activity;
    }

    // 获取当前设备的属性
    public DisplayMetrics getDisplayMetrics(Context context) {
        // The context must be an Activity, because it is cast to reach the WindowManager; any
        // other context throws ClassCastException here.
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = ((Activity) context).getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // getExtras() is used without a null check, so the launching intent must carry extras; a
        // missing int key reads as 0 and a missing string as null.
        Bundle bundle= getIntent().getExtras();

        String orgId =bundle.getString("orgId");
        int  flowId =bundle.getInt("flowId");
        int deptSn =bundle.getInt("deptSn");
        String deptName =bundle.getString("deptName");
        int userType=bundle.getInt("userType");
        int  orgType=bundle.getInt("orgType");
        InspectMyreportFg myreportFg = new InspectMyreportFg();
        InspectMydealFg mydealFg = new InspectMydealFg();
        InspectAllFg allFg = new InspectAllFg();
        fragments = new ArrayList<>();
        fragments.add(myreportFg);
        fragments.add(mydealFg);
        fragments.add(allFg);

        // One Bundle instance is given to all three fragments, so they all receive the same org
        // and department values.
        Bundle	bundle1 = new Bundle();
        bundle1.putString("orgId" ,orgId);
        bundle1.putInt("flowId" ,flowId);
        bundle1.putInt("deptSn" ,deptSn);
        bundle1.putString("deptName" ,deptName);
        bundle1.putInt("userType" ,userType);
        bundle1.putInt("orgType",orgType);
        myreportFg.setArguments(bundle1);
        mydealFg.setArguments(bundle1);
        allFg.setArguments(bundle1);
        // Titles are in page order and feed both the tabs built below and LearnPagerAdapter, so
        // their order must match the fragment list.
        list_title = new ArrayList<>();
        list_title.add("我上报的");
        list_title.add("我处理的");
        list_title.add("全部");
        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout.Tab tab_FirstFragment = TabLayout1.newTab();
        tab_FirstFragment.setText(list_title.get(0));
        TabLayout1.addTab(tab_FirstFragment);
        TabLayout.Tab tab_SecondFragment = TabLayout1.newTab();
        tab_SecondFragment.setText(list_title.get(1));

        TabLayout1.addTab(tab_SecondFragment);
        TabLayout.Tab tab_ThridFragment = TabLayout1.newTab();
        tab_ThridFragment.setText(list_title.get(2));
        TabLayout1.addTab(tab_ThridFragment);
        adapter = new LearnPagerAdapter(getSupportFragmentManager(),fragments,list_title);
        myviewpager.setAdapter(adapter);
        // Ties tab selection to page swipes; it comes after setAdapter so the pager already holds
        // its three pages.
        TabLayout1.setupWithViewPager(myviewpager);
        // Runs last so that it restyles the tabs that exist once the TabLayout is tied to the
        // pager.
        setIndicator(EmployeeInspectActivity.this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
    }

    /**
     * Gets the TabLayout's slidingTabIndicator field by reflection and restyles each tab view
     * inside it: padding cleared, width 0 with weight 1 so the tabs split the strip equally, and
     * left and right margins converted from dp. For example, at density 3.0 a 10 dp margin becomes
     * 30 px on each side. getDeclaredField looks only at the runtime class itself, and if the
     * field is not found the method logs the exception and returns with the tabs unchanged.
     */
    public void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
