package com.garsalix.arsenal.system.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {

    @BindView(2131297016)
    SeekBar musicSeekBar;

    @BindView(2131297046)
    PDFView pdfView;

    @BindView(R.id.progress_tv)
    TextView progress_tv;

    @BindView(R.id.total_tv)
    TextView total_tv;

    @BindView(2131297391)
    TextView tv_courseLength;

    @BindView(2131297385)
    TextView tv_courseName;

    private MediaPlayer mediaPlayer;
    private int courseLength;
    private String accessVideoUrl;
    private String fileUrl="";



    /**
     * Hands a string to the handler on another thread, packed in the message Bundle under the key
     * "value".
     */
    public class runn implements Runnable {

        String vv;

        public runn(String vv) {
            this.vv = vv;
        }

        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", vv);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }


    private void initSeekba() {

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                int duration = mediaPlayer.getDuration();
                // getDuration() gives -1 when no duration is known yet; return early so the labels
                // keep their last text.
                if (duration == -1) {
                    return;
                }

                // Any other negative duration shows both labels as zero instead of a bogus time.
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                }
                else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));
                }




            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Same guard as in onProgressChanged: don't seek or start while no duration is
                // known.
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                // The bar's progress goes straight to seekTo(), so it is read as milliseconds, the
                // same unit as getDuration().
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();

                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));

            }
        });



        // The player is set up only after the listener is attached.
        initMusicPlayer();
    }

    /**
     * 加载课程信息数据
     */
    private void initcourseData() {
        // The preferences file name includes the user ID, so each user keeps their own "csn". If
        // none is stored, csn is 0 and the request asks for sn 0.
        SharedPreferences sp = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
         final int csn = sp.getInt("csn", 0);


        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/courseware/findBySn/" + csn);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);

                CourseDetailBean.DataBean data = courseDetailBean.getData();


                String coursewareName = data.getCoursewareName();

                if (!TextUtils.isEmpty(coursewareName)) {
                    tv_courseName.setText(coursewareName);
                }


                courseLength = data.getCoursewareLength();




                // Course length is shown in minutes.
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                accessVideoUrl = data.getAccessVideoUrl();

                video(accessVideoUrl);

                String accessAudioUrl = data.getAccessAudioUrl();

                Audio(accessAudioUrl);


                // Kept in a field rather than a local so the value outlives this callback.
                fileUrl = data.getFileUrl();

                String haha = data.getFileName();



                // With no file name, the courseware name is used to build the local file path.
                if (TextUtils.isEmpty(haha)) {

                    haha = data.getCoursewareName();
                }

                //设置pdfView
                if (!TextUtils.isEmpty(fileUrl)) {

                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(SpecialCourseDetailActivity.this, fileUrl, haha);


                    // A path still containing "http" means no local copy was resolved, so the
                    // remote URL goes to the dialog instead of the viewer.
                    if (filePath.contains("http")) {

                        showAlertDialog(fileUrl);

                    }else {

                        displayFromFile((new File(filePath)));


                    }


                }


                //设置照片
                photo(courseLength);


                String text = data.getCoursewareContent();


                if (!TextUtils.isEmpty(text)) {
                    // The content reaches the handler as a Message through runn instead of being
                    // set directly here.
                    Thread dd = new Thread(new runn(text));
                    dd.start();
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

}
