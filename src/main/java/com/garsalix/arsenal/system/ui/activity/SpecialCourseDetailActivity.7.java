package com.garsalix.arsenal.system.ui.activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener ,OnPageChangeListener, OnLoadCompleteListener {

    private int actualChLength;
    private PopupWindow mPopWindow;
    private MusicHandler musicHandler;
    private String orgId;
    private String orgName;
    private int pageNumber;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private int photoNo;
    private int photoNum;
    private int photoWay;
    @BindView(R.id.fabPlayOrPause)
    ImageView playOrPauseFab;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private int takePhotoInterval;
    private Timer timer1;
    @BindView(2131297555)
    TextView tv_playorpause;
    private String userId;
    @BindView(R.id.web)
    WebView web;

    /**
     * 每秒刷新一次播放进度
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // Every message delivered here, whatever its what code, queues another what 0 after
            // 1000 ms, so once one message arrives the progress refresh repeats every second until
            // removeMessages(0) clears the queue.
            this.sendEmptyMessageDelayed(0, 1000L);
        }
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

}
