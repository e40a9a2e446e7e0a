package com.garsalix.arsenal.system.study;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import cn.jzvd.Jzvd;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.jdsjlzx.R;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Study-course screen that also serves as media player and PDF viewer callback target. Per-user
 * progress lives in a SharedPreferences file named after the class plus the current user id, so
 * each user's counters stay apart.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener,
        OnLoadCompleteListener {

    /**
     * Elapsed study time in whole seconds, recomputed from the stored time string on each result
     * and compared against courseLength * 60.
     */
    private int subformatTurnSecond;

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    private MediaPlayer mediaPlayer;

    private TimerTask timerTask;

    private Timer timer1;

    private MusicHandler musicHandler;

    /**
     * Self-rescheduling ticker: every message it dispatches, including the one it posts itself,
     * refreshes progress and queues another message 0 one second later. Once started it keeps
     * running until its queued messages are removed.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // This runs after updateProgress(), so a slow update pushes each later tick back by
            // the same amount.
            sendEmptyMessageDelayed(0, 1000);
        }

    }

    /**
     * Registers the accelerometer listener, prepares the timer and stores randomized check times
     * for the current course (csn). It then posts a message to mHandler chosen by photoMark, and
     * sets up the seek bar last.
     */
    public void initDataSecond() {

        musicHandler = new MusicHandler();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener stays registered with the SensorManager until unregisterListener is called
        // with it.
        sensorManager.registerListener(sensorEventListener, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();

        // Mode 0 is Context.MODE_PRIVATE. The same file name is rebuilt in every result branch and
        // must match exactly, or those branches read a different file.
        SharedPreferences sp = getSharedPreferences(
                "SpecifiedLearningCourseDetailsActivity"
                        + UserManger.getUserInfo().getData().getUserId(), 0);
        SharedPreferences.Editor editor = sp.edit();

        int csn = sp.getInt("csn", 0);
        int readLength = sp.getInt("readLength", 0);

        // Pick a randomized time for the first photo check
        if (readLength > 0) {
            // Math.random() is in [0, 1), so random * 11 adds 0 to just under 11, and the cast
            // truncates. For readLength = 2: 20 + 120 + [0, 11) gives a stored value from 140 to
            // 150.
            double random = Math.random();
            double d = 20 + (readLength * 60) + random * 11d;
            int i = (int) d;
            // In this branch only "intfirsttime" is written. Any earlier "intfirsttime2" for this
            // csn is left as it was.
            editor.putInt("intfirsttime" + csn, i);
            editor.commit();
        } else {
            // With no readLength, two values are stored: the second falls in 80..90 and the first
            // in 20..30, so the first always comes before the second.
            int random21 = (int) (80 + Math.random() * 11d);

            editor.putInt("intfirsttime2" + csn, random21);

            int random = (int) (20 + Math.random() * 11d);

            editor.putInt("intfirsttime" + csn, random);
            editor.commit();
        }

        // photoMark selects the mHandler message: 1 → 0, 0 → 2, 2 → 3, 3 → 4, 4 → 5, 5 → 6. Any
        // other value posts nothing. Each message is sent from a short-lived worker thread, so it
        // can reach mHandler's queue before or after initSeekba() runs.
        int photoMark = sp.getInt("photoMark", 0);
        if (photoMark == 1) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark == 0) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (photoMark == 2) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (photoMark == 3) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (photoMark == 4) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (photoMark == 5) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        // Runs whatever photoMark holds, including values that posted no message.
        initSeekba();
    }

    /**
     * The listeners are attached after musicPrepared(), so they go on whatever player instance
     * that call leaves in mediaPlayer.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Request codes 0 and 2..5 are returns from a photo step. On resultCode 1 with a non-empty
     * "url" they count one more second of study time, then either stop the timer task or post the
     * next step's message. Request code 1 is the result of an avatar upload. Other codes and
     * result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SharedPreferences sp = null;
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // An empty or missing "url" counts as no photo: nothing is stored and no
                    // message is posted.
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    // Stored study time is "hh:mm:ss"; advance it by one second
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    // Every counted result sets "tag" + csn to 1, whichever request code produced
                    // it.
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    // photoMark is read after the commit, from the same file. A value written
                    // elsewhere before this point is what decides the next message.
                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // courseLength is compared in minutes × 60. For courseLength = 45 the limit is
                    // 2700 seconds. With the default 0, every counted result cancels the task.
                    // cancel() stops only timerTask; timer1 itself is not cancelled.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 0 advances marks 1..5 and ignores 0. Each higher request
                        // code drops the marks below it: code 2 handles 2..5, code 3 handles 3..5,
                        // code 4 handles 4..5 and code 5 handles only 5. The mark-to-message
                        // mapping is the same as in initDataSecond().
                        if (photoMark == 1) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        } else if (photoMark == 2) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 1:
                if (resultCode == 1) {
                    // url is captured by the retake click listener below, so it must stay
                    // effectively final.
                    String url = data.getStringExtra("url");
                    // The new url is passed on and also stored as "photoUrl". The failure branch
                    // (resultCode 2) reads that key later, so the stored value always reflects the
                    // last successful upload.
                    modFaceUrl(url);
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("photoUrl", url);
                    edit.commit();
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    View dialogView = View.inflate(this, 2131493053,
                            null);
                    TextView chongpai = (TextView) dialogView
                            .findViewById(2131297053);
                    TextView wodetouxiang = (TextView) dialogView
                            .findViewById(2131297020);
                    TextView mess = (TextView) dialogView
                            .findViewById(R.id.message);
                    TextView title = (TextView) dialogView
                            .findViewById(butterknife.R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    mess.setText("\u60a8\u5df2\u91cd\u65b0\u4e0a\u4f20\u4e86\u4e2a\u4eba\u5934\u50cf\uff0c\u53ef\u70b9\u51fb\u201c\u91cd\u65b0\u62cd\u7167\u201d\u518d\u6b21\u8ba4\u8bc1");
                    wodetouxiang.setText("\u6211\u7684\u5934\u50cf");
                    final AlertDialog dialog = alert.create();
                    dialog.show();
                    // The custom view is set after show(), because AlertDialog installs its own
                    // layout when it is first shown and that would replace anything set earlier.
                    // The transparent background lets the inflated layout's own shape show.
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches cannot close the dialog. It closes only through one
                    // of the two buttons, and each button dismisses it before acting.
                    dialog.setCancelable(false);
                    chongpai.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData()
                                    .getUserId();
                            SharedPreferences sp = getSharedPreferences(
                                    "SpecifiedLearningCourseDetailsActivity"
                                            + userId, 0);
                            int faceMark = sp.getInt("faceRecgMark", 0);

                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceMark);
                            bundle.putString("photoUrl", url);
                            // Request code 0 sends the retake result back through case 0, so that
                            // photo is counted like any other step-0 result.
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    wodetouxiang.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    View dialogView = View.inflate(this, 2131493053,
                            null);
                    TextView chongpai = (TextView) dialogView
                            .findViewById(2131297053);
                    TextView wodetouxiang = (TextView) dialogView
                            .findViewById(2131297020);
                    TextView mess = (TextView) dialogView
                            .findViewById(R.id.message);
                    TextView title = (TextView) dialogView
                            .findViewById(butterknife.R.id.title);
                    TextView neutral = (TextView) dialogView
                            .findViewById(2131297313);
                    title.setVisibility(View.INVISIBLE);
                    neutral.setText("\u8bf7\u70b9\u6211\u7684\u5934\u50cf\uff01");
                    mess.setText("\u60a8\u4e0a\u4f20\u4e86\u4e2a\u4eba\u5934\u50cf\u5931\u8d25\uff0c\u53ef\u70b9\u51fb\u201c\u6211\u7684\u5934\u50cf\u201d\u518d\u6b21\u4e0a\u4f20");
                    wodetouxiang.setText("\u6211\u7684\u5934\u50cf");
                    final AlertDialog dialog = alert.create();
                    dialog.show();
                    // Same ordering as the success dialog: the content view must be set after
                    // show() to take effect.
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    chongpai.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData()
                                    .getUserId();
                            SharedPreferences sp = getSharedPreferences(
                                    "SpecifiedLearningCourseDetailsActivity"
                                            + userId, 0);
                            int faceMark = sp.getInt("faceRecgMark", 0);
                            String photoUrl = sp.getString("photoUrl", "");

                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Like the success path, this retake returns through case 0.
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    wodetouxiang.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                break;
            case 2:
                if (resultCode == 1) {
                    // Unlike case 0, cases 2..5 check data for null before reading "url", so a
                    // result with no intent returns early here.
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // Same limit as case 0. Once it is reached, no further photo step is posted,
                    // whatever photoMark holds.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (photoMark == 2) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 3:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);

                    int courseLength = sp.getInt("courseLength", 0);
                    // courseLength defaults to 0 here as well, so a missing value cancels the task
                    // on the first counted result.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (photoMark == 3) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // At this stage only marks 4 and 5 still lead to a next message (5 and 6).
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {

                        if (photoMark == 4) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                        return;
                    }
                    sp = getSharedPreferences(
                            "SpecifiedLearningCourseDetailsActivity"
                                    + UserManger.getUserInfo().getData().getUserId(),
                            0);
                    int csn = sp.getInt("csn", 0);
                    int learnSn = sp.getInt("learnsn", 0);
                    String str = sp.getString("format" + csn + learnSn, "");
                    int firstIndexOf2 = str.indexOf(":");
                    int firstIndexOf3 = str.indexOf(":", firstIndexOf2 + 1);
                    subformatTurnSecond = Integer.parseInt(str.substring(0,
                            firstIndexOf2))
                            * 60
                            * 60
                            + Integer.parseInt(str.substring(firstIndexOf2 + 1,
                            firstIndexOf3)) * 60
                            + Integer.parseInt(str.substring(firstIndexOf3 + 1))
                            + 1;

                    str = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format" + csn + learnSn, str);
                    edit.putInt("tag" + csn, 1);
                    edit.commit();

                    int photoMark = sp.getInt("photoMark", 0);
                    int courseLength = sp.getInt("courseLength", 0);
                    // The last step: only mark 5 posts message 6. Any other mark just records the
                    // extra second.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (photoMark == 5) {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;

        }

    }
}
