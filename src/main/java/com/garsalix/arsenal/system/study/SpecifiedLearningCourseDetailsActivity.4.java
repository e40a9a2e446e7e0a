package com.garsalix.arsenal.system.study;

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

public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,OnPageChangeListener,
        OnLoadCompleteListener {



    @BindView(R.id.music_seekbar)
    SeekBar musicSeekBar;

    private MediaPlayer mediaPlayer;

    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;



    @BindView(R.id.pdfView)
    PDFView pdfView;


    @BindView(R.id.tv_courseName)
    TextView tv_courseName;
    @BindView(R.id.tv_courseLength)
    TextView tv_courseLength;

    private String fileUrl = "";



    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                int duration = mediaPlayer.getDuration();

                // A duration of -1 means no duration is known yet, so the labels keep their
                // current text.
                if (duration == -1) {
                    return;
                }
                // Any other negative duration shows both labels as zero instead of a negative
                // time.
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));

                } else {
                    // The progress and the duration go through the same formatter, so the bar
                    // position is treated as milliseconds.
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar does nothing while the duration is -1, so no seek is made
                // then.
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                // The seek goes to the released position, and playback then starts even if it was
                // paused before the drag.
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));

            }
        });

        initMusicPlayer();
    }

    private void initcourseData() {
        // The preferences file name includes the user id, so each user has a separate stored
        // course sn.
        SharedPreferences userInfo = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        // With no stored "csn" the value is 0 and the request below asks for sn 0.
        int csn = userInfo.getInt("csn", 0);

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
                int coursewareLength = data.getCoursewareLength();

                tv_courseLength.setText("课程时长:" + coursewareLength + "分钟");

                String video = data.getAccessVideoUrl();
                video(video);

                String audio = data.getAccessAudioUrl();
                Audio(audio);

                fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                // With no file name, the courseware name is used for the local file.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = data.getCoursewareName();
                }
                // The document view is shown only when a file URL is present.
                if (!TextUtils.isEmpty(fileUrl)) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(SpecifiedLearningCourseDetailsActivity.this, fileUrl, fileName);
                    // A path that is still a remote address means the document is not cached locally yet
                    if (filePath.contains("http")) {

                        showAlertDialog(fileUrl);
                    } else {
                        displayFromFile(new File(filePath));
                    }
                }
                photo(coursewareLength);

                String coursewareContent = data.getCoursewareContent();
                if (!TextUtils.isEmpty(coursewareContent)) {
                    // The content goes to the handler as a message from a background thread.
                    new Thread(new runn(coursewareContent)).start();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                 showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Puts the given text under the key "value" in a message and sends it to the activity's
     * handler.
     */
    public class runn implements Runnable {

        String vv;

        public runn(String v) {
            vv = v;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putString("value", vv);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

}
