/*
 * Runs one course of a special study plan: it loads the courseware (video, audio, a downloadable
 * document and HTML text), its quiz questions and the face photos already taken, then counts study
 * seconds while the page is open. The count lives in currentTime, seeded from the minutes already
 * studied, and is advanced once a second by a TimerTask that message 6 on mHandler schedules on
 * timer1. At computed moments the count stops for a face photo, which is taken in another
 * activity, uploaded, optionally compared with the reference face, and appended to photoList
 * before message 6 restarts the count. Reaching the course length, or tapping submit, runs
 * judgeQuestion and then initsuredata; leaving runs initsavedata with whole minutes, and the two
 * server replies come back through onSuccess with what 3 and 4. A submit reply can switch to the
 * next course held in courseStr and rerun the three loaders that requestData first starts.
 */
package com.garsalix.arsenal.system.study;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CompareFaceBean;
import com.garsalix.arsenal.system.bean.CourseDetailBean;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.bean.CourseItemBean;
import com.garsalix.arsenal.system.bean.SignBean;
import com.garsalix.arsenal.system.bean.SpecifiedPhotoBean;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.jdsjlzx.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Audio callbacks come from MediaPlayer and page and load callbacks from the PDF view. The submit
 * and save replies from Login arrive through the onSuccess, onFailure and onError overrides, told
 * apart by the what code: 3 for a finished course and 4 for saved progress.
 */
