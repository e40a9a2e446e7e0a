/*
 * Robolectric tests of the question bank, wrong-answer and mock-exam screens, run against the fake
 * backend that BackendTest's server provides. Each test that needs a user first logs in with a
 * blocking OkHttp call. The parsed user goes into UserManger, and the user and organisation ids go
 * into the StaticData preferences, so the screens' own requests are made for that user. A test
 * builds an activity and polls with waitFor until the asynchronous answers have filled its lists.
 * It then reads row views by id and, where the screen writes or starts something, checks the
 * server's store tables or the next started Intent. Some tests edit the store before or between
 * screen builds to change what the server answers.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.online.exam.ExaminationActivity1;
import com.garsalix.arsenal.system.online.exam.HaveTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TopicsTest extends BackendTest {

    /** Logs in through the backend as LoginActivity does; HomeFragment keeps the chosen org in StaticData. */
    static void login(String mobile, String pwd) throws Exception {
        // The form fields are those the login endpoint reads; loginTrml is always 1 in these
        // tests.
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", mobile).add("userPwd", pwd).add("loginTrml", "1").build()).build();
        // The call runs synchronously on the test thread, so the user is stored before any
        // activity is built; a failed call or a missing body throws and fails the calling test.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        LoginUserBean user = JSON.parseObject(body, LoginUserBean.class);
        UserManger.setUserInfo(user);
        // commit writes synchronously, unlike apply, so an activity built right after this call
        // reads these values; the organisation id is fixed at ORG1 for every test here.
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("userId", user.getData().getUserId()).putString("orgId", "ORG1").putString("orgName", "示范化工有限公司").commit();
    }

    /**
     * The cast is unchecked, so the id must name a TextView or a subclass of it, such as a radio
     * button, inside the given row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void trueTopicsListTheBankAndShowTheAnswerOncePicked() {
        // No login comes first, so the question bank is expected to load without a user.
        TrueTopicActivity activity = Robolectric.buildActivity(TrueTopicActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_exercise);
        // Two rows mean the bank's answer has arrived and been bound; reading the rows earlier
        // would find an empty list.
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("进入受限空间作业前应首先进行什么？", text(row, R.id.tv_theme_describe));
        assertEquals("单选题", text(row, R.id.tv_theme_type));
        assertEquals("A.气体检测", text(row, R.id.rb_test_a));
        // The first question offers only options A and B, so the view for a third option is
        // hidden.
        assertEquals(View.GONE, row.findViewById(R.id.rb_test_c).getVisibility());
        assertEquals("判断题", text(list.getChildAt(1), R.id.tv_theme_type));
        // Picking B, which is not the right answer A, still reveals the right-answer line.
        row.findViewById(R.id.rb_test_b).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_theme_right_answer).getVisibility());
        assertEquals("A", text(row, R.id.tv_theme_right_answer));
    }

    @Test
    public void wrongTopicsShowTheUsersFaultsOrTheEmptyView() throws Exception {
        // The wrong-answer list belongs to one user, so the login must come before the screen is
        // built.
        login("13800000001", "123456");
        ErrorTopicActivity activity = Robolectric.buildActivity(ErrorTopicActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_exercise);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("1. 易燃液体储罐区可以使用手机吗？", text(row, R.id.il_text_question));
        assertEquals("您的选择：A", text(row, R.id.il_user_option));
        assertEquals("正确选项：B", text(row, R.id.il_right_option));

        // Logging in as a second user replaces the stored user; this user has no faults, so the
        // screen falls back to its empty view.
        login("13800000002", "654321");
        ErrorTopicActivity other = Robolectric.buildActivity(ErrorTopicActivity.class).setup().get();
        ListView empty = other.findViewById(R.id.lv_exercise);
        // The empty view is set only once the answer arrives, so its presence marks the load as
        // done.
        waitFor(() -> empty.getEmptyView() != null);
        assertEquals("暂无错题", ((TextView) other.findViewById(R.id.tv_nodata)).getText().toString());
        assertEquals(0, empty.getChildCount());
    }

    private static String dialogMessage() {
        // Reads the message of the most recent dialog, so it is valid only after a TiShiDialog has
        // been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message)).getText().toString();
    }

    @Test
    public void mockExamIsAppliedForListedAndOpened() throws Exception {
        login("13800000001", "123456");
        OpenExamActivity activity = Robolectric.buildActivity(OpenExamActivity.class).setup().get();
        LinearListView taken = activity.findViewById(R.id.listview_havetest);
        // The organisation's exams of this user (secMark 0) are not listed among the mock exams.
        waitFor(() -> activity.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE && taken.getChildCount() == 1);
        assertEquals("10分", text(taken.getChildAt(0), R.id.tv_score));

        // Applying creates a userQuestionPaper record on the server, lists it as pending and at
        // once opens the exam screen.
        activity.findViewById(R.id.tv_apply).performClick();
        LinearListView pending = activity.findViewById(R.id.listview_daikao);
        waitFor(() -> pending.getChildCount() == 1);
        assertEquals("安全生产模拟考试", text(pending.getChildAt(0), R.id.tv_qp_name));
        assertEquals("10分", text(pending.getChildAt(0), R.id.tv_total_score));
        // get() throws if no record exists for paper 3 with examMark 0, which fails the test.
        JSONObject applied = server.store().table("userQuestionPaper").stream()
                .filter(p -> p.getIntValue("qpSn") == 3 && p.getIntValue("examMark") == 0).findFirst().get();
        assertEquals(1, applied.getIntValue("secMark"));
        assertEquals("U1", applied.getString("userId"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationActivity1.class.getName(), started.getComponent().getClassName());
        // The exam screen receives the new record's sn, which ties the answers given there to this
        // application.
        assertEquals(applied.getIntValue("sn"), started.getIntExtra("sn", 0));
        assertEquals(3, started.getIntExtra("qpSn", 0));

        // A second 申请 lists a second paper above the taken exam, whose row still shows.
        activity.findViewById(R.id.tv_apply).performClick();
        // Each apply adds another record, so the pending list grows to two rows.
        waitFor(() -> pending.getChildCount() == 2);
    }

    @Test
    public void mockExamApplyIsRefusedWithoutAMockPaper() throws Exception {
        login("13800000001", "123456");
        // Deleting every paper with secMark 1 leaves nothing for the user to apply for.
        server.store().table("questionPaper").removeIf(p -> p.getIntValue("secMark") == 1);
        // The count is taken before the screen opens, to prove that the refused apply wrote no
        // record.
        int before = server.store().table("userQuestionPaper").size();
        OpenExamActivity activity = Robolectric.buildActivity(OpenExamActivity.class).setup().get();
        activity.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TiShiDialog);
        assertEquals("暂无可申请的考试", dialogMessage());
        assertEquals(before, server.store().table("userQuestionPaper").size());
    }

    @Test
    public void takenMockExamOpensOnlyAfterItsEndDate() throws Exception {
        login("13800000001", "123456");
        OpenExamActivity activity = Robolectric.buildActivity(OpenExamActivity.class).setup().get();
        LinearListView taken = activity.findViewById(R.id.listview_havetest);
        waitFor(() -> taken.getChildCount() == 1);
        // The taken exam's end date lies ahead and its results are not released, so the tap only
        // shows a dialog.
        taken.getChildAt(0).performClick();
        assertEquals("请在考试结束日期 (2030年12月31日) 之后查看考试详情", dialogMessage());
        // No Intent is started while the dialog is the screen's only answer to the tap.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The record is edited before a fresh screen is built, because the first screen already
        // holds the old row.
        server.store().find("userQuestionPaper", "sn", 11).put("rsMark", 1);   // results released at once
        OpenExamActivity again = Robolectric.buildActivity(OpenExamActivity.class).setup().get();
        LinearListView list = again.findViewById(R.id.listview_havetest);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals(HaveTestActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(11, result.getIntExtra("sn", 0));
        // The score extra is a double; a delta of 0 demands an exact match with the row's score of
        // 10.
        assertEquals(10.0, result.getDoubleExtra("score", 0), 0);
        // The details screen is started with the very Intent the list built, which checks that its
        // extras are enough to load the answers.
        HaveTestActivity details = Robolectric.buildActivity(HaveTestActivity.class, result).setup().get();
        ListView answers = details.findViewById(R.id.listview_havetesttest);
        // The adapter is set only when the answer list arrives, so both checks are needed to avoid
        // a null adapter.
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 1);
    }

    @Test
    public void takenMockExamsGoneOnResumeLeaveNoRowToTap() throws Exception {
        login("13800000001", "123456");
        // The controller is kept rather than the activity alone, so the lifecycle can be driven
        // further later.
        org.robolectric.android.controller.ActivityController<OpenExamActivity> controller = Robolectric.buildActivity(OpenExamActivity.class).setup();
        LinearListView taken = controller.get().findViewById(R.id.listview_havetest);
        // The screen asks at create and at resume; both answers land before the papers go.
        waitFor(() -> taken.getChildCount() == 1 && requestsAnswered());
        // Removing every record of user U1 makes the request sent at resume come back empty.
        server.store().table("userQuestionPaper").removeIf(p -> "U1".equals(p.getString("userId")));
        // Pausing and then resuming makes the screen send its request again.
        controller.pause().resume();
        waitFor(() -> controller.get().findViewById(R.id.tv_nodata1).getVisibility() == View.VISIBLE);
        // The old row is removed when the answer is empty, rather than left in place.
        assertEquals(0, taken.getChildCount());
    }
}
