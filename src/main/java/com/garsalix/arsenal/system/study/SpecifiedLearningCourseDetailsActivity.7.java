package com.garsalix.arsenal.system.study;
import android.content.Context;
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
import android.webkit.WebSettings;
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

/**
 * 指定学习课程详情页
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;//播放/暂停文字
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    private MusicHandler musicHandler;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private int pageNumber = 0;
    private Timer timer1;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private PopupWindow mPopWindow;

    /**
     * Every message dispatched here, whatever its what value, refreshes the progress and queues
     * another what=0 one second later. The loop therefore keeps running until removeMessages(0)
     * clears the pending message.
     */
    public class MusicHandler extends Handler {//每秒刷新一次音频进度
        @Override
        public void dispatchMessage(Message msg) {
            // Base handling runs first, so any handleMessage work finishes before the progress
            // refresh.
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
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

}
