package com.garsalix.arsenal.system.jobapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkPermitFormsTest extends BackendTest {

    private static String post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Logs in as LoginActivity does; HomeFragment keeps the organisations in StaticData. */
    private static void login(String mobile, String pwd) throws Exception {
        UserManger.setUserInfo(JSON.parseObject(post("sys/userAccount/pLogin", "userMobile", mobile, "userPwd", pwd,
                "loginTrml", "1"), LoginUserBean.class));
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("orgId", "ORG1").putString("orgName", "示范化工有限公司")
                .putString("bOrgId", "ORG2").putString("bOrgName", "示范检修服务公司").commit();
    }

    /** A new work with the given template forms, made as NewJobApplicationActivity does; answers its sn. */
    private static int newWork(String frIds) throws Exception {
        return JSON.parseObject(post("sys/work/add", "workName", "储罐动火检修", "flowId", "11", "userId", "U1",
                "orgId", "ORG1", "deptSn", "1", "bOrgId", "ORG2", "frIds", frIds)).getIntValue("data");
    }

    private static JSONObject form(int workSn, int frfId) {
        for (JSONObject f : server.store().table("workRegForm")) {
            if (f.getIntValue("workSn") == workSn && f.getIntValue("frfId") == frfId) return f;
        }
        throw new AssertionError("no form " + frfId);
    }

    private static JSONObject item(int wrfSn, int itemId) {
        for (JSONObject i : server.store().table("workFormItem")) {
            if (i.getIntValue("wrfSn") == wrfSn && i.getIntValue("itemId") == itemId) return i;
        }
        throw new AssertionError("no item " + itemId);
    }

    /** The Intent ActivityListActivity builds for a form of the work. */
    private static <T extends Activity> T open(Class<T> screen, int workSn, JSONObject form) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("wrfSn", form.getIntValue("sn"));
        intent.putExtra("orgId", "ORG1");
        intent.putExtra("deptSn", 1);
        intent.putExtra("deptName", "安全环保部");
        intent.putExtra("userType", 1);
        intent.putExtra("finishStatus", form.getIntValue("finishStatus"));
        intent.putExtra("progressSn", 0);
        intent.putExtra("workSn", workSn);
        intent.putExtra("applyUserId", "U1");
        intent.putExtra("applyOrgId", "ORG1");
        intent.putExtra("applyUserName", "张安全");
        intent.putExtra("parentfinishStatus", 1);
        intent.putExtra("formName", form.getString("formName"));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row as the list's adapter draws it from its current data. */
    private static View drawn(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Lets the saves a list sends while binding its rows reach the backend before the user types. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The screens keep saving while they bind; those requests land before the next test resets the store. */
    @After
    public void letRequestsLand() {
        settle();
    }

    /** The row the list shows at position (laid out as on screen), else the one its adapter makes. */
    private static View row(ListView list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // a few frames: the list lays out
        View shown = list.getChildAt(position - list.getFirstVisiblePosition());
        return shown != null ? shown : list.getAdapter().getView(position, null, list);
    }

    private static void pickFromLatestPopup(int listId, int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * In the checker chooser (its department fields, the fields' click targets and the popup's list):
     * 生产部 › 水处理车间, then its one user (李取样, U2).
     */
    private static void chooseChecker(int depart, int depart1, int click, int click1, int popupList, int users) {
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        waitFor(() -> "安全环保部".equals(text(chooser.findViewById(depart))));
        settle();
        chooser.findViewById(click).performClick();
        pickFromLatestPopup(popupList, 1);
        waitFor(() -> "请选择".equals(text(chooser.findViewById(depart1))));
        settle();
        chooser.findViewById(click1).performClick();
        pickFromLatestPopup(popupList, 0);
        RecyclerView list = chooser.findViewById(users);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("李取样", text(list.getChildAt(0).findViewById(R.id.tvUserName)));
        list.getChildAt(0).performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void riskControlListIsFilledAndSentToTheChosenChecker() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("114001");
        JSONObject form = form(workSn, 114001);
        int wrfSn = form.getIntValue("sn");
        ListOfRiskControlwrong1Activity screen = open(ListOfRiskControlwrong1Activity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);   // the applicant's part
        settle();

        ((EditText) row(list, 1).findViewById(R.id.ed_work)).setText("东区储罐");
        waitFor(() -> "东区储罐".equals(item(wrfSn, 11400102).getString("itemValue")));

        row(list, 4).findViewById(R.id.tv_confirm).performClick();
        chooseChecker(R.id.tv_depart, R.id.tv_depart1, R.id.rl_depart, R.id.rl_depart1, R.id.lv_auditer, R.id.rv_auditer);
        waitFor(() -> form.getIntValue("finishStatus") == 3);
        assertEquals("U2", item(wrfSn, 11400105).getString("userId"));
        waitFor(screen::isFinishing);
    }

    @Test
    public void checkerReviewsTheRiskControlListAndPassesIt() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("114001");
        JSONObject form = form(workSn, 114001);
        int wrfSn = form.getIntValue("sn");
        item(wrfSn, 11400102).put("itemValue", "东区储罐");
        post("sys/workSchedule/addNewCheckUser", "workSn", "" + workSn, "wrfSn", "" + wrfSn,
                "wfiSn", item(wrfSn, 11400105).getString("sn"), "userId", "U2", "userName", "李取样");
        post("sys/workRegForm/modStatus", "sn", "" + wrfSn, "formStatus", "3");

        login("13800000002", "654321");
        ListOfRiskControlwrong1Activity screen = open(ListOfRiskControlwrong1Activity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);   // all but the hidden confirm row
        settle();
        assertEquals("东区储罐", text(row(list, 1).findViewById(R.id.ed_work)));
        ((EditText) row(list, 5).findViewById(R.id.ed_work)).setText("同意作业");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_savejob).getVisibility());
        screen.findViewById(R.id.tv_savejob).performClick();

        waitFor(() -> form.getIntValue("finishStatus") == 4);
        assertEquals("同意作业", item(wrfSn, 11400107).getString("itemValue"));
        JSONObject node = server.store().table("workSchedule").get(server.store().table("workSchedule").size() - 1);
        assertEquals("U2", node.getString("userId"));
        assertEquals(4, node.getIntValue("schedMark"));
    }

    @Test
    public void riskIdentificationIsFilledWithADictionaryChoiceAndSentToTheChecker() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112002");
        JSONObject form = form(workSn, 112002);
        int wrfSn = form.getIntValue("sn");
        ListOfRiskControlwrongActivity screen = open(ListOfRiskControlwrongActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        settle();

        ((EditText) row(list, 1).findViewById(R.id.ed_work)).setText("更换储罐阀门");
        row(list, 3).findViewById(R.id.tv_danxuanwork1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.lv_did);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 3);
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        waitFor(() -> "中毒窒息".equals(item(wrfSn, 11200204).getString("itemValue"))
                && "更换储罐阀门".equals(item(wrfSn, 11200202).getString("itemValue")));

        row(list, 6).findViewById(R.id.tv_confirm).performClick();
        chooseChecker(R.id.tvDepart, R.id.tvDepart1, R.id.tvDepart, R.id.tvDepart1, R.id.listView, R.id.auditUserRv);
        waitFor(() -> form.getIntValue("finishStatus") == 3);
        assertEquals("U2", item(wrfSn, 11200207).getString("userId"));
    }

    private static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
    }

    private static int clusters(int wrfSn, int parItemId) {
        java.util.Set<Integer> found = new java.util.TreeSet<>();
        for (JSONObject i : server.store().table("workFormItem")) {
            if (i.getIntValue("wrfSn") == wrfSn && i.getIntValue("parItemId") == parItemId) found.add(i.getIntValue("clusterNo"));
        }
        return found.size();
    }

    @Test
    public void commitmentLetterAddsFillsAndDeletesWorkers() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112003");
        JSONObject form = form(workSn, 112003);
        int wrfSn = form.getIntValue("sn");
        Letter0fCommitmentActivity screen = open(Letter0fCommitmentActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        ListView workers = row(list, 8).findViewById(R.id.lv_form);
        assertEquals(1, workers.getAdapter().getCount());

        row(workers, 0).findViewById(R.id.addnum).performClick();
        confirmLatestDialog();
        waitFor(() -> workers.getAdapter().getCount() == 2);
        assertEquals(2, clusters(wrfSn, 11200303));

        row(workers, 1).findViewById(R.id.tv_detail).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SubLetter0fCommitmentActivity.class.getName(), detail.getComponent().getClassName());
        SubLetter0fCommitmentActivity person = Robolectric.buildActivity(SubLetter0fCommitmentActivity.class, detail).setup().get();
        ListView fields = person.findViewById(R.id.lv_subdetail);
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() == 13);
        ((EditText) row(fields, 1).findViewById(R.id.ed_work)).setText("王强");
        ((EditText) row(fields, 12).findViewById(R.id.ed_work)).setText("110101199001011234");
        person.findViewById(R.id.tv_savejob).performClick();
        waitFor(person::isFinishing);
        assertEquals(1, shadowOf(person).getResultCode());

        shadowOf(screen).receiveResult(detail, 1, new Intent());
        waitFor(() -> text(drawn(workers, 1).findViewById(R.id.tv_name1)).equals("姓名:王强"));
        assertEquals("身份证:110101199001011234", text(drawn(workers, 1).findViewById(R.id.tv_name2)));

        row(workers, 0).findViewById(R.id.lessnum).performClick();
        confirmLatestDialog();
        waitFor(() -> clusters(wrfSn, 11200303) == 1);
        waitFor(() -> workers.getAdapter().getCount() == 1);
        assertEquals("姓名:王强", text(drawn(workers, 0).findViewById(R.id.tv_name1)));
    }

    @Test
    public void commitmentLetterIsNotSubmittedWithoutTheSignature() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112003");
        JSONObject form = form(workSn, 112003);
        Letter0fCommitmentActivity screen = open(Letter0fCommitmentActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        screen.findViewById(R.id.tv_newjob).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("<p>承诺人签名</p>,是必填项请签名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, form.getIntValue("finishStatus"));
    }
}
