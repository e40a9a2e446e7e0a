package com.garsalix.arsenal.system.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.SignBean;
import com.garsalix.arsenal.system.study.SignActivity;
import com.garsalix.arsenal.system.ui.bean.UserTcsBean;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.jdsjlzx.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:专题课程
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private String userId;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    private Timer timer1;//需要定制任务执行，则要声明出去，让其他方法能访问到
    private TimerTask timerTask;
    @BindView(2131296681)
    TextView img_course;
    @BindView(2131296682)
    ImageView img_course2;
    @BindView(2131297016)
    SeekBar musicSeekBar;
    @BindView(2131296735)
    ImageView playOrPauseFab;
    @BindView(2131297061)
    TextView progress_tv;
    @BindView(2131297215)
    ScrollView scroll_view;
    @BindView(2131296649)
    ImageView show_camera_iv;
    @BindView(2131296650)
    ImageView show_camera_iv1;
    @BindView(2131296651)
    ImageView show_camera_iv2;
    @BindView(2131296652)
    ImageView show_camera_iv3;
    @BindView(2131296653)
    ImageView show_camera_iv4;
    @BindView(2131297325)
    TextView total_tv;
    @BindView(2131297326)
    LinearLayout totalle_course;
    @BindView(2131297555)
    TextView tv_playorpause;
    private ProgressDialog mProgressDialog;
    /**
     * photoNo, photoNum, takePhotoInterval, photoWay, courseLength and actualChLength feed the
     * photoMark calculation made when moving to the next course.
     */
    private int photoNo;
    private int photoNum;
    private int takePhotoInterval;
    private int photoWay;
    private int courseLength;
    private int actualChLength;

    /**
     * Switch play/pause
     */
    public void toggle() {
        // The label shows the current state, not the action. start() sets "播放" and pause() sets
        // "暂停", so tapping while it reads "播放" pauses. Any other label text makes this a no-op.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * Pause
     */
    public void pause() {
        mediaPlayer.pause();
        // This stops the progress loop by dropping the pending message 0 that MusicHandler would
        // otherwise re-post.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(2131624065);
        tv_playorpause.setText("暂停");
    }

    /**
     * Start
     */
    public void start() {
        mediaPlayer.start();
        // This sends the first message that starts the once-per-second progress loop in
        // MusicHandler.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(2131624043);
        tv_playorpause.setText("播放");
    }

    @Override
    public int getLayoutId() {
        return 2131492964;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void requestData() {

        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            // The progress dialog is closed before the result is parsed, so it does not stay up
            // whichever branch runs.
            mProgressDialog.dismiss();//关闭动画
            SignBean signBean = JSON.parseObject(result, SignBean.class);
            SignBean.DataBean tb = signBean.getData();
            // utFinishMark 0 means courses remain, 1 goes to the signature screen, 2 just
            // finishes, and 3 tells the user an exam is pending. Any other value leaves the screen
            // and the timers as they are.
            if (tb.getUtFinishMark() == 0) {//还有下一课程
                // The preference file is separate per user id. All course progress keys used below
                // live in it.
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                String storeHashMapText = s.getString("listCourse", "");
                Gson gson = new Gson();
                List<UserTcsBean> listCourse = gson.fromJson(storeHashMapText, new TypeToken<List<UserTcsBean>>() {
                }.getType());
                if (listCourse.size() > 0) {
                    // The timers are cancelled and nulled before any dialog appears, so no further
                    // ticks run while the user decides. Every requestCode 3 branch cancels them
                    // the same way.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final android.app.AlertDialog dialog = builder.create();
                    View view1 = View.inflate(this, 2131493052, null);
                    TextView mesage1 = view1.findViewById(R.id.message);
                    mesage1.setText("您好,是否想学习下一课程");
                    TextView sure = view1.findViewById(2131297053);
                    TextView cancel = view1.findViewById(2131297020);
                    sure.setText("学习");
                    cancel.setText("离开");
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//自定义背景是透明的，但是还是有边的，这是设置为透明能消除边
                    dialog.setCancelable(false);//不消失,点周围不消失
                    // 学习下一课程
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);//滚动置顶
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Context.MODE_PRIVATE);

                            int imgurl = sharedPreferences.getInt("csn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor imageEditor = sharedPreferences.edit();
                            // The old csn and learnsn are read before csn is overwritten further
                            // down. This way the image and audio keys of the finished course are
                            // the ones removed.
                            imageEditor.remove("imgurl" + imgurl + learnsn);
                            imageEditor.remove("imgurl1" + imgurl + learnsn);
                            imageEditor.remove("imgurl2" + imgurl + learnsn);
                            imageEditor.remove("imgurl3" + imgurl + learnsn);
                            imageEditor.remove("imgurl4" + imgurl + learnsn);
                            imageEditor.remove("accessAudioUrl" + imgurl + learnsn);
                            imageEditor.commit();
                            // The first saved entry is the next course. Its csn, sn and readLength
                            // become the new "last played" record.
                            int ch = listCourse.get(0).getCsn();//取第一课
                            int tcNo = listCourse.get(0).getSn();
                            int rg = listCourse.get(0).getReadLength();//已播放
                            SharedPreferences.Editor editor_sp = sharedPreferences.edit();//上次播放记录
                            editor_sp.putInt("csn", ch);
                            editor_sp.putInt("readLength", rg);
                            editor_sp.putInt("sn", tcNo);//下一课在专题内资源顺序
                            if (rg > 0) {
                                // rg is multiplied by 60 before formatting, so a readLength of 3
                                // is passed as 180.
                                String rgStr = getStringTime(rg * 60);
                                // This key uses the new csn but the unchanged learnsn. An empty
                                // string is stored when nothing has been read yet.
                                editor_sp.putString("format" + ch + learnsn, rgStr);
                            } else {
                                editor_sp.putString("format" + ch + learnsn, "");
                            }
                            List<UserTcsBean> remove = new ArrayList<>();
                            remove.clear();
                            // This rewrites listCourse without every entry that shares the chosen
                            // csn. The list shrinks on each step, and an empty list sends a later
                            // submit into the size() == 0 branch.
                            for (int i = 0; i < listCourse.size(); i++) {
                                if (listCourse.get(i).getCsn() != ch) {
                                    remove.add(listCourse.get(i));
                                }
                            }
                            Gson gson = new Gson();
                            String strObj = gson.toJson(remove);
                            editor_sp.putString("listCourse", strObj);
                            editor_sp.commit();
                            Jzvd.resetAllVideos();
                            show_camera_iv.setImageResource(2131624069);
                            show_camera_iv1.setImageResource(2131624069);
                            show_camera_iv2.setImageResource(2131624069);
                            show_camera_iv3.setImageResource(2131624069);
                            show_camera_iv4.setImageResource(2131624069);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(2131623971);
                            totalle_course.setVisibility(View.GONE);

                            // After stop(), MediaPlayer must be prepared again before start()
                            // works. The reload calls below take over from here.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0); // 设置 进度条的进度位置
                            playOrPauseFab.setImageResource(2131624065);// 按钮上放大播放键
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime((long) 0));// 设置文本的具体时间
                            total_tv.setText(MusicUtils.getTime((long) (0)));

                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences1.edit();
                            // This reads photoMark from the same per-user file after editor_sp has
                            // committed, so it sees the latest stored value.
                            int photoMark = sharedPreferences1.getInt("photoMark", 0);
                            int cop = 0;
                            if (photoWay == 2) {//时间间隔拍照
                                // cop is only recomputed here when photoWay is 2 and photoNo
                                // exceeds photoNum. If photoWay is 2 and this test fails,
                                // photoMark is stored as 0.
                                if (photoNo > photoNum) {//跟本次上传照片数比较
                                    // This changes the photoNum and actualChLength fields in
                                    // place, so each tap of the learn button adds to the values
                                    // left by the previous course.
                                    photoNum = photoNum + photoMark;//照片数将上次上传的加进去
                                    actualChLength = actualChLength + courseLength;
                                    // Worked example: with actualChLength 20, courseLength 10, a
                                    // next courseware length of 30, takePhotoInterval 15, photoNum
                                    // 2 and photoMark 1, this gives (30 + 30) / 15 - 3 + 1 = 2.
                                    // The division is integer division, so any remainder is
                                    // dropped.
                                    int aa = (actualChLength + listCourse.get(0).getCoursewareLength()) / takePhotoInterval - photoNum + 1;
                                    cop = aa;

                                }
                            } else {
                                cop = photoMark;
                            }
                            editor.putInt("photoMark", cop);
                            editor.commit();
                            // The reload order differs from requestData, which loads photos first.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    // 离开
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor shareedit = sharedPreferences.edit();
                            int imgurl = sharedPreferences.getInt("csn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // Leaving drops every per-course key of the current course, including
                            // its format, firsttime, num, intfirsttime and tag entries. A later
                            // open of the same course starts without that stored state.
                            shareedit.remove("imgurl" + imgurl + learnsn);
                            shareedit.remove("imgurl1" + imgurl + learnsn);
                            shareedit.remove("imgurl2" + imgurl + learnsn);
                            shareedit.remove("imgurl3" + imgurl + learnsn);
                            shareedit.remove("imgurl4" + imgurl + learnsn);
                            shareedit.remove("format" + imgurl + learnsn);
                            shareedit.remove("firsttime" + imgurl);
                            shareedit.remove("num" + imgurl);
                            shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                            shareedit.remove("intfirsttime" + imgurl);
                            shareedit.remove("tag" + imgurl);
                            shareedit.commit();
                            finish();
                        }
                    });
                } else if (listCourse.size() == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor shareedit = sharedPreferences.edit();
                    int imgurl = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    shareedit.remove("imgurl" + imgurl + learnsn);
                    shareedit.remove("imgurl1" + imgurl + learnsn);
                    shareedit.remove("imgurl2" + imgurl + learnsn);
                    shareedit.remove("imgurl3" + imgurl + learnsn);
                    shareedit.remove("imgurl4" + imgurl + learnsn);
                    shareedit.remove("format" + imgurl + learnsn);
                    shareedit.remove("firsttime" + imgurl);
                    shareedit.remove("num" + imgurl);
                    shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                    shareedit.remove("intfirsttime" + imgurl);
                    shareedit.remove("tag" + imgurl);
                    shareedit.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (tb.getUtFinishMark() == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor shareedit = s.edit();
                int imgurl = s.getInt("csn", 0);
                int learnsn = s.getInt("learnsn", 0);
                showToast("该课程提交成功");
                shareedit.remove("imgurl" + imgurl + learnsn);
                shareedit.remove("imgurl1" + imgurl + learnsn);
                shareedit.remove("imgurl2" + imgurl + learnsn);
                shareedit.remove("imgurl3" + imgurl + learnsn);
                shareedit.remove("imgurl4" + imgurl + learnsn);
                shareedit.remove("format" + imgurl + learnsn);
                shareedit.remove("firsttime" + imgurl);
                shareedit.remove("num" + imgurl);
                shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                shareedit.remove("intfirsttime" + imgurl);
                shareedit.remove("tag" + imgurl);
                shareedit.commit();
                // This flag is read from another screen's preference file. The signature screen
                // opens unless emenuMark is exactly 1.
                SharedPreferences sgn = getSharedPreferences("ThematiclearningActivity", Context.MODE_PRIVATE);
                int emenuMark = sgn.getInt("emenuMark", 0);
                if (emenuMark != 1) {
                    Bundle bundle = new Bundle();
                    // The signature screen receives learnsn from this preference file under the
                    // key "sn".
                    bundle.putInt("sn", learnsn);
                    bundle.putString("signPicUrl", "");
                    startActivity(SignActivity.class, bundle);
                }
                finish();
            } else if (tb.getUtFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor shareedit = s.edit();
                int imgurl = s.getInt("csn", 0);
                int learnsn = s.getInt("learnsn", 0);
                shareedit.remove("imgurl" + imgurl + learnsn);
                shareedit.remove("imgurl1" + imgurl + learnsn);
                shareedit.remove("imgurl2" + imgurl + learnsn);
                shareedit.remove("imgurl3" + imgurl + learnsn);
                shareedit.remove("imgurl4" + imgurl + learnsn);
                shareedit.remove("format" + imgurl + learnsn);
                shareedit.remove("firsttime" + imgurl);
                shareedit.remove("num" + imgurl);
                shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                shareedit.remove("intfirsttime" + imgurl);
                shareedit.remove("tag" + imgurl);
                shareedit.commit();
                finish();
                showToast("该课程提交成功");
            } else if (tb.getUtFinishMark() == 3) {//当前专题含考试
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences s = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor shareedit = s.edit();
                int imgurl = s.getInt("csn", 0);
                int learnsn = s.getInt("learnsn", 0);
                showToast("该课程提交成功");
                shareedit.remove("imgurl" + imgurl + learnsn);
                shareedit.remove("imgurl1" + imgurl + learnsn);
                shareedit.remove("imgurl2" + imgurl + learnsn);
                shareedit.remove("imgurl3" + imgurl + learnsn);
                shareedit.remove("imgurl4" + imgurl + learnsn);
                shareedit.remove("format" + imgurl + learnsn);
                shareedit.remove("firsttime" + imgurl);
                shareedit.remove("num" + imgurl);
                shareedit.remove("accessAudioUrl" + imgurl + learnsn);
                shareedit.remove("intfirsttime" + imgurl);
                shareedit.remove("tag" + imgurl);
                shareedit.commit();
                // Here finish() waits until the user confirms the exam notice. The other branches
                // finish at once.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("您已完成本专题学习，本专题含有考试，请完成考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
            }
        }
        // This is a separate if, not an else-if, so requestCode 3 and 4 are handled independently.
        if (requestCode == 4) {
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor imageEditor = sharedPreferences.edit();
            // clear() wipes the whole per-user file, including listCourse, csn and photoMark, not
            // just the current course's keys.
            imageEditor.clear();
            imageEditor.commit();
            mProgressDialog.dismiss();//关闭动画
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }
        // super runs after this screen's handling, even when finish() has already been called
        // above.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String json, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            // The error body is parsed as a CheckBean so the server's message can be shown to the
            // user as is.
            CheckBean CheckBean = JSON.parseObject(json, CheckBean.class);
            String msg = CheckBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            CheckBean CheckBean = JSON.parseObject(json, CheckBean.class);
            String msg = CheckBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }
        super.onError(json, call, response, requestCode);
    }


    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * This wraps vv in a Bundle under the key "value". Whoever handles the message must read that
     * same key.
     */
    public class runn implements Runnable {
        String vv;

        public runn(String vv) {
            this.vv = vv;
        }

        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", vv);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

}
