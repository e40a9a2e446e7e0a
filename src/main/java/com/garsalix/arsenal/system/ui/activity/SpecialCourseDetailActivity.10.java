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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.Jzvd;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileParseUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Course detail screen with a timed study session, quiz rows and up to five snapshot photos.
 * Session state lives in a SharedPreferences file named "SpecialCourseDetailActivity" + userId, so
 * each user on a device keeps separate progress. It also listens for MediaPlayer completion, error
 * and prepare events and for PDF page changes and load completion.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements  MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private PopupWindow mPopWindow;

    @BindView(R.id.img_course) TextView img_course;
    @BindView(R.id.totalle_course) LinearLayout totalle_course;
    @BindView(R.id.img_course2) ImageView img_course2;
    /**
     * True while the photo row is collapsed; flipped only by the img_course button.
     */
    private boolean isloob = true;

    /**
     * The submission spinner. onDestroy dismisses it and sets it back to null.
     */
    private ProgressDialog mProgressDialog;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    private Timer timer1;
    private TimerTask timerTask;
    private String userId;

    /**
     * Quiz rows. Every row must be answered and correct before any submit or complete save; an
     * empty list means no quiz check.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    /**
     * Handles the bound views. The finish, submit and post buttons all read the same per-user
     * keys. "csn" and "learnsn" pick the session, and "format"+csn+learnsn holds the elapsed time
     * as h:m:s. "courseLength" is in minutes, "photoMark" is the photo count (0 to 5), and "sn" is
     * the id passed first to the server calls. "imgurl" and "imgurl1" to "imgurl4" hold the photo
     * URLs. "firsttime", "numsecondpartstr", "numthirdpartstr", "numfourpartstr" and
     * "numFifthpartstr" hold the capture times.
     */
    @Override
    @OnClick(value = {R.id.view_finish, R.id.btn_ok, R.id.img_course,  R.id.btn_post, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_finish: {
                // Re-read on every tap, so values written elsewhere while the screen is open are
                // seen here.
                SharedPreferences caices = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int cd = caices.getInt("csn", 0);
                int learnsn = caices.getInt("learnsn", 0);
                int courseLength = caices.getInt("courseLength", 0);
                // The key is the literal prefix followed by both numbers with no separator: csn 12
                // and learnsn 3 give "format123".
                String format = caices.getString("format" + cd + learnsn, "");
                //拆分字符串改成int
                String[] split = format.split(":");
                // This branch assumes the "format" entry already exists with three colon-separated
                // integers. On the "" default, split returns one element and split[1] throws.
                String hh = split[0];
                String mm = split[1];
                String ss = split[2];
                int hh1 = Integer.valueOf(hh);//小时
                int hh2 = hh1 * 60 * 60;
                int mm1 = Integer.valueOf(mm);//分
                int mm2 = mm1 * 60;
                int ss1 = Integer.valueOf(ss);//秒
                int ss2 = ss1 * 1;
                // Whole seconds studied: "01:02:05" gives 3600 + 120 + 5 = 3725.
                int readLength = hh2 + mm2 + ss2;
                // Under 60 seconds nothing can be saved. The dialog offers either to quit and
                // discard the session or to keep studying.
                if (readLength < 1 * 60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecialCourseDetailActivity.this);
                    View v = View.inflate(SpecialCourseDetailActivity.this, R.layout.layout_dialog, null);
                    TextView message = (TextView) v.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                    TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                    tv_sure.setText("确认退出");
                    tv_cancle.setText("继续学习");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom view is installed after show(), because AlertDialog sets up its
                    // own content when first shown and would replace a view set earlier.
                    dialog.getWindow().setContentView(v);
                    // A transparent background, so only the inflated layout's own background is
                    // drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The back key and outside taps do nothing; the user must choose one of the
                    // two buttons.
                    dialog.setCancelable(false);
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastsetting = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = lastsetting.edit();
                            // clear() removes every key in this user's course file, not only this
                            // session's, so the next visit starts the course from scratch.
                            // commit() writes synchronously before finish() is called.
                            edit1.clear();
                            edit1.commit();
                            // This expects timerTask and timer1 to be non-null. The task is
                            // cancelled before its Timer, and both fields are then nulled.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // "courseLength" is in minutes: 20 means 1200 seconds are needed. With the
                    // default of 0, any session of 60 seconds or more counts as complete.
                    if (readLength >= 60 * courseLength) {
                        // Every quiz row must be answered (isSelect) and correct (isLOOP). The
                        // first failing row, counted from 1, is reported, and the tap ends there
                        // with nothing saved or sent. An empty list skips the check.
                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                } else {
                                    if (!rowscourseList.get(i).isLOOP()) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    }
                                }
                            }
                        }
                        // photoMark sets how many photos must exist before submitting, from 1 to
                        // 5. A value of 0 submits one entry without checking for a photo. Any
                        // other value matches no branch, and the tap does nothing further.
                        int photoMark = caices.getInt("photoMark", 0);
                        int sn = caices.getInt("sn", 0);
                        if (photoMark == 1) {
                            // firsttime is keyed by csn alone, while the photo URLs also carry
                            // learnsn.
                            String firsttime = caices.getString("firsttime" + cd, "");
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            // A missing first photo opens initDialog() instead of submitting.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else {
                                // This keeps characters 3 to 7 of the stored time; for example,
                                // "00:12:34" becomes "12:34". The string must be at least 8
                                // characters long, or substring throws
                                // StringIndexOutOfBoundsException.
                                String substring = firsttime.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                photoList.add(userTcPhoto1);
                                // The JSON is used only for the log line; the list object itself
                                // is what gets passed on.
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                // A non-cancelable spinner is shown before the request. onDestroy
                                // dismisses it if it is still showing.
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                // courseLength is passed as the length, not the measured seconds,
                                // so a completed course always reports its full length. The first
                                // argument is the "sn" value, not "csn".
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 0) {
                            // photoMark 0: no photo is required. The stored URL, possibly empty,
                            // and the raw firsttime string are sent unsliced, so substring is
                            // never applied here.
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String firsttime = caices.getString("firsttime" + cd, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setPhotoUrl(paizhao);
                            userTcPhoto1.setSnapTime(firsttime);
                            photoList.add(userTcPhoto1);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                        } else if (photoMark == 2) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            // Slots are checked in order, and the first empty one decides the
                            // prompt: slot 0 opens initDialog(), slot 1 initDialog3(), slot 2
                            // initDialog4(), slot 3 initDialog5() and slot 4 initDialog6().
                            // Nothing is sent until every required URL is present.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                // With two photos, the second time comes from numFifthpartstr, not
                                // numsecondpartstr. The last photo always pairs with the
                                // fifth-part time, whatever the count.
                                String numFifthpartstr = caices.getString("numFifthpartstr" + cd, "");
                                String substring = firsttime.substring(3, 8);
                                String substring1 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 3) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            String paizhao2 = caices.getString("imgurl2" + cd + learnsn, "");
                            // Three photos: the same in-order check, and the first empty slot
                            // wins.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog4();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                // Three photos: the times are firsttime, numsecondpartstr and
                                // numFifthpartstr in that order. numthirdpartstr is not used at
                                // this count.
                                String numsecondpartstr = caices.getString("numsecondpartstr" + cd, "");
                                String numFifthpartstr = caices.getString("numFifthpartstr" + cd, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao2);
                                userTcPhoto3.setSnapTime(substring2);
                                // List order is photo order. Each URL is paired with the time at
                                // the same position, so adding or removing a slot must keep both
                                // lists aligned.
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);

                            }
                        } else if (photoMark == 4) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            String paizhao2 = caices.getString("imgurl2" + cd + learnsn, "");
                            String paizhao3 = caices.getString("imgurl3" + cd + learnsn, "");
                            // Four photos: prompts run from slot 0 to slot 3 in order.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog5();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                String numsecondpartstr = caices.getString("numsecondpartstr" + cd, "");
                                // Four photos skip numfourpartstr. The fourth URL pairs with
                                // numFifthpartstr.
                                String numthirdpartstr = caices.getString("numthirdpartstr" + cd, "");
                                String numFifthpartstr = caices.getString("numFifthpartstr" + cd, "");


                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao2);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao3);
                                userTcPhoto4.setSnapTime(substring3);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 5) {
                            String paizhao = caices.getString("imgurl" + cd + learnsn, "");
                            String paizhao1 = caices.getString("imgurl1" + cd + learnsn, "");
                            String paizhao2 = caices.getString("imgurl2" + cd + learnsn, "");
                            String paizhao3 = caices.getString("imgurl3" + cd + learnsn, "");
                            String paizhao4 = caices.getString("imgurl4" + cd + learnsn, "");
                            // Five photos: all five URLs must be non-empty before submission.
                            if (TextUtils.isEmpty(paizhao)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao1)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog5();
                            } else if (TextUtils.isEmpty(paizhao4)) {
                                initDialog6();
                            } else {
                                String firsttime = caices.getString("firsttime" + cd, "");
                                String numsecondpartstr = caices.getString("numsecondpartstr" + cd, "");
                                String numthirdpartstr = caices.getString("numthirdpartstr" + cd, "");
                                String numfourpartstr = caices.getString("numfourpartstr" + cd, "");
                                // The local is spelled numfifthpartstr but reads the
                                // "numFifthpartstr" key, the same key as in every other branch.
                                String numfifthpartstr = caices.getString("numFifthpartstr" + cd, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numfourpartstr.substring(3, 8);
                                String substring4 = numfifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao1);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao2);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao3);
                                userTcPhoto4.setSnapTime(substring3);
                                UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                userTcPhoto5.setPhotoUrl(paizhao4);
                                userTcPhoto5.setSnapTime(substring4);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                photoList.add(userTcPhoto5);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        }

                    } else if (readLength < 60 * courseLength) {
                        int learnNum = readLength % 60;
                        // Only whole minutes are saved: 3725 seconds gives learnN 62, and the 5
                        // leftover seconds are lost. The same session is then resumed from 62
                        // minutes, not 62 minutes 5 seconds.
                        int learnN = readLength / 60;
                        // This reopens the same file as caices. In this branch the local sn holds
                        // "csn" and sn1 holds "sn", the reverse of the names in the complete
                        // branch. The "sn" value, sn1, is what initsavedata receives.
                        SharedPreferences caices2 = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int sn = caices2.getInt("csn", 0);
                        int learnsn1 = caices2.getInt("learnsn", 0);
                        int sn1 = caices2.getInt("sn", 0);
                        int photoMark = caices2.getInt("photoMark", 0);
                        if (photoMark == 1) { //拍一个
                            // Progress is saved even while photo slots are still empty. Unlike the
                            // complete branch, no photo is required before saving, and no dialog
                            // asks first: view_finish saves at once.
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            Log.e("readLength", learnN + "");

                            String firsttime = caices2.getString("firsttime" + sn, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();

                            // firsttime is sliced even when no photo was taken, so it must already
                            // hold at least 8 characters or substring throws
                            // StringIndexOutOfBoundsException.
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            // Sends learnN whole minutes and the one-entry list under the "sn" id,
                            // straight from the tap.
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 0) {
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            Log.e("readLength", learnN + "");

                            String firsttime = caices2.getString("firsttime" + sn, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 2) {//拍两个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            // Two photos while incomplete: slot 0 always pairs with sliced
                            // firsttime, and slot 1 pairs with numFifthpartstr. This is the same
                            // time key the complete branch uses for the last photo.
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setSnapTime(substring);
                            userTcPhoto1.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            // An empty URL means that photo has not been taken yet. Its time
                            // string is then sent as stored, without substring, so substring(3, 8)
                            // is only applied to times whose photo exists. The entry is still
                            // added, so the list length always equals photoMark.
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto2);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);

                        } else if (photoMark == 3) {//拍三个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                            String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                            // Three photos while incomplete: the second time comes from
                            // numsecondpartstr and the third from numFifthpartstr. numthirdpartstr
                            // is not read at this count.
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto1);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao2)) {
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            }
                            photoList.add(userTcPhoto2);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 4) {//拍四个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                            String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                            String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                            String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                            // Four photos while incomplete: numfourpartstr is skipped. The fourth
                            // slot pairs with numFifthpartstr, matching the complete branch.
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto1);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao2)) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            } else {
                                String substring1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            }
                            photoList.add(userTcPhoto2);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao3)) {
                                userTcPhoto3.setSnapTime(numFifthpartstr);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring1);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            }
                            photoList.add(userTcPhoto3);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        } else if (photoMark == 5) {//拍五个
                            Log.e("readLength", learnN + "");
                            String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                            String firsttime = caices2.getString("firsttime" + sn, "");
                            String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                            String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                            String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                            String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                            String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                            String numfourpartstr = caices2.getString("numfourpartstr" + sn, "");
                            String paizhao4 = caices2.getString("imgurl4" + sn + learnsn1, "");
                            // Five photos use all five time keys in order, so each slot has its
                            // own time.
                            String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String substringfirst = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substringfirst);
                            userTcPhoto.setPhotoUrl(paizhao);
                            photoList.add(userTcPhoto);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao1)) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setPhotoUrl(paizhao1);
                            }
                            photoList.add(userTcPhoto1);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao2)) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            } else {
                                String substring1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring1);
                                userTcPhoto2.setPhotoUrl(paizhao2);
                            }
                            photoList.add(userTcPhoto2);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao3)) {
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            } else {
                                String substring1 = numfourpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring1);
                                userTcPhoto3.setPhotoUrl(paizhao3);
                            }
                            photoList.add(userTcPhoto3);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if (TextUtils.isEmpty(paizhao4)) {
                                userTcPhoto4.setSnapTime(numFifthpartstr);
                                userTcPhoto4.setPhotoUrl(paizhao4);
                            } else {
                                String substring1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto4.setSnapTime(substring1);
                                userTcPhoto4.setPhotoUrl(paizhao4);
                            }
                            photoList.add(userTcPhoto4);

                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            initsavedata(sn1, learnN, photoList);
                        }
                    }
                }
                break;
            }
            case R.id.btn_ok: {
                // When Utils.isFastClicker() reports true, the tap is dropped before any
                // preference is read or any request is sent.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences caices1 = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int cd1 = caices1.getInt("csn", 0);
                int learnsn1 = caices1.getInt("learnsn", 0);
                String format1 = caices1.getString("format" + cd1 + learnsn1, "");
                String paizhao = caices1.getString("imgurl" + cd1 + learnsn1, "");
                // This is the required study time for this session, keyed "num" + csn and compared
                // in seconds below. The default of 0 lets any elapsed time pass.
                int num1 = caices1.getInt("num" + cd1, 0);
                int sn1 = caices1.getInt("sn", 0);
                String[] split1 = format1.split(":");
                String hh3 = split1[0];
                String mm3 = split1[1];
                String ss3 = split1[2];
                int hh4 = Integer.valueOf(hh3);//小时
                int hh5 = hh4 * 60 * 60;
                int mm4 = Integer.valueOf(mm3);//分
                int mm5 = mm4 * 60;
                int ss4 = Integer.valueOf(ss3);//秒
                int ss5 = ss4 * 1;
                int readLength1 = hh5 + mm5 + ss5;
                // Unlike the other two buttons, there is no one-minute floor and no course-length
                // test here. Only the "num"+csn seconds must be reached, and then the quiz rows
                // are checked.
                if (readLength1 < num1) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                    builder.setMessage("学习时间不足，不能提交。");
                    // Only the required-time dialog offers "continue studying" as its single
                    // button; dismissing it leaves the session untouched.
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续学习", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                } else {
                    // The same quiz rule as the other buttons: every row answered and correct, the
                    // first failure (1-based) reported, and the tap ends without submitting.
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            if (!rowscourseList.get(i).isSelect()) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            } else {
                                if (!rowscourseList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            }
                        }
                    }
                }
                int photoMark = caices1.getInt("photoMark", 0);
                int courseLength = caices1.getInt("courseLength", 0);
                if (photoMark == 1) {
                    // With no first photo yet, elapsed time is parsed again with indexOf instead
                    // of split. It yields the same seconds as readLength1: "00:01:30" gives 0 + 60
                    // + 30 = 90.
                    if (TextUtils.isEmpty(paizhao)) {
                        String format2 = caices1.getString("format" + cd1 + learnsn1, "");
                        int firstColon = format2.indexOf(":");
                        String substring = format2.substring(0, firstColon);
                        int minuteStart = firstColon + 1;
                        int secondColon = format2.indexOf(":", minuteStart);
                        String substring1 = format2.substring(minuteStart, secondColon);
                        int sumHour = Integer.parseInt(substring) * 60 * 60;
                        int sumMinute = Integer.parseInt(substring1) * 60;
                        String last = format2.substring(secondColon + 1);
                        int sumSecond = Integer.parseInt(last);
                        int readLength2 = sumHour + sumMinute + sumSecond;
                        // Strictly more than 60 seconds is required. At exactly 60 seconds the
                        // user is told to wait for the photo instead.
                        if (readLength2>1*60) {
                            // The current elapsed time is recorded as the first snapshot time, and
                            // timerTask is stopped before the photo prompt opens. commit() writes
                            // synchronously, so the value is stored before initDialog() runs.
                            String t = getStringTime(readLength2);
                            SharedPreferences.Editor edit = caices1.edit();
                            edit.putString("firsttime" + cd1, t);
                            edit.commit();
                            timerTask.cancel();
                            initDialog();
                        }else {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                            builder.setMessage("请等待拍照");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }

                    } else {
                        // This reads the same key as paizhao above, so both hold the same URL.
                        String paizhao2 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                        String firsttime = caices1.getString("firsttime" + cd1, "");

                        String substring = firsttime.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(substring);
                        userTcPhoto1.setPhotoUrl(paizhao2);
                        photoList.add(userTcPhoto1);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 0) {
                    // photoMark 0 submits straight away, with no photo check and with firsttime
                    // sent unsliced.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String firsttime = caices1.getString("firsttime" + cd1, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setPhotoUrl(paizhao1);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                } else if (photoMark == 2) {
                    // Here paizhao1 is key "imgurl" and paizhao2 is "imgurl1": the local numbers
                    // run one ahead of the key suffixes.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    // Unlike view_finish and btn_post, each missing-photo case here cancels
                    // timerTask before opening its prompt. timer1 itself is left running.
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");
                        // Two photos: the second time comes from numFifthpartstr, as in the other
                        // buttons.
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(substring);
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setSnapTime(substring1);
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        photoList.add(userTcPhoto2);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 3) {
                    // Three photos: missing slots are prompted in order (slot 0, then 1, then 2),
                    // with timerTask cancelled first each time.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    String paizhao3 = caices1.getString("imgurl2" + cd1 + learnsn1, "");
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else if (TextUtils.isEmpty(paizhao3)) {
                        timerTask.cancel();
                        initDialog4();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        // The times pair as firsttime, numsecondpartstr and numFifthpartstr;
                        // numthirdpartstr is unused at this count.
                        String numsecondpartstr = caices1.getString("numsecondpartstr" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numFifthpartstr.substring(3, 8);

                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(substring);
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setSnapTime(substring1);
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        photoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setSnapTime(substring2);
                        userTcPhoto3.setPhotoUrl(paizhao3);
                        photoList.add(userTcPhoto3);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 4) {
                    // Four photos: the first empty slot, checked in order, decides which prompt
                    // opens.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    String paizhao3 = caices1.getString("imgurl2" + cd1 + learnsn1, "");
                    String paizhao4 = caices1.getString("imgurl3" + cd1 + learnsn1, "");
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else if (TextUtils.isEmpty(paizhao3)) {
                        timerTask.cancel();
                        initDialog4();
                    } else if (TextUtils.isEmpty(paizhao4)) {
                        timerTask.cancel();
                        initDialog5();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        // The fourth URL pairs with numFifthpartstr; numfourpartstr is not read
                        // here.
                        String numsecondpartstr = caices1.getString("numsecondpartstr" + cd1, "");
                        String numthirdpartstr = caices1.getString("numthirdpartstr" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");
                        String substringfirst = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numFifthpartstr.substring(3, 8);

                        List<UserTcPhoto> photoList = new ArrayList<>();

                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        userTcPhoto1.setSnapTime(substringfirst);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        userTcPhoto2.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setPhotoUrl(paizhao3);
                        userTcPhoto3.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setPhotoUrl(paizhao4);
                        userTcPhoto4.setSnapTime(substring3);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                } else if (photoMark == 5) {
                    // Five photos: every slot must be filled before anything is sent.
                    String paizhao1 = caices1.getString("imgurl" + cd1 + learnsn1, "");
                    String paizhao2 = caices1.getString("imgurl1" + cd1 + learnsn1, "");
                    String paizhao3 = caices1.getString("imgurl2" + cd1 + learnsn1, "");
                    String paizhao4 = caices1.getString("imgurl3" + cd1 + learnsn1, "");
                    String paizhao5 = caices1.getString("imgurl4" + cd1 + learnsn1, "");
                    if (TextUtils.isEmpty(paizhao1)) {
                        timerTask.cancel();
                        initDialog();
                    } else if (TextUtils.isEmpty(paizhao2)) {
                        timerTask.cancel();
                        initDialog3();
                    } else if (TextUtils.isEmpty(paizhao3)) {
                        timerTask.cancel();
                        initDialog4();
                    } else if (TextUtils.isEmpty(paizhao4)) {
                        timerTask.cancel();
                        initDialog5();
                    } else if (TextUtils.isEmpty(paizhao5)) {
                        timerTask.cancel();
                        initDialog6();
                    } else {
                        String firsttime = caices1.getString("firsttime" + cd1, "");
                        String numsecondpartstr = caices1.getString("numsecondpartstr" + cd1, "");
                        String numthirdpartstr = caices1.getString("numthirdpartstr" + cd1, "");
                        String numfourpartstr = caices1.getString("numfourpartstr" + cd1, "");
                        String numFifthpartstr = caices1.getString("numFifthpartstr" + cd1, "");

                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numfourpartstr.substring(3, 8);
                        String substring4 = numFifthpartstr.substring(3, 8);

                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setPhotoUrl(paizhao1);
                        userTcPhoto1.setSnapTime(substring);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setPhotoUrl(paizhao2);
                        userTcPhoto2.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setPhotoUrl(paizhao3);
                        userTcPhoto3.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setPhotoUrl(paizhao4);
                        userTcPhoto4.setSnapTime(substring3);
                        UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                        userTcPhoto5.setPhotoUrl(paizhao5);
                        userTcPhoto5.setSnapTime(substring4);

                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        photoList.add(userTcPhoto5);
                        String strphotoList = new Gson().toJson(photoList);
                        Log.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn1, courseLength, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                    }
                }
                break;
            }
            // isloob true means the photo row is collapsed. It starts true, so the first tap shows
            // totalle_course, and each tap flips the flag after updating the label and icon.
            case R.id.img_course: {
                //展开/收起照片
                if (!isloob) {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(2131623971);
                    isloob = true;
                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(2131624070);
                    isloob = false;
                }
                break;
            }
            case R.id.btn_post: {
                // The same checks as view_finish for the under-a-minute and complete cases. It
                // differs only when the course is not yet complete, where it asks before saving.
                SharedPreferences caices3 = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int cd3 = caices3.getInt("csn", 0);
                int learnsn3 = caices3.getInt("learnsn", 0);
                int courseLength3 = caices3.getInt("courseLength", 0);
                String format4 = caices3.getString("format" + cd3 + learnsn3, "");
                //拆分字符串改成int
                String[] split2 = format4.split(":");
                // The same h:m:s precondition applies: the "format" entry must hold three
                // colon-separated integers.
                String hh9 = split2[0];
                String mm9 = split2[1];
                String ss9 = split2[2];
                int hh10 = Integer.valueOf(hh9);//小时
                int hh11 = hh10 * 60 * 60;
                int mm10 = Integer.valueOf(mm9);//分
                int mm11 = mm10 * 60;
                int ss10 = Integer.valueOf(ss9);//秒
                int ss11 = ss10 * 1;
                int readLength3 = hh11 + mm11 + ss11;
                // The same 60-second floor as view_finish; confirming discards all of this user's
                // progress.
                if (readLength3 < 60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecialCourseDetailActivity.this);
                    View v = View.inflate(SpecialCourseDetailActivity.this, R.layout.layout_dialog, null);
                    TextView message = (TextView) v.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                    TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                    tv_sure.setText("确认退出");
                    tv_cancle.setText("继续学习");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(v);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastsetting = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = lastsetting.edit();
                            edit1.clear();
                            edit1.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Full course length reached: the same quiz and photo checks and the same
                    // submission as view_finish.
                    if (readLength3 >= 60 * courseLength3) {
                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                } else {
                                    if (!rowscourseList.get(i).isLOOP()) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    }
                                }
                            }
                        }
                        // photoMark outside 0 to 5 matches no branch here either, and nothing is
                        // sent.
                        int photoMark = caices3.getInt("photoMark", 0);
                        int sn = caices3.getInt("sn", 0);
                        if (photoMark == 1) {
                            String firsttime = caices3.getString("firsttime" + cd3, "");
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else {
                                String substring = firsttime.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                photoList.add(userTcPhoto1);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 0) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String firsttime = caices3.getString("firsttime" + cd3, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setPhotoUrl(paizhao1);
                            userTcPhoto1.setSnapTime(firsttime);
                            photoList.add(userTcPhoto1);
                            String strphotoList = new Gson().toJson(photoList);
                            Log.e("strphotoList", strphotoList);
                            mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                        } else if (photoMark == 2) {
                            // paizhao1 and paizhao2 are keys "imgurl" and "imgurl1"; the local
                            // numbers run one ahead of the key suffixes.
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                // The second time comes from numFifthpartstr, as the last photo
                                // does at every count.
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");
                                String substring = firsttime.substring(3, 8);
                                String substring1 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 3) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            String paizhao3 = caices3.getString("imgurl2" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog4();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                // The times pair as firsttime, numsecondpartstr and
                                // numFifthpartstr.
                                String numsecondpartstr = caices3.getString("numsecondpartstr" + cd3, "");
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao3);
                                userTcPhoto3.setSnapTime(substring2);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 4) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            String paizhao3 = caices3.getString("imgurl2" + cd3 + learnsn3, "");
                            String paizhao4 = caices3.getString("imgurl3" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao4)) {
                                initDialog5();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                // numfourpartstr is skipped; the fourth URL pairs with
                                // numFifthpartstr.
                                String numsecondpartstr = caices3.getString("numsecondpartstr" + cd3, "");
                                String numthirdpartstr = caices3.getString("numthirdpartstr" + cd3, "");
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");
                                String substringfirst = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substringfirst);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao3);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao4);
                                userTcPhoto4.setSnapTime(substring3);
                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        } else if (photoMark == 5) {
                            String paizhao1 = caices3.getString("imgurl" + cd3 + learnsn3, "");
                            String paizhao2 = caices3.getString("imgurl1" + cd3 + learnsn3, "");
                            String paizhao3 = caices3.getString("imgurl2" + cd3 + learnsn3, "");
                            String paizhao4 = caices3.getString("imgurl3" + cd3 + learnsn3, "");
                            String paizhao5 = caices3.getString("imgurl4" + cd3 + learnsn3, "");
                            if (TextUtils.isEmpty(paizhao1)) {
                                initDialog();
                            } else if (TextUtils.isEmpty(paizhao2)) {
                                initDialog3();
                            } else if (TextUtils.isEmpty(paizhao3)) {
                                initDialog4();
                            } else if (TextUtils.isEmpty(paizhao4)) {
                                initDialog5();
                            } else if (TextUtils.isEmpty(paizhao5)) {
                                initDialog6();
                            } else {
                                String firsttime = caices3.getString("firsttime" + cd3, "");
                                String numsecondpartstr = caices3.getString("numsecondpartstr" + cd3, "");
                                String numthirdpartstr = caices3.getString("numthirdpartstr" + cd3, "");
                                String numfourpartstr = caices3.getString("numfourpartstr" + cd3, "");
                                String numFifthpartstr = caices3.getString("numFifthpartstr" + cd3, "");

                                String substring = firsttime.substring(3, 8);
                                String substring1 = numsecondpartstr.substring(3, 8);
                                String substring2 = numthirdpartstr.substring(3, 8);
                                String substring3 = numfourpartstr.substring(3, 8);
                                String substring4 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setPhotoUrl(paizhao1);
                                userTcPhoto1.setSnapTime(substring);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setPhotoUrl(paizhao2);
                                userTcPhoto2.setSnapTime(substring1);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setPhotoUrl(paizhao3);
                                userTcPhoto3.setSnapTime(substring2);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setPhotoUrl(paizhao4);
                                userTcPhoto4.setSnapTime(substring3);
                                UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                userTcPhoto5.setPhotoUrl(paizhao5);
                                userTcPhoto5.setSnapTime(substring4);

                                photoList.add(userTcPhoto1);
                                photoList.add(userTcPhoto2);
                                photoList.add(userTcPhoto3);
                                photoList.add(userTcPhoto4);
                                photoList.add(userTcPhoto5);
                                String strphotoList = new Gson().toJson(photoList);
                                Log.e("strphotoList", strphotoList);
                                mProgressDialog = new ProgressDialog(SpecialCourseDetailActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn(sn, courseLength3, 1, photoList, "1", SpecialCourseDetailActivity.this, 3);
                            }
                        }

                    } else if (readLength3 < 60 * courseLength3) {
                        // Course not finished: progress is saved only if the user confirms
                        // leaving. Choosing to continue dismisses the dialog and saves nothing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SpecialCourseDetailActivity.this);
                        View v = View.inflate(SpecialCourseDetailActivity.this, R.layout.layout_dialog, null);
                        TextView message = (TextView) v.findViewById(R.id.message);
                        message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                        tv_sure.setText("确认退出");
                        tv_cancle.setText("继续学习");
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(v);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The sure handler rebuilds the whole partial-save list itself;
                                // nothing computed before the dialog is reused.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences caices2 = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                // Preferences and elapsed time are read again when the user
                                // confirms, not reused from the tap. Seconds counted while the
                                // dialog was open are therefore included in what gets saved.
                                int sn = caices2.getInt("csn", 0);
                                int learnsn1 = caices2.getInt("learnsn", 0);
                                String format5 = caices2.getString("format" + sn + learnsn1, "");
                                String[] split3 = format5.split(":");
                                String hh12 = split3[0];
                                String mm12 = split3[1];
                                String ss12 = split3[2];
                                // The same h:m:s sum as the other buttons, in one line: "00:25:10"
                                // gives 25 * 60 + 10 = 1510 seconds, and learnN becomes 25 below.
                                int readLength4 = Integer.valueOf(hh12) * 60 * 60 + Integer.valueOf(mm12) * 60 + Integer.valueOf(ss12) * 1;
                                int sn1 = caices2.getInt("sn", 0);
                                int photoMark = caices2.getInt("photoMark", 0);
                                int learnNum = readLength4 % 60;
                                // Whole minutes only; the leftover seconds are dropped and never
                                // saved.
                                int learnN = readLength4 / 60;
                                if (photoMark == 1) { //拍一个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    List<UserTcPhoto> photoList = new ArrayList<>();

                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 0) {
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 2) {//拍两个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    // An empty second URL is sent with its time unsliced, so the
                                    // list still holds two entries.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring);
                                    userTcPhoto1.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto2.setSnapTime(numFifthpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto2);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 3) {//拍三个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                                    String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                                    // Three photos: second time from numsecondpartstr, third from
                                    // numFifthpartstr.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);

                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto1);

                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao2)) {
                                        userTcPhoto2.setSnapTime(numFifthpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 4) {//拍四个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                                    String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                                    String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                                    String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                                    // Four photos: the fourth slot pairs with numFifthpartstr, and
                                    // numfourpartstr is not read.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);

                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto1);

                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao2)) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    } else {
                                        String substring1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    }
                                    photoList.add(userTcPhoto2);

                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao3)) {
                                        userTcPhoto3.setSnapTime(numFifthpartstr);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring1);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    }
                                    photoList.add(userTcPhoto3);
                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                } else if (photoMark == 5) {//拍五个
                                    Log.e("readLength", learnN + "");
                                    String paizhao = caices2.getString("imgurl" + sn + learnsn1, "");
                                    String firsttime = caices2.getString("firsttime" + sn, "");
                                    String paizhao1 = caices2.getString("imgurl1" + sn + learnsn1, "");
                                    String numsecondpartstr = caices2.getString("numsecondpartstr" + sn, "");
                                    String paizhao2 = caices2.getString("imgurl2" + sn + learnsn1, "");
                                    String numthirdpartstr = caices2.getString("numthirdpartstr" + sn, "");
                                    String paizhao3 = caices2.getString("imgurl3" + sn + learnsn1, "");
                                    String numfourpartstr = caices2.getString("numfourpartstr" + sn, "");
                                    String paizhao4 = caices2.getString("imgurl4" + sn + learnsn1, "");
                                    // Five photos use all five time keys, each slot with its own.
                                    String numFifthpartstr = caices2.getString("numFifthpartstr" + sn, "");

                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                    String substringfirst = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substringfirst);
                                    userTcPhoto.setPhotoUrl(paizhao);
                                    photoList.add(userTcPhoto);

                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao1)) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setPhotoUrl(paizhao1);
                                    }
                                    photoList.add(userTcPhoto1);

                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao2)) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    } else {
                                        String substring1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring1);
                                        userTcPhoto2.setPhotoUrl(paizhao2);
                                    }
                                    photoList.add(userTcPhoto2);

                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao3)) {
                                        userTcPhoto3.setSnapTime(numfourpartstr);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    } else {
                                        String substring1 = numfourpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring1);
                                        userTcPhoto3.setPhotoUrl(paizhao3);
                                    }
                                    photoList.add(userTcPhoto3);

                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    if (TextUtils.isEmpty(paizhao4)) {
                                        userTcPhoto4.setSnapTime(numFifthpartstr);
                                        userTcPhoto4.setPhotoUrl(paizhao4);
                                    } else {
                                        String substring1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto4.setSnapTime(substring1);
                                        userTcPhoto4.setPhotoUrl(paizhao4);
                                    }
                                    photoList.add(userTcPhoto4);

                                    String strphotoList = new Gson().toJson(photoList);
                                    Log.e("strphotoList", strphotoList);
                                    initsavedata(sn1, learnN, photoList);
                                }
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            }
            case R.id.ll_back:
                toggle();
                break;
        }
    }

    /**
     * Tears down in order: popup and spinner, the file view, both handler queues, EventBus, video,
     * audio, and then the camera preference file.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open windows are dismissed before the activity goes away. The spinner is also nulled, so
        // a later null check sees it gone.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        FileParseUtil.releaseFileView();
        // A null token matches everything, so every pending message and Runnable on both handlers
        // is dropped. Nothing posted earlier then runs against this destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // After this call, no EventBus events are delivered to this activity.
        EventBus.getDefault().unregister(this);
        // Resets all Jzvd video players, not only those on this screen.
        Jzvd.resetAllVideos();
        musicHandler.removeMessages(0);//停止发送延迟消息
        // The player is released only after musicHandler has had its what=0 messages removed, so
        // no queued message of that kind is delivered once the player is gone. The mediaPlayer
        // field must not be used after this line.
        mediaPlayer.release();
        // Every key in the CameraSwitchView file is wiped on each destroy. That includes the
        // destroy-and-recreate Android performs on a configuration change. The per-user course
        // file is not touched here; only the under-a-minute exit confirmation clears it, so course
        // progress survives a destroy.
        SharedPreferences caices4 = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = caices4.edit();
        edit.clear();
        edit.commit();
    }

    //播放完毕
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reached when playback ends normally and, because onError returns false, also after any
        // playback error.
        complete(mediaPlayer);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.e("MMP", "Media player error: what=" + i + ", extra=" + i1);
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion. complete(mediaPlayer) therefore runs after a playback error as well as
        // after a normal end.
        return false;
    }


}
