package com.garsalix.arsenal.system.ui.activity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
 * This screen is a course detail page that plays video, shows PDF pages and tracks study time.
 * When the user returns, it offers to save the study time along with up to five snapshot photos,
 * or to discard it if less than a minute was studied.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private SensorManager sensorManager;
    private ProgressDialog mProgressDialog;

    private int pageNumber;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private Timer timer1;
    private TimerTask timerTask;
    private String userId;

    /**
     * This starts as an empty string and holds the file shown by showAlertDialog once permission
     * is granted.
     */
    private String fileUrl = "";

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        // Only codes 3 and 4 dismiss mProgressDialog and show a retry message. All other failure
        // codes are handled by the base class alone.
        if (what == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecialCourseDetailActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        } else if (what == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecialCourseDetailActivity.this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // pageNumber keeps the total page count reported by the viewer, not the index of the
        // current page.
        pageNumber = pageCount;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.resetAllVideos();
    }

    /**
     * Prepared - 播放器装载完成事件
     * 调用 player 对象的 start() 方法可以开始播放
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // Playback starts as soon as the player is prepared, with no further user action.
        player.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 21 only. If the first permission is granted, the dialog is shown again for
        // the fileUrl that was stored. If it is denied, nothing happens.
        if (requestCode == 21) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlertDialog(fileUrl);
            }
        }
    }

    /**
     * This runs when the activity comes back after being stopped. It reads what was stored for the
     * current course and asks whether to leave or keep studying.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // 课程步长实时保存 没学满一分钟提示 是否退出
        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        // csn selects the course. tag, format, imgurl and the time keys are all looked up with it.
        final int sn = preferences.getInt("csn", 0);
        int tag = preferences.getInt("tag" + sn, 0);
        // Only a tag of 0 leads to a dialog. Any other value is reset to 0 in the outer else, so a
        // non-zero tag skips the prompt for a single restart only.
        if (tag == 0) {
            // The key joins csn and learnsn with no separator, so the elapsed time is stored per
            // course and per record. The affirm handler in the save branch rebuilds the same key.
            String time1 = preferences.getString("format" + sn+preferences.getInt("learnsn",0), "");
            String[] split = time1.split(":");
            String aa = split[0];
            String bb = split[1];
            String cc = split[2];
            // The stored value must be three colon-separated integer fields, hours first. For
            // example, "00:01:30" gives 30 + 1*60 + 0*3600 = 90 seconds, which is not under 60, so
            // the save dialog is shown.
            int strTime = Integer.valueOf(cc) * 1 + Integer.valueOf(bb) * 60 + Integer.valueOf(aa) * 3600;
            // Under 60 seconds, progress cannot be saved. Leaving at this point wipes the stored
            // data instead.
            if (strTime < 60) {
                AlertDialog.Builder bulider = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.gasstation_dialog, null);
                TextView tv = view.findViewById(R.id.message);
                tv.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView affirm = (TextView) view.findViewById(R.id.affirm);
                TextView cancel = (TextView) view.findViewById(R.id.cancel);
                affirm.setText("确认退出");
                cancel.setText("继续学习");
                AlertDialog alertDialog = bulider.create();
                // A final copy is kept so the anonymous click listeners can capture it and dismiss
                // the dialog.
                final AlertDialog finalAlertDialog1 = alertDialog;
                alertDialog.show();
                // The custom layout is set on the window after show(), replacing the builder's
                // default content. The transparent ColorDrawable removes the default dialog frame.
                alertDialog.getWindow().setContentView(view);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog cannot be cancelled, so back or an outside tap cannot close it. The
                // user must choose one of the two buttons.
                alertDialog.setCancelable(false);
                affirm.setOnClickListener(new View.OnClickListener() {//是
                    @Override
                    public void onClick(View v) {
                        finalAlertDialog1.dismiss();
                        // 清除所有数据
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        // This clears the whole preference file for this user, so every course's
                        // saved progress is lost, not only the current one. After that, finish()
                        // closes the activity.
                        edit.clear();
                        edit.commit();
                        // Both timerTask and timer1 must be non-null here. Nulling them afterwards
                        // keeps them from being cancelled twice.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {//否
                    @Override
                    public void onClick(View v) {
                        finalAlertDialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        final int sn = preferences.getInt("csn", 0);
                        // 不清
                        SharedPreferences.Editor edit = preferences.edit();
                        // Choosing "continue" keeps all stored progress and leaves the tag at 0,
                        // so the next restart prompts again.
                        edit.putInt("tag" + sn, 0);
                        edit.commit();
                    }
                });
            } else {
                AlertDialog.Builder bulider = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.gasstation_dialog, null);
                TextView tv = view.findViewById(R.id.message);
                tv.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView affirm = (TextView) view.findViewById(R.id.affirm);
                TextView cancel = (TextView) view.findViewById(R.id.cancel);
                affirm.setText("确认退出");
                cancel.setText("继续学习");
                final AlertDialog alertDialog = bulider.create();
                alertDialog.show();
                alertDialog.getWindow().setContentView(view);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                alertDialog.setCancelable(false);
                affirm.setOnClickListener(new View.OnClickListener() {//是
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        final int sn = preferences.getInt("csn", 0);// 课程
                        final int learnsn = preferences.getInt("learnsn", 0);//记录
                        // 满一分钟 保存时间
                        String time1 = preferences.getString("format" + sn+learnsn, "");
                        String[] split = time1.split(":");
                        String aa = split[0];
                        String bb = split[1];
                        String cc = split[2];
                        int strTime = Integer.valueOf(cc) * 1 + Integer.valueOf(bb) * 60 + Integer.valueOf(aa) * 3600;
                        int readLength = (int) strTime;
                        final int recordSn = preferences.getInt("sn", 0);
                        int photoMark = preferences.getInt("photoMark", 0);// 用来标识拍照的照片张数
                        // Only whole minutes are sent. For example, 150 seconds becomes minutes 2,
                        // and the leftover 30 seconds are not passed to initsavedata.
                        int remainSeconds = readLength % 60;
                        int minutes = readLength / 60;
                        // photoMark counts the photos taken, from 0 to 5. Any other value matches
                        // no branch, so the dialog closes and nothing is submitted.
                        if (photoMark == 1) {    // 1张照片
                            Log.e("readLength", "" + minutes);
                            // Image URLs are keyed by course plus record (sn + learnsn). Snap
                            // times are keyed by course only (sn).
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn , ""); // 一张
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            // Characters 3 to 7 of the first snap time are kept, so the value must
                            // have at least 8 characters. For a value like "00:12:34" this gives
                            // "12:34".
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            // The list order is capture order, first photo first. This list and
                            // the whole minutes go to initsavedata under recordSn.
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 0) {// 0张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn, ""); // 一张
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(firsttime);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 2) {// 2张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" + sn+learnsn, ""); // 一张
                            // With two photos, the second time is read from numFifthpartstr, not
                            // numsecondpartstr. In every branch the last photo takes its time from
                            // numFifthpartstr.
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn , ""); // 第二张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            // When a photo URL is empty, its time string is stored uncut. That way
                            // an empty time is never passed to substring(3, 8).
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(fifthpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = fifthpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 3) {// 3张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" + sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" + sn+learnsn, ""); // 一张
                            final String numsecondpartstr = preferences.getString("numsecondpartstr" + sn, ""); // 第二张时间
                            final String imgurl2 = preferences.getString("imgurl2" + sn+learnsn, ""); // 一张
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn, ""); // 第三张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(numsecondpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto1 = photo2;
                            if (TextUtils.isEmpty(imgurl2)) {// 如果照片的地址是空
                                userTcPhoto1.setSnapTime(fifthpartstr);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            } else {
                                String substring2 = fifthpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto1);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 4) {// 4张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" +  sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" +  sn+learnsn, ""); // 一张
                            final String numsecondpartstr = preferences.getString("numsecondpartstr" + sn, ""); // 第二张时间
                            final String imgurl2 = preferences.getString("imgurl2" + sn+learnsn, ""); // 一张
                            final String numthirdpartstr = preferences.getString("numthirdpartstr" + sn, ""); // 第三张时间
                            final String imgurl3 = preferences.getString("imgurl3" + sn+learnsn, ""); // 一张
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn, ""); // 第四张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(numsecondpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto1 = photo2;
                            if (TextUtils.isEmpty(imgurl2)) {// 如果照片的地址是空
                                userTcPhoto1.setSnapTime(numthirdpartstr);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            } else {
                                String substring2 = numthirdpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto2 = photo3;
                            if (TextUtils.isEmpty(imgurl3)) {// 如果照片的地址是空
                                userTcPhoto2.setSnapTime(fifthpartstr);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            } else {
                                String substring3 = fifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto2);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        } else if (photoMark == 5) {// 5张照片
                            Log.e("readLength", "" + minutes);
                            final String imgurl = preferences.getString("imgurl" + sn+learnsn, ""); // 一张
                            final String firsttime = preferences.getString("firsttime" +  sn, ""); // 一张
                            final String imgurl1 = preferences.getString("imgurl1" +  sn+learnsn, ""); // 一张
                            final String numsecondpartstr = preferences.getString("numsecondpartstr" + sn, ""); // 第二张时间
                            final String imgurl2 = preferences.getString("imgurl2" + sn+learnsn, ""); // 一张
                            final String numthirdpartstr = preferences.getString("numthirdpartstr" + sn, ""); // 第三张时间
                            final String imgurl3 = preferences.getString("imgurl3" + sn+learnsn, ""); // 一张
                            final String numfourpartstr = preferences.getString("numfourpartstr" + sn, ""); // 第四张时间
                            final String imgurl4 = preferences.getString("imgurl4" + sn+learnsn, ""); // 一张
                            final String fifthpartstr = preferences.getString("numFifthpartstr" + sn, ""); // 第五张时间
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setPhotoUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto = photo1;
                            if (TextUtils.isEmpty(imgurl1)) {// 如果照片的地址是空
                                userTcPhoto.setSnapTime(numsecondpartstr);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto.setSnapTime(substring1);
                                userTcPhoto.setPhotoUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto1 = photo2;
                            if (TextUtils.isEmpty(imgurl2)) {// 如果照片的地址是空
                                userTcPhoto1.setSnapTime(numthirdpartstr);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            } else {
                                String substring2 = numthirdpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setPhotoUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto2 = photo3;
                            if (TextUtils.isEmpty(imgurl3)) {// 如果照片的地址是空
                                userTcPhoto2.setSnapTime(numfourpartstr);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            } else {
                                String substring3 = numfourpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setPhotoUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            UserTcPhoto userTcPhoto3 = photo4;
                            if (TextUtils.isEmpty(imgurl4)) {// 如果照片的地址是空
                                userTcPhoto3.setSnapTime(fifthpartstr);
                                userTcPhoto3.setPhotoUrl(imgurl4);
                            } else {
                                String substring4 = fifthpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring4);
                                userTcPhoto3.setPhotoUrl(imgurl4);
                            }
                            strphotoList.add(userTcPhoto3);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(recordSn, minutes, strphotoList);
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {//否
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        final int sn = preferences.getInt("csn", 0);
                        // 不清
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("tag" + sn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // 不清
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("tag" + sn, 0);
            edit.commit();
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
        // Resave runs on every stop. onRestart reads the preference values only after a stop like
        // this has happened.
        Resave();
    }

}
