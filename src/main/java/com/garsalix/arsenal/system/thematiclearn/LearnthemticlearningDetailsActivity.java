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
import com.karumi.dexter.R;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for one course item; it is the callback for audio playback events and for PDF page
 * changes and load completion.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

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

}
