package com.garsalix.arsenal.system.study;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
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
 * 指定学习课程详情
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener{

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList =new ArrayList<>();
    private Timer timer1;
    private TimerTask timerTask;
    private ProgressDialog mProgressDialog;


    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        // The file name ends with the current user's id, so each user keeps separate progress. The
        // keys inside are built by plain concatenation with no separator: csn 7 and learnsn 42
        // give "format742".
        SharedPreferences sharedPre = this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), this.MODE_PRIVATE);
        int csn = sharedPre.getInt("csn", 0);
        int learnsn = sharedPre.getInt("learnsn", 0);
        // The value read here is expected as three colon-separated integers
        // (hours:minutes:seconds). The split and the index reads below rely on all three fields
        // being present.
        String strchoiceIcon = sharedPre.getString("format"+csn+learnsn, "");
        int courseLength = sharedPre.getInt("courseLength", 0);

            String[] modify = strchoiceIcon.split(":");
            String store = modify[0];
            String savestory = modify[1];
            String storysecond = modify[2];
            // This converts the stored time to seconds. For example, "01:02:05" gives 3600*1 +
            // 60*2 + 5 = 3725.
            int storyhours = 3600*Integer.valueOf(store);
            int storymins = 60* Integer.valueOf(savestory);
            int storyseconds = 1* Integer.valueOf(storysecond);
            int courseTime = storyhours+storymins+storyseconds;

            // Under 60 seconds nothing is submitted. The user can only confirm leaving, which
            // drops the saved progress, or stay.
            if (courseTime<60) {
                final AlertDialog mDialog = new AlertDialog.Builder(this).create();
                View dialog_login_view = View.inflate(this, R.layout.dialog_prompt, null);
                TextView message =  dialog_login_view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView dialog_back =  dialog_login_view.findViewById(R.id.dialog_back);
                TextView dialog_cancle =  dialog_login_view.findViewById(R.id.dialog_cancle);

                dialog_back.setText("确认退出");
                dialog_cancle.setText("继续学习");

                // AlertDialog installs its own content during show(). The custom view therefore
                // has to be set on the window afterwards, or it would be replaced.
                mDialog.show();
                mDialog.getWindow().setContentView(dialog_login_view);

                // This removes the default window background behind the custom layout.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key and outside taps do not close this dialog, so one of the two
                // buttons must be chosen.
                mDialog.setCancelable(false);

                dialog_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPre = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId, SpecifiedLearningCourseDetailsActivity.this.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPre.edit();
                        // clear() removes every key in this user's file, not only this course's
                        // entries. That matches the message that the course will start over.
                        editor.clear();
                        editor.commit();

                        // Both timer fields are expected to be non-null by the time this dialog
                        // can be confirmed. They are nulled after cancelling so they are not
                        // reused.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        SpecifiedLearningCourseDetailsActivity.this.finish();
                    }
                });

                dialog_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the dialog closes. The stored time and the timers keep running.
                        mDialog.dismiss();

                    }
                });

            } else {
            // courseLength is stored in minutes, so it is turned into seconds for the comparison.
            // For example, 20 gives 1200. A missing courseLength reads as 0, so then any session
            // of 60 seconds or more takes this full-length path.
            int lengthTime = courseLength*60;
            if (courseTime>=lengthTime) {
                // With no quiz items, the check is skipped and submission goes ahead directly.
                if(rowscourseList.size()!=0) {
                    // Only the first blocking item is reported, numbered from 1. The method then
                    // returns, so nothing is submitted until every item passes.
                    for (int a = 0; a < rowscourseList.size(); a++) {
                        if (!rowscourseList.get(a).isSelect()) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(a+1)+"测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                            return;
                        }else {
                            // An answered item still blocks leaving while isLOOP() is false.
                            if (!rowscourseList.get(a).isLOOP()) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                builder.setMessage("第"+(a+1)+"测验题回答错误，请重新答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder.create().show();
                                return;
                            }

                        }

                    }
                }
                // photoMark decides how many photo entries are built: 0 and 1 give one, and 2 to 5
                // give that many. Any other value leaves the activity open with nothing sent.
                int photoMark = sharedPre.getInt("photoMark", 0);
                int sn = sharedPre.getInt("sn", 0);

                if (photoMark == 1) {
                    String firstime = sharedPre.getString("firsttime"+csn, "");
                    String imgurl = sharedPre.getString("imgurl"+csn+learnsn, "");

                    // The stored time string must be at least 8 characters long. Characters 3 to 7
                    // are kept, so "00:12:34" becomes "12:34".
                    String firstpartstr = firstime.substring(3,8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl);
                    photo.setSnapTime(firstpartstr);
                    photoList.add(photo);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    // If the photo URL is empty, the data goes through initsavedata. Otherwise it
                    // is submitted to the server behind a progress dialog.
                    if (TextUtils.isEmpty(imgurl)) {


                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        // The progress dialog cannot be dismissed by the user while the request is
                        // running.
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }
                } else if (photoMark == 0) {


                    // For photoMark 0 the first time string is sent untrimmed. There is no
                    // empty-URL check, so this branch always submits.
                    String imgurl = sharedPre.getString("imgurl" + csn + learnsn, "");
                    String firtime = sharedPre.getString("firsttime"+csn, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl);
                    photo.setSnapTime(firtime);
                    photoList.add(photo);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                } else if (photoMark == 2) {

                    // Two entries are built here: the first photo's time comes from "firsttime"
                    // and the second's from "numFifthpartstr". Both strings need at least 8
                    // characters.
                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String firstpartstr = firtime.substring(3,8);
                    String imgurl1 = sharedPre.getString("imgurl" +csn + learnsn, "");

                    String imgurl2 = sharedPre.getString("imgurl1" +csn + learnsn, "");

                    String numFifthpartstr = sharedPre.getString("numFifthpartstr" +csn, "");
                    String numFifthpartstr1 = numFifthpartstr.substring(3,8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr);
                    photoList.add(photo);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(numFifthpartstr1);
                    photoList.add(photo1);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                    // If either URL is empty, submission goes through initsavedata instead.
                    if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2)) {

                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }

                }
                else if (photoMark == 3) {

                    // For three photos the times are read in the order firsttime,
                    // numsecondpartstr, numFifthpartstr. They are paired with imgurl, imgurl1 and
                    // imgurl2.
                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String secondpartstr = sharedPre.getString("numsecondpartstr" +csn, "");
                    String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn, "");
                    String imgurl1 = sharedPre.getString("imgurl"+csn+learnsn, "");
                    String imgurl2 = sharedPre.getString("imgurl1"+csn+learnsn, "");
                    String imgurl3 = sharedPre.getString("imgurl2"+csn+learnsn, "");


                    String firstpartstr = firtime.substring(3, 8);
                    String secondpartstr1 = secondpartstr.substring(3, 8);
                    String numFifthpartstr1 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(secondpartstr1);

                    UserTcPhoto photo2 = new UserTcPhoto();
                    photo2.setPhotoUrl(imgurl3);
                    photo2.setSnapTime(numFifthpartstr1);

                    // The list order follows the photo order: first to last snapshot.
                    photoList.add(photo);
                    photoList.add(photo1);
                    photoList.add(photo2);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                    if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2) || TextUtils.isEmpty(imgurl3)) {

                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }
                }else if (photoMark == 4) {

                    // Four photos use firsttime, numsecondpartstr, numthirdpartstr and
                    // numFifthpartstr. numfourpartstr is read only when photoMark is 5.
                    String imgurl1 = sharedPre.getString("imgurl"+csn+learnsn, "");
                    String imgurl2 = sharedPre.getString("imgurl1"+csn+learnsn, "");
                    String imgurl3 = sharedPre.getString("imgurl2"+csn+learnsn, "");
                    String imgurl4 = sharedPre.getString("imgurl3"+csn+learnsn, "");

                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String secondpartstr = sharedPre.getString("numsecondpartstr" +csn, "");
                    // Each of these time strings is cut with substring(3, 8) below, so all four
                    // must be at least 8 characters.
                    String numthirdpartstr = sharedPre.getString("numthirdpartstr" +csn, "");
                    String numFifthpartstr = sharedPre.getString("numFifthpartstr" +csn, "");

                    String firstpartstr = firtime.substring(3, 8);
                    String secondpartstr1 = secondpartstr.substring(3, 8);
                    String numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                    String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(secondpartstr1);

                    UserTcPhoto photo2 = new UserTcPhoto();
                    photo2.setPhotoUrl(imgurl3);
                    photo2.setSnapTime(numthirdpartstr1);

                    UserTcPhoto photo3 = new UserTcPhoto();
                    photo3.setPhotoUrl(imgurl4);
                    photo3.setSnapTime(numFifthpartstr1);

                    photoList.add(photo);
                    photoList.add(photo1);
                    photoList.add(photo2);
                    photoList.add(photo3);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                    // Any one empty URL routes the whole list through initsavedata.
                    if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2) || TextUtils.isEmpty(imgurl3)  || TextUtils.isEmpty(imgurl4)) {
                        initsavedata(sn,courseLength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn,courseLength,1,photoList,"0",this,3);
                    }
                }else if (photoMark == 5) {
                    // Five photos use all five URL keys (imgurl to imgurl4) and all five time
                    // keys.
                    String imgurl1 = sharedPre.getString("imgurl"+csn+learnsn, "");
                    String imgurl2 = sharedPre.getString("imgurl1"+csn+learnsn, "");
                    String imgurl3 = sharedPre.getString("imgurl2"+csn+learnsn, "");
                    String imgurl4 = sharedPre.getString("imgurl3"+csn+learnsn, "");
                    String imgurl5 = sharedPre.getString("imgurl4"+csn+learnsn, "");

                    String firtime = sharedPre.getString("firsttime"+csn, "");
                    String secondpartstr = sharedPre.getString("numsecondpartstr" +csn, "");
                    String numthirdpartstr = sharedPre.getString("numthirdpartstr" +csn, "");
                    String numfourpartstr = sharedPre.getString("numfourpartstr" +csn, "");
                    String numFifthpartstr = sharedPre.getString("numFifthpartstr" +csn, "");

                    String firstpartstr1 = firtime.substring(3,8);
                    String secondpartstr1 = secondpartstr.substring(3, 8);
                    String numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                    String numfourpartstr1 = numfourpartstr.substring(3, 8);
                    String numFifthpartstr1 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> photoList = new ArrayList<>();

                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setPhotoUrl(imgurl1);
                    photo.setSnapTime(firstpartstr1);

                    UserTcPhoto photo1 = new UserTcPhoto();
                    photo1.setPhotoUrl(imgurl2);
                    photo1.setSnapTime(secondpartstr1);

                    UserTcPhoto photo2 = new UserTcPhoto();
                    photo2.setPhotoUrl(imgurl3);
                    photo2.setSnapTime(numthirdpartstr1);

                    UserTcPhoto photo3 = new UserTcPhoto();
                    photo3.setPhotoUrl(imgurl4);
                    photo3.setSnapTime(numfourpartstr1);

                    UserTcPhoto photo4 = new UserTcPhoto();
                    photo4.setPhotoUrl(imgurl5);
                    photo4.setSnapTime(numFifthpartstr1);

                    photoList.add(photo);
                    photoList.add(photo1);
                    photoList.add(photo2);
                    photoList.add(photo3);
                    photoList.add(photo4);

                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);

                        // Any one empty URL routes the whole list through initsavedata.
                        if (TextUtils.isEmpty(imgurl1) || TextUtils.isEmpty(imgurl2) || TextUtils.isEmpty(imgurl3) || TextUtils.isEmpty(imgurl4) || TextUtils.isEmpty(imgurl5)) {

                            initsavedata(sn, courseLength, photoList);
                        } else {
                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "0", this, 3);

                        }
                    }
                }  else if (courseTime<lengthTime) {
                    // These reread the same csn and learnsn values that were loaded at the top of
                    // the method.
                    int csn1 = sharedPre.getInt("csn", 0);
                    int learnsn1 = sharedPre.getInt("learnsn", 0);
                    int sn = sharedPre.getInt("sn", 0);
                    int photoMark = sharedPre.getInt("photoMark", 0);
                    int modSeconds = courseTime%60;
                    // Whole minutes only, rounded down. For example, 3725 seconds gives 62, and
                    // the remaining 5 seconds are not counted.
                    int Minutes = courseTime / 60;
                    if (photoMark == 1) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        // The first photo's time is always trimmed, so "firsttime" must hold at
                        // least 8 characters on this path.
                        String firstpartstr1 = firtime.substring(3, 8);
                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        // The minutes actually studied are passed instead of the full course
                        // length.
                        initsavedata(sn,Minutes,photoList);
                    } else if (photoMark == 0) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        UserTcPhoto photo = new UserTcPhoto();
                        // As on the full-length path, photoMark 0 keeps the first time string
                        // untrimmed.
                        photo.setSnapTime(firtime);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        initsavedata(sn,Minutes,photoList);
                    } else if (photoMark == 2) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");
                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);
                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // When this photo's URL is empty, its time string is passed through
                        // unchanged. That means a missing or short time value does not have to be
                        // 8 characters. Only photos that have a URL get trimmed.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(numFifthpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo1.setSnapTime(numFifthpartstr1);
                            photo1.setPhotoUrl(imgurl2);

                        }
                        photoList.add(photo1);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        initsavedata(sn,Minutes,photoList);
                    } else if (photoMark == 3) {

                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String secondpartstr = sharedPre.getString("numsecondpartstr"+csn1, "");

                        String imgurl3 = sharedPre.getString("imgurl2"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);

                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // The second photo's time comes from numsecondpartstr and is trimmed only
                        // when imgurl1 is present.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(secondpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numFifthpartstr1 = secondpartstr.substring(3, 8);
                            photo1.setSnapTime(numFifthpartstr1);
                            photo1.setPhotoUrl(imgurl2);
                        }

                        photoList.add(photo1);

                        UserTcPhoto photo2 = new UserTcPhoto();
                        // The last photo always takes its time from numFifthpartstr, whatever the
                        // photo count.
                        if (TextUtils.isEmpty(imgurl3)){
                            photo2.setSnapTime(numFifthpartstr);
                            photo2.setPhotoUrl(imgurl3);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo2.setSnapTime(numFifthpartstr1);
                            photo2.setPhotoUrl(imgurl3);
                        }

                        photoList.add(photo2);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        initsavedata(sn,Minutes,photoList);
                    }else if (photoMark == 4) {
                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String secondpartstr = sharedPre.getString("numsecondpartstr"+csn1, "");

                        String imgurl3 = sharedPre.getString("imgurl2"+csn1+learnsn1, "");
                        String numthirdpartstr = sharedPre.getString("numthirdpartstr"+csn1, "");

                        String imgurl4 = sharedPre.getString("imgurl3"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);

                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // The same rule applies to each photo: an empty URL keeps the raw time
                        // string, and a present URL trims it to characters 3 to 7.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(secondpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numthirdpartstr1 = secondpartstr.substring(3, 8);
                            photo1.setSnapTime(numthirdpartstr1);
                            photo1.setPhotoUrl(imgurl2);
                        }

                        photoList.add(photo1);

                        UserTcPhoto photo2 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl3)){
                            photo2.setSnapTime(numthirdpartstr);
                            photo2.setPhotoUrl(imgurl3);
                        }else {
                            String numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                            photo2.setSnapTime(numthirdpartstr1);
                            photo2.setPhotoUrl(imgurl3);
                        }

                        photoList.add(photo2);

                        UserTcPhoto photo3 = new UserTcPhoto();
                        // For four photos the fourth entry uses numFifthpartstr, not
                        // numfourpartstr.
                        if (TextUtils.isEmpty(imgurl4)){
                            photo3.setSnapTime(numFifthpartstr);
                            photo3.setPhotoUrl(imgurl4);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo3.setSnapTime(numFifthpartstr1);
                            photo3.setPhotoUrl(imgurl4);
                        }

                        photoList.add(photo3);

                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        initsavedata(sn,Minutes,photoList);
                    }  else if (photoMark == 5) {
                        Log.e("readLength", Minutes+"");
                        String imgurl1 = sharedPre.getString("imgurl"+csn1+learnsn1, "");
                        String firtime = sharedPre.getString("firsttime"+csn1, "");

                        String imgurl2 = sharedPre.getString("imgurl1"+csn1+learnsn1, "");
                        String secondpartstr = sharedPre.getString("numsecondpartstr"+csn1, "");

                        String imgurl3 = sharedPre.getString("imgurl2"+csn1+learnsn1, "");
                        String numthirdpartstr = sharedPre.getString("numthirdpartstr"+csn1, "");

                        String imgurl4 = sharedPre.getString("imgurl3"+csn1+learnsn1, "");
                        String numfourpartstr = sharedPre.getString("numfourpartstr"+csn1, "");

                        String imgurl5 = sharedPre.getString("imgurl4"+csn1+learnsn1, "");
                        String numFifthpartstr = sharedPre.getString("numFifthpartstr"+csn1, "");

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        String firstpartstr1 = firtime.substring(3, 8);

                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setSnapTime(firstpartstr1);
                        photo.setPhotoUrl(imgurl1);

                        photoList.add(photo);

                        UserTcPhoto photo1 = new UserTcPhoto();

                        // Photos two to five follow the same per-photo rule: the time is trimmed
                        // only when that photo's URL is non-empty.
                        if (TextUtils.isEmpty(imgurl2)){
                            photo1.setSnapTime(secondpartstr);
                            photo1.setPhotoUrl(imgurl2);
                        }else {
                            String numfourpartstr1 = secondpartstr.substring(3, 8);
                            photo1.setSnapTime(numfourpartstr1);
                            photo1.setPhotoUrl(imgurl2);
                        }

                        photoList.add(photo1);

                        UserTcPhoto photo2 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl3)){
                            photo2.setSnapTime(numthirdpartstr);
                            photo2.setPhotoUrl(imgurl3);
                        }else {
                            String numFifthpartstr1 = numthirdpartstr.substring(3, 8);
                            photo2.setSnapTime(numFifthpartstr1);
                            photo2.setPhotoUrl(imgurl3);
                        }

                        photoList.add(photo2);

                        UserTcPhoto photo3 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl4)){
                            // numfourpartstr is used only here, for the fourth of five photos.
                            photo3.setSnapTime(numfourpartstr);
                            photo3.setPhotoUrl(imgurl4);
                        }else {
                            String numFifthpartstr1 = numfourpartstr.substring(3, 8);
                            photo3.setSnapTime(numFifthpartstr1);
                            photo3.setPhotoUrl(imgurl4);
                        }

                        photoList.add(photo3);

                        UserTcPhoto photo4= new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl5)){
                            photo4.setSnapTime(numFifthpartstr);
                            photo4.setPhotoUrl(imgurl5);
                        }else {
                            String numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                            photo4.setSnapTime(numFifthpartstr1);
                            photo4.setPhotoUrl(imgurl5);
                        }
                        photoList.add(photo4);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);

                        // initsavedata receives the whole list, including entries whose URL is
                        // empty.
                        initsavedata(sn,Minutes,photoList);
                    }
                }

            }


    }
}
