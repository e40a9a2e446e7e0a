/*
 * Robolectric tests for the special-training screens, run against the HTTP backend that `server`
 * serves, with its rows in `server.store()`. Each test seeds or changes store rows, or posts forms
 * as a screen would, then builds an activity from an intent and waits on its views, because the
 * screens fill them only after network answers arrive. The @Before method makes U2 the signed-in
 * user before every test. Static helpers cover posting forms and parsing JSON, finding a tab page
 * or the pager's shown page, taking the next started intent, drawing a signature, reading a
 * dialog's text and freezing a paper's countdown.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.online.exam.OnlineExamTest;
import com.garsalix.arsenal.system.online.exam.TakePhotoScrollsActivity;
import com.garsalix.arsenal.system.study.SignActivity;
import com.garsalix.arsenal.system.thematiclearn.fragment.ExaminationthematiclearningFragment;
import com.garsalix.arsenal.system.thematiclearn.fragment.ExercisesthematiclearingFragment;
import com.garsalix.arsenal.system.thematiclearn.fragment.LearnthematiclearningFragment;
import com.garsalix.arsenal.system.thematiclearn.fragment.TestthematiclearningFragment;
import com.google.android.material.tabs.TabLayout;

import org.jsoup.Jsoup;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThematicLearningTest extends BackendTest {

    /** Logs U2 in as LoginActivity does: the answer is kept by UserManger, the ids in "StaticData". */
    @Before
    public void login() throws Exception {
        // Many later checks look rows up by userId "U2" or read the
        // "LearnthemticlearningDetailsActivityU2" preferences, so they rely on this account being
        // the one signed in.
        login("13800000002", "654321");
        // Granted before any screen starts, so tests that reach the photo-taking activities
        // already hold camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Returns only after the login answer is parsed and stored, because execute() runs the call
     * synchronously on the test thread. A test can call it again to switch users, as the
     * free-order test does for U1.
     */
    static void login(String mobile, String pwd) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", mobile).add("userPwd", pwd).add("loginTrml", "1").build())
                .build();
        // body().string() reads the whole answer into memory; the bean parse below depends on the
        // answer being the login JSON.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        LoginUserBean user = JSON.parseObject(body, LoginUserBean.class);
        UserManger.setUserInfo(user);
        // commit() writes synchronously, so an activity built right after this call already reads
        // userId, orgId and orgName. Only userId comes from the answer; the two org values are
        // fixed.
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("userId", user.getData().getUserId()).putString("orgId", "ORG1").putString("orgName", "示范化工有限公司").commit();
    }

    /** As HomeFragment opens a bought special training. */
    static Intent trainingIntent(int tmenu, int emenu, int pemenu, int qmenu) {
        // The four marks pick the tabs: tmenuMark shows the learn page, emenuMark the exam page,
        // peMenuMark the test page and qmenuMark the exercises page. For example (1,1,1,1) gives
        // four tabs and (1,0,0,0) gives one, as the tests assert.
        return new Intent(RuntimeEnvironment.getApplication(), ThematiclearningActivity.class).putExtra("stId", 1)
                .putExtra("stName", "主要负责人安全培训").putExtra("iconUrl", "").putExtra("tmenuMark", tmenu)
                .putExtra("emenuMark", emenu).putExtra("peMenuMark", pemenu).putExtra("qmenuMark", qmenu)
                .putExtra("seqTMark", 0).putExtra("reapplyMark", 0).putExtra("photoUrl", "").putExtra("currentItem", 0);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no such view is under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the tab page of the given fragment class. */
    static View page(ThematiclearningActivity screen, Class<? extends Fragment> page) {
        // Scans the fragments the manager holds now and returns the first one of the requested
        // class. Its view can still be null if the fragment has not created it yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * Robolectric removes the intent it returns from the queue, so a second call gives the next
     * started activity or null.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens the course-learn screen on its own, outside the training tabs, and checks the same
     * seeded chapters and progress that the learn tab shows.
     */
    @Test
    public void courseLearnScreenListsTheTrainingsCoursesAndProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.garsalix.arsenal.system.ui.activity.SpecialCourseLearnActivity.class)
                .putExtra("stId", 1).putExtra("photoUrl", "");
        Activity screen = Robolectric.buildActivity(com.garsalix.arsenal.system.ui.activity.SpecialCourseLearnActivity.class, intent).setup().get();
        ExpandableListView courses = screen.findViewById(R.id.ac_sp_course_learn_elv);
        // The adapter is set only after the course list answer arrives, so reading group counts
        // earlier would fail.
        waitFor(() -> courses.getExpandableListAdapter() != null);
        assertEquals(2, courses.getExpandableListAdapter().getGroupCount());
        assertEquals("75%", text(screen.findViewById(android.R.id.content), R.id.ac_special_learn_tv_percent));
    }

    @Test
    public void trainingShowsTheTabsItsMarksAllowAndListsItsCourses() throws Exception {
        // All four marks set, so every page exists and the learn page can be looked up below.
        ThematiclearningActivity screen = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(1, 1, 1, 1)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.TabLayout2);
        assertEquals(4, tabs.getTabCount());
        assertEquals("学习", tabs.getTabAt(0).getText().toString());
        assertEquals("习题练习", tabs.getTabAt(3).getText().toString());

        View learn = page(screen, LearnthematiclearningFragment.class);
        ExpandableListView courses = learn.findViewById(R.id.ac_sp_course_learn_elv);
        waitFor(() -> courses.getExpandableListAdapter() != null);
        assertEquals(2, courses.getExpandableListAdapter().getGroupCount());
        assertEquals("75%", text(learn, R.id.ac_special_learn_tv_percent));
        // A null convertView makes the adapter inflate a new row. Group index 1 is the second
        // chapter.
        View group = courses.getExpandableListAdapter().getGroupView(1, true, null, courses);
        assertEquals("第二章 危险化学品管理", text(group, R.id.item_com_exlistview_text_group));
        // Child (1,0) is the first course of the second chapter. The seeded data leave it
        // unfinished.
        View course = courses.getExpandableListAdapter().getChildView(1, 0, true, null, courses);
        assertEquals("危险化学品安全基础", text(course, R.id.item_com_name_tv));
        assertEquals("未完成", text(course, R.id.item_learning_mark_tv));

        // Tapping the unfinished course starts the detail screen with that course's sn and csn. sn
        // 102 is the userTc row that finishTheLastCourse completes in the next test.
        course.performClick();
        Intent detail = nextStarted(screen);
        assertEquals("com.garsalix.arsenal.system.ui.activity.SpecialCourseDetailActivity", detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("sn", 0));
        assertEquals(1, detail.getIntExtra("csn", 0));
        // At 75% the certificate and sign bar stays hidden. The next test shows it again at 100%.
        assertEquals(View.GONE, learn.findViewById(R.id.ac_special_course_learn_ll).getVisibility());

        // a finished course shows the photos taken while studying it
        View finished = courses.getExpandableListAdapter().getChildView(0, 0, true, null, courses);
        assertEquals("已完成", text(finished, R.id.item_learning_mark_tv));
        // The same 600 ms pause comes before later repeated taps in these tests. It keeps this tap
        // apart in time from the earlier click.
        Thread.sleep(600);
        finished.findViewById(R.id.item_learning_btn_pic).performClick();
        // The study photos open in a popup window, which appears only after an asynchronous step,
        // so the test waits for Robolectric to record it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ImageView photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popuwindow_pic_iv_1);
        OnlineExamTest.waitForSeededPhoto(photo);
    }

    @Test
    public void aFinishedTrainingsCertificateFollowsItsExam() throws Exception {
        // With userTc 102 done, every course of training 101 is finished, so the learn page
        // reaches 100%.
        finishTheLastCourse();
        // An exam handed in unanswered fails.
        post("course/userQuestionPaper/submit", "sn", "" + apply("1"), "signPicUrl", OSS + "sign.png");
        // Only the learn mark is set, so the screen shows one tab.
        ThematiclearningActivity screen = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(1, 0, 0, 0)).setup().get();
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.TabLayout2)).getTabCount());
        View learn = page(screen, LearnthematiclearningFragment.class);
        // The percentage is reloaded from the server, so the check waits until the finished course
        // shows up as 100%.
        waitFor(() -> "100%".equals(text(learn, R.id.ac_special_learn_tv_percent)));
        assertEquals(View.VISIBLE, learn.findViewById(R.id.ac_special_course_learn_ll).getVisibility());

        // The certificate intent carries a URL built from the training row's sn (utSn=101).
        learn.findViewById(R.id.ac_special_course_learn_tv_cert).performClick();
        Intent cert = nextStarted(screen);
        assertEquals(server.baseUrl() + "app/special/userTCCert?utSn=101", cert.getStringExtra("certUrl"));
        // The shadow WebView only records the URL it was asked to load. Jsoup fetches that same
        // URL from the test server so the page text can be checked.
        AdministratorcertificateActivity certificate = Robolectric.buildActivity(AdministratorcertificateActivity.class, cert).setup().get();
        String page = shadowOf((WebView) certificate.findViewById(R.id.wb_post)).getLastLoadedUrl();
        assertEquals(cert.getStringExtra("certUrl"), page);
        // Only the failed exam exists so far, so the page says there is no certificate yet.
        assertEquals("《主要负责人安全培训》培训考试尚未合格，暂无证书。", Jsoup.connect(page).get().text());

        // The finished training signed from its 学习 tab: the signature is kept on the training.
        tapShown(learn.findViewById(R.id.ac_special_course_learn_tv_sign));
        // The sign screen is built from the intent that the sign tap started, so it gets the same
        // extras the real flow passes.
        SignActivity signing = Robolectric.buildActivity(SignActivity.class, nextStarted(screen)).setup().get();
        // The sign screen finishes itself after the signature is handled, so waiting for
        // isFinishing makes sure the store is updated before it is read.
        sign(signing.findViewById(R.id.signatureview), signing.findViewById(R.id.tv_ok));
        waitFor(signing::isFinishing);
        assertStored(server.store().find("userSpecialTraining", "sn", 101).getString("signPicUrl"));

        // The exam passed: each answer right, as the exam screen sends them, then handed in.
        int sn = apply("1");
        // The rows for the new paper are found by uqpSn and then answered one by one with
        // modAnswer, as the exam screen sends answers.
        List<JSONObject> questions = new ArrayList<>();
        for (JSONObject q : server.store().table("userQpQuestion")) if (q.getIntValue("uqpSn") == sn) questions.add(q);
        // Copying each row's rightOption into userAnswer makes every answer right.
        for (JSONObject q : questions) post("course/userQpQuestion/modAnswer", "sn", q.getString("sn"), "userAnswer", q.getString("rightOption"));
        // After this passing submit, the training's finishMark reads 2. The free-order test shows
        // it at 1 once the courses alone are finished.
        post("course/userQuestionPaper/submit", "sn", "" + sn, "signPicUrl", OSS + "sign.png");
        assertEquals(2, server.store().find("userSpecialTraining", "sn", 101).getIntValue("finishMark"));
        // The expected date comes from the paper's updateDate in milliseconds, formatted in the
        // default time zone with the pattern the certificate uses. This keeps the assertion true
        // on whatever day the submit runs.
        String passed = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(server.store().find("userQuestionPaper", "sn", sn).getLongValue("updateDate"));
        // The same certificate URL now returns the passed certificate: the user's name, the
        // training name and that date.
        assertEquals("培训合格证书 李取样 完成了《主要负责人安全培训》培训。 " + passed, Jsoup.connect(page).get().text());
    }

    @Test
    public void exercisesAreListedByTypeAndKeywordAndShowTheRightAnswerOnceAnswered() throws Exception {
        // Only the exercise mark is set, so the exercises page is the one built.
        ThematiclearningActivity screen = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(0, 0, 0, 1)).setup().get();
        View exercises = page(screen, ExercisesthematiclearingFragment.class);
        ListView list = exercises.findViewById(R.id.lv_exercise);
        waitFor(() -> list.getAdapter() != null);
        // Three seeded exercises are listed before any filter is applied.
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("单选题", text(first, R.id.tv_type));
        assertEquals("A.全面责任", text(first, R.id.examination_b1));
        // The bX option row is hidden for the first exercise.
        assertEquals(View.GONE, first.findViewById(R.id.examination_bX).getVisibility());

        ((RadioButton) first.findViewById(R.id.examination_b2)).performClick();
        // Picking option b2 (B, while the right option is A) shows the right-answer area with its
        // letter.
        assertEquals(View.VISIBLE, first.findViewById(R.id.re_right).getVisibility());
        assertEquals("A", text(first, R.id.re_right));
        // Passing the answered row as convertView for position 1 checks that the adapter hides the
        // answer area again when it reuses a row for an unanswered exercise.
        assertEquals(View.GONE, list.getAdapter().getView(1, first, list).findViewById(R.id.re_right).getVisibility());

        // Opens the type filter. Its list sits in the popup window recorded last.
        exercises.findViewById(R.id.re_exercise).performClick();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_type);
        // Position 3 selects 判断题, as the label check below confirms. The list then reloads with
        // the one seeded judgment exercise.
        shadowOf(types).performItemClick(3);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("判断题", text(exercises, R.id.tv_exercise2));
        assertEquals("从业人员有权拒绝违章指挥和强令冒险作业", text(list.getAdapter().getView(0, null, list), R.id.tv_content));

        ((EditText) exercises.findViewById(R.id.ed_exercise)).setText("危险化学品");
        // A keyword search inside the judgment type finds nothing, so the list's empty view is
        // shown.
        exercises.findViewById(R.id.img_exercise).performClick();
        waitFor(() -> list.getEmptyView() != null && list.getEmptyView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTestIsAppliedForListedAndContinued() throws Exception {
        // Only the test mark is set, so the test page is the one built.
        ThematiclearningActivity screen = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(0, 0, 1, 0)).setup().get();
        View tests = page(screen, TestthematiclearningFragment.class);
        TextView button = tests.findViewById(R.id.tv_text_learning);
        // Confirms that U2 has no paper yet, so the paper found after the tap is the one the tap
        // created.
        waitFor(() -> server.store().find("userQuestionPaper", "userId", "U2") == null);
        // The first tap applies for a test paper. The page then lists it, and the store holds a
        // paper on question paper 102.
        button.performClick();
        LinearListView list = tests.findViewById(R.id.lv_test);
        waitFor(() -> list.getChildCount() == 1);
        JSONObject test = server.store().find("userQuestionPaper", "userId", "U2");
        assertEquals(102, test.getIntValue("qpSn"));
        assertEquals("未完成测验", text(list.getChildAt(0), R.id.tv_wyents_score));
        // Once a paper is open, the same button offers to continue it.
        assertEquals("我知道了，继续测验", button.getText().toString());

        Thread.sleep(600);
        button.performClick();
        // The second tap opens the test screen with the paper's own sn and its question paper sn.
        Intent open = nextStarted(screen);
        assertEquals(TestthematiclearningActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(test.getIntValue("sn"), open.getIntExtra("sn", 0));
        assertEquals(102, open.getIntExtra("qpSn", 0));
    }

    @Test
    public void aTrainingOrderedFreeListsItsCoursesAndOpensTheExamOnceTheyAreFinished() throws Exception {
        // Switches to U1, whose training row is created by the free order below, so U2's seeded
        // progress plays no part.
        login("13800000001", "123456");
        // The order as the pay screen sends it for a free training.
        post("course/specialOrder/add", "userId", "U1", "orgId", "ORG1", "payType", "3", "stId", "1", "tradeType", "APP", "money", "0.0");
        // Learn and exam tabs only. The exam button starts disabled while courses remain
        // unfinished.
        ThematiclearningActivity screen = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(1, 1, 0, 0)).setup().get();
        ExpandableListView courses = page(screen, LearnthematiclearningFragment.class).findViewById(R.id.ac_sp_course_learn_elv);
        TextView button = page(screen, ExaminationthematiclearningFragment.class).findViewById(R.id.tv_exam_learning);
        // Waits for both chapters to load and for the exam button to be disabled, so the checks
        // below read a fully loaded screen.
        waitFor(() -> courses.getExpandableListAdapter() != null && courses.getExpandableListAdapter().getGroupCount() == 2 && !button.isEnabled());
        View first = courses.getExpandableListAdapter().getChildView(0, 0, true, null, courses);
        assertEquals("中华人民共和国安全生产法", text(first, R.id.item_com_name_tv));
        // The course length is shown in minutes with its unit.
        assertEquals("30分钟", text(first, R.id.item_course_length_tv));
        assertEquals("未学习", text(first, R.id.item_learning_mark_tv));
        assertEquals("危险化学品安全基础", text(courses.getExpandableListAdapter().getChildView(1, 0, true, null, courses), R.id.item_com_name_tv));

        // Each course studied to its end, as the course screen sends it.
        JSONObject ordered = server.store().find("userSpecialTraining", "userId", "U1");
        // The loop runs over a copy of the table, so changes the server makes while handling the
        // posts cannot disturb the iteration.
        for (JSONObject tc : new ArrayList<>(server.store().table("userTc"))) {
            // Keeps only the course rows of this order's training, whose utSn equals the training
            // row's sn.
            if (tc.getString("utSn").equals(ordered.getString("sn"))) {
                // learnLength is set to the full courseware length and finishMark to 1, so each
                // course counts as studied to its end.
                post("course/userTc/modLearn", "sn", tc.getString("sn"), "learnLength", tc.getString("coursewareLength"), "finishMark", "1");
            }
        }
        // `ordered` was read before the posts and is checked again after them. The check therefore
        // sees the row object that the server itself updated.
        assertEquals(1, ordered.getIntValue("finishMark"));
        // Reopened with only the exam tab, which now loads with the apply button enabled.
        screen = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(0, 1, 0, 0)).setup().get();
        View exams = page(screen, ExaminationthematiclearningFragment.class);
        TextView apply = exams.findViewById(R.id.tv_exam_learning);
        waitFor(apply::isEnabled);
        // The list also loads on resume and when its tab shows; a late empty answer would empty the rows.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        // Applying creates an exam paper on question paper 101. The test paper uses 102.
        apply.performClick();
        LinearListView list = exams.findViewById(R.id.lv_exam);
        waitFor(() -> list.getChildCount() == 1);
        // Found by stId, this is the exam paper just created for the training.
        JSONObject exam = server.store().find("userQuestionPaper", "stId", 1);
        assertEquals(101, exam.getIntValue("qpSn"));
        assertEquals("未完成考试", text(list.getChildAt(0), R.id.tv_score));
        assertEquals("我知道了，继续考试", apply.getText().toString());

        Thread.sleep(600);
        // Tapping the unfinished exam row opens the exam screen with the paper sn, question paper
        // sn and training id.
        list.getChildAt(0).performClick();
        Intent open = nextStarted(screen);
        assertEquals(ExaminationthematiclearningActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(exam.getIntValue("sn"), open.getIntExtra("sn", 0));
        assertEquals(101, open.getIntExtra("qpSn", 0));
        assertEquals(1, open.getIntExtra("stId", 0));
    }

    /** Applies for the training's test (examType 2) or exam (1) as the tabs do; answers the new paper's sn. */
    static int apply(String examType) throws Exception {
        // Every call applies for U2 in ORG1 on training 1 and creates a new paper. getIntValue
        // gives 0 if the answer has no data field.
        return post("course/userQuestionPaper/applySpecial", "userId", "U2", "orgId", "ORG1", "stId", "1", "examType", examType)
                .getIntValue("data");
    }

    /** The training's one unfinished course (userTc 102) studied to its end, as the course screen sends it. */
    static void finishTheLastCourse() throws Exception {
        // A learnLength of 10 with finishMark 1 marks that course finished.
        post("course/userTc/modLearn", "sn", "102", "learnLength", "10", "finishMark", "1");
    }

    /**
     * params are name/value pairs in order. For example ("sn","5","x","y") posts sn=5 and x=y. An
     * odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    static JSONObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        // The call is synchronous, and the body must be a JSON object, or parseObject fails.
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** Lets the clock run: stops the countdown and stores the remaining time it would show. */
    public static void timeLeft(Activity paper, String remaining) throws Exception {
        // getDeclaredField looks only at the activity's own runtime class, so timerTask must be
        // declared there and not in a superclass.
        Field task = paper.getClass().getDeclaredField("timerTask");
        task.setAccessible(true);
        ((java.util.TimerTask) task.get(paper)).cancel();
        // The screen reads the remaining time from "format" in the "ExaminationActivity"
        // preferences. The tests set "00:28:00", "00:55:00" or "00:50:00" before tapping submit,
        // and each value leads to a different prompt.
        paper.getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit().putString("format", remaining).commit();
    }

    /** Draws a stroke on the signature pad and confirms it. */
    public static void sign(View pad, View confirm) {
        // Waits until the pad is laid out, so the touch coordinates below fall inside it.
        waitFor(() -> pad.getWidth() > 0);
        // All three events share one down time t and run from (10,10) to (60,40) within 20 ms,
        // which gives the pad one non-empty stroke.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        confirm.performClick();
    }

    /**
     * Reads the dialog shown last. Tests call ShadowDialog.reset() before the action under test,
     * so a dialog from an earlier step cannot be read, and if no new dialog opens, this throws a
     * NullPointerException.
     */
    static String dialogText() {
        StringBuilder sb = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first, in child order. Every TextView adds its text and a newline, and that includes
     * button labels.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    @Test
    public void aTestIsAnsweredSignedAndScored() throws Exception {
        // A second question, a 判断题, which this paper scores 0.
        server.store().find("questionPaper", "sn", 102).put("questionNo", 2);
        // Together with questionNo set to 2 on paper 102, this row makes the test two questions
        // long, which is why progress reads 0/2. Its right option is B and it is worth 0 points.
        server.store().insert("question", JSON.parseObject("{\"qpSn\":102,\"seqNo\":2,\"qtype\":3,\"questionDesc\":\"事故报告可以迟报\",\"optionA\":\"对\",\"optionB\":\"错\",\"rightOption\":\"B\",\"score\":0}"));
        // Applies for the test (examType 2), which uses question paper 102.
        int sn = apply("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestthematiclearningActivity.class).putExtra("sn", sn).putExtra("qpSn", 102);
        TestthematiclearningActivity test = Robolectric.buildActivity(TestthematiclearningActivity.class, intent).setup().get();
        // Waits until progress and the first question's option group are both shown, because the
        // paper loads asynchronously.
        waitFor(() -> "0/2".equals(text(test.getWindow().getDecorView(), R.id.tv_process)) && test.findViewById(R.id.rg_question) != null);
        assertEquals("主要负责人安全培训模拟测验", text(test.getWindow().getDecorView(), R.id.tv_qpName));
        TextView next = test.findViewById(R.id.bt_next);

        ShadowDialog.reset();
        // Next with no option chosen only warns and does not move on.
        next.performClick();
        assertTrue(dialogText().contains("请先答题"));
        // Chooses the first option on the page the pager shows now.
        tapWhole(((RadioGroup) currentPage(test).findViewById(R.id.rg_question)).getChildAt(0));
        next.performClick();
        waitFor(() -> "1/2".equals(text(test.getWindow().getDecorView(), R.id.tv_process)));
        // On the added question the first option is 对 (A), not the right option B. The question
        // scores 0 either way.
        tapWhole(((RadioGroup) currentPage(test).findViewById(R.id.rg_question)).getChildAt(0));
        next.performClick();
        // After the last question the Next button turns into the submit button.
        waitFor(() -> "提交考卷".equals(next.getText().toString()));
        // The first stored answer for this paper is the one given to the first question.
        JSONObject answer = server.store().find("userQpQuestion", "uqpSn", sn);
        assertEquals("A", answer.getString("userOption"));

        ShadowDialog.reset();
        // With the countdown still running from its start, submitting is refused as too early.
        next.performClick();
        assertTrue(dialogText().contains("还未到交卷时间"));
        // Freezes the clock with time left that allows submitting, so the next tap opens the
        // signature popup.
        timeLeft(test, "00:28:00");
        next.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ShadowDialog.reset();
        // Confirming before any stroke is drawn asks for the signature.
        popup.findViewById(R.id.tv_signitionYes).performClick();
        assertTrue(dialogText().contains("请完善您的签名"));
        ShadowDialog.reset();
        // The stroke is drawn on the popup's pad and confirmed with the same button, which submits
        // and then shows the score dialog.
        sign(popup.findViewById(R.id.signatureview), popup.findViewById(R.id.tv_signitionYes));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The reported 10.0 comes from the first question alone, since the added question is worth
        // 0.
        assertTrue(dialogText().contains("您此次考得10.0分及格"));
        JSONObject paper = server.store().find("userQuestionPaper", "sn", sn);
        assertEquals(1, paper.getIntValue("finishMark"));
        assertStored(paper.getString("signPicUrl"));
    }

    @Test
    public void anExamNeedsItsPhotoBeforeItIsSignedAndScored() throws Exception {
        // Applies for the exam (examType 1), which uses question paper 101.
        int sn = apply("1");
        // photoNo 1 asks for one proctoring photo before the exam can be signed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationthematiclearningActivity.class).putExtra("sn", sn)
                .putExtra("orgId", "ORG1").putExtra("qpSn", 101).putExtra("stId", 1).putExtra("photoNo", 1);
        ExaminationthematiclearningActivity exam = Robolectric.buildActivity(ExaminationthematiclearningActivity.class, intent).setup().get();
        View root = exam.getWindow().getDecorView();
        waitFor(() -> "0/2".equals(text(root, R.id.tv_process)) && exam.findViewById(R.id.rg_question) != null);
        assertEquals("主要负责人安全培训考试", text(root, R.id.tv_qpName));
        TextView next = exam.findViewById(R.id.bt_next);
        // The first question gets its first option and the second gets its second (B), which the
        // store check below confirms.
        tapWhole(((RadioGroup) currentPage(exam).findViewById(R.id.rg_question)).getChildAt(0));
        next.performClick();
        waitFor(() -> "1/2".equals(text(root, R.id.tv_process)));
        tapWhole(((RadioGroup) currentPage(exam).findViewById(R.id.rg_question)).getChildAt(1));
        next.performClick();
        waitFor(() -> "提交考卷".equals(next.getText().toString()));
        // Filters by paper and seqNo 2. get() throws if no such answer row was stored.
        assertEquals("B", server.store().table("userQpQuestion").stream().filter(q -> q.getIntValue("uqpSn") == sn && q.getIntValue("seqNo") == 2).findFirst().get().getString("userOption"));

        // With this remaining time, submit first asks for the photo instead of the signature.
        timeLeft(exam, "00:55:00");
        next.performClick();
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("准备拍照第一张", text(prompt, R.id.tv_tip));
        // Tapping shoot starts the photo screen with the paper sn under "daikaosn" and the snap
        // time the photo is filed under.
        prompt.findViewById(R.id.tv_shot).performClick();
        Intent toCamera = nextStarted(exam);
        assertEquals(sn, toCamera.getIntExtra("daikaosn", 0));
        assertEquals("05:00", toCamera.getStringExtra("snapTime"));
        // The photo screen starts the camera as soon as it is set up, so its first started intent
        // is the camera request.
        TakePhotoScrollsActivity photo = Robolectric.buildActivity(TakePhotoScrollsActivity.class, toCamera).setup().get();
        Intent camera = nextStarted(photo);
        // An 8x8 bitmap in the "data" extra stands in as the camera's result.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        photo.findViewById(R.id.tv_sure).performClick();
        waitFor(photo::isFinishing);
        // The photo screen and the exam are built separately, so the photo screen's result code
        // and intent are handed to the exam by hand.
        shadowOf(exam).receiveResult(toCamera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitFor(() -> ((ImageView) exam.findViewById(R.id.id_show_camera_iv)).getDrawable() != null);
        // The uploaded photo is stored for this paper with the snap time shown above.
        assertEquals("05:00", server.store().find("userQpPhoto", "uqpSn", sn).getString("snapTime"));

        // Less time left now leads submit to the signature pad, which uses different view ids from
        // the test's popup.
        timeLeft(exam, "00:50:00");
        next.performClick();
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ShadowDialog.reset();
        sign(pad.findViewById(R.id.signatureView), pad.findViewById(R.id.tv_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // With the chosen answers, the exam scores 5.0 and fails. The paper is finished but not
        // passed.
        assertTrue(dialogText().contains("5.0分不及格"));
        JSONObject paper = server.store().find("userQuestionPaper", "sn", sn);
        assertEquals(0, paper.getIntValue("passMark"));
        assertEquals(1, paper.getIntValue("finishMark"));
    }

    /** The question page the pager shows now. */
    public static View currentPage(Activity paper) {
        // Casts to FragmentActivity, so a plain Activity throws ClassCastException. The first
        // fragment with a visible hint and a created view is taken as the shown page.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) paper).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void aStudyHourIsSignedAndTheSignatureStored() {
        // sn 31 names the userStcHour row whose signature this screen saves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignSpeciedlearningActivity.class).putExtra("sn", 31).putExtra("signPicUrl", "");
        SignSpeciedlearningActivity screen = Robolectric.buildActivity(SignSpeciedlearningActivity.class, intent).setup().get();
        screen.findViewById(R.id.savesign).performClick();
        // Saving with an empty pad only shows a toast, and the screen stays open.
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        // The save button both checks the pad and uploads the signature, after which the screen
        // finishes.
        sign(screen.findViewById(R.id.signatureview), screen.findViewById(R.id.savesign));
        waitFor(screen::isFinishing);
        String signPicUrl = server.store().find("userStcHour", "sn", 31).getString("signPicUrl");
        assertStored(signPicUrl);
    }

    @Test
    public void imagesAreShownLargeOneAPageWithTheirPosition() {
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList(server.baseUrl() + "files/a.png", server.baseUrl() + "files/b.png", server.baseUrl() + "files/c.png"));
        // The position extra is 1-based. Position 2 opens pager item 1 and shows "2/3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageLookActivity.class).putStringArrayListExtra("imgs", imgs).putExtra("position", 2);
        ImageLookActivity screen = Robolectric.buildActivity(ImageLookActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.ac_img_look_vp);
        assertEquals("2/3", text(screen.getWindow().getDecorView(), R.id.ac_img_look_tv_index));
        assertEquals(1, pager.getCurrentItem());
        // Moving to item 2 updates the index text to "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", text(screen.getWindow().getDecorView(), R.id.ac_img_look_tv_index));
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> shown.getView() != null);
        // The shown image view carries its URL as content description, so this checks that the
        // third page shows the third URL.
        assertEquals(imgs.get(2), shown.getView().findViewById(R.id.fgt_img_iv).getContentDescription());
    }

    @Test
    public void aCourseShowsItsQuestionsAndTheStudyPhotosTakenSoFar() {
        // tphotoMark 2 with sn 21 opens a course that already has two seeded study photos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnthemticlearningDetailsActivity.class).putExtra("tcsn", 11)
                .putExtra("uschSn", 5).putExtra("sn", 21).putExtra("readLength", 5).putExtra("tphotoMark", 2).putExtra("stId", 1);
        LearnthemticlearningDetailsActivity screen = Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, intent).setup().get();
        RecyclerView questions = screen.findViewById(R.id.lv_coursedetail);
        waitFor(() -> questions.getAdapter() != null);
        // The course has one question in the seeded data.
        assertEquals(1, questions.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_course11).getVisibility());
        // The progress preferences are named after the signed-in user, U2 here.
        SharedPreferences progress = screen.getSharedPreferences("LearnthemticlearningDetailsActivityU2", Context.MODE_PRIVATE);
        // The photo paths are written after the photo list answer arrives, so the check waits for
        // the second key.
        waitFor(() -> progress.contains("imgurl1115"));
        assertEquals("files/stc21a.jpg", progress.getString("imgurl115", ""));
        assertEquals("files/stc21b.jpg", progress.getString("imgurl1115", ""));
    }

    @Test
    public void aFinishedCourseIsReviewedWithItsQuestions() {
        // The review screen needs only the course and the training, with no progress extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnthemticlearningDetailsAgainActivity.class).putExtra("tcsn", 11).putExtra("stId", 1);
        LearnthemticlearningDetailsAgainActivity screen = Robolectric.buildActivity(LearnthemticlearningDetailsAgainActivity.class, intent).setup().get();
        LinearListView questions = screen.findViewById(R.id.lv_coursedetail);
        waitFor(() -> questions.getChildCount() == 1);
        // The question's title is numbered, and each option is prefixed with its letter.
        assertEquals("1. 危险化学品应储存在什么场所？", text(questions.getChildAt(0), R.id.tv_course_title));
        assertEquals("A. 专用仓库", ((TextView) questions.getChildAt(0).findViewById(R.id.radioButtonA)).getText().toString());
        assertTrue(scrolledIntoView(screen.findViewById(R.id.playOrPauseFab)));
    }

    @Test
    public void afterFailingEveryAllowedExamNoMoreIsApplied() throws Exception {
        // finishMark 1 marks the training's courses as done, so its exam can be applied for.
        server.store().find("userSpecialTraining", "sn", 101).put("finishMark", 1);
        // Makes two finished, failed papers with score 5. The first has rsMark 0 and the second
        // rsMark 1.
        for (int i = 0; i < 2; i++) {
            JSONObject failed = server.store().find("userQuestionPaper", "sn", apply("1"));
            failed.put("finishMark", 1);
            failed.put("passMark", 0);
            failed.put("score", 5);
            failed.put("rsMark", i);
        }
        // The controller is kept so the screen can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<ThematiclearningActivity> shown = Robolectric.buildActivity(ThematiclearningActivity.class, trainingIntent(0, 1, 0, 0)).setup();
        ThematiclearningActivity screen = shown.get();
        View exams = page(screen, ExaminationthematiclearningFragment.class);
        TextView apply = exams.findViewById(R.id.tv_exam_learning);
        // Both failed papers are listed, and the page shows the not-passed notice.
        waitFor(() -> ((LinearListView) exams.findViewById(R.id.lv_exam)).getChildCount() == 2);
        assertEquals("您考试还未合格，请继续考试！", text(exams, R.id.tv_exam3));
        assertEquals("不及格", text(((LinearListView) exams.findViewById(R.id.lv_exam)).getChildAt(0), R.id.tv_result));
        ShadowDialog.reset();
        // With two failed papers, applying again is refused with a dialog, and no third paper is
        // created.
        apply.performClick();
        assertTrue(dialogText().contains("申请考试次数已达上限"));
        assertEquals(2, server.store().table("userQuestionPaper").stream().filter(p -> "U2".equals(p.getString("userId"))).count());

        // Results released (rsMark 1) open with the paper's end date; the others wait for that date.
        LinearListView list = exams.findViewById(R.id.lv_exam);
        // The pauses keep the two row taps apart in time. The reset beforehand makes sure the
        // dialog read afterwards comes from these taps.
        Thread.sleep(600);
        ShadowDialog.reset();
        tapShown(list.getChildAt(0));
        Thread.sleep(600);
        tapShown(list.getChildAt(1));
        assertTrue(dialogText().contains("请在考试结束日期 (2030年12月31日) 之后查看考试详情"));
        // The released result opens its details with the question paper's endDate passed as an
        // extra.
        assertEquals(server.store().find("questionPaper", "sn", 101).getLongValue("endDate"), nextStarted(screen).getLongExtra("endDate", 0));

        // A passed exam found on coming back takes the not-passed notice away.
        server.store().find("userQuestionPaper", "userId", "U2").put("passMark", 1);
        // Pausing and resuming reloads the list, which now finds a passed paper. The button then
        // offers a new exam and the notice is hidden.
        shown.pause().resume();
        waitFor(() -> "开始考试".equals(apply.getText().toString()));
        assertEquals(View.GONE, exams.findViewById(R.id.tv_exam3).getVisibility());
    }

    @Test
    public void theStudyPhotoIsTakenUploadedAndHandedBack() {
        // An empty photoUrl starts a fresh photo. The screen starts the camera at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnthemticlearTakePhotoActivity.class).putExtra("stId", 1).putExtra("photoUrl", "");
        LearnthemticlearTakePhotoActivity photo = Robolectric.buildActivity(LearnthemticlearTakePhotoActivity.class, intent).setup().get();
        Intent camera = nextStarted(photo);
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        photo.findViewById(R.id.tv_sure).performClick();
        waitFor(photo::isFinishing);
        // The screen hands back result code 1 and the local path of the saved photo under "url".
        assertEquals(1, shadowOf(photo).getResultCode());
        assertTrue(new java.io.File(shadowOf(photo).getResultIntent().getStringExtra("url")).exists());
    }

    @Test
    public void aFailedPhotoListClosesTheCourseScreensLoadingDialog() {
        server.store().table("userStcPhoto").add(null);   // a row the server can't read: it answers 500
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnthemticlearningDetailsActivity.class).putExtra("tcsn", 11)
                .putExtra("uschSn", 5).putExtra("sn", 21).putExtra("readLength", 5).putExtra("tphotoMark", 2).putExtra("stId", 1);
        LearnthemticlearningDetailsActivity screen = Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, intent).setup().get();
        // The inherited helper checks that the loading dialog closes after the failed photo list
        // request.
        assertLoadingClosesWithNetworkError(screen);
    }

    @Test
    public void thePhotoPromptsCountdownStopsWhenTheCourseScreenIsDestroyed() {
        // Without readLength and with tphotoMark 1, the course starts a countdown to its photo
        // prompt.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnthemticlearningDetailsActivity.class).putExtra("tcsn", 11)
                .putExtra("uschSn", 5).putExtra("sn", 21).putExtra("tphotoMark", 1).putExtra("stId", 1);
        org.robolectric.android.controller.ActivityController<LearnthemticlearningDetailsActivity> course = Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, intent).setup();
        // The photo is asked for two seconds on.
        SharedPreferences progress = course.get().getSharedPreferences("LearnthemticlearningDetailsActivityU2", Context.MODE_PRIVATE);
        // Waits until the course has stored its clock string under "format115".
        waitFor(() -> !progress.getString("format115", "").isEmpty());
        // Takes the digits from index 6 onward as seconds and stores that value plus 2 as
        // "intfirsttime11". For example, 13 gives 15, so the prompt would come two seconds later.
        progress.edit().putInt("intfirsttime11", Integer.parseInt(progress.getString("format115", "").substring(6)) + 2).commit();
        // The inherited helper destroys the course screen and checks that the prompt's countdown
        // stops.
        assertPhotoPromptCountdownStopsAtDestroy(course);
    }

    @Test
    public void aFourPhotoCoursePlacesItsFourthStudyPhotoInTheFourthSlotAndKeepsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnthemticlearningDetailsActivity.class).putExtra("tcsn", 11)
                .putExtra("uschSn", 5).putExtra("tphotoMark", 4).putExtra("stId", 1);
        // Opened for the first time (no "sn"), the course shows the photo frame in every slot.
        LearnthemticlearningDetailsActivity course = Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, intent).setup().get();
        // Holds the path of the last photo taken, which should land in the fourth slot.
        String path = null;
        // Four separate photo screens, each with a different colour (0xff000000 plus 0 to 3), so
        // the four images differ.
        for (int i = 0; i < 4; i++) {
            Intent taking = new Intent(RuntimeEnvironment.getApplication(), LearnthemticlearTakePhotoActivity.class).putExtra("stId", 1).putExtra("photoUrl", "");
            LearnthemticlearTakePhotoActivity photo = Robolectric.buildActivity(LearnthemticlearTakePhotoActivity.class, taking).setup().get();
            OnlineExamTest.takePhoto(photo, 0xff000000 + i);
            photo.findViewById(R.id.tv_sure).performClick();
            waitFor(photo::isFinishing);
            path = shadowOf(photo).getResultIntent().getStringExtra("url");
        }
        // The fourth slot shows the last photo's path as its content description.
        assertEquals(path, course.findViewById(R.id.show_camera_iv3).getContentDescription());
        // The fourth photo's stored URL is kept in the course's progress preferences.
        assertStored(course.getSharedPreferences("LearnthemticlearningDetailsActivityU2", Context.MODE_PRIVATE).getString("imgurl3115", null));
    }
}
