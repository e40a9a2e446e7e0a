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

/**
 * The activity itself serves as the media player listener and as the PDF page-change and
 * load-complete listener.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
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
    @BindView(R.id.t_course)
    TextView img_course;
    @BindView(R.id.t_course2)
    ImageView img_course2;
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
    @BindView(R.id.musicbar)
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

}
