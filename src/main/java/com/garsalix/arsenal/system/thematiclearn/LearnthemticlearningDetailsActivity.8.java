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

import org.greenrobot.eventbus.EventBus;

/**
 * Course detail screen for one themed lesson. It tracks how long the user has studied, checks the
 * quiz answers and the required photos, and submits progress. Almost all state is read from a
 * per-user SharedPreferences file named "LearnthemticlearningDetailsActivity" plus the user id.
 * The click handlers re-read that file each time rather than caching the values in fields.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,
        OnPageChangeListener , OnLoadCompleteListener {


    /**
     * Study timer. The exit-confirm handlers cancel it and set it to null just before finish(), so
     * nothing may touch timer1 or timerTask after those handlers run.
     */
    private Timer timer1;

    private ProgressDialog mProgressDialog;
    /**
     * Passed unchanged as an argument to every userStCourseSave call in this class.
     */
    private String mac;
    /**
     * Passed unchanged to userStCourseSave, next to mac.
     */
    private int stId;

    private MediaPlayer mediaPlayer;

    private TimerTask timerTask;

    private MusicHandler musicHandler;

    /**
     * True while the photo area is collapsed. It starts true, so the first tap on img_course
     * expands the area.
     */
    private boolean isloob=true;
    private PopupWindow mPopWindow,mSorryPopWindow,mPopWindow2,mStopPopWindow;

    /**
     * Quiz rows for this lesson. When the list is empty, the quiz checks are skipped and
     * submission goes straight to the photo checks.
     */
    private List<SpecialCourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    @BindView(R.id.img_course)
    TextView img_course;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.re_course1)
    LinearLayout re_course1;

    /**
     * One handler serves five views. The three paths that can submit share the same rules: elapsed
     * time first, then quiz answers, then photos. A change to one path usually needs the same
     * change in the other two.
     */
    @OnClick({R.id.imageBack,R.id.tv_tijiao,R.id.rl_bofang,R.id.img_course,R.id.re_tijiao})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Confirm button. Under one minute it offers to discard. At or past the course length
            // it submits as complete. Otherwise it saves partial progress at once, with no dialog.
            case R.id.re_tijiao: {
                //确定

                SharedPreferences SharedPreferenceParameter2 = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
                // tcsn and uschSn together select which course record's keys are read below. Both
                // default to 0 when they were never written.
                int tcsn1=SharedPreferenceParameter2.getInt("tcsn", 0);
                int uschSn1=SharedPreferenceParameter2.getInt("uschSn", 0);
                // The key is "format" followed by the decimal digits of tcsn and then uschSn. For
                // example, tcsn 12 and uschSn 3 give "format123". Writers of this key must build
                // it the same way.
                String format=SharedPreferenceParameter2.getString("format"+tcsn1+uschSn1,"");
                int courseLength=SharedPreferenceParameter2.getInt("courseLength",0);
                int sn=SharedPreferenceParameter2.getInt("sn",0);


                // Precondition: the stored value is three colon-separated integers,
                // hours:minutes:seconds. An empty value splits into a single element, and reading
                // split[1] then throws.
                String[] split = format.split(":");
                String hour = split[0];
                String minute = split[1];
                String second = split[2];

                // Elapsed study time in seconds. For example, "01:02:03" gives 3600 + 120 + 3 =
                // 3723.
                int allSeconds = Integer.valueOf(hour).intValue() * 60 * 60 + Integer.valueOf(minute).intValue() * 60 + Integer.valueOf(second).intValue() * 1;


                // Less than a full minute counts as nothing learned. Exactly 60 seconds already
                // moves on to the save or submit logic.
                if (allSeconds < 60) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate1 = View.inflate(this, R.layout.dialog_study_progress_save, null);

                    //提示信息
                    TextView message =  inflate1.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView sure = inflate1.findViewById(R.id.sure);
                    TextView cancel = inflate1.findViewById(R.id.cancel);
                    sure.setText("确认退出");
                    cancel.setText("继续学习");
                    // show() comes before setContentView so that the custom layout replaces the
                    // content the dialog builds when first shown.
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate1);
                    // A transparent background lets the inflated layout draw its own edges.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Back and outside taps do not close the dialog, so the user has to choose
                    // either exit or continue.
                    dialog.setCancelable(false);
                    //设置确定退出的点击事件
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Discarding wipes the whole per-user preference file, not only this
                            // course's keys. Any other course's saved timing and photo keys in the
                            // same file are lost as well.
                            dialog.dismiss();

                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences SharedPreferenceParameter = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, 0);
                            SharedPreferences.Editor edit = SharedPreferenceParameter.edit();
                            // commit() writes synchronously, so the file is already empty before
                            // finish() returns control to the previous screen.
                            edit.clear().commit();

                            // The timer is stopped and both references are dropped before
                            // finishing, so no further ticks run against the closing screen.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;

                            LearnthemticlearningDetailsActivity.this.finish();

                        }
                    });
                    //继续学习
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                             dialog.dismiss();
                        }
                    });

                }else {
                    // courseLength is stored in minutes. For example, 30 minutes gives 1800
                    // seconds to compare with allSeconds.
                    int totaltime=courseLength*60;

                    if(allSeconds>=totaltime){
                        //说明已经完成了

                        if (rowscourseList.size() != 0) {
                            // The first problem found wins. Questions are checked in list order,
                            // each one for "answered" before "correct", and the dialog numbers
                            // them from 1 (i + 1).
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()){//未回答

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题未答，请答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();

                                    //未全部回答
                                    return;
                                }

                                // Reached only for an answered question. A wrong answer blocks
                                // submission just like an unanswered one.
                                if (!rowscourseList.get(i).isLOOP()){//回答错误

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();


                                    //有回答错误的题目
                                    return;
                                }
                            }

                        }


                        // tphotoMark is the number of photos the course requires. The branches
                        // below handle 0 to 5. Any other value falls through all of them, and
                        // nothing is submitted.
                        int tphotoMark=SharedPreferenceParameter2.getInt("tphotoMark",0);

                        // Single-photo course. Submission is refused until the first photo URL is
                        // stored, and the study timer is left running here.
                        if(tphotoMark==1){
                            //拍照一张
                            String imgurl=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            if(TextUtils.isEmpty(imgurl)){
                                initDialog();
                                return;
                            }


                            // The first snap time is stored per tcsn only, unlike the photo URLs,
                            // which are keyed by tcsn and uschSn.
                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                            // Keeps characters 3 to 7. For a value shaped like "00:12:34" that is
                            // "12:34". The stored string must be at least 8 characters long, or
                            // substring throws.
                            String substring1 = firsttime.substring(3, 8);
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            learnUserTcPhoto.setSnapTime(substring1);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            // Not cancelable, so the user cannot back out while the request is in
                            // flight. onDestroy dismisses it if it is still showing.
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            // A completed course is reported with the full courseLength rather
                            // than the measured time. The constant arguments 1 and 3 are the same
                            // on every submit path.
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);


                        }else if(tphotoMark==0){

                            // No photo is required. A single entry is still sent, with whatever
                            // URL and snap time are stored, possibly empty.
                            String imgurl=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");

                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            // The snap time is passed unsliced here, so it has no minimum length,
                            // unlike the photo branches.
                            learnUserTcPhoto.setSnapTime(firsttime);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);



                        }else if(tphotoMark==2){
                            //一共2张拍照提交

                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Later photos use "imgurl1", "imgurl2", and so on, each followed by
                            // the same tcsn and uschSn digits. Photo n uses index n - 1, and the
                            // first photo has no index.
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");

                            // The checks run in photo order, so the dialog always asks for the
                            // earliest missing photo. The timer is stopped before prompting.
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            // The second photo missing leads to initDialog3. The dialog number is
                            // one higher than the photo number, from here through initDialog6 for
                            // the fifth.
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            // With two photos, the second snap time comes from the "fifth part"
                            // key. The fifth-part key is always the last photo's time, whatever
                            // the photo count.
                            String Numfivepart=SharedPreferenceParameter2.getString("numFifthpartstr"+tcsn1,"");

                            // Both snap times are sliced to characters 3 to 7, so both stored
                            // strings must be at least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            // List order is photo order, matching the URL keys.
                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);

                        }else if(tphotoMark==3){
                            //一共3张拍照提交

                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Three URL keys: "imgurl", "imgurl1" and "imgurl2".
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");
                            String imgurl3=SharedPreferenceParameter2.getString("imgurl2"+tcsn1+uschSn1,"");


                            //只要这三个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                // Every gap stops the submit after cancelling the timer. Only the
                                // dialog shown differs by position.
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            // For three photos the middle snap time comes from the "second part"
                            // key, and the last from the "fifth part" key.
                            String Numthirdpart = SharedPreferenceParameter2.getString("numsecondpartstr" + tcsn1, "");

                            String Numfivepart = SharedPreferenceParameter2.getString("numFifthpartstr" + tcsn1, "");

                            // All three stored times must be at least 8 characters long. Each is
                            // reduced to characters 3 to 7.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numthirdpart.substring(3, 8);
                            String substring3 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            learnUserTcPhoto3.setUrl(imgurl3);
                            learnUserTcPhoto3.setSnapTime(substring3);
                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);

                        }else if(tphotoMark==4){
                            //一共4张拍照提交

                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Four URL keys, "imgurl" through "imgurl3". A gap in the fourth slot
                            // leads to initDialog5.
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");
                            String imgurl3=SharedPreferenceParameter2.getString("imgurl2"+tcsn1+uschSn1,"");
                            String imgurl4=SharedPreferenceParameter2.getString("imgurl3"+tcsn1+uschSn1,"");


                            //只要这四个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }


                            // Four photos use the first, second, third and fifth time keys. The
                            // fourth-part key is read only when five photos are required.
                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            String Numsecpartmp3 = SharedPreferenceParameter2.getString("numsecondpartstr" + tcsn1, "");

                            String Numthirdpart = SharedPreferenceParameter2.getString("numthirdpartstr" + tcsn1, "");

                            String Numfivepart = SharedPreferenceParameter2.getString("numFifthpartstr" + tcsn1, "");

                            // Every one of the four times is sliced, so each must have been stored
                            // at least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numsecpartmp3.substring(3, 8);
                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            learnUserTcPhoto3.setUrl(imgurl3);
                            learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            learnUserTcPhoto4.setUrl(imgurl4);
                            learnUserTcPhoto4.setSnapTime(substring4);

                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            strphotoList.add(learnUserTcPhoto4);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();

                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);


                        }else if(tphotoMark==5){
                            //一共5张拍照提交
                            String imgurl1=SharedPreferenceParameter2.getString("imgurl"+tcsn1+uschSn1,"");
                            // Five URL keys, "imgurl" through "imgurl4". A gap in the fifth slot
                            // leads to initDialog6.
                            String imgurl2=SharedPreferenceParameter2.getString("imgurl1"+tcsn1+uschSn1,"");
                            String imgurl3=SharedPreferenceParameter2.getString("imgurl2"+tcsn1+uschSn1,"");
                            String imgurl4=SharedPreferenceParameter2.getString("imgurl3"+tcsn1+uschSn1,"");
                            String imgurl5=SharedPreferenceParameter2.getString("imgurl4"+tcsn1+uschSn1,"");


                            //只要这五个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }

                            if(TextUtils.isEmpty(imgurl5)){
                                timerTask.cancel();

                                initDialog6();
                                return;
                            }

                            // Five photos use all five time keys, in order: first, second, third,
                            // fourth and fifth part.
                            String firsttime=SharedPreferenceParameter2.getString("firsttime"+tcsn1,"");

                            String Numsecpartmp3 = SharedPreferenceParameter2.getString("numsecondpartstr" + tcsn1, "");

                            String Numthirdpart = SharedPreferenceParameter2.getString("numthirdpartstr" + tcsn1, "");

                            String Numfourpart = SharedPreferenceParameter2.getString("numfourpartstr" + tcsn1, "");

                            String Numfivepart = SharedPreferenceParameter2.getString("numFifthpartstr" + tcsn1, "");

                            // All five times are sliced to characters 3 to 7, and each must be at
                            // least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numsecpartmp3.substring(3, 8);
                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfourpart.substring(3, 8);
                            String substring5 = Numfivepart.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                            learnUserTcPhoto1.setUrl(imgurl1);
                            learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            learnUserTcPhoto2.setUrl(imgurl2);
                            learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            learnUserTcPhoto3.setUrl(imgurl3);
                            learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            learnUserTcPhoto4.setUrl(imgurl4);
                            learnUserTcPhoto4.setSnapTime(substring4);


                            LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                            learnUserTcPhoto5.setUrl(imgurl5);
                            learnUserTcPhoto5.setSnapTime(substring5);

                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            strphotoList.add(learnUserTcPhoto4);
                            strphotoList.add(learnUserTcPhoto5);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSn1,sn,tcsn1,courseLength,1,mac,stId,strphotoList,3);

                        }
                    }else if(allSeconds<totaltime){
                        //还没有到指定的时间
                        //保存学习进度

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // The same preference file as above is opened again by user id. The reads
                        // below return the same values already held in the earlier locals.
                        SharedPreferences SharedPreferenceParameter = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, 0);


                        int tcsn=SharedPreferenceParameter.getInt("tcsn", 0);
                        int uschSn=SharedPreferenceParameter.getInt("uschSn", 0);
                        int sn2=SharedPreferenceParameter.getInt("sn",0);
                        int tphotoMark=SharedPreferenceParameter.getInt("tphotoMark",0);




                        // Leftover seconds within the current minute. It is not passed on to the
                        // save.
                        int secondPart = allSeconds % 60;
                        // Whole minutes studied, rounded down. For example, 125 seconds gives 2,
                        // and the remaining 5 seconds are dropped from the saved progress.
                        int fistPart =allSeconds/60;


                        // Partial save. Unlike completion, no photo is required. Slots without a
                        // photo are sent with an empty URL.
                        if(tphotoMark==1){
                            //拍照一张
                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                            // The first snap time is sliced unconditionally, so it must be at
                            // least 8 characters long even on a partial save.
                            String substring1 = firsttime.substring(3, 8);
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            learnUserTcPhoto.setSnapTime(substring1);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            // Saves the whole minutes studied instead of the course length used on
                            // completion.
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);

                        }else if(tphotoMark==0){

                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                            String firsttime1=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                              // With no photo required, the time is sent as stored, unsliced.
                              learnUserTcPhoto.setSnapTime(firsttime1);
                              learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }else if(tphotoMark==2){
                            //一共2张拍照提交

                            String firsttime2=SharedPreferenceParameter.getString("firsttime"+tcsn, "");

                            // For two photos, the second slot's time comes from the "fifth part"
                            // key, as on the completion path.
                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn,"");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String substring1 = firsttime2.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                               learnUserTcPhoto1.setUrl(imgurl1);
                               learnUserTcPhoto1.setSnapTime(substring1);
                            strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                // A slot with no photo keeps its raw time string, which may be
                                // shorter than eight characters. Only a slot that has a URL is
                                // sliced.
                                if(TextUtils.isEmpty(imgurl2)){
                                    learnUserTcPhoto2.setSnapTime(numFifthParts);
                                    learnUserTcPhoto2.setUrl(imgurl2);

                                }else {

                                    learnUserTcPhoto2.setSnapTime(numFifthParts.substring(3, 8));
                                    learnUserTcPhoto2.setUrl(imgurl2);
                                }

                            strphotoList.add(learnUserTcPhoto2);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }else if(tphotoMark==3){
                            //一共3张拍照提交

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                            // Three photos take times from the first, second and fifth part keys,
                            // matching the completion path.
                            String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");


                            String substring1 = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                              learnUserTcPhoto1.setUrl(imgurl1);
                              learnUserTcPhoto1.setSnapTime(substring1);
                            strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            // Each later slot is sliced only when its URL is present. An empty
                            // slot passes its time through unsliced.
                            if(TextUtils.isEmpty(imgurl2)){
                                learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }else {

                                learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                learnUserTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(learnUserTcPhoto2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl3)){
                                learnUserTcPhoto3.setSnapTime(numFifthParts);
                                learnUserTcPhoto3.setUrl(imgurl3);

                            }else {

                                learnUserTcPhoto3.setSnapTime(numFifthParts.substring(3, 8));
                                learnUserTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(learnUserTcPhoto3);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }else if(tphotoMark==4){
                            //一共4张拍照提交


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                            // Four photos use the first, second, third and fifth part keys, the
                            // same mapping as on completion.
                            String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                            String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");

                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");


                            String substring1 = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                               LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                               learnUserTcPhoto1.setUrl(imgurl1);
                               learnUserTcPhoto1.setSnapTime(substring1);
                               strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            // Same rule for each slot: a present URL means a sliced time, an empty
                            // URL means the raw time.
                            if(TextUtils.isEmpty(imgurl2)){
                                learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }else {
                                learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }
                            strphotoList.add(learnUserTcPhoto2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl3)){
                                learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                learnUserTcPhoto3.setUrl(imgurl3);

                            }else {

                                learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                learnUserTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(learnUserTcPhoto3);

                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl4)){
                                learnUserTcPhoto4.setSnapTime(numFifthParts);
                                learnUserTcPhoto4.setUrl(imgurl4);

                            }else {
                                learnUserTcPhoto4.setSnapTime(numFifthParts.substring(3, 8));
                                learnUserTcPhoto4.setUrl(imgurl4);
                            }

                            strphotoList.add(learnUserTcPhoto4);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);



                        }else if(tphotoMark==5){
                            //一共5张拍照提交


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                            // Five photos use all five part keys in order.
                            String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                            String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");
                            String Numfourpartstr=SharedPreferenceParameter.getString("numfourpartstr"+tcsn, "");
                            String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");

                            String imgurl5=SharedPreferenceParameter.getString("imgurl4"+tcsn+uschSn,"");


                            String substring1 = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                               LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                               learnUserTcPhoto1.setUrl(imgurl1);
                               learnUserTcPhoto1.setSnapTime(substring1);
                               strphotoList.add(learnUserTcPhoto1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                            // Slots two to five each follow the same rule: a stored URL means the
                            // time is sliced to characters 3 to 7, otherwise the raw value is
                            // sent.
                            if(TextUtils.isEmpty(imgurl2)){
                                learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }else {
                                learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                learnUserTcPhoto2.setUrl(imgurl2);

                            }
                            strphotoList.add(learnUserTcPhoto2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl3)){
                                learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                learnUserTcPhoto3.setUrl(imgurl3);

                            }else {

                                learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                learnUserTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(learnUserTcPhoto3);

                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl4)){
                                learnUserTcPhoto4.setSnapTime(Numfourpartstr);
                                learnUserTcPhoto4.setUrl(imgurl4);

                            }else {
                                learnUserTcPhoto4.setSnapTime(Numfourpartstr.substring(3, 8));
                                learnUserTcPhoto4.setUrl(imgurl4);

                            }

                            strphotoList.add(learnUserTcPhoto4);


                            LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                            if(TextUtils.isEmpty(imgurl5)){
                                learnUserTcPhoto5.setSnapTime(numFifthParts);
                                learnUserTcPhoto5.setUrl(imgurl5);

                            }else {

                                learnUserTcPhoto5.setSnapTime(numFifthParts.substring(3, 8));
                                learnUserTcPhoto5.setUrl(imgurl5);
                            }

                            strphotoList.add(learnUserTcPhoto5);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);
                            initsavedata(uschSn,sn2,tcsn,fistPart,strphotoList);


                        }
                    }
                }
                break;
            }
            // Submit button. It requires the measured time to reach the value stored under "num"
            // plus tcsn, then correct quiz answers, then all required photos. There is no
            // partial-save path here.
            case R.id.tv_tijiao: {

                // Repeated taps within the fast-click window are ignored, so one tap cannot start
                // two submissions.
                if (Utils.isFastClicker()) {
                    return;
                }

                SharedPreferences SharedPreferenceParameter1 = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

                int tcsn=SharedPreferenceParameter1.getInt("tcsn", 0);
                int uschSn=SharedPreferenceParameter1.getInt("uschSn", 0);

                String formatz=SharedPreferenceParameter1.getString("format"+tcsn+uschSn,"");
                // This threshold is compared directly with the seconds count, so it is read as
                // seconds. The other two paths use courseLength * 60 instead.
                int realTotalTime=SharedPreferenceParameter1.getInt("num"+tcsn,0);
                int sn=SharedPreferenceParameter1.getInt("sn",0);
                int courseLength=SharedPreferenceParameter1.getInt("courseLength",0);


                // Same precondition as the other paths: three colon-separated integer fields, or
                // split1[1] throws.
                String[] split1 = formatz.split(":");
                String hour1 = split1[0];
                String minute1 = split1[1];
                String second1 = split1[2];

                int allSeconds1 = Integer.valueOf(hour1).intValue() * 60 * 60 + Integer.valueOf(minute1).intValue() * 60 + Integer.valueOf(second1).intValue() * 1;


                Log.e("测试","onClick: "+allSeconds1+"  "+realTotalTime);

                // Too little time ends the handler. The quiz and the photos are not checked until
                // the threshold is met.
                if(allSeconds1<realTotalTime){

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("学习时间不足，不能提交。");

                    builder.setTitle("提示:");

                    builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                    });

                    builder.create().show();
                    return;

                }

                // Quiz gate, identical to the confirm path: the first unanswered or wrong
                // question, numbered from 1, stops submission.
                if (rowscourseList.size() != 0) {
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        if (!rowscourseList.get(i).isSelect()){//未回答

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(i+1)+"测验题未答，请答题");

                            builder.setTitle("提示:");

                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });


                            builder.create().show();

                            //未全部回答
                            return;
                        }

                        if (!rowscourseList.get(i).isLOOP()){//回答错误

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");

                            builder.setTitle("提示:");

                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });


                            builder.create().show();


                            //有回答错误的题目
                            return;
                        }
                    }

                }


                // Missing or unknown values default to 0, the no-photo branch.
                int tphotoMark=SharedPreferenceParameter1.getInt("tphotoMark",0);

                if(tphotoMark==1){
                    //拍照一张
                    String imgurl=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    // On this path a missing single photo is handled here rather than with
                    // initDialog.
                    if(TextUtils.isEmpty(imgurl)){
                         //继续拍照
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // The same file as SharedPreferenceParameter1 is opened again, and tcsn is
                        // read again as psn.
                        SharedPreferences SharedPreferenceParameter = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, 0);

                        int psn=SharedPreferenceParameter.getInt("tcsn", 0);

                        String formats=SharedPreferenceParameter.getString("format"+psn+
                                SharedPreferenceParameter.getInt("uschSn",0),"");

                        // Parses "H:M:S" by colon positions instead of split.
                        int firstindex = formats.indexOf(":");
                        int second = firstindex + 1;
                        int secondindex = formats.indexOf(":", second);

                        // Hours, minutes, seconds. For example, "00:01:05" has colons at 2 and 5,
                        // which gives 0 + 60 + 5 = 65 seconds.
                        int totalSeconds = Integer.parseInt(formats.substring(0, firstindex)) * 60 * 60 +
                                Integer.parseInt(formats.substring(second, secondindex)) * 60 +
                                Integer.parseInt(formats.substring(secondindex + 1));
                        // Strictly more than 60 seconds. At exactly 60 the user is told to wait,
                        // while the other paths already accept 60.
                        if(totalSeconds>60){

                            String stringTime = getStringTime(totalSeconds);
                            SharedPreferences.Editor edit = SharedPreferenceParameter.edit();
                            // Records the current elapsed time as the first snap time. commit()
                            // makes it visible to the next read of "firsttime" plus psn.
                            edit.putString("firsttime" + psn, stringTime);
                            edit.commit();
                            // The timer is paused before the photo dialog opens.
                            timerTask.cancel();
                            initDialog2();
                        }else {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("请等待拍照，才可以提交");

                            builder.setTitle("提示:");

                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });


                            builder.create().show();

                        }

                        // Nothing is submitted in either case. The user must tap submit again once
                        // the photo exists.
                        return;

                    }


                    // A photo exists, so the snap time recorded earlier is sliced and sent. It
                    // must be at least 8 characters long.
                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                    String substring1 = firsttime.substring(3, 8);
                    LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                     learnUserTcPhoto.setSnapTime(substring1);
                    learnUserTcPhoto.setUrl(imgurl);
                    strphotoList.add(learnUserTcPhoto);

                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    // A completed submit sends the full courseLength, as on the confirm path.
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);


                }else if(tphotoMark==0){

                    String imgurl=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");

                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                      // With no photo required, the snap time is sent unsliced, which matches the
                      // other paths.
                      learnUserTcPhoto.setSnapTime(firsttime);
                      learnUserTcPhoto.setUrl(imgurl);
                    strphotoList.add(learnUserTcPhoto);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);



                }else if(tphotoMark==2){
                    //一共2张拍照提交

                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");

                    // Photo gaps are reported in order, from initDialog for the first photo to
                    // initDialog3 for the second, and the timer is stopped first.
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();
                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }

                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    // The two-photo mapping is the same as elsewhere: first part, then fifth part.
                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);
                    String substring2 = Numfivepart.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                       learnUserTcPhoto1.setUrl(imgurl1);
                       learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                      learnUserTcPhoto2.setUrl(imgurl2);
                      learnUserTcPhoto2.setSnapTime(substring2);

                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);

                }else if(tphotoMark==3){
                    //一共3张拍照提交

                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");
                    String imgurl3=SharedPreferenceParameter1.getString("imgurl2"+tcsn+uschSn,"");


                    //只要这三个判断有一个成立就结束了
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();

                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();

                        initDialog3();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl3)){
                        timerTask.cancel();

                        initDialog4();
                        return;
                    }

                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    // Despite the local name, this reads the "second part" key, the middle time
                    // for three photos.
                    String Numthirdpart=SharedPreferenceParameter1.getString("numsecondpartstr"+tcsn,"");

                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);
                    String substring2 = Numthirdpart.substring(3, 8);
                    String substring3 = Numfivepart.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                     learnUserTcPhoto1.setUrl(imgurl1);
                     learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                     learnUserTcPhoto2.setUrl(imgurl2);
                  learnUserTcPhoto2.setSnapTime(substring2);

                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                    learnUserTcPhoto3.setUrl(imgurl3);
                    learnUserTcPhoto3.setSnapTime(substring3);
                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    strphotoList.add(learnUserTcPhoto3);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);

                }else if(tphotoMark==4){
                    //一共4张拍照提交

                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");
                    String imgurl3=SharedPreferenceParameter1.getString("imgurl2"+tcsn+uschSn,"");
                    String imgurl4=SharedPreferenceParameter1.getString("imgurl3"+tcsn+uschSn,"");


                    //只要这四个判断有一个成立就结束了
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();

                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();

                        initDialog3();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl3)){
                        timerTask.cancel();

                        initDialog4();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl4)){
                        timerTask.cancel();

                        initDialog5();
                        return;
                    }


                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    // Four photos use the first, second, third and fifth time keys. Each must be
                    // at least 8 characters long for the slice.
                    String Numsecpartmp3=SharedPreferenceParameter1.getString("numsecondpartstr"+tcsn,"");

                    String Numthirdpart=SharedPreferenceParameter1.getString("numthirdpartstr"+tcsn,"");

                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);

                    String substring2 = Numsecpartmp3.substring(3, 8);

                    String substring3 = Numthirdpart.substring(3, 8);
                    String substring4 = Numfivepart.substring(3, 8);

                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                       learnUserTcPhoto1.setUrl(imgurl1);
                       learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                      learnUserTcPhoto2.setUrl(imgurl2);
                      learnUserTcPhoto2.setSnapTime(substring2);

                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                        learnUserTcPhoto3.setUrl(imgurl3);
                        learnUserTcPhoto3.setSnapTime(substring3);


                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                       learnUserTcPhoto4.setUrl(imgurl4);
                       learnUserTcPhoto4.setSnapTime(substring4);



                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    strphotoList.add(learnUserTcPhoto3);
                    strphotoList.add(learnUserTcPhoto4);

                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);


                }else if(tphotoMark==5){
                    //一共5张拍照提交
                    String imgurl1=SharedPreferenceParameter1.getString("imgurl"+tcsn+uschSn,"");
                    String imgurl2=SharedPreferenceParameter1.getString("imgurl1"+tcsn+uschSn,"");
                    String imgurl3=SharedPreferenceParameter1.getString("imgurl2"+tcsn+uschSn,"");
                    String imgurl4=SharedPreferenceParameter1.getString("imgurl3"+tcsn+uschSn,"");
                    String imgurl5=SharedPreferenceParameter1.getString("imgurl4"+tcsn+uschSn,"");


                    //只要这五个判断有一个成立就结束了
                    if(TextUtils.isEmpty(imgurl1)){
                        timerTask.cancel();

                        initDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl2)){
                        timerTask.cancel();

                        initDialog3();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl3)){
                        timerTask.cancel();

                        initDialog4();
                        return;
                    }
                    if(TextUtils.isEmpty(imgurl4)){
                        timerTask.cancel();

                        initDialog5();
                        return;
                    }

                    if(TextUtils.isEmpty(imgurl5)){
                        timerTask.cancel();

                        initDialog6();
                        return;
                    }

                    // All five time keys are read, and each must be at least 8 characters long.
                    String firsttime=SharedPreferenceParameter1.getString("firsttime"+tcsn,"");

                    String Numsecpartmp3=SharedPreferenceParameter1.getString("numsecondpartstr"+tcsn,"");

                    String Numthirdpart=SharedPreferenceParameter1.getString("numthirdpartstr"+tcsn,"");

                    String Numfourpart=SharedPreferenceParameter1.getString("numfourpartstr"+tcsn,"");

                    String Numfivepart=SharedPreferenceParameter1.getString("numFifthpartstr"+tcsn,"");

                    String substring1 = firsttime.substring(3, 8);

                    String substring2 = Numsecpartmp3.substring(3, 8);

                    String substring3 = Numthirdpart.substring(3, 8);
                    String substring4 = Numfourpart.substring(3, 8);

                    String substring5 = Numfivepart.substring(3, 8);

                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                    LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                       learnUserTcPhoto1.setUrl(imgurl1);
                       learnUserTcPhoto1.setSnapTime(substring1);

                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                       learnUserTcPhoto2.setUrl(imgurl2);
                       learnUserTcPhoto2.setSnapTime(substring2);

                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                       learnUserTcPhoto3.setUrl(imgurl3);
                       learnUserTcPhoto3.setSnapTime(substring3);


                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                       learnUserTcPhoto4.setUrl(imgurl4);
                       learnUserTcPhoto4.setSnapTime(substring4);



                    LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                      learnUserTcPhoto5.setUrl(imgurl5);
                      learnUserTcPhoto5.setSnapTime(substring5);

                    strphotoList.add(learnUserTcPhoto1);
                    strphotoList.add(learnUserTcPhoto2);
                    strphotoList.add(learnUserTcPhoto3);
                    strphotoList.add(learnUserTcPhoto4);
                    strphotoList.add(learnUserTcPhoto5);
                    String gson = new Gson().toJson(strphotoList);
                    Log.e("strphotoList",gson);

                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                    mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                    mProgressDialog.show();
                    userStCourseSave(uschSn,sn,tcsn,courseLength,1,mac,stId,strphotoList,3);



                }


                break;
            }
            case R.id.img_course:
                //展开或收起拍照区域
                if(isloob){
                    // Expands the photo area and switches the label and arrow to "collapse".
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.tb_up);
                    isloob=false;
                }else {
                    // Collapses the area again. isloob flips back, so taps alternate.
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.tb_down);
                    isloob=true;
                }

                break;
            case R.id.rl_bofang:
                //播放
                toggle();
                break;
            // Back button. It follows the confirm button's rules, except that partial progress is
            // saved only after the user confirms exit in a dialog.
            case R.id.imageBack: {
                SharedPreferences SharedPreferenceParameter = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

                int tcsnya=SharedPreferenceParameter.getInt("tcsn", 0);
                int uschSnsn=SharedPreferenceParameter.getInt("uschSn", 0);
                int snsn=SharedPreferenceParameter.getInt("sn", 0);
                int courseLengthtt=SharedPreferenceParameter.getInt("courseLength",0);



                // The format value must hold three colon-separated integers, or split12[1] throws.
                // An empty or missing key is included in that.
                String[] split12 = SharedPreferenceParameter.getString("format"+tcsnya+uschSnsn,"").split(":");
                String hour12 = split12[0];
                String minute12 = split12[1];
                String second12 = split12[2];

                // Elapsed seconds, computed as on the other paths.
                int allSeconds12 = Integer.valueOf(hour12).intValue() * 60 * 60 + Integer.valueOf(minute12).intValue() * 60 + Integer.valueOf(second12).intValue() * 1;


                // Under a full minute, the same discard dialog as on the confirm path is shown.
                if (allSeconds12 < 60) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate1 = View.inflate(this, R.layout.dialog_study_progress_save, null);

                    //提示信息
                    TextView message =  inflate1.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView sure = inflate1.findViewById(R.id.sure);
                    TextView cancel = inflate1.findViewById(R.id.cancel);
                    sure.setText("确认退出");
                    cancel.setText("继续学习");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    //设置确定退出的点击事件
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Exiting here also clears the entire per-user file and stops the
                            // timer before finishing.
                            dialog.dismiss();

                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences SharedPreferenceParameter = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, 0);
                            SharedPreferences.Editor edit = SharedPreferenceParameter.edit();
                            edit.clear().commit();

                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;

                            LearnthemticlearningDetailsActivity.this.finish();

                        }
                    });
                    //继续学习
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }else {
                    // courseLengthtt is in minutes, converted to seconds for the comparison.
                    int totaltime=courseLengthtt*60;

                    // Reaching the course length turns going back into a full submit, with the
                    // same quiz and photo gates as the confirm button.
                    if(allSeconds12>=totaltime){

                        //说明已经完成了

                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                if (!rowscourseList.get(i).isSelect()){//未回答

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题未答，请答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();

                                    //未全部回答
                                    return;
                                }

                                if (!rowscourseList.get(i).isLOOP()){//回答错误

                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");

                                    builder.setTitle("提示:");

                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });


                                    builder.create().show();


                                    //有回答错误的题目
                                    return;
                                }
                            }

                        }

                        // Photo-count branches for 0 to 5. Other values submit nothing and the
                        // screen stays open.
                        int tphotoMarkr=SharedPreferenceParameter.getInt("tphotoMark",0);

                        if(tphotoMarkr==1){
                            //拍照一张
                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            // The single-photo gap opens initDialog without pausing the timer, as
                            // on the confirm path.
                            if(TextUtils.isEmpty(imgurl)){
                                initDialog();
                               return;
                            }


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                            String substring1 = firsttime.substring(3, 8);
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                              learnUserTcPhoto.setSnapTime(substring1);
                              learnUserTcPhoto.setUrl(imgurl);
                              strphotoList.add(learnUserTcPhoto);

                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }else if(tphotoMarkr==0){

                            String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                            LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                            learnUserTcPhoto.setSnapTime(firsttime);
                            learnUserTcPhoto.setUrl(imgurl);
                            strphotoList.add(learnUserTcPhoto);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);


                        }else if(tphotoMarkr==2){
                            //一共2张拍照提交

                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");

                            // From here on, a missing photo pauses the timer and asks for the
                            // earliest missing one.
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            // Completion slices every time it sends, so each stored time must be
                            // at least 8 characters long.
                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                 learnUserTcPhoto1.setSnapTime(substring1);

                              LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                 learnUserTcPhoto2.setSnapTime(substring2);

                             strphotoList.add(learnUserTcPhoto1);
                             strphotoList.add(learnUserTcPhoto2);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }else if(tphotoMarkr==3){
                            //一共3张拍照提交

                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");
                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsnya+uschSnsn,"");


                            //只要这三个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            // The middle time for three photos comes from the "second part" key.
                            String Numthirdpart=SharedPreferenceParameter.getString("numsecondpartstr"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            String substring1 = firsttime.substring(3, 8);
                            String substring2 = Numthirdpart.substring(3, 8);
                            String substring3 = Numfivepart.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                              LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                 learnUserTcPhoto1.setSnapTime(substring1);

                             LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                 learnUserTcPhoto2.setSnapTime(substring2);

                             LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                learnUserTcPhoto3.setUrl(imgurl3);
                                 learnUserTcPhoto3.setSnapTime(substring3);
                               strphotoList.add(learnUserTcPhoto1);
                               strphotoList.add(learnUserTcPhoto2);
                               strphotoList.add(learnUserTcPhoto3);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }else if(tphotoMarkr==4){
                            //一共4张拍照提交

                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");
                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsnya+uschSnsn,"");
                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsnya+uschSnsn,"");


                            //只要这四个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }


                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            // Four photos use the first, second, third and fifth part keys.
                            String Numsecpartmp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsnya,"");

                            String Numthirdpart=SharedPreferenceParameter.getString("numthirdpartstr"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            String substring1 = firsttime.substring(3, 8);

                            String substring2 = Numsecpartmp3.substring(3, 8);

                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfivepart.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                learnUserTcPhoto3.setUrl(imgurl3);
                                learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                learnUserTcPhoto4.setUrl(imgurl4);
                                learnUserTcPhoto4.setSnapTime(substring4);



                            strphotoList.add(learnUserTcPhoto1);
                            strphotoList.add(learnUserTcPhoto2);
                            strphotoList.add(learnUserTcPhoto3);
                            strphotoList.add(learnUserTcPhoto4);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);


                        }else if(tphotoMarkr==5){
                            //一共5张拍照提交
                            String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsnya+uschSnsn,"");
                            String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsnya+uschSnsn,"");
                            String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsnya+uschSnsn,"");
                            String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsnya+uschSnsn,"");
                            String imgurl5=SharedPreferenceParameter.getString("imgurl4"+tcsnya+uschSnsn,"");


                            //只要这五个判断有一个成立就结束了
                            if(TextUtils.isEmpty(imgurl1)){
                                timerTask.cancel();

                                initDialog();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl2)){
                                timerTask.cancel();

                                initDialog3();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl3)){
                                timerTask.cancel();

                                initDialog4();
                                return;
                            }
                            if(TextUtils.isEmpty(imgurl4)){
                                timerTask.cancel();

                                initDialog5();
                                return;
                            }

                            if(TextUtils.isEmpty(imgurl5)){
                                timerTask.cancel();

                                initDialog6();
                                return;
                            }

                            String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsnya,"");

                            // Five photos use all five part keys in order.
                            String Numsecpartmp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsnya,"");

                            String Numthirdpart=SharedPreferenceParameter.getString("numthirdpartstr"+tcsnya,"");

                            String Numfourpart=SharedPreferenceParameter.getString("numfourpartstr"+tcsnya,"");

                            String Numfivepart=SharedPreferenceParameter.getString("numFifthpartstr"+tcsnya,"");

                            String substring1 = firsttime.substring(3, 8);

                            String substring2 = Numsecpartmp3.substring(3, 8);

                            String substring3 = Numthirdpart.substring(3, 8);
                            String substring4 = Numfourpart.substring(3, 8);

                            String substring5 = Numfivepart.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                learnUserTcPhoto1.setUrl(imgurl1);
                                learnUserTcPhoto1.setSnapTime(substring1);

                            LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                learnUserTcPhoto2.setUrl(imgurl2);
                                learnUserTcPhoto2.setSnapTime(substring2);

                            LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                learnUserTcPhoto3.setUrl(imgurl3);
                                learnUserTcPhoto3.setSnapTime(substring3);


                            LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                learnUserTcPhoto4.setUrl(imgurl4);
                                learnUserTcPhoto4.setSnapTime(substring4);



                            LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                                learnUserTcPhoto5.setUrl(imgurl5);
                                 learnUserTcPhoto5.setSnapTime(substring5);

                             strphotoList.add(learnUserTcPhoto1);
                             strphotoList.add(learnUserTcPhoto2);
                             strphotoList.add(learnUserTcPhoto3);
                             strphotoList.add(learnUserTcPhoto4);
                             strphotoList.add(learnUserTcPhoto5);
                            String gson = new Gson().toJson(strphotoList);
                            Log.e("strphotoList",gson);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                            mProgressDialog.show();
                            userStCourseSave(uschSnsn,snsn,tcsnya,courseLengthtt,1,mac,stId,strphotoList,3);

                        }



                    }else if(allSeconds12<totaltime){
                        //还没有到指定的时间
                        //保存学习进度


                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        //使用 View.inflate 方法拿到一个Dialog 的xml布局， 首个参数代表上下文，第二个参数代表的是具体的反射xml,第三个参数代表Dialog的根布局
                        View inflate1 = View.inflate(this, R.layout.dialog_study_progress_save, null);

                        //提示信息
                        TextView message =  inflate1.findViewById(R.id.message);
                        // This text appears before anything is saved. The save happens only when
                        // "确认退出" is tapped, and "继续学习" saves nothing.
                        message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView sure = inflate1.findViewById(R.id.sure);
                        TextView cancel = inflate1.findViewById(R.id.cancel);
                        sure.setText("确认退出");
                        cancel.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(inflate1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);

                        //设置确定退出的点击事件
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();


                                // Values are re-read at tap time, so time that passes while the
                                // dialog is open is included in the save.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences SharedPreferenceParameter = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, 0);


                                int tcsn=SharedPreferenceParameter.getInt("tcsn", 0);
                                int sn=SharedPreferenceParameter.getInt("sn",0);
                                int uschSn=SharedPreferenceParameter.getInt("uschSn",0);
                                // The stored format value must again hold three integer fields, or
                                // split1[1] throws.
                                String[] split1 = SharedPreferenceParameter.getString("format"+tcsn+uschSn,"").split(":");
                                String hour1 = split1[0];
                                String minute1 = split1[1];
                                String second1 = split1[2];

                                int allSeconds15 = Integer.valueOf(hour1).intValue() * 60 * 60 + Integer.valueOf(minute1).intValue() * 60 + Integer.valueOf(second1).intValue() * 1;

                                int secondPart = allSeconds15 % 60;
                                // Whole minutes only. For example, 3599 seconds saves 59.
                                int fistPart =allSeconds15/60;


                                // Photo slots may be empty on this partial save. Only the first
                                // slot's time is always sliced.
                                int tphotoMark=SharedPreferenceParameter.getInt("tphotoMark",0);

                                if(tphotoMark==1){
                                    //拍照一张
                                    String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                    // The first snap time must be at least 8 characters long even
                                    // though no photo is required yet.
                                    String substring1 = firsttime.substring(3, 8);
                                    LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                                       learnUserTcPhoto.setSnapTime(substring1);
                                       learnUserTcPhoto.setUrl(imgurl);
                                      strphotoList.add(learnUserTcPhoto);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);
                                    // Saves the minutes studied. This handler does not finish the
                                    // screen itself.
                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);

                                }else if(tphotoMark==0){

                                    String imgurl=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");
                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn,"");
                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                     LearnUserTcPhoto learnUserTcPhoto=new LearnUserTcPhoto();
                                       learnUserTcPhoto.setSnapTime(firsttime);
                                       learnUserTcPhoto.setUrl(imgurl);
                                    strphotoList.add(learnUserTcPhoto);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);


                                }else if(tphotoMark==2){
                                    //一共2张拍照提交

                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");

                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn,"");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                     strphotoList.add(learnUserTcPhoto1);

                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // An empty second slot sends its raw "fifth part" time. A
                                    // filled slot sends characters 3 to 7.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(numFifthParts);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {

                                        learnUserTcPhoto2.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);
                                    }

                                    strphotoList.add(learnUserTcPhoto2);
                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);

                                }else if(tphotoMark==3){
                                    //一共3张拍照提交

                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                                    String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");


                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                     strphotoList.add(learnUserTcPhoto1);


                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // Each later slot is sliced only when its URL is stored.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {

                                        learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);
                                    }
                                    strphotoList.add(learnUserTcPhoto2);

                                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl3)){
                                        learnUserTcPhoto3.setSnapTime(numFifthParts);
                                        learnUserTcPhoto3.setUrl(imgurl3);

                                    }else {

                                        learnUserTcPhoto3.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(learnUserTcPhoto3);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);


                                }else if(tphotoMark==4){
                                    //一共4张拍照提交


                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                                    String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                                    String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");

                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                                    String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");


                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                    strphotoList.add(learnUserTcPhoto1);

                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // Same per-slot rule for four photos, with the fifth-part key
                                    // as the last slot's time.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }
                                    strphotoList.add(learnUserTcPhoto2);

                                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl3)){
                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                        learnUserTcPhoto3.setUrl(imgurl3);

                                    }else {

                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                        learnUserTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(learnUserTcPhoto3);

                                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl4)){
                                        learnUserTcPhoto4.setSnapTime(numFifthParts);
                                        learnUserTcPhoto4.setUrl(imgurl4);

                                    }else {
                                        learnUserTcPhoto4.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto4.setUrl(imgurl4);
                                    }

                                    strphotoList.add(learnUserTcPhoto4);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);



                                }else if(tphotoMark==5){
                                    //一共5张拍照提交


                                    String firsttime=SharedPreferenceParameter.getString("firsttime"+tcsn, "");
                                    String secondPartMp3=SharedPreferenceParameter.getString("numsecondpartstr"+tcsn, "");
                                    String thirdPartmp3=SharedPreferenceParameter.getString("numthirdpartstr"+tcsn, "");
                                    String Numfourpartstr=SharedPreferenceParameter.getString("numfourpartstr"+tcsn, "");
                                    String numFifthParts=SharedPreferenceParameter.getString("numFifthpartstr"+tcsn, "");


                                    String imgurl1=SharedPreferenceParameter.getString("imgurl"+tcsn+uschSn,"");

                                    String imgurl2=SharedPreferenceParameter.getString("imgurl1"+tcsn+uschSn,"");

                                    String imgurl3=SharedPreferenceParameter.getString("imgurl2"+tcsn+uschSn,"");

                                    String imgurl4=SharedPreferenceParameter.getString("imgurl3"+tcsn+uschSn,"");

                                    String imgurl5=SharedPreferenceParameter.getString("imgurl4"+tcsn+uschSn,"");


                                    String substring1 = firsttime.substring(3, 8);

                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();

                                     LearnUserTcPhoto learnUserTcPhoto1=new LearnUserTcPhoto();
                                      learnUserTcPhoto1.setUrl(imgurl1);
                                      learnUserTcPhoto1.setSnapTime(substring1);

                                    strphotoList.add(learnUserTcPhoto1);

                                    LearnUserTcPhoto learnUserTcPhoto2=new LearnUserTcPhoto();
                                    // Same per-slot rule for five photos, with all five time keys
                                    // in order.
                                    if(TextUtils.isEmpty(imgurl2)){
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3);
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }else {
                                        learnUserTcPhoto2.setSnapTime(secondPartMp3.substring(3, 8));
                                        learnUserTcPhoto2.setUrl(imgurl2);

                                    }
                                    strphotoList.add(learnUserTcPhoto2);

                                    LearnUserTcPhoto learnUserTcPhoto3=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl3)){
                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3);
                                        learnUserTcPhoto3.setUrl(imgurl3);

                                    }else {

                                        learnUserTcPhoto3.setSnapTime(thirdPartmp3.substring(3, 8));
                                        learnUserTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(learnUserTcPhoto3);

                                    LearnUserTcPhoto learnUserTcPhoto4=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl4)){
                                        learnUserTcPhoto4.setSnapTime(Numfourpartstr);
                                        learnUserTcPhoto4.setUrl(imgurl4);

                                    }else {
                                        learnUserTcPhoto4.setSnapTime(Numfourpartstr.substring(3, 8));
                                        learnUserTcPhoto4.setUrl(imgurl4);

                                    }

                                    strphotoList.add(learnUserTcPhoto4);


                                    LearnUserTcPhoto learnUserTcPhoto5=new LearnUserTcPhoto();
                                    if(TextUtils.isEmpty(imgurl5)){
                                        learnUserTcPhoto5.setSnapTime(numFifthParts);
                                        learnUserTcPhoto5.setUrl(imgurl5);

                                    }else {

                                        learnUserTcPhoto5.setSnapTime(numFifthParts.substring(3, 8));
                                        learnUserTcPhoto5.setUrl(imgurl5);
                                    }
                                    strphotoList.add(learnUserTcPhoto5);

                                    String gson = new Gson().toJson(strphotoList);
                                    Log.e("strphotoList",gson);

                                    initsavedata(uschSn,sn,tcsn,fistPart,strphotoList);


                                }

                            }
                        });
                        //继续学习
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }

                }


                break;
            }




        }
    }


    @Override
    public void onCompletion(MediaPlayer player) {
        // All completion handling, including the case reached from onError, goes through
        // complete(player).
        complete(player);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and cleanup follows.
        super.onDestroy();

        // Releases whatever document FileParseUtil is holding for this screen.
        FileParseUtil.releaseFileView();

        // Each popup is dismissed only if it was ever created, since any of them may still be
        // null.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }

        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        // The field is set to null after dismiss so the dialog is not referenced once the screen
        // is gone.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // Pending posts are dropped so that no queued work runs against the destroyed screen. Both
        // handlers must be non-null by this point.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // Only messages with what == 0 are removed from musicHandler. Other message codes, if any
        // are posted, stay queued.
        musicHandler.removeMessages(0);


        // mediaPlayer must be non-null here. After release() it cannot be used again.
        mediaPlayer.release();//退出释放掉MediaPlayer

        // Must match an earlier register(this). Unregistering an object that was never registered
        // is an error in EventBus.
        EventBus.getDefault().unregister(this);

        Jzvd.resetAllVideos();


        // Wipes the whole "CameraSwitchView" preference file on every exit, while the per-user
        // study file is kept for resuming.
        SharedPreferences SharedPreferenceParameter3 = this.getSharedPreferences("CameraSwitchView", 0);
        SharedPreferences.Editor edit3 = SharedPreferenceParameter3.edit();
        edit3.clear().commit();


    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Errors are only logged. Returning false lets the player call onCompletion, so
        // complete(player) also runs after a failure.
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        return false; // 返回 false 时将调用 onCompletion() 方法
    }
}
