package com.garsalix.arsenal.system.ui.activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.garsalix.arsenal.system.study.TakefacePhotoActivity;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.jdsjlzx.R;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course detail screen that plays audio, shows a PDF and runs timed face-photo checks. Per-user
 * progress lives in a SharedPreferences file named after the activity plus the user id.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private MediaPlayer mediaPlayer;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    private Timer timer1;
    private String userId;
    private int subformatTurnSecond;
    private TimerTask timerTask;
    private MusicHandler musicHandler;


    public void initDataSecond() {

        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer feeds Jzvd's auto-fullscreen listener at normal rate until it is
        // unregistered.
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();

        // One preferences file per user id, so switching accounts keeps progress apart.
        // getUserInfo().getData() must be non-null here.
        SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                , MODE_PRIVATE);

        SharedPreferences.Editor prefEdit = prefs.edit();
        // Both reads default to 0 when the key is absent, so a missing readLength takes the else
        // branch.
        int csn = prefs.getInt("csn", 0);
        int readLength = prefs.getInt("readLength", 0);
        // store randomized timing values for the current course
        if (readLength > 0) {

            // Math.random() lies in [0, 1), so the int cast adds 20 to 30 seconds. For readLength
            // 2 the value is 120 + 20..30, that is 140 to 150.
            int intfirsttime = (int) (readLength * 60 + 20 + Math.random() * 11);
            // The key carries csn so each course keeps its own value. This branch writes only
            // intfirsttime, so any intfirsttime2 stored for this csn earlier stays as it was.
            prefEdit.putInt("intfirsttime" + csn, intfirsttime);
            prefEdit.commit();

        } else {

            // The cast gives 80 to 90. The value on the next line gives 20 to 30.
            int intfirsttime2 = (int) (80 + Math.random() * 11);
            prefEdit.putInt("intfirsttime2" + csn, intfirsttime2);
            int intfirsttime = (int) (20 + Math.random() * 11);
            prefEdit.putInt("intfirsttime" + csn, intfirsttime);
            prefEdit.commit();
        }
        // This maps photoMark to a message: 1 sends 0, 0 sends 2, and 2 to 5 send the mark plus
        // one. Any other value sends nothing.
        int photoMark = prefs.getInt("photoMark", 0);
        if (photoMark == 1) {
            // The thread only posts the message. mHandler handles it, not this thread.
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
        // The posting threads run on their own, so their messages may reach mHandler before or
        // after this call returns.
        initSeekba();
    }


    /**
     * musicPrepared() has to assign mediaPlayer first, because both listener calls dereference it.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    // refreshes the playback progress once a second
    public class MusicHandler extends Handler {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            updateProgress();

            // The delay counts from the end of updateProgress, so the real period is slightly over
            // one second.
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is the verification round that returned. Each later round handles only
        // photoMark values from its own round upward. Round 0 handles 1 to 5, round 2 handles 2 to
        // 5, and so on down to round 5, which handles only 5.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                // The stored value must hold two colons, as in "0:12:05". An absent key yields "",
                // and then substring(0, -1) throws.
                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                // For "0:12:05" this gives 0 + 720 + 5 + 1 = 726. The stored time advances by one
                // second for each accepted result.
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                // The value is written back under the same key, so the next result parses the
                // advanced time.
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                // Marks the course csn as having passed a check. Every round sets the same key.
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
                // courseLength is in minutes, so 30 means 1800 seconds. When it is reached, the
                // timer task stops and no message is sent. A missing courseLength reads as 0 and
                // always cancels, so timerTask must already exist here.
                if (subformatTurnSecond >= courseLength * 60) {
                    timerTask.cancel();
                } else {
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
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                // final because both click listeners below capture it.
                final String url = data.getStringExtra("url");
                modFaceUrl(url);

                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                SharedPreferences.Editor prefEdit = prefs.edit();
                // Stored so the resultCode 2 path, which gets no new url, can send the last
                // uploaded photo.
                prefEdit.putString("photoUrl", url);
                prefEdit.commit();

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final View alertView = View.inflate(this,
                        R.layout.dialog_imagecut, null);
                TextView message = alertView.findViewById(R.id.countdownTv);
                TextView title = alertView.findViewById(R.id.message);
                TextView heading = alertView.findViewById(butterknife.R.id.title);
                heading.setVisibility(View.INVISIBLE);
                title.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                TextView my_photo = alertView.findViewById(R.id.my_photo);
                my_photo.setText("我的头像");
                final AlertDialog dialog = alertDialog.create();
                // show() must come first. The AlertDialog installs its own layout when shown,
                // which would replace a view set before it.
                dialog.show();


                dialog.getWindow().setContentView(alertView);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(0x00000000));
                // The user has to pick one of the two buttons; back and outside taps do nothing.
                dialog.setCancelable(false);
                message.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();


                        String userId = UserManger.getUserInfo().getData().getUserId();

                        SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + userId
                                , MODE_PRIVATE);

                        int faceRecgMark = prefs.getInt("faceRecgMark", 0);

                        Bundle bundle = new Bundle();

                        bundle.putInt("faceRecgMark", faceRecgMark);
                        // The url just returned is passed directly, so this does not depend on the
                        // commit above.
                        bundle.putString("photoUrl", url);

                        // Request code 0 sends the result into the first branch of this method.
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

                    }
                });
                my_photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            } else if (resultCode == 2) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final View alertView = View.inflate(this,
                        R.layout.dialog_imagecut, null);
                TextView message = alertView.findViewById(R.id.countdownTv);
                TextView title = alertView.findViewById(R.id.message);
                TextView heading = alertView.findViewById(butterknife.R.id.title);
                TextView time = alertView.findViewById(R.id.time);
                heading.setVisibility(View.INVISIBLE);
                time.setText("请点我的头像！");
                title.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                TextView my_photo = alertView.findViewById(R.id.my_photo);
                my_photo.setText("我的头像");
                final AlertDialog dialog = alertDialog.create();
                dialog.show();


                dialog.getWindow().setContentView(alertView);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(0x00000000));
                dialog.setCancelable(false);
                message.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();

                        SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + userId
                                , MODE_PRIVATE);
                        int faceRecgMark = prefs.getInt("faceRecgMark", 0);
                        // Defaults to "" if no upload has succeeded for this user yet.
                        String photoUrl = prefs.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);

                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);


                    }
                });
                my_photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                // Unlike round 0, these rounds return early on a null Intent before reading the
                // url.
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
                if (subformatTurnSecond >= courseLength * 60) {
                    timerTask.cancel();
                } else {

                    // Only marks 2 to 5 continue from this round. Mark 1 sends nothing here.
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
        } else if (requestCode == 3) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);

                int courseLength = prefs.getInt("courseLength", 0);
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
        } else if (requestCode == 4) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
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
        } else if (requestCode == 5) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("url"))) {
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId()
                        , MODE_PRIVATE);
                int csn = prefs.getInt("csn", 0);
                int learnsn = prefs.getInt("learnsn", 0);
                String subformat = prefs.getString("format" + csn + learnsn, "");

                int indexOf = subformat.indexOf(":");
                int indexOf2 = subformat.indexOf(":", indexOf + 1);
                int hour = Integer.parseInt(subformat.substring(0, indexOf));
                int minute = Integer.parseInt(subformat.substring(indexOf + 1, indexOf2));
                int second = Integer.parseInt(subformat.substring(indexOf2 + 1));
                subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                String subformatTurn = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("format" + csn + learnsn, subformatTurn);
                prefEdit.putInt("tag" + csn, 1);
                prefEdit.commit();
                int photoMark = prefs.getInt("photoMark", 0);
                int courseLength = prefs.getInt("courseLength", 0);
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
        }
    }
}
