package com.garsalix.arsenal.system.thematiclearn;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.thematiclearn.adapter.CourseDetailRvSubjectApt;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import androidx.core.content.ContextCompat;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.thematiclearn.bean.LearnUserTcPhoto;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailBean;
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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.net.Uri;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecifiedLearnPhotoBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.webkit.WebViewClient;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.study.TakePersonPictureActivity;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import net.frakbot.jumpingbeans.JumpingBeans;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import butterknife.OnClick;
import com.garsalix.arsenal.system.Utils.Utils;
import android.graphics.Bitmap;
import android.widget.Toast;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import es.dmoral.toasty.Toasty;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.pm.PackageManager;
import com.garsalix.arsenal.system.thematiclearn.bean.MineUseBean;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialSignBean;
import com.garsalix.arsenal.system.bean.CheckBean;

/**
 * Screen for one course item; it is the callback for audio playback events and for PDF page
 * changes and load completion.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    // 每秒刷新一次音频进度
    public class MusicHandler extends Handler {

        /**
         * Overriding dispatchMessage instead of handleMessage means every message, whatever its
         * what value, refreshes the progress and still reaches handleMessage through super.
         */
        @Override
        public void dispatchMessage(@NonNull Message msg) {

            super.dispatchMessage(msg);
            updateProgress();
            // Each dispatched message posts exactly one successor, so a chain runs once per second
            // until its messages are removed; every extra message sent in starts another chain.
            sendEmptyMessageDelayed(0, 1000);
        }
    }


    private static final String TAG = LearnthemticlearningDetailsActivity.class.getSimpleName();

    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;//讲解题目
    @BindView(R.id.lv_coursedetail)
    RecyclerView lv_coursedetail;
    @BindView(R.id.img_Courseback)
    ImageView img_Courseback;
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;
    @BindView(R.id.img_course)
    TextView img_course;
    @BindView(R.id.re_course1)
    LinearLayout re_course1;
    @BindView(R.id.le_course1)
    LinearLayout le_course1;
    @BindView(R.id.tv_course11)
    TextView tv_course11;
    @BindView(R.id.jcVideoPlayerStandard)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.re_course)
    RelativeLayout re_course;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.re_course2)
    RelativeLayout re_course2;
    @BindView(R.id.tv_cumulativeLength)
    TextView tv_cumulativeLength;
    @BindView(R.id.tv_save)
    TextView tv_save;//保存
    @BindView(R.id.show_camera_iv)
    ImageView show_camera_iv;//摄像头
    @BindView(R.id.show_camera_iv1)
    ImageView show_camera_iv1;//摄像头
    @BindView(R.id.show_camera_iv2)
    ImageView show_camera_iv2;//摄像头
    @BindView(R.id.show_camera_iv3)
    ImageView show_camera_iv3;//摄像头
    @BindView(R.id.show_camera_iv4)
    ImageView show_camera_iv4;//摄像头
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.scrollView)
    ScrollView scroll_view;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;// 音频进度条
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;//播放 暂停
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;//播放 暂停
    @BindView(R.id.progress_tv)
    TextView progress_tv;//音频当前时间
    @BindView(R.id.total_tv)
    TextView total_tv;//音频总时长
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    private ProgressDialog mProgressDialog;

    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private int stId;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mDownloadPopWindow;//视频下载
    private Animation animation;
    private TextView downtime;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private ImageView img_photo;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private String mac;
    private Timer mOffTime;
    private PopupWindow mStopPopWindow;
    private boolean isloob = true;
    /**
     * 限制时间段 默认23，6
     */
    private String forbidHour = "23,6";
    private int pageNumber;
    private Timer timer1;
    private TimerTask timerTask;
    private int formattimecnt;
    private int subformatTurnSecond;
    /**
     * Built on the thread that creates the activity, so its messages run there and may update
     * views; msg.what carries the countdown seconds.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A positive value is the number of seconds left and is only shown.
            if (msg.what > 0) {

                downtime.setText(msg.what + "");
            } else {
                // At zero or below, the photo prompt switches to its timed-out state, but only
                // once the popup has been created.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.error);
                    resave();
                }

                // The countdown timer is stopped on the first non-positive value so it schedules
                // no further ticks.
                mOffTime.cancel();

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Quiz rows checked before submission. Every row needs both isSelect() and isLOOP() true. An
     * empty list skips the quiz check entirely.
     */
    private List<SpecialCourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    // Counts the study time every second, stores it per course and stops at the photo checkpoints
    // or once the course length is reached; msg.what selects the checkpoint mode.
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // An anonymous Handler created in a field initializer is bound to the Looper of the thread
        // that constructs the activity. It holds a reference to the activity for as long as
        // messages are queued.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what gives the number of photo checkpoints. 0 means one photo with two candidate
            // times, 2 means none, 3 means two, 4 means three, 5 means four and 6 means five. Any
            // other value, including 1, schedules nothing.
            switch (msg.what) {
                case 0:
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    // All timer state lives in one preferences file per user id. Two accounts on
                    // one device therefore keep separate counts, photos and checkpoint times.
                    // getUserInfo().getData() must be non-null here.
                    SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                    // tcsn and uschSn pick the course and the record. When either key is missing,
                    // its default 0 still becomes part of every key built from it.
                    int tcsn = sp.getInt("tcsn", 0);
                    int uschSn = sp.getInt("uschSn", 0);
                    String s = sp.getString("format" + tcsn + uschSn, "");
                    // An empty saved time means nothing was stored yet for this course and record,
                    // so counting starts from zero. Otherwise it resumes from the saved text.
                    if (TextUtils.isEmpty(s)) {
                        timerTask = new TimerTask() {
                            // The fresh counter lives in the task instance, so every newly
                            // scheduled task starts again at 0.
                            int i = 0;

                            @Override
                            public void run() {
                                // The Timer runs on its own background thread. Views must be
                                // touched on the main thread, so the text update, preference
                                // writes, checks and dialogs are all posted there. This also keeps
                                // every access to the counters on one thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        // Ids and checkpoint seconds are reread from preferences
                                        // on every tick. A value changed between ticks takes
                                        // effect on the next second.
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        // First checkpoint in seconds. A missing key reads as 0,
                                        // and getStringTime(0) equals the very first tick, so in
                                        // that case the count stops and initDialog opens at once.
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        SharedPreferences.Editor edit = sp.edit();
                                        // commit() writes synchronously, so the displayed second
                                        // is saved before the checkpoint test. If the process
                                        // dies, the next start resumes from this value.
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime1" + tcsn, s1);
                                        edit.commit();
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);
                                        // The fresh count compares formatted strings, while the
                                        // resume branches compare seconds. Both sides go through
                                        // getStringTime, so the effect is the same. Only the first
                                        // checkpoint is watched here: stopping saves a time under
                                        // format+tcsn+uschSn, so the next start for this course
                                        // and record takes the resume branch, where the later
                                        // checkpoints are handled.
                                        if (stringTime.equals(s1)) {
                                            // Cancelling before the dialog opens means no further
                                            // tick runs while it is shown.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // A delay of 0 runs the first tick at once. Each later tick follows 1000
                        // ms after the previous one ran (fixed delay), so a stalled thread
                        // stretches the count rather than catching up.
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        // The saved text must have exactly three colon-separated integer fields,
                        // hours first. A shorter or non-numeric value throws here. For example,
                        // 01:02:03 gives 1*3600 + 2*60 + 3 = 3723 seconds.
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        // Copied into the field so the anonymous runnable can keep incrementing
                        // it; a captured local would have to be final.
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment means the first tick after resuming shows
                                        // the saved value again. A saved 3723 is displayed once
                                        // more, and the next tick shows 3724. The counter, not the
                                        // clock, is the elapsed time.
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        // Case 0 has one photo slot but two candidate times.
                                        // Whichever of intfirsttime and intfirsttime2 is reached
                                        // first pauses the count, and its text is written to
                                        // firsttime.
                                        int intfirsttime2 = sp.getInt("intfirsttime2" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(intfirsttime2);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);
                                        Log.e("第一次验证", s2);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();
                                        // The stored photo URL decides what is watched. While none
                                        // is stored for this course and record, only the two
                                        // candidate checkpoints can pause the count. Once one
                                        // exists, only completion is checked.
                                        String imgurl = sp.getString("imgurl" + tcsn + uschSn, "");
                                        if (TextUtils.isEmpty(imgurl)) {
                                            // Exact integer match. A resumed count that starts
                                            // past both candidate times never pauses here.
                                            if(time==intfirsttime){
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }else if(time==intfirsttime2){
                                                edit.putString("firsttime" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else {
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            // courseLength is in minutes and the count is in
                                            // seconds. For example, 45 gives 2700.
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime);
                                            // Uses >= rather than ==, so completion still triggers
                                            // when the resumed count already started past the
                                            // course length, or when the exact second was skipped
                                            // because it was a checkpoint second.
                                            if(time>=i1){
                                                // When courseLength is missing or zero, i1 is 0 and
                                                // every tick would satisfy time >= i1. This guard
                                                // keeps such a course counting and never submits it.
                                                if(tca0306!=0){
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    // The task is stopped before the quiz checks. A
                                                    // failed check therefore leaves the count paused
                                                    // with one dialog, instead of re-showing the dialog
                                                    // every second.
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {
                                                        // Rows are walked in list order, and only the first
                                                        // unanswered or wrong row is reported.
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                // Adding 1 makes the row number in the message
                                                                // 1-based.
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                // Returning only ends this tick. With the task
                                                                // already cancelled, nothing is submitted until a
                                                                // new task is scheduled.
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    // The ids and saved values are read again, so the
                                                    // submission uses what is stored at this moment
                                                    // rather than the values read at the start of the
                                                    // tick.
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    String imgurl2 = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");

                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    // Keeps characters 3 to 7 of the stored time, so
                                                    // 00:12:34 becomes 12:34. The stored string must be
                                                    // at least 8 characters long; an empty or missing
                                                    // firsttime makes substring throw.
                                                    String substring1 = string1.substring(3, 8);
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setSnapTime(substring1);
                                                    resultsBean1.setUrl(imgurl2);
                                                    strphotoList.add(resultsBean1);
                                                    // Logged only; the same list is passed on below.
                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // Arguments are the record, sn, the course, the
                                                    // course length in minutes and the photo list.
                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // No photo checkpoints: the count runs straight to the course length and then
                // submits.
                case 2:
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                    int tcsn2 = sp2.getInt("tcsn", 0);
                    int uschSn2 = sp2.getInt("uschSn", 0);
                    String s2 = sp2.getString("format" + tcsn2 + uschSn2, "");
                    if (TextUtils.isEmpty(s2)) {
                        timerTask = new TimerTask() {
                            // This fresh count starts at 1, not 0 as in the other fresh branches,
                            // so its first tick already shows one second.
                            int i = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format",stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        // Same key format+tcsn+uschSn as the other cases, built
                                        // inline from the current preference values.
                                        edit.putString("format" + sp.getInt("tcsn", 0) + sp.getInt("uschSn", 0), stringTime);
                                        edit.commit();
                                        int tca0306 = sp.getInt("courseLength", 0);
                                        int i1 = tca0306 * 60;
                                        String stringTime1 = getStringTime(i1);
                                        // Stops only when the formatted time equals the formatted
                                        // course length exactly.
                                        if (stringTime.equals(stringTime1)) {
                                            tv_cumulativeLength.setText(stringTime1);
                                            // Cancelled first, so a failed quiz check leaves one
                                            // dialog instead of one per second.
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                // This i is a new local that shadows the task's
                                                // counter field, so walking the quiz rows leaves the
                                                // elapsed count untouched.
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (rowscourseList.get(i).isSelect() == false) {
                                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                        builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        if (rowscourseList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            int uschSn2 = sp2.getInt("uschSn", 0);
                                            String imgurl2 = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                            int sn1 = sp2.getInt("sn", 0);
                                            String string1 = sp2.getString("firsttime" + tcsn2, "");

                                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                            LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                            // Unlike the photo cases, the snap time is passed
                                            // exactly as stored, without trimming to minutes and
                                            // seconds, and is empty when the key is missing.
                                            resultsBean1.setSnapTime(string1);
                                            resultsBean1.setUrl(imgurl2);
                                            strphotoList.add(resultsBean1);
                                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                                            initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                        // Leaves the switch the same way as the break after the else branch.
                        break;
                    }else {
                        String[] split = s2.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment as in the other resume branches: the
                                        // saved value is shown once more before counting on.
                                        String stringTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format",stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + sp.getInt("tcsn", 0) + sp.getInt("uschSn", 0), stringTime);
                                        edit.commit();
                                        int tca0306 = sp.getInt("courseLength", 0);
                                        int i1 = tca0306 * 60;
                                        String stringTime1 = getStringTime(i1);
                                        // Exact match again, so the resumed count must reach the
                                        // course length second by second.
                                        if (stringTime.equals(stringTime1)) {
                                            tv_cumulativeLength.setText(stringTime1);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                // Same quiz walk as the fresh branch. The loop's i
                                                // is a plain local here.
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (rowscourseList.get(i).isSelect() == false) {
                                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                        builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        if (rowscourseList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            int uschSn2 = sp2.getInt("uschSn", 0);
                                            String imgurl2 = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                            int sn1 = sp2.getInt("sn", 0);
                                            String string1 = sp2.getString("firsttime" + tcsn2, "");

                                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                            LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                            resultsBean1.setSnapTime(string1);
                                            resultsBean1.setUrl(imgurl2);
                                            strphotoList.add(resultsBean1);
                                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                                            initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Two photo checkpoints, at intfirsttime and numFifthpart, watched through
                // show_camera_iv and show_camera_iv1.
                case 3:
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId3, MODE_PRIVATE);
                    int tcsn3 = sp3.getInt("tcsn", 0);
                    int uschSn3 = sp3.getInt("uschSn", 0);
                    String s3 = sp3.getString("format" + tcsn3 + uschSn3, "");
                    if (TextUtils.isEmpty(s3)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();
                                        // Only the first checkpoint is watched before anything is
                                        // saved. Later checkpoints are handled once the count
                                        // resumes from a stored time.
                                        if (stringTime.equals(s1)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s3.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        // In this case the second checkpoint reads numFifthpart,
                                        // the key the other cases also use for their last
                                        // checkpoint.
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        // Each tick stores every checkpoint time as text beside
                                        // the elapsed time. Submission reads these strings back as
                                        // snap times.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numFifthpartstr" + tcsn, s2);
                                        edit.commit();
                                        //第一次验证
                                        if (time==intfirsttime) {
                                            // Compares constant states because each
                                            // ContextCompat.getDrawable call returns a new
                                            // Drawable instance, so comparing the instances would
                                            // never match. getCurrent() picks the layer actually
                                            // shown by a state-list or level drawable. The view
                                            // must have a drawable set, or this line throws. When
                                            // show_camera_iv no longer shows drawable 2131624069,
                                            // this checkpoint is passed over and the count keeps
                                            // running.
                                            boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (time==numFifthpart) {
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                // Checkpoints map to dialogs in order: first to
                                                // initDialog, second to initDialog3, third to
                                                // initDialog4, fourth to initDialog5 and fifth to
                                                // initDialog6.
                                                initDialog3();
                                            }
                                        } else {
                                            // Completion is only checked on seconds that are not
                                            // checkpoints. With >= it is reached at the latest on
                                            // the next tick.
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            if(time>=i1){
                                                // Guard against a missing or zero courseLength, as
                                                // in case 0.
                                                if(tca0306!=0){
                                                    // Stopped before the quiz checks, so a failed check
                                                    // does not repeat every second.
                                                    timerTask.cancel();
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    // Missing photo URLs are checked in checkpoint
                                                    // order. The first missing one reopens that
                                                    // checkpoint's dialog and submission waits. The task
                                                    // is already cancelled, so the count stays stopped.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }

                                                    // Both snap times keep characters 3 to 7, for
                                                    // example 12:34 from 00:12:34. Each stored string
                                                    // must be at least 8 characters long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    // List order matches checkpoint order: the first
                                                    // photo, then the second.
                                                    strphotoList.add(resultsBean1);
                                                    strphotoList.add(resultsBean);
                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // Three photo checkpoints, at intfirsttime, numsecondpart and numFifthpart,
                // watched through show_camera_iv to show_camera_iv2.
                case 4:
                    String userId4 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp4 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId4, MODE_PRIVATE);
                    int tcsn4 = sp4.getInt("tcsn", 0);
                    int uschSn4 = sp4.getInt("uschSn", 0);
                    String s4 = sp4.getString("format" + tcsn4 + uschSn4, "");
                    if (TextUtils.isEmpty(s4)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();
                                        if (stringTime.equals(s1)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                        // Leaves the switch the same way as the break after the else branch.
                        break;
                    }else {
                        String[] split = s4.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        // The middle checkpoint uses numsecondpart. The last
                                        // checkpoint again reads numFifthpart.
                                        int numsecondpart = sp.getInt("numsecondpart" + tcsn, 0);
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numsecondpart);
                                        String s3 = getStringTime(numFifthpart);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        Log.e("第三次", s3);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numsecondpartstr" + tcsn, s2);
                                        edit.putString("numFifthpartstr" + tcsn, s3);
                                        edit.commit();

                                        //第一次验证
                                        if (time==intfirsttime) {
                                            boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else if(time==numsecondpart){
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numsecondpartstr" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else if(time==numFifthpart){
                                            // The third checkpoint is watched through
                                            // show_camera_iv2 and leads to initDialog4.
                                            boolean constantState = show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s3);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else {
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            // Completion test, reached only on non-checkpoint
                                            // seconds; the zero-length guard follows.
                                            if(time>=i1){
                                                if(tca0306!=0){
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                    String string3 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    String imgurl2 = sp2.getString("imgurl2" + tcsn2 + uschSn2, "");

                                                    // Photo URLs are checked in checkpoint order. The
                                                    // first missing one reopens its dialog, and nothing
                                                    // is submitted.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl2)) {
                                                        initDialog4();
                                                        return;
                                                    }

                                                    // All three snap times keep characters 3 to 7. Each
                                                    // stored string must be at least 8 characters long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    String substring3 = string3.substring(3, 8);
                                                    // Photos are added in checkpoint order, matching
                                                    // imgurl, imgurl1 and imgurl2.
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    strphotoList.add(resultsBean1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    strphotoList.add(resultsBean);
                                                    LearnUserTcPhoto resultsBean2 = new LearnUserTcPhoto();
                                                    resultsBean2.setUrl(imgurl2);
                                                    resultsBean2.setSnapTime(substring3);
                                                    strphotoList.add(resultsBean2);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // Four photo checkpoints, at intfirsttime, numsecondpart, numthirdpart and
                // numFifthpart, watched through show_camera_iv to show_camera_iv3.
                case 5:
                    String userId5 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId5, MODE_PRIVATE);
                    int tcsn5 = sp5.getInt("tcsn", 0);
                    int uschSn5 = sp5.getInt("uschSn", 0);
                    String s5 = sp5.getString("format" + tcsn5 + uschSn5, "");
                    if (TextUtils.isEmpty(s5)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();

                                        if (stringTime.equals(s1) ) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s5.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        int numsecondpart = sp.getInt("numsecondpart" + tcsn, 0);
                                        // numthirdpart adds the third checkpoint. The fourth
                                        // checkpoint still reads numFifthpart.
                                        int numthirdpart = sp.getInt("numthirdpart" + tcsn, 0);
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numsecondpart);
                                        String s3 = getStringTime(numthirdpart);
                                        String s4 = getStringTime(numFifthpart);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        Log.e("第三次", s3);
                                        Log.e("第四次", s4);

                                        // All four checkpoint times are stored as text every tick,
                                        // for use as snap times when submitting.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numsecondpartstr" + tcsn, s2);
                                        edit.putString("numthirdpartstr" + tcsn, s3);
                                        edit.putString("numFifthpartstr" + tcsn, s4);
                                        edit.commit();

                                        //第一次验证
                                        if (time==intfirsttime) {
                                            boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (time==numsecondpart) {
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numsecondpartstr" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else if(time==numthirdpart){
                                            boolean constantState = show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numthirdpartstr" + tcsn, s3);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if(time==numFifthpart){
                                            // The fourth checkpoint is watched through
                                            // show_camera_iv3 and leads to initDialog5.
                                            boolean constantState = show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s4);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        }else {
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            // Completion test on non-checkpoint seconds, with the
                                            // zero-length guard below.
                                            if(time>=i1){
                                                if(tca0306!=0){
                                                    timerTask.cancel();
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                    String string3 = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                    String string4 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    String imgurl2 = sp2.getString("imgurl2" + tcsn2 + uschSn2, "");
                                                    String imgurl3 = sp2.getString("imgurl3" + tcsn2 + uschSn2, "");
                                                    // The first missing photo URL, in checkpoint order,
                                                    // reopens its dialog and stops submission.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl2)) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl3)) {
                                                        initDialog5();
                                                        return;
                                                    }

                                                    // Each snap time keeps characters 3 to 7 of its
                                                    // stored string, which must be at least 8 characters
                                                    // long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    String substring3 = string3.substring(3, 8);
                                                    String substring4 = string4.substring(3, 8);
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    LearnUserTcPhoto resultsBean2 = new LearnUserTcPhoto();
                                                    resultsBean2.setUrl(imgurl2);
                                                    resultsBean2.setSnapTime(substring3);
                                                    LearnUserTcPhoto resultsBean3 = new LearnUserTcPhoto();
                                                    resultsBean3.setUrl(imgurl3);
                                                    resultsBean3.setSnapTime(substring4);
                                                    // The list is filled in checkpoint order, first
                                                    // photo to fourth.
                                                    strphotoList.add(resultsBean1);
                                                    strphotoList.add(resultsBean);
                                                    strphotoList.add(resultsBean2);
                                                    strphotoList.add(resultsBean3);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // Five photo checkpoints, at intfirsttime, numsecondpart, numthirdpart,
                // numfourpart and numFifthpart, watched through show_camera_iv to show_camera_iv4.
                case 6:
                    String userId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp6 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId6, MODE_PRIVATE);
                    int tcsn6 = sp6.getInt("tcsn", 0);
                    int uschSn6 = sp6.getInt("uschSn", 0);
                    String s6 = sp6.getString("format" + tcsn6 + uschSn6, "");
                    if (TextUtils.isEmpty(s6)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();

                                        if (stringTime.equals(s1)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s6.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        int numsecondpart = sp.getInt("numsecondpart" + tcsn, 0);
                                        int numthirdpart = sp.getInt("numthirdpart" + tcsn, 0);
                                        // numfourpart is read only in this case. It is the fourth
                                        // of five checkpoints, ahead of numFifthpart.
                                        int numfourpart = sp.getInt("numfourpart" + tcsn, 0);
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numsecondpart);
                                        String s3 = getStringTime(numthirdpart);
                                        String s4 = getStringTime(numfourpart);
                                        String s5 = getStringTime(numFifthpart);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        Log.e("第三次", s3);
                                        Log.e("第四次", s4);
                                        Log.e("第五次", s5);

                                        // All five checkpoint times are stored as text every tick,
                                        // for use as snap times when submitting.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numsecondpartstr" + tcsn, s2);
                                        edit.putString("numthirdpartstr" + tcsn, s3);
                                        edit.putString("numfourpartstr" + tcsn, s4);
                                        edit.putString("numFifthpartstr" + tcsn, s5);
                                        edit.commit();

                                        //第一次验证
                                        if (time==intfirsttime) {
                                                boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                                if (constantState == true) {
                                                    edit.putString("firsttime" + tcsn, s1);
                                                    edit.commit();

                                                    timerTask.cancel();
                                                    initDialog();
                                                }
                                        }else if(time==numsecondpart){
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numsecondpartstr" + tcsn, s2);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if(time==numthirdpart){
                                            boolean constantState = show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numthirdpartstr" + tcsn, s3);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if(time==numfourpart){
                                            boolean constantState = show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numfourpartstr" + tcsn, s4);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        }else if(time==numFifthpart){
                                            // The fifth checkpoint is watched through
                                            // show_camera_iv4 and leads to initDialog6.
                                            boolean constantState = show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s5);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog6();
                                            }
                                        } else {
                                            int tca0306 = sp.getInt("courseLength", 0);


                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            // Completion test on non-checkpoint seconds. A zero
                                            // courseLength never submits because of the guard
                                            // below.
                                            if(time>=i1){
                                                if(tca0306!=0){
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                    String string3 = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                    String string4 = sp2.getString("numfourpartstr" + tcsn2, "");
                                                    String string5 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    String imgurl2 = sp2.getString("imgurl2" + tcsn2 + uschSn2, "");
                                                    String imgurl3 = sp2.getString("imgurl3" + tcsn2 + uschSn2, "");
                                                    String imgurl4 = sp2.getString("imgurl4" + tcsn2 + uschSn2, "");
                                                    // Missing photo URLs are checked in checkpoint
                                                    // order, from imgurl to imgurl4. The first gap
                                                    // reopens its dialog, and submission waits.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl2)) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl3)) {
                                                        initDialog5();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl4)) {
                                                        initDialog6();
                                                        return;
                                                    }
                                                    // Each snap time keeps characters 3 to 7 of its
                                                    // stored string, which must be at least 8 characters
                                                    // long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    String substring3 = string3.substring(3, 8);
                                                    String substring4 = string4.substring(3, 8);
                                                    String substring5 = string5.substring(3, 8);
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    LearnUserTcPhoto resultsBean2 = new LearnUserTcPhoto();
                                                    resultsBean2.setUrl(imgurl2);
                                                    resultsBean2.setSnapTime(substring3);
                                                    LearnUserTcPhoto resultsBean3 = new LearnUserTcPhoto();
                                                    resultsBean3.setUrl(imgurl3);
                                                    resultsBean3.setSnapTime(substring4);
                                                    LearnUserTcPhoto resultsBean4 = new LearnUserTcPhoto();
                                                    resultsBean4.setUrl(imgurl4);
                                                    resultsBean4.setSnapTime(substring5);
                                                    // The list is filled in checkpoint order, first
                                                    // photo to fifth.
                                                    strphotoList.add(resultsBean1);
                                                    strphotoList.add(resultsBean);
                                                    strphotoList.add(resultsBean2);
                                                    strphotoList.add(resultsBean3);
                                                    strphotoList.add(resultsBean4);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Same fixed-delay one-second schedule as the other cases, starting at
                        // once.
                        timer1.schedule(timerTask, 0, 1000);
                    }
            }
        }
    };

    private String fileUrl = "";

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The message must carry an HTML fragment under the "value" key in its Bundle. The
            // fragment is wrapped in html/body tags before loading.
            String str = msg.getData().getString("value");

            String data = "<html><body>" + str + "</body></html>";

            // With a null base URL, relative links in the fragment are not resolved against any
            // server. The content is declared as UTF-8 HTML.
            web.loadDataWithBaseURL(null, getNewContent(data), "text/html", "utf-8", null);

        }

        ;

    };

    /**
     * 远程访问并下载文件
     */
    private void downLoadFromNet(String url, final CircularProgressView circularProgressView, final TextView textView) {
        //1.创建OkHttpClient对象
        File file1 = FileParseUtil.getCacheFile(LearnthemticlearningDetailsActivity.this,url);
        // An existing but empty cache file for this URL is deleted before the file is fetched
        // again.
        if (file1.exists() && file1.length() <= 0){
            file1.delete();
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read each time out after 20 seconds. A read timeout applies to each read, so
        // a slow but steady download can run longer than 20 seconds.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient mOkHttpClient = builder.build();
        //2.创建Request
        Request.Builder request = new Request.Builder();
        // Set up a GET request for the given URL.
        request.get();
        request.url(url);
        Call call = mOkHttpClient.newCall(request.build());
        //3.执行Call，得到response
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Shown on the main thread when the request fails without a response. Confirming
                // the dialog also closes the download progress popup.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                        builder.setMessage("文件下载失败");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mDownloadPopWindow.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // The content length is narrowed to int, so it only holds bodies up to the int
                // range.
                final int fileSize = (int) responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();
                String extStorageDirectory = url.substring(url.lastIndexOf("/"));
                String downLoadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // This resolves to the same cache path as the existence check above, so the
                // download overwrites that file.
                final File file = FileParseUtil.getCacheFile(LearnthemticlearningDetailsActivity.this,url);
                FileOutputStream outputStream = new FileOutputStream(file);
                int len = 0;
                int progress = 0;
                // The body is copied in 1 KB chunks. Each chunk's byte count is added to the
                // running progress.
                try {
                    byte[] buffer = new byte[1024];
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        progress += len;
                        try {
                            // Progress is the share of the response's content length that has been
                            // written so far, in whole percent. For example, 524288 of 2097152 bytes
                            // gives 25. The value is computed on the network thread and posted to the
                            // main thread, because the views must be touched there.
                            final int per = (int) ((double) progress * 100 / (double) fileSize);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    circularProgressView.setProgress(per);
                                    textView.setText(per+"%");
                                }
                            });
                            // The 1 ms sleep after each 1 KB chunk spaces out the progress updates
                            // posted to the main thread. An interrupt only prints the stack trace, and
                            // the loop goes on reading.
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    outputStream.close();
                    responseBody.close();
                }

                // The popup is dismissed and the file is shown only after the whole body has been
                // written. Both steps run on the main thread because they touch views.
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
     * Every img tag is forced to full width with auto height, so images scale to the WebView width
     * and keep their aspect ratio.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 gives 01:02:05. The hour field is not capped at 23, so 90000 gives 25:00:00.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // A fixed locale keeps the digits ASCII whatever the device language is.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * 滑动条变化
     */
    private void initSeekba() {


        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A duration of -1 means no usable media length, so the seek bar is ignored. Seek
                // bar positions are used as milliseconds, which is the unit seekTo expects.
                if (mediaPlayer.getDuration() == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                // Releasing the thumb always resumes playback, even if the player was paused
                // before.
                mediaPlayer.start();

                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(mediaPlayer.getDuration()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer.getDuration() == -1) {
                    return;
                }
                // Any other negative duration shows 00 times on both labels instead of the dragged
                // position.
                if (mediaPlayer.getDuration() < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(mediaPlayer.getDuration()));
                }
            }
        });
        // The player is set up only after the listener is attached, so its first updates already
        // reach the labels.
        initMusicPlayer();
    }

    private void initcourseData() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Preferences are kept in a separate file per user, named after the class plus the user
        // id. The same file name is read by every dialog's close handler.
        SharedPreferences sp = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
        // The course id comes from the "tcsn" key. When it is missing, 0 is used, and the request
        // goes to course/course/0.
        int xzsn = sp.getInt("tcsn", 0);
        // The course id is appended as the last path segment of the request URL.
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + xzsn);
        x.http().get(entity, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                SpecialCourseDetailBean homeBean = JSON.parseObject(result, SpecialCourseDetailBean.class);
                String title = homeBean.getData().getCourseName();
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
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // Playback is paused before the popup covers the screen, but only when the play/pause
        // label reads "播放" exactly after trimming.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = view.findViewById(R.id.close);
        LinearLayout li = view.findViewById(R.id.li);
        imageView.setOnClickListener(new View.OnClickListener() {
            // Closing the popup stops the countdown and opens the photo screen. That screen gets
            // stId and photoUrl from the per-user preferences, with defaults 0 and "" when nothing
            // is stored.
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 0 is shared with initDialog2. initDialog3 to initDialog6 use 2 to
                // 5, so a returned result can be told apart by which dialog started it.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });
        // The window is built focusable, but this turns focus off before it is shown. With outside
        // touches also ignored, the close icon is the only way in this code to dismiss it.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        // The popup is anchored to a view inside its own inflated layout. initDialog3 to
        // initDialog6 anchor to le_parement instead.
        mPopWindow.showAtLocation(li, Gravity.CENTER,0, 0);

        // The timer is created with isDaemon set to true, so its thread does not keep the process
        // alive. Each dialog call replaces the mOffTime reference with a new timer.
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            // The countdown starts at 15 and drops by one on each tick. The first message, sent
            // one second after scheduling, carries 14. It never goes below 0 but keeps sending 0
            // every second until the timer is cancelled, so mOffHandler gets repeated 0 values.
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }


    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        // This variant inflates a different layout and starts no countdown. Only the close icon
        // leads on to the photo screen.
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto_not, null);
        mPopWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = view.findViewById(R.id.close);
        LinearLayout li = view.findViewById(2131296928);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(li, Gravity.CENTER,0, 0);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 2 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 2);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        // The popup is anchored to le_parement from the activity layout, not to a view inside the
        // popup.
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 3 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 4 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 5 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    /**
     * Reads the per-user course number and, when one is set, fetches that course's photo rows. It
     * then fills image slots according to tphotoMark, the number of rows, and whether the stored
     * time reaches sixty seconds. The URL used for each slot is saved back to the same preferences
     * file.
     */
    private void initcoursephoto() {
        // Preferences are kept in one file per user, so user id "u7" gives the file
        // "LearnthemticlearningDetailsActivityu7". UserManger.getUserInfo().getData() must be
        // non-null here, and again in onSuccess, where it is read afresh when the response
        // arrives.
        String sharedPreferencesName4 = "LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences4 = this.getSharedPreferences(sharedPreferencesName4, Context.MODE_PRIVATE);
        // "sn" defaults to 0 when it was never stored, and 0 means no request is made at all.
        int sn = sharedPreferences4.getInt("sn", 0);
        // Without a course number, all five slots get 2131624069, le_course1 is hidden, and
        // nothing is written to preferences.
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(2131624069);
            show_camera_iv1.setImageResource(2131624069);
            show_camera_iv2.setImageResource(2131624069);
            show_camera_iv3.setImageResource(2131624069);
            show_camera_iv4.setImageResource(2131624069);
        } else {
            showLoadingDialog("");
            // The course number goes at the end of the path. With sn 42 the request is BASE_URL +
            // "course/userStcPhoto/findByUsCourseSn/42".
            RequestParams requestParams21 = new RequestParams(
                    AppInterfaceConfig.BASE_URL + "course/userStcPhoto/findByUsCourseSn/" + sn);
            // All slot and preference changes happen in onSuccess. The view calls there assume the
            // callback is delivered on the main thread.
            x.http().get(requestParams21, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The dialog is closed before parsing, so an exception thrown further down in
                    // this method still leaves it closed.
                    dismissLoadingDialog();
                    // The response body is mapped onto SpecifiedLearnPhotoBean. Rows are used in
                    // list order, with row 0 going to show_camera_iv, row 1 to show_camera_iv1,
                    // and so on. Rows past the number of slots a branch fills are ignored.
                    SpecifiedLearnPhotoBean specifiedLearnPhotoBean = JSON.parseObject(result, SpecifiedLearnPhotoBean.class);
                    // The response must carry a rows list, because rows.size() is called on it
                    // directly in every branch.
                    List<SpecifiedLearnPhotoBean.RowsBean> rows = specifiedLearnPhotoBean.getRows();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    String sharedPreferencesName = "LearnthemticlearningDetailsActivity" + userId;
                    // This is the same file name as in initcoursephoto. Android returns one
                    // SharedPreferences instance per name within a process, so the repeated
                    // lookups in every branch below read and write the same data.
                    SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
                    // tphotoMark is read when the response arrives, not when the request was sent,
                    // so a value stored in between is the one used. Values 1 to 5 set how many
                    // slots can be filled. Any other value, including the default 0, leaves every
                    // slot and le_course1 as they were.
                    int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                    // Mark 1 fills only show_camera_iv, from row 0, however many rows arrive.
                    // le_course1 stays hidden.
                    if (tphotoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // An empty rows list sets only slot 0 to 2131624069. Nothing is stored,
                        // and le_course1 has already been hidden above.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(2131624069);
                        } else {
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            // tcsn and uschSn default to 0 when absent. Together they select both
                            // the stored time and the keys the slot URLs are saved under.
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            // The key joins "format" with tcsn and uschSn with no separator. tcsn
                            // 12 and uschSn 3 read "format123", and with neither stored the key is
                            // "format00".
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            // When no time is stored, only slot 0 is set to 2131624069. Slots 1 to
                            // 4 keep whatever they showed before, even when the response held more
                            // rows.
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                // The stored time must have at least three colon-separated fields
                                // that parse as integers. Fewer fields make split1[2] throw
                                // ArrayIndexOutOfBoundsException, and non-numeric text makes
                                // Integer.valueOf throw NumberFormatException, both inside
                                // onSuccess. Fields after the third are ignored.
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                // The stored value is read as hours:minutes:seconds and turned
                                // into seconds. "0:01:05" gives 0*3600 + 1*60 + 5 = 65, and
                                // "1:00:00" gives 3600.
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                // Sixty seconds is the cut-off and it is inclusive. "0:01:00"
                                // gives 60 and loads the photo, while "0:00:59" gives 59 and sets
                                // resource 2131624069 instead. Every slot in a branch is gated by
                                // this same totalTime, so the slots either all load photos or all
                                // get that resource.
                                if (totalTime >= 60) {
                                    // Clears the view's no-draw flag before its photo is loaded.
                                    // The fallback path below leaves the flag as it was.
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 0's key has no digit ahead of tcsn, so tcsn 12 and
                                    // uschSn 3 store under "imgurl123". The URL is stored before
                                    // the image load starts, so it is kept whether or not the load
                                    // succeeds.
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    // commit() writes to disk synchronously on the calling thread,
                                    // and its boolean result is not checked. Each slot commits on
                                    // its own, so a five-slot branch makes five separate writes.
                                    edit.commit();
                                    // contains() matches the text anywhere in the string, not only
                                    // in the host part. Only URLs that match are handed to Picasso
                                    // exactly as received.
                                    if (urllist.contains("aliyuncs.com")) {
                                        // Picasso shows resource 2131624023 until the image
                                        // arrives. The request is tied to the target view, so a
                                        // later load into the same view takes its place.
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        // Every row URL without that text goes through
                                        // AppInterfaceConfig.getRequestUrl before Picasso loads
                                        // it.
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    // Below sixty seconds no URL is written, so a URL stored
                                    // earlier under this slot's key stays in the file unchanged.
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        }
                    } else if (tphotoMark == 2) {
                        // Mark 2 fills at most two slots. One row fills only show_camera_iv, and
                        // two or more rows fill show_camera_iv and show_camera_iv1. le_course1
                        // stays hidden in every case.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // A single row under mark 2 is handled exactly like mark 1.
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() >= 2) {
                            // Only rows 0 and 1 are used, even when the list is longer.
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                // This repeats slot 0's test on the same totalTime, so slot 1
                                // always ends up in the same state as slot 0: both load photos or
                                // both get 2131624069.
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 1 puts "1" ahead of tcsn, so tcsn 12 and uschSn 3 store
                                    // under "imgurl1123". Slots 2, 3 and 4 use "2", "3" and "4" in
                                    // the same place.
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        }
                    } else if (tphotoMark == 3) {
                        // Mark 3 fills as many slots as there are rows, up to three. le_course1
                        // stays hidden.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // A single row under mark 3 fills show_camera_iv only, and slots 1 to
                            // 4 are not touched.
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() == 2) {
                            // Two rows under mark 3 fill slots 0 and 1, and show_camera_iv2 keeps
                            // its previous content.
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() >= 3) {
                            // Three or more rows fill slots 0 to 2 from rows 0 to 2. Slots 3 and 4
                            // are not touched.
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 2's key puts "2" ahead of tcsn, so tcsn 12 and uschSn 3
                                    // store under "imgurl2123".
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                            }

                        }
                    } else if (tphotoMark == 4) {
                        // Under mark 4, le_course1 is set separately in each row-count branch. It
                        // is hidden for zero to three rows and shown only once show_camera_iv3 is
                        // being filled.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // One row under mark 4 behaves like mark 1, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() == 2) {
                            // Two rows under mark 4 fill slots 0 and 1, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() == 3) {
                            // Three rows under mark 4 fill slots 0 to 2, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                            }

                        } else if (rows.size() >= 4) {
                            // Four or more rows make le_course1 visible. Only rows 0 to 3 are
                            // used, and show_camera_iv4 is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String urllist4 = specifiedLearnPhotoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv3.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 3's key puts "3" ahead of tcsn, so tcsn 12 and uschSn 3
                                    // store under "imgurl3123".
                                    edit.putString("imgurl" + "3" + tcsn + uschSn, urllist4);
                                    edit.commit();
                                    if (urllist4.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist4));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist4)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(2131624069);
                                }
                            }

                        }
                    } else if (tphotoMark == 5) {
                        // Mark 5 fills as many slots as there are rows, up to five. le_course1 is
                        // shown for four or more rows and hidden otherwise.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // One row under mark 5 fills show_camera_iv only, with le_course1
                            // hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() == 2) {
                            // Two rows under mark 5 fill slots 0 and 1, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() == 3) {
                            // Three rows under mark 5 fill slots 0 to 2, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                            }

                        } else if (rows.size() == 4) {
                            // Exactly four rows show le_course1 and fill slots 0 to 3, but
                            // show_camera_iv4 keeps its previous content.
                            le_course1.setVisibility(View.VISIBLE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String urllist4 = specifiedLearnPhotoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv3.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "3" + tcsn + uschSn, urllist4);
                                    edit.commit();
                                    if (urllist4.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist4));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist4)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() >= 5) {
                            // Five or more rows fill every slot, and rows past index 4 are
                            // ignored. This is the only path that writes the "imgurl4…" key.
                            le_course1.setVisibility(View.VISIBLE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String urllist4 = specifiedLearnPhotoBean.getRows().get(3).getUrl();
                            String urllist5 = specifiedLearnPhotoBean.getRows().get(4).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv3.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "3" + tcsn + uschSn, urllist4);
                                    edit.commit();
                                    if (urllist4.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist4));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist4)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv4.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 4's key puts "4" ahead of tcsn, so tcsn 12 and uschSn 3
                                    // store under "imgurl4123".
                                    edit.putString("imgurl" + "4" + tcsn + uschSn, urllist5);
                                    edit.commit();
                                    if (urllist5.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist5));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv4);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist5)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv4);
                                    }
                                } else {
                                    show_camera_iv4.setImageResource(2131624069);
                                }
                            }
                        }
                    }

                }

                // A failed request closes the loading dialog and says so; it changes no slot,
                // leaves le_course1 as it was, and stores nothing.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    dismissLoadingDialog();
                    showToast("网络连接错误");
                }

                // A cancelled request likewise leaves every view and stored value unchanged.
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    //课程列表
    private void initcoursesubject() {
        // The preference file is per user: the class name followed by the user id. initData writes
        // tcsn here, and a missing value reads as 0.
        SharedPreferences sp1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        int tcsn = sp1.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SpecialCourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, SpecialCourseDetailSubjectBean.class);
                List<SpecialCourseDetailSubjectBean.RowsBean> rowscourseDetailSubjectBeanList = courseDetailSubjectBean.getRows();
                // An empty result clears the list and hides its heading.
                if (rowscourseDetailSubjectBeanList.size() == 0) {
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                } else {
                    // The same list instance backs the adapter. Clearing it first keeps repeated
                    // loads from adding duplicate rows.
                    rowscourseList.clear();
                    rowscourseList.addAll(rowscourseDetailSubjectBeanList);
                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(LearnthemticlearningDetailsActivity.this);  //创建线性布局
                    lv_coursedetail.setLayoutManager(mLayoutManager);  //给RecyclerView设置布局管理器
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(LearnthemticlearningDetailsActivity.this, rowscourseList);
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
     * Saves with flag 0 and mode 4 behind a blocking dialog that cannot be cancelled.
     */
    private void initsavedata(int tcsn, int uschSn, int sn, int readLength, List<LearnUserTcPhoto> photoList) {
        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        userStCourseSave(tcsn, uschSn, sn, readLength, 0, mac, stId, photoList, 4);
    }

    /**
     * Same save, with mode 5 and no dialog.
     */
    private void initsavedata1(int tcsn, int uschSn, int sn, int readLength, List<LearnUserTcPhoto> photoList) {
        userStCourseSave(tcsn, uschSn, sn, readLength, 0, mac, stId, photoList, 5);
    }

    /**
     * Submits with flag 1 and mode 3 behind a blocking dialog. Each of these calls replaces
     * mProgressDialog with a new dialog.
     */
    private void initsuredata(int tcsn, int uschSn, int sn, int readLength, List<LearnUserTcPhoto> photoList) {
        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        userStCourseSave(tcsn, uschSn, sn, readLength, 1, mac, stId, photoList, 3);
    }

    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                // reset returns the old player to idle before it is dropped for a new one.
                mediaPlayer.reset();    //停止播放
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            int tcsn = sp1.getInt("tcsn", 0);
            int uschSn = sp1.getInt("uschSn", 0);
            // The key joins the numbers with no separator. For example, tcsn 12 and uschSn 3 give
            // "accessAudioUrl123".
            String accessAudioUrl = sp1.getString("accessAudioUrl" + tcsn + uschSn, "");
            // On an empty URL the fresh player is kept with no data source, and the progress loop
            // is not started.
            if (TextUtils.isEmpty(accessAudioUrl)) {
                return;
            }
            Uri myUri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(LearnthemticlearningDetailsActivity.this, myUri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // The loop starts before preparation finishes. Ticks where getDuration reports -1 are
            // skipped by updateProgress.
            musicHandler.sendEmptyMessage(0);     //进度条更新
            // The button shows the next action, so an idle player shows "play".
            playOrPauseFab.setImageResource(R.drawable.ic_play_arrow);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showAlertDialog(String url) {
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.loadingaudio, null);
        // -1 for both sizes fills the screen. The overlay is built focusable and then set
        // non-focusable.
        mDownloadPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(mView);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        CircularProgressView progressView1 = mView.findViewById(R.id.progress_view);
        TextView tv = mView.findViewById(R.id.tv_num);
        TextView tv_loading = mView.findViewById(R.id.tv_loading);
        JumpingBeans.Builder jumpingBeans = JumpingBeans.with(tv_loading);
        // Animates the whole loading text in a wave that repeats every 3000 ms.
        jumpingBeans.makeTextJump(0, tv_loading.getText().length());
        jumpingBeans.setIsWave(true);
        jumpingBeans.setLoopDuration(3000);
        jumpingBeans.build();
        downLoadFromNet(url, progressView1, tv);
    }

    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
        @SuppressLint("InflateParams") View v = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.aty_learn_course_picpop, null);
        SharedPreferences sp1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        String photoUrl = sp1.getString("photoUrl", "");
        ImageView icon = v.findViewById(R.id.icon);
        // Without a stored photo URL, the icon keeps the image set in the layout.
        if (!TextUtils.isEmpty(photoUrl)) {
            RequestCreator r = Picasso.with(this).load(Uri.parse(photoUrl));
            r.placeholder(R.drawable.ic_account_circle_primary);
            r.into(icon);
        }
        TextView okTv = v.findViewById(R.id.ok_TV);
        TextView cleTv = v.findViewById(R.id.cen_TV);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside taps cannot close this dialog. ok_TV dismisses it after
        // launching the camera.
        alertDialog.setCancelable(false);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sp2.edit();
                int tcsn = sp2.getInt("tcsn", 0);
                // commit writes tag+tcsn = 1 synchronously, so the mark is stored before the
                // camera screen opens with request code 1.
                editor2.putInt("tag" + tcsn, 1);
                editor2.commit();
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                alertDialog.dismiss();
            }
        });
    }

    private void updateProgress() {
        final int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration", "" + musicDuration);
        // While the duration is unknown, the bar is left as it is. Once it is known, progress and
        // max are both in milliseconds.
        if (musicDuration == -1) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(musicDuration);
    }

    /**
     * 获取值
     */
    private void usedata() {
        String id = UserManger.getUserInfo().getData().getUserId();
    }

    //音频播放结束
    public void complete(MediaPlayer mp) {
        mp.stop();
        musicHandler.removeMessages(0);
        // musicPrepared below resets the icon and text to "play" whenever the audio URL is
        // present.
        playOrPauseFab.setImageResource(R.drawable.ic_pause);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }
        if (mStopPopWindow != null && mStopPopWindow.isShowing()) {
            return false;
        }
        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens at pageNumber with 10 px between pages. Page changes and load completion are reported
     * to this activity.
     */
    public void displayFromFile(File file) {
        // 设置pdf文件地址
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        animation = AnimationUtils.loadAnimation(this, R.anim.scale);
        web.getSettings().setAllowFileAccess(false);  //禁止访问文件
        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        // Drops interfaces of these names that some WebView versions add on their own.
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);  //禁止js通过file URL访问文件
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        // Returning true keeps every link navigation inside the page from loading. The WebView
        // stays on its current content.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        EventBus.getDefault().register(this);
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        @SuppressLint("WrongConstant") Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer listener lets Jzvd switch to fullscreen on rotation. It stays
        // registered until unregisterListener is called with this listener.
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle bundle = this.getIntent().getExtras();
        int tcsn = bundle.getInt("tcsn");//对应课目表主键
        int uschSn = bundle.getInt("uschSn");  //对应用户课目表主键
        int sn = bundle.getInt("sn");  //打开课程时的时间进度
        int readLength = bundle.getInt("readLength");   //课程推荐阅读时长
        int minPer = bundle.getInt("minPer");  //时段完成考试比例
        int tphotoMark = bundle.getInt("tphotoMark");
        stId = bundle.getInt("stId");
        mac = HelpUtil.getNewMac();
        int apromptMark = bundle.getInt("apromptMark");
        List courseDetailList = (List) bundle.getSerializable("CourseDetailList");
        SharedPreferences sp1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp1.edit();
        // Intent values are copied to the per-user preferences, so other methods read them from
        // there instead of from the intent.
        editor.putInt("tcsn", tcsn);
        editor.putInt("uschSn", uschSn);
        editor.putInt("readLength", readLength);
        editor.putInt("sn", sn);
        editor.putInt("stId", stId);
        editor.putInt("minPer", minPer);
        editor.putInt("tphotoMark", tphotoMark);
        editor.putInt("apromptMark", apromptMark);
        //在阅读项中记录该项课程阅读总时间，如果为空默认为零分钟
        if (readLength > 0) {
            int times = readLength * 60;
            String format = getStringTime(times);
            editor.putString("format" + tcsn + uschSn, format);
            //开始计时
            int c = (int) ((times + 20) + (Math.random() * 11));
            editor.putInt("intfirsttime" + tcsn, c);
            editor.commit();
        } else {
            editor.putString("format" + tcsn + uschSn, "");
            int c1 = (int) (80 + (Math.random() * 11));
            editor.putInt("intfirsttime2" + tcsn, c1);
            //开始计时
            int c = (int) (20 + (Math.random() * 11));
            editor.putInt("intfirsttime" + tcsn, c);
            editor.commit();
        }
        // Gson turns a null list into the string "null".
        editor.putString("listCourse", new Gson().toJson(courseDetailList));
        editor.commit();
        // The mark is mapped to mHandler messages as 1→0, 0→2 and 2..5→3..6. Any other value sends
        // nothing. Each message is queued from a new thread, so it is handled after initData has
        // moved on, not inline.
        if (tphotoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (tphotoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (tphotoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (tphotoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (tphotoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (tphotoMark == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        initSeekba();
        // A record is saved right away only when the course opens with sn 0 and stId is none of
        // 510016 to 510019. It is sent with flag 5 and one photo entry whose url and snap time are
        // empty.
        if (sn == 0) {
            List<LearnUserTcPhoto> photoList = new ArrayList<>();
            LearnUserTcPhoto photo = new LearnUserTcPhoto();
            photo.setUrl("");
            photo.setSnapTime("");
            photoList.add(photo);
            if (stId != 510016 && stId != 510017 && stId != 510018 && stId != 510019) {
                initsavedata1(uschSn, 0, tcsn, 0, photoList);
            }
        }
    }

    //初始化音频播放
    public void initMusicPlayer() {
        // musicPrepared creates the player before any early return, so mediaPlayer is set here
        // even when no URL is stored.
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

	/**
	 * Request codes 0 to 5 all add one second to the stored time when the result is 1 with a
	 * non-empty "url". Code 1 instead reports an avatar upload outcome in a dialog.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Code 0 acts on photo marks 1 to 5. Each higher request code acts only on marks equal to
		// or above its own number, so lower marks are ignored there.
		case 0:
			if (resultCode == 1) {
				if (data == null) {
					return;
				}
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {

					// The preferences file name ends with the user id, so every stored value below
					// belongs to the user who is logged in.
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					// 已存时长格式为 时:分:秒，加一秒后写回
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					// A time must already be stored under this key. With the empty default,
					// indexOf gives -1 and substring(0, -1) throws.
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));
					int indexMinute = formatTime
							.indexOf(":", nextIndex);
					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));
					// Worked example: "1:02:59" becomes 3600 + 120 + 59 + 1 = 3780 seconds.
					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					// The new time is committed before the length check, so the final second is
					// kept even when the timer is then cancelled.
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					// Marks this tcsn with 1 after any accepted photo result.
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					// courseLength is in minutes, so 30 means 1800 seconds. A missing value reads
					// as 0, and the very first increment then stops the timer.
					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences.getInt(
							"courseLength", 0);
					// 学满课程时长则停止计时，否则按拍照标记继续
					if(subformatTurnSecond >= (courseLength * 60)){
						// Returning here means no photo-mark message is sent once the course
						// length has been reached.
						timerTask.cancel();
						return;
					}
					// Mark 1 sends message 0; marks 2 to 5 send the mark plus one (3 to 6). Each
					// message is posted from a new thread.
					if (tpMark == 1) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(0);
							}
						}).start();
					} else if (tpMark == 2) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(3);
							}
						}).start();
					} else if (tpMark == 3) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(4);
							}
						}).start();
					} else if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(6);
							}
						}).start();
					}
				}
			}
			break;
		// Result 1 means a new avatar URL was returned; result 2 means the upload failed. Neither
		// path changes the study time.
		case 1:
			if (resultCode == 1) {
				String url = data.getStringExtra("url");
				SharedPreferences.Editor editor = getSharedPreferences(
						"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
						MODE_PRIVATE).edit();
				// This is stored so the retake button can pass it on to the photo screen.
				editor.putString("photoUrl", url);
				editor.commit();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建对话框
				final View errorView = View.inflate(this,
						R.layout.leandialog_error_uploadphoto_layout, null);
				TextView tv_taketpimahe_error = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_error);
				TextView tv_taketpimahe_upload = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_upload);
				TextView message_tv = (TextView) errorView
						.findViewById(com.github.jdsjlzx.R.id.message);
				TextView title_tv = (TextView) errorView
						.findViewById(R.id.title);
				// INVISIBLE keeps the title's space in the layout, whereas GONE would collapse it.
				title_tv.setVisibility(View.INVISIBLE);
				message_tv.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
				tv_taketpimahe_upload.setText("我的头像");
				final AlertDialog dialog = builder.create();// 创建对话框对象
				dialog.show();// 将对话框显示到界面上
				// The content view is set after show(), because show() installs the default alert
				// layout and would replace one set earlier.
				dialog.getWindow().setContentView(errorView);
				// Color 0 is fully transparent, so only the inflated layout's own background
				// shows.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				// The dialog can then be closed only through its two buttons.
				dialog.setCancelable(false);
				tv_taketpimahe_error.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						String userId = UserManger.getUserInfo().getData().getUserId();
						SharedPreferences preferences = getSharedPreferences(
								"LearnthemticlearningDetailsActivity" + userId,
								MODE_PRIVATE);
						int stId = preferences.getInt("stId", 0);
						String photoUrl = preferences.getString("photoUrl", "");
						Bundle bundle = new Bundle();
						bundle.putInt("stId", stId);
						bundle.putString("photoUrl", photoUrl);
						// Request code 0 sends the retaken photo's result back to case 0, which
						// handles every mark from 1 to 5.
						startActivityForResult(LearnthemticlearTakePhotoActivity.class,
								bundle, 0);
					}
				});
				tv_taketpimahe_upload.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						showTakePhotoPopupWindow();
					}
				});

			} else if (resultCode == 2) {
				// Same dialog as for result 1, but with failure text and an extra hint line.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建对话框
				final View errorView = View.inflate(this,
						R.layout.leandialog_error_uploadphoto_layout, null);
				TextView tv_taketpimahe_error = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_error);
				TextView tv_taketpimahe_upload = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_upload);
				TextView message_tv = (TextView) errorView
						.findViewById(com.github.jdsjlzx.R.id.message);
				TextView title_tv = (TextView) errorView
						.findViewById(R.id.title);
				TextView hint_tv = (TextView) errorView
						.findViewById(2131297313);
				title_tv.setVisibility(View.INVISIBLE);
				hint_tv.setText("请点我的头像！");
				message_tv.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
				tv_taketpimahe_upload.setText("我的头像");
				final AlertDialog dialog = builder.create();// 创建对话框对象
				dialog.show();// 将对话框显示到界面上
				dialog.getWindow().setContentView(errorView);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.setCancelable(false);
				tv_taketpimahe_error.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						String userId = UserManger.getUserInfo().getData().getUserId();
						SharedPreferences preferences = getSharedPreferences(
								"LearnthemticlearningDetailsActivity" + userId,
								MODE_PRIVATE);
						int stId = preferences.getInt("stId", 0);
						String photoUrl = preferences.getString("photoUrl", "");
						Bundle bundle = new Bundle();
						bundle.putInt("stId", stId);
						bundle.putString("photoUrl", photoUrl);
						startActivityForResult(LearnthemticlearTakePhotoActivity.class,
								bundle, 0);
					}
				});
				tv_taketpimahe_upload.setOnClickListener(new View.OnClickListener() {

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
				if (data == null) {
					return;
				}
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));
					int indexMinute = formatTime
							.indexOf(":", nextIndex);
					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));
					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Mark 1 is not handled for this request code.
					if (tpMark == 2) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(3);
							}
						}).start();
					} else if (tpMark == 3) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(4);
							}
						}).start();
					} else if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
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
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));

					int indexMinute = formatTime
							.indexOf(":", nextIndex);

					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));

					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Marks 1 and 2 are not handled for this request code.
					if (tpMark == 3) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(4);
							}
						}).start();
					} else if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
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
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));

					int indexMinute = formatTime
							.indexOf(":", nextIndex);

					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));

					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Only marks 4 and 5 lead to a message for this request code.
					if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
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
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));

					int indexMinute = formatTime
							.indexOf(":", nextIndex);

					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));

					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Only mark 5 leads to a message for this request code.
					if (tpMark == 5) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(6);
							}
						}).start();
					}
				}
			}
			break;
		default:
			break;
		}
	}
   @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the save logic below is skipped.
        if (Jzvd.backPress()) {
            return;
        }
        // Progress is kept in one preferences file per user, named after this class plus the user
        // id. Missing ints read as 0.
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcSn = sharedPreferences.getInt("tcsn", 0);
        int uschSn = sharedPreferences.getInt("uschSn", 0);
        int courseLength = sharedPreferences.getInt("courseLength", 0);
        int sn = sharedPreferences.getInt("sn", 0);


        // The key joins the two numbers as text. For example, tcSn 12 and uschSn 3 give
        // "format123".
        String format = sharedPreferences.getString("format" + tcSn + uschSn, "");
        // The stored value must have three colon-separated integer parts. With the empty default,
        // split gives one element and split[1] throws. A non-numeric part makes Integer.valueOf
        // throw.
        String[] split = format.split(":");
        String hors = split[0];
        String mine = split[1];
        String second = split[2];
        // For example "01:02:03" gives 3600 + 120 + 3 = 3723.
        int studySeconds = Integer.valueOf(hors) * 60 * 60 + Integer.valueOf(mine) * 60 + Integer.valueOf(second) * 1;

        //判断学习时间是否满一分钟
        if (studySeconds < 60) {
            // Under one minute nothing is saved. The user either confirms leaving, which wipes
            // stored progress, or goes on studying.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //获取dialog布局
            View viewl = View.inflate(this, R.layout.dialog_learncou, null);
            TextView tv_message = viewl.findViewById(com.github.jdsjlzx.R.id.message);
            tv_message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            TextView tv_dialogok = viewl.findViewById(R.id.tv_dialogok);
            TextView tv_dialogcancel = viewl.findViewById(R.id.tv_dialogcancel);
            tv_dialogok.setText("确认退出");
            tv_dialogcancel.setText("继续学习");
            final AlertDialog dialog = builder.create();
            dialog.show();
            // This is set after show() so the custom layout replaces the content the dialog builds
            // when first shown.
            dialog.getWindow().setContentView(viewl); // 设置要显示的view
            // A transparent window background lets the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The dialog is not cancelable, so back or an outside tap cannot close it. The user
            // must pick one of the two buttons.
            dialog.setCancelable(false);
            tv_dialogok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();//移除Dialog
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // clear() removes every key in this user's file, not only this course's, so
                    // all progress stored here is lost.
                    edit.clear();
                    edit.commit();
                    // Both timers must be non-null at this point. They are cancelled before the
                    // references are dropped.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            tv_dialogcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing to keep studying only closes the dialog. The timers and stored
                    // progress stay as they were.
                    dialog.dismiss();//移除Dialog
                }
            });
        } else if (studySeconds >= courseLength * 60) {
            //学习时间已达到课程时长
            if (rowscourseList.size() != 0) {
                // Rows are checked in order, with both tests on a row done before moving to the
                // next. The first failing row shows a dialog and returns without saving. The
                // message numbers rows from 1.
                for (int i = 0; i < rowscourseList.size(); i++) {
                    if (!rowscourseList.get(i).isSelect()) {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        // Returning leaves the activity open, and the next back press runs all
                        // checks again.
                        return;
                    }
                    // A selected row whose isLOOP() is false is reported as answered wrongly.
                    if (!rowscourseList.get(i).isLOOP()) {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
            // tphotoMark sets how many photo entries go into the list: 0 or 1 gives one, and 2 to
            // 5 give that many. Any other value matches no branch, so nothing is saved, no dialog
            // appears and the screen stays open.
            int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
            if (tphotoMark == 1) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                // substring(3, 8) needs a time string of at least 8 characters, so the empty
                // default throws here. For "00:12:34" it keeps "12:34".
                String substring = firsttime.substring(3, 8);
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(substring);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                // The JSON is only logged; the list itself is what gets passed on.
                Log.e("strphotoList", photoList);
                // With one photo, an empty url falls back to initsavedata with the full course
                // length.
                if (!TextUtils.isEmpty(url)) {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // The spinner is not cancelable, so back cannot close it while the submit
                    // runs.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // Every full-length submit passes the same 1 and 3, with mac and stId as held
                    // in the fields.
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                } else {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                }
            } else if (tphotoMark == 0) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(firsttime);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
            } else if (tphotoMark == 2) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                // The last entry always takes its time from "numFifthpartstr", whatever the photo
                // count. Time keys carry only tcSn, while url keys carry both tcSn and uschSn.
                String fourqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                String substring = firsttime.substring(3, 8);
                String substring2 = fourqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring2);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                // If any one url is missing, the full course length goes through initsavedata with
                // no progress dialog. Only when every url is present does userStCourseSave run
                // behind a spinner.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            } else if (tphotoMark == 3) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String url2 = sharedPreferences.getString("imgurl2" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                String thredtime = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                String fourqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                // In a full-length save every time string is trimmed, even one whose url is empty,
                // so each of them needs at least 8 characters.
                String substring = firsttime.substring(3, 8);
                String substring1 = thredtime.substring(3, 8);
                String substring2 = fourqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                learnUserTcPhoto2.setUrl(url2);
                learnUserTcPhoto2.setSnapTime(substring2);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                strphotoList.add(learnUserTcPhoto2);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            } else if (tphotoMark == 4) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String url2 = sharedPreferences.getString("imgurl2" + tcSn + uschSn, "");
                String url3 = sharedPreferences.getString("imgurl3" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                String thredtime = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                String fourthtime = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                String fourqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                String substring = firsttime.substring(3, 8);
                String substring1 = thredtime.substring(3, 8);
                String substring2 = fourthtime.substring(3, 8);
                String substring3 = fourqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                learnUserTcPhoto2.setUrl(url2);
                learnUserTcPhoto2.setSnapTime(substring2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                learnUserTcPhoto3.setUrl(url3);
                learnUserTcPhoto3.setSnapTime(substring3);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                strphotoList.add(learnUserTcPhoto2);
                strphotoList.add(learnUserTcPhoto3);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2) || TextUtils.isEmpty(url3)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            } else if (tphotoMark == 5) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String url2 = sharedPreferences.getString("imgurl2" + tcSn + uschSn, "");
                String url3 = sharedPreferences.getString("imgurl3" + tcSn + uschSn, "");
                String url4 = sharedPreferences.getString("imgurl4" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                String thredtime = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                String fourthtime = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                // Only the five-photo case reads "numfourpartstr". With four photos the entries
                // use the first, second, third and Fifth keys.
                String fourqtime = sharedPreferences.getString("numfourpartstr" + tcSn, "");
                String fiveiqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                String substring = firsttime.substring(3, 8);
                String substring1 = thredtime.substring(3, 8);
                String substring2 = fourthtime.substring(3, 8);
                String substring3 = fourqtime.substring(3, 8);
                String substring4 = fiveiqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                learnUserTcPhoto2.setUrl(url2);
                learnUserTcPhoto2.setSnapTime(substring2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                learnUserTcPhoto3.setUrl(url3);
                learnUserTcPhoto3.setSnapTime(substring3);
                LearnUserTcPhoto learnUserTcPhoto4 = new LearnUserTcPhoto();
                learnUserTcPhoto4.setUrl(url4);
                learnUserTcPhoto4.setSnapTime(substring4);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                strphotoList.add(learnUserTcPhoto2);
                strphotoList.add(learnUserTcPhoto3);
                strphotoList.add(learnUserTcPhoto4);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2) || TextUtils.isEmpty(url3) || TextUtils.isEmpty(url4)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            }
        } else if (studySeconds < courseLength * 60) {
            //学习时间未达到课程时长，按已学习的分钟数保存
            SharedPreferences sharedPreferences1 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int tcSn1 = sharedPreferences1.getInt("tcsn", 0);
            int uschSn1 = sharedPreferences1.getInt("uschSn", 0);
            int sn1 = sharedPreferences1.getInt("sn", 0);
            // Whole minutes, truncated. 3723 seconds saves 62 minutes, and the 3 leftover seconds
            // are dropped.
            int studyMinutes = studySeconds / 60;
            int tphotoMark = sharedPreferences1.getInt("tphotoMark", 0);
            if (tphotoMark == 1) {
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                // The first time string is trimmed unconditionally, so it must hold at least 8
                // characters even in a partial save.
                String substring = firsttime.substring(3, 8);
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(substring);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                // A partial save always goes through initsavedata with the studied minutes in
                // place of courseLength, and it never shows a progress dialog.
                initsavedata(uschSn1, sn1, tcSn1, studyMinutes, strphotoList);
            } else if (tphotoMark == 0) {
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(firsttime);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, studyMinutes, strphotoList);
            } else if (tphotoMark == 2) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                // A photo without a url keeps its raw time string, so an empty or short time does
                // not throw for it. Only the first entry is always trimmed.
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(fourqtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);

                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, studyMinutes, strphotoList);
            } else if (tphotoMark == 3) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String thredtime = sharedPreferences1.getString("numsecondpartstr" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String url2 = sharedPreferences1.getString("imgurl2" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(thredtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(thredtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url2)) {
                    learnUserTcPhoto2.setSnapTime(fourqtime);
                    learnUserTcPhoto2.setUrl(url2);
                } else {
                    learnUserTcPhoto2.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto2.setUrl(url2);
                }
                strphotoList.add(learnUserTcPhoto2);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, studyMinutes, strphotoList);
            } else if (tphotoMark == 4) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String thredtime = sharedPreferences1.getString("numsecondpartstr" + tcSn1, "");
                String fourthtime = sharedPreferences1.getString("numthirdpartstr" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String url2 = sharedPreferences1.getString("imgurl2" + tcSn1 + uschSn1, "");
                String url3 = sharedPreferences1.getString("imgurl3" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(thredtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(thredtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url2)) {
                    learnUserTcPhoto2.setSnapTime(fourthtime);
                    learnUserTcPhoto2.setUrl(url2);
                } else {
                    learnUserTcPhoto2.setSnapTime(fourthtime.substring(3, 8));
                    learnUserTcPhoto2.setUrl(url2);
                }
                strphotoList.add(learnUserTcPhoto2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url3)) {
                    learnUserTcPhoto3.setSnapTime(fourqtime);
                    learnUserTcPhoto3.setUrl(url3);
                } else {
                    learnUserTcPhoto3.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto3.setUrl(url3);
                }
                strphotoList.add(learnUserTcPhoto3);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, studyMinutes, strphotoList);
            } else if (tphotoMark == 5) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String thredtime = sharedPreferences1.getString("numsecondpartstr" + tcSn1, "");
                String fourthtime = sharedPreferences1.getString("numthirdpartstr" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numfourpartstr" + tcSn1, "");
                String fiveiqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String url2 = sharedPreferences1.getString("imgurl2" + tcSn1 + uschSn1, "");
                String url3 = sharedPreferences1.getString("imgurl3" + tcSn1 + uschSn1, "");
                String url4 = sharedPreferences1.getString("imgurl4" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(thredtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(thredtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);

                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url2)) {
                    learnUserTcPhoto2.setSnapTime(fourthtime);
                    learnUserTcPhoto2.setUrl(url2);
                } else {
                    learnUserTcPhoto2.setSnapTime(fourthtime.substring(3, 8));
                    learnUserTcPhoto2.setUrl(url2);
                }
                strphotoList.add(learnUserTcPhoto2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url3)) {
                    learnUserTcPhoto3.setSnapTime(fourqtime);
                    learnUserTcPhoto3.setUrl(url3);
                } else {
                    learnUserTcPhoto3.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto3.setUrl(url3);
                }
                strphotoList.add(learnUserTcPhoto3);
                LearnUserTcPhoto learnUserTcPhoto4 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url4)) {
                    learnUserTcPhoto4.setSnapTime(fiveiqtime);
                    learnUserTcPhoto4.setUrl(url4);
                } else {
                    learnUserTcPhoto4.setSnapTime(fiveiqtime.substring(3, 8));
                    learnUserTcPhoto4.setUrl(url4);
                }
                strphotoList.add(learnUserTcPhoto4);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, studyMinutes, strphotoList);
            }
        }
    }

    /**
     * One handler serves five views. The three paths that can submit share the same rules: elapsed
     * time first, then quiz answers, then photos. A change to one path usually needs the same
     * change in the other two.
     */
    @OnClick({R.id.imageBack,R.id.tv_tijiao,R.id.rl_bofang,R.id.img_course,R.id.re_tijiao})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Confirm button. Under one minute it offers to discard. At or past the course length
            // it submits as complete. Otherwise it saves partial progress at once, with no dialog.
            case R.id.re_tijiao: {
                //确定

                SharedPreferences SharedPreferenceParameter2 = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
                // tcsn and uschSn together select which course record's keys are read below. Both
                // default to 0 when they were never written.
                int tcsn1=SharedPreferenceParameter2.getInt("tcsn", 0);
                int uschSn1=SharedPreferenceParameter2.getInt("uschSn", 0);
                // The key is "format" followed by the decimal digits of tcsn and then uschSn. For
                // example, tcsn 12 and uschSn 3 give "format123". Writers of this key must build
                // it the same way.
                String format=SharedPreferenceParameter2.getString("format"+tcsn1+uschSn1,"");
                int courseLength=SharedPreferenceParameter2.getInt("courseLength",0);
                int sn=SharedPreferenceParameter2.getInt("sn",0);


                // Precondition: the stored value is three colon-separated integers,
                // hours:minutes:seconds. An empty value splits into a single element, and reading
                // split[1] then throws.
                String[] split = format.split(":");
                String hour = split[0];
                String minute = split[1];
                String second = split[2];

                // Elapsed study time in seconds. For example, "01:02:03" gives 3600 + 120 + 3 =
                // 3723.
                int allSeconds = Integer.valueOf(hour).intValue() * 60 * 60 + Integer.valueOf(minute).intValue() * 60 + Integer.valueOf(second).intValue() * 1;


                // Less than a full minute counts as nothing learned. Exactly 60 seconds already
                // moves on to the save or submit logic.
                if (allSeconds < 60) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate1 = View.inflate(this, R.layout.dialog_study_progress_save, null);

                    //提示信息
                    TextView message =  inflate1.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView sure = inflate1.findViewById(R.id.sure);
                    TextView cancel = inflate1.findViewById(R.id.cancel);
                    sure.setText("确认退出");
                    cancel.setText("继续学习");
                    // show() comes before setContentView so that the custom layout replaces the
                    // content the dialog builds when first shown.
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate1);
                    // A transparent background lets the inflated layout draw its own edges.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Back and outside taps do not close the dialog, so the user has to choose
                    // either exit or continue.
                    dialog.setCancelable(false);
                    //设置确定退出的点击事件
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Discarding wipes the whole per-user preference file, not only this
                            // course's keys. Any other course's saved timing and photo keys in the
                            // same file are lost as well.
                            dialog.dismiss();

                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences SharedPreferenceParameter = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = SharedPreferenceParameter.edit();
                            // commit() writes synchronously, so the file is already empty before
                            // finish() returns control to the previous screen.
                            edit.clear().commit();

                            // The timer is stopped and both references are dropped before
                            // finishing, so no further ticks run against the closing screen.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;

                            LearnthemticlearningDetailsActivity.this.finish();

                        }
                    });
                    //继续学习
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                             dialog.dismiss();
                        }
                    });

                }else {
                    // courseLength is stored in minutes. For example, 30 minutes gives 1800
                    // seconds to compare with allSeconds.
                    int totaltime=courseLength*60;

                    if(allSeconds>=totaltime){
                        //说明已经完成了

                        if (rowscourseList.size() != 0) {
                            // The first problem found wins. Questions are checked in list order,
                            // each one for "answered" before "correct", and the dialog numbers
                            // them from 1 (i + 1).
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()){//未回答

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题未答，请答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();

                                    //未全部回答
                                    return;
                                }

                                // Reached only for an answered question. A wrong answer blocks
                                // submission just like an unanswered one.
                                if (!rowscourseList.get(i).isLOOP()){//回答错误

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();


                                    //有回答错误的题目
                                    return;
                                }
                            }

                        }


                        // tphotoMark is the number of photos the course requires. The branches
                        // below handle 0 to 5. Any other value falls through all of them, and
                        // nothing is submitted.
                        int tphotoMark=SharedPreferenceParameter2.getInt("tphotoMark",0);

                        // Single-photo course. Submission is refused until the first photo URL is
                        // stored, and the study timer is left running here.
                        if(tphotoMark==1){
                            //拍照一张
                            String imgurl=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            if(TextUtils.isEmpty(imgurl)){
                                initDialog();
                                return;
                            }


                            // The first snap time is stored per tcsn only, unlike the photo URLs,
                            // which are keyed by tcsn and uschSn.
                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                            // Keeps characters 3 to 7. For a value shaped like "00:12:34" that is
                            // "12:34". The stored string must be at least 8 characters long, or
                            // substring throws.
                            String substring1 = firsttime.substring(3, 8);
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            learnUserTcPhoto.setSnapTime(substring1);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            // Not cancelable, so the user cannot back out while the request is in
                            // flight. onDestroy dismisses it if it is still showing.
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            // A completed course is reported with the full courseLength rather
                            // than the measured time. The constant arguments 1 and 3 are the same
                            // on every submit path.
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);


                        }else if(tphotoMark==0){

                            // No photo is required. A single entry is still sent, with whatever
                            // URL and snap time are stored, possibly empty.
                            String imgurl=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");

                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            // The snap time is passed unsliced here, so it has no minimum length,
                            // unlike the photo branches.
                            learnUserTcPhoto.setSnapTime(firsttime);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);



                        }else if(tphotoMark==2){
                            //一共2张拍照提交

                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Later photos use "imgurl1", "imgurl2", and so on, each followed by
                            // the same tcsn and uschSn digits. Photo n uses index n - 1, and the
                            // first photo has no index.
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");

                            // The checks run in photo order, so the dialog always asks for the
                            // earliest missing photo. The timer is stopped before prompting.
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            // The second photo missing leads to initDialog3. The dialog number is
                            // one higher than the photo number, from here through initDialog6 for
                            // the fifth.
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            // With two photos, the second snap time comes from the "fifth part"
                            // key. The fifth-part key is always the last photo's time, whatever
                            // the photo count.
                            String Numfivepart=SharedPreferenceParameter2.getString("numFifthpartstr"+tcsn1,"");

                            // Both snap times are sliced to characters 3 to 7, so both stored
                            // strings must be at least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            // List order is photo order, matching the URL keys.
                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);

                        }else if(tphotoMark==3){
                            //一共3张拍照提交

                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Three URL keys: "imgurl", "imgurl1" and "imgurl2".
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");
                            String imgurl3=SharedPreferenceParameter2.getString("imgurl2"+tcsn1+uschSn1,"");


                            //只要这三个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                // Every gap stops the submit after cancelling the timer. Only the
                                // dialog shown differs by position.
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            // For three photos the middle snap time comes from the "second part"
                            // key, and the last from the "fifth part" key.
                            String Numthirdpart = SharedPreferenceParameter2.getString("numsecondpartstr" + tcsn1, "");

                            String Numfivepart = SharedPreferenceParameter2.getString("numFifthpartstr" + tcsn1, "");

                            // All three stored times must be at least 8 characters long. Each is
                            // reduced to characters 3 to 7.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numthirdpart.substring(3, 8);
                            String substring3 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            learnUserTcPhoto3.setUrl(imgurl3);
                            learnUserTcPhoto3.setSnapTime(substring3);
                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);

                        }else if(tphotoMark==4){
                            //一共4张拍照提交

                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Four URL keys, "imgurl" through "imgurl3". A gap in the fourth slot
                            // leads to initDialog5.
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");
                            String imgurl3=SharedPreferenceParameter2.getString("imgurl2"+tcsn1+uschSn1,"");
                            String imgurl4=SharedPreferenceParameter2.getString("imgurl3"+tcsn1+uschSn1,"");


                            //只要这四个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }


                            // Four photos use the first, second, third and fifth time keys. The
                            // fourth-part key is read only when five photos are required.
                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            String Numsecpartmp3 = SharedPreferenceParameter2.getString("numsecondpartstr" + tcsn1, "");

                            String Numthirdpart = SharedPreferenceParameter2.getString("numthirdpartstr" + tcsn1, "");

                            String Numfivepart = SharedPreferenceParameter2.getString("numFifthpartstr" + tcsn1, "");

                            // Every one of the four times is sliced, so each must have been stored
                            // at least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numsecpartmp3.substring(3, 8);
                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            learnUserTcPhoto3.setUrl(imgurl3);
                            learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            learnUserTcPhoto4.setUrl(imgurl4);
                            learnUserTcPhoto4.setSnapTime(substring4);

                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            strphotoList.add(learnUserTcPhoto4);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();

                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);


                        }else if(tphotoMark==5){
                            //一共5张拍照提交
                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Five URL keys, "imgurl" through "imgurl4". A gap in the fifth slot
                            // leads to initDialog6.
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");
                            String imgurl3=SharedPreferenceParameter2.getString("imgurl2"+tcsn1+uschSn1,"");
                            String imgurl4=SharedPreferenceParameter2.getString("imgurl3"+tcsn1+uschSn1,"");
                            String imgurl5=SharedPreferenceParameter2.getString("imgurl4"+tcsn1+uschSn1,"");


                            //只要这五个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }

                            if(TextUtils.isEmpty(imgurl5)){
                                timerTask.cancel();

                                initDialog6();
                                return;
                            }

                            // Five photos use all five time keys, in order: first, second, third,
                            // fourth and fifth part.
                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            String Numsecpartmp3 = SharedPreferenceParameter2.getString("numsecondpartstr" + tcsn1, "");

                            String Numthirdpart = SharedPreferenceParameter2.getString("numthirdpartstr" + tcsn1, "");

                            String Numfourpart = SharedPreferenceParameter2.getString("numfourpartstr" + tcsn1, "");

                            String Numfivepart = SharedPreferenceParameter2.getString("numFifthpartstr" + tcsn1, "");

                            // All five times are sliced to characters 3 to 7, and each must be at
                            // least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numsecpartmp3.substring(3, 8);
                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfourpart.substring(3, 8);
                            String substring5 = Numfivepart.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            learnUserTcPhoto3.setUrl(imgurl3);
                            learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            learnUserTcPhoto4.setUrl(imgurl4);
                            learnUserTcPhoto4.setSnapTime(substring4);


                            LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                            learnUserTcPhoto5.setUrl(imgurl5);
                            learnUserTcPhoto5.setSnapTime(substring5);

                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            strphotoList.add(learnUserTcPhoto4);
                            strphotoList.add(learnUserTcPhoto5);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);

                        }
                    }else if(allSeconds<totaltime){
                        //还没有到指定的时间
                        //保存学习进度

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // The same preference file as above is opened again by user id. The reads
                        // below return the same values already held in the earlier locals.
                        SharedPreferences SharedPreferenceParameter = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);


                        int tcsn=SharedPreferenceParameter.getInt("tcsn", 0);
                        int uschSn=SharedPreferenceParameter.getInt("uschSn", 0);
                        int sn2=SharedPreferenceParameter.getInt("sn",0);
                        int tphotoMark=SharedPreferenceParameter.getInt("tphotoMark",0);




                        // Leftover seconds within the current minute. It is not passed on to the
                        // save.
                        int secondPart = allSeconds % 60;
                        // Whole minutes studied, rounded down. For example, 125 seconds gives 2,
                        // and the remaining 5 seconds are dropped from the saved progress.
                        int fistPart =allSeconds/60;


                        // Partial save. Unlike completion, no photo is required. Slots without a
                        // photo are sent with an empty URL.
                        if(tphotoMark==1){
                            //拍照一张
                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                            // The first snap time is sliced unconditionally, so it must be at
                            // least 8 characters long even on a partial save.
                            String substring1 = firsttime.substring(3, 8);
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            learnUserTcPhoto.setSnapTime(substring1);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            // Saves the whole minutes studied instead of the course length used on
                            // completion.
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);

                        }else if(tphotoMark==0){

                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                            String firsttime1=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                              // With no photo required, the time is sent as stored, unsliced.
                              learnUserTcPhoto.setSnapTime(firsttime1);
                              learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }else if(tphotoMark==2){
                            //一共2张拍照提交

                            String firsttime2=SharedPreferenceParameter.getString("firsttime"+tcsn, "");

                            // For two photos, the second slot's time comes from the "fifth part"
                            // key, as on the completion path.
                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn,"");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String substring1 = firsttime2.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                               learnUserTcPhoto1.setUrl(imgurl1);
                               learnUserTcPhoto1.setSnapTime(substring1);
                            strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                // A slot with no photo keeps its raw time string, which may be
                                // shorter than eight characters. Only a slot that has a URL is
                                // sliced.
                                if(TextUtils.isEmpty(imgurl2)){
                                    learnUserTcPhoto2.setSnapTime(numFifthParts);
                                    learnUserTcPhoto2.setUrl(imgurl2);

                                }else {

                                    learnUserTcPhoto2.setSnapTime(numFifthParts.substring(3, 8));
                                    learnUserTcPhoto2.setUrl(imgurl2);
                                }

                            strphotoList.add(learnUserTcPhoto2);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }else if(tphotoMark==3){
                            //一共3张拍照提交

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                            // Three photos take times from the first, second and fifth part keys,
                            // matching the completion path.
                            String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");


                            String substring1 = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                              learnUserTcPhoto1.setUrl(imgurl1);
                              learnUserTcPhoto1.setSnapTime(substring1);
                            strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            // Each later slot is sliced only when its URL is present. An empty
                            // slot passes its time through unsliced.
                            if(TextUtils.isEmpty(imgurl2)){
                                learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }else {

                                learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                learnUserTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(learnUserTcPhoto2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl3)){
                                learnUserTcPhoto3.setSnapTime(numFifthParts);
                                learnUserTcPhoto3.setUrl(imgurl3);

                            }else {

                                learnUserTcPhoto3.setSnapTime(numFifthParts.substring(3, 8));
                                learnUserTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(learnUserTcPhoto3);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }else if(tphotoMark==4){
                            //一共4张拍照提交


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                            // Four photos use the first, second, third and fifth part keys, the
                            // same mapping as on completion.
                            String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                            String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");

                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");


                            String substring1 = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                               LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                               learnUserTcPhoto1.setUrl(imgurl1);
                               learnUserTcPhoto1.setSnapTime(substring1);
                               strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            // Same rule for each slot: a present URL means a sliced time, an empty
                            // URL means the raw time.
                            if(TextUtils.isEmpty(imgurl2)){
                                learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }else {
                                learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }
                            strphotoList.add(learnUserTcPhoto2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl3)){
                                learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                learnUserTcPhoto3.setUrl(imgurl3);

                            }else {

                                learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                learnUserTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(learnUserTcPhoto3);

                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl4)){
                                learnUserTcPhoto4.setSnapTime(numFifthParts);
                                learnUserTcPhoto4.setUrl(imgurl4);

                            }else {
                                learnUserTcPhoto4.setSnapTime(numFifthParts.substring(3, 8));
                                learnUserTcPhoto4.setUrl(imgurl4);
                            }

                            strphotoList.add(learnUserTcPhoto4);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);



                        }else if(tphotoMark==5){
                            //一共5张拍照提交


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                            // Five photos use all five part keys in order.
                            String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                            String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");
                            String Numfourpartstr=SharedPreferenceParameter.getString("numfourpartstr"+tcsn, "");
                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");

                            String imgurl5=SharedPreferenceParameter.getString("imgurl4"+tcsn+uschSn,"");


                            String substring1 = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                               LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                               learnUserTcPhoto1.setUrl(imgurl1);
                               learnUserTcPhoto1.setSnapTime(substring1);
                               strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            // Slots two to five each follow the same rule: a stored URL means the
                            // time is sliced to characters 3 to 7, otherwise the raw value is
                            // sent.
                            if(TextUtils.isEmpty(imgurl2)){
                                learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }else {
                                learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }
                            strphotoList.add(learnUserTcPhoto2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl3)){
                                learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                learnUserTcPhoto3.setUrl(imgurl3);

                            }else {

                                learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                learnUserTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(learnUserTcPhoto3);

                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl4)){
                                learnUserTcPhoto4.setSnapTime(Numfourpartstr);
                                learnUserTcPhoto4.setUrl(imgurl4);

                            }else {
                                learnUserTcPhoto4.setSnapTime(Numfourpartstr.substring(3, 8));
                                learnUserTcPhoto4.setUrl(imgurl4);

                            }

                            strphotoList.add(learnUserTcPhoto4);


                            LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl5)){
                                learnUserTcPhoto5.setSnapTime(numFifthParts);
                                learnUserTcPhoto5.setUrl(imgurl5);

                            }else {

                                learnUserTcPhoto5.setSnapTime(numFifthParts.substring(3, 8));
                                learnUserTcPhoto5.setUrl(imgurl5);
                            }

                            strphotoList.add(learnUserTcPhoto5);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }
                    }
                }
                break;
            }
            // Submit button. It requires the measured time to reach the value stored under "num"
            // plus tcsn, then correct quiz answers, then all required photos. There is no
            // partial-save path here.
            case R.id.tv_tijiao: {

                // Repeated taps within the fast-click window are ignored, so one tap cannot start
                // two submissions.
                if (Utils.isFastClicker()) {
                    return;
                }

                SharedPreferences SharedPreferenceParameter1 = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

                int tcsn=SharedPreferenceParameter1.getInt("tcsn", 0);
                int uschSn=SharedPreferenceParameter1.getInt("uschSn", 0);

                String formatz=SharedPreferenceParameter1.getString("format"+tcsn+uschSn,"");
                // This threshold is compared directly with the seconds count, so it is read as
                // seconds. The other two paths use courseLength * 60 instead.
                int realTotalTime=SharedPreferenceParameter1.getInt("num"+tcsn,0);
                int sn=SharedPreferenceParameter1.getInt("sn",0);
                int courseLength=SharedPreferenceParameter1.getInt("courseLength",0);


                // Same precondition as the other paths: three colon-separated integer fields, or
                // split1[1] throws.
                String[] split1 = formatz.split(":");
                String hour1 = split1[0];
                String minute1 = split1[1];
                String second1 = split1[2];

                int allSeconds1 = Integer.valueOf(hour1).intValue() * 60 * 60 + Integer.valueOf(minute1).intValue() * 60 + Integer.valueOf(second1).intValue() * 1;


                Log.e("测试","onClick: "+allSeconds1+"  "+realTotalTime);

                // Too little time ends the handler. The quiz and the photos are not checked until
                // the threshold is met.
                if(allSeconds1<realTotalTime){

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("学习时间不足，不能提交。");

                    builder.setTitle("提示:");

                    builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                    });

                    builder.create().show();
                    return;

                }

                // Quiz gate, identical to the confirm path: the first unanswered or wrong
                // question, numbered from 1, stops submission.
                if (rowscourseList.size() != 0) {
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        if (!rowscourseList.get(i).isSelect()){//未回答

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(i+1)+"测验题未答，请答题");

                            builder.setTitle("提示:");

                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });


                            builder.create().show();

                            //未全部回答
                            return;
                        }

                        if (!rowscourseList.get(i).isLOOP()){//回答错误

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");

                            builder.setTitle("提示:");

                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });


                            builder.create().show();


                            //有回答错误的题目
                            return;
                        }
                    }

                }


                // Missing or unknown values default to 0, the no-photo branch.
                int tphotoMark=SharedPreferenceParameter1.getInt("tphotoMark",0);

                if(tphotoMark==1){
                    //拍照一张
                    String imgurl=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    // On this path a missing single photo is handled here rather than with
                    // initDialog.
                    if(TextUtils.isEmpty(imgurl)){
                         //继续拍照
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // The same file as SharedPreferenceParameter1 is opened again, and tcsn is
                        // read again as psn.
                        SharedPreferences SharedPreferenceParameter = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);

                        int psn=SharedPreferenceParameter.getInt("tcsn", 0);

                        String formats=SharedPreferenceParameter.getString("format"+psn+
                                SharedPreferenceParameter.getInt("uschSn",0),"");

                        // Parses "H:M:S" by colon positions instead of split.
                        int firstindex = formats.indexOf(":");
                        int second = firstindex + 1;
                        int secondindex = formats.indexOf(":", second);

                        // Hours, minutes, seconds. For example, "00:01:05" has colons at 2 and 5,
                        // which gives 0 + 60 + 5 = 65 seconds.
                        int totalSeconds = Integer.parseInt(formats.substring(0, firstindex)) * 60 * 60 +
                                Integer.parseInt(formats.substring(second, secondindex)) * 60 +
                                Integer.parseInt(formats.substring(secondindex + 1));
                        // Strictly more than 60 seconds. At exactly 60 the user is told to wait,
                        // while the other paths already accept 60.
                        if(totalSeconds>60){

                            String stringTime = getStringTime(totalSeconds);
                            SharedPreferences.Editor edit = SharedPreferenceParameter.edit();
                            // Records the current elapsed time as the first snap time. commit()
                            // makes it visible to the next read of "firsttime" plus psn.
                            edit.putString("firsttime" + psn, stringTime);
                            edit.commit();
                            // The timer is paused before the photo dialog opens.
                            timerTask.cancel();
                            initDialog2();
                        }else {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("请等待拍照，才可以提交");

                            builder.setTitle("提示:");

                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });


                            builder.create().show();

                        }

                        // Nothing is submitted in either case. The user must tap submit again once
                        // the photo exists.
                        return;

                    }


                    // A photo exists, so the snap time recorded earlier is sliced and sent. It
                    // must be at least 8 characters long.
                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                    String substring1 = firsttime.substring(3, 8);
                    LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                     learnUserTcPhoto.setSnapTime(substring1);
                    learnUserTcPhoto.setUrl(imgurl);
                    strphotoList.add(learnUserTcPhoto);

                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    // A completed submit sends the full courseLength, as on the confirm path.
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);


                }else if(tphotoMark==0){

                    String imgurl=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");

                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                      // With no photo required, the snap time is sent unsliced, which matches the
                      // other paths.
                      learnUserTcPhoto.setSnapTime(firsttime);
                      learnUserTcPhoto.setUrl(imgurl);
                    strphotoList.add(learnUserTcPhoto);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);



                }else if(tphotoMark==2){
                    //一共2张拍照提交

                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");

                    // Photo gaps are reported in order, from initDialog for the first photo to
                    // initDialog3 for the second, and the timer is stopped first.
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();
                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }

                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    // The two-photo mapping is the same as elsewhere: first part, then fifth part.
                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);
                    String substring2 = Numfivepart.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                       learnUserTcPhoto1.setUrl(imgurl1);
                       learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                      learnUserTcPhoto2.setUrl(imgurl2);
                      learnUserTcPhoto2.setSnapTime(substring2);

                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);

                }else if(tphotoMark==3){
                    //一共3张拍照提交

                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");
                    String imgurl3=SharedPreferenceParameter1.getString("imgurl2"+tcsn+uschSn,"");


                    //只要这三个判断有一个成立就结束了
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();

                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();

                        initDialog3();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl3)){
                        timerTask.cancel();

                        initDialog4();
                        return;
                    }

                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    // Despite the local name, this reads the "second part" key, the middle time
                    // for three photos.
                    String Numthirdpart=SharedPreferenceParameter1.getString("numsecondpartstr"+tcsn,"");

                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);
                    String substring2 = Numthirdpart.substring(3, 8);
                    String substring3 = Numfivepart.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                     learnUserTcPhoto1.setUrl(imgurl1);
                     learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                     learnUserTcPhoto2.setUrl(imgurl2);
                  learnUserTcPhoto2.setSnapTime(substring2);

                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                    learnUserTcPhoto3.setUrl(imgurl3);
                    learnUserTcPhoto3.setSnapTime(substring3);
                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    strphotoList.add(learnUserTcPhoto3);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);

                }else if(tphotoMark==4){
                    //一共4张拍照提交

                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");
                    String imgurl3=SharedPreferenceParameter1.getString("imgurl2"+tcsn+uschSn,"");
                    String imgurl4=SharedPreferenceParameter1.getString("imgurl3"+tcsn+uschSn,"");


                    //只要这四个判断有一个成立就结束了
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();

                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();

                        initDialog3();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl3)){
                        timerTask.cancel();

                        initDialog4();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl4)){
                        timerTask.cancel();

                        initDialog5();
                        return;
                    }


                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    // Four photos use the first, second, third and fifth time keys. Each must be
                    // at least 8 characters long for the slice.
                    String Numsecpartmp3=SharedPreferenceParameter1.getString("numsecondpartstr"+tcsn,"");

                    String Numthirdpart=SharedPreferenceParameter1.getString("numthirdpartstr"+tcsn,"");

                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);

                    String substring2 = Numsecpartmp3.substring(3, 8);

                    String substring3 = Numthirdpart.substring(3, 8);
                    String substring4 = Numfivepart.substring(3, 8);

                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                       learnUserTcPhoto1.setUrl(imgurl1);
                       learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                      learnUserTcPhoto2.setUrl(imgurl2);
                      learnUserTcPhoto2.setSnapTime(substring2);

                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                        learnUserTcPhoto3.setUrl(imgurl3);
                        learnUserTcPhoto3.setSnapTime(substring3);


                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                       learnUserTcPhoto4.setUrl(imgurl4);
                       learnUserTcPhoto4.setSnapTime(substring4);



                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    strphotoList.add(learnUserTcPhoto3);
                    strphotoList.add(learnUserTcPhoto4);

                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);


                }else if(tphotoMark==5){
                    //一共5张拍照提交
                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");
                    String imgurl3=SharedPreferenceParameter1.getString("imgurl2"+tcsn+uschSn,"");
                    String imgurl4=SharedPreferenceParameter1.getString("imgurl3"+tcsn+uschSn,"");
                    String imgurl5=SharedPreferenceParameter1.getString("imgurl4"+tcsn+uschSn,"");


                    //只要这五个判断有一个成立就结束了
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();

                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();

                        initDialog3();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl3)){
                        timerTask.cancel();

                        initDialog4();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl4)){
                        timerTask.cancel();

                        initDialog5();
                        return;
                    }

                    if(TextUtils.isEmpty(imgurl5)){
                        timerTask.cancel();

                        initDialog6();
                        return;
                    }

                    // All five time keys are read, and each must be at least 8 characters long.
                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    String Numsecpartmp3=SharedPreferenceParameter1.getString("numsecondpartstr"+tcsn,"");

                    String Numthirdpart=SharedPreferenceParameter1.getString("numthirdpartstr"+tcsn,"");

                    String Numfourpart=SharedPreferenceParameter1.getString("numfourpartstr"+tcsn,"");

                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);

                    String substring2 = Numsecpartmp3.substring(3, 8);

                    String substring3 = Numthirdpart.substring(3, 8);
                    String substring4 = Numfourpart.substring(3, 8);

                    String substring5 = Numfivepart.substring(3, 8);

                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                       learnUserTcPhoto1.setUrl(imgurl1);
                       learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                       learnUserTcPhoto2.setUrl(imgurl2);
                       learnUserTcPhoto2.setSnapTime(substring2);

                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                       learnUserTcPhoto3.setUrl(imgurl3);
                       learnUserTcPhoto3.setSnapTime(substring3);


                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                       learnUserTcPhoto4.setUrl(imgurl4);
                       learnUserTcPhoto4.setSnapTime(substring4);



                    LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                      learnUserTcPhoto5.setUrl(imgurl5);
                      learnUserTcPhoto5.setSnapTime(substring5);

                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    strphotoList.add(learnUserTcPhoto3);
                    strphotoList.add(learnUserTcPhoto4);
                    strphotoList.add(learnUserTcPhoto5);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);



                }


                break;
            }
            case R.id.img_course:
                //展开或收起拍照区域
                if(isloob){
                    // Expands the photo area and switches the label and arrow to "collapse".
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.tb_up);
                    isloob=false;
                }else {
                    // Collapses the area again. isloob flips back, so taps alternate.
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.tb_down);
                    isloob=true;
                }

                break;
            case R.id.rl_bofang:
                //播放
                toggle();
                break;
            // Back button. It follows the confirm button's rules, except that partial progress is
            // saved only after the user confirms exit in a dialog.
            case R.id.imageBack: {
                SharedPreferences SharedPreferenceParameter = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

                int tcsnya=SharedPreferenceParameter.getInt("tcsn", 0);
                int uschSnsn=SharedPreferenceParameter.getInt("uschSn", 0);
                int snsn=SharedPreferenceParameter.getInt("sn", 0);
                int courseLengthtt=SharedPreferenceParameter.getInt("courseLength",0);



                // The format value must hold three colon-separated integers, or split12[1] throws.
                // An empty or missing key is included in that.
                String[] split12 = SharedPreferenceParameter.getString("format"+tcsnya+uschSnsn,"").split(":");
                String hour12 = split12[0];
                String minute12 = split12[1];
                String second12 = split12[2];

                // Elapsed seconds, computed as on the other paths.
                int allSeconds12 = Integer.valueOf(hour12).intValue() * 60 * 60 + Integer.valueOf(minute12).intValue() * 60 + Integer.valueOf(second12).intValue() * 1;


                // Under a full minute, the same discard dialog as on the confirm path is shown.
                if (allSeconds12 < 60) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate1 = View.inflate(this, R.layout.dialog_study_progress_save, null);

                    //提示信息
                    TextView message =  inflate1.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView sure = inflate1.findViewById(R.id.sure);
                    TextView cancel = inflate1.findViewById(R.id.cancel);
                    sure.setText("确认退出");
                    cancel.setText("继续学习");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    //设置确定退出的点击事件
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Exiting here also clears the entire per-user file and stops the
                            // timer before finishing.
                            dialog.dismiss();

                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences SharedPreferenceParameter = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = SharedPreferenceParameter.edit();
                            edit.clear().commit();

                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;

                            LearnthemticlearningDetailsActivity.this.finish();

                        }
                    });
                    //继续学习
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }else {
                    // courseLengthtt is in minutes, converted to seconds for the comparison.
                    int totaltime=courseLengthtt*60;

                    // Reaching the course length turns going back into a full submit, with the
                    // same quiz and photo gates as the confirm button.
                    if(allSeconds12>=totaltime){

                        //说明已经完成了

                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()){//未回答

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题未答，请答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();

                                    //未全部回答
                                    return;
                                }

                                if (!rowscourseList.get(i).isLOOP()){//回答错误

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();


                                    //有回答错误的题目
                                    return;
                                }
                            }

                        }

                        // Photo-count branches for 0 to 5. Other values submit nothing and the
                        // screen stays open.
                        int tphotoMarkr=SharedPreferenceParameter.getInt("tphotoMark",0);

                        if(tphotoMarkr==1){
                            //拍照一张
                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            // The single-photo gap opens initDialog without pausing the timer, as
                            // on the confirm path.
                            if(TextUtils.isEmpty(imgurl)){
                                initDialog();
                               return;
                            }


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                            String substring1 = firsttime.substring(3, 8);
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                              learnUserTcPhoto.setSnapTime(substring1);
                              learnUserTcPhoto.setUrl(imgurl);
                              strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }else if(tphotoMarkr==0){

                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            learnUserTcPhoto.setSnapTime(firsttime);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);


                        }else if(tphotoMarkr==2){
                            //一共2张拍照提交

                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");

                            // From here on, a missing photo pauses the timer and asks for the
                            // earliest missing one.
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            // Completion slices every time it sends, so each stored time must be
                            // at least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                 learnUserTcPhoto1.setSnapTime(substring1);

                              LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                 learnUserTcPhoto2.setSnapTime(substring2);

                             strphotoList.add(learnUserTcPhoto1);
                             strphotoList.add(learnUserTcPhoto2);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }else if(tphotoMarkr==3){
                            //一共3张拍照提交

                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");
                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsnya+uschSnsn,"");


                            //只要这三个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            // The middle time for three photos comes from the "second part" key.
                            String Numthirdpart=SharedPreferenceParameter.getString("numsecondpartstr"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numthirdpart.substring(3, 8);
                            String substring3 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                 learnUserTcPhoto1.setSnapTime(substring1);

                             LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                 learnUserTcPhoto2.setSnapTime(substring2);

                             LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                learnUserTcPhoto3.setUrl(imgurl3);
                                 learnUserTcPhoto3.setSnapTime(substring3);
                               strphotoList.add(learnUserTcPhoto1);
                               strphotoList.add(learnUserTcPhoto2);
                               strphotoList.add(learnUserTcPhoto3);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }else if(tphotoMarkr==4){
                            //一共4张拍照提交

                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");
                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsnya+uschSnsn,"");
                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsnya+uschSnsn,"");


                            //只要这四个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            // Four photos use the first, second, third and fifth part keys.
                            String Numsecpartmp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsnya,"");

                            String Numthirdpart=SharedPreferenceParameter.getString("numthirdpartstr"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            String substring1 = firsttime.substring(3, 8);

                            String substring2 = Numsecpartmp3.substring(3, 8);

                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfivepart.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                learnUserTcPhoto3.setUrl(imgurl3);
                                learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                learnUserTcPhoto4.setUrl(imgurl4);
                                learnUserTcPhoto4.setSnapTime(substring4);



                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            strphotoList.add(learnUserTcPhoto4);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);


                        }else if(tphotoMarkr==5){
                            //一共5张拍照提交
                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");
                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsnya+uschSnsn,"");
                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsnya+uschSnsn,"");
                            String imgurl5=SharedPreferenceParameter.getString("imgurl4"+tcsnya+uschSnsn,"");


                            //只要这五个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }

                            if(TextUtils.isEmpty(imgurl5)){
                                timerTask.cancel();

                                initDialog6();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            // Five photos use all five part keys in order.
                            String Numsecpartmp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsnya,"");

                            String Numthirdpart=SharedPreferenceParameter.getString("numthirdpartstr"+tcsnya,"");

                            String Numfourpart=SharedPreferenceParameter.getString("numfourpartstr"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            String substring1 = firsttime.substring(3, 8);

                            String substring2 = Numsecpartmp3.substring(3, 8);

                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfourpart.substring(3, 8);

                            String substring5 = Numfivepart.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                learnUserTcPhoto3.setUrl(imgurl3);
                                learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                learnUserTcPhoto4.setUrl(imgurl4);
                                learnUserTcPhoto4.setSnapTime(substring4);



                            LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                                learnUserTcPhoto5.setUrl(imgurl5);
                                 learnUserTcPhoto5.setSnapTime(substring5);

                             strphotoList.add(learnUserTcPhoto1);
                             strphotoList.add(learnUserTcPhoto2);
                             strphotoList.add(learnUserTcPhoto3);
                             strphotoList.add(learnUserTcPhoto4);
                             strphotoList.add(learnUserTcPhoto5);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }



                    }else if(allSeconds12<totaltime){
                        //还没有到指定的时间
                        //保存学习进度


                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        //使用 View.inflate 方法拿到一个Dialog 的xml布局， 首个参数代表上下文，第二个参数代表的是具体的反射xml,第三个参数代表Dialog的根布局
                        View inflate1 = View.inflate(this, R.layout.dialog_study_progress_save, null);

                        //提示信息
                        TextView message =  inflate1.findViewById(R.id.message);
                        // This text appears before anything is saved. The save happens only when
                        // "确认退出" is tapped, and "继续学习" saves nothing.
                        message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView sure = inflate1.findViewById(R.id.sure);
                        TextView cancel = inflate1.findViewById(R.id.cancel);
                        sure.setText("确认退出");
                        cancel.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(inflate1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);

                        //设置确定退出的点击事件
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();


                                // Values are re-read at tap time, so time that passes while the
                                // dialog is open is included in the save.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences SharedPreferenceParameter = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);


                                int tcsn=SharedPreferenceParameter.getInt("tcsn", 0);
                                int sn=SharedPreferenceParameter.getInt("sn",0);
                                int uschSn=SharedPreferenceParameter.getInt("uschSn",0);
                                // The stored format value must again hold three integer fields, or
                                // split1[1] throws.
                                String[] split1 = SharedPreferenceParameter.getString("format"+tcsn+uschSn,"").split(":");
                                String hour1 = split1[0];
                                String minute1 = split1[1];
                                String second1 = split1[2];

                                int allSeconds15 = Integer.valueOf(hour1).intValue() * 60 * 60 + Integer.valueOf(minute1).intValue() * 60 + Integer.valueOf(second1).intValue() * 1;

                                int secondPart = allSeconds15 % 60;
                                // Whole minutes only. For example, 3599 seconds saves 59.
                                int fistPart =allSeconds15/60;


                                // Photo slots may be empty on this partial save. Only the first
                                // slot's time is always sliced.
                                int tphotoMark=SharedPreferenceParameter.getInt("tphotoMark",0);

                                if(tphotoMark==1){
                                    //拍照一张
                                    String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                    // The first snap time must be at least 8 characters long even
                                    // though no photo is required yet.
                                    String substring1 = firsttime.substring(3, 8);
                                    LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                                       learnUserTcPhoto.setSnapTime(substring1);
                                       learnUserTcPhoto.setUrl(imgurl);
                                      strphotoList.add(learnUserTcPhoto);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);
                                    // Saves the minutes studied. This handler does not finish the
                                    // screen itself.
                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);

                                }else if(tphotoMark==0){

                                    String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                     LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                                       learnUserTcPhoto.setSnapTime(firsttime);
                                       learnUserTcPhoto.setUrl(imgurl);
                                    strphotoList.add(learnUserTcPhoto);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);


                                }else if(tphotoMark==2){
                                    //一共2张拍照提交

                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");

                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn,"");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                     strphotoList.add(learnUserTcPhoto1);

                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // An empty second slot sends its raw "fifth part" time. A
                                    // filled slot sends characters 3 to 7.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(numFifthParts);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {

                                        learnUserTcPhoto2.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);
                                    }

                                    strphotoList.add(learnUserTcPhoto2);
                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);

                                }else if(tphotoMark==3){
                                    //一共3张拍照提交

                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                                    String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");


                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                     strphotoList.add(learnUserTcPhoto1);


                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // Each later slot is sliced only when its URL is stored.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {

                                        learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);
                                    }
                                    strphotoList.add(learnUserTcPhoto2);

                                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl3)){
                                        learnUserTcPhoto3.setSnapTime(numFifthParts);
                                        learnUserTcPhoto3.setUrl(imgurl3);

                                    }else {

                                        learnUserTcPhoto3.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(learnUserTcPhoto3);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);


                                }else if(tphotoMark==4){
                                    //一共4张拍照提交


                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                                    String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                                    String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");

                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                                    String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");


                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                    strphotoList.add(learnUserTcPhoto1);

                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // Same per-slot rule for four photos, with the fifth-part key
                                    // as the last slot's time.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }
                                    strphotoList.add(learnUserTcPhoto2);

                                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl3)){
                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                        learnUserTcPhoto3.setUrl(imgurl3);

                                    }else {

                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                        learnUserTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(learnUserTcPhoto3);

                                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl4)){
                                        learnUserTcPhoto4.setSnapTime(numFifthParts);
                                        learnUserTcPhoto4.setUrl(imgurl4);

                                    }else {
                                        learnUserTcPhoto4.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto4.setUrl(imgurl4);
                                    }

                                    strphotoList.add(learnUserTcPhoto4);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);



                                }else if(tphotoMark==5){
                                    //一共5张拍照提交


                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                                    String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                                    String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");
                                    String Numfourpartstr=SharedPreferenceParameter.getString("numfourpartstr"+tcsn, "");
                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                                    String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");

                                    String imgurl5=SharedPreferenceParameter.getString("imgurl4"+tcsn+uschSn,"");


                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                    strphotoList.add(learnUserTcPhoto1);

                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // Same per-slot rule for five photos, with all five time keys
                                    // in order.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }
                                    strphotoList.add(learnUserTcPhoto2);

                                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl3)){
                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                        learnUserTcPhoto3.setUrl(imgurl3);

                                    }else {

                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                        learnUserTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(learnUserTcPhoto3);

                                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl4)){
                                        learnUserTcPhoto4.setSnapTime(Numfourpartstr);
                                        learnUserTcPhoto4.setUrl(imgurl4);

                                    }else {
                                        learnUserTcPhoto4.setSnapTime(Numfourpartstr.substring(3, 8));
                                        learnUserTcPhoto4.setUrl(imgurl4);

                                    }

                                    strphotoList.add(learnUserTcPhoto4);


                                    LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl5)){
                                        learnUserTcPhoto5.setSnapTime(numFifthParts);
                                        learnUserTcPhoto5.setUrl(imgurl5);

                                    }else {

                                        learnUserTcPhoto5.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto5.setUrl(imgurl5);
                                    }
                                    strphotoList.add(learnUserTcPhoto5);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);


                                }

                            }
                        });
                        //继续学习
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }

                }


                break;
            }




        }
    }


    @Override
    public void onCompletion(MediaPlayer player) {
        // All completion handling, including the case reached from onError, goes through
        // complete(player).
        complete(player);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and cleanup follows.
        super.onDestroy();

        // Releases whatever document FileParseUtil is holding for this screen.
        FileParseUtil.releaseFileView();

        // Each popup is dismissed only if it was ever created, since any of them may still be
        // null.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }

        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        // The field is set to null after dismiss so the dialog is not referenced once the screen
        // is gone.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // Pending posts are dropped so that no queued work runs against the destroyed screen. Both
        // handlers must be non-null by this point.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Only messages with what == 0 are removed from musicHandler. Other message codes, if any
        // are posted, stay queued.
        musicHandler.removeMessages(0);


        // mediaPlayer must be non-null here. After release() it cannot be used again.
        mediaPlayer.release();//退出释放掉MediaPlayer

        // Must match an earlier register(this). Unregistering an object that was never registered
        // is an error in EventBus.
        EventBus.getDefault().unregister(this);

        Jzvd.releaseAllVideos();


        // Wipes the whole "CameraSwitchView" preference file on every exit, while the per-user
        // study file is kept for resuming.
        SharedPreferences SharedPreferenceParameter3 = this.getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit3 = SharedPreferenceParameter3.edit();
        edit3.clear().commit();


    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Errors are only logged. Returning false lets the player call onCompletion, so
        // complete(player) also runs after a failure.
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        return false; // 返回 false 时将调用 onCompletion() 方法
    }





    /**
     * Runs on the main thread because it touches views. The result depends on three inputs:
     * faceRecgMark (1 or 2 against anything else), isphoto (success or failure) and the stored
     * tphotoMark (how many slots, 1 to 5, are in play). With tphotoMark N, only the first N slots
     * are searched, in order, for the first one still showing the frame. If none is free, nothing
     * in the slot section changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MessageEvent event) {
        // The message text is what goes into preferences. The URL is what the slot displays, so
        // the two values are kept apart.
        String content = event.getMessage();
        String url = event.getMessageurl();
        int faceRecgMark = event.getFaceRecgMark();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();

        // Needs a signed-in user, because getUserInfo().getData() is dereferenced directly. The
        // file name is the class name plus the user id, so each user has separate progress. For
        // example, user id 42 opens "LearnthemticlearningDetailsActivity42".
        final SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        // All three values default to 0. With tphotoMark 0, or any value outside 1 to 5, no slot
        // branch matches. The success toast, the timer cancel and the dialogs still run, because
        // they sit outside the photoMark checks.
        int tcsn = info.getInt("tcsn", 0);
        int uschSn = info.getInt("uschSn", 0);
        final int photoMark = info.getInt("tphotoMark", 0);

        // Logs the three values that pick the branch below.
        Log.e("测试","onEventMainThread: "+faceRecgMark+" "+isphoto+" "+code);
        // Any faceRecgMark other than 1 or 2 takes this path. Here the timer is left running and
        // no dialog is shown, whatever the outcome.
        if(faceRecgMark!=1&&faceRecgMark!=2){
            // Success path: the photo goes into the first free slot.
            if(isphoto){
                // With a single slot, slot 0 is overwritten without checking whether it already
                // holds a photo.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    // The view shows the bitmap fetched from the URL. The key below records the
                    // message text, not the URL.
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    // Key is "imgurl" + tcsn + uschSn, joined as text. For example, tcsn 12 and
                    // uschSn 3 give "imgurl123". Slots 1 to 4 use the prefixes "imgurl1" to
                    // "imgurl4".
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    // commit() writes synchronously before returning, so the value is stored
                    // before the next event is handled. Its boolean result is ignored.
                    edit.commit();
                } else if (photoMark == 2) {
                    // For two and three slots the panel is hidden before any slot test, so it is
                    // hidden even when no slot is free.
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as free while its drawable shares the ConstantState of the
                    // img_photo_frame resource. Drawables loaded from the same resource share that
                    // state. The BitmapDrawable created by setImageBitmap has its own state, so a
                    // filled slot no longer matches. getDrawable() must be non-null here, or
                    // getCurrent() throws.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        // For example, tcsn 12 and uschSn 3 give "imgurl1123".
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                } else if (photoMark == 3) {
                    // Same first-free-slot search, over three slots.
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                } else if (photoMark == 4) {
                    // From four slots on, visibility is set inside each branch, so when no slot
                    // matches, the panel keeps whatever visibility it had.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&(show_camera_iv3.getDrawable()==null||show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState()))) {
                        // Filling slot 3 or 4 shows the panel that the earlier slots hide.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv3.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv3.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv4.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                }
            }else {
                // Failure path without face recognition: the slot that would have received the
                // photo goes back to the frame, and a failure toast is shown.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // Putting the frame resource back makes the slot count as free again for the
                    // ConstantState comparison.
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    // The key is kept with an empty string rather than removed, so it still exists
                    // but holds no picture.
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();

                    // The toast appears only inside a matched branch. With tphotoMark 2 to 5 and
                    // no free slot, a failure produces no message.
                    Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // The slot picked here already shows the frame, so the reset rewrites the
                    // first free slot and clears its stored key.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }else if(isphoto){
            // Shown before the slot search, so it appears even when every slot in play is already
            // filled.
            Toasty.success(LearnthemticlearningDetailsActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setWillNotDraw(false);
                show_camera_iv.setContentDescription(url);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                show_camera_iv.setImageBitmap(bitmap);
                SharedPreferences.Editor edit = info.edit();
                edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())){
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv2.setWillNotDraw(false);
                    show_camera_iv2.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            } else if (photoMark == 4) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setWillNotDraw(false);
                    show_camera_iv2.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&(show_camera_iv3.getDrawable()==null||show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState()))) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setWillNotDraw(false);
                    show_camera_iv3.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setWillNotDraw(false);
                    show_camera_iv2.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setWillNotDraw(false);
                    show_camera_iv3.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setWillNotDraw(false);
                    show_camera_iv4.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv4.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            }
        }else {
            // Stops the periodic task as soon as recognition reports failure. timerTask must be
            // non-null here.
            timerTask.cancel();
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                SharedPreferences.Editor edit = info.edit();
                edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            } else if (photoMark == 4) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            }
            // The code chooses the dialog shown after the slot reset. Codes 1 and 2 end the
            // screen, code 3 and any other value let the user retake the photo or open the avatar
            // options.
            if (code == 1) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips2, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                TextView button1 = view.findViewById(R.id.button1);
                TextView button2 = view.findViewById(R.id.button2);
                // A single-button dialog: the only way out is button1, which finishes the
                // activity.
                button2.setVisibility(View.GONE);
                button1.setText("上传头像");
                final AlertDialog dialog = builder.create();
                // show() comes before setContentView, because the dialog builds its own content
                // when first shown and would replace a view set earlier.
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                // Back and outside touches do not dismiss it, so the user has to press a button.
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancelling the Timer drops every task scheduled on it. Both fields are
                        // then set to null, so any later use of them, such as another failure
                        // event, would need them recreated first.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;

                        // Opens the same per-user file as the handler, since MODE_PRIVATE is 0.
                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = info.edit();
                        // Uses the tcsn and uschSn captured when the event arrived, not values
                        // re-read at click time. This removes every slot key for that pair.
                        edit.remove("imgurl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl1"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl2"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl3"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl4"+String.valueOf(tcsn)+uschSn);
                        edit.remove("format"+String.valueOf(tcsn)+uschSn);
                        // These keys carry only tcsn, so they are shared by every uschSn under the
                        // same tcsn and are cleared for all of them.
                        edit.remove("firsttime"+String.valueOf(tcsn));
                        edit.remove("num"+String.valueOf(tcsn));
                        edit.remove("intfirsttime"+String.valueOf(tcsn));
                        edit.remove("accessAudioUrl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("tag"+String.valueOf(tcsn));
                        edit.commit();
                        // finish() runs after the synchronous commit, so the cleared progress is
                        // already stored when the screen closes.
                        finish();
                    }
                });
            } else if (code == 2) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips2, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                TextView button1 = view.findViewById(R.id.button1);
                TextView button2 = view.findViewById(R.id.button2);
                button2.setVisibility(View.GONE);
                button1.setText("确定");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Same teardown as code 1. Only the message and the button label differ.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;

                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = info.edit();
                        edit.remove("imgurl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl1"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl2"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl3"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl4"+String.valueOf(tcsn)+uschSn);
                        edit.remove("format"+String.valueOf(tcsn)+uschSn);
                        edit.remove("firsttime"+String.valueOf(tcsn));
                        edit.remove("num"+String.valueOf(tcsn));
                        edit.remove("intfirsttime"+String.valueOf(tcsn));
                        edit.remove("accessAudioUrl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("tag"+String.valueOf(tcsn));
                        edit.commit();
                        finish();
                    }
                });
            } else if (code == 3) {
                // timerTask was already cancelled at the start of this failure path. Calling
                // cancel() again has no further effect beyond returning false.
                timerTask.cancel();
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips, null);
                TextView button1 = view.findViewById(R.id.button1);
                TextView button2 = view.findViewById(R.id.button2);
                TextView title = view.findViewById(R.id.title);
                TextView message = view.findViewById(R.id.message);
                title.setVisibility(View.VISIBLE);
                button2.setText("我的头像");
                message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        // If nothing was stored, the retake screen receives stId 0 and an empty
                        // photoUrl.
                        int stId = info.getInt("stId",0);
                        String photoUrl = info.getString("photoUrl","");
                        Bundle bundle = new Bundle();
                        bundle.putInt("stId",stId);
                        bundle.putString("photoUrl",photoUrl);
                        // Opens the retake screen with request code 0, carrying the stored stId
                        // and photoUrl.
                        startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Dismissed first so the popup is not stacked under the non-cancelable
                        // dialog.
                        showTakePhotoPopupWindow();
                    }
                });
            } else {
                // Same as code 3 except for the message text.
                timerTask.cancel();
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips, null);
                TextView button1 = view.findViewById(R.id.button1);
                TextView button2 = view.findViewById(R.id.button2);
                TextView title = view.findViewById(R.id.title);
                TextView message = view.findViewById(R.id.message);
                title.setVisibility(View.VISIBLE);
                button2.setText("我的头像");
                message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        int stId = info.getInt("stId",0);
                        String photoUrl = info.getString("photoUrl","");
                        Bundle bundle = new Bundle();
                        bundle.putInt("stId",stId);
                        bundle.putString("photoUrl",photoUrl);
                        startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // The fullscreen sensor listener is unregistered whenever the activity is paused.
            // Videos are reset at the same point, so none keeps playing in the background.
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();    //重置所有视频播放
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        if(requestCode==3) {//提交学习记录
            mProgressDialog.dismiss();
            SpecialSignBean dataBean = JSON.parseObject(json, SpecialSignBean.class);
            dataBean.getData().getFinishMark();
            throw null;
        }else if (requestCode==4){
            // The preference file name holds the user id, so each signed-in user has separate
            // progress. A user must be signed in for getUserInfo().getData() to be read.
            SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            // After a successful save, the whole per-user preference file is emptied. The next
            // visit then starts with no timer values or photo data.
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            // Each task is cancelled before its reference is dropped so that it stops firing. Both
            // fields must already be set when this branch runs.
            timerTask.cancel();
            timer1.cancel();
            timerTask=null;
            timer1=null;
            finish();
        }
        else if(requestCode==6){//查询用户图片
            MineUseBean dataBean = JSON.parseObject(json, MineUseBean.class);
            dataBean.getData().getPhotoUrl();
            throw null;
        }
        super.onSuccess(json, call, response, requestCode);
    }


    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        if(requestCode==3) {//提交学习记录
            mProgressDialog.dismiss();
            Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
        }
        else if(requestCode==4){//保存学习记录
            // On failure the stored progress is kept, so the user can save again with the same
            // data.
            mProgressDialog.dismiss();
            Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void requestData() {
        // The four loads are started together when data is requested. Their replies come back
        // through onSuccess and onFailure, told apart by request code.
        initcourseData();//获取课程详情
        initcoursephoto();//系统图片
        initcoursesubject();//课程主题
        usedata();
    }


    @Override
    public void onPrepared(MediaPlayer player) {
        // Playback begins as soon as the player finishes preparing, with no user action needed.
        player.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked for request 21. The dialog for fileUrl opens only
        // when that permission was granted.
        if (requestCode == 21 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAlertDialog(fileUrl);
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
        // Progress is written each time the activity stops. onRestart then reads the same
        // preference keys to decide which dialog to show.
        resave();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
        int tcSn =sharedPreferences.getInt("tcsn",0);//获取话题sn
        int tag=sharedPreferences.getInt("tag"+tcSn,0);
        // A tag of 0 for the current topic means the exit dialog is shown on this restart. Any
        // other value skips the dialog once, and the else branch resets it to 0.
        if(tag==0)
        {
            // The time key joins the topic sn and the schedule sn with no separator. For example,
            // tcSn 1 with uschSn 23 and tcSn 12 with uschSn 3 both read "format123".
            String format=sharedPreferences.getString("format"+tcSn+sharedPreferences.getInt("uschSn",0),"");
            String[] split = format.split(":");
            String hour=split[0];
            String minute=split[1];
            String second=split[2];
            // The stored value is read as "hh:mm:ss" and turned into total seconds, so "00:02:05"
            // gives 125. The string must have three
            // colon-separated numeric parts.
            int totalSeconds=Integer.valueOf(hour)*3600+Integer.valueOf(minute)*60+Integer.valueOf(second)*1;
            // Under 60 seconds nothing is uploaded. Confirming the exit instead clears every
            // stored value for this user.
            if(totalSeconds<60)//不满60秒，退出不保存
                {
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                View view=View.inflate(this,R.layout.mydialog,null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView confrim = view.findViewById(R.id.confirm);
                final TextView newconfirm = view.findViewById(R.id.newconfirm);
                confrim.setText("确认退出");
                newconfirm.setText("继续学习");
                // setContentView runs after show(), so the custom layout replaces the content
                // AlertDialog installs when it is shown. The transparent background removes the
                // default dialog frame around it.
                final  AlertDialog dialog=builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be cancelled, so it closes only through one of the two
                // buttons, and each of them sets the stored state.
                dialog.setCancelable(false);
                confrim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        // clear() removes every key in this user's file, including the data for
                        // other topics and schedules, not only the current one.
                        editor.clear();
                        editor.commit();
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        finish();
                    }
                });

                newconfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        int tcSn=sharedPreferences.getInt("tcsn",0);//获取话题sn
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        // Choosing to keep learning only resets the tag. The timers and the stored
                        // progress stay as they are, so timing goes on.
                        editor.putInt("tag"+tcSn,0);
                        editor.commit();

                    }
                });

            }else{
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                View view=View.inflate(this,R.layout.mydialog,null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView confirm = view.findViewById(R.id.confirm);
                final TextView newconfirm = view.findViewById(R.id.newconfirm);
                confirm.setText("确认退出");
                newconfirm.setText("继续学习");
                final  AlertDialog dialog=builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);


                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //退出时保存学习数据
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        int tcSn =sharedPreferences.getInt("tcsn",0);//获取话题sn
                        int sn=sharedPreferences.getInt("sn",0);
                        int uschSn = sharedPreferences.getInt("uschSn", 0);
                        // Photo and time keys carry the topic sn, and the URL keys also carry the
                        // schedule sn. Lookups must build the keys in the same way they were
                        // saved.
                        String format=sharedPreferences.getString("format"+tcSn+uschSn,"");
                        String[] split = format.split(":");
                        String hour=split[0];
                        String minute=split[1];
                        String second=split[2];
                        int totalSeconds=Integer.valueOf(hour)*3600+Integer.valueOf(minute)*60+Integer.valueOf(second)*1;
                        // Whole minutes are what gets sent. For 125 seconds, minutes is 2, and the
                        // leftover 5 seconds are not passed to initsavedata.
                        int minutes= (totalSeconds/60);
                        int tphotoMark = sharedPreferences.getInt("tphotoMark",0);
                        // tphotoMark is read without a topic or schedule suffix, unlike the other
                        // keys. It selects how many photos are sent, from 0 to 5. Any other value
                        // sends nothing and leaves the stored data in place.
                        if(tphotoMark==1)//照片1有
                        {
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            // substring(3, 8) keeps characters 3 to 7, so an "hh:mm:ss" value such
                            // as "00:02:30" becomes "02:30". The stored time must be at least 8
                            // characters long.
                            String substring = firsttime.substring(3, 8);
                            LearnUserTcPhoto photo=new LearnUserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,minutes,strphotoList);
                        }else if(tphotoMark==0){
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto photo=new LearnUserTcPhoto();
                            photo.setSnapTime(firsttime);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,minutes,strphotoList);

                        }else if(tphotoMark==2)//拍了二张
                        {

                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            // With two photos, the second one is paired with the numFifthpartstr
                            // time, not numsecondpartstr. In every branch the last photo takes
                            // that key. The capital F must match the key used when the value is
                            // written.
                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String substring = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);
                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            // When a later photo's URL is empty, its stored time is sent as is,
                            // with an empty URL. Only photos that have a URL get their time
                            // trimmed with substring(3, 8).
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numfifthpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }
                            strphotoList.add(photo2);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,minutes,strphotoList);

                        }else if(tphotoMark==3)//拍了三张
                        {

                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");

                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcSn, "");

                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");

                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + tcSn+uschSn, "");

                            String substring = firsttime.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);
                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numsecondpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numsecondpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }
                            strphotoList.add(photo2);
                            LearnUserTcPhoto  photo3=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl2))
                            {
                                photo3.setSnapTime(numfifthpartstr);
                                photo3.setUrl(imgurl2);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo3.setSnapTime(substring1);
                                photo3.setUrl(imgurl2);
                            }
                            strphotoList.add(photo3);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,minutes,strphotoList);

                        }else if(tphotoMark==4)//拍了四张
                        {
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + tcSn+uschSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + tcSn+uschSn, "");

                            String substring = firsttime.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);


                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numsecondpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numsecondpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }
                            strphotoList.add(photo2);
                            LearnUserTcPhoto  photo3=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl2))
                            {
                                photo3.setSnapTime(numthirdpartstr);
                                photo3.setUrl(imgurl2);
                            }else{
                                String substring1 = numthirdpartstr.substring(3, 8);
                                photo3.setSnapTime(substring1);
                                photo3.setUrl(imgurl2);
                            }

                            strphotoList.add(photo3);


                            LearnUserTcPhoto  photo4=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl3))
                            {
                                photo4.setSnapTime(numfifthpartstr);
                                photo4.setUrl(imgurl3);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo4.setSnapTime(substring1);
                                photo4.setUrl(imgurl3);
                            }
                            strphotoList.add(photo4);

                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,minutes,strphotoList);

                        }else if(tphotoMark==5)//拍了五张
                        {
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                            String numfourpartstr = sharedPreferences.getString("numfourpartstr" + tcSn, "");
                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");

                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + tcSn+uschSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + tcSn+uschSn, "");
                            String imgurl4 = sharedPreferences.getString("imgurl4" + tcSn+uschSn, "");

                            String substring = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);


                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numsecondpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numsecondpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }

                            strphotoList.add(photo2);
                            LearnUserTcPhoto  photo3=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl2))
                            {
                                photo3.setSnapTime(numthirdpartstr);
                                photo3.setUrl(imgurl2);
                            }else{
                                String substring1 = numthirdpartstr.substring(3, 8);
                                photo3.setSnapTime(substring1);
                                photo3.setUrl(imgurl2);
                            }

                            strphotoList.add(photo3);

                            LearnUserTcPhoto  photo4=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl3))
                            {
                                photo4.setSnapTime(numfourpartstr);
                                photo4.setUrl(imgurl3);
                            }else{
                                String substring1 = numfourpartstr.substring(3, 8);
                                photo4.setSnapTime(substring1);
                                photo4.setUrl(imgurl3);
                            }
                            strphotoList.add(photo4);


                            LearnUserTcPhoto  photo5=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl4))
                            {
                                photo5.setSnapTime(numfifthpartstr);
                                photo5.setUrl(imgurl4);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo5.setSnapTime(substring1);
                                photo5.setUrl(imgurl4);
                            }
                            strphotoList.add(photo5);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,minutes,strphotoList);
                        }


                    }
                });

                newconfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        int tcSn=sharedPreferences.getInt("tcsn",0);//获取话题sn
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putInt("tag"+tcSn,0);
                        editor.commit();

                    }
                });




            }

        }else
        {
            // Clearing the tag here means the next restart of this topic shows the exit dialog
            // again.
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putInt("tag"+tcSn,0);
            editor.commit();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // This keeps the page the user is on, so the document reopens there.
        this.pageNumber = page;
    }

    public void pause(){
        mediaPlayer.pause();
        // Pending messages with what 0 are dropped so they do not run while playback is paused.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.drawable.icon_resume);
        tv_playorpause.setText("暂停");
    }

    private void userStCourseSave(final Integer userId, final Integer userTcId, final Integer userSchId, final Integer tcId, Integer I, String format, Integer readLength, List<LearnUserTcPhoto> strphotoList, int tphotoMark) {
    }

    //上次没提交更新数据
    public void resave() {
        // One preferences file per user id, so pending data saved under one account is not read
        // for another.
        SharedPreferences share = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        // Absent keys read as 0, and the lookup then uses those zeros in the composed key names.
        int tcsn = share.getInt("tcsn", 0);
        int uschSn = share.getInt("uschSn", 0);
        int sn = share.getInt("sn", 0);
        int tphotoMark = share.getInt("tphotoMark", 0);
        // The format and image URL keys append tcsn and then uschSn. The snap time keys below
        // append tcsn only.
        String format = share.getString("format" + tcsn + uschSn, "");
        if (!TextUtils.isEmpty(format)) {
            String[] arr = format.split(":");
            String hh = arr[0];
            String mm = arr[1];
            String ss = arr[2];
            // Converts the stored "hh:mm:ss" string to seconds, so "00:02:30" gives 0 + 120 + 30 =
            // 150. The string must hold three numeric parts separated by colons, or split/valueOf
            // throws.
            Integer alltimes = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
            // Under a minute nothing is re-sent. From 60 s up the time is reported as whole
            // minutes, so 150 s becomes readLength 2 and the leftover 30 s are dropped.
            if (alltimes >= 60) {
                int ss1 = alltimes % 60;
                int mm1 = alltimes / 60;
                Log.e("readLength", mm1 + "");
                // tphotoMark decides how many photos go into the list. Values 0 and 1 give one
                // photo, and 2 to 5 give that many. Any other value sends nothing.
                if (tphotoMark == 1) {
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    // Takes characters 3 to 7 of the first snap time, so "00:12:34" becomes
                    // "12:34". firsttime needs at least 8 characters here, and the empty default
                    // would throw.
                    String substring = firsttime.substring(3, 8);
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setSnapTime(substring);
                    e1.setUrl(imgurl);
                    strphotoList.add(e1);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 0) {
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    // With tphotoMark 0 the first snap time is sent exactly as stored, not cut to
                    // five characters.
                    e1.setSnapTime(firsttime);
                    e1.setUrl(imgurl);
                    strphotoList.add(e1);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 2) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    // The last photo always reads "numFifthpartstr", whatever the photo count. For
                    // 2 to 5 photos the final entry comes from that key, and the middle ones come
                    // from the second/third/four keys in order.
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    // An empty URL keeps the stored time uncut, so a missing photo with a short or
                    // empty time never reaches substring. Only entries with a URL get the 3..8
                    // slice.
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(end);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(end.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 3) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    String secondpart = share.getString("numsecondpartstr" + tcsn, "");
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + uschSn, "");
                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(secondpart);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(secondpart.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    LearnUserTcPhoto e3 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl2)) {
                        e3.setSnapTime(end);
                        e3.setUrl(imgurl2);
                    } else {
                        e3.setSnapTime(end.substring(3, 8));
                        e3.setUrl(imgurl2);
                    }
                    strphotoList.add(e3);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 4) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    String secondpart = share.getString("numsecondpartstr" + tcsn, "");
                    String thirdpart = share.getString("numthirdpartstr" + tcsn, "");
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + uschSn, "");
                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(secondpart);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(secondpart.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    LearnUserTcPhoto e3 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl2)) {
                        e3.setSnapTime(thirdpart);
                        e3.setUrl(imgurl2);
                    } else {
                        e3.setSnapTime(thirdpart.substring(3, 8));
                        e3.setUrl(imgurl2);
                    }
                    strphotoList.add(e3);
                    LearnUserTcPhoto e4 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl3)) {
                        e4.setSnapTime(end);
                        e4.setUrl(imgurl3);
                    } else {
                        e4.setSnapTime(end.substring(3, 8));
                        e4.setUrl(imgurl3);
                    }
                    strphotoList.add(e4);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 5) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    String secondpart = share.getString("numsecondpartstr" + tcsn, "");
                    String thirdpart = share.getString("numthirdpartstr" + tcsn, "");
                    String fourpart = share.getString("numfourpartstr" + tcsn, "");
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + uschSn, "");
                    String imgurl4 = share.getString("imgurl4" + tcsn + uschSn, "");

                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(secondpart);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(secondpart.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    LearnUserTcPhoto e3 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl2)) {
                        e3.setSnapTime(thirdpart);
                        e3.setUrl(imgurl2);
                    } else {
                        e3.setSnapTime(thirdpart.substring(3, 8));
                        e3.setUrl(imgurl2);
                    }
                    strphotoList.add(e3);
                    LearnUserTcPhoto e4 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl3)) {
                        e4.setSnapTime(fourpart);
                        e4.setUrl(imgurl3);
                    } else {
                        e4.setSnapTime(fourpart.substring(3, 8));
                        e4.setUrl(imgurl3);
                    }
                    strphotoList.add(e4);
                    LearnUserTcPhoto e5 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl4)) {
                        e5.setSnapTime(end);
                        e5.setUrl(imgurl4);
                    } else {
                        e5.setSnapTime(end.substring(3, 8));
                        e5.setUrl(imgurl4);
                    }
                    strphotoList.add(e5);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                }
            }
        }
    }

    public void start() {
        mediaPlayer.start();
        // Starts the one-second progress loop. Each call adds another chain of messages, because
        // none that are pending are removed first.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(2131624043);
        // The label records the current state. "播放" is set while playing, and toggle() reads it to
        // choose the next action.
        tv_playorpause.setText("播放");
    }

    public void toggle() {
        // The label text is the only playback state consulted. "播放" pauses, "暂停" starts, and any
        // other text does nothing.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    @Override
    public void onError(final String string, Call call, Response response, int errorType) {
        // Types 3 and 4 are handled the same way. The progress dialog is closed and the body is
        // parsed as CheckBean JSON so its msg can be shown. mProgressDialog must already exist for
        // these types.
        if (errorType == 3) {
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(string, CheckBean.class);
            String msg = bean.getMsg();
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
        } else if (errorType == 4) {
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(string, CheckBean.class);
            String msg = bean.getMsg();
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
        // The base handler runs for every error type, after any dialog shown above.
        super.onError(string, call, response, errorType);

    }

    @Override
    public int getLayoutId() {
        return 2131492926;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

}
