package com.garsalix.arsenal.system.study;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseItemBean;
import com.garsalix.arsenal.system.bean.SignBean;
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
 * Course detail screen: audio playback, PDF paging callbacks, photo slots and course submission
 * results.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener,
        OnLoadCompleteListener{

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
    @BindView(R.id.img_course)
    TextView img_course;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.totalle_course)
    LinearLayout totalle_course;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.playOrPauseFab)
    ImageView playOrPauseFab;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    private ProgressDialog mProgressDialog;
    //音頻播放
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    /**
     * Both timers are cancelled and set to null on every submit outcome and on request 4.
     */
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * Loads photos, course data and subjects for the course stored in preferences.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    //开始播放
    public void start(){
        mediaPlayer.start();
        // Message 0 drives progress updates while playing. pause() removes it so nothing updates
        // while paused.
        musicHandler.sendEmptyMessage(0);//开启监听
        playOrPauseFab.setImageResource(2131624043);
        tv_playorpause.setText("播放");
    }

    //暂停监听
    public void pause(){
        mediaPlayer.pause();
        musicHandler.removeMessages(0);//移除监听
        playOrPauseFab.setImageResource(2131624065);
        tv_playorpause.setText("暂停");
    }

    //切换状态
    public void toggle(){
        // The label text is the play state. start() sets "播放" and pause() sets "暂停", so tapping
        // while "播放" pauses. Any other text does nothing.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }else if (tv_playorpause.getText().toString().trim().equals("暂停")){
            start();
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response2, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(response, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            // Mark 0 means the course is submitted. The stored per-user "listCourse" JSON decides
            // whether to offer another course or to finish.
            if (data.getUtFinishMark() == 0){
                // Preferences live in one file per user, named by this class name plus the userId.
                SharedPreferences sh1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(),Context.MODE_PRIVATE);
                String listCourse = sh1.getString("listCourse", "");
                Gson gson1 = new Gson();
                List<CourseItemBean.RowsBean> listCourse1 = gson1.fromJson(listCourse, new TypeToken<List<CourseItemBean.RowsBean>>() {
                }.getType());
                if (listCourse1.size() > 0){
                    // Every submit outcome cancels both timers and then nulls them, so this code
                    // expects them to be set when a requestCode 3 response arrives.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                    View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                    TextView message = (TextView) view.findViewById(R.id.message);
                    message.setText("您好,是否想学习下一课程");
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    TextView confirm = (TextView) view.findViewById(R.id.confirm);
                    // The button ids are reused with their own labels: cancel is "学习" (study the
                    // next course) and confirm is "离开" (leave).
                    cancel.setText("学习");
                    confirm.setText("离开");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom layout is set only after show(), so it replaces the dialog's
                    // default content instead of being overwritten by it.
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置dialog背景透明
                    // With this off, the dialog closes only through one of its two buttons.
                    dialog.setCancelable(false);//点击外部不消失
                    //学习按钮
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(View.FOCUS_UP);
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                            int csn = sp.getInt("csn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sp.edit();
                            // Image and audio keys join the prefix, csn and learnsn with no
                            // separator, so csn 12 with learnsn 3 gives "imgurl123".
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            // When moving to the next course, only the finished course's photo and
                            // audio keys are removed. Its format, firsttime, num, intfirsttime and
                            // tag keys are kept.
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.commit();
                            // The next course is always the first remaining entry. Its csn, sn and
                            // readLength become the current values.
                            int csn1 = listCourse1.get(0).getCsn();
                            int i1 = listCourse1.get(0).getSn();
                            int readLength = listCourse1.get(0).getReadLength();
                            SharedPreferences.Editor edit1 = sp.edit();
                            //重新存储
                            edit1.putInt("csn", csn1);
                            edit1.putInt("readLength", readLength);
                            edit1.putInt("sn", i1);
                            if (readLength > 0){
                                // readLength is multiplied by 60 before formatting, so 15 becomes
                                // 900.
                                String stringTime = getStringTime(readLength * 60);
                                // The format key pairs the new csn with the unchanged learnsn.
                                edit1.putString("format"+csn1+learnsn , stringTime);
                            }else {
                                edit1.putString("format"+csn1+learnsn , "");
                            }
                            // The remaining list drops every entry whose csn matches the chosen
                            // course. Repeated "学习" taps walk the list until it is empty, and then
                            // the empty-list branch finishes.
                            ArrayList<CourseItemBean.RowsBean> items = new ArrayList<>();
                            items.clear();
                            for (int i = 0; i < listCourse1.size(); i++) {
                                if (listCourse1.get(i).getCsn() != csn1) {
                                    items.add(listCourse1.get(i));
                                }
                            }
                            String toJson = new Gson().toJson(items);
                            edit1.putString("listCourse",toJson );
                            // This is committed synchronously so the reloads below run after the
                            // new csn and list are stored.
                            edit1.commit();
                            Jzvd.resetAllVideos();
                            show_camera_iv.setImageResource(2131624069);//当前封面
                            show_camera_iv1.setImageResource(2131624069);//第一张封面
                            show_camera_iv2.setImageResource(2131624069);//第2张封面
                            show_camera_iv3.setImageResource(2131624069);//第3张封面
                            show_camera_iv4.setImageResource(2131624069);//第4张封面
                            img_course.setText("展开照片");
                            img_course2.setImageResource(2131623971);
                            totalle_course.setVisibility(View.GONE);
                            // Audio is stopped and the controls are reset to the "暂停" label, so
                            // the next toggle() calls start().
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);//移除监听
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(2131624065);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            // Reload order here is data, subjects, second data, then photos.
                            // requestData() loads photos first.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            int csn = sp.getInt("csn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            edit.remove("format"+csn+learnsn);
                            // These keys depend only on csn, not learnsn.
                            edit.remove("firsttime"+csn);
                            edit.remove("num"+csn);
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.remove("intfirsttime" +csn);
                            edit.remove("tag" +csn);
                            // The same keys are cleared on every path that ends this course.
                            edit.commit();
                            finish();

                        }
                    });
                }else if (listCourse1.size() == 0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    int csn = sp.getInt("csn", 0);
                    int learnsn = sp.getInt("learnsn", 0);
                    edit.remove("imgurl"+csn+learnsn);
                    edit.remove("imgurl1"+csn+learnsn);
                    edit.remove("imgurl2"+csn+learnsn);
                    edit.remove("imgurl3"+csn+learnsn);
                    edit.remove("imgurl4"+csn+learnsn);
                    edit.remove("format"+csn+learnsn);
                    edit.remove("firsttime"+csn);
                    edit.remove("num"+csn);
                    edit.remove("accessAudioUrl"+csn+learnsn);
                    edit.remove("intfirsttime" +csn);
                    edit.remove("tag" +csn);
                    edit.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            }else if (data.getUtFinishMark() == 1){
                // Mark 1 opens SignActivity with learnsn passed as "sn" and an empty signPicUrl.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                int csn = sp.getInt("csn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("sn",learnsn);
                bundle.putString("signPicUrl","");
                startActivity(SignActivity.class,bundle);
                finish();
                showToast("该课程提交成功");
                // The cleanup still runs after finish() and showToast(), because finish() does not
                // end this method.
                edit.remove("imgurl"+csn+learnsn);
                edit.remove("imgurl1"+csn+learnsn);
                edit.remove("imgurl2"+csn+learnsn);
                edit.remove("imgurl3"+csn+learnsn);
                edit.remove("imgurl4"+csn+learnsn);
                edit.remove("format"+csn+learnsn);
                edit.remove("firsttime"+csn);
                edit.remove("num"+csn);
                edit.remove("accessAudioUrl"+csn+learnsn);
                edit.remove("intfirsttime" +csn);
                edit.remove("tag" +csn);
                edit.commit();

            }else if (data.getUtFinishMark() == 2){//完成，跳回上一页
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                int csn = sp.getInt("csn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                edit.remove("imgurl"+csn+learnsn);
                edit.remove("imgurl1"+csn+learnsn);
                edit.remove("imgurl2"+csn+learnsn);
                edit.remove("imgurl3"+csn+learnsn);
                edit.remove("imgurl4"+csn+learnsn);
                edit.remove("format"+csn+learnsn);
                edit.remove("firsttime"+csn);
                edit.remove("num"+csn);
                edit.remove("accessAudioUrl"+csn+learnsn);
                edit.remove("intfirsttime" +csn);
                edit.remove("tag" +csn);
                edit.commit();
                finish();
                showToast("该课程提交成功");
            }else if (data.getUtFinishMark() == 3){//考试提示
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                TextView message = (TextView) view.findViewById(R.id.message);
                message.setText("您已完成本月学习，是否进行考试？");
                TextView cancel = (TextView) view.findViewById(R.id.cancel);
                TextView confirm = (TextView) view.findViewById(R.id.confirm);
                // In the exam prompt, cancel is "去考试" (go to exam) and confirm is "离开".
                cancel.setText("去考试");
                confirm.setText("离开");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置dialog背景透明
                dialog.setCancelable(false);//点击外部不消失

                //去考试
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp1.edit();
                        int csn = sp1.getInt("csn", 0);
                        String orgId = sp1.getString("orgId", "");
                        int learnsn = sp1.getInt("learnsn", 0);
                        int qpSn = sp1.getInt("qpSn", 0);
                        String orgName = sp1.getString("orgName", "");
                        int otpSn = sp1.getInt("otpSn", 0);
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putString("orgName", orgName);
                        bundle.putInt("otpSn", otpSn);
                        // Exam parameters come from preferences. A missing key gives 0 or "".
                        startActivity(SpecifiedExamItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                        edit.remove("imgurl" + csn+learnsn);
                        edit.remove("imgurl1" + csn+learnsn);
                        edit.remove("imgurl2" + csn+learnsn);
                        edit.remove("imgurl3" + csn+learnsn);
                        edit.remove("imgurl4" + csn+learnsn);
                        edit.remove("format" + csn+learnsn);
                        edit.remove("firsttime" + csn);
                        edit.remove("num" + csn);
                        edit.remove("accessAudioUrl"+csn+learnsn);
                        edit.remove("intfirsttime" +csn);
                        edit.remove("tag" +csn);
                        edit.commit();
                    }
                });
                //离开
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                        String orgName = sp.getString("orgName", "");
                        String orgId = sp.getString("orgId", "");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orgName",orgName);
                        bundle1.putString("orgId",orgId);
                        // Leaving from the exam prompt returns to the home screen with the stored
                        // org name and id, and clears no course keys.
                        startActivity(SpecifiedLearningHomeActivity.class,bundle1);
                        finish();
                    }
                });
            }
        }

        // Request 4 clears the whole per-user file, including csn, learnsn and listCourse, then
        // stops the timers and closes.
        if (requestCode == 4) {
            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }
        // The base handler is called for every requestCode after the handling above.
        super.onSuccess(response,call,response2,requestCode);
    }

}
