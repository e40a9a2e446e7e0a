/*
 * Drives the work-permit form screens end to end under Robolectric against the test server
 * inherited from BackendTest. Each test logs a user in over HTTP, then either creates a work or
 * inserts form rows straight into the server's store, and opens a screen with the extras the app's
 * own lists pass. It then acts on the screen's rows, dialogs and popups and checks the stored rows
 * and statuses. The helpers share the store tables workRegForm and workFormItem, matched by wrfSn
 * and itemId. Screens save while they bind, so settle runs after a list fills and again after
 * every test.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.JSONSerializable;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.jobapplication.subjobapplicition.SubFiresyndromeActivity;
import com.garsalix.arsenal.system.jobapplication.subjobapplicition.SubFiresyndromehypoxiaActivity;
import com.garsalix.arsenal.system.jobapplication.subjobapplicition.SubFiresyndromemediumActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses server, waitFor, shoot and assertStored from BackendTest; every test reads and seeds the
 * same server store through them.
 */
public class WorkPermitFormsTest extends BackendTest {

    /**
     * Sends a synchronous form POST on the calling thread and answers the raw response body;
     * params alternate name and value.
     */
    private static String post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Takes params in pairs, so ("a", "1", "b", "2") sends a=1 and b=2; an odd count fails on
        // params[i + 1].
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Logs in as LoginActivity does; HomeFragment keeps the organisations in StaticData. */
    private static void login(String mobile, String pwd) throws Exception {
        // Stores the logged-in user where the screens read it, so login must run before a screen
        // opens if that screen should act as this user.
        UserManger.setUserInfo(JSON.parseObject(post("sys/userAccount/pLogin", "userMobile", mobile, "userPwd", pwd,
                "loginTrml", "1"), LoginUserBean.class));
        // Uses the same organisation ids that newWork and open pass (ORG1 and ORG2); commit writes
        // synchronously, so the values are in place before any screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("orgId", "ORG1").putString("orgName", "示范化工有限公司")
                .putString("bOrgId", "ORG2").putString("bOrgName", "示范检修服务公司").commit();
    }

    /** A new work with the given template forms, made as NewJobApplicationActivity does; answers its sn. */
    private static int newWork(String frIds) throws Exception {
        // Answers the data field of the reply, which is the new work's sn; each id in frIds yields
        // a stored form, which form(workSn, frfId) then finds.
        return JSON.parseObject(post("sys/work/add", "workName", "储罐动火检修", "flowId", "11", "userId", "U1",
                "orgId", "ORG1", "deptSn", "1", "bOrgId", "ORG2", "frIds", frIds)).getIntValue("data");
    }

    /**
     * Answers the live stored row rather than a copy: tests put values on it to seed what a screen
     * loads and read it back to see what a screen saved.
     */
    private static JSONObject form(int workSn, int frfId) {
        // Scans linearly and returns the first row whose workSn and frfId both match.
        for (JSONObject f : server.store().table("workRegForm")) {
            if (f.getIntValue("workSn") == workSn && f.getIntValue("frfId") == frfId) return f;
        }
        // Fails the test with the missing template id instead of answering null.
        throw new AssertionError("no form " + frfId);
    }

    /**
     * Same lookup for a form's item, matched by its form sn and template item id; the returned
     * object is the stored row, so edits to it reach the server.
     */
    private static JSONObject item(int wrfSn, int itemId) {
        for (JSONObject i : server.store().table("workFormItem")) {
            if (i.getIntValue("wrfSn") == wrfSn && i.getIntValue("itemId") == itemId) return i;
        }
        throw new AssertionError("no item " + itemId);
    }

    /** The Intent ActivityListActivity builds for a form of the work. */
    private static <T extends Activity> T open(Class<T> screen, int workSn, JSONObject form) {
        // progressSn 0 and a null linkuserId open the form as the work's form list does, not from
        // a progress step.
        return open(screen, workSn, form, 0, null);
    }

