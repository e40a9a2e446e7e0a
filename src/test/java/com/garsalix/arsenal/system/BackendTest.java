package com.garsalix.arsenal.system;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Filter;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupWindow;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stub.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: the backend replacement runs on 127.0.0.1 and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackendTest.ShownPopups.class)
public abstract class BackendTest {

    protected static Server server;

    /** Where uploads are stored: the OSS bucket's address, as in production. */
    protected static final String OSS = "http://garsalix-arsenal.oss-local.aliyuncs.com/";

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("app.base.url", server.baseUrl());
            // Stored files get an OSS address, which the screens check for; requests to it go
            // through the backend replacement as their proxy (this machine's own addresses don't).
            System.setProperty("app.oss.endpoint", "http://oss-local.aliyuncs.com");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        server.store().reset();
        // Click guards that outlive a test: ButterKnife's debounce waits for a looper turn that the
        // last test may not have had, and the app's fast-click guard remembers the last tap's time.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(com.garsalix.arsenal.system.Utils.Utils.class, "lastClickTime", 0L);
        // FileProvider keeps the paths it resolved in a static cache; each test has its own cache folder.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        resumed.clear();
        ShownPopups.shown.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) { resumed.add(activity); }
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** The screens this test resumed. */
    private static final Set<Activity> resumed = new LinkedHashSet<>();

    /**
     * Every shown view that is tapped, by its tap listener or as a clickable option or field (lists aside), on every
     * screen, dialog and popup window the test opened, has a size a user can tap. A dialog or popup since dismissed
     * is walked as it was last laid out; one dismissed before any layout is first laid out at the screen's size, as
     * its window would have been.
     */
    @After
    public void everyTappableViewShows() {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder faults = new StringBuilder();
        for (Activity activity : resumed) check(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), faults);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
            if (!dialog.isShowing() && window.getWidth() == 0) layOut(window, size.width, size.height);
            check("dialog " + layout(window), window, faults);
        }
        for (PopupWindow popup : ShownPopups.shown) {
            View content = popup.getContentView();
            if (!popup.isShowing() && content.getWidth() == 0) layOut(content, popup.getWidth(), popup.getHeight());
            check("popup " + layout(content), content, faults);
        }
        assertTrue("shown and tappable but no size:\n" + faults, faults.length() == 0);
    }

    /** Robolectric keeps only the latest popup window shown; this keeps them all. */
    @Implements(PopupWindow.class)
    public static class ShownPopups extends ShadowPopupWindow {
        static final Set<PopupWindow> shown = new LinkedHashSet<>();
        @RealObject PopupWindow popup;

        @Filter
        @Override
        protected void invokePopup(WindowManager.LayoutParams p) {
            shown.add(popup);
            super.invokePopup(p);
        }
    }

    /** Lays out a window as the window manager does: a match_parent side fills the screen, a wrap_content one fits in it. */
    private static void layOut(View window, int width, int height) {
        DisplayMetrics screen = window.getResources().getDisplayMetrics();
        window.measure(spec(width, screen.widthPixels), spec(height, screen.heightPixels));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static void check(String name, View window, StringBuilder faults) {
        StringBuilder views = new StringBuilder();
        walk(window, views);
        if (views.length() > 0) faults.append(name).append(": ").append(views).append('\n');
    }

    /** The layout a dialog's or popup's content was inflated from. */
    private static String layout(View window) {
        View content = window.findViewById(android.R.id.content);
        View v = content != null ? ((ViewGroup) content).getChildAt(0) : window;
        while (v instanceof ViewGroup && v.getSourceLayoutResId() == 0) v = ((ViewGroup) v).getChildAt(0);
        return v == null || v.getSourceLayoutResId() == 0 ? "?" : v.getResources().getResourceEntryName(v.getSourceLayoutResId());
    }

    private static void walk(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean tappable = v.hasOnClickListeners() || v.isClickable() && !(v instanceof AdapterView);
        if (tappable && (v.getWidth() == 0 || v.getHeight() == 0)) {
            // Ids of no resource, as the code sets on the options it adds, are named by the view's class.
            out.append(v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId())).append(' ');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A person of ORG1 (role 21) in a department. */
    protected static void person(String userId, String userName, int deptSn, String deptName) {
        server.store().insert("userAccount", JSON.parseObject("{\"userId\":\"" + userId + "\",\"userName\":\"" + userName + "\"}"));
        server.store().insert("userOrg", JSON.parseObject("{\"userId\":\"" + userId + "\",\"orgId\":\"ORG1\",\"mark\":1,\"userType\":21}"));
        server.store().insert("userDept", JSON.parseObject("{\"userId\":\"" + userId + "\",\"orgId\":\"ORG1\",\"deptSn\":" + deptSn
                + ",\"deptName\":\"" + deptName + "\",\"userName\":\"" + userName + "\"}"));
    }

    /** Taps a view as a user does, which needs it to have a size. */
    protected static void tapShown(View view) {
        assertTrue("no size to tap: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Scrolls the view's screen as a user does until the view shows whole, and says whether it does. */
    protected static boolean scrolledIntoView(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** Taps an answer option as a user does: the pager settles, the page scrolls to it, and it must show whole. */
    protected static void tapWhole(View option) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = option.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue("not whole on screen: " + option, scrolledIntoView(option));
        tapShown(option);
    }

    /** An audio address served by the backend replacement, which the media player plays as a minute long. */
    protected static String playableAudio(String name) {
        String audio = server.baseUrl() + "files/" + name;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return audio;
    }

    /** A course screen's audio plays on this visit (label 播放); a tap on play/pause pauses it (暂停), another resumes it. */
    protected static void assertAudioPlaysPausesAndResumes(Activity course) {
        TextView label = course.findViewById(R.id.tv_playorpause);
        View play = course.findViewById(R.id.playOrPauseFab);
        BooleanSupplier playing = () -> ReflectionHelpers.getField(course, "mediaPlayer") != null
                && ((MediaPlayer) ReflectionHelpers.getField(course, "mediaPlayer")).isPlaying();
        waitFor(() -> label.getText().toString().equals("播放") && playing.getAsBoolean());
        assertTrue("play/pause not in reach", scrolledIntoView(play));
        tapShown(play);
        shadowOf(Looper.getMainLooper()).idle();   // each tap is handled before a user's next one
        assertTrue(label.getText().toString().equals("暂停") && !playing.getAsBoolean());
        tapShown(play);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(label.getText().toString().equals("播放") && playing.getAsBoolean());
    }

    /** An uploaded file's address: an OSS one, whose object the backend replacement holds. */
    protected static void assertStored(String url) {
        assertTrue(url, url != null && url.startsWith(OSS));
        assertTrue(url, server.store().file(url.substring(OSS.length())) != null);
    }

    /** The screen's loading dialog, shown for its request, goes when the request fails, and 网络连接错误 shows. */
    protected static void assertLoadingClosesWithNetworkError(Activity screen) {
        Dialog loading = ReflectionHelpers.getField(screen, "loadingDialog");
        assertTrue(ShadowDialog.getShownDialogs().contains(loading));
        waitFor(() -> !loading.isShowing());
        assertEquals("网络连接错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The course's photo prompt, once its countdown shows, stands still after the course screen is destroyed. */
    protected static void assertPhotoPromptCountdownStopsAtDestroy(org.robolectric.android.controller.ActivityController<?> course) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView countdown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.garsalix.arsenal.system.R.id.downtime);
        waitFor(() -> countdown.getText().length() > 0);
        course.pause().stop().destroy();
        String left = countdown.getText().toString();
        long later = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(left, countdown.getText().toString());
    }

    /** The camera app's shot: a picture written where the camera intent's EXTRA_OUTPUT points (file_paths.xml maps "image" to the external cache's image/). */
    protected static java.io.File shoot(Activity screen, android.content.Intent camera) throws IOException {
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File shot = new java.io.File(screen.getExternalCacheDir() + "/image/", output.getLastPathSegment());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return shot;
    }

    /** True once the app's request layer has no call queued or running. */
    protected static boolean requestsAnswered() {
        okhttp3.Dispatcher calls = ReflectionHelpers.<okhttp3.OkHttpClient>getStaticField(
                com.garsalix.arsenal.system.http.Login.class, "client").dispatcher();
        return calls.queuedCallsCount() + calls.runningCallsCount() == 0;
    }

    /** Runs the main looper until the condition holds, letting the requests finish; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
