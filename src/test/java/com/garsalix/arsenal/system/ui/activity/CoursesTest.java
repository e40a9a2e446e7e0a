package com.garsalix.arsenal.system.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CoursesTest extends BackendTest {

    /** Logs in through the backend as LoginActivity does; HomeFragment keeps the chosen org in StaticData. */
    private static void login(String mobile, String pwd) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", mobile).add("userPwd", pwd).add("loginTrml", "1").build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        LoginUserBean user = JSON.parseObject(body, LoginUserBean.class);
        UserManger.setUserInfo(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("userId", user.getData().getUserId()).putString("orgId", "ORG1").putString("orgName", "示范化工有限公司").commit();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void freeCourseTypeOpensItsCoursesAndACourseDetail() throws Exception {
        login("13800000001", "123456");
        FreeCourseTypeActivity types = open(FreeCourseTypeActivity.class, null);
        GridView grid = types.findViewById(R.id.fg_free_course_type_sgv_course);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("危化品安全", text(row, R.id.tv_type_name));
        row.performClick();
        Intent started = shadowOf(types).getNextStartedActivity();
        assertEquals(OpenClassActivity.class.getName(), started.getComponent().getClassName());

        OpenClassActivity courses = open(OpenClassActivity.class, started);
        RecyclerView list = courses.findViewById(R.id.ac_open_class_rv);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("动火作业安全要点", text(list.getChildAt(0), R.id.course_title));
        assertEquals("浏览：35", text(list.getChildAt(0), R.id.course_read_no));
        list.getChildAt(0).performClick();
        started = shadowOf(courses).getNextStartedActivity();
        assertEquals(4, started.getIntExtra("csn", 0));

        OpenClassCourseDetailActivity detail = open(OpenClassCourseDetailActivity.class, started);
        TextView name = detail.findViewById(R.id.tv_coursename);
        RecyclerView questions = detail.findViewById(R.id.lv_coursedetail);
        waitFor(() -> name.getText().toString().equals("动火作业安全要点") && questions.getAdapter() != null);
        assertEquals("课程时长:20分钟", ((TextView) detail.findViewById(R.id.tv_courselength)).getText().toString());
        assertEquals(1, questions.getAdapter().getItemCount());
        detail.onBackPressed();
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void industryClassListsTheDemonstrationCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenIndustyClassActivity.class).putExtra("sn", 1);
        OpenIndustyClassActivity activity = open(OpenIndustyClassActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.ac_open_class_rv);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("危险化学品安全基础", text(row, R.id.open_class_list_name));
        assertEquals("平台上传", text(row, R.id.open_class_list_type));
        assertEquals("10分钟", text(row, R.id.open_class_list_length));
        row.performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("csn", 0));

        server.store().clear("courseware");
        OpenIndustyClassActivity empty = open(OpenIndustyClassActivity.class, intent);
        waitFor(() -> empty.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ac_open_class_rv).getVisibility());
    }
}
