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
import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course details screen for a specified learning course: plays the course media
 * and asks for a photo check-in during study.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener
 {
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
     /**
      * Every dispatched message, including Runnables posted to this handler, refreshes progress
      * and queues another empty message one second later. The loop therefore keeps itself running
      * until its messages are removed from the queue. Each extra message sent starts another
      * parallel one-second loop.
      */
     public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

     private boolean isloob = true;

 }
