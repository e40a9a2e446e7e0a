package com.garsalix.arsenal.system.study;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
 * Course detail screen that drives a study session, checks time and quiz rules, and reports it. It
 * tracks progress in a per-user SharedPreferences file and submits it with 0 to 5 snapshot photos.
 * The three exit paths (close, store, submission) read the same keys, so a key renamed in one path
 * must be renamed in all three.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements
        OnLoadCompleteListener, OnPageChangeListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener{

    /**
     * Container for the snapshot photos, shown or hidden by the img_course toggle.
     */
    @BindView(R.id.totalle_course)
    LinearLayout totalle_course;

    @BindView(R.id.img_course)
    TextView img_course;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    /**
     * true means the photo panel is collapsed. It starts collapsed, so the first tap expands it.
     */
    private boolean isloob=true;
    /**
     * May be null; the discard dialogs check it before cancelling. The store path cancels it
     * without a check.
     */
    private TimerTask timerTask;
    /**
     * Quiz rows for this course. Each row must be both answered (isSelect) and correct (isLOOP)
     * before a full-length submit is allowed.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    @OnClick({R.id.store, R.id.submission, R.id.img_course, R.id.close,R.id.img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                toggle();
                break;
            case R.id.img_course://展开收起照片
                // Each tap flips the state. The label always names the next action: "展开照片" while
                // collapsed, "收起照片" while expanded.
                if(!isloob)
                {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.drawable.tc_zk);
                    isloob=true;
                }else
                    {
                        img_course.setText("收起照片");
                        totalle_course.setVisibility(View.VISIBLE);
                        img_course2.setImageResource(R.drawable.tc_zk2);
                        isloob=false;
                    }
                break;
            case R.id.close: {//直接退出
                // The file name carries the user id, so each user keeps separate progress.
                // UserManger.getUserInfo().getData() must be non-null here, or the click throws
                // before any dialog appears.
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int csn = preferences.getInt("csn", 0);
                int learnsn = preferences.getInt("learnsn", 0);
                int courseLength = preferences.getInt("courseLength", 0);
                // Keys are built by joining the prefix with csn and learnsn and no separator. With
                // csn 12 and learnsn 3 this reads "format123". Photo URLs use the same csn+learnsn
                // suffix, while snapshot time keys such as "firsttime" use csn alone.
                String format1 = preferences.getString("format" + csn+learnsn, "");
                String[] split = format1.split(":");
                String h = split[0];
                String m = split[1];
                String s = split[2];
                // Converts the stored "h:m:s" string to whole seconds. For example "00:02:05"
                // gives 0*3600 + 2*60 + 5 = 125. The string needs at least three colon-separated
                // parts; otherwise split[1] or split[2] is out of range. Each part must also parse
                // as an integer.
                int bcxx = Integer.valueOf(h) * 60*60 + Integer.valueOf(m) * 60+Integer.valueOf(s)*1;
                // The close button splits into three bands by elapsed seconds. Under 60 it asks
                // before discarding everything. At or above courseLength*60 it checks the quiz and
                // photos and submits the full course. Anything in between saves partial progress
                // straight away, without asking. Example: courseLength 30 puts the upper bound at
                // 1800 seconds.
                if (bcxx < 60) {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                    //对话框视图
                    View dialogview = View.inflate(this, R.layout.diaog_tishi, null);
                    /*用属性绑定布局*/
                    TextView tv_dialog = (TextView) dialogview.findViewById(R.id.message);
                    // Below 60 seconds nothing is saved; confirming throws the session away.
                    tv_dialog.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView btn_ok = (TextView) dialogview.findViewById(R.id.ok);
                    TextView btn_cancel = (TextView) dialogview.findViewById(R.id.cancel);
                    btn_ok.setText("确认退出");
                    btn_cancel.setText("继续学习");
                    AlertDialog mdialog;
                    mdialog = normalDialog.create();
                    mdialog.show();//将AlertDialog显示出来
                    // The content view is replaced only after show(), because AlertDialog builds
                    // its own layout while it is shown. Setting it earlier would be overwritten by
                    // that default layout.
                    mdialog.getWindow().setContentView(dialogview);//用windows对象设置对话框的显示内容。
                    mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));   //设置对话框背景透明
                    mdialog.setCancelable(false);//禁止点击返回取消对话框
                    final AlertDialog finalMDialog = mdialog;
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences1.edit();
                            // Clears every key in this user's file, not only the current course.
                            // All stored times, photo URLs and counters for the user start over.
                            editor.clear();
                            editor.commit();
                            // timerTask can still be null here, so it is checked first. timer1 is
                            // cancelled and dropped so no further ticks run after finish().
                            if (null != timerTask) {
                                timerTask.cancel();
                            }
                            timer1.cancel();
                            timer1 = null;
                            finish();//关闭当前页面
                        }
                    });
                    // Cancelling only closes the dialog; the timers keep running and the session
                    // continues.
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                        }
                    });
                } else if (bcxx >= courseLength*60) {
                    // The quiz check runs only when there are quiz rows. An empty list lets the
                    // submission go ahead without any answers.
                    if (rowscourseList.size() != 0) {
                        for (int j = 0; j < rowscourseList.size(); j++) {
                            // Items are checked in list order, and the first failing one stops the
                            // whole action. For each item, "answered" is checked before "correct".
                            // The item number in the message is 1-based, so index 0 shows as 第1.
                            boolean anwer3 = rowscourseList.get(j).isSelect();
                            if (anwer3 == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题未答，请答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                            // isLOOP false marks an answered but wrong item; the user is asked to
                            // answer it again.
                            boolean loop = rowscourseList.get(j).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题回答错误，请重新答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                        }
                    }
                    // photoMark sets how many photos the submission needs, 0 to 5. Any other value
                    // matches no branch below, so the click ends silently with nothing sent and no
                    // dialog.
                    int photoMark = preferences.getInt("photoMark", 0);
                    int sn = preferences.getInt("sn", 0);
                    if (photoMark == 1) {
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        }
                        // substring(3, 8) keeps the five characters at indexes 3 to 7, e.g.
                        // "00:12:34" becomes "12:34". The stored time must be at least 8
                        // characters long, or this throws StringIndexOutOfBoundsException.
                        String strfirsttime = firsttime1.substring(3,8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        // A new progress dialog replaces any earlier reference each time. It
                        // cannot be cancelled by the user and is dismissed in onDestroy if still
                        // present.
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        // The full courseLength is reported here, not the measured bcxx, because
                        // this band is only reached once the whole length has been studied.
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 0) {
                        // With photoMark 0 neither URL nor time is checked for emptiness. The time
                        // goes out uncut, so an empty stored value is sent as an empty entry
                        // rather than failing in substring.
                        String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        UserTcPhoto.setSnapTime(firsttime1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 2) {
                        // Two photos pair the first snapshot with "numFifthpartstr". The last
                        // photo is always matched to the fifth time slot, whatever the photo
                        // count.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        // Photos are checked in capture order. The first missing one decides which
                        // prompt opens: initDialog for the first, initDialog3 for the second, and
                        // so on. Only that prompt is shown and the submission stops.
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        }
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 3) {
                        // Three photos use time slots first, second and fifth. The third slot is
                        // skipped so that the last photo keeps the fifth time.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl2 = preferences.getString("imgurl2" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl2)) {
                            initDialog4();
                            return;
                        }
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strsecond = numsecondpartstr.substring(3, 8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strsecond);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl2);
                        UserTcPhoto3.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 4) {
                        // Four photos use time slots first, second, third and fifth. The fourth
                        // slot is only used when photoMark is 5.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl4 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl3" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl4)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog5();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String five2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl4);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl8);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl9);
                        UserTcPhoto3.setSnapTime(five2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 5) {
                        // Five photos use every time slot in order, first to fifth. List order
                        // matches capture order.
                        String imgurl5 = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl6 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl7 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl3" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl4" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl5)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl6)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl7)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog5();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog6();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numfourpartstr = preferences.getString("numfourpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String four2 = numfourpartstr.substring(3, 8);
                        String fifth2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl5);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl6);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl7);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl8);
                        UserTcPhoto3.setSnapTime(four2);
                        UserTcPhoto UserTcPhoto4 = new UserTcPhoto();
                        UserTcPhoto4.setPhotoUrl(imgurl9);
                        UserTcPhoto4.setSnapTime(fifth2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        strphotoList.add(UserTcPhoto4);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else {
                    // Middle band: studied at least a minute but less than the course length.
                    // Progress is saved at once, with no confirmation. The same per-user file is
                    // read again, so csn, learnsn and the photo keys come from the current stored
                    // state.
                    SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int csn1 = preferences1.getInt("csn", 0);
                    int learnsn1 = preferences1.getInt("learnsn", 0);
                    int sn1 = preferences1.getInt("sn", 0);
                    int photoMark1 = preferences1.getInt("photoMark", 0);
                    // Unlike the full-length band, partial saves never block on missing photos. An
                    // empty URL is still sent as an entry so the list keeps one slot per required
                    // photo.
                    if (photoMark1 == 1) {
                        // bcxx / 60 is integer division, so partial minutes are dropped. For
                        // example 125 seconds becomes 2 minutes and 119 seconds becomes 1.
                        Log.e("readLength", "" + bcxx / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        // The first snapshot time is always cut here, even when its photo URL is
                        // empty. The stored "firsttime" value must therefore be at least 8
                        // characters long whenever photoMark1 is 1 to 5.
                        String strfirsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, bcxx / 60, strphotoList);
                    } else if (photoMark1 == 0) {
                        Log.e("readLength", "" + bcxx / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, bcxx / 60, strphotoList);
                    } else if (photoMark1 == 2) {
                        Log.e("readLength", "" + bcxx / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto9 = new UserTcPhoto();
                        // When this photo was never taken, the stored time string goes out uncut.
                        // That keeps a possibly empty value away from substring. Only when a URL
                        // exists is the time trimmed to the five-character form.
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto9.setSnapTime(numfifthpartstr);
                            UserTcPhoto9.setPhotoUrl(imgurl99);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto9.setSnapTime(numfifthpartstr);
                            UserTcPhoto9.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto9);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, bcxx / 60, strphotoList);
                    } else if (photoMark1 == 3) {
                        Log.e("readLength", "" + bcxx / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1 + learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                        String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                        // The same rule applies to each later photo. An empty URL keeps its raw
                        // time; a present URL gets its time cut with substring(3, 8).
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        } else {
                            numsecond = numsecond.substring(3,8);
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto99);
                        UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                        // The last photo of a three-photo set is matched to the fifth time slot,
                        // the same as on the full submit path.
                        if (TextUtils.isEmpty(imgurl88)) {
                            UserTcPhoto88.setSnapTime(numfifthpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto88.setSnapTime(numfifthpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        }
                        strphotoList.add(UserTcPhoto88);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, bcxx / 60, strphotoList);
                    } else if (photoMark1 == 4) {
                        Log.e("readLength", "" + bcxx / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                        String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                        String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                        String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        } else {
                            numsecond = numsecond.substring(3,8);
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto99);
                        UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl88)) {
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        } else {
                            numthirdpartstr = numthirdpartstr.substring(3,8);
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        }
                        strphotoList.add(UserTcPhoto88);
                        UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                        // In a four-photo set the fourth URL ("imgurl3") carries the fifth time
                        // slot, not the fourth.
                        if (TextUtils.isEmpty(imgurl77)) {
                            UserTcPhoto77.setSnapTime(numfifthpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto77.setSnapTime(numfifthpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        }
                        strphotoList.add(UserTcPhoto77);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, bcxx / 60, strphotoList);
                    } else if (photoMark1 == 5) {
                        Log.e("readLength", "" + bcxx / 60);
                        String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                        String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                        String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                        String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                        String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                        String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                        String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                        String numfourpartstr = preferences1.getString("numfourpartstr" + csn1, "");
                        String imgurl66 = preferences1.getString("imgurl4" + csn1+learnsn1, "");
                        String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String firsttime = firsttime1.substring(3,8);
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setSnapTime(firsttime);
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        strphotoList.add(UserTcPhoto);
                        UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl99)) {
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        } else {
                            numsecond = numsecond.substring(3,8);
                            UserTcPhoto99.setSnapTime(numsecond);
                            UserTcPhoto99.setPhotoUrl(imgurl99);
                        }
                        strphotoList.add(UserTcPhoto99);
                        UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl88)) {
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        } else {
                            numthirdpartstr = numthirdpartstr.substring(3,8);
                            UserTcPhoto88.setSnapTime(numthirdpartstr);
                            UserTcPhoto88.setPhotoUrl(imgurl88);
                        }
                        strphotoList.add(UserTcPhoto88);
                        UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                        if (TextUtils.isEmpty(imgurl77)) {
                            UserTcPhoto77.setSnapTime(numfourpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        } else {
                            numfourpartstr = numfourpartstr.substring(3,8);
                            UserTcPhoto77.setSnapTime(numfourpartstr);
                            UserTcPhoto77.setPhotoUrl(imgurl77);
                        }
                        strphotoList.add(UserTcPhoto77);
                        UserTcPhoto UserTcPhoto66 = new UserTcPhoto();
                        // Only in a five-photo set does the last URL ("imgurl4") sit beside the
                        // fifth slot, with the fourth slot used by "imgurl3".
                        if (TextUtils.isEmpty(imgurl66)) {
                            UserTcPhoto66.setSnapTime(numfifthpartstr);
                            UserTcPhoto66.setPhotoUrl(imgurl66);
                        } else {
                            numfifthpartstr = numfifthpartstr.substring(3,8);
                            UserTcPhoto66.setSnapTime(numfifthpartstr);
                            UserTcPhoto66.setPhotoUrl(imgurl66);
                        }
                        strphotoList.add(UserTcPhoto66);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        initsavedata(sn1, bcxx / 60, strphotoList);
                    }
                }
                break;
            }
            case R.id.store: {//弹框
                // Rapid repeat taps are dropped here, so a double tap cannot start two
                // submissions.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int csn = preferences.getInt("csn", 0);
                int learnsn = preferences.getInt("learnsn", 0);
                String format1 = preferences.getString("format" + csn+learnsn, "");
                String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                // "num" is stored per csn and compared against seconds, so it is a minimum study
                // time in seconds. A missing key reads as 0, which never blocks.
                int num = preferences.getInt("num" + csn, 0);
                int sn = preferences.getInt("sn", 0);
                String[] split = format1.split(":");
                String h = split[0];
                String m = split[1];
                String s = split[2];
                // Same seconds conversion as on close: "00:02:05" yields 125. Unlike close and
                // submission, store has no under-a-minute or partial band; it either blocks or
                // tries a full submit.
                int bcxx = Integer.valueOf(h) * 60*60 + Integer.valueOf(m) * 60+Integer.valueOf(s)*1;
                //最小学习时间
                if (bcxx < num) {
                    TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                    multipleDialog.setMessage("学习时间不足，不能提交。");
                    multipleDialog.setTitle("提示:");
                    multipleDialog.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    multipleDialog.create().show();
                    return;
                }
                // Store always runs the quiz check once the minimum time is met. An empty list
                // skips it, the same as on the other paths.
                if (rowscourseList.size() != 0) {
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        boolean anwer1 = rowscourseList.get(i).isSelect();
                        if (anwer1 == false) {
                            TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                            multipleDialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                            multipleDialog.setTitle("提示:");
                            multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            multipleDialog.create().show();
                            return;
                        }
                        boolean loop = rowscourseList.get(i).isLOOP();
                        if (loop == false) {
                            TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                            multipleDialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                            multipleDialog.setTitle("提示:");
                            multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            multipleDialog.create().show();
                            return;
                        }
                    }
                }
                int photoMark = preferences.getInt("photoMark", 0);
                // store always reports the full courseLength, even though only the "num" minimum
                // has been reached.
                int courseLength = preferences.getInt("courseLength", 0);
                // For a single required photo, a missing URL is handled here instead of by a plain
                // prompt. The snapshot time is recorded first, then the camera prompt opens.
                if (photoMark == 1) {
                    if (TextUtils.isEmpty(imgurl)) {
                        String format = preferences.getString("format" + csn+learnsn, "");
                        // Parses "h:m:s" by colon positions instead of split. For "01:02:03",
                        // firstColon is 2 and secondColon is 5, giving 1 h, 2 min and 3 s, which
                        // is 3723 seconds.
                        int firstColon = format.indexOf(":");
                        int secondColon = format.indexOf(":", firstColon + 1);
                        int hours = Integer.parseInt(format.substring(0, firstColon));
                        int minutes = Integer.parseInt(format.substring(firstColon + 1, secondColon));
                        int second = Integer.parseInt(format.substring(secondColon + 1));
                        int total = hours * 60 * 60 + minutes * 60 + second;
                        // The check is strictly greater than 60, so exactly 60 seconds still shows
                        // the "please wait for the photo" message.
                        if (total > 60) {
                            // The time of this manual snapshot is stored under "firsttime" for
                            // this csn before prompting. A later submit then finds a time for the
                            // photo.
                            String strfirsttime = getStringTime(total);
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("firsttime" + csn, strfirsttime);
                            edit.commit();
                            // The running task is stopped before the photo prompt opens. Here
                            // timerTask is used without a null check, so it must already exist
                            // when store is pressed.
                            timerTask.cancel();
                            initDialog();
                        } else {
                            TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                            multipleDialog.setMessage("请等待拍照");
                            multipleDialog.setTitle("提示:");
                            multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            multipleDialog.create().show();
                        }
                        // Either way the submission stops here; the user has to press store again
                        // once the photo exists.
                        return;
                    }
                    String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                    String firsttime1 = preferences.getString("firsttime" + csn, "");
                    // Reached only with a non-empty URL. The stored first time is cut to its
                    // five-character form, e.g. "00:12:34" to "12:34".
                    String strfirsttime = firsttime1.substring(3,8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(strfirsttime);
                    UserTcPhoto.setPhotoUrl(imgurl1);
                    strphotoList.add(UserTcPhoto);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 0) {
                    // With photoMark 0 the time is sent uncut and the URL unchecked, the same as
                    // on the close path.
                    String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                    String firsttime1 = preferences.getString("firsttime" + csn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(firsttime1);
                    UserTcPhoto.setPhotoUrl(imgurl1);
                    strphotoList.add(UserTcPhoto);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 2) {
                    // imgurl is re-read from the same key as before the quiz check, so the value
                    // is unchanged. Later photo keys follow "imgurl1", "imgurl2" and so on with
                    // the same csn+learnsn suffix.
                    imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl)) {
                        // Every missing-photo exit on store stops timerTask before prompting. The
                        // close and submission paths prompt without stopping it.
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl1)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }
                    String firsttime = preferences.getString("firsttime" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    String strfirsttime = firsttime.substring(3,8);
                    // The second photo of a pair carries the fifth time slot, the same pairing as
                    // on close.
                    String strfir = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(strfirsttime);
                    UserTcPhoto.setPhotoUrl(imgurl);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setSnapTime(strfir);
                    UserTcPhoto2.setPhotoUrl(imgurl1);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto2);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 3) {
                    imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                    String imgurl2 = preferences.getString("imgurl2" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl)) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl1)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (TextUtils.isEmpty(imgurl2)) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    }
                    String strfirsttime = preferences.getString("firsttime" + csn, "");
                    String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    // All three time strings must be at least 8 characters long, since each is cut
                    // with substring(3, 8).
                    String firsttime1 = strfirsttime.substring(3,8);
                    String second1 = numsecondpartstr.substring(3,8);
                    String five1 = numFifthpartstr.substring(3,8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setSnapTime(firsttime1);
                    UserTcPhoto.setPhotoUrl(imgurl);
                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                    UserTcPhoto1.setSnapTime(second1);
                    UserTcPhoto1.setPhotoUrl(imgurl1);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setSnapTime(five1);
                    UserTcPhoto2.setPhotoUrl(imgurl2);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto1);
                    strphotoList.add(UserTcPhoto2);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 4) {
                    imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl4 = preferences.getString("imgurl1" + csn+learnsn, "");
                    String imgurl8 = preferences.getString("imgurl2" + csn+learnsn, "");
                    String imgurl9 = preferences.getString("imgurl3" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl)) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl4)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (TextUtils.isEmpty(imgurl8)) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (TextUtils.isEmpty(imgurl9)) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    }
                    String strfirsttime = preferences.getString("firsttime" + csn, "");
                    String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                    String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    // Four photos map to time slots first, second, third and fifth; the list order
                    // matches that.
                    String firsttime2 = strfirsttime.substring(3,8);
                    String second2 = numsecondpartstr.substring(3,8);
                    String third2 = numthirdpartstr.substring(3, 8);
                    String five2 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setPhotoUrl(imgurl);
                    UserTcPhoto.setSnapTime(firsttime2);
                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                    UserTcPhoto1.setPhotoUrl(imgurl4);
                    UserTcPhoto1.setSnapTime(second2);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setPhotoUrl(imgurl8);
                    UserTcPhoto2.setSnapTime(third2);
                    UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                    UserTcPhoto3.setPhotoUrl(imgurl9);
                    UserTcPhoto3.setSnapTime(five2);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto1);
                    strphotoList.add(UserTcPhoto2);
                    strphotoList.add(UserTcPhoto3);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photoMark == 5) {
                    String imgurl5 = preferences.getString("imgurl" + csn+learnsn, "");
                    String imgurl6 = preferences.getString("imgurl1" + csn+learnsn, "");
                    String imgurl7 = preferences.getString("imgurl2" + csn+learnsn, "");
                    String imgurl8 = preferences.getString("imgurl3" + csn+learnsn, "");
                    String imgurl9 = preferences.getString("imgurl4" + csn+learnsn, "");
                    if (TextUtils.isEmpty(imgurl5)) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (TextUtils.isEmpty(imgurl6)) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (TextUtils.isEmpty(imgurl7)) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (TextUtils.isEmpty(imgurl8)) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    } else if (TextUtils.isEmpty(imgurl9)) {
                        timerTask.cancel();
                        initDialog6();
                        return;
                    }
                    String strfirsttime = preferences.getString("firsttime" + csn, "");
                    String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                    String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                    String numfourpartstr = preferences.getString("numfourpartstr" + csn, "");
                    String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                    // Five photos map one-to-one to the five time slots in order.
                    String first = strfirsttime.substring(3,8);
                    String second = numsecondpartstr.substring(3,8);
                    String third = numthirdpartstr.substring(3,8);
                    String four = numfourpartstr.substring(3,8);
                    String five = numFifthpartstr.substring(3,8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto UserTcPhoto = new UserTcPhoto();
                    UserTcPhoto.setPhotoUrl(imgurl5);
                    UserTcPhoto.setSnapTime(first);
                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                    UserTcPhoto1.setPhotoUrl(imgurl6);
                    UserTcPhoto1.setSnapTime(second);
                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                    UserTcPhoto2.setPhotoUrl(imgurl7);
                    UserTcPhoto2.setSnapTime(third);
                    UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                    UserTcPhoto3.setPhotoUrl(imgurl8);
                    UserTcPhoto3.setSnapTime(four);
                    UserTcPhoto UserTcPhoto4 = new UserTcPhoto();
                    UserTcPhoto4.setPhotoUrl(imgurl9);
                    UserTcPhoto4.setSnapTime(five);
                    strphotoList.add(UserTcPhoto);
                    strphotoList.add(UserTcPhoto1);
                    strphotoList.add(UserTcPhoto2);
                    strphotoList.add(UserTcPhoto3);
                    strphotoList.add(UserTcPhoto4);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                }
                break;
            }
            case R.id.submission: {//保存进度后退出
                // submission uses the same three bands as close. The difference is the middle
                // band: there the user confirms before partial progress is saved.
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int csn = preferences.getInt("csn", 0);
                int learnsn = preferences.getInt("learnsn", 0);
                int courseLength = preferences.getInt("courseLength", 0);
                String format1 = preferences.getString("format" + csn+learnsn, "");
                String[] split = format1.split(":");
                String h = split[0];
                String m = split[1];
                String s = split[2];
                int bcxx = Integer.valueOf(h) * 60*60 + Integer.valueOf(m) * 60+Integer.valueOf(s)*1;
                // Below one minute, same discard dialog as close: confirming wipes this user's
                // whole preference file and ends the screen.
                if (bcxx < 60) {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                    //对话框视图
                    View dialogview = View.inflate(this, R.layout.diaog_tishi, null);
                    TextView tv_dialog = (TextView) dialogview.findViewById(R.id.message);
                    tv_dialog.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView btn_ok = (TextView) dialogview.findViewById(R.id.ok);
                    TextView btn_cancel = (TextView) dialogview.findViewById(R.id.cancel);
                    btn_ok.setText("确认退出");
                    btn_cancel.setText("继续学习");
                    AlertDialog mdialog;
                    mdialog = normalDialog.create();
                    mdialog.show();//将AlertDialog显示出来
                    mdialog.getWindow().setContentView(dialogview);//用windows对象设置对话框的显示内容。
                    mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));   //设置对话框背景透明
                    mdialog.setCancelable(false);//禁止点击返回取消对话框
                    final AlertDialog finalMDialog = mdialog;
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences1.edit();
                            editor.clear();
                            editor.commit();
                            if (null != timerTask) {
                                timerTask.cancel();
                            }
                            timer1.cancel();
                            timer1 = null;
                            finish();//关闭当前页面
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                        }
                    });
                } else if (bcxx >= courseLength*60) {
                    // At or past the course length, submission behaves like close: quiz check,
                    // photo check, then a full-length submit.
                    if (rowscourseList.size() != 0) {
                        for (int j = 0; j < rowscourseList.size(); j++) {
                            boolean anwer3 = rowscourseList.get(j).isSelect();
                            if (anwer3 == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题未答，请答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                            boolean loop = rowscourseList.get(j).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder multipleDialog = new TiShiDialog.Builder(this);
                                multipleDialog.setMessage("第" + (j + 1) + "测验题回答错误，请重新答题");
                                multipleDialog.setTitle("提示:");
                                multipleDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                multipleDialog.create().show();
                                return;
                            }
                        }
                    }
                    int photoMark = preferences.getInt("photoMark", 0);
                    int sn = preferences.getInt("sn", 0);
                    if (photoMark == 1) {
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        }
                        String strfirsttime = firsttime1.substring(3,8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 0) {
                        String imgurl1 = preferences.getString("imgurl" + csn+learnsn, "");
                        String firsttime1 = preferences.getString("firsttime" + csn, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl1);
                        UserTcPhoto.setSnapTime(firsttime1);
                        strphotoList.add(UserTcPhoto);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 2) {
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        }
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 3) {
                        // On this path the first time, second time and all URLs are read before
                        // the empty checks, but only the URLs decide which prompt opens.
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String firsttime = preferences.getString("firsttime" + csn, "");
                        String imgurl1 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String imgurl2 = preferences.getString("imgurl2" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl1)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl2)) {
                            initDialog4();
                            return;
                        }
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String strfirsttime = firsttime.substring(3,8);
                        String strsecond = numsecondpartstr.substring(3, 8);
                        String strfifth = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(strfirsttime);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl1);
                        UserTcPhoto2.setSnapTime(strsecond);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl2);
                        UserTcPhoto3.setSnapTime(strfifth);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 4) {
                        String imgurl = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl4 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl3" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl4)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog5();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String five2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl4);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl8);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl9);
                        UserTcPhoto3.setSnapTime(five2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    } else if (photoMark == 5) {
                        String imgurl5 = preferences.getString("imgurl" + csn+learnsn, "");
                        String imgurl6 = preferences.getString("imgurl1" + csn+learnsn, "");
                        String imgurl7 = preferences.getString("imgurl2" + csn+learnsn, "");
                        String imgurl8 = preferences.getString("imgurl3" + csn+learnsn, "");
                        String imgurl9 = preferences.getString("imgurl4" + csn+learnsn, "");
                        if (TextUtils.isEmpty(imgurl5)) {
                            initDialog();
                            return;
                        } else if (TextUtils.isEmpty(imgurl6)) {
                            initDialog3();
                            return;
                        } else if (TextUtils.isEmpty(imgurl7)) {
                            initDialog4();
                            return;
                        } else if (TextUtils.isEmpty(imgurl8)) {
                            initDialog5();
                            return;
                        } else if (TextUtils.isEmpty(imgurl9)) {
                            initDialog6();
                            return;
                        }
                        String strfirsttime = preferences.getString("firsttime" + csn, "");
                        String numsecondpartstr = preferences.getString("numsecondpartstr" + csn, "");
                        String numthirdpartstr = preferences.getString("numthirdpartstr" + csn, "");
                        String numfourpartstr = preferences.getString("numfourpartstr" + csn, "");
                        String numFifthpartstr = preferences.getString("numFifthpartstr" + csn, "");
                        String firsttime1 = strfirsttime.substring(3,8);
                        String second2 = numsecondpartstr.substring(3,8);
                        String third2 = numthirdpartstr.substring(3, 8);
                        String four2 = numfourpartstr.substring(3, 8);
                        String fifth2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        UserTcPhoto UserTcPhoto = new UserTcPhoto();
                        UserTcPhoto.setPhotoUrl(imgurl5);
                        UserTcPhoto.setSnapTime(firsttime1);
                        UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                        UserTcPhoto1.setPhotoUrl(imgurl6);
                        UserTcPhoto1.setSnapTime(second2);
                        UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                        UserTcPhoto2.setPhotoUrl(imgurl7);
                        UserTcPhoto2.setSnapTime(third2);
                        UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                        UserTcPhoto3.setPhotoUrl(imgurl8);
                        UserTcPhoto3.setSnapTime(four2);
                        UserTcPhoto UserTcPhoto4 = new UserTcPhoto();
                        UserTcPhoto4.setPhotoUrl(imgurl9);
                        UserTcPhoto4.setSnapTime(fifth2);
                        strphotoList.add(UserTcPhoto);
                        strphotoList.add(UserTcPhoto1);
                        strphotoList.add(UserTcPhoto2);
                        strphotoList.add(UserTcPhoto3);
                        strphotoList.add(UserTcPhoto4);
                        Log.e("strphotoList", new Gson().toJson(strphotoList));
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//实例化
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);//false表示不可取消，true表示可以取消
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureCosrseAndLearn(sn, courseLength, 1, strphotoList, "0", SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else {
                    // Middle band: a confirmation dialog is shown first, and nothing is saved
                    // unless the user presses confirm.
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                    //对话框视图
                    View dialogview = View.inflate(this, R.layout.diaog_tishi, null);
                    TextView tv_dialog = (TextView) dialogview.findViewById(R.id.message);
                    tv_dialog.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    TextView btn_ok = (TextView) dialogview.findViewById(R.id.ok);
                    TextView btn_cancel = (TextView) dialogview.findViewById(R.id.cancel);
                    btn_ok.setText("确认退出");
                    btn_cancel.setText("继续学习");
                    AlertDialog mdialog;
                    mdialog = normalDialog.create();
                    mdialog.show();//将AlertDialog显示出来
                    mdialog.getWindow().setContentView(dialogview);//用windows对象设置对话框的显示内容。
                    mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));   //设置对话框背景透明
                    mdialog.setCancelable(false);//禁止点击返回取消对话框
                    final AlertDialog finalMDialog = mdialog;
                    // Every value is read again when confirm is pressed, not when the dialog
                    // opened. The saved length is whatever the preference holds at that moment.
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                            //确认退出时保存学习进度
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int csn1 = preferences1.getInt("csn", 0);
                            int learnsn1 = preferences1.getInt("learnsn", 0);
                            // Same "h:m:s" to seconds conversion. Example: "00:45:10" gives 2710
                            // seconds, saved as 2710 / 60 = 45 minutes.
                            String[] split1 = preferences1.getString("format" + csn1 + learnsn1, "").split(":");
                            String h1 = split1[0];
                            String m1 = split1[1];
                            String s1 = split1[2];
                            int bcxx1 = Integer.valueOf(h1) * 60*60 + Integer.valueOf(m1) * 60+Integer.valueOf(s1)*1;
                            int sn1 = preferences1.getInt("sn", 0);
                            int photoMark1 = preferences1.getInt("photoMark", 0);
                            if (photoMark1 == 1) {
                                Log.e("readLength", "" + bcxx1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                // The first time is cut unconditionally here, as on close. Later
                                // slots are cut only when their photo URL is present.
                                String strfirsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(strfirsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, bcxx1 / 60, strphotoList);
                            } else if (photoMark1 == 0) {
                                Log.e("readLength", "" + bcxx1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime1);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, bcxx1 / 60, strphotoList);
                            } else if (photoMark1 == 2) {
                                Log.e("readLength", "" + bcxx1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto9 = new UserTcPhoto();
                                // A photo that was never taken keeps its raw, possibly empty time
                                // string and an empty URL. The list length still equals the photo
                                // count.
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto9.setSnapTime(numfifthpartstr);
                                    UserTcPhoto9.setPhotoUrl(imgurl99);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto9.setSnapTime(numfifthpartstr);
                                    UserTcPhoto9.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto9);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, bcxx1 / 60, strphotoList);
                            } else if (photoMark1 == 3) {
                                Log.e("readLength", "" + bcxx1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1 + learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                                String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                } else {
                                    numsecond = numsecond.substring(3,8);
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto99);
                                UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl88)) {
                                    UserTcPhoto88.setSnapTime(numfifthpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto88.setSnapTime(numfifthpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                }
                                strphotoList.add(UserTcPhoto88);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, bcxx1 / 60, strphotoList);
                            } else if (photoMark1 == 4) {
                                Log.e("readLength", "" + bcxx1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                                String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                                String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                                String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                } else {
                                    numsecond = numsecond.substring(3,8);
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto99);
                                UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl88)) {
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                } else {
                                    numthirdpartstr = numthirdpartstr.substring(3,8);
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                }
                                strphotoList.add(UserTcPhoto88);
                                UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl77)) {
                                    UserTcPhoto77.setSnapTime(numfifthpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto77.setSnapTime(numfifthpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                }
                                strphotoList.add(UserTcPhoto77);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, bcxx1 / 60, strphotoList);
                            } else if (photoMark1 == 5) {
                                Log.e("readLength", "" + bcxx1 / 60);
                                String imgurl1 = preferences1.getString("imgurl" + csn1+learnsn1, "");
                                String firsttime1 = preferences1.getString("firsttime" + csn1, "");
                                String imgurl99 = preferences1.getString("imgurl1" + csn1+learnsn1, "");
                                String numsecond = preferences1.getString("numsecondpartstr" + csn1, "");
                                String imgurl88 = preferences1.getString("imgurl2" + csn1+learnsn1, "");
                                String numthirdpartstr = preferences1.getString("numthirdpartstr" + csn1, "");
                                String imgurl77 = preferences1.getString("imgurl3" + csn1+learnsn1, "");
                                String numfourpartstr = preferences1.getString("numfourpartstr" + csn1, "");
                                String imgurl66 = preferences1.getString("imgurl4" + csn1+learnsn1, "");
                                String numfifthpartstr = preferences1.getString("numFifthpartstr" + csn1, "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                String firsttime = firsttime1.substring(3,8);
                                UserTcPhoto UserTcPhoto = new UserTcPhoto();
                                UserTcPhoto.setSnapTime(firsttime);
                                UserTcPhoto.setPhotoUrl(imgurl1);
                                strphotoList.add(UserTcPhoto);
                                UserTcPhoto UserTcPhoto99 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl99)) {
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                } else {
                                    numsecond = numsecond.substring(3,8);
                                    UserTcPhoto99.setSnapTime(numsecond);
                                    UserTcPhoto99.setPhotoUrl(imgurl99);
                                }
                                strphotoList.add(UserTcPhoto99);
                                UserTcPhoto UserTcPhoto88 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl88)) {
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                } else {
                                    numthirdpartstr = numthirdpartstr.substring(3,8);
                                    UserTcPhoto88.setSnapTime(numthirdpartstr);
                                    UserTcPhoto88.setPhotoUrl(imgurl88);
                                }
                                strphotoList.add(UserTcPhoto88);
                                UserTcPhoto UserTcPhoto77 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl77)) {
                                    UserTcPhoto77.setSnapTime(numfourpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                } else {
                                    numfourpartstr = numfourpartstr.substring(3,8);
                                    UserTcPhoto77.setSnapTime(numfourpartstr);
                                    UserTcPhoto77.setPhotoUrl(imgurl77);
                                }
                                strphotoList.add(UserTcPhoto77);
                                UserTcPhoto UserTcPhoto66 = new UserTcPhoto();
                                if (TextUtils.isEmpty(imgurl66)) {
                                    UserTcPhoto66.setSnapTime(numfifthpartstr);
                                    UserTcPhoto66.setPhotoUrl(imgurl66);
                                } else {
                                    numfifthpartstr = numfifthpartstr.substring(3,8);
                                    UserTcPhoto66.setSnapTime(numfifthpartstr);
                                    UserTcPhoto66.setPhotoUrl(imgurl66);
                                }
                                strphotoList.add(UserTcPhoto66);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(sn1, bcxx1 / 60, strphotoList);
                            }
                        }
                    });
                    // Cancelling leaves the session running with nothing saved.
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMDialog.dismiss();
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 计时器
     */
    private Timer timer1;//计时器

    /**
     * Released in onDestroy; it must be set before the screen is destroyed.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds the latest submit progress dialog. Each submit replaces it, and onDestroy dismisses
     * and clears it.
     */
    private ProgressDialog mProgressDialog;

    private PopupWindow mPopWindow;

    private MusicHandler musicHandler;

    /**
     * super.onDestroy() runs first, then the screen's own resources are released. EventBus must
     * have been registered for this instance, and mHandler, mOffHandler, musicHandler and
     * mediaPlayer must all be non-null, or this throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup and progress dialog are dismissed so they are not left attached to a destroyed
        // window.
        if (null != mPopWindow) {
            mPopWindow.dismiss();
        }
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        FileParseUtil.releaseFileView();
        // Passing null removes every pending callback and message from both handlers.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        Jzvd.resetAllVideos();
        // Only messages with what == 0 are removed from musicHandler. Messages with other what
        // values stay queued.
        musicHandler.removeMessages(0);
        // After release() the player cannot be used again; any later call on it throws
        // IllegalStateException.
        mediaPlayer.release();
        // The whole "CameraSwitchView" file is wiped on every exit, so its settings never carry
        // over to the next visit.
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();//提交修改
    }

    /**
     * Runs when playback ends, and also after an error, because onError returns false.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        complete(mediaPlayer);
    }

    /**
     * Returning false marks the error as unhandled. MediaPlayer then calls onCompletion, which
     * routes errors through the same complete() path as a normal end.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.e("MMP", "Media player error: what=" + i + ", extra=" + i1);
        return false;
    }

}