public class SpecifiedLearningCourseDetails1Activity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private static final String TAG = SpecifiedLearningCourseDetails1Activity.class.getSimpleName();
    /**
     * Replaced by a new instance each time initcourseData runs; while audio plays it refreshes the
     * seek bar once a second.
     */
    private MusicHandler musicHandler;

    @BindView(R.id.re_course2)
    RelativeLayout re_course2;
    @BindView(R.id.re_course)
    RelativeLayout re_course;
    @BindView(R.id.img_Courseback)
    ImageView img_Courseback;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;
    @BindView(R.id.tv_cumulativeLength)
    TextView tv_cumulativeLength;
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
    @BindView(R.id.le_course1)
    LinearLayout le_course1;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.totalle_course)
    LinearLayout totalle_course;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.img_course)
    TextView img_course;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_course12)
    TextView tv_course12;
    @BindView(R.id.tv_course11)
    TextView tv_course11;
    @BindView(R.id.lv_coursedetail)
    RecyclerView lv_coursedetail;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    @BindView(R.id.jcVideoPlayerStandard)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    /**
     * Reference face image from the launch extras, sent to compareFace as headImg and replaced by
     * the new avatar URL when an avatar upload succeeds in onActivityResult.
     */
    private String photoUrl = "";
    private PopupWindow mPopWindow;
    private PopupWindow mStopPopWindow;
    /**
     * Questions of the current course. The adapter is built on this same list and sets the
     * answered and correct flags on its beans, which judgeQuestion later reads in list order.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    //人脸识别图片
    private ImageView img_photo;
    //课程id
    private int csn;
    //最小完成百分比
    private int minPer;
    //私有学习表示
    private int sn;
    //专项学习id
    private int qpSn;
    //编写用户考试任务标识
    private int otpSn;
    //是否人脸校验
    private int faceRecgMark;
    //开启线程时的时间位置
    private int currentTime;
    //专项学习id
    private int learnsn;
    //专项学习的学习时间
    private int readLength;
    //课程时长
    private int courseLength;
    //人脸识别时间间隔时间
    private int timeInterval;
    //拍照次数
    private int photoMark;
    //拍照执行倒计时
    private Timer mOffTime;
    //图片集合
    private ImageView[] takePhotoImgs;
    /**
     * Passed on unchanged to the exam screen or the study home screen when the server reports the
     * month's study complete.
     */
    private String orgName = "";
    private String orgId = "";
    /**
     * Views of the photo popup, bound again each time initDialog inflates it; mOffHandler changes
     * their texts when the 15-second countdown runs out.
     */
    private TextView tv_photo1, tv_photo2, tv_photo, tv_photo4;
    /**
     * Read from the logged-in user in initData and sent with the new avatar URL by modFaceUrl.
     */
    private String userId = "";
    //    第一次的时间点位置
    private int firstPhotoTime;
    //倒计时
    private TextView downtime;
    //是否悬浮窗消失
    private boolean hintDg;
    //已拍照片集合
    List<UserTcPhoto> photoList = new ArrayList<>();
    /**
     * Empty when the course has no video; startPhotoThread, the stop popup and onPause call the
     * video player only when it is not empty.
     */
    private String accessVideoUrl = "";
    /**
     * JSON text of the courses still to study after this one, restored with Gson in onSuccess and
     * rewritten without the chosen course when the user moves on.
     */
    private String courseStr = "";
    /**
     * Empty when the course has no audio; musicPrepared then creates a player without a data
     * source, and onPause skips pausing it.
     */
    private String accessAudioUrl = "";
    // PDFView统计页数
    private int pageNumber = 0;
    /**
     * Kept so that onRequestPermissionsResult can start the same download again after storage
     * permission is granted.
     */
    private String fileUrl = "";
    /**
     * Spinner shown while a save or submit request runs; it is replaced on each request and
     * dismissed in the callbacks for what 3 and 4.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Full-screen progress popup of the document download; the download success path and the
     * failure dialog dismiss it.
     */
    private PopupWindow mDownloadPopWindow;
    private SensorManager sensorManager;
    /**
     * Created and registered only when still null, and unregistered in onDestroy if both it and
     * the manager exist.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * Timer of the study count. initcourseData creates a fresh one; once set to null, message 6
     * does nothing, so the count stays stopped until a new course is loaded.
     */
    private Timer timer1;
    /**
     * The counting task now scheduled on timer1; every message 6 replaces it, and the pause paths
     * cancel it without touching timer1.
     */
    private TimerTask timerTask;

    @Override
    public int getLayoutId() {

        return R.layout.activity_specified_course_detail;
    }

    /**
     * Reads the launch extras into fields and sets up the WebView. getExtras() is used without a
     * null check, so the starting screen must pass the bundle.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // 设置不能访问本地文件
        web.getSettings().setAllowFileAccess(false);
        //设置保存的密码是否可用
        web.getSettings().setSavePassword(false);
//        设置表单中数据的存储是否是可用的。
        web.getSettings().setSaveFormData(false);
        // JavaScript is switched on below; these three names are removed so page script finds no
        // object under them.
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);

        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        // Returning true for every URL cancels each navigation and nothing else handles it, so
        // tapping a link keeps the WebView on the content that handler loaded.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
//                不在页面内打开链接
                return true;
            }
        });
        // Slot order matches photo order: initcoursephoto and judgeIsUpload put the photo at
        // position i into element i, so at most five photos have a slot.
        takePhotoImgs = new ImageView[]{
                show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4
        };
        Bundle bundle = getIntent().getExtras();
        minPer = bundle.getInt("minPer");
        csn = bundle.getInt("csn");
        sn = bundle.getInt("sn");
        learnsn = bundle.getInt("learnsn");
        photoMark = bundle.getInt("photoMark");
        readLength = bundle.getInt("readLength");
        faceRecgMark = bundle.getInt("faceRecgMark");
        photoUrl = bundle.getString("photoUrl");
        orgName = bundle.getString("orgName");
        qpSn = bundle.getInt("qpSn");
        otpSn = bundle.getInt("otpSn");
        orgId = bundle.getString("orgId");
        // Courses that follow this one in the plan. They are turned into JSON text here so that
        // the submit reply can rebuild the list and pick the next course.
        List<CourseItemBean.RowsBean> CourseDetailList = (List<CourseItemBean.RowsBean>) bundle.getSerializable("CourseDetailList");
        Gson gson = new Gson();
        //把List转换成json对象
        courseStr = gson.toJson(CourseDetailList);
        userId = UserManger.getUserInfo().getData().getUserId();
        // First photo moment in seconds, a random whole number from 20 to 30: Math.random() * 11
        // lies in [0, 11), plus 20 gives [20, 31), and the cast drops the fraction. A new value is
        // drawn for each course.
        firstPhotoTime = (int) (Math.random() * 11 + 20);
        // The counter runs in seconds from the minutes already recorded, so readLength 5 resumes
        // at 300 and tv_cumulativeLength shows 00:05:00 on the first tick.
        currentTime = readLength * 60;

    }

    /**
     * Message 6 starts or restarts the study counter by building a new TimerTask and putting it on
     * timer1. Every pause path cancels the current task, and the resume paths send 6 again. When
     * timer1 has been cleared the counter is meant to stay stopped, so 6 then does nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 6) {
                if (timer1 == null) {
                    return;
                }
                // The task runs on the timer's thread and only posts its work to the main thread,
                // so currentTime, photoList and the views are read and changed on one thread.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                currentTime++;
                                tv_cumulativeLength.setText(getStringTime(currentTime));
                                // courseLength is in minutes, so a 30-minute course stops at 1800
                                // seconds. The task is cancelled before judgeQuestion, so if a
                                // question is unanswered or wrong the count stays at the limit,
                                // and tv_sure must be tapped to submit once the answers are right.
                                if (currentTime >= courseLength * 60) {
                                    //                                提交
                                    timerTask.cancel();
                                    boolean b = judgeQuestion();
                                    if (!b) {
                                        return;
                                    }
                                    initsuredata();

                                    return;
                                }
//                        计数器
                                for (int i = 0; i < photoMark; i++) {
                                    if (currentTime > firstPhotoTime + (timeInterval - firstPhotoTime) * i * minPer / 100 && photoList.size() == i) {
                                        timerTask.cancel();
                                        //弹出拍照
                                        initDialog();
                                        return;
                                    }
                                }
                            }
                        });

                    }
                };
                // Zero delay means the first tick runs at once, so each restart adds one second
                // right away; the period is 1000 ms.
                timer1.schedule(timerTask, 0, 1000);// 每秒刷新一次学习时长

            }
        }
    };



    /**
     * Three requests start side by side. Only the courseware reply creates the counting work,
     * because the limit and the photo spacing need courseLength.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }


    /*
     *文件获取
     *@parameter：url:下载请求的网络地址
     */
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView downProgress) {
        // A zero-length cached file is deleted before the file is requested again.
        File cache = FileParseUtil.getCacheFile(SpecifiedLearningCourseDetails1Activity.this, url);
        // 缓存文件为空时删除
        if (cache.exists() && cache.length() <= 0) {
            cache.delete();
        }
        // A new client is built for each download, with 20-second connect and read timeouts.
        OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        Request.Builder builder3 = new okhttp3.Request.Builder();
        builder3.get();
        builder3.url(url);
        okhttp3.Request request = builder3.build();
        Call call = client.newCall(request);

        // OkHttp runs both callbacks on a background thread, so each view change is posted with
        // runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetails1Activity.this);
                        builder.setMessage("文件下载失败");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            android.content.DialogInterface dialog,
                                            int which) {
                                        // The dialog's only button closes the download popup; the
                                        // document area then stays empty until the course is
                                        // opened again.
                                        mDownloadPopWindow.dismiss();

                                    }
                                });
                        builder.create().show();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                okhttp3.ResponseBody body = response.body();
                // A non-2xx reply closes the body and goes through the same failure dialog as a
                // network error, with the HTTP status in the exception text.
                if (!response.isSuccessful()) {
                    body.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // 文件大小
                int contentLength = (int) body.contentLength();

                InputStream is = body.byteStream();
                String dirPath = url.substring(url.lastIndexOf("/"));
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // Same cache file checked at the top, so a later open of this course finds the
                // finished download at the path FileParseUtil reports.
                File file = FileParseUtil.getCacheFile(SpecifiedLearningCourseDetails1Activity.this, url);
                FileOutputStream fos = null;
                try {
                fos = new FileOutputStream(file);
                int cur = 0, len;
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer))
                        != -1) {
                    fos.write(buffer, 0, len);
                    cur += len;
                    // Computed in double, so cur * 100 cannot overflow int on large files: 51200
                    // of 204800 bytes gives 25.
                    final int progress = (int) ((cur * 100.0) / contentLength);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(progress);
                            downProgress.setText(progress + "%");
                        }
                    });
                    // read returns at most 1024 bytes, so a 1 MB file takes at least 1024 passes
                    // and about a second of sleep in all, which spreads out the progress updates
                    // posted to the main thread.
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                } catch (IOException e) {
                    // A write error deletes the partial file, so the cache does not keep a
                    // truncated document, and then shows the same failure dialog.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    // The body and the file stream are closed before the document is shown, so
                    // displayFromFile reads a complete, flushed file.
                    body.close();
                    if (fos != null) {
                        fos.close();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        //显示下载的文件
                        displayFromFile(file);
                    }
                });
            }

        });
    }

    /**
     * Seconds to hh:mm:ss; 3725 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours are
     * not capped at 24, and the fixed locale gives the same digits on every device.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Drops the hours and keeps minutes and seconds, so 3725 gives "02:05". Used as the snap time
     * stored with each new photo.
     */
    private String getStringMS(int cnt) {
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }


    /**
     * Gives every img a width of 100% and automatic height, so pictures in the HTML fit the
     * WebView width; the whole parsed document is returned, head included.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%");
            element.attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Carries the course HTML from a worker thread to handler in a Message bundle under the key
     * "value", so the WebView itself is only touched on the main thread.
     */
    public class runn implements Runnable {
        String value = "";

        public runn(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Built on the main thread along with the activity, so handleMessage runs there. A null base
     * URL means relative links and image paths in the content have no base to resolve against.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            String value = message.getData().getString("value");
            String html = "<html><body>" + value + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };

    /**
     * Back and tv_course12 save progress in whole minutes, so 125 seconds is sent as 2; under 60
     * seconds initsavedata asks before leaving without saving.
     */
    @OnClick({R.id.img_Courseback, R.id.tv_sure, R.id.img_course, R.id.tv_course12, R.id.playOrPauseFab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Courseback:
            case R.id.tv_course12:
                if (Utils.isFastClicker()) {
                    return;
                }
//                写一个中断操作弹出框
                initsavedata(currentTime / 60);
                break;
            case R.id.tv_sure:
                if (Utils.isFastClicker()) {
                    return;
                }
                // Same limit as the timer, so submitting early is refused even if all answers are
                // right.
                if (currentTime >= (courseLength * 60)) {
                    //                                提交
                    boolean b = judgeQuestion();
                    if (!b) {
                        return;
                    }
                    initsuredata();

                } else {
                    HelpUtil.showTiShiDialog(this, "学习时间不足，不能提交。");
                }
                break;
            // isloob true means the photo area was last collapsed; the label text shows the action
            // the next tap will take.
            case R.id.img_course:
                if (!isloob) {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.icon_course11);
                    isloob = true;
                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.icon_course15);
                    isloob = false;
                }
                break;
            case R.id.playOrPauseFab:
                toggle();
                break;
        }

    }

    private boolean isloob = true;

    //加载已拍照片
    private void initcoursephoto() {
        // Resets every slot to the placeholder and empties photoList before reloading, so the
        // photo count used by the schedule matches the server record. With sn 0 no record is
        // fetched and the count starts from zero photos.
        le_course1.setVisibility(View.GONE);
        for (int i = 0; i < takePhotoImgs.length; i++) {
            takePhotoImgs[i].setImageResource(2131624069);
        }
        photoList.clear();
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            return;
        }
        showLoadingDialog("");
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + sn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                // A row with an empty URL is left out of photoList but still takes slot index i,
                // so slots and list positions can differ.
                for (int i = 0; i < rows.size(); i++) {
                    String photoUrl = rows.get(i).getPhotoUrl();
                    if (!TextUtils.isEmpty(photoUrl)) {
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setPhotoUrl(photoUrl);
                        userTcPhoto.setSnapTime(rows.get(i).getSnapTime());
                        photoList.add(userTcPhoto);
                        // URLs containing that host are loaded as given; any other path is made
                        // absolute with AppInterfaceConfig.getRequestUrl first.
                        if (photoUrl.contains("aliyuncs.com")) {
                            RequestCreator rc = Picasso.with(SpecifiedLearningCourseDetails1Activity.this).load(Uri.parse(photoUrl));
                            rc.placeholder(2131624023);
                            rc.into(takePhotoImgs[i]);
                        } else {
                            RequestCreator rc = Picasso.with(SpecifiedLearningCourseDetails1Activity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl)));
                            rc.placeholder(2131624023);
                            rc.into(takePhotoImgs[i]);
                        }
                    }
                    // Set on every pass, so the last row decides: five rows leave le_course1
                    // visible, three rows leave it hidden.
                    if (i >= 3) {
                        le_course1.setVisibility(View.VISIBLE);
                    } else {
                        le_course1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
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
     * An empty reply hides the quiz header and removes the adapter but leaves rowscourseList
     * untouched, and judgeQuestion reads that list.
     */
    private void initcoursesubject() {
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/coursewareQuestion/findByCSn/" + csn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseTestDetailBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseTestDetailBean.getRows();
                if (rows.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                    return;
                }
                // Clears and refills the list in place, and a new adapter per load also starts
                // fresh answer lists for every question.
                rowscourseList.clear();
                rowscourseList.addAll(rows);
                tv_course11.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(SpecifiedLearningCourseDetails1Activity.this);
                lv_coursedetail.setLayoutManager(layoutManager);
                CourseDetailRvSubjectApt adapter = new CourseDetailRvSubjectApt(SpecifiedLearningCourseDetails1Activity.this, rowscourseList);
                lv_coursedetail.setAdapter(adapter);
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

    //点击返回/完成时互动
    private void initsavedata(final int progress) {
        if (currentTime < 60) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.dialog_publicw, null);
            TextView message = view.findViewById(R.id.message);
            message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            final TextView confirm = view.findViewById(R.id.confirm);
            final TextView cancel = view.findViewById(R.id.cancel);
            confirm.setText("确认退出");
            cancel.setText("继续学习");

            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(false);
            confirm.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               dialog.dismiss();
                                               if (timerTask != null) {
                                                   timerTask.cancel();
                                               }
                                               // Setting timer1 to null makes any message 6 still
                                               // queued do nothing before the screen closes.
                                               timer1.cancel();
                                               timer1 = null;
                                               finish();
                                           }
                                       }
            );
            cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();
                                          }
                                      }
            );
        } else {
            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
            mProgressDialog.setMessage("离开保存...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            String sign = "0";
            // The third argument is 0 here and 1 in initsuredata; the reply arrives in onSuccess,
            // onFailure or onError with what 4.
            new Login().getSureCosrseAndLearn(sn, progress, 0, photoList, sign, SpecifiedLearningCourseDetails1Activity.this, 4);
        }
    }

    /**
     * Submits the full course length in minutes rather than the counted seconds, with the photos
     * taken so far; the reply comes back with what 3.
     */
    private void initsuredata() {
        mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        String sign = "0";
        new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, sign, SpecifiedLearningCourseDetails1Activity.this, 3);
    }

    /**
     * Stops the study flow for a face photo. The label reads "播放" while audio plays, so only
     * playing audio is paused. hintDg set to true keeps onRestart from also showing the stop popup
     * while the photo activity is in front.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {

        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        hintDg = true;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_takepicture, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//设置宽度，弹出悬浮窗

        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        TextPaint tp = downtime.getPaint();
        tp.setFakeBoldText(true);
        ImageView imgclose = view.findViewById(R.id.img_close);
        // Closing the popup is the only way on from it: it stops the countdown and opens the face
        // capture screen with request code 0, whose result onActivityResult handles.
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhoto1Activity.class, bundle, 0);
            }
        });

//        设置不获取焦点
        mPopWindow.setFocusable(false);
//        设置点击弹窗外不可消失
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);


        // Daemon timer for the 15-second countdown. The first run comes after one second and sends
        // 14, the fifteenth sends 0, and mOffHandler cancels the timer on that 0; the popup itself
        // stays until the close button is tapped.
        mOffTime = new Timer(true);
//        15秒倒计时
        TimerTask tTask = new TimerTask() {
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

//        1000ms后执行，之后每隔1000ms执行一次
        mOffTime.schedule(tTask, 1000, 1000);
    }


    @SuppressLint("HandlerLeak")
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                // 动态显示剩余时间
                downtime.setText(msg.what + "");
            } else {
                // 倒计时结束，提示超时
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.icon_dialog);
                }
                // 取消掉定时器
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Called at the first load and again for each next course: it makes a new progress handler and
     * a new timer1, then fetches the courseware by csn.
     */
    private void initcourseData() {
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Accelerometer events let Jzvd switch to full screen when the device turns. The listener
        // keeps no state of its own, so the one registered for the first course serves them all.
        if (sensorEventListener == null) {
            sensorEventListener = new Jzvd.JZAutoFullscreenListener();
//        获取加速传感器
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
//        注册监听函数
            sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        timer1 = new Timer();


        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/courseware/findBySn/" + csn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String coursewareName = data.getCoursewareName();
                if (!TextUtils.isEmpty(coursewareName)) {
                    tv_courseName.setText(coursewareName);
                }
                courseLength = data.getCoursewareLength();

                // Seconds between photos; a 45-minute course with photoMark 3 gives 2700 / 3 =
                // 900. photoMark 0 gives 0 and also turns off the photo loop in the counting task.
                timeInterval = photoMark == 0 ? 0 : (courseLength * 60) / photoMark;
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
//                视频播放
                accessVideoUrl = data.getAccessVideoUrl();
                video(accessVideoUrl);
//                音频播放
                accessAudioUrl = data.getAccessAudioUrl();
                // initSeekba has to come before Audio: it builds the MediaPlayer from
                // accessAudioUrl set just above, and Audio only shows or hides the audio controls.
                initSeekba();
                Audio(accessAudioUrl);
//                文件下载
                fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                if (TextUtils.isEmpty(fileName)) {
                    fileName = data.getCoursewareName();
                }
                if (!TextUtils.isEmpty(fileUrl)) {
                    pdfView.setVisibility(View.VISIBLE);
                    // A returned path containing "http" is taken as not yet on the device and goes
                    // to the download popup; any other path is shown from disk at once.
                    String filePath = FileParseUtil.getFilePath(SpecifiedLearningCourseDetails1Activity.this, fileUrl, fileName);
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    }else{
                        displayFromFile(new File(filePath));
                    }
                }
//                textView内容,web加载
                String coursewareContent = data.getCoursewareContent();
                if (!TextUtils.isEmpty(coursewareContent)) {
                    // The worker thread only posts the HTML to handler, so the content appears on
                    // the main thread once the message is handled.
                    Thread contentThread = new Thread(new runn(coursewareContent));
                    contentThread.start();
                }
                // Message 6 is sent only now that courseLength and timeInterval are set, so the
                // first tick compares against this course's limit and photo spacing.
                Thread timerTaskThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(6);
                    }
                });
                timerTaskThread.start();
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

    //视频播放
    private void video(final String accessVideoUrl) {
        if (TextUtils.isEmpty(accessVideoUrl)) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);

            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
            jzDataSource.headerMap.put("Referer", AppInterfaceConfig.BASE_URL);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);

            jcVideoPlayerStandard.seekToInAdvance = currentTime * 1000;
            jcVideoPlayerStandard.startVideo();
            String urlString = "http://media.example/resources/img/logo@2x.png";
            Picasso.with(getApplicationContext())
                    .load(Uri.parse(urlString))
                    .into(jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.progressBar.setEnabled(false);
            jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    video(accessVideoUrl);
                }
            });
        }
    }

    private void Audio(String url) {
        if (TextUtils.isEmpty(url)) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
        }
    }

    //设置时间调节条
    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                int duration = mediaPlayer.getDuration();
                if (duration == -1) {// 拖动的时候，是否还处于播放或暂停状态
                    return;
                }
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));// 设置显示当前的播放的时间

                    total_tv.setText(MusicUtils.getTime(duration));// 设置媒体文件的总的播放时间

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {// 拖动的时候，是否还处于播放或暂停状态
                    return;
                }

                // Releasing the thumb seeks to the chosen millisecond and starts playback whatever
                // the label shows.
                int progress = seekBar.getProgress();// 获得拖动值
                mediaPlayer.seekTo(progress);// 跳转到指定的位置开发媒体文件
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));// 设置显示当前的播放的时间
                total_tv.setText(MusicUtils.getTime(duration));// 设置媒体文件的总的播放时间

            }
        });
        initMusicPlayer();
    }

    private MediaPlayer mediaPlayer;

    /**
     * The listeners are attached after musicPrepared because musicPrepared releases the previous
     * player and puts a new object in mediaPlayer.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * With no audio URL it returns early, leaving a player that has no data source. Otherwise it
     * prepares asynchronously, onPrepared starts playback, and the label is set to the playing
     * state along with the progress loop.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();// 创建媒体播放器
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (TextUtils.isEmpty(accessAudioUrl)) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, uri);// 设置数据源
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            musicHandler.sendEmptyMessage(0);// 启动更新进度的消息

            playOrPauseFab.setImageResource(R.mipmap.icon_course22);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts playback as soon as the asynchronous prepare completes, so audio plays without a tap.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    /**
     * Overrides dispatchMessage, so every message refreshes the bar and queues a what-0 message
     * one second later; removeMessages(0) in pause and complete ends the loop.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {

            super.dispatchMessage(msg);
            updateProgress();// 更新时间条状态，时间进度值，媒体的播放进度以及总的播放时间
            sendEmptyMessageDelayed(0, 1000);// 每隔1000毫秒再次更新进度条状态
        }
    }

    /**
     * 更新时间条状态，时间进度值，媒体的播放进度以及总的播放时间
     */
    private void updateProgress() {
        // getDuration and getCurrentPosition are in milliseconds, matching the seek bar units.
        int duration = mediaPlayer.getDuration();
        Log.e("musicDuration", duration + "");
        if (duration == -1) {// 拖动的时候，是否还处于播放或暂停状态
            return;
        }
        int musicProgress = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(musicProgress);
        musicSeekBar.setMax(duration);// 设置媒体文件的总的播放时间
    }

    //    播放
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);// 启动更新进度的消息
        playOrPauseFab.setImageResource(R.mipmap.icon_course22);
        tv_playorpause.setText("播放");
    }


    /**
     * 暂停
     */
    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.icon_course21);
        tv_playorpause.setText("暂停");

    }

    /**
     * Stops the finished player and runs musicPrepared, which sets the label back to playing; the
     * new player starts through onPrepared, so the track plays again from the start.
     */
    public void complete(MediaPlayer mp) {
        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.icon_course21);
        tv_playorpause.setText("暂停");
