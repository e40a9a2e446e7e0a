/*
 * Shows an organisation's data as a two-page swipeable view with tabs. initData reads orgId from
 * the launching intent and gives it to a ThisUnitFragment and a RelatedPartyEnterprisesFragment,
 * each through its own argument Bundle. It then builds two tab titles, hands the fragments and
 * titles to a LearnPagerAdapter on the ViewPager, and links the TabLayout to that pager. After
 * that, setIndicator reaches the TabLayout's internal tab strip by reflection and adds side
 * margins to every tab view, which narrows the underline. The back image closes the screen, and
 * requestData does nothing.
 */
package com.garsalix.arsenal.system.supervision.inspection;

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
import com.garsalix.arsenal.system.supervision.inspection.fragment.RelatedPartyEnterprisesFragment;
import com.garsalix.arsenal.system.supervision.inspection.fragment.ThisUnitFragment;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class OrgDataActivity extends TwoBaseAty {
	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.TabLayout)
	TabLayout TabLayout1;
	/**
	 * Margin in dip applied to each side of every tab view. setIndicator multiplies it by the
	 * screen density, so 50 becomes 150 px when density is 3.0.
	 */
	private int TAB_MARGIN_DIP = 50;
	@BindView(R.id.myviewpager)
	ViewPager myviewpager;
	private LearnPagerAdapter adapter;
	private ArrayList<String> list_title;
	private ArrayList<Fragment> fragments;

	/**
	 * 方法描述：获取度量对象
	 */
	public DisplayMetrics getDisplayMetrics(Context mContext) {

		// Filled from the default display of the activity's window; mContext must be an Activity
		// or the cast fails.
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics;

	}

	@Override
	public int getLayoutId() {

		return R.layout.activity_orgdata;
	}

	@Override
	public void initData() {
		StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // The launching intent must carry extras with a string "orgId", or getExtras() returns
        // null here.
        String orgId = getIntent().getExtras().getString("orgId");
		this.fragments = new ArrayList<Fragment>();
		ThisUnitFragment people = new ThisUnitFragment();
		fragments.add(people);
		RelatedPartyEnterprisesFragment enterprises = new RelatedPartyEnterprisesFragment();
		fragments.add(enterprises);
		// 传参
		Bundle arg = new Bundle();
		arg.putString("orgId", orgId);
		people.setArguments(arg);
		// Each fragment gets its own Bundle, so the two sets of arguments are never shared.
		Bundle arg1 = new Bundle();
		arg1.putString("orgId", orgId);
		enterprises.setArguments(arg1);
		// 选项卡
		this.list_title = new ArrayList<String>();
		list_title.add("本单位");
		list_title.add("下级单位");
		TabLayout1.setTabMode(TabLayout.MODE_FIXED);// 设置tab模式，当前为系统默认模式
		TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));// 添加tab选项卡
		TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));
		adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments, list_title);
		myviewpager.setAdapter(adapter);// 给ViewPager设置好PagerAdapter
		// TabLayout rebuilds its tabs from the pager's adapter at this point, so the titles shown
		// come from the adapter rather than from the two tabs added above.
		TabLayout1.setupWithViewPager(myviewpager);// 将TabLayout和ViewPager关联起来。
		// This runs after the pager link, so the margins are applied to the tab views that exist
		// at that point.
		setIndicator(this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
		
	}

	/**
	 * 方法描述: 改TabLayout下划线宽度
	 *
	 */
	public void setIndicator(Context context, TabLayout tabLayout, int leftDip, int rightDip) {
		// getDeclaredField only searches the exact runtime class, so a TabLayout subclass would
		// not expose "slidingTabIndicator" here.
		Class<?> tabLayoutClass = tabLayout.getClass();
		Field tabStrip1 = null;
		try {
			tabStrip1 = tabLayoutClass.getDeclaredField("slidingTabIndicator");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		tabStrip1.setAccessible(true);
		LinearLayout llTab = null;
		try {
			llTab = (LinearLayout) tabStrip1.get(tabLayout);

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// getDisplayMetrics is called once for each side, with the same result; the cast to int
		// truncates, so 2.625 × 50 = 131.25 becomes 131.
		int left = (int) (getDisplayMetrics(context).density * leftDip);
		int right = (int) (getDisplayMetrics(context).density * rightDip);

		for (int i = 0; i < llTab.getChildCount(); i++) {
			View child = llTab.getChildAt(i);
			child.setPadding(0, 0, 0, 0);
			//修改LayoutParams 改变tab 的indicator 外边框的长度
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			//设置左右边距
			params.leftMargin = left;
			params.rightMargin = right;
			child.setLayoutParams(params);
			child.invalidate();
		}
	}

	@Override
	@OnClick({ R.id.img_back })
	public void onClick(View view) {
		// Only the back image is handled; clicks on any other id do nothing.
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

	@Override
	public void requestData() {
	}
}