    /** As opened from a step of the work's progress (progressSn) by its reviewer (linkuserId). */
    private static <T extends Activity> T open(Class<T> screen, int workSn, JSONObject form, int progressSn, String linkuserId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("wrfSn", form.getIntValue("sn"));
        intent.putExtra("orgId", "ORG1");
        intent.putExtra("deptSn", 1);
        intent.putExtra("deptName", "安全环保部");
        intent.putExtra("userType", 1);
        // Reads finishStatus from the stored form when the intent is built, so a status seeded on
        // the form before open is what the screen starts from.
        intent.putExtra("finishStatus", form.getIntValue("finishStatus"));
        intent.putExtra("progressSn", progressSn);
        intent.putExtra("linkuserId", linkuserId);
        intent.putExtra("workSn", workSn);
        intent.putExtra("applyUserId", "U1");
        intent.putExtra("applyOrgId", "ORG1");
        intent.putExtra("applyUserName", "张安全");
        intent.putExtra("parentfinishStatus", 1);
        intent.putExtra("formName", form.getString("formName"));
        // setup runs create, start, resume and visible, so the screen begins fetching its rows
        // before this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row as the list's adapter draws it from its current data. */
    private static View drawn(ListView list, int position) {
        // With a null convertView the adapter builds a fresh row from its current data, so changed
        // data can be checked without waiting for a layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    /** Lets the saves a list sends while binding its rows reach the backend before the user types. */
    private static void settle() {
        // Computes the deadline once, then polls until 500 ms of wall time have passed.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The screens keep saving while they bind; those requests land before the next test resets the store. */
    @After
    public void letRequestsLand() {
        // Without this wait, saves sent while a screen binds could land after the store is reset
        // and write into the next test's data.
        settle();
    }

    /** The row the list shows at position (laid out as on screen), else the one its adapter makes. */
    private static View row(ListView list, int position) {
        // Idles the main looper for 50 ms of shadow time so queued layout passes run before
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // a few frames: the list lays out
        // Converts the adapter position to a child index. For example, with first visible 2,
        // position 3 is child 1; positions off screen give null.
        View shown = list.getChildAt(position - list.getFirstVisiblePosition());
        // The fallback row is not attached to the list, so clicks on it still reach the adapter's
        // listeners but nothing is drawn.
        return shown != null ? shown : list.getAdapter().getView(position, null, list);
    }

    private static void pickFromLatestPopup(int listId, int position) {
        // Only the most recently shown popup is searched, so this must follow the click that
        // opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(listId);
        // Passes the position as the item id too; the child at that index must already be laid
        // out.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * In the checker chooser (its department fields, the fields' click targets and the popup's list):
     * 生产部 › 水处理车间, whose two people both show, then 李取样 (U2).
     */
    private static void chooseChecker(int depart, int depart1, int click, int click1, int popupList, int users) {
        // Adds a second user in the same workshop so the user list has exactly two entries for the
        // checks below.
        person("U7", "刘取样", 3, "水处理车间");
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The first department field shows the user's department once the chooser has loaded,
        // which gates the first click.
        waitFor(() -> "安全环保部".equals(text(chooser.findViewById(depart))));
        // Lets the chooser's own loading requests finish before the popup is opened.
        settle();
        chooser.findViewById(click).performClick();
        // Index 1 in the first popup picks 生产部, per the method comment.
        pickFromLatestPopup(popupList, 1);
        // The second field returns to 请选择 once the chosen department's sub-departments have
        // loaded.
        waitFor(() -> "请选择".equals(text(chooser.findViewById(depart1))));
        settle();
        chooser.findViewById(click1).performClick();
        // Index 0 in the second popup picks 水处理车间.
        pickFromLatestPopup(popupList, 0);
        RecyclerView list = chooser.findViewById(users);
        // Waits for both users to be bound and the second row laid out, since a bottom of 0 means
        // it has not been measured yet.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1).getBottom() > 0);
        // The second user must fit within the list's height, not be clipped below it.
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
        assertEquals("刘取样", text(list.getChildAt(1).findViewById(R.id.tvUserName)));
        assertEquals("李取样", text(list.getChildAt(0).findViewById(R.id.tvUserName)));
        // Clicking the first row chooses U2, which the callers then expect on the confirm item.
        list.getChildAt(0).performClick();
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void riskControlListIsFilledAndSentToTheChosenChecker() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("114001");
        JSONObject form = form(workSn, 114001);
        int wrfSn = form.getIntValue("sn");
        // Seeds the planned date before the screen loads, to check that the saves sent during
        // binding don't overwrite it.
        item(wrfSn, 11400104).put("itemValue", "2024-05-20");
        ListOfRiskControlwrong1Activity screen = open(ListOfRiskControlwrong1Activity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        // The applicant sees 5 rows of this form; the checker later sees 6.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);   // the applicant's part
        settle();
        assertEquals("2024-05-20", text(row(list, 3).findViewById(R.id.tv_time_2)));   // the planned date stays

        ((EditText) row(list, 1).findViewById(R.id.ed_work)).setText("东区储罐");
        // Typing saves the row on its own, with no submit, into item 11400102.
        waitFor(() -> "东区储罐".equals(item(wrfSn, 11400102).getString("itemValue")));

        // The confirm row's button validates the form and opens the checker chooser.
        row(list, 4).findViewById(R.id.tv_confirm).performClick();
        chooseChecker(R.id.tv_depart, R.id.tv_depart1, R.id.rl_depart, R.id.rl_depart1, R.id.lv_auditer, R.id.rv_auditer);
        // finishStatus 3 follows once the chosen checker is stored and the form is sent.
        waitFor(() -> form.getIntValue("finishStatus") == 3);
        assertEquals("U2", item(wrfSn, 11400105).getString("userId"));
        waitFor(screen::isFinishing);
        // The date survives the whole fill, choose and submit sequence.
        assertEquals("2024-05-20", item(wrfSn, 11400104).getString("itemValue"));
    }

    @Test
    public void checkerReviewsTheRiskControlListAndPassesIt() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("114001");
        JSONObject form = form(workSn, 114001);
        int wrfSn = form.getIntValue("sn");
        item(wrfSn, 11400102).put("itemValue", "东区储罐");
        // Puts the form in the state the applicant's submit leaves it in: U2 set as checker on the
        // confirm item and status 3.
        post("sys/workSchedule/addNewCheckUser", "workSn", "" + workSn, "wrfSn", "" + wrfSn,
                "wfiSn", item(wrfSn, 11400105).getString("sn"), "userId", "U2", "userName", "李取样");
        post("sys/workRegForm/modStatus", "sn", "" + wrfSn, "formStatus", "3");

        // Logs in as U2, so the screen opens for the checker, not the applicant.
        login("13800000002", "654321");
        ListOfRiskControlwrong1Activity screen = open(ListOfRiskControlwrong1Activity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);   // all but the hidden confirm row
        settle();
        assertEquals("东区储罐", text(row(list, 1).findViewById(R.id.ed_work)));
        ((EditText) row(list, 5).findViewById(R.id.ed_work)).setText("同意作业");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_savejob).getVisibility());
        screen.findViewById(R.id.tv_savejob).performClick();

        // Passing the review moves the form from 3 to 4.
        waitFor(() -> form.getIntValue("finishStatus") == 4);
        assertEquals("同意作业", item(wrfSn, 11400107).getString("itemValue"));
        // The newest schedule row is the last one in the table; it must be U2's node with
        // schedMark 4.
        JSONObject node = server.store().table("workSchedule").get(server.store().table("workSchedule").size() - 1);
        assertEquals("U2", node.getString("userId"));
        assertEquals(4, node.getIntValue("schedMark"));
    }

    @Test
    public void riskIdentificationIsFilledWithDictionaryChoicesAndSentToTheChecker() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112002");
        JSONObject form = form(workSn, 112002);
        int wrfSn = form.getIntValue("sn");
        ListOfRiskControlwrongActivity screen = open(ListOfRiskControlwrongActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        settle();

        ((EditText) row(list, 1).findViewById(R.id.ed_work)).setText("更换储罐阀门");
        // This row opens a single-choice popup whose list is lv_did, filled from the dictionary.
        row(list, 3).findViewById(R.id.tv_danxuanwork1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.lv_did);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 3);
        // Clicks with an adapter-made view because the popup's children may not be laid out yet.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        // This row opens a multiple-choice popup; its choices count only after tv_makesure is
        // clicked.
        row(list, 5).findViewById(R.id.tv_doublework1).performClick();
        ListView measures = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_did);
        waitFor(() -> measures.getAdapter() != null && measures.getAdapter().getCount() == 3);
        ((CheckBox) drawn(measures, 0).findViewById(R.id.cb_work)).setChecked(true);
        ((CheckBox) drawn(measures, 2).findViewById(R.id.cb_work)).setChecked(true);
        measures.getRootView().findViewById(R.id.tv_makesure).performClick();
        // The two checked options, 0 and 2, are stored joined into one value, as the expected
        // string shows.
        waitFor(() -> "中毒窒息".equals(item(wrfSn, 11200204).getString("itemValue"))
                && "更换储罐阀门".equals(item(wrfSn, 11200202).getString("itemValue"))
                && "佩戴防毒面具配备灭火器".equals(item(wrfSn, 11200211).getString("itemValue")));

        row(list, 8).findViewById(R.id.tv_confirm).performClick();
        // In this chooser layout the department text views are also the click targets, so the same
        // ids are passed twice.
        chooseChecker(R.id.tvDepart, R.id.tvDepart1, R.id.tvDepart, R.id.tvDepart1, R.id.listView, R.id.auditUserRv);
        waitFor(() -> form.getIntValue("finishStatus") == 3);
        assertEquals("U2", item(wrfSn, 11200207).getString("userId"));
    }

