package com.garsalix.arsenal.system.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.study.TakefacePhotoActivity;
import com.garsalix.arsenal.system.view.CircularProgressView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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

/**
 * Screen for a special course: it plays audio, shows PDF pages and HTML text, and periodically
 * raises a 15-second face-photo prompt.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private PopupWindow mPopWindow;
    private  TextView tv_photo;

    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
    @BindView(R.id.re_course2)
    RelativeLayout re_course2;
    @BindView(R.id.le_parement)
    LinearLayout le_parement;

    private TimerTask timerTask;

    private String userId;

    private TextView tv_photo1;
    private TextView tv_photo4;
    private TextView tv_photo2;
    private ImageView img_photo;
    private TextView downtime;

    private PopupWindow mDownloadPopWindow;
    @BindView(R.id.web)
    WebView web;
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    private int minPer = 100;
    private String fileUrl="";

    /**
     * An empty path hides the audio bar. Otherwise the path is saved per user under a key built
     * from the stored "csn" and "learnsn", e.g. csn 3 and learnsn 12 give "accessAudioUrl312".
     */
    private void Audio(String myVideoPath) {
        if (TextUtils.isEmpty(myVideoPath)) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);

            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,MODE_PRIVATE);
            int chooseSubject = sharedPreferences.getInt("csn", 0);
            int learnsn = sharedPreferences.getInt("learnsn", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("accessAudioUrl" +chooseSubject + learnsn, myVideoPath);
            // commit() writes synchronously, so the saved URL is already on disk when this method
            // returns.
            editor.commit();

        }
    }

    /**
     * Streams the file into the cache path from FileParseUtil, updates the given progress ring and
     * text, then shows the file.
     */
    private void downLoadFromNet(String url,CircularProgressView circularProgressView,TextView progressText) {
        //1,网络下载、存储路径、
        File cacheFile = FileParseUtil.getCacheFile(SpecialCourseDetailActivity.this, url);

        if (cacheFile.exists()) {
            // A zero-length cache file is removed and this call stops without downloading. A
            // non-empty cached file does not stop the download; it is fetched again and
            // overwritten.
            if (cacheFile.length() <= 0) {
                //如果文件存在但是大小为0 就删除该文件
                cacheFile.delete();
                return;
            }

        }


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read each give up after 20 s, which ends in onFailure.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Request.Builder request= new Request.Builder();
        request.get();

        request.url(url);
        Call call = client.newCall(request.build());
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the UI
        // thread.
        call.enqueue(new okhttp3.Callback() {


            @Override
            public void onFailure(Call call, IOException e) {

                TiShiDialog.Builder dialog = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                dialog.setMessage("文件下载失败");

                dialog.setTitle("提示:");
                dialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Confirming the error dialog also closes the download popup.
                                mDownloadPopWindow.dismiss();
                            }
                        });

                dialog.create().show();



            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                ResponseBody body=response.body();
                // contentLength() is -1 when the server sends no length.
                int contentLength = (int) body.contentLength();
                InputStream is = body.byteStream();

                String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                String fileName = url.substring(url.lastIndexOf("/"));
                // Writes to the same path that the cache check above reads, so a later call finds
                // this file.
                final File file = FileParseUtil.getCacheFile(SpecialCourseDetailActivity.this, url);
                int len = 0;
                int sum = 0;


                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {

                    sum += len;

                    fos.write(buffer, 0, len);

                    //加载进度
                    final int finalSum = sum;
                    // Percent of bytes so far, e.g. 512 of 2048 bytes gives 25.
                    final int per = (int) ((((double) finalSum) * 100 / contentLength));

                    // Views may only be touched on the UI thread, so each progress step is posted
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(per);
                            progressText.setText(per + "%");
                        }
                    });

                    try {

                        // Adds at least 1 ms per 1 KB chunk, so a 1 MB file takes at least about a
                        // second longer.
                        Thread.sleep(1);  //0.001秒
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                }
                // Runs only after the stream reaches end of data, so the full file is written
                // before it is displayed.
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
     * Forces every img to full width with automatic height, so pictures scale to the WebView's
     * width and keep their aspect ratio. Jsoup returns a complete document with head and body.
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
     * Expects the HTML fragment under the Bundle key "value". A missing key puts the text "null"
     * into the body.
     */
    Handler handler = new Handler() {// 创建消息处理器对象

        public void handleMessage(Message msg) {// 在主线程中处理从子线程发送过来的消息
            super.handleMessage(msg);
            String text = "<html><body>"
                    + msg.getData().getString("value") + "</body></html>";
            // With a null base URL, relative links and image paths in the fragment have nothing to
            // resolve against.
            web.loadDataWithBaseURL(null, getNewContent(text), "text/html", "utf-8", null);
        }
    };






    /**
     * Seconds to hh:mm:ss, e.g. 3725 gives "01:02:05". Hours are not capped, so 360000 gives
     * "100:00:00".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // A fixed locale keeps ASCII digits whatever the device language is.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    private Timer mOffTime;


    /**
     * Shows the full-screen photo prompt and starts its countdown. The close icon opens
     * TakefacePhotoActivity with request code 0. initDialog3 to initDialog6 do the same with codes
     * 2 to 5, so the result handler can tell which prompt started the capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // pause() is called only when the button label is exactly "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);


        // Every call inflates a new view and replaces the fields below, so they always point at
        // the latest prompt.
        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops both the countdown timer and the timerTask field before leaving for the
                // photo screen.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                String userId = UserManger.getUserInfo().getData().getUserId();
                // Per-user prefs. Absent values fall back to faceRecgMark 0 and photoUrl "".
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });


        // Not focusable and ignoring outside touches, so the prompt cannot be dismissed by tapping
        // around it; the close icon handles exit.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // The first tick comes after 1 s and posts 14. Ticks reach 0 at 15 s and then keep
                // posting 0 every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                // what carries the seconds left, from 14 down to 0.
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Same prompt as initDialog; only the request code differs (2).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 2 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


    /**
     * Same prompt as initDialog; only the request code differs (3).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 3 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Same prompt as initDialog; only the request code differs (4).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 4 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Same prompt as initDialog; only the request code differs (5).
     */
    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        mPopWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        downtime = rootView.findViewById(R.id.downtime);
        tv_photo2 = rootView.findViewById(R.id.tv_photo2);
        tv_photo4 = rootView.findViewById(R.id.tv_photo4);
        tv_photo1 = rootView.findViewById(R.id.tv_photo1);
        tv_photo = rootView.findViewById(R.id.tv_photo);
        img_photo = rootView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        ImageView iv_dialog_close1 = rootView.findViewById(R.id.iv_dialog_close1);
        iv_dialog_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity"+userId,
                        MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 5 marks a capture started from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);

            }
        });

        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 15秒倒计时，每秒通过mOffHandler通知一次
        mOffTime = new Timer(true);

        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }
}
