/*
 * Shows one study topic as a tabbed screen whose pages are chosen by integer flags in the
 * launching intent. initData reads user and organization values from the "StaticData" preferences
 * and the topic fields from the intent extras, then loads the topic icon. It copies the flags and
 * topic fields into the "ThematiclearningActivity" preferences and builds four fragments that each
 * get the same argument values. Each flag equal to 1 adds a title, a fragment and a visible marker
 * TextView, in a fixed order. The ViewPager and TabLayout are then linked, a listener restyles the
 * selected tab and switches marker backgrounds, and setIndicator narrows each tab through
 * reflection.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.thematiclearn.adapter.LearnCarAdapter;
import com.garsalix.arsenal.system.thematiclearn.fragment.ExaminationthematiclearningFragment;
import com.garsalix.arsenal.system.thematiclearn.fragment.ExercisesthematiclearingFragment;
import com.garsalix.arsenal.system.thematiclearn.fragment.LearnthematiclearningFragment;
import com.garsalix.arsenal.system.thematiclearn.fragment.TestthematiclearningFragment;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ThematiclearningActivity extends TwoBaseAty {

    //选项卡
    @BindView(R.id.TabLayout2)
    TabLayout TabLayout2;
    //viewpager
    @BindView(R.id.myviewpager)
    ViewPager myviewpager;
    //专项学习返回键
    @BindView(R.id.img_back)
    ImageView img_back;
    //主题学习的图标
    @BindView(R.id.img_thematicle)
    ImageView img_thematicle;
    //知识点线
    @BindView(R.id.le_thematic1)
    LinearLayout le_thematic1;
    //学习
    @BindView(R.id.tv_thembgm4)
    TextView tv_thembgm4;
    //考试
    @BindView(R.id.tv_thembgm5)
    TextView tv_thembgm5;
    //模拟
    @BindView(R.id.tv_thembgm6)
    TextView tv_thembgm6;
    //习题练习
    @BindView(R.id.tv_thembgm7)
    TextView tv_thembgm7;
    //fragment适配
    private LearnCarAdapter adapter;
    //fragment碎片
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //title标题
    private ArrayList<String> list_title = new ArrayList<>();
    //获取unserId
    private String userId;
    //定义机构id的变量
    private String orgId;
    //机构名字
    private String orgName;

    //屏幕尺寸信息，用于tablayout下横线
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Fills a new DisplayMetrics from the window's default display. The context must be an
        // Activity or the cast throws ClassCastException. Callers use its density to turn dp into
        // pixels, e.g. 2.0 where 1 dp is 2 px.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    //tablayout下横线
    public static void setIndicator(Context context, TabLayout tags, int width,int width1) {
        // Reads the TabLayout's private field named slidingTabIndicator by reflection and treats
        // it as the LinearLayout holding one child view per tab. It must run after the tabs exist,
        // since only the children present at that moment are changed.
        Class<?> tabLayout = tags.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tags);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // width and width1 are dp values scaled by density and truncated by the int cast: 15 dp at
        // density 2.75 gives 41.25, stored as 41 px.
        int left = (int) (getDisplayMetrics(context).density * width);
        int right = (int) (getDisplayMetrics(context).density * width1);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab gets zero width with weight 1, so the tabs share the strip equally, and the
            // margins then cut the space each tab view takes on its left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492991;
    }

    //initData
    @Override
    public void initData() {
        // From API 21 the layout extends under the status bar, and the bar is made transparent so
        // the content shows through it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Missing keys read back as empty strings.
        SharedPreferences preferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        userId = preferences.getString("userId", "");
        orgId = preferences.getString("orgId", "");
        orgName = preferences.getString("orgName", "");

        // getInt returns 0 for a missing key, so any flag that is not sent leaves its page out,
        // since only the value 1 enables a page.
        Bundle extras = getIntent().getExtras();

        String iconUrl = extras.getString("iconUrl");
        String photoUrl = extras.getString("photoUrl");

        int stId = extras.getInt("stId");
        String stName = extras.getString("stName");
        int tmenuMark = extras.getInt("tmenuMark");
        int qmenuMark = extras.getInt("qmenuMark");
        int peMenuMark = extras.getInt("peMenuMark");
        int emenuMark = extras.getInt("emenuMark");
        int seqTMark = extras.getInt("seqTMark");
        int reapplyMark = extras.getInt("reapplyMark");

        // The icon is only requested when iconUrl is non-null and non-empty; otherwise
        // img_thematicle keeps what the layout gives it.
        if (!TextUtils.isEmpty(iconUrl)) {
            //加载主题图标
            RequestCreator load1 = Picasso.with(this).load(Uri.parse(iconUrl));
            load1.placeholder(2131624025).into(img_thematicle);
        }

        SharedPreferences preferences1 =
                this.getSharedPreferences("ThematiclearningActivity", Context.MODE_PRIVATE);
        // Saves the topic's flags, id, name and URLs under this activity's own preferences file.
        // commit writes synchronously, before initData goes on.
        SharedPreferences.Editor edit = preferences1.edit();

        edit.putInt("tmenuMark", tmenuMark);
        edit.putInt("qmenuMark", qmenuMark);
        edit.putInt("peMenuMark", peMenuMark);
        edit.putInt("emenuMark", emenuMark);
        edit.putInt("stId", stId);
        edit.putString("stName", stName);

        edit.putString("iconUrl", iconUrl);

        edit.putInt("tmenuMark", tmenuMark);
        edit.putInt("qmenuMark", qmenuMark);
        edit.putInt("peMenuMark", peMenuMark);
        edit.putInt("emenuMark", emenuMark);
        edit.putInt("seqTMark", seqTMark);
        edit.putInt("reapplyMark", reapplyMark);

        edit.putString("photoUrl", photoUrl);
        edit.commit();

        // One set of arguments for all four fragments: topic id, organization id and name,
        // seqTMark and photoUrl.
        Bundle args = new Bundle();
        args.putInt("stId", stId);
        args.putString("orgId", orgId);
        args.putString("orgName", orgName);
        args.putInt("seqTMark", seqTMark);
        args.putString("photoUrl", photoUrl);

        LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();

        ExaminationthematiclearningFragment examthematiclearningFragment = new ExaminationthematiclearningFragment();

        TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();

        ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();

        learnthematiclearningFragment.setArguments(args);
        examthematiclearningFragment.setArguments(args);
        testthematiclearningFragment.setArguments(args);
        exercisesthematiclearingFragment.setArguments(args);

        // All four markers start hidden, and each is shown only if its page is added below, so
        // marker i stands for a fixed page type, not a tab position.
        TextView tv_bg[] = {tv_thembgm4, tv_thembgm5, tv_thembgm6, tv_thembgm7};
        for (int i = 0; i < tv_bg.length; i++) {
            tv_bg[i].setVisibility(View.GONE);
        }
        // list_title and fragments are filled in step, so index i of one matches index i of the
        // other, in a fixed order. Example: tmenuMark=1, emenuMark=0, peMenuMark=1, qmenuMark=1
        // gives the titles 学习, 模拟, 习题练习 and three pages.
        list_title = new ArrayList<>();
        if (tmenuMark == 1) {
            list_title.add("学习");
            fragments.add(learnthematiclearningFragment);
            tv_bg[0].setVisibility(View.VISIBLE);

        }
        if (emenuMark == 1) {
            list_title.add("考试");
            fragments.add(examthematiclearningFragment);
            tv_bg[1].setVisibility(View.VISIBLE);
        }
        if (peMenuMark == 1) {
            list_title.add("模拟");
            fragments.add(testthematiclearningFragment);
            tv_bg[2].setVisibility(View.VISIBLE);
        }
        if (qmenuMark == 1) {
            list_title.add("习题练习");
            fragments.add(exercisesthematiclearingFragment);
            tv_bg[3].setVisibility(View.VISIBLE);
        }
        // MODE_FIXED lays the tabs out across the full width without scrolling.
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        //将选项卡设定为tablayout选项卡
        for (int i = 0; i < list_title.size(); i++) {
            TabLayout.Tab tab = TabLayout2.newTab();
            tab.setText(list_title.get(i));
            TabLayout2.addTab(tab);
        }
        //设置适配
        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        //设置预加载，保持fragment存在 ，使试题跟存在一个碎片当中，加缓存
        myviewpager.setOffscreenPageLimit(list_title.size());
        //设置切换时tablayout选中的样式
        TabLayout2.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view is given one first, so the android.R.id.text1 lookup
                // below has a view to search.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(2131493029);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(TabLayout2.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                // Whenever the title matches one of the four, its marker gets one background
                // resource and the other three get another, so one marker differs at a time.
                if ((tv.getText().toString().trim().equals("学习"))) {
                    tv_thembgm4.setBackgroundResource(2131231172);
                    tv_thembgm5.setBackgroundResource(2131231171);
                    tv_thembgm6.setBackgroundResource(2131231171);
                    tv_thembgm7.setBackgroundResource(2131231171);

                } else if ((tv.getText().toString().trim().equals("考试"))) {
                    tv_thembgm4.setBackgroundResource(2131231171);
                    tv_thembgm5.setBackgroundResource(2131231172);
                    tv_thembgm6.setBackgroundResource(2131231171);
                    tv_thembgm7.setBackgroundResource(2131231171);
                } else if ((tv.getText().toString().trim().equals("模拟"))) {
                    tv_thembgm4.setBackgroundResource(2131231171);
                    tv_thembgm5.setBackgroundResource(2131231171);
                    tv_thembgm6.setBackgroundResource(2131231172);
                    tv_thembgm7.setBackgroundResource(2131231171);
                } else if ((tv.getText().toString().trim().equals("习题练习"))) {
                    tv_thembgm4.setBackgroundResource(2131231171);
                    tv_thembgm5.setBackgroundResource(2131231171);
                    tv_thembgm6.setBackgroundResource(2131231171);
                    tv_thembgm7.setBackgroundResource(2131231172);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(2131493029);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                // An unselected tab only returns to the default typeface; the text color set on
                // selection is left as it is.
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //实现联动
        TabLayout2.setupWithViewPager(myviewpager);
        //设定tablayout下的横线
        int extraTabs = list_title.size() - 1;
        setIndicator(this, TabLayout2, 45-extraTabs*10, 45-extraTabs*10);
    }

    //onClick事件
    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        // Only img_back is bound to this handler, and it closes the screen with finish().
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestData() {

    }
}
