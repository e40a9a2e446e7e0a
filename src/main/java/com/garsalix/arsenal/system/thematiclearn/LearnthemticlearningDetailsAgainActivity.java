/*
 * Shows a course detail screen that times study, plays course audio and can show a downloaded PDF.
 * initData stores the intent's tcsn and stId in a private SharedPreferences file, which
 * requestData's two HTTP calls then read to load the course and its question list. A Timer counts
 * elapsed seconds into tv_cumulativeLength. A MediaPlayer streams the audio URL found under
 * accessAudioUrl, and MusicHandler polls its position into the seek bar. Leaving through back or
 * the back icon clears those preferences and cancels the timer before finishing, and onDestroy
 * releases the player and videos.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.JSImgUtil;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thematiclearn.adapter.CourseDetailSubjectApt;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailBean;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.karumi.dexter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the MediaPlayer and PDFView listener interfaces itself, so `this` is handed to the
 * player in musicPrepared/initMusicPlayer and to the PDF loader in displayFromFile.
 */
public class LearnthemticlearningDetailsAgainActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    @BindView(2131297744)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    /**
     * Created and given the Jzvd auto-fullscreen listener in initData; onPause unregisters that
     * listener.
     */
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * Created in initData and runs timerTask every second; both exit paths cancel it and set it
     * and timerTask to null, which is why onDestroy checks it for null.
     */
    private Timer timer1;
    private TimerTask timerTask;
    //计时器
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                timerTask = new TimerTask() {
                    // The count starts at 1, so the first run shows 00:00:01.
                    int cnt = 1;
                    @Override
                    public void run() {
                        // TimerTask.run executes on the Timer's own thread, so the text update is
                        // posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String format = getStringTime(cnt++);
                                tv_cumulativeLength.setText(format);
                                Log.e("format", format);
                                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", Context.MODE_PRIVATE);
                                // courseLength is stored in minutes; for example 45 becomes 2700
                                // seconds, and the task cancels itself once the display reads
                                // 00:45:00. When no length is stored the target is 00:00:00, which
                                // a count starting at 1 never matches, so the task keeps running
                                // until an exit path cancels it.
                                int coursetimes = (sp.getInt("courseLength", 0)) * 60;
                                if (format.equals(getStringTime(coursetimes))) {
                                    // Only the task is cancelled here; timer1 stays alive so the
                                    // exit paths can still cancel it.
                                    timerTask.cancel();
                                }
                            }
                        });

                    }
                };
                // Delay 0 and a period of 1000 ms, so each run adds one second of displayed time.
                timer1.schedule(timerTask, 0, 1000);
            }

        }
    };

    /**
     * Stops accelerometer delivery to the Jzvd fullscreen listener while paused and releases any
     * playing video. Registration happens only in initData.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
    }


    @BindView(R.id.show_camera_iv)
    ImageView show_camera_iv;
    @BindView(R.id.show_camera_iv1)
    ImageView show_camera_iv1;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;//课程名称
    @BindView(R.id.tv_sure)
    TextView tv_sure;//课程名称左边
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;//课程时长
    @BindView(R.id.img_course)
    TextView img_course;

    @BindView(R.id.tv_save)
    TextView tv_save;//是否保存

    @BindView(R.id.tv_cumulativeLength)
    TextView tv_cumulativeLength;//累计时长
    @BindView(R.id.tv_course11)
    TextView tv_course11;
    @BindView(R.id.tv_course13)
    TextView tv_course13;
    @BindView(R.id.tv_course14)
    TextView tv_course14;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    @BindView(R.id.re_course)
    RelativeLayout re_course;//课程标题
    @BindView(R.id.re_course2)
    RelativeLayout re_course2;
    @BindView(R.id.le_course2)
    LinearLayout le_course2;//课程内容
    @BindView(R.id.re_course1)
    LinearLayout re_course1;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;//答疑
    @BindView(R.id.img_Courseback)
    ImageView img_Courseback;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.scrollView)
    ScrollView scroll_view;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    /**
     * Replaced with a new instance on every musicPrepared call, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Passed to showAlertDialog once the permission request with code 21 is granted.
     */
    private String fileUrl = "";
    private MusicHandler musicHandler;
    /**
     * Backing list handed to CourseDetailSubjectApt. It is cleared and refilled in place when the
     * question list arrives.
     */
    private ArrayList<SpecialCourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    private CourseDetailSubjectApt courseDetailSubjectApt;
    /**
     * The last page reported by onPageChanged, used as the starting page the next time
     * displayFromFile loads a PDF.
     */
    private int pageNumber;
    /**
     * Created in showAlertDialog before the download starts, because the download's success path
     * and the failure dialog's OK button both dismiss it.
     */
    private PopupWindow mDownloadPopWindow;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;

    /**
     * The layout the base class inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.aty_technicalcourse;
    }

    //下载PDF文件
    private void downLoadFromNet(String url, CircularProgressView progressView, TextView textView) {
        //1.网络下载、存储路径、
        final File cacheFile = FileParseUtil.getCacheFile(LearnthemticlearningDetailsAgainActivity.this, url);
        // An existing zero-length cache file is deleted before the file is downloaded again.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
        }
        // Connection and read each time out after 20 seconds; a timeout goes to onFailure.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient httpClient = builder.build();
        Request.Builder builder1 = new Request.Builder();
        builder1.get();
        builder1.url(url);
        Request request = builder1.build();
        Call call = httpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread. View updates are therefore posted
        // through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure dialog is built on the UI thread, and the download popup stays up
                // until the user presses OK.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builderd = new TiShiDialog.Builder(LearnthemticlearningDetailsAgainActivity.this);
                        builderd.setMessage("文件下载失败");
                        builderd.setTitle("提示:");
                        builderd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mDownloadPopWindow.dismiss();
                            }
                        });
                        builderd.create().show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // Progress is computed against this length. For example, 512000 bytes read of
                // 1024000 gives (512000 * 100) / 1024000 = 50, shown as "50%".
                int contentLength = (int) body.contentLength();
                int readSize = 0;
                InputStream is = body.byteStream();
                String fileName = url.substring(url.lastIndexOf("/"));
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // Writes to the same cache path that was checked and possibly deleted before the
                // request was made.
                File file = FileParseUtil.getCacheFile(LearnthemticlearningDetailsAgainActivity.this, url);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Reads in 1 KB chunks. Each chunk is written to disk and then posts one
                    // progress update to the UI thread.
                    byte[] buf = new byte[1024];
                    while (true) {
                        int len = is.read(buf);
                        if (len == -1) {
                            break;
                        } else {
                            readSize += len;
                            final int progress = (int) ((((double) readSize) * 100) / contentLength);

                            fos.write(buf, 0, len);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressView.setProgress(progress);
                                    textView.setText(progress + "%");
                                }
                            });
                            try {
                                // Sleeps 1 ms between chunks, which spaces out the UI progress
                                // posts.
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } finally {
                    // The finally block closes the file stream and response body even when a read
                    // or write throws.
                    fos.close();
                    body.close();
                }
                // Runs only after the loop reaches end of stream. It closes the popup and renders
                // the finished file with the saved page.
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
     * Shows a full-screen popup with a circular progress view and a percentage label, then starts
     * the download that updates them. The popup has to exist before downLoadFromNet runs, because
     * its callbacks dismiss it.
     */
    private void showAlertDialog(String url) {
        View loadView = LayoutInflater.from(LearnthemticlearningDetailsAgainActivity.this).inflate(R.layout.activity_download, null);
        mDownloadPopWindow = new PopupWindow(loadView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(loadView);
        // Neither focusable nor touchable outside, so it only closes through the download's
        // success path or the failure dialog's OK button.
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(loadView, Gravity.CENTER, 0, 0);
        CircularProgressView progressBar = loadView.findViewById(R.id.progressBar);
        TextView textView = loadView.findViewById(R.id.textView);
        TextView tv_txt = loadView.findViewById(R.id.tv_txt);
        // Animates every character of the popup's text in a wave with a 3-second loop while the
        // download runs.
        final JumpingBeans jumpingBeans = JumpingBeans.with(tv_txt)
                .makeTextJump(0, tv_txt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url, progressBar, textView);
    }

    /**
     * Both requests read tcsn from the preferences that initData writes. A missing value makes the
     * id 0.
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    /**
     * GETs BASE_URL + "course/course/" + tcsn and parses the body with fastjson into
     * SpecialCourseDetailBean. A network error shows a toast.
     */
    private void initcourseData() {
        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", Context.MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SpecialCourseDetailBean courseDetailBean = JSON.parseObject(result, SpecialCourseDetailBean.class);
                SpecialCourseDetailBean.DataBean data = courseDetailBean.getData();
                String courseName = data.getCourseName();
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

    //答疑课程
    private void initcoursesubject() {
        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", Context.MODE_PRIVATE);
        int tcsn2 = sp.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn2);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SpecialCourseDetailSubjectBean courseDetailBean = JSON.parseObject(result, SpecialCourseDetailSubjectBean.class);
                List<SpecialCourseDetailSubjectBean.RowsBean> rows1 = courseDetailBean.getRows();
                // With no rows the list's adapter is removed and the tv_course11 header is hidden.
                if (rows1.size() == 0) {
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                } else {
                    // With rows, the shared list is refilled and a new adapter is built over it on
                    // each response, showing the header.
                    rowscourseList.clear();
                    rowscourseList.addAll(rows1);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new CourseDetailSubjectApt(LearnthemticlearningDetailsAgainActivity.this, rowscourseList, R.layout.thematiclearningitem);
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
     * Runs setup in a fixed order: views, WebView, sensor, timer, saved ids, timer start, then the
     * seek bar and player. musicHandler has to exist before initSeekba, because musicPrepared
     * posts to it.
     */
    @Override
    public void initData() {
        // These three views start invisible.
        le_course2.setVisibility(View.INVISIBLE);
        tv_course13.setVisibility(View.INVISIBLE);
        tv_course14.setVisibility(View.INVISIBLE);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Turns off file access and saving of passwords and form data, and removes three named
        // JavaScript interfaces. JavaScript stays enabled for the image click script added in
        // onPageFinished.
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);//考虑将file域下的资源视为跨域
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);//WebView自带纵横向滚动条是否显示的问题:
        web.setVerticalScrollBarEnabled(false);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            // 页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, JSImgUtil attaches its image click handling under the name
                // "jsCallJavaObj".
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
                super.onPageFinished(view, url);
            }
        });
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        // The accelerometer feeds Jzvd's listener, which switches video to fullscreen
        // automatically.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the intent lacks a key.
        int tcsn = bundle.getInt("tcsn");
        int stId = bundle.getInt("stId");
        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("tcsn", tcsn);
        edit.putInt("stId", stId);
        // commit writes synchronously, so the ids are stored before requestData and musicPrepared
        // read this file.
        edit.commit();
        // The background thread only posts message 0; mHandler then schedules the timer task on
        // its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        initSeekba();
    }

    private void initSeekba() {
        // Seek bar values are in milliseconds, because updateProgress sets the bar's max to the
        // player's duration.
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int pos, boolean fromUser) {
                // Runs for user drags and also for each setProgress call from updateProgress. A
                // duration of -1 leaves both labels unchanged.
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                // Any other negative duration shows 00-style zero times in both labels.
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(pos));
                    total_tv.setText(MusicUtils.getTime(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the user releases the thumb, the player seeks to that millisecond position
                // and resumes playback.
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));
            }
        });
        initMusicPlayer();
    }

    /**
     * musicPrepared creates the player first, so the completion and error listeners attach to that
     * new instance.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    // Refreshes the seek bar once per second while messages keep arriving
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // Reposting after every dispatch makes one sendEmptyMessage start a loop that
            // refreshes about once per second. Only removeMessages(0) in pause, complete or
            // onDestroy stops it.
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Copies the player's position and duration, both in milliseconds, into the seek bar. For
     * example, 30000 of 180000 puts the thumb one sixth of the way along.
     */
    private void updateProgress() {
        int duration = mediaPlayer.getDuration();
        Log.e("musicDuration", duration + "");
        if (duration == -1) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(duration);
    }

    /**
     * Throws away any earlier player after reset and builds a new one on the music stream for the
     * URL stored under accessAudioUrl.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", Context.MODE_PRIVATE);
            String url = sp.getString("accessAudioUrl", "");
            // With no URL the new player gets no data source. Preparation and polling are not
            // started, and the label is not changed.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Uri myUri = Uri.parse(url);
            mediaPlayer.setDataSource(this, myUri);
            // prepareAsync returns at once; onPrepared starts playback when preparation finishes.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // Starts the once-per-second seek bar polling loop.
            musicHandler.sendEmptyMessage(0);
            // The label "播放" marks the playing state; toggle reads it back.
            playOrPauseFab.setImageResource(R.drawable.bofangsong1);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes the current player, restarts polling and sets the label to the playing state.
     */
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.drawable.bofangsong1);
        tv_playorpause.setText("播放");
    }

    public void toggle() {
        // The label text serves as the play state. "播放" is set by start and musicPrepared, so it
        // leads to pause; "暂停" is set by pause and complete, so it leads to start.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * Stops the finished player and its polling, then calls musicPrepared. That builds a fresh
     * player for the same URL and sets the label back to "播放", and its onPrepared starts playback
     * again.
     */
    public void complete(MediaPlayer mp) {
        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.drawable.bofangsong);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it handled the press itself (for example, leaving
        // fullscreen video), and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // Clears every value this screen stored, including tcsn, stId, courseLength and
        // accessAudioUrl, then stops the study timer before finishing.
        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();
    }

    /**
     * Parses the HTML with Jsoup and sets width 100% and height auto on every img, so images scale
     * to the WebView's width. It returns the whole re-serialized document.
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
     * Pauses without releasing the player, stops the polling loop and sets the label to the paused
     * state "暂停".
     */
    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.drawable.bofangsong);
        tv_playorpause.setText("暂停");
    }

    //监听内容发生改变之后
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String html = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            // The base URL is null and the content is loaded as UTF-8 text/html.
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };

    @Override
    @OnClick({R.id.img_Courseback, R.id.playOrPauseFab})
    public void onClick(View view) {
        switch (view.getId()) {
            // Runs the same preference clearing and timer shutdown as onBackPressed, without the
            // Jzvd back check.
            case R.id.img_Courseback:
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
                break;
            case R.id.playOrPauseFab:
                toggle();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the PDF at the remembered page with annotations rendered, a scroll handle and 10 dp
     * between pages. Pages are fitted in both directions, and page changes and load completion are
     * reported to this activity.
     */
    public void displayFromFile(File file) {
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    /**
     * Logs the error codes. Returning false means MediaPlayer then calls onCompletion, so an error
     * leads into complete and a rebuilt player.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        return false;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        this.pageNumber = page;
    }

    /**
     * Starts playback as soon as asynchronous preparation finishes; no extra user action is
     * needed.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    /**
     * Drops any pending timer-start message and cancels timer1 if an exit path has not already
     * done so. It then stops polling and releases the player, the release being guarded by the
     * musicHandler check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FileParseUtil.releaseFileView();
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (musicHandler != null) {
            musicHandler.removeMessages(0);
            mediaPlayer.release();
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * Only request code 21 is handled. When its first permission is granted, the download popup
     * opens for fileUrl.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 21) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限允许
                showAlertDialog(fileUrl);
            }
        }
    }

    /**
     * Formats seconds as hours, minutes and seconds. For example, 3725 gives 3725 / 3600 = 1 hour,
     * 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05". Hours never wrap, so 360000
     * seconds gives "100:00:00".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }
}
