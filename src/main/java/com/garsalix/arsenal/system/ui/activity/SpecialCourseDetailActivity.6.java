package com.garsalix.arsenal.system.ui.activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.study.TakePersonPictureActivity;
import com.garsalix.arsenal.system.ui.adapter.CourseDetailRvSubjectApt;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.io.IOException;
import java.util.List;

import net.frakbot.jumpingbeans.JumpingBeans;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 课程详情
 * 特训班
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,OnPageChangeListener,OnLoadCompleteListener{
    @BindView(R.id.jc_videoplayer_standard)
     MyJZVideoPlayerStandard jcVideoPlayerStandard;
    //最小播放进度
    private int minPer = 100;
    private MediaPlayer mediaPlayer;

    @BindView(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @BindView(R.id.play_or_pause)
    ImageView playOrPauseFab;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;

    @BindView(R.id.lv_coursedetail)
    RecyclerView lv_coursedetail;

    private CourseDetailRvSubjectApt courseDetailSubjectApt;

    //音频播放的
    private MusicHandler musicHandler;
    private ProgressDialog mProgressDialog;

    private String userId;

    //下载进度
    private PopupWindow mDownloadPopWindow;


    private void initcoursesubject() {
        // All state for this screen lives in one preferences file per user. The file name is this
        // class name plus the userId. csn falls back to 0 when it was never stored.
        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+
                UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = sharedPreferences.getInt("csn", 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+
                "course/coursewareQuestion/findByCSn/"+csn);
        // The layout manager and adapter are replaced on every successful response. A failure only
        // shows a toast and keeps the current list.
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();

                LinearLayoutManager layoutManager = new LinearLayoutManager(SpecialCourseDetailActivity.this);
                lv_coursedetail.setLayoutManager(layoutManager);

                courseDetailSubjectApt = new CourseDetailRvSubjectApt(SpecialCourseDetailActivity.this, rows);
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


    /**
     * 没有弹题，保存的逻辑
     */
    private void initsavedata(int csn, int learnSn, List<UserTcPhoto> list) {

        // The spinner cannot be dismissed by the user. It stays up until something else closes it.
        mProgressDialog = new android.app.ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // The save variants differ only in the third argument (0 without questions, 1 with them)
        // and in the final code: 3 for submit, 4 for leave-and-save, 5 for closing.
        new Login().getSureCosrseAndLearn(csn, learnSn, 0, list, "1", this, 4);

    }


    /**
     * 关闭播放页面，保存的逻辑
     */
    private void initsavedata1(int csn, int learnSn, List<UserTcPhoto> list) {
        // Saves on close without showing any progress dialog.
        new Login().getSureCosrseAndLearn(csn, learnSn, 0, list, "1", this, 5);
    }

    /**
     * 有弹题，提交的逻辑
     */
    private void initsuredata(int csn, int learnSn, List<UserTcPhoto> list) {
        mProgressDialog = new android.app.ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureCosrseAndLearn(csn, learnSn, 1, list, "1", this, 3);

    }

    private void modFaceUrl(final String url) {
        final String userId = UserManger.getUserInfo().getData().getUserId();
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, the error is only printed and the request is still sent.
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("faceUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+ "sys/userAccount/modFaceUrlByUserId");
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The photo URL is cached only after the server accepted it. The photo dialog then
                // shows the last uploaded face. Errors leave the previous value in place.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("photoUrl", url);
                edit.commit();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * 音频播放
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int csn = sharedPreferences.getInt("csn", 0);
            int learnsn = sharedPreferences.getInt("learnsn", 0);
            // The key joins csn and learnsn with no separator. The URL must have been stored under
            // the same concatenation.
            String audiourl = sharedPreferences.getString("accessAudioUrl" + csn + learnsn, "");
            // With no stored URL the player is left unprepared. The progress handler is not
            // started and the button label is not changed.
            if (TextUtils.isEmpty(audiourl)) {
                return;
            }
            Uri uri = Uri.parse(audiourl);
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            //异步准备完成时触发
            mediaPlayer.setOnPreparedListener(this);
            // Starts the periodic seek bar refresh driven by musicHandler.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.bofang_icon_off);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores playback checkpoints (in seconds) for the current csn. photoMark selects how many are
     * written: 0 or 1 writes only num, 2 adds numFifthpart, 3 adds numsecondpart, 4 adds
     * numthirdpart, and 5 adds numfourpart. Any other photoMark writes nothing. courseLength is
     * stored once per user, not per csn.
     */
    private void photo(int length) {

        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int readLength = sharedPreferences.getInt("readLength", 0);
        int photoMark = sharedPreferences.getInt("photoMark", 0);
        int csn = sharedPreferences.getInt("csn", 0);

        if (photoMark == 1) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The checkpoints below are seconds of playback. length is in minutes, and minPer is a
            // percentage of it. For example, length 10 with minPer 100 gives num = 600.
            int num = (length * 60 * minPer / 100);
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", length);
            edit.commit();

        } else if (photoMark == 0) {
            int num = (length * 60 * minPer / 100);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", length);
            edit.commit();

        } else if (photoMark == 2) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numFifthpart;
            // This branch is taken only when the saved position (readLength minutes) already lies
            // past num. In that case the checkpoint is placed 4/5 of the way from readLength to
            // the end, instead of 4/5 of num.
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
            } else {
                // Jitter of -5 to +4 seconds after truncation. For example, num 600 gives 480 - 5
                // + [0,10), which is 475 to 484.
                numFifthpart = (int) (num * 4 / 5 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        } else if (photoMark == 3) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numsecondpart;
            int numFifthpart;
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
                numsecondpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 2) - 5 + Math.random() * 10);
            } else {
                numFifthpart = (int) (num * 4 / 5 - 5 + Math.random() * 10);
                // Halfway between the saved position and num. For example, readLength 2 and num
                // 600 give 120 + 240 = 360, then jitter makes it 355 to 364.
                numsecondpart = (int) (readLength * 60 + (num - readLength * 60) / 2 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numsecondpart);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        } else if (photoMark == 4) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numsecondpart;
            int numthirdpart;
            int numFifthpart;
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
                numsecondpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 3) - 5 + Math.random() * 10);
                numthirdpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) * 2 / 3) - 5 + Math.random() * 10);
            } else {
                // Unlike the other branches, this one jitters upward only. For num 600 the value
                // is 485 to 489.
                numFifthpart = (int) (num * 4 / 5 + 5 + Math.random() * 5);
                // Checkpoints sit at 1/3 and 2/3 of the span from the saved position to num. For
                // readLength 0 and num 600, these are about 200 and 400, each jittered by -5 to
                // +4.
                numsecondpart = (int) (readLength * 60 + (num - readLength * 60) / 3 - 5 + Math.random() * 10);
                numthirdpart = (int) (readLength * 60 + (num - readLength * 60) * 2 / 3 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numsecondpart);
            edit.putInt("numthirdpart" + csn, numthirdpart);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        } else if (photoMark == 5) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int num = (length * 60 * minPer / 100);
            int numsecondpart;
            int numthirdpart;
            int numfourpart;
            int numFifthpart;
            if (num < (readLength * 60)) {
                numFifthpart = (int) (readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - 5 + Math.random() * 10);
                numsecondpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 4) - 5 + Math.random() * 10);
                numthirdpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) / 2) - 5 + Math.random() * 10);
                numfourpart = (int) ((readLength * 60 + 30) + ((readLength * 60 + ((length * 60 - readLength * 60) * 4 / 5) - (readLength * 60 + 30)) * 3 / 4) - 5 + Math.random() * 10);
            } else {
                numFifthpart = (int) (num * 4 / 5 + 5 + Math.random() * 5);
                // Quarter points of the span from the saved position to num. For readLength 0 and
                // num 600, these are about 150, 300 and 450.
                numsecondpart = (int) (readLength * 60 + (num - readLength * 60) / 4 - 5 + Math.random() * 10);
                numthirdpart = (int) (readLength * 60 + (num - readLength * 60) / 2 - 5 + Math.random() * 10);
                numfourpart = (int) (readLength * 60 + (num - readLength * 60) * 3 / 4 - 5 + Math.random() * 10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numsecondpart);
            edit.putInt("numthirdpart" + csn, numthirdpart);
            edit.putInt("numfourpart" + csn, numfourpart);
            edit.putInt("numFifthpart" + csn, numFifthpart);
            edit.putInt("courseLength", length);
            edit.commit();
        }

    }

    private void showAlertDialog(String url) {
        //加载布局
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_loading_layout, null);
        // A full-screen popup covers the page while the download runs. It does not take focus and
        // ignores outside touches.
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        //屏幕居中显示
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        CircularProgressView circularProgressView = (CircularProgressView) view.findViewById(R.id.alert_cpv);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        JumpingBeans.Builder jumpingBeansBuilder = JumpingBeans.with(textView);
        //设置effect
        jumpingBeansBuilder.makeTextJump(0, textView.getText().length());
        //波浪
        jumpingBeansBuilder.setIsWave(true);
        //时长
        jumpingBeansBuilder.setLoopDuration(3000);
        jumpingBeansBuilder.build();
        downLoadFromNet(url, circularProgressView, tv_num);
    }



    /**
     * 拍照弹框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_photo, null);
        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String photoUrl = sharedPreferences.getString("photoUrl", "");

        ImageView imageView = (ImageView) view.findViewById(R.id.id_photo_img);
        // When no photo is cached, the image view keeps its layout default.
        if (!TextUtils.isEmpty(photoUrl)) {
            RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(photoUrl));
            requestCreator.placeholder(R.mipmap.error_picture);
            requestCreator.into(imageView);
        }
        TextView btn_camara = (TextView) view.findViewById(R.id.id_sure_photo);
        TextView btn_cancel = (TextView) view.findViewById(R.id.id_cancel_photo);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The content is replaced only after show(). The dialog builds its own layout when first
        // shown and would overwrite a view set earlier.
        dialog.getWindow().setContentView(view);
        // A transparent background, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        btn_camara.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String userId = UserManger.getUserInfo().getData().getUserId();

                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                int csn = sharedPreferences.getInt("csn", 0);
                // tag is set to 1 for this csn before the camera screen opens, under request code
                // 1.
                edit.putInt("tag" + csn, 1);
                edit.commit();
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }

    /**
     * 刷新音频播放棍的进度
     */
    private void updateProgress() {

        // getDuration gives -1 while no duration is known. The bar is left untouched until the
        // player reports a real length.
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration", "" + musicDuration);
        if (musicDuration == -1) {
            return;
        }

        int nowPosition = mediaPlayer.getCurrentPosition();

        musicSeekBar.setProgress(nowPosition);
        musicSeekBar.setMax(musicDuration);
    }

    private void video(final String url) {
        if (TextUtils.isEmpty(url)) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        JZDataSource jzDataSource = new JZDataSource(url,"");
        // The video host receives the app's base URL as Referer. Dropping it changes the request
        // sent for the stream.
        jzDataSource.headerMap.put("Referer", AppInterfaceConfig.BASE_URL);
        jcVideoPlayerStandard.setUp(jzDataSource, 0);
        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int readLength = sharedPreferences.getInt("readLength", 0);
        // readLength is stored in minutes, and the player wants milliseconds. For example, 3
        // minutes gives 180000.
        jcVideoPlayerStandard.seekToInAdvance = readLength * 60 * 1000;
        Picasso.with(getApplicationContext())
                .load(Uri.parse("http://assets.example/resources/img/logo@2x.png"))
                .into(jcVideoPlayerStandard.thumbImageView);

        // Disables dragging on the shared progress bar, so the viewer cannot skip ahead.
        Jzvd.progressBar.setEnabled(false);

        // Retry rebuilds the whole player setup with the same URL, including the resume position
        // and the header.
        JzvdStd.mRetryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                video(url);
            }
        });
    }
}
