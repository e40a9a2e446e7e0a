package com.garsalix.arsenal.system.study;

import android.annotation.SuppressLint;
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
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Course detail screen that shows HTML content in a WebView, an optional audio bar, a downloaded
 * file and timed face-photo prompts. It receives MediaPlayer and pdfviewer callbacks itself.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private int pageNumber = 0;
    private PopupWindow mDownloadPopWindow;
    private Timer mOffTime;
    private TextView downtime;
    private ImageView img_photo;

    /*显示音频栏并保存音频地址*/
    private void Audio(String url) {
        // A null or empty url hides the audio bar and stores nothing.
        if (TextUtils.isEmpty(url)) {
            re_course2.setVisibility(View.GONE);
            return;
        }
        re_course2.setVisibility(View.VISIBLE);
        // Preferences are kept per user because the file name ends with the user id. csn and
        // learnsn default to 0, so with nothing stored the key becomes accessAudioUrl00.
        SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int csn = sp_chars.getInt("csn", 0);
        int learnsn = sp_chars.getInt("learnsn", 0);
        SharedPreferences.Editor edit = sp_chars.edit();
        edit.putString("accessAudioUrl" + csn + learnsn, url);
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded.
        edit.commit();
    }

    private void downLoadFromNet(final String url, final CircularProgressView mCircularProgressView, final TextView progress_text) {
        final File file = FileParseUtil.getCacheFile(this, url);
        // A cached file that exists with zero length is deleted and the method returns, so no
        // request is made on this call.
        if (file.exists() && file.length() <= 0) {
            file.delete();
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient build = builder.build();
        Request.Builder url1 = new Request.Builder();
        url1.get();
        url1.url(url);
        Request build1 = url1.build();
        // OkHttp runs both callbacks on a background thread, so every view and popup change below
        // goes through runOnUiThread.
        build.newCall(build1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builer = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                        builer.setMessage("文件下载失败");
                        builer.setTitle("提示:");
                        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download popup closes only when the user confirms the
                                // failure dialog.
                                mDownloadPopWindow.dismiss();
                            }
                        });
                        TiShiDialog diaTsg = builer.create();
                        diaTsg.show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final ResponseBody responseBody = response.body();
                // contentLength() returns -1 when the response carries no known length.
                int totalsize = (int) responseBody.contentLength();
                InputStream is = responseBody.byteStream();
                String filename = url.substring(url.lastIndexOf("/"));// 文件名加后缀名字
                String fileAbsolute = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                final File file = FileParseUtil.getCacheFile(SpecifiedLearningCourseDetailsActivity.this, url);
                FileOutputStream os = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                int jindu = 0;
                while ((len = is.read(bytes)) != -1) {
                    os.write(bytes, 0, len);
                    jindu += len;
                    // Both operands are widened to double so that jindu * 100 cannot overflow int
                    // on large files. For example, 512000 bytes read of 1024000 gives 50.
                    final int progress = (int) (((double) jindu) * 100 / ((double) totalsize));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCircularProgressView.setProgress(progress);
                            progress_text.setText(progress + "%");
                        }
                    });
                    try {
                        // Pauses one millisecond after each read of at most 1024 bytes, so a 1 MB
                        // file spends at least about one second sleeping. Each read also posts one
                        // progress update to the UI thread.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // This runs only after the loop has written every byte read up to end of stream,
                // so displayFromFile gets the complete file.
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

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<CourseDetailSubjectBean.RowsBean>();

    /**
     * Sets width 100% and height auto on every img tag so images scale to the WebView width. Jsoup
     * adds any missing head element, and the whole serialized document is returned.
     */
    private String getNewContent(String content) {
        Document doc = Jsoup.parse(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr_2("width", "100%").attr_2("height", "auto");
        }

        return doc.toString();
    }

    /**
     * Created without a Looper, so it handles messages on the thread that built the activity. The
     * sender must put the HTML fragment under the "value" key of the message data.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String html = msg.getData().getString("value");
            String content = "<html><body>" + html + "</body></html>";
            // With a null base URL, relative links and image paths in the fragment have nothing to
            // resolve against.
            web.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
        }
    };

    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // The label is trimmed before comparing, so surrounding whitespace does not change whether
        // pause() is called.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                // Both values come from the per-user preferences file. They default to 0 and an
                // empty string when never stored.
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 0 marks a result coming from this dialog. initDialog3 to
                // initDialog6 launch the same screen with 2, 3, 4 and 5.
                startActivityForResult(TakefacePhotoActivity.class, b, 0);
            }
        });
        // This overrides the focusable flag passed to the constructor. It must be set before
        // showAtLocation, because focus changes on a PopupWindow that is already showing apply
        // only after update().
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // The timer thread is a daemon, so it never keeps the process alive by itself. Its task
        // runs off the UI thread and reaches views only through mOffHandler.
        mOffTime = new Timer(true);
        // counts down from 15 once a second and reports the remaining seconds to mOffHandler
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // The first tick comes after one second and sends 14, and the fifteenth sends 0. Because
        // countTime stops at 0, the task keeps sending 0 every second until mOffTime is cancelled.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    private TimerTask timerTask;

    private TextView tv_photo;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private TextView tv_photo1;


    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 2 identifies this dialog. The rest repeats initDialog step for
                // step.
                startActivityForResult(TakefacePhotoActivity.class, b, 2);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        // Same countdown as initDialog: fifteen ticks one second apart, then 0 repeated until the
        // timer is cancelled.
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 3 identifies this dialog.
                startActivityForResult(TakefacePhotoActivity.class, b, 3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 4 identifies this dialog.
                startActivityForResult(TakefacePhotoActivity.class, b, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_facediscern, null);
        mPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popView.findViewById(R.id.downtime);
        tv_photo2 = popView.findViewById(R.id.tv_photo2);
        tv_photo4 = popView.findViewById(R.id.tv_photo4);
        tv_photo1 = popView.findViewById(R.id.tv_photo1);
        tv_photo = popView.findViewById(R.id.tv_photo);
        img_photo = popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView tv_tree = popView.findViewById(R.id.tv_tree);
        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp_chars = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int face = sp_chars.getInt("faceRecgMark", 0);
                String photoUrl = sp_chars.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", face);
                b.putString("photoUrl", photoUrl);
                // Request code 5 identifies this dialog.
                startActivityForResult(TakefacePhotoActivity.class, b, 5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @BindView(2131297555)
    TextView tv_playorpause;

    private PopupWindow mPopWindow;
    @BindView(2131296902)
    LinearLayout le_parement;

    private String fileUrl = "";


    /**
     * Formats a count of seconds as hours, minutes and seconds, so 3725 gives 01:02:05. Hours are
     * not wrapped at 24, so 90000 gives 25:00:00.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // Locale.CHINA keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    @BindView(2131297129)
    RelativeLayout re_course2;
    @BindView(2131297753)
    WebView web;

}
