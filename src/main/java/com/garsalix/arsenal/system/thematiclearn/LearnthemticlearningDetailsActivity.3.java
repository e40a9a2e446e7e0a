package com.garsalix.arsenal.system.thematiclearn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.MusicUtils;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailBean;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 专题学习二级界面
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        OnPageChangeListener,OnLoadCompleteListener {

    private List<SpecialCourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    private MediaPlayer mediaPlayer;
    private PopupWindow mDownloadPopWindow;

    private String fileUrl = "";

    /**
     * 远程访问并下载文件
     */
    private void downLoadFromNet(String url, final CircularProgressView circularProgressView, final TextView textView) {
        //1.创建OkHttpClient对象
        File file1 = FileParseUtil.getCacheFile(LearnthemticlearningDetailsActivity.this,url);
        // An existing but empty cache file for this URL is deleted, and this call then ends
        // without starting a request. The file is only fetched on a later call, once no file is
        // left at that path.
        if (file1.exists() && file1.length() <= 0){
            file1.delete();
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read each time out after 20 seconds. A read timeout applies to each read, so
        // a slow but steady download can run longer than 20 seconds.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient mOkHttpClient = builder.build();
        //2.创建Request
        Request.Builder request = new Request.Builder();
        // Set up a GET request for the given URL.
        request.get();
        request.url(url);
        Call call = mOkHttpClient.newCall(request.build());
        //3.执行Call，得到response
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Shown when the request fails without a response. Confirming the dialog also
                // closes the download progress popup.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                builder.setMessage("文件下载失败");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDownloadPopWindow.dismiss();
                    }
                });
                builder.create().show();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // The content length is narrowed to int, so it only holds bodies up to the int
                // range.
                final int fileSize = (int) responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();
                String extStorageDirectory = url.substring(url.lastIndexOf("/"));
                String downLoadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // This resolves to the same cache path as the existence check above, so the
                // download overwrites that file.
                final File file = FileParseUtil.getCacheFile(LearnthemticlearningDetailsActivity.this,url);
                FileOutputStream outputStream = new FileOutputStream(file);
                int len = 0;
                int progress = 0;
                // The body is copied in 1 KB chunks. Each chunk's byte count is added to the
                // running progress.
                byte[] buffer = new byte[1024];
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    progress += len;
                    try {
                        // Progress is the share of the response's content length that has been
                        // written so far, in whole percent. For example, 524288 of 2097152 bytes
                        // gives 25. The value is computed on the network thread and posted to the
                        // main thread, because the views must be touched there.
                        final int per = (int) ((double) progress * 100 / (double) fileSize);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circularProgressView.setProgress(per);
                                textView.setText(per+"%");
                            }
                        });
                        // The 1 ms sleep after each 1 KB chunk spaces out the progress updates
                        // posted to the main thread. An interrupt only prints the stack trace, and
                        // the loop goes on reading.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // The popup is dismissed and the file is shown only after the whole body has been
                // written. Both steps run on the main thread because they touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);
                    }
                });
            }
        });
    }

    /**
     * Every img tag is forced to full width with auto height, so images scale to the WebView width
     * and keep their aspect ratio.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 gives 01:02:05. The hour field is not capped at 23, so 90000 gives 25:00:00.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // A fixed locale keeps the digits ASCII whatever the device language is.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    @BindView(R.id.progress_tv)
    TextView progress_tv;

    @BindView(R.id.total_tv)
    TextView total_tv;

    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;

    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;

    /**
     * 滑动条变化
     */
    private void initSeekba() {


        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A duration of -1 means no usable media length, so the seek bar is ignored. Seek
                // bar positions are used as milliseconds, which is the unit seekTo expects.
                if (mediaPlayer.getDuration() == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                // Releasing the thumb always resumes playback, even if the player was paused
                // before.
                mediaPlayer.start();

                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(mediaPlayer.getDuration()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer.getDuration() == -1) {
                    return;
                }
                // Any other negative duration shows 00 times on both labels instead of the dragged
                // position.
                if (mediaPlayer.getDuration() < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(mediaPlayer.getDuration()));
                }
            }
        });
        // The player is set up only after the listener is attached, so its first updates already
        // reach the labels.
        initMusicPlayer();
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The message must carry an HTML fragment under the "value" key in its Bundle. The
            // fragment is wrapped in html/body tags before loading.
            String str = msg.getData().getString("value");

            String data = "<html><body>" + str + "</body></html>";

            // With a null base URL, relative links in the fragment are not resolved against any
            // server. The content is declared as UTF-8 HTML.
            web.loadDataWithBaseURL(null, getNewContent(data), "text/html", "utf-8", null);

        }

        ;

    };

    @BindView(R.id.web)
    WebView web;
    private TimerTask timerTask;

    private void initcourseData() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Preferences are kept in a separate file per user, named after the class plus the user
        // id. The same file name is read by every dialog's close handler.
        SharedPreferences sp = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
        // The course id comes from the "tcsn" key. When it is missing, 0 is used, and the request
        // goes to course/course/0.
        int xzsn = sp.getInt("tcsn", 0);
        // The course id is appended as the last path segment of the request URL.
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + xzsn);
        x.http().get(entity, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                SpecialCourseDetailBean homeBean = JSON.parseObject(result, SpecialCourseDetailBean.class);
                String title = homeBean.getData().getCourseName();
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

    private Timer mOffTime;
    private PopupWindow mPopWindow, mPopWindow2;
    private TextView downtime;
    private ImageView img_photo;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // Playback is paused before the popup covers the screen, but only when the play/pause
        // label reads "播放" exactly after trimming.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = (ImageView) view.findViewById(R.id.close);
        LinearLayout li = (LinearLayout) view.findViewById(R.id.li);
        imageView.setOnClickListener(new View.OnClickListener() {
            // Closing the popup stops the countdown and opens the photo screen. That screen gets
            // stId and photoUrl from the per-user preferences, with defaults 0 and "" when nothing
            // is stored.
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 0 is shared with initDialog2. initDialog3 to initDialog6 use 2 to
                // 5, so a returned result can be told apart by which dialog started it.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });
        // The window is built focusable, but this turns focus off before it is shown. With outside
        // touches also ignored, the close icon is the only way in this code to dismiss it.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        // The popup is anchored to a view inside its own inflated layout. initDialog3 to
        // initDialog6 anchor to le_parement instead.
        mPopWindow.showAtLocation(li, Gravity.CENTER,0, 0);

        // The timer is created with isDaemon set to true, so its thread does not keep the process
        // alive. Each dialog call replaces the mOffTime reference with a new timer.
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            // The countdown starts at 15 and drops by one on each tick. The first message, sent
            // one second after scheduling, carries 14. It never goes below 0 but keeps sending 0
            // every second until the timer is cancelled, so mOffHandler gets repeated 0 values.
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }


    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        // This variant inflates a different layout and starts no countdown. Only the close icon
        // leads on to the photo screen.
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto_not, null);
        mPopWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = (ImageView) view.findViewById(R.id.close);
        LinearLayout li = (LinearLayout) view.findViewById(2131296928);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(li, Gravity.CENTER,0, 0);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = (ImageView) view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 2 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 2);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        // The popup is anchored to le_parement from the activity layout, not to a view inside the
        // popup.
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = (ImageView) view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 3 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = (ImageView) view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 4 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(LearnthemticlearningDetailsActivity.this).inflate(R.layout.dialog_takephoto, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.downtime);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imageView = (ImageView) view.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                int stId = sp.getInt("stId", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 5 marks a photo screen opened from this dialog.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0){
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        //第一个参数：任务、第二个参数：延时，单位毫秒. 第三个参数：周期
        mOffTime.schedule(timerTask, 1000, 1000);
    }
}
