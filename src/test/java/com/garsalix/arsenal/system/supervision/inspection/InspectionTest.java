/*
 * Exercises the inspection features of the app end to end under Robolectric against the test
 * backend. These cover employee hidden-danger reports and their audit, supervision inspections and
 * their checked items, recorded hidden dangers with rectification, delay and review, the photo
 * screen, the organisation pickers and the phone book. Each test seeds the backend's store, either
 * directly through server.store() or by posting the same form requests the screens send. It then
 * logs a user in, opens a screen with the extras its callers pass, and drives it with taps, touch
 * events and list clicks. Results that one screen hands back to another are delivered by hand with
 * receiveResult, because every activity is built on its own. Assertions read the store's tables
 * and the text a window shows. The helpers move the main looper's clock on by fixed amounts, so
 * that posted work and layout run before each check.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Three logins recur. The assertions show them as U1, U2 and U3, and U3 exists only after
 * addManager has run.
 */
public class InspectionTest extends BackendTest {

    /** Logs in through the backend as LoginActivity does, and picks ORG1 as HomeFragment does. */
    private static void login(String mobile, String pwd) throws Exception {
        // Sends the same three form fields as the login in NewsNoticeTest, through the shared post
        // helper.
        String body = post("sys/userAccount/pLogin", "userMobile", mobile, "userPwd", pwd, "loginTrml", "1");
        // The data part of the parsed login answer provides the userId and userName stored below.
        LoginUserBean user = JSON.parseObject(body, LoginUserBean.class);
        UserManger.setUserInfo(user);
        // Besides orgId, the preferences get the user's id and name and orgType 1. commit() writes
        // them before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("userId", user.getData().getUserId()).putString("userName", user.getData().getUserName())
                .putString("orgId", "ORG1").putInt("orgType", 1).commit();
    }

