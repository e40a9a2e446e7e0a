package com.garsalix.arsenal.system.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import cn.jzvd.Jzvd;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.garsalix.arsenal.system.http.Login;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.jdsjlzx.R;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course detail screen whose study time, snapshot URLs and snapshot times are read from per-user
 * SharedPreferences when the user leaves.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private ProgressDialog mProgressDialog;
    /**
     * Study timer. It is cancelled and set to null together with timerTask when the user discards
     * a session shorter than one minute.
     */
    private Timer timer1;
    private TimerTask timerTask;
    private String userId;
    /**
     * Quiz questions for the course. Each must be answered and answered correctly before a
     * completed course is submitted.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    /**
     * Decides from the stored elapsed time what happens on back press. Under one minute it offers
     * to discard the session. At or above the course length it checks the quiz and submits the
     * course as complete with its snapshots. In between it saves the studied minutes.
     */
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player handled the back press itself, for
        // example by leaving full screen. Only otherwise is study progress evaluated.
        if (!Jzvd.backPress()) {
            // Progress is kept in a preference file named per user, so accounts on one device keep
            // separate state. Mode 0 is MODE_PRIVATE.
            SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
            int csn = sharedPreferences.getInt("csn", 0);
            int sn = sharedPreferences.getInt("learnsn", 0);
            String timestr = sharedPreferences.getString("format" + csn + sn, "");
            int courseLength = sharedPreferences.getInt("courseLength", 0);
            // The value under "format" + csn + sn must hold three colon-separated fields, because
            // indices 0 to 2 are read directly.
            String[] split2 = timestr.split(":");
            String hh = split2[0];
            String m = split2[1];
            String ss = split2[2];
            // Converts the stored "hh:mm:ss" study time to seconds. For example, "00:02:05" gives
            // 0*3600 + 2*60 + 5 = 125. Each field must parse as an integer, or Integer.valueOf
            // throws NumberFormatException.
            int nowlength = Integer.valueOf(hh).intValue() * 3600 + Integer.valueOf(m).intValue() * 60 + Integer.valueOf(ss).intValue() * 1;
            // Under one minute nothing is saved. The user either confirms the exit, which discards
            // the session, or continues studying.
            if (nowlength < 60) {
                final AlertDialog.Builder alterDialog = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, 2131493052, null);
                ((TextView) inflate.findViewById(R.id.message)).setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView end = (TextView) inflate.findViewById(R.id.dialog_course_out);
                TextView continu = (TextView) inflate.findViewById(R.id.dialog_course_continu);
                end.setText("确认退出");
                continu.setText("继续学习");
                final AlertDialog alertDialog = alterDialog.create();
                // The custom layout is installed after show(). AlertDialog builds its default
                // content when first shown and would replace a view set earlier.
                alertDialog.show();
                alertDialog.getWindow().setContentView(inflate);
                // A transparent background lets the inflated layout draw its own shape instead of
                // the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog is not cancelable, so the two buttons are the only way to close it.
                alertDialog.setCancelable(false);
                end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences.Editor edit = SpecialCourseDetailActivity.this.getSharedPreferences("SpecialCourseDetailActivity" + userId, 0).edit();
                        // Confirming exit clears the whole preference file for this user, not only
                        // this course's keys, so the course starts over on the next visit.
                        edit.clear();
                        edit.commit();
                        // Both the task and the timer are cancelled and dropped before finish().
                        // timerTask and timer1 must be non-null when this button is pressed.
                        SpecialCourseDetailActivity.this.timerTask.cancel();
                        SpecialCourseDetailActivity.this.timer1.cancel();
                        SpecialCourseDetailActivity.this.timerTask = null;
                        SpecialCourseDetailActivity.this.timer1 = null;
                        SpecialCourseDetailActivity.this.finish();
                    }
                });
                continu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                return;
            }
            // courseLength is kept in minutes and nowlength in seconds, so the threshold is
            // scaled. A 20-minute course needs 1200 seconds before it counts as complete.
            int suretimetodayel = courseLength * 60;
            if (nowlength >= suretimetodayel) {
                // The quiz is checked only once the full length has been reached. An empty list
                // skips the check.
                if (this.rowscourseList.size() != 0) {
                    for (int i2 = 0; i2 < this.rowscourseList.size(); i2++) {
                        // Stops at the first question that is unanswered (isSelect false) or
                        // answered wrong (isLOOP false). It shows that question's 1-based number
                        // and returns, so nothing is submitted and the screen stays open.
                        if (!this.rowscourseList.get(i2).isSelect()) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第" + (i2 + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else if (!this.rowscourseList.get(i2).isLOOP()) {
                            TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                            builder2.setMessage("第" + (i2 + 1) + "测验题回答错误，请重新答题");
                            builder2.setTitle("提示:");
                            builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder2.create().show();
                            return;
                        }
                    }
                }
                // photoMark selects how many snapshots are sent. Values 1 to 5 read that many
                // "imgurl" keys, and 0 sends one photo with an untrimmed time. Any other value
                // does nothing: no submission, no save and no exit.
                int phototype = sharedPreferences.getInt("photoMark", 0);
                // The record number sent with the progress comes from "sn", while the photo keys
                // are built from "learnsn". These are two different keys.
                int learnSn = sharedPreferences.getInt("sn", 0);
                if (phototype == 1) {
                    String timestrpart1 = sharedPreferences.getString("firsttime" + csn, "");
                    String firstpartbitmapstr = sharedPreferences.getString("imgurl" + csn + sn, "");
                    // Keeps characters 3 to 7 of the stored time, so a value like "00:12:34" is
                    // sent as "12:34". The stored string must be at least 8 characters long, or
                    // substring throws StringIndexOutOfBoundsException.
                    String numpartfirm1 = timestrpart1.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userPhoto = new UserTcPhoto();
                    userPhoto.setPhotoUrl(firstpartbitmapstr);
                    userPhoto.setSnapTime(numpartfirm1);
                    photoList.add(userPhoto);
                    Log.e("strphotoList", new Gson().toJson(photoList));
                    // The full courseLength is submitted only when the photo URL is present.
                    // Without a photo, the same list goes to initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr)) {
                        // The spinner cannot be cancelled, so it stays on screen while the
                        // submission request runs.
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        // Returning here skips the initsavedata call below. The branches for two
                        // to four photos use else for the same purpose.
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList, "1", this, 3);
                        return;
                    }
                    initsavedata(learnSn, courseLength, photoList);
                } else if (phototype == 0) {
                    String firstpartbitmapstr2 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String timestrpart12 = sharedPreferences.getString("firsttime" + csn, "");
                    List<UserTcPhoto> photoList2 = new ArrayList<>();
                    UserTcPhoto userPhoto2 = new UserTcPhoto();
                    userPhoto2.setPhotoUrl(firstpartbitmapstr2);
                    userPhoto2.setSnapTime(timestrpart12);
                    photoList2.add(userPhoto2);
                    Log.e("strphotoList", new Gson().toJson(photoList2));
                    this.mProgressDialog = new ProgressDialog(this, 2);
                    this.mProgressDialog.setMessage("提交中...");
                    this.mProgressDialog.setProgressStyle(0);
                    this.mProgressDialog.setCancelable(false);
                    this.mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList2, "1", this, 3);
                } else if (phototype == 2) {
                    String timestrpart13 = sharedPreferences.getString("firsttime" + csn, "");
                    String firstpartbitmapstr3 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String allpathString = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    // In every photo count, the last snapshot takes its time from
                    // "numFifthpartstr", whatever index its URL key has. Here that is the second
                    // photo, "imgurl1".
                    String numpartfive2 = sharedPreferences.getString("numFifthpartstr" + csn, "").substring(3, 8);
                    String numpartfirm2 = timestrpart13.substring(3, 8);
                    List<UserTcPhoto> photoList3 = new ArrayList<>();
                    UserTcPhoto userPhoto3 = new UserTcPhoto();
                    userPhoto3.setPhotoUrl(firstpartbitmapstr3);
                    userPhoto3.setSnapTime(numpartfirm2);
                    photoList3.add(userPhoto3);
                    UserTcPhoto userPhoto5 = new UserTcPhoto();
                    userPhoto5.setPhotoUrl(allpathString);
                    userPhoto5.setSnapTime(numpartfive2);
                    photoList3.add(userPhoto5);
                    Log.e("strphotoList", new Gson().toJson(photoList3));
                    // Both URLs must be non-empty to submit the full course. If either is empty,
                    // the same list goes to initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr3) && !TextUtils.isEmpty(allpathString)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList3, "1", this, 3);
                    } else {
                        initsavedata(learnSn, courseLength, photoList3);
                    }
                } else if (phototype == 3) {
                    String timestrpart14 = sharedPreferences.getString("firsttime" + csn, "");
                    String timestrpart2 = sharedPreferences.getString("numsecondpartstr" + csn, "");
                    String timestrpart5 = sharedPreferences.getString("numFifthpartstr" + csn, "");
                    String firstpartbitmapstr4 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String secondpartbitmapstr2 = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    String firm2 = sharedPreferences.getString("imgurl2" + csn + sn, "");
                    String numpartfirm12 = timestrpart14.substring(3, 8);
                    String numpartsecond2 = timestrpart2.substring(3, 8);
                    String numpartfive22 = timestrpart5.substring(3, 8);
                    List<UserTcPhoto> photoList4 = new ArrayList<>();
                    UserTcPhoto userPhoto4 = new UserTcPhoto();
                    userPhoto4.setPhotoUrl(firstpartbitmapstr4);
                    userPhoto4.setSnapTime(numpartfirm12);
                    UserTcPhoto userPhoto7 = new UserTcPhoto();
                    userPhoto7.setPhotoUrl(secondpartbitmapstr2);
                    userPhoto7.setSnapTime(numpartsecond2);
                    UserTcPhoto userPhoto8 = new UserTcPhoto();
                    userPhoto8.setPhotoUrl(firm2);
                    userPhoto8.setSnapTime(numpartfive22);
                    photoList4.add(userPhoto4);
                    photoList4.add(userPhoto7);
                    photoList4.add(userPhoto8);
                    Log.e("strphotoList", new Gson().toJson(photoList4));
                    // All three URLs must be non-empty to submit. Otherwise the list goes to
                    // initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr4) && !TextUtils.isEmpty(secondpartbitmapstr2) && !TextUtils.isEmpty(firm2)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList4, "1", this, 3);
                    } else {
                        initsavedata(learnSn, courseLength, photoList4);
                    }
                } else if (phototype == 4) {
                    String firstpartbitmapstr5 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String secondpartbitmapstr3 = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    String firm3 = sharedPreferences.getString("imgurl2" + csn + sn, "");
                    String allpathString14 = sharedPreferences.getString("imgurl3" + csn + sn, "");
                    String timestrpart15 = sharedPreferences.getString("firsttime" + csn, "");
                    String timestrpart22 = sharedPreferences.getString("numsecondpartstr" + csn, "");
                    String timestrpart32 = sharedPreferences.getString("numthirdpartstr" + csn, "");
                    String timestrpart42 = sharedPreferences.getString("numFifthpartstr" + csn, "");
                    String numpartfirm13 = timestrpart15.substring(3, 8);
                    String numpartsecond22 = timestrpart22.substring(3, 8);
                    String numpartthree4 = timestrpart32.substring(3, 8);
                    String numpartfive24 = timestrpart42.substring(3, 8);
                    List<UserTcPhoto> photoList5 = new ArrayList<>();
                    UserTcPhoto userPhoto6 = new UserTcPhoto();
                    userPhoto6.setPhotoUrl(firstpartbitmapstr5);
                    userPhoto6.setSnapTime(numpartfirm13);
                    UserTcPhoto userPhoto72 = new UserTcPhoto();
                    userPhoto72.setPhotoUrl(secondpartbitmapstr3);
                    userPhoto72.setSnapTime(numpartsecond22);
                    UserTcPhoto userPhoto82 = new UserTcPhoto();
                    userPhoto82.setPhotoUrl(firm3);
                    userPhoto82.setSnapTime(numpartthree4);
                    UserTcPhoto userPhoto9 = new UserTcPhoto();
                    userPhoto9.setPhotoUrl(allpathString14);
                    userPhoto9.setSnapTime(numpartfive24);
                    photoList5.add(userPhoto6);
                    photoList5.add(userPhoto72);
                    photoList5.add(userPhoto82);
                    photoList5.add(userPhoto9);
                    Log.e("strphotoList", new Gson().toJson(photoList5));
                    // All four URLs must be non-empty to submit. Otherwise the list goes to
                    // initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr5) && !TextUtils.isEmpty(secondpartbitmapstr3) && !TextUtils.isEmpty(firm3) && !TextUtils.isEmpty(allpathString14)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList5, "1", this, 3);
                    } else {
                        initsavedata(learnSn, courseLength, photoList5);
                    }
                } else if (phototype == 5) {
                    String firstpartbitmapstr6 = sharedPreferences.getString("imgurl" + csn + sn, "");
                    String secondpartbitmapstr4 = sharedPreferences.getString("imgurl1" + csn + sn, "");
                    String firm4 = sharedPreferences.getString("imgurl2" + csn + sn, "");
                    String allpathString15 = sharedPreferences.getString("imgurl3" + csn + sn, "");
                    String forthpartbitmapstr32 = sharedPreferences.getString("imgurl4" + csn + sn, "");
                    String timestrpart16 = sharedPreferences.getString("firsttime" + csn, "");
                    String timestrpart23 = sharedPreferences.getString("numsecondpartstr" + csn, "");
                    String timestrpart33 = sharedPreferences.getString("numthirdpartstr" + csn, "");
                    String timestrpart43 = sharedPreferences.getString("numfourpartstr" + csn, "");
                    String timestrpart52 = sharedPreferences.getString("numFifthpartstr" + csn, "");
                    String numpartfirm14 = timestrpart16.substring(3, 8);
                    String numpartsecond23 = timestrpart23.substring(3, 8);
                    String numpartthree5 = timestrpart33.substring(3, 8);
                    String numpartfour2 = timestrpart43.substring(3, 8);
                    String numpartfive25 = timestrpart52.substring(3, 8);
                    List<UserTcPhoto> photoList6 = new ArrayList<>();
                    UserTcPhoto userPhoto10 = new UserTcPhoto();
                    userPhoto10.setPhotoUrl(firstpartbitmapstr6);
                    userPhoto10.setSnapTime(numpartfirm14);
                    UserTcPhoto userPhoto73 = new UserTcPhoto();
                    userPhoto73.setPhotoUrl(secondpartbitmapstr4);
                    userPhoto73.setSnapTime(numpartsecond23);
                    UserTcPhoto userPhoto83 = new UserTcPhoto();
                    userPhoto83.setPhotoUrl(firm4);
                    userPhoto83.setSnapTime(numpartthree5);
                    UserTcPhoto userPhoto92 = new UserTcPhoto();
                    userPhoto92.setPhotoUrl(allpathString15);
                    userPhoto92.setSnapTime(numpartfour2);
                    UserTcPhoto userPhoto11 = new UserTcPhoto();
                    userPhoto11.setPhotoUrl(forthpartbitmapstr32);
                    userPhoto11.setSnapTime(numpartfive25);
                    photoList6.add(userPhoto10);
                    photoList6.add(userPhoto73);
                    photoList6.add(userPhoto83);
                    photoList6.add(userPhoto92);
                    photoList6.add(userPhoto11);
                    Log.e("strphotoList", new Gson().toJson(photoList6));
                    // All five URLs must be non-empty to submit. Otherwise the list falls through
                    // to initsavedata.
                    if (!TextUtils.isEmpty(firstpartbitmapstr6) && !TextUtils.isEmpty(secondpartbitmapstr4) && !TextUtils.isEmpty(firm4) && !TextUtils.isEmpty(allpathString15) && !TextUtils.isEmpty(forthpartbitmapstr32)) {
                        this.mProgressDialog = new ProgressDialog(this, 2);
                        this.mProgressDialog.setMessage("提交中...");
                        this.mProgressDialog.setProgressStyle(0);
                        this.mProgressDialog.setCancelable(false);
                        this.mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(learnSn, courseLength, 1, photoList6, "1", this, 3);
                        return;
                    }
                    initsavedata(learnSn, courseLength, photoList6);
                }
            } else if (nowlength < suretimetodayel) {
                // These re-read the same "csn" and "learnsn" keys as above, so coursesn equals csn
                // and learningsn equals sn.
                int coursesn = sharedPreferences.getInt("csn", 0);
                int learningsn = sharedPreferences.getInt("learnsn", 0);
                int learnSn2 = sharedPreferences.getInt("sn", 0);
                int phototype2 = sharedPreferences.getInt("photoMark", 0);
                int length = nowlength % 60;
                // Partial progress is reported in whole minutes by integer division. For example,
                // 125 seconds gives readLength 2, and the 5 leftover seconds are dropped.
                int readLength = nowlength / 60;
                if (phototype2 == 1) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr7 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart17 = sharedPreferences.getString("firsttime" + coursesn, "");
                    List<UserTcPhoto> photoList7 = new ArrayList<>();
                    // The first snapshot time is always trimmed, even on this partial path, so
                    // "firsttime" must be at least 8 characters here. Later snapshot times are
                    // trimmed only when their photo exists.
                    String numpartfirm15 = timestrpart17.substring(3, 8);
                    UserTcPhoto userPhoto12 = new UserTcPhoto();
                    userPhoto12.setSnapTime(numpartfirm15);
                    userPhoto12.setPhotoUrl(firstpartbitmapstr7);
                    photoList7.add(userPhoto12);
                    Log.e("strphotoList", new Gson().toJson(photoList7));
                    initsavedata(learnSn2, readLength, photoList7);
                } else if (phototype2 == 0) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr8 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart18 = sharedPreferences.getString("firsttime" + coursesn, "");
                    List<UserTcPhoto> photoList8 = new ArrayList<>();
                    UserTcPhoto userPhoto13 = new UserTcPhoto();
                    userPhoto13.setSnapTime(timestrpart18);
                    userPhoto13.setPhotoUrl(firstpartbitmapstr8);
                    photoList8.add(userPhoto13);
                    Log.e("strphotoList", new Gson().toJson(photoList8));
                    initsavedata(learnSn2, readLength, photoList8);
                } else if (phototype2 == 2) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr9 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart19 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String allpathString16 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String numpartfive26 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList9 = new ArrayList<>();
                    String numpartfirm16 = timestrpart19.substring(3, 8);
                    UserTcPhoto userPhoto14 = new UserTcPhoto();
                    userPhoto14.setSnapTime(numpartfirm16);
                    userPhoto14.setPhotoUrl(firstpartbitmapstr9);
                    photoList9.add(userPhoto14);
                    UserTcPhoto userPhoto15 = new UserTcPhoto();
                    // A snapshot that has no URL keeps its time string as stored. substring(3, 8)
                    // is applied only when the URL is non-empty.
                    if (TextUtils.isEmpty(allpathString16)) {
                        userPhoto15.setSnapTime(numpartfive26);
                        userPhoto15.setPhotoUrl(allpathString16);
                    } else {
                        userPhoto15.setSnapTime(numpartfive26.substring(3, 8));
                        userPhoto15.setPhotoUrl(allpathString16);
                    }
                    photoList9.add(userPhoto15);
                    Log.e("strphotoList", new Gson().toJson(photoList9));
                    initsavedata(learnSn2, readLength, photoList9);
                } else if (phototype2 == 3) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr10 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart110 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String allpathString17 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String timestrpart24 = sharedPreferences.getString("numsecondpartstr" + coursesn, "");
                    String fifthpartbitmapstr = sharedPreferences.getString("imgurl2" + coursesn + learningsn, "");
                    String timestrpart53 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList10 = new ArrayList<>();
                    String numpartfirm17 = timestrpart110.substring(3, 8);
                    UserTcPhoto userPhoto16 = new UserTcPhoto();
                    userPhoto16.setSnapTime(numpartfirm17);
                    userPhoto16.setPhotoUrl(firstpartbitmapstr10);
                    photoList10.add(userPhoto16);
                    UserTcPhoto userPhoto17 = new UserTcPhoto();
                    if (TextUtils.isEmpty(allpathString17)) {
                        userPhoto17.setSnapTime(timestrpart24);
                        userPhoto17.setPhotoUrl(allpathString17);
                    } else {
                        userPhoto17.setSnapTime(timestrpart24.substring(3, 8));
                        userPhoto17.setPhotoUrl(allpathString17);
                    }
                    photoList10.add(userPhoto17);
                    UserTcPhoto userPhoto18 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fifthpartbitmapstr)) {
                        userPhoto18.setSnapTime(timestrpart53);
                        userPhoto18.setPhotoUrl(fifthpartbitmapstr);
                    } else {
                        userPhoto18.setSnapTime(timestrpart53.substring(3, 8));
                        userPhoto18.setPhotoUrl(fifthpartbitmapstr);
                    }
                    photoList10.add(userPhoto18);
                    Log.e("strphotoList", new Gson().toJson(photoList10));
                    initsavedata(learnSn2, readLength, photoList10);
                } else if (phototype2 == 4) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr11 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart111 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String secondpartbitmapstr5 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String timestrpart25 = sharedPreferences.getString("numsecondpartstr" + coursesn, "");
                    String thirdpartbitmapstr = sharedPreferences.getString("imgurl2" + coursesn + learningsn, "");
                    String timestrpart34 = sharedPreferences.getString("numthirdpartstr" + coursesn, "");
                    String fourthpartbitmapstr = sharedPreferences.getString("imgurl3" + coursesn + learningsn, "");
                    String timestrpart54 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList11 = new ArrayList<>();
                    String numpartfirm18 = timestrpart111.substring(3, 8);
                    UserTcPhoto userPhoto19 = new UserTcPhoto();
                    userPhoto19.setSnapTime(numpartfirm18);
                    userPhoto19.setPhotoUrl(firstpartbitmapstr11);
                    photoList11.add(userPhoto19);
                    UserTcPhoto userPhoto20 = new UserTcPhoto();
                    if (TextUtils.isEmpty(secondpartbitmapstr5)) {
                        userPhoto20.setSnapTime(timestrpart25);
                        userPhoto20.setPhotoUrl(secondpartbitmapstr5);
                    } else {
                        userPhoto20.setSnapTime(timestrpart25.substring(3, 8));
                        userPhoto20.setPhotoUrl(secondpartbitmapstr5);
                    }
                    photoList11.add(userPhoto20);
                    UserTcPhoto userPhoto21 = new UserTcPhoto();
                    if (TextUtils.isEmpty(thirdpartbitmapstr)) {
                        userPhoto21.setSnapTime(timestrpart34);
                        userPhoto21.setPhotoUrl(thirdpartbitmapstr);
                    } else {
                        userPhoto21.setSnapTime(timestrpart34.substring(3, 8));
                        userPhoto21.setPhotoUrl(thirdpartbitmapstr);
                    }
                    photoList11.add(userPhoto21);
                    UserTcPhoto userPhoto22 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fourthpartbitmapstr)) {
                        userPhoto22.setSnapTime(timestrpart54);
                        userPhoto22.setPhotoUrl(fourthpartbitmapstr);
                    } else {
                        userPhoto22.setSnapTime(timestrpart54.substring(3, 8));
                        userPhoto22.setPhotoUrl(fourthpartbitmapstr);
                    }
                    photoList11.add(userPhoto22);
                    Log.e("strphotoList", new Gson().toJson(photoList11));
                    initsavedata(learnSn2, readLength, photoList11);
                } else if (phototype2 == 5) {
                    Log.e("readLength", "" + readLength);
                    String firstpartbitmapstr12 = sharedPreferences.getString("imgurl" + coursesn + learningsn, "");
                    String timestrpart112 = sharedPreferences.getString("firsttime" + coursesn, "");
                    String secondpartbitmapstr6 = sharedPreferences.getString("imgurl1" + coursesn + learningsn, "");
                    String timestrpart26 = sharedPreferences.getString("numsecondpartstr" + coursesn, "");
                    String thirdpartbitmapstr2 = sharedPreferences.getString("imgurl2" + coursesn + learningsn, "");
                    String timestrpart35 = sharedPreferences.getString("numthirdpartstr" + coursesn, "");
                    String fourthpartbitmapstr2 = sharedPreferences.getString("imgurl3" + coursesn + learningsn, "");
                    String timestrpart44 = sharedPreferences.getString("numfourpartstr" + coursesn, "");
                    String fifthpartbitmapstr2 = sharedPreferences.getString("imgurl4" + coursesn + learningsn, "");
                    String timestrpart55 = sharedPreferences.getString("numFifthpartstr" + coursesn, "");
                    List<UserTcPhoto> photoList12 = new ArrayList<>();
                    String numpartfirm19 = timestrpart112.substring(3, 8);
                    UserTcPhoto userPhoto23 = new UserTcPhoto();
                    userPhoto23.setSnapTime(numpartfirm19);
                    userPhoto23.setPhotoUrl(firstpartbitmapstr12);
                    photoList12.add(userPhoto23);
                    UserTcPhoto userPhoto24 = new UserTcPhoto();
                    if (TextUtils.isEmpty(secondpartbitmapstr6)) {
                        userPhoto24.setSnapTime(timestrpart26);
                        userPhoto24.setPhotoUrl(secondpartbitmapstr6);
                    } else {
                        userPhoto24.setSnapTime(timestrpart26.substring(3, 8));
                        userPhoto24.setPhotoUrl(secondpartbitmapstr6);
                    }
                    photoList12.add(userPhoto24);
                    UserTcPhoto userPhoto25 = new UserTcPhoto();
                    if (TextUtils.isEmpty(thirdpartbitmapstr2)) {
                        userPhoto25.setSnapTime(timestrpart35);
                        userPhoto25.setPhotoUrl(thirdpartbitmapstr2);
                    } else {
                        userPhoto25.setSnapTime(timestrpart35.substring(3, 8));
                        userPhoto25.setPhotoUrl(thirdpartbitmapstr2);
                    }
                    photoList12.add(userPhoto25);
                    UserTcPhoto userPhoto26 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fourthpartbitmapstr2)) {
                        userPhoto26.setSnapTime(timestrpart44);
                        userPhoto26.setPhotoUrl(fourthpartbitmapstr2);
                    } else {
                        userPhoto26.setSnapTime(timestrpart44.substring(3, 8));
                        userPhoto26.setPhotoUrl(fourthpartbitmapstr2);
                    }
                    photoList12.add(userPhoto26);
                    UserTcPhoto userPhoto27 = new UserTcPhoto();
                    if (TextUtils.isEmpty(fifthpartbitmapstr2)) {
                        userPhoto27.setSnapTime(timestrpart55);
                        userPhoto27.setPhotoUrl(fifthpartbitmapstr2);
                    } else {
                        userPhoto27.setSnapTime(timestrpart55.substring(3, 8));
                        userPhoto27.setPhotoUrl(fifthpartbitmapstr2);
                    }
                    photoList12.add(userPhoto27);
                    Log.e("strphotoList", new Gson().toJson(photoList12));
                    initsavedata(learnSn2, readLength, photoList12);
                }
            }
        }
    }
}
