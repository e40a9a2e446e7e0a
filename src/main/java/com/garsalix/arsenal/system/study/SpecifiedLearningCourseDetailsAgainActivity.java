/*
 * Shows one course, chosen by the integer "csn" intent extra, with its video, audio track, PDF
 * handout, HTML text and multiple-choice questions, plus a study timer that counts up to the
 * course length. requestData() sends two independent GET requests. The course reply passes each
 * URL to video(), Audio(), the PDF download or display path, or the runn/handler pair that loads
 * HTML into the WebView. The questions reply feeds SpecifiedCourseDetailSubjectApt. Both replies
 * rely on timer1, musicHandler and the first MediaPlayer, which initData() creates; audio progress
 * is driven by MusicHandler's self-repeating one-second message, and timer ticks are posted back
 * to the UI thread.
 */
package com.garsalix.arsenal.system.study;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.bean.CourseDetailBean;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.garsalix.arsenal.system.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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
 * 指定的课程详情
 */
public class SpecifiedLearningCourseDetailsAgainActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    @BindView(R.id.show_camera_iv)
    ImageView img_Courseback;
    @BindView(R.id.jc_video)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.l_course)
    TextView img_course;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    @BindView(R.id.scrollView)
    ScrollView scroll_view;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    @BindView(R.id.re_course)
    RelativeLayout re_course;
    @BindView(R.id.tv_mindetails)
    TextView tv_courseName;
    @BindView(R.id.le_course1)
    LinearLayout re_course1;
    @BindView(R.id.le_course2)
    LinearLayout le_course2;
    @BindView(R.id.re_course2)
    RelativeLayout re_course2;
    @BindView(R.id.tv_parement11)
    TextView tv_course11;
    @BindView(R.id.tv_parement13)
    TextView tv_course13;
    @BindView(R.id.tv_parement14)
    TextView tv_course14;
    @BindView(R.id.web)
    WebView web;
    @BindView(2131296649)
    ImageView show_camera_iv;
    @BindView(2131296650)
    ImageView show_camera_iv1;

    @BindView(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    /**
     * Recreated on every non-empty questions reply; it is built over rowscourseList rather than
     * over the reply's own list.
     */
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    @BindView(R.id.tv_cumulative_length)
    TextView tv_cumulativeLength;
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;
    @BindView(R.id.tv_parement23)
    TextView tv_save;
    @BindView(R.id.tv_parement21)
    TextView tv_sure;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    /**
     * Page the PDF opens on. onPageChanged() keeps it current, so a later displayFromFile()
     * reopens at the last page viewed.
     */
    private int pageNumber = 0;
    /**
     * Course serial read from the "csn" extra in initData(); both request URLs end with it.
     */
    private int csn;
    /**
     * Set from the course reply. While it is empty or null, musicPrepared() creates a player with
     * no data source and starts no progress loop.
     */
    private String accessAudioUrl;
    /**
     * Course length in minutes from the course reply; the study timer stops at courseLength * 60
     * seconds.
     */
    private int courseLength;
    /**
     * Runs the study TimerTask once per second. It is created in initData() before the worker
     * thread sends the message that schedules a task on it.
     */
    private Timer timer1;
    private TimerTask timerTask;
    private SensorManager sensorManager;
    /**
     * Accelerometer listener from the video library, registered in initData() and unregistered in
     * onPause().
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * Replaced, not reused: musicPrepared() releases the old instance and creates a new one on
     * each call.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Drives the one-second audio progress loop; created in initData() before anything can post to
     * it.
     */
    private MusicHandler musicHandler ;

    /**
     * Created with the no-argument Handler constructor while the activity is being built on the
     * main thread, so handleMessage runs on that looper even though initData() sends message 0
     * from a worker thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Each message 0 builds a fresh task whose counter starts at 1, so the first value
                // displayed is 00:00:01, not zero.
                timerTask = new TimerTask() {
                    int cnt = 1;

                    @Override
                    public void run() {
                        // The task runs on the Timer's own thread, while TextView changes must
                        // happen on the UI thread, so each tick is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String stringTime = getStringTime(cnt++);
                                tv_cumulativeLength.setText(stringTime);
                                // Example: courseLength 2 gives 120 seconds and the target
                                // "00:02:00"; the task cancels itself on the 120th tick, right
                                // after showing that value. courseLength is read on every tick, so
                                // a length set by the later course reply still takes effect.
                                int i = courseLength * 60;
                                if (stringTime.equals(getStringTime(i))) {
                                    timerTask.cancel();
                                }
                            }
                        });
                    }
                };
                // Zero delay and a 1000 ms period: the first tick runs at once, then one follows
                // each second until the task is cancelled.
                timer1.schedule(timerTask, 0, 1000);
            }
        }
    };
    /**
     * 课程的题
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();



    /**
     * 将时间转化时分秒
     *
     * @param time
     * @return
     */
    private String getStringTime(int time) {
        int hour;
        int miniute;
        int second;
        // Example: 3725 seconds gives 3725 / 3600 = 1 hour, 3725 % 3600 = 125 and 125 / 60 = 2
        // minutes, 3725 % 60 = 5 seconds, so "01:02:05". Hours do not wrap at 24.
        hour = time / 3600;
        miniute = time % 3600 / 60;
        second = time % 60;

        // Each part is padded to two digits, so the same second count always yields the same
        // string, which the timer's equality check relies on.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, miniute, second);
    }


    private void Audio(String accessAudioUrl) {
        // An empty audio URL hides the audio controls; any other value shows them and prepares the
        // player with it.
        if (TextUtils.isEmpty(accessAudioUrl)) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            initMusicPlayer();
        }

    }

    private PopupWindow mDownloadPopWindow;

    /**
     * Shows a full-screen popup that holds a circular progress view, a percent label and an
     * animated hint, then starts the download that updates both.
     */
    private void showAlertDialog(final String url) {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.activity_download_resource, null);
        // The popup is kept in mDownloadPopWindow because the download callbacks dismiss it, both
        // after a failure dialog and after a finished download.
        mDownloadPopWindow = new PopupWindow(viewDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(viewDialog);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(viewDialog, Gravity.CENTER, 0, 0);
        TextView text_percent = viewDialog.findViewById(R.id.text_percent);
        CircularProgressView progressBar = viewDialog.findViewById(R.id.progressBar);
        TextView tv_dowpoint = viewDialog.findViewById(R.id.tv_dowpoint);
        JumpingBeans.Builder with = JumpingBeans.with(tv_dowpoint);
        // The wave animation covers the whole hint text, from index 0 to its length, on a 3000 ms
        // loop.
        with.makeTextJump(0, tv_dowpoint.getText().length());
        with.setIsWave(true);
        with.setLoopDuration(3000);
        with.build();
        downLoadFromNet(url, progressBar, text_percent);
    }

    /**
     * The listener reads the mediaPlayer field on every callback, so it follows each new player
     * that musicPrepared() swaps in.
     */
    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress and duration are both in milliseconds, because updateProgress() sets
                // the bar's max from getDuration() and its progress from getCurrentPosition().
                int musicDuration = mediaPlayer.getDuration();
                // A duration of -1 skips the label update entirely; any other negative duration
                // shows zero in both labels.
                if (musicDuration == -1) return;
                if (musicDuration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(musicDuration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) return;
                // When the drag ends, the player seeks to the dropped position in milliseconds and
                // plays from there, even if it had been paused.
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        // This first call runs before the course reply sets accessAudioUrl, so it leaves a player
        // with listeners but no source; Audio() later rebuilds it with the URL.
        initMusicPlayer();
    }

    /**
     * The completion and error listeners are attached here, after musicPrepared() has created the
     * new player; musicPrepared() itself sets only the prepared listener.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Any previous player is released before being replaced, and a new player is always created, so
     * mediaPlayer is non-null after this call even when there is no audio URL.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置类型为音乐
            // Without a URL the method stops here: no progress loop starts and the play/pause
            // label keeps its current text.
            if (TextUtils.isEmpty(accessAudioUrl)) return;
            Uri musicUri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, musicUri);
            // prepareAsync returns immediately and playback begins in onPrepared(), so the label
            // below is set to "播放" before sound actually starts.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);// 注册事件
            // Starts the one-second progress loop in MusicHandler.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.music_start);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs when asynchronous preparation finishes; playback starts without waiting for the
        // user.
        mp.start();// 开始播放
    }

    /**
     * * 发送一条延时1秒的消息
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * * 更新进度条
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration", musicDuration + "");
        // -1 means the duration is not known yet; then neither the position nor the max is
        // changed.
        if (musicDuration == -1) return;
        int time = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(time);
        musicSeekBar.setMax(musicDuration);

    }

    /**
     * The "播放" label set here also serves as the playing state that toggle() reads.
     */
    public void start() {
        mediaPlayer.start();// 开始播放
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.music_start);
        tv_playorpause.setText("播放");
    }

    public void pause() {
        mediaPlayer.pause();// 暂停播放
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.music_stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * The label text is the only play state kept. "播放", which start() and musicPrepared() set,
     * leads to pause(); "暂停", which pause() and complete() set, leads to start(); any other text
     * does nothing.
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * Stops the finished player and ends the progress loop. musicPrepared() then releases it and
     * prepares a new one from accessAudioUrl, onPrepared() starts it, and so the track plays again
     * from the beginning with the label back at "播放".
     */
    public void complete(MediaPlayer mp) {
        mp.stop();// 停止播放
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.music_stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning true marks the error as handled, so MediaPlayer does not call the
        // OnCompletionListener and a failed stream is not prepared again.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    /**
     * 从网络下载the file
     *
     * @param url
     * @param text_percent
     * @param progressBar
     */
    private void downLoadFromNet(final String url, final CircularProgressView progressBar,
                                 final TextView text_percent) {

        // A cached file of zero length is deleted before the request is issued.
        final File file = FileParseUtil.getCacheFile(this, url);

        // A non-empty cached file is left in place; the response handler below writes to the same
        // cache file either way.
        if (file.exists()) {
            // 文件存在
            long length = file.length();
            if (length <= 0) {
                file.delete();// 删除无效文件
            }
        }


        // 20-second connect and read timeouts; a timeout arrives in onFailure().
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 配置: 链接超时, 读取超时
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        Request.Builder request_builder = new Request.Builder();
        request_builder.get();
        request_builder.url(url);
        Request request = request_builder.build();
        // enqueue runs the call on the client's worker thread, so both callbacks below must switch
        // to the UI thread before touching views.
        Call call = okHttpClient.newCall(request);
        //开启异步线程访问网络
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The dialog's button dismisses the download popup, so the popup stays visible
                // until the user confirms the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsAgainActivity.this);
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

                // A non-success status is handled like a failed request, so nothing is saved.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength() gives the declared size in bytes and is used as the denominator
                // of the percentage.
                ResponseBody body = response.body();
                //获取返回体总长度
                int total = (int) body.contentLength();
                //以流的形式相应
                InputStream is = body.byteStream();
                String fileName = url.substring(url.lastIndexOf("/"));
                String dir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getPath();

                // Writes to the same cache location checked before the request; opening the stream
                // truncates any earlier content.
                final File file = FileParseUtil.getCacheFile(SpecifiedLearningCourseDetailsAgainActivity.this, url);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {

                    int len = 0;
                    //当前下载的总进度
                    int sum = 0;
                    //一次最多读1024个字节
                    byte[] buffer = new byte[1024];

                    // Copies in chunks of at most 1024 bytes until read() returns -1 at end of
                    // stream.
                    while ((len = is.read(buffer)) != -1) {

                        fileOutputStream.write(buffer, 0, len);

                        //该次读完,累积更新
                        sum += len;

                        // The double arithmetic keeps sum * 100 from overflowing int on large
                        // files. Example: with a total of 2048 bytes, the first 1024-byte read
                        // gives sum 1024 and progress 50. progress is a new variable in each
                        // iteration, so each posted Runnable shows its own value.
                        int progress = (int) ((double) sum * 100 / total);

                        //在主线程中
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //更新圆环进度
                                progressBar.setProgress(progress);
                                text_percent.setText(progress + "%");
                            }
                        });


                        //延时1ms
                        try {
                            // A 1 ms pause after each chunk; an interruption is only logged and
                            // the copy continues.
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    // A failed read removes the partial file and is reported like a failed request.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    // The body is closed on every exit from the try block: after a complete copy
                    // and after the delete-and-report path.
                    body.close();
                }

                // Reached only when the copy finished without an IOException; the popup closes and
                // the saved file opens in the PDF view.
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

    public void displayFromFile(File file) {

        // Opens at pageNumber, reports page changes and load completion back to this activity,
        // renders annotations, adds a scroll handle, puts 10 dp between pages and fits each page
        // to both width and height.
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

    /**
     * Kept from the course reply so that the permission callback can start the same download
     * later.
     */
    private String fileUrl = "";

    @Override
    public void initData() {
        // INVISIBLE hides these views but keeps the space they take in the layout.
        le_course2.setVisibility(View.INVISIBLE);
        tv_course13.setVisibility(View.INVISIBLE);
        tv_course14.setVisibility(View.INVISIBLE);

        //禁止使用file://协议以url载入内容。
        web.getSettings().setAllowFileAccess(false);
        //设置权限，可能导致他人非法获取信息。
        web.getSettings().setSavePassword(false);
        //设置权限，可能导致他人非获取信息。
        web.getSettings().setSaveFormData(false);
        //这个可以防止JavaBridge代码检测加载页面非法获取信息。
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");

        //禁止使用file协议使用javascript访问file协议下的内容。
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        //设置权限，可能导致他人非法获取信息。
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);// 水平不显示
        web.setVerticalScrollBarEnabled(false); // 垂直不显示
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Returning true for every URL keeps link taps inside the loaded HTML from opening
        // anything. The page itself is loaded with loadDataWithBaseURL, which this hook does not
        // intercept.
        web.setWebViewClient(new WebViewClient() {
            // 设置自定义的WebViewClient, 在其中可以复写一些方法，以满足各种需求
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });


        // musicHandler must exist before the course reply calls Audio(), because musicPrepared()
        // posts to it whenever an audio URL is set.
        musicHandler = new MusicHandler();
        // 获取传感器管理服务
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //自动横竖屏
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        // The default accelerometer feeds the video library's automatic switch between portrait
        // and fullscreen.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 参数一：事件监听器
        // 参数二：监听的传感器
        // 参数三：传感器获取数据的速率(延迟)
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        // getExtras() must not be null; if the "csn" key is missing, getInt returns 0 and both
        // requests use that.
        csn = getIntent().getExtras().getInt("csn");
        // The worker thread only sends message 0; mHandler handles it on its own looper, where the
        // TimerTask is built and scheduled on timer1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        // initSeekba() also creates the first MediaPlayer, so mediaPlayer is non-null before any
        // seek-bar or play-button callback can run.
        initSeekba();

    }


    /* 让html中的图片宽度自适应 */
    private String getNewContent(String htmltext) {
        // Example: <img src="a.png"> becomes <img src="a.png" width="100%" height="auto">, and any
        // existing width or height is overwritten. The result is Jsoup's serialization of the
        // whole document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 获取内容
     *
     * @param
     */
    private void initcourseData() {
        // GET on BASE_URL plus the courseware path and csn; the reply is parsed with fastjson into
        // CourseDetailBean.
        RequestParams request = new RequestParams(AppInterfaceConfig.BASE_URL + "course/courseware/findBySn/" + csn);
        x.http().get(request, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                CourseDetailBean courseDetailBean = JSON.parseObject(json, CourseDetailBean.class);
                // Every field below is read from data, so the reply must contain a data object.
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String coursewareName = data.getCoursewareName();
                if (!TextUtils.isEmpty(coursewareName)) {
                    tv_courseName.setText(coursewareName);
                }
                //time
                courseLength = data.getCoursewareLength();
                // Example: a length of 30 shows "课程时长:30分钟"; the same value sets the study timer's
                // stopping point.
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                String videoUrl = data.getAccessVideoUrl();
                video(videoUrl);
                // The field is assigned before Audio() runs, because initMusicPlayer() and
                // musicPrepared() read the field rather than the argument.
                accessAudioUrl = data.getAccessAudioUrl();
                Audio(accessAudioUrl);
                fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                // When no file name is given, the courseware name is used to build the local path.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = data.getCoursewareName();
                }
                if (!TextUtils.isEmpty(fileUrl)) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(SpecifiedLearningCourseDetailsAgainActivity.this, fileUrl, fileName);
                    // getFilePath returns either a local path or a string containing "http". The
                    // latter means the file still has to be downloaded through the progress popup;
                    // otherwise the local file is shown at once.
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        displayFromFile(new File(filePath));
                    }
                }
                // 文本
                String courseContent = data.getCoursewareContent();
                if (!TextUtils.isEmpty(courseContent)) {
                    // The content goes through a worker thread that only forwards it in a Message
                    // to handler, which builds the page on that Handler's looper.
                    new Thread(new runn(courseContent)).start();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取课程的题
     *
     * @param
     */
    private void initcoursesubject() {

        // GET on BASE_URL plus the question path and csn; the reply's rows are the questions for
        // this course.
        RequestParams request = new RequestParams(AppInterfaceConfig.BASE_URL + "course/coursewareQuestion/findByCSn/" + csn);
        x.http().get(request, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(json, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // Example: zero rows hide the questions header and clear the list; three rows show
                // the header and list questions numbered 1 to 3.
                if (rows.size() == 0) {//没有数据
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                } else {
                    //显示数据前刷新
                    rowscourseList.clear();
                    // The reply's rows are copied into the shared list, so the adapter created
                    // below never holds the parsed list itself.
                    rowscourseList.addAll(rows);

                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(SpecifiedLearningCourseDetailsAgainActivity.this, rowscourseList, R.layout.courseexamsub);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_specifiedlearningcourse_detailsagain;
    }

    @OnClick({R.id.show_camera_iv, R.id.playOrPauseFab})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Cancels both the study task and its Timer and clears the references before
            // finishing, so no tick is posted after the activity closes.
            case R.id.show_camera_iv:
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
                break;
            case R.id.playOrPauseFab:
                // Switches between playing and paused based on the current label text.
                toggle();
                break;
        }
    }

    /**
     * Binds one question row: its numbered text, an optional picture and up to six options, each
     * graded when chosen. The radio button fields are shared by all rows and point at the views of
     * the row bound most recently.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private RadioButton radioButtonE;
        private RadioButton radioButtonF;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {

            TextView tv_quest = holder.getView(R.id.tv_courseLength);
            ImageView img_pic = holder.getView(R.id.img_pic);
            // Questions are numbered from 1: position 0 shows "1. " before its text.
            tv_quest.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());
            if (TextUtils.isEmpty(mList.get(position).getPicUrl())) {
                img_pic.setVisibility(View.GONE);
            } else {
                //加载图片
                img_pic.setVisibility(View.VISIBLE);
                // Picture URLs containing the fixed host string are loaded as given; others are
                // first passed through AppInterfaceConfig.getRequestUrl. Both show the default
                // course image until the load finishes.
                if (mList.get(position).getPicUrl().contains("aliyuncs.com")) {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(mList.get(position).getPicUrl()));
                    load.placeholder(R.mipmap.default_course);
                    load.into(img_pic);
                } else {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getPicUrl())));
                    load.placeholder(R.mipmap.default_course);
                    load.into(img_pic);
                }
            }


            radioGroup = holder.getView(R.id.radioGroup);
            radioButtonA = radioGroup.findViewById(R.id.rb_A);
            radioButtonB = radioGroup.findViewById(R.id.rb_B);
            radioButtonC = radioGroup.findViewById(R.id.rb_C);
            radioButtonD = radioGroup.findViewById(R.id.rb_D);
            radioButtonE = radioGroup.findViewById(R.id.rb_E);
            radioButtonF = radioGroup.findViewById(R.id.rb_F);
            // Each option is hidden when empty and otherwise shown with its letter prefix; for
            // example, option A "red" becomes "A.red".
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

            // A new listener replaces the group's previous one on every bind, capturing this row's
            // item and position.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any choice marks the item as answered; setLOOP then records whether the
                    // choice matched the right option.
                    item.setSelect(true);

                    switch (checkedId) {
                        case R.id.rb_A:
                            String a = radioButtonA.getText().toString();
                            // The right option is compared as an exact letter, so "A" matches
                            // while "a" or "A." does not. A wrong pick shows a dialog naming the
                            // letter, and the choice stays selected.
                            if ("A".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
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
                        case R.id.rb_B:
                            String b = radioButtonB.getText().toString();
                            // Same rule as for A: only the exact letter "B" is right; anything
                            // else flags the item wrong and shows the dialog.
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
                        case R.id.rb_C:
                            String c = radioButtonC.getText().toString();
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
                        case R.id.rb_D:
                            String d = radioButtonD.getText().toString();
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
                        case R.id.rb_E:
                            String e = radioButtonE.getText().toString();
                            // Same rule for E; option E exists only when getOptionE is non-empty,
                            // because the button is hidden otherwise.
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
                        case R.id.rb_F:
                            String f = radioButtonF.getText().toString();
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

    @Override
    protected void onPause() {
        // The accelerometer listener is removed here, and in this class it is registered only in
        // initData(). All video players are released, so playback does not continue after the
        // activity leaves the foreground.
        super.onPause();
        if (sensorManager != null) {
            // 将监听器取消注册
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending timer-start message, then stops timer1 so no further ticks post to
        // destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        // A non-null musicHandler means initData() ran past the point where the player is created,
        // so mediaPlayer can be released here.
        if (musicHandler != null) {
            musicHandler.removeMessages(0);// 移除消息
            mediaPlayer.release();// 释放播放器
        }
        Jzvd.releaseAllVideos();

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stores the current page, and displayFromFile() uses pageNumber as the default page.
        pageNumber = page;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 21 is the download case: if the first permission is granted, the popup and
        // download start for fileUrl; a denial does nothing.
        if (requestCode == 21) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlertDialog(fileUrl);
            }
        }
    }

    private void video(final String videoUrl) {
        // An empty URL hides the player. Otherwise a data source is set up, a fixed logo image
        // fills the thumbnail, dragging the progress bar is disabled and the retry layout rebuilds
        // the player with the same URL.
        if (TextUtils.isEmpty(videoUrl)) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            JZDataSource jzDataSource = new JZDataSource(videoUrl, "");
            // The Referer header is sent with the video request, and its value is the app's
            // BASE_URL.
            jzDataSource.headerMap.put("Referer", AppInterfaceConfig.BASE_URL);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            Picasso.with(getApplicationContext()).load(Uri.parse("http://assets.example/resources/img/logo@2x.png")).into(jcVideoPlayerStandard.thumbImageView);
            //是否可以滑动调整
            jcVideoPlayerStandard.progressBar.setEnabled(false);
            jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    video(videoUrl);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player used the key itself, for example to leave
        // fullscreen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // Same teardown as the back icon in onClick(): timer task and Timer are cancelled and
        // cleared before finishing.
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();
    }

    @Override
    public void requestData() {
        // Sends both requests at once. They finish independently and in any order, and each fills
        // only its own views.
        initcourseData();
        initcoursesubject();
    }

    /**
     * Carries the HTML text under the "value" key to handler; a new Message is built for each
     * piece of content.
     */
    public class runn implements Runnable {
        String value;

        public runn(String l_value) {
            value = l_value;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", value);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Example: "<p>Hi</p>" becomes "<html><body><p>Hi</p></body></html>" before
            // getNewContent() scales its images. The page is loaded as UTF-8 HTML with a null base
            // URL.
            String valueB = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(valueB), "text/html", "utf-8", null);
        }
    };
}
