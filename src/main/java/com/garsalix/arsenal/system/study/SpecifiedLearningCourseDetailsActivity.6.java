package com.garsalix.arsenal.system.study;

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

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.frakbot.jumpingbeans.JumpingBeans;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Course detail screen. All of its state is read from a preferences file named after this class
 * plus the current userId. That file holds csn, learnsn, readLength, minPer, photoMark and the
 * per-course keys written here.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
         MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private MediaPlayer mediaPlayer;
    private ProgressDialog mProgressDialog;
    private PopupWindow mDownloadPopWindow;
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    @BindView(R.id.custonVideo)MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.musicSeekBar)SeekBar musicSeekBar;
    @BindView(R.id.tv_playorpause)TextView tv_playorpause;
    @BindView(R.id.playOrPauseFab)ImageView playOrPauseFab;
    @BindView(R.id.tv_course11)TextView tv_course11;
    @BindView(R.id.lv_coursedetail)LinearListView lv_coursedetail;

    private MusicHandler musicHandler;

    /**
     * Loads the question list for the stored csn. csn falls back to 0 when it was never saved.
     */
    private void initcoursesubject() {
        SharedPreferences lastSharedP = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = lastSharedP.getInt("csn", 0);
        RequestParams requestParams=new RequestParams(AppInterfaceConfig.BASE_URL+"course/coursewareQuestion/findByCSn/"+csn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty result hides the header and detaches any earlier adapter.
                if (rows.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                }else{
                    // The backing list is replaced in place and handed to a new adapter each time.
                    rowscourseList.clear();
                    rowscourseList.addAll(rows);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(SpecifiedLearningCourseDetailsActivity.this, rowscourseList, R.layout.specified_course_detail_subject);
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
     * Shows a spinner that cannot be cancelled while the save request runs. Compared with
     * initsuredata, only the third argument (0 vs 1) and the last argument differ.
     */
    private void initsavedata(int csn,int learnSn,List<UserTcPhoto> userTcPhotos) {
        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this,ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureCosrseAndLearn(csn,learnSn,0,userTcPhotos,"0",SpecifiedLearningCourseDetailsActivity.this,4);
    }
    /**
     * Sends the same request as initsavedata without showing a dialog.
     */
    private void initsavedata1(int csn,int learnSn,List<UserTcPhoto> userTcPhotos) {
        new Login().getSureCosrseAndLearn(csn,learnSn,0,userTcPhotos,"0",SpecifiedLearningCourseDetailsActivity.this,5);
    }

    private void initsuredata(int csn,int learnSn,List<UserTcPhoto> userTcPhotos) {
        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this,ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureCosrseAndLearn(csn,learnSn,1,userTcPhotos,"0",SpecifiedLearningCourseDetailsActivity.this,3);
    }

    /**
     * Posts a JSON body containing userId and faceUrl.
     */
    private void modFaceUrl(String faceUrl) {
        String userId=UserManger.getUserInfo().getData().getUserId();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("faceUrl",faceUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams requestParams=new RequestParams(AppInterfaceConfig.BASE_URL+"sys/userAccount/modFaceUrlByUserId");
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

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
     * Any earlier player is reset and dropped before a new one is created, so only one player
     * exists at a time.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // 设置播放的是音乐
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            // The audio URL key joins the prefix with csn and learnsn, e.g. csn 12 and learnsn 3
            // give "accessAudioUrl123".
            String accessAudioUrl = sp.getString("accessAudioUrl" + sp.getInt("csn", 0) + sp.getInt("learnsn", 0), "");
            // With no URL the method returns here, so the progress handler is not started and the
            // play icon stays unchanged.
            if (TextUtils.isEmpty(accessAudioUrl)) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(SpecifiedLearningCourseDetailsActivity.this, uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);

            // Message 0 starts the handler-driven progress updates.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.pause);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 根据拍照次数计算并保存各次拍照的时间点(秒)
    private void photo(int courseLength) {
        SharedPreferences sp= getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int minPer = sp.getInt("minPer", 0);
        int readLength = sp.getInt("readLength", 0);
        int photoMark = sp.getInt("photoMark", 0);
        int csn = sp.getInt("csn", 0);
        if (photoMark==1){
            SharedPreferences.Editor edit = sp.edit();
            int num = courseLength*60*minPer/100;
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if(photoMark==0){

            int num = courseLength*60*minPer/100;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num" + csn, num);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if(photoMark==2){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num =  courseLength * 60*minPer/100;
            int readlength=readLength * 60 ;
            // When the already-read time passes the required time, checkpoints go into the unread
            // remainder. Example: readLength 15 and courseLength 20 give readlength 900, so
            // coursePhot = 900 + 4*300/5 - 5 + [0,10) = 1135..1144. The 4*(...) is multiplied
            // before the integer division.
            if (num<readlength){
                coursePhot = (int) (readlength+4*(courseLength*60-readlength)/5-5+ Math.random()*10);
            }else {

                // Example: num 600 gives 600*4/5 - 5 + [0,10) = 475..484. The random part keeps
                // the trigger time from being the same on every run.
                coursePhot = (int) ((num)*4/5-5+ Math.random()*10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numFifthpart" + csn, coursePhot);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if (photoMark==3){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num = courseLength * 60*minPer/100;
            int   numfifthpart=0;
            int readlength=readLength * 60 ;
            if (num<readlength){

                coursePhot = (int) (readlength+4*(courseLength*60-readlength)/5-5+ Math.random()*10);

                // This midpoint is placed between readlength+30 and coursePhot. With readlength
                // 900 and courseLength 20, it is 900 + 30 + (240-30)/2 - 5 + [0,10) = 1030..1039.
                numfifthpart = (int) (readlength+30+(4*(courseLength*60-readlength)/5-30)/2-5+ Math.random()*10);
            }else {
                coursePhot = (int) ((num)*4/5-5+ Math.random()*10);
                numfifthpart= (int) (readlength+(num-readlength)/2-5+ Math.random()*10);

            }

            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numfifthpart);
            edit.putInt("numFifthpart" + csn, coursePhot);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if (photoMark==4){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num = courseLength * 60*minPer/100;
            int   numfifthpart=0;
            int   numFifthpart=0;
            int readlength=readLength * 60 ;
            int fendl = 0;
            int coursetime;
            if (num<readlength){
                coursetime = readlength+4*(courseLength*60-readlength)/5;
                // fendl is one third of the gap after the first 30 s. Example: coursetime 1140 and
                // readlength 900 give (1140-900-30)/3 = 70, so numfifthpart is 995..1004 and
                // numFifthpart is 1065..1074.
                fendl = (coursetime-readlength-30)/3;
                coursePhot = (int) (coursetime-5+ Math.random()*10);
                numfifthpart= (int) (readlength+30+fendl-5+ Math.random()*10);
                numFifthpart= (int) (readlength+30+(coursetime-readlength-30)*2/3-5+ Math.random()*10);
            }else {
                // In this branch the last checkpoint uses +5 plus [0,5). With num 600 it falls in
                // 485..489.
                coursePhot = (int) (num*4/5+5+ Math.random()*5);
                int courseLengthint=num-readlength;
                numfifthpart = (int) (readlength+(courseLengthint/3)-5+ Math.random()*10);
                numFifthpart= (int) (readlength+(courseLengthint*2/3)-5+ Math.random()*10);
            }

            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numfifthpart);
            edit.putInt("numthirdpart" + csn, numFifthpart);
            edit.putInt("numFifthpart" + csn, coursePhot);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }else if (photoMark==5){
            SharedPreferences.Editor edit = sp.edit();
            int coursePhot = 0;
            int num = courseLength * 60*minPer/100;
            int   numfifthpart=0;
            int   numFifthpart=0;
            int   numsixpart=0;
            int readlength=readLength * 60 ;
            int fendl = 0;
            int coursetime;
            if (num<readlength){
                coursetime = readlength+4*(courseLength*60-readlength)/5;
                // The gap after the first 30 s is split into quarters, giving the second, third
                // and fourth checkpoints at 1/4, 1/2 and 3/4 of it.
                fendl = (coursetime-readlength-30)/4;
                int courseLengthint=coursetime-readlength-30;

                coursePhot = (int) (coursetime-5+ Math.random()*10);
                numfifthpart= (int) (readlength+30+fendl-5+ Math.random()*10);
                numFifthpart= (int) (readlength+30+(courseLengthint/2)-5+ Math.random()*10);
                numsixpart= (int) (readlength+30+(courseLengthint*3/4)-5+ Math.random()*10);
            }else {
                coursePhot = (int) (num*4/5+5+ Math.random()*5);
                int courseLengthint=num-readlength;
                numfifthpart= (int) (readlength+(courseLengthint/4)-5+ Math.random()*10);
                numFifthpart= (int) (readlength+(courseLengthint/2)-5+ Math.random()*10);
                numsixpart= (int) (readlength+(courseLengthint*3/4)-5+ Math.random()*10);
            }
            edit.putInt("num" + csn, num);
            edit.putInt("numsecondpart" + csn, numfifthpart);
            edit.putInt("numthirdpart" + csn, numFifthpart);
            edit.putInt("numfourpart" + csn, numsixpart);
            edit.putInt("numFifthpart" + csn, coursePhot);
            // courseLength is stored without the csn suffix, so each call overwrites the previous
            // course's value.
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }

    }





    /**
     * Shows a full-screen popup that ignores outside touches, then starts the download that
     * updates its progress view and text.
     */
    private void showAlertDialog(String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress_dialog, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        CircularProgressView circularProgressView = (CircularProgressView) view
                .findViewById(R.id.progress_view);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_progress);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_jumping);
        final JumpingBeans jumpingBeans1 = JumpingBeans.with(tv2)
                .makeTextJump(0, tv2.getText().length())
                .setIsWave(true)
                .setLoopDuration(3 * 1000)
                .build();
        downLoadFromNet(url, circularProgressView, tv1);
    }


    /**
     * Non-cancellable prompt that shows the last saved photo, with the logo as a placeholder while
     * it loads.
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder1=new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.dialog_myampu_takephoto, null);
        SharedPreferences sp= getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String lastHeadIconUrl = sp.getString("photoUrl", "");
        ImageView iv_myampu_photo = (ImageView) view.findViewById(R.id.iv_myampu_photo);
        if (!TextUtils.isEmpty(lastHeadIconUrl)) {

            RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(lastHeadIconUrl));
            requestCreator.placeholder(R.mipmap.logo);
            requestCreator.into(iv_myampu_photo);
        }
        TextView tv_dialog_takephoto = (TextView) view.findViewById(R.id.tv_dialog_takephoto);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final AlertDialog dialog1=builder1.create();
        dialog1.show();
        dialog1.getWindow().setContentView(view);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //按系统返回键不消失
        dialog1.setCancelable(false);
        //拍照
        tv_dialog_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Sets "tag"+csn to 1 before the camera screen opens, so the flag is already saved
                // when result code 1 returns.
                edit.putInt("tag"+ sharedPreferences.getInt("csn",0),1);
                edit.commit();
                startActivityForResult(TakePersonPictureActivity.class,null,1);
                dialog1.dismiss();
            }
        });
    }

    /**
     * Both the duration and the position are in milliseconds.
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration",musicDuration+"");
        // A duration of -1 means none is known yet, so the bar is left unchanged.
        if(musicDuration==-1){
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(musicDuration);
    }


    /**
     * An empty URL hides the player and skips setup.
     */
    private void video(final String accessVideoUrl) {
        if (TextUtils.isEmpty(accessVideoUrl)) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
        // The Referer header is sent with the video request.
        jzDataSource.headerMap.put("Referer", AppInterfaceConfig.BASE_URL);
        jcVideoPlayerStandard.setUp(jzDataSource, JzvdStd.SCREEN_WINDOW_NORMAL);
        SharedPreferences lastSharedP = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int readLength = lastSharedP.getInt("readLength", 0);
        // Resumes from the saved read time. readLength is in minutes, so 5 gives 5*60*1000 =
        // 300000 ms.
        jcVideoPlayerStandard.seekToInAdvance=readLength*60*1000;
        //显示封面
        String url = "http://assets.example/resources/img/logo@2x.png";
        Picasso.with(getApplicationContext()).load(Uri.parse(url)).into(jcVideoPlayerStandard.thumbImageView);
//        禁用底部进度条
        Jzvd.progressBar.setEnabled(false);
        JzvdStd.mRetryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the whole setup again with the same URL, which also re-applies the
                // resume position.
                video(accessVideoUrl);
            }
        });

    }
}