    /**
     * Sends a form POST to a path under the server's base URL and returns the body text. No status
     * code is read.
     */
    private static String post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // The params come in name/value pairs. For example, ("sn", "0", "orgId", "ORG1") adds two
        // fields. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        // A new OkHttpClient is built for each call, and execute() blocks until the answer
        // arrives.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static List<JSONObject> table(String name) {
        // Several tests change rows of this list with put, for example auserId or rdMark. The
        // screens opened afterwards then read those values.
        return server.store().table(name);
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Object... extras) {
        // Extras also come in name/value pairs. An Integer value goes in as an int extra, and any
        // other value is cast to String. For example, open(X, "sn", 0) puts the int extra sn = 0,
        // while a Long value would throw ClassCastException.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() runs create, start and resume, so the activity has started its first load when
        // it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view as a user does, a moment after the last tap (the screens ignore double taps). */
    private static void tap(android.app.Activity activity, int id) throws InterruptedException {
        // Thread.sleep lets real time pass, and idleFor moves the looper clock on by a second
        // while running anything posted in that time. Between them, both clocks have moved since
        // the last tap.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // idle() runs what the click posted without moving the clock. A dialog or toast the click
        // shows can therefore be read straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text view under root has this text. */
    private static boolean shows(View root, String text) {
        // Visibility is tested on each view on the way down. A view under an invisible or gone
        // parent is never reached, even if it is marked visible itself.
        if (root.getVisibility() != View.VISIBLE) return false;
        // The whole text must match. For example, a label reading "提交人：X" is found only by that
        // full string, not by "X".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks a row of the list shown in the newest popup window. */
    private static void pickInPopup(int listId, int position) {
        // getLatestPopupWindow returns the popup the application showed most recently. The list is
        // looked up by id inside its content view.
        android.widget.ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(listId);
        // The adapter is filled only after the popup's data loads, so the position must lie within
        // the count before the click.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // The row view is built with getView so the click hands the listener a real view. Both
        // position and id are given the row's position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen draw its next frame (lists lay out new rows then), and tells whether it shows the text. */
    private static boolean drawn(View root, String text) {
        // 50 ms of looper time lets one frame pass, so rows added by a new adapter are laid out
        // before the search.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return shows(root, text);
    }

    /** The shown text view under root with this text. */
    private static TextView find(View root, String text) {
        // Walks the tree depth first under the same rules as shows. It returns the first match, or
        // null when none is visible.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list's row that shows this text as a finger does, down and up on its middle (it needs a size). */
    private static void tapRow(android.widget.ListView list, String text) {
        // A row that is not drawn yet has no size, so the test waits until the text shows.
        waitFor(() -> drawn(list, text));
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        // A zero-sized row has not been laid out, and a touch aimed at its centre would land on
        // nothing.
        assertTrue("no size to tap: " + text, row.getWidth() > 0 && row.getHeight() > 0);
        // The row's left and top are relative to the list, so the centre is already in the list's
        // coordinates. For example, a row at top 100 and height 60 gives y = 130.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up are 50 ms apart at the same point, which is short enough to count as a tap
        // and not a long press.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // 500 ms of looper time lets the list's posted click run, along with any finish() that the
        // click leads to.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Draws a stroke on a signature pad. */
    private static void sign(View pad) {
        // Down at (10,10), a move to (80,60) and up at (120,90) make a stroke of non-zero length,
        // so the pad has something drawn on it.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, 120, 90, 0));
    }

    private static String latestDialogText() {
        // The latest dialog is expected to use the layout holding tishi_message. Any other dialog
        // makes message null and throws here.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message);
        return message.getText().toString();
    }

    /** Lets the list draw, and tells whether it shows the whole row holding this text. */
    private static boolean rowShown(android.view.ViewGroup list, String text) {
        // find runs only after drawn reports the text, so the search sees the rows laid out in
        // that frame.
        TextView found = drawn(list, text) ? find(list, text) : null;
        if (found == null) return false;
        View row = found;
        while (row.getParent() != list) row = (View) row.getParent();
        // The row counts as shown only when it has a height and its bottom lies within the list's
        // height. For example, in a list 400 high, a row ending at 420 is cut off and gives false.
        return row.getHeight() > 0 && row.getBottom() <= list.getHeight();
    }

    /** Taps a department field: its popup lists these departments, and the last one is picked. */
    private static void pickDepartment(View field, int listId, String... departments) {
        // The click opens the department popup, whose list is then looked up by id in the newest
        // popup window.
        field.performClick();
        android.widget.ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(listId);
        // Every name given must be drawn in the list. Names not given may be listed too.
        waitFor(() -> java.util.Arrays.stream(departments).allMatch(d -> drawn(list, d)));
        // Unlike tapRow, this goes only one level up from the text view, so the department text
        // must sit directly in the row view.
        View row = (View) find(list, departments[departments.length - 1]).getParent();
        // getPositionForView turns the row back into its adapter position, and that position is
        // what the click reports.
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Under 安全环保部: six people in 安全监察科, more rows than a picker has room for, and 消防科 with 孙消防 (U11). */
    private static void morePeopleUnderSafety() {
        for (String id : new String[]{"U7", "U8", "U9", "U10"}) person(id, id, 5, "安全监察科");
        // parSn 1 places the new department under department sn 1. The sn the store assigns on
        // insert is read back from the returned row and used for U11.
        JSONObject fire = server.store().insert("department", JSON.parseObject("{\"orgId\":\"ORG1\",\"deptName\":\"消防科\",\"parSn\":1,\"mark\":1}"));
        person("U11", "孙消防", fire.getIntValue("sn"), "消防科");
    }

    // ---------------------------------------------------------------- employee inspection and audit

    @Test
    public void employeeReportsDraftAndSeesItInHisList() throws Exception {
        // U2 reports here, so U2 is what the saved row's userId must be.
        login("13800000002", "654321");
        // sn 0 opens the screen for a new report.
        EmpInspectDetailActivity detail = open(EmpInspectDetailActivity.class, "sn", 0);
        ((EditText) detail.findViewById(R.id.acEmpInspDetailEtAddress)).setText("水处理车间东侧");
        ((EditText) detail.findViewById(R.id.acEmpInspDetailEtHiddenDesc)).setText("护栏松动");
        tap(detail, R.id.acEmpInspDetailTvConfirm);
        // Confirming without a photo is refused with a dialog. Saving a draft is allowed without a
        // photo.
        assertEquals("请上传隐患照片", latestDialogText());

        tap(detail, R.id.acEmpInspDetailTvSave);
        // The screen finishes once the save has been answered, so the row can be read after this.
        waitFor(detail::isFinishing);
        JSONObject saved = table("empinspect").get(0);
        assertEquals("水处理车间东侧", saved.getString("inspAddress"));
        assertEquals("护栏松动", saved.getString("hdDesc"));
        // rmark 0 marks the saved draft, which the list shows as "未提交".
        assertEquals(0, saved.getIntValue("rmark"));
        assertEquals("U2", saved.getString("userId"));

        // ManageFragment opens the list with the module's bundle; the first tab lists the user's own reports.
        EmployeeInspectActivity list = open(EmployeeInspectActivity.class, "orgId", "ORG1", "orgName", "示范化工有限公司",
                "flowId", "0", "orgType", 1, "userType", 21);
        // The list is searched in the whole window, because its rows sit inside the tab's
        // fragment.
        View root = list.getWindow().getDecorView();
        waitFor(() -> drawn(root, "未提交"));
    }

    @Test
    public void reopenedDraftShowsAndKeepsItsPhotos() throws Exception {
        // The draft is stored with two photo paths and rmark 0, before anyone logs in.
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "配电室",
                "empImg1", "upload/p1.jpg", "empImg2", "upload/p2.jpg", "hiddenDesc", "线缆裸露", "rmark", "0");
        login("13800000002", "654321");
        // The draft is opened by the sn the store gave it.
        EmpInspectDetailActivity draft = open(EmpInspectDetailActivity.class, "sn", table("empinspect").get(0).getIntValue("sn"));
        View first = draft.findViewById(R.id.acEmpinspTvDel), second = draft.findViewById(R.id.acEmpinspTvDel1);
        // Both stored photos show with their 删除; deleting the first moves the second into its slot.
        waitFor(() -> first.getVisibility() == View.VISIBLE && second.getVisibility() == View.VISIBLE);
        // Deleting the first photo moves the second into the first slot, so the second delete
        // marker goes INVISIBLE and is not removed from the layout.
        tap(draft, R.id.acEmpinspTvDel);
        assertEquals(View.INVISIBLE, second.getVisibility());
        tap(draft, R.id.acEmpInspDetailTvSave);
        waitFor(draft::isFinishing);
        // After the save, the photo that was second is stored as the first, photoUrl1.
        assertEquals("upload/p2.jpg", table("empinspect").get(0).getString("photoUrl1"));
    }

    @Test
    public void auditorAssignsHandlerWhoClosesTheReport() throws Exception {
        // U2 reports a hidden danger with a photo, as EmpInspectDetailActivity's "confirm" sends it.
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        // The report is submitted (rmark 1). Its sn is read back for the later screens.
        int sn = table("empinspect").get(0).getIntValue("sn");
        // addManager puts U3 into department sn 1, so the picker lists two people there.
        addManager();

        login("13800000001", "123456");
        EmpAuditDetailActivity audit = open(EmpAuditDetailActivity.class, "sn", sn);
        waitFor(() -> "阀门渗漏".equals(((EditText) audit.findViewById(R.id.ac_empinspdetail_et_hiddendesc)).getText().toString()));
        // The choose-handler button opens a dialog whose RecyclerView lists the people of the
        // first department.
        tap(audit, R.id.ac_empinspdetail_tv_chooseDeal);
        androidx.recyclerview.widget.RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.audit_user_rv);
        // The first department's two people both show.
        waitFor(() -> rowShown(users, "张安全") && rowShown(users, "王主管"));
        // Picking the first row assigns U1 as handler and names that department, and the audit
        // screen then finishes.
        users.getChildAt(0).performClick();
        waitFor(audit::isFinishing);
        // This row object is read again after the handler's commit. Those later assertions
        // therefore see the store's row changed in place.
        JSONObject report = table("empinspect").get(0);
        assertEquals("U1", report.getString("ruserId"));
        assertEquals("安全环保部", report.getString("rdeptName"));

        // The handler finds it among the reports he handles and closes it as needing no handling.
        EmpInspectDetailActivity detail = open(EmpInspectDetailActivity.class, "sn", sn);
        // U1, now the handler, gets the rectification panel on the same detail screen once the
        // report has loaded.
        View rect = detail.findViewById(R.id.acEmpInspDetailLlRectificat);
        waitFor(() -> rect.getVisibility() == View.VISIBLE);
        ((EditText) detail.findViewById(R.id.acEmpInspDetailEtRectDesc)).setText("已紧固，无需整改");
        // The no-rectification commit closes the report with rmark 3 and stores the typed text as
        // rdesc.
        tap(detail, R.id.acEmpInspDetailTvRectNRCommit);
        waitFor(detail::isFinishing);
        assertEquals(3, report.getIntValue("rmark"));
        assertEquals("已紧固，无需整改", report.getString("rdesc"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void superiorIsPickedFromTheDepartmentsUnderTheAuditorsOwn() throws Exception {
        // These extra people and the 消防科 department must exist before the auditor's picker loads.
        morePeopleUnderSafety();
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        int sn = table("empinspect").get(0).getIntValue("sn");
        // The auditor is in 安全环保部; 选择上级 offers the departments found by his own (findAllByParSn), with their people of roles 12, 21, 22.
        login("13800000001", "123456");
        EmpAuditDetailActivity audit = open(EmpAuditDetailActivity.class, "sn", sn);
        // The 选择上级 button appears only after the report has loaded.
        waitFor(() -> audit.findViewById(R.id.ac_empinspdetail_tv_chooseParent).isShown());
        tap(audit, R.id.ac_empinspdetail_tv_chooseParent);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's title tells it apart from the handler picker, which uses the same
        // audit_user_rv list.
        assertTrue(shows(dialog, "选择上级"));
        androidx.recyclerview.widget.RecyclerView users = dialog.findViewById(R.id.audit_user_rv);
        waitFor(() -> rowShown(users, "赵监察") && rowShown(users, "钱科长"));
        TextView depart = dialog.findViewById(R.id.tv_depart);
        // The department field starts on the first department found.
        assertEquals("安全监察科", depart.getText().toString());
        // The department field lists those departments; the one picked lists its people.
        pickDepartment(depart, R.id.department_list_view, "安全监察科", "消防科");
        // After the pick, the list holds U11 alone, and the first row is that person.
        waitFor(() -> rowShown(users, "孙消防"));
        users.getChildAt(0).performClick();
        waitFor(audit::isFinishing);
        // Picking a superior stores that person in auserId, which is a separate field from the
        // handler's ruserId.
        assertEquals("U11", table("empinspect").get(0).getString("auserId"));
    }

    @Test
    public void auditAndAllTabsListTheUnitsReports() throws Exception {
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        // Setting auserId to U1 in the store puts the report into U1's audit lists.
        table("empinspect").get(0).put("auserId", "U1");
        morePeopleUnderSafety();
        login("13800000001", "123456");
        // ManageFragment opens the audit (module 1011) once the user's one department is known.
        EmployeeAuditActivity audit = open(EmployeeAuditActivity.class, "flowId", 0, "deptName", "安全环保部",
                "orgId", "ORG1", "deptSn", 1, "userType", 1, "orgType", 1);
        // The decor view covers every tab of the pager, so drawn and shows search all of them.
        View auditRoot = audit.getWindow().getDecorView();
        waitFor(() -> drawn(auditRoot, "提交人：李取样"));
        // The status label shown beside the report reads "待处理" while nobody handles it.
        assertTrue(shows(auditRoot, "待处理"));
        // 上报 on the row: 选择上级 lists the people of the departments under the auditor's, picked by department.
        tap(audit, R.id.tv_set_dealer_report);
        // The superior chooser here is another dialog. Its department popup uses lv_depart, not
        // department_list_view.
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView superiors = chooser.findViewById(R.id.audit_user_rv);
        waitFor(() -> rowShown(superiors, "赵监察") && rowShown(superiors, "钱科长"));
        pickDepartment(chooser.findViewById(R.id.tv_depart), R.id.lv_depart, "安全监察科", "消防科");
        waitFor(() -> rowShown(superiors, "孙消防"));
        superiors.getChildAt(0).performClick();
        // The reassignment is checked in the store, because the dialog gives no other sign of it.
        waitFor(() -> "U11".equals(table("empinspect").get(0).getString("auserId")));

        // The employee's own screen lists the unit's reports under "全部".
        EmployeeInspectActivity inspect = open(EmployeeInspectActivity.class, "orgId", "ORG1", "orgName", "示范化工有限公司",
                "flowId", "0", "orgType", 1, "userType", 1);
        ((androidx.viewpager.widget.ViewPager) inspect.findViewById(R.id.myviewpager)).setCurrentItem(2);
        // The third tab of the employee's screen (index 2) is the one that lists reports from the
        // whole unit.
        View inspectRoot = inspect.getWindow().getDecorView();
        waitFor(() -> drawn(inspectRoot, "提交人：李取样"));
    }

    @Test
    public void onlyTheReportersDraftOffersDelete() throws Exception {
        // Two reports by U2, one submitted (rmark 1) and one draft (rmark 0), so the two tabs can
        // be compared.
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "配电室",
                "empImg1", "upload/p2.jpg", "hiddenDesc", "线缆裸露", "rmark", "0");
        login("13800000002", "654321");
        EmployeeInspectActivity inspect = open(EmployeeInspectActivity.class, "orgId", "ORG1", "orgName", "示范化工有限公司",
                "flowId", "0", "orgType", 1, "userType", 21);
        View root = inspect.getWindow().getDecorView();
        // Under 我上报的 the draft's 删除 asks, then deletes it.
        waitFor(() -> drawn(root, "未提交"));
        // The first visible "删除" found belongs to the draft row, since only that row offers one.
        find(root, "删除").performClick();
        // Deleting needs the confirm dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        // The store must drop to one row, and the list must no longer show the draft.
        waitFor(() -> table("empinspect").size() == 1 && !drawn(root, "未提交"));
        // The report left is the submitted one.
        assertEquals(1, table("empinspect").get(0).getIntValue("rmark"));
        // Under 全部 the submitted report offers none.
        ((androidx.viewpager.widget.ViewPager) inspect.findViewById(R.id.myviewpager)).setCurrentItem(2);
        waitFor(() -> drawn(root, "提交人：李取样"));
        // No visible "删除" is expected anywhere in the window while the 全部 tab is shown.
        assertFalse(shows(root, "删除"));
    }

    @Test
    public void auditorAssignsHandlerFromTheListRow() throws Exception {
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        morePeopleUnderSafety();
        login("13800000001", "123456");
        EmployeeAuditActivity audit = open(EmployeeAuditActivity.class, "flowId", 0, "deptName", "安全环保部",
                "orgId", "ORG1", "deptSn", 1, "userType", 1, "orgType", 1);
        ((androidx.viewpager.widget.ViewPager) audit.findViewById(R.id.myviewpager)).setCurrentItem(1);
        // The AuditAllFg fragment's view holds the tab's list and its date and search controls.
        View root = tab(audit, com.garsalix.arsenal.system.supervision.inspection.fragment.AuditAllFg.class);
        waitFor(() -> drawn(root, "提交人：李取样"));
        // Tapping the row opens the report's audit detail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The first view with this id in the tab is the report's row. Tapping it starts the audit
        // detail screen for that report's sn.
        root.findViewById(R.id.item_employee_inspect_ll_item).performClick();
        Intent detail = shadowOf(audit).getNextStartedActivity();
        assertEquals(EmpAuditDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(table("empinspect").get(0).getIntValue("sn"), detail.getIntExtra("sn", 0));
        // The handler button on the row opens a chooser dialog that uses its own list and
        // department field ids.
        root.findViewById(R.id.item_employee_inspect_tv_to_deal_person).performClick();
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView users = chooser.findViewById(R.id.dialog_choose_deal_person_rv_audit_user);
        waitFor(() -> drawn(users, "张安全"));
        // The department field lists the unit's departments; 安全监察科's six people fill more than the list's room.
        pickDepartment(chooser.findViewById(R.id.dialog_choose_deal_person_tv_depart), R.id.listview,
                "安全环保部", "生产部", "水处理车间", "消防科", "安全监察科");
        // 安全监察科 has six people, so the rowShown checks confirm that the first two rows fit fully.
        waitFor(() -> rowShown(users, "赵监察") && rowShown(users, "钱科长"));
        users.getChildAt(0).performClick();
        // The first row of 安全监察科 is U5. The assignment stores U5 and the department name, and the
        // row then shows the new handler.
        waitFor(() -> "U5".equals(table("empinspect").get(0).getString("ruserId")));
        assertEquals("安全监察科", table("empinspect").get(0).getString("rdeptName"));
        waitFor(() -> drawn(root, "处理人：赵监察"));

        // The tab's month rows set the range that 搜索 lists: months long past hold no report.
        root.findViewById(R.id.fg_inspect_rl_startTime).performClick();
        // The start month is picked in 2020, and the end month two months later. The label shows
        // the month in a "年…月" form.
        com.garsalix.arsenal.system.subactivity.AccountTest.pick(2020, 1);
        root.findViewById(R.id.fg_inspect_rl_endTime).performClick();
        com.garsalix.arsenal.system.subactivity.AccountTest.pick(2020, 3);
        assertEquals("2020年03月", ((TextView) root.findViewById(R.id.fg_inspect_tv_endTime)).getText().toString());
        root.findViewById(R.id.fg_inspect_tv_search).performClick();
        // Searching that range lists none of the test's reports, so the submitter label
        // disappears.
        waitFor(() -> !drawn(root, "提交人：李取样"));
    }

    // ---------------------------------------------------------------- supervision inspections

    @Test
    public void inspectorAddsInspectionAndChecksItsItems() throws Exception {
        login("13800000001", "123456");
        // Camera and fine location are granted before the add screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The list opens the add screen this way when the user has one department.
        SupervisionInspectionAddActivity add = open(SupervisionInspectionAddActivity.class, "orgId", "ORG1",
                "orgName", "示范化工有限公司", "deptSn", 1, "deptName", "安全环保部", "orgType", 1);
        // Submitting before a type has been picked shows a toast.
        tap(add, R.id.tv_surevision);
        assertEquals("请选择检查种类", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(add, R.id.sp_vision);
        // The first row of the type popup becomes the inspection type, stored as "日常检查".
        pickInPopup(R.id.lv_may, 0);
        ((EditText) add.findViewById(R.id.ed_vision)).setText("五月消防检查");
        // 被检查单位: OrgDataActivity's 下级单位 tab lists the related-party enterprises; the one tapped answers.
        tap(add, R.id.tv_visionchoice);
        // The unit picker is started by the add screen and built here from that same intent.
        Intent pickUnit = shadowOf(add).getNextStartedActivity();
        OrgDataActivity units = Robolectric.buildActivity(OrgDataActivity.class, pickUnit).setup().get();
        // The second tab of the picker, at index 1, lists the related-party enterprises.
        tapShown(((com.google.android.material.tabs.TabLayout) units.findViewById(R.id.TabLayout)).getTabAt(1).view);
        tapRow(tab(units, com.garsalix.arsenal.system.supervision.inspection.fragment.RelatedPartyEnterprisesFragment.class)
                .findViewById(R.id.lv_unit), "示范检修服务公司");
        // Tapping a unit finishes the picker with a result intent.
        assertTrue(units.isFinishing());
        // The picker's result intent comes back to the add screen with result code 2. From it come
        // bOrgId ORG2 and the unit's name.
        shadowOf(add).receiveResult(pickUnit, 2, shadowOf(units).getResultIntent());
        tap(add, R.id.tv_visionchoice1);
        // The first check table in its popup fills tv_vision6.
        pickInPopup(R.id.lv_did, 0);
        assertEquals("消防安全检查表", ((TextView) add.findViewById(R.id.tv_vision6)).getText().toString());
        tap(add, R.id.tv_surevision);
        // The second submit passes and finishes the screen, so the new rows can be read.
        waitFor(add::isFinishing);

        JSONObject inspection = table("inspection").get(0);
        assertEquals("五月消防检查", inspection.getString("inspName"));
        assertEquals("日常检查", inspection.getString("odName"));
        assertEquals("ORG2", inspection.getString("bOrgId"));
        assertEquals("示范检修服务公司", inspection.getString("bOrgName"));
        // The picked check table adds four items to inspectionItem, and U1 is recorded as the
        // first checker.
        assertEquals(4, table("inspectionItem").size());
        assertEquals("U1", table("inspectionUser").get(0).getString("userId"));

        // The add screen goes on to the check screen of the new inspection.
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(SupervisionInspectionCheckActivity.class.getName(), next.getComponent().getClassName());
        SupervisionInspectionCheckActivity check = Robolectric.buildActivity(SupervisionInspectionCheckActivity.class, next)
                .setup().get();
        View root = check.getWindow().getDecorView();
        // The check screen waits for the items to load and for the checker row of the logged-in
        // user.
        waitFor(() -> drawn(root, "灭火器在有效期内") && shows(root, "检查人员签字：张安全"));
        assertTrue(shows(root, "用电安全"));

        // Marking items: "正常" passes one, "未符合" marks another for rectification; an input item needs its text.
        View extinguisher = (View) find(root, "灭火器在有效期内").getParent();
        // tv_veheel_child1 marks an item "正常" and tv_veheel_child2 marks it "未符合". Those are
        // stored as passMark 1 and 2.
        extinguisher.findViewById(R.id.tv_veheel_child1).performClick();
        View passage = (View) find(root, "消防通道畅通").getParent();
        passage.findViewById(R.id.tv_veheel_child2).performClick();
        View board = (View) find(root, "配电箱编号").getParent();
        // The input item needs its text first. Without it, the button only shows a toast, and the
        // item stays at passMark 0.
        board.findViewById(R.id.tv_veheel_child1).performClick();
        assertEquals("请输入相关内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A choice item offers its options: one checked is stored with 正常.
        View leakage = (View) find(root, "漏电保护器").getParent();
        // The choice item refuses "正常" until one of its options is checked.
        leakage.findViewById(R.id.tv_veheel_child1).performClick();
        assertEquals("请选择选项", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(shows(leakage, "已安装"));
        find(leakage, "未安装").performClick();
        assertTrue(((android.widget.RadioButton) find(leakage, "未安装")).isChecked());
        // With "未安装" checked, the same button stores that option as inputContent and sets passMark
        // 1 on item index 3.
        leakage.findViewById(R.id.tv_veheel_child1).performClick();
        waitFor(() -> "未安装".equals(table("inspectionItem").get(3).getString("inputContent"))
                && table("inspectionItem").get(3).getIntValue("passMark") == 1);
        waitFor(() -> table("inspectionItem").get(1).getIntValue("passMark") == 2
                && table("inspectionItem").get(0).getIntValue("passMark") == 1);
        // The input item is still unchecked (passMark 0), because its text was never entered.
        assertEquals(0, table("inspectionItem").get(2).getIntValue("passMark"));
        tap(check, R.id.tv_surevision);
        // The submit checks the address before anything else.
        assertEquals("请输入地址后再提交", latestDialogText());
        ((EditText) check.findViewById(R.id.ed_vision)).setText("水处理车间配电室");
        tap(check, R.id.tv_surevision);
        // With the address filled in, the submit names the first unchecked item.
        assertEquals("请检查: 配电箱编号", latestDialogText());

        // Another checker is added from CheckUserActivity, the inspected person picked in SuperInspectBeiCheckUserActivity.
        tap(check, R.id.tv_vision4);
        Intent pickChecker = shadowOf(check).getNextStartedActivity();
        CheckUserActivity checkers = Robolectric.buildActivity(CheckUserActivity.class, pickChecker).setup().get();
        android.widget.ListView users = checkers.findViewById(R.id.le_user);
        // The checker picker lists four users once loaded. Position 1 is the one added.
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 4);
        users.performItemClick(null, 1, 1);
        waitFor(checkers::isFinishing);
        // The result carries no data. The check screen shows the second checker, and
        // inspectionUser then holds two rows.
        shadowOf(check).receiveResult(pickChecker, 1, null);
        waitFor(() -> drawn(root, "检查人员签字：李取样"));
        assertEquals(2, table("inspectionUser").size());

        tap(check, R.id.tv_vision6);
        Intent pickInspected = shadowOf(check).getNextStartedActivity();
        SuperInspectBeiCheckUserActivity inspected = Robolectric.buildActivity(SuperInspectBeiCheckUserActivity.class,
                pickInspected).setup().get();
        // It lists the staff of the unit inspected, ORG2.
        android.widget.ListView people = inspected.findViewById(R.id.le_user);
        // The inspected-person picker lists the one staff member of ORG2.
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 1);
        tapRow(people, "周检修");
        assertTrue(inspected.isFinishing());
        // The picker's own result intent comes back with code 1, and the signature label shows the
        // picked name.
        shadowOf(check).receiveResult(pickInspected, 1, shadowOf(inspected).getResultIntent());
        assertEquals("被检查人签字：周检修", ((TextView) check.findViewById(R.id.tv_user1)).getText().toString());
    }

    @Test
    public void checkerSignsAndSubmitsTheCheckedInspection() throws Exception {
        post("sys/inspection/add", "orgId", "ORG1", "userId", "U1", "deptSn", "1", "deptName", "安全环保部", "bOrgId", "ORG1",
                "bOrgName", "示范化工有限公司", "bDeptSn", "3", "bDeptName", "水处理车间", "inspType", "1", "itSn", "1",
                "workSn", "0", "checkName", "五月消防检查");
        int inspSn = table("inspection").get(0).getIntValue("sn");
        // Every item is marked with checkMark 1, so the submit is no longer stopped by an
        // unchecked item.
        for (JSONObject item : table("inspectionItem")) {
            post("sys/inspectionItem/modCheckMark", "sn", item.getString("sn"), "checkMark", "1");
        }
        login("13800000001", "123456");
        // As SupervisionInspectionAddActivity opens it for the new inspection.
        SupervisionInspectionCheckActivity check = open(SupervisionInspectionCheckActivity.class, "orgId", "ORG1",
                "checksn", inspSn, "orgType", 1, "passMark", 0, "bOrgId", "ORG1", "bDeptSn", 3, "bDeptName", "水处理车间");
        View root = check.getWindow().getDecorView();
        waitFor(() -> drawn(root, "检查人员签字：张安全"));
        ((EditText) check.findViewById(R.id.ed_vision)).setText("水处理车间配电室");
        // With the items checked and an address typed, the submit asks the checker to sign.
        tap(check, R.id.tv_surevision);
        assertEquals("检查人员张安全,请签字后保存", latestDialogText());

        // The checker signs on his row's pad and saves it.
        View row = (View) find(root, "检查人员签字：张安全").getParent();
        // The checker's pad is the lineaddress view inside that checker's row.
        sign(row.findViewById(R.id.lineaddress));
        // The real-clock pause keeps the save click apart from the earlier tap.
        Thread.sleep(600);
        row.findViewById(R.id.tv_save).performClick();
        // Saving the signature fills signPicUrl on the checker's inspectionUser row.
        waitFor(() -> table("inspectionUser").get(0).getString("signPicUrl").length() > 0);
        // The inspected person, picked in SuperInspectBeiCheckUserActivity, signs too.
        tap(check, R.id.tv_vision6);
        // The picker's answer is built by hand, with userId U2 and the name, and is not produced
        // by running the picker.
        shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), 1,
                new Intent().putExtra("userId", "U2").putExtra("userName", "李取样"));
        waitFor(() -> drawn(root, "被检查人签字：李取样"));
        // signatureview1 is the inspected person's pad, under the label the result put in place.
        sign(check.findViewById(R.id.signatureview1));
        tap(check, R.id.tv_surevision);
        waitFor(check::isFinishing);
        JSONObject inspection = table("inspection").get(0);
        // The submit stores submitMark 1 and passMark 1 along with the inspected person. The
        // address is stored with the typed text at its end.
        assertEquals(1, inspection.getIntValue("submitMark"));
        assertEquals(1, inspection.getIntValue("passMark"));
        assertEquals("U2", inspection.getString("bUserId"));
        assertTrue(inspection.getString("inspAddress").endsWith("水处理车间配电室"));
        assertTrue(inspection.getString("bSignPicUrl").length() > 0);
    }

    @Test
    public void inspectionListShowsTheUnitsInspectionsAndDeletesOne() throws Exception {
        // One inspection with its items, to be shown in the list and deleted.
        post("sys/inspection/add", "orgId", "ORG1", "userId", "U1", "deptSn", "1", "deptName", "安全环保部", "bOrgId", "ORG1",
                "bOrgName", "示范化工有限公司", "bDeptSn", "3", "bDeptName", "水处理车间", "inspType", "1", "itSn", "1",
                "workSn", "0", "checkName", "五月消防检查");
        login("13800000001", "123456");
        // ManageFragment's "监督检查" shortcut.
        SupervisionInspectionListActivity list = open(SupervisionInspectionListActivity.class, "flowId", 11, "orgId", "ORG1",
                "deptName", "", "deptSn", 0, "userType", 1, "orgType", 1, "orgName", "示范化工有限公司");
        // The list is read row by row without letting the clock run: the pull-to-refresh header animates forever.
        android.widget.ListView rows = list.findViewById(R.id.lv_job);
        // Only the adapter count is waited on here, because drawn would let the looper clock run.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        View row = rows.getChildAt(0);
        // The row shows the name, the pending status and the inspected department.
        assertTrue(shows(row, "五月消防检查") && shows(row, "待完成检查") && shows(row, "被检查部门: 水处理车间"));
        // The row is taller than what is left of the screen; the user scrolls down to its 删除.
        View delete = find(row, "删除");
        assertTrue(scrolledIntoView(delete));
        tapShown(delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        // Deleting the inspection also empties inspectionItem.
        waitFor(() -> table("inspection").isEmpty());
        assertTrue(table("inspectionItem").isEmpty());
    }

    // ---------------------------------------------------------------- hidden dangers

    /** An inspection by U1 of U2's department whose "消防通道畅通" item was found not conforming; its item sn. */
    private static int nonConformingItem() throws Exception {
        // This is the same seeded inspection as in the check tests. Item index 1 is the one set to
        // checkMark 2 below.
        post("sys/inspection/add", "orgId", "ORG1", "userId", "U1", "deptSn", "1", "deptName", "安全环保部", "bOrgId", "ORG1",
                "bOrgName", "示范化工有限公司", "bDeptSn", "3", "bDeptName", "水处理车间", "inspType", "1", "itSn", "1",
                "workSn", "0", "checkName", "五月消防检查");
        int inspSn = table("inspection").get(0).getIntValue("sn");
        // submitMark 0 records U2 as the inspected person without submitting the inspection.
        post("sys/inspection/submit", "sn", "" + inspSn, "bUserId", "U2", "bUserName", "李取样", "submitMark", "0");
        int itemSn = table("inspectionItem").get(1).getIntValue("sn");
        post("sys/inspectionItem/modCheckMark", "sn", "" + itemSn, "checkMark", "2");
        return itemSn;
    }

    /** A safety manager (role 12) in 安全环保部, whom the reviewer pickers offer. */
    private static void addManager() {
        // U3 gets rows in userAccount, userOrg (userType 12) and userDept (department sn 1), each
        // with a fixed sn of 3. Because they are added directly, the store assigns no new sn.
        server.store().table("userAccount").add(JSON.parseObject("{\"sn\":3,\"userId\":\"U3\",\"userMobile\":\"13800000003\","
                + "\"userPwd\":\"111111\",\"userName\":\"王主管\"}"));
        server.store().table("userOrg").add(JSON.parseObject("{\"sn\":3,\"userId\":\"U3\",\"orgId\":\"ORG1\",\"mark\":1,\"userType\":12}"));
        server.store().table("userDept").add(JSON.parseObject("{\"sn\":3,\"userId\":\"U3\",\"orgId\":\"ORG1\",\"deptSn\":1,"
                + "\"deptName\":\"安全环保部\",\"userName\":\"王主管\"}"));
    }

    /** A phone's height, where the list of hidden dangers has room for more than one. */
    @Test
    @Config(qualifiers = "h800dp")
    public void inspectorRecordsHiddenDangerForTheInspectedToRectify() throws Exception {
        int itemSn = nonConformingItem();
        addManager();
        login("13800000001", "123456");
        // SupervisionInspectionCheckActivity opens it from the item's "待整改".
        HiddenDangerRectificationActivity record = open(HiddenDangerRectificationActivity.class, "itemContent", "消防通道畅通",
                "orgId", "ORG1", "passMark", 2, "sn", itemSn, "orgType", 1, "buserId", "U2", "buserName", "李取样");
        // tv_vision9 is filled only after the item has loaded, so the test waits for it before
        // tapping.
        waitFor(() -> ((TextView) record.findViewById(R.id.tv_vision9)).getText().length() > 0);
        // Saving without a description is refused with a dialog.
        tap(record, R.id.tv_savevision);
        assertEquals("请输入隐患描述", latestDialogText());

        ((EditText) record.findViewById(R.id.ed_hidden)).setText("通道堆放杂物");
        // The reviewer picker is started by the record screen and built from its intent.
        tap(record, R.id.tv_vision10);
        Intent pick = shadowOf(record).getNextStartedActivity();
        BeiCheckUserActivity reviewers = Robolectric.buildActivity(BeiCheckUserActivity.class, pick).setup().get();
        android.widget.ListView users = reviewers.findViewById(R.id.le_user);
        // Only U3, the role-12 manager, is offered, so the picker holds one row.
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        users.performItemClick(null, 0, 0);
        // The picker's result comes back with code 1, and the reviewer label shows the picked
        // name.
        shadowOf(record).receiveResult(pick, 1, shadowOf(reviewers).getResultIntent());
        assertEquals("审核人：王主管", ((TextView) record.findViewById(R.id.tv_vision11)).getText().toString());
        tap(record, R.id.tv_savevision);
        waitFor(record::isFinishing);
        JSONObject item = table("inspectionItem").get(1);
        // The save stores the description, U3 as scUserId and U2 as rUserId on item index 1.
        assertEquals("通道堆放杂物", item.getString("hdDesc"));
        assertEquals("U3", item.getString("scUserId"));
        assertEquals("U2", item.getString("rUserId"));

        // The inspected person finds it in his hidden dangers, beside a second one, and asks for more time.
        int other = table("inspectionItem").get(0).getIntValue("sn");
        // Item index 0 gets checkMark 2 and a rectification row with U3, so U2 has two hidden
        // dangers.
        post("sys/inspectionItem/modCheckMark", "sn", "" + other, "checkMark", "2");
        post("sys/inspItemR/add", "iiSn", "" + other, "iiProspect", "灭火器压力不足", "rUserId", "U3", "rUserName", "王主管");
        login("13800000002", "654321");
        // As U2, the list shows both items by their content.
        HiddenDangerListActivity list = open(HiddenDangerListActivity.class, "orgId", "ORG1", "orgType", 1);
        View root = list.getWindow().getDecorView();
        waitFor(() -> drawn(root, "消防通道畅通") && drawn(root, "灭火器在有效期内"));
        // lastRdMark 0 opens the detail with no delay pending.
        HiddenRectificationDetailActivity detail = open(HiddenRectificationDetailActivity.class, "sn", itemSn,
                "itemContent", "消防通道畅通", "passMark", 2, "orgId", "ORG1", "orgType", 1, "lastRdMark", 0);
        waitFor(() -> "通道堆放杂物".equals(((EditText) detail.findViewById(R.id.ed_hidden)).getText().toString()));
        // The delay button starts DelayedAuditActivity, built here from that intent.
        tap(detail, R.id.ac_hidden_rectification_detail_tv_apply_delay);
        DelayedAuditActivity delay = Robolectric.buildActivity(DelayedAuditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        tap(delay, R.id.ac_app_for_extension_tv_commit);
        // Committing without a date shows a toast.
        assertEquals("请选择延期日期", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(delay, R.id.ac_app_for_extension_tv_date);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) delay.findViewById(R.id.ac_app_for_extension_et_describe)).setText("等待清运车辆");
        // The date dialog's positive button takes the date it opened on, and the commit with a
        // reason then succeeds.
        tap(delay, R.id.ac_app_for_extension_tv_commit);
        waitFor(delay::isFinishing);
        assertEquals("等待清运车辆", table("inspItemRDelay").get(0).getString("rdDesc"));
        // iiSn is stored as a string, so the item sn is compared as text.
        assertEquals("" + itemSn, table("inspItemRDelay").get(0).getString("iiSn"));

        // The delay list shows the request as waiting until a reviewer passes it (rdMark 2).
        String asked = "延期至" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                table("inspItemRDelay").get(0).getLongValue("rDudDate")) + "：等待清运车辆";
        // lastRdMark 1 opens the detail a second time, and its button leads to the delay list.
        HiddenRectificationDetailActivity delayed = open(HiddenRectificationDetailActivity.class, "sn", itemSn,
                "itemContent", "消防通道畅通", "passMark", 2, "orgId", "ORG1", "orgType", 1, "lastRdMark", 1);
        tap(delayed, R.id.acHrdTvDelayList);
        Intent toDelays = shadowOf(delayed).getNextStartedActivity();
        // A fresh screen is built from the same intent each time, so each one loads the current
        // row.
        View waiting = Robolectric.buildActivity(DelayedAuditActivity.class, toDelays).setup().get().getWindow().getDecorView();
        waitFor(() -> drawn(waiting, asked + "（待审核）"));
        // rdMark 2 is set directly in the store, and the next load shows the request as agreed.
        table("inspItemRDelay").get(0).put("rdMark", 2);
        View agreed = Robolectric.buildActivity(DelayedAuditActivity.class, toDelays).setup().get().getWindow().getDecorView();
        waitFor(() -> drawn(agreed, asked + "（已同意）"));

        // Rectifying: a submit needs the rectifier's signature.
        ((EditText) detail.findViewById(R.id.ed_zhenggai)).setText("杂物已清走");
        tap(detail, R.id.tv_zhengaisure);
        // The first detail screen is still open, and its submit asks for the rectifier's signature
        // first.
        assertEquals("请整改人签字再提交", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        sign(detail.findViewById(R.id.signatureview1));
        tap(detail, R.id.tv_zhengaisure);
        // The signed submit moves item index 1 to passMark 3.
        waitFor(() -> table("inspectionItem").get(1).getIntValue("passMark") == 3);
        JSONObject rect = table("inspItemR").get(0);
        assertEquals("杂物已清走", rect.getString("rDesc"));
        assertEquals(1, rect.getIntValue("rMark"));
        assertTrue(rect.getString("signPicUrl").length() > 0);
        assertEquals("U3", table("inspItemRCheck").get(0).getString("checkUserId"));
        // The rectification row holds the text, rMark 1, a signature URL and U2. U3 is named in
        // inspItemRCheck.
        assertEquals("U2", rect.getString("rUserId"));
    }

    @Test
    public void subOrganisationInspectorPicksTheReviewer() throws Exception {
        addManager();
        login("13800000001", "123456");
        // HiddenDangerRectificationActivity's 审核人 on a sub-organisation's screen (orgType 2).
        BeiCheckUserActivity reviewers = open(BeiCheckUserActivity.class, "orgId", "ORG1", "orgType", 2);
        android.widget.ListView users = reviewers.findViewById(R.id.le_user);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        users.performItemClick(null, 0, 0);
        // A click finishes with the picked reviewer's name in the result intent.
        assertEquals("王主管", shadowOf(reviewers).getResultIntent().getStringExtra("userName"));
    }

    @Test
    public void reviewerPassesTheSubmittedRectification() throws Exception {
        int itemSn = nonConformingItem();
        addManager();
        post("sys/inspItemR/add", "iiSn", "" + itemSn, "iiProspect", "通道堆放杂物",
                "rDueDate", "" + (System.currentTimeMillis() + 86400000L), "rUserId", "U3", "rUserName", "王主管");
        // The rectifier submits with his signature, as HiddenRectificationDetailActivity's "确认整改" sends it.
        post("sys/inspItemR/rect", "sn", "" + itemSn, "rDesc", "杂物已清走", "rSignPicUrl", "upload/sign.png",
                "rUserId", "U2", "rUserName", "李取样", "submitMark", "1");
        // A submit with submitMark 1 already moves the item to passMark 3, before the reviewer
        // acts.
        assertEquals(3, table("inspectionItem").get(1).getIntValue("passMark"));

        login("13800000003", "111111");
        HiddenRectificationDetailActivity detail = open(HiddenRectificationDetailActivity.class, "sn", itemSn,
                "itemContent", "消防通道畅通", "passMark", 3, "orgId", "ORG1", "orgType", 1, "lastRdMark", 0);
        View review = detail.findViewById(R.id.re_shenhe);
        // The review panel appears only after the item has loaded for U3.
        waitFor(() -> review.getVisibility() == View.VISIBLE);
        tap(detail, R.id.tv_shenhe);
        // Confirming the review without a signature is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        assertEquals("请审核人签字再审核", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The reviewer signs on the pad and passes it without a further reviewer.
        sign(detail.findViewById(R.id.signatureview2));
        tap(detail, R.id.tv_shenhe);
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        // The signed pass moves the item to passMark 4 and marks the check row with checkMark 1
        // and U3's signature.
        waitFor(() -> table("inspectionItem").get(1).getIntValue("passMark") == 4);
        JSONObject check = table("inspItemRCheck").get(0);
        assertEquals(1, check.getIntValue("checkMark"));
        assertEquals("U3", check.getString("checkUserId"));
        assertTrue(check.getString("signPicUrl").length() > 0);
    }

    @Test
    public void reviewerPassesTheReviewOnToASuperior() throws Exception {
        int itemSn = nonConformingItem();
        addManager();
        post("sys/inspItemR/add", "iiSn", "" + itemSn, "iiProspect", "通道堆放杂物", "rUserId", "U3", "rUserName", "王主管");
        post("sys/inspItemR/rect", "sn", "" + itemSn, "rDesc", "杂物已清走", "rUserId", "U2", "rUserName", "李取样",
                "submitMark", "1");
        // The first check row, for U3, is what the superior screen passes on.
        int checkSn = table("inspItemRCheck").get(0).getIntValue("sn");
        // A third person in 安全环保部, whom the superior list offers too.
        server.store().table("userDept").add(JSON.parseObject("{\"sn\":4,\"userId\":\"U4\",\"orgId\":\"ORG1\",\"deptSn\":1,"
                + "\"deptName\":\"安全环保部\",\"userName\":\"赵安全\"}"));
        login("13800000003", "111111");
        // HiddenRectificationDetailActivity opens it once the reviewer's signature is uploaded.
        SuperiorLeaderActivity leader = open(SuperiorLeaderActivity.class, "snShenhe", checkSn, "CheckUserId", "U3",
                "CheckUserName", "王主管", "orgId", "ORG1", "signshenPicUrl", "upload/sign.png");
        // Submitting before picking anyone is refused with a dialog.
        tap(leader, R.id.tv_surevision);
        assertEquals("请选好上级领导", latestDialogText());
        android.widget.ListView users = leader.findViewById(R.id.le_user);
        // Department sn 1 lists three people. Position 1 is the logged-in reviewer, which gives
        // the self-pick dialog.
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 3);
        users.performItemClick(null, 1, 1);
        tap(leader, R.id.tv_surevision);
        assertEquals("您不能选择您自己", latestDialogText());
        // A department without people lists none, and the choice made in the last one is gone.
        pickDepartment(leader.findViewById(R.id.sp_name), R.id.lv_project, "安全环保部", "生产部");
        // The department with no people empties the list, and the earlier pick is not kept.
        waitFor(() -> users.getAdapter().getCount() == 0);
        tap(leader, R.id.tv_surevision);
        assertEquals("请选好上级领导", latestDialogText());
        // The department field lists the unit's departments; the one picked lists its people.
        pickDepartment(leader.findViewById(R.id.sp_name), R.id.lv_project, "安全环保部", "生产部", "水处理车间", "安全监察科");
        // 安全监察科 lists two people. Its first row is U5.
        waitFor(() -> users.getAdapter().getCount() == 2);
        users.performItemClick(null, 0, 0);
        tap(leader, R.id.tv_surevision);
        waitFor(leader::isFinishing);
        // Passing it on closes U3's check with checkMark 1. It adds a new check row for U5 at
        // checkMark 0 and sets the item's scUserId to U5.
        assertEquals(1, table("inspItemRCheck").get(0).getIntValue("checkMark"));
        JSONObject next = table("inspItemRCheck").get(1);
        assertEquals("U5", next.getString("checkUserId"));
        assertEquals(0, next.getIntValue("checkMark"));
        assertEquals("U5", table("inspectionItem").get(1).getString("scUserId"));
    }

    @Test
    public void emptyPhotoSlotsOpenThePhotoScreen() throws Exception {
        int itemSn = nonConformingItem();
        login("13800000001", "123456");
        HiddenDangerRectificationActivity record = open(HiddenDangerRectificationActivity.class, "itemContent", "消防通道畅通",
                "orgId", "ORG1", "passMark", 2, "sn", itemSn, "orgType", 1, "buserId", "U2", "buserName", "李取样");
        waitFor(() -> ((TextView) record.findViewById(R.id.tv_vision9)).getText().length() > 0);
        // An empty photo slot starts TakePhotoVehTeeActivity.
        tap(record, R.id.img_takephoto);
        assertEquals(TakePhotoVehTeeActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());

        // The rectifier's first rectification photo slot, once the hidden danger is recorded.
        post("sys/inspItemR/add", "iiSn", "" + itemSn, "iiProspect", "通道堆放杂物", "rUserId", "U3", "rUserName", "王主管");
        // As U2, the detail screen opens in the same way, with its own photo slot img_takephoto6.
        login("13800000002", "654321");
        HiddenRectificationDetailActivity detail = open(HiddenRectificationDetailActivity.class, "sn", itemSn,
                "itemContent", "消防通道畅通", "passMark", 2, "orgId", "ORG1", "orgType", 1, "lastRdMark", 0);
        waitFor(() -> "通道堆放杂物".equals(((EditText) detail.findViewById(R.id.ed_hidden)).getText().toString()));
        tap(detail, R.id.img_takephoto6);
        assertEquals(TakePhotoVehTeeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoScreenStampsAndUploadsTheCameraShot() throws Exception {
        login("13800000001", "123456");
        // SupervisionInspectionCheckActivity opens it for an inspection photo; it goes straight to the camera.
        TakePhotoVehTeeActivity photo = Robolectric.buildActivity(TakePhotoVehTeeActivity.class).setup().get();
        // Built without extras, the photo screen starts an ACTION_IMAGE_CAPTURE intent as soon as
        // it opens.
        Intent camera = shadowOf(photo).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        java.io.File shot = shoot(photo, camera);
        // The camera's answer comes back with RESULT_OK and no data intent.
        shadowOf(photo).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        waitFor(photo::isFinishing);
        // The screen finishes with result code 1. Its url extra is checked against the backend,
        // and its localurl is the shot's path.
        assertEquals(1, shadowOf(photo).getResultCode());
        String url = shadowOf(photo).getResultIntent().getStringExtra("url");
        assertStored(url);
        assertEquals(shot.getPath(), shadowOf(photo).getResultIntent().getStringExtra("localurl"));
    }

    @Test
    public void photoScreenKeepsTheShotWhenRecreatedWhileTheCameraIsOpen() throws Exception {
        login("13800000001", "123456");
        org.robolectric.android.controller.ActivityController<TakePhotoVehTeeActivity> screen =
                Robolectric.buildActivity(TakePhotoVehTeeActivity.class).setup();
        Intent camera = shadowOf(screen.get()).getNextStartedActivity();
        // The user takes a while in the camera app, and the system recreates the screen meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        TakePhotoVehTeeActivity photo = screen.recreate().get();
        // The shot goes to the recreated instance. The result still carries the shot's path in
        // localurl, so the path survived the recreation.
        java.io.File shot = shoot(photo, camera);
        shadowOf(photo).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        waitFor(photo::isFinishing);
        assertEquals(shot.getPath(), shadowOf(photo).getResultIntent().getStringExtra("localurl"));
    }

    // ---------------------------------------------------------------- organisation data, phone book

    @Test
    public void unitPickerAnswersTheDepartmentPicked() throws Exception {
        login("13800000001", "123456");
        // SupervisionInspectionAddActivity opens it to pick the unit or department inspected.
        OrgDataActivity picker = open(OrgDataActivity.class, "orgId", "ORG1");
        View root = picker.getWindow().getDecorView();
        waitFor(() -> drawn(root, "生产部"));
        // The department list is two levels above the text, and the click uses position 1.
        android.widget.ListView departments = (android.widget.ListView) find(root, "生产部").getParent().getParent();
        departments.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("生产部", shadowOf(picker).getResultIntent().getStringExtra("deptName"));
        // The picked department comes back with result code 1, its name, and sn 2.
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("sn", 0));
    }

    @Test
    public void workPickerAnswersTheWorkPicked() throws Exception {
        // A work item with finishStatus 1 is inserted, dated now, beside the works already in the
        // data.
        server.store().insert("work", JSON.parseObject("{\"workName\":\"管廊动火作业\",\"orgId\":\"ORG1\",\"deptSn\":1,"
                + "\"finishStatus\":1,\"creationDate\":" + System.currentTimeMillis() + "}"));
        login("13800000001", "123456");
        // SupervisionInspectionAddActivity's "作业名称".
        WorkListActivity works = open(WorkListActivity.class, "orgId", "ORG1", "deptSn", 1, "orgType", 1);
        View root = works.getWindow().getDecorView();
        waitFor(() -> drawn(root, "管廊动火作业") && drawn(root, "储罐区检修作业"));
        // The real-clock pause keeps the row click apart from the screen's earlier taps.
        Thread.sleep(600);
        ((View) find(root, "储罐区检修作业").getParent()).performClick();
        assertTrue(works.isFinishing());
        assertEquals("储罐区检修作业", shadowOf(works).getResultIntent().getStringExtra("workName"));
        // Clicking the row finishes the screen with its name and workSn 1.
        assertEquals(1, shadowOf(works).getResultIntent().getIntExtra("workSn", 0));
    }

    @Test
    public void phoneBookListsDepartmentsWithTheirPeople() throws Exception {
        login("13800000001", "123456");
        // ManageFragment's module 1012.
        CommucateInformationActivity book = open(CommucateInformationActivity.class, "orgId", "ORG1",
                "orgName", "示范化工有限公司", "flowId", "0", "orgType", 1, "userType", 1);
        // The phone book's first tab lists the departments.
        View root = book.getWindow().getDecorView();
        waitFor(() -> drawn(root, "安全环保部"));
        ((View) find(root, "生产部").getParent().getParent()).performClick();
        // Clicking the row of 生产部, which is two levels above its text, opens its children and
        // people.
        waitFor(() -> drawn(root, "水处理车间") && shows(root, "李取样") && shows(root, "13800000002"));
    }

    @Test
    public void phoneBookListsSubOrganisationsWithTheirPeople() throws Exception {
        // A sub-organisation of type 3 with one department and its person (not in data.json: other areas count ORG1's units).
        server.store().table("organization").add(JSON.parseObject("{\"sn\":4,\"orgId\":\"ORG4\",\"orgName\":\"示范物业管理公司\","
                + "\"parOrgId\":\"ORG1\",\"subOrgType\":\"3\",\"mark\":1}"));
        // The department and person rows are added directly with fixed sn values.
        server.store().table("department").add(JSON.parseObject("{\"sn\":4,\"orgId\":\"ORG4\",\"deptName\":\"综合办公室\",\"parSn\":0,\"mark\":1}"));
        server.store().table("userDept").add(JSON.parseObject("{\"sn\":4,\"userId\":\"U4\",\"orgId\":\"ORG4\",\"deptSn\":4,"
                + "\"deptName\":\"综合办公室\",\"userName\":\"赵物业\",\"userMobile\":\"13800000004\",\"userPost\":\"办公室主任\"}"));
        login("13800000001", "123456");
        CommucateInformationActivity book = open(CommucateInformationActivity.class, "orgId", "ORG1",
                "orgName", "示范化工有限公司", "flowId", "0", "orgType", 1, "userType", 1);
        ((androidx.viewpager.widget.ViewPager) book.findViewById(R.id.myviewpager)).setCurrentItem(1);
        // The second tab, at index 1, lists sub-organisations.
        View root = book.getWindow().getDecorView();
        // The tab lists the sub-organisations of type 3 only.
        waitFor(() -> drawn(root, "示范物业管理公司"));
        // The one of another sub-type is left out.
        assertTrue(!shows(root, "示范检修服务公司"));
        ((View) find(root, "示范物业管理公司").getParent().getParent()).performClick();
        waitFor(() -> drawn(root, "综合办公室"));
        // People show only after their department row is opened, which is two levels above the
        // name.
        assertTrue(!shows(root, "赵物业"));
        ((View) find(root, "综合办公室").getParent().getParent()).performClick();
        waitFor(() -> drawn(root, "赵物业") && shows(root, "办公室主任") && shows(root, "13800000004"));
    }

    @Test
    public void auditorsOwnTabListsTheStatusPicked() throws Exception {
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        // auserId U1 puts the report into U1's own audit tab.
        table("empinspect").get(0).put("auserId", "U1");
        login("13800000001", "123456");
        EmployeeAuditActivity audit = open(EmployeeAuditActivity.class, "flowId", 0, "deptName", "安全环保部",
                "orgId", "ORG1", "deptSn", 1, "userType", 1, "orgType", 1);
        View root = tab(audit, com.garsalix.arsenal.system.supervision.inspection.fragment.AuditMydealFg.class);
        waitFor(() -> drawn(root, "提交人：李取样"));
        // 已处理 lists no report waiting for handling; 待处理 lists it again.
        android.widget.Spinner status = root.findViewById(R.id.fg_inspect_sp);
        // Spinner position 3 lists no report waiting for handling, and position 2 lists it again.
        status.setSelection(3);
        waitFor(() -> !drawn(root, "提交人：李取样"));
        status.setSelection(2);
        waitFor(() -> drawn(root, "提交人：李取样"));
    }

    @Test
    public void listsReloadFromTheFirstRowAfterADeleteOrAnAssignOnALaterPage() throws Exception {
        // 102 reports assigned to U1, newest first: a page of 100, then 员工100 and the draft 员工101.
        long now = System.currentTimeMillis();
        for (int i = 0; i < 102; i++) {
            // i runs from 0 to 101, with creationDate falling 1000 ms per step, so report 0 is the
            // newest. Only i == 101 is a draft (rmark 0). All of them share one updateDate.
            server.store().insert("empinspect", JSON.parseObject("{\"orgId\":\"ORG1\",\"userId\":\"U2\",\"auserId\":\"U1\",\"userName\":\"员工"
                    + i + "\",\"rmark\":" + (i == 101 ? 0 : 1) + ",\"creationDate\":" + (now - i * 1000L) + ",\"updateDate\":" + now + "}"));
        }
        // Each tab loads its first page more than once as it opens; those answers all land before a load-more.
        java.util.function.BooleanSupplier answered = () -> {
            // 50 ms of looper time, then the backend is asked whether every request so far has
            // been answered.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return requestsAnswered();
        };
        // The reporter deletes the draft on the second page: the list shows the first page again, each row once.
        login("13800000002", "654321");
        EmployeeInspectActivity inspect = open(EmployeeInspectActivity.class, "orgId", "ORG1", "orgName", "示范化工有限公司",
                "flowId", "0", "orgType", 1, "userType", 21);
        com.github.jdsjlzx.recyclerview.LRecyclerView mine = tab(inspect,
                com.garsalix.arsenal.system.supervision.inspection.fragment.InspectMyreportFg.class).findViewById(R.id.fg_inspect_lrv);
        // The first page holds 100 rows. The first loads must have landed before the scroll asks
        // for more.
        waitFor(() -> rows(mine) == 100 && answered.getAsBoolean());
        // Scrolling far past the end asks for the next page, which brings the count to 102.
        mine.scrollBy(0, 100000);
        waitFor(() -> rows(mine) == 102);
        // Scrolling to the last row, the draft, lays out its "删除".
        mine.scrollToPosition(101);
        waitFor(() -> drawn(mine, "删除"));
        find(mine, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        // After the delete, the store keeps 101 reports. The list must reload to the first page of
        // 100, with no rows appended.
        waitFor(() -> table("empinspect").size() == 101 && rows(mine) != 102);
        assertEquals(100, rows(mine));
        // The auditor assigns a handler on the second page of his own tab, and opens the handler picker under 全部.
        login("13800000001", "123456");
        EmployeeAuditActivity audit = open(EmployeeAuditActivity.class, "flowId", 0, "deptName", "安全环保部",
                "orgId", "ORG1", "deptSn", 1, "userType", 1, "orgType", 1);
        com.github.jdsjlzx.recyclerview.LRecyclerView own = tab(audit,
                com.garsalix.arsenal.system.supervision.inspection.fragment.AuditMydealFg.class).findViewById(R.id.fg_inspect_lrv);
        com.github.jdsjlzx.recyclerview.LRecyclerView all = tab(audit,
                com.garsalix.arsenal.system.supervision.inspection.fragment.AuditAllFg.class).findViewById(R.id.fg_inspect_lrv);
        // Both audit tabs list 100 on their first page and 101 in total, because the draft is not
        // among them.
        waitFor(() -> rows(own) == 100 && rows(all) == 100 && answered.getAsBoolean());
        own.scrollBy(0, 100000);
        all.scrollBy(0, 100000);
        waitFor(() -> rows(own) == 101 && rows(all) == 101);
        // This is the first handler button found in the own tab's list.
        own.findViewById(R.id.tv_set_dealer_submit).performClick();
        androidx.recyclerview.widget.RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.audit_user_rv);
        waitFor(() -> drawn(users, "张安全"));
        users.getChildAt(0).performClick();
        waitFor(() -> rows(own) != 101);
        // The assignment sends the own tab back to its first page of 100.
        assertEquals(100, rows(own));
        // The handler button in the 全部 tab is tapped, and that tab too must come back to 100 rows.
        all.findViewById(R.id.item_employee_inspect_tv_to_deal_person).performClick();
        waitFor(() -> rows(all) != 101);
        assertEquals(100, rows(all));
    }

    /** The view of the screen's tab that this fragment class draws. */
    private static View tab(androidx.fragment.app.FragmentActivity screen, Class<?> tab) {
        // Only fragments added to the activity's own manager are searched. The first instance of
        // the class wins.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        // With no match this returns null, and the caller's findViewById then throws.
        return null;
    }

    /** The rows a list holds, without its footer. */
    private static int rows(androidx.recyclerview.widget.RecyclerView list) {
        // Assumes one footer among the adapter's items. For example, 101 items count as 100 rows.
        return list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void aFreshSignatureSubmitsTheSavedRectificationItself() throws Exception {
        // The rectification row is recorded for the hidden-danger item before the unsigned save.
        int itemSn = nonConformingItem();
        post("sys/inspItemR/add", "iiSn", "" + itemSn, "iiProspect", "通道堆放杂物", "rUserId", "U3", "rUserName", "王主管");
        // A rectification saved unsigned (rMark 0) opens in the second panel.
        post("sys/inspItemR/rect", "sn", "" + itemSn, "rDesc", "杂物清理中", "rUserId", "U2", "rUserName", "李取样",
                "submitMark", "0");
        login("13800000002", "654321");
        HiddenRectificationDetailActivity detail = open(HiddenRectificationDetailActivity.class, "sn", itemSn,
                "itemContent", "消防通道畅通", "passMark", 2, "orgId", "ORG1", "orgType", 1, "lastRdMark", 0);
        EditText desc = detail.findViewById(R.id.ed_zhenggaisub);
        waitFor(() -> "杂物清理中".equals(desc.getText().toString()));
        desc.setText("杂物已清走");
        sign(detail.findViewById(R.id.signatureviewsub1));
        // Signing on the second panel's pad and tapping its submit moves the item to passMark 3.
        tap(detail, R.id.tv_zhengaisuresub);
        waitFor(() -> table("inspectionItem").get(1).getIntValue("passMark") == 3);
        // No second row is added. The saved rectification itself now carries the new text, rMark 1
        // and a signature.
        assertEquals(1, table("inspItemR").size());
        JSONObject rect = table("inspItemR").get(0);
        assertEquals("杂物已清走", rect.getString("rDesc"));
        assertEquals(1, rect.getIntValue("rMark"));
        assertTrue(rect.getString("signPicUrl").length() > 0);
    }

    @Test
    public void aPhotoPickedFromTheAlbumIsUploadedAndLeftAsItWas() throws Exception {
        nonConformingItem();
        login("13800000001", "123456");
        // A unit that lets photos come from the album too.
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putInt("inspLocalPicMark", 1).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SupervisionInspectionCheckActivity check = open(SupervisionInspectionCheckActivity.class, "orgId", "ORG1",
                "checksn", table("inspection").get(0).getIntValue("sn"), "orgType", 1, "passMark", 0, "bOrgId", "ORG1");
        // The photo button opens a popup. Its album entry starts a chooser intent.
        tap(check, R.id.img_takephoto);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Intent chooser = shadowOf(check).getNextStartedActivity();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A 30 by 40 bitmap is encoded as JPEG at quality 90 and written to the cache directory as
        // the picked picture.
        android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] picked = jpeg.toByteArray();
        java.io.File photo = java.nio.file.Files.write(new java.io.File(check.getCacheDir(), "site.jpg").toPath(), picked).toFile();
        // The chooser's answer carries the file's URI. The photo label then reads "删除".
        shadowOf(check).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor(() -> "删除".equals(((TextView) check.findViewById(R.id.tv_check)).getText().toString()));
        // The file's bytes are compared with what was written, so the app must not have rewritten
        // the picked file.
        org.junit.Assert.assertArrayEquals(picked, java.nio.file.Files.readAllBytes(photo.toPath()));   // the user's own picture stays as it was
    }

    @Test
    public void theHandlersShotStaysARectificationPhotoWhenRecreatedWhileTheCameraIsOpen() throws Exception {
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        int sn = table("empinspect").get(0).getIntValue("sn");
        // The dealUser request assigns U1 as handler, so U1 gets the rectification panel.
        post("sys/empinspect/dealUser", "sn", "" + sn, "dealUser", "U1", "dealName", "张安全", "dealDeptName", "安全环保部");
        login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<EmpInspectDetailActivity> screen = Robolectric.buildActivity(
                EmpInspectDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), EmpInspectDetailActivity.class).putExtra("sn", sn)).setup();
        waitFor(() -> screen.get().findViewById(R.id.acEmpInspDetailLlRectificat).getVisibility() == View.VISIBLE);
        // The third image slot belongs to the rectification panel and starts the camera.
        tap(screen.get(), R.id.acEmpinspIvImg3);
        Intent camera = shadowOf(screen.get()).getNextStartedActivity();
        // The user takes a while in the camera app, and the system recreates the screen meanwhile.
        EmpInspectDetailActivity detail = screen.recreate().get();
        // The recreated screen loads the report again before the shot comes back.
        waitFor(() -> detail.findViewById(R.id.acEmpInspDetailLlRectificat).getVisibility() == View.VISIBLE);
        shoot(detail, camera);
        shadowOf(detail).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // The third slot's delete marker appears, so the shot landed in the rectification slot
        // after the recreation.
        waitFor(() -> detail.findViewById(R.id.acEmpinspTvDel3).getVisibility() == View.VISIBLE);
    }
}