//  重新开始
        musicPrepared();
    }


    /**
     * Chooses by the label text; any other text does nothing.
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion and
        // a failed stream is not prepared again.
        return true;
    }


    //文件上传
    public void uploadFile(Context context, File file, int type, final String markPath) {
        showLoadingDialog("上传中...");
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean uploadFile) {
                if (faceRecgMark == 0) {
                    judgeIsUpload(uploadFile.getObjectAcsUrl(), markPath, true, 0, "");
                } else {
//                    人脸对比
                    compareFace(uploadFile.getObjectAcsUrl(), markPath);
                }
            }

            @Override
            public void onFail(String error) {
                showUploadFailDialog();
            }
        });
    }

    /**
     * Sends the uploaded photo URL, the reference face and the check mode as JSON; the server's
     * result flag, code and message are passed on to judgeIsUpload unchanged. A network error
     * shows the same dialog as a failed upload.
     */
    public void compareFace(final String imgPath, final String markpath) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("imgPath", imgPath);
            // The comparison is made against photoUrl, the reference image passed in the launch
            // extras or the avatar uploaded since.
            jsonObject.put("headImg", photoUrl);
            jsonObject.put("faceRecgMark", faceRecgMark);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "app/compareFace");
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CompareFaceBean compareFaceBean = JSON.parseObject(result, CompareFaceBean.class);
                boolean result1 = compareFaceBean.isResult();
                int code = compareFaceBean.getCode();
                String msg = compareFaceBean.getMsg();
                judgeIsUpload(imgPath, markpath, result1, code, msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showUploadFailDialog();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //    修改人脸
    private void modFaceUrl(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("faceUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userAccount/modFaceUrlByUserId");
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    //判断图片符不符合条件
    private void judgeIsUpload(final String imgurl, final String messageurl, final boolean isphoto, final int code, final String msg) {
        dismissLoadingDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isphoto) {
                    //                是否人脸校验
                    if (faceRecgMark != 0) {
                        Toasty.success(SpecifiedLearningCourseDetails1Activity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                    }
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setPhotoUrl(imgurl);
                    userTcPhoto.setSnapTime(getStringMS(currentTime));
                    photoList.add(userTcPhoto);
                    for (int i = 0; i < photoList.size(); i++) {
                        // Each pass writes the same path, so every slot's description ends up as
                        // the latest local photo path.
                        takePhotoImgs[i].setContentDescription(messageurl);
                        RequestCreator rc = Picasso.with(SpecifiedLearningCourseDetails1Activity.this).load(Uri.parse(photoList.get(i).getPhotoUrl()));
                        rc.placeholder(R.mipmap.image_error_pic2);
                        rc.into(takePhotoImgs[i]);
                        if (i >= 3) {
                            le_course1.setVisibility(View.VISIBLE);
                        } else {
                            le_course1.setVisibility(View.GONE);
                        }
                    }
                    startPhotoThread();

                } else {
                    // A rejected photo stops the count. Codes 1 (no avatar) and 2 (maintenance)
                    // offer only one button, which stops the count for good and closes the screen
                    // without the save request initsavedata sends.
                    timerTask.cancel();
                    if (code == 1) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetails1Activity.this);
                        View view = View.inflate(SpecifiedLearningCourseDetails1Activity.this, R.layout.dialog_publicw, null);
                        TextView message = view.findViewById(R.id.message);
                        message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                        final TextView confirm = view.findViewById(R.id.confirm);
                        final TextView cancel = view.findViewById(R.id.cancel);
                        cancel.setVisibility(View.GONE);
                        confirm.setText("上传头像");

                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        confirm.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           dialog.dismiss();
                                                           timer1.cancel();
                                                           timerTask = null;
                                                           timer1 = null;
                                                           finish();
                                                       }
                                                   }
                        );
                    } else if (code == 2) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetails1Activity.this);
                        View view = View.inflate(SpecifiedLearningCourseDetails1Activity.this, R.layout.dialog_publicw, null);
                        TextView message = view.findViewById(R.id.message);
                        message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                        final TextView confirm = view.findViewById(R.id.confirm);
                        final TextView cancel = view.findViewById(R.id.cancel);
                        cancel.setVisibility(View.GONE);
                        confirm.setText("确定");

                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        confirm.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           dialog.dismiss();
                                                           timer1.cancel();
                                                           timerTask = null;
                                                           timer1 = null;
                                                           finish();
                                                       }
                                                   }
                        );
                    } else {
                        // Any other code shows the server message: confirm retakes the photo
                        // through request code 0, and "我的头像" opens the avatar dialog.
                        timerTask.cancel();
                        final AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetails1Activity.this);
                        View view = View.inflate(SpecifiedLearningCourseDetails1Activity.this, R.layout.dialog_public, null);
                        final TextView confirm = view.findViewById(R.id.confirm);
                        final TextView cancel = view.findViewById(R.id.cancel);
                        TextView title = view.findViewById(R.id.title);
                        TextView message = view.findViewById(R.id.message);
                        title.setVisibility(View.VISIBLE);
                        cancel.setText("我的头像");
                        message.setText(msg);
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        confirm.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           dialog.dismiss();
                                                           Bundle bundle = new Bundle();
                                                           bundle.putInt("faceRecgMark", faceRecgMark);
                                                           bundle.putString("photoUrl", photoUrl);
                                                           startActivityForResult(TakefacePhoto1Activity.class, bundle, 0);
                                                       }
                                                   }
                        );
                        cancel.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          dialog.dismiss();
                                                          showTakePhotoPopupWindow();
                                                      }
                                                  }
                        );
                    }
                }
            }
        });
    }

    //点击图片的弹出框
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_onlytakephoto, null);
        ImageView img_photo = view.findViewById(2131296731);
        if (!TextUtils.isEmpty(photoUrl)) {
            RequestCreator rc = Picasso.with(this).load(Uri.parse(photoUrl));
            rc.placeholder(R.mipmap.image_error_pic);
            rc.into(img_photo);
        }
        TextView tv_photo = view.findViewById(2131297551);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片提交
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });

    }

    // 刷新播放器
    private void startPhotoThread() {
        dismissLoadingDialog();
        hintDg = false;
        if (!TextUtils.isEmpty(accessVideoUrl)) {
            Jzvd.goOnPlayOnResume();
        }
        if (currentTime >= courseLength * 60) {
            //                                提交
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            return;
        }
//                        计数器
        Thread timerTaskThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(6);
            }
        });
        timerTaskThread.start();
    }

    /**
     * Whichever button is mapped to onSure resumes without a new photo. photoList then still holds
     * i photos while currentTime is past moment i, so the next tick opens the photo popup again.
     * onFail saves the minutes and leaves.
     */
    private void showUploadFailDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                HelpUtil.showTiShiDialog(SpecifiedLearningCourseDetails1Activity.this, "照片验证失败，是否继续学习", "继续学习", "保存退出", new DialogListener() {
                    @Override
                    public void onFail() {
                        initsavedata(currentTime / 60);
                    }

                    @Override
                    public void onSure() {
                        startPhotoThread();
                    }
                });
            }
        });
    }

    /**
     * Safe to call when either field is already null. Clearing timer1 makes any later message 6 do
     * nothing.
     */
    private void stopStudyCounter() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        timerTask = null;
        timer1 = null;
    }

    @Override

    public void onBackPressed() {
        // When the video player handles the back press itself, the press goes no further;
        // otherwise it saves like the back button.
        if (Jzvd.backPress()) {
            return;
        }

        initsavedata(currentTime / 60);
    }

    //**********************************************刷新试题**********************************
    class CourseDetailRvSubjectApt extends RecyclerView.Adapter<CourseDetailRvSubjectApt.ViewHolder> {
        private Context context;
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        /**
         * Options with empty text are hidden and the rest are labelled "A. text" and so on;
         * strings and labels are indexed in step with the six buttons.
         */
        private void buttonShow(Button[] button, String[] strings, String[] aLable) {
            for (int i = 0; i < button.length; i++) {
                if (TextUtils.isEmpty(strings[i])) {
                    button[i].setVisibility(View.GONE);
                } else {
                    button[i].setVisibility(View.VISIBLE);
                    button[i].setText(aLable[i] + ". " + strings[i]);
                }
            }
        }

        public CourseDetailRvSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> yearList) {
            this.context = context;
            mList = yearList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.course_beforetest_subject_item, parent, false);
            ViewHolder vieHolder = new ViewHolder(view);
            return vieHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final CourseDetailSubjectBean.RowsBean bean = mList.get(position);
            holder.tv_course_title.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());
            if (TextUtils.isEmpty(mList.get(position).getPicUrl())) {
                holder.img_course_img.setVisibility(View.GONE);
            } else {
                holder.img_course_img.setVisibility(View.VISIBLE);
                if (mList.get(position).getPicUrl().contains("aliyuncs.com")) {
                    RequestCreator rc = Picasso.with(context).load(Uri.parse(mList.get(position).getPicUrl()));
                    rc.placeholder(R.mipmap.image_error_pic2);
                    rc.into(holder.img_course_img);
                } else {
                    RequestCreator rc = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getPicUrl())));
                    rc.placeholder(R.mipmap.image_error_pic2);
                    rc.into(holder.img_course_img);
                }
            }
            final CheckBox[] checkbox = new CheckBox[]{holder.checkBoxA, holder.checkBoxB, holder.checkBoxC, holder.checkBoxD, holder.checkBoxE, holder.checkBoxF};
            RadioButton[] radiobutton = new RadioButton[]{holder.radioButtonA, holder.radioButtonB, holder.radioButtonC, holder.radioButtonD, holder.radioButtonE, holder.radioButtonF};

            final String[] strings = new String[]{mList.get(position).getOptionA(), mList.get(position).getOptionB(), mList.get(position).getOptionC(),
                    mList.get(position).getOptionD(), mList.get(position).getOptionE(), mList.get(position).getOptionF()};
            final String[] aLable = new String[]{"A", "B", "C", "D", "E", "F"};
            if (mList.get(position).getQType() == 2) {
                holder.checkbox_ll.setVisibility(View.VISIBLE);
                holder.radioGroup.setVisibility(View.GONE);
                buttonShow(checkbox, strings, aLable);
            } else {
                holder.checkbox_ll.setVisibility(View.GONE);
                holder.radioGroup.setVisibility(View.VISIBLE);
                buttonShow(radiobutton, strings, aLable);
            }

            // Holds the letters chosen for this binding only; a new, empty list is made every time
            // the row is bound.
            final List<String> answers = new ArrayList<>();
            for (int i = 0; i < checkbox.length; i++) {
                final int finalI = i;
                checkbox[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A wrong letter gets a message and is unchecked again, so answers only
                        // ever holds correct letters. With rightOption "ACD", checking C then A
                        // gives "AC" and LOOP false; checking D as well gives "ACD" and LOOP true.
                        if (!checkbox[finalI].isChecked()) {
                            answers.remove(aLable[finalI]);
                            if (answers.size() <= 0) {
                                bean.setSelect(false);
                            }
                        } else {
                            bean.setSelect(true);
                            answers.add(aLable[finalI]);
                            if (!mList.get(position).getRightOption().contains(aLable[finalI])) {
                                HelpUtil.showTiShiDialog(context, aLable[finalI] + "不是正确答案");
                                checkbox[finalI].setChecked(false);
                                answers.remove(aLable[finalI]);
                            }
                        }
                        if (mList.get(position).getRightOption().equals(listToStr(answers))) {
                            bean.setLOOP(true);
                        } else {
                            bean.setLOOP(false);
                        }
                    }

                });
            }
            // One tap marks the question answered even when wrong; LOOP is true only when the
            // single letter equals rightOption exactly.
            for (int i = 0; i < radiobutton.length; i++) {
                final int finalI = i;
                final String rightOption = mList.get(position).getRightOption();
                radiobutton[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setSelect(true);
                        if (!aLable[finalI].equals(rightOption)) {
                            bean.setLOOP(false);
                            HelpUtil.showTiShiDialog(context, aLable[finalI] + "不是正确答案");
                        } else {
                            bean.setLOOP(true);
                        }
                    }
                });
            }

        }

        /**
         * Sorts the caller's list in place and joins the letters, so [D, A] becomes "AD", matching
         * an answer key stored in letter order.
         */
        private String listToStr(List<String> answer) {
            String value = "";
            Collections.sort(answer);
            for (int i = 0; i < answer.size(); i++) {
                value += answer.get(i);
            }
            return value;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_course_title;
            ImageView img_course_img;
            RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;
            CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF;
            LiumRadioGroup radioGroup;
            LinearLayout checkbox_ll;

            public ViewHolder(View view) {
                super(view);
                tv_course_title = (TextView) view.findViewById(R.id.tv_course_title);
                img_course_img = (ImageView) view.findViewById(R.id.img_course_img);
                checkbox_ll = (LinearLayout) view.findViewById(R.id.checkbox_ll);
                checkBoxA = (CheckBox) view.findViewById(R.id.checkBoxA);
                checkBoxB = (CheckBox) view.findViewById(R.id.checkBoxB);
                checkBoxC = (CheckBox) view.findViewById(R.id.checkBoxC);
                checkBoxD = (CheckBox) view.findViewById(R.id.checkBoxD);
                checkBoxE = (CheckBox) view.findViewById(R.id.checkBoxE);
                checkBoxF = (CheckBox) view.findViewById(R.id.checkBoxF);
                radioGroup = (LiumRadioGroup) view.findViewById(R.id.radioGroup);
                radioButtonA = (RadioButton) view.findViewById(R.id.radioButtonA);
                radioButtonB = (RadioButton) view.findViewById(R.id.radioButtonB);
                radioButtonC = (RadioButton) view.findViewById(R.id.radioButtonC);
                radioButtonD = (RadioButton) view.findViewById(R.id.radioButtonD);
                radioButtonE = (RadioButton) view.findViewById(R.id.radioButtonE);
                radioButtonF = (RadioButton) view.findViewById(R.id.radioButtonF);
            }
        }


        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    //判断试题是否全部答对
    private boolean judgeQuestion() {
        for (int i = 0; i < rowscourseList.size(); i++) {
            if (!rowscourseList.get(i).isSelect()) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                return false;
            }
            if (!rowscourseList.get(i).isLOOP()) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                return false;
            }
        }
        return true;
    }

    // 设置一些pdfview参数
    public void displayFromFile(File file) {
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

    /**
     * 复写loadComplete方法，该方法为文件加载成功的回调
     */
    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * When the screen comes back and no photo step is running, the stop popup is shown once;
     * onStop has already cancelled the counting task, and closing the popup restarts it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!hintDg) {
            //返回页面时弹出继续学习提示框
            if (mStopPopWindow == null) {
                initStopDialog();
            }
        }
    }

    /**
     * Releases the popup, spinner, document view, queued counter messages, timer, video, sensor
     * listener and audio player when the screen goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        FileParseUtil.releaseFileView();
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        musicHandler.removeMessages(0);
        mediaPlayer.release();

    }

    /**
     * The close button is the only way back to studying: it clears the field, restarts the count
     * with message 6 and resumes any video. The dismiss listener clears the field as well, so
     * onRestart can show the popup again.
     */
    @SuppressLint("HandlerLeak")
    private void initStopDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_enterpwdnopay, null);

        mStopPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//设置宽度，弹出悬浮窗


        ImageView imgclose = view.findViewById(R.id.img_close);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStopPopWindow.dismiss();
                mStopPopWindow = null;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(6);
                    }
                }).start();
                if(!TextUtils.isEmpty(accessVideoUrl)) {
                    Jzvd.goOnPlayOnResume();
                }

            }
        });
        mStopPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mStopPopWindow.dismiss();
                mStopPopWindow = null;
            }
        });



        //        设置不获取焦点
        mStopPopWindow.setFocusable(false);
