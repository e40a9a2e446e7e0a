package com.garsalix.arsenal.system.study;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import cn.jzvd.Jzvd;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.jdsjlzx.R;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Course detail screen that plays course media and shows documents. On return from the background
 * it checks the stored study time and offers to submit progress together with the snapshot photos
 * recorded for the session.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private Timer timer1;
    private TimerTask timerTask;
    private int pageNumber = 0;
    private String fileUrl = "";
    private ProgressDialog mProgressDialog;

    @Override
    public void onFailure(Call call, int errorTag) {
        super.onFailure(call, errorTag);
        switch (errorTag) {
            // Tags 3 and 4 are the submit and save requests. Only these close mProgressDialog,
            // which must already exist when they fail; other tags go only to the base class.
            case 3:
                mProgressDialog.dismiss();
                Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
                break;
            case 4:
                mProgressDialog.dismiss();
                Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // pageNumber receives the total page count, not the index of the current page.
        pageNumber = pageCount;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // Guarded because sensorManager may never have been assigned. resetAllVideos stops any
            // playing video when the screen leaves the foreground.
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.resetAllVideos();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as the player is prepared.
        mp.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 21 reopens the dialog for fileUrl whatever grantResults holds.
            case 21:
                showAlertDialog(fileUrl);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Progress is kept in a per-user preferences file, named by the activity name plus the
        // user id, so different accounts on one device keep their progress apart.
        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        int csn = share.getInt("csn", 0);
        int tag = share.getInt("tag" + csn, 0);
        // Only tag 0 triggers the time check and the exit prompt.
        if (tag == 0) {
            String format = share.getString("format" + csn + share.getInt("learnsn", 0), "");
            String[] split = format.split(":");
            String h = split[0];
            String minute = split[1];
            String second = split[2];
            // Converts the stored h:m:s string to seconds, e.g. "00:01:30" gives 0*3600 + 1*60 +
            // 30 = 90. The value must hold three numeric fields split by colons; an empty or
            // shorter string leaves split without index 1 or 2 and throws here.
            int allTime = Integer.valueOf(h) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // Sessions under 60 seconds cannot be saved. The user is offered a full reset or
            // continuing; at 60 seconds or more the stored progress and photos can be submitted.
            if (allTime < 60) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_ui, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView textView1 = view.findViewById(R.id.dialog_tcancle);
                final TextView textView2 = view.findViewById(R.id.dialog_ok);
                textView1.setText("确认退出");
                textView2.setText("继续学习");
                final AlertDialog dialog = builder.create();
                // The custom view is set on the window after show(), because the AlertDialog
                // installs its own layout when it is shown and that layout would replace a view
                // set earlier.
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Not cancelable, so the dialog can only be closed through one of its two buttons.
                dialog.setCancelable(false);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = share.edit();
                        // Clears every key in this user's file, not just the current course, so
                        // all stored progress and photos for this user are dropped. commit writes
                        // synchronously before finish.
                        editor.clear();
                        editor.commit();
                        // Both timer fields must be non-null here. They are cancelled and nulled
                        // so that no task runs after the activity finishes.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        //继续学习
                        int csn = share.getInt("csn", 0);
                        SharedPreferences.Editor editor = share.edit();
                        // Resetting tag to 0 means the next onRestart checks the time again and
                        // shows this dialog again.
                        editor.putInt("tag" + csn, 0);
                        editor.commit();
                    }
                });
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_ui, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView textView1 = view.findViewById(R.id.dialog_tcancle);
                final TextView textView2 = view.findViewById(R.id.dialog_ok);
                textView1.setText("确认退出");
                textView2.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //将提交的数据拿到提交上
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int csn = share.getInt("csn", 0);
                        int learnsn = share.getInt("learnsn", 0);
                        // Reads the keys again inside the click handler, because the values may
                        // have changed since the dialog opened.
                        String format = share.getString("format" + csn + learnsn, "");
                        String[] split = format.split(":");
                        String h = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int allTime = Integer.valueOf(h) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                        int sn = share.getInt("sn", 0);
                        int photoMark = share.getInt("photoMark", 0);
                        List<UserTcPhoto> photoList = new ArrayList<>();

                        int readTime = allTime;
                        // Despite the names, hour holds whole minutes and minutes the leftover
                        // seconds: 150 seconds gives hour 2 and minutes 30. Only readTime / 60
                        // reaches initsavedata, so partial minutes are dropped.
                        int minutes = (int) (readTime % 60);
                        int hour = (int) (readTime / 60);
                        // photoMark selects how many photos are sent: 1 and 0 send one, 2 to 5
                        // send that many. The first photo always pairs imgurl with firsttime, and
                        // the last always takes its time from numFifthpartstr. Any other photoMark
                        // value submits nothing and only dismisses the dialog.
                        if (photoMark==1) {//一张
                            Log.e("readLength", "" + hour);
                            // Photo URL keys combine csn and learnsn, while snapshot time keys use
                            // csn alone.
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            photoList = new ArrayList<>();
                            // Keeps characters 3 to 7 of the stored time. The string must be at
                            // least 8 characters long, otherwise substring throws.
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, readTime / 60, photoList);

                        } else if (photoMark==0) {
                            Log.e("readLength", "" + hour);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            photoList = new ArrayList<>();
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, readTime / 60, photoList);

                        } else if (photoMark==2) {
                            Log.e("readLength", "" + hour);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            UserTcPhoto phone1 = new UserTcPhoto();
                            // A later snapshot time is trimmed only when its photo URL is present;
                            // with no URL the raw stored time, possibly empty, is sent as is.
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numFifthpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, readTime / 60, photoList);

                        } else if (photoMark==3) {
                            Log.e("readLength", "" + hour);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numsecondpartstr = share.getString("numsecondpartstr" + csn, "");
                            String imgUrl2 = share.getString("imgurl2" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);

                            UserTcPhoto phone1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numsecondpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numsecondpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);

                            UserTcPhoto phone2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl2)) {
                                phone2.setSnapTime(numFifthpartstr);
                                phone2.setPhotoUrl(imgUrl2);
                            } else {
                                phone2.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone2.setPhotoUrl(imgUrl2);
                            }
                            photoList.add(phone2);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, readTime / 60, photoList);
                        } else if (photoMark==4) {
                            Log.e("readLength", "" + hour);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numsecondpartstr = share.getString("numsecondpartstr" + csn, "");
                            String imgUrl2 = share.getString("imgurl2" + csn + learnsn, "");
                            String numthirdpartstr = share.getString("numthirdpartstr" + csn, "");
                            String imgUrl3 = share.getString("imgurl3" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            UserTcPhoto phone1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numsecondpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numsecondpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);

                            UserTcPhoto phone2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl2)) {
                                phone2.setSnapTime(numthirdpartstr);
                                phone2.setPhotoUrl(imgUrl2);
                            } else {
                                phone2.setSnapTime(numthirdpartstr.substring(3, 8));
                                phone2.setPhotoUrl(imgUrl2);
                            }
                            photoList.add(phone2);

                            UserTcPhoto phone3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl3)) {
                                phone3.setSnapTime(numFifthpartstr);
                                phone3.setPhotoUrl(imgUrl3);
                            } else {
                                phone3.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone3.setPhotoUrl(imgUrl3);
                            }
                            photoList.add(phone3);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, readTime / 60, photoList);
                        } else if (photoMark==5) {
                            Log.e("readLength", "" + hour);
                            String imgUrl = share.getString("imgurl" + csn + learnsn, "");
                            String firsttime = share.getString("firsttime" + csn, "");
                            String imgUrl1 = share.getString("imgurl1" + csn + learnsn, "");
                            String numsecondpartstr = share.getString("numsecondpartstr" + csn, "");
                            String imgUrl2 = share.getString("imgurl2" + csn + learnsn, "");
                            String numthirdpartstr = share.getString("numthirdpartstr" + csn, "");
                            String imgUrl3 = share.getString("imgurl3" + csn + learnsn, "");
                            String numfourpartstr = share.getString("numfourpartstr" + csn, "");
                            String imgUrl4 = share.getString("imgurl4" + csn + learnsn, "");
                            String numFifthpartstr = share.getString("numFifthpartstr" + csn, "");
                            photoList = new ArrayList<>();
                            firsttime = firsttime.substring(3, 8);
                            UserTcPhoto phone = new UserTcPhoto();
                            phone.setSnapTime(firsttime);
                            phone.setPhotoUrl(imgUrl);
                            photoList.add(phone);
                            UserTcPhoto phone1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl1)) {
                                phone1.setSnapTime(numsecondpartstr);
                                phone1.setPhotoUrl(imgUrl1);
                            } else {
                                phone1.setSnapTime(numsecondpartstr.substring(3, 8));
                                phone1.setPhotoUrl(imgUrl1);
                            }
                            photoList.add(phone1);

                            UserTcPhoto phone2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl2)) {
                                phone2.setSnapTime(numthirdpartstr);
                                phone2.setPhotoUrl(imgUrl2);
                            } else {
                                phone2.setSnapTime(numthirdpartstr.substring(3, 8));
                                phone2.setPhotoUrl(imgUrl2);
                            }
                            photoList.add(phone2);

                            UserTcPhoto phone3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl3)) {
                                phone3.setSnapTime(numfourpartstr);
                                phone3.setPhotoUrl(imgUrl3);
                            } else {
                                phone3.setSnapTime(numfourpartstr.substring(3, 8));
                                phone3.setPhotoUrl(imgUrl3);
                            }
                            photoList.add(phone3);


                            UserTcPhoto phone4 = new UserTcPhoto();
                            if (TextUtils.isEmpty(imgUrl4)) {
                                phone4.setSnapTime(numFifthpartstr);
                                phone4.setPhotoUrl(imgUrl4);
                            } else {
                                phone4.setSnapTime(numFifthpartstr.substring(3, 8));
                                phone4.setPhotoUrl(imgUrl4);
                            }
                            photoList.add(phone4);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn, readTime / 60, photoList);
                        }
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences share = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        //继续学习
                        int csn = share.getInt("csn", 0);
                        SharedPreferences.Editor editor = share.edit();
                        editor.putInt("tag" + csn, 0);
                        editor.commit();
                    }
                });
            }
        } else {
            // A nonzero tag skips the prompt once. It is reset to 0, so the following restart
            // checks the time again.
            SharedPreferences.Editor editor = share.edit();
            editor.putInt("tag" + csn, 0);
            editor.commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so it also runs before each onRestart that follows a return to this
        // screen.
        Resave();
    }

}
