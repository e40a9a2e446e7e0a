/*
 * Robolectric tests for the special-training flow against BackendTest's fake server. They cover
 * buying a training on NewSpecialPayActivity, listing trainings on SubSpecialActivity and
 * ThreePostsActivity, taking and uploading a face photo, and studying a course on
 * SpecialCourseDetailActivity. Each test logs in through TopicsTest.login, builds a screen from
 * the bundle a caller screen would hand over, waits for backend answers with waitFor, and checks
 * views, dialogs, started intents and rows in server.store(). Screens opened through opened are
 * kept in screens and torn down by closeScreens after each test, followed by a short pause so late
 * saves land first. Screens built directly with Robolectric.buildActivity skip that teardown.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.TakePhotoDialog;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.thematiclearn.ThematiclearningActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.arsenal.system.study.SignActivity;
import com.garsalix.arsenal.system.ui.bean.UserTcsBean;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpecialTrainingTest extends BackendTest {

    /**
     * Holds the controllers that opened registered; only these are paused, stopped and destroyed
     * after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens that register on EventBus are destroyed after the test, so none hears the next test's events. */
    private <T extends Activity> T opened(ActivityController<T> controller) {
        // The controller is recorded before get, so it is torn down even if the test fails right
        // after opening.
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Runs pause, stop, destroy in lifecycle order. Stop is the step that starts the course
        // screen's final save mentioned below.
        for (ActivityController<?> controller : screens) controller.pause().stop().destroy();
        // The course screen saves once more when stopped; its answer must land before the next test.
        long settled = System.currentTimeMillis() + 500;
        // The condition checks only the clock, so this waits about 500 ms through waitFor rather
        // than through a sleep.
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    private static String dialogMessage() {
        // Assumes the latest dialog uses the layout with tishi_message; any other dialog makes
        // findViewById return null and the test fail here.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message)).getText().toString();
    }

    /** The bundle SubSpecialActivity, ThreePostsActivity and HomeFragment hand to the pay screen. */
    private NewSpecialPayActivity openPay(int stId, String stName) {
        Bundle bundle = new Bundle();
        bundle.putInt("stId", stId);
        bundle.putString("stName", stName);
        // The icon is left empty and the photo is set, as the caller screens hand over once the
        // user's face is known.
        bundle.putString("iconUrl", "");
        bundle.putString("photoUrl", "faces/u1.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSpecialPayActivity.class).putExtras(bundle);
        return opened(Robolectric.buildActivity(NewSpecialPayActivity.class, intent).setup());
    }

    @Test
    public void freeTrainingIsGrantedAndOpensTheLearningPage() throws Exception {
        TopicsTest.login("13800000001", "123456");
        NewSpecialPayActivity activity = openPay(1, "主要负责人安全培训");
        TextView price = activity.findViewById(R.id.ac_new_pay_tv_price);
        // The price text stays empty until the training's price has come back from the server.
        waitFor(() -> price.getText().length() > 0);
        assertEquals("免费", price.getText().toString());
        assertEquals("主要负责人安全培训", ((TextView) activity.findViewById(R.id.ac_new_pay_tv_title)).getText().toString());

        // For a free training, the pay button grants the training with no payment step; the dialog
        // and both store rows below confirm the grant.
        activity.findViewById(R.id.ac_new_pay_rl_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TiShiDialog);
        assertEquals("您已成功购买 [主要负责人安全培训] 专题学习", dialogMessage());
        JSONObject granted = server.store().find("userSpecialTraining", "userId", "U1");
        assertEquals(1, granted.getIntValue("stId"));
        // The order for stId 1 is stored as paid (payStatus 1) even though nothing was charged.
        assertEquals(1, server.store().find("specialOrder", "stId", 1).getIntValue("payStatus"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        // Confirming the dialog starts the learning page for the same stId.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThematiclearningActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("stId", 0));
    }

    @Test
    public void pricedTrainingStaysUnpaidWithoutWeChat() throws Exception {
        TopicsTest.login("13800000002", "654321");
        NewSpecialPayActivity activity = openPay(2, "特种作业人员复训");
        TextView price = activity.findViewById(R.id.ac_new_pay_tv_price);
        waitFor(() -> price.getText().length() > 0);
        assertEquals("￥0.01", price.getText().toString());

        activity.findViewById(R.id.ac_new_pay_rl_pay).performClick();
        // The message appears at once on the click, with no waiting, because without WeChat the
        // pay request never leaves the device.
        assertEquals("该微信版本不支持微信支付或者未安装微信软件", dialogMessage());
        // Runs any work the click posted before checking that nothing was granted, ordered or
        // started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(server.store().table("userSpecialTraining").stream().noneMatch(u -> u.getIntValue("stId") == 2));
        assertNull(server.store().find("specialOrder", "stId", 2));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static int gridSize(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        // Returns -1 when no adapter is set, so a wait for a count of 1 cannot be met before the
        // list has loaded.
        return adapter == null ? -1 : adapter.getCount();
    }

    /** Taps the grid's laid-out cell as the user does (none while it waits for layout); returns the screen that opens, if any. */
    private static Intent tapCell(Activity activity, GridView grid, int position) {
        // getChildAt counts from the first visible cell. For example, position 3 with first
        // visible position 2 reads child 1.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        // Returning null while layout is pending lets callers poll with waitFor. A missing cell
        // with no layout pending fails the assertion instead.
        if (cell == null && grid.isLayoutRequested()) return null;
        assertNotNull("cell " + position + " not shown", cell);
        tapShown(cell);
        // Null when the tap opened no screen, for example when it showed the photo dialog.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The bundle HomeFragment's 特训授课 grid hands over for the type at position. */
    private static SubSpecialActivity openType(int position, int ctId, int sn) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("iconUrl2", "");
        bundle.putInt("ctId", ctId);
        bundle.putInt("sn", sn);
        // Not passed through opened, so these screens are not destroyed by closeScreens.
        return Robolectric.buildActivity(SubSpecialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubSpecialActivity.class).putExtras(bundle)).setup().get();
    }

    @Test
    public void subSpecialListsTheTypesTrainingsAndOpensPayOrLearning() throws Exception {
        TopicsTest.login("13800000002", "654321");
        // Gives U2 a stored face, so once it loads, a tap skips the photo request.
        server.store().find("userAccount", "userId", "U2").put("faceUrl", "faces/u2.jpg");
        SubSpecialActivity free = openType(0, 100001, 1);   // 免费课程
        GridView grid = free.findViewById(R.id.acSubSpecialSgv);
        waitFor(() -> gridSize(grid) == 1);
        // Until the user's stored photo has come back, a tap asks for a photo instead.
        waitFor(() -> tapCell(free, grid, 0) != null);
        Intent bought = tapCell(free, grid, 0);
        assertEquals("faces/u2.jpg", bought.getStringExtra("photoUrl"));
        assertEquals(ThematiclearningActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals(1, bought.getIntExtra("stId", 0));
        // This type lists the training that U2 has not bought, so the tap leads to the pay screen
        // with that training's name.
        SubSpecialActivity threePosts = openType(1, 950000, 2);   // 三岗人员
        GridView others = threePosts.findViewById(R.id.acSubSpecialSgv);
        waitFor(() -> gridSize(others) == 1);
        waitFor(() -> tapCell(threePosts, others, 0) != null);
        Intent notBought = tapCell(threePosts, others, 0);
        assertEquals(NewSpecialPayActivity.class.getName(), notBought.getComponent().getClassName());
        assertEquals("特种作业人员复训", notBought.getStringExtra("stName"));
    }

    @Test
    public void threePostsAsksForAPhotoFirstAndUploadsIt() throws Exception {
        TopicsTest.login("13800000001", "123456");
        // With read permission granted, choosing the album goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ThreePostsActivity activity = Robolectric.buildActivity(ThreePostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreePostsActivity.class).putExtra("type", 2)).setup().get();
        GridView grid = activity.findViewById(R.id.ac_sub_special_sgv);
        waitFor(() -> gridSize(grid) == 1);
        // Runs pending main-thread work, so the screen has finished checking for a stored face
        // before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // U1 has no face stored, so the tap opens TakePhotoDialog instead of a screen.
        assertNull(tapCell(activity, grid, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TakePhotoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto_album).performClick();
        // Keeps the album request intent so the result can be delivered against it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 JPEG gives the screen a decodable image to upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // faceUrl is set only once the upload has been stored on the server.
        waitFor(() -> server.store().find("userAccount", "userId", "U1").getString("faceUrl") != null);
        String face = server.store().find("userAccount", "userId", "U1").getString("faceUrl");
        assertStored(face);
        // With the face now stored, the same cell opens the pay screen and hands it the uploaded
        // face address.
        Intent pay = tapCell(activity, grid, 0);
        assertEquals(NewSpecialPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(face, pay.getStringExtra("photoUrl"));
    }

    @Test
    public void threePostsKeepsTheShotWhenRecreatedWhileTheCameraIsOpen() throws Exception {
        TopicsTest.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ThreePostsActivity> controller = Robolectric.buildActivity(ThreePostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreePostsActivity.class).putExtra("type", 2)).setup();
        GridView grid = controller.get().findViewById(R.id.ac_sub_special_sgv);
        waitFor(() -> gridSize(grid) == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(tapCell(controller.get(), grid, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto_camera).performClick();
        // The camera request is taken from the first instance, while the result goes to the
        // recreated one below.
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // the system recreates the screen while the camera app is in front
        ThreePostsActivity activity = controller.recreate().get();
        shoot(activity, camera);
        // The result carries no data intent, so the recreated screen must find the shot through
        // what it kept across recreation.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> server.store().find("userAccount", "userId", "U1").getString("faceUrl") != null);
        assertStored(server.store().find("userAccount", "userId", "U1").getString("faceUrl"));
    }

    /** The bundle LearnthematiclearningFragment builds for an unfinished course (no photos asked). */
    private SpecialCourseDetailActivity openCourse(JSONObject userTc) {
        Bundle bundle = new Bundle();
        // Values come straight from the userTc row. photoWay, photoNo and photoMark of 0 ask for
        // no photos, and the empty CourseDetailList passes no course list.
        bundle.putInt("sn", userTc.getIntValue("sn"));
        bundle.putInt("utSn", userTc.getIntValue("utSn"));
        bundle.putInt("csn", userTc.getIntValue("csn"));
        bundle.putString("coursewareName", userTc.getString("coursewareName"));
        bundle.putInt("coursewareLength", userTc.getIntValue("coursewareLength"));
        bundle.putSerializable("CourseDetailList", new ArrayList<UserTcsBean>());
        bundle.putInt("readLength", userTc.getIntValue("readLength"));
        bundle.putInt("photoWay", 0);
        bundle.putString("photoUrl", "faces/u2.jpg");
        bundle.putInt("photoNo", 0);
        bundle.putInt("photoMark", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialCourseDetailActivity.class).putExtras(bundle);
        return opened(Robolectric.buildActivity(SpecialCourseDetailActivity.class, intent).setup());
    }

    @Test
    public void courseIsShownAndSavedAsFinishedOnlyWithTheQuizRight() throws Exception {
        TopicsTest.login("13800000002", "654321");
        JSONObject userTc = server.store().find("userTc", "sn", 102);
        // Read past the course's 10 minutes before (at exactly 10 the running clock would submit by itself).
        userTc.put("readLength", 11);
        // An ordinary training of the user, with an unread course, whose sn is the special records' utSn.
        JSONObject ordinary = JSON.parseObject("{\"sn\":101,\"userId\":\"U2\",\"qpSn\":0,\"actualChLength\":0,\"finishMark\":0}");
        // The ordinary training uses sn 101, the same number as the special records' utSn. The
        // checks at the end show that saving the special course leaves it alone.
        server.store().table("userTraining").add(ordinary);
        server.store().insert("userTc", JSON.parseObject("{\"utSn\":101,\"csn\":5,\"coursewareLength\":10,\"finishMark\":0}"));
        SpecialCourseDetailActivity activity = openCourse(userTc);
        TextView name = activity.findViewById(R.id.tv_courseName);
        RecyclerView quiz = activity.findViewById(R.id.lv_coursedetail);
        // Waits for both the course name and the single quiz row before reading the screen.
        waitFor(() -> name.getText().toString().equals("危险化学品安全基础") && quiz.getChildCount() == 1);
        assertEquals("课程时长:10分钟", ((TextView) activity.findViewById(R.id.tv_courseLength)).getText().toString());
        // The seed's course has no audio: no play button.
        assertTrue(!activity.findViewById(R.id.playOrPauseFab).isShown());
        android.webkit.WebView page = activity.findViewById(R.id.web);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("危险化学品是指"));
        activity.onBackPressed();
        // Back with the quiz unanswered only shows a message; the screen stays open.
        assertEquals("第1测验题未答，请答题", dialogMessage());
        // Option b is wrong, so back reports a wrong answer and finishMark stays 0.
        quiz.getChildAt(0).findViewById(R.id.ridioButton_b).performClick();
        activity.onBackPressed();
        assertEquals("第1测验题回答错误，请重新答题", dialogMessage());
        assertEquals(0, userTc.getIntValue("finishMark"));

        quiz.getChildAt(0).findViewById(R.id.ridioButton_a).performClick();
        activity.onBackPressed();
        // The save is asynchronous, so the test waits for the screen to finish before reading the
        // row.
        waitFor(activity::isFinishing);
        // userTc is the row object held by the store, so the server's update can be read through
        // it directly.
        assertEquals(1, userTc.getIntValue("finishMark"));
        // It was the training's last unfinished course: the training is finished, its exam next.
        assertEquals(1, server.store().find("userSpecialTraining", "sn", 101).getIntValue("finishMark"));
        assertEquals(0, ordinary.getIntValue("actualChLength"));
        assertEquals(0, ordinary.getIntValue("finishMark"));
        assertEquals("该课程提交成功", ShadowToast.getTextOfLatestToast());
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        // The exam sign-in screen opens for training 101, whose last course this was.
        assertEquals(101, sign.getIntExtra("sn", 0));
    }

    @Test
    public void aDocumentTheServerLacksIsNotKeptAsDownloaded() throws Exception {
        TopicsTest.login("13800000002", "654321");
        String url = server.baseUrl() + "files/none.pdf";
        // Courseware 2 is the course of userTc 101, which the course screen opens next.
        server.store().find("courseware", "sn", 2).put("fileUrl", url);
        SpecialCourseDetailActivity activity = openCourse(server.store().find("userTc", "sn", 101));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TiShiDialog && dialogMessage().equals("文件下载失败"));
        // After a failed download no cache file may remain under that address.
        assertTrue(!com.garsalix.arsenal.system.Utils.FileParseUtil.getCacheFile(activity, url).exists());
    }

    @Test
    public void backArrowSavesTheMinutesReadOfAnUnfinishedCourse() throws Exception {
        TopicsTest.login("13800000002", "654321");
        // Three minutes into the 30 of 中华人民共和国安全生产法.
        JSONObject userTc = server.store().find("userTc", "sn", 101);
        userTc.put("readLength", 3);
        userTc.put("finishMark", 0);
        // Playable audio makes the play button show, so the audio helper below can drive it.
        server.store().find("courseware", "sn", 2).put("accessAudioUrl", playableAudio("aqscf.mp3"));
        SpecialCourseDetailActivity activity = openCourse(userTc);
        TextView length = activity.findViewById(R.id.tv_courseLength);
        waitFor(() -> length.getText().length() > 0);
        assertEquals("课程时长:30分钟", length.getText().toString());
        assertAudioPlaysPausesAndResumes(activity);
        // Resetting the row to 0 means the 3 checked at the end can only come from the screen's
        // own save.
        userTc.put("readLength", 0);
        activity.findViewById(R.id.img_Courseback).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("您的学习进度已保存，下次进入将继续本课程的学习。", message.getText().toString());
        // Confirming the saved-progress dialog closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(activity::isFinishing);
        // The three minutes read are saved back, and the course stays unfinished.
        assertEquals(3, userTc.getIntValue("readLength"));
        assertEquals(0, userTc.getIntValue("finishMark"));
    }

    @Test
    public void aFailedPhotoListClosesTheCourseScreensLoadingDialog() throws Exception {
        TopicsTest.login("13800000002", "654321");
        server.store().table("userTcPhoto").add(null);   // a row the server can't read: it answers 500
        SpecialCourseDetailActivity activity = openCourse(server.store().find("userTc", "sn", 101));
        // assertLoadingClosesWithNetworkError comes from BackendTest.
        assertLoadingClosesWithNetworkError(activity);
    }

    @Test
    public void thePhotoPromptsCountdownStopsWhenTheCourseScreenIsDestroyed() throws Exception {
        TopicsTest.login("13800000002", "654321");
        JSONObject userTc = server.store().find("userTc", "sn", 101);
        Bundle bundle = new Bundle();
        bundle.putInt("sn", userTc.getIntValue("sn"));
        bundle.putInt("utSn", userTc.getIntValue("utSn"));
        bundle.putInt("csn", userTc.getIntValue("csn"));
        // This bundle has no photoWay, photoNo, readLength or course name, unlike openCourse. Only
        // photoMark 1 asks for a photo.
        bundle.putSerializable("CourseDetailList", new ArrayList<UserTcsBean>());
        bundle.putString("photoUrl", "faces/u2.jpg");
        bundle.putInt("photoMark", 1);   // one study photo
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialCourseDetailActivity.class).putExtras(bundle);
        // Built directly rather than through opened, because the helper below drives this
        // controller to destroy itself.
        ActivityController<SpecialCourseDetailActivity> course = Robolectric.buildActivity(SpecialCourseDetailActivity.class, intent).setup();
        // The photo is asked for two seconds on.
        android.content.SharedPreferences progress = course.get().getSharedPreferences("SpecialCourseDetailActivityU2", 0);
        String clock = "format" + userTc.getIntValue("csn") + userTc.getIntValue("utSn");
        // Waits until the screen has stored its running clock under this key.
        waitFor(() -> !progress.getString(clock, "").isEmpty());
        // Skips the first six characters of the stored clock, parses the rest and adds 2, so the
        // photo falls due two seconds on. For example, a parsed 5 stores 7 under intfirsttime plus
        // the csn.
        progress.edit().putInt("intfirsttime" + userTc.getIntValue("csn"), Integer.parseInt(progress.getString(clock, "").substring(6)) + 2).commit();
        assertPhotoPromptCountdownStopsAtDestroy(course);
    }
}
