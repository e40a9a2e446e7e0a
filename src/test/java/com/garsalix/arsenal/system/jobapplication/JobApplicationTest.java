/*
 * Drives the job application screens against the backend replacement. Each test logs in over HTTP,
 * opens a screen with the extras its caller would give, then taps and types as a user. It then
 * checks both what the views show and what the backend stored. The static helpers carry this: open
 * builds a running screen, and tap clears the app's tap throttle before clicking. rows and popup
 * lay views out at a fixed size so their children exist, and row and formNamesOfWork read stored
 * rows back by sn. The tests expect the first new work to get sn 2, after the work with sn 1.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.SubProgressInterestedPartiesActivity;
import com.garsalix.arsenal.system.jobapplication.subjobapplicition.SubFiresyndromeActivity;
import com.garsalix.arsenal.system.view.LinePathView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobApplicationTest extends BackendTest {

    /** Logs in through the backend as LoginActivity does and keeps the answer as the app's user. */
    public static void login(String mobile, String pwd) throws Exception {
        // Posts the same form fields as the login screen, with loginTrml fixed to 1, to the pLogin
        // path under server.baseUrl().
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", mobile).add("userPwd", pwd).add("loginTrml", "1").build()).build();
        // The call runs synchronously. The whole body is parsed into a LoginUserBean, which
        // UserManger then holds, so screens opened afterwards find a logged-in user.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        UserManger.setUserInfo(JSON.parseObject(body, LoginUserBean.class));
    }

    /**
     * Puts the extras on an explicit intent, then runs Robolectric's setup, which takes the screen
     * through create, start and resume before it is returned.
     */
    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap as a user makes it: the app drops taps that follow another within half a second. */
    public static void tap(View view) {
        // With the last tap time cleared first, this click cannot be taken for a repeat of an
        // earlier one.
        allowTap();
        view.performClick();
        waitFor(() -> true);
    }

    public static void allowTap() {
        try {
            // lastClickTime is static, so it is set with a null target; 0 puts the last tap far
            // enough back that the half-second rule cannot drop this one.
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed or removed, the test fails here instead of having its taps
            // dropped without notice.
            throw new AssertionError(e);
        }
    }

    public static String text(View root, int id) {
        // The id must name a TextView or a subclass of it; any other view gives a
        // ClassCastException, and a missing id gives a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows a list shows (RecyclerView or ListView children), laid out. */
    public static List<View> rows(ViewGroup list) {
        // A list built in a test has no row views until it is laid out. So it is measured at
        // exactly 1080 pixels wide and at most 4000 high.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The layout height is at least 4000 even when the content measures shorter, so every row
        // that fits in 4000 pixels gets a view.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        List<View> out = new ArrayList<>();
        // The class test is exact: only plain TextView children are dropped, while subclasses such
        // as EditText and any other row views are kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The paged lists end in a plain footer line.
            if (child.getClass() != TextView.class) out.add(child);
        }
        return out;
    }

    /** The rows a RecyclerView shows as its screen laid it out, without the paged lists' footer line. */
    public static List<View> shown(RecyclerView list) {
        // Unlike rows(), this does no measure or layout, so it sees the children of the screen's
        // own last layout, at Robolectric's screen size and after any scrolling.
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getClass() != TextView.class) out.add(list.getChildAt(i));
        }
        return out;
    }

    public static PopupWindow popup() {
        // Takes the popup window the app showed last. Its content is laid out at 1080 by 1920 so
        // the views inside can be found and clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return popup;
    }

    /** Draws a stroke on a signature pad. */
    public static void sign(LinePathView pad) {
        // A down at (10, 10), a move to (60, 40) 10 ms later and an up there at 20 ms, all with
        // one down time, give the pad a single stroke of real length.
        long t = System.currentTimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    public static void confirmDialog() {
        // Clicks the positive button of the tishi dialog created last, then lets waitFor run once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        waitFor(() -> true);
    }

    public static String dialogMessage() {
        // Reads the message through its window's root, so the text is taken from the dialog that
        // is current now.
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message).getRootView(), R.id.tishi_message);
    }

    /** The extras ManageFragment gives the job application screens (the shortcut, or a picked department). */
    public static Bundle manageExtras(int deptSn, String deptName) {
        // flowId 11 and orgId ORG1 match the data the other tests use. deptSn 0 with an empty
        // deptName is the shortcut, and a department's sn and name is a picked department.
        Bundle b = new Bundle();
        b.putInt("flowId", 11);
        b.putString("orgId", "ORG1");
        b.putString("deptName", deptName);
        b.putInt("deptSn", deptSn);
        b.putInt("userType", 1);
        b.putInt("orgType", 1);
        b.putString("orgName", "示范化工有限公司");
        return b;
    }

    /** The extras a list row gives ActivityListActivity. */
    public static Bundle workExtras(int finishStatus, int progressSn, String linkuserId) {
        // Describes work sn 1 of department 1 at ORG1, applied for by U1. finishStatus, progressSn
        // and linkuserId are the parts the tests vary.
        Bundle b = new Bundle();
        b.putInt("workSn", 1);
        b.putString("orgId", "ORG1");
        b.putString("deptName", "安全环保部");
        b.putInt("userType", 1);
        b.putInt("flowId", 11);
        b.putInt("finishStatus", finishStatus);
        b.putInt("progressSn", progressSn);
        b.putInt("deptSn", 1);
        b.putString("linkuserId", linkuserId);
        b.putString("applyUserId", "U1");
        b.putString("applyOrgId", "ORG1");
        b.putString("applyUserName", "张安全");
        return b;
    }

    public static JSONObject row(String table, int sn) {
        // The object returned is the stored one. A put on it changes what the backend answers
        // next, which the tests use to set up states such as a submitted form.
        return server.store().find(table, "sn", sn);
    }

    /** The names of the forms stored for one work, in the order stored. */
    private static String formNamesOfWork(int workSn) {
        List<String> names = new ArrayList<>();
        // Goes through every workRegForm row, so the names come in the store's order and not by
        // seqNo. List.toString gives the "[a, b]" text that the assertions compare.
        for (JSONObject f : server.store().table("workRegForm")) {
            if (f.getIntValue("workSn") == workSn) names.add(f.getString("formName"));
        }
        return names.toString();
    }

    @Test
    public void listShowsTheUnitsWorksAndOpensOne() throws Exception {
        login("13800000001", "123456");
        JobApplicationActivity activity = open(JobApplicationActivity.class, manageExtras(0, ""));
        RecyclerView list = activity.findViewById(R.id.lv_job);
        // The list fills only after the backend answers, so the test waits for exactly one row
        // instead of reading the list at once.
        waitFor(() -> rows(list).size() == 1);
        View row = rows(list).get(0);
        assertEquals("储罐区检修作业", text(row, R.id.tv_work_name));
        assertEquals("未完成", text(row, R.id.tv_reporting));
        assertEquals("示范检修服务公司", text(row, R.id.tv_borgname));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_newjob).getVisibility());

        tap(row);
        // The row passes its work's fields on to the next screen: sn 1 and the applicant U1.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("workSn", 0));
        assertEquals("U1", started.getStringExtra("applyUserId"));
    }

    @Test
    public void tabsListTheDepartmentsWorksAndTheWorksAtTheUnit() throws Exception {
        login("13800000001", "123456");
        // A second work of the same department, flow and ORG1, with a later creationDate. It is
        // expected at the top, and its assigned sn is read back through newer.
        JSONObject newer = server.store().insert("work", JSON.parseObject("{\"workName\":\"脱硫塔动火作业\",\"flowId\":11,"
                + "\"userId\":\"U1\",\"userName\":\"张安全\",\"orgId\":\"ORG1\",\"deptSn\":1,\"deptName\":\"安全环保部\","
                + "\"borgId\":\"ORG3\",\"borgName\":\"示范环保工程公司\",\"finishStatus\":1,\"creationDate\":\"2024-05-09 09:00:00\"}"));
        FragmentActivity activity = open(JobApplicationAllActivity.class, manageExtras(1, "安全环保部"));
        // Index 0 is the department's own works and index 1 the works done at the unit, in the
        // order the screen adds the fragments.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        RecyclerView own = tabs.get(0).getView().findViewById(R.id.lv_job);
        // Laid out by the screen itself (Robolectric's default 320x470dp): the newest work first.
        waitFor(() -> !shown(own).isEmpty());
        assertEquals("脱硫塔动火作业", text(shown(own).get(0), R.id.tv_title));
        // The row's 详情 opens the work's progress.
        TextView details = shown(own).get(0).findViewById(R.id.txt_details);
        assertEquals("详情", details.getText().toString());
        tap(details);
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubProgressInterestedPartiesActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(newer.getIntValue("sn"), progress.getIntExtra("workSn", 0));

        // Scrolled on, the next work's 详情 opens its progress.
        own.scrollToPosition(1);
        // scrollToPosition only asks for a new layout. Waiting for the seeded work to become the
        // top shown row lets that layout run.
        waitFor(() -> "储罐区检修作业".equals(text(shown(own).get(0), R.id.tv_title)));
        assertEquals("示范检修服务公司", text(shown(own).get(0), R.id.tv_borgname));
        tap(shown(own).get(0).findViewById(R.id.txt_details));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("workSn", 0));

        // The second tab lists the works done at the unit: none at ORG1, the seeded one at ORG2.
        RecyclerView sub = tabs.get(1).getView().findViewById(R.id.lv_job);
        // The test waits for the empty view rather than for zero rows, because the list also has
        // zero rows before its answer arrives.
        waitFor(() -> tabs.get(1).getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(sub).size());
    }

    @Test
    public void newApplicationIsStoredWithItsFormsAndListed() throws Exception {
        login("13800000001", "123456");
        Bundle extras = manageExtras(1, "安全环保部");
        NewJobApplicationActivity activity = open(NewJobApplicationActivity.class, extras);
        RecyclerView regs = activity.findViewById(R.id.recyclerView_job);
        // At least two registrations: the required one at index 0, and 特殊作业 at index 1, which the
        // next test opens.
        waitFor(() -> rows(regs).size() >= 2);
        // The required registration opens its forms on its own.
        RecyclerView forms = rows(regs).get(0).findViewById(R.id.child_lv);
        waitFor(() -> rows(forms).size() == 2);
        assertEquals("作业告知卡", text(rows(forms).get(0), R.id.tv_work_child));

        // Nothing is filled in yet. The name check fires first, and once a name is entered the
        // unit check fires.
        tap(activity.findViewById(R.id.tv_newjob));
        assertEquals("请填写作业活动名称!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_apply)).setText("脱硫塔动火作业");
        tap(activity.findViewById(R.id.tv_newjob));
        assertEquals("请选择活动单位!", ShadowToast.getTextOfLatestToast());

        // The unit comes from the unit picker, which lists every unit under the organisation.
        tap(activity.findViewById(R.id.img_choice));
        // The picker is started for a result. AllUnitlistActivity is built from that intent, and
        // its result is handed back with receiveResult as the system would return it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AllUnitlistActivity units = Robolectric.buildActivity(AllUnitlistActivity.class, pick).setup().get();
        RecyclerView unitList = units.findViewById(R.id.lv_company);
        waitFor(() -> shown(unitList).size() == 2);
        tap(shown(unitList).get(0));
        // The picker answers with result code 1 rather than RESULT_OK, and that code is passed on
        // to the caller unchanged.
        assertEquals(1, shadowOf(units).getResultCode());
        shadowOf(activity).receiveResult(pick, 1, shadowOf(units).getResultIntent());
        assertEquals("示范检修服务公司", text(activity.getWindow().getDecorView(), R.id.tv_apply));

        // Also the optional photo form.
        tap(rows(forms).get(1).findViewById(R.id.cb_work_child));
        tap(activity.findViewById(R.id.tv_newjob));
        waitFor(activity::isFinishing);

        // The new work takes sn 2, after work 1. Its borgId ORG2 belongs to the first unit the
        // picker showed.
        JSONObject work = row("work", 2);
        assertEquals("脱硫塔动火作业", work.getString("workName"));
        assertEquals("ORG2", work.getString("borgId"));
        assertEquals(1, work.getIntValue("finishStatus"));
        assertEquals("[作业告知卡, 现场照片]", formNamesOfWork(2));

        // Opened again, the shortcut list shows two works, with the new one first.
        JobApplicationActivity list = open(JobApplicationActivity.class, manageExtras(0, ""));
        RecyclerView jobs = list.findViewById(R.id.lv_job);
        waitFor(() -> shown(jobs).size() == 2);
        assertEquals("脱硫塔动火作业", text(shown(jobs).get(0), R.id.tv_work_name));
    }

    @Test
    public void aFormGroupNeedsOneOfItsSubForms() throws Exception {
        login("13800000001", "123456");
        NewJobApplicationActivity activity = open(NewJobApplicationActivity.class, manageExtras(1, "安全环保部"));
        RecyclerView regs = activity.findViewById(R.id.recyclerView_job);
        waitFor(() -> rows(regs).size() >= 2);
        RecyclerView forms = rows(regs).get(0).findViewById(R.id.child_lv);
        waitFor(() -> rows(forms).size() == 2);
        tap(rows(forms).get(1).findViewById(R.id.cb_work_child));   // the photo form, for this attempt only
        ((EditText) activity.findViewById(R.id.ed_apply)).setText("脱硫塔动火作业");
        tap(activity.findViewById(R.id.img_choice));
        // The unit is fed back directly, without opening the picker, using the orgName and orgId
        // extras the picker returns.
        Intent unit = new Intent().putExtra("orgName", "示范检修服务公司").putExtra("orgId", "ORG2");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1, unit);

        // 特殊作业 opens its sub-registrations; ticking 动火作业 loads its forms and their sub-forms.
        tap(rows(regs).get(1));
        RecyclerView subRegs = rows(regs).get(1).findViewById(R.id.child_lv);
        waitFor(() -> rows(subRegs).size() == 1);
        tap(rows(subRegs).get(0).findViewById(R.id.cb_work_parent));
        RecyclerView hotWork = rows(subRegs).get(0).findViewById(R.id.child_lv);
        waitFor(() -> rows(hotWork).size() == 1);
        RecyclerView levels = rows(hotWork).get(0).findViewById(R.id.fourchild_lv);
        // rows() lays the nested level list out itself, so its two levels can be counted without
        // waiting.
        assertEquals(2, rows(levels).size());

        tap(activity.findViewById(R.id.tv_newjob));
        // The group is ticked but none of its levels is, so the dialog refuses. The work table
        // still holds only its one existing row, which shows nothing was stored.
        assertEquals("“动火作业票”底下表单必须选一个", dialogMessage());
        assertEquals(1, server.store().table("work").size());

        // Sent again with the photo form unticked and a level ticked, only the forms ticked now are stored.
        tap(rows(forms).get(1).findViewById(R.id.cb_work_child));
        tap(rows(levels).get(0).findViewById(R.id.cb_work_child));
        tap(activity.findViewById(R.id.tv_newjob));
        waitFor(activity::isFinishing);
        assertEquals("[作业告知卡, 动火作业票, 一级动火]", formNamesOfWork(2));
    }

    @Test
    public void unitListReturnsTheRelatedUnitPicked() {
        Bundle b = new Bundle();
        b.putString("orgId", "ORG1");
        // ORG4 has the same orgType 2, mark 1, parent ORG1 and subOrgType "2" as a related unit.
        // It is listed after the existing 示范环保工程公司.
        server.store().insert("organization", JSON.parseObject("{\"orgId\":\"ORG4\",\"orgName\":\"示范消防技术公司\","
                + "\"orgType\":2,\"mark\":1,\"parOrgId\":\"ORG1\",\"subOrgType\":\"2\"}"));
        UnitListActivity activity = open(UnitListActivity.class, b);
        RecyclerView list = activity.findViewById(R.id.lv_company);
        waitFor(() -> shown(list).size() == 2);
        assertEquals("示范环保工程公司", text(shown(list).get(0), R.id.tv_companyname));
        assertEquals("示范消防技术公司", text(shown(list).get(1), R.id.tv_companyname));
        tap(shown(list).get(1));
        // The picked unit comes back with result code 1 and its orgId in the result intent.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("ORG4", shadowOf(activity).getResultIntent().getStringExtra("orgId"));
    }

    @Test
    public void formsOfAWorkAreListedAndTheWorkIsEdited() throws Exception {
        login("13800000001", "123456");
        ActivityListActivity activity = open(ActivityListActivity.class, workExtras(1, 0, ""));
        ListView groups = activity.findViewById(R.id.activity_lv);
        // The adapter is set only once the backend answers, so the test waits for both the adapter
        // and one laid-out group.
        waitFor(() -> groups.getAdapter() != null && rows(groups).size() == 1);
        assertEquals("作业告知", text(rows(groups).get(0), R.id.item_parent_title));
        ListView forms = rows(groups).get(0).findViewById(R.id.child_lv);
        assertEquals("作业告知卡", text(rows(forms).get(0), R.id.item_one_title));
        assertEquals("未完成", text(rows(forms).get(0), R.id.item_status));

        // A form with fields opens its card, with the work's state.
        allowTap();
        forms.performItemClick(rows(forms).get(0), 0, 0);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationCardActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the work's finishStatus 1 as its parentfinishStatus.
        assertEquals(1, card.getIntExtra("parentfinishStatus", 0));

        tap(activity.findViewById(R.id.tv_imput));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The editor is built from the intent ActivityListActivity started, so it edits work 1.
        EditJobActivity editor = Robolectric.buildActivity(EditJobActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.ed_apply);
        // The name field fills only after the work has been fetched.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("储罐区检修作业", name.getText().toString());
        name.setText("");
        tap(editor.findViewById(R.id.tv_newjob));
        assertEquals("请填写作业活动名称!", ShadowToast.getTextOfLatestToast());
        name.setText("储罐区清罐作业");
        tap(editor.findViewById(R.id.tv_newjob));
        waitFor(editor::isFinishing);
        assertEquals("储罐区清罐作业", row("work", 1).getString("workName"));

        // Once submitted the work can no longer be edited.
        row("work", 1).put("finishStatus", 2);
        // Built again from the same intent after the stored work is set to finishStatus 2, the
        // editor now loads the submitted state.
        EditJobActivity again = Robolectric.buildActivity(EditJobActivity.class, edit).setup().get();
        waitFor(() -> ((EditText) again.findViewById(R.id.ed_apply)).getText().length() > 0);
        tap(again.findViewById(R.id.tv_newjob));
        // The test waits until the dialog is showing and holds its message view, because it
        // appears only after the backend answers.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message) != null);
        assertEquals("该状态不能修改作业", dialogMessage());
    }

    public static Bundle formExtras(int wrfSn, int finishStatus, int parentfinishStatus, int progressSn, String linkuserId) {
        // workExtras first stores parentfinishStatus as finishStatus, then the form's own value
        // overwrites it. For example, formExtras(2, 3, 2, sn, "U2") gives finishStatus 3 and
        // parentfinishStatus 2.
        Bundle b = workExtras(parentfinishStatus, progressSn, linkuserId);
        b.putInt("wrfSn", wrfSn);
        b.putInt("finishStatus", finishStatus);
        b.putInt("parentfinishStatus", parentfinishStatus);
        b.putString("formName", "作业告知卡");
        return b;
    }

    @Test
    public void photoFormNeedsAPhotoAndIsSubmitted() throws Exception {
        login("13800000001", "123456");
        // Form sn 2 is the photo form, still at state 1 and with no photo.
        NoFormActivity activity = open(NoFormActivity.class, formExtras(2, 1, 1, 0, ""));
        waitFor(() -> true);
        tap(activity.findViewById(R.id.tv_newjob));
        assertEquals("请上传资料，才能提交", ShadowToast.getTextOfLatestToast());
        // The first screen is finished so the second one is built fresh from the updated stored
        // row.
        activity.finish();

        row("workRegForm", 2).put("attUrl1", "upload/photo1.jpg");
        NoFormActivity again = open(NoFormActivity.class, formExtras(2, 1, 1, 0, ""));
        // tv_job1 becomes visible once the stored photo is loaded.
        waitFor(() -> again.findViewById(R.id.tv_job1).getVisibility() == View.VISIBLE);
        tap(again.findViewById(R.id.tv_newjob));
        confirmDialog();
        waitFor(again::isFinishing);
        // After the confirmed submit, the form moves from state 1 to state 3.
        assertEquals(3, row("workRegForm", 2).getIntValue("finishStatus"));
    }

    @Test
    public void reviewerPassesASubmittedPhotoFormAndTheRecordIsListed() throws Exception {
        login("13800000002", "654321");
        // The photo form is set straight to the submitted state 3 with a photo. A schedule node
        // for U2 is added, and its sn is passed as progressSn.
        row("workRegForm", 2).put("finishStatus", 3);
        row("workRegForm", 2).put("attUrl1", "upload/photo1.jpg");
        JSONObject node = server.store().insert("workSchedule", JSON.parseObject(
                "{\"workSn\":1,\"linkSn\":1,\"userId\":\"U2\",\"userName\":\"李取样\",\"schedMark\":3}"));

        // With linkuserId U1 the logged-in reviewer is refused the pass. With U2, below, the
        // reject goes through.
        NoFormActivity other = open(NoFormActivity.class, formExtras(2, 3, 2, node.getIntValue("sn"), "U1"));
        tap(other.findViewById(R.id.tv_shenhe));
        assertEquals("该用户没有权限审核通过", ShadowToast.getTextOfLatestToast());
        other.finish();

        NoFormActivity activity = open(NoFormActivity.class, formExtras(2, 3, 2, node.getIntValue("sn"), "U2"));
        tap(activity.findViewById(R.id.tv_noshenhe));
        // The reject button opens a popup with a reason field; popup() lays it out so its views
        // can be used.
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.ed_add)).setText("照片不清晰");
        tap(pop.findViewById(R.id.tv_conform));
        waitFor(activity::isFinishing);
        // After the reject, the form's state becomes 5.
        assertEquals(5, row("workRegForm", 2).getIntValue("finishStatus"));

        Bundle b = new Bundle();
        b.putInt("wrfSn", 2);
        WrfCheckMarkActivity records = open(WrfCheckMarkActivity.class, b);
        ListView list = records.findViewById(R.id.lv_record);
        waitFor(() -> list.getAdapter() != null);
        View record = rows(list).get(0);
        assertEquals("审核不通过", text(record, R.id.tv_mark));
        assertEquals("李取样", text(record, R.id.tv_checkname));
        assertEquals("照片不清晰", text(record, R.id.tv_detail));
    }

    @Test
    public void cardFieldsAreSavedAndSubmittedOnceSigned() throws Exception {
        login("13800000001", "123456");
        NotificationCardActivity activity = open(NotificationCardActivity.class, formExtras(1, 1, 1, 0, ""));
        ListView items = activity.findViewById(R.id.lv_detail);
        waitFor(() -> items.getAdapter() != null);
        // The rows are taken once. Index 2 is the sending unit's input and 6 the receiving unit's,
        // while 4 and 8 are the signature rows; all fit in rows()' 4000-pixel layout.
        List<View> shown = rows(items);
        ((EditText) shown.get(2).findViewById(R.id.ed_work)).setText("检修一班");
        ((EditText) shown.get(6).findViewById(R.id.ed_work)).setText("储运车间");
        tap(activity.findViewById(R.id.tv_savejob));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Item 3 is stored as the typed text followed by the extras' deptName 安全环保部. Item 7 keeps
        // the receiving unit's text exactly as typed.
        assertEquals("检修一班安全环保部", row("workFormItem", 3).getString("itemValue"));
        assertEquals("储运车间", row("workFormItem", 7).getString("itemValue"));

        tap(activity.findViewById(R.id.tv_newjob));
        // No signature has been made yet, so the submit is refused with a toast.
        assertEquals("传递单位的责任人是必填项请签名", ShadowToast.getTextOfLatestToast());

        for (int i : new int[]{4, 8}) {
            View signRow = shown.get(i);
            sign(signRow.findViewById(R.id.signatureview));
            tap(signRow.findViewById(R.id.tv_sign));
            waitFor(() -> "签名保存成功".equals(ShadowToast.getTextOfLatestToast()));
            // The toast is cleared so the next row's wait only sees its own 签名保存成功.
            ShadowToast.reset();
        }
        tap(activity.findViewById(R.id.tv_newjob));
        waitFor(activity::isFinishing);
        // Once both rows are signed, the submit moves form 1 to state 3, and item 5 holds the
        // first signature's stored address.
        assertEquals(3, row("workRegForm", 1).getIntValue("finishStatus"));
        String signature = row("workFormItem", 5).getString("itemValue");
        assertStored(signature);

        // Opened again, the card shows the stored signatures and saves them unchanged.
        ShadowToast.reset();
        NotificationCardActivity again = open(NotificationCardActivity.class, formExtras(1, 1, 1, 0, ""));
        ListView shownAgain = again.findViewById(R.id.lv_detail);
        waitFor(() -> shownAgain.getAdapter() != null);
        for (int i : new int[]{4, 8}) {
            assertEquals(View.VISIBLE, rows(shownAgain).get(i).findViewById(R.id.img_sign2).getVisibility());
        }
        tap(again.findViewById(R.id.tv_savejob));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving again sends back the same signature value instead of clearing it.
        assertEquals(signature, row("workFormItem", 5).getString("itemValue"));
    }

    @Test
    public void photoPickedFromTheAlbumIsUploadedIntoItsSlot() throws Exception {
        login("13800000001", "123456");
        // Reading from the album needs the storage permission granted before the screen asks for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        NoFormActivity activity = open(NoFormActivity.class, formExtras(2, 1, 1, 0, ""));
        waitFor(() -> true);
        tap(activity.findViewById(R.id.img_takephoto));
        tap(popup().getContentView().findViewById(R.id.tv_xiangce));
        // 相册 in the photo popup starts the picker for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 JPEG written to the cache dir is the picked photo. Its bytes are kept for
            // the comparison at the end.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] picked = Files.readAllBytes(photo.toPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload counts as done once the stored form's attUrl1 is set.
        waitFor(() -> row("workRegForm", 2).getString("attUrl1") != null);
        String url = row("workRegForm", 2).getString("attUrl1");
        assertStored(url);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The album's own photo stays as it was.
        assertArrayEquals(picked, Files.readAllBytes(photo.toPath()));
    }

    @Test
    public void safetyFormSavesItsFieldsAndRefusesAnUnsignedSubmit() throws Exception {
        login("13800000001", "123456");
        Bundle b = formExtras(1, 1, 1, 0, "");
        // userType 12 replaces the 1 that formExtras gives.
        b.putInt("userType", 12);
        SafetyEnvironmentalActivity activity = open(SafetyEnvironmentalActivity.class, b);
        ListView items = activity.findViewById(R.id.lv_detail);
        waitFor(() -> items.getAdapter() != null);
        ((EditText) rows(items).get(2).findViewById(R.id.ed_work)).setText("检修一班");
        ((EditText) rows(items).get(6).findViewById(R.id.ed_work)).setText("储运车间");
        tap(activity.findViewById(R.id.tv_savejob));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the card, this screen stores item 3 as the typed text alone.
        assertEquals("检修一班", row("workFormItem", 3).getString("itemValue"));
        assertEquals("储运车间", row("workFormItem", 7).getString("itemValue"));

        tap(activity.findViewById(R.id.tv_newjob));
        assertEquals("传递单位责任人签名,是必填项请签名", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves form 1 at state 1.
        assertEquals(1, row("workRegForm", 1).getIntValue("finishStatus"));
    }

    @Test
    public void formsWhoseIdsDifferInLengthAreAllStored() throws Exception {
        // Adds a top-level form (parFrfId 0) with the one-digit id 7 under frId 112, before the
        // screen loads. The first registration then lists three forms.
        server.store().insert("flowRegForm", JSON.parseObject("{\"frfId\":7,\"frId\":112,\"parFrfId\":0,"
                + "\"formName\":\"作业许可证\",\"formMark\":0,\"mfMark\":0,\"seqNo\":0}"));
        login("13800000001", "123456");
        NewJobApplicationActivity activity = open(NewJobApplicationActivity.class, manageExtras(1, "安全环保部"));
        RecyclerView regs = activity.findViewById(R.id.recyclerView_job);
        waitFor(() -> rows(regs).size() >= 2);
        RecyclerView forms = rows(regs).get(0).findViewById(R.id.child_lv);
        waitFor(() -> rows(forms).size() == 3);
        tap(rows(forms).get(0).findViewById(R.id.cb_work_child));
        ((EditText) activity.findViewById(R.id.ed_apply)).setText("脱硫塔动火作业");
        tap(activity.findViewById(R.id.img_choice));
        Intent unit = new Intent().putExtra("orgName", "示范检修服务公司").putExtra("orgId", "ORG2");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1, unit);
        tap(activity.findViewById(R.id.tv_newjob));
        waitFor(activity::isFinishing);
        // Both the form with id 7 and 作业告知卡 are stored for work 2, in the store's order.
        assertEquals("[作业许可证, 作业告知卡]", formNamesOfWork(2));
    }

    @Test
    public void unitListPagesOnAndARefreshStartsFromTheFirstRow() {
        // Sixteen related units: a page of 15, then the one more; a refresh starts from the first row again.
        for (int i = 0; i < 15; i++) {
            // ORG10 to ORG24, each related to ORG1, make sixteen related units together with the
            // existing one.
            server.store().insert("organization", JSON.parseObject("{\"orgId\":\"ORG" + (10 + i) + "\",\"orgName\":\"协作单位"
                    + i + "\",\"orgType\":2,\"mark\":1,\"parOrgId\":\"ORG1\",\"subOrgType\":\"2\"}"));
        }
        Bundle b = new Bundle();
        b.putString("orgId", "ORG1");
        UnitListActivity units = open(UnitListActivity.class, b);
        LRecyclerView list = units.findViewById(R.id.lv_company);
        // The adapter also counts the footer line, so one is taken off the count.
        IntSupplier count = () -> list.getAdapter().getItemCount() - 1;
        // The screen asks for the first page at create and through its refresh; both answers land before a load-more.
        waitFor(() -> shown(list).size() > 0 && requestsAnswered());
        assertEquals(15, count.getAsInt());
        // Scrolling far past the end reaches the bottom, which asks for the next page and brings
        // in the sixteenth unit.
        list.scrollBy(0, 100000);
        waitFor(() -> count.getAsInt() == 16);
        // A second scroll at the end, once its request is answered, adds nothing, so the count
        // stays at 16.
        list.scrollBy(0, 100000);
        waitFor(BackendTest::requestsAnswered);
        assertEquals(16, count.getAsInt());
        // refresh() reloads from the first row, so the list drops back to one page of 15.
        list.refresh();
        waitFor(() -> count.getAsInt() == 15);
    }

    /** A screen too short for the whole card: the list reuses the sending unit's input for the receiving unit's row. */
    @Test
    @Config(qualifiers = "h250dp")
    public void cardInputsTheListReusesKeepToTheirOwnRows() throws Exception {
        login("13800000001", "123456");
        NotificationCardActivity activity = open(NotificationCardActivity.class, formExtras(1, 1, 1, 0, ""));
        ListView items = activity.findViewById(R.id.lv_detail);
        waitFor(() -> items.getAdapter() != null);
        // The EditText object itself is kept, so it can be followed as the list reuses it for
        // another row.
        EditText sending = items.getChildAt(2).findViewById(R.id.ed_work);
        sending.setText("检修一班");
        // The list is moved 20 pixels at a time, with the main looper idled after each step so the
        // ListView can recycle rows, until position 6 is on screen.
        while (items.getLastVisiblePosition() < 6) {
            items.scrollListBy(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The same EditText now sits in row 6, the receiving unit's row.
        assertEquals(6, items.getPositionForView(sending));
        sending.setText("储运车间");
        tap(activity.findViewById(R.id.tv_savejob));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each item keeps the text typed while its own row held the input: the first text plus
        // deptName for item 3, and the second text for item 7.
        assertEquals("检修一班安全环保部", row("workFormItem", 3).getString("itemValue"));
        assertEquals("储运车间", row("workFormItem", 7).getString("itemValue"));
    }

    /** A text row of a hot-work sub-form, scrolled away and back, sends one save per change. */
    @Test
    public void subFormTextRowScrolledAgainSavesEachChangeOnce() throws Exception {
        textRowScrolledAgainSavesEachChangeOnce(SubFiresyndromeActivity.class);
    }

    /** A text row of the hot-work and work-at-height forms, scrolled away and back, sends one save per change. */
    @Test
    public void formTextRowScrolledAgainSavesEachChangeOnce() throws Exception {
        textRowScrolledAgainSavesEachChangeOnce(FiresyndromeActivity.class);
        textRowScrolledAgainSavesEachChangeOnce(ApprovalformhigherworkActivity.class);
    }

    /** A form of label, text and signature rows opened in screen and scrolled down and back: one change of its text row is saved once. */
    private static void textRowScrolledAgainSavesEachChangeOnce(Class<? extends Activity> screen) throws Exception {
        login("13800000001", "123456");
        // A new form of work 1. Its sn is the wrfSn the screen is opened with, so the items added
        // below are the ones it shows.
        int wrfSn = server.store().insert("workRegForm", JSON.parseObject("{\"workSn\":1,\"formName\":\"动火安全作业票\",\"finishStatus\":1}")).getIntValue("sn");
        List<String> saved = new java.util.concurrent.CopyOnWriteArrayList<>();   // what the backend stores in the text row
        // Eight items in seqNo order. Only index 1 has type 2, which is the text row whose saves
        // are counted.
        int[] types = {1, 2, 1, 6, 1, 6, 1, 6};
        for (int k = 0; k < types.length; k++) {
            // The type-2 item records each itemValue written once the item has an sn. Values set
            // while the test builds it are therefore not counted.
            JSONObject item = types[k] != 2 ? new JSONObject() : new JSONObject() {
                @Override
                public Object put(String key, Object value) {
                    if ("itemValue".equals(key) && containsKey("sn")) saved.add(String.valueOf(value));
                    return super.put(key, value);
                }
            };
            // itemIds count up from 90000101 and seqNo follows k, so the items are listed in array
            // order.
            item.putAll(JSON.parseObject("{\"itemId\":" + (90000101 + k) + ",\"itemType\":" + types[k] + ",\"seqNo\":" + k
                    + ",\"itemValue\":\"\",\"fuType\":\"1,12,21,22,32\",\"rowHeight\":1}"));
            item.put("wrfSn", wrfSn);
            server.store().insert("workFormItem", item);
        }
        ListView list = open(screen, formExtras(wrfSn, 1, 1, 0, "")).findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null);
        // The screen's name is the failure message, since this helper runs for several screens.
        assertTrue(screen.getSimpleName(), WorkPermitFormsTest.scrollThrough(list) > 1);   // down past the text row and back
        waitFor(BackendTest::requestsAnswered);
        // Saves set off by loading and scrolling are waited out and then dropped, so only the
        // change below is counted.
        saved.clear();
        ((EditText) list.getChildAt(1).findViewById(R.id.ed_work)).setText("2号罐区");
        waitFor(BackendTest::requestsAnswered);
        // Exactly one save, carrying the new text, is expected.
        assertEquals(screen.getSimpleName(), "[2号罐区]", saved.toString());
    }

    /** The hot-work, hot-work sub-form, work-at-height, temporary-work, notification-card and safety screens whose rows can't be fetched: the error shows and the loading dialog goes. */
    @Test
    public void formWhoseRowsCannotBeFetchedIsNotLeftBlocked() throws Exception {
        login("13800000001", "123456");
        server.store().table("workFormItem").add(null);   // a row the server can't read: it answers 500
        for (Class<? extends Activity> screen : java.util.Arrays.asList(FiresyndromeActivity.class, SubFiresyndromeActivity.class,
                ApprovalformhigherworkActivity.class, ApprovalformoftemporaryoperationActivity.class, NotificationCardActivity.class,
                SafetyEnvironmentalActivity.class)) {
            // The toast is reset so each screen needs its own error toast to pass the wait.
            ShadowToast.reset();
            open(screen, formExtras(1, 1, 1, 0, ""));
            waitFor(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
            // getShownDialogs keeps every dialog shown so far, so the dialogs of the earlier
            // screens are checked again as well.
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) assertTrue(screen.getSimpleName(), !shown.isShowing());
        }
    }

    /** A filled card submitted while the save of one of its items fails: the form stays unsubmitted and the screen open. */
    @Test
    public void cardWhoseItemSaveFailsIsNotSubmitted() throws Exception {
        login("13800000001", "123456");
        // Items 3, 5, 7 and 9 get the two texts and two signature addresses under OSS. With them
        // filled, the card's own checks pass and only the backend can refuse.
        String[][] filled = {{"3", "检修一班安全环保部"}, {"5", OSS + "sign/1.png"}, {"7", "储运车间"}, {"9", OSS + "sign/2.png"}};
        for (String[] item : filled) row("workFormItem", Integer.parseInt(item[0])).put("itemValue", item[1]);
        NotificationCardActivity activity = open(NotificationCardActivity.class, formExtras(1, 1, 1, 0, ""));
        ListView items = activity.findViewById(R.id.lv_detail);
        waitFor(() -> items.getAdapter() != null);
        // Item 3 is removed only after the card has loaded it, so the screen still sends its save.
        server.store().table("workFormItem").remove(row("workFormItem", 3));   // the sending unit's save is answered 记录不存在
        tap(activity.findViewById(R.id.tv_newjob));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message) != null);
        for (int i = 0; i < 2; i++) {   // the saves, then whatever their answers send
            waitFor(BackendTest::requestsAnswered);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("记录不存在", dialogMessage());
        // The form stays at state 1, and the screen stays open.
        assertEquals(1, row("workRegForm", 1).getIntValue("finishStatus"));
        assertTrue(!activity.isFinishing());
    }
}
