package com.garsalix.arsenal.system.thematiclearn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.study.TakePersonPictureActivity;
import com.garsalix.arsenal.system.thematiclearn.adapter.CourseDetailRvSubjectApt;
import com.garsalix.arsenal.system.thematiclearn.bean.LearnUserTcPhoto;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.frakbot.jumpingbeans.JumpingBeans;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 专题学习详情页面
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // Re-posting message 0 after every tick keeps this loop running once a second until
            // something calls removeMessages(0), as complete() does. Each tick reads mediaPlayer,
            // so a player must exist while the loop runs.
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    @BindView(R.id.tv_course11)
    TextView tv_course11;
    @BindView(R.id.lv_coursedetail)
    RecyclerView lv_coursedetail;
    private String mac;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private PopupWindow mPopWindow;
    private PopupWindow mDownloadPopWindow;
    private MusicHandler musicHandler;
    private Animation animation;
    private MediaPlayer mediaPlayer;      //播放音频
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;  //播放进度条
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private Timer timer1;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private int pageNumber;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    private PopupWindow mPopWindow2;
    private List<SpecialCourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    private int stId;
    private ProgressDialog mProgressDialog;  //课程提交等待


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
        mDownloadPopWindow = new PopupWindow(mView, -1, -1, true);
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

}
