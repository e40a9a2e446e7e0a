package com.garsalix.arsenal.system.study;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 专项学习课程详情
 * 
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * The five show_camera_iv views are the photo-point indicators, in point order. The resumed
     * timers compare each one's image with resource 2131624069 to decide whether its point still
     * prompts. This one is the first point, and in case 0 it serves both points.
     */
    @BindView(2131296649)
    ImageView show_camera_iv;
    /**
     * Indicator for the second photo point, checked in cases 3 to 6.
     */
    @BindView(2131296650)
    ImageView show_camera_iv1;
    /**
     * Indicator for the third photo point in cases 5 and 6, and the last point in case 4.
     */
    @BindView(2131296651)
    ImageView show_camera_iv2;
    /**
     * Indicator for the fourth photo point in case 6 and the last point in case 5.
     */
    @BindView(2131296652)
    ImageView show_camera_iv3;
    /**
     * Indicator for the fifth photo point, checked in case 6 only.
     */
    @BindView(2131296653)
    ImageView show_camera_iv4;
    /**
     * One Timer runs every counting task. It must be created before this handler receives a
     * message.
     */
    private Timer timer1;
    /**
     * Holds the most recently scheduled task. Ticks cancel through this field when they run, so a
     * cancel stops whichever task the field holds at that moment.
     */
    private TimerTask timerTask;
    /**
     * Elapsed seconds for the resumed branches, shared by all of them. It is set from the saved
     * text, then advanced once per tick on the main thread.
     */
    private int formattimecnt;
    /**
     * Shows the elapsed time on every tick. At the end of the course it is set to the full
     * course-length text.
     */
    @BindView(2131297392)
    TextView tv_cumulativeLength;
    /**
     * Quiz rows checked at the end of the course. An empty list skips the quiz check entirely.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    /**
     * 按 what 启动计时任务：到达拍照时间点时弹出拍照对话框，计满课程时长后检查答题并提交
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each what value selects a photo layout. 0 has one indicator checked at two times. 2
            // has no photo points. 3 to 6 have what − 1 points each. Any other value does nothing.
            switch (msg.what) {
                case 0:
                    // User info and its data must be non-null here. The user id names the per-user
                    // preferences file.
                    String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                    // Mode 0 is MODE_PRIVATE, so this is the same file the submission step opens
                    // with MODE_PRIVATE.
                    SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                    // csn and learnsn read 0 when unset. Per-course keys are built by appending
                    // them as decimal text; for example, csn 3 and learnsn 7 give "format37".
                    int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                    int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                    // The saved elapsed text for this course. Empty means no tick has been
                    // recorded, which selects the fresh-start branch.
                    String formatpaizhao2 = sharedPreferences1.getString("format" + csnpaizhao2 + learnsnpaizhao2, "");
                    if (TextUtils.isEmpty(formatpaizhao2)) {
                        // Fresh start. This task watches only the first photo point. The later
                        // points and the end of the course are checked only by the resumed branch.
                        // Every later message for this course takes that branch, because the first
                        // tick already saves a "format" entry.
                        timerTask = new TimerTask() {

                            // cnt belongs to this task only, so each fresh start counts again from
                            // 0 seconds.
                            int cnt = 0;

                            @Override
                            public void run() {
                                // Timer runs tasks on its own background thread. The body is
                                // posted to the main thread because it touches views. As a result,
                                // cnt and formattimecnt are only ever changed on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment, so the first tick shows 0 seconds, the
                                        // next 1, and so on.
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        // Preferences are reread on every tick, so a change to csn
                                        // or learnsn mid-run changes where this tick saves its
                                        // time.
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        // intfirsttime is the first photo point in seconds. An
                                        // unset key reads 0.
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttime);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        // Pairs with the key read at the top of the case. Writing
                                        // it here is what sends the next message down the resumed
                                        // branch.
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        // The point's formatted time is saved on every tick so the
                                        // submission can read it back as the snap time.
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        // commit() writes synchronously, so the elapsed time is
                                        // stored before the dialog can open. A restart resumes
                                        // from the last second shown.
                                        edit.commit();
                                        // The comparison is on formatted text, so it relies on
                                        // getStringTime giving one text per second count. If
                                        // intfirsttime is unset it reads 0, and this matches on
                                        // the very first tick, so the dialog opens at once.
                                        if (format.equals(firsttime)) {
                                            //停止定时任务
                                            timerTask.cancel();
                                            // The timer stays cancelled while the dialog is up.
                                            // Nothing in this handler restarts it; counting
                                            // continues only when another message arrives.
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // A new TimerTask is built each time because Timer throws
                        // IllegalStateException for a cancelled task. Delay 0 runs the first tick
                        // at once, then every 1000 ms.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // The saved text must have at least three ':'-separated fields. Fewer
                        // fields throw ArrayIndexOutOfBoundsException, and non-digit fields throw
                        // NumberFormatException below.
                        String[] split = formatpaizhao2.split(":");
                        String viewtime = split[0];
                        String viewtime1 = split[1];
                        String viewtime2 = split[2];
                        int geshitimestr = 0;
                        // Turns the saved text back into seconds. For example, "00:12:05" gives
                        // 0*3600 + 12*60 + 5 = 725. Hours are not capped, so "02:00:00" gives
                        // 7200.
                        geshitimestr += Integer.valueOf(viewtime) * 60 * 60 + Integer.valueOf(viewtime1) * 60 + Integer.valueOf(viewtime2) * 1;
                        // The resumed task reads and advances this shared field rather than a
                        // counter of its own.
                        formattimecnt = geshitimestr;
                        // Resumed run for case 0. The one indicator, show_camera_iv, is tested at
                        // two points, intfirsttime and intfirsttime2, and both open initDialog.
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment, so the first resumed tick shows the
                                        // saved second again. For example, saved 725 shows
                                        // "00:12:05" once more, then 726 shows "00:12:06".
                                        int currentcnt = formattimecnt++;
                                        String format = getStringTime(currentcnt);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        // Second point for case 0. An unset key reads 0, which
                                        // matters only when the count itself is 0.
                                        int intfirsttime2 = sharedPreferences1.getInt("intfirsttime2" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String firsttime2 = getStringTime(intfirsttime2);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttime);
                                        Log.e("第一次验证", firsttime2);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        // Reset from intfirsttime on every tick. This overwrites
                                        // any value that the second-point branch below stored on
                                        // an earlier run.
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.commit();
                                        // These checks form one else-if chain. On a tick that
                                        // equals a photo point, the end-of-course test below is
                                        // skipped even if the indicator check fails. The end test
                                        // uses >=, so the next tick still reaches it.
                                        if (currentcnt == intfirsttime) {
                                            // The ImageView must hold a drawable, and that
                                            // drawable must have a non-null ConstantState. For
                                            // container drawables, getCurrent() gives the state
                                            // shown right now.
                                            Drawable current = show_camera_iv.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            // Drawables loaded from the same resource normally
                                            // share one ConstantState, so this tests whether the
                                            // first indicator still shows resource 2131624069.
                                            // Only then does the timer stop and the dialog open.
                                            // If the indicator shows any other image, this tick
                                            // does nothing more and counting goes on.
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("firsttime" + csnpaizhao2, firsttime);
                                                edit.commit();
                                                timerTask.cancel();
                                                // initDialog serves the first point in every case,
                                                // and in case 0 the second point as well.
                                                initDialog();
                                            }
                                        } else if (currentcnt == intfirsttime2) {
                                            Drawable current = show_camera_iv.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                // Case 0 has a single photo slot. The second point's
                                                // time is therefore stored under the same
                                                // "firsttime" key that the submission reads as the
                                                // snap time.
                                                edit.putString("firsttime" + csnpaizhao2, firsttime2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {
                                            // Course length in minutes. An unset key reads 0.
                                            int courseLength = sharedPreferences1.getInt("courseLength", 0);
                                            // Log only; the "num" key plays no part in the logic.
                                            Log.e("退出拍照后计时", format + "/" + sharedPreferences1.getInt("num" + csnpaizhao2, 0));
                                            String jieshuformat = getStringTime(courseLength * 60);
                                            // End of course. courseLength is in minutes and the
                                            // count is in seconds, so 30 minutes ends once
                                            // currentcnt ≥ 1800. The courseLength != 0 guard stops
                                            // an unset length from ending the run on the first
                                            // tick. With length 0 this task never ends here.
                                            if (currentcnt >= courseLength * 60 && courseLength != 0) {
                                                // Cancelled before the quiz and photo checks, so any
                                                // failed check leaves the timer stopped.
                                                timerTask.cancel();
                                                // Pins the display to the exact course length, even
                                                // if the count has run past it.
                                                tv_cumulativeLength.setText(jieshuformat);
                                                // Quizzes are checked in list order, and only the
                                                // first failing one is reported. With an empty list,
                                                // the flow goes straight to the photo check.
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        // A row with isSelect false is reported as
                                                        // unanswered.
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            // i + 1 gives the 1-based quiz number shown to the
                                                            // user.
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            // Leaves the handler without submitting, and the
                                                            // timer stays cancelled.
                                                            return;
                                                        }
                                                        // A row with isLOOP false is reported as answered
                                                        // wrongly. This test runs only after the same row
                                                        // passed the answered test.
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                    }
                                                }
                                                String userId = UserManger.getUserInfo().getData().getUserId();
                                                // Same per-user file as above, since MODE_PRIVATE
                                                // equals 0.
                                                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                                                // sn is passed through to the submission. An unset
                                                // key reads 0.
                                                int sn = sp.getInt("sn", 0);
                                                int csn = sp.getInt("csn", 0);
                                                int learnsn = sp.getInt("learnsn", 0);
                                                String firsttime3 = sp.getString("firsttime" + csn, "");
                                                // Photo URL for the first point, keyed by csn and
                                                // learnsn like the elapsed time.
                                                String imgurl = sp.getString("imgurl" + csn + learnsn, "");
                                                // With no stored photo, the first point's dialog
                                                // opens again instead of submitting.
                                                if (TextUtils.isEmpty(imgurl)) {
                                                    initDialog();
                                                } else {
                                                    // The stored text needs at least 8 characters, or
                                                    // substring throws StringIndexOutOfBoundsException.
                                                    // For a two-digit HH:MM:SS text, characters 3 to 7
                                                    // are MM:SS, so "00:12:05" gives "12:05".
                                                    String substring = firsttime3.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setPhotoUrl(imgurl);
                                                    userTcPhoto.setSnapTime(substring);
                                                    strphotoList.add(userTcPhoto);
                                                    // Serialised only for the log; the list object
                                                    // itself is what gets submitted.
                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                                                    // The submission receives sn, the length in minutes
                                                    // and the photos in point order.
                                                    initsuredata(sn, courseLength, strphotoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                // Case 2 has no photo points. The timer only runs to the course length, then
                // checks quizzes and submits.
                case 2:
                    String photouserId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId3, 0);
                    int csnpaizhao4 = sharedPreferences3.getInt("csn", 0);
                    int learnsnpaizhao4 = sharedPreferences3.getInt("learnsn", 0);
                    String formatpaizhao4 = sharedPreferences3.getString("format" + csnpaizhao4 + learnsnpaizhao4, "");
                    if (TextUtils.isEmpty(formatpaizhao4)) {
                        timerTask = new TimerTask() {

                            // Starts at 1, unlike the other fresh-start tasks, so the first tick
                            // already shows one second.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        Log.e("format", format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        // The key is built inline from fresh reads of csn and
                                        // learnsn. It is the same key the handler checks before
                                        // choosing a branch.
                                        edit.putString("format" + sharedPreferences1.getInt("csn", 0)
                                                + sharedPreferences1.getInt("learnsn", 0), format);
                                        edit.commit();
                                        // Minutes; it is multiplied by 60 below to compare with
                                        // the second count.
                                        int courseLength = sharedPreferences1.getInt("courseLength", 0);
                                        String jieshuformat = getStringTime(courseLength * 60);
                                        // The run ends only on the tick whose text equals the
                                        // course-length text; for example, 30 minutes gives
                                        // getStringTime(1800). Unlike the photo cases, there is no
                                        // >= test and no zero-length guard here.
                                        if (format.equals(jieshuformat)) {
                                            tv_cumulativeLength.setText(jieshuformat);
                                            // Cancelled before the quiz check, so a failed quiz
                                            // leaves the timer stopped.
                                            timerTask.cancel();
                                            // Same quiz rules as the photo cases: the first
                                            // unanswered or wrong row stops the submission.
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }
                                            }
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                                            int sn = sp.getInt("sn", 0);
                                            int csn = sp.getInt("csn", 0);
                                            // The URL is not tested here, so whatever text is
                                            // stored, empty included, goes into the list.
                                            String url = sp.getString("imgurl" + csn + sp.getInt("learnsn", 0)
                                                    , "");
                                            // The full stored text is used as the snap time, not
                                            // the MM:SS slice taken in the photo cases.
                                            String firsttime2 = sp.getString("firsttime" + csn, "");
                                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                                            userTcPhoto.setPhotoUrl(url);
                                            userTcPhoto.setSnapTime(firsttime2);
                                            strphotoList.add(userTcPhoto);
                                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                                            initsuredata(sn, courseLength, strphotoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = formatpaizhao4.split(":");
                        String viewtime = split[0];
                        String viewtime1 = split[1];
                        String viewtime2 = split[2];
                        int geshitimestr = 0;
                        // Same H:M:S parse as case 0; for example, "01:00:00" gives 3600.
                        geshitimestr += Integer.valueOf(viewtime) * 60 * 60 + Integer.valueOf(viewtime1) * 60 + Integer.valueOf(viewtime2) * 1;
                        formattimecnt = geshitimestr;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment on the shared field, so the saved second
                                        // is shown again on the first tick.
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);
                                        Log.e("format", format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + sharedPreferences1.getInt("csn", 0)
                                                + sharedPreferences1.getInt("learnsn", 0), format);
                                        edit.commit();
                                        int courseLength = sharedPreferences1.getInt("courseLength", 0);
                                        String jieshuformat = getStringTime(courseLength * 60);
                                        // Same exact-text end test as the fresh-start branch of
                                        // case 2.
                                        if (format.equals(jieshuformat)) {
                                            tv_cumulativeLength.setText(jieshuformat);
                                            // Cancelled before the quiz check, so a failed quiz
                                            // leaves the timer stopped.
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }
                                            }
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                                            int sn = sp.getInt("sn", 0);
                                            int csn = sp.getInt("csn", 0);
                                            String url = sp.getString("imgurl" + csn + sp.getInt("learnsn", 0)
                                                    , "");
                                            String firsttime2 = sp.getString("firsttime" + csn, "");
                                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                                            userTcPhoto.setPhotoUrl(url);
                                            userTcPhoto.setSnapTime(firsttime2);
                                            strphotoList.add(userTcPhoto);
                                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                                            initsuredata(sn, courseLength, strphotoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                // Case 3 has two photo points. intfirsttime uses show_camera_iv and initDialog;
                // numFifthpart uses show_camera_iv1 and initDialog3.
                case 3:
                    String photouserId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId2, 0);
                    int csnpaizhao = sharedPreferences2.getInt("csn", 0);
                    int learnsnpaizhao = sharedPreferences2.getInt("learnsn", 0);
                    String formatpaizhao = sharedPreferences2.getString("format" + csnpaizhao + learnsnpaizhao, "");
                    if (TextUtils.isEmpty(formatpaizhao)) {
                        timerTask = new TimerTask() {

                            // A fresh start counts again from 0 seconds.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttime);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.commit();
                                        // Text comparison as in case 0, so an unset first point
                                        // opens the dialog on the first tick.
                                        if (format.equals(firsttime)) {
                                            //停止定时任务
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = formatpaizhao.split(":");
                        String viewtime = split[0];
                        String viewtime1 = split[1];
                        String viewtime2 = split[2];
                        int geshitimestr = 0;
                        // For example, "00:05:30" gives 5*60 + 30 = 330.
                        geshitimestr += Integer.valueOf(viewtime) * 60 * 60 + Integer.valueOf(viewtime1) * 60 + Integer.valueOf(viewtime2) * 1;
                        formattimecnt = geshitimestr;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-shows the saved second first, then counts on.
                                        int currentcnt = formattimecnt++;
                                        String format = getStringTime(currentcnt);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        // numFifthpart holds the last photo point in every case
                                        // that reads it; here that is the second point. An unset
                                        // key reads 0.
                                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", numFifthpartstr);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        // Saved every tick so the submission can read it back as
                                        // the second snap time.
                                        edit.putString("numFifthpartstr" + csnpaizhao2, numFifthpartstr);
                                        edit.commit();
                                        // One else-if chain, so a tick on a photo point skips the
                                        // end test for that second.
                                        if (currentcnt == intfirsttime) {
                                            Drawable current = show_camera_iv.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("firsttime" + csnpaizhao2, firsttime);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (currentcnt == numFifthpart) {
                                            // The second point tests the second indicator.
                                            Drawable current = show_camera_iv1.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numFifthpartstr" + csnpaizhao2, numFifthpartstr);
                                                edit.commit();
                                                timerTask.cancel();
                                                // initDialog3 serves the second point in every case
                                                // that has one.
                                                initDialog3();
                                            }
                                        } else {
                                            int courseLength = sharedPreferences1.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/" + sharedPreferences1.getInt("num" + csnpaizhao2, 0));
                                            String jieshuformat = getStringTime(courseLength * 60);
                                            // 45 minutes ends once currentcnt ≥ 2700. A zero
                                            // length never ends the run here.
                                            if (currentcnt >= courseLength * 60 && courseLength != 0) {
                                                tv_cumulativeLength.setText(jieshuformat);
                                                timerTask.cancel();
                                                // Quizzes come before photos, so a missing answer is
                                                // reported even when photos are also missing.
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                    }
                                                }
                                                String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                                                int sn = sp.getInt("sn", 0);
                                                int csn = sp.getInt("csn", 0);
                                                int learnsn = sp.getInt("learnsn", 0);
                                                String firsttime3 = sp.getString("firsttime" + csn, "");
                                                String numFifthpartstr2 = sp.getString("numFifthpartstr" + csn, "");
                                                String imgurl = sp.getString("imgurl" + csn + learnsn, "");
                                                // The number after "imgurl" is the point index minus
                                                // one, so imgurl1 is the second point's photo.
                                                String imgurl1 = sp.getString("imgurl1" + csn + learnsn, "");
                                                // Photos are checked in point order, and the first
                                                // missing one reopens its dialog: imgurl reopens
                                                // initDialog, and imgurl1 reopens initDialog3.
                                                if (TextUtils.isEmpty(imgurl)) {
                                                    initDialog();
                                                } else {
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                    } else {
                                                        // Both stored times need at least 8 characters; for
                                                        // example, "00:05:30" gives "05:30".
                                                        String substring = firsttime3.substring(3, 8);
                                                        String substring1 = numFifthpartstr2.substring(3, 8);
                                                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                        userTcPhoto.setPhotoUrl(imgurl);
                                                        userTcPhoto.setSnapTime(substring);
                                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                        userTcPhoto1.setPhotoUrl(imgurl1);
                                                        userTcPhoto1.setSnapTime(substring1);
                                                        strphotoList.add(userTcPhoto);
                                                        strphotoList.add(userTcPhoto1);
                                                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                                                        // Two photos, in point order.
                                                        initsuredata(sn, courseLength, strphotoList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                // Case 4 has three points: intfirsttime with show_camera_iv and initDialog,
                // numsecondpart with show_camera_iv1 and initDialog3, and numFifthpart with
                // show_camera_iv2 and initDialog4.
                case 4:
                    String photouserId4 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId4, 0);
                    int csnpaizhao5 = sharedPreferences4.getInt("csn", 0);
                    int learnsnpaizhao5 = sharedPreferences4.getInt("learnsn", 0);
                    String formatpaizhao5 = sharedPreferences4.getString("format" + csnpaizhao5 + learnsnpaizhao5, "");
                    if (TextUtils.isEmpty(formatpaizhao5)) {
                        timerTask = new TimerTask() {

                            // A fresh start counts again from 0 seconds.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttime);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.commit();
                                        if (format.equals(firsttime)) {
                                            //停止定时任务
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = formatpaizhao5.split(":");
                        String viewtime = split[0];
                        String viewtime1 = split[1];
                        String viewtime2 = split[2];
                        int geshitimestr = 0;
                        // For example, "00:20:00" gives 20*60 = 1200.
                        geshitimestr += Integer.valueOf(viewtime) * 60 * 60 + Integer.valueOf(viewtime1) * 60 + Integer.valueOf(viewtime2) * 1;
                        formattimecnt = geshitimestr;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-shows the saved second first, then counts on.
                                        int currentcnt = formattimecnt++;
                                        String format = getStringTime(currentcnt);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        // Second point in seconds. An unset key reads 0.
                                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + csnpaizhao2, 0);
                                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        // Here numFifthpart is the third and last point. Its text
                                        // is stored as numFifthpartstr, which is the key the
                                        // submission reads for the last snap time.
                                        String numsecondpartstr2 = getStringTime(numFifthpart);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", numsecondpartstr);
                                        Log.e("第三次", numsecondpartstr2);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.putString("numsecondpartstr" + csnpaizhao2, numsecondpartstr);
                                        edit.putString("numFifthpartstr" + csnpaizhao2, numsecondpartstr2);
                                        edit.commit();
                                        // If two points hold the same second, only the earlier
                                        // branch in this chain runs.
                                        if (currentcnt == intfirsttime) {
                                            Drawable current = show_camera_iv.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("firsttime" + csnpaizhao2, firsttime);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (currentcnt == numsecondpart) {
                                            Drawable current = show_camera_iv1.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numsecondpartstr" + csnpaizhao2, numsecondpartstr);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (currentcnt == numFifthpart) {
                                            // In this case the last point tests the third
                                            // indicator.
                                            Drawable current = show_camera_iv2.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numFifthpartstr" + csnpaizhao2, numsecondpartstr2);
                                                edit.commit();
                                                timerTask.cancel();
                                                // initDialog4 serves the third point.
                                                initDialog4();
                                            }
                                        } else {
                                            int courseLength = sharedPreferences1.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/" + sharedPreferences1.getInt("num" + csnpaizhao2, 0));
                                            String jieshuformat = getStringTime(courseLength * 60);
                                            // Same end rule: count ≥ length × 60 and a non-zero
                                            // length.
                                            if (currentcnt >= courseLength * 60 && courseLength != 0) {
                                                tv_cumulativeLength.setText(jieshuformat);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                    }
                                                }
                                                String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                                                int sn = sp.getInt("sn", 0);
                                                int csn = sp.getInt("csn", 0);
                                                int learnsn = sp.getInt("learnsn", 0);
                                                String firsttime3 = sp.getString("firsttime" + csn, "");
                                                String spnumsecondpartstr = sp.getString("numsecondpartstr" + csn, "");
                                                String numFifthpartstr2 = sp.getString("numFifthpartstr" + csn, "");
                                                String imgurl = sp.getString("imgurl" + csn + learnsn, "");
                                                String imgurl1 = sp.getString("imgurl1" + csn + learnsn, "");
                                                String imgurl2 = sp.getString("imgurl2" + csn + learnsn, "");
                                                // Photo order check: imgurl reopens initDialog,
                                                // imgurl1 initDialog3, and imgurl2 initDialog4.
                                                if (TextUtils.isEmpty(imgurl)) {
                                                    initDialog();
                                                } else {
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                    } else {
                                                        if (TextUtils.isEmpty(imgurl2)) {
                                                            initDialog4();
                                                        } else {
                                                            // All three stored times need at least 8 characters.
                                                            String substring = firsttime3.substring(3, 8);
                                                            String substring1 = spnumsecondpartstr.substring(3, 8);
                                                            String substring2 = numFifthpartstr2.substring(3, 8);
                                                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                            userTcPhoto.setPhotoUrl(imgurl);
                                                            userTcPhoto.setSnapTime(substring);
                                                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                            userTcPhoto1.setPhotoUrl(imgurl1);
                                                            userTcPhoto1.setSnapTime(substring1);
                                                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                            userTcPhoto2.setPhotoUrl(imgurl2);
                                                            userTcPhoto2.setSnapTime(substring2);
                                                            strphotoList.add(userTcPhoto);
                                                            strphotoList.add(userTcPhoto1);
                                                            strphotoList.add(userTcPhoto2);
                                                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                                                            // Three photos, in point order.
                                                            initsuredata(sn, courseLength, strphotoList);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                // Case 5 has four points: intfirsttime, numsecondpart, numthirdpart and
                // numFifthpart, tested against show_camera_iv to show_camera_iv3 and opening
                // initDialog, initDialog3, initDialog4 and initDialog5.
                case 5:
                    String photouserId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences6 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId6, 0);
                    int csnpaizhao6 = sharedPreferences6.getInt("csn", 0);
                    int learnsnpaizhao6 = sharedPreferences6.getInt("learnsn", 0);
                    String formatpaizhao6 = sharedPreferences6.getString("format" + csnpaizhao6 + learnsnpaizhao6, "");
                    if (TextUtils.isEmpty(formatpaizhao6)) {
                        timerTask = new TimerTask() {

                            // A fresh start counts again from 0 seconds.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        int minPer = sharedPreferences1.getInt("minPer", 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttime);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.commit();
                                        if (format.equals(firsttime)) {
                                            //停止定时任务
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = formatpaizhao6.split(":");
                        String viewtime = split[0];
                        String viewtime1 = split[1];
                        String viewtime2 = split[2];
                        int geshitimestr = 0;
                        // For example, "00:45:10" gives 45*60 + 10 = 2710.
                        geshitimestr += Integer.valueOf(viewtime) * 60 * 60 + Integer.valueOf(viewtime1) * 60 + Integer.valueOf(viewtime2) * 1;
                        formattimecnt = geshitimestr;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-shows the saved second first, then counts on.
                                        int currentcnt = formattimecnt++;
                                        String format = getStringTime(currentcnt);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + csnpaizhao2, 0);
                                        // Third point in seconds. An unset key reads 0.
                                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + csnpaizhao2, 0);
                                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + csnpaizhao2, 0);
                                        int minPer = sharedPreferences1.getInt("minPer", 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        // This is the third point's text; it is saved as
                                        // numthirdpartstr.
                                        String numsecondpartstr2 = getStringTime(numthirdpart);
                                        // The last point's text; it is saved as numFifthpartstr.
                                        String numsecondpartstr3 = getStringTime(numFifthpart);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", numsecondpartstr);
                                        Log.e("第三次", numsecondpartstr2);
                                        Log.e("第四次", numsecondpartstr3);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.putString("numsecondpartstr" + csnpaizhao2, numsecondpartstr);
                                        edit.putString("numthirdpartstr" + csnpaizhao2, numsecondpartstr2);
                                        edit.putString("numFifthpartstr" + csnpaizhao2, numsecondpartstr3);
                                        edit.commit();
                                        // One else-if chain: the earliest matching point wins, and
                                        // the end test is skipped on that tick.
                                        if (currentcnt == intfirsttime) {
                                            Drawable current = show_camera_iv.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("firsttime" + csnpaizhao2, firsttime);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (currentcnt == numsecondpart) {
                                            Drawable current = show_camera_iv1.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numsecondpartstr" + csnpaizhao2, numsecondpartstr);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (currentcnt == numthirdpart) {
                                            // The third point tests the third indicator.
                                            Drawable current = show_camera_iv2.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numthirdpartstr" + csnpaizhao2, numsecondpartstr2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (currentcnt == numFifthpart) {
                                            // The fourth and last point tests show_camera_iv3 and
                                            // opens initDialog5.
                                            Drawable current = show_camera_iv3.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numFifthpartstr" + csnpaizhao2, numsecondpartstr3);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else {
                                            int courseLength = sharedPreferences1.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/" + sharedPreferences1.getInt("num" + csnpaizhao2, 0));
                                            String jieshuformat = getStringTime(courseLength * 60);
                                            // Same end rule: count ≥ length × 60 and a non-zero
                                            // length.
                                            if (currentcnt >= courseLength * 60 && courseLength != 0) {
                                                tv_cumulativeLength.setText(jieshuformat);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                    }
                                                }
                                                String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                                                int sn = sp.getInt("sn", 0);
                                                int csn = sp.getInt("csn", 0);
                                                int learnsn = sp.getInt("learnsn", 0);
                                                String firsttime3 = sp.getString("firsttime" + csn, "");
                                                String spnumsecondpartstr = sp.getString("numsecondpartstr" + csn, "");
                                                String numthirdpartstr2 = sp.getString("numthirdpartstr" + csn, "");
                                                String numFifthpartstr2 = sp.getString("numFifthpartstr" + csn, "");
                                                String imgurl = sp.getString("imgurl" + csn + learnsn, "");
                                                String imgurl1 = sp.getString("imgurl1" + csn + learnsn, "");
                                                String imgurl2 = sp.getString("imgurl2" + csn + learnsn, "");
                                                String imgurl3 = sp.getString("imgurl3" + csn + learnsn, "");
                                                // Photo order check: the first empty URL among
                                                // imgurl to imgurl3 reopens its point's dialog.
                                                if (TextUtils.isEmpty(imgurl)) {
                                                    initDialog();
                                                } else {
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                    } else {
                                                        if (TextUtils.isEmpty(imgurl2)) {
                                                            initDialog4();
                                                        } else {
                                                            if (TextUtils.isEmpty(imgurl3)) {
                                                                initDialog5();
                                                            } else {
                                                                // All four stored times need at least 8 characters,
                                                                // or substring throws.
                                                                String substring = firsttime3.substring(3, 8);
                                                                String substring1 = spnumsecondpartstr.substring(3, 8);
                                                                String substring2 = numthirdpartstr2.substring(3, 8);
                                                                String substring3 = numFifthpartstr2.substring(3, 8);
                                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                                userTcPhoto.setPhotoUrl(imgurl);
                                                                userTcPhoto.setSnapTime(substring);
                                                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                                userTcPhoto1.setPhotoUrl(imgurl1);
                                                                userTcPhoto1.setSnapTime(substring1);
                                                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                                userTcPhoto2.setPhotoUrl(imgurl2);
                                                                userTcPhoto2.setSnapTime(substring2);
                                                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                                userTcPhoto3.setPhotoUrl(imgurl3);
                                                                userTcPhoto3.setSnapTime(substring3);
                                                                strphotoList.add(userTcPhoto);
                                                                strphotoList.add(userTcPhoto1);
                                                                strphotoList.add(userTcPhoto2);
                                                                strphotoList.add(userTcPhoto3);
                                                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                                                // Four photos, in point order.
                                                                initsuredata(sn, courseLength, strphotoList);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                // Case 6 has five points: intfirsttime, numsecondpart, numthirdpart, numfourpart
                // and numFifthpart, tested against show_camera_iv to show_camera_iv4 and opening
                // initDialog and initDialog3 to initDialog6.
                case 6:
                    String photouserId7 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences7 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId7, 0);
                    int csnpaizhao7 = sharedPreferences7.getInt("csn", 0);
                    int learnsnpaizhao7 = sharedPreferences7.getInt("learnsn", 0);
                    String formatpaizhao7 = sharedPreferences7.getString("format" + csnpaizhao7 + learnsnpaizhao7, "");
                    if (TextUtils.isEmpty(formatpaizhao7)) {
                        timerTask = new TimerTask() {

                            // A fresh start counts again from 0 seconds.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttime);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.commit();
                                        if (format.equals(firsttime)) {
                                            //停止定时任务
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = formatpaizhao7.split(":");
                        String viewtime = split[0];
                        String viewtime1 = split[1];
                        String viewtime2 = split[2];
                        int geshitimestr = 0;
                        // For example, "01:02:03" gives 3600 + 120 + 3 = 3723.
                        geshitimestr += Integer.valueOf(viewtime) * 60 * 60 + Integer.valueOf(viewtime1) * 60 + Integer.valueOf(viewtime2) * 1;
                        formattimecnt = geshitimestr;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-shows the saved second first, then counts on.
                                        int currentcnt = formattimecnt++;
                                        String format = getStringTime(currentcnt);
                                        tv_cumulativeLength.setText(format);
                                        String photouserId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, 0);
                                        int csnpaizhao2 = sharedPreferences1.getInt("csn", 0);
                                        int learnsnpaizhao2 = sharedPreferences1.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences1.getInt("intfirsttime" + csnpaizhao2, 0);
                                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + csnpaizhao2, 0);
                                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + csnpaizhao2, 0);
                                        // Fourth point in seconds. An unset key reads 0.
                                        int numfourpart = sharedPreferences1.getInt("numfourpart" + csnpaizhao2, 0);
                                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + csnpaizhao2, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numsecondpartstr2 = getStringTime(numthirdpart);
                                        String numsecondpartstr3 = getStringTime(numfourpart);
                                        String numsecondpartstr4 = getStringTime(numFifthpart);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", numsecondpartstr);
                                        Log.e("第三次", numsecondpartstr2);
                                        Log.e("第四次", numsecondpartstr3);
                                        Log.e("第五次", numsecondpartstr4);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        edit.putString("format" + csnpaizhao2 + learnsnpaizhao2, format);
                                        edit.putString("firsttime" + csnpaizhao2, firsttime);
                                        edit.putString("numsecondpartstr" + csnpaizhao2, numsecondpartstr);
                                        edit.putString("numthirdpartstr" + csnpaizhao2, numsecondpartstr2);
                                        edit.putString("numfourpartstr" + csnpaizhao2, numsecondpartstr3);
                                        // The fifth point's text is saved under numFifthpartstr,
                                        // as the last point is in every case.
                                        edit.putString("numFifthpartstr" + csnpaizhao2, numsecondpartstr4);
                                        edit.commit();
                                        // One else-if chain: the earliest matching point wins, and
                                        // the end test is skipped on that tick.
                                        if (currentcnt == intfirsttime) {
                                            Drawable current = show_camera_iv.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("firsttime" + csnpaizhao2, firsttime);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (currentcnt == numsecondpart) {
                                            Drawable current = show_camera_iv1.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numsecondpartstr" + csnpaizhao2, numsecondpartstr);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (currentcnt == numthirdpart) {
                                            Drawable current = show_camera_iv2.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numthirdpartstr" + csnpaizhao2, numsecondpartstr2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else if (currentcnt == numfourpart) {
                                            // The fourth point tests show_camera_iv3 and opens
                                            // initDialog5.
                                            Drawable current = show_camera_iv3.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numfourpartstr" + csnpaizhao2, numsecondpartstr3);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else if (currentcnt == numFifthpart) {
                                            // The fifth point tests show_camera_iv4 and opens
                                            // initDialog6.
                                            Drawable current = show_camera_iv4.getDrawable().getCurrent();
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, 2131624069);
                                            if (current.getConstantState().equals(drawable.getConstantState())) {
                                                edit.putString("numFifthpartstr" + csnpaizhao2, numsecondpartstr4);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }
                                        } else {
                                            int courseLength = sharedPreferences1.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/" + sharedPreferences1.getInt("num" + csnpaizhao2, 0));
                                            String jieshuformat = getStringTime(courseLength * 60);
                                            // Same end rule: count ≥ length × 60 and a non-zero
                                            // length.
                                            if (currentcnt >= courseLength * 60 && courseLength != 0) {
                                                tv_cumulativeLength.setText(jieshuformat);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                    }
                                                }
                                                String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                                                int sn = sp.getInt("sn", 0);
                                                int csn = sp.getInt("csn", 0);
                                                int learnsn = sp.getInt("learnsn", 0);
                                                String firsttime3 = sp.getString("firsttime" + csn, "");
                                                String spnumsecondpartstr = sp.getString("numsecondpartstr" + csn, "");
                                                String numthirdpartstr2 = sp.getString("numthirdpartstr" + csn, "");
                                                String numfourpartstr2 = sp.getString("numfourpartstr" + csn, "");
                                                String numFifthpartstr2 = sp.getString("numFifthpartstr" + csn, "");
                                                String imgurl = sp.getString("imgurl" + csn + learnsn, "");
                                                String imgurl1 = sp.getString("imgurl1" + csn + learnsn, "");
                                                String imgurl2 = sp.getString("imgurl2" + csn + learnsn, "");
                                                String imgurl3 = sp.getString("imgurl3" + csn + learnsn, "");
                                                String imgurl4 = sp.getString("imgurl4" + csn + learnsn, "");
                                                // Photo order check: the first empty URL among
                                                // imgurl to imgurl4 reopens its point's dialog.
                                                if (TextUtils.isEmpty(imgurl)) {
                                                    initDialog();
                                                } else {
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                    } else {
                                                        if (TextUtils.isEmpty(imgurl2)) {
                                                            initDialog4();
                                                        } else {
                                                            if (TextUtils.isEmpty(imgurl3)) {
                                                                initDialog5();
                                                            } else {
                                                                if (TextUtils.isEmpty(imgurl4)) {
                                                                    initDialog6();
                                                                } else {
                                                                    // All five stored times need at least 8 characters,
                                                                    // or substring throws.
                                                                    String substring = firsttime3.substring(3, 8);
                                                                    String substring1 = spnumsecondpartstr.substring(3, 8);
                                                                    String substring2 = numthirdpartstr2.substring(3, 8);
                                                                    String substring3 = numfourpartstr2.substring(3, 8);
                                                                    String substring4 = numFifthpartstr2.substring(3, 8);
                                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                                    userTcPhoto.setPhotoUrl(imgurl);
                                                                    userTcPhoto.setSnapTime(substring);
                                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                                    userTcPhoto1.setPhotoUrl(imgurl1);
                                                                    userTcPhoto1.setSnapTime(substring1);
                                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                                    userTcPhoto2.setPhotoUrl(imgurl2);
                                                                    userTcPhoto2.setSnapTime(substring2);
                                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                                    userTcPhoto3.setPhotoUrl(imgurl3);
                                                                    userTcPhoto3.setSnapTime(substring3);
                                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                                    userTcPhoto4.setPhotoUrl(imgurl4);
                                                                    userTcPhoto4.setSnapTime(substring4);
                                                                    strphotoList.add(userTcPhoto);
                                                                    strphotoList.add(userTcPhoto1);
                                                                    strphotoList.add(userTcPhoto2);
                                                                    strphotoList.add(userTcPhoto3);
                                                                    strphotoList.add(userTcPhoto4);
                                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                                                                    // Five photos, in point order.
                                                                    initsuredata(sn, courseLength, strphotoList);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
            }
        }
    };


}
