/*
 * Shows one course item. It loads the courseware record and its question list over HTTP for the
 * course number passed in the launching intent. From these it fills a video player, an audio
 * player with its own seek bar and play/pause control, a PDF viewer and a WebView for HTML text. A
 * private SharedPreferences file, shared by several methods, carries the course number, the course
 * length in minutes and the audio URL between them, and it is cleared when the user leaves by
 * back. Audio progress is driven by a self-reposting handler, while a Timer counts seconds of
 * study time up to the course length. A PDF that is not yet cached is downloaded with OkHttp
 * behind a progress popup and then displayed.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.bean.CourseDetailBean;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.ui.adapter.CourseDetailRvSubjectApt;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
import org.jsoup.nodes.Element;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the MediaPlayer listeners itself so each new player built by musicPrepared can
 * register this activity, and implements the PDF listeners so the viewer reports page changes back
 * into pageNumber.
 */
@SuppressLint("HandlerLeak")
public class OpenClassCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,OnPageChangeListener,
        OnLoadCompleteListener {

    @BindView(R.id.scrollView)
    ScrollView scroll_view;
    @BindView(R.id.img_course)
    TextView img_course;
    @BindView(R.id.jcVideoPlayerStandard)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.show_camera_iv1)
    ImageView show_camera_iv1;
    @BindView(R.id.tv_course11)
    TextView tv_course11;
    @BindView(R.id.img_Courseback)
    ImageView img_Courseback;
    @BindView(R.id.tv_course14)
    TextView tv_course14;
    @BindView(R.id.show_camera_iv)
    ImageView show_camera_iv;
    @BindView(R.id.tv_course13)
    TextView tv_course13;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;
    @BindView(R.id.re_course)
    RelativeLayout re_course;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.lv_coursedetail)
    RecyclerView lv_coursedetail;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    @BindView(R.id.re_course2)
    RelativeLayout re_course2;
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;
    @BindView(R.id.tv_cumulativeLength)
    TextView tv_cumulativeLength;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    @BindView(R.id.re_course1)
    LinearLayout re_course1;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    @BindView(R.id.le_course2)
    LinearLayout le_course2;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.pdfView)
    PDFView pdfView;


    private CourseDetailRvSubjectApt courseDetailSubjectApt;

    /**
     * Download popup, kept as a field because the download callbacks dismiss it when the file is
     * shown or when the failure dialog is confirmed.
     */
    private PopupWindow mDownloadPopWindow;

    /**
     * Drives the once-a-second audio progress loop; it is created in initData and is needed by
     * musicPrepared whenever an audio URL is stored.
     */
    private MusicHandler musicHandler;
    /**
     * Study-time timer; the back paths set it to null, which is why onDestroy checks it.
     */
    private Timer timer1;
    private TimerTask timerTask;
    private SensorManager sensorManager;
    /**
     * Accelerometer listener from the video library, registered in initData and unregistered in
     * onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /***音频***/
    private MediaPlayer mediaPlayer;


    /***pdfview***/
    private int pageNumber;
    /**
     * Courseware file URL from the last course response, kept so that a granted permission request
     * can reopen the download popup for it.
     */
    private String fileUrl="";

    /**
     * Runs on the thread that created the activity, so the TimerTask is scheduled there when
     * message 0 arrives from the thread started in initData.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Counts elapsed seconds from 1. Each tick posts to the UI thread, shows the count
                // as hh:mm:ss and stops itself once the text matches the course length. With a
                // stored length of 2 minutes the target is getStringTime(120) = 00:02:00, so the
                // task cancels on its 120th tick.
                timerTask = new TimerTask() {
                    int cnt = 1;

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String format = getStringTime(cnt++);
                                tv_cumulativeLength.setText(format);
                                Log.e("format", format);
                                // The length is read again on each tick, so a value stored later
                                // by initcourseData is picked up while counting.
                                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE);
                                int courseLength = preferences.getInt("courseLength", 0);
                                int i = courseLength * 60;

                                if (format.equals(getStringTime(i))) {
                                    timerTask.cancel();
                                }
                            }
                        });
                    }
                };
                // First run at once, then every 1000 ms.
                timer1.schedule(timerTask, 0, 1000);
            }
        }
    };

    /**
     * Seek bar values are milliseconds, because updateProgress sets the max to the player
     * duration. The listener only reads mediaPlayer when it fires, and the player is created by
     * initMusicPlayer at the end of this method, without a source until Audio prepares it again.
     */
    private void initSeekba() {

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) // IDLE or ERROR
                    return;
                // Negative durations other than -1 show zero for both labels.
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
                if (musicDuration == -1) // IDLE or ERROR
                    return;
                // Seek target in milliseconds, matching the max set from getDuration; playback is
                // started at that point.
                int seekPos = seekBar.getProgress();
                mediaPlayer.seekTo(seekPos);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(seekPos));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        initMusicPlayer();
    }

    /**
     * Fetches the courseware record for the stored course number (0 if none) and routes each part
     * of it: name and length to the header, the video URL to video, the audio URL to Audio, a file
     * URL to the PDF viewer or the download popup, and HTML text to the WebView via runn.
     */
    private void initcourseData() {
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE);
        int csn = preferences.getInt("csn", 0);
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
                // Saved for the study timer, which compares its count against this many minutes.
                int courseLength = data.getCoursewareLength();
                SharedPreferences.Editor editor = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE).edit();
                editor.putInt("courseLength", courseLength);
                editor.commit();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                final String accessVideoUrl = data.getAccessVideoUrl();//视频
                // An empty URL hides the video player.
                video(accessVideoUrl);
                final String accessAudioUrl = data.getAccessAudioUrl();//音频
                // Stores the audio URL and prepares the player with it, which starts the audio.
                Audio(accessAudioUrl);
                // Kept in the field as well as used here so onRequestPermissionsResult can retry
                // the download.
                fileUrl = data.getFileUrl();
                String name = data.getFileName();
                // The display name falls back to the courseware name when the file has none.
                if (TextUtils.isEmpty(name)) {
                    name = data.getCoursewareName();
                }
                if (!TextUtils.isEmpty(fileUrl)) {
                    pdfView.setVisibility(View.VISIBLE);
                    String fileCacheUrl = FileParseUtil.getFilePath(OpenClassCourseDetailActivity.this, fileUrl, name);//获取课件文件本地路径
                    // A getFilePath result that contains http is treated as still remote and opens
                    // the download popup; any other value is opened as a local file.
                    if (fileCacheUrl.contains("http")) {
                        showAlertDialog(fileUrl);//有网络链接无缓存，可以下载
                    } else {
                        //有网络链接有缓存
                        File file = new File(fileCacheUrl);
                        displayFromFile(file);
                    }
                }
                final String coursewareContent = data.getCoursewareContent();
                if (!TextUtils.isEmpty(coursewareContent)) {
                    // The content goes to a worker thread, which only posts it back to handler,
                    // where the WebView is loaded.
                    new Thread(new runn(coursewareContent)).start();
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
     * Receives the HTML text under the key value, wraps it in html and body tags, resizes its
     * images and loads it with no base URL.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String v = data.getString("value");
            String s1 = "<html><body>" + v + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(s1), "text/html", "utf-8", null);
        }
    };

    /**
     * Carries a string to handler in a Message bundle; the text is not changed on the way.
     */
    public class runn implements Runnable {
        String value;

        public runn(String s) {
            value = s;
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
     * Parses the markup with jsoup and sets width 100% and height auto on every img. For example,
     * an img with only a src gains width="100%" and height="auto". The returned text is the whole
     * re-serialised document.
     */
    private String getNewContent(String htmltext) {

        org.jsoup.nodes.Document doc = Jsoup.parse(htmltext);
        org.jsoup.select.Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Hides the player for an empty URL. Otherwise it sets the player up with a Referer header of
     * the API base URL, loads a fixed thumbnail with Picasso and disables the progress bar.
     */
    private void video(String url) {
        //课程资源视频
        if (TextUtils.isEmpty(url)) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            JZDataSource jzDataSource = new JZDataSource(url, "");
            jzDataSource.headerMap.put("Referer", AppInterfaceConfig.BASE_URL);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            Picasso.with(getApplicationContext()).load(Uri.parse("http://media.example/resources/img/logo@2x.png"))
                    .into(jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.progressBar.setEnabled(false);
            // Retry calls this method again with the same URL, rebuilding the data source and
            // listeners.
            jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    video(url);
                }
            });
        }
    }

    /**
     * For a non-empty URL it shows the audio bar, stores the URL where musicPrepared reads it, and
     * rebuilds the player; an empty URL only hides the bar.
     */
    private void Audio(String accessAudioUrl) {
        //课程资源音频
        if (TextUtils.isEmpty(accessAudioUrl)) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            // Stored before initMusicPlayer because musicPrepared takes the URL only from
            // preferences, not from a parameter.
            SharedPreferences.Editor editor = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE).edit();
            editor.putString("accessAudioUrl", accessAudioUrl);
            editor.commit();
            initMusicPlayer();
        }
    }

    /**
     * Shows a full-screen popup with a circular progress view and an animated title, then starts
     * the download that feeds them.
     */
    private void showAlertDialog(String fileUrl) {
        //对话框
        View contentView = LayoutInflater.from(OpenClassCourseDetailActivity.this).inflate(R.layout.popwindow_alert_download, null);
        //设置PopupWindow的View
        mDownloadPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(contentView);
        //设置PopupWindow是否能响应点击事件
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        final CircularProgressView progressView = contentView.findViewById(R.id.progressView);
        final TextView percentTv = contentView.findViewById(R.id.percent_tv);
        final TextView dowmloadtitle = contentView.findViewById(R.id.tv_dowmloadtitle);
        // Makes every character of the title jump in a wave, one loop every 3000 ms.
        final JumpingBeans.Builder builder = JumpingBeans.with(dowmloadtitle);
        builder.makeTextJump(0, dowmloadtitle.getText().length());
        builder.setIsWave(true);
        builder.setLoopDuration(3000);
        builder.build();
        downLoadFromNet(fileUrl, progressView, percentTv);
    }


    /**
     * Opens the PDF at pageNumber, which onPageChanged keeps current, so reloading the same file
     * returns to the last viewed page. Pages are spaced 10 dp apart and fitted in both directions.
     */
    public void displayFromFile(File file) {
        pdfView.fromFile(file).defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .pageFitPolicy(FitPolicy.BOTH)//适应策略
                .load();
    }

    /**
     * Downloads url into the cache file given by FileParseUtil, updates the popup's progress view
     * and percentage, and shows the PDF once the stream ends. Every failure path goes through
     * onFailure, which shows a dialog whose button dismisses the popup.
     */
    private void downLoadFromNet(final String url, final CircularProgressView progressView, final TextView percentTv) {
        //1.拿到下载文件
        File file = FileParseUtil.getCacheFile(this,url);
        // An existing zero-length cache file is deleted before the file is requested again.
        if (file.exists() && file.length() <= 0) {
            file.delete();
        }
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read timeouts are 20 seconds each; a read stall longer than that ends in
        // onFailure.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        //2.创建OkhttpClient，请求
        OkHttpClient client = builder.build();
        Request.Builder builder3 = new Request.Builder();
        builder3.get();
        builder3.url(url);
        final Request request = builder3.build();
        //3.执行请求
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the UI thread, so the dialog is built inside
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(OpenClassCourseDetailActivity.this);
                        builder.setMessage("文件下载失败");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mDownloadPopWindow.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and reported through the same failure dialog.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                //拿到字节流
                ResponseBody body = response.body();
                long sumLong = body.contentLength();
                int sum = (int) sumLong;
                InputStream is = body.byteStream();
                int len = 0;
                byte[] buffer = new byte[1024];
                int total = 0;
                String fileName = url.substring(url.lastIndexOf("/"));
                String savePath = Environment
                        .getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getPath();
                File file =FileParseUtil.getCacheFile(OpenClassCourseDetailActivity.this,url);
                //输出流
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        // Percent of the declared content length received so far, truncated: after
                        // 1536 of 2048 bytes, 1536 * 100.0 / 2048 = 75.0, shown as 75%.
                        final double v = total * 100.0 / sum;
                        final int i1 = (int) v;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //设置进度条
                                progressView.setProgress(i1);
                                //设置百分数
                                percentTv.setText(i1 + "%");
                            }
                        });
                        try {
                            // Pauses 1 ms after each chunk of up to 1024 bytes, between progress
                            // posts.
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    // A partial file is deleted on a read or write error so it is not opened
                    // later; the finally block still closes the response and the stream.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                    fos.close();
                }
                // The file is displayed only after both streams are closed, and on the UI thread.
                final File finalFile1 = file;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        displayFromFile(finalFile1);
                    }
                });

            }
        });
    }


    /**
     * Sets up the WebView, status bar colour, auto-fullscreen sensor, study timer and audio seek
     * bar, and stores the course number from the intent extras for the request methods.
     */
    @Override
    public void initData() {
        le_course2.setVisibility(View.INVISIBLE);
        tv_course13.setVisibility(View.INVISIBLE);
        tv_course14.setVisibility(View.INVISIBLE);
        WebSettings webSettings = web.getSettings();
        webSettings.setAllowFileAccess(false);//设置禁止访问文件数据
        webSettings.setSavePassword(false);//设置保存密码
        webSettings.setSaveFormData(false);//设置保存表单数据
        web.removeJavascriptInterface("searchBoxJavaBridge_");//去掉js接口 进一步提高安全性
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setAllowFileAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取其他的本地文件,不允许
        // JavaScript is on for the course HTML, while file access and the listed JavaScript
        // interfaces are off.
        webSettings.setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Returning true keeps every link click from navigating the WebView.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getInt returns 0 when the extra is absent.
        int csn = extras.getInt("csn");
        SharedPreferences.Editor editor = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE).edit();
        editor.putInt("csn", csn);
        editor.commit();
        // The thread only sends message 0, so the Timer is actually scheduled in
        // mHandler.handleMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        // Runs after musicHandler is created, since initMusicPlayer may use it.
        initSeekba();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       // Only request code 21 is handled, and only its first result is checked; when it is
       // granted, the download popup reopens for the last file URL.
       if (requestCode==21){
           if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               showAlertDialog(fileUrl);
           }
       }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the auto-fullscreen listener and releases all video players whenever the activity
        // is paused.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // If the video player takes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // Clearing the shared preferences file drops csn, courseLength and accessAudioUrl before
        // finishing, so the next course starts with none of them.
        SharedPreferences.Editor editor = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();
    }

    /**
     * Formats a second count as zero-padded hh:mm:ss. For 3725: 3725 / 3600 = 1 hour, (3725 %
     * 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds, giving 01:02:05.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = (cnt % 3600) / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileParseUtil.releaseFileView();
        // Removes pending timer messages, stops the study timer if the back paths left it, ends
        // the audio progress loop, and releases the audio player and the video players.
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

    @Override
    public int getLayoutId() {
        return R.layout.take_photo_activity;
    }

    /**
     * Starts the two independent requests; both read csn from preferences.
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    @OnClick({R.id.img_Courseback, R.id.playOrPauseFab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Courseback:
                // Same exit steps as onBackPressed, without the video player check.
                SharedPreferences.Editor editor = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
                break;
            case R.id.playOrPauseFab:
                toggle();
                break;
        }
    }

    /**
     * Fetches the question list for the course number and shows its rows in a vertical list,
     * replacing any earlier adapter.
     */
    private void initcoursesubject() {
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE);
        int csn = preferences.getInt("csn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/coursewareQuestion/findByCSn/" + csn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetails = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetails.getRows();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OpenClassCourseDetailActivity.this);
                lv_coursedetail.setLayoutManager(linearLayoutManager);
                courseDetailSubjectApt = new CourseDetailRvSubjectApt(OpenClassCourseDetailActivity.this, rows);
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




    @Override
    public void loadComplete(int nbPages) {

    }
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stores the current page so displayFromFile reopens there.
        pageNumber = page;
    }


    /**
     * Each dispatched message refreshes the seek bar and then posts message 0 again after 1000 ms.
     * One message therefore keeps the loop running until pause, complete or onDestroy calls
     * removeMessages(0).
     */
    public class MusicHandler extends android.os.Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            this.sendEmptyMessageDelayed(0, 1000);//每隔一秒发起一次
        }

    }

    /**
     * Skips the refresh while getDuration returns -1; otherwise position and max are both in
     * milliseconds.
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration",  ""+musicDuration);
        if (musicDuration == -1) // IDLE or ERROR
            return;
        int musicProgress = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(musicProgress);
        musicSeekBar.setMax(musicDuration);
    }

    // 初始化播放器
    public void initMusicPlayer() {

        // Replaces the player, then attaches completion and error listeners to the new instance;
        // they must be set after musicPrepared because it builds a new MediaPlayer.
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    // 播放器资源准备完毕回调OnPreparedListener
    public void onPrepared(MediaPlayer mp) {
        // Starts playback as soon as asynchronous preparation finishes, so every prepared source
        // plays without a tap.
        mp.start();
    }

    // 播放完毕回调OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    // 异常回调OnErrorListener
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so the MediaPlayer does not go on to call the
        // completion listener.
        Log.e("MMP", "Media player error: what=" + what + ", extra="
                + extra);
        return true;
    }

    // 播放完毕后初始化音乐
    public void complete(MediaPlayer mp) {
        // Stops the loop and shows the paused state, then musicPrepared builds a new player for
        // the stored URL. Since onPrepared starts it, playback begins again from the start and the
        // label returns to play.
        mp.stop(); // 停止
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.course_detail_startplay);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                // The old player is released and dropped, and a new one is always built.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", Context.MODE_PRIVATE);
            // An empty stored URL leaves the new player without a source, and leaves the label and
            // the progress loop untouched.
            String accessAudioUrl = preferences.getString("accessAudioUrl", "");
            if (TextUtils.isEmpty(accessAudioUrl)) {
            } else {
                Uri audioStream = Uri.parse(accessAudioUrl);
                mediaPlayer.setDataSource(OpenClassCourseDetailActivity.this, audioStream);
                mediaPlayer.prepareAsync();// prepare之后自动播放
                mediaPlayer.setOnPreparedListener(this);
                // Starts the progress loop right away; updateProgress returns early until
                // getDuration gives a value other than -1.
                musicHandler.sendEmptyMessage(0);
                playOrPauseFab.setImageResource(R.mipmap.course_detail_pause);
                tv_playorpause.setText("播放");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 播放音频或暂停
    public void toggle() {
        // The label text is the play state. 播放 is shown while playing, so a tap pauses; 暂停 is
        // shown while paused or finished, so a tap resumes.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    // 暂停音频
    public void pause() {
        // Pauses and ends the progress loop; the label changes to 暂停 so the next toggle calls
        // start.
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.course_detail_startplay);
        tv_playorpause.setText("暂停");
    }

    // 继续播放
    public void start() {
        // Resumes and restarts the progress loop, setting the label so the next toggle pauses.
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.course_detail_pause);
        tv_playorpause.setText("播放");
    }

}
