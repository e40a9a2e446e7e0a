/*
 * Robolectric tests that drive the interested-parties progress screens, the department and
 * superior-leader pickers and the review screen against the stub backend in `server`, then check
 * the rows that backend stores. Helpers seed the workSchedule table with U1's submitted step under
 * work 1 and, where needed, U2's pending check node under it, and add members to 水处理车间 (dept 3).
 * Tests then log in as U1 or U2 and open screens with the extras that reviewExtras builds,
 * following schedMark and finishStatus as they change. The values asserted are: 2 for the
 * submitted step, 3 for a pending check, 4 once passed and 5 once rejected. Work 1's finishStatus
 * moves from 2 to 3 on a pass and to 1 on a rejection. hold() lets a test delay one backend path
 * so it can fix the order in which answers arrive.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.jobapplication.ActivityListActivity;
import com.garsalix.arsenal.system.view.LinePathView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;

import stub.server.Server;

import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.dialogMessage;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.login;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.open;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.popup;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.row;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.rows;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.sign;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.tap;
import static com.garsalix.arsenal.system.jobapplication.JobApplicationTest.text;
import static com.garsalix.arsenal.system.subactivity.AccountTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProgressTest extends BackendTest {

    /** The work was submitted for review by its applicant: a progress node of U1 with schedMark 2. */
    private static int submitted() {
        // Clearing the table leaves the step inserted below as the work's only node, so tests
        // using this helper find it as the first row of the progress list; the seeded 创建 step is
        // gone too.
        server.store().table("workSchedule").clear();
        // finishStatus 2 is the value reviewExtras passes on, so the screens opened later agree
        // with the stored work.
        row("work", 1).put("finishStatus", 2);
        // The generated sn is returned because callers use it as the linkSn of the check nodes
        // placed under this step.
        return server.store().insert("workSchedule", JSON.parseObject("{\"workSn\":1,\"linkSn\":0,\"userId\":\"U1\","
                + "\"userName\":\"张安全\",\"deptName\":\"安全环保部\",\"orgName\":\"示范化工有限公司\",\"schedMark\":2,"
                + "\"creationDate\":" + System.currentTimeMillis() + "}")).getIntValue("sn");
    }

    /** Three more members of 水处理车间 (type 21, as 李取样), so that the lists of its people hold four rows. */
    private static void moreInWaterTreatment() {
        // Dept sn 3 is the same deptSn that reviewExtras and the department query use, so these
        // users appear in that department's lists next to 李取样.
        for (String[] user : new String[][]{{"U3", "王取样"}, {"U4", "赵取样"}, {"U7", "刘取样"}}) person(user[0], user[1], 3, "水处理车间");
    }

    /** The work's progress, opened as 作业进度's rows open it. */
    private static SubProgressInterestedPartiesActivity openProgress() {
        // progressSn 0 and an empty linkuserId mean the progress screen is not given any node or
        // user of its own; it finds the logged-in user's node itself.
        Bundle p = reviewExtras(0, "");
        p.putString("workName", "储罐区检修作业");
        p.putInt("entrancetag", 1);
        p.putInt("orgType", 1);
        return open(SubProgressInterestedPartiesActivity.class, p);
    }

    /**
     * Scans the table in order and returns the first node of userId with that linkSn, or null when
     * there is none. Main steps have linkSn 0, and check nodes carry the sn of the step they sit
     * under.
     */
    private static JSONObject nodeOf(String userId, int linkSn) {
        for (JSONObject node : server.store().table("workSchedule")) {
            if (userId.equals(node.getString("userId")) && node.getIntValue("linkSn") == linkSn) return node;
        }
        return null;
    }

    /** The extras SubProgressInterestedPartiesActivity gives ActivityListActivity for the node of userId. */
    private static Bundle reviewExtras(int progressSn, String userId) {
        // Everything except progressSn and linkuserId is fixed: work 1 of ORG1, department 3
        // 水处理车间, flow 11, applied for by U1.
        Bundle b = new Bundle();
        b.putInt("workSn", 1);
        b.putString("orgId", "ORG1");
        b.putString("deptName", "水处理车间");
        b.putInt("userType", 21);
        b.putInt("flowId", 11);
        b.putInt("finishStatus", 2);
        b.putInt("progressSn", progressSn);
        b.putInt("deptSn", 3);
        b.putString("linkuserId", userId);
        b.putString("applyUserId", "U1");
        b.putString("applyOrgId", "ORG1");
        b.putString("applyUserName", "张安全");
        return b;
    }

    @Test
    public void progressListsTheMonthsWorksAndOpensTheirProgress() throws Exception {
        login("13800000001", "123456");
        // Moving the seeded step to now puts work 1 in the current month, which the list shows
        // when it first opens.
        row("workSchedule", 1).put("creationDate", System.currentTimeMillis());
        Bundle b = new Bundle();
        b.putString("orgId", "ORG1");
        b.putString("orgName", "示范化工有限公司");
        b.putString("flowId", "11");
        b.putInt("orgType", 1);
        b.putInt("userType", 1);
        ProgressInterestedPartiesActivity activity = open(ProgressInterestedPartiesActivity.class, b);
        RecyclerView list = activity.findViewById(R.id.lv_job);
        // The list fills from an asynchronous request, so the test polls instead of asserting at
        // once.
        waitFor(() -> rows(list).size() == 1);
        View work = rows(list).get(0);
        assertEquals("储罐区检修作业", text(work, R.id.tv_work_name));
        assertEquals("未完成", text(work, R.id.tv_status));
        assertEquals("安全环保部", text(work, R.id.tv_dept_names));
        assertEquals("示范检修服务公司", text(work, R.id.tv_borg_name));

        tap(work);
        // This intent is also reused below to open SubListOfRiskProgressActivity, so both progress
        // screens are checked with the same extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        SubProgressInterestedPartiesActivity progress = Robolectric.buildActivity(SubProgressInterestedPartiesActivity.class, started)
                .setup().get();
        ListView nodes = progress.findViewById(R.id.lv_jobprogress);
        waitFor(() -> nodes.getAdapter() != null);
        assertEquals("储罐区检修作业", text(progress.getWindow().getDecorView(), R.id.ac_subprogress_tv_WorkName));
        assertEquals("创建", text(rows(nodes).get(0), R.id.ls_subnewtask5type_carbontxt));
        assertEquals("安全环保部   张安全", text(rows(nodes).get(0), R.id.ls_subnewtask5type_txt));
        // 查看详情 opens the node's forms, where the applicant U1 may enter them.
        tap(progress.findViewById(R.id.tv_sureprogress));
        ActivityListActivity forms = Robolectric.buildActivity(ActivityListActivity.class,
                shadowOf(progress).getNextStartedActivity()).setup().get();
        // tv_imput is visible because the logged-in U1 is the applicant, who is allowed to enter
        // the node's forms.
        assertEquals(View.VISIBLE, forms.findViewById(R.id.tv_imput).getVisibility());

        SubListOfRiskProgressActivity risk = open(SubListOfRiskProgressActivity.class, started.getExtras());
        ListView riskNodes = risk.findViewById(R.id.lv_jobprogress);
        // The risk progress screen shows the single seeded node as one row.
        waitFor(() -> riskNodes.getAdapter() != null && riskNodes.getAdapter().getCount() == 1);
    }

    @Test
    public void anotherMonthPickedAfterALaterPageListsThatMonthsWorks() throws Exception {
        login("13800000001", "123456");
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Putting the seeded step in last year leaves only the sixteen works inserted below in the
        // current month.
        row("workSchedule", 1).put("creationDate", lastYear.getTimeInMillis());
        // Sixteen works this month: a page of 15 and one more.
        for (int i = 0; i < 16; i++) {
            int work = server.store().insert("work", JSON.parseObject("{\"workName\":\"巡检作业" + i + "\",\"flowId\":11,"
                    + "\"userId\":\"U1\",\"orgId\":\"ORG1\",\"finishStatus\":1}")).getIntValue("sn");
            server.store().insert("workSchedule", JSON.parseObject("{\"workSn\":" + work + ",\"linkSn\":0,\"userId\":\"U1\","
                    + "\"schedMark\":1,\"creationDate\":" + System.currentTimeMillis() + "}"));
        }
        Bundle b = new Bundle();
        b.putString("orgId", "ORG1");
        b.putString("flowId", "11");
        b.putInt("userType", 1);
        ProgressInterestedPartiesActivity activity = open(ProgressInterestedPartiesActivity.class, b);
        RecyclerView list = activity.findViewById(R.id.lv_job);
        // The list's rows, its footer line aside.
        IntSupplier works = () -> list.getAdapter().getItemCount() - 1;
        waitFor(() -> works.getAsInt() == 15);
        // A large scroll reaches the footer, which makes the list load its next page and bring the
        // 16th work.
        list.scrollBy(0, 100000);
        waitFor(() -> works.getAsInt() == 16);
        // The screen's month field (each row holds a tv_date of its own).
        tap(ReflectionHelpers.<View>getField(activity, "tv_date"));
        // Calendar.MONTH counts from 0, so one is added to give the month number that the picker
        // expects.
        pick(lastYear.get(Calendar.YEAR), lastYear.get(Calendar.MONTH) + 1);
        // A count of exactly one shows that picking a month replaced the sixteen paged rows
        // instead of adding to them.
        waitFor(() -> works.getAsInt() == 1);
        assertEquals("储罐区检修作业", text(rows(list).get(0), R.id.tv_work_name));
    }

    @Test
    public void submittedWorkIsPassedByTheDepartmentMemberChosen() throws Exception {
        login("13800000001", "123456");
        int step = submitted();
        moreInWaterTreatment();
        Bundle b = new Bundle();
        b.putInt("workSn", 1);
        // linkSn is set to the submitted step, so the member chosen here becomes a check node
        // under that step.
        b.putInt("linkSn", step);
        b.putInt("deptSn", 3);
        b.putString("deptName", "水处理车间");
        QueryDepartmentActivity query = open(QueryDepartmentActivity.class, b);
        ListView members = query.findViewById(R.id.le_user);
        waitFor(() -> members.getAdapter() != null);
        // The count of four is 李取样 plus the three members that moreInWaterTreatment adds.
        assertEquals(4, members.getAdapter().getCount());
        assertEquals("李取样", text(rows(members).get(0), R.id.text_select_do));
        // Going back before any member is picked only shows a toast, so the screen stays open for
        // the next taps.
        query.onBackPressed();
        assertEquals("您好，需选中你需要待审核人", ShadowToast.getTextOfLatestToast());
        tap(query.findViewById(R.id.tv_surevision));
        assertEquals("请选中姓名", ShadowToast.getTextOfLatestToast());
        tap(rows(members).get(0).findViewById(R.id.cb_level));
        tap(query.findViewById(R.id.tv_surevision));
        waitFor(query::isFinishing);
        // The node is the stored row itself; the asserts after the review read it again and see
        // the backend's later changes.
        JSONObject checker = nodeOf("U2", step);
        assertEquals(3, checker.getIntValue("schedMark"));

        // The checker sees the node under the submitted step and opens the work from it.
        login("13800000002", "654321");
        SubProgressInterestedPartiesActivity progress = openProgress();
        ListView nodes = progress.findViewById(R.id.lv_jobprogress);
        // The step's sub-nodes are shown once their grid has its adapter (the layout shows rl_containsub from the start).
        waitFor(() -> nodes.getAdapter() != null && ((android.widget.GridView) rows(nodes).get(0).findViewById(R.id.gv_subprogress)).getAdapter() != null);
        android.widget.GridView grid = rows(nodes).get(0).findViewById(R.id.gv_subprogress);
        // 查看详情 reads the last step's sub-nodes from their own request, which may land after the grid's.
        Field subNodes = SubProgressInterestedPartiesActivity.class.getDeclaredField("subworklist");
        subNodes.setAccessible(true);
        waitFor(() -> { try { return !((List<?>) subNodes.get(progress)).isEmpty(); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        assertEquals(View.VISIBLE, rows(nodes).get(0).findViewById(R.id.rl_containsub).getVisibility());
        // The expected text keeps the trailing space that the screen shows.
        assertEquals("待审核 ", text(rows(nodes).get(0), R.id.ls_subnewtask5type_title1));
        assertEquals("水处理车间   李取样", text(rows(grid).get(0), R.id.tv_subtext));
        tap(progress.findViewById(R.id.tv_sureprogress));
        Intent review = shadowOf(progress).getNextStartedActivity();
        assertEquals(ActivityListActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("U2", review.getStringExtra("linkuserId"));
        assertEquals(checker.getIntValue("sn"), review.getIntExtra("progressSn", 0));

        ActivityListActivity activity = Robolectric.buildActivity(ActivityListActivity.class, review).setup().get();
        tap(activity.findViewById(R.id.tv_shenhe));
        View pop = popup().getContentView();
        tap(pop.findViewById(R.id.tv_confirm));
        // Confirming without a signature only shows a dialog; the second attempt below signs
        // first.
        assertEquals("请先签名!", dialogMessage());
        tap(activity.findViewById(R.id.tv_shenhe));
        pop = popup().getContentView();
        sign((LinePathView) pop.findViewById(R.id.signatureView));
        tap(pop.findViewById(R.id.tv_confirm));
        waitFor(activity::isFinishing);

        // After the pass, work 1 has finishStatus 3 and U2's check node has schedMark 4. A new
        // main node for U2 (linkSn 0) is also stored with schedMark 4 and a stored signature.
        assertEquals(3, row("work", 1).getIntValue("finishStatus"));
        assertEquals(4, checker.getIntValue("schedMark"));
        JSONObject passed = nodeOf("U2", 0);
        assertEquals(4, passed.getIntValue("schedMark"));
        assertStored(passed.getString("signPicUrl"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void checkerReachesTheirStepWhicheverStepsCheckersAnswerLast() throws Exception {
        login("13800000002", "654321");
        JSONObject checker = checkUnderSubmittedStep();
        // The 创建 step's checkers (none) answer after the submitted step's.
        Runnable created = hold("sys/workSchedule/findByLinkSn/1");
        SubProgressInterestedPartiesActivity progress = openProgress();
        ListView nodes = progress.findViewById(R.id.lv_jobprogress);
        // getChildAt, not rows(): measuring the list binds its rows again, which asks for their checkers again.
        waitFor(() -> nodes.getChildCount() == 2
                && ((android.widget.GridView) nodes.getChildAt(1).findViewById(R.id.gv_subprogress)).getAdapter() != null);
        // Releasing the hold lets the 创建 step's answer arrive last. Row 0 must then hide its sub
        // area, and 查看详情 must still open U2's node.
        created.run();
        waitFor(() -> nodes.getChildAt(0).findViewById(R.id.rl_containsub).getVisibility() == View.GONE);
        reviewOwnStep(progress, checker, R.id.tv_shenhe);
        assertEquals(4, checker.getIntValue("schedMark"));
    }

    @Test
    public void checkerReachesTheirStepBelowTheScreen() throws Exception {
        login("13800000002", "654321");
        JSONObject checker = checkUnderSubmittedStep();
        SubProgressInterestedPartiesActivity progress = openProgress();
        ListView nodes = progress.findViewById(R.id.lv_jobprogress);
        // The 创建 step fills the default screen; the submitted step is below it, not drawn.
        waitFor(() -> nodes.getChildCount() > 0 && nodes.getChildAt(0).findViewById(R.id.rl_containsub).getVisibility() == View.GONE);
        // Waiting 300 ms more gives any late layout time to add the second row before the count is
        // checked.
        long settled = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settled);
        // A single child means the submitted step's row was never bound. The review below shows
        // that 查看详情 still finds U2's node.
        assertEquals(1, nodes.getChildCount());
        reviewOwnStep(progress, checker, R.id.tv_noshenhe);
        assertEquals(5, checker.getIntValue("schedMark"));
        // A rejection gives the check node schedMark 5 and returns work 1 to finishStatus 1.
        assertEquals(1, row("work", 1).getIntValue("finishStatus"));
    }

    @Test
    public void onlyTheCheckerMayReviewAndARejectionReturnsTheWork() throws Exception {
        login("13800000001", "123456");
        int step = submitted();
        int node = server.store().insert("workSchedule", JSON.parseObject("{\"workSn\":1,\"linkSn\":" + step
                + ",\"userId\":\"U2\",\"userName\":\"李取样\",\"schedMark\":3}")).getIntValue("sn");
        // U1 is still logged in here, so opening U2's node and rejecting it is refused with a
        // toast.
        ActivityListActivity other = open(ActivityListActivity.class, reviewExtras(node, "U2"));
        tap(other.findViewById(R.id.tv_noshenhe));
        assertEquals("该用户没有权限审核不通过", ShadowToast.getTextOfLatestToast());

        login("13800000002", "654321");
        ActivityListActivity activity = open(ActivityListActivity.class, reviewExtras(node, "U2"));
        tap(activity.findViewById(R.id.tv_noshenhe));
        View pop = popup().getContentView();
        sign((LinePathView) pop.findViewById(R.id.signatureView));
        tap(pop.findViewById(R.id.tv_confirm));
        waitFor(activity::isFinishing);
        // U2's rejection sets work 1 back to finishStatus 1 and the check node to schedMark 5.
        assertEquals(1, row("work", 1).getIntValue("finishStatus"));
        assertEquals(5, nodeOf("U2", step).getIntValue("schedMark"));
    }

    @Test
    public void checkerHandsTheWorkOnToASuperiorLeader() throws Exception {
        login("13800000002", "654321");
        int step = submitted();
        int node = server.store().insert("workSchedule", JSON.parseObject("{\"workSn\":1,\"linkSn\":" + step
                + ",\"userId\":\"U2\",\"userName\":\"李取样\",\"schedMark\":3}")).getIntValue("sn");
        ActivityListActivity activity = open(ActivityListActivity.class, reviewExtras(node, "U2"));
        tap(activity.findViewById(R.id.tv_shenhe));
        View pop = popup().getContentView();
        sign((LinePathView) pop.findViewById(R.id.signatureView));
        // "选择审核人": passed, and a superior is to check it next.
        tap(pop.findViewById(R.id.tv_cancel));
        // The picker starts only after the backend answers, so the test polls without consuming
        // the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        int passed = nodeOf("U2", 0).getIntValue("sn");
        // The picker is given the new passed node's sn as its linkSn, so the chosen leader's node
        // is placed under that node.
        assertEquals(passed, next.getIntExtra("linkSn", 0));
        moreInWaterTreatment();

        SuperiorLeaderActivityListActivity leaders = Robolectric.buildActivity(SuperiorLeaderActivityListActivity.class, next)
                .setup().get();
        ListView users = leaders.findViewById(R.id.le_user);
        waitFor(() -> users.getAdapter() != null);
        // With the default type, 管理员, the picker lists no users.
        assertEquals("管理员", text(leaders.getWindow().getDecorView(), R.id.sp_name1));
        assertEquals(0, users.getAdapter().getCount());
        tap(leaders.findViewById(R.id.tv_surevision));
        assertEquals("请选中上级领导", ShadowToast.getTextOfLatestToast());

        tap(leaders.findViewById(R.id.sp_name1));
        ListView types = popup().getContentView().findViewById(R.id.lv_droplist);
        // Picking entry 1 of the type drop-down and then entry 2 of the department drop-down
        // selects 水处理车间, whose four members are then listed.
        types.performItemClick(rows(types).get(1), 1, 0);
        tap(leaders.findViewById(R.id.sp_name2));
        ListView depts = popup().getContentView().findViewById(R.id.lv_droplist);
        List<View> deptRows = rows(depts);
        depts.performItemClick(deptRows.get(2), 2, 0);
        waitFor(() -> users.getAdapter().getCount() == 4);
        assertEquals("水处理车间", text(leaders.getWindow().getDecorView(), R.id.sp_name2));
        View leader = rows(users).get(0);
        assertEquals("李取样", text(leader, R.id.tv_um_name));
        tap(leader.findViewById(R.id.cb_user));
        assertTrue(((CheckBox) leader.findViewById(R.id.cb_user)).isChecked());
        tap(leaders.findViewById(R.id.tv_surevision));
        waitFor(leaders::isFinishing);
        // The leader's check node under the passed node is pending (schedMark 3), and work 1 is
        // back at finishStatus 2.
        assertEquals(3, nodeOf("U2", passed).getIntValue("schedMark"));
        assertEquals(2, row("work", 1).getIntValue("finishStatus"));

        // Each step of the progress lists its own checkers: the superior only under the passed step.
        ListView steps = openProgress().findViewById(R.id.lv_jobprogress);
        // Row 0 is the submitted step, whose check node was inserted without a department name, so
        // only the user name shows. Row 1 is the passed step, whose node was made by the picker
        // and shows department and name.
        waitFor(() -> steps.getAdapter() != null && rows(steps).size() == 2
                && checkers(rows(steps).get(0), R.id.gv_subprogress, R.id.tv_subtext).equals(List.of("李取样"))
                && checkers(rows(steps).get(1), R.id.gv_subprogress, R.id.tv_subtext).equals(List.of("水处理车间   李取样")));
        Bundle w = new Bundle();
        w.putInt("workSn", 1);
        ListView riskSteps = open(SubListOfRiskProgressActivity.class, w).findViewById(R.id.lv_jobprogress);
        // SubListOfRiskProgressActivity lays out its checker grid with different ids, so they are
        // passed into checkers() here.
        int grid = R.id.item_sub_list_progress_gv_jobprogress, text = R.id.item_sub_progress_gv_tv_subject_deptuser;
        waitFor(() -> riskSteps.getAdapter() != null && rows(riskSteps).size() == 2
                && checkers(rows(riskSteps).get(0), grid, text).equals(List.of("李取样"))
                && checkers(rows(riskSteps).get(1), grid, text).equals(List.of("水处理车间   李取样")));
    }

    @Test
    public void superiorLeadersOfAnOrganisationWithoutDepartmentsOpen() throws Exception {
        login("13800000002", "654321");
        Bundle b = new Bundle();
        b.putInt("workSn", 1);
        b.putInt("linkSn", 1);
        b.putString("orgId", "ORG3");
        SuperiorLeaderActivityListActivity leaders = open(SuperiorLeaderActivityListActivity.class, b);
        // orgDataApt becomes non-null once the organisation's data has loaded, after which the
        // department drop-down can be opened.
        waitFor(() -> ReflectionHelpers.getField(leaders, "orgDataApt") != null);
        tap(leaders.findViewById(R.id.sp_name2));
        // ORG3 has no departments, so the drop-down opens with an empty list and the screen stays
        // usable.
        assertEquals(0, ((ListView) popup().getContentView().findViewById(R.id.lv_droplist)).getAdapter().getCount());
    }

    /** The work submitted for review by U1 (a main step after the seeded 创建 step), with U2's pending check under it. */
    private static JSONObject checkUnderSubmittedStep() {
        // Unlike submitted(), this helper keeps the seeded 创建 step, so the submitted step is the
        // second main step in the list.
        row("work", 1).put("finishStatus", 2);
        int step = server.store().insert("workSchedule", JSON.parseObject("{\"workSn\":1,\"linkSn\":0,\"userId\":\"U1\","
                + "\"userName\":\"张安全\",\"schedMark\":2}")).getIntValue("sn");
        // Returns the stored check node itself, so later asserts see schedMark change after the
        // review.
        return server.store().insert("workSchedule", JSON.parseObject("{\"workSn\":1,\"linkSn\":" + step
                + ",\"userId\":\"U2\",\"userName\":\"李取样\",\"schedMark\":3}"));
    }

    /** 查看详情 opens U2's own check; there U2 signs the review button (审核通过 or 审核不通过). */
    private static void reviewOwnStep(SubProgressInterestedPartiesActivity progress, JSONObject checker, int button) {
        // The started intent must target U2's own check node; otherwise the review would act on
        // another node.
        tap(progress.findViewById(R.id.tv_sureprogress));
        Intent review = shadowOf(progress).getNextStartedActivity();
        assertEquals("U2", review.getStringExtra("linkuserId"));
        assertEquals(checker.getIntValue("sn"), review.getIntExtra("progressSn", 0));

        ActivityListActivity activity = Robolectric.buildActivity(ActivityListActivity.class, review).setup().get();
        tap(activity.findViewById(button));
        View pop = popup().getContentView();
        sign((LinePathView) pop.findViewById(R.id.signatureView));
        tap(pop.findViewById(R.id.tv_confirm));
        waitFor(activity::isFinishing);
    }

    /** What a step's checker grid shows, row by row. */
    private static List<String> checkers(View step, int gridId, int textId) {
        List<String> out = new ArrayList<>();
        // Returns the grid's texts in row order; a step with no checkers gives an empty list.
        for (View checker : rows((ViewGroup) step.findViewById(gridId))) out.add(text(checker, textId));
        return out;
    }

    /** Holds the backend's answers to path, as a slow connection would, until the returned task lets them go. */
    private static Runnable hold(String path) throws Exception {
        // Requests to the path wait on this latch, so their answers are delayed until the returned
        // task counts it down.
        CountDownLatch letGo = new CountDownLatch(1);
        Field http = Server.class.getDeclaredField("http");
        Method serve = Server.class.getDeclaredMethod("serve", HttpExchange.class);
        http.setAccessible(true);
        serve.setAccessible(true);
        // HttpServer sends each request to the context with the longest matching path prefix, so
        // this context takes the held path away from the server's general handler.
        HttpContext held = ((HttpServer) http.get(server)).createContext("/" + path, exchange -> {
            try {
                // If the latch is not released within 10 seconds, the request is served anyway.
                letGo.await(10, TimeUnit.SECONDS);
                serve.invoke(server, exchange);
            } catch (ReflectiveOperationException | InterruptedException e) {
                // HttpHandler.handle may throw only IOException, so reflection and interrupt
                // failures are wrapped in one.
                throw new IOException(e);
            }
        });
        return () -> {
            letGo.countDown();
            // Removing the context sends later requests for the path back to the server's usual
            // handler.
            held.getServer().removeContext(held);
        };
    }
}