//        设置点击弹窗外不可消失
        mStopPopWindow.setOutsideTouchable(false);
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * The photo popup is its own window, so this only drops touches aimed at the screen behind it
     * while it shows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }



    /**
     * Pauses a playing video and any audio; the study count is stopped separately in onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(accessVideoUrl)&&jcVideoPlayerStandard.state == Jzvd.STATE_PLAYING) {
            Jzvd.goOnPlayOnPause();
        }
        if(!TextUtils.isEmpty(accessAudioUrl)){
            mediaPlayer.pause();
        }
    }

    /**
     * Only the task is cancelled and timer1 is kept, so message 6 from the stop popup can schedule
     * a new task.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Request 0 is the face photo: result 1 uploads the returned file path, and any other result
     * asks whether to continue or save and leave. Request 1 is the avatar: result 1 stores the new
     * URL on the server and locally, and result 2 reports the failed upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == 1) {
                String url = data.getStringExtra("url");
                uploadFile(this, new File(url), 4, url);
            } else {
                HelpUtil.showTiShiDialog(this, "是否继续学习", "继续学习", "保存退出", new DialogListener() {
                    @Override
                    public void onFail() {
                        initsavedata(currentTime / 60);
                    }

                    @Override
                    public void onSure() {
                        startPhotoThread();
                    }
                });
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                final String url = data.getStringExtra("url");
                modFaceUrl(url);
                photoUrl = url;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_public, null);
                final TextView confirm = view.findViewById(R.id.confirm);
                final TextView cancel = view.findViewById(R.id.cancel);
                TextView message = view.findViewById(R.id.message);
                TextView title = view.findViewById(R.id.title);
                title.setVisibility(View.INVISIBLE);
                message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                cancel.setText("我的头像");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        // The retake uses the newly uploaded avatar url as the reference, which the
                        // photoUrl field now holds too, so compareFace and the other retake paths
                        // send it as well.
                        bundle.putString("photoUrl", url);
                        startActivityForResult(TakefacePhoto1Activity.class, bundle, 0);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            } else if (resultCode == 2) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_public, null);
                final TextView confirm = view.findViewById(R.id.confirm);
                final TextView cancel = view.findViewById(R.id.cancel);
                TextView message = view.findViewById(R.id.message);
                TextView title = view.findViewById(R.id.title);
                TextView tip = view.findViewById(2131297313);
                title.setVisibility(View.INVISIBLE);
                tip.setText("请点我的头像！");
                message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                cancel.setText("我的头像");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        startActivityForResult(TakefacePhoto1Activity.class, bundle, 0);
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
    }

    /**
     * For submit (3) and save (4) the spinner is closed and a toast invites another try; the count
     * is not restarted here.
     */
    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        if (what == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        } else if (what == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A submit reply's utFinishMark picks the next step: 0 offers the next course while any
     * remain, 1 opens signing with learnsn, 2 just closes, and 3 offers the exam. The toast on
     * closing reports success.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 3) {
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(result, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            if (data.getUtFinishMark() == 0) {
                final List<CourseItemBean.RowsBean> CourseDetailList = new Gson().fromJson(courseStr, new TypeToken<List<CourseItemBean.RowsBean>>() {
                }.getType());
                if (CourseDetailList.size() > 0) {
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    timer1 = null;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.dialog_publicw, null);
                    TextView message = view.findViewById(R.id.message);
                    message.setText("您好,是否想学习下一课程");
                    final TextView confirm = view.findViewById(R.id.confirm);
                    final TextView cancel = view.findViewById(R.id.cancel);
                    confirm.setText("学习");
                    cancel.setText("离开");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            FileParseUtil.releaseFileView();
                            Jzvd.releaseAllVideos();
                            currentTime = 0;
                            scroll_view.fullScroll(View.FOCUS_UP);
                            pageNumber = 0;
                            //切换到下一课程
                            csn = CourseDetailList.get(0).getCsn();
                            sn = CourseDetailList.get(0).getSn();
                            readLength = CourseDetailList.get(0).getReadLength();
                            firstPhotoTime = (int) (Math.random() * 11 + 20);
                            currentTime = readLength * 60;
                            List<CourseItemBean.RowsBean> list = new ArrayList<>();
                            list.clear();
                            // Drops the chosen course by csn, so a list of courses 7, 9 and 12
                            // becomes 9 and 12 after course 7 is picked.
                            for (int i = 0; i < CourseDetailList.size(); i++) {
                                if (CourseDetailList.get(i).getCsn() != csn) {
                                    list.add(CourseDetailList.get(i));
                                }
                            }
                            Gson gson = new Gson();
                            courseStr = gson.toJson(list);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.icon_course11);
                            totalle_course.setVisibility(View.GONE);
                            // Stops the old audio and resets its controls before initcourseData
                            // builds a new player and a new timer for the next course.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(R.mipmap.icon_course21);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            initcoursephoto();
                            initcourseData();
                            initcoursesubject();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else if (CourseDetailList.size() == 0) {
                    stopStudyCounter();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (data.getUtFinishMark() == 1) {
                stopStudyCounter();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", learnsn);
                bundle.putString("signPicUrl", "");
                startActivity(SignActivity.class, bundle);
                finish();
                showToast("该课程提交成功");
            } else if (data.getUtFinishMark() == 2) {
                stopStudyCounter();
                finish();
                showToast("该课程提交成功");
            } else if (data.getUtFinishMark() == 3) {
                stopStudyCounter();
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_publicw, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您已完成本月学习，是否进行考试？");
                final TextView confirm = view.findViewById(R.id.confirm);
                final TextView cancel = view.findViewById(R.id.cancel);
                confirm.setText("去考试");
                cancel.setText("离开");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putString("orgName", orgName);
                        bundle.putInt("otpSn", otpSn);
                        startActivity(SpecifiedExamItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("orgName", orgName);
                        bundle.putString("orgId", orgId);
                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                        finish();
                    }
                });
            }
        }
        // A saved-progress reply stops the count for good and closes the screen.
        if (what == 4) {
            mProgressDialog.dismiss();
            stopStudyCounter();
            finish();
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * For submit and save errors the spinner is closed and the message field of the reply body is
     * shown.
     */
    @Override
    public void onError(String result, Call call, Response response, int what) {
        if (what == 3) {
            mProgressDialog.dismiss();
            HelpUtil.showTiShiDialog(this, JSON.parseObject(result, CheckBean.class).getMsg());
        } else if (what == 4) {
            mProgressDialog.dismiss();
            HelpUtil.showTiShiDialog(this, JSON.parseObject(result, CheckBean.class).getMsg());
        }
        super.onError(result, call, response, what);
    }

    /**
     * Request code 1 with the first permission granted opens the download popup again for the
     * stored fileUrl.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlertDialog(fileUrl);
            }
        }
    }

    /**
     * Shows a full-screen popup with a round progress view and bouncing loading text, then starts
     * the download that fills it in and dismisses it when done or after the failure dialog.
     */
    private void showAlertDialog(final String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.publicdialog, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final CircularProgressView progressView = view.findViewById(R.id.circularProgress);
        final TextView downtime1 = view.findViewById(R.id.downTime);
        //让加载文本的字体跳动起来
        TextView jumpingTextView = view.findViewById(R.id.publicdialog_leading);
        JumpingBeans jumping1 = JumpingBeans.with(jumpingTextView)
                .makeTextJump(0, jumpingTextView.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url, progressView, downtime1);
    }
}
