package com.garsalix.arsenal.system.thematiclearn;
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
import com.garsalix.arsenal.system.thematiclearn.bean.LearnUserTcPhoto;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import com.karumi.dexter.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 课程详情
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private ProgressDialog mProgressDialog;
    /**
     * Quiz rows are checked before a full-length save, and each one must be answered and correct.
     */
    private List<SpecialCourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * These are cancelled and set to null when the user confirms leaving before one minute.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * This is passed unchanged to userStCourseSave.
     */
    private String mac;
    private int stId;
   @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the save logic below is skipped.
        if (Jzvd.backPress()) {
            return;
        }
        // Progress is kept in one preferences file per user, named after this class plus the user
        // id. Missing ints read as 0.
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcSn = sharedPreferences.getInt("tcsn", 0);
        int uschSn = sharedPreferences.getInt("uschSn", 0);
        int courseLength = sharedPreferences.getInt("courseLength", 0);
        int sn = sharedPreferences.getInt("sn", 0);


        // The key joins the two numbers as text. For example, tcSn 12 and uschSn 3 give
        // "format123".
        String format = sharedPreferences.getString("format" + tcSn + uschSn, "");
        // The stored value must have three colon-separated integer parts. With the empty default,
        // split gives one element and split[1] throws. A non-numeric part makes Integer.valueOf
        // throw.
        String[] split = format.split(":");
        String hors = split[0];
        String mine = split[1];
        String second = split[2];
        // Despite the name this holds seconds. For example "01:02:03" gives 3600 + 120 + 3 = 3723.
        int StudyMinutes = Integer.valueOf(hors) * 60 * 60 + Integer.valueOf(mine) * 60 + Integer.valueOf(second) * 1;

        //判断学习时间是否满一分钟
        if (StudyMinutes < 60) {
            // Under one minute nothing is saved. The user either confirms leaving, which wipes
            // stored progress, or goes on studying.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //获取dialog布局
            View viewl = View.inflate(this, R.layout.dialog_learncou, null);
            TextView tv_message = viewl.findViewById(com.github.jdsjlzx.R.id.message);
            tv_message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            TextView tv_dialogok = viewl.findViewById(R.id.tv_dialogok);
            TextView tv_dialogcancel = viewl.findViewById(R.id.tv_dialogcancel);
            tv_dialogok.setText("确认退出");
            tv_dialogcancel.setText("继续学习");
            final AlertDialog dialog = builder.create();
            dialog.show();
            // This is set after show() so the custom layout replaces the content the dialog builds
            // when first shown.
            dialog.getWindow().setContentView(viewl); // 设置要显示的view
            // A transparent window background lets the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The dialog is not cancelable, so back or an outside tap cannot close it. The user
            // must pick one of the two buttons.
            dialog.setCancelable(false);
            tv_dialogok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();//移除Dialog
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // clear() removes every key in this user's file, not only this course's, so
                    // all progress stored here is lost.
                    edit.clear();
                    edit.commit();
                    // Both timers must be non-null at this point. They are cancelled before the
                    // references are dropped.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            tv_dialogcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing to keep studying only closes the dialog. The timers and stored
                    // progress stay as they were.
                    dialog.dismiss();//移除Dialog
                }
            });
        } else if (StudyMinutes >= courseLength * 60) {
            //学习时间已达到课程时长
            if (rowscourseList.size() != 0) {
                // Rows are checked in order, with both tests on a row done before moving to the
                // next. The first failing row shows a dialog and returns without saving. The
                // message numbers rows from 1.
                for (int i = 0; i < rowscourseList.size(); i++) {
                    if (!rowscourseList.get(i).isSelect()) {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        // Returning leaves the activity open, and the next back press runs all
                        // checks again.
                        return;
                    }
                    // A selected row whose isLOOP() is false is reported as answered wrongly.
                    if (!rowscourseList.get(i).isLOOP()) {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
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
            // tphotoMark sets how many photo entries go into the list: 0 or 1 gives one, and 2 to
            // 5 give that many. Any other value matches no branch, so nothing is saved, no dialog
            // appears and the screen stays open.
            int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
            if (tphotoMark == 1) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                // substring(3, 8) needs a time string of at least 8 characters, so the empty
                // default throws here. For "00:12:34" it keeps "12:34".
                String substring = firsttime.substring(3, 8);
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(substring);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                // The JSON is only logged; the list itself is what gets passed on.
                Log.e("strphotoList", photoList);
                // With one photo, an empty url falls back to initsavedata with the full course
                // length.
                if (!TextUtils.isEmpty(url)) {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // The spinner is not cancelable, so back cannot close it while the submit
                    // runs.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // Every full-length submit passes the same 1 and 3, with mac and stId as held
                    // in the fields.
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                } else {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                }
            } else if (tphotoMark == 0) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(firsttime);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
            } else if (tphotoMark == 2) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                // The last entry always takes its time from "numFifthpartstr", whatever the photo
                // count. Time keys carry only tcSn, while url keys carry both tcSn and uschSn.
                String fourqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                String substring = firsttime.substring(3, 8);
                String substring2 = fourqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring2);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                // If any one url is missing, the full course length goes through initsavedata with
                // no progress dialog. Only when every url is present does userStCourseSave run
                // behind a spinner.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            } else if (tphotoMark == 3) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String url2 = sharedPreferences.getString("imgurl2" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                String thredtime = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                String fourqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                // In a full-length save every time string is trimmed, even one whose url is empty,
                // so each of them needs at least 8 characters.
                String substring = firsttime.substring(3, 8);
                String substring1 = thredtime.substring(3, 8);
                String substring2 = fourqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                learnUserTcPhoto2.setUrl(url2);
                learnUserTcPhoto2.setSnapTime(substring2);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                strphotoList.add(learnUserTcPhoto2);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            } else if (tphotoMark == 4) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String url2 = sharedPreferences.getString("imgurl2" + tcSn + uschSn, "");
                String url3 = sharedPreferences.getString("imgurl3" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                String thredtime = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                String fourthtime = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                String fourqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                String substring = firsttime.substring(3, 8);
                String substring1 = thredtime.substring(3, 8);
                String substring2 = fourthtime.substring(3, 8);
                String substring3 = fourqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                learnUserTcPhoto2.setUrl(url2);
                learnUserTcPhoto2.setSnapTime(substring2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                learnUserTcPhoto3.setUrl(url3);
                learnUserTcPhoto3.setSnapTime(substring3);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                strphotoList.add(learnUserTcPhoto2);
                strphotoList.add(learnUserTcPhoto3);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2) || TextUtils.isEmpty(url3)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            } else if (tphotoMark == 5) {
                String url = sharedPreferences.getString("imgurl" + tcSn + uschSn, "");
                String url1 = sharedPreferences.getString("imgurl1" + tcSn + uschSn, "");
                String url2 = sharedPreferences.getString("imgurl2" + tcSn + uschSn, "");
                String url3 = sharedPreferences.getString("imgurl3" + tcSn + uschSn, "");
                String url4 = sharedPreferences.getString("imgurl4" + tcSn + uschSn, "");
                String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                String thredtime = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                String fourthtime = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                // Only the five-photo case reads "numfourpartstr". With four photos the entries
                // use the first, second, third and Fifth keys.
                String fourqtime = sharedPreferences.getString("numfourpartstr" + tcSn, "");
                String fiveiqtime = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                String substring = firsttime.substring(3, 8);
                String substring1 = thredtime.substring(3, 8);
                String substring2 = fourthtime.substring(3, 8);
                String substring3 = fourqtime.substring(3, 8);
                String substring4 = fiveiqtime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                learnUserTcPhoto1.setUrl(url1);
                learnUserTcPhoto1.setSnapTime(substring1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                learnUserTcPhoto2.setUrl(url2);
                learnUserTcPhoto2.setSnapTime(substring2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                learnUserTcPhoto3.setUrl(url3);
                learnUserTcPhoto3.setSnapTime(substring3);
                LearnUserTcPhoto learnUserTcPhoto4 = new LearnUserTcPhoto();
                learnUserTcPhoto4.setUrl(url4);
                learnUserTcPhoto4.setSnapTime(substring4);
                strphotoList.add(learnUserTcPhoto);
                strphotoList.add(learnUserTcPhoto1);
                strphotoList.add(learnUserTcPhoto2);
                strphotoList.add(learnUserTcPhoto3);
                strphotoList.add(learnUserTcPhoto4);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2) || TextUtils.isEmpty(url3) || TextUtils.isEmpty(url4)) {
                    initsavedata(uschSn, sn, tcSn, courseLength, strphotoList);
                } else {
                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, strphotoList, 3);
                }
            }
        } else if (StudyMinutes < courseLength * 60) {
            //学习时间未达到课程时长，按已学习的分钟数保存
            SharedPreferences sharedPreferences1 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int tcSn1 = sharedPreferences1.getInt("tcsn", 0);
            int uschSn1 = sharedPreferences1.getInt("uschSn", 0);
            int sn1 = sharedPreferences1.getInt("sn", 0);
            int sKt = StudyMinutes % 60;
            // Whole minutes, truncated. 3723 seconds saves 62 minutes, and the 3 leftover seconds
            // are dropped.
            int StudyMinute = (StudyMinutes) / 60;
            int tphotoMark = sharedPreferences1.getInt("tphotoMark", 0);
            if (tphotoMark == 1) {
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                // The first time string is trimmed unconditionally, so it must hold at least 8
                // characters even in a partial save.
                String substring = firsttime.substring(3, 8);
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(substring);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                // A partial save always goes through initsavedata with the studied minutes in
                // place of courseLength, and it never shows a progress dialog.
                initsavedata(uschSn1, sn1, tcSn1, StudyMinute, strphotoList);
            } else if (tphotoMark == 0) {
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setSnapTime(firsttime);
                learnUserTcPhoto.setUrl(url);
                strphotoList.add(learnUserTcPhoto);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, StudyMinute, strphotoList);
            } else if (tphotoMark == 2) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                // A photo without a url keeps its raw time string, so an empty or short time does
                // not throw for it. Only the first entry is always trimmed.
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(fourqtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);

                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, StudyMinute, strphotoList);
            } else if (tphotoMark == 3) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String thredtime = sharedPreferences1.getString("numsecondpartstr" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String url2 = sharedPreferences1.getString("imgurl2" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(thredtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(thredtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url2)) {
                    learnUserTcPhoto2.setSnapTime(fourqtime);
                    learnUserTcPhoto2.setUrl(url2);
                } else {
                    learnUserTcPhoto2.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto2.setUrl(url2);
                }
                strphotoList.add(learnUserTcPhoto2);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, StudyMinute, strphotoList);
            } else if (tphotoMark == 4) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String thredtime = sharedPreferences1.getString("numsecondpartstr" + tcSn1, "");
                String fourthtime = sharedPreferences1.getString("numthirdpartstr" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String url2 = sharedPreferences1.getString("imgurl2" + tcSn1 + uschSn1, "");
                String url3 = sharedPreferences1.getString("imgurl3" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(thredtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(thredtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);
                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url2)) {
                    learnUserTcPhoto2.setSnapTime(fourthtime);
                    learnUserTcPhoto2.setUrl(url2);
                } else {
                    learnUserTcPhoto2.setSnapTime(fourthtime.substring(3, 8));
                    learnUserTcPhoto2.setUrl(url2);
                }
                strphotoList.add(learnUserTcPhoto2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url3)) {
                    learnUserTcPhoto3.setSnapTime(fourqtime);
                    learnUserTcPhoto3.setUrl(url3);
                } else {
                    learnUserTcPhoto3.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto3.setUrl(url3);
                }
                strphotoList.add(learnUserTcPhoto3);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, StudyMinute, strphotoList);
            } else if (tphotoMark == 5) {
                String firsttime = sharedPreferences1.getString("firsttime" + tcSn1, "");
                String thredtime = sharedPreferences1.getString("numsecondpartstr" + tcSn1, "");
                String fourthtime = sharedPreferences1.getString("numthirdpartstr" + tcSn1, "");
                String fourqtime = sharedPreferences1.getString("numfourpartstr" + tcSn1, "");
                String fiveiqtime = sharedPreferences1.getString("numFifthpartstr" + tcSn1, "");
                String url = sharedPreferences1.getString("imgurl" + tcSn1 + uschSn1, "");
                String url1 = sharedPreferences1.getString("imgurl1" + tcSn1 + uschSn1, "");
                String url2 = sharedPreferences1.getString("imgurl2" + tcSn1 + uschSn1, "");
                String url3 = sharedPreferences1.getString("imgurl3" + tcSn1 + uschSn1, "");
                String url4 = sharedPreferences1.getString("imgurl4" + tcSn1 + uschSn1, "");
                String substring = firsttime.substring(3, 8);
                List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                LearnUserTcPhoto learnUserTcPhoto = new LearnUserTcPhoto();
                learnUserTcPhoto.setUrl(url);
                learnUserTcPhoto.setSnapTime(substring);
                strphotoList.add(learnUserTcPhoto);
                LearnUserTcPhoto learnUserTcPhoto1 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url1)) {
                    learnUserTcPhoto1.setSnapTime(thredtime);
                    learnUserTcPhoto1.setUrl(url1);
                } else {
                    learnUserTcPhoto1.setSnapTime(thredtime.substring(3, 8));
                    learnUserTcPhoto1.setUrl(url1);
                }
                strphotoList.add(learnUserTcPhoto1);

                LearnUserTcPhoto learnUserTcPhoto2 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url2)) {
                    learnUserTcPhoto2.setSnapTime(fourthtime);
                    learnUserTcPhoto2.setUrl(url2);
                } else {
                    learnUserTcPhoto2.setSnapTime(fourthtime.substring(3, 8));
                    learnUserTcPhoto2.setUrl(url2);
                }
                strphotoList.add(learnUserTcPhoto2);
                LearnUserTcPhoto learnUserTcPhoto3 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url3)) {
                    learnUserTcPhoto3.setSnapTime(fourqtime);
                    learnUserTcPhoto3.setUrl(url3);
                } else {
                    learnUserTcPhoto3.setSnapTime(fourqtime.substring(3, 8));
                    learnUserTcPhoto3.setUrl(url3);
                }
                strphotoList.add(learnUserTcPhoto3);
                LearnUserTcPhoto learnUserTcPhoto4 = new LearnUserTcPhoto();
                if (TextUtils.isEmpty(url4)) {
                    learnUserTcPhoto4.setSnapTime(fiveiqtime);
                    learnUserTcPhoto4.setUrl(url4);
                } else {
                    learnUserTcPhoto4.setSnapTime(fiveiqtime.substring(3, 8));
                    learnUserTcPhoto4.setUrl(url4);
                }
                strphotoList.add(learnUserTcPhoto4);
                Gson gson = new Gson();
                String photoList = gson.toJson(strphotoList);
                Log.e("strphotoList", photoList);
                initsavedata(uschSn1, sn1, tcSn1, StudyMinute, strphotoList);
            }
        }
    }
}
