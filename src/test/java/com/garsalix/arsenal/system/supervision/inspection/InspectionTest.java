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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InspectionTest extends BackendTest {

    /** Logs in through the backend as LoginActivity does, and picks ORG1 as HomeFragment does. */
    private static void login(String mobile, String pwd) throws Exception {
        String body = post("sys/userAccount/pLogin", "userMobile", mobile, "userPwd", pwd, "loginTrml", "1");
        LoginUserBean user = JSON.parseObject(body, LoginUserBean.class);
        UserManger.setUserInfo(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("userId", user.getData().getUserId()).putString("userName", user.getData().getUserName())
                .putString("orgId", "ORG1").putInt("orgType", 1).commit();
    }

    private static String post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static List<JSONObject> table(String name) {
        return server.store().table(name);
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view as a user does, a moment after the last tap (the screens ignore double taps). */
    private static void tap(android.app.Activity activity, int id) throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text view under root has this text. */
    private static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks a row of the list shown in the newest popup window. */
    private static void pickInPopup(int listId, int position) {
        android.widget.ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestDialogText() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message);
        return message.getText().toString();
    }

    // ---------------------------------------------------------------- employee inspection and audit

    @Test
    public void employeeReportsDraftAndSeesItInHisList() throws Exception {
        login("13800000002", "654321");
        EmpInspectDetailActivity detail = open(EmpInspectDetailActivity.class, "sn", 0);
        ((EditText) detail.findViewById(R.id.acEmpInspDetailEtAddress)).setText("水处理车间东侧");
        ((EditText) detail.findViewById(R.id.acEmpInspDetailEtHiddenDesc)).setText("护栏松动");
        tap(detail, R.id.acEmpInspDetailTvConfirm);
        assertEquals("请上传隐患照片", latestDialogText());

        tap(detail, R.id.acEmpInspDetailTvSave);
        waitFor(detail::isFinishing);
        JSONObject saved = table("empinspect").get(0);
        assertEquals("水处理车间东侧", saved.getString("inspAddress"));
        assertEquals("护栏松动", saved.getString("hdDesc"));
        assertEquals(0, saved.getIntValue("rmark"));
        assertEquals("U2", saved.getString("userId"));

        // ManageFragment opens the list with the module's bundle; the first tab lists the user's own reports.
        EmployeeInspectActivity list = open(EmployeeInspectActivity.class, "orgId", "ORG1", "orgName", "示范化工有限公司",
                "flowId", "0", "orgType", 1, "userType", 21);
        View root = list.getWindow().getDecorView();
        waitFor(() -> shows(root, "未提交"));
    }

    @Test
    public void auditorAssignsHandlerWhoClosesTheReport() throws Exception {
        // U2 reports a hidden danger with a photo, as EmpInspectDetailActivity's "confirm" sends it.
        post("sys/empinspect/save", "sn", "0", "orgId", "ORG1", "reportUser", "U2", "address", "泵房",
                "empImg1", "upload/p1.jpg", "hiddenDesc", "阀门渗漏", "rmark", "1");
        int sn = table("empinspect").get(0).getIntValue("sn");

        login("13800000001", "123456");
        EmpAuditDetailActivity audit = open(EmpAuditDetailActivity.class, "sn", sn);
        waitFor(() -> "阀门渗漏".equals(((EditText) audit.findViewById(R.id.ac_empinspdetail_et_hiddendesc)).getText().toString()));
        tap(audit, R.id.ac_empinspdetail_tv_chooseDeal);
        androidx.recyclerview.widget.RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.audit_user_rv);
        waitFor(() -> users.getChildCount() > 0);
        users.getChildAt(0).performClick();
        waitFor(audit::isFinishing);
        JSONObject report = table("empinspect").get(0);
        assertEquals("U1", report.getString("ruserId"));
        assertEquals("安全环保部", report.getString("rdeptName"));

        // The handler finds it among the reports he handles and closes it as needing no handling.
        EmpInspectDetailActivity detail = open(EmpInspectDetailActivity.class, "sn", sn);
        View rect = detail.findViewById(R.id.acEmpInspDetailLlRectificat);
        waitFor(() -> rect.getVisibility() == View.VISIBLE);
        ((EditText) detail.findViewById(R.id.acEmpInspDetailEtRectDesc)).setText("已紧固，无需整改");
        tap(detail, R.id.acEmpInspDetailTvRectNRCommit);
        waitFor(detail::isFinishing);
        assertEquals(3, report.getIntValue("rmark"));
        assertEquals("已紧固，无需整改", report.getString("rdesc"));
    }

    // ---------------------------------------------------------------- supervision inspections

    @Test
    public void inspectorAddsInspectionAndChecksItsItems() throws Exception {
        login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The list opens the add screen this way when the user has one department.
        SupervisionInspectionAddActivity add = open(SupervisionInspectionAddActivity.class, "orgId", "ORG1",
                "orgName", "示范化工有限公司", "deptSn", 1, "deptName", "安全环保部", "orgType", 1);
        tap(add, R.id.tv_surevision);
        assertEquals("请选择检查种类", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(add, R.id.sp_vision);
        pickInPopup(R.id.lv_may, 0);
        ((EditText) add.findViewById(R.id.ed_vision)).setText("五月消防检查");
        // OrgDataActivity answers with the department picked there.
        tap(add, R.id.tv_visionchoice);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1,
                new Intent().putExtra("deptName", "水处理车间").putExtra("sn", 3));
        tap(add, R.id.tv_visionchoice1);
        pickInPopup(R.id.lv_did, 0);
        assertEquals("消防安全检查表", ((TextView) add.findViewById(R.id.tv_vision6)).getText().toString());
        tap(add, R.id.tv_surevision);
        waitFor(add::isFinishing);

        JSONObject inspection = table("inspection").get(0);
        assertEquals("五月消防检查", inspection.getString("inspName"));
        assertEquals("日常检查", inspection.getString("odName"));
        assertEquals("水处理车间", inspection.getString("bDeptName"));
        assertEquals(3, table("inspectionItem").size());
        assertEquals("U1", table("inspectionUser").get(0).getString("userId"));

        // The add screen goes on to the check screen of the new inspection.
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(SupervisionInspectionCheckActivity.class.getName(), next.getComponent().getClassName());
        SupervisionInspectionCheckActivity check = Robolectric.buildActivity(SupervisionInspectionCheckActivity.class, next)
                .setup().get();
        View root = check.getWindow().getDecorView();
        waitFor(() -> shows(root, "灭火器在有效期内") && shows(root, "检查人员签字：张安全"));
        assertTrue(shows(root, "用电安全"));
    }
}
