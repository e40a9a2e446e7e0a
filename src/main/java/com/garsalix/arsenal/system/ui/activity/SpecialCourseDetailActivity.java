package com.garsalix.arsenal.system.ui.activity;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.jzvd.Jzvd;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.ui.adapter.CourseDetailRvSubjectApt;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.app.ActionBar;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.study.TakefacePhotoActivity;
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
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.study.TakePersonPictureActivity;
import com.squareup.picasso.RequestCreator;
import net.frakbot.jumpingbeans.JumpingBeans;
import android.hardware.Sensor;
import android.view.MotionEvent;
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
import android.app.Activity;
import android.content.pm.PackageManager;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.SignBean;
import com.garsalix.arsenal.system.study.SignActivity;
import com.garsalix.arsenal.system.ui.bean.UserTcsBean;
import com.google.gson.reflect.TypeToken;

/**
 * The activity itself serves as the media player listener and as the PDF page-change and
 * load-complete listener.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {    /**
     * Drives the music progress display. There is no handleMessage, so all of its work sits in
     * dispatchMessage.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // This runs after the normal dispatch, so it fires for every message, whatever its
            // what value.
            updateProgress();
            // Re-posting after every dispatch keeps the progress update running once a second for
            // as long as the handler lives. Each extra message sent to it starts another parallel
            // loop, and the loop stops only when its pending messages are removed.
            this.sendEmptyMessageDelayed(0,1000);
        }
    }

    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.re_course)
    RelativeLayout re_course;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    @BindView(R.id.re_course2)
    RelativeLayout re_course2;

    @BindView(R.id.img_course) TextView img_course;
    @BindView(R.id.img_course2) ImageView img_course2;
    @BindView(R.id.img_courseback)
    ImageView img_Courseback;
    @BindView(R.id.totalle_course)
    LinearLayout totalle_course;
    @BindView(R.id.le_course1)
    LinearLayout le_course1;
    @BindView(R.id.jcVideoPlayerStandard)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.lv_coursedetail)
    RecyclerView lv_coursedetail;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;
    @BindView(R.id.tv_cumulativeLength)
    TextView tv_cumulativeLength;
    @BindView(R.id.tv_course11)
    TextView tv_course11;
    @BindView(R.id.tv_course12)
    TextView tv_course12;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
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
    //拍照
    private TextView tv_photo;
    private TextView tv_photo1;
    private String orgId;
    private String orgName;
    private String userId;
    private TextView tv_photo2;
    private ImageView img_photo;
    private int courseLength;//本节课程时长
    private TextView downtime;
    private int actualChLength;//实际课程时长
    private Timer mOffTime;
    private PopupWindow mPopWindow;
    private static final String TAG = SpecialCourseDetailActivity.class.getSimpleName();
    private int photoWay;
    private int pageNumber;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    // 音乐Handler
    private MusicHandler musicHandler;
    private ProgressDialog mProgressDialog;
    // 媒体播放器
    private MediaPlayer mediaPlayer;


    @BindView(2131297016)
    SeekBar musicSeekBar;
    private boolean isloob = true;
    private TextView tv_photo4;
    private TimerTask timerTask;
    private Timer timer1;
    private int formattimecnt;
    private int subformatTurnSecond;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private PopupWindow mDownloadPopWindow;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private int takePhotoInterval;
    private int photoNo;
    private int photoNum;
    private String accessVideoUrl;
    /**
     * 倒计时
     */
    private Handler mOffHandler = new Handler() {
        public void handleMessage(Message msg) {
            // what carries the remaining seconds. A positive value is shown as the countdown; zero
            // or below means time is up.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
               // The popup views are changed only while the popup exists. The timer is cancelled
               // either way, so it schedules no further ticks.
               if(mPopWindow!=null){
                   downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                   tv_photo4.setVisibility(View.GONE);
                   tv_photo1.setText("你未在规定时间内操作");
                   tv_photo.setTextColor(Color.parseColor("#ff8092"));
                   tv_photo2.setVisibility(View.GONE);
                   img_photo.setImageResource(R.mipmap.delete);//设置要显示的图片
                   Resave();
               }
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Quiz rows that must all be answered (isSelect) and correct (isLOOP) before a completed
     * session is submitted.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    //学习计时，到达拍照时间点时弹出拍照提示，学满课时后提交
    Handler mHandler = new Handler() {
        // A Handler built with no Looper argument binds to the thread that constructs it. As a
        // field initializer it is created while the activity is constructed. Messages are handled
        // in order on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message code picks how many photo checkpoints apply: 0 and 2 use one, 3 two, 4
            // three, 5 four, 6 five. Case 2 submits without checking photos. Any other code falls
            // through the switch and does nothing.
            switch (msg.what) {
                case 0://拍照一次
                    // This local shadows the userId field. The preferences file name is always
                    // rebuilt from UserManger at the moment the message or tick runs, so each user
                    // gets a separate file.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                    int csn1 = sharedPreferences.getInt("csn", 0);
                    int sn1 = sharedPreferences.getInt("learnsn", 0);
                    // The key joins the two numbers with no separator, so csn 1 with learnsn 23
                    // and csn 12 with learnsn 3 both read and write "format123". Every "format",
                    // "imgurl", "imgurl1" … "imgurl4" key built as prefix + csn + learnsn follows
                    // the same rule.
                    String sn = sharedPreferences.getString("format" + csn1+sn1, "");
                    // An empty saved time means nothing has been counted for this csn and learnsn,
                    // so counting starts from zero. Otherwise it resumes from the saved value.
                    if(TextUtils.isEmpty(sn)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                // TimerTask.run executes on the Timer thread. The work is posted
                                // to the UI thread because it touches views, dialogs and
                                // formattimecnt. It also makes all counter updates happen on one
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        // csn and learnsn are read again from preferences on every
                                        // tick rather than captured when the task starts. If they
                                        // change while the timer runs, later writes go to the new
                                        // keys.
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        // The displayed time is committed every tick. A later
                                        // message for the same csn and learnsn therefore takes the
                                        // resumed branch and continues from the last shown second.
                                        // commit() writes synchronously, so each tick does several
                                        // disk writes on the UI thread.
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            // The task stops before the dialog opens so no further
                                            // tick can fire while the prompt is showing. A tick
                                            // already posted to the UI thread still runs once.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // The task runs at once and then every 1000 ms on the Timer's own thread.
                        // A TimerTask can be scheduled only once, which is why each message builds
                        // a new one. timer1 must be non-null and not cancelled here, or schedule
                        // throws.
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        // The saved count is read back as hours, minutes and seconds from three
                        // colon-separated fields, e.g. "01:02:03" gives 1*3600 + 2*60 + 3 = 3723.
                        // The value needs at least three fields: fewer throws
                        // ArrayIndexOutOfBoundsException, and a non-numeric field throws
                        // NumberFormatException from Integer.valueOf. Both happen on the UI thread
                        // inside handleMessage.
                        String[] split = sn.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String second = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(second)*1;
                        // Resuming starts from the stored second, not the one after it, so the
                        // first tick shows the saved time again. For example "00:10:05" gives 605,
                        // the first tick shows 00:10:05, and the next shows 00:10:06.
                        // formattimecnt is a field shared by every resumed task in every case, not
                        // a per-task counter like cnt.
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment: elapsed is the second being shown now,
                                        // and formattimecnt already holds the next one for the
                                        // following tick.
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        int intfirsttime2 = sharedPreferences.getInt("intfirsttime2" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String firsttime2 = getStringTime(intfirsttime2);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        Log.e("第一次验证", firsttime2);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
//                                        计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            // This compares ConstantState objects. Drawables
                                            // loaded from the same resource share one, so the test
                                            // is true only while show_camera_iv still displays the
                                            // drawable with id 2131624069. The dialog opens only
                                            // then. If the view shows anything else, the tick
                                            // passes without stopping. The view must hold a
                                            // drawable, or getDrawable() returns null and the
                                            // chain throws. A new drawable is loaded from
                                            // resources on every matching tick.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == intfirsttime2) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                // This puts the second checkpoint's time under
                                                // "firsttime". Every later tick rewrites "firsttime"
                                                // from intfirsttime before the completion branch
                                                // reads it. So the snap time submitted in this case
                                                // always comes from intfirsttime.
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime2).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }  else {
                                            // numd is read only for the log line below.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            // sumtime is in seconds, the same unit as elapsed.
                                            int sumtime = courseLength * 60;
                                            // courseLength is in minutes and elapsed in seconds,
                                            // e.g. 45 minutes gives sumtime 2700. The courseLength
                                            // != 0 guard means a missing "courseLength" never
                                            // completes. ">=" also completes a count that was
                                            // already past sumtime when resumed. The display is
                                            // then clamped to sumtime.
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                timerTask.cancel();
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                // Quiz rows are checked in list order, and the first
                                                // one that is unanswered (isSelect false) or
                                                // answered incorrectly (isLOOP false) is reported
                                                // with its 1-based number. The return skips
                                                // submission. The timer was already cancelled above,
                                                // so counting stays stopped and nothing here
                                                // restarts it. An empty list skips the check
                                                // entirely.
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            // Returning here leaves the count at sumtime.
                                                            // Because the timer is already cancelled, this
                                                            // handler does not show the prompt again.
                                                            return;
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                // The preferences are reopened from the current
                                                // user. "sn", "csn" and "learnsn" come from this
                                                // file, not from the values read earlier in this
                                                // tick.
                                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                                int sn = sharedPreferences1.getInt("sn", 0);
                                                int csn1 = sharedPreferences1.getInt("csn", 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn", 0);
                                                String firsttime1 = sharedPreferences1.getString("firsttime" + csn1, "");
                                                String imgurl = sharedPreferences1.getString("imgurl" + csn1+learnsn1, "");
                                                // Before submitting, each photo's stored URL is
                                                // checked in order. The first one missing reopens
                                                // the dialog for that photo: initDialog for the
                                                // first, initDialog3, 4, 5 and 6 for the second to
                                                // fifth. Submission happens only when every URL for
                                                // this csn and learnsn is present.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else {
                                                    // substring(3, 8) drops the first three characters
                                                    // and keeps the next five. For an "HH:MM:SS" value
                                                    // such as "00:12:30" it keeps "12:30". Any stored
                                                    // value shorter than eight characters makes
                                                    // substring throw StringIndexOutOfBoundsException,
                                                    // so "firsttime" must have been written before this
                                                    // point.
                                                    String photo = firsttime1.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto tcPhoto = new UserTcPhoto();
                                                    tcPhoto.setPhotoUrl(imgurl);
                                                    tcPhoto.setSnapTime(photo);
                                                    photoList.add(tcPhoto);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    Log.e("strphotoList", strphotoList);
                                                    // Only photoList is passed on. strphotoList, the
                                                    // Gson JSON of the same list, goes to the log only.
                                                    // sn is the stored "sn" value, 0 when missing.
                                                    initsuredata(sn, courseLength, photoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // The resumed task is a new TimerTask, since the fresh one, even if
                        // cancelled, cannot be scheduled again.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Unlike the other one-photo case, this path has no checkpoint: it only counts to
                // the course length, checks the quizzes and submits.
                case 2://拍照一次 直接上传
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences2 = getSharedPreferences("SpecialCourseDetailActivity" + userId2, MODE_PRIVATE);
                    int csn11 = sharedPreferences2.getInt("csn", 0);
                    int sn11 = sharedPreferences2.getInt("learnsn", 0);
                    String sn2 = sharedPreferences2.getString("format" + csn11+sn11, "");
                    if(TextUtils.isEmpty(sn2)){
                        timerTask = new TimerTask() {
                            // This case counts from 1 while every other fresh count starts at 0.
                            // Its first tick shows one second, and a course of courseLength
                            // minutes ends on the tick that shows courseLength*60.
                            int cnt = 1;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        Log.e("format", b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        // The key is built inline from current "csn" and
                                        // "learnsn", so this case also follows changes to them
                                        // between ticks.
                                        sharedPreferences.edit().putString("format" + sharedPreferences.getInt("csn", 0)+sharedPreferences.getInt("learnsn", 0), b).commit();
                                        // courseLength is in minutes. A missing value gives 0, and
                                        // the target string becomes getStringTime(0).
                                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                                        String string1 = getStringTime(courseLength * 60);
                                        // Completion here needs the formatted time to equal
                                        // getStringTime(courseLength * 60) exactly, unlike the ">=
                                        // sumtime" test in the other cases. A count that is
                                        // already past that value never matches, so it keeps
                                        // ticking. With courseLength 0 the target is
                                        // getStringTime(0), which a count starting at 1 only
                                        // reaches if the format repeats.
                                        if (b.equals(string1)) {
                                            tv_cumulativeLength.setText(string1);
                                            timerTask.cancel();
                                            // Same quiz rule as the other cases: the first
                                            // unanswered or incorrect row stops submission with
                                            // the timer already cancelled.
                                            if(rowscourseList.size()!=0){
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                                            // Submission reads "sn", "csn" and the image URL keyed
                                            // by current csn and learnsn, and sends exactly one
                                            // photo.
                                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                            int sn = sharedPreferences1.getInt("sn", 0);
                                            int csn = sharedPreferences1.getInt("csn", 0);
                                            String imgurl = sharedPreferences1.getString("imgurl" + csn+sharedPreferences1.getInt("learnsn", 0), "");
                                            String firsttime = sharedPreferences1.getString("firsttime" + csn, "");
                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto tcPhoto = new UserTcPhoto();
                                            tcPhoto.setPhotoUrl(imgurl);
                                            // This case submits without checking that an image URL
                                            // was stored, so an empty "imgurl" value still goes
                                            // into the list. The snap time is the whole
                                            // "firsttime" string rather than the five-character
                                            // substring used by the other cases.
                                            tcPhoto.setSnapTime(firsttime);
                                            photoList.add(tcPhoto);
                                            String strphotoList = new Gson().toJson(photoList);
                                            Log.e("strphotoList", strphotoList);
                                            initsuredata(sn, courseLength, photoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        // Resuming parses the saved "H:M:S" string the same way as the other
                        // cases. Three numeric fields are required.
                        String[] split = sn2.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String second = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(second)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // No "elapsed" local here. The value shown and compared is
                                        // the post-incremented formattimecnt, and completion again
                                        // needs an exact string match.
                                        String b = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(b);
                                        Log.e("format", b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        sharedPreferences.edit().putString("format" + sharedPreferences.getInt("csn", 0)+sharedPreferences.getInt("learnsn", 0), b).commit();
                                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                                        String string1 = getStringTime(courseLength * 60);
                                        // As on the fresh path, a resumed count already past
                                        // courseLength*60 never equals the target.
                                        if (b.equals(string1)) {
                                            tv_cumulativeLength.setText(string1);
                                            timerTask.cancel();
                                            if(rowscourseList.size()!=0){
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                            int sn = sharedPreferences1.getInt("sn", 0);
                                            int csn = sharedPreferences1.getInt("csn", 0);
                                            String imgurl = sharedPreferences1.getString("imgurl" + csn+sharedPreferences1.getInt("learnsn", 0), "");
                                            String firsttime = sharedPreferences1.getString("firsttime" + csn, "");
                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto tcPhoto = new UserTcPhoto();
                                            tcPhoto.setPhotoUrl(imgurl);
                                            tcPhoto.setSnapTime(firsttime);
                                            photoList.add(tcPhoto);
                                            String strphotoList = new Gson().toJson(photoList);
                                            Log.e("strphotoList", strphotoList);
                                            initsuredata(sn, courseLength, photoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                case 3://拍照二次
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                    int csn31 = sharedPreferences3.getInt("csn", 0);
                    int sn31 = sharedPreferences3.getInt("learnsn", 0);
                    String sn3 = sharedPreferences3.getString("format" + csn31+sn31, "");
                    if(TextUtils.isEmpty(sn3)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same fresh-count rule as case 0: only the first
                                        // checkpoint is watched, and completion is left to the
                                        // resumed branch.
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn3.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String second = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(second)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        // With two photos, the second checkpoint and its snap time
                                        // use the "numFifthpart" keys. In every multi-photo case
                                        // the last photo reads "numFifthpart"/"numFifthpartstr",
                                        // and only the middle photos use "numsecondpart",
                                        // "numthirdpart" and "numfourpart".
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String firsttime2 = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        // The snap-time strings are rebuilt from the stored
                                        // checkpoint seconds and committed on every tick. What
                                        // gets submitted are the scheduled checkpoint times, not
                                        // the moment a photo was taken.
                                        Log.e("第二次", firsttime2);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, firsttime2).commit();
//                                        计算机时器时间与第一次拍照时间的对比

                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == numFifthpart) {
                                            // The second photo checks show_camera_iv1 and, on a
                                            // match, opens initDialog3 rather than a dialog
                                            // numbered 2.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numFifthpartstr" + csn, firsttime2).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }  else {
                                            // Reached only on ticks that match no checkpoint. The
                                            // completion test is skipped on checkpoint ticks even
                                            // when the prompt did not open.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId22 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences2 = getSharedPreferences("SpecialCourseDetailActivity" + userId22, MODE_PRIVATE);
                                                int sn = sharedPreferences2.getInt("sn", 0);
                                                int csn2 = sharedPreferences2.getInt("csn", 0);
                                                int learnsn2 = sharedPreferences2.getInt("learnsn", 0);
                                                String firsttime22 = sharedPreferences2.getString("firsttime" + csn2, "");
                                                // The second snap time comes from "numFifthpartstr",
                                                // matching the checkpoint key used above for two
                                                // photos.
                                                String numsecondpart = sharedPreferences2.getString("numFifthpartstr" + csn2, "");
                                                String imgurl = sharedPreferences2.getString("imgurl" + csn2+learnsn2, "");
                                                String imgurl1 = sharedPreferences2.getString("imgurl1" + csn2+learnsn2, "");
                                                // URLs are checked in photo order: a missing
                                                // "imgurl" reopens the first prompt before the
                                                // second is considered.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl1)){
                                                        initDialog3();
                                                    }else{
                                                        // Both snap strings need at least eight characters,
                                                        // or substring throws before anything is submitted.
                                                        String photo = firsttime22.substring(3, 8);
                                                        String photo2 = numsecondpart.substring(3, 8);
                                                        List<UserTcPhoto> photoList = new ArrayList<>();
                                                        UserTcPhoto tcPhoto = new UserTcPhoto();
                                                        tcPhoto.setPhotoUrl(imgurl);
                                                        tcPhoto.setSnapTime(photo);//        拍照时间
                                                        UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                        tcPhoto2.setPhotoUrl(imgurl1);
                                                        tcPhoto2.setSnapTime(photo2);
                                                        // List order is photo order: the first checkpoint's
                                                        // photo first, then the second.
                                                        photoList.add(tcPhoto);
                                                        photoList.add(tcPhoto2);
                                                        String strphotoList = new Gson().toJson(photoList);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, courseLength, photoList);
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
                case 4://拍照三次
                    String userId4 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecialCourseDetailActivity" + userId4, MODE_PRIVATE);
                    int csn41 = sharedPreferences4.getInt("csn", 0);
                    int sn41 = sharedPreferences4.getInt("learnsn", 0);
                    String sn4 = sharedPreferences4.getString("format" + csn41+sn41, "");
                    if(TextUtils.isEmpty(sn4)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn4.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String second = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(second)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        int secondpart = sharedPreferences.getInt("numsecondpart" + csn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String secondpartstr = getStringTime(secondpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", secondpartstr);
                                        Log.e("第三次", numFifthpartstr);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == secondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (elapsed == numFifthpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }  else {
                                            // Reached only on ticks that match none of the three
                                            // checkpoints.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId3 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                                                int sn = sharedPreferences3.getInt("sn", 0);
                                                int csn3 = sharedPreferences3.getInt("csn", 0);
                                                int learnsn3 = sharedPreferences3.getInt("learnsn", 0);
                                                String firsttime3 = sharedPreferences3.getString("firsttime" + csn3, "");
                                                // Snap times are read by key order: "firsttime",
                                                // "numsecondpartstr", then "numFifthpartstr" for the
                                                // last photo.
                                                String numsecondpart = sharedPreferences3.getString("numsecondpartstr" + csn3, "");
                                                String numfourpart = sharedPreferences3.getString("numFifthpartstr" + csn3, "");
                                                String imgurl = sharedPreferences3.getString("imgurl" + csn3+learnsn3, "");
                                                // The names are crossed against the keys: imgurl2
                                                // holds key "imgurl1" and imgurl1 holds key
                                                // "imgurl2". The order of checks, dialogs and list
                                                // entries follows the keys: imgurl, then imgurl1,
                                                // then imgurl2.
                                                String imgurl2 = sharedPreferences3.getString("imgurl1" + csn3+learnsn3, "");
                                                String imgurl1 = sharedPreferences3.getString("imgurl2" + csn3+learnsn3, "");
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl2)){
                                                        initDialog3();
                                                    }else{
                                                        if(TextUtils.isEmpty(imgurl1)){
                                                            initDialog4();
                                                        }else{
                                                            // Each of the three snap strings must be at least
                                                            // eight characters long, or substring throws.
                                                            String photo = firsttime3.substring(3, 8);
                                                            String photo2 = numsecondpart.substring(3, 8);
                                                            String photo3 = numfourpart.substring(3, 8);
                                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                                            UserTcPhoto tcPhoto = new UserTcPhoto();
                                                            tcPhoto.setPhotoUrl(imgurl);
                                                            tcPhoto.setSnapTime(photo);
                                                            UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                            tcPhoto2.setPhotoUrl(imgurl2);
                                                            tcPhoto2.setSnapTime(photo2);
                                                            UserTcPhoto tcPhoto1 = new UserTcPhoto();
                                                            tcPhoto1.setPhotoUrl(imgurl1);
                                                            tcPhoto1.setSnapTime(photo3);
                                                            photoList.add(tcPhoto);
                                                            photoList.add(tcPhoto2);
                                                            photoList.add(tcPhoto1);
                                                            String strphotoList = new Gson().toJson(photoList);
                                                            Log.e("strphotoList", strphotoList);
                                                            initsuredata(sn, courseLength, photoList);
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
                case 5://拍照四次
                    String userId5 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences5 = getSharedPreferences("SpecialCourseDetailActivity" + userId5, MODE_PRIVATE);
                    int csn51 = sharedPreferences5.getInt("csn", 0);
                    int sn51 = sharedPreferences5.getInt("learnsn", 0);
                    String sn5 = sharedPreferences5.getString("format" + csn51+sn51, "");
                    if(TextUtils.isEmpty(sn5)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn5.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String second = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(second)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        int secondpart = sharedPreferences.getInt("numsecondpart" + csn, 0);
                                        // Four photos use "intfirsttime", "numsecondpart",
                                        // "numthirdpart" and "numFifthpart", in that checkpoint
                                        // order.
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + csn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String secondpartstr = getStringTime(secondpart);
                                        String thirdpartstr = getStringTime(numthirdpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", secondpartstr);
                                        Log.e("第三次", thirdpartstr);
                                        Log.e("第四次", numFifthpartstr);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                        sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == secondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (elapsed == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if (elapsed == numFifthpart) {
                                        // The fourth checkpoint reads "numFifthpart" and tests
                                        // show_camera_iv3, then opens initDialog5.
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                            sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                            timerTask.cancel();
                                            initDialog5();
                                        }
                                    }  else {
                                            // Reached only on ticks matching none of the four
                                            // checkpoints.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId3 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                                                int sn = sharedPreferences3.getInt("sn", 0);
                                                int csn3 = sharedPreferences3.getInt("csn", 0);
                                                int learnsn3 = sharedPreferences3.getInt("learnsn", 0);
                                                String firsttime3 = sharedPreferences3.getString("firsttime" + csn3, "");
                                                String numsecondpart3 = sharedPreferences3.getString("numsecondpartstr" + csn3, "");
                                                String numthirdpart3 = sharedPreferences3.getString("numthirdpartstr" + csn3, "");
                                                String numfifthpart3 = sharedPreferences3.getString("numFifthpartstr" + csn3, "");
                                                String imgurl = sharedPreferences3.getString("imgurl" + csn3+learnsn3, "");
                                                // As in the three-photo case, imgurl2 holds key
                                                // "imgurl1" and imgurl1 holds key "imgurl2". The
                                                // list order still follows the keys: imgurl,
                                                // imgurl1, imgurl2, imgurl3.
                                                String imgurl2 = sharedPreferences3.getString("imgurl1" + csn3+learnsn3, "");
                                                String imgurl1 = sharedPreferences3.getString("imgurl2" + csn3+learnsn3, "");
                                                String imgurl3 = sharedPreferences3.getString("imgurl3" + csn3+learnsn3, "");
                                                // The first missing URL in key order opens the
                                                // prompt for that photo: initDialog, then
                                                // initDialog3, initDialog4, initDialog5.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl2)){
                                                        initDialog3();
                                                    }else{
                                                        if(TextUtils.isEmpty(imgurl1)){
                                                            initDialog4();
                                                        }else{
                                                            if(TextUtils.isEmpty(imgurl3)){
                                                                initDialog5();
                                                            }else{
                                                                // All four snap strings need at least eight
                                                                // characters before the list is built.
                                                                String photo = firsttime3.substring(3, 8);
                                                                String photo2 = numsecondpart3.substring(3, 8);
                                                                String photo3 = numthirdpart3.substring(3, 8);
                                                                String photo4 = numfifthpart3.substring(3, 8);
                                                                List<UserTcPhoto> photoList = new ArrayList<>();
                                                                UserTcPhoto tcPhoto = new UserTcPhoto();
                                                                tcPhoto.setPhotoUrl(imgurl);
                                                                tcPhoto.setSnapTime(photo);
                                                                UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                                tcPhoto2.setPhotoUrl(imgurl2);
                                                                tcPhoto2.setSnapTime(photo2);
                                                                UserTcPhoto tcPhoto1 = new UserTcPhoto();
                                                                tcPhoto1.setPhotoUrl(imgurl1);
                                                                tcPhoto1.setSnapTime(photo3);
                                                                UserTcPhoto tcPhoto4 = new UserTcPhoto();
                                                                tcPhoto4.setPhotoUrl(imgurl3);
                                                                tcPhoto4.setSnapTime(photo4);//        拍照时间
                                                                photoList.add(tcPhoto);
                                                                photoList.add(tcPhoto2);
                                                                photoList.add(tcPhoto1);
                                                                photoList.add(tcPhoto4);
                                                                String strphotoList = new Gson().toJson(photoList);
                                                                Log.e("strphotoList", strphotoList);
                                                                initsuredata(sn, courseLength, photoList);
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
                case 6://拍照5次
                    String userId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences6 = getSharedPreferences("SpecialCourseDetailActivity" + userId6, MODE_PRIVATE);
                    int csn61 = sharedPreferences6.getInt("csn", 0);
                    int sn61 = sharedPreferences6.getInt("learnsn", 0);
                    String sn6 = sharedPreferences6.getString("format" + csn61+sn61, "");
                    if(TextUtils.isEmpty(sn6)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn6.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String second = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(second)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        int secondpart = sharedPreferences.getInt("numsecondpart" + csn, 0);
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + csn, 0);
                                        // Five photos use every checkpoint key, from
                                        // "intfirsttime" through "numFifthpart".
                                        int numfourpart = sharedPreferences.getInt("numfourpart" + csn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String secondpartstr = getStringTime(secondpart);
                                        String thirdpartstr = getStringTime(numthirdpart);
                                        String numfourpartstr = getStringTime(numfourpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", secondpartstr);
                                        Log.e("第三次", thirdpartstr);
                                        Log.e("第四次", numfourpartstr);
                                        Log.e("第五次", numFifthpartstr);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                        sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                        sharedPreferences.edit().putString("numfourpartstr" + csn, numfourpartstr).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
//                                        计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == secondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (elapsed == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if (elapsed == numfourpart) {
                                        // The fourth checkpoint reads "numfourpart" and tests
                                        // show_camera_iv3. The fifth below reads "numFifthpart"
                                        // and tests show_camera_iv4.
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                            sharedPreferences.edit().putString("numfourpartstr" + csn, numfourpartstr).commit();
                                            timerTask.cancel();
                                            initDialog5();
                                        }
                                    }else if (elapsed == numFifthpart) {
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                            sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                            timerTask.cancel();
                                            initDialog6();
                                        }
                                    } else {
                                            // Reached only on ticks matching none of the five
                                            // checkpoints.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId3 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                                                int sn = sharedPreferences3.getInt("sn", 0);
                                                int csn3 = sharedPreferences3.getInt("csn", 0);
                                                int learnsn3 = sharedPreferences3.getInt("learnsn", 0);
                                                String firsttime3 = sharedPreferences3.getString("firsttime" + csn3, "");
                                                String numsecondpart3 = sharedPreferences3.getString("numsecondpartstr" + csn3, "");
                                                String numthirdpart3 = sharedPreferences3.getString("numthirdpartstr" + csn3, "");
                                                String numfourpart3 = sharedPreferences3.getString("numfourpartstr" + csn3, "");
                                                String numfifthpart3 = sharedPreferences3.getString("numFifthpartstr" + csn3, "");
                                                String imgurl = sharedPreferences3.getString("imgurl" + csn3+learnsn3, "");
                                                // Variable names do not match key suffixes: imgurl2
                                                // is key "imgurl1", imgurl1 is "imgurl2", imgurl6 is
                                                // "imgurl3" and imgurl3 is "imgurl4". Checks and
                                                // list order run by key, from imgurl through
                                                // imgurl4.
                                                String imgurl2 = sharedPreferences3.getString("imgurl1" + csn3+learnsn3, "");
                                                String imgurl1 = sharedPreferences3.getString("imgurl2" + csn3+learnsn3, "");
                                                String imgurl6 = sharedPreferences3.getString("imgurl3" + csn3+learnsn3, "");
                                                String imgurl3 = sharedPreferences3.getString("imgurl4" + csn3+learnsn3, "");
                                                // The checks run in key order, and the first missing
                                                // URL opens the prompt for that photo, up to
                                                // initDialog6 for the fifth.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl2)){
                                                        initDialog3();
                                                    }else{
                                                        if(TextUtils.isEmpty(imgurl1)){
                                                            initDialog4();
                                                        }else{
                                                            if(TextUtils.isEmpty(imgurl6)){
                                                                initDialog5();
                                                            }else{
                                                                if(TextUtils.isEmpty(imgurl3)){
                                                                    initDialog6();
                                                                }else {
                                                                    // Each of the five snap strings must be at least
                                                                    // eight characters long, or substring throws before
                                                                    // submission.
                                                                    String photo = firsttime3.substring(3, 8);
                                                                    String photo2 = numsecondpart3.substring(3, 8);
                                                                    String photo3 = numthirdpart3.substring(3, 8);
                                                                    String photo4 = numfourpart3.substring(3, 8);
                                                                    String photo5 = numfifthpart3.substring(3, 8);
                                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                                    UserTcPhoto tcPhoto = new UserTcPhoto();
                                                                    tcPhoto.setPhotoUrl(imgurl);
                                                                    tcPhoto.setSnapTime(photo);
                                                                    UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                                    tcPhoto2.setPhotoUrl(imgurl2);
                                                                    tcPhoto2.setSnapTime(photo2);
                                                                    UserTcPhoto tcPhoto1 = new UserTcPhoto();
                                                                    tcPhoto1.setPhotoUrl(imgurl1);
                                                                    tcPhoto1.setSnapTime(photo3);
                                                                    UserTcPhoto tcPhoto6 = new UserTcPhoto();
                                                                    tcPhoto6.setPhotoUrl(imgurl6);
                                                                    tcPhoto6.setSnapTime(photo4);//        拍照时间
                                                                    UserTcPhoto tcPhoto3 = new UserTcPhoto();
                                                                    tcPhoto3.setPhotoUrl(imgurl3);
                                                                    tcPhoto3.setSnapTime(photo5);
                                                                    // The list follows key order, imgurl through
                                                                    // imgurl4, so each snap time stays paired with the
                                                                    // photo taken at that checkpoint.
                                                                    photoList.add(tcPhoto);
                                                                    photoList.add(tcPhoto2);
                                                                    photoList.add(tcPhoto1);
                                                                    photoList.add(tcPhoto6);
                                                                    photoList.add(tcPhoto3);
                                                                    String strphotoList = new Gson().toJson(photoList);
                                                                    Log.e("strphotoList", strphotoList);
                                                                    initsuredata(sn, courseLength, photoList);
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
                        // Scheduled the same way as every case: first tick at once, then one per
                        // second until a checkpoint, a quiz prompt or submission cancels it.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
            }

        }
    };

    private int minPer = 100;
    private String fileUrl="";


    /**
     * Expects the HTML fragment under the Bundle key "value". A missing key puts the text "null"
     * into the body.
     */
    Handler handler = new Handler() {// 创建消息处理器对象

        public void handleMessage(Message msg) {// 在主线程中处理从子线程发送过来的消息
            super.handleMessage(msg);
            String text = "<html><body>"
                    + msg.getData().getString("value") + "</body></html>";
            // With a null base URL, relative links and image paths in the fragment have nothing to
            // resolve against.
            web.loadDataWithBaseURL(null, getNewContent(text), "text/html", "utf-8", null);
        }
    };

    /**
     * An empty path hides the audio bar. Otherwise the path is saved per user under a key built
     * from the stored "csn" and "learnsn", e.g. csn 3 and learnsn 12 give "accessAudioUrl312",
     * and the player is prepared again from that key, so it plays on the course's first visit.
     */
    private void Audio(String myVideoPath) {
        if (TextUtils.isEmpty(myVideoPath)) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);

            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,MODE_PRIVATE);
            int chooseSubject = sharedPreferences.getInt("csn", 0);
            int learnsn = sharedPreferences.getInt("learnsn", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("accessAudioUrl" +chooseSubject + learnsn, myVideoPath);
            // commit() writes synchronously, so musicPrepared() reads the saved URL back.
            editor.commit();
            initMusicPlayer();

        }
    }

    /**
     * Streams the file into the cache path from FileParseUtil, updates the given progress ring and
     * text, then shows the file.
     */
    private void downLoadFromNet(String url,CircularProgressView circularProgressView,TextView progressText) {
        //1,网络下载、存储路径、
        File cacheFile = FileParseUtil.getCacheFile(SpecialCourseDetailActivity.this, url);

        if (cacheFile.exists()) {
            // A zero-length cache file is removed before the download. A non-empty cached file
            // does not stop the download; it is fetched again and overwritten.
            if (cacheFile.length() <= 0) {
                //如果文件存在但是大小为0 就删除该文件
                cacheFile.delete();
            }

        }


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read each give up after 20 s, which ends in onFailure.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Request.Builder request= new Request.Builder();
        request.get();

        request.url(url);
        Call call = client.newCall(request.build());
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the UI
        // thread.
        call.enqueue(new okhttp3.Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                // The dialog is shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder dialog = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                        dialog.setMessage("文件下载失败");

                        dialog.setTitle("提示:");
                        dialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Confirming the error dialog also closes the download popup.
                                        mDownloadPopWindow.dismiss();
                                    }
                                });

                        dialog.create().show();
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

                ResponseBody body=response.body();
                // contentLength() is -1 when the server sends no length.
                int contentLength = (int) body.contentLength();
                InputStream is = body.byteStream();

                String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                String fileName = url.substring(url.lastIndexOf("/"));
                // Writes to the same path that the cache check above reads, so a later call finds
                // this file.
                final File file = FileParseUtil.getCacheFile(SpecialCourseDetailActivity.this, url);
                int len = 0;
                int sum = 0;


                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                try {
                while ((len = is.read(buffer)) != -1) {

                    sum += len;

                    fos.write(buffer, 0, len);

                    //加载进度
                    final int finalSum = sum;
                    // Percent of bytes so far, e.g. 512 of 2048 bytes gives 25.
                    final int per = (int) ((((double) finalSum) * 100 / contentLength));

                    // Views may only be touched on the UI thread, so each progress step is posted
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(per);
                            progressText.setText(per + "%");
                        }
                    });

                    try {

                        // Adds at least 1 ms per 1 KB chunk, so a 1 MB file takes at least about a
                        // second longer.
                        Thread.sleep(1);  //0.001秒
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                }
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    body.close();
                    fos.close();
                }
                // Runs only after the stream reaches end of data, so the full file is written
                // before it is displayed.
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
     * Forces every img to full width with automatic height, so pictures scale to the WebView's
     * width and keep their aspect ratio. Jsoup returns a complete document with head and body.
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
     * Seconds to hh:mm:ss, e.g. 3725 gives "01:02:05". Hours are not capped, so 360000 gives
     * "100:00:00".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // A fixed locale keeps ASCII digits whatever the device language is.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }


    /**
     * Shows the full-screen photo prompt and starts its countdown. The close icon opens
     * TakefacePhotoActivity with request code 0. initDialog3 to initDialog6 do the same with codes
     * 2 to 5, so the result handler can tell which prompt started the capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // pause() is called only when the button label is exactly "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);


        // Every call inflates a new view and replaces the fields below, so they always point at
        // the latest prompt.
        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops both the countdown timer and the timerTask field before leaving for the
                // photo screen.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                String userId = UserManger.getUserInfo().getData().getUserId();
                // Per-user prefs. Absent values fall back to faceRecgMark 0 and photoUrl "".
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });


        // Not focusable and ignoring outside touches, so the prompt cannot be dismissed by tapping
        // around it; the close icon handles exit.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // The first tick comes after 1 s and posts 14. Ticks reach 0 at 15 s and then keep
                // posting 0 every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                // what carries the seconds left, from 14 down to 0.
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Same prompt as initDialog; only the request code differs (2).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 2 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


    /**
     * Same prompt as initDialog; only the request code differs (3).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 3 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Same prompt as initDialog; only the request code differs (4).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 4 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Same prompt as initDialog; only the request code differs (5).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 5 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }



    /**
     * Hands a string to the handler on another thread, packed in the message Bundle under the key
     * "value".
     */
    public class runn implements Runnable {

        String value;

        public runn(String value) {
            this.value = value;
        }

        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }


    private void initSeekba() {

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                int duration = mediaPlayer.getDuration();
                // getDuration() gives -1 when no duration is known yet; return early so the labels
                // keep their last text.
                if (duration == -1) {
                    return;
                }

                // Any other negative duration shows both labels as zero instead of a bogus time.
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                }
                else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));
                }




            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Same guard as in onProgressChanged: don't seek or start while no duration is
                // known.
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                // The bar's progress goes straight to seekTo(), so it is read as milliseconds, the
                // same unit as getDuration().
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();

                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));

            }
        });



        // The player is set up only after the listener is attached.
        initMusicPlayer();
    }

    /**
     * 加载课程信息数据
     */
    private void initcourseData() {
        // The preferences file name includes the user ID, so each user keeps their own "csn". If
        // none is stored, csn is 0 and the request asks for sn 0.
        SharedPreferences sp = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
         final int csn = sp.getInt("csn", 0);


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


                courseLength = data.getCoursewareLength();




                // Course length is shown in minutes.
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                accessVideoUrl = data.getAccessVideoUrl();

                video(accessVideoUrl);

                String accessAudioUrl = data.getAccessAudioUrl();

                Audio(accessAudioUrl);


                // Kept in a field rather than a local so the value outlives this callback.
                fileUrl = data.getFileUrl();

                String haha = data.getFileName();



                // With no file name, the courseware name is used to build the local file path.
                if (TextUtils.isEmpty(haha)) {

                    haha = data.getCoursewareName();
                }

                //设置pdfView
                if (!TextUtils.isEmpty(fileUrl)) {

                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(SpecialCourseDetailActivity.this, fileUrl, haha);


                    // A path still containing "http" means no local copy was resolved, so the
                    // remote URL goes to the dialog instead of the viewer.
                    if (filePath.contains("http")) {

                        showAlertDialog(fileUrl);

                    }else {

                        displayFromFile((new File(filePath)));


                    }


                }


                //设置照片
                photo(courseLength);


                String text = data.getCoursewareContent();


                if (!TextUtils.isEmpty(text)) {
                    // The content reaches the handler as a Message through runn instead of being
                    // set directly here.
                    Thread dd = new Thread(new runn(text));
                    dd.start();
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


    // Loads the photos taken during the lesson; each one is shown only once at least a minute
    // (stored as "H:m:s" under "format") has been watched.
    private void initcoursephoto() {
        // Preferences are kept in a file named after the user id, so each user id has its own
        // "sn", "photoMark", "csn", "learnsn", "format…" and "imgurl…" entries.
        SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        // A missing "sn" reads as 0, which is treated the same as an explicit 0: no request is
        // made.
        int USN = shared.getInt("sn",0);
        // With no sn there is nothing to fetch, so every slot is reset locally. This branch sets
        // all five slots, unlike the response path, where slots beyond the photoMark count are
        // left alone.
        if (USN==0){
            le_course1.setVisibility(View.GONE);
            // Each of the five slots gets the same resource, 2131624069.
            show_camera_iv.setImageResource(2131624069);
            show_camera_iv1.setImageResource(2131624069);
            show_camera_iv2.setImageResource(2131624069);
            show_camera_iv3.setImageResource(2131624069);
            show_camera_iv4.setImageResource(2131624069);
        }else {
            // The dialog is dismissed at the top of onSuccess and in onError. A cancel reaches the
            // empty callback below and does not dismiss it.
            showLoadingDialog("");
            // USN is appended as a decimal path segment, for example sn 57 ends the path with
            // "findByUtcSn/57".
            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + USN);
            // The request is asynchronous, so initcoursephoto returns before any slot changes in
            // the non-zero case. Everything that depends on the response happens inside these
            // callbacks.
            x.http().get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // This is dismissed before parsing, so the dialog is already gone if parsing
                    // or a later step throws.
                    dismissLoadingDialog();
                    // The response body is mapped onto SpecifiedPhotoBean by fastjson. Row order
                    // in the JSON decides which photo lands in which slot.
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                    // Only the first photoMark entries are used; extra rows are ignored. For
                    // example, photoMark 3 with five rows fills show_camera_iv through
                    // show_camera_iv2 and drops rows 3 and 4.
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                    // The user id and preferences are read again here, at response time. Any value
                    // written between sending the request and getting the reply is therefore the
                    // one used.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences courselesson = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                    // photoMark sets how many slots are handled (1 to 5). A missing key gives 0.
                    // Any value outside 1 to 5 matches no branch, so the dialog closes and the
                    // views stay as they were.
                    int courseM = courselesson.getInt("photoMark", 0);
                    // photoMark 1: only show_camera_iv is handled and le_course1 is hidden.
                    if (courseM==1){
                        // The extra photo area is hidden before the rows are checked, so it is
                        // gone even when the response is empty.
                        le_course1.setVisibility(View.GONE);
                        // An empty response puts the resource 2131624069 in the first slot only.
                        // The other slots are not touched.
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // Only row 0 is read. Extra rows do not change the result when
                            // photoMark is 1.
                            String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // In this branch a null or empty URL falls back to the resource
                            // 2131624069 before the watch time is checked, and nothing is stored.
                            if (TextUtils.isEmpty(photourl)){
                                show_camera_iv.setImageResource(2131624069);
                            }else {
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                // csn and learnsn select which stored watch time applies. Missing
                                // keys read as 0, giving the key "format00".
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                // The key is the prefix followed by the decimal digits of csn and
                                // then learnsn, with no separator. For example, csn 12 and learnsn
                                // 3 give "format123". The "imgurl" keys below use the same suffix.
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                // No stored watch time counts as not watched. The first slot gets
                                // the resource 2131624069 and nothing is stored.
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    // The stored value must have at least three colon-separated
                                    // parts, each a plain integer. With fewer parts, split[2]
                                    // throws an ArrayIndexOutOfBoundsException. A part that is not
                                    // a number makes Integer.valueOf throw a
                                    // NumberFormatException. Either exception is thrown inside
                                    // onSuccess. Parts after the third are ignored.
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    // The value is converted to seconds: "0:1:5" gives 0*3600 +
                                    // 1*60 + 5 = 65, and "1:0:0" gives 3600. Fields are not
                                    // range-checked, so "0:0:75" counts as 75 seconds.
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    // The limit is inclusive. "0:1:0" (60 seconds) shows the
                                    // photo; "0:0:59" does not.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        // The URL is stored under "imgurl" plus the csn/learnsn
                                        // suffix. Later slots use "imgurl1" to "imgurl4", so the
                                        // first slot's key has no digit. The write happens before
                                        // the image loads, so the URL is recorded even if the
                                        // download later fails.
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        // commit() writes synchronously and returns only after the
                                        // write, so the key is on disk before Picasso starts the
                                        // request.
                                        edit.commit();
                                        // A URL containing the host string tested here is loaded
                                        // exactly as stored. Any other value is treated as a path
                                        // and passed through AppInterfaceConfig.getRequestUrl
                                        // first.
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            // The same placeholder, 2131624023, appears while the
                                            // image loads on both paths. It is a different
                                            // resource from the 2131624069 set in the fallback
                                            // branches.
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        // A watch time under 60 seconds shows the resource
                                        // 2131624069 and stores no "imgurl" key.
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }
                        }
                    }else if (courseM==2){
                        // photoMark 2: up to two slots are handled, and le_course1 is hidden
                        // before the row count is checked.
                        le_course1.setVisibility(View.GONE);
                        // With no rows only the first slot changes; show_camera_iv1 keeps its
                        // previous image.
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // With one row, only the first slot is handled, so show_camera_iv1
                            // keeps its previous image.
                            if (rows.size()==1){
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=2){
                                // Rows 0 and 1 are read; any further rows are ignored when
                                // photoMark is 2.
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    // Every slot in this block checks the same strnum. Both photos
                                    // load together or both fall back together; each photo does
                                    // not have its own time.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    // Second slot: same gate as the first, but the key is
                                    // "imgurl1" and the target is show_camera_iv1.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        // With an empty "format" value, this line is not reached.
                                        // Only show_camera_iv changes, and show_camera_iv1 keeps
                                        // its previous image.
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }

                            }
                        }
                    }else if (courseM==3){
                        // photoMark 3: up to three slots are handled, and le_course1 is hidden
                        // before the row count is checked.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // Each row count gets its own block that fills min(3, rows) slots. For
                            // example, two rows fill show_camera_iv and show_camera_iv1 and leave
                            // show_camera_iv2 as it was.
                            if (rows.size()==1){
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==2){
                                // Two rows with photoMark 3: two slots are filled and the third is
                                // not touched.
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=3){
                                // Three or more rows: rows 0 to 2 are read and the rest are
                                // ignored.
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    // The third slot stores its URL under "imgurl2" and loads into
                                    // show_camera_iv2, using the same 60-second gate.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                }

                            }
                        }
                    }else if (courseM==4){
                        // photoMark 4: le_course1 is set in each branch instead of once, because
                        // it becomes visible when there are four or more rows.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // One row: the first slot only, with le_course1 hidden.
                            if (rows.size()==1){
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==2){
                                // Two rows: two slots, with le_course1 hidden.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==3){
                                // Three rows: three slots, with le_course1 still hidden because
                                // show_camera_iv3 is not used.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=4){
                                // Four or more rows: le_course1 is shown before the fourth slot
                                // (show_camera_iv3) is filled. Rows beyond index 3 are ignored.
                                le_course1.setVisibility(View.VISIBLE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String photourl3 = specifiedPhotoBean.getRows().get(3).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numthirdpart = shared.getInt("numthirdpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                    // The fourth slot stores its URL under "imgurl3" and loads
                                    // into show_camera_iv3.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl3"+watchcsn+learnsn, photourl3);
                                        edit.commit();
                                        if (photourl3.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl3))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }
                                    }else {
                                        show_camera_iv3.setImageResource(2131624069);
                                    }
                                }
                            }
                        }
                    }else if (courseM==5){
                        // photoMark 5: same layout as photoMark 4, plus a fifth slot when there
                        // are five or more rows.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // One to three rows keep le_course1 hidden and fill as many slots as
                            // there are rows.
                            if (rows.size()==1){
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==2){
                                // Two rows: show_camera_iv and show_camera_iv1 only.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==3){
                                // Three rows: slots 0 to 2 only. show_camera_iv3 and
                                // show_camera_iv4 are not touched.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==4){
                                // Exactly four rows: le_course1 is shown and four slots are
                                // filled. show_camera_iv4 keeps its previous image.
                                le_course1.setVisibility(View.VISIBLE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String photourl3 = specifiedPhotoBean.getRows().get(3).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numthirdpart = shared.getInt("numthirdpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl3"+watchcsn+learnsn, photourl3);
                                        edit.commit();
                                        if (photourl3.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl3))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }
                                    }else {
                                        show_camera_iv3.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=5){
                                // Five or more rows: all five slots are handled, with le_course1
                                // shown, and rows beyond index 4 are ignored.
                                le_course1.setVisibility(View.VISIBLE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String photourl3 = specifiedPhotoBean.getRows().get(3).getPhotoUrl();
                                String photourl4 = specifiedPhotoBean.getRows().get(4).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numthirdpart = shared.getInt("numthirdpart" + watchcsn, 0);
                                int numfourpart = shared.getInt("numfourpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl3"+watchcsn+learnsn, photourl3);
                                        edit.commit();
                                        if (photourl3.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl3))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }
                                    }else {
                                        show_camera_iv3.setImageResource(2131624069);
                                    }
                                    // The fifth slot uses the same 60-second gate as the others,
                                    // so a watch time of 59 seconds puts the resource 2131624069
                                    // in all five slots.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        // The URL is stored under "imgurl4" with the csn/learnsn
                                        // suffix. For example, csn 12 and learnsn 3 give
                                        // "imgurl4123".
                                        edit.putString("imgurl4"+watchcsn+learnsn, photourl4);
                                        edit.commit();
                                        if (photourl4.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl4))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv4);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl4)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv4);
                                        }
                                    }else {
                                        show_camera_iv4.setImageResource(2131624069);
                                    }
                                }
                            }
                        }
                    }
                }

                // A failed request closes the loading dialog and says so; it changes no slot and
                // writes no preference, so the slots keep what they showed before.
                @Override
                public void onError(Throwable error, boolean isOnCallback) {
                    dismissLoadingDialog();
                    showToast("网络连接错误");
                }

                // Cancelling changes no view or preference.
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                // Nothing runs here, so the code above does no shared cleanup after success, error
                // or cancel.
                @Override
                public void onFinished() {

                }
            });
        }
    }


    private void initcoursesubject() {
        // All state for this screen lives in one preferences file per user. The file name is this
        // class name plus the userId. csn falls back to 0 when it was never stored.
        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+
                UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = sharedPreferences.getInt("csn", 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+
                "course/coursewareQuestion/findByCSn/"+csn);
        // The layout manager and adapter are replaced on every successful response. A failure only
        // shows a toast and keeps the current list.
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // The quiz checks on leaving read rowscourseList: it holds the rows the adapter shows.
                rowscourseList.clear();
                rowscourseList.addAll(rows);

                LinearLayoutManager layoutManager = new LinearLayoutManager(SpecialCourseDetailActivity.this);
                lv_coursedetail.setLayoutManager(layoutManager);

                courseDetailSubjectApt = new CourseDetailRvSubjectApt(SpecialCourseDetailActivity.this, rows);
                lv_coursedetail.setAdapter(courseDetailSubjectApt);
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
     * 没有弹题，保存的逻辑
     */
    private void initsavedata(int csn, int learnSn, List<UserTcPhoto> list) {

        // The spinner cannot be dismissed by the user. It stays up until something else closes it.
        mProgressDialog = new android.app.ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // The save variants differ only in the third argument (0 without questions, 1 with them)
        // and in the final code: 3 for submit, 4 for leave-and-save, 5 for closing.
        new Login().getSureCosrseAndLearn(csn, learnSn, 0, list, "1", this, 4);

    }


    /**
     * 关闭播放页面，保存的逻辑
     */
    private void initsavedata1(int csn, int learnSn, List<UserTcPhoto> list) {
        // Saves on close without showing any progress dialog.
        new Login().getSureCosrseAndLearn(csn, learnSn, 0, list, "1", this, 5);
    }

    /**
     * 有弹题，提交的逻辑
     */
    private void initsuredata(int csn, int learnSn, List<UserTcPhoto> list) {
        mProgressDialog = new android.app.ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureCosrseAndLearn(csn, learnSn, 1, list, "1", this, 3);

    }

    private void modFaceUrl(final String url) {
        final String userId = UserManger.getUserInfo().getData().getUserId();
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, the error is only printed and the request is still sent.
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("faceUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+ "sys/userAccount/modFaceUrlByUserId");
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The photo URL is cached only after the server accepted it. The photo dialog then
                // shows the last uploaded face. Errors leave the previous value in place.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("photoUrl", url);
                edit.commit();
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
     * 音频播放
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int csn = sharedPreferences.getInt("csn", 0);
            int learnsn = sharedPreferences.getInt("learnsn", 0);
            // The key joins csn and learnsn with no separator. The URL must have been stored under
            // the same concatenation.
            String audiourl = sharedPreferences.getString("accessAudioUrl" + csn + learnsn, "");
            // With no stored URL the player is left unprepared. The progress handler is not
            // started and the button label is not changed.
            if (TextUtils.isEmpty(audiourl)) {
                return;
            }
            Uri uri = Uri.parse(audiourl);
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            //异步准备完成时触发
            mediaPlayer.setOnPreparedListener(this);
            // Starts the periodic seek bar refresh driven by musicHandler.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.bofang_icon_off);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores playback checkpoints (in seconds) for the current csn. photoMark selects how many are
     * written: 0 or 1 writes only num, 2 adds numFifthpart, 3 adds numsecondpart, 4 adds
     * numthirdpart, and 5 adds numfourpart. Any other photoMark writes nothing. courseLength is
     * stored once per user, not per csn.
     */
    private void photo(int length) {

        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int readLength = sharedPreferences.getInt("readLength", 0);
        int photoMark = sharedPreferences.getInt("photoMark", 0);
        int csn = sharedPreferences.getInt("csn", 0);

        if (photoMark == 1) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The checkpoints below are seconds of playback. length is in minutes, and minPer is a
            // percentage of it. For example, length 10 with minPer 100 gives num = 600.
            int num = (length * 60 * minPer / 100);
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", length);
            edit.commit();

        } else if (photoMark == 0) {
            int num = (length * 60 * minPer / 100);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", length);
            edit.commit();

        } else if (photoMark == 2) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numFifthpart;
            // This branch is taken only when the saved position (readLength minutes) already lies
            // past num. In that case the checkpoint is placed 4/5 of the way from readLength to
            // the end, instead of 4/5 of num.
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
            } else {
                // Jitter of -5 to +4 seconds after truncation. For example, num 600 gives 480 - 5
                // + [0,10), which is 475 to 484.
                numFifthpart = (int) (num * 4 / 5 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        } else if (photoMark == 3) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numsecondpart;
            int numFifthpart;
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
                numsecondpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 2) - 5 + Math.random() * 10);
            } else {
                numFifthpart = (int) (num * 4 / 5 - 5 + Math.random() * 10);
                // Halfway between the saved position and num. For example, readLength 2 and num
                // 600 give 120 + 240 = 360, then jitter makes it 355 to 364.
                numsecondpart = (int) (readLength * 60 + (num - readLength * 60) / 2 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numsecondpart);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        } else if (photoMark == 4) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numsecondpart;
            int numthirdpart;
            int numFifthpart;
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
                numsecondpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 3) - 5 + Math.random() * 10);
                numthirdpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) * 2 / 3) - 5 + Math.random() * 10);
            } else {
                // Unlike the other branches, this one jitters upward only. For num 600 the value
                // is 485 to 489.
                numFifthpart = (int) (num * 4 / 5 + 5 + Math.random() * 5);
                // Checkpoints sit at 1/3 and 2/3 of the span from the saved position to num. For
                // readLength 0 and num 600, these are about 200 and 400, each jittered by -5 to
                // +4.
                numsecondpart = (int) (readLength * 60 + (num - readLength * 60) / 3 - 5 + Math.random() * 10);
                numthirdpart = (int) (readLength * 60 + (num - readLength * 60) * 2 / 3 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numsecondpart);
            edit.putInt("numthirdpart" + csn, numthirdpart);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        } else if (photoMark == 5) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numsecondpart;
            int numthirdpart;
            int numfourpart;
            int numFifthpart;
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
                numsecondpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 4) - 5 + Math.random() * 10);
                numthirdpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 2) - 5 + Math.random() * 10);
                numfourpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) * 3 / 4) - 5 + Math.random() * 10);
            } else {
                numFifthpart = (int) (num * 4 / 5 + 5 + Math.random() * 5);
                // Quarter points of the span from the saved position to num. For readLength 0 and
                // num 600, these are about 150, 300 and 450.
                numsecondpart = (int) (readLength * 60 + (num - readLength * 60) / 4 - 5 + Math.random() * 10);
                numthirdpart = (int) (readLength * 60 + (num - readLength * 60) / 2 - 5 + Math.random() * 10);
                numfourpart = (int) (readLength * 60 + (num - readLength * 60) * 3 / 4 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numsecondpart);
            edit.putInt("numthirdpart" + csn, numthirdpart);
            edit.putInt("numfourpart" + csn, numfourpart);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        }

    }

    private void showAlertDialog(String url) {
        //加载布局
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_loading_layout, null);
        // A full-screen popup covers the page while the download runs. It does not take focus and
        // ignores outside touches.
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        //屏幕居中显示
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        CircularProgressView circularProgressView = view.findViewById(R.id.alert_cpv);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView textView = view.findViewById(R.id.textview);
        JumpingBeans.Builder jumpingBeansBuilder = JumpingBeans.with(textView);
        //设置effect
        jumpingBeansBuilder.makeTextJump(0, textView.getText().length());
        //波浪
        jumpingBeansBuilder.setIsWave(true);
        //时长
        jumpingBeansBuilder.setLoopDuration(3000);
        jumpingBeansBuilder.build();
        downLoadFromNet(url, circularProgressView, tv_num);
    }



    /**
     * 拍照弹框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_photo, null);
        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String photoUrl = sharedPreferences.getString("photoUrl", "");

        ImageView imageView = view.findViewById(R.id.id_photo_img);
        // When no photo is cached, the image view keeps its layout default.
        if (!TextUtils.isEmpty(photoUrl)) {
            RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(photoUrl));
            requestCreator.placeholder(R.mipmap.error_picture);
            requestCreator.into(imageView);
        }
        TextView btn_camara = view.findViewById(R.id.id_sure_photo);
        TextView btn_cancel = view.findViewById(R.id.id_cancel_photo);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The content is replaced only after show(). The dialog builds its own layout when first
        // shown and would overwrite a view set earlier.
        dialog.getWindow().setContentView(view);
        // A transparent background, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        btn_camara.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String userId = UserManger.getUserInfo().getData().getUserId();

                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                int csn = sharedPreferences.getInt("csn", 0);
                // tag is set to 1 for this csn before the camera screen opens, under request code
                // 1.
                edit.putInt("tag" + csn, 1);
                edit.commit();
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }

    /**
     * 刷新音频播放棍的进度
     */
    private void updateProgress() {

        // getDuration gives -1 while no duration is known. The bar is left untouched until the
        // player reports a real length.
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration", "" + musicDuration);
        if (musicDuration == -1) {
            return;
        }

        int nowPosition = mediaPlayer.getCurrentPosition();

        musicSeekBar.setProgress(nowPosition);
        musicSeekBar.setMax(musicDuration);
    }

    private void video(final String url) {
        if (TextUtils.isEmpty(url)) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        JZDataSource jzDataSource = new JZDataSource(url,"");
        // The video host receives the app's base URL as Referer. Dropping it changes the request
        // sent for the stream.
        jzDataSource.headerMap.put("Referer", AppInterfaceConfig.BASE_URL);
        jcVideoPlayerStandard.setUp(jzDataSource, 0);
        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int readLength = sharedPreferences.getInt("readLength", 0);
        // readLength is stored in minutes, and the player wants milliseconds. For example, 3
        // minutes gives 180000.
        jcVideoPlayerStandard.seekToInAdvance = readLength * 60 * 1000;
        Picasso.with(getApplicationContext())
                .load(Uri.parse("http://assets.example/resources/img/logo@2x.png"))
                .into(jcVideoPlayerStandard.thumbImageView);

        // Disables dragging on the shared progress bar, so the viewer cannot skip ahead.
        jcVideoPlayerStandard.progressBar.setEnabled(false);

        // Retry rebuilds the whole player setup with the same URL, including the resume position
        // and the header.
        jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                video(url);
            }
        });
    }

    public void Resave() {
        SharedPreferences prefs=getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = prefs.getInt("csn", 0);
        int learnSn = prefs.getInt("learnsn", 0);
        String startTime = prefs.getString("format" + csn + learnSn, "");
        if (!TextUtils.isEmpty(startTime)) {
            String[] tmpTime2 = startTime.split(":");
            String starttime1 = tmpTime2[0];
            String starttime2 = tmpTime2[1];
            String starttime3 = tmpTime2[2];
            // The stored start time must have three colon-separated integer fields, or the split
            // or parse throws. Example: "01:02:05" gives 1*3600 + 2*60 + 5 = 3725 seconds.
            int starttime = Integer.valueOf(starttime1) * 60 * 60 + Integer.valueOf(starttime2) * 60 + Integer.valueOf(starttime3) * 1;
            // Under one minute of progress nothing is saved; an empty "format" value, as written
            // when the course had no prior progress, is skipped before this point.
            if (starttime >= 60) {
                int sn = prefs.getInt("sn", 0);
                int photoMark = prefs.getInt("photoMark", 0);
                int readLength22 = starttime % 60;
                // Whole minutes only: 3725 seconds gives 62 here and the 5 left over is in
                // readLength22. This minute count is what initsavedata1 receives.
                int readLength33 = starttime / 60;
                // photoMark decides how many photo entries are sent: one each for 0 and 1, then
                // two to five for 2 to 5. Any other value saves nothing.
                if (photoMark == 1) {
                    Log.e("readLength", "" + readLength33);
                    String imgurl = prefs.getString("imgurl" + csn + learnSn, "");
                    String firsttime = prefs.getString("firsttime" + csn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    // substring(3, 8) needs at least 8 characters and keeps characters 3 to 7; for
                    // example "00:12:34" becomes "12:34". A shorter or empty stored value throws
                    // here.
                    String firsttimestr = firsttime.substring(3, 8);
                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setSnapTime(firsttimestr);
                    photo.setPhotoUrl(imgurl);
                    photoList.add(photo);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata1(sn, readLength33, photoList);
                } else if (photoMark == 0) {
                    Log.e("readLength", "" + readLength33);
                    String imgurl = prefs.getString("imgurl" + csn + learnSn, "");
                    String firsttime = prefs.getString("firsttime" + csn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto photo = new UserTcPhoto();
                    // Unlike the other branches, the first snap time is passed on untrimmed.
                    photo.setSnapTime(firsttime);
                    photo.setPhotoUrl(imgurl);
                    photoList.add(photo);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata1(sn, readLength33, photoList);
                } else if (photoMark == 2) {
                    Log.e("readLength", "" + readLength33);
                    String imgurl = prefs.getString("imgurl" + csn + learnSn, "");
                    String firsttime = prefs.getString("firsttime" + csn, "");
                    String secondimgurl = prefs.getString("imgurl1" + csn + learnSn, "");
                    // With two photos the second snap time comes from the "numFifthpartstr" key;
                    // in every branch the last photo reads that key.
                    String numsecondpartstr = prefs.getString("numFifthpartstr" + csn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr = firsttime.substring(3, 8);
                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setSnapTime(firsttimestr);
                    photo.setPhotoUrl(imgurl);
                    photoList.add(photo);
                    UserTcPhoto photo1 = new UserTcPhoto();
                    // With no image URL the time string is kept whole, possibly empty, so the
                    // substring cannot throw on an empty value; with a URL it is trimmed to
                    // characters 3 to 7.
                    if (TextUtils.isEmpty(secondimgurl)) {
                        photo1.setSnapTime(numsecondpartstr);
                        photo1.setPhotoUrl(secondimgurl);
                    } else {
                        photo1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photo1.setPhotoUrl(secondimgurl);
                    }
                    photoList.add(photo1);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata1(sn, readLength33, photoList);
                } else if (photoMark == 3) {
                    Log.e("readLength", "" + readLength33);
                    String imgurl = prefs.getString("imgurl" + csn + learnSn, "");
                    String firsttime = prefs.getString("firsttime" + csn, "");
                    String secondimgurl = prefs.getString("imgurl1" + csn + learnSn, "");
                    String numsecondpartstr = prefs.getString("numsecondpartstr" + csn, "");
                    String thirdimgurl = prefs.getString("imgurl2" + csn + learnSn, "");
                    String numfifthpartstr = prefs.getString("numFifthpartstr" + csn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr = firsttime.substring(3, 8);
                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setSnapTime(firsttimestr);
                    photo.setPhotoUrl(imgurl);
                    photoList.add(photo);
                    UserTcPhoto photo1 = new UserTcPhoto();
                    if (TextUtils.isEmpty(secondimgurl)) {
                        photo1.setSnapTime(numsecondpartstr);
                        photo1.setPhotoUrl(secondimgurl);
                    } else {
                        photo1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photo1.setPhotoUrl(secondimgurl);
                    }
                    photoList.add(photo1);
                    UserTcPhoto photo2 = new UserTcPhoto();
                    if (TextUtils.isEmpty(thirdimgurl)) {
                        photo2.setSnapTime(numfifthpartstr);
                        photo2.setPhotoUrl(thirdimgurl);
                    } else {
                        photo2.setSnapTime(numfifthpartstr.substring(3, 8));
                        photo2.setPhotoUrl(thirdimgurl);
                    }
                    photoList.add(photo2);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata1(sn, readLength33, photoList);
                } else if (photoMark == 4) {
                    Log.e("readLength", "" + readLength33);
                    String imgurl = prefs.getString("imgurl" + csn + learnSn, "");
                    String firsttime = prefs.getString("firsttime" + csn, "");
                    String secondimgurl = prefs.getString("imgurl1" + csn + learnSn, "");
                    String numsecondpartstr = prefs.getString("numsecondpartstr" + csn, "");
                    String thirdimgurl = prefs.getString("imgurl2" + csn + learnSn, "");
                    String numthirdpartstr = prefs.getString("numthirdpartstr" + csn, "");
                    String fourimgurl = prefs.getString("imgurl3" + csn + learnSn, "");
                    String numfifthpartstr = prefs.getString("numFifthpartstr" + csn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr = firsttime.substring(3, 8);
                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setSnapTime(firsttimestr);
                    photo.setPhotoUrl(imgurl);
                    photoList.add(photo);
                    UserTcPhoto photo1 = new UserTcPhoto();
                    if (TextUtils.isEmpty(secondimgurl)) {
                        photo1.setSnapTime(numsecondpartstr);
                        photo1.setPhotoUrl(secondimgurl);
                    } else {
                        photo1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photo1.setPhotoUrl(secondimgurl);
                    }
                    photoList.add(photo1);
                    UserTcPhoto photo2 = new UserTcPhoto();
                    if (TextUtils.isEmpty(thirdimgurl)) {
                        photo2.setSnapTime(numthirdpartstr);
                        photo2.setPhotoUrl(thirdimgurl);
                    } else {
                        photo2.setSnapTime(numthirdpartstr.substring(3, 8));
                        photo2.setPhotoUrl(thirdimgurl);
                    }
                    photoList.add(photo2);
                    UserTcPhoto photo3 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fourimgurl)) {
                        photo3.setSnapTime(numfifthpartstr);
                        photo3.setPhotoUrl(fourimgurl);
                    } else {
                        photo3.setSnapTime(numfifthpartstr.substring(3, 8));
                        photo3.setPhotoUrl(fourimgurl);
                    }
                    photoList.add(photo3);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata1(sn, readLength33, photoList);
                } else if (photoMark == 5) {
                    Log.e("readLength", "" + readLength33);
                    String imgurl = prefs.getString("imgurl" + csn + learnSn, "");
                    String firsttime = prefs.getString("firsttime" + csn, "");
                    String secondimgurl = prefs.getString("imgurl1" + csn + learnSn, "");
                    String numsecondpartstr = prefs.getString("numsecondpartstr" + csn, "");
                    String thirdimgurl = prefs.getString("imgurl2" + csn + learnSn, "");
                    String numthirdpartstr = prefs.getString("numthirdpartstr" + csn, "");
                    String fourimgurl = prefs.getString("imgurl3" + csn + learnSn, "");
                    String numfourpartstr = prefs.getString("numfourpartstr" + csn, "");
                    String fifthimgurl = prefs.getString("imgurl4" + csn + learnSn, "");
                    String numfifthpartstr = prefs.getString("numFifthpartstr" + csn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr = firsttime.substring(3, 8);
                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setSnapTime(firsttimestr);
                    photo.setPhotoUrl(imgurl);
                    photoList.add(photo);
                    UserTcPhoto photo1 = new UserTcPhoto();
                    if (TextUtils.isEmpty(secondimgurl)) {
                        photo1.setSnapTime(numsecondpartstr);
                        photo1.setPhotoUrl(secondimgurl);
                    } else {
                        photo1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photo1.setPhotoUrl(secondimgurl);
                    }
                    photoList.add(photo1);
                    UserTcPhoto photo2 = new UserTcPhoto();
                    if (TextUtils.isEmpty(thirdimgurl)) {
                        photo2.setSnapTime(numthirdpartstr);
                        photo2.setPhotoUrl(thirdimgurl);
                    } else {
                        photo2.setSnapTime(numthirdpartstr.substring(3, 8));
                        photo2.setPhotoUrl(thirdimgurl);
                    }
                    photoList.add(photo2);
                    UserTcPhoto photo3 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fourimgurl)) {
                        photo3.setSnapTime(numfourpartstr);
                        photo3.setPhotoUrl(fourimgurl);
                    } else {
                        photo3.setSnapTime(numfourpartstr.substring(3, 8));
                        photo3.setPhotoUrl(fourimgurl);
                    }
                    photoList.add(photo3);
                    UserTcPhoto photo4 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fifthimgurl)) {
                        photo4.setSnapTime(numfifthpartstr);
                        photo4.setPhotoUrl(fifthimgurl);
                    } else {
                        photo4.setSnapTime(numfifthpartstr.substring(3, 8));
                        photo4.setPhotoUrl(fifthimgurl);
                    }
                    photoList.add(photo4);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata1(sn, readLength33, photoList);
                }
            }
        }
    }

    public void complete(MediaPlayer mp) {

        mp.stop();
        // Ends the once-a-second progress loop before the player is prepared again; otherwise
        // updateProgress keeps running against the stopped player.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(2131624065);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, every touch on the activity is swallowed, so nothing behind
        // it reacts.
        if (mPopWindow != null) {
            if (mPopWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void displayFromFile(File file) {
        // Opens at pageNumber, and this activity receives the page-change and load-complete
        // callbacks.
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
        StatusBarCompat.setStatusBarColor(SpecialCourseDetailActivity.this, Color.parseColor("#10659B"));
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        // These bridge names are removed before JavaScript is enabled below, so pages cannot reach
        // them.
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setJavaScriptEnabled(true);
        //设置webView水平不能滚动
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        web.setWebViewClient(new WebViewClient() {
            // Returning true for every URL keeps the WebView on its loaded content; no link is
            // followed and none is handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                //拦截所有链接跳转
                return true;

            }

        });

        musicHandler = new MusicHandler();
        EventBus.getDefault().register(this);
        //获取系统的传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //加速度传感器的事件监听者
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        //获取到系统的加速度传感器
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer drives the video player's automatic fullscreen switch at the normal
        // sensor rate.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        SharedPreferences prefs=getSharedPreferences("StaticData", MODE_PRIVATE);
        userId = prefs.getString("userId", "");
         orgId = prefs.getString("orgId", "");
         orgName = prefs.getString("orgName", "");
        // The intent must carry extras or the next read throws; a missing int key reads as 0.
        Bundle bundle1 = getIntent().getExtras();
        int sn = bundle1.getInt("sn");
        int csn = bundle1.getInt("csn");
        int utSn = bundle1.getInt("utSn");
        int readLength = bundle1.getInt("readLength");
        int photoMark = bundle1.getInt("photoMark");
        String photoUrl = bundle1.getString("photoUrl");
        photoNo = bundle1.getInt("photoNo");
        photoWay = bundle1.getInt("photoWay");
        actualChLength = bundle1.getInt("actualChLength", 0);
        takePhotoInterval = bundle1.getInt("takePhotoInterval", 0);
        photoNum = bundle1.getInt("photoNum", 0);
        List courseDetailList = (List) bundle1.getSerializable("CourseDetailList");

        // Progress is kept in a preferences file named per user, so different users on one device
        // keep separate records. Resave reads the same keys back.
        SharedPreferences prefs1 = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("csn", csn);
        editor.putInt("sn", sn);
        editor.putInt("readLength", readLength);
        editor.putInt("learnsn", utSn);
        editor.putInt("photoMark", photoMark);
        editor.putString("photoUrl", photoUrl);
        // Set to 1 on every entry, whatever was stored before.
        editor.putInt("faceRecgMark", 1);
        if (readLength > 0) {//上次学习过
            // readLength is in minutes; the stored "format" string holds it as a time of day in
            // seconds, which Resave parses back.
            int realTotalTime = readLength * 60;

            String str = getStringTime(realTotalTime);
            editor.putString("format" + csn + utSn, str);

            // First photo time is 20 to 30 seconds past the resumed position, since
            // Math.random()*11 lies in [0, 11) and the cast truncates. Example: readLength 5 gives
            // 300 seconds, so 320 to 330.
            final int readLength2 = (int) (realTotalTime + 20 + Math.random() * 11);
            editor.putInt("intfirsttime"+csn,readLength2);

        }else{
            // An empty "format" value makes Resave skip saving for this course.
            editor.putString("format" + csn + utSn, "");
            // Without prior progress, intfirsttime2 falls between 80 and 90 seconds and
            // intfirsttime between 20 and 30. In the resumed branch intfirsttime2 is not written,
            // so any older value stays.
            int readLength2 = (int)(Math.random()*11+80);
            int readLength3 = (int)(Math.random()*11+20);
            editor.putInt("intfirsttime2"+csn,readLength2);
            editor.putInt("intfirsttime"+csn,readLength3);
        }
        String courseDetailListjson = new Gson().toJson(courseDetailList);
        // A null list is serialized by Gson as "null".
        editor.putString("listCourse", courseDetailListjson);
        // commit() writes synchronously, so every value above is stored before the photo-mark
        // message below is sent.
        editor.commit();


        // photoMark is mapped to a message code: 1 sends 0, 0 sends 2, and 2 to 5 send 3 to 6. Any
        // other value sends nothing. Each message is posted from a new thread and handled on the
        // handler's own looper.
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


    public void initDataSecond() {

        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer feeds Jzvd's auto-fullscreen listener at normal rate until it is
        // unregistered.
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();

        // One preferences file per user id, so switching accounts keeps progress apart.
        // getUserInfo().getData() must be non-null here.
        SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                , MODE_PRIVATE);

        SharedPreferences.Editor prefEdit = prefs.edit();
        // Both reads default to 0 when the key is absent, so a missing readLength takes the else
        // branch.
        int csn = prefs.getInt("csn", 0);
        int readLength = prefs.getInt("readLength", 0);
        // store randomized timing values for the current course
        if (readLength > 0) {

            // Math.random() lies in [0, 1), so the int cast adds 20 to 30 seconds. For readLength
            // 2 the value is 120 + 20..30, that is 140 to 150.
            int intfirsttime = (int) (readLength * 60 + 20 + Math.random() * 11);
            // The key carries csn so each course keeps its own value. This branch writes only
            // intfirsttime, so any intfirsttime2 stored for this csn earlier stays as it was.
            prefEdit.putInt("intfirsttime" + csn, intfirsttime);
            prefEdit.commit();

        } else {

            // The cast gives 80 to 90. The value on the next line gives 20 to 30.
            int intfirsttime2 = (int) (80 + Math.random() * 11);
            prefEdit.putInt("intfirsttime2" + csn, intfirsttime2);
            int intfirsttime = (int) (20 + Math.random() * 11);
            prefEdit.putInt("intfirsttime" + csn, intfirsttime);
            prefEdit.commit();
        }
        // This maps photoMark to a message: 1 sends 0, 0 sends 2, and 2 to 5 send the mark plus
        // one. Any other value sends nothing.
        int photoMark = prefs.getInt("photoMark", 0);
        if (photoMark == 1) {
            // The thread only posts the message. mHandler handles it, not this thread.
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
        // The posting threads run on their own, so their messages may reach mHandler before or
        // after this call returns.
        initSeekba();
    }


    /**
     * musicPrepared() has to assign mediaPlayer first, because both listener calls dereference it.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is the verification round that returned. Each later round handles only
        // photoMark values from its own round upward. Round 0 handles 1 to 5, round 2 handles 2 to
        // 5, and so on down to round 5, which handles only 5.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                // The stored value must hold two colons, as in "0:12:05". An absent key yields "",
                // and then substring(0, -1) throws.
                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                // For "0:12:05" this gives 0 + 720 + 5 + 1 = 726. The stored time advances by one
                // second for each accepted result.
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                // The value is written back under the same key, so the next result parses the
                // advanced time.
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                // Marks the course csn as having passed a check. Every round sets the same key.
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
                // courseLength is in minutes, so 30 means 1800 seconds. When it is reached, the
                // timer task stops and no message is sent. A missing courseLength reads as 0 and
                // always cancels, so timerTask must already exist here.
                if (subformatTurnSecond >= courseLength * 60) {
                    timerTask.cancel();
                } else {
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
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                // final because both click listeners below capture it.
                final String url = data.getStringExtra("url");
                modFaceUrl(url);

                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                SharedPreferences.Editor prefEdit = prefs.edit();
                // Stored so the resultCode 2 path, which gets no new url, can send the last
                // uploaded photo.
                prefEdit.putString("photoUrl", url);
                prefEdit.commit();

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final View alertView = View.inflate(this,
                        R.layout.dialog_imagecut, null);
                TextView message = alertView.findViewById(R.id.countdownTv);
                TextView title = alertView.findViewById(R.id.message);
                TextView heading = alertView.findViewById(R.id.title);
                heading.setVisibility(View.INVISIBLE);
                title.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                TextView my_photo = alertView.findViewById(R.id.my_photo);
                my_photo.setText("我的头像");
                final AlertDialog dialog = alertDialog.create();
                // show() must come first. The AlertDialog installs its own layout when shown,
                // which would replace a view set before it.
                dialog.show();


                dialog.getWindow().setContentView(alertView);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(0x00000000));
                // The user has to pick one of the two buttons; back and outside taps do nothing.
                dialog.setCancelable(false);
                message.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();


                        String userId = UserManger.getUserInfo().getData().getUserId();

                        SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + userId
                                , MODE_PRIVATE);

                        int faceRecgMark = prefs.getInt("faceRecgMark", 0);

                        Bundle bundle = new Bundle();

                        bundle.putInt("faceRecgMark", faceRecgMark);
                        // The url just returned is passed directly, so this does not depend on the
                        // commit above.
                        bundle.putString("photoUrl", url);

                        // Request code 0 sends the result into the first branch of this method.
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

                    }
                });
                my_photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            } else if (resultCode == 2) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final View alertView = View.inflate(this,
                        R.layout.dialog_imagecut, null);
                TextView message = alertView.findViewById(R.id.countdownTv);
                TextView title = alertView.findViewById(R.id.message);
                TextView heading = alertView.findViewById(R.id.title);
                TextView time = alertView.findViewById(R.id.time);
                heading.setVisibility(View.INVISIBLE);
                time.setText("请点我的头像！");
                title.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                TextView my_photo = alertView.findViewById(R.id.my_photo);
                my_photo.setText("我的头像");
                final AlertDialog dialog = alertDialog.create();
                dialog.show();


                dialog.getWindow().setContentView(alertView);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(0x00000000));
                dialog.setCancelable(false);
                message.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();

                        SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + userId
                                , MODE_PRIVATE);
                        int faceRecgMark = prefs.getInt("faceRecgMark", 0);
                        // Defaults to "" if no upload has succeeded for this user yet.
                        String photoUrl = prefs.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);

                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);


                    }
                });
                my_photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                // Unlike round 0, these rounds return early on a null Intent before reading the
                // url.
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
                if (subformatTurnSecond >= courseLength * 60) {
                    timerTask.cancel();
                } else {

                    // Only marks 2 to 5 continue from this round. Mark 1 sends nothing here.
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
        } else if (requestCode == 3) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);

                int courseLength = prefs.getInt("courseLength", 0);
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
        } else if (requestCode == 4) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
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
        } else if (requestCode == 5) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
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
        }
    }

    /**
     * Decides from the stored elapsed time what happens on back press. Under one minute it offers
     * to discard the session. At or above the course length it checks the quiz and submits the
     * course as complete with its snapshots. In between it saves the studied minutes.
     */
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player handled the back press itself, for
        // example by leaving full screen. Only otherwise is study progress evaluated.
        if (!Jzvd.backPress()) {
            // Progress is kept in a preference file named per user, so accounts on one device keep
            // separate state. Mode 0 is MODE_PRIVATE.
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
            int csn = sharedPreferences.getInt("csn", 0);
            int sn = sharedPreferences.getInt("learnsn", 0);
            String timestr = sharedPreferences.getString("format" + csn + sn, "");
            int courseLength = sharedPreferences.getInt("courseLength", 0);
            // The value under "format" + csn + sn must hold three colon-separated fields, because
            // indices 0 to 2 are read directly.
            String[] split2 = timestr.split(":");
            String hh = split2[0];
            String m = split2[1];
            String ss = split2[2];
            // Converts the stored "hh:mm:ss" study time to seconds. For example, "00:02:05" gives
            // 0*3600 + 2*60 + 5 = 125. Each field must parse as an integer, or Integer.valueOf
            // throws NumberFormatException.
            int nowlength = Integer.valueOf(hh).intValue() * 3600 + Integer.valueOf(m).intValue() * 60 + Integer.valueOf(ss).intValue() * 1;
            // Under one minute nothing is saved. The user either confirms the exit, which discards
            // the session, or continues studying.
            if (nowlength < 60) {
                final AlertDialog.Builder alterDialog = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, 2131493052, null);
                ((TextView) inflate.findViewById(R.id.message)).setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView end = inflate.findViewById(R.id.dialog_course_out);
                TextView continu = inflate.findViewById(R.id.dialog_course_continu);
                end.setText("确认退出");
                continu.setText("继续学习");
                final AlertDialog alertDialog = alterDialog.create();
                // The custom layout is installed after show(). AlertDialog builds its default
                // content when first shown and would replace a view set earlier.
                alertDialog.show();
                alertDialog.getWindow().setContentView(inflate);
                // A transparent background lets the inflated layout draw its own shape instead of
                // the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog is not cancelable, so the two buttons are the only way to close it.
                alertDialog.setCancelable(false);
                end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences.Editor edit = SpecialCourseDetailActivity.this.getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE).edit();
                        // Confirming exit clears the whole preference file for this user, not only
                        // this course's keys, so the course starts over on the next visit.
                        edit.clear();
                        edit.commit();
                        // Both the task and the timer are cancelled and dropped before finish().
                        // timerTask and timer1 must be non-null when this button is pressed.
                        SpecialCourseDetailActivity.this.timerTask.cancel();
                        SpecialCourseDetailActivity.this.timer1.cancel();
                        SpecialCourseDetailActivity.this.timerTask = null;
                        SpecialCourseDetailActivity.this.timer1 = null;
                        SpecialCourseDetailActivity.this.finish();
                    }
                });
                continu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                return;
            }
            // courseLength is kept in minutes and nowlength in seconds, so the threshold is
            // scaled. A 20-minute course needs 1200 seconds before it counts as complete.
            int suretimetodayel = courseLength * 60;
            if (nowlength >= suretimetodayel) {
                // The quiz is checked only once the full length has been reached. An empty list
                // skips the check.
                if (this.rowscourseList.size() != 0) {
                    for (int i2 = 0; i2 < this.rowscourseList.size(); i2++) {
                        // Stops at the first question that is unanswered (isSelect false) or
                        // answered wrong (isLOOP false). It shows that question's 1-based number
                        // and returns, so nothing is submitted and the screen stays open.
                        if (!this.rowscourseList.get(i2).isSelect()) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第" + (i2 + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else if (!this.rowscourseList.get(i2).isLOOP()) {
                            TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                            builder2.setMessage("第" + (i2 + 1) + "测验题回答错误，请重新答题");
                            builder2.setTitle("提示:");
                            builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder2.create().show();
                            return;
                        }
                    }
                }
                // photoMark selects how many snapshots are sent. Values 1 to 5 read that many
                // "imgurl" keys, and 0 sends one photo with an untrimmed time. Any other value
                // does nothing: no submission, no save and no exit.
                int phototype = sharedPreferences.getInt("photoMark", 0);
                // The record number sent with the progress comes from "sn", while the photo keys
                // are built from "learnsn". These are two different keys.
                int learnSn = sharedPreferences.getInt("sn", 0);
                if (phototype == 1) {
                    String timestrpart1 = sharedPreferences.getString("firsttime" + csn, "");
                    String firstpartbitmapstr = sharedPreferences.getString("imgurl" + csn + sn, "");
                    // Keeps characters 3 to 7 of the stored time, so a value like "00:12:34" is
                    // sent as "12:34". The stored string must be at least 8 characters long, or
                    // substring throws StringIndexOutOfBoundsException.
                    String numpartfirm1 = timestrpart1.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userPhoto = new UserTcPhoto();
                    userPhoto.setPhotoUrl(firstpartbitmapstr);
                    userPhoto.setSnapTime(numpartfirm1);
                    photoList.add(userPhoto);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    // The full courseLength is submitted only when the photo URL is present.
                    // Without a photo, the same list goes to initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr)) {
                        // The spinner cannot be cancelled, so it stays on screen while the
                        // submission request runs.
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        // Returning here skips the initsavedata call below. The branches for two
                        // to four photos use else for the same purpose.
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList, "1", this, 3);
                        return;
                    }
                    initsavedata(learnSn, courseLength, photoList);
                } else if (phototype == 0) {
                    String firstpartbitmapstr2 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String timestrpart12 = sharedPreferences.getString("firsttime" + csn, "");
                    List<UserTcPhoto> photoList2 = new ArrayList<>();
                    UserTcPhoto userPhoto2 = new UserTcPhoto();
                    userPhoto2.setPhotoUrl(firstpartbitmapstr2);
                    userPhoto2.setSnapTime(timestrpart12);
                    photoList2.add(userPhoto2);
                    Log.e("strphotoList", new Gson().toJson(photoList2));
                    this.mProgressDialog = new ProgressDialog(this, 2);
                    this.mProgressDialog.setMessage("提交中...");
                    this.mProgressDialog.setProgressStyle(0);
                    this.mProgressDialog.setCancelable(false);
                    this.mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList2, "1", this, 3);
                } else if (phototype == 2) {
                    String timestrpart13 = sharedPreferences.getString("firsttime" + csn, "");
                    String firstpartbitmapstr3 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String allpathString = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    // In every photo count, the last snapshot takes its time from
                    // "numFifthpartstr", whatever index its URL key has. Here that is the second
                    // photo, "imgurl1".
                    String numpartfive2 = sharedPreferences.getString("numFifthpartstr" + csn, "").substring(3, 8);
                    String numpartfirm2 = timestrpart13.substring(3, 8);
                    List<UserTcPhoto> photoList3 = new ArrayList<>();
                    UserTcPhoto userPhoto3 = new UserTcPhoto();
                    userPhoto3.setPhotoUrl(firstpartbitmapstr3);
                    userPhoto3.setSnapTime(numpartfirm2);
                    photoList3.add(userPhoto3);
                    UserTcPhoto userPhoto5 = new UserTcPhoto();
                    userPhoto5.setPhotoUrl(allpathString);
                    userPhoto5.setSnapTime(numpartfive2);
                    photoList3.add(userPhoto5);
                    Log.e("strphotoList", new Gson().toJson(photoList3));
                    // Both URLs must be non-empty to submit the full course. If either is empty,
                    // the same list goes to initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr3) && !TextUtils.isEmpty(allpathString)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList3, "1", this, 3);
                    } else {
                        initsavedata(learnSn, courseLength, photoList3);
                    }
                } else if (phototype == 3) {
                    String timestrpart14 = sharedPreferences.getString("firsttime" + csn, "");
                    String timestrpart2 = sharedPreferences.getString("numsecondpartstr" + csn, "");
                    String timestrpart5 = sharedPreferences.getString("numFifthpartstr" + csn, "");
                    String firstpartbitmapstr4 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String secondpartbitmapstr2 = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    String firm2 = sharedPreferences.getString("imgurl2" + csn + sn, "");
                    String numpartfirm12 = timestrpart14.substring(3, 8);
                    String numpartsecond2 = timestrpart2.substring(3, 8);
                    String numpartfive22 = timestrpart5.substring(3, 8);
                    List<UserTcPhoto> photoList4 = new ArrayList<>();
                    UserTcPhoto userPhoto4 = new UserTcPhoto();
                    userPhoto4.setPhotoUrl(firstpartbitmapstr4);
                    userPhoto4.setSnapTime(numpartfirm12);
                    UserTcPhoto userPhoto7 = new UserTcPhoto();
                    userPhoto7.setPhotoUrl(secondpartbitmapstr2);
                    userPhoto7.setSnapTime(numpartsecond2);
                    UserTcPhoto userPhoto8 = new UserTcPhoto();
                    userPhoto8.setPhotoUrl(firm2);
                    userPhoto8.setSnapTime(numpartfive22);
                    photoList4.add(userPhoto4);
                    photoList4.add(userPhoto7);
                    photoList4.add(userPhoto8);
                    Log.e("strphotoList", new Gson().toJson(photoList4));
                    // All three URLs must be non-empty to submit. Otherwise the list goes to
                    // initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr4) && !TextUtils.isEmpty(secondpartbitmapstr2) && !TextUtils.isEmpty(firm2)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList4, "1", this, 3);
                    } else {
                        initsavedata(learnSn, courseLength, photoList4);
                    }
                } else if (phototype == 4) {
                    String firstpartbitmapstr5 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String secondpartbitmapstr3 = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    String firm3 = sharedPreferences.getString("imgurl2" + csn + sn, "");
                    String allpathString14 = sharedPreferences.getString("imgurl3" + csn + sn, "");
                    String timestrpart15 = sharedPreferences.getString("firsttime" + csn, "");
                    String timestrpart22 = sharedPreferences.getString("numsecondpartstr" + csn, "");
                    String timestrpart32 = sharedPreferences.getString("numthirdpartstr" + csn, "");
                    String timestrpart42 = sharedPreferences.getString("numFifthpartstr" + csn, "");
                    String numpartfirm13 = timestrpart15.substring(3, 8);
                    String numpartsecond22 = timestrpart22.substring(3, 8);
                    String numpartthree4 = timestrpart32.substring(3, 8);
                    String numpartfive24 = timestrpart42.substring(3, 8);
                    List<UserTcPhoto> photoList5 = new ArrayList<>();
                    UserTcPhoto userPhoto6 = new UserTcPhoto();
                    userPhoto6.setPhotoUrl(firstpartbitmapstr5);
                    userPhoto6.setSnapTime(numpartfirm13);
                    UserTcPhoto userPhoto72 = new UserTcPhoto();
                    userPhoto72.setPhotoUrl(secondpartbitmapstr3);
                    userPhoto72.setSnapTime(numpartsecond22);
                    UserTcPhoto userPhoto82 = new UserTcPhoto();
                    userPhoto82.setPhotoUrl(firm3);
                    userPhoto82.setSnapTime(numpartthree4);
                    UserTcPhoto userPhoto9 = new UserTcPhoto();
                    userPhoto9.setPhotoUrl(allpathString14);
                    userPhoto9.setSnapTime(numpartfive24);
                    photoList5.add(userPhoto6);
                    photoList5.add(userPhoto72);
                    photoList5.add(userPhoto82);
                    photoList5.add(userPhoto9);
                    Log.e("strphotoList", new Gson().toJson(photoList5));
                    // All four URLs must be non-empty to submit. Otherwise the list goes to
                    // initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr5) && !TextUtils.isEmpty(secondpartbitmapstr3) && !TextUtils.isEmpty(firm3) && !TextUtils.isEmpty(allpathString14)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList5, "1", this, 3);
                    } else {
                        initsavedata(learnSn, courseLength, photoList5);
                    }
                } else if (phototype == 5) {
                    String firstpartbitmapstr6 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String secondpartbitmapstr4 = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    String firm4 = sharedPreferences.getString("imgurl2" + csn + sn, "");
                    String allpathString15 = sharedPreferences.getString("imgurl3" + csn + sn, "");
                    String forthpartbitmapstr32 = sharedPreferences.getString("imgurl4" + csn + sn, "");
                    String timestrpart16 = sharedPreferences.getString("firsttime" + csn, "");
                    String timestrpart23 = sharedPreferences.getString("numsecondpartstr" + csn, "");
                    String timestrpart33 = sharedPreferences.getString("numthirdpartstr" + csn, "");
                    String timestrpart43 = sharedPreferences.getString("numfourpartstr" + csn, "");
                    String timestrpart52 = sharedPreferences.getString("numFifthpartstr" + csn, "");
                    String numpartfirm14 = timestrpart16.substring(3, 8);
                    String numpartsecond23 = timestrpart23.substring(3, 8);
                    String numpartthree5 = timestrpart33.substring(3, 8);
                    String numpartfour2 = timestrpart43.substring(3, 8);
                    String numpartfive25 = timestrpart52.substring(3, 8);
                    List<UserTcPhoto> photoList6 = new ArrayList<>();
                    UserTcPhoto userPhoto10 = new UserTcPhoto();
                    userPhoto10.setPhotoUrl(firstpartbitmapstr6);
                    userPhoto10.setSnapTime(numpartfirm14);
                    UserTcPhoto userPhoto73 = new UserTcPhoto();
                    userPhoto73.setPhotoUrl(secondpartbitmapstr4);
                    userPhoto73.setSnapTime(numpartsecond23);
                    UserTcPhoto userPhoto83 = new UserTcPhoto();
                    userPhoto83.setPhotoUrl(firm4);
                    userPhoto83.setSnapTime(numpartthree5);
                    UserTcPhoto userPhoto92 = new UserTcPhoto();
                    userPhoto92.setPhotoUrl(allpathString15);
                    userPhoto92.setSnapTime(numpartfour2);
                    UserTcPhoto userPhoto11 = new UserTcPhoto();
                    userPhoto11.setPhotoUrl(forthpartbitmapstr32);
                    userPhoto11.setSnapTime(numpartfive25);
                    photoList6.add(userPhoto10);
                    photoList6.add(userPhoto73);
                    photoList6.add(userPhoto83);
                    photoList6.add(userPhoto92);
                    photoList6.add(userPhoto11);
                    Log.e("strphotoList", new Gson().toJson(photoList6));
                    // All five URLs must be non-empty to submit. Otherwise the list falls through
                    // to initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr6) && !TextUtils.isEmpty(secondpartbitmapstr4) && !TextUtils.isEmpty(firm4) && !TextUtils.isEmpty(allpathString15) && !TextUtils.isEmpty(forthpartbitmapstr32)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList6, "1", this, 3);
                        return;
                    }
                    initsavedata(learnSn, courseLength, photoList6);
                }
            } else if (nowlength < suretimetodayel) {
                // These re-read the same "csn" and "learnsn" keys as above, so coursesn equals csn
                // and learningsn equals sn.
                int coursesn = sharedPreferences.getInt("csn", 0);
                int learningsn = sharedPreferences.getInt("learnsn", 0);
                int learnSn2 = sharedPreferences.getInt("sn", 0);
                int phototype2 = sharedPreferences.getInt("photoMark", 0);
                int length = nowlength % 60;
                // Partial progress is reported in whole minutes by integer division. For example,
                // 125 seconds gives readLength 2, and the 5 leftover seconds are dropped.
                int readLength = nowlength / 60;
                if (phototype2 == 1) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr7 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart17 = sharedPreferences.getString("firsttime" + coursesn, "");
                    List<UserTcPhoto> photoList7 = new ArrayList<>();
                    // The first snapshot time is always trimmed, even on this partial path, so
                    // "firsttime" must be at least 8 characters here. Later snapshot times are
                    // trimmed only when their photo exists.
                    String numpartfirm15 = timestrpart17.substring(3, 8);
                    UserTcPhoto userPhoto12 = new UserTcPhoto();
                    userPhoto12.setSnapTime(numpartfirm15);
                    userPhoto12.setPhotoUrl(firstpartbitmapstr7);
                    photoList7.add(userPhoto12);
                    Log.e("strphotoList", new Gson().toJson(photoList7));
                    initsavedata(learnSn2, readLength, photoList7);
                } else if (phototype2 == 0) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr8 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart18 = sharedPreferences.getString("firsttime" + coursesn, "");
                    List<UserTcPhoto> photoList8 = new ArrayList<>();
                    UserTcPhoto userPhoto13 = new UserTcPhoto();
                    userPhoto13.setSnapTime(timestrpart18);
                    userPhoto13.setPhotoUrl(firstpartbitmapstr8);
                    photoList8.add(userPhoto13);
                    Log.e("strphotoList", new Gson().toJson(photoList8));
                    initsavedata(learnSn2, readLength, photoList8);
                } else if (phototype2 == 2) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr9 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart19 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String allpathString16 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String numpartfive26 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList9 = new ArrayList<>();
                    String numpartfirm16 = timestrpart19.substring(3, 8);
                    UserTcPhoto userPhoto14 = new UserTcPhoto();
                    userPhoto14.setSnapTime(numpartfirm16);
                    userPhoto14.setPhotoUrl(firstpartbitmapstr9);
                    photoList9.add(userPhoto14);
                    UserTcPhoto userPhoto15 = new UserTcPhoto();
                    // A snapshot that has no URL keeps its time string as stored. substring(3, 8)
                    // is applied only when the URL is non-empty.
                    if (TextUtils.isEmpty(allpathString16)) {
                        userPhoto15.setSnapTime(numpartfive26);
                        userPhoto15.setPhotoUrl(allpathString16);
                    } else {
                        userPhoto15.setSnapTime(numpartfive26.substring(3, 8));
                        userPhoto15.setPhotoUrl(allpathString16);
                    }
                    photoList9.add(userPhoto15);
                    Log.e("strphotoList", new Gson().toJson(photoList9));
                    initsavedata(learnSn2, readLength, photoList9);
                } else if (phototype2 == 3) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr10 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart110 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String allpathString17 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String timestrpart24 = sharedPreferences.getString("numsecondpartstr" + coursesn, "");
                    String fifthpartbitmapstr = sharedPreferences.getString("imgurl2" + coursesn + learningsn, "");
                    String timestrpart53 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList10 = new ArrayList<>();
                    String numpartfirm17 = timestrpart110.substring(3, 8);
                    UserTcPhoto userPhoto16 = new UserTcPhoto();
                    userPhoto16.setSnapTime(numpartfirm17);
                    userPhoto16.setPhotoUrl(firstpartbitmapstr10);
                    photoList10.add(userPhoto16);
                    UserTcPhoto userPhoto17 = new UserTcPhoto();
                    if (TextUtils.isEmpty(allpathString17)) {
                        userPhoto17.setSnapTime(timestrpart24);
                        userPhoto17.setPhotoUrl(allpathString17);
                    } else {
                        userPhoto17.setSnapTime(timestrpart24.substring(3, 8));
                        userPhoto17.setPhotoUrl(allpathString17);
                    }
                    photoList10.add(userPhoto17);
                    UserTcPhoto userPhoto18 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fifthpartbitmapstr)) {
                        userPhoto18.setSnapTime(timestrpart53);
                        userPhoto18.setPhotoUrl(fifthpartbitmapstr);
                    } else {
                        userPhoto18.setSnapTime(timestrpart53.substring(3, 8));
                        userPhoto18.setPhotoUrl(fifthpartbitmapstr);
                    }
                    photoList10.add(userPhoto18);
                    Log.e("strphotoList", new Gson().toJson(photoList10));
                    initsavedata(learnSn2, readLength, photoList10);
                } else if (phototype2 == 4) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr11 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart111 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String secondpartbitmapstr5 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String timestrpart25 = sharedPreferences.getString("numsecondpartstr" + coursesn, "");
                    String thirdpartbitmapstr = sharedPreferences.getString("imgurl2" + coursesn + learningsn, "");
                    String timestrpart34 = sharedPreferences.getString("numthirdpartstr" + coursesn, "");
                    String fourthpartbitmapstr = sharedPreferences.getString("imgurl3" + coursesn + learningsn, "");
                    String timestrpart54 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList11 = new ArrayList<>();
                    String numpartfirm18 = timestrpart111.substring(3, 8);
                    UserTcPhoto userPhoto19 = new UserTcPhoto();
                    userPhoto19.setSnapTime(numpartfirm18);
                    userPhoto19.setPhotoUrl(firstpartbitmapstr11);
                    photoList11.add(userPhoto19);
                    UserTcPhoto userPhoto20 = new UserTcPhoto();
                    if (TextUtils.isEmpty(secondpartbitmapstr5)) {
                        userPhoto20.setSnapTime(timestrpart25);
                        userPhoto20.setPhotoUrl(secondpartbitmapstr5);
                    } else {
                        userPhoto20.setSnapTime(timestrpart25.substring(3, 8));
                        userPhoto20.setPhotoUrl(secondpartbitmapstr5);
                    }
                    photoList11.add(userPhoto20);
                    UserTcPhoto userPhoto21 = new UserTcPhoto();
                    if (TextUtils.isEmpty(thirdpartbitmapstr)) {
                        userPhoto21.setSnapTime(timestrpart34);
                        userPhoto21.setPhotoUrl(thirdpartbitmapstr);
                    } else {
                        userPhoto21.setSnapTime(timestrpart34.substring(3, 8));
                        userPhoto21.setPhotoUrl(thirdpartbitmapstr);
                    }
                    photoList11.add(userPhoto21);
                    UserTcPhoto userPhoto22 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fourthpartbitmapstr)) {
                        userPhoto22.setSnapTime(timestrpart54);
                        userPhoto22.setPhotoUrl(fourthpartbitmapstr);
                    } else {
                        userPhoto22.setSnapTime(timestrpart54.substring(3, 8));
                        userPhoto22.setPhotoUrl(fourthpartbitmapstr);
                    }
                    photoList11.add(userPhoto22);
                    Log.e("strphotoList", new Gson().toJson(photoList11));
                    initsavedata(learnSn2, readLength, photoList11);
                } else if (phototype2 == 5) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr12 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart112 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String secondpartbitmapstr6 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String timestrpart26 = sharedPreferences.getString("numsecondpartstr" + coursesn, "");
                    String thirdpartbitmapstr2 = sharedPreferences.getString("imgurl2" + coursesn + learningsn, "");
                    String timestrpart35 = sharedPreferences.getString("numthirdpartstr" + coursesn, "");
                    String fourthpartbitmapstr2 = sharedPreferences.getString("imgurl3" + coursesn + learningsn, "");
                    String timestrpart44 = sharedPreferences.getString("numfourpartstr" + coursesn, "");
                    String fifthpartbitmapstr2 = sharedPreferences.getString("imgurl4" + coursesn + learningsn, "");
                    String timestrpart55 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList12 = new ArrayList<>();
                    String numpartfirm19 = timestrpart112.substring(3, 8);
                    UserTcPhoto userPhoto23 = new UserTcPhoto();
                    userPhoto23.setSnapTime(numpartfirm19);
                    userPhoto23.setPhotoUrl(firstpartbitmapstr12);
                    photoList12.add(userPhoto23);
                    UserTcPhoto userPhoto24 = new UserTcPhoto();
                    if (TextUtils.isEmpty(secondpartbitmapstr6)) {
                        userPhoto24.setSnapTime(timestrpart26);
                        userPhoto24.setPhotoUrl(secondpartbitmapstr6);
                    } else {
                        userPhoto24.setSnapTime(timestrpart26.substring(3, 8));
                        userPhoto24.setPhotoUrl(secondpartbitmapstr6);
                    }
                    photoList12.add(userPhoto24);
                    UserTcPhoto userPhoto25 = new UserTcPhoto();
                    if (TextUtils.isEmpty(thirdpartbitmapstr2)) {
                        userPhoto25.setSnapTime(timestrpart35);
                        userPhoto25.setPhotoUrl(thirdpartbitmapstr2);
                    } else {
                        userPhoto25.setSnapTime(timestrpart35.substring(3, 8));
                        userPhoto25.setPhotoUrl(thirdpartbitmapstr2);
                    }
                    photoList12.add(userPhoto25);
                    UserTcPhoto userPhoto26 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fourthpartbitmapstr2)) {
                        userPhoto26.setSnapTime(timestrpart44);
                        userPhoto26.setPhotoUrl(fourthpartbitmapstr2);
                    } else {
                        userPhoto26.setSnapTime(timestrpart44.substring(3, 8));
                        userPhoto26.setPhotoUrl(fourthpartbitmapstr2);
                    }
                    photoList12.add(userPhoto26);
                    UserTcPhoto userPhoto27 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fifthpartbitmapstr2)) {
                        userPhoto27.setSnapTime(timestrpart55);
                        userPhoto27.setPhotoUrl(fifthpartbitmapstr2);
                    } else {
                        userPhoto27.setSnapTime(timestrpart55.substring(3, 8));
                        userPhoto27.setPhotoUrl(fifthpartbitmapstr2);
                    }
                    photoList12.add(userPhoto27);
                    Log.e("strphotoList", new Gson().toJson(photoList12));
                    initsavedata(learnSn2, readLength, photoList12);
                }
            }
        }
    }

    /**
     * Handles the bound views. The finish, submit and post buttons all read the same per-user
     * keys. "csn" and "learnsn" pick the session, and "format"+csn+learnsn holds the elapsed time
     * as h:m:s. "courseLength" is in minutes, "photoMark" is the photo count (0 to 5), and "sn" is
     * the id passed first to the server calls. "imgurl" and "imgurl1" to "imgurl4" hold the photo
     * URLs. "firsttime", "numsecondpartstr", "numthirdpartstr", "numfourpartstr" and
     * "numFifthpartstr" hold the capture times.
     */
    @Override
    // The ids are the ones SpecialCourseDetailActivity_ViewBinding registers for onClick.
    @OnClick(value = {R.id.tv_course12, R.id.tv_sure, R.id.img_course,  R.id.img_Courseback, R.id.playOrPauseFab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course12: {
                // Re-read on every tap, so values written elsewhere while the screen is open are
                // seen here.
                SharedPreferences caices = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int cd = caices.getInt("csn", 0);
                int learnsn = caices.getInt("learnsn", 0);
                int courseLength = caices.getInt("courseLength", 0);
                // The key is the literal prefix followed by both numbers with no separator: csn 12
                // and learnsn 3 give "format123".
                String format = caices.getString("format" + cd + learnsn, "");
                //拆分字符串改成int
                String[] split = format.split(":");
                // This branch assumes the "format" entry already exists with three colon-separated
                // integers. On the "" default, split returns one element and split[1] throws.
                String hh = split[0];
                String mm = split[1];
                String ss = split[2];
                int hh1 = Integer.valueOf(hh);//小时
                int hh2 = hh1 * 60 * 60;
                int mm1 = Integer.valueOf(mm);//分
                int mm2 = mm1 * 60;
                int ss1 = Integer.valueOf(ss);//秒
                int ss2 = ss1 * 1;
                // Whole seconds studied: "01:02:05" gives 3600 + 120 + 5 = 3725.
                int readLength = hh2 + mm2 + ss2;
                // Under 60 seconds nothing can be saved. The dialog offers either to quit and
                // discard the session or to keep studying.
                if (readLength < 1 * 60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecialCourseDetailActivity.this);
                    View v = View.inflate(SpecialCourseDetailActivity.this, R.layout.layout_dialog, null);
                    TextView message = v.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                    TextView tv_sure = v.findViewById(R.id.tv_sure);
                    tv_sure.setText("确认退出");
                    tv_cancle.setText("继续学习");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom view is installed after show(), because AlertDialog sets up its
                    // own content when first shown and would replace a view set earlier.
                    dialog.getWindow().setContentView(v);
                    // A transparent background, so only the inflated layout's own background is
                    // drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The back key and outside taps do nothing; the user must choose one of the
                    // two buttons.
                    dialog.setCancelable(false);
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastsetting = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = lastsetting.edit();
                            // clear() removes every key in this user's course file, not only this
                            // session's, so the next visit starts the course from scratch.
                            // commit() writes synchronously before finish() is called.
                            edit1.clear();
                            edit1.commit();
                            // This expects timerTask and timer1 to be non-null. The task is
                            // cancelled before its Timer, and both fields are then nulled.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // "courseLength" is in minutes: 20 means 1200 seconds are needed. With the
                    // default of 0, any session of 60 seconds or more counts as complete.
                    if (readLength >= 60 * courseLength) {
                        // Every quiz row must be answered (isSelect) and correct (isLOOP). The
                        // first failing row, counted from 1, is reported, and the tap ends there
                        // with nothing saved or sent. An empty list skips the check.
                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                } else {
                                    if (!rowscourseList.get(i).isLOOP()) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    }
                                }
                            }
                        }
                        // photoMark sets how many photos must exist before submitting, from 1 to
                        // 5. A value of 0 submits one entry without checking for a photo. Any
                        // other value matches no branch, and the tap does nothing further.
                        int photoMark = caices.getInt("photoMark", 0);
                        int sn = caices.getInt("sn", 0);
                        if (photoMark == 1) {
                            // firsttime is keyed by csn alone, while the photo URLs also carry
                            // learnsn.
                            String firsttime = caices.getString("firsttime" + cd, "");
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            // A missing first photo opens initDialog() instead of submitting.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else {
                                // This keeps characters 3 to 7 of the stored time; for example,
                                // "00:12:34" becomes "12:34". The string must be at least 8
                                // characters long, or substring throws
                                // StringIndexOutOfBoundsException.
                                String substring = firsttime.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                photoList.add(userTcPhoto1);
                                // The JSON is used only for the log line; the list object itself
                                // is what gets passed on.
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                // A non-cancelable spinner is shown before the request. onDestroy
                                // dismisses it if it is still showing.
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                // courseLength is passed as the length, not the measured seconds,
                                // so a completed course always reports its full length. The first
                                // argument is the "sn" value, not "csn".
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 0) {
                            // photoMark 0: no photo is required. The stored URL, possibly empty,
                            // and the raw firsttime string are sent unsliced, so substring is
                            // never applied here.
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String firsttime = caices.getString("firsttime" + cd, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setPhotoUrl(paizhao);
                            userTcPhoto1.setSnapTime(firsttime);
                            photoList.add(userTcPhoto1);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                        } else if (photoMark == 2) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            // Slots are checked in order, and the first empty one decides the
                            // prompt: slot 0 opens initDialog(), slot 1 initDialog3(), slot 2
                            // initDialog4(), slot 3 initDialog5() and slot 4 initDialog6().
                            // Nothing is sent until every required URL is present.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                // With two photos, the second time comes from numFifthpartstr, not
                                // numsecondpartstr. The last photo always pairs with the
                                // fifth-part time, whatever the count.
                                String numFifthpartstr = caices.getString("numFifthpartstr" + cd, "");
                                String substring = firsttime.substring(3, 8);
                                String substring1 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 3) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            String paizhao2 = caices.getString("imgurl2" + cd + learnsn, "");
                            // Three photos: the same in-order check, and the first empty slot
                            // wins.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog4();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                // Three photos: the times are firsttime, numsecondpartstr and
                                // numFifthpartstr in that order. numthirdpartstr is not used at
                                // this count.
                                String numsecondpartstr = caices.getString("numsecondpartstr" + cd, "");
                                String numFifthpartstr = caices.getString("numFifthpartstr" + cd, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao2);
                                userTcPhoto3.setSnapTime(substring2);
                                // List order is photo order. Each URL is paired with the time at
                                // the same position, so adding or removing a slot must keep both
                                // lists aligned.
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);

                            }
                        } else if (photoMark == 4) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            String paizhao2 = caices.getString("imgurl2" + cd + learnsn, "");
                            String paizhao3 = caices.getString("imgurl3" + cd + learnsn, "");
                            // Four photos: prompts run from slot 0 to slot 3 in order.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog5();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                String numsecondpartstr = caices.getString("numsecondpartstr" + cd, "");
                                // Four photos skip numfourpartstr. The fourth URL pairs with
                                // numFifthpartstr.
                                String numthirdpartstr = caices.getString("numthirdpartstr" + cd, "");
                                String numFifthpartstr = caices.getString("numFifthpartstr" + cd, "");


                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao2);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao3);
                                userTcPhoto4.setSnapTime(substring3);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 5) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            String paizhao2 = caices.getString("imgurl2" + cd + learnsn, "");
                            String paizhao3 = caices.getString("imgurl3" + cd + learnsn, "");
                            String paizhao4 = caices.getString("imgurl4" + cd + learnsn, "");
                            // Five photos: all five URLs must be non-empty before submission.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog5();
                            } else if (TextUtils.isEmpty(paizhao4)) {
                                initDialog6();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                String numsecondpartstr = caices.getString("numsecondpartstr" + cd, "");
                                String numthirdpartstr = caices.getString("numthirdpartstr" + cd, "");
                                String numfourpartstr = caices.getString("numfourpartstr" + cd, "");
                                // The local is spelled numfifthpartstr but reads the
                                // "numFifthpartstr" key, the same key as in every other branch.
                                String numfifthpartstr = caices.getString("numFifthpartstr" + cd, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numfourpartstr.substring(3, 8);
                                String substring4 = numfifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao2);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao3);
                                userTcPhoto4.setSnapTime(substring3);
                                UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                userTcPhoto5.setPhotoUrl(paizhao4);
                                userTcPhoto5.setSnapTime(substring4);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                photoList.add(userTcPhoto5);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        }

                    } else if (readLength < 60 * courseLength) {
                        int learnNum = readLength % 60;
                        // Only whole minutes are saved: 3725 seconds gives learnN 62, and the 5
                        // leftover seconds are lost. The same session is then resumed from 62
                        // minutes, not 62 minutes 5 seconds.
                        int learnN = readLength / 60;
                        // This reopens the same file as caices. In this branch the local sn holds
                        // "csn" and sn1 holds "sn", the reverse of the names in the complete
                        // branch. The "sn" value, sn1, is what initsavedata receives.
                        SharedPreferences caices2 = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int sn = caices2.getInt("csn", 0);
                        int learnsn1 = caices2.getInt("learnsn", 0);
                        int sn1 = caices2.getInt("sn", 0);
                        int photoMark = caices2.getInt("photoMark", 0);
                        if (photoMark == 1) { //拍一个
                            // Progress is saved even while photo slots are still empty. Unlike the
                            // complete branch, no photo is required before saving, and no dialog
                            // asks first: view_finish saves at once.
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            Log.e("readLength", learnN + "");

                            String firsttime = caices2.getString("firsttime" + sn, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();

                            // firsttime is sliced even when no photo was taken, so it must already
                            // hold at least 8 characters or substring throws
                            // StringIndexOutOfBoundsException.
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            // Sends learnN whole minutes and the one-entry list under the "sn" id,
                            // straight from the tap.
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 0) {
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            Log.e("readLength", learnN + "");

                            String firsttime = caices2.getString("firsttime" + sn, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 2) {//拍两个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            // Two photos while incomplete: slot 0 always pairs with sliced
                            // firsttime, and slot 1 pairs with numFifthpartstr. This is the same
                            // time key the complete branch uses for the last photo.
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setSnapTime(substring);
                            userTcPhoto1.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            // An empty URL means that photo has not been taken yet. Its time
                            // string is then sent as stored, without substring, so substring(3, 8)
                            // is only applied to times whose photo exists. The entry is still
                            // added, so the list length always equals photoMark.
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto2);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);

                        } else if (photoMark == 3) {//拍三个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                            String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                            // Three photos while incomplete: the second time comes from
                            // numsecondpartstr and the third from numFifthpartstr. numthirdpartstr
                            // is not read at this count.
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto1);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao2)) {
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            }
                            photoList.add(userTcPhoto2);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 4) {//拍四个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                            String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                            String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                            String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                            // Four photos while incomplete: numfourpartstr is skipped. The fourth
                            // slot pairs with numFifthpartstr, matching the complete branch.
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto1);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao2)) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            } else {
                                String substring1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            }
                            photoList.add(userTcPhoto2);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao3)) {
                                userTcPhoto3.setSnapTime(numFifthpartstr);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring1);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            }
                            photoList.add(userTcPhoto3);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 5) {//拍五个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                            String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                            String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                            String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                            String numfourpartstr = caices2.getString("numfourpartstr" + sn, "");
                            String paizhao4 = caices2.getString("imgurl4" + sn + learnsn1, "");
                            // Five photos use all five time keys in order, so each slot has its
                            // own time.
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto1);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao2)) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            } else {
                                String substring1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            }
                            photoList.add(userTcPhoto2);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao3)) {
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            } else {
                                String substring1 = numfourpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring1);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            }
                            photoList.add(userTcPhoto3);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao4)) {
                                userTcPhoto4.setSnapTime(numFifthpartstr);
                                userTcPhoto4.setPhotoUrl(paizhao4);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto4.setSnapTime(substring1);
                                userTcPhoto4.setPhotoUrl(paizhao4);
                            }
                            photoList.add(userTcPhoto4);

                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        }
                    }
                }
                break;
            }
            case R.id.tv_sure: {
                // When Utils.isFastClicker() reports true, the tap is dropped before any
                // preference is read or any request is sent.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences caices1 = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int cd1 = caices1.getInt("csn", 0);
                int learnsn1 = caices1.getInt("learnsn", 0);
                String format1 = caices1.getString("format" + cd1 + learnsn1, "");
                String paizhao = caices1.getString("imgurl" + cd1 + learnsn1, "");
                // This is the required study time for this session, keyed "num" + csn and compared
                // in seconds below. The default of 0 lets any elapsed time pass.
                int num1 = caices1.getInt("num" + cd1, 0);
                int sn1 = caices1.getInt("sn", 0);
                String[] split1 = format1.split(":");
                String hh3 = split1[0];
                String mm3 = split1[1];
                String ss3 = split1[2];
                int hh4 = Integer.valueOf(hh3);//小时
                int hh5 = hh4 * 60 * 60;
                int mm4 = Integer.valueOf(mm3);//分
                int mm5 = mm4 * 60;
                int ss4 = Integer.valueOf(ss3);//秒
                int ss5 = ss4 * 1;
                int readLength1 = hh5 + mm5 + ss5;
                // Unlike the other two buttons, there is no one-minute floor and no course-length
                // test here. Only the "num"+csn seconds must be reached, and then the quiz rows
                // are checked.
                if (readLength1 < num1) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                    builder.setMessage("学习时间不足，不能提交。");
                    // Only the required-time dialog offers "continue studying" as its single
                    // button; dismissing it leaves the session untouched.
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续学习", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                } else {
                    // The same quiz rule as the other buttons: every row answered and correct, the
                    // first failure (1-based) reported, and the tap ends without submitting.
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            if (!rowscourseList.get(i).isSelect()) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            } else {
                                if (!rowscourseList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            }
                        }
                    }
                }
                int photoMark = caices1.getInt("photoMark", 0);
                int courseLength = caices1.getInt("courseLength", 0);
                if (photoMark == 1) {
                    // With no first photo yet, elapsed time is parsed again with indexOf instead
                    // of split. It yields the same seconds as readLength1: "00:01:30" gives 0 + 60
                    // + 30 = 90.
                    if (TextUtils.isEmpty(paizhao)) {
                        String format2 = caices1.getString("format" + cd1 + learnsn1, "");
                        int firstColon = format2.indexOf(":");
                        String substring = format2.substring(0, firstColon);
                        int minuteStart = firstColon + 1;
                        int secondColon = format2.indexOf(":", minuteStart);
                        String substring1 = format2.substring(minuteStart, secondColon);
                        int sumHour = Integer.parseInt(substring) * 60 * 60;
                        int sumMinute = Integer.parseInt(substring1) * 60;
                        String last = format2.substring(secondColon + 1);
                        int sumSecond = Integer.parseInt(last);
                        int readLength2 = sumHour + sumMinute + sumSecond;
                        // Strictly more than 60 seconds is required. At exactly 60 seconds the
                        // user is told to wait for the photo instead.
                        if (readLength2>1*60) {
                            // The current elapsed time is recorded as the first snapshot time, and
                            // timerTask is stopped before the photo prompt opens. commit() writes
                            // synchronously, so the value is stored before initDialog() runs.
                            String t = getStringTime(readLength2);
                            SharedPreferences.Editor edit = caices1.edit();
                            edit.putString("firsttime" + cd1, t);
                            edit.commit();
                            timerTask.cancel();
                            initDialog();
                        }else {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                            builder.setMessage("请等待拍照");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }

                    } else {
                        // This reads the same key as paizhao above, so both hold the same URL.
                        String paizhao2 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                        String firsttime = caices1.getString("firsttime" + cd1, "");

                        String substring = firsttime.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(substring);
                        userTcPhoto1.setPhotoUrl(paizhao2);
                        photoList.add(userTcPhoto1);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 0) {
                    // photoMark 0 submits straight away, with no photo check and with firsttime
                    // sent unsliced.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String firsttime = caices1.getString("firsttime" + cd1, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setPhotoUrl(paizhao1);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                } else if (photoMark == 2) {
                    // Here paizhao1 is key "imgurl" and paizhao2 is "imgurl1": the local numbers
                    // run one ahead of the key suffixes.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    // Unlike view_finish and btn_post, each missing-photo case here cancels
                    // timerTask before opening its prompt. timer1 itself is left running.
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");
                        // Two photos: the second time comes from numFifthpartstr, as in the other
                        // buttons.
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(substring);
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setSnapTime(substring1);
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        photoList.add(userTcPhoto2);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 3) {
                    // Three photos: missing slots are prompted in order (slot 0, then 1, then 2),
                    // with timerTask cancelled first each time.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    String paizhao3 = caices1.getString("imgurl2" + cd1 + learnsn1, "");
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else if (TextUtils.isEmpty(paizhao3)) {
                        timerTask.cancel();
                        initDialog4();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        // The times pair as firsttime, numsecondpartstr and numFifthpartstr;
                        // numthirdpartstr is unused at this count.
                        String numsecondpartstr = caices1.getString("numsecondpartstr" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numFifthpartstr.substring(3, 8);

                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(substring);
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setSnapTime(substring1);
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        photoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setSnapTime(substring2);
                        userTcPhoto3.setPhotoUrl(paizhao3);
                        photoList.add(userTcPhoto3);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 4) {
                    // Four photos: the first empty slot, checked in order, decides which prompt
                    // opens.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    String paizhao3 = caices1.getString("imgurl2" + cd1 + learnsn1, "");
                    String paizhao4 = caices1.getString("imgurl3" + cd1 + learnsn1, "");
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else if (TextUtils.isEmpty(paizhao3)) {
                        timerTask.cancel();
                        initDialog4();
                    } else if (TextUtils.isEmpty(paizhao4)) {
                        timerTask.cancel();
                        initDialog5();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        // The fourth URL pairs with numFifthpartstr; numfourpartstr is not read
                        // here.
                        String numsecondpartstr = caices1.getString("numsecondpartstr" + cd1, "");
                        String numthirdpartstr = caices1.getString("numthirdpartstr" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");
                        String substringfirst = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numFifthpartstr.substring(3, 8);

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        userTcPhoto1.setSnapTime(substringfirst);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        userTcPhoto2.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setPhotoUrl(paizhao3);
                        userTcPhoto3.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setPhotoUrl(paizhao4);
                        userTcPhoto4.setSnapTime(substring3);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 5) {
                    // Five photos: every slot must be filled before anything is sent.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    String paizhao3 = caices1.getString("imgurl2" + cd1 + learnsn1, "");
                    String paizhao4 = caices1.getString("imgurl3" + cd1 + learnsn1, "");
                    String paizhao5 = caices1.getString("imgurl4" + cd1 + learnsn1, "");
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else if (TextUtils.isEmpty(paizhao3)) {
                        timerTask.cancel();
                        initDialog4();
                    } else if (TextUtils.isEmpty(paizhao4)) {
                        timerTask.cancel();
                        initDialog5();
                    } else if (TextUtils.isEmpty(paizhao5)) {
                        timerTask.cancel();
                        initDialog6();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        String numsecondpartstr = caices1.getString("numsecondpartstr" + cd1, "");
                        String numthirdpartstr = caices1.getString("numthirdpartstr" + cd1, "");
                        String numfourpartstr = caices1.getString("numfourpartstr" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");

                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numfourpartstr.substring(3, 8);
                        String substring4 = numFifthpartstr.substring(3, 8);

                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        userTcPhoto1.setSnapTime(substring);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        userTcPhoto2.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setPhotoUrl(paizhao3);
                        userTcPhoto3.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setPhotoUrl(paizhao4);
                        userTcPhoto4.setSnapTime(substring3);
                        UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                        userTcPhoto5.setPhotoUrl(paizhao5);
                        userTcPhoto5.setSnapTime(substring4);

                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        photoList.add(userTcPhoto5);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                }
                break;
            }
            // isloob true means the photo row is collapsed. It starts true, so the first tap shows
            // totalle_course, and each tap flips the flag after updating the label and icon.
            case R.id.img_course: {
                //展开/收起照片
                if (!isloob) {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(2131623971);
                    isloob = true;
                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(2131624070);
                    isloob = false;
                }
                break;
            }
            case R.id.img_Courseback: {
                // The same checks as view_finish for the under-a-minute and complete cases. It
                // differs only when the course is not yet complete, where it asks before saving.
                SharedPreferences caices3 = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int cd3 = caices3.getInt("csn", 0);
                int learnsn3 = caices3.getInt("learnsn", 0);
                int courseLength3 = caices3.getInt("courseLength", 0);
                String format4 = caices3.getString("format" + cd3 + learnsn3, "");
                //拆分字符串改成int
                String[] split2 = format4.split(":");
                // The same h:m:s precondition applies: the "format" entry must hold three
                // colon-separated integers.
                String hh9 = split2[0];
                String mm9 = split2[1];
                String ss9 = split2[2];
                int hh10 = Integer.valueOf(hh9);//小时
                int hh11 = hh10 * 60 * 60;
                int mm10 = Integer.valueOf(mm9);//分
                int mm11 = mm10 * 60;
                int ss10 = Integer.valueOf(ss9);//秒
                int ss11 = ss10 * 1;
                int readLength3 = hh11 + mm11 + ss11;
                // The same 60-second floor as view_finish; confirming discards all of this user's
                // progress.
                if (readLength3 < 60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecialCourseDetailActivity.this);
                    View v = View.inflate(SpecialCourseDetailActivity.this, R.layout.layout_dialog, null);
                    TextView message = v.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                    TextView tv_sure = v.findViewById(R.id.tv_sure);
                    tv_sure.setText("确认退出");
                    tv_cancle.setText("继续学习");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(v);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastsetting = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = lastsetting.edit();
                            edit1.clear();
                            edit1.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Full course length reached: the same quiz and photo checks and the same
                    // submission as view_finish.
                    if (readLength3 >= 60 * courseLength3) {
                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                } else {
                                    if (!rowscourseList.get(i).isLOOP()) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    }
                                }
                            }
                        }
                        // photoMark outside 0 to 5 matches no branch here either, and nothing is
                        // sent.
                        int photoMark = caices3.getInt("photoMark", 0);
                        int sn = caices3.getInt("sn", 0);
                        if (photoMark == 1) {
                            String firsttime = caices3.getString("firsttime" + cd3, "");
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else {
                                String substring = firsttime.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                photoList.add(userTcPhoto1);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 0) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String firsttime = caices3.getString("firsttime" + cd3, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setPhotoUrl(paizhao1);
                            userTcPhoto1.setSnapTime(firsttime);
                            photoList.add(userTcPhoto1);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                        } else if (photoMark == 2) {
                            // paizhao1 and paizhao2 are keys "imgurl" and "imgurl1"; the local
                            // numbers run one ahead of the key suffixes.
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                // The second time comes from numFifthpartstr, as the last photo
                                // does at every count.
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");
                                String substring = firsttime.substring(3, 8);
                                String substring1 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 3) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            String paizhao3 = caices3.getString("imgurl2" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog4();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                // The times pair as firsttime, numsecondpartstr and
                                // numFifthpartstr.
                                String numsecondpartstr = caices3.getString("numsecondpartstr" + cd3, "");
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao3);
                                userTcPhoto3.setSnapTime(substring2);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 4) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            String paizhao3 = caices3.getString("imgurl2" + cd3 + learnsn3, "");
                            String paizhao4 = caices3.getString("imgurl3" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao4)) {
                                initDialog5();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                // numfourpartstr is skipped; the fourth URL pairs with
                                // numFifthpartstr.
                                String numsecondpartstr = caices3.getString("numsecondpartstr" + cd3, "");
                                String numthirdpartstr = caices3.getString("numthirdpartstr" + cd3, "");
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");
                                String substringfirst = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substringfirst);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao3);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao4);
                                userTcPhoto4.setSnapTime(substring3);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 5) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            String paizhao3 = caices3.getString("imgurl2" + cd3 + learnsn3, "");
                            String paizhao4 = caices3.getString("imgurl3" + cd3 + learnsn3, "");
                            String paizhao5 = caices3.getString("imgurl4" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao4)) {
                                initDialog5();
                            } else if (TextUtils.isEmpty(paizhao5)) {
                                initDialog6();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                String numsecondpartstr = caices3.getString("numsecondpartstr" + cd3, "");
                                String numthirdpartstr = caices3.getString("numthirdpartstr" + cd3, "");
                                String numfourpartstr = caices3.getString("numfourpartstr" + cd3, "");
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numfourpartstr.substring(3, 8);
                                String substring4 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao3);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao4);
                                userTcPhoto4.setSnapTime(substring3);
                                UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                userTcPhoto5.setPhotoUrl(paizhao5);
                                userTcPhoto5.setSnapTime(substring4);

                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                photoList.add(userTcPhoto5);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        }

                    } else if (readLength3 < 60 * courseLength3) {
                        // Course not finished: progress is saved only if the user confirms
                        // leaving. Choosing to continue dismisses the dialog and saves nothing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SpecialCourseDetailActivity.this);
                        View v = View.inflate(SpecialCourseDetailActivity.this, R.layout.layout_dialog, null);
                        TextView message = v.findViewById(R.id.message);
                        message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                        TextView tv_sure = v.findViewById(R.id.tv_sure);
                        tv_sure.setText("确认退出");
                        tv_cancle.setText("继续学习");
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(v);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The sure handler rebuilds the whole partial-save list itself;
                                // nothing computed before the dialog is reused.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences caices2 = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                // Preferences and elapsed time are read again when the user
                                // confirms, not reused from the tap. Seconds counted while the
                                // dialog was open are therefore included in what gets saved.
                                int sn = caices2.getInt("csn", 0);
                                int learnsn1 = caices2.getInt("learnsn", 0);
                                String format5 = caices2.getString("format" + sn + learnsn1, "");
                                String[] split3 = format5.split(":");
                                String hh12 = split3[0];
                                String mm12 = split3[1];
                                String ss12 = split3[2];
                                // The same h:m:s sum as the other buttons, in one line: "00:25:10"
                                // gives 25 * 60 + 10 = 1510 seconds, and learnN becomes 25 below.
                                int readLength4 = Integer.valueOf(hh12) * 60 * 60 + Integer.valueOf(mm12) * 60 + Integer.valueOf(ss12) * 1;
                                int sn1 = caices2.getInt("sn", 0);
                                int photoMark = caices2.getInt("photoMark", 0);
                                int learnNum = readLength4 % 60;
                                // Whole minutes only; the leftover seconds are dropped and never
                                // saved.
                                int learnN = readLength4 / 60;
                                if (photoMark == 1) { //拍一个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    List<UserTcPhoto> photoList = new ArrayList<>();

                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 0) {
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 2) {//拍两个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    // An empty second URL is sent with its time unsliced, so the
                                    // list still holds two entries.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring);
                                    userTcPhoto1.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto2.setSnapTime(numFifthpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto2);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 3) {//拍三个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                                    String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                                    // Three photos: second time from numsecondpartstr, third from
                                    // numFifthpartstr.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);

                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto1);

                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao2)) {
                                        userTcPhoto2.setSnapTime(numFifthpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 4) {//拍四个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                                    String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                                    String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                                    String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                                    // Four photos: the fourth slot pairs with numFifthpartstr, and
                                    // numfourpartstr is not read.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);

                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto1);

                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao2)) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    } else {
                                        String substring1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    }
                                    photoList.add(userTcPhoto2);

                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao3)) {
                                        userTcPhoto3.setSnapTime(numFifthpartstr);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring1);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    }
                                    photoList.add(userTcPhoto3);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 5) {//拍五个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                                    String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                                    String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                                    String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                                    String numfourpartstr = caices2.getString("numfourpartstr" + sn, "");
                                    String paizhao4 = caices2.getString("imgurl4" + sn + learnsn1, "");
                                    // Five photos use all five time keys, each slot with its own.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);

                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto1);

                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao2)) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    } else {
                                        String substring1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    }
                                    photoList.add(userTcPhoto2);

                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao3)) {
                                        userTcPhoto3.setSnapTime(numfourpartstr);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    } else {
                                        String substring1 = numfourpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring1);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    }
                                    photoList.add(userTcPhoto3);

                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao4)) {
                                        userTcPhoto4.setSnapTime(numFifthpartstr);
                                        userTcPhoto4.setPhotoUrl(paizhao4);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto4.setSnapTime(substring1);
                                        userTcPhoto4.setPhotoUrl(paizhao4);
                                    }
                                    photoList.add(userTcPhoto4);

                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                }
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            }
            case R.id.playOrPauseFab:
                toggle();
                break;
        }
    }

    /**
     * Tears down in order: popup and spinner, the file view, both handler queues, EventBus, video,
     * audio, and then the camera preference file.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open windows are dismissed before the activity goes away. The spinner is also nulled, so
        // a later null check sees it gone.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        FileParseUtil.releaseFileView();
        // A null token matches everything, so every pending message and Runnable on both handlers
        // is dropped. Nothing posted earlier then runs against this destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // After this call, no EventBus events are delivered to this activity.
        EventBus.getDefault().unregister(this);
        // Resets all Jzvd video players, not only those on this screen.
        Jzvd.releaseAllVideos();
        musicHandler.removeMessages(0);//停止发送延迟消息
        // The player is released only after musicHandler has had its what=0 messages removed, so
        // no queued message of that kind is delivered once the player is gone. The mediaPlayer
        // field must not be used after this line.
        mediaPlayer.release();
        // Every key in the CameraSwitchView file is wiped on each destroy. That includes the
        // destroy-and-recreate Android performs on a configuration change. The per-user course
        // file is not touched here; only the under-a-minute exit confirmation clears it, so course
        // progress survives a destroy.
        SharedPreferences caices4 = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = caices4.edit();
        edit.clear();
        edit.commit();
    }

    //播放完毕
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reached when playback ends normally; onError returns true, so not after a playback error.
        complete(mediaPlayer);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.e("MMP", "Media player error: what=" + i + ", extra=" + i1);
        // Returning true tells MediaPlayer the error was handled, so it does not call onCompletion
        // and a failed stream is not prepared again.
        return true;
    }

    /**
     * 接收人脸识别或照片上传的结果，把照片放到第一个仍显示占位图的位置，并保存图片地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event){

        // Rules for this handler. faceRecgMark selects the mode: 1 runs the face check path, 0
        // runs the plain photo upload path, and any other value does nothing. isphoto selects
        // success or failure. photoMark from preferences gives how many of the five slots are in
        // use (1 to 5). Slots fill in the fixed order show_camera_iv, show_camera_iv1,
        // show_camera_iv2, show_camera_iv3, show_camera_iv4. Only the first free slot is touched
        // on each event. Every branch below repeats the same steps for a different slot, so any
        // change must be made in all of them.
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        String msg = event.getMsg();
        // Only the values 1 and 0 are handled below. Any other value leaves the screen and the
        // preferences unchanged.
        int faceRecgMark = event.getFaceRecgMark();
        // Face check mode: on success a toast is shown and the photo is stored, and on failure a
        // dialog chosen by code is shown.
        if(faceRecgMark==1){
            // The success toast below is shown even when photoMark is out of range or no slot is
            // free.
            if(isphoto){
                // The preference file name is per user, for example "SpecialCourseDetailActivity"
                // followed by the user id. UserManger.getUserInfo() and its data must be non-null
                // here.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                showToast("人脸识别成功！");
                // A missing photoMark reads as 0, which matches no branch, so nothing is stored.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With a single slot there is no free check: show_camera_iv is overwritten every
                // time, even if it already holds a photo.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // The view keeps messageurl as its content description and loads its bitmap
                    // from messageurl. The preference key stores message, a different field of the
                    // event, so the two values can differ.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap1);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Key layout: the slot prefix, then csn, then learnsn, joined with no
                    // separator. With csn 12 and learnsn 3, slot 0 uses "imgurl123" and slot 2
                    // uses "imgurl2123". Both numbers default to 0 when missing, which gives
                    // "imgurl00".
                    edit.putString("imgurl"+csn+learnsn,message);
                    // commit() writes synchronously and returns a result that is ignored here, so
                    // the value is on disk before the handler returns.
                    edit.commit();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as free when the drawable it shows has the same constant state
                    // as a fresh load of resource 2131624069. Drawables loaded from one resource
                    // id share a common constant state, so this matches any slot last set from
                    // that id. A slot set with setImageBitmap holds a new BitmapDrawable with its
                    // own state, so it no longer matches. Every slot must already hold a drawable
                    // here, because getDrawable() returns null for an empty ImageView and the
                    // chained call would then throw.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,message);
                        edit.commit();
                    }
                }

            }else{
                // The face path's failure branch always cancels timerTask first, so timerTask must
                // be non-null whenever a failed face event arrives, or this line throws.
                timerTask.cancel();
                // Same per-user file as the success path, so the same UserManger precondition
                // holds.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With one slot the reset is unconditional, as in the success path.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The key is set to an empty string rather than removed, so it stays present
                    // and getString returns "" instead of its default value.
                    edit.putString("imgurl"+csn+learnsn,"");
                    edit.commit();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // On failure the first slot that still matches the resource is reset to that
                    // same resource, so the screen shows no visible change. Only its preference
                    // key is blanked. Slots that already hold a photo are left alone.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,"");
                        edit.commit();
                    }
                }
                /** 非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别*/
                if (code == 1) {
                    // Code 1 shows a dialog with one button that clears this lesson's stored
                    // progress and closes the screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493052, null);
                    TextView messageView = view.findViewById(R.id.message);
                    messageView.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView textView = view.findViewById(R.id.confirm);
                    TextView cancel = view.findViewById(R.id.cancel);
                    // With cancel hidden and the dialog not cancelable, confirm is the only way
                    // out.
                    cancel.setVisibility(View.GONE);
                    textView.setText("上传头像");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // setContentView is called after show() because the AlertDialog builds its own
                    // content when it is first shown. Set earlier, the custom view would be
                    // replaced.
                    dialog.getWindow().setContentView(view);
                    // Colour 0 is fully transparent, so only the custom layout's own background
                    // shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Back presses and outside touches do not dismiss the dialog, so the user must
                    // press a button.
                    dialog.setCancelable(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // timer1 must be non-null here. Both fields are nulled after cancel
                            // because a cancelled Timer cannot be scheduled again.
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1=null;
                            // The user id is read again at click time, so UserManger must still
                            // hold user info when the button is pressed.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp=getSharedPreferences("SpecialCourseDetailActivity"+userId,MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            // csn and learnsn are read back from preferences so the removed keys
                            // match the ones written above.
                            int csn=sp.getInt("csn",0);
                            int learnsn=sp.getInt("learnsn",0);
                            // All five slot keys are removed for this csn and learnsn, whether or
                            // not they were set.
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            // "format" and "accessAudioUrl" are keyed by csn and learnsn, while
                            // "firsttime", "num" and "intfirsttime" are keyed by csn alone. With
                            // csn 12 and learnsn 3 the keys are "format123" and "firsttime12".
                            edit.remove("format"+csn+learnsn);
                            edit.remove("firsttime"+csn);
                            edit.remove("num"+csn);
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.remove("intfirsttime"+csn);
                            // The removals are committed before finish() so they are persisted
                            // even though the activity is closing.
                            edit.commit();
                            // The activity closes right after cleanup, so this dialog ends the
                            // lesson.
                            finish();
                        }
                    });

                } else if (code == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493052, null);
                    TextView messageView = view.findViewById(R.id.message);
                    messageView.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView textView = view.findViewById(R.id.confirm);
                    TextView cancel = view.findViewById(R.id.cancel);
                    cancel.setVisibility(View.GONE);
                    textView.setText("确定");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // timer1 must be non-null here, the same as in the code 1 handler.
                            timer1.cancel();
                            timerTask = null;
                            timer1=null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp=getSharedPreferences("SpecialCourseDetailActivity"+userId,MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            int csn=sp.getInt("csn",0);
                            int learnsn=sp.getInt("learnsn",0);
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            edit.remove("format"+csn+learnsn);
                            edit.remove("firsttime"+csn);
                            edit.remove("num"+csn);
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.remove("intfirsttime"+csn);
                            edit.commit();
                            finish();
                        }
                    });

                }
                else if(code==3){
                    // timerTask was already cancelled above. Cancelling a TimerTask again has no
                    // effect.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Layout 2131493053 must also contain the title view looked up below.
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493053, null);
                    TextView textView = view.findViewById(R.id.confirm);
                    TextView cancel = view.findViewById(R.id.cancel);
                    TextView title = view.findViewById(R.id.title);
                    TextView messageView = view.findViewById(R.id.message);
                    // The title is made visible here because this dialog uses it.
                    title.setVisibility(View.VISIBLE);
                    cancel.setText("我的头像");
                    messageView.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");

                    // Unlike codes 1 and 2, these buttons neither clear timer1 nor remove any
                    // stored keys.
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            // This local faceRecgMark shadows the event's value, so the bundle
                            // carries the value stored in preferences, not the one from this
                            // event.
                            final int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            final String photoUrl = sp.getString("photoUrl", "");
                            final Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // TakefacePhotoActivity is restarted with request code 0 for another
                            // attempt.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    // The cancel button is relabelled above and leads to
                    // showTakePhotoPopupWindow() instead of closing the dialog only.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });

                }else{
                    // Same repeat cancel as in the code 3 branch.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493053, null);
                    TextView textView = view.findViewById(R.id.confirm);
                    TextView cancel = view.findViewById(R.id.cancel);
                    TextView title = view.findViewById(R.id.title);
                    TextView messageView = view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancel.setText("我的头像");
                    messageView.setText(msg);

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    // Same retake action as the code 3 confirm button.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            final int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            final String photoUrl = sp.getString("photoUrl", "");
                            final Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });

                }

            }
        }else if(faceRecgMark==0){
            // Success uses the same slot order and key layout as in face check mode.
            if(isphoto){
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                // As above, photoMark values outside 1 to 5 store nothing.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // A single slot is overwritten without a free check.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap1);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+csn+learnsn,message);
                    edit.commit();
                } else if (photoMark == 2) {
                    // le_course1 is hidden before the free check, the same as in face check mode.
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }

                } else if (photoMark == 3) {
                    // Three slots are tried in order. If all are taken, the photo is dropped
                    // without notice.
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,message);
                        edit.commit();
                    }
                }

            }else{
                // Same per-user preference file, so UserManger must hold user info.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // The one-slot case always resets, blanks the key and shows the toast.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+csn+learnsn,"");
                    edit.commit();
                    // The toast follows the write, so it appears only after the key is blanked.
                    Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        // Only codes 3 and 4 dismiss mProgressDialog and show a retry message. All other failure
        // codes are handled by the base class alone.
        if (what == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecialCourseDetailActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        } else if (what == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecialCourseDetailActivity.this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // pageNumber keeps the index of the current page.
        pageNumber = page;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * Prepared - 播放器装载完成事件
     * 调用 player 对象的 start() 方法可以开始播放
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // Playback starts as soon as the player is prepared, with no further user action.
        player.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 21 only. If the first permission is granted, the dialog is shown again for
        // the fileUrl that was stored. If it is denied, nothing happens.
        if (requestCode == 21) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlertDialog(fileUrl);
            }
        }
    }

    /**
     * This runs when the activity comes back after being stopped. It reads what was stored for the
     * current course and asks whether to leave or keep studying.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // 课程步长实时保存 没学满一分钟提示 是否退出
        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        // csn selects the course. tag, format, imgurl and the time keys are all looked up with it.
        final int sn = preferences.getInt("csn", 0);
        int tag = preferences.getInt("tag" + sn, 0);
        // Only a tag of 0 leads to a dialog. Any other value is reset to 0 in the outer else, so a
        // non-zero tag skips the prompt for a single restart only.
        if (tag == 0) {
            // The key joins csn and learnsn with no separator, so the elapsed time is stored per
            // course and per record. The affirm handler in the save branch rebuilds the same key.
            String time1 = preferences.getString("format" + sn+preferences.getInt("learnsn",0), "");
            String[] split = time1.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            // The stored value must be three colon-separated integer fields, hours first. For
            // example, "00:01:30" gives 30 + 1*60 + 0*3600 = 90 seconds, which is not under 60, so
            // the save dialog is shown.
            int seconds = Integer.valueOf(second) * 1 + Integer.valueOf(minute) * 60 + Integer.valueOf(hour) * 3600;
            // Under 60 seconds, progress cannot be saved. Leaving at this point wipes the stored
            // data instead.
            if (seconds < 60) {
                AlertDialog.Builder bulider = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.gasstation_dialog, null);
                TextView tv = view.findViewById(R.id.message);
                tv.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView affirm = view.findViewById(R.id.affirm);
                TextView cancel = view.findViewById(R.id.cancel);
                affirm.setText("确认退出");
                cancel.setText("继续学习");
                AlertDialog alertDialog = bulider.create();
                // A final copy is kept so the anonymous click listeners can capture it and dismiss
                // the dialog.
                final AlertDialog finalAlertDialog1 = alertDialog;
                alertDialog.show();
                // The custom layout is set on the window after show(), replacing the builder's
                // default content. The transparent ColorDrawable removes the default dialog frame.
                alertDialog.getWindow().setContentView(view);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog cannot be cancelled, so back or an outside tap cannot close it. The
                // user must choose one of the two buttons.
                alertDialog.setCancelable(false);
                affirm.setOnClickListener(new View.OnClickListener() {//是
                    @Override
                    public void onClick(View v) {
                        finalAlertDialog1.dismiss();
                        // 清除所有数据
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        // This clears the whole preference file for this user, so every course's
                        // saved progress is lost, not only the current one. After that, finish()
                        // closes the activity.
                        edit.clear();
                        edit.commit();
                        // Both timerTask and timer1 must be non-null here. Nulling them afterwards
                        // keeps them from being cancelled twice.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {//否
                    @Override
                    public void onClick(View v) {
                        finalAlertDialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        final int sn = preferences.getInt("csn", 0);
                        // 不清
                        SharedPreferences.Editor edit = preferences.edit();
                        // Choosing "continue" keeps all stored progress and leaves the tag at 0,
                        // so the next restart prompts again.
                        edit.putInt("tag" + sn, 0);
                        edit.commit();
                    }
                });
            } else {
                AlertDialog.Builder bulider = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.gasstation_dialog, null);
                TextView tv = view.findViewById(R.id.message);
                tv.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView affirm = view.findViewById(R.id.affirm);
                TextView cancel = view.findViewById(R.id.cancel);
                affirm.setText("确认退出");
                cancel.setText("继续学习");
                final AlertDialog alertDialog = bulider.create();
                alertDialog.show();
                alertDialog.getWindow().setContentView(view);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                alertDialog.setCancelable(false);
                affirm.setOnClickListener(new View.OnClickListener() {//是
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        final int sn = preferences.getInt("csn", 0);// 课程
                        final int learnsn = preferences.getInt("learnsn", 0);//记录
                        // 满一分钟 保存时间
                        String time1 = preferences.getString("format" + sn+learnsn, "");
                        String[] split = time1.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int readLength = Integer.valueOf(second) * 1 + Integer.valueOf(minute) * 60 + Integer.valueOf(hour) * 3600;
                        final int recordSn = preferences.getInt("sn", 0);
                        int photoMark = preferences.getInt("photoMark", 0);// 用来标识拍照的照片张数
                        // Only whole minutes are sent. For example, 150 seconds becomes minutes 2,
                        // and the leftover 30 seconds are not passed to initsavedata.
                        int remainSeconds = readLength % 60;
                        int minutes = readLength / 60;
                        // photoMark counts the photos taken, from 0 to 5. Any other value matches
                        // no branch, so the dialog closes and nothing is submitted.
                        if (photoMark == 1) {    // 1张照片
                            Log.e("readLength", "" + minutes);
                            // Image URLs are keyed by course plus record (sn + learnsn). Snap
                            // times are keyed by course only (sn).
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn , ""); // 一张
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            // Characters 3 to 7 of the first snap time are kept, so the value must
                            // have at least 8 characters. For a value like "00:12:34" this gives
                            // "12:34".
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            // The list order is capture order, first photo first. This list and
                            // the whole minutes go to initsavedata under recordSn.
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 0) {// 0张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn, ""); // 一张
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(firsttime);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 2) {// 2张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" + sn+learnsn, ""); // 一张
                            // With two photos, the second time is read from numFifthpartstr, not
                            // numsecondpartstr. In every branch the last photo takes its time from
                            // numFifthpartstr.
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn , ""); // 第二张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            // When a photo URL is empty, its time string is stored uncut. That way
                            // an empty time is never passed to substring(3, 8).
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(fifthpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = fifthpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 3) {// 3张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" + sn+learnsn, ""); // 一张
                            final String numsecondpartstr = preferences.getString("numsecondpartstr" + sn, ""); // 第二张时间
                            final String imgurl2 = preferences.getString("imgurl2" + sn+learnsn, ""); // 一张
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn, ""); // 第三张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(numsecondpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto1 = photo2;
                            if (TextUtils.isEmpty(imgurl2)) {// 如果照片的地址是空
                                userTcPhoto1.setSnapTime(fifthpartstr);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            } else {
                                String substring2 = fifthpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto1);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 4) {// 4张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" +  sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" +  sn+learnsn, ""); // 一张
                            final String numsecondpartstr = preferences.getString("numsecondpartstr" + sn, ""); // 第二张时间
                            final String imgurl2 = preferences.getString("imgurl2" + sn+learnsn, ""); // 一张
                            final String numthirdpartstr = preferences.getString("numthirdpartstr" + sn, ""); // 第三张时间
                            final String imgurl3 = preferences.getString("imgurl3" + sn+learnsn, ""); // 一张
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn, ""); // 第四张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(numsecondpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto1 = photo2;
                            if (TextUtils.isEmpty(imgurl2)) {// 如果照片的地址是空
                                userTcPhoto1.setSnapTime(numthirdpartstr);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            } else {
                                String substring2 = numthirdpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto2 = photo3;
                            if (TextUtils.isEmpty(imgurl3)) {// 如果照片的地址是空
                                userTcPhoto2.setSnapTime(fifthpartstr);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            } else {
                                String substring3 = fifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto2);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 5) {// 5张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" +  sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" +  sn+learnsn, ""); // 一张
                            final String numsecondpartstr = preferences.getString("numsecondpartstr" + sn, ""); // 第二张时间
                            final String imgurl2 = preferences.getString("imgurl2" + sn+learnsn, ""); // 一张
                            final String numthirdpartstr = preferences.getString("numthirdpartstr" + sn, ""); // 第三张时间
                            final String imgurl3 = preferences.getString("imgurl3" + sn+learnsn, ""); // 一张
                            final String numfourpartstr = preferences.getString("numfourpartstr" + sn, ""); // 第四张时间
                            final String imgurl4 = preferences.getString("imgurl4" + sn+learnsn, ""); // 一张
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn, ""); // 第五张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(numsecondpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto1 = photo2;
                            if (TextUtils.isEmpty(imgurl2)) {// 如果照片的地址是空
                                userTcPhoto1.setSnapTime(numthirdpartstr);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            } else {
                                String substring2 = numthirdpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto2 = photo3;
                            if (TextUtils.isEmpty(imgurl3)) {// 如果照片的地址是空
                                userTcPhoto2.setSnapTime(numfourpartstr);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            } else {
                                String substring3 = numfourpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto3 = photo4;
                            if (TextUtils.isEmpty(imgurl4)) {// 如果照片的地址是空
                                userTcPhoto3.setSnapTime(fifthpartstr);
                                userTcPhoto3.setPhotoUrl(imgurl4);
                            } else {
                                String substring4 = fifthpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring4);
                                userTcPhoto3.setPhotoUrl(imgurl4);
                            }
                            strphotoList.add(userTcPhoto3);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {//否
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        final int sn = preferences.getInt("csn", 0);
                        // 不清
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("tag" + sn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // 不清
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("tag" + sn, 0);
            edit.commit();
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
        // Resave runs on every stop. onRestart reads the preference values only after a stop like
        // this has happened.
        Resave();
    }

    /**
     * Switch play/pause
     */
    public void toggle() {
        // The label shows the current state, not the action. start() sets "播放" and pause() sets
        // "暂停", so tapping while it reads "播放" pauses. Any other label text makes this a no-op.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * Pause
     */
    public void pause() {
        mediaPlayer.pause();
        // This stops the progress loop by dropping the pending message 0 that MusicHandler would
        // otherwise re-post.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(2131624065);
        tv_playorpause.setText("暂停");
    }

    /**
     * Start
     */
    public void start() {
        mediaPlayer.start();
        // This sends the first message that starts the once-per-second progress loop in
        // MusicHandler.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(2131624043);
        tv_playorpause.setText("播放");
    }

    @Override
    public int getLayoutId() {
        return 2131492964;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void requestData() {

        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            // The progress dialog is closed before the result is parsed, so it does not stay up
            // whichever branch runs.
            mProgressDialog.dismiss();//关闭动画
            SignBean signBean = JSON.parseObject(result, SignBean.class);
            SignBean.DataBean tb = signBean.getData();
            // utFinishMark 0 means courses remain, 1 goes to the signature screen, 2 just
            // finishes, and 3 tells the user an exam is pending. Any other value leaves the screen
            // and the timers as they are.
            if (tb.getUtFinishMark() == 0) {//还有下一课程
                // The preference file is separate per user id. All course progress keys used below
                // live in it.
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                String storeHashMapText = s.getString("listCourse", "");
                Gson gson = new Gson();
                List<UserTcsBean> listCourse = gson.fromJson(storeHashMapText, new TypeToken<List<UserTcsBean>>() {
                }.getType());
                if (listCourse.size() > 0) {
                    // The timers are cancelled and nulled before any dialog appears, so no further
                    // ticks run while the user decides. Every requestCode 3 branch cancels them
                    // the same way.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final android.app.AlertDialog dialog = builder.create();
                    View view1 = View.inflate(this, 2131493052, null);
                    TextView mesage1 = view1.findViewById(R.id.message);
                    mesage1.setText("您好,是否想学习下一课程");
                    TextView sure = view1.findViewById(2131297053);
                    TextView cancel = view1.findViewById(2131297020);
                    sure.setText("学习");
                    cancel.setText("离开");
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//自定义背景是透明的，但是还是有边的，这是设置为透明能消除边
                    dialog.setCancelable(false);//不消失,点周围不消失
                    // 学习下一课程
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);//滚动置顶
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Context.MODE_PRIVATE);

                            int imgurl = sharedPreferences.getInt("csn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor imageEditor = sharedPreferences.edit();
                            // The old csn and learnsn are read before csn is overwritten further
                            // down. This way the image and audio keys of the finished course are
                            // the ones removed.
                            imageEditor.remove("imgurl" + imgurl + learnsn);
                            imageEditor.remove("imgurl1" + imgurl + learnsn);
                            imageEditor.remove("imgurl2" + imgurl + learnsn);
                            imageEditor.remove("imgurl3" + imgurl + learnsn);
                            imageEditor.remove("imgurl4" + imgurl + learnsn);
                            imageEditor.remove("accessAudioUrl" + imgurl + learnsn);
                            imageEditor.commit();
                            // The first saved entry is the next course. Its csn, sn and readLength
                            // become the new "last played" record.
                            int ch = listCourse.get(0).getCsn();//取第一课
                            int tcNo = listCourse.get(0).getSn();
                            int rg = listCourse.get(0).getReadLength();//已播放
                            SharedPreferences.Editor editor_sp = sharedPreferences.edit();//上次播放记录
                            editor_sp.putInt("csn", ch);
                            editor_sp.putInt("readLength", rg);
                            editor_sp.putInt("sn", tcNo);//下一课在专题内资源顺序
                            if (rg > 0) {
                                // rg is multiplied by 60 before formatting, so a readLength of 3
                                // is passed as 180.
                                String rgStr = getStringTime(rg * 60);
                                // This key uses the new csn but the unchanged learnsn. An empty
                                // string is stored when nothing has been read yet.
                                editor_sp.putString("format" + ch + learnsn, rgStr);
                            } else {
                                editor_sp.putString("format" + ch + learnsn, "");
                            }
                            List<UserTcsBean> remove = new ArrayList<>();
                            remove.clear();
                            // This rewrites listCourse without every entry that shares the chosen
                            // csn. The list shrinks on each step, and an empty list sends a later
                            // submit into the size() == 0 branch.
                            for (int i = 0; i < listCourse.size(); i++) {
                                if (listCourse.get(i).getCsn() != ch) {
                                    remove.add(listCourse.get(i));
                                }
                            }
                            Gson gson = new Gson();
                            String strObj = gson.toJson(remove);
                            editor_sp.putString("listCourse", strObj);
                            editor_sp.commit();
                            Jzvd.releaseAllVideos();
                            show_camera_iv.setImageResource(2131624069);
                            show_camera_iv1.setImageResource(2131624069);
                            show_camera_iv2.setImageResource(2131624069);
                            show_camera_iv3.setImageResource(2131624069);
                            show_camera_iv4.setImageResource(2131624069);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(2131623971);
                            totalle_course.setVisibility(View.GONE);

                            // After stop(), MediaPlayer must be prepared again before start()
                            // works. The reload calls below take over from here.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0); // 设置 进度条的进度位置
                            playOrPauseFab.setImageResource(2131624065);// 按钮上放大播放键
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime((long) 0));// 设置文本的具体时间
                            total_tv.setText(MusicUtils.getTime((long) (0)));

                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences1.edit();
                            // This reads photoMark from the same per-user file after editor_sp has
                            // committed, so it sees the latest stored value.
                            int photoMark = sharedPreferences1.getInt("photoMark", 0);
                            int cop = 0;
                            if (photoWay == 2) {//时间间隔拍照
                                // cop is only recomputed here when photoWay is 2 and photoNo
                                // exceeds photoNum. If photoWay is 2 and this test fails,
                                // photoMark is stored as 0.
                                if (photoNo > photoNum) {//跟本次上传照片数比较
                                    // This changes the photoNum and actualChLength fields in
                                    // place, so each tap of the learn button adds to the values
                                    // left by the previous course.
                                    photoNum = photoNum + photoMark;//照片数将上次上传的加进去
                                    actualChLength = actualChLength + courseLength;
                                    // Worked example: with actualChLength 20, courseLength 10, a
                                    // next courseware length of 30, takePhotoInterval 15, photoNum
                                    // 2 and photoMark 1, this gives (30 + 30) / 15 - 3 + 1 = 2.
                                    // The division is integer division, so any remainder is
                                    // dropped.
                                    int aa = (actualChLength + listCourse.get(0).getCoursewareLength()) / takePhotoInterval - photoNum + 1;
                                    cop = aa;

                                }
                            } else {
                                cop = photoMark;
                            }
                            editor.putInt("photoMark", cop);
                            editor.commit();
                            // The reload order differs from requestData, which loads photos first.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    // 离开
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor shareedit = sharedPreferences.edit();
                            int imgurl = sharedPreferences.getInt("csn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // Leaving drops every per-course key of the current course, including
                            // its format, firsttime, num, intfirsttime and tag entries. A later
                            // open of the same course starts without that stored state.
                            shareedit.remove("imgurl" + imgurl + learnsn);
                            shareedit.remove("imgurl1" + imgurl + learnsn);
                            shareedit.remove("imgurl2" + imgurl + learnsn);
                            shareedit.remove("imgurl3" + imgurl + learnsn);
                            shareedit.remove("imgurl4" + imgurl + learnsn);
                            shareedit.remove("format" + imgurl + learnsn);
                            shareedit.remove("firsttime" + imgurl);
                            shareedit.remove("num" + imgurl);
                            shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                            shareedit.remove("intfirsttime" + imgurl);
                            shareedit.remove("tag" + imgurl);
                            shareedit.commit();
                            finish();
                        }
                    });
                } else if (listCourse.size() == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor shareedit = sharedPreferences.edit();
                    int imgurl = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    shareedit.remove("imgurl" + imgurl + learnsn);
                    shareedit.remove("imgurl1" + imgurl + learnsn);
                    shareedit.remove("imgurl2" + imgurl + learnsn);
                    shareedit.remove("imgurl3" + imgurl + learnsn);
                    shareedit.remove("imgurl4" + imgurl + learnsn);
                    shareedit.remove("format" + imgurl + learnsn);
                    shareedit.remove("firsttime" + imgurl);
                    shareedit.remove("num" + imgurl);
                    shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                    shareedit.remove("intfirsttime" + imgurl);
                    shareedit.remove("tag" + imgurl);
                    shareedit.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (tb.getUtFinishMark() == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor shareedit = s.edit();
                int imgurl = s.getInt("csn", 0);
                int learnsn = s.getInt("learnsn", 0);
                showToast("该课程提交成功");
                shareedit.remove("imgurl" + imgurl + learnsn);
                shareedit.remove("imgurl1" + imgurl + learnsn);
                shareedit.remove("imgurl2" + imgurl + learnsn);
                shareedit.remove("imgurl3" + imgurl + learnsn);
                shareedit.remove("imgurl4" + imgurl + learnsn);
                shareedit.remove("format" + imgurl + learnsn);
                shareedit.remove("firsttime" + imgurl);
                shareedit.remove("num" + imgurl);
                shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                shareedit.remove("intfirsttime" + imgurl);
                shareedit.remove("tag" + imgurl);
                shareedit.commit();
                // This flag is read from another screen's preference file. The signature screen
                // opens unless emenuMark is exactly 1.
                SharedPreferences sgn = getSharedPreferences("ThematiclearningActivity", Context.MODE_PRIVATE);
                int emenuMark = sgn.getInt("emenuMark", 0);
                if (emenuMark != 1) {
                    Bundle bundle = new Bundle();
                    // The signature screen receives learnsn from this preference file under the
                    // key "sn".
                    bundle.putInt("sn", learnsn);
                    bundle.putString("signPicUrl", "");
                    startActivity(SignActivity.class, bundle);
                }
                finish();
            } else if (tb.getUtFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor shareedit = s.edit();
                int imgurl = s.getInt("csn", 0);
                int learnsn = s.getInt("learnsn", 0);
                shareedit.remove("imgurl" + imgurl + learnsn);
                shareedit.remove("imgurl1" + imgurl + learnsn);
                shareedit.remove("imgurl2" + imgurl + learnsn);
                shareedit.remove("imgurl3" + imgurl + learnsn);
                shareedit.remove("imgurl4" + imgurl + learnsn);
                shareedit.remove("format" + imgurl + learnsn);
                shareedit.remove("firsttime" + imgurl);
                shareedit.remove("num" + imgurl);
                shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                shareedit.remove("intfirsttime" + imgurl);
                shareedit.remove("tag" + imgurl);
                shareedit.commit();
                finish();
                showToast("该课程提交成功");
            } else if (tb.getUtFinishMark() == 3) {//当前专题含考试
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor shareedit = s.edit();
                int imgurl = s.getInt("csn", 0);
                int learnsn = s.getInt("learnsn", 0);
                showToast("该课程提交成功");
                shareedit.remove("imgurl" + imgurl + learnsn);
                shareedit.remove("imgurl1" + imgurl + learnsn);
                shareedit.remove("imgurl2" + imgurl + learnsn);
                shareedit.remove("imgurl3" + imgurl + learnsn);
                shareedit.remove("imgurl4" + imgurl + learnsn);
                shareedit.remove("format" + imgurl + learnsn);
                shareedit.remove("firsttime" + imgurl);
                shareedit.remove("num" + imgurl);
                shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                shareedit.remove("intfirsttime" + imgurl);
                shareedit.remove("tag" + imgurl);
                shareedit.commit();
                // Here finish() waits until the user confirms the exam notice. The other branches
                // finish at once.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("您已完成本专题学习，本专题含有考试，请完成考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
            }
        }
        // This is a separate if, not an else-if, so requestCode 3 and 4 are handled independently.
        if (requestCode == 4) {
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor imageEditor = sharedPreferences.edit();
            // clear() wipes the whole per-user file, including listCourse, csn and photoMark, not
            // just the current course's keys.
            imageEditor.clear();
            imageEditor.commit();
            mProgressDialog.dismiss();//关闭动画
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }
        // super runs after this screen's handling, even when finish() has already been called
        // above.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String json, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            // The error body is parsed as a CheckBean so the server's message can be shown to the
            // user as is.
            CheckBean CheckBean = JSON.parseObject(json, CheckBean.class);
            String msg = CheckBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            CheckBean CheckBean = JSON.parseObject(json, CheckBean.class);
            String msg = CheckBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }
        super.onError(json, call, response, requestCode);
    }

}
