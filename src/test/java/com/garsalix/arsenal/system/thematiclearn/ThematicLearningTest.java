package com.garsalix.arsenal.system.thematiclearn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ThematicLearningTest extends BackendTest {

    /** Logs U2 in as LoginActivity does: the answer is kept by UserManger, the ids in "StaticData". */
    @Before
    public void login() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", "13800000002").add("userPwd", "654321").add("loginTrml", "1").build())
                .build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        UserManger.setUserInfo(JSON.parseObject(body, LoginUserBean.class));
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("userId", "U2").putString("orgId", "ORG1").putString("orgName", "示范化工有限公司").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Thread.sleep(600);  // Utils.isFastClicker drops taps closer than 500 ms
    }

    /** As HomeFragment opens a bought special training. */
    static Intent trainingIntent(int tmenu, int emenu, int pemenu, int qmenu) {
        return new Intent(RuntimeEnvironment.getApplication(), ThematiclearningActivity.class).putExtra("stId", 1)
                .putExtra("stName", "主要负责人安全培训").putExtra("iconUrl", "").putExtra("tmenuMark", tmenu)
                .putExtra("emenuMark", emenu).putExtra("peMenuMark", pemenu).putExtra("qmenuMark", qmenu)
                .putExtra("seqTMark", 0).putExtra("reapplyMark", 0).putExtra("photoUrl", "").putExtra("currentItem", 0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void trainingShowsTheTabsItsMarksAllowAndListsItsCourses() {
        ThematiclearningActivity screen = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(1, 1, 1, 1)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.TabLayout2);
        assertEquals(4, tabs.getTabCount());
        assertEquals("学习", tabs.getTabAt(0).getText().toString());
        assertEquals("习题练习", tabs.getTabAt(3).getText().toString());

        View learn = ((Fragment) ((ViewPager) screen.findViewById(R.id.myviewpager)).getAdapter().instantiateItem(screen.findViewById(R.id.myviewpager), 0)).getView();
        ExpandableListView courses = learn.findViewById(R.id.acSpCourseLearnElv);
        try { System.out.println("DBG " + new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "course/userSpecialTraining/findByStId").post(new FormBody.Builder().add("userId", "U2").add("orgId", "ORG1").add("stId", "1").build()).build()).execute().body().string()); } catch (Exception e) { throw new RuntimeException(e); }
        try { System.out.println("DBG " + new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "course/userSpecialTraining/findCourse").post(new FormBody.Builder().add("utSn", "101").build()).build()).execute().body().string()); } catch (Exception e) { throw new RuntimeException(e); }
        waitFor(() -> courses.getExpandableListAdapter() != null);
        assertEquals(2, courses.getExpandableListAdapter().getGroupCount());
        assertEquals("75%", text(learn, R.id.ac_special_learn_tv_percent));
        View group = courses.getExpandableListAdapter().getGroupView(1, true, null, courses);
        assertEquals("第二章 危险化学品管理", text(group, R.id.item_com_exlistview_text_group));
        View course = courses.getExpandableListAdapter().getChildView(1, 0, true, null, courses);
        assertEquals("危险化学品安全基础", text(course, R.id.item_com_name_tv));
        assertEquals("未完成", text(course, R.id.item_learning_mark_tv));

        course.performClick();
        Intent detail = nextStarted(screen);
        assertEquals("com.garsalix.arsenal.system.ui.activity.SpecialCourseDetailActivity", detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("sn", 0));
        assertEquals(1, detail.getIntExtra("csn", 0));
        assertEquals(View.GONE, learn.findViewById(R.id.ac_special_course_learn_ll).getVisibility());
    }
}