    private static void confirmLatestDialog() {
        // Clicks the positive button of the most recently created dialog; it must follow the
        // action that opened the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
    }

    /**
     * Counts entries of a sub-form: each entry is one clusterNo among the rows whose parItemId is
     * the sub-form's parent.
     */
    private static int clusters(int wrfSn, int parItemId) {
        // TreeSet keeps each clusterNo once, so child rows with clusterNo 1, 1, 2 give 2 entries.
        Set<Integer> found = new TreeSet<>();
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
        // Row 8 holds the nested list of worker entries, which starts with one entry.
        ListView workers = row(list, 8).findViewById(R.id.lv_form);
        assertEquals(1, workers.getAdapter().getCount());

        // addnum asks for confirmation first; only the dialog's positive button adds the entry.
        row(workers, 0).findViewById(R.id.addnum).performClick();
        confirmLatestDialog();
        waitFor(() -> workers.getAdapter().getCount() == 2);
        // The new entry is stored as a second cluster under parent 11200303.
        assertEquals(2, clusters(wrfSn, 11200303));

        row(workers, 1).findViewById(R.id.tv_detail).performClick();
        // Robolectric records the started Intent without starting it, so the test builds the
        // detail screen from it by hand.
        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SubLetter0fCommitmentActivity.class.getName(), detail.getComponent().getClassName());
        SubLetter0fCommitmentActivity person = Robolectric.buildActivity(SubLetter0fCommitmentActivity.class, detail).setup().get();
        ListView fields = person.findViewById(R.id.lv_subdetail);
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() == 13);
        ((EditText) row(fields, 1).findViewById(R.id.ed_work)).setText("王强");
        ((EditText) row(fields, 12).findViewById(R.id.ed_work)).setText("110101199001011234");
        person.findViewById(R.id.tv_savejob).performClick();
        waitFor(person::isFinishing);
        // The detail screen reports 1 on save, which the parent treats as a reload signal.
        assertEquals(1, shadowOf(person).getResultCode());

        // Hands the result back to the letter screen, so it refetches the entries and shows the
        // saved name.
        shadowOf(screen).receiveResult(detail, 1, new Intent());
        waitFor(() -> text(drawn(workers, 1).findViewById(R.id.tv_name1)).equals("姓名:王强"));
        assertEquals("身份证:110101199001011234", text(drawn(workers, 1).findViewById(R.id.tv_name2)));

        // Deleting entry 0 leaves the entry just filled in, which then moves to position 0.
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
        // tv_newjob submits; with no signature the screen refuses and names the missing field in a
        // toast.
        screen.findViewById(R.id.tv_newjob).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("<p>承诺人签名</p>,是必填项请签名", ShadowToast.getTextOfLatestToast());
        // The form stays in status 1, not sent.
        assertEquals(1, form.getIntValue("finishStatus"));
    }

    @Test
    public void safetyMeasuresAreAddedAndFilledInTheirOwnScreen() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("114002");
        JSONObject form = form(workSn, 114002);
        int wrfSn = form.getIntValue("sn");
        // Seeds the work level before open; row 3 must show it once bound.
        item(wrfSn, 11400208).put("itemValue", "一级动火");
        ListOfRiskControlwrong1Activity screen = open(ListOfRiskControlwrong1Activity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
        settle();
        assertEquals("一级动火", text(drawn(list, 3).findViewById(R.id.tv_danxuanwork)));   // the level chosen before
        // Row 4 holds the nested list of safety measures, one to start.
        ListView measures = row(list, 4).findViewById(R.id.lv_form);
        assertEquals(1, measures.getAdapter().getCount());

        // This list's add button is addnum1; the same confirmation dialog follows.
        row(measures, 0).findViewById(R.id.addnum1).performClick();
        confirmLatestDialog();
        waitFor(() -> clusters(wrfSn, 11400203) == 2 && measures.getAdapter().getCount() == 2);

        // tv_confirm_2 on the new measure opens SubLetter0fCommitment1Activity for result.
        row(measures, 1).findViewById(R.id.tv_confirm_2).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SubLetter0fCommitment1Activity.class.getName(), detail.getComponent().getClassName());
        SubLetter0fCommitment1Activity measure = Robolectric.buildActivity(SubLetter0fCommitment1Activity.class, detail).setup().get();
        ListView fields = measure.findViewById(R.id.lv_subdetail);
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() == 4);
        settle();
        ((EditText) row(fields, 1).findViewById(R.id.ed_work)).setText("切断物料并加盲板");
        measure.findViewById(R.id.tv_savejob).performClick();
        waitFor(measure::isFinishing);

        shadowOf(screen).receiveResult(detail, 1, new Intent());
        // The measure's summary ends with the typed text, after whatever label precedes it.
        waitFor(() -> text(drawn(measures, 1).findViewById(R.id.tv_delet_2)).endsWith("切断物料并加盲板"));
        assertEquals("", item(wrfSn, 11400211).getString("itemValue"));   // the first measure is untouched
        // The level chosen before the measures were edited stays stored.
        assertEquals("一级动火", item(wrfSn, 11400208).getString("itemValue"));
    }

    /**
     * A work form of the kind the special-work screens show: an input, one sub-form row per given item id (a label
     * and a value per entry, one entry), text rows and a signature. Answers its sn.
     */
    private static int specialForm(int... subFormItemIds) {
        // Uses workSn 1 directly, so the form is not linked to any work made by newWork.
        JSONObject wrf = new JSONObject();
        wrf.put("workSn", 1);
        wrf.put("formName", "动火安全作业票");
        wrf.put("finishStatus", 1);
        // insert answers the stored row with its assigned sn, which the items below reference.
        int wrfSn = server.store().insert("workRegForm", wrf).getIntValue("sn");
        List<JSONObject> items = new ArrayList<>();
        // Row 1 is a label and row 2 an empty input with mfMark 1; tests type into this input at
        // position 1.
        items.add(formItem(wrfSn, 90000001, 1, "<p>动火地点</p>"));
        items.add(formItem(wrfSn, 90000002, 2, ""));
        items.get(1).put("mfMark", 1);
        for (int id : subFormItemIds) {
            // Each sub-form is a parent row with subMark 1 and two children in cluster 1: a label
            // then an empty value, with ids id*10 and id*10+1.
            JSONObject parent = formItem(wrfSn, id, 1, "<p>危害辨识</p>");
            parent.put("subMark", 1);
            items.add(parent);
            for (int k = 0; k < 2; k++) {
                JSONObject sub = formItem(wrfSn, id * 10 + k, k + 1, k == 0 ? "<p>危害因素</p>" : "");
                sub.put("parItemId", id);
                sub.put("clusterNo", 1);
                items.add(sub);
            }
        }
        // Pads with labels until 10 top-level rows exist, not counting the children. For one
        // sub-form: 5 items, 5-2=3, so 7 labels give 12 items and 10 rows.
        for (int k = 0; items.size() - 2 * subFormItemIds.length < 10; k++) items.add(formItem(wrfSn, 90000010 + k, 1, "<p>安全措施" + (k + 1) + "</p>"));
        // The signature label and its type 6 pad make 12 top-level rows in every case, the count
        // the tests wait for.
        items.add(formItem(wrfSn, 90000030, 1, "<p>动火人签名</p>"));
        items.add(formItem(wrfSn, 90000031, 6, ""));
        for (int k = 0; k < items.size(); k++) {
            // seqNo follows insertion order, 1 to n, set before each row is stored.
            items.get(k).put("seqNo", k + 1);
            server.store().insert("workFormItem", items.get(k));
        }
        return wrfSn;
    }

    private static JSONObject formItem(int wrfSn, int itemId, int itemType, String value) {
        JSONObject item = new JSONObject();
        item.put("wrfSn", wrfSn);
        item.put("itemId", itemId);
        item.put("itemType", itemType);
        item.put("itemValue", value);
        // Every item gets the same fuType and a rowHeight of 1.
        item.put("fuType", "1,12,21,22,32");
        item.put("rowHeight", 1);
        return item;
    }

    /** The Intent these screens read: the form, the user's type and the form's name. */
    private static <T extends Activity> T openSpecial(Class<T> screen, int wrfSn) {
        // Opens as user type 1 on a form in status 1, that is, an applicant with the form not yet
        // sent.
        return openSpecial(screen, wrfSn, 1, 1);
    }

    private static <T extends Activity> T openSpecial(Class<T> screen, int wrfSn, int userType, int finishStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("wrfSn", wrfSn);
        intent.putExtra("userType", userType);
        intent.putExtra("finishStatus", finishStatus);
        intent.putExtra("formName", "动火安全作业票");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static EditText editText(View view) {
        // Searches depth first and answers the first EditText found, or null when the view holds
        // none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void specialWorkFormsAreFilledAndSubmitted() throws Exception {
        login("13800000001", "123456");
        // Pairs each special-work screen with the sub-form ids its form should contain; an empty
        // array gives a form with no sub-form.
        Object[][] screens = {
                {FiresyndromeActivity.class, new int[]{JobInterConfig.JOB_ITEMID8}},
                {ApprovalformhigherworkActivity.class, new int[]{}},
                {ApprovalformoftemporaryoperationActivity.class, new int[]{JobInterConfig.JOB_ITEMID6, JobInterConfig.JOB_ITEMID7}},
                {ListOfRiskControlActivity.class, new int[]{JobInterConfig.JOB_ITEMID1, JobInterConfig.JOB_ITEMID2}},
                {SubFiresyndromeActivity.class, new int[]{JobInterConfig.JOB_ITEMID9, JobInterConfig.JOB_ITEMID10}},
                {SubFiresyndromemediumActivity.class, new int[]{JobInterConfig.JOB_ITEMID11, JobInterConfig.JOB_ITEMID12}},
                {SubFiresyndromehypoxiaActivity.class, new int[]{JobInterConfig.JOB_ITEMID13, JobInterConfig.JOB_ITEMID14}},
        };
        for (Object[] each : screens) {
            // Each screen gets a fresh form, so one screen's saves can't affect the next.
            int wrfSn = specialForm((int[]) each[1]);
            @SuppressWarnings("unchecked")
            Activity screen = openSpecial((Class<Activity>) each[0], wrfSn);
            ListView list = screen.findViewById(R.id.lv_detail);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
            settle();
            // Position 1 is the mfMark input that specialForm puts second.
            editText(row(list, 1)).setText("2号罐区");
            screen.findViewById(R.id.tv_newjob).performClick();
            JSONObject form = server.store().find("workRegForm", "sn", wrfSn);
            // Submit must both set status 3 and close the screen.
            waitFor(() -> form.getIntValue("finishStatus") == 3 && screen.isFinishing());
            // The message names the screen class, so a failure shows which screen broke.
            assertEquals(each[0].toString(), "2号罐区", item(wrfSn, 90000002).getString("itemValue"));
        }
    }

    @Test
    public void applicantSeesTheSentRiskIdentificationAsSentWhenTheWorksProgressAnswersAfterTheForm() throws Exception {
        // The applicant's eight rows and the 已提交待审核 line; the checker's 审核意见 stays hidden.
        assertEquals(9, rowsTheApplicantSeesOfASentForm(ListOfRiskControlwrongActivity.class, 112002, 11200207));
    }

    @Test
    public void applicantSeesTheSentRiskControlListAsSentWhenTheWorksProgressAnswersAfterTheForm() throws Exception {
        // The applicant's four rows and the 已提交待审核 line; the checker's 审核意见 stays hidden.
        assertEquals(5, rowsTheApplicantSeesOfASentForm(ListOfRiskControlwrong1Activity.class, 114001, 11400105));
    }

    /** The rows its applicant is shown of a form sent to 李取样 at its confirm row, when the work's progress answers late. */
    private static int rowsTheApplicantSeesOfASentForm(Class<? extends Activity> screen, int frfId, int confirmItemId) throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("" + frfId);
        JSONObject form = form(workSn, frfId);
        int wrfSn = form.getIntValue("sn");
        // Sets U2 as checker on the confirm item and marks the form sent (status 3), as the
        // applicant's submit would.
        post("sys/workSchedule/addFormCheckUser", "workSn", "" + workSn, "wrfSn", "" + wrfSn,
                "wfiSn", item(wrfSn, confirmItemId).getString("sn"), "userId", "U2", "userName", "李取样");
        post("sys/workRegForm/modStatus", "sn", "" + wrfSn, "formStatus", "3");
        // The work's progress answers a second late, on a slow network.
        server.store().find("workSchedule", "workSn", workSn).put("late", (JSONSerializable) (out, name, type, features) -> {
            java.util.concurrent.locks.LockSupport.parkNanos(1_000_000_000L);
            out.write(0);
        });

        ListView list = open(screen, workSn, form).findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null);
        // Counts the rows as soon as the adapter exists, before the late schedule reply, so the
        // screen must already show the form as sent.
        return list.getAdapter().getCount();
    }

    @Test
    public void measureScreenKeepsTheCameraShotWhenRecreatedWhileTheCameraIsOpen() throws Exception {
        login("13800000001", "123456");
        int wrfSn = form(newWork("112003"), 112003).getIntValue("sn");
        // Switching the item to type 5 makes its row take a photo instead of text.
        item(wrfSn, 11200324).put("itemType", 5);   // the last row takes a photo
        // Grants the camera permission in advance, so no permission prompt interrupts the click
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubLetter0fCommitment1Activity.class);
        intent.putExtra("wrfSn", wrfSn);
        // itemId 11200303 is the parent whose entry the measure screen edits.
        intent.putExtra("itemId", 11200303);
        intent.putExtra("finishStatus", 1);
        org.robolectric.android.controller.ActivityController<SubLetter0fCommitment1Activity> screen =
                Robolectric.buildActivity(SubLetter0fCommitment1Activity.class, intent).setup();
        ListView fields = screen.get().findViewById(R.id.lv_subdetail);
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() == 13);
        settle();
        // The photo button opens a popup; its camera entry starts the camera for result.
        row(fields, 12).findViewById(R.id.img_url).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The system recreates the screen while the user is in the camera app.
        SubLetter0fCommitment1Activity measure = screen.recreate().get();
        // shoot runs with the recreated screen and the captured camera Intent before the result is
        // delivered.
        shoot(measure, camera);
        shadowOf(measure).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> !TextUtils.isEmpty(item(wrfSn, 11200324).getString("itemValue")));
        // The stored value must point at a stored file, not just be non-empty.
        assertStored(item(wrfSn, 11200324).getString("itemValue"));
    }

    @Test
    public void riskIdentificationKeepsTheCameraShotWhenRecreatedWhileTheCameraIsOpen() throws Exception {
        // 防护措施 takes a photo
        keepsTheCameraShotWhenRecreated(ListOfRiskControlwrongActivity.class, 112002, 11200211, 5, 9, R.id.img_url, R.id.tv_carma);
    }

    @Test
    public void riskControlListKeepsTheCameraShotWhenRecreatedWhileTheCameraIsOpen() throws Exception {
        // 作业地点 takes a photo
        keepsTheCameraShotWhenRecreated(ListOfRiskControlwrong1Activity.class, 114001, 11400102, 1, 5, R.id.img_url_2, R.id.tv_onephoto);
    }

    /** The applicant's form frfId whose item photoItemId, shown at position, takes a photo: its photoId view, then the popup's camera. */
    private static <T extends Activity> void keepsTheCameraShotWhenRecreated(Class<T> type, int frfId, int photoItemId,
            int position, int count, int photoId, int cameraId) throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("" + frfId);
        JSONObject form = form(workSn, frfId);
        int wrfSn = form.getIntValue("sn");
        item(wrfSn, photoItemId).put("itemType", 5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The first open yields the exact Intent the app builds; a second controller is needed
        // because recreate works only through a controller.
        Intent intent = open(type, workSn, form).getIntent();
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        ListView list = screen.get().findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        settle();
        row(list, position).findViewById(photoId).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(cameraId).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The system recreates the screen while the user is in the camera app.
        T recreated = screen.recreate().get();
        ListView rows = recreated.findViewById(R.id.lv_detail);
        // Waits for the recreated screen to reload its rows before handing it the camera result.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == count);
        shoot(recreated, camera);
        shadowOf(recreated).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> !TextUtils.isEmpty(item(wrfSn, photoItemId).getString("itemValue")));
        assertStored(item(wrfSn, photoItemId).getString("itemValue"));
    }

    @Test
    public void hotWorkHazardEntriesAreAddedAndDeleted() throws Exception {
        login("13800000001", "123456");
        int wrfSn = specialForm(JobInterConfig.JOB_ITEMID8);
        FiresyndromeActivity screen = openSpecial(FiresyndromeActivity.class, wrfSn);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        settle();
        // Row 2 is the hot-work hazard sub-form's nested list, one entry to start.
        ListView hazards = row(list, 2).findViewById(R.id.lv_form);
        assertEquals(1, hazards.getAdapter().getCount());

        row(hazards, 0).findViewById(R.id.addnum).performClick();
        confirmLatestDialog();
        waitFor(() -> clusters(wrfSn, JobInterConfig.JOB_ITEMID8) == 2);
        // Redraws row 2 from the adapter, since adding an entry rebuilds the outer row's nested
        // list.
        waitFor(() -> ((ListView) drawn(list, 2).findViewById(R.id.lv_form)).getAdapter().getCount() == 2);

        // Takes the rebuilt nested list, because the earlier reference may no longer be the one on
        // screen.
        ListView reloaded = row(list, 2).findViewById(R.id.lv_form);
        row(reloaded, 0).findViewById(R.id.delnum).performClick();
        confirmLatestDialog();
        waitFor(() -> clusters(wrfSn, JobInterConfig.JOB_ITEMID8) == 1);
        // Deleting the first entry leaves the children of cluster 2 unchanged: clusters are not
        // renumbered.
        for (JSONObject i : server.store().table("workFormItem")) {
            if (i.getIntValue("parItemId") == JobInterConfig.JOB_ITEMID8) assertEquals(2, i.getIntValue("clusterNo"));
        }
    }

    @Test
    public void progressReviewerRejectsASubmittedRiskControlList() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("114001");
        JSONObject form = form(workSn, 114001);
        // Status 6 on the form before open, so the screen opens for a progress reviewer rather
        // than for editing.
        form.put("finishStatus", 6);
        // The applicant's schedule row, which the new reviewer step links to through linkSn.
        String applied = server.store().find("workSchedule", "workSn", workSn).getString("sn");
        JSONObject step = JSON.parseObject(post("sys/workSchedule/addCheckUser", "workSn", "" + workSn, "linkSn", applied,
                "userId", "U2"));
        login("13800000002", "654321");
        // The new step's sn, from the reply's data field, and U2 as linkuserId open the screen as
        // that step's reviewer.
        ListOfRiskControlwrong1Activity screen = open(ListOfRiskControlwrong1Activity.class, workSn, form,
                step.getIntValue("data"), "U2");
        waitFor(() -> ((ListView) screen.findViewById(R.id.lv_detail)).getAdapter() != null);

        // tv_noshenhe opens the rejection popup, whose ed_add takes the reason.
        screen.findViewById(R.id.tv_noshenhe).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.ed_add)).setText("动火点未清理");
        popup.getContentView().findViewById(R.id.apsubmit).performClick();
        waitFor(screen::isFinishing);
        // Rejecting sets status 5 and records the reason and the reviewer in workRegFormCheck.
        assertEquals(5, form.getIntValue("finishStatus"));
        JSONObject check = server.store().table("workRegFormCheck").get(0);
        assertEquals("动火点未清理", check.getString("checkDesc"));
        assertEquals("U2", check.getString("userId"));
    }

    @Test
    public void riskControlListRefusesAnEmptyRequiredFieldAndTheApplicantsOwnReview() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("114001");
        JSONObject form = form(workSn, 114001);
        ListOfRiskControlwrong1Activity screen = open(ListOfRiskControlwrong1Activity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);

        // With 作业地点 empty, confirm shows the required-field toast and does not open the chooser.
        row(list, 4).findViewById(R.id.tv_confirm).performClick();
        assertEquals("<p>作业地点</p>,是必填项请填写", ShadowToast.getTextOfLatestToast());
        // The applicant who submits the form may not review it; the screen refuses with a toast.
        screen.findViewById(R.id.tv_shenhe).performClick();
        assertEquals("提交表单的人，暂不能审核表单", ShadowToast.getTextOfLatestToast());
        // Lets any late saves land, so the checks below see no submit and no checker stored.
        settle();
        assertEquals(1, form.getIntValue("finishStatus"));
        assertEquals(null, item(form.getIntValue("sn"), 11400105).getString("userId"));
    }

    @Test
    public void checkerCompletesTheRiskIdentification() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112002");
        JSONObject form = form(workSn, 112002);
        int wrfSn = form.getIntValue("sn");
        item(wrfSn, 11200202).put("itemValue", "更换储罐阀门");
        post("sys/workSchedule/addFormCheckUser", "workSn", "" + workSn, "wrfSn", "" + wrfSn,
                "wfiSn", item(wrfSn, 11200207).getString("sn"), "userId", "U2", "userName", "李取样");
        post("sys/workRegForm/modStatus", "sn", "" + wrfSn, "formStatus", "3");

        login("13800000002", "654321");
        ListOfRiskControlwrongActivity screen = open(ListOfRiskControlwrongActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        // The checker sees 10 rows of this form; the save button appears only once the screen
        // knows the user is the checker.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);   // all but the hidden confirm row
        waitFor(() -> screen.findViewById(R.id.tv_savejob).getVisibility() == View.VISIBLE);
        settle();
        // Row 9 is the checker's 审核意见, stored in item 11200209.
        editText(row(list, 9)).setText("风险已辨识全面");
        screen.findViewById(R.id.tv_savejob).performClick();

        waitFor(() -> form.getIntValue("finishStatus") == 4 && screen.isFinishing());
        assertEquals("风险已辨识全面", item(wrfSn, 11200209).getString("itemValue"));
        // Reviewing leaves the applicant's 作业内容 value as it was.
        assertEquals("更换储罐阀门", item(wrfSn, 11200202).getString("itemValue"));
    }

    private static void sign(View pad) {
        // One stroke from (20, 20) to (80, 60) over 20 ms, sent as down, move and up, so the pad
        // holds a non-empty drawing.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 60, 0));
    }

    @Test
    public void commitmentLetterIsSignedButNotSubmittedWithoutTheWorkersName() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112003");
        JSONObject form = form(workSn, 112003);
        int wrfSn = form.getIntValue("sn");
        Letter0fCommitmentActivity screen = open(Letter0fCommitmentActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        settle();
        View signRow = row(list, 10);
        sign(signRow.findViewById(R.id.signatureview));
        // tv_sign uploads the drawing and stores its address in item 11200305.
        signRow.findViewById(R.id.tv_sign).performClick();
        waitFor(() -> !TextUtils.isEmpty(item(wrfSn, 11200305).getString("itemValue")));
        String url = item(wrfSn, 11200305).getString("itemValue");
        assertStored(url);

        // The signature is present but the worker entry has no name, so submit shows the 有必填项未填写
        // dialog instead of sending.
        screen.findViewById(R.id.tv_newjob).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("有必填项未填写", text(ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message)));
        assertEquals(1, form.getIntValue("finishStatus"));
        // The refused submit leaves the stored signature address unchanged.
        assertEquals(url, item(wrfSn, 11200305).getString("itemValue"));
    }

    @Test
    public void partyAApprovesTheWorkAtHeightFormAndWithdrawsTheApproval() throws Exception {
        login("13800000002", "654321");
        // A form with no sub-form, set to status 3 to stand for one already sent by the applicant.
        int wrfSn = specialForm();
        JSONObject form = server.store().find("workRegForm", "sn", wrfSn);
        form.put("finishStatus", 3);
        // Opens as user type 21 on a status 3 form, which shows the approve button and hides save.
        ApprovalformhigherworkActivity screen = openSpecial(ApprovalformhigherworkActivity.class, wrfSn, 21, 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_surejob).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_savejob).getVisibility());

        screen.findViewById(R.id.tv_surejob).performClick();
        confirmLatestDialog();
        // Approving sets status 4 and reveals the withdraw control.
        waitFor(() -> screen.findViewById(R.id.re_cancelsurejob).getVisibility() == View.VISIBLE);
        assertEquals(4, form.getIntValue("finishStatus"));

        screen.findViewById(R.id.tv_cancelsurejob).performClick();
        confirmLatestDialog();
        waitFor(() -> screen.findViewById(R.id.tv_surejob).getVisibility() == View.VISIBLE);
        // Withdrawing returns the form to status 3 and brings back the approve button.
        assertEquals(3, form.getIntValue("finishStatus"));
    }

    /** A work form with one row of each given type, in order (type 1 rows are labels). Answers its sn. */
    private static int shortForm(int... types) {
        // Stores the form with workSn 1, status 1 and the same form name as specialForm.
        int wrfSn = server.store().insert("workRegForm",
                JSON.parseObject("{\"workSn\":1,\"formName\":\"动火安全作业票\",\"finishStatus\":1}")).getIntValue("sn");
        for (int k = 0; k < types.length; k++) {
            // Ids run from 90000101; type 1 rows get a numbered label and other types an empty
            // value.
            JSONObject item = formItem(wrfSn, 90000101 + k, types[k], types[k] == 1 ? "<p>第" + (k + 1) + "项</p>" : "");
            item.put("seqNo", k + 1);
            server.store().insert("workFormItem", item);
        }
        return wrfSn;
    }

    /**
     * Drags the list to its end and back as a user does; the rows that leave the screen are kept for reuse.
     * Answers the first row shown at the end.
     */
    static int scrollThrough(ListView list) {
        // Lets binding saves finish first, so scrolling measures reused rows, not rows still
        // loading.
        settle();
        int bottom = 0;
        // Scrolls 20 steps of 100 px down, then 20 steps of 100 px back up, idling 20 ms after
        // each so the list lays out and recycles rows.
        for (int dy : new int[]{100, -100}) {
            for (int i = 0; i < 20; i++) {
                list.scrollListBy(dy);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Keeps the furthest first visible position reached, which shows how far the list
                // moved.
                bottom = Math.max(bottom, list.getFirstVisiblePosition());
            }
        }
        // After the return pass the list must be back at its first row.
        assertEquals(0, list.getFirstVisiblePosition());
        return bottom;
    }

    @Test
    public void shortFormsWithARowOfALateTypeOpenAndScroll() throws Exception {
        login("13800000001", "123456");
        // Each screen with six rows, one of the latest type it shows; the cards as the work's form list opens them.
        Object[][] screens = {
                {FiresyndromeActivity.class, 9}, {ApprovalformhigherworkActivity.class, 9},
                {ApprovalformoftemporaryoperationActivity.class, 9}, {SubFiresyndromeActivity.class, 9},
                {SubFiresyndromemediumActivity.class, 9}, {SubFiresyndromehypoxiaActivity.class, 9},
                {NotificationCardActivity.class, 6, "card"}, {SafetyEnvironmentalActivity.class, 8, "card"},
        };
        for (Object[] each : screens) {
            // Six rows: labels at positions 0 and 2, the screen's late row type at 1, signatures
            // at 3 and 5, a text row at 4.
            int wrfSn = shortForm(1, (int) each[1], 1, 6, 2, 6);
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) each[0];
            // Two-element entries open as special-work screens; the cards open with
            // JobApplicationTest's extras, as the work's form list builds them.
            Activity screen = each.length == 2 ? openSpecial(type, wrfSn)
                    : JobApplicationTest.open(type, JobApplicationTest.formExtras(wrfSn, 1, 1, 0, ""));
            ListView list = screen.findViewById(R.id.lv_detail);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
            // A result above 0 means the list scrolled past its first row, so rows left the screen
            // and were reused.
            assertTrue(each[0].toString(), scrollThrough(list) > 0);
        }
    }

    @Test
    public void shortCommitmentLetterAndHazardEntryOpenAndScroll() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112003");
        JSONObject form = form(workSn, 112003);
        int wrfSn = form.getIntValue("sn");
        // The letter keeps five rows, its signature (type 6) last.
        List<Integer> dropped = Arrays.asList(11200306, 11200307, 11200308, 11200309, 11200310, 11200311);
        // Removes six of the letter's items in place, so the screen loads 5 rows.
        server.store().table("workFormItem").removeIf(i -> i.getIntValue("wrfSn") == wrfSn && dropped.contains(i.getIntValue("itemId")));
        Letter0fCommitmentActivity screen = open(Letter0fCommitmentActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        assertTrue(scrollThrough(list) > 0);

        // A hazard entry of six items, two of them signatures (type 6), opens in its own screen.
        int hazards = specialForm(JobInterConfig.JOB_ITEMID8);
        for (int k = 0; k < 4; k++) {
            // Even k adds a label, odd k a signature (type 6); ids run id*10+2 to id*10+5 and
            // clusterNo 1 joins the existing entry.
            JSONObject sub = formItem(hazards, JobInterConfig.JOB_ITEMID8 * 10 + 2 + k, k % 2 == 0 ? 1 : 6, k % 2 == 0 ? "<p>确认人签名</p>" : "");
            sub.put("parItemId", JobInterConfig.JOB_ITEMID8);
            sub.put("clusterNo", 1);
            // seqNo 100 and up places these rows after the entry's two existing children, giving
            // six items.
            sub.put("seqNo", 100 + k);
            server.store().insert("workFormItem", sub);
        }
        FiresyndromeActivity hotWork = openSpecial(FiresyndromeActivity.class, hazards);
        ListView rows = hotWork.findViewById(R.id.lv_detail);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 12);
        settle();
        // tv_itemcommitname1 on the first entry starts SubLetter0fCommitmentActivity for result.
        row(row(rows, 2).findViewById(R.id.lv_form), 0).findViewById(R.id.tv_itemcommitname1).performClick();
        Intent detail = shadowOf(hotWork).getNextStartedActivityForResult().intent;
        SubLetter0fCommitmentActivity entry = Robolectric.buildActivity(SubLetter0fCommitmentActivity.class, detail).setup().get();
        ListView fields = entry.findViewById(R.id.lv_subdetail);
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() == 6);
        assertTrue(scrollThrough(fields) > 0);
    }

    @Test
    public void commitmentLetterTextRowsAreSavedOnlyWhenTypedAndShownWholeWhenReused() throws Exception {
        login("13800000001", "123456");
        int workSn = newWork("112003");
        JSONObject form = form(workSn, 112003);
        int wrfSn = form.getIntValue("sn");
        // Makes these six rows text inputs.
        for (int id = 11200306; id <= 11200311; id++) item(wrfSn, id).put("itemType", 2);   // six text rows
        String area = "二号罐区东侧管廊，五月六日八时至十八时动火";   // longer than the 18 of the ID number
        // The five odd positions of the entry screen hold this long text.
        for (int id : new int[]{11200313, 11200315, 11200317, 11200319, 11200321}) item(wrfSn, id).put("itemValue", area);
        item(wrfSn, 11200324).put("itemValue", "110101199001011234");
        Letter0fCommitmentActivity screen = open(Letter0fCommitmentActivity.class, workSn, form);
        ListView list = screen.findViewById(R.id.lv_detail);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        assertTrue(scrollThrough(list) > 0);
        settle();
        // A null updateDate means the screen sent no save for that item while binding and
        // scrolling.
        for (int id = 11200306; id <= 11200311; id++) assertEquals(null, item(wrfSn, id).get("updateDate"));   // nothing saved
        editText(row(list, 1)).setText("王强");
        // Typing into a row does send the save.
        waitFor(() -> "王强".equals(item(wrfSn, 11200306).getString("itemValue")));

        row(row(list, 8).findViewById(R.id.lv_form), 0).findViewById(R.id.tv_detail).performClick();
        SubLetter0fCommitmentActivity person = Robolectric.buildActivity(SubLetter0fCommitmentActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        ListView fields = person.findViewById(R.id.lv_subdetail);
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() == 13);
        assertTrue(scrollThrough(fields) > 0);   // the ID number's field is reused for another row
        // Positions 1, 3, 5, 7 and 9 each still show the whole seeded text after their views were
        // reused.
        for (int k = 1; k < 10; k += 2) assertEquals(area, text(editText(row(fields, k))));
        settle();
        // Showing the reused rows again triggers no saves for these items either.
        for (int id : new int[]{11200313, 11200321, 11200324}) assertEquals(null, item(wrfSn, id).get("updateDate"));
    }

    @Test
    public void measureScreenTextRowsAreSavedOnlyWhenTypedAndShownWholeWhenReused() throws Exception {
        login("13800000001", "123456");
        int wrfSn = form(newWork("112003"), 112003).getIntValue("sn");
        String area = "二号罐区东侧管廊，五月六日八时至十八时动火";   // longer than the 18 of the ID number
        for (int id : new int[]{11200313, 11200315, 11200317, 11200319, 11200321}) item(wrfSn, id).put("itemValue", area);
        item(wrfSn, 11200324).put("itemValue", "110101199001011234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubLetter0fCommitment1Activity.class);
        intent.putExtra("wrfSn", wrfSn);
        intent.putExtra("itemId", 11200303);
        intent.putExtra("finishStatus", 1);
        // Opens the measure screen directly on entry parent 11200303, without the letter screen.
        SubLetter0fCommitment1Activity person = Robolectric.buildActivity(SubLetter0fCommitment1Activity.class, intent).setup().get();
        ListView fields = person.findViewById(R.id.lv_subdetail);
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() == 13);
        assertTrue(scrollThrough(fields) > 0);   // the ID number's field is reused for another row
        for (int k = 1; k < 10; k += 2) assertEquals(area, text(editText(row(fields, k))));
        settle();
        for (int id : new int[]{11200313, 11200321, 11200324}) assertEquals(null, item(wrfSn, id).get("updateDate"));   // nothing saved
        editText(row(fields, 1)).setText("王强");
        // A typed change at position 1 is saved to item 11200313.
        waitFor(() -> "王强".equals(item(wrfSn, 11200313).getString("itemValue")));
    }

    /** The commitment letter, the risk control list and the medium's hot-work form whose rows can't be had: the error shows and the loading dialog goes. */
    @Test
    public void formsWhoseRowsCannotBeFetchedAreNotLeftBlocked() throws Exception {
        login("13800000001", "123456");
        int wrfSn = specialForm();
        // A null row makes the server answer 500 for this form's items.
        server.store().table("workFormItem").add(null);   // a row the server can't read: it answers 500
        for (Class<? extends Activity> type : Arrays.asList(Letter0fCommitmentActivity.class, ListOfRiskControlActivity.class,
                SubFiresyndromemediumActivity.class)) {
            // Clears earlier toasts so each screen's own error is the one checked.
            ShadowToast.reset();
            openSpecial(type, wrfSn);
            waitFor(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
            // Every dialog shown so far must be closed, including the loading dialog the failed
            // screen opened.
            for (Dialog shown : ShadowDialog.getShownDialogs()) assertTrue(type.getSimpleName(), !shown.isShowing());
        }
    }
}
