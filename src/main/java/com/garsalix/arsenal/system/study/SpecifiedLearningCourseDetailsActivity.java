package com.garsalix.arsenal.system.study;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import androidx.core.content.ContextCompat;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.view.CircularProgressView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import android.content.Context;
import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.bean.CourseDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.net.Uri;
import com.garsalix.arsenal.system.bean.SpecifiedPhotoBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.ViewGroup;
import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.http.Login;
import net.frakbot.jumpingbeans.JumpingBeans;
import android.hardware.Sensor;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import butterknife.OnClick;
import com.garsalix.arsenal.system.Utils.Utils;
import android.graphics.Bitmap;
import android.widget.Toast;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.garsalix.arsenal.system.bean.CourseItemBean;
import com.garsalix.arsenal.system.bean.SignBean;
import com.google.gson.reflect.TypeToken;
import android.widget.RadioButton;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.view.LiumRadioGroup;

/**
 * Course details screen for a specified learning course: plays the course media
 * and asks for a photo check-in during study.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener
 {

    /**
     * Drives the once-per-second playback progress refresh by re-posting a message to itself.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            //为了每隔一秒更新播放进度
            super.dispatchMessage(msg);
            // This runs before the next message is queued, so updateProgress sees the message that
            // has just been handled, not the one after it.
            updateProgress();
            // Each dispatched message schedules the next one a second later, so one message keeps
            // progress updating every 1000 ms until pending messages are removed from this
            // handler. Every extra message sent from outside starts a second, parallel chain.
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    private static final String TAG = SpecifiedLearningCourseDetailsActivity.class.getSimpleName();
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.show_camera_iv)
    ImageView show_camera_iv;
    @BindView(R.id.show_camera_iv1)
    ImageView show_camera_iv1;
    @BindView(R.id.show_camera_iv2)
    ImageView show_camera_iv2;
    @BindView(R.id.show_camera_iv3)
    ImageView show_camera_iv3;
    @BindView(R.id.show_camera_iv4)
    ImageView show_camera_iv4;
    @BindView(R.id.img_Courseback)
    ImageView img_Courseback;
    @BindView(R.id.img_course)
    TextView img_course;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.jcVideoPlayerStandard)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.le_course1)
    LinearLayout le_course1;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    @BindView(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.re_course)
    RelativeLayout re_course;
    @BindView(R.id.re_course2)
    RelativeLayout re_course2;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.totalle_course)
    LinearLayout totalle_course;
    @BindView(R.id.tv_course11)
    TextView tv_course11;
    @BindView(R.id.tv_course12)
    TextView tv_course12;
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;
    @BindView(R.id.tv_cumulativeLength)
    TextView tv_cumulativeLength;
    @BindView(R.id.web)
    WebView web;

    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    private MediaPlayer mediaPlayer;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private MusicHandler musicHandler;
    private int formattimecnt;
    private int subformatTurnSecond;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private Timer mOffTime;
    private Timer timer1;
    private TimerTask timerTask;
    private TextView downtime,tv_photo,tv_photo1,tv_photo2,tv_photo4;
    private ImageView img_photo;
    private ProgressDialog mProgressDialog;
    private PopupWindow mPopWindow;
    private PopupWindow mDownloadPopWindow;

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * activity. That thread must have a looper.
     */
    private Handler mOffHandler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.what carries the remaining countdown value. Any value of zero or below ends the
            // countdown.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {// 结束倒计时
                // The popup is switched to its failure state only when it exists. The timer below
                // is cancelled either way.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.cmaera_fail_image);
                    Resave();
                }
                // Stops further countdown ticks. A cancelled Timer cannot be scheduled again, so a
                // new countdown needs a new Timer.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };

     private boolean isloob = true;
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
                    SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                    SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId3, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                    SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId2, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId4, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                    SharedPreferences sharedPreferences6 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId6, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                    SharedPreferences sharedPreferences7 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId7, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + photouserId1, MODE_PRIVATE);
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

    private int pageNumber = 0;

    /**
     * Created without a Looper, so it handles messages on the thread that built the activity. The
     * sender must put the HTML fragment under the "value" key of the message data.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String html = msg.getData().getString("value");
            String content = "<html><body>" + html + "</body></html>";
            // With a null base URL, relative links and image paths in the fragment have nothing to
            // resolve against.
            web.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
        }
    };

    private String fileUrl = "";

    /*显示音频栏并保存音频地址*/
    private void Audio(String url) {
        // A null or empty url hides the audio bar and stores nothing.
        if (TextUtils.isEmpty(url)) {
            re_course2.setVisibility(View.GONE);
            return;
        }
        re_course2.setVisibility(View.VISIBLE);
        // Preferences are kept per user because the file name ends with the user id. csn and
        // learnsn default to 0, so with nothing stored the key becomes accessAudioUrl00.
        SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = sp_chars.getInt("csn", 0);
        int learnsn = sp_chars.getInt("learnsn", 0);
        SharedPreferences.Editor edit = sp_chars.edit();
        edit.putString("accessAudioUrl" + csn + learnsn, url);
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded.
        edit.commit();
    }

    private void downLoadFromNet(final String url, final CircularProgressView mCircularProgressView, final TextView progress_text) {
        final File file = FileParseUtil.getCacheFile(this, url);
        // A cached file that exists with zero length is deleted before the file is requested again.
        if (file.exists() && file.length() <= 0) {
            file.delete();
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient build = builder.build();
        Request.Builder url1 = new Request.Builder();
        url1.get();
        url1.url(url);
        Request build1 = url1.build();
        // OkHttp runs both callbacks on a background thread, so every view and popup change below
        // goes through runOnUiThread.
        build.newCall(build1).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builer = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                        builer.setMessage("文件下载失败");
                        builer.setTitle("提示:");
                        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download popup closes only when the user confirms the
                                // failure dialog.
                                mDownloadPopWindow.dismiss();
                            }
                        });
                        TiShiDialog diaTsg = builer.create();
                        diaTsg.show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final ResponseBody responseBody = response.body();
                // contentLength() returns -1 when the response carries no known length.
                int totalsize = (int) responseBody.contentLength();
                InputStream is = responseBody.byteStream();
                String filename = url.substring(url.lastIndexOf("/"));// 文件名加后缀名字
                String fileAbsolute = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                final File file = FileParseUtil.getCacheFile(SpecifiedLearningCourseDetailsActivity.this, url);
                FileOutputStream os = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                int jindu = 0;
                try {
                while ((len = is.read(bytes)) != -1) {
                    os.write(bytes, 0, len);
                    jindu += len;
                    // Both operands are widened to double so that jindu * 100 cannot overflow int
                    // on large files. For example, 512000 bytes read of 1024000 gives 50.
                    final int progress = (int) (((double) jindu) * 100 / ((double) totalsize));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCircularProgressView.setProgress(progress);
                            progress_text.setText(progress + "%");
                        }
                    });
                    try {
                        // Pauses one millisecond after each read of at most 1024 bytes, so a 1 MB
                        // file spends at least about one second sleeping. Each read also posts one
                        // progress update to the UI thread.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    responseBody.close();
                    os.close();
                }
                // This runs only after the loop has written every byte read up to end of stream,
                // so displayFromFile gets the complete file.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);
                    }
                });
            }
        });
    }

    /**
     * Sets width 100% and height auto on every img tag so images scale to the WebView width. Jsoup
     * adds any missing head element, and the whole serialized document is returned.
     */
    private String getNewContent(String content) {
        Document doc = Jsoup.parse(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // The label is trimmed before comparing, so surrounding whitespace does not change whether
        // pause() is called.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                // Both values come from the per-user preferences file. They default to 0 and an
                // empty string when never stored.
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 0 marks a result coming from this dialog. initDialog3 to
                // initDialog6 launch the same screen with 2, 3, 4 and 5.
                startActivityForResult(TakefacePhotoActivity.class, b, 0);
            }
        });
        // This overrides the focusable flag passed to the constructor. It must be set before
        // showAtLocation, because focus changes on a PopupWindow that is already showing apply
        // only after update().
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // The timer thread is a daemon, so it never keeps the process alive by itself. Its task
        // runs off the UI thread and reaches views only through mOffHandler.
        mOffTime = new Timer(true);
        // counts down from 15 once a second and reports the remaining seconds to mOffHandler
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // The first tick comes after one second and sends 14, and the fifteenth sends 0. Because
        // countTime stops at 0, the task keeps sending 0 every second until mOffTime is cancelled.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 2 identifies this dialog. The rest repeats initDialog step for
                // step.
                startActivityForResult(TakefacePhotoActivity.class, b, 2);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        // Same countdown as initDialog: fifteen ticks one second apart, then 0 repeated until the
        // timer is cancelled.
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 3 identifies this dialog.
                startActivityForResult(TakefacePhotoActivity.class, b, 3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 4 identifies this dialog.
                startActivityForResult(TakefacePhotoActivity.class, b, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 5 identifies this dialog.
                startActivityForResult(TakefacePhotoActivity.class, b, 5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


    /**
     * Formats a count of seconds as hours, minutes and seconds, so 3725 gives 01:02:05. Hours are
     * not wrapped at 24, so 90000 gives 25:00:00.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // Locale.CHINA keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }



    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                int duration = mediaPlayer.getDuration();

                // A duration of -1 means no duration is known yet, so the labels keep their
                // current text.
                if (duration == -1) {
                    return;
                }
                // Any other negative duration shows both labels as zero instead of a negative
                // time.
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));

                } else {
                    // The progress and the duration go through the same formatter, so the bar
                    // position is treated as milliseconds.
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar does nothing while the duration is -1, so no seek is made
                // then.
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                // The seek goes to the released position, and playback then starts even if it was
                // paused before the drag.
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));

            }
        });

        initMusicPlayer();
    }

    private void initcourseData() {
        // The preferences file name includes the user id, so each user has a separate stored
        // course sn.
        SharedPreferences userInfo = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        // With no stored "csn" the value is 0 and the request below asks for sn 0.
        int csn = userInfo.getInt("csn", 0);

        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/courseware/findBySn/" + csn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String coursewareName = data.getCoursewareName();
                if (!TextUtils.isEmpty(coursewareName)) {
                    tv_courseName.setText(coursewareName);
                }
                int coursewareLength = data.getCoursewareLength();

                tv_courseLength.setText("课程时长:" + coursewareLength + "分钟");

                String video = data.getAccessVideoUrl();
                video(video);

                String audio = data.getAccessAudioUrl();
                Audio(audio);

                fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                // With no file name, the courseware name is used for the local file.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = data.getCoursewareName();
                }
                // The document view is shown only when a file URL is present.
                if (!TextUtils.isEmpty(fileUrl)) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(SpecifiedLearningCourseDetailsActivity.this, fileUrl, fileName);
                    // A path that is still a remote address means the document is not cached locally yet
                    if (filePath.contains("http")) {

                        showAlertDialog(fileUrl);
                    } else {
                        displayFromFile(new File(filePath));
                    }
                }
                photo(coursewareLength);

                String coursewareContent = data.getCoursewareContent();
                if (!TextUtils.isEmpty(coursewareContent)) {
                    // The content goes to the handler as a message from a background thread.
                    new Thread(new runn(coursewareContent)).start();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                 showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Wraps a string in a message Bundle under the key "value" and sends it to the activity's
     * handler. Whatever reads that handler must use the same key.
     */
    public class runn implements Runnable {
        String value;

        public runn(String s) {
            this.value = s;
        }

        @Override
        public void run() {
            Message msg = new Message();

            Bundle data = new Bundle();

            data.putString("value", value);

            msg.setData(data);

            // The message is sent with default what 0 and no delay.
            handler.sendMessage(msg);

        }
    }


    /**
     * Loads the photos for the record number stored under "sn" and fills the slots. It reads the
     * keys "sn", "photoMark", "csn", "learnsn" and "format"+csn+learnSn from the per-user
     * preferences file. It writes "imgurl" keys only for slots whose elapsed time reaches 60
     * seconds.
     */
    private void initcoursephoto() {
        // The preferences file is per user: the class simple name followed by the user id. For
        // example, user id "7" gives "SpecifiedLearningCourseDetailsActivity7". Key "sn" reads as
        // 0 when it was never written.
        int csn = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE).getInt("sn", 0);
        // Zero, which is also the value when "sn" was never written, means no server lookup
        // happens. Every slot gets the default picture and le_course1 is hidden.
        if (csn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv4.setImageResource(R.mipmap.ic_jhpz_defult);
        } else {
            // The loading dialog is shown just before the request starts.
            showLoadingDialog("");
            // The request path ends with the record number. For example, csn 42 asks for
            // "course/userTcPhoto/findByUtcSn/42" under BASE_URL.
            RequestParams mParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + csn);
            // This is an xUtils GET request. Results arrive through the CommonCallback below, and
            // only onSuccess changes a photo slot or stored value.
            org.xutils.x.http().get(mParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The dialog is closed first, before parsing and before any image work, so no
                    // later step in this method can leave it showing.
                    dismissLoadingDialog();
                    // fastjson parses the response into SpecifiedPhotoBean. Rows are used in
                    // server order: index 0 goes to show_camera_iv, index 1 to show_camera_iv1,
                    // and so on up to index 4 for show_camera_iv4.
                    SpecifiedPhotoBean mSpecifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = mSpecifiedPhotoBean.getRows();
                    //规格照片的个数
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // photoMark sets how many slots this course uses, from 1 to 5. Any other
                    // value, including the default 0, matches no branch and leaves every view as
                    // it was. The number of slots filled is the smaller of photoMark and
                    // rows.size(). For example, photoMark 3 with five rows fills three slots, and
                    // photoMark 5 with two rows fills two.
                    int numberOfPhotos = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE).getInt("photoMark", 0);
                    // photoMark 1: only show_camera_iv is used, and le_course1 stays hidden.
                    if (numberOfPhotos == 1) {
                        le_course1.setVisibility(View.GONE);
                        // An empty row list resets only show_camera_iv. The other slots keep
                        // whatever they showed before.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else {
                            String photoUrl = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // Only this one-photo path tests the URL for emptiness. An empty URL
                            // shows the default picture and writes no "imgurl" key.
                            if (TextUtils.isEmpty(photoUrl)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                            } else {
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                // The preferences are looked up again when the response arrives.
                                // Values for "csn", "learnsn" and the time entry written while the
                                // request was in flight are therefore the ones used.
                                SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                                // This csn comes from the key "csn" and shadows the outer csn,
                                // which came from the key "sn". The two keys are read on their
                                // own, so the number in the request path and the number in the
                                // preference keys need not match.
                                int csn = mSharedPreferences.getInt("csn", 0);
                                int learnSn = mSharedPreferences.getInt("learnsn", 0);
                                // The key joins the prefix and both numbers with no separator, so
                                // csn 12 and learnSn 3 read "format123". A missing or empty entry
                                // gives the default picture, and nothing is stored.
                                String format = mSharedPreferences.getString("format" + csn + learnSn, "");

                                if (TextUtils.isEmpty(format)) {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                                } else {
                                    // The stored time text must hold at least three
                                    // colon-separated whole numbers. Only the first three fields
                                    // are used, so "00:01:30:99" still counts as 0*3600 + 1*60 +
                                    // 30 = 90 seconds.
                                    String[] split = format.split(":");
                                    String hourString = split[0];
                                    String minString = split[1];
                                    String secString = split[2];
                                    // The stored time is read as hours, minutes and seconds and
                                    // turned into one count of seconds. For example, "01:02:03"
                                    // gives 1*3600 + 2*60 + 3 = 3723 seconds, and "00:00:59" gives
                                    // 59, which is below the 60-second bar.
                                    int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                    // Sixty seconds is the bar for every slot. At 60 or more, the
                                    // server URL is saved and loaded. Below 60, the slot gets the
                                    // default picture, and any URL saved earlier under the same
                                    // key stays as it was.
                                    if (sec >= 60) {
                                        // The URL is saved before the load under
                                        // "imgurl"+csn+learnSn, for example "imgurl123" for csn 12
                                        // and learnSn 3. For a later slot k, the digit k goes
                                        // straight after "imgurl", so slot 1 of the same pair is
                                        // "imgurl1123".
                                        SharedPreferences.Editor edit = mSharedPreferences.edit();
                                        edit.putString("imgurl" + csn + learnSn, photoUrl);
                                        // commit writes before it returns, so the stored URL is in
                                        // place before Picasso starts. Its boolean result is not
                                        // checked, and the load goes ahead whether or not the
                                        // write succeeded.
                                        edit.commit();
                                        // URLs that contain "aliyuncs.com" are loaded as they are.
                                        // Every other URL is first passed through
                                        // AppInterfaceConfig.getRequestUrl. The stored key always
                                        // keeps the URL as the server sent it, not the rewritten
                                        // one.
                                        if (photoUrl.contains("aliyuncs.com")) {
                                            RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrl));
                                            // mins_empty is shown while Picasso loads the image.
                                            // ic_jhpz_defult is what a slot shows when no photo
                                            // applies to it.
                                            load.placeholder(R.mipmap.mins_empty);
                                            load.into(show_camera_iv);

                                        } else {
                                            RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl)));
                                            load.placeholder(R.mipmap.mins_empty);
                                            load.into(show_camera_iv);
                                        }

                                    } else {
                                        show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                                    }
                                }
                            }
                        }
                    } else if (numberOfPhotos == 2) {
                        // photoMark 2: up to two slots are used, and le_course1 is always hidden.
                        le_course1.setVisibility(View.GONE);
                        // With no rows, only the first slot is reset, as in the one-photo case.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            //拿到URL
                            //图片1
                            String photoUrlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // One row with photoMark 2: only the first slot is filled.
                            // show_camera_iv1 is not touched.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            // An empty time entry resets show_camera_iv and writes no key.
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photoUrlfirst);
                                    edit.commit();
                                    if (photoUrlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);

                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }


                        } else if (rows.size() >= 2) {
                            //拿到URL
                            //图片1
                            String photoUrlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            //图片2
                            String photoUrlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            // Two or more rows: slots 0 and 1 are filled from rows 0 and 1, and
                            // any further rows are ignored.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            // With two or more rows, an empty time entry still resets only
                            // show_camera_iv. show_camera_iv1 keeps its previous image, and no key
                            // is written.
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                // Every slot is judged by the same elapsed time. All slots in a
                                // branch pass or fail the 60-second bar together, never some of
                                // each.
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photoUrlfirst);
                                    edit.commit();

                                    if (photoUrlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                // The same sec test is repeated for each slot. Each block writes
                                // only its own key and targets only its own view, so the blocks do
                                // not depend on one another's order.
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The second URL is stored under "imgurl1". For example, csn
                                    // 12 and learnSn 3 give "imgurl1123".
                                    edit.putString("imgurl1" + csn + learnSn, photoUrlsecond);
                                    edit.commit();
                                    if (photoUrlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }


                            }
                        }
                    } else if (numberOfPhotos == 3) {
                        // photoMark 3: up to three slots are used, and le_course1 is always
                        // hidden.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            // With no rows, only the first slot is reset.
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            //拿到URL
                            //图片1
                            String photoUrlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // One row with photoMark 3: only the first slot is filled. The other
                            // two keep their previous images.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photoUrlfirst);
                                    edit.commit();

                                    if (photoUrlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }
                        } else if (rows.size() == 2) {
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            // Two rows with photoMark 3: slots 0 and 1 are filled, and
                            // show_camera_iv2 is not touched.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }

                            }

                        } else if (rows.size() >= 3) {
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            // Three or more rows: slots 0 to 2 are filled from rows 0 to 2, and
                            // rows past the third are ignored.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The third URL is stored under "imgurl2" and goes to
                                    // show_camera_iv2.
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }

                            }
                        }
                    } else if (numberOfPhotos == 4) {
                        // photoMark 4 sets le_course1 for each row count: hidden below four rows,
                        // shown at four or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            // One row with photoMark 4: only the first slot is filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() == 2) {
                            // Two rows with photoMark 4: slots 0 and 1 are filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }


                        } else if (rows.size() == 3) {
                            // Three rows with photoMark 4: slots 0 to 2 are filled, and le_course1
                            // stays hidden.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() >= 4) {
                            // Four or more rows with photoMark 4: le_course1 becomes visible and
                            // slots 0 to 3 are filled. A fifth row is ignored, and show_camera_iv4
                            // is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            //图片4
                            String photourlfourth = mSpecifiedPhotoBean.getRows().get(3).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheThirdPart = mSharedPreferences.getInt("numthirdpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);

                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The fourth URL is stored under "imgurl3" and goes to
                                    // show_camera_iv3.
                                    edit.putString("imgurl3" + csn + learnSn, photourlfourth);
                                    edit.commit();

                                    if (photourlfourth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfourth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfourth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    }

                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);

                                }

                            }

                        }
                    } else if (numberOfPhotos == 5) {
                        // photoMark 5 follows the same visibility rule: le_course1 is hidden with
                        // up to three rows and shown from four.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            // One row with photoMark 5: only the first slot is filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() == 2) {
                            // Two rows with photoMark 5: slots 0 and 1 are filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }


                        } else if (rows.size() == 3) {
                            // Three rows with photoMark 5: slots 0 to 2 are filled, and le_course1
                            // stays hidden.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();
                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() == 4) {
                            // Four rows with photoMark 5: le_course1 becomes visible and slots 0
                            // to 3 are filled. show_camera_iv4 keeps its previous image.
                            le_course1.setVisibility(View.VISIBLE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            //图片4
                            String photourlfourth = mSpecifiedPhotoBean.getRows().get(3).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheThirdPart = mSharedPreferences.getInt("numthirdpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();
                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl3" + csn + learnSn, photourlfourth);
                                    edit.commit();

                                    if (photourlfourth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfourth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfourth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    }

                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() >= 5) {
                            // Five or more rows with photoMark 5: all five slots are filled from
                            // rows 0 to 4, and rows past the fifth are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            //图片4
                            String photourlfourth = mSpecifiedPhotoBean.getRows().get(3).getPhotoUrl();
                            //图片5
                            String photourlfifth = mSpecifiedPhotoBean.getRows().get(4).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheThirdPart = mSharedPreferences.getInt("numthirdpart" + csn, 0);
                            int consumptionTimeOfTheFourPart = mSharedPreferences.getInt("numfourpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl3" + csn + learnSn, photourlfourth);
                                    edit.commit();

                                    if (photourlfourth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfourth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfourth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    }

                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The fifth URL is stored under "imgurl4" and goes to
                                    // show_camera_iv4.
                                    edit.putString("imgurl4" + csn + learnSn, photourlfifth);
                                    edit.commit();

                                    if (photourlfifth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfifth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv4);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfifth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv4);
                                    }

                                } else {
                                    show_camera_iv4.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        }
                    }
                }

                // A failed request closes the loading dialog and says so; it changes no image
                // and writes no key.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    dismissLoadingDialog();
                    showToast("网络连接错误");
                }

                // A cancelled request likewise changes no image and writes no key.
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Loads the question list for the stored csn. csn falls back to 0 when it was never saved.
     */
    private void initcoursesubject() {
        SharedPreferences lastSharedP = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = lastSharedP.getInt("csn", 0);
        RequestParams requestParams=new RequestParams(AppInterfaceConfig.BASE_URL+"course/coursewareQuestion/findByCSn/"+csn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty result hides the header and detaches any earlier adapter.
                if (rows.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                }else{
                    // The backing list is replaced in place and handed to a new adapter each time.
                    rowscourseList.clear();
                    rowscourseList.addAll(rows);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(SpecifiedLearningCourseDetailsActivity.this, rowscourseList, R.layout.specified_course_detail_subject);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Shows a spinner that cannot be cancelled while the save request runs. Compared with
     * initsuredata, only the third argument (0 vs 1) and the last argument differ.
     */
    private void initsavedata(int csn,int learnSn,List<UserTcPhoto> userTcPhotos) {
        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this,ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureCosrseAndLearn(csn,learnSn,0,userTcPhotos,"0",SpecifiedLearningCourseDetailsActivity.this,4);
    }
    /**
     * Sends the same request as initsavedata without showing a dialog.
     */
    private void initsavedata1(int csn,int learnSn,List<UserTcPhoto> userTcPhotos) {
        new Login().getSureCosrseAndLearn(csn,learnSn,0,userTcPhotos,"0",SpecifiedLearningCourseDetailsActivity.this,5);
    }

    private void initsuredata(int csn,int learnSn,List<UserTcPhoto> userTcPhotos) {
        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this,ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureCosrseAndLearn(csn,learnSn,1,userTcPhotos,"0",SpecifiedLearningCourseDetailsActivity.this,3);
    }

    /**
     * Posts a JSON body containing userId and faceUrl.
     */
    private void modFaceUrl(String faceUrl) {
        String userId=UserManger.getUserInfo().getData().getUserId();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("faceUrl",faceUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams requestParams=new RequestParams(AppInterfaceConfig.BASE_URL+"sys/userAccount/modFaceUrlByUserId");
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Any earlier player is released and dropped before a new one is created, so only one player
     * exists at a time.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // 设置播放的是音乐
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            // The audio URL key joins the prefix with csn and learnsn, e.g. csn 12 and learnsn 3
            // give "accessAudioUrl123".
            String accessAudioUrl = sp.getString("accessAudioUrl" + sp.getInt("csn", 0) + sp.getInt("learnsn", 0), "");
            // With no URL the method returns here, so the progress handler is not started and the
            // play icon stays unchanged.
            if (TextUtils.isEmpty(accessAudioUrl)) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(SpecifiedLearningCourseDetailsActivity.this, uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);

            // Message 0 starts the handler-driven progress updates.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.pause);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 根据拍照次数计算并保存各次拍照的时间点(秒)
    private void photo(int courseLength) {
        SharedPreferences sp= getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int minPer = sp.getInt("minPer", 0);
        int readLength = sp.getInt("readLength", 0);
        int photoMark = sp.getInt("photoMark", 0);
        int csn = sp.getInt("csn", 0);
        if (photoMark==1){
            SharedPreferences.Editor edit = sp.edit();
            int num = courseLength*60*minPer/100;
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if(photoMark==0){

            int num = courseLength*60*minPer/100;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if(photoMark==2){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num =  courseLength * 60*minPer/100;
            int readlength=readLength * 60 ;
            // When the already-read time passes the required time, checkpoints go into the unread
            // remainder. Example: readLength 15 and courseLength 20 give readlength 900, so
            // coursePhot = 900 + 4*300/5 - 5 + [0,10) = 1135..1144. The 4*(...) is multiplied
            // before the integer division.
            if (num<readlength){
                coursePhot = (int) (readlength+4*(courseLength*60-readlength)/5-5+ Math.random()*10);
            }else {

                // Example: num 600 gives 600*4/5 - 5 + [0,10) = 475..484. The random part keeps
                // the trigger time from being the same on every run.
                coursePhot = (int) ((num)*4/5-5+ Math.random()*10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numFifthpart" + csn, coursePhot);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if (photoMark==3){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num = courseLength * 60*minPer/100;
            int   numfifthpart=0;
            int readlength=readLength * 60 ;
            if (num<readlength){

                coursePhot = (int) (readlength+4*(courseLength*60-readlength)/5-5+ Math.random()*10);

                // This midpoint is placed between readlength+30 and coursePhot. With readlength
                // 900 and courseLength 20, it is 900 + 30 + (240-30)/2 - 5 + [0,10) = 1030..1039.
                numfifthpart = (int) (readlength+30+(4*(courseLength*60-readlength)/5-30)/2-5+ Math.random()*10);
            }else {
                coursePhot = (int) ((num)*4/5-5+ Math.random()*10);
                numfifthpart= (int) (readlength+(num-readlength)/2-5+ Math.random()*10);

            }

            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numfifthpart);
            edit.putInt("numFifthpart" + csn, coursePhot);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if (photoMark==4){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num = courseLength * 60*minPer/100;
            int   numfifthpart=0;
            int   numFifthpart=0;
            int readlength=readLength * 60 ;
            int fendl = 0;
            int coursetime;
            if (num<readlength){
                coursetime = readlength+4*(courseLength*60-readlength)/5;
                // fendl is one third of the gap after the first 30 s. Example: coursetime 1140 and
                // readlength 900 give (1140-900-30)/3 = 70, so numfifthpart is 995..1004 and
                // numFifthpart is 1065..1074.
                fendl = (coursetime-readlength-30)/3;
                coursePhot = (int) (coursetime-5+ Math.random()*10);
                numfifthpart= (int) (readlength+30+fendl-5+ Math.random()*10);
                numFifthpart= (int) (readlength+30+(coursetime-readlength-30)*2/3-5+ Math.random()*10);
            }else {
                // In this branch the last checkpoint uses +5 plus [0,5). With num 600 it falls in
                // 485..489.
                coursePhot = (int) (num*4/5+5+ Math.random()*5);
                int courseLengthint=num-readlength;
                numfifthpart = (int) (readlength+(courseLengthint/3)-5+ Math.random()*10);
                numFifthpart= (int) (readlength+(courseLengthint*2/3)-5+ Math.random()*10);
            }

            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numfifthpart);
            edit.putInt("numthirdpart" + csn, numFifthpart);
            edit.putInt("numFifthpart" + csn, coursePhot);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if (photoMark==5){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num = courseLength * 60*minPer/100;
            int   numfifthpart=0;
            int   numFifthpart=0;
            int   numsixpart=0;
            int readlength=readLength * 60 ;
            int fendl = 0;
            int coursetime;
            if (num<readlength){
                coursetime = readlength+4*(courseLength*60-readlength)/5;
                // The gap after the first 30 s is split into quarters, giving the second, third
                // and fourth checkpoints at 1/4, 1/2 and 3/4 of it.
                fendl = (coursetime-readlength-30)/4;
                int courseLengthint=coursetime-readlength-30;

                coursePhot = (int) (coursetime-5+ Math.random()*10);
                numfifthpart= (int) (readlength+30+fendl-5+ Math.random()*10);
                numFifthpart= (int) (readlength+30+(courseLengthint/2)-5+ Math.random()*10);
                numsixpart= (int) (readlength+30+(courseLengthint*3/4)-5+ Math.random()*10);
            }else {
                coursePhot = (int) (num*4/5+5+ Math.random()*5);
                int courseLengthint=num-readlength;
                numfifthpart= (int) (readlength+(courseLengthint/4)-5+ Math.random()*10);
                numFifthpart= (int) (readlength+(courseLengthint/2)-5+ Math.random()*10);
                numsixpart= (int) (readlength+(courseLengthint*3/4)-5+ Math.random()*10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numfifthpart);
            edit.putInt("numthirdpart" + csn, numFifthpart);
            edit.putInt("numfourpart" + csn, numsixpart);
            edit.putInt("numFifthpart" + csn, coursePhot);
            // courseLength is stored without the csn suffix, so each call overwrites the previous
            // course's value.
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }

    }





    /**
     * Shows a full-screen popup that ignores outside touches, then starts the download that
     * updates its progress view and text.
     */
    private void showAlertDialog(String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress_dialog, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        CircularProgressView circularProgressView = (CircularProgressView) view
                .findViewById(R.id.progress_view);
        TextView tv1 = view.findViewById(R.id.tv_progress);
        TextView tv2 = view.findViewById(R.id.tv_jumping);
        final JumpingBeans jumpingBeans1 = JumpingBeans.with(tv2)
                .makeTextJump(0, tv2.getText().length())
                .setIsWave(true)
                .setLoopDuration(3 * 1000)
                .build();
        downLoadFromNet(url, circularProgressView, tv1);
    }


    /**
     * Non-cancellable prompt that shows the last saved photo, with the logo as a placeholder while
     * it loads.
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder1=new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.dialog_myampu_takephoto, null);
        SharedPreferences sp= getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String lastHeadIconUrl = sp.getString("photoUrl", "");
        ImageView iv_myampu_photo = view.findViewById(R.id.iv_myampu_photo);
        if (!TextUtils.isEmpty(lastHeadIconUrl)) {

            RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(lastHeadIconUrl));
            requestCreator.placeholder(R.mipmap.logo);
            requestCreator.into(iv_myampu_photo);
        }
        TextView tv_dialog_takephoto = view.findViewById(R.id.tv_dialog_takephoto);
        TextView tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        final AlertDialog dialog1=builder1.create();
        dialog1.show();
        dialog1.getWindow().setContentView(view);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //按系统返回键不消失
        dialog1.setCancelable(false);
        //拍照
        tv_dialog_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Sets "tag"+csn to 1 before the camera screen opens, so the flag is already saved
                // when result code 1 returns.
                edit.putInt("tag"+ sharedPreferences.getInt("csn",0),1);
                edit.commit();
                startActivityForResult(TakePersonPictureActivity.class,null,1);
                dialog1.dismiss();
            }
        });
    }

    /**
     * Both the duration and the position are in milliseconds.
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration",musicDuration+"");
        // A duration of -1 means none is known yet, so the bar is left unchanged.
        if(musicDuration==-1){
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(musicDuration);
    }


    /**
     * An empty URL hides the player and skips setup.
     */
    private void video(final String accessVideoUrl) {
        if (TextUtils.isEmpty(accessVideoUrl)) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
        // The Referer header is sent with the video request.
        jzDataSource.headerMap.put("Referer", AppInterfaceConfig.BASE_URL);
        jcVideoPlayerStandard.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);
        SharedPreferences lastSharedP = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int readLength = lastSharedP.getInt("readLength", 0);
        // Resumes from the saved read time. readLength is in minutes, so 5 gives 5*60*1000 =
        // 300000 ms.
        jcVideoPlayerStandard.seekToInAdvance=readLength*60*1000;
        //显示封面
        String url = "http://assets.example/resources/img/logo@2x.png";
        Picasso.with(getApplicationContext()).load(Uri.parse(url)).into(jcVideoPlayerStandard.thumbImageView);
//        禁用底部进度条
        jcVideoPlayerStandard.progressBar.setEnabled(false);
        jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the whole setup again with the same URL, which also re-applies the
                // resume position.
                video(accessVideoUrl);
            }
        });

    }

    public void complete(MediaPlayer mediaPlayer) {//音频播放结束后的处理
        mediaPlayer.stop();
        // Clearing what=0 ends the one-second refresh loop. Without it, progress updates would
        // keep firing after playback has finished.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(2131624065);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the popup is showing, returning false stops every touch from reaching this
        // window's views. The popup is its own window, so it still gets its own touches.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    public void displayFromFile(File file) {
        // The document opens at pageNumber, and this activity is told about page changes and load
        // completion.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)                //是否加载文档评论（默认false）
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) //                                 页面距离
                .pageFitPolicy(FitPolicy.BOTH)                  //页面适应
                .load();
    }

    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        // File access and saved passwords and form data are turned off, and the named bridge
        // objects are removed, all before JavaScript is enabled below.
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);//可用JS

        web.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        web.setWebViewClient(new WebViewClient() {
            // Returning true for every URL keeps the WebView on its current page, so links the
            // content tries to open are never followed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // Nothing in this method posts to the handler, so the refresh loop starts only once some
        // message is sent to it.
        musicHandler = new MusicHandler();
        EventBus.getDefault().register(this);
        //获取传感器管理器的实例
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Accelerometer readings drive Jzvd's auto-fullscreen listener at the normal sensor rate.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        //根据传感器类型获取相应的传感器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册上面写的监听器，以获取数据
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();
        // Missing int extras read as 0. An absent readLength takes the else branch below, and an
        // absent photoMark posts message 2.
        Bundle bd = getIntent().getExtras();
        int minPer = bd.getInt("minPer");//公式中的固定系数
        int csn = bd.getInt("csn");//课程sn
        final int sn = bd.getInt("sn");//课程小节sn 用来上传课程接口的一个参数
        final int learnsn = bd.getInt("learnsn");
        final int photoMark = bd.getInt("photoMark");
        int readLength = bd.getInt("readLength");
        int faceRecgMark = bd.getInt("faceRecgMark");
        String photoUrl = bd.getString("photoUrl");
        String orgName = bd.getString("orgName");
        final int qpSn = bd.getInt("qpSn");
        final int otpSn = bd.getInt("otpSn");
        String orgId = bd.getString("orgId");
        List CourseDetailList = (List) bd.getSerializable("CourseDetailList");
        // The preference file is named per user id. Resave opens the same name, so both places
        // must build it the same way.
        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("minPer", minPer);
        editor.putInt("csn", csn);
        editor.putInt("sn", sn);
        editor.putInt("readLength", readLength);
        editor.putInt("learnsn", learnsn);
        editor.putInt("photoMark", photoMark);
        editor.putString("photoUrl", photoUrl);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.putString("orgName", orgName);
        editor.putString("orgId", orgId);
        editor.putInt("qpSn", qpSn);
        editor.putInt("otpSn", otpSn);
        if (readLength > 0) {//需要学习的课程长度在是否大于0
            // readLength counts minutes, so readLength 3 gives 180 seconds.
            int divide_time = (readLength * 60);
            String time = getStringTime(divide_time);
            // These keys join csn and learnsn with no separator. csn 1 with learnsn 23 and csn 12
            // with learnsn 3 both produce "format123".
            editor.putString("format" + csn + learnsn, time);
            int firsttime = divide_time;//随机的第一小段时间
            firsttime += 20;
            // The double from Math.random() * 11 is truncated by +=, which adds a whole 0 to 10
            // seconds. With readLength 3, firsttime lands between 200 and 210.
            firsttime += Math.random() * (11);
            editor.putInt("intfirsttime" + csn, firsttime);
        } else {
            // An empty format makes Resave skip its upload entirely.
            editor.putString("format" + csn + learnsn, "");
            int numsecondpartstr = 0;//随机的第二小段时间
            numsecondpartstr = 80;
            // This gives intfirsttime2 a value from 80 to 90. The firsttime below gets 20 to 30.
            numsecondpartstr += Math.random() * (11);

            int firsttime = 0;//随机的第一小段时间
            firsttime += 20;
            firsttime += Math.random() * (11);
            editor.putInt("intfirsttime2" + csn, numsecondpartstr);
            editor.putInt("intfirsttime" + csn, firsttime);
        }
        editor.putString("listCourse", new Gson().toJson(CourseDetailList));
        // commit() writes synchronously, so these values are stored before the handler messages
        // below are posted.
        editor.commit();

        // photoMark picks the message: 1 posts 0, 0 posts 2, 2 posts 3, 3 posts 4, 4 posts 5 and 5
        // posts 6. Any other value posts nothing. Each thread only posts its message and ends.
        if (photoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();

        } else if (photoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (photoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (photoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (photoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (photoMark == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }

        initSeekba();

    }

    public void Resave() {//暂停后保存当前的刷脸数量,计算暂停时候刷脸数据
        // The file name must match the one initData writes, or every read below falls back to its
        // default.
        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"
                + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = sp.getInt("csn", 0);//课程sn
        int learnsn = sp.getInt("learnsn", 0);
        String format = sp.getString("format" + csn + learnsn, "");
        // When nothing was stored for this course the method returns without sending anything.
        if (!TextUtils.isEmpty(format)) {

            // The stored time must have exactly three colon-separated numeric fields. For example,
            // "00:02:35" gives 155 seconds.
            String[] arr = format.split(":");//分割当前的时间
            String str1 = arr[0];
            String str2 = arr[1];
            String str3 = arr[2];
            int hours = (Integer.valueOf(str1) * 60 * 60);
            int minute = (Integer.valueOf(str2) * 60);
            int second = (Integer.valueOf(str3));
            int total = (hours + minute + second);//总共播放的时间转换成秒
            // A total under 60 seconds sends nothing.
            if (total >= 60) {//播放大于一分钟的才去算暂停中间得到的数组
                int sn = sp.getInt("sn", 0);//课程上传必要的参数
                final int photoMark = sp.getInt("photoMark", 0);//代表当前的刷脸阶段
                int second1 = total % 60;
                // Only whole minutes are sent, so 155 seconds sends 2.
                int minute1 = total / 60;

                // photoMark gives the snapshot stage reached. Stages 0 and 1 send one photo, and
                // stage n from 2 to 5 sends n photos in order.
                if (photoMark == 1) {
                    Log.e("readLength", "" + minute1);
                    String imgurl2 = sp.getString("imgurl" + csn + learnsn, "");
                    String firsttime = sp.getString("firsttime" + csn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    // substring(3, 8) keeps characters 3 through 7, so "00:12:34" becomes "12:34".
                    // The stored time needs at least 8 characters.
                    String strfirsttime = firsttime.substring(3, 8);
                    UserTcPhoto mUserTcPhoto = new UserTcPhoto();
                    mUserTcPhoto.setSnapTime(strfirsttime);
                    mUserTcPhoto.setPhotoUrl(imgurl2);
                    strphotoList.add(mUserTcPhoto);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(sn, minute1, strphotoList);
                } else if (photoMark == 0) {//在第一个区间里面点暂停
                    Log.e("readLength", "" + minute1);
                    String imgurl2 = sp.getString("imgurl" + csn + learnsn, "");
                    String firsttime = sp.getString("firsttime" + csn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto mUserTcPhoto = new UserTcPhoto();
                    // Stage 0 sends the first time exactly as stored, without trimming it as the
                    // other stages do.
                    mUserTcPhoto.setSnapTime(firsttime);
                    mUserTcPhoto.setPhotoUrl(imgurl2);
                    strphotoList.add(mUserTcPhoto);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));//将刷脸数量存储到数组里面
                    initsavedata1(sn, minute1, strphotoList);
                } else if (photoMark == 2) {//在第二个区间点暂停
                    Log.e("readLength", "" + minute1);
                    // Image url keys include both csn and learnsn, while snapshot time keys use
                    // csn only.
                    String imgurl2 = sp.getString("imgurl" + csn + learnsn, "");//第一张图片保存的图片路径
                    String firsttime = sp.getString("firsttime" + csn, "");//第一张图片保存的刷脸时间

                    String imgurl3 = sp.getString("imgurl1" + csn + learnsn, "");//第二张图片保存的图片路径
                    // In every stage the newest photo's time comes from numFifthpartstr, and
                    // earlier photos use their own numbered keys.
                    String numsecondpartstr = sp.getString("numFifthpartstr" + csn, "");//第二张图片保存的刷脸时间
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String strfirsttime = firsttime.substring(3, 8);
                    UserTcPhoto mUserTcPhoto = new UserTcPhoto();
                    mUserTcPhoto.setSnapTime(strfirsttime);
                    mUserTcPhoto.setPhotoUrl(imgurl2);
                    strphotoList.add(mUserTcPhoto);
                    UserTcPhoto mUserTcPhoto1 = new UserTcPhoto();
                    // With no image url the time is sent as stored and never passed to substring.
                    // With a url present, the time must have at least 8 characters.
                    if (TextUtils.isEmpty(imgurl3)) {
                        mUserTcPhoto1.setSnapTime(numsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    } else {
                        String strnumsecondpartstr = numsecondpartstr.substring(3, 8);
                        mUserTcPhoto1.setSnapTime(strnumsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    }
                    strphotoList.add(mUserTcPhoto1);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));//将刷脸数量存储到数组里面
                    initsavedata1(sn, minute1, strphotoList);
                } else if (photoMark == 3) {
                    Log.e("readLength", "" + minute1);
                    String imgurl2 = sp.getString("imgurl" + csn + learnsn, "");//第一张图片保存的图片路径
                    String firsttime = sp.getString("firsttime" + csn, "");//第一张图片保存的刷脸时间
                    String imgurl3 = sp.getString("imgurl1" + csn + learnsn, "");//第二张图片保存的图片路径
                    // From stage 3 on, the second photo's time comes from numsecondpartstr, since
                    // numFifthpartstr now belongs to the newest photo.
                    String numsecondpartstr = sp.getString("numsecondpartstr" + csn, "");//第二张图片保存的刷脸时间

                    String imgurl1 = sp.getString("imgurl2" + csn + learnsn, "");//第三张图片保存的图片路径
                    String numthirdpartstr = sp.getString("numFifthpartstr" + csn, "");//第三张图片保存的刷脸时间

                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String strfirsttime = firsttime.substring(3, 8);
                    UserTcPhoto mUserTcPhoto = new UserTcPhoto();
                    mUserTcPhoto.setSnapTime(strfirsttime);
                    mUserTcPhoto.setPhotoUrl(imgurl2);
                    strphotoList.add(mUserTcPhoto);
                    UserTcPhoto mUserTcPhoto1 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl3)) {
                        mUserTcPhoto1.setSnapTime(numsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    } else {
                        String strnumsecondpartstr = numsecondpartstr.substring(3, 8);
                        mUserTcPhoto1.setSnapTime(strnumsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    }
                    strphotoList.add(mUserTcPhoto1);

                    UserTcPhoto mUserTcPhoto2 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        mUserTcPhoto2.setSnapTime(numthirdpartstr);
                        mUserTcPhoto2.setPhotoUrl(imgurl1);
                    } else {
                        String strnumthirdpartstr = numthirdpartstr.substring(3, 8);
                        mUserTcPhoto2.setSnapTime(strnumthirdpartstr);
                        mUserTcPhoto2.setPhotoUrl(imgurl1);
                    }
                    strphotoList.add(mUserTcPhoto2);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));//将刷脸数量存储到数组里面
                    initsavedata1(sn, minute1, strphotoList);
                } else if (photoMark == 4) {
                    Log.e("readLength", "" + minute1);
                    String imgurl2 = sp.getString("imgurl" + csn + learnsn, "");//第一张图片保存的图片路径
                    String firsttime = sp.getString("firsttime" + csn, "");//第一张图片保存的刷脸时间
                    String imgurl3 = sp.getString("imgurl1" + csn + learnsn, "");//第二张图片保存的图片路径
                    String numsecondpartstr = sp.getString("numsecondpartstr" + csn, "");//第二张图片保存的刷脸时间

                    String imgurl1 = sp.getString("imgurl2" + csn + learnsn, "");//第三张图片保存的图片路径
                    String numthirdpartstr = sp.getString("numthirdpartstr" + csn, "");//第三张图片保存的刷脸时间

                    String imgurl0 = sp.getString("imgurl3" + csn + learnsn, "");//第四张图片保存的图片路径
                    String numFifthpartstr = sp.getString("numFifthpartstr" + csn, "");//第四张图片保存的刷脸时间

                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String strfirsttime = firsttime.substring(3, 8);
                    UserTcPhoto mUserTcPhoto = new UserTcPhoto();
                    mUserTcPhoto.setSnapTime(strfirsttime);
                    mUserTcPhoto.setPhotoUrl(imgurl2);
                    strphotoList.add(mUserTcPhoto);
                    UserTcPhoto mUserTcPhoto1 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl3)) {
                        mUserTcPhoto1.setSnapTime(numsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    } else {
                        String strnumsecondpartstr = numsecondpartstr.substring(3, 8);
                        mUserTcPhoto1.setSnapTime(strnumsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    }
                    strphotoList.add(mUserTcPhoto1);
                    UserTcPhoto mUserTcPhoto2 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        mUserTcPhoto2.setSnapTime(numthirdpartstr);
                        mUserTcPhoto2.setPhotoUrl(imgurl1);
                    } else {
                        String strnumthirdpartstr = numthirdpartstr.substring(3, 8);
                        mUserTcPhoto2.setSnapTime(strnumthirdpartstr);
                        mUserTcPhoto2.setPhotoUrl(imgurl1);
                    }
                    strphotoList.add(mUserTcPhoto2);
                    UserTcPhoto mUserTcPhoto3 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl0)) {
                        mUserTcPhoto3.setSnapTime(numFifthpartstr);
                        mUserTcPhoto3.setPhotoUrl(imgurl0);
                    } else {
                        String strnumFifthpartstr = numFifthpartstr.substring(3, 8);
                        mUserTcPhoto3.setSnapTime(strnumFifthpartstr);
                        mUserTcPhoto3.setPhotoUrl(imgurl0);
                    }
                    strphotoList.add(mUserTcPhoto3);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));//将刷脸数量存储到数组里面
                    initsavedata1(sn, minute1, strphotoList);
                } else if (photoMark == 5) {
                    Log.e("readLength", "" + minute1);
                    String imgurl2 = sp.getString("imgurl" + csn + learnsn, "");//第一张图片保存的图片路径
                    String firsttime = sp.getString("firsttime" + csn, "");//第一张图片保存的刷脸时间
                    String imgurl3 = sp.getString("imgurl1" + csn + learnsn, "");//第二张图片保存的图片路径
                    String numsecondpartstr = sp.getString("numsecondpartstr" + csn, "");//第二张图片保存的刷脸时间

                    String imgurl1 = sp.getString("imgurl2" + csn + learnsn, "");//第三张图片保存的图片路径
                    String numthirdpartstr = sp.getString("numthirdpartstr" + csn, "");//第三张图片保存的刷脸时间

                    String imgurl0 = sp.getString("imgurl3" + csn + learnsn, "");//第四张图片保存的图片路径
                    // This key is spelled "numfourpartstr" with a lowercase f. Preference keys are
                    // case-sensitive, so whatever writes it must use exactly this spelling.
                    String numFourpartstr = sp.getString("numfourpartstr" + csn, "");//第四张图片保存的刷脸时间

                    String imgurl4 = sp.getString("imgurl4" + csn + learnsn, "");//第五张图片保存的图片路径
                    String numFifthpartstr = sp.getString("numFifthpartstr" + csn, "");//第五张图片保存的刷脸时间

                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String strfirsttime = firsttime.substring(3, 8);
                    UserTcPhoto mUserTcPhoto = new UserTcPhoto();
                    mUserTcPhoto.setSnapTime(strfirsttime);
                    mUserTcPhoto.setPhotoUrl(imgurl2);
                    strphotoList.add(mUserTcPhoto);
                    UserTcPhoto mUserTcPhoto1 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl3)) {
                        mUserTcPhoto1.setSnapTime(numsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    } else {
                        String strnumsecondpartstr = numsecondpartstr.substring(3, 8);
                        mUserTcPhoto1.setSnapTime(strnumsecondpartstr);
                        mUserTcPhoto1.setPhotoUrl(imgurl3);
                    }
                    strphotoList.add(mUserTcPhoto1);
                    UserTcPhoto mUserTcPhoto2 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        mUserTcPhoto2.setSnapTime(numthirdpartstr);
                        mUserTcPhoto2.setPhotoUrl(imgurl1);
                    } else {
                        String strnumthirdpartstr = numthirdpartstr.substring(3, 8);
                        mUserTcPhoto2.setSnapTime(strnumthirdpartstr);
                        mUserTcPhoto2.setPhotoUrl(imgurl1);
                    }
                    strphotoList.add(mUserTcPhoto2);
                    UserTcPhoto mUserTcPhoto3 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl0)) {
                        mUserTcPhoto3.setSnapTime(numFourpartstr);
                        mUserTcPhoto3.setPhotoUrl(imgurl0);
                    } else {
                        String strnumFourpartstr = numFourpartstr.substring(3, 8);
                        mUserTcPhoto3.setSnapTime(strnumFourpartstr);
                        mUserTcPhoto3.setPhotoUrl(imgurl0);
                    }
                    strphotoList.add(mUserTcPhoto3);
                    UserTcPhoto mUserTcPhoto4 = new UserTcPhoto();
                    if (TextUtils.isEmpty(imgurl4)) {
                        mUserTcPhoto4.setSnapTime(numFifthpartstr);
                        mUserTcPhoto4.setPhotoUrl(imgurl4);
                    } else {
                        String strnumFifthpartstr = numFifthpartstr.substring(3, 8);
                        mUserTcPhoto4.setSnapTime(strnumFifthpartstr);
                        mUserTcPhoto4.setPhotoUrl(imgurl4);
                    }
                    strphotoList.add(mUserTcPhoto4);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));//将刷脸数量存储到数组里面
                    initsavedata1(sn, minute1, strphotoList);
                }
            }
        }
    }

    /**
     * Registers the accelerometer listener, prepares the timer and stores randomized check times
     * for the current course (csn). It then posts a message to mHandler chosen by photoMark, and
     * sets up the seek bar last.
     */
    public void initDataSecond() {

        musicHandler = new MusicHandler();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener stays registered with the SensorManager until unregisterListener is called
        // with it.
        sensorManager.registerListener(sensorEventListener, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();

        // Mode 0 is Context.MODE_PRIVATE. The same file name is rebuilt in every result branch and
        // must match exactly, or those branches read a different file.
        SharedPreferences sp = getSharedPreferences(
                "SpecifiedLearningCourseDetailsActivity"
                        + UserManger.getUserInfo().getData().getUserId(), 0);
        SharedPreferences.Editor editor = sp.edit();

        int csn = sp.getInt("csn", 0);
        int readLength = sp.getInt("readLength", 0);

        // Pick a randomized time for the first photo check
        if (readLength > 0) {
            // Math.random() is in [0, 1), so random * 11 adds 0 to just under 11, and the cast
            // truncates. For readLength = 2: 20 + 120 + [0, 11) gives a stored value from 140 to
            // 150.
            double random = Math.random();
            double d = 20 + (readLength * 60) + random * 11d;
            int i = (int) d;
            // In this branch only "intfirsttime" is written. Any earlier "intfirsttime2" for this
            // csn is left as it was.
            editor.putInt("intfirsttime" + csn, i);
            editor.commit();
        } else {
            // With no readLength, two values are stored: the second falls in 80..90 and the first
            // in 20..30, so the first always comes before the second.
            int random21 = (int) (80 + Math.random() * 11d);

            editor.putInt("intfirsttime2" + csn, random21);

            int random = (int) (20 + Math.random() * 11d);

            editor.putInt("intfirsttime" + csn, random);
            editor.commit();
        }

        // photoMark selects the mHandler message: 1 → 0, 0 → 2, 2 → 3, 3 → 4, 4 → 5, 5 → 6. Any
        // other value posts nothing. Each message is sent from a short-lived worker thread, so it
        // can reach mHandler's queue before or after initSeekba() runs.
        int photoMark = sp.getInt("photoMark", 0);
        if (photoMark == 1) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark == 0) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (photoMark == 2) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (photoMark == 3) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (photoMark == 4) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (photoMark == 5) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        // Runs whatever photoMark holds, including values that posted no message.
        initSeekba();
    }

    /**
     * The listeners are attached after musicPrepared(), so they go on whatever player instance
     * that call leaves in mediaPlayer.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Request codes 0 and 2..5 are returns from a photo step. On resultCode 1 with a non-empty
     * "url" they count one more second of study time, then either stop the timer task or post the
     * next step's message. Request code 1 is the result of an avatar upload. Other codes and
     * result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SharedPreferences sp = null;
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // An empty or missing "url" counts as no photo: nothing is stored and no
                    // message is posted.
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    // Stored study time is "hh:mm:ss"; advance it by one second
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    // Every counted result sets "tag" + csn to 1, whichever request code produced
                    // it.
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    // photoMark is read after the commit, from the same file. A value written
                    // elsewhere before this point is what decides the next message.
                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // courseLength is compared in minutes × 60. For courseLength = 45 the limit is
                    // 2700 seconds. With the default 0, every counted result cancels the task.
                    // cancel() stops only timerTask; timer1 itself is not cancelled.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 0 advances marks 1..5 and ignores 0. Each higher request
                        // code drops the marks below it: code 2 handles 2..5, code 3 handles 3..5,
                        // code 4 handles 4..5 and code 5 handles only 5. The mark-to-message
                        // mapping is the same as in initDataSecond().
                        if (photoMark == 1) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        } else if (photoMark == 2) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 1:
                if (resultCode == 1) {
                    // url is captured by the retake click listener below, so it must stay
                    // effectively final.
                    String url = data.getStringExtra("url");
                    // The new url is passed on and also stored as "photoUrl". The failure branch
                    // (resultCode 2) reads that key later, so the stored value always reflects the
                    // last successful upload.
                    modFaceUrl(url);
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("photoUrl", url);
                    edit.commit();
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    View dialogView = View.inflate(this, 2131493053,
                            null);
                    TextView chongpai = (TextView) dialogView
                            .findViewById(2131297053);
                    TextView wodetouxiang = (TextView) dialogView
                            .findViewById(2131297020);
                    TextView mess = (TextView) dialogView
                            .findViewById(R.id.message);
                    TextView title = (TextView) dialogView
                            .findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    mess.setText("\u60a8\u5df2\u91cd\u65b0\u4e0a\u4f20\u4e86\u4e2a\u4eba\u5934\u50cf\uff0c\u53ef\u70b9\u51fb\u201c\u91cd\u65b0\u62cd\u7167\u201d\u518d\u6b21\u8ba4\u8bc1");
                    wodetouxiang.setText("\u6211\u7684\u5934\u50cf");
                    final AlertDialog dialog = alert.create();
                    dialog.show();
                    // The custom view is set after show(), because AlertDialog installs its own
                    // layout when it is first shown and that would replace anything set earlier.
                    // The transparent background lets the inflated layout's own shape show.
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches cannot close the dialog. It closes only through one
                    // of the two buttons, and each button dismisses it before acting.
                    dialog.setCancelable(false);
                    chongpai.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData()
                                    .getUserId();
                            SharedPreferences sp = getSharedPreferences(
                                    "SpecifiedLearningCourseDetailsActivity"
                                            + userId, 0);
                            int faceMark = sp.getInt("faceRecgMark", 0);

                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceMark);
                            bundle.putString("photoUrl", url);
                            // Request code 0 sends the retake result back through case 0, so that
                            // photo is counted like any other step-0 result.
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    wodetouxiang.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    View dialogView = View.inflate(this, 2131493053,
                            null);
                    TextView chongpai = (TextView) dialogView
                            .findViewById(2131297053);
                    TextView wodetouxiang = (TextView) dialogView
                            .findViewById(2131297020);
                    TextView mess = (TextView) dialogView
                            .findViewById(R.id.message);
                    TextView title = (TextView) dialogView
                            .findViewById(R.id.title);
                    TextView neutral = (TextView) dialogView
                            .findViewById(2131297313);
                    title.setVisibility(View.INVISIBLE);
                    neutral.setText("\u8bf7\u70b9\u6211\u7684\u5934\u50cf\uff01");
                    mess.setText("\u60a8\u4e0a\u4f20\u4e86\u4e2a\u4eba\u5934\u50cf\u5931\u8d25\uff0c\u53ef\u70b9\u51fb\u201c\u6211\u7684\u5934\u50cf\u201d\u518d\u6b21\u4e0a\u4f20");
                    wodetouxiang.setText("\u6211\u7684\u5934\u50cf");
                    final AlertDialog dialog = alert.create();
                    dialog.show();
                    // Same ordering as the success dialog: the content view must be set after
                    // show() to take effect.
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    chongpai.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData()
                                    .getUserId();
                            SharedPreferences sp = getSharedPreferences(
                                    "SpecifiedLearningCourseDetailsActivity"
                                            + userId, 0);
                            int faceMark = sp.getInt("faceRecgMark", 0);
                            String photoUrl = sp.getString("photoUrl", "");

                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Like the success path, this retake returns through case 0.
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    wodetouxiang.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                break;
            case 2:
                if (resultCode == 1) {
                    // Unlike case 0, cases 2..5 check data for null before reading "url", so a
                    // result with no intent returns early here.
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // Same limit as case 0. Once it is reached, no further photo step is posted,
                    // whatever photoMark holds.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (photoMark == 2) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 3:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);

                    int courseLength = sp.getInt("courseLength", 0);
                    // courseLength defaults to 0 here as well, so a missing value cancels the task
                    // on the first counted result.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (photoMark == 3) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // At this stage only marks 4 and 5 still lead to a next message (5 and 6).
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {

                        if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // The last step: only mark 5 posts message 6. Any other mark just records the
                    // extra second.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;

        }

    }


    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        // The file name ends with the current user's id, so each user keeps separate progress. The
        // keys inside are built by plain concatenation with no separator: csn 7 and learnsn 42
        // give "format742".
        SharedPreferences sharedPre = this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), this.MODE_PRIVATE);
        int csn = sharedPre.getInt("csn", 0);
        int learnsn = sharedPre.getInt("learnsn", 0);
        // The value read here is expected as three colon-separated integers
        // (hours:minutes:seconds). The split and the index reads below rely on all three fields
        // being present.
        String strchoiceIcon = sharedPre.getString("format"+csn+learnsn, "");
        int courseLength = sharedPre.getInt("courseLength", 0);

            String[] modify = strchoiceIcon.split(":");
            String store = modify[0];
            String savestory = modify[1];
            String storysecond = modify[2];
            // This converts the stored time to seconds. For example, "01:02:05" gives 3600*1 +
            // 60*2 + 5 = 3725.
            int storyhours = 3600*Integer.valueOf(store);
            int storymins = 60* Integer.valueOf(savestory);
            int storyseconds = 1* Integer.valueOf(storysecond);
            int courseTime = storyhours+storymins+storyseconds;

            // Under 60 seconds nothing is submitted. The user can only confirm leaving, which
            // drops the saved progress, or stay.
            if (courseTime<60) {
                final AlertDialog mDialog = new AlertDialog.Builder(this).create();
                View dialog_login_view = View.inflate(this, R.layout.dialog_prompt, null);
                TextView message =  dialog_login_view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView dialog_back =  dialog_login_view.findViewById(R.id.dialog_back);
                TextView dialog_cancle =  dialog_login_view.findViewById(R.id.dialog_cancle);

                dialog_back.setText("确认退出");
                dialog_cancle.setText("继续学习");

                // AlertDialog installs its own content during show(). The custom view therefore
                // has to be set on the window afterwards, or it would be replaced.
                mDialog.show();
                mDialog.getWindow().setContentView(dialog_login_view);

                // This removes the default window background behind the custom layout.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key and outside taps do not close this dialog, so one of the two
                // buttons must be chosen.
                mDialog.setCancelable(false);

                dialog_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPre = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, SpecifiedLearningCourseDetailsActivity.this.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPre.edit();
                        // clear() removes every key in this user's file, not only this course's
                        // entries. That matches the message that the course will start over.
                        editor.clear();
                        editor.commit();

                        // Both timer fields are expected to be non-null by the time this dialog
                        // can be confirmed. They are nulled after cancelling so they are not
                        // reused.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        SpecifiedLearningCourseDetailsActivity.this.finish();
                    }
                });

                dialog_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the dialog closes. The stored time and the timers keep running.
                        mDialog.dismiss();

                    }
                });

            } else {
            // courseLength is stored in minutes, so it is turned into seconds for the comparison.
            // For example, 20 gives 1200. A missing courseLength reads as 0, so then any session
            // of 60 seconds or more takes this full-length path.
            int lengthTime = courseLength*60;
            if (courseTime>=lengthTime) {
                // With no quiz items, the check is skipped and submission goes ahead directly.
                if(rowscourseList.size()!=0) {
                    // Only the first blocking item is reported, numbered from 1. The method then
                    // returns, so nothing is submitted until every item passes.
                    for (int a = 0; a < rowscourseList.size(); a++) {
                        if (!rowscourseList.get(a).isSelect()) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(a+1)+"测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                            return;
                        }else {
                            // An answered item still blocks leaving while isLOOP() is false.
                            if (!rowscourseList.get(a).isLOOP()) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                builder.setMessage("第"+(a+1)+"测验题回答错误，请重新答题");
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
                }
                // photoMark decides how many photo entries are built: 0 and 1 give one, and 2 to 5
                // give that many. Any other value leaves the activity open with nothing sent.
                int photoMark = sharedPre.getInt("photoMark", 0);
                int sn = sharedPre.getInt("sn", 0);

                if (photoMark == 1) {
                    String firstime = sharedPre.getString("firsttime"+csn, "");
                    String imgurl = sharedPre.getString("imgurl"+csn+learnsn, "");

                    // The stored time string must be at least 8 characters long. Characters 3 to 7
                    // are kept, so "00:12:34" becomes "12:34".
                    String firstpartstr = firstime.substring(3,8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl);
                    photo.setSnapTime(firstpartstr);
                    photoList.add(photo);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    // If the photo URL is empty, the data goes through initsavedata. Otherwise it
                    // is submitted to the server behind a progress dialog.
                    if (TextUtils.isEmpty(imgurl)) {


                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        // The progress dialog cannot be dismissed by the user while the request is
                        // running.
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }
                } else if (photoMark == 0) {


                    // For photoMark 0 the first time string is sent untrimmed. There is no
                    // empty-URL check, so this branch always submits.
                    String imgurl = sharedPre.getString("imgurl" + csn + learnsn, "");
                    String firtime = sharedPre.getString("firsttime"+csn, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl);
                    photo.setSnapTime(firtime);
                    photoList.add(photo);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                } else if (photoMark == 2) {

                    // Two entries are built here: the first photo's time comes from "firsttime"
                    // and the second's from "numFifthpartstr". Both strings need at least 8
                    // characters.
                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String firstpartstr = firtime.substring(3,8);
                    String imgurl1 = sharedPre.getString("imgurl" +csn + learnsn, "");

                    String imgurl2 = sharedPre.getString("imgurl1" +csn + learnsn, "");

                    String numFifthpartstr = sharedPre.getString("numFifthpartstr" +csn, "");
                    String numFifthpartstr1 = numFifthpartstr.substring(3,8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr);
                    photoList.add(photo);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(numFifthpartstr1);
                    photoList.add(photo1);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                    // If either URL is empty, submission goes through initsavedata instead.
                    if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2)) {

                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }

                }
                else if (photoMark == 3) {

                    // For three photos the times are read in the order firsttime,
                    // numsecondpartstr, numFifthpartstr. They are paired with imgurl, imgurl1 and
                    // imgurl2.
                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String secondpartstr = sharedPre.getString("numsecondpartstr" +csn, "");
                    String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn, "");
                    String imgurl1 = sharedPre.getString("imgurl"+csn+learnsn, "");
                    String imgurl2 = sharedPre.getString("imgurl1"+csn+learnsn, "");
                    String imgurl3 = sharedPre.getString("imgurl2"+csn+learnsn, "");


                    String firstpartstr = firtime.substring(3, 8);
                    String secondpartstr1 = secondpartstr.substring(3, 8);
                    String numFifthpartstr1 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(secondpartstr1);

                    UserTcPhoto photo2 = new UserTcPhoto();
                    photo2.setPhotoUrl(imgurl3);
                    photo2.setSnapTime(numFifthpartstr1);

                    // The list order follows the photo order: first to last snapshot.
                    photoList.add(photo);
                    photoList.add(photo1);
                    photoList.add(photo2);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                    if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2) || TextUtils.isEmpty(imgurl3)) {

                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }
                }else if (photoMark == 4) {

                    // Four photos use firsttime, numsecondpartstr, numthirdpartstr and
                    // numFifthpartstr. numfourpartstr is read only when photoMark is 5.
                    String imgurl1 = sharedPre.getString("imgurl"+csn+learnsn, "");
                    String imgurl2 = sharedPre.getString("imgurl1"+csn+learnsn, "");
                    String imgurl3 = sharedPre.getString("imgurl2"+csn+learnsn, "");
                    String imgurl4 = sharedPre.getString("imgurl3"+csn+learnsn, "");

                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String secondpartstr = sharedPre.getString("numsecondpartstr" +csn, "");
                    // Each of these time strings is cut with substring(3, 8) below, so all four
                    // must be at least 8 characters.
                    String numthirdpartstr = sharedPre.getString("numthirdpartstr" +csn, "");
                    String numFifthpartstr = sharedPre.getString("numFifthpartstr" +csn, "");

                    String firstpartstr = firtime.substring(3, 8);
                    String secondpartstr1 = secondpartstr.substring(3, 8);
                    String numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                    String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(secondpartstr1);

                    UserTcPhoto photo2 = new UserTcPhoto();
                    photo2.setPhotoUrl(imgurl3);
                    photo2.setSnapTime(numthirdpartstr1);

                    UserTcPhoto photo3 = new UserTcPhoto();
                    photo3.setPhotoUrl(imgurl4);
                    photo3.setSnapTime(numFifthpartstr1);

                    photoList.add(photo);
                    photoList.add(photo1);
                    photoList.add(photo2);
                    photoList.add(photo3);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                    // Any one empty URL routes the whole list through initsavedata.
                    if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2) || TextUtils.isEmpty(imgurl3)  || TextUtils.isEmpty(imgurl4)) {
                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }
                }else if (photoMark == 5) {
                    // Five photos use all five URL keys (imgurl to imgurl4) and all five time
                    // keys.
                    String imgurl1 = sharedPre.getString("imgurl"+csn+learnsn, "");
                    String imgurl2 = sharedPre.getString("imgurl1"+csn+learnsn, "");
                    String imgurl3 = sharedPre.getString("imgurl2"+csn+learnsn, "");
                    String imgurl4 = sharedPre.getString("imgurl3"+csn+learnsn, "");
                    String imgurl5 = sharedPre.getString("imgurl4"+csn+learnsn, "");

                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String secondpartstr = sharedPre.getString("numsecondpartstr" +csn, "");
                    String numthirdpartstr = sharedPre.getString("numthirdpartstr" +csn, "");
                    String numfourpartstr = sharedPre.getString("numfourpartstr" +csn, "");
                    String numFifthpartstr = sharedPre.getString("numFifthpartstr" +csn, "");

                    String firstpartstr1 = firtime.substring(3,8);
                    String secondpartstr1 = secondpartstr.substring(3, 8);
                    String numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                    String numfourpartstr1 = numfourpartstr.substring(3, 8);
                    String numFifthpartstr1 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr1);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(secondpartstr1);

                    UserTcPhoto photo2 = new UserTcPhoto();
                    photo2.setPhotoUrl(imgurl3);
                    photo2.setSnapTime(numthirdpartstr1);

                    UserTcPhoto photo3 = new UserTcPhoto();
                    photo3.setPhotoUrl(imgurl4);
                    photo3.setSnapTime(numfourpartstr1);

                    UserTcPhoto photo4 = new UserTcPhoto();
                    photo4.setPhotoUrl(imgurl5);
                    photo4.setSnapTime(numFifthpartstr1);

                    photoList.add(photo);
                    photoList.add(photo1);
                    photoList.add(photo2);
                    photoList.add(photo3);
                    photoList.add(photo4);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                        // Any one empty URL routes the whole list through initsavedata.
                        if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2) || TextUtils.isEmpty(imgurl3) || TextUtils.isEmpty(imgurl4) || TextUtils.isEmpty(imgurl5)) {

                            initsavedata(sn, courseLength, photoList);
                        } else {
                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "0", this, 3);

                        }
                    }
                }  else if (courseTime<lengthTime) {
                    // These reread the same csn and learnsn values that were loaded at the top of
                    // the method.
                    int csn1 = sharedPre.getInt("csn", 0);
                    int learnsn1 = sharedPre.getInt("learnsn", 0);
                    int sn = sharedPre.getInt("sn", 0);
                    int photoMark = sharedPre.getInt("photoMark", 0);
                    int modSeconds = courseTime%60;
                    // Whole minutes only, rounded down. For example, 3725 seconds gives 62, and
                    // the remaining 5 seconds are not counted.
                    int Minutes = courseTime / 60;
                    if (photoMark == 1) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        // The first photo's time is always trimmed, so "firsttime" must hold at
                        // least 8 characters on this path.
                        String firstpartstr1 = firtime.substring(3, 8);
                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        // The minutes actually studied are passed instead of the full course
                        // length.
                        initsavedata(sn,Minutes,photoList);
                    } else if (photoMark == 0) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        UserTcPhoto photo = new UserTcPhoto();
                        // As on the full-length path, photoMark 0 keeps the first time string
                        // untrimmed.
                        photo.setSnapTime(firtime);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        initsavedata(sn,Minutes,photoList);
                    } else if (photoMark == 2) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");
                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);
                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // When this photo's URL is empty, its time string is passed through
                        // unchanged. That means a missing or short time value does not have to be
                        // 8 characters. Only photos that have a URL get trimmed.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(numFifthpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo1.setSnapTime(numFifthpartstr1);
                            photo1.setPhotoUrl(imgurl2);

                        }
                        photoList.add(photo1);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        initsavedata(sn,Minutes,photoList);
                    } else if (photoMark == 3) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String secondpartstr = sharedPre.getString("numsecondpartstr"+csn1, "");

                        String imgurl3 = sharedPre.getString("imgurl2"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);

                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // The second photo's time comes from numsecondpartstr and is trimmed only
                        // when imgurl1 is present.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(secondpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numFifthpartstr1 = secondpartstr.substring(3, 8);
                            photo1.setSnapTime(numFifthpartstr1);
                            photo1.setPhotoUrl(imgurl2);
                        }

                        photoList.add(photo1);

                        UserTcPhoto photo2 = new UserTcPhoto();
                        // The last photo always takes its time from numFifthpartstr, whatever the
                        // photo count.
                        if (TextUtils.isEmpty(imgurl3)){
                            photo2.setSnapTime(numFifthpartstr);
                            photo2.setPhotoUrl(imgurl3);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo2.setSnapTime(numFifthpartstr1);
                            photo2.setPhotoUrl(imgurl3);
                        }

                        photoList.add(photo2);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        initsavedata(sn,Minutes,photoList);
                    }else if (photoMark == 4) {
                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String secondpartstr = sharedPre.getString("numsecondpartstr"+csn1, "");

                        String imgurl3 = sharedPre.getString("imgurl2"+csn1+learnsn1, "");
                        String numthirdpartstr = sharedPre.getString("numthirdpartstr"+csn1, "");

                        String imgurl4 = sharedPre.getString("imgurl3"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);

                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // The same rule applies to each photo: an empty URL keeps the raw time
                        // string, and a present URL trims it to characters 3 to 7.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(secondpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numthirdpartstr1 = secondpartstr.substring(3, 8);
                            photo1.setSnapTime(numthirdpartstr1);
                            photo1.setPhotoUrl(imgurl2);
                        }

                        photoList.add(photo1);

                        UserTcPhoto photo2 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl3)){
                            photo2.setSnapTime(numthirdpartstr);
                            photo2.setPhotoUrl(imgurl3);
                        }else {
                            String numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                            photo2.setSnapTime(numthirdpartstr1);
                            photo2.setPhotoUrl(imgurl3);
                        }

                        photoList.add(photo2);

                        UserTcPhoto photo3 = new UserTcPhoto();
                        // For four photos the fourth entry uses numFifthpartstr, not
                        // numfourpartstr.
                        if (TextUtils.isEmpty(imgurl4)){
                            photo3.setSnapTime(numFifthpartstr);
                            photo3.setPhotoUrl(imgurl4);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo3.setSnapTime(numFifthpartstr1);
                            photo3.setPhotoUrl(imgurl4);
                        }

                        photoList.add(photo3);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        initsavedata(sn,Minutes,photoList);
                    }  else if (photoMark == 5) {
                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String secondpartstr = sharedPre.getString("numsecondpartstr"+csn1, "");

                        String imgurl3 = sharedPre.getString("imgurl2"+csn1+learnsn1, "");
                        String numthirdpartstr = sharedPre.getString("numthirdpartstr"+csn1, "");

                        String imgurl4 = sharedPre.getString("imgurl3"+csn1+learnsn1, "");
                        String numfourpartstr = sharedPre.getString("numfourpartstr"+csn1, "");

                        String imgurl5 = sharedPre.getString("imgurl4"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);

                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // Photos two to five follow the same per-photo rule: the time is trimmed
                        // only when that photo's URL is non-empty.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(secondpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numfourpartstr1 = secondpartstr.substring(3, 8);
                            photo1.setSnapTime(numfourpartstr1);
                            photo1.setPhotoUrl(imgurl2);
                        }

                        photoList.add(photo1);

                        UserTcPhoto photo2 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl3)){
                            photo2.setSnapTime(numthirdpartstr);
                            photo2.setPhotoUrl(imgurl3);
                        }else {
                            String numFifthpartstr1 = numthirdpartstr.substring(3, 8);
                            photo2.setSnapTime(numFifthpartstr1);
                            photo2.setPhotoUrl(imgurl3);
                        }

                        photoList.add(photo2);

                        UserTcPhoto photo3 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl4)){
                            // numfourpartstr is used only here, for the fourth of five photos.
                            photo3.setSnapTime(numfourpartstr);
                            photo3.setPhotoUrl(imgurl4);
                        }else {
                            String numFifthpartstr1 = numfourpartstr.substring(3, 8);
                            photo3.setSnapTime(numFifthpartstr1);
                            photo3.setPhotoUrl(imgurl4);
                        }

                        photoList.add(photo3);

                        UserTcPhoto photo4= new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl5)){
                            photo4.setSnapTime(numFifthpartstr);
                            photo4.setPhotoUrl(imgurl5);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo4.setSnapTime(numFifthpartstr1);
                            photo4.setPhotoUrl(imgurl5);
                        }
                        photoList.add(photo4);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        // initsavedata receives the whole list, including entries whose URL is
                        // empty.
                        initsavedata(sn,Minutes,photoList);
                    }
                }

            }


    }

    @OnClick({R.id.store, R.id.submission, R.id.img_course, R.id.close,R.id.img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                toggle();
                break;
            case R.id.img_course://展开收起照片
                // Each tap flips the state. The label always names the next action: "展开照片" while
                // collapsed, "收起照片" while expanded.
                if(!isloob)
                {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.drawable.tc_zk);
                    isloob=true;
                }else
                    {
                        img_course.setText("收起照片");
                        totalle_course.setVisibility(View.VISIBLE);
                        img_course2.setImageResource(R.drawable.tc_zk2);
                        isloob=false;
                    }
                break;
            case R.id.close: {//直接退出
                // The file name carries the user id, so each user keeps separate progress.
                // UserManger.getUserInfo().getData() must be non-null here, or the click throws
                // before any dialog appears.
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int csn = preferences.getInt("csn", 0);
                int learnsn = preferences.getInt("learnsn", 0);
                int courseLength = preferences.getInt("courseLength", 0);
                // Keys are built by joining the prefix with csn and learnsn and no separator. With
                // csn 12 and learnsn 3 this reads "format123". Photo URLs use the same csn+learnsn
                // suffix, while snapshot time keys such as "firsttime" use csn alone.
                String format1 = preferences.getString("format" + csn+learnsn, "");
                String[] split = format1.split(":");
                String h = split[0];
                String m = split[1];
                String s = split[2];
                // Converts the stored "h:m:s" string to whole seconds. For example "00:02:05"
                // gives 0*3600 + 2*60 + 5 = 125. The string needs at least three colon-separated
                // parts; otherwise split[1] or split[2] is out of range. Each part must also parse
                // as an integer.
                int elapsedSeconds = Integer.valueOf(h) * 60*60 + Integer.valueOf(m) * 60+Integer.valueOf(s)*1;
                // The close button splits into three bands by elapsed seconds. Under 60 it asks
                // before discarding everything. At or above courseLength*60 it checks the quiz and
                // photos and submits the full course. Anything in between saves partial progress
                // straight away, without asking. Example: courseLength 30 puts the upper bound at
                // 1800 seconds.
                if (elapsedSeconds < 60) {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                    //对话框视图
                    View dialogview = View.inflate(this, R.layout.diaog_tishi, null);
                    /*用属性绑定布局*/
                    TextView tv_dialog = dialogview.findViewById(R.id.message);
                    // Below 60 seconds nothing is saved; confirming throws the session away.
                    tv_dialog.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView btn_ok = dialogview.findViewById(R.id.ok);
                    TextView btn_cancel = dialogview.findViewById(R.id.cancel);
                    btn_ok.setText("确认退出");
                    btn_cancel.setText("继续学习");
                    AlertDialog mdialog;
                    mdialog = normalDialog.create();
                    mdialog.show();//将AlertDialog显示出来
                    // The content view is replaced only after show(), because AlertDialog builds
                    // its own layout while it is shown. Setting it earlier would be overwritten by
                    // that default layout.
                    mdialog.getWindow().setContentView(dialogview);//用windows对象设置对话框的显示内容。
                    mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));   //设置对话框背景透明
                    mdialog.setCancelable(false);//禁止点击返回取消对话框
                    final AlertDialog finalMDialog = mdialog;
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences1.edit();
                            // Clears every key in this user's file, not only the current course.
                            // All stored times, photo URLs and counters for the user start over.
                            editor.clear();
                            editor.commit();
                            // timerTask can still be null here, so it is checked first. timer1 is
                            // cancelled and dropped so no further ticks run after finish().
                            if (null != timerTask) {
                                timerTask.cancel();
                            }
                            timer1.cancel();
                            timer1 = null;
                            finish();//关闭当前页面
                        }
                    });
                    // Cancelling only closes the dialog; the timers keep running and the session
                    // continues.
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                        }
                    });
                } else if (elapsedSeconds >= courseLength*60) {
                    // The quiz check runs only when there are quiz rows. An empty list lets the
                    // submission go ahead without any answers.
                    if (rowscourseList.size() != 0) {
                        for (int j = 0; j < rowscourseList.size(); j++) {
                            // Items are checked in list order, and the first failing one stops the
                            // whole action. For each item, "answered" is checked before "correct".
                            // The item number in the message is 1-based, so index 0 shows as 第1.
                            boolean anwer3 = rowscourseList.get(j).isSelect();
                            if (anwer3 == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题未答，请答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                            // isLOOP false marks an answered but wrong item; the user is asked to
                            // answer it again.
                            boolean loop = rowscourseList.get(j).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题回答错误，请重新答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                        }
                    }
                    // photoMark sets how many photos the submission needs, 0 to 5. Any other value
                    // matches no branch below, so the click ends silently with nothing sent and no
                    // dialog.
                    int photoMark = preferences.getInt("photoMark", 0);
                    int sn = preferences.getInt("sn", 0);
                    if (photoMark == 1) {
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        }
                        // substring(3, 8) keeps the five characters at indexes 3 to 7, e.g.
                        // "00:12:34" becomes "12:34". The stored time must be at least 8
                        // characters long, or this throws StringIndexOutOfBoundsException.
                        String strfirsttime = firsttime1.substring(3,8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        // A new progress dialog replaces any earlier reference each time. It
                        // cannot be cancelled by the user and is dismissed in onDestroy if still
                        // present.
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        // The full courseLength is reported here, not the measured elapsedSeconds, because
                        // this band is only reached once the whole length has been studied.
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 0) {
                        // With photoMark 0 neither URL nor time is checked for emptiness. The time
                        // goes out uncut, so an empty stored value is sent as an empty entry
                        // rather than failing in substring.
                        String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        UserTcPhoto.setSnapTime(firsttime1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 2) {
                        // Two photos pair the first snapshot with "numFifthpartstr". The last
                        // photo is always matched to the fifth time slot, whatever the photo
                        // count.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        // Photos are checked in capture order. The first missing one decides which
                        // prompt opens: initDialog for the first, initDialog3 for the second, and
                        // so on. Only that prompt is shown and the submission stops.
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        }
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 3) {
                        // Three photos use time slots first, second and fifth. The third slot is
                        // skipped so that the last photo keeps the fifth time.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl2 = preferences.getString("imgurl2" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl2)) {
                            initDialog4();
                            return;
                        }
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strsecond = numsecondpartstr.substring(3, 8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strsecond);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl2);
                        UserTcPhoto3.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 4) {
                        // Four photos use time slots first, second, third and fifth. The fourth
                        // slot is only used when photoMark is 5.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl4 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl3" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl4)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog5();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String five2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl4);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl8);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl9);
                        UserTcPhoto3.setSnapTime(five2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 5) {
                        // Five photos use every time slot in order, first to fifth. List order
                        // matches capture order.
                        String imgurl5 = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl6 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl7 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl3" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl4" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl5)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl6)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl7)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog5();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog6();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numfourpartstr = preferences.getString("numfourpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String four2 = numfourpartstr.substring(3, 8);
                        String fifth2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl5);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl6);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl7);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl8);
                        UserTcPhoto3.setSnapTime(four2);
                        UserTcPhoto UserTcPhoto4 = new UserTcPhoto();
                        UserTcPhoto4.setPhotoUrl(imgurl9);
                        UserTcPhoto4.setSnapTime(fifth2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        strphotoList.add(UserTcPhoto4);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else {
                    // Middle band: studied at least a minute but less than the course length.
                    // Progress is saved at once, with no confirmation. The same per-user file is
                    // read again, so csn, learnsn and the photo keys come from the current stored
                    // state.
                    SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int csn1 = preferences1.getInt("csn", 0);
                    int learnsn1 = preferences1.getInt("learnsn", 0);
                    int sn1 = preferences1.getInt("sn", 0);
                    int photoMark1 = preferences1.getInt("photoMark", 0);
                    // Unlike the full-length band, partial saves never block on missing photos. An
                    // empty URL is still sent as an entry so the list keeps one slot per required
                    // photo.
                    if (photoMark1 == 1) {
                        // elapsedSeconds / 60 is integer division, so partial minutes are dropped. For
                        // example 125 seconds becomes 2 minutes and 119 seconds becomes 1.
                        Log.e("readLength", "" + elapsedSeconds / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        // The first snapshot time is always cut here, even when its photo URL is
                        // empty. The stored "firsttime" value must therefore be at least 8
                        // characters long whenever photoMark1 is 1 to 5.
                        String strfirsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, elapsedSeconds / 60, strphotoList);
                    } else if (photoMark1 == 0) {
                        Log.e("readLength", "" + elapsedSeconds / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, elapsedSeconds / 60, strphotoList);
                    } else if (photoMark1 == 2) {
                        Log.e("readLength", "" + elapsedSeconds / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto9 = new UserTcPhoto();
                        // When this photo was never taken, the stored time string goes out uncut.
                        // That keeps a possibly empty value away from substring. Only when a URL
                        // exists is the time trimmed to the five-character form.
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto9.setSnapTime(numfifthpartstr);
                            UserTcPhoto9.setPhotoUrl(imgurl99);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto9.setSnapTime(numfifthpartstr);
                            UserTcPhoto9.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto9);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, elapsedSeconds / 60, strphotoList);
                    } else if (photoMark1 == 3) {
                        Log.e("readLength", "" + elapsedSeconds / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1 + learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                        String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                        // The same rule applies to each later photo. An empty URL keeps its raw
                        // time; a present URL gets its time cut with substring(3, 8).
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        } else {
                            numsecond = numsecond.substring(3,8);
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto99);
                        UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                        // The last photo of a three-photo set is matched to the fifth time slot,
                        // the same as on the full submit path.
                        if (TextUtils.isEmpty(imgurl88)) {
                            UserTcPhoto88.setSnapTime(numfifthpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto88.setSnapTime(numfifthpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        }
                        strphotoList.add(UserTcPhoto88);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, elapsedSeconds / 60, strphotoList);
                    } else if (photoMark1 == 4) {
                        Log.e("readLength", "" + elapsedSeconds / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                        String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                        String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                        String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        } else {
                            numsecond = numsecond.substring(3,8);
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto99);
                        UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl88)) {
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        } else {
                            numthirdpartstr = numthirdpartstr.substring(3,8);
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        }
                        strphotoList.add(UserTcPhoto88);
                        UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                        // In a four-photo set the fourth URL ("imgurl3") carries the fifth time
                        // slot, not the fourth.
                        if (TextUtils.isEmpty(imgurl77)) {
                            UserTcPhoto77.setSnapTime(numfifthpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto77.setSnapTime(numfifthpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        }
                        strphotoList.add(UserTcPhoto77);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, elapsedSeconds / 60, strphotoList);
                    } else if (photoMark1 == 5) {
                        Log.e("readLength", "" + elapsedSeconds / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                        String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                        String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                        String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                        String numfourpartstr = preferences1.getString("numfourpartstr" + csn1, "");
                        String imgurl66 = preferences1.getString("imgurl4" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        } else {
                            numsecond = numsecond.substring(3,8);
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto99);
                        UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl88)) {
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        } else {
                            numthirdpartstr = numthirdpartstr.substring(3,8);
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        }
                        strphotoList.add(UserTcPhoto88);
                        UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl77)) {
                            UserTcPhoto77.setSnapTime(numfourpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        } else {
                            numfourpartstr = numfourpartstr.substring(3,8);
                            UserTcPhoto77.setSnapTime(numfourpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        }
                        strphotoList.add(UserTcPhoto77);
                        UserTcPhoto UserTcPhoto66 = new UserTcPhoto();
                        // Only in a five-photo set does the last URL ("imgurl4") sit beside the
                        // fifth slot, with the fourth slot used by "imgurl3".
                        if (TextUtils.isEmpty(imgurl66)) {
                            UserTcPhoto66.setSnapTime(numfifthpartstr);
                            UserTcPhoto66.setPhotoUrl(imgurl66);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto66.setSnapTime(numfifthpartstr);
                            UserTcPhoto66.setPhotoUrl(imgurl66);
                        }
                        strphotoList.add(UserTcPhoto66);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, elapsedSeconds / 60, strphotoList);
                    }
                }
                break;
            }
            case R.id.store: {//弹框
                // Rapid repeat taps are dropped here, so a double tap cannot start two
                // submissions.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int csn = preferences.getInt("csn", 0);
                int learnsn = preferences.getInt("learnsn", 0);
                String format1 = preferences.getString("format" + csn+learnsn, "");
                String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                // "num" is stored per csn and compared against seconds, so it is a minimum study
                // time in seconds. A missing key reads as 0, which never blocks.
                int num = preferences.getInt("num" + csn, 0);
                int sn = preferences.getInt("sn", 0);
                String[] split = format1.split(":");
                String h = split[0];
                String m = split[1];
                String s = split[2];
                // Same seconds conversion as on close: "00:02:05" yields 125. Unlike close and
                // submission, store has no under-a-minute or partial band; it either blocks or
                // tries a full submit.
                int elapsedSeconds = Integer.valueOf(h) * 60*60 + Integer.valueOf(m) * 60+Integer.valueOf(s)*1;
                //最小学习时间
                if (elapsedSeconds < num) {
                    TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                    multipleDialog.setMessage("学习时间不足，不能提交。");
                    multipleDialog.setTitle("提示:");
                    multipleDialog.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    multipleDialog.create().show();
                    return;
                }
                // Store always runs the quiz check once the minimum time is met. An empty list
                // skips it, the same as on the other paths.
                if (rowscourseList.size() != 0) {
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        boolean anwer1 = rowscourseList.get(i).isSelect();
                        if (anwer1 == false) {
                            TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                            multipleDialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                            multipleDialog.setTitle("提示:");
                            multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            multipleDialog.create().show();
                            return;
                        }
                        boolean loop = rowscourseList.get(i).isLOOP();
                        if (loop == false) {
                            TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                            multipleDialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                            multipleDialog.setTitle("提示:");
                            multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            multipleDialog.create().show();
                            return;
                        }
                    }
                }
                int photoMark = preferences.getInt("photoMark", 0);
                // store always reports the full courseLength, even though only the "num" minimum
                // has been reached.
                int courseLength = preferences.getInt("courseLength", 0);
                // For a single required photo, a missing URL is handled here instead of by a plain
                // prompt. The snapshot time is recorded first, then the camera prompt opens.
                if (photoMark == 1) {
                    if (TextUtils.isEmpty(imgurl)) {
                        String format = preferences.getString("format" + csn+learnsn, "");
                        // Parses "h:m:s" by colon positions instead of split. For "01:02:03",
                        // firstColon is 2 and secondColon is 5, giving 1 h, 2 min and 3 s, which
                        // is 3723 seconds.
                        int firstColon = format.indexOf(":");
                        int secondColon = format.indexOf(":", firstColon + 1);
                        int hours = Integer.parseInt(format.substring(0, firstColon));
                        int minutes = Integer.parseInt(format.substring(firstColon + 1, secondColon));
                        int second = Integer.parseInt(format.substring(secondColon + 1));
                        int total = hours * 60 * 60 + minutes * 60 + second;
                        // The check is strictly greater than 60, so exactly 60 seconds still shows
                        // the "please wait for the photo" message.
                        if (total > 60) {
                            // The time of this manual snapshot is stored under "firsttime" for
                            // this csn before prompting. A later submit then finds a time for the
                            // photo.
                            String strfirsttime = getStringTime(total);
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("firsttime" + csn, strfirsttime);
                            edit.commit();
                            // The running task is stopped before the photo prompt opens. Here
                            // timerTask is used without a null check, so it must already exist
                            // when store is pressed.
                            timerTask.cancel();
                            initDialog();
                        } else {
                            TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                            multipleDialog.setMessage("请等待拍照");
                            multipleDialog.setTitle("提示:");
                            multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            multipleDialog.create().show();
                        }
                        // Either way the submission stops here; the user has to press store again
                        // once the photo exists.
                        return;
                    }
                    String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                    String firsttime1 = preferences.getString("firsttime" + csn, "");
                    // Reached only with a non-empty URL. The stored first time is cut to its
                    // five-character form, e.g. "00:12:34" to "12:34".
                    String strfirsttime = firsttime1.substring(3,8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(strfirsttime);
                    UserTcPhoto.setPhotoUrl(imgurl1);
                    strphotoList.add(UserTcPhoto);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 0) {
                    // With photoMark 0 the time is sent uncut and the URL unchecked, the same as
                    // on the close path.
                    String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                    String firsttime1 = preferences.getString("firsttime" + csn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(firsttime1);
                    UserTcPhoto.setPhotoUrl(imgurl1);
                    strphotoList.add(UserTcPhoto);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 2) {
                    // imgurl is re-read from the same key as before the quiz check, so the value
                    // is unchanged. Later photo keys follow "imgurl1", "imgurl2" and so on with
                    // the same csn+learnsn suffix.
                    imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl)) {
                        // Every missing-photo exit on store stops timerTask before prompting. The
                        // close and submission paths prompt without stopping it.
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl1)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }
                    String firsttime = preferences.getString("firsttime" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    String strfirsttime = firsttime.substring(3,8);
                    // The second photo of a pair carries the fifth time slot, the same pairing as
                    // on close.
                    String strfir = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(strfirsttime);
                    UserTcPhoto.setPhotoUrl(imgurl);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setSnapTime(strfir);
                    UserTcPhoto2.setPhotoUrl(imgurl1);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto2);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 3) {
                    imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                    String imgurl2 = preferences.getString("imgurl2" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl)) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl1)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (TextUtils.isEmpty(imgurl2)) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    }
                    String strfirsttime = preferences.getString("firsttime" + csn, "");
                    String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    // All three time strings must be at least 8 characters long, since each is cut
                    // with substring(3, 8).
                    String firsttime1 = strfirsttime.substring(3,8);
                    String second1 = numsecondpartstr.substring(3,8);
                    String five1 = numFifthpartstr.substring(3,8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(firsttime1);
                    UserTcPhoto.setPhotoUrl(imgurl);
                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                    UserTcPhoto1.setSnapTime(second1);
                    UserTcPhoto1.setPhotoUrl(imgurl1);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setSnapTime(five1);
                    UserTcPhoto2.setPhotoUrl(imgurl2);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto1);
                    strphotoList.add(UserTcPhoto2);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 4) {
                    imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl4 = preferences.getString("imgurl1" + csn+learnsn, "");
                    String imgurl8 = preferences.getString("imgurl2" + csn+learnsn, "");
                    String imgurl9 = preferences.getString("imgurl3" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl)) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl4)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (TextUtils.isEmpty(imgurl8)) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (TextUtils.isEmpty(imgurl9)) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    }
                    String strfirsttime = preferences.getString("firsttime" + csn, "");
                    String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                    String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    // Four photos map to time slots first, second, third and fifth; the list order
                    // matches that.
                    String firsttime2 = strfirsttime.substring(3,8);
                    String second2 = numsecondpartstr.substring(3,8);
                    String third2 = numthirdpartstr.substring(3, 8);
                    String five2 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setPhotoUrl(imgurl);
                    UserTcPhoto.setSnapTime(firsttime2);
                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                    UserTcPhoto1.setPhotoUrl(imgurl4);
                    UserTcPhoto1.setSnapTime(second2);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setPhotoUrl(imgurl8);
                    UserTcPhoto2.setSnapTime(third2);
                    UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                    UserTcPhoto3.setPhotoUrl(imgurl9);
                    UserTcPhoto3.setSnapTime(five2);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto1);
                    strphotoList.add(UserTcPhoto2);
                    strphotoList.add(UserTcPhoto3);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 5) {
                    String imgurl5 = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl6 = preferences.getString("imgurl1" + csn+learnsn, "");
                    String imgurl7 = preferences.getString("imgurl2" + csn+learnsn, "");
                    String imgurl8 = preferences.getString("imgurl3" + csn+learnsn, "");
                    String imgurl9 = preferences.getString("imgurl4" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl5)) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl6)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (TextUtils.isEmpty(imgurl7)) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (TextUtils.isEmpty(imgurl8)) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    } else if (TextUtils.isEmpty(imgurl9)) {
                        timerTask.cancel();
                        initDialog6();
                        return;
                    }
                    String strfirsttime = preferences.getString("firsttime" + csn, "");
                    String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                    String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                    String numfourpartstr = preferences.getString("numfourpartstr" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    // Five photos map one-to-one to the five time slots in order.
                    String first = strfirsttime.substring(3,8);
                    String second = numsecondpartstr.substring(3,8);
                    String third = numthirdpartstr.substring(3,8);
                    String four = numfourpartstr.substring(3,8);
                    String five = numFifthpartstr.substring(3,8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setPhotoUrl(imgurl5);
                    UserTcPhoto.setSnapTime(first);
                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                    UserTcPhoto1.setPhotoUrl(imgurl6);
                    UserTcPhoto1.setSnapTime(second);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setPhotoUrl(imgurl7);
                    UserTcPhoto2.setSnapTime(third);
                    UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                    UserTcPhoto3.setPhotoUrl(imgurl8);
                    UserTcPhoto3.setSnapTime(four);
                    UserTcPhoto UserTcPhoto4 = new UserTcPhoto();
                    UserTcPhoto4.setPhotoUrl(imgurl9);
                    UserTcPhoto4.setSnapTime(five);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto1);
                    strphotoList.add(UserTcPhoto2);
                    strphotoList.add(UserTcPhoto3);
                    strphotoList.add(UserTcPhoto4);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                }
                break;
            }
            case R.id.submission: {//保存进度后退出
                // submission uses the same three bands as close. The difference is the middle
                // band: there the user confirms before partial progress is saved.
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int csn = preferences.getInt("csn", 0);
                int learnsn = preferences.getInt("learnsn", 0);
                int courseLength = preferences.getInt("courseLength", 0);
                String format1 = preferences.getString("format" + csn+learnsn, "");
                String[] split = format1.split(":");
                String h = split[0];
                String m = split[1];
                String s = split[2];
                int elapsedSeconds = Integer.valueOf(h) * 60*60 + Integer.valueOf(m) * 60+Integer.valueOf(s)*1;
                // Below one minute, same discard dialog as close: confirming wipes this user's
                // whole preference file and ends the screen.
                if (elapsedSeconds < 60) {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                    //对话框视图
                    View dialogview = View.inflate(this, R.layout.diaog_tishi, null);
                    TextView tv_dialog = dialogview.findViewById(R.id.message);
                    tv_dialog.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView btn_ok = dialogview.findViewById(R.id.ok);
                    TextView btn_cancel = dialogview.findViewById(R.id.cancel);
                    btn_ok.setText("确认退出");
                    btn_cancel.setText("继续学习");
                    AlertDialog mdialog;
                    mdialog = normalDialog.create();
                    mdialog.show();//将AlertDialog显示出来
                    mdialog.getWindow().setContentView(dialogview);//用windows对象设置对话框的显示内容。
                    mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));   //设置对话框背景透明
                    mdialog.setCancelable(false);//禁止点击返回取消对话框
                    final AlertDialog finalMDialog = mdialog;
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences1.edit();
                            editor.clear();
                            editor.commit();
                            if (null != timerTask) {
                                timerTask.cancel();
                            }
                            timer1.cancel();
                            timer1 = null;
                            finish();//关闭当前页面
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                        }
                    });
                } else if (elapsedSeconds >= courseLength*60) {
                    // At or past the course length, submission behaves like close: quiz check,
                    // photo check, then a full-length submit.
                    if (rowscourseList.size() != 0) {
                        for (int j = 0; j < rowscourseList.size(); j++) {
                            boolean anwer3 = rowscourseList.get(j).isSelect();
                            if (anwer3 == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题未答，请答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                            boolean loop = rowscourseList.get(j).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题回答错误，请重新答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                        }
                    }
                    int photoMark = preferences.getInt("photoMark", 0);
                    int sn = preferences.getInt("sn", 0);
                    if (photoMark == 1) {
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        }
                        String strfirsttime = firsttime1.substring(3,8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 0) {
                        String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        UserTcPhoto.setSnapTime(firsttime1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 2) {
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        }
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 3) {
                        // On this path the first time, second time and all URLs are read before
                        // the empty checks, but only the URLs decide which prompt opens.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String imgurl2 = preferences.getString("imgurl2" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl2)) {
                            initDialog4();
                            return;
                        }
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strsecond = numsecondpartstr.substring(3, 8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strsecond);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl2);
                        UserTcPhoto3.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 4) {
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl4 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl3" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl4)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog5();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String five2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl4);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl8);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl9);
                        UserTcPhoto3.setSnapTime(five2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 5) {
                        String imgurl5 = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl6 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl7 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl3" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl4" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl5)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl6)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl7)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog5();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog6();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numfourpartstr = preferences.getString("numfourpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String four2 = numfourpartstr.substring(3, 8);
                        String fifth2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl5);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl6);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl7);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl8);
                        UserTcPhoto3.setSnapTime(four2);
                        UserTcPhoto UserTcPhoto4 = new UserTcPhoto();
                        UserTcPhoto4.setPhotoUrl(imgurl9);
                        UserTcPhoto4.setSnapTime(fifth2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        strphotoList.add(UserTcPhoto4);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else {
                    // Middle band: a confirmation dialog is shown first, and nothing is saved
                    // unless the user presses confirm.
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                    //对话框视图
                    View dialogview = View.inflate(this, R.layout.diaog_tishi, null);
                    TextView tv_dialog = dialogview.findViewById(R.id.message);
                    tv_dialog.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    TextView btn_ok = dialogview.findViewById(R.id.ok);
                    TextView btn_cancel = dialogview.findViewById(R.id.cancel);
                    btn_ok.setText("确认退出");
                    btn_cancel.setText("继续学习");
                    AlertDialog mdialog;
                    mdialog = normalDialog.create();
                    mdialog.show();//将AlertDialog显示出来
                    mdialog.getWindow().setContentView(dialogview);//用windows对象设置对话框的显示内容。
                    mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));   //设置对话框背景透明
                    mdialog.setCancelable(false);//禁止点击返回取消对话框
                    final AlertDialog finalMDialog = mdialog;
                    // Every value is read again when confirm is pressed, not when the dialog
                    // opened. The saved length is whatever the preference holds at that moment.
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                            //确认退出时保存学习进度
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int csn1 = preferences1.getInt("csn", 0);
                            int learnsn1 = preferences1.getInt("learnsn", 0);
                            // Same "h:m:s" to seconds conversion. Example: "00:45:10" gives 2710
                            // seconds, saved as 2710 / 60 = 45 minutes.
                            String[] split1 = preferences1.getString("format" + csn1 + learnsn1, "").split(":");
                            String h1 = split1[0];
                            String m1 = split1[1];
                            String s1 = split1[2];
                            int elapsedSeconds1 = Integer.valueOf(h1) * 60*60 + Integer.valueOf(m1) * 60+Integer.valueOf(s1)*1;
                            int sn1 = preferences1.getInt("sn", 0);
                            int photoMark1 = preferences1.getInt("photoMark", 0);
                            if (photoMark1 == 1) {
                                Log.e("readLength", "" + elapsedSeconds1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                // The first time is cut unconditionally here, as on close. Later
                                // slots are cut only when their photo URL is present.
                                String strfirsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(strfirsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, elapsedSeconds1 / 60, strphotoList);
                            } else if (photoMark1 == 0) {
                                Log.e("readLength", "" + elapsedSeconds1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime1);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, elapsedSeconds1 / 60, strphotoList);
                            } else if (photoMark1 == 2) {
                                Log.e("readLength", "" + elapsedSeconds1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto9 = new UserTcPhoto();
                                // A photo that was never taken keeps its raw, possibly empty time
                                // string and an empty URL. The list length still equals the photo
                                // count.
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto9.setSnapTime(numfifthpartstr);
                                    UserTcPhoto9.setPhotoUrl(imgurl99);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto9.setSnapTime(numfifthpartstr);
                                    UserTcPhoto9.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto9);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, elapsedSeconds1 / 60, strphotoList);
                            } else if (photoMark1 == 3) {
                                Log.e("readLength", "" + elapsedSeconds1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1 + learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                                String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                } else {
                                    numsecond = numsecond.substring(3,8);
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto99);
                                UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl88)) {
                                    UserTcPhoto88.setSnapTime(numfifthpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto88.setSnapTime(numfifthpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                }
                                strphotoList.add(UserTcPhoto88);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, elapsedSeconds1 / 60, strphotoList);
                            } else if (photoMark1 == 4) {
                                Log.e("readLength", "" + elapsedSeconds1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                                String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                                String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                                String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                } else {
                                    numsecond = numsecond.substring(3,8);
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto99);
                                UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl88)) {
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                } else {
                                    numthirdpartstr = numthirdpartstr.substring(3,8);
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                }
                                strphotoList.add(UserTcPhoto88);
                                UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl77)) {
                                    UserTcPhoto77.setSnapTime(numfifthpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto77.setSnapTime(numfifthpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                }
                                strphotoList.add(UserTcPhoto77);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, elapsedSeconds1 / 60, strphotoList);
                            } else if (photoMark1 == 5) {
                                Log.e("readLength", "" + elapsedSeconds1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                                String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                                String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                                String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                                String numfourpartstr = preferences1.getString("numfourpartstr" + csn1, "");
                                String imgurl66 = preferences1.getString("imgurl4" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                } else {
                                    numsecond = numsecond.substring(3,8);
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto99);
                                UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl88)) {
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                } else {
                                    numthirdpartstr = numthirdpartstr.substring(3,8);
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                }
                                strphotoList.add(UserTcPhoto88);
                                UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl77)) {
                                    UserTcPhoto77.setSnapTime(numfourpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                } else {
                                    numfourpartstr = numfourpartstr.substring(3,8);
                                    UserTcPhoto77.setSnapTime(numfourpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                }
                                strphotoList.add(UserTcPhoto77);
                                UserTcPhoto UserTcPhoto66 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl66)) {
                                    UserTcPhoto66.setSnapTime(numfifthpartstr);
                                    UserTcPhoto66.setPhotoUrl(imgurl66);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto66.setSnapTime(numfifthpartstr);
                                    UserTcPhoto66.setPhotoUrl(imgurl66);
                                }
                                strphotoList.add(UserTcPhoto66);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, elapsedSeconds1 / 60, strphotoList);
                            }
                        }
                    });
                    // Cancelling leaves the session running with nothing saved.
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * super.onDestroy() runs first, then the screen's own resources are released. EventBus must
     * have been registered for this instance, and mHandler, mOffHandler, musicHandler and
     * mediaPlayer must all be non-null, or this throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup and progress dialog are dismissed so they are not left attached to a destroyed
        // window.
        if (null != mPopWindow) {
            mPopWindow.dismiss();
        }
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        FileParseUtil.releaseFileView();
        // Passing null removes every pending callback and message from both handlers.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        // Only messages with what == 0 are removed from musicHandler. Messages with other what
        // values stay queued.
        musicHandler.removeMessages(0);
        // After release() the player cannot be used again; any later call on it throws
        // IllegalStateException.
        mediaPlayer.release();
        // The whole "CameraSwitchView" file is wiped on every exit, so its settings never carry
        // over to the next visit.
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();//提交修改
    }

    /**
     * Runs when playback ends; onError returns true, so an error does not come here.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        complete(mediaPlayer);
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not call onCompletion and a
     * failed stream is not prepared again.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.e("MMP", "Media player error: what=" + i + ", extra=" + i1);
        return true;
    }

    // Resource 2131624069 is the empty photo placeholder; each result goes to the first slot still showing it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // message1 is the value persisted under the slot key. messageurl1 is a separate field that
        // is used to load and label the image.
        String message1 = event.getMessage();
        String messageurl1 = event.getMessageurl();
        // True takes the success branch, which fills a slot. False takes the failure branch, which
        // resets a slot and, with faceRecgMark 1, also shows a dialog.
        boolean isphoto = event.isIsphoto();
        // code1 is consulted only on a failed result with faceRecgMark 1: 1 means no avatar
        // uploaded, 2 means maintenance, 3 means retake advice, and anything else shows msg1.
        int code1 = event.getCode();
        String msg1 = event.getMsg();
        // Only 1 (face check) and 0 (plain photo) are handled. Any other value makes this handler
        // do nothing at all.
        int faceRecgMark = event.getFaceRecgMark();
        if (faceRecgMark == 1) {
            if (isphoto) {
                // The preferences file name has the user id appended, for example user "u7" gives
                // "SpecifiedLearningCourseDetailsActivityu7". This keeps two accounts on one
                // device from seeing each other's slot keys.
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                // The success toast is shown before photoMark is read, so it still appears when
                // photoMark is 0 or every slot is already full and the photo is dropped.
                showToast("人脸识别成功！");
                // photoMark N means slots 0 to N-1 are consulted. A missing key reads as 0, which
                // matches no branch, so nothing is displayed or stored.
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                // With a single slot there is no placeholder test, so each new result overwrites
                // the earlier photo and its key.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // The content description holds the image URL, not readable text. It is set
                    // for every slot that receives a photo.
                    show_camera_iv.setContentDescription(messageurl1);
                    // The subscriber runs with ThreadMode.MAIN, so this bitmap load happens on the
                    // UI thread.
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                    show_camera_iv.setImageBitmap(bitmap);
                    // The key is the slot prefix followed by csn and learnsn with no separator.
                    // For example, csn 12 and learnsn 3 give "imgurl123" for slot 0 and
                    // "imgurl1123" for slot 1.
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                    // commit() writes synchronously and returns only after the value is stored.
                    // apply() would defer the disk write.
                    editor1.commit();
                } else if (photoMark == 2) {
                    // This is hidden before any slot test, so it stays hidden even when both slots
                    // are full and the photo is dropped.
                    le_course1.setVisibility(View.GONE);
                    // Drawables inflated from the same resource normally share one ConstantState.
                    // A bitmap set through setImageBitmap gets its own BitmapDrawable state, so a
                    // filled slot stops matching. getCurrent() compares the layer actually shown
                    // when the drawable is a container.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        // When slot 1 is also filled, the result is dropped: no image is set and
                        // no key is written.
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    // With three slots, the order is 0, then 1, then 2. A result arriving when all
                    // three are filled is dropped.
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv2.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // Under photoMark 4 and 5, visibility is set inside each branch rather than up
                    // front. When every slot is full, visibility is left as it was.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                // Filling the fourth slot turns the view on, where the first three
                                // slots turned it off.
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    // photoMark 5 walks all five slots in order, with the same visibility rule as
                    // photoMark 4 plus slot 4.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv4.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                }
            } else {
                // The task is cancelled before any slot or dialog handling, so it stops even when
                // no slot matches below. timer1 itself stays alive until a code 1 or code 2 button
                // is pressed.
                timerTask.cancel();
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                // With one slot, a failure resets slot 0 to the placeholder even if it held an
                // earlier photo, and stores an empty value for its key.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    // The key is kept with an empty value rather than removed. Only the code 1 and
                    // code 2 dialogs remove the slot keys outright.
                    editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                    editor1.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // With more than one slot, a failure targets the first slot still showing the
                    // placeholder. It re-sets that same placeholder, so the view looks unchanged,
                    // and blanks that slot's key. Slots that already hold photos are left alone.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        // If slot 1 also holds a photo, nothing is reset or written for this
                        // failure.
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // The failure path mirrors the success visibility rule: hidden for slots 0 to
                    // 2, visible for slot 3.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    // Under photoMark 5, a failure when all five slots hold photos changes nothing
                    // and writes nothing.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            }
                        }
                    }
                }
                // The dialog choice depends only on code1. It runs whether or not a slot branch
                // above matched.
                if (code1 == 1) {
                    // Code 1 means the user has no uploaded avatar, so face recognition cannot
                    // run. The only way out is to leave the activity.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    // The inflated layout supplies the message, confirm and cancel views. Here the
                    // cancel view is hidden, leaving one button.
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                    TextView text1 = (TextView) view_title1.findViewById(R.id.message);
                    text1.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView sure = (TextView) view_title1.findViewById(2131297053);
                    TextView cancel = (TextView) view_title1.findViewById(2131297020);
                    // With only the confirm button visible, this dialog has no path back into the
                    // lesson.
                    cancel.setVisibility(View.GONE);
                    sure.setText("上传头像");
                    final AlertDialog dialog1 = builder1.create();
                    // show() must come before setContentView. AlertDialog installs its own content
                    // when it is first shown, which would replace a view set earlier.
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    // A transparent window background lets only the inflated layout's own
                    // background show, without the default dialog frame.
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The back key and outside touches no longer dismiss the dialog, so the button
                    // below is the only way to close it.
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before finish() so its window does not
                            // outlive the activity.
                            dialog1.dismiss();
                            // Cancelling the Timer ends its thread. The task was already cancelled
                            // when the failure arrived. This throws if timer1 was never assigned.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            // The user id is read again inside the click, because the listener
                            // runs later than the event.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = lightPreferences.edit();
                            int userdetailSN = lightPreferences.getInt("csn", 0);
                            int humanNumber = lightPreferences.getInt("learnsn", 0);
                            // All five slot keys for this csn and learnsn pair are removed,
                            // whatever photoMark is, along with the format and accessAudioUrl keys
                            // for the same pair.
                            editor.remove("imgurl" + userdetailSN + humanNumber);
                            editor.remove("imgurl1" + userdetailSN + humanNumber);
                            editor.remove("imgurl2" + userdetailSN + humanNumber);
                            editor.remove("imgurl3" + userdetailSN + humanNumber);
                            editor.remove("imgurl4" + userdetailSN + humanNumber);
                            editor.remove("format" + userdetailSN + humanNumber);
                            // These keys use csn alone, so they are cleared for every learnsn
                            // under that csn. For example, csn 12 clears "firsttime12", "num12"
                            // and "intfirsttime12".
                            editor.remove("firsttime" + userdetailSN);
                            editor.remove("num" + userdetailSN);
                            editor.remove("accessAudioUrl" + userdetailSN + humanNumber);
                            editor.remove("intfirsttime" + userdetailSN);
                            // The removals are written synchronously before finish(), so a fresh
                            // start of this screen sees them gone.
                            editor.commit();
                            finish();
                        }
                    });
                } else if (code1 == 2) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                    TextView text1 = (TextView) view_title1.findViewById(R.id.message);
                    text1.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView sure = (TextView) view_title1.findViewById(2131297053);
                    TextView cancel = (TextView) view_title1.findViewById(2131297020);
                    cancel.setVisibility(View.GONE);
                    sure.setText("确定");
                    final AlertDialog dialog1 = builder1.create();
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = lightPreferences.edit();
                            int userdetailSN = lightPreferences.getInt("csn", 0);
                            int humanNumber = lightPreferences.getInt("learnsn", 0);
                            editor.remove("imgurl" + userdetailSN + humanNumber);
                            editor.remove("imgurl1" + userdetailSN + humanNumber);
                            editor.remove("imgurl2" + userdetailSN + humanNumber);
                            editor.remove("imgurl3" + userdetailSN + humanNumber);
                            editor.remove("imgurl4" + userdetailSN + humanNumber);
                            editor.remove("format" + userdetailSN + humanNumber);
                            editor.remove("firsttime" + userdetailSN);
                            editor.remove("num" + userdetailSN);
                            editor.remove("accessAudioUrl" + userdetailSN + humanNumber);
                            editor.remove("intfirsttime" + userdetailSN);
                            editor.commit();
                            finish();
                        }
                    });
                } else if (code1 == 3) {
                    // A second cancel() on the same TimerTask just returns false. The task was
                    // already stopped when the failure arrived.
                    timerTask.cancel();
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    // This layout uses both buttons and a visible title. Unlike codes 1 and 2, the
                    // activity stays open and keeps its timer fields.
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493053, null);
                    TextView sure = view_title1.findViewById(2131297053);
                    TextView cancel = view_title1.findViewById(2131297020);
                    TextView title = view_title1.findViewById(R.id.title);
                    TextView text1 = view_title1.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    // The cancel view is relabelled "My avatar" and opens the take-photo popup
                    // instead of closing the flow.
                    cancel.setText("我的头像");
                    // The message asks for a complete, clear face in the photo. After repeated
                    // failures, the user is told to check that the avatar under "My avatar" is
                    // normal and clear.
                    text1.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog1 = builder1.create();
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm starts TakefacePhotoActivity for a result with request code
                            // 0. The timer is not restarted here.
                            dialog1.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            // faceRecgMark and photoUrl come from preferences, not from the event.
                            // They default to 0 and "" when never stored.
                            int faceRecognitionMark = lightPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = lightPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecognitionMark);
                            bundle.putString("photoUrl", photoUrl);
                            SpecifiedLearningCourseDetailsActivity.this.startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This dismisses first, so the popup is not stacked under a
                            // non-cancelable dialog.
                            dialog1.dismiss();
                            SpecifiedLearningCourseDetailsActivity.this.showTakePhotoPopupWindow();
                        }
                    });
                } else {
                    // Any code other than 1, 2 or 3 lands here, including 0, and shows the
                    // server's msg1. A null msg1 leaves the message empty, since TextView treats
                    // null as empty text.
                    timerTask.cancel();
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493053, null);
                    TextView sure = view_title1.findViewById(2131297053);
                    TextView cancel = view_title1.findViewById(2131297020);
                    TextView title = view_title1.findViewById(R.id.title);
                    TextView text1 = view_title1.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancel.setText("我的头像");
                    text1.setText(msg1);
                    final AlertDialog dialog1 = builder1.create();
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecognitionMark = lightPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = lightPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecognitionMark);
                            bundle.putString("photoUrl", photoUrl);
                            SpecifiedLearningCourseDetailsActivity.this.startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            SpecifiedLearningCourseDetailsActivity.this.showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        } else if (faceRecgMark == 0) {
            // This is the plain photo path. It uses the same slot order and visibility rules as
            // the face-check path, but shows no success toast and never touches the timer.
            if (isphoto) {
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl1);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                    show_camera_iv.setImageBitmap(bitmap);
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                    editor1.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv2.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv4.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                }

            } else {
                // A failed plain upload cancels no timer and opens no dialog. It shows the failure
                // toast ("Photo upload failed") only when a slot branch matched. With photoMark 0
                // or all slots full, the user sees nothing.
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                    editor1.commit();
                    // Unlike the face-check failure, each reset here ends with its own toast, so
                    // exactly one toast is shown per matched slot.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (photoMark == 3) {
                    // As on the face-check path, the first slot still showing the placeholder is
                    // re-set and its key blanked. Filled slots keep their photos.
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // Under photoMark 4, the placeholder tests again decide visibility: hidden for
                    // slots 0 to 2, shown when slot 3 is reset.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    // Under photoMark 5, slot 4 is reset only when slots 0 to 3 all hold photos.
                    // Otherwise the earliest empty slot is the one blanked.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, int errorTag) {
        super.onFailure(call, errorTag);
        switch (errorTag) {
            // Tags 3 and 4 are the submit and save requests. Only these close mProgressDialog,
            // which must already exist when they fail; other tags go only to the base class.
            case 3:
                mProgressDialog.dismiss();
                Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
                break;
            case 4:
                mProgressDialog.dismiss();
                Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // pageNumber receives the index of the current page.
        pageNumber = page;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // Guarded because sensorManager may never have been assigned. resetAllVideos stops any
            // playing video when the screen leaves the foreground.
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as the player is prepared.
        mp.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 21 reopens the dialog for fileUrl whatever grantResults holds.
            case 21:
                showAlertDialog(fileUrl);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Progress is kept in a per-user preferences file, named by the activity name plus the
        // user id, so different accounts on one device keep their progress apart.
        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        int csn = share.getInt("csn", 0);
        int tag = share.getInt("tag" + csn, 0);
        // Only tag 0 triggers the time check and the exit prompt.
        if (tag == 0) {
            String format = share.getString("format" + csn + share.getInt("learnsn", 0), "");
            String[] split = format.split(":");
            String h = split[0];
            String minute = split[1];
            String second = split[2];
            // Converts the stored h:m:s string to seconds, e.g. "00:01:30" gives 0*3600 + 1*60 +
            // 30 = 90. The value must hold three numeric fields split by colons; an empty or
            // shorter string leaves split without index 1 or 2 and throws here.
            int allTime = Integer.valueOf(h) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // Sessions under 60 seconds cannot be saved. The user is offered a full reset or
            // continuing; at 60 seconds or more the stored progress and photos can be submitted.
            if (allTime < 60) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_ui, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView textView1 = view.findViewById(R.id.dialog_tcancle);
                final TextView textView2 = view.findViewById(R.id.dialog_ok);
                textView1.setText("确认退出");
                textView2.setText("继续学习");
                final AlertDialog dialog = builder.create();
                // The custom view is set on the window after show(), because the AlertDialog
                // installs its own layout when it is shown and that layout would replace a view
                // set earlier.
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Not cancelable, so the dialog can only be closed through one of its two buttons.
                dialog.setCancelable(false);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = share.edit();
                        // Clears every key in this user's file, not just the current course, so
                        // all stored progress and photos for this user are dropped. commit writes
                        // synchronously before finish.
                        editor.clear();
                        editor.commit();
                        // Both timer fields must be non-null here. They are cancelled and nulled
                        // so that no task runs after the activity finishes.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        //继续学习
                        int csn = share.getInt("csn", 0);
                        SharedPreferences.Editor editor = share.edit();
                        // Resetting tag to 0 means the next onRestart checks the time again and
                        // shows this dialog again.
                        editor.putInt("tag" + csn, 0);
                        editor.commit();
                    }
                });
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_ui, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView textView1 = view.findViewById(R.id.dialog_tcancle);
                final TextView textView2 = view.findViewById(R.id.dialog_ok);
                textView1.setText("确认退出");
                textView2.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //将提交的数据拿到提交上
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int csn = share.getInt("csn", 0);
                        int learnsn = share.getInt("learnsn", 0);
                        // Reads the keys again inside the click handler, because the values may
                        // have changed since the dialog opened.
                        String format = share.getString("format" + csn + learnsn, "");
                        String[] split = format.split(":");
                        String h = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int allTime = Integer.valueOf(h) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                        int sn = share.getInt("sn", 0);
                        int photoMark = share.getInt("photoMark", 0);
                        List<UserTcPhoto> photoList = new ArrayList<>();

                        // Only whole minutes reach initsavedata, so partial minutes are dropped.
                        int minutes = allTime / 60;
                        // photoMark selects how many photos are sent: 1 and 0 send one, 2 to 5
                        // send that many. The first photo always pairs imgurl with firsttime, and
                        // the last always takes its time from numFifthpartstr. Any other photoMark
                        // value submits nothing and only dismisses the dialog.
                        if (photoMark==1) {//一张
                            Log.e("readLength", "" + minutes);
                            // Photo URL keys combine csn and learnsn, while snapshot time keys use
                            // csn alone.
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            photoList = new ArrayList<>();
                            // Keeps characters 3 to 7 of the stored time. The string must be at
                            // least 8 characters long, otherwise substring throws.
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, minutes, photoList);

                        } else if (photoMark==0) {
                            Log.e("readLength", "" + minutes);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            photoList = new ArrayList<>();
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, minutes, photoList);

                        } else if (photoMark==2) {
                            Log.e("readLength", "" + minutes);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            UserTcPhoto phone1 = new UserTcPhoto();
                            // A later snapshot time is trimmed only when its photo URL is present;
                            // with no URL the raw stored time, possibly empty, is sent as is.
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numFifthpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, minutes, photoList);

                        } else if (photoMark==3) {
                            Log.e("readLength", "" + minutes);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numsecondpartstr = share.getString("numsecondpartstr" + csn, "");
                            String imgUrl2 = share.getString("imgurl2" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);

                            UserTcPhoto phone1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numsecondpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numsecondpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);

                            UserTcPhoto phone2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl2)) {
                                phone2.setSnapTime(numFifthpartstr);
                                phone2.setPhotoUrl(imgUrl2);
                            } else {
                                phone2.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone2.setPhotoUrl(imgUrl2);
                            }
                            photoList.add(phone2);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, minutes, photoList);
                        } else if (photoMark==4) {
                            Log.e("readLength", "" + minutes);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numsecondpartstr = share.getString("numsecondpartstr" + csn, "");
                            String imgUrl2 = share.getString("imgurl2" + csn + learnsn, "");
                            String numthirdpartstr = share.getString("numthirdpartstr" + csn, "");
                            String imgUrl3 = share.getString("imgurl3" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            UserTcPhoto phone1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numsecondpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numsecondpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);

                            UserTcPhoto phone2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl2)) {
                                phone2.setSnapTime(numthirdpartstr);
                                phone2.setPhotoUrl(imgUrl2);
                            } else {
                                phone2.setSnapTime(numthirdpartstr.substring(3, 8));
                                phone2.setPhotoUrl(imgUrl2);
                            }
                            photoList.add(phone2);

                            UserTcPhoto phone3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl3)) {
                                phone3.setSnapTime(numFifthpartstr);
                                phone3.setPhotoUrl(imgUrl3);
                            } else {
                                phone3.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone3.setPhotoUrl(imgUrl3);
                            }
                            photoList.add(phone3);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, minutes, photoList);
                        } else if (photoMark==5) {
                            Log.e("readLength", "" + minutes);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numsecondpartstr = share.getString("numsecondpartstr" + csn, "");
                            String imgUrl2 = share.getString("imgurl2" + csn + learnsn, "");
                            String numthirdpartstr = share.getString("numthirdpartstr" + csn, "");
                            String imgUrl3 = share.getString("imgurl3" + csn + learnsn, "");
                            String numfourpartstr = share.getString("numfourpartstr" + csn, "");
                            String imgUrl4 = share.getString("imgurl4" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            UserTcPhoto phone1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numsecondpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numsecondpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);

                            UserTcPhoto phone2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl2)) {
                                phone2.setSnapTime(numthirdpartstr);
                                phone2.setPhotoUrl(imgUrl2);
                            } else {
                                phone2.setSnapTime(numthirdpartstr.substring(3, 8));
                                phone2.setPhotoUrl(imgUrl2);
                            }
                            photoList.add(phone2);

                            UserTcPhoto phone3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl3)) {
                                phone3.setSnapTime(numfourpartstr);
                                phone3.setPhotoUrl(imgUrl3);
                            } else {
                                phone3.setSnapTime(numfourpartstr.substring(3, 8));
                                phone3.setPhotoUrl(imgUrl3);
                            }
                            photoList.add(phone3);


                            UserTcPhoto phone4 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl4)) {
                                phone4.setSnapTime(numFifthpartstr);
                                phone4.setPhotoUrl(imgUrl4);
                            } else {
                                phone4.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone4.setPhotoUrl(imgUrl4);
                            }
                            photoList.add(phone4);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, minutes, photoList);
                        }
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        //继续学习
                        int csn = share.getInt("csn", 0);
                        SharedPreferences.Editor editor = share.edit();
                        editor.putInt("tag" + csn, 0);
                        editor.commit();
                    }
                });
            }
        } else {
            // A nonzero tag skips the prompt once. It is reset to 0, so the following restart
            // checks the time again.
            SharedPreferences.Editor editor = share.edit();
            editor.putInt("tag" + csn, 0);
            editor.commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so it also runs before each onRestart that follows a return to this
        // screen.
        Resave();
    }

    /**
     * Loads photos, course data and subjects for the course stored in preferences.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    //开始播放
    public void start(){
        mediaPlayer.start();
        // Message 0 drives progress updates while playing. pause() removes it so nothing updates
        // while paused.
        musicHandler.sendEmptyMessage(0);//开启监听
        playOrPauseFab.setImageResource(2131624043);
        tv_playorpause.setText("播放");
    }

    //暂停监听
    public void pause(){
        mediaPlayer.pause();
        musicHandler.removeMessages(0);//移除监听
        playOrPauseFab.setImageResource(2131624065);
        tv_playorpause.setText("暂停");
    }

    //切换状态
    public void toggle(){
        // The label text is the play state. start() sets "播放" and pause() sets "暂停", so tapping
        // while "播放" pauses. Any other text does nothing.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }else if (tv_playorpause.getText().toString().trim().equals("暂停")){
            start();
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response2, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(response, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            // Mark 0 means the course is submitted. The stored per-user "listCourse" JSON decides
            // whether to offer another course or to finish.
            if (data.getUtFinishMark() == 0){
                // Preferences live in one file per user, named by this class name plus the userId.
                SharedPreferences sh1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(),Context.MODE_PRIVATE);
                String listCourse = sh1.getString("listCourse", "");
                Gson gson1 = new Gson();
                List<CourseItemBean.RowsBean> listCourse1 = gson1.fromJson(listCourse, new TypeToken<List<CourseItemBean.RowsBean>>() {
                }.getType());
                if (listCourse1.size() > 0){
                    // Every submit outcome cancels both timers and then nulls them, so this code
                    // expects them to be set when a requestCode 3 response arrives.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                    View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                    TextView message = view.findViewById(R.id.message);
                    message.setText("您好,是否想学习下一课程");
                    TextView cancel = view.findViewById(R.id.cancel);
                    TextView confirm = view.findViewById(R.id.confirm);
                    // The button ids are reused with their own labels: cancel is "学习" (study the
                    // next course) and confirm is "离开" (leave).
                    cancel.setText("学习");
                    confirm.setText("离开");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom layout is set only after show(), so it replaces the dialog's
                    // default content instead of being overwritten by it.
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置dialog背景透明
                    // With this off, the dialog closes only through one of its two buttons.
                    dialog.setCancelable(false);//点击外部不消失
                    //学习按钮
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(View.FOCUS_UP);
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                            int csn = sp.getInt("csn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sp.edit();
                            // Image and audio keys join the prefix, csn and learnsn with no
                            // separator, so csn 12 with learnsn 3 gives "imgurl123".
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            // When moving to the next course, only the finished course's photo and
                            // audio keys are removed. Its format, firsttime, num, intfirsttime and
                            // tag keys are kept.
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.commit();
                            // The next course is always the first remaining entry. Its csn, sn and
                            // readLength become the current values.
                            int csn1 = listCourse1.get(0).getCsn();
                            int i1 = listCourse1.get(0).getSn();
                            int readLength = listCourse1.get(0).getReadLength();
                            SharedPreferences.Editor edit1 = sp.edit();
                            //重新存储
                            edit1.putInt("csn", csn1);
                            edit1.putInt("readLength", readLength);
                            edit1.putInt("sn", i1);
                            if (readLength > 0){
                                // readLength is multiplied by 60 before formatting, so 15 becomes
                                // 900.
                                String stringTime = getStringTime(readLength * 60);
                                // The format key pairs the new csn with the unchanged learnsn.
                                edit1.putString("format"+csn1+learnsn , stringTime);
                            }else {
                                edit1.putString("format"+csn1+learnsn , "");
                            }
                            // The remaining list drops every entry whose csn matches the chosen
                            // course. Repeated "学习" taps walk the list until it is empty, and then
                            // the empty-list branch finishes.
                            ArrayList<CourseItemBean.RowsBean> items = new ArrayList<>();
                            items.clear();
                            for (int i = 0; i < listCourse1.size(); i++) {
                                if (listCourse1.get(i).getCsn() != csn1) {
                                    items.add(listCourse1.get(i));
                                }
                            }
                            String toJson = new Gson().toJson(items);
                            edit1.putString("listCourse",toJson );
                            // This is committed synchronously so the reloads below run after the
                            // new csn and list are stored.
                            edit1.commit();
                            Jzvd.releaseAllVideos();
                            show_camera_iv.setImageResource(2131624069);//当前封面
                            show_camera_iv1.setImageResource(2131624069);//第一张封面
                            show_camera_iv2.setImageResource(2131624069);//第2张封面
                            show_camera_iv3.setImageResource(2131624069);//第3张封面
                            show_camera_iv4.setImageResource(2131624069);//第4张封面
                            img_course.setText("展开照片");
                            img_course2.setImageResource(2131623971);
                            totalle_course.setVisibility(View.GONE);
                            // Audio is stopped and the controls are reset to the "暂停" label, so
                            // the next toggle() calls start().
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);//移除监听
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(2131624065);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            // Reload order here is data, subjects, second data, then photos.
                            // requestData() loads photos first.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            int csn = sp.getInt("csn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            edit.remove("format"+csn+learnsn);
                            // These keys depend only on csn, not learnsn.
                            edit.remove("firsttime"+csn);
                            edit.remove("num"+csn);
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.remove("intfirsttime" +csn);
                            edit.remove("tag" +csn);
                            // The same keys are cleared on every path that ends this course.
                            edit.commit();
                            finish();

                        }
                    });
                }else if (listCourse1.size() == 0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    int csn = sp.getInt("csn", 0);
                    int learnsn = sp.getInt("learnsn", 0);
                    edit.remove("imgurl"+csn+learnsn);
                    edit.remove("imgurl1"+csn+learnsn);
                    edit.remove("imgurl2"+csn+learnsn);
                    edit.remove("imgurl3"+csn+learnsn);
                    edit.remove("imgurl4"+csn+learnsn);
                    edit.remove("format"+csn+learnsn);
                    edit.remove("firsttime"+csn);
                    edit.remove("num"+csn);
                    edit.remove("accessAudioUrl"+csn+learnsn);
                    edit.remove("intfirsttime" +csn);
                    edit.remove("tag" +csn);
                    edit.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            }else if (data.getUtFinishMark() == 1){
                // Mark 1 opens SignActivity with learnsn passed as "sn" and an empty signPicUrl.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                int csn = sp.getInt("csn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("sn",learnsn);
                bundle.putString("signPicUrl","");
                startActivity(SignActivity.class,bundle);
                finish();
                showToast("该课程提交成功");
                // The cleanup still runs after finish() and showToast(), because finish() does not
                // end this method.
                edit.remove("imgurl"+csn+learnsn);
                edit.remove("imgurl1"+csn+learnsn);
                edit.remove("imgurl2"+csn+learnsn);
                edit.remove("imgurl3"+csn+learnsn);
                edit.remove("imgurl4"+csn+learnsn);
                edit.remove("format"+csn+learnsn);
                edit.remove("firsttime"+csn);
                edit.remove("num"+csn);
                edit.remove("accessAudioUrl"+csn+learnsn);
                edit.remove("intfirsttime" +csn);
                edit.remove("tag" +csn);
                edit.commit();

            }else if (data.getUtFinishMark() == 2){//完成，跳回上一页
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                int csn = sp.getInt("csn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                edit.remove("imgurl"+csn+learnsn);
                edit.remove("imgurl1"+csn+learnsn);
                edit.remove("imgurl2"+csn+learnsn);
                edit.remove("imgurl3"+csn+learnsn);
                edit.remove("imgurl4"+csn+learnsn);
                edit.remove("format"+csn+learnsn);
                edit.remove("firsttime"+csn);
                edit.remove("num"+csn);
                edit.remove("accessAudioUrl"+csn+learnsn);
                edit.remove("intfirsttime" +csn);
                edit.remove("tag" +csn);
                edit.commit();
                finish();
                showToast("该课程提交成功");
            }else if (data.getUtFinishMark() == 3){//考试提示
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您已完成本月学习，是否进行考试？");
                TextView cancel = view.findViewById(R.id.cancel);
                TextView confirm = view.findViewById(R.id.confirm);
                // In the exam prompt, cancel is "去考试" (go to exam) and confirm is "离开".
                cancel.setText("去考试");
                confirm.setText("离开");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置dialog背景透明
                dialog.setCancelable(false);//点击外部不消失

                //去考试
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp1.edit();
                        int csn = sp1.getInt("csn", 0);
                        String orgId = sp1.getString("orgId", "");
                        int learnsn = sp1.getInt("learnsn", 0);
                        int qpSn = sp1.getInt("qpSn", 0);
                        String orgName = sp1.getString("orgName", "");
                        int otpSn = sp1.getInt("otpSn", 0);
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putString("orgName", orgName);
                        bundle.putInt("otpSn", otpSn);
                        // Exam parameters come from preferences. A missing key gives 0 or "".
                        startActivity(SpecifiedExamItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                        edit.remove("imgurl" + csn+learnsn);
                        edit.remove("imgurl1" + csn+learnsn);
                        edit.remove("imgurl2" + csn+learnsn);
                        edit.remove("imgurl3" + csn+learnsn);
                        edit.remove("imgurl4" + csn+learnsn);
                        edit.remove("format" + csn+learnsn);
                        edit.remove("firsttime" + csn);
                        edit.remove("num" + csn);
                        edit.remove("accessAudioUrl"+csn+learnsn);
                        edit.remove("intfirsttime" +csn);
                        edit.remove("tag" +csn);
                        edit.commit();
                    }
                });
                //离开
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                        String orgName = sp.getString("orgName", "");
                        String orgId = sp.getString("orgId", "");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orgName",orgName);
                        bundle1.putString("orgId",orgId);
                        // Leaving from the exam prompt returns to the home screen with the stored
                        // org name and id, and clears no course keys.
                        startActivity(SpecifiedLearningHomeActivity.class,bundle1);
                        finish();
                    }
                });
            }
        }

        // Request 4 clears the whole per-user file, including csn, learnsn and listCourse, then
        // stops the timers and closes.
        if (requestCode == 4) {
            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }
        // The base handler is called for every requestCode after the handling above.
        super.onSuccess(response,call,response2,requestCode);
    }


    /**
     * Failure callback for requests. The str parameter is parsed as a CheckBean, so for codes 3
     * and 4 it must be JSON that carries a msg field.
     */
    @Override
    public void onError(String str, Call call, Response response, int code) {

        // Codes 3 and 4 close the progress dialog and show the server's message from the CheckBean
        // JSON in a prompt. Other codes leave the progress dialog as it is.
        if (code == 3) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(str, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (code == 4) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(str, CheckBean.class);
            String msg = checkBean.getMsg();

            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        // The base handler runs for every code, after the dialog for codes 3 and 4 has been shown.
        super.onError(str, call, response, code);
    }


    @Override
    public int getLayoutId() {
        return R.layout.specified_course_details;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Lists the questions for a course. Each row shows the question text, an optional picture and
     * up to six single-choice options. It records on the row's bean whether an option was chosen
     * and whether it was correct.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {


        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private RadioButton radioButtonE;
        private RadioButton radioButtonF;
        private LiumRadioGroup radioGroup;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int layoutItemId) {
            super(context, mList, layoutItemId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * The position is used both for the question number and to read the row from mList. For
         * example, position 0 is shown as "1. " followed by the question text.
         */
        @Override
        public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView courseDetailProblem = holder.getView(R.id.course_detail_problem);
            ImageView course_detail_problem_image = holder.getView(R.id.course_detail_problem_image);
            //问题
            courseDetailProblem.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

            //图片
            if (TextUtils.isEmpty(mList.get(position).getPicUrl())) {
                course_detail_problem_image.setVisibility(View.GONE);
            } else {
                course_detail_problem_image.setVisibility(View.VISIBLE);
                // Addresses containing "aliyuncs.com" are loaded as given. All others are passed
                // through AppInterfaceConfig.getRequestUrl before loading.
                if (mList.get(position).getPicUrl().contains("aliyuncs.com")) {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(mList.get(position).getPicUrl()));
                    load.placeholder(R.mipmap.mine_default_indicate_logo);
                    load.into(course_detail_problem_image);
                } else {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getPicUrl())));
                    load.placeholder(R.mipmap.mine_default_indicate_logo);
                    load.into(course_detail_problem_image);
                }
            }


            //答案选项
            radioGroup = (LiumRadioGroup) holder.getView(R.id.radio_group_learning_course);
            // These fields are set again for each row that is bound. After binding, they point to
            // the buttons of the last row bound, not to the row that owns a given listener.
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_a);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_b);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_c);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_d);
            radioButtonE = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_e);
            radioButtonF = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_f);

            // An empty or null option hides its button, so a question may show anywhere from zero
            // to six choices. The same applies to options B through F below.
            if (TextUtils.isEmpty(mList.get(position).getOptionA())) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(position).getOptionA());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionB())) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(position).getOptionB());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionC())) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(position).getOptionC());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionD())) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(position).getOptionD());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionE())) {
                radioButtonE.setVisibility(View.GONE);
            } else {
                radioButtonE.setVisibility(View.VISIBLE);
                radioButtonE.setText("E." + mList.get(position).getOptionE());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionF())) {
                radioButtonF.setVisibility(View.GONE);
            } else {
                radioButtonF.setVisibility(View.VISIBLE);
                radioButtonF.setText("F." + mList.get(position).getOptionF());
            }


            //单选点击状态监听
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any check marks the item as answered, right or wrong. setLOOP alone records
                    // whether the chosen letter matched.
                    item.setSelect(true);
                    switch (checkedId) {
                        case R.id.course_radio_button_a:
                            String s1 = radioButtonA.getText().toString();
                            // The right option is compared as a single capital letter, so
                            // getRightOption must return exactly "A" through "F". Any other value
                            // makes every choice show as wrong.
                            if ("A".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                // A wrong choice leaves the selection as it is and shows a prompt
                                // naming the chosen letter.
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("A不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;

                        case R.id.course_radio_button_b:
                            String s2 = radioButtonB.getText().toString();
                            if ("B".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);

                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("B不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.course_radio_button_c:
                            String s3 = radioButtonC.getText().toString();
                            if ("C".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);

                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("C不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;

                        case R.id.course_radio_button_d:
                            String s4 = radioButtonD.getText().toString();
                            if ("D".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);

                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("D不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;

                        case R.id.course_radio_button_e:
                            String s5 = radioButtonE.getText().toString();
                            if ("E".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("E不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;
                        case R.id.course_radio_button_f:
                            String s6 = radioButtonF.getText().toString();
                            if ("F".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("F不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;
                    }


                }
            });

        }
    }

 }
