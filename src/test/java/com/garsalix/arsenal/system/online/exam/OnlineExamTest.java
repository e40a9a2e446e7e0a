/*
 * Robolectric tests for the online exam screens, run against the stub backend in `server`. They
 * cover the list of pending and taken exams, the two exam-taking activities, the result screen and
 * both photo screens, and check the rows and files the backend stores. Before each test, U1 is
 * logged in by posting straight to the backend and handing the parsed answer to UserManger, then
 * waiting past the tap debounce. Static helpers read view and dialog texts, feed a fake camera
 * result and wait for images loaded from the server. Exams are opened by intents built from
 * orgIntent plus the paper's sn, qpSn and photoNo.
 */
package com.garsalix.arsenal.system.online.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.thematiclearn.ThematicLearningTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineExamTest extends BackendTest {

    @Before
    public void login() throws Exception {
        logInU1();
    }

    /** Logs U1 in as LoginActivity does: the backend's answer is kept by UserManger. */
    public static void logInU1() throws Exception {
        // Posts the same form fields that the login screen sends, so UserManger holds a real
        // backend answer before any screen opens.
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", "13800000001").add("userPwd", "123456").add("loginTrml", "1").build())
                .build();
        // The call runs synchronously on the test thread, so the user is stored before the method
        // returns.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        UserManger.setUserInfo(JSON.parseObject(body, LoginUserBean.class));
        Thread.sleep(600);  // Utils.isFastClicker drops taps closer than 500 ms, also across tests
    }

    /**
     * Every exam screen here is opened for ORG1 with its name.
     */
    static Intent orgIntent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orgId", "ORG1").putExtra("orgName", "示范化工有限公司");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Looks up a stored row by its sn; null when the table has no such row.
     */
    JSONObject row(String table, int sn) {
        return server.store().find(table, "sn", sn);
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String dialogText() {
        // Fails at once when no dialog was shown; callers reset ShadowDialog first so they read
        // the dialog of the tap they just made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Joins the text of every TextView in the dialog, one per line. Callers then match a
        // fragment with contains, whatever the layout.
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Walks the view tree depth-first, so texts come out in layout order.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The camera answers with a thumbnail, as MediaStore.ACTION_IMAGE_CAPTURE does without EXTRA_OUTPUT. */
    public static void takePhoto(Activity photoScreen, int color) {
        Intent camera = nextStarted(photoScreen);
        // Checks that the screen really asked for the camera before answering it, so a wrong
        // intent fails here.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The result goes back to the screen as RESULT_OK with the bitmap under "data", the way a
        // camera answers without EXTRA_OUTPUT.
        shadowOf(photoScreen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
    }

    @Test
    public void listsPendingAndTakenExamsAndOpensThem() {
        OnlineExamActivity screen = Robolectric.buildActivity(OnlineExamActivity.class, orgIntent(OnlineExamActivity.class)).setup().get();
        LinearListView pending = screen.findViewById(R.id.listview_daikao);
        LinearListView taken = screen.findViewById(R.id.listview_havetest);
        // Both lists fill from the backend, so the test polls until two pending rows and one taken
        // row appear.
        waitFor(() -> pending.getChildCount() == 2 && taken.getChildCount() == 1);
        assertEquals("三级安全教育考试", text(pending.getChildAt(0), R.id.tv_qp_name));
        assertEquals("2024年度安全知识考试", text(pending.getChildAt(1), R.id.tv_qp_name));
        assertEquals("6分", text(taken.getChildAt(0), R.id.tv_score));

        pending.getChildAt(1).performClick();
        Intent exam = nextStarted(screen);
        assertEquals(ExaminationActivity1.class.getName(), exam.getComponent().getClassName());
        assertEquals(1, exam.getIntExtra("sn", 0));
        // The pending paper sn 1 requires photos, so photoNo 1 is passed on to the exam screen.
        assertEquals(1, exam.getIntExtra("photoNo", 0));

        taken.getChildAt(0).performClick();
        Intent result = nextStarted(screen);
        assertEquals(HaveTestActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("sn", 0));
        assertEquals(6.0, result.getDoubleExtra("score", 0), 0);

        // Once no exam is taken any more, a refresh leaves no row of it to tap.
        server.store().table("userQuestionPaper").removeIf(p -> p.getIntValue("sn") == 2);
        screen.requestData();
        waitFor(() -> taken.getChildCount() == 0);
    }

    @Test
    public void aTakenExamsDetailsWaitForItsEndDate() {
        JSONObject taken = server.store().find("userQuestionPaper", "sn", 2);
        taken.put("rsMark", 0);
        // rsMark 0 and an end date three days ahead (259,200,000 ms) mean the details are still
        // locked, so tapping shows a dialog and starts nothing.
        taken.put("endDate", System.currentTimeMillis() + 3L * 24 * 3600 * 1000);
        OnlineExamActivity screen = Robolectric.buildActivity(OnlineExamActivity.class, orgIntent(OnlineExamActivity.class)).setup().get();
        LinearListView list = screen.findViewById(R.id.listview_havetest);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertTrue(dialogText().contains("之后查看考试详情"));
        assertNull(nextStarted(screen));
    }

    @Test
    public void addingOneselfToAnExamOpensItOnceThenRefuses() throws Exception {
        OnlineExamActivity screen = Robolectric.buildActivity(OnlineExamActivity.class, orgIntent(OnlineExamActivity.class)).setup().get();
        LinearListView pending = screen.findViewById(R.id.listview_daikao);
        waitFor(() -> pending.getChildCount() == 2);

        // Applying adds paper qpSn 2 (消防安全考试), which appears as the first pending row and is
        // opened at once.
        screen.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> pending.getChildCount() == 3);
        assertEquals("消防安全考试", text(pending.getChildAt(0), R.id.tv_qp_name));
        JSONObject added = server.store().find("userQuestionPaper", "qpSn", 2);
        // Exactly one question row is created for the new paper, matched by its uqpSn.
        assertEquals(1, server.store().table("userQpQuestion").stream().filter(q -> added.getString("sn").equals(q.getString("uqpSn"))).count());
        Intent exam = nextStarted(screen);
        assertEquals(added.getIntValue("sn"), exam.getIntExtra("sn", 0));
        assertEquals(2, exam.getIntExtra("qpSn", 0));

        // The sleep clears the 500 ms fast-click guard, and the reset lets the wait below see only
        // the new dialog.
        Thread.sleep(600);
        ShadowDialog.reset();
        screen.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains("暂无可参加的考试"));
    }

    @Test
    public void takingAnExamStoresAnswersAndIsScoredOnSubmit() throws Exception {
        // photoNo 0 means no photo is requested, so the test can answer questions without any
        // popup.
        Intent intent = orgIntent(ExaminationActivity1.class).putExtra("sn", 1).putExtra("qpSn", 1).putExtra("photoNo", 0);
        ExaminationActivity1 exam = Robolectric.buildActivity(ExaminationActivity1.class, intent).setup().get();
        // The wait covers both the header and the first question's two options, which arrive from
        // separate loads.
        waitFor(() -> "0/3".equals(text(exam, R.id.tv_process)) && exam.findViewById(R.id.rg_question) != null
                && ((RadioGroup) exam.findViewById(R.id.rg_question)).getChildCount() == 2);
        assertEquals("安全知识", text(exam, R.id.tv_courseName));
        TextView next = exam.findViewById(R.id.bt_next);

        // question 1, single choice: B
        tapWhole(((RadioGroup) exam.findViewById(R.id.rg_question)).getChildAt(1));
        next.performClick();
        waitFor(() -> "1/3".equals(text(exam, R.id.tv_process)));
        // Each answer is stored as its question moves on, so the stored option can be checked
        // before the paper is handed in.
        assertEquals("B", row("userQpQuestion", 1).getString("userOption"));

        // question 2, several choices: nothing picked is refused, then A and B
        View page2 = currentPage(exam);
        // The reset makes dialogText read the refusal caused by this tap, not an older dialog.
        ShadowDialog.reset();
        next.performClick();
        assertTrue(dialogText().contains("请先答题"));
        LinearLayout boxes = page2.findViewById(R.id.linearLayout);
        tapWhole(boxes.getChildAt(0));
        tapWhole(boxes.getChildAt(1));
        next.performClick();
        waitFor(() -> "2/3".equals(text(exam, R.id.tv_process)));
        assertEquals("AB", row("userQpQuestion", 2).getString("userOption"));
        // The button label changes once the last question is shown.
        assertEquals("确认答案，最后一题", next.getText().toString());

        // question 3, true or false: A
        tapWhole(((RadioGroup) currentPage(exam).findViewById(R.id.rg_question)).getChildAt(0));
        next.performClick();
        waitFor(() -> "提交考卷".equals(next.getText().toString()));
        assertEquals("A", row("userQpQuestion", 3).getString("userOption"));

        // handing in within the first minute is refused
        ShadowDialog.reset();
        next.performClick();
        assertTrue(dialogText().contains("还未到交卷时间"));

        // The elapsed-seconds field is set to 61 through reflection, past the one-minute limit,
        // instead of waiting in real time.
        Field elapsed = ExaminationActivity1.class.getDeclaredField("currentTime");
        elapsed.setAccessible(true);
        elapsed.setInt(exam, 61);
        next.performClick();
        PopupWindow sign = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pad = sign.getContentView().findViewById(R.id.signView);
        // The pad must be laid out before it has a size to draw on, so the touches below need a
        // width first.
        waitFor(() -> pad.getWidth() > 0);
        sign.getContentView().findViewById(R.id.save).performClick();
        assertTrue(dialogText().contains("请完善您的签名"));   // an empty signature is refused
        long t = SystemClock.uptimeMillis();
        // A single down-move-up stroke from (10,10) to (60,40) gives the pad a signature that is
        // not empty.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        ShadowDialog.reset();
        sign.getContentView().findViewById(R.id.save).performClick();
        // All three answers are right, so the paper scores the full 10.0 and passes; the stored
        // row is checked next.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("您此次考得10.0分及格"));
        JSONObject paper = row("userQuestionPaper", 1);
        assertEquals(10.0, paper.getDoubleValue("score"), 0);
        assertEquals(1, paper.getIntValue("passMark"));
        assertEquals(1, paper.getIntValue("examMark"));
        // signPicUrl is stored with the base URL in front, so it is removed before the backend's
        // file store is looked up.
        assertNotNull(server.store().file(paper.getString("signPicUrl").replace(server.baseUrl(), "")));
    }

    /** The page the pager shows now. */
    private static View currentPage(ExaminationActivity1 exam) {
        // The pager is read only to report its current index when no page is found.
        androidx.viewpager.widget.ViewPager pager = exam.findViewById(R.id.question_view_pager);
        List<androidx.fragment.app.Fragment> fragments = exam.getSupportFragmentManager().getFragments();
        // Returns the first fragment with a view whose user-visible hint is set; the pager adapter
        // sets that hint on the page it shows.
        for (androidx.fragment.app.Fragment f : fragments) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page shown at " + pager.getCurrentItem());
    }

    @Test
    public void aTakenExamShowsItsResultAnswersAndPhotos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HaveTestActivity.class).putExtra("sn", 2)
                .putExtra("endDate", 0L).putExtra("signPicUrl", "").putExtra("score", 6.0).putExtra("passMark", 1).putExtra("qpSn", 1);
        HaveTestActivity screen = Robolectric.buildActivity(HaveTestActivity.class, intent).setup().get();
        ListView answers = screen.findViewById(R.id.listview_havetesttest);
        // The adapter and the paper name arrive from separate requests, so the wait covers both.
        waitFor(() -> answers.getAdapter() != null && text(screen, R.id.tv_name).contains("2024"));
        assertEquals("6.0", text(screen, R.id.tv_score));
        assertEquals("总分数： 10.0分", text(screen, R.id.tv_total));
        assertEquals(3, answers.getAdapter().getCount());
        // Building row 1 straight from the adapter checks its texts without any list layout.
        View second = answers.getAdapter().getView(1, null, answers);
        assertEquals("正确选项：AB", text(second, R.id.tv_jigescore));
        assertEquals("您的选择：A", text(second, R.id.tv_havetest8));

        assertEquals("查看签名", text(screen, R.id.tv_havetest9));
        screen.findViewById(R.id.tv_havetest9).performClick();
        // An empty signPicUrl extra makes 查看签名 show a toast instead of opening the signature.
        assertEquals("签名图片没有，查看不了", ShadowToast.getTextOfLatestToast());

        waitFor(() -> true);   // lets ButterKnife's click debounce reset
        // The sleep also clears the 500 ms fast-click guard before the next tap.
        Thread.sleep(600);
        assertEquals("考试照片", text(screen, R.id.tv_havetest8));
        screen.findViewById(R.id.tv_havetest8).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ImageView photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_one);
        waitForSeededPhoto(photo);
    }

    /** Waits till the view shows a seeded photo (8 px wide) from the server in place of its placeholder; the clock
     * moves on meanwhile, as Picasso hands loaded images over in batches after a delay. */
    public static void waitForSeededPhoto(ImageView view) {
        // Each poll moves the main looper clock on by 200 ms, so delayed image hand-overs can run;
        // the 8-pixel width tells the seeded photo from the placeholder.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 8;
        });
    }

    @Test
    public void examPhotoIsTakenUploadedAndRecorded() throws Exception {
        // photoNo 1 makes the exam ask for a photo on its first tick.
        Intent intent = orgIntent(ExaminationActivity1.class).putExtra("sn", 1).putExtra("qpSn", 1).putExtra("photoNo", 1);
        ExaminationActivity1 exam = Robolectric.buildActivity(ExaminationActivity1.class, intent).setup().get();
        // the first tick asks for the first photo, after showing who takes the exam
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && text(p.getContentView(), R.id.tv_username).contains("张安全");
        });
        // Taking the photo opens a second popup, whose iv_photo1 starts the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_takephoto).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_photo1).performClick();
        Intent toCamera = nextStarted(exam);
        // backing out of the camera screen is offered again
        TakePhotoScrollsActivity1 cancelled = Robolectric.buildActivity(TakePhotoScrollsActivity1.class, toCamera).setup().get();
        cancelled.findViewById(R.id.img_back).performClick();
        shadowOf(exam).receiveResult(toCamera, shadowOf(cancelled).getResultCode(), shadowOf(cancelled).getResultIntent());
        assertTrue(dialogText().contains("拍照上传失败"));
        // A fresh screen is built from the same intent, as if the photo were retried.
        TakePhotoScrollsActivity1 photo = Robolectric.buildActivity(TakePhotoScrollsActivity1.class, toCamera).setup().get();
        photo.findViewById(R.id.tv_sure).performClick();
        // Confirming before any photo is taken shows only a toast and leaves the screen open.
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        takePhoto(photo, 0xff336699);
        photo.findViewById(R.id.tv_sure).performClick();
        assertTrue(photo.isFinishing());
        // The photo screen finishes with result code 1 and hands its intent back to the exam
        // below.
        assertEquals(1, shadowOf(photo).getResultCode());
        Intent answer = shadowOf(photo).getResultIntent();

        shadowOf(exam).receiveResult(toCamera, 1, answer);
        waitFor(() -> server.store().find("userQpPhoto", "uqpSn", 1) != null);
        JSONObject recorded = server.store().find("userQpPhoto", "uqpSn", 1);
        // snapTime is stored as hours, minutes and seconds, as the pattern checks.
        assertTrue(recorded.getString("snapTime").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertStored(recorded.getString("photoUrl"));

        // 展开照片 shows the photos taken so far
        androidx.recyclerview.widget.RecyclerView photos = exam.findViewById(R.id.acExamRv);
        waitFor(() -> photos.getAdapter() != null);
        // Expanding the photo list shows the one photo taken, with a real height.
        exam.findViewById(R.id.tv_examiantion).performClick();
        waitFor(() -> photos.getChildCount() == 1);
        assertTrue(photos.getChildAt(0).getHeight() > 0);
        // The question options can still be tapped after the photo list is expanded.
        tapWhole(((RadioGroup) exam.findViewById(R.id.rg_question)).getChildAt(0));
    }

    @Test
    public void photoScreenUploadsAndRecordsTheExamPhoto() {
        // daikaosn 1 becomes the stored photo's uqpSn, and snapTime is stored as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoScrollsActivity.class).putExtra("daikaosn", 1).putExtra("snapTime", "15:00");
        TakePhotoScrollsActivity photo = Robolectric.buildActivity(TakePhotoScrollsActivity.class, intent).setup().get();
        takePhoto(photo, 0xff996633);
        photo.findViewById(R.id.tv_sure).performClick();
        waitFor(photo::isFinishing);
        JSONObject recorded = server.store().find("userQpPhoto", "uqpSn", 1);
        assertEquals("15:00", recorded.getString("snapTime"));
        // The result intent returns the full URL, base URL plus the stored photoUrl.
        assertEquals(server.baseUrl() + recorded.getString("photoUrl"), shadowOf(photo).getResultIntent().getStringExtra("url"));
        assertNotNull(server.store().file(recorded.getString("photoUrl")));
        assertEquals(1, shadowOf(photo).getResultCode());
    }

    @Test
    public void theEarlierExamAsksForItsPhotoAtOnceAndIsHandedIn() throws Exception {
        Intent intent = orgIntent(ExaminationActivity.class).putExtra("sn", 1).putExtra("qpSn", 1).putExtra("photoNo", 1);
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        waitFor(() -> "2024年度安全知识考试".equals(text(exam, R.id.tv_qpName)) && exam.findViewById(R.id.rg_question) != null);
        assertEquals(2, ((RadioGroup) exam.findViewById(R.id.rg_question)).getChildCount());
        // the first tick shows who takes the exam, then asks for the first photo
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The first popup shows who takes the exam; confirming it brings up the prompt for the
        // first photo.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_showfirst_ok).performClick();
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("准备拍照第一张", text(prompt, R.id.tv_dismiss));
        prompt.findViewById(R.id.img_photo).performClick();
        Intent toCamera = nextStarted(exam);
        // The first photo is taken at the start, so its snapTime is 00:00.
        assertEquals("00:00", toCamera.getStringExtra("snapTime"));
        TakePhotoScrollsActivity photo = Robolectric.buildActivity(TakePhotoScrollsActivity.class, toCamera).setup().get();
        takePhoto(photo, 0xff669933);
        photo.findViewById(R.id.tv_sure).performClick();
        waitFor(photo::isFinishing);
        shadowOf(exam).receiveResult(toCamera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        // The exam shows the uploaded photo once the result is processed.
        waitFor(() -> ((ImageView) exam.findViewById(R.id.id_show_camera_iv)).getDrawable() != null);
        assertEquals("00:00", server.store().find("userQpPhoto", "uqpSn", 1).getString("snapTime"));

        TextView next = exam.findViewById(R.id.bt_next);
        tapWhole(((RadioGroup) exam.findViewById(R.id.rg_question)).getChildAt(1));
        next.performClick();
        waitFor(() -> "1/3".equals(text(exam, R.id.tv_process)));
        LinearLayout boxes = ThematicLearningTest.currentPage(exam).findViewById(R.id.linearLayout);
        tapWhole(boxes.getChildAt(0));
        tapWhole(boxes.getChildAt(1));
        next.performClick();
        waitFor(() -> "2/3".equals(text(exam, R.id.tv_process)));
        tapWhole(((RadioGroup) ThematicLearningTest.currentPage(exam).findViewById(R.id.rg_question)).getChildAt(0));
        next.performClick();
        waitFor(() -> "提交考卷".equals(next.getText().toString()));
        ThematicLearningTest.timeLeft(exam, "00:40:00");
        next.performClick();
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ShadowDialog.reset();
        ThematicLearningTest.sign(pad.findViewById(R.id.signatureview), pad.findViewById(R.id.tv_sgin_ok));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // As with ExaminationActivity1, all correct answers score 10.0 and pass, and the paper is
        // marked as taken.
        assertTrue(dialogText().contains("您此次考得10.0分及格"));
        assertEquals(1, row("userQuestionPaper", 1).getIntValue("examMark"));
    }
}
