/*
 * Robolectric tests that walk the specified-learning screens step by step against the server
 * fixture inherited from BackendTest. They cover the training list, one training's course list,
 * signing, exams, face checks, studying and re-reading a course, and failure paths. Each test
 * builds a screen from an intent made by a helper here, acts on its views, and takes the intent
 * the screen starts from its shadow. That intent is often used to build the next screen, so one
 * test follows a whole flow. Tests seed or change rows in server.store() first and read them
 * afterwards to check what a screen saved.
 */
package com.garsalix.arsenal.system.study;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.online.exam.ExaminationActivity1;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


import static com.garsalix.arsenal.system.online.exam.OnlineExamTest.dialogText;
import static com.garsalix.arsenal.system.online.exam.OnlineExamTest.logInU1;
import static com.garsalix.arsenal.system.online.exam.OnlineExamTest.takePhoto;
import static com.garsalix.arsenal.system.online.exam.OnlineExamTest.text;
import static com.garsalix.arsenal.system.online.exam.OnlineExamTest.waitForSeededPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpecifiedLearningTest extends BackendTest {

    /**
     * Runs before every test. Each one starts with CAMERA granted on the application shadow and
     * with U1 logged in, so camera screens and account-bound requests need no extra setup.
     */
    @Before
    public void login() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logInU1();
    }

    /** U1's face photo, as the avatar upload leaves it: a stored image named by the account. */
    private String storeFace(byte[] image) {
        // Puts the image bytes into the store under the returned path, then points U1's account
        // row at that path. A training tap then opens its courses instead of the photo prompt that
        // studyingNeedsAFacePhotoFirst expects.
        server.store().putFile("upload/face-U1.jpg", image);
        server.store().find("userAccount", "userId", "U1").put("faceUrl", "upload/face-U1.jpg");
        return "upload/face-U1.jpg";
    }

    /**
     * Looks only at the list's direct children and keeps each child whose view with this id is a
     * TextView whose text equals text exactly. It returns whole rows, so callers can look up other
     * ids in the same row. No match gives an empty list. For a recycler list, only children that
     * have been laid out are seen.
     */
    private static List<View> rows(ViewGroup list, int id, String text) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // findViewById gives null for a row without the id, and null fails instanceof, so such
            // rows are skipped rather than throwing.
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) out.add(list.getChildAt(i));
        }
        return out;
    }

    /**
     * Launch intent for the training list, made on the application context because no activity
     * exists yet; the screen reads the organisation id and name extras.
     */
    private static Intent home() {
        return new Intent(RuntimeEnvironment.getApplication(), SpecifiedLearningHomeActivity.class)
                .putExtra("orgId", "ORG1").putExtra("orgName", "示范化工有限公司");
    }

    /**
     * The face photo is stored first, so the row tap at the end opens the course list instead of
     * the upload prompt.
     */
    @Test
    public void homeListsTrainingsByTypeAndOpensThem() throws Exception {
        storeFace(new byte[]{1, 2, 3});
        SpecifiedLearningHomeActivity screen = Robolectric.buildActivity(SpecifiedLearningHomeActivity.class, home()).setup().get();
        LRecyclerView list = screen.findViewById(R.id.sp_lv);
        // The rows appear after setup returns, so the test waits until each of the two training
        // types is in exactly one row before reading them.
        waitFor(() -> rows(list, R.id.tv_name, "安全培训").size() == 1 && rows(list, R.id.tv_name, "岗位培训").size() == 1);
        View first = rows(list, R.id.tv_name, "安全培训").get(0);
        assertEquals("2024年三级安全教育", text(first, R.id.tv_interactive));
        assertEquals("50%", text(first, R.id.tv_interactive_speed));
        View second = rows(list, R.id.tv_name, "岗位培训").get(0);
        assertEquals("签名", text(second, R.id.tv_specified_learning));
        assertEquals("待审核", text(second, R.id.tv_check_type));

        // the type picker narrows the list to one kind of training
        Spinner types = screen.findViewById(R.id.sp_learn);
        // The picker offers three entries. The waits below show that position 2 keeps only the
        // 岗位培训 row and position 1 only the 安全培训 row.
        assertEquals(3, types.getAdapter().getCount());
        types.setSelection(2);
        waitFor(() -> rows(list, R.id.tv_name, "安全培训").isEmpty() && rows(list, R.id.tv_name, "岗位培训").size() == 1);

        View signRow = rows(list, R.id.tv_name, "岗位培训").get(0);
        // The sign label on the 岗位培训 row starts SignActivity with that training's sn, 2, the same
        // sn the signing tests use.
        signRow.findViewById(R.id.tv_specified_learning).performClick();
        Intent sign = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(2, sign.getIntExtra("sn", 0));

        types.setSelection(1);
        waitFor(() -> rows(list, R.id.tv_name, "安全培训").size() == 1);
        // The pause keeps this click apart from the earlier one on the same screen, as the course
        // tests do before a repeated click.
        Thread.sleep(600);
        rows(list, R.id.tv_name, "安全培训").get(0).findViewById(R.id.rl_item).performClick();
        Intent courses = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubSpecifiedLearningHomeActivity.class.getName(), courses.getComponent().getClassName());
        // The course list gets plan sn 1 and, as photoUrl, the faceUrl that storeFace wrote.
        assertEquals(1, courses.getIntExtra("plansn", 0));
        assertEquals("upload/face-U1.jpg", courses.getStringExtra("photoUrl"));
    }

    /**
     * No face is stored here, so tapping a training shows the upload prompt and starts no screen;
     * the null check proves nothing was launched.
     */
    @Test
    public void studyingNeedsAFacePhotoFirst() {
        SpecifiedLearningHomeActivity screen = Robolectric.buildActivity(SpecifiedLearningHomeActivity.class, home()).setup().get();
        LRecyclerView list = screen.findViewById(R.id.sp_lv);
        waitFor(() -> rows(list, R.id.tv_name, "安全培训").size() == 1);
        rows(list, R.id.tv_name, "安全培训").get(0).findViewById(R.id.rl_item).performClick();
        assertTrue(dialogText().contains("请上传您的个人照片"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Launch intent for the course list of training plan 1. It passes setChLength 20 and
     * actualChLength 10, and its photoUrl is the same path storeFace stores.
     */
    private static Intent plan1() {
        return new Intent(RuntimeEnvironment.getApplication(), SubSpecifiedLearningHomeActivity.class)
                .putExtra("photoNo", 0).putExtra("plansn", 1).putExtra("typesn", "").putExtra("orgId", "ORG1")
                .putExtra("tname", "2024年三级安全教育").putExtra("finishMark", 0).putExtra("chNo", 2)
                .putExtra("photoUrl", "upload/face-U1.jpg").putExtra("orgName", "示范化工有限公司")
                .putExtra("setChLength", 20).putExtra("actualChLength", 10).putExtra("otpSn", 1).putExtra("qpSn", 1);
    }

    @Test
    public void aTrainingListsItsCoursesProgressAndPhotos() throws Exception {
        SubSpecifiedLearningHomeActivity screen = Robolectric.buildActivity(SubSpecifiedLearningHomeActivity.class, plan1()).setup().get();
        ListView courses = screen.findViewById(R.id.lv_course);
        // The adapter is set once the courses load, but its rows are laid out later, so a second
        // wait for two child views comes before any row is read.
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 2);
        assertEquals("2024年三级安全教育", text(screen, R.id.tv_title));
        // The extras pass actualChLength 10 and setChLength 20, and the header shows 50%.
        assertEquals("50%", text(screen, R.id.tv_actualChLength));
        waitFor(() -> courses.getChildCount() == 2);
        View open = courses.getChildAt(0);
        View done = courses.getChildAt(1);
        assertEquals("未学完", text(open, R.id.tv_status));
        assertEquals("继续学习", text(open, R.id.tv_continue));
        assertEquals("已学习", text(done, R.id.tv_status));

        // The finished course's photo link must be on screen before tapShown taps it.
        assertTrue(scrolledIntoView(done.findViewById(R.id.tv_photo)));
        tapShown(done.findViewById(R.id.tv_photo));
        // Tapping the finished course's photo link opens a popup, and its image1 view is filled
        // with the study photo seeded for that course.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ImageView photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.image1);
        waitForSeededPhoto(photo);
        Thread.sleep(600);
        // Earlier dialogs are cleared, so the wait below can only be met by the dialog that the
        // open course's photo link shows.
        ShadowDialog.reset();
        tapShown(open.findViewById(R.id.tv_photo));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains("您在本课程没有学习照片"));

        Thread.sleep(600);
        tapShown(open.findViewById(R.id.tv_continue));
        // Continuing the open course starts the course screen with csn 5, sn 1 and readLength 5,
        // the same values course1() passes.
        Intent study = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecifiedLearningCourseDetails1Activity.class.getName(), study.getComponent().getClassName());
        assertEquals(5, study.getIntExtra("csn", 0));
        assertEquals(1, study.getIntExtra("sn", 0));
        assertEquals(5, study.getIntExtra("readLength", 0));

        // the finished course, read again, shows the length the list gave
        Thread.sleep(600);
        waitFor(() -> courses.getChildCount() == 2);
        // A finished course shows a warning first. Confirming it starts the re-read screen, which
        // is then built from that captured intent.
        courses.performItemClick(courses.getChildAt(1), 1, 0);
        waitFor(() -> dialogText().contains("继续浏览课程将不记录时间"));
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive));
        Intent again = shadowOf(screen).getNextStartedActivity();
        SpecifiedLearningCourseDetailsAgainActivity reread = Robolectric.buildActivity(SpecifiedLearningCourseDetailsAgainActivity.class, again).setup().get();
        waitFor(() -> "危险化学品安全管理条例".equals(text(reread, R.id.tv_courseName)));
        assertEquals("课程时长:10分钟", text(reread, R.id.tv_courseLength));
        // The finished course seeded here has no audio, so the play button is not shown.
        assertFalse("the seeded course has no audio", reread.findViewById(R.id.playOrPauseFab).isShown());
    }

    @Test
    public void signingAFinishedTrainingStoresTheSignature() {
        // An empty signPicUrl means no signature is stored yet for training 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("sn", 2).putExtra("signPicUrl", "");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        View pad = screen.findViewById(R.id.signatureview);
        // Touches only land once the pad has a size, so the test waits for layout before drawing.
        waitFor(() -> pad.getWidth() > 0);
        screen.findViewById(R.id.tv_ok).performClick();
        // Confirming a blank pad is refused with a toast and the screen stays open.
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());

        // A single stroke: down at (10,10), move to (80,30) 10 ms later, then up at (80,30). All
        // three events share t as their down time, as one gesture needs.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 30, 0));
        screen.findViewById(R.id.tv_ok).performClick();
        waitFor(screen::isFinishing);
        // Saving sets training 2's finishMark to 2 and stores the drawn signature at its
        // signPicUrl.
        JSONObject training = server.store().find("userTraining", "sn", 2);
        assertEquals(2, training.getIntValue("finishMark"));
        assertStored(training.getString("signPicUrl"));
    }

    /**
     * Launch intent for the exam list of training plan 1, with question paper 1 and otpSn 1.
     */
    private static Intent examsOfPlan1() {
        return new Intent(RuntimeEnvironment.getApplication(), SpecifiedExamItemActivity.class).putExtra("orgId", "ORG1")
                .putExtra("orgName", "示范化工有限公司").putExtra("qpSn", 1).putExtra("learnsn", 1).putExtra("otpSn", 1);
    }

    @Test
    public void aTrainingsExamsAreListedAndOpened() {
        SpecifiedExamItemActivity screen = Robolectric.buildActivity(SpecifiedExamItemActivity.class, examsOfPlan1()).setup().get();
        LinearListView pending = screen.findViewById(R.id.listview_daikao);
        // Only one pending exam is seeded for otpSn 1, and because an exam exists the apply button
        // stays hidden, unlike in the next test.
        waitFor(() -> pending.getChildCount() == 1);
        assertEquals("三级安全教育考试", text(pending.getChildAt(0), R.id.tv_online_title));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_apply).getVisibility());
        pending.getChildAt(0).performClick();
        Intent exam = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExaminationActivity1.class.getName(), exam.getComponent().getClassName());
        // The exam is opened with sn 3. Building ExaminationActivity1 from that intent shows
        // progress 0/3 and the first seeded question.
        assertEquals(3, exam.getIntExtra("sn", 0));
        ExaminationActivity1 questions = Robolectric.buildActivity(ExaminationActivity1.class, exam).setup().get();
        waitFor(() -> "0/3".equals(text(questions, R.id.tv_process)) && questions.findViewById(R.id.tv_question) != null);
        assertTrue(text(questions, R.id.tv_question).contains("危险化学品仓库内可以吸烟吗？"));
    }

    @Test
    public void withNoExamYetOneIsAppliedForAndOpened() {
        // All papers of otpSn 1 are removed. getString turns a numeric otpSn into text, so both
        // number and string rows compare equal to "1".
        server.store().table("userQuestionPaper").removeIf(p -> "1".equals(p.getString("otpSn")));
        SpecifiedExamItemActivity screen = Robolectric.buildActivity(SpecifiedExamItemActivity.class, examsOfPlan1()).setup().get();
        View apply = screen.findViewById(R.id.tv_apply);
        waitFor(() -> apply.getVisibility() == View.VISIBLE);
        apply.performClick();
        // peek leaves the started intent in place, so getNextStartedActivity can still take it
        // after the store has been checked.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JSONObject paper = server.store().find("userQuestionPaper", "otpSn", 1);
        // Applying creates one paper for otpSn 1 and three userQpQuestion rows linked to it
        // through uqpSn, and the exam opens with that paper's sn.
        assertEquals(3, server.store().table("userQpQuestion").stream().filter(q -> paper.getString("sn").equals(q.getString("uqpSn"))).count());
        Intent exam = shadowOf(screen).getNextStartedActivity();
        assertEquals(paper.getIntValue("sn"), exam.getIntExtra("sn", 0));
    }

    /** Collects the face check results the course screen is told of. */
    public static class Results {
        /**
         * Events are kept in arrival order, so index 0 is the first face check and index 1 the
         * second.
         */
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }
    }

    /**
     * Launch intent for the face check with faceRecgMark 1 and the reference face address to
     * compare against.
     */
    private static Intent faceCheck(String face) {
        return new Intent(RuntimeEnvironment.getApplication(), TakefacePhotoActivity.class).putExtra("faceRecgMark", 1).putExtra("photoUrl", face);
    }

    @Test
    public void theStudyPhotoIsComparedWithTheStoredFace() throws Exception {
        Results results = new Results();
        // Registered before any screen is built and unregistered in the finally block, so a failed
        // assertion never leaves this subscriber on the default bus for later tests.
        EventBus.getDefault().register(results);
        try {
            // the user's face photo, uploaded as TakePersonPictureActivity does it
            TakePersonPictureActivity avatar = Robolectric.buildActivity(TakePersonPictureActivity.class).setup().get();
            // The avatar is shot with colour 0xff112233, and the check below uses the same colour
            // to pass and 0xff445566 to fail.
            takePhoto(avatar, 0xff112233);
            avatar.findViewById(R.id.tv_sure).performClick();
            waitFor(avatar::isFinishing);
            // A saved avatar finishes with result code 1 and returns its stored address as the url
            // extra, which becomes the reference for both checks.
            assertEquals(1, shadowOf(avatar).getResultCode());
            String face = shadowOf(avatar).getResultIntent().getStringExtra("url");
            assertNotNull(face);

            // the same face passes
            TakefacePhotoActivity same = Robolectric.buildActivity(TakefacePhotoActivity.class, faceCheck(face)).setup().get();
            takePhoto(same, 0xff112233);
            same.findViewById(R.id.tv_sure).performClick();
            waitFor(same::isFinishing);
            // A match finishes with code 1, posts an event with isphoto true, and returns the
            // study photo's url.
            assertEquals(1, shadowOf(same).getResultCode());
            assertTrue(results.events.get(0).isIsphoto());
            assertNotNull(shadowOf(same).getResultIntent().getStringExtra("url"));

            // another face is refused with the service's answer
            TakefacePhotoActivity other = Robolectric.buildActivity(TakefacePhotoActivity.class, faceCheck(face)).setup().get();
            takePhoto(other, 0xff445566);
            other.findViewById(R.id.tv_sure).performClick();
            waitFor(other::isFinishing);
            // A mismatch finishes with code 0 and posts an event with isphoto false and the
            // comparison's code 3.
            assertEquals(0, shadowOf(other).getResultCode());
            assertEquals(false, results.events.get(1).isIsphoto());
            assertEquals(3, results.events.get(1).getCode());
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }

    /**
     * Launch intent for studying course 5 of userTc sn 1 with readLength 5, faceRecgMark 1 and an
     * empty CourseDetailList. photoMark 0 here; promptedForAPhoto sets it to 1 to get the photo
     * popup.
     */
    private static Intent course1() {
        return new Intent(RuntimeEnvironment.getApplication(), SpecifiedLearningCourseDetails1Activity.class)
                .putExtra("minPer", 100).putExtra("csn", 5).putExtra("sn", 1).putExtra("learnsn", 1).putExtra("photoMark", 0)
                .putExtra("readLength", 5).putExtra("faceRecgMark", 1).putExtra("qpSn", 1).putExtra("otpSn", 1)
                .putExtra("photoUrl", "upload/face-U1.jpg").putExtra("orgName", "示范化工有限公司").putExtra("orgId", "ORG1")
                .putExtra("CourseDetailList", new ArrayList<com.garsalix.arsenal.system.bean.CourseItemBean.RowsBean>());
    }

    /**
     * getDeclaredField searches only the activity's own class, not its superclasses, so
     * currentTime must be declared there or NoSuchFieldException is thrown. The value is in
     * seconds, as the callers' 7 * 60 and 10 * 60 show.
     */
    private static void setElapsed(Activity screen, int seconds) throws Exception {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("currentTime");
        f.setAccessible(true);
        f.setInt(screen, seconds);
    }

    @Test
    public void studyingACourseSavesTheProgressOnLeaving() throws Exception {
        SpecifiedLearningCourseDetails1Activity screen = Robolectric.buildActivity(SpecifiedLearningCourseDetails1Activity.class, course1()).setup().get();
        // The course loads after setup, so the test waits for its name before checking its
        // 10-minute length.
        waitFor(() -> "安全生产责任制".equals(text(screen, R.id.tv_courseName)));
        assertEquals("课程时长:10分钟", text(screen, R.id.tv_courseLength));
        assertFalse("a course without audio shows no play button", screen.findViewById(R.id.playOrPauseFab).isShown());
        androidx.recyclerview.widget.RecyclerView questions = screen.findViewById(R.id.lv_coursedetail);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 1);

        // handing in before the course's time is refused
        ShadowDialog.reset();
        screen.findViewById(R.id.tv_sure).performClick();
        // Handing in with no study time elapsed is refused with a dialog, because the course lasts
        // 10 minutes.
        assertTrue(dialogText().contains("学习时间不足"));

        // 420 seconds are below the 10-minute course length, so leaving saves progress without
        // finishing.
        setElapsed(screen, 7 * 60);
        waitFor(() -> true);   // lets ButterKnife's click debounce reset
        Thread.sleep(600);
        screen.findViewById(R.id.img_Courseback).performClick();
        waitFor(screen::isFinishing);
        // 420 seconds end up stored as readLength 7 with finishMark still 0.
        assertEquals(7, server.store().find("userTc", "sn", 1).getIntValue("readLength"));
        assertEquals(0, server.store().find("userTc", "sn", 1).getIntValue("finishMark"));
    }

    /** A second question for course 5, its right answer B. */
    private static void addSecondQuestion() {
        // Course 5 then has two questions; the seeded first one is answered with A and this one
        // with B.
        server.store().insert("coursewareQuestion", JSONObject.parseObject("{\"csn\":5,\"qType\":1,\"questionDesc\":\"进入受限空间前应先\","
                + "\"optionA\":\"拍照\",\"optionB\":\"气体检测\",\"optionC\":\"吸烟\",\"rightOption\":\"B\"}"));
    }

    @Test
    public void finishingTheLastCourseLeadsToTheTrainingsExam() throws Exception {
        addSecondQuestion();
        // The audio address is set before the screen is built, so the screen loads it with the
        // course.
        server.store().find("courseware", "sn", 5).put("accessAudioUrl", playableAudio("course5.mp3"));
        SpecifiedLearningCourseDetails1Activity screen = Robolectric.buildActivity(SpecifiedLearningCourseDetails1Activity.class, course1()).setup().get();
        assertAudioPlaysPausesAndResumes(screen);
        androidx.recyclerview.widget.RecyclerView questions = screen.findViewById(R.id.lv_coursedetail);
        waitFor(() -> questions.getChildCount() == 2);
        // Questions are numbered from 1 in the row titles, and option C of the new question shows
        // with its letter.
        assertEquals("2. 进入受限空间前应先", text(questions.getChildAt(1), R.id.tv_course_title));
        assertEquals("C. 吸烟", text(questions.getChildAt(1), R.id.radioButtonC));
        questions.getChildAt(0).findViewById(R.id.radioButtonA).performClick();   // the right answers
        questions.getChildAt(1).findViewById(R.id.radioButtonB).performClick();

        // 600 seconds equal the course's 10-minute length.
        setElapsed(screen, 10 * 60);   // the study clock reaches the course's length: it hands the course in itself
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("是否进行考试"));
        // The hand-in marks userTc 1 finished and raises training 1's actualChLength to 20.
        assertEquals(1, server.store().find("userTc", "sn", 1).getIntValue("finishMark"));
        assertEquals(20, server.store().find("userTraining", "sn", 1).getIntValue("actualChLength"));
    }

    @Test
    public void aFinishedCourseCanBeReadAgain() {
        addSecondQuestion();
        // Training plan 2 has one course, already finished, so only the re-read path is open.
        SubSpecifiedLearningHomeActivity plan = Robolectric.buildActivity(SubSpecifiedLearningHomeActivity.class, plan1().putExtra("plansn", 2)).setup().get();
        ListView courses = plan.findViewById(R.id.lv_course);
        waitFor(() -> courses.getChildCount() == 1);
        courses.performItemClick(courses.getChildAt(0), 0, 0);   // 重新学习: the finished course, after a warning
        waitFor(() -> dialogText().contains("继续浏览课程将不记录时间"));
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive));
        Intent again = shadowOf(plan).getNextStartedActivity();
        // The audio address is set after the intent is captured but before the re-read screen is
        // built, because that screen loads the course itself.
        server.store().find("courseware", "sn", 5).put("accessAudioUrl", playableAudio("zrz.mp3"));
        SpecifiedLearningCourseDetailsAgainActivity screen = Robolectric.buildActivity(SpecifiedLearningCourseDetailsAgainActivity.class, again).setup().get();
        LinearListView questions = screen.findViewById(R.id.lv_coursedetail);
        waitFor(() -> "安全生产责任制".equals(text(screen, R.id.tv_courseName)) && questions.getChildCount() == 2);
        assertAudioPlaysPausesAndResumes(screen);
        View first = questions.getChildAt(0);
        // On this screen the question title is shown in the view named tv_courseLength.
        assertEquals("1. 安全生产责任制的核心是", text(first, R.id.tv_courseLength));
        assertEquals("C.吸烟", text(questions.getChildAt(1), R.id.rb_C));

        // a wrong option is named as such; the right ones are taken without a word
        tapShown(first.findViewById(R.id.rb_B));
        waitFor(() -> dialogText().contains("B不是正确答案"));
        // The wrong-option dialog is closed before the right answers are tapped, so the check
        // further on sees that no new dialog opened.
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive));
        tapShown(first.findViewById(R.id.rb_A));
        tapShown(questions.getChildAt(1).findViewById(R.id.rb_B));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Only the right option stays checked; the wrong B was not kept.
        assertTrue(((RadioButton) first.findViewById(R.id.rb_A)).isChecked() && !((RadioButton) first.findViewById(R.id.rb_B)).isChecked());
        tapShown(screen.findViewById(R.id.show_camera_iv));   // the back arrow
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFullCourseScreenShowsTheCourseAndItsQuestions() {
        addSecondQuestion();
        // The same course1 extras drive the full course screen; only the target class changes.
        Intent intent = course1().setClass(RuntimeEnvironment.getApplication(), SpecifiedLearningCourseDetailsActivity.class);
        SpecifiedLearningCourseDetailsActivity screen = Robolectric.buildActivity(SpecifiedLearningCourseDetailsActivity.class, intent).setup().get();
        LinearListView questions = screen.findViewById(R.id.lv_coursedetail);
        waitFor(() -> "安全生产责任制".equals(text(screen, R.id.tv_courseName)) && questions.getChildCount() == 2);
        View first = questions.getChildAt(0);
        assertEquals("1. 安全生产责任制的核心是", text(first, R.id.course_detail_problem));
        assertEquals("A.管生产必须管安全", text(first, R.id.course_radio_button_a));
        // The first question has no option C, so that row's C button is gone while the second
        // question shows one.
        assertEquals(View.GONE, first.findViewById(R.id.course_radio_button_c).getVisibility());
        assertEquals("C.吸烟", text(questions.getChildAt(1), R.id.course_radio_button_c));

        // a wrong option is named as such; the right one is taken without a word
        first.findViewById(R.id.course_radio_button_b).performClick();
        assertTrue(dialogText().contains("B不是正确答案"));
        // Dialogs are cleared, so the null check after tapping A shows that a right answer opens
        // none.
        ShadowDialog.reset();
        first.findViewById(R.id.course_radio_button_a).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!((android.widget.RadioButton) first.findViewById(R.id.course_radio_button_b)).isChecked());

        // the course's time studied (as the study clock stores it), leaving asks for the question still unanswered
        screen.getSharedPreferences("SpecifiedLearningCourseDetailsActivityU1", 0).edit().putString("format51", "00:10:00").commit();
        // With the stored time at the full 10 minutes, leaving is blocked by a prompt for question
        // 2, the one left unanswered.
        screen.onBackPressed();
        assertTrue(dialogText().contains("第2测验题未答，请答题"));
    }

    @Test
    public void aStudyPhotoOfTheUsersFaceIsKeptWithTheProgress() throws Exception {
        // The avatar is shot with 0xff223344, and the study photo below uses the same colour so
        // the comparison passes.
        String face = avatar();
        SpecifiedLearningCourseDetails1Activity screen = promptedForAPhoto(face);
        Intent toCamera = shadowOf(screen).getNextStartedActivity();
        // Tapping the popup's button starts TakefacePhoto1Activity. Its result is passed back to
        // the course screen by hand with receiveResult.
        assertEquals(TakefacePhoto1Activity.class.getName(), toCamera.getComponent().getClassName());
        TakefacePhoto1Activity photo = Robolectric.buildActivity(TakefacePhoto1Activity.class, toCamera).setup().get();
        assertEquals("人脸识别", text(photo, R.id.tv_name));
        takePhoto(photo, 0xff223344);
        photo.findViewById(R.id.tv_sure).performClick();
        // setElapsed runs before the result arrives, so the course time is reached while the
        // camera screen is open.
        setElapsed(screen, 10 * 60);   // the course's time is reached while the photo is taken: the clock stays stopped
        shadowOf(screen).receiveResult(toCamera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitFor(() -> "人脸识别成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        waitFor(() -> true);
        Thread.sleep(600);
        screen.findViewById(R.id.img_Courseback).performClick();
        waitFor(screen::isFinishing);
        // A userTcPhoto row for userTc 1 holds a snapTime and a photo whose bytes equal the
        // avatar's.
        JSONObject kept = server.store().find("userTcPhoto", "utcSn", 1);
        assertNotNull(kept.getString("snapTime"));
        org.junit.Assert.assertArrayEquals(server.store().file(face.replaceFirst("^https?://[^/]+/", "")),
                server.store().file(kept.getString("photoUrl").replaceFirst("^https?://[^/]+/", "")));
    }

    @Test
    public void aRetakeAfterANewFaceIsComparedWithTheNewFace() throws Exception {
        SpecifiedLearningCourseDetails1Activity screen = promptedForAPhoto(avatar());
        // a changed face is refused; "我的头像" uploads a new face photo, and "重新拍照" then compares with it
        Intent toCamera = shadowOf(screen).getNextStartedActivity();
        TakefacePhoto1Activity photo = Robolectric.buildActivity(TakefacePhoto1Activity.class, toCamera).setup().get();
        // 0xff556677 differs from the avatar's 0xff223344, so the first comparison fails.
        takePhoto(photo, 0xff556677);
        photo.findViewById(R.id.tv_sure).performClick();
        shadowOf(screen).receiveResult(toCamera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("人脸比对不一致"));
        // Cancelling the mismatch dialog opens the next dialog, whose tv_photo_2 button starts the
        // avatar screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_2).performClick();
        Intent toAvatar = shadowOf(screen).getNextStartedActivity();
        TakePersonPictureActivity newAvatar = Robolectric.buildActivity(TakePersonPictureActivity.class, toAvatar).setup().get();
        // The new avatar uses the same 0xff556677 as the refused photo. The screen's prompt then
        // offers a retake, and that retake matches because it is compared with the new face.
        takePhoto(newAvatar, 0xff556677);
        newAvatar.findViewById(R.id.tv_sure).performClick();
        waitFor(newAvatar::isFinishing);
        shadowOf(screen).receiveResult(toAvatar, shadowOf(newAvatar).getResultCode(), shadowOf(newAvatar).getResultIntent());
        assertTrue(dialogText().contains("您已重新上传了个人头像"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent retake = shadowOf(screen).getNextStartedActivity();
        TakefacePhoto1Activity again = Robolectric.buildActivity(TakefacePhoto1Activity.class, retake).setup().get();
        takePhoto(again, 0xff556677);
        again.findViewById(R.id.tv_sure).performClick();
        shadowOf(screen).receiveResult(retake, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        waitFor(() -> "人脸识别成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The user's avatar, taken on the avatar screen: its stored address. */
    private static String avatar() {
        // Built without an intent, as a plain avatar upload. The returned address is the url extra
        // of its result.
        TakePersonPictureActivity avatar = Robolectric.buildActivity(TakePersonPictureActivity.class).setup().get();
        takePhoto(avatar, 0xff223344);
        avatar.findViewById(R.id.tv_sure).performClick();
        waitFor(avatar::isFinishing);
        return shadowOf(avatar).getResultIntent().getStringExtra("url");
    }

    /** The course screen with that face as reference; the study clock asks for a photo and the prompt's button is tapped. */
    private static SpecifiedLearningCourseDetails1Activity promptedForAPhoto(String face) {
        // photoMark 1 makes the screen ask for a study photo, and the popup waited for below is
        // that request.
        Intent intent = course1().putExtra("photoMark", 1).putExtra("photoUrl", face);
        SpecifiedLearningCourseDetails1Activity screen = Robolectric.buildActivity(SpecifiedLearningCourseDetails1Activity.class, intent).setup().get();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_close) != null);
        // Tapping img_close starts the camera screen, which callers take with
        // getNextStartedActivity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_close).performClick();
        return screen;
    }

    /**
     * Searches depth-first in pre-order and returns the first TextView whose text equals text
     * exactly, or null. Callers click the result directly, so a missing label fails with a
     * NullPointerException.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theFacePhotoIsTakenAndStoredFromTheTrainingList() throws Exception {
        // The 拍摄照片 choice starts a camera capture intent. shoot supplies the picture, and
        // RESULT_OK with no data returns to the list.
        SpecifiedLearningHomeActivity screen = photoChosenBy("拍摄照片");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shoot(screen, camera);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload runs after the result, so the test waits for U1's faceUrl to be set before
        // checking the stored file.
        waitFor(() -> server.store().find("userAccount", "userId", "U1").getString("faceUrl") != null);
        String face = server.store().find("userAccount", "userId", "U1").getString("faceUrl");
        assertStored(face);
    }

    @Test
    public void aFacePhotoPickedFromTheGalleryIsStoredAndLeftAsItWas() throws Exception {
        // Picking from the gallery needs read permission, which only this test grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SpecifiedLearningHomeActivity screen = photoChosenBy("从手机中选择照片");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        java.io.File photo = new java.io.File(screen.getCacheDir(), "face.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            // A 30 by 40 JPEG at quality 90 is written to the cache as the picked photo. Its bytes
            // are read before the result so any change made by the upload can be detected.
            android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] picked = java.nio.file.Files.readAllBytes(photo.toPath());
        // The gallery result carries the photo as a file Uri in its data.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor(() -> server.store().find("userAccount", "userId", "U1").getString("faceUrl") != null);
        assertStored(server.store().find("userAccount", "userId", "U1").getString("faceUrl"));
        org.junit.Assert.assertArrayEquals(picked, java.nio.file.Files.readAllBytes(photo.toPath()));   // the user's own picture stays as it was
    }

    /** The training list with no face photo yet: a training is tapped and the photo dialog's button is tapped. */
    private static SpecifiedLearningHomeActivity photoChosenBy(String button) {
        // The home intent stores no face, so tapping a training opens the photo dialog and the
        // chosen label is found in that dialog's views.
        SpecifiedLearningHomeActivity screen = Robolectric.buildActivity(SpecifiedLearningHomeActivity.class, home()).setup().get();
        LRecyclerView list = screen.findViewById(R.id.sp_lv);
        waitFor(() -> rows(list, R.id.tv_name, "安全培训").size() == 1);
        rows(list, R.id.tv_name, "安全培训").get(0).findViewById(R.id.rl_item).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        return screen;
    }

    @Test
    public void aSignatureTheServerFailsToKeepIsToldAndTheScreenStays() {
        server.store().table("userTraining").add(0, null);   // a row the server can't read: it answers 500
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("sn", 2).putExtra("signPicUrl", "");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        // The same stroke-and-confirm helper as the thematic learning tests is used on this pad
        // and its OK button.
        com.garsalix.arsenal.system.thematiclearn.ThematicLearningTest.sign(screen.findViewById(R.id.signatureview), screen.findViewById(R.id.tv_ok));
        waitFor(() -> "签名保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast proves that the failure message is the only one shown.
        assertEquals(1, ShadowToast.shownToastCount());   // no 保存成功 before it
        // The screen stays open after the failure, so the user can sign again.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFailedPhotoListClosesTheFullCourseScreensLoadingDialog() {
        // The unreadable row makes the photo list request fail. The helper then checks that the
        // screen's loading dialog is closed with a network error.
        server.store().table("userTcPhoto").add(null);   // a row the server can't read: it answers 500
        Intent intent = course1().setClass(RuntimeEnvironment.getApplication(), SpecifiedLearningCourseDetailsActivity.class);
        SpecifiedLearningCourseDetailsActivity screen = Robolectric.buildActivity(SpecifiedLearningCourseDetailsActivity.class, intent).setup().get();
        assertLoadingClosesWithNetworkError(screen);
    }

    @Test
    public void aFacePhotoTakenWhileTheTrainingListIsRecreatedIsStillStored() throws Exception {
        // The controller is kept so the same activity can be recreated later in the flow.
        org.robolectric.android.controller.ActivityController<SpecifiedLearningHomeActivity> controller =
                Robolectric.buildActivity(SpecifiedLearningHomeActivity.class, home()).setup();
        LRecyclerView list = controller.get().findViewById(R.id.sp_lv);
        waitFor(() -> rows(list, R.id.tv_name, "安全培训").size() == 1);
        rows(list, R.id.tv_name, "安全培训").get(0).findViewById(R.id.rl_item).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄照片").performClick();
        // The camera intent is taken from the first instance before it is recreated.
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        // the system recreates the list while the camera app is in front
        SpecifiedLearningHomeActivity screen = controller.recreate().get();
        shoot(screen, camera);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> server.store().find("userAccount", "userId", "U1").getString("faceUrl") != null);
        assertStored(server.store().find("userAccount", "userId", "U1").getString("faceUrl"));
    }
}
