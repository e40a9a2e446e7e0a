package com.garsalix.arsenal.system.ui.activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity that counts study time for a course and shows a photo prompt at stored checkpoints.
 * Once the course length is reached and the quizzes pass, it submits the photo URLs with their
 * snap times. It also receives MediaPlayer and PDF viewer callbacks.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener  {
    /**
     * Second counter for resumed sessions, shared by all resumed tasks and changed only on the UI
     * thread.
     */
    private int formattimecnt;
    /**
     * Must be created and not cancelled before any message reaches mHandler, since every case
     * schedules on it.
     */
    private Timer timer1;
    /**
     * Every running task cancels itself through this field, not through its own reference. This
     * stays correct only while at most one task is scheduled. If a second message replaced the
     * field, the older task's cancel() would stop the newer task and leave the older one ticking.
     */
    private TimerTask timerTask;
    private String userId;
    /**
     * Quiz rows that must all be answered (isSelect) and correct (isLOOP) before a completed
     * session is submitted.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    @BindView(R.id.tv_cumulativeLength)
    TextView tv_cumulativeLength;
    /**
     * Camera views for photos one to five. The k-th checkpoint prompts only while the k-th view
     * still shows drawable 2131624069.
     */
    @BindView(R.id.show_camera_iv)
    ImageView show_camera_iv;
    @BindView(R.id.show_camera_iv1)
    ImageView show_camera_iv1;
    @BindView(R.id.show_camera_iv2)
    ImageView show_camera_iv2;
    @BindView(R.id.show_camera_iv3)
    ImageView show_camera_iv3;
    @BindView(R.id.show_camera_iv4)
    ImageView show_camera_iv4;
    //学习计时，到达拍照时间点时弹出拍照提示，学满课时后提交
    Handler mHandler = new Handler() {
        // A Handler built with no Looper argument binds to the thread that constructs it. As a
        // field initializer it is created while the activity is constructed. Messages are handled
        // in order on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message code picks how many photo checkpoints apply: 0 and 2 use one, 3 two, 4
            // three, 5 four, 6 five. Case 2 submits without checking photos. Any other code falls
            // through the switch and does nothing.
            switch (msg.what) {
                case 0://拍照一次
                    // This local shadows the userId field. The preferences file name is always
                    // rebuilt from UserManger at the moment the message or tick runs, so each user
                    // gets a separate file.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                    int csn1 = sharedPreferences.getInt("csn", 0);
                    int sn1 = sharedPreferences.getInt("learnsn", 0);
                    // The key joins the two numbers with no separator, so csn 1 with learnsn 23
                    // and csn 12 with learnsn 3 both read and write "format123". Every "format",
                    // "imgurl", "imgurl1" … "imgurl4" key built as prefix + csn + learnsn follows
                    // the same rule.
                    String sn = sharedPreferences.getString("format" + csn1+sn1, "");
                    // An empty saved time means nothing has been counted for this csn and learnsn,
                    // so counting starts from zero. Otherwise it resumes from the saved value.
                    if(TextUtils.isEmpty(sn)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                // TimerTask.run executes on the Timer thread. The work is posted
                                // to the UI thread because it touches views, dialogs and
                                // formattimecnt. It also makes all counter updates happen on one
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        // csn and learnsn are read again from preferences on every
                                        // tick rather than captured when the task starts. If they
                                        // change while the timer runs, later writes go to the new
                                        // keys.
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        // The displayed time is committed every tick. A later
                                        // message for the same csn and learnsn therefore takes the
                                        // resumed branch and continues from the last shown second.
                                        // commit() writes synchronously, so each tick does several
                                        // disk writes on the UI thread.
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            // The task stops before the dialog opens so no further
                                            // tick can fire while the prompt is showing. A tick
                                            // already posted to the UI thread still runs once.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // The task runs at once and then every 1000 ms on the Timer's own thread.
                        // A TimerTask can be scheduled only once, which is why each message builds
                        // a new one. timer1 must be non-null and not cancelled here, or schedule
                        // throws.
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        // The saved count is read back as hours, minutes and seconds from three
                        // colon-separated fields, e.g. "01:02:03" gives 1*3600 + 2*60 + 3 = 3723.
                        // The value needs at least three fields: fewer throws
                        // ArrayIndexOutOfBoundsException, and a non-numeric field throws
                        // NumberFormatException from Integer.valueOf. Both happen on the UI thread
                        // inside handleMessage.
                        String[] split = sn.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sss = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(sss)*1;
                        // Resuming starts from the stored second, not the one after it, so the
                        // first tick shows the saved time again. For example "00:10:05" gives 605,
                        // the first tick shows 00:10:05, and the next shows 00:10:06.
                        // formattimecnt is a field shared by every resumed task in every case, not
                        // a per-task counter like cnt.
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment: elapsed is the second being shown now,
                                        // and formattimecnt already holds the next one for the
                                        // following tick.
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        int intfirsttime2 = sharedPreferences.getInt("intfirsttime2" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String firsttime2 = getStringTime(intfirsttime2);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        Log.e("第一次验证", firsttime2);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
//                                        计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            // This compares ConstantState objects. Drawables
                                            // loaded from the same resource share one, so the test
                                            // is true only while show_camera_iv still displays the
                                            // drawable with id 2131624069. The dialog opens only
                                            // then. If the view shows anything else, the tick
                                            // passes without stopping. The view must hold a
                                            // drawable, or getDrawable() returns null and the
                                            // chain throws. A new drawable is loaded from
                                            // resources on every matching tick.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == intfirsttime2) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                // This puts the second checkpoint's time under
                                                // "firsttime". Every later tick rewrites "firsttime"
                                                // from intfirsttime before the completion branch
                                                // reads it. So the snap time submitted in this case
                                                // always comes from intfirsttime.
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime2).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }  else {
                                            // numd is read only for the log line below.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            // sumtime is in seconds, the same unit as elapsed.
                                            int sumtime = courseLength * 60;
                                            // courseLength is in minutes and elapsed in seconds,
                                            // e.g. 45 minutes gives sumtime 2700. The courseLength
                                            // != 0 guard means a missing "courseLength" never
                                            // completes. ">=" also completes a count that was
                                            // already past sumtime when resumed. The display is
                                            // then clamped to sumtime.
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                timerTask.cancel();
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                // Quiz rows are checked in list order, and the first
                                                // one that is unanswered (isSelect false) or
                                                // answered incorrectly (isLOOP false) is reported
                                                // with its 1-based number. The return skips
                                                // submission. The timer was already cancelled above,
                                                // so counting stays stopped and nothing here
                                                // restarts it. An empty list skips the check
                                                // entirely.
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            // Returning here leaves the count at sumtime.
                                                            // Because the timer is already cancelled, this
                                                            // handler does not show the prompt again.
                                                            return;
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                // The preferences are reopened from the current
                                                // user. "sn", "csn" and "learnsn" come from this
                                                // file, not from the values read earlier in this
                                                // tick.
                                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                                int sn = sharedPreferences1.getInt("sn", 0);
                                                int csn1 = sharedPreferences1.getInt("csn", 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn", 0);
                                                String firsttime1 = sharedPreferences1.getString("firsttime" + csn1, "");
                                                String imgurl = sharedPreferences1.getString("imgurl" + csn1+learnsn1, "");
                                                // Before submitting, each photo's stored URL is
                                                // checked in order. The first one missing reopens
                                                // the dialog for that photo: initDialog for the
                                                // first, initDialog3, 4, 5 and 6 for the second to
                                                // fifth. Submission happens only when every URL for
                                                // this csn and learnsn is present.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else {
                                                    // substring(3, 8) drops the first three characters
                                                    // and keeps the next five. For an "HH:MM:SS" value
                                                    // such as "00:12:30" it keeps "12:30". Any stored
                                                    // value shorter than eight characters makes
                                                    // substring throw StringIndexOutOfBoundsException,
                                                    // so "firsttime" must have been written before this
                                                    // point.
                                                    String photo = firsttime1.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto tcPhoto = new UserTcPhoto();
                                                    tcPhoto.setPhotoUrl(imgurl);
                                                    tcPhoto.setSnapTime(photo);
                                                    photoList.add(tcPhoto);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    Log.e("strphotoList", strphotoList);
                                                    // Only photoList is passed on. strphotoList, the
                                                    // Gson JSON of the same list, goes to the log only.
                                                    // sn is the stored "sn" value, 0 when missing.
                                                    initsuredata(sn, courseLength, photoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // The resumed task is a new TimerTask, since the fresh one, even if
                        // cancelled, cannot be scheduled again.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Unlike the other one-photo case, this path has no checkpoint: it only counts to
                // the course length, checks the quizzes and submits.
                case 2://拍照一次 直接上传
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences2 = getSharedPreferences("SpecialCourseDetailActivity" + userId2, MODE_PRIVATE);
                    int csn11 = sharedPreferences2.getInt("csn", 0);
                    int sn11 = sharedPreferences2.getInt("learnsn", 0);
                    String sn2 = sharedPreferences2.getString("format" + csn11+sn11, "");
                    if(TextUtils.isEmpty(sn2)){
                        timerTask = new TimerTask() {
                            // This case counts from 1 while every other fresh count starts at 0.
                            // Its first tick shows one second, and a course of courseLength
                            // minutes ends on the tick that shows courseLength*60.
                            int cnt = 1;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        Log.e("format", b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        // The key is built inline from current "csn" and
                                        // "learnsn", so this case also follows changes to them
                                        // between ticks.
                                        sharedPreferences.edit().putString("format" + sharedPreferences.getInt("csn", 0)+sharedPreferences.getInt("learnsn", 0), b).commit();
                                        // courseLength is in minutes. A missing value gives 0, and
                                        // the target string becomes getStringTime(0).
                                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                                        String string1 = getStringTime(courseLength * 60);
                                        // Completion here needs the formatted time to equal
                                        // getStringTime(courseLength * 60) exactly, unlike the ">=
                                        // sumtime" test in the other cases. A count that is
                                        // already past that value never matches, so it keeps
                                        // ticking. With courseLength 0 the target is
                                        // getStringTime(0), which a count starting at 1 only
                                        // reaches if the format repeats.
                                        if (b.equals(string1)) {
                                            tv_cumulativeLength.setText(string1);
                                            timerTask.cancel();
                                            // Same quiz rule as the other cases: the first
                                            // unanswered or incorrect row stops submission with
                                            // the timer already cancelled.
                                            if(rowscourseList.size()!=0){
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                                            // Submission reads "sn", "csn" and the image URL keyed
                                            // by current csn and learnsn, and sends exactly one
                                            // photo.
                                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                            int sn = sharedPreferences1.getInt("sn", 0);
                                            int csn = sharedPreferences1.getInt("csn", 0);
                                            String imgurl = sharedPreferences1.getString("imgurl" + csn+sharedPreferences1.getInt("learnsn", 0), "");
                                            String firsttime = sharedPreferences1.getString("firsttime" + csn, "");
                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto tcPhoto = new UserTcPhoto();
                                            tcPhoto.setPhotoUrl(imgurl);
                                            // This case submits without checking that an image URL
                                            // was stored, so an empty "imgurl" value still goes
                                            // into the list. The snap time is the whole
                                            // "firsttime" string rather than the five-character
                                            // substring used by the other cases.
                                            tcPhoto.setSnapTime(firsttime);
                                            photoList.add(tcPhoto);
                                            String strphotoList = new Gson().toJson(photoList);
                                            Log.e("strphotoList", strphotoList);
                                            initsuredata(sn, courseLength, photoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        // Resuming parses the saved "H:M:S" string the same way as the other
                        // cases. Three numeric fields are required.
                        String[] split = sn2.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sss = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(sss)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // No "elapsed" local here. The value shown and compared is
                                        // the post-incremented formattimecnt, and completion again
                                        // needs an exact string match.
                                        String b = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(b);
                                        Log.e("format", b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        sharedPreferences.edit().putString("format" + sharedPreferences.getInt("csn", 0)+sharedPreferences.getInt("learnsn", 0), b).commit();
                                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                                        String string1 = getStringTime(courseLength * 60);
                                        // As on the fresh path, a resumed count already past
                                        // courseLength*60 never equals the target.
                                        if (b.equals(string1)) {
                                            tv_cumulativeLength.setText(string1);
                                            timerTask.cancel();
                                            if(rowscourseList.size()!=0){
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                        builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                            int sn = sharedPreferences1.getInt("sn", 0);
                                            int csn = sharedPreferences1.getInt("csn", 0);
                                            String imgurl = sharedPreferences1.getString("imgurl" + csn+sharedPreferences1.getInt("learnsn", 0), "");
                                            String firsttime = sharedPreferences1.getString("firsttime" + csn, "");
                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto tcPhoto = new UserTcPhoto();
                                            tcPhoto.setPhotoUrl(imgurl);
                                            tcPhoto.setSnapTime(firsttime);
                                            photoList.add(tcPhoto);
                                            String strphotoList = new Gson().toJson(photoList);
                                            Log.e("strphotoList", strphotoList);
                                            initsuredata(sn, courseLength, photoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                case 3://拍照二次
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                    int csn31 = sharedPreferences3.getInt("csn", 0);
                    int sn31 = sharedPreferences3.getInt("learnsn", 0);
                    String sn3 = sharedPreferences3.getString("format" + csn31+sn31, "");
                    if(TextUtils.isEmpty(sn3)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same fresh-count rule as case 0: only the first
                                        // checkpoint is watched, and completion is left to the
                                        // resumed branch.
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn3.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sss = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(sss)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        // With two photos, the second checkpoint and its snap time
                                        // use the "numFifthpart" keys. In every multi-photo case
                                        // the last photo reads "numFifthpart"/"numFifthpartstr",
                                        // and only the middle photos use "numsecondpart",
                                        // "numthirdpart" and "numfourpart".
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String firsttime2 = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        // The snap-time strings are rebuilt from the stored
                                        // checkpoint seconds and committed on every tick. What
                                        // gets submitted are the scheduled checkpoint times, not
                                        // the moment a photo was taken.
                                        Log.e("第二次", firsttime2);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, firsttime2).commit();
//                                        计算机时器时间与第一次拍照时间的对比

                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == numFifthpart) {
                                            // The second photo checks show_camera_iv1 and, on a
                                            // match, opens initDialog3 rather than a dialog
                                            // numbered 2.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numFifthpartstr" + csn, firsttime2).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }  else {
                                            // Reached only on ticks that match no checkpoint. The
                                            // completion test is skipped on checkpoint ticks even
                                            // when the prompt did not open.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId22 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences2 = getSharedPreferences("SpecialCourseDetailActivity" + userId22, MODE_PRIVATE);
                                                int sn = sharedPreferences2.getInt("sn", 0);
                                                int csn2 = sharedPreferences2.getInt("csn", 0);
                                                int learnsn2 = sharedPreferences2.getInt("learnsn", 0);
                                                String firsttime22 = sharedPreferences2.getString("firsttime" + csn2, "");
                                                // The second snap time comes from "numFifthpartstr",
                                                // matching the checkpoint key used above for two
                                                // photos.
                                                String numsecondpart = sharedPreferences2.getString("numFifthpartstr" + csn2, "");
                                                String imgurl = sharedPreferences2.getString("imgurl" + csn2+learnsn2, "");
                                                String imgurl1 = sharedPreferences2.getString("imgurl1" + csn2+learnsn2, "");
                                                // URLs are checked in photo order: a missing
                                                // "imgurl" reopens the first prompt before the
                                                // second is considered.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl1)){
                                                        initDialog3();
                                                    }else{
                                                        // Both snap strings need at least eight characters,
                                                        // or substring throws before anything is submitted.
                                                        String photo = firsttime22.substring(3, 8);
                                                        String photo2 = numsecondpart.substring(3, 8);
                                                        List<UserTcPhoto> photoList = new ArrayList<>();
                                                        UserTcPhoto tcPhoto = new UserTcPhoto();
                                                        tcPhoto.setPhotoUrl(imgurl);
                                                        tcPhoto.setSnapTime(photo);//        拍照时间
                                                        UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                        tcPhoto2.setPhotoUrl(imgurl1);
                                                        tcPhoto2.setSnapTime(photo2);
                                                        // List order is photo order: the first checkpoint's
                                                        // photo first, then the second.
                                                        photoList.add(tcPhoto);
                                                        photoList.add(tcPhoto2);
                                                        String strphotoList = new Gson().toJson(photoList);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, courseLength, photoList);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                case 4://拍照三次
                    String userId4 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecialCourseDetailActivity" + userId4, MODE_PRIVATE);
                    int csn41 = sharedPreferences4.getInt("csn", 0);
                    int sn41 = sharedPreferences4.getInt("learnsn", 0);
                    String sn4 = sharedPreferences4.getString("format" + csn41+sn41, "");
                    if(TextUtils.isEmpty(sn4)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn4.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sss = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(sss)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        // Despite its name, firstpart is the second checkpoint,
                                        // read from "numsecondpart".
                                        int firstpart = sharedPreferences.getInt("numsecondpart" + csn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String secondpartstr = getStringTime(firstpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", secondpartstr);
                                        Log.e("第三次", numFifthpartstr);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == firstpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (elapsed == numFifthpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }  else {
                                            // Reached only on ticks that match none of the three
                                            // checkpoints.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId3 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                                                int sn = sharedPreferences3.getInt("sn", 0);
                                                int csn3 = sharedPreferences3.getInt("csn", 0);
                                                int learnsn3 = sharedPreferences3.getInt("learnsn", 0);
                                                String firsttime3 = sharedPreferences3.getString("firsttime" + csn3, "");
                                                // Snap times are read by key order: "firsttime",
                                                // "numsecondpartstr", then "numFifthpartstr" for the
                                                // last photo.
                                                String numsecondpart = sharedPreferences3.getString("numsecondpartstr" + csn3, "");
                                                String numfourpart = sharedPreferences3.getString("numFifthpartstr" + csn3, "");
                                                String imgurl = sharedPreferences3.getString("imgurl" + csn3+learnsn3, "");
                                                // The names are crossed against the keys: imgurl2
                                                // holds key "imgurl1" and imgurl1 holds key
                                                // "imgurl2". The order of checks, dialogs and list
                                                // entries follows the keys: imgurl, then imgurl1,
                                                // then imgurl2.
                                                String imgurl2 = sharedPreferences3.getString("imgurl1" + csn3+learnsn3, "");
                                                String imgurl1 = sharedPreferences3.getString("imgurl2" + csn3+learnsn3, "");
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl2)){
                                                        initDialog3();
                                                    }else{
                                                        if(TextUtils.isEmpty(imgurl1)){
                                                            initDialog4();
                                                        }else{
                                                            // Each of the three snap strings must be at least
                                                            // eight characters long, or substring throws.
                                                            String photo = firsttime3.substring(3, 8);
                                                            String photo2 = numsecondpart.substring(3, 8);
                                                            String photo3 = numfourpart.substring(3, 8);
                                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                                            UserTcPhoto tcPhoto = new UserTcPhoto();
                                                            tcPhoto.setPhotoUrl(imgurl);
                                                            tcPhoto.setSnapTime(photo);
                                                            UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                            tcPhoto2.setPhotoUrl(imgurl2);
                                                            tcPhoto2.setSnapTime(photo2);
                                                            UserTcPhoto tcPhoto1 = new UserTcPhoto();
                                                            tcPhoto1.setPhotoUrl(imgurl1);
                                                            tcPhoto1.setSnapTime(photo3);
                                                            photoList.add(tcPhoto);
                                                            photoList.add(tcPhoto2);
                                                            photoList.add(tcPhoto1);
                                                            String strphotoList = new Gson().toJson(photoList);
                                                            Log.e("strphotoList", strphotoList);
                                                            initsuredata(sn, courseLength, photoList);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                case 5://拍照四次
                    String userId5 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences5 = getSharedPreferences("SpecialCourseDetailActivity" + userId5, MODE_PRIVATE);
                    int csn51 = sharedPreferences5.getInt("csn", 0);
                    int sn51 = sharedPreferences5.getInt("learnsn", 0);
                    String sn5 = sharedPreferences5.getString("format" + csn51+sn51, "");
                    if(TextUtils.isEmpty(sn5)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn5.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sss = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(sss)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        int firstpart = sharedPreferences.getInt("numsecondpart" + csn, 0);
                                        // Four photos use "intfirsttime", "numsecondpart",
                                        // "numthirdpart" and "numFifthpart", in that checkpoint
                                        // order.
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + csn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String secondpartstr = getStringTime(firstpart);
                                        String thirdpartstr = getStringTime(numthirdpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", secondpartstr);
                                        Log.e("第三次", thirdpartstr);
                                        Log.e("第四次", numFifthpartstr);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                        sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == firstpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (elapsed == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if (elapsed == numFifthpart) {
                                        // The fourth checkpoint reads "numFifthpart" and tests
                                        // show_camera_iv3, then opens initDialog5.
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                            sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                            timerTask.cancel();
                                            initDialog5();
                                        }
                                    }  else {
                                            // Reached only on ticks matching none of the four
                                            // checkpoints.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId3 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                                                int sn = sharedPreferences3.getInt("sn", 0);
                                                int csn3 = sharedPreferences3.getInt("csn", 0);
                                                int learnsn3 = sharedPreferences3.getInt("learnsn", 0);
                                                String firsttime3 = sharedPreferences3.getString("firsttime" + csn3, "");
                                                String numsecondpart3 = sharedPreferences3.getString("numsecondpartstr" + csn3, "");
                                                String numthirdpart3 = sharedPreferences3.getString("numthirdpartstr" + csn3, "");
                                                String numfifthpart3 = sharedPreferences3.getString("numFifthpartstr" + csn3, "");
                                                String imgurl = sharedPreferences3.getString("imgurl" + csn3+learnsn3, "");
                                                // As in the three-photo case, imgurl2 holds key
                                                // "imgurl1" and imgurl1 holds key "imgurl2". The
                                                // list order still follows the keys: imgurl,
                                                // imgurl1, imgurl2, imgurl3.
                                                String imgurl2 = sharedPreferences3.getString("imgurl1" + csn3+learnsn3, "");
                                                String imgurl1 = sharedPreferences3.getString("imgurl2" + csn3+learnsn3, "");
                                                String imgurl3 = sharedPreferences3.getString("imgurl3" + csn3+learnsn3, "");
                                                // The first missing URL in key order opens the
                                                // prompt for that photo: initDialog, then
                                                // initDialog3, initDialog4, initDialog5.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl2)){
                                                        initDialog3();
                                                    }else{
                                                        if(TextUtils.isEmpty(imgurl1)){
                                                            initDialog4();
                                                        }else{
                                                            if(TextUtils.isEmpty(imgurl3)){
                                                                initDialog5();
                                                            }else{
                                                                // All four snap strings need at least eight
                                                                // characters before the list is built.
                                                                String photo = firsttime3.substring(3, 8);
                                                                String photo2 = numsecondpart3.substring(3, 8);
                                                                String photo3 = numthirdpart3.substring(3, 8);
                                                                String photo4 = numfifthpart3.substring(3, 8);
                                                                List<UserTcPhoto> photoList = new ArrayList<>();
                                                                UserTcPhoto tcPhoto = new UserTcPhoto();
                                                                tcPhoto.setPhotoUrl(imgurl);
                                                                tcPhoto.setSnapTime(photo);
                                                                UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                                tcPhoto2.setPhotoUrl(imgurl2);
                                                                tcPhoto2.setSnapTime(photo2);
                                                                UserTcPhoto tcPhoto1 = new UserTcPhoto();
                                                                tcPhoto1.setPhotoUrl(imgurl1);
                                                                tcPhoto1.setSnapTime(photo3);
                                                                UserTcPhoto tcPhoto4 = new UserTcPhoto();
                                                                tcPhoto4.setPhotoUrl(imgurl3);
                                                                tcPhoto4.setSnapTime(photo4);//        拍照时间
                                                                photoList.add(tcPhoto);
                                                                photoList.add(tcPhoto2);
                                                                photoList.add(tcPhoto1);
                                                                photoList.add(tcPhoto4);
                                                                String strphotoList = new Gson().toJson(photoList);
                                                                Log.e("strphotoList", strphotoList);
                                                                initsuredata(sn, courseLength, photoList);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                case 6://拍照5次
                    String userId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences6 = getSharedPreferences("SpecialCourseDetailActivity" + userId6, MODE_PRIVATE);
                    int csn61 = sharedPreferences6.getInt("csn", 0);
                    int sn61 = sharedPreferences6.getInt("learnsn", 0);
                    String sn6 = sharedPreferences6.getString("format" + csn61+sn61, "");
                    if(TextUtils.isEmpty(sn6)){
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String b = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        String firsttime = getStringTime(intfirsttime);
                                        Log.e("计时", b);
                                        Log.e("第一次", firsttime);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        //计算机时器时间与第一次拍照时间的对比
                                        if (b.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else{
                        String[] split = sn6.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sss = split[2];
                        int s=Integer.valueOf(hour)*60*60+Integer.valueOf(min)*60+Integer.valueOf(sss)*1;
                        formattimecnt=s;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int elapsed = formattimecnt++;
                                        String b = getStringTime(elapsed);
                                        tv_cumulativeLength.setText(b);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int csn = sharedPreferences.getInt("csn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime = sharedPreferences.getInt("intfirsttime" + csn, 0);//拍照时间
                                        int firstpart = sharedPreferences.getInt("numsecondpart" + csn, 0);
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + csn, 0);
                                        // Five photos use every checkpoint key, from
                                        // "intfirsttime" through "numFifthpart".
                                        int numfourpart = sharedPreferences.getInt("numfourpart" + csn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + csn, 0);
                                        String firsttime = getStringTime(intfirsttime);
                                        String secondpartstr = getStringTime(firstpart);
                                        String thirdpartstr = getStringTime(numthirdpart);
                                        String numfourpartstr = getStringTime(numfourpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        Log.e("计时", b);
                                        Log.e("第一次验证", firsttime);
                                        Log.e("第二次", secondpartstr);
                                        Log.e("第三次", thirdpartstr);
                                        Log.e("第四次", numfourpartstr);
                                        Log.e("第五次", numFifthpartstr);
                                        sharedPreferences.edit().putString("format" + csn+learnsn, b).commit();
                                        sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                        sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                        sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                        sharedPreferences.edit().putString("numfourpartstr" + csn, numfourpartstr).commit();
                                        sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
//                                        计算机时器时间与第一次拍照时间的对比
                                        if (elapsed == intfirsttime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("firsttime" + csn, firsttime).commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (elapsed == firstpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numsecondpartstr" + csn, secondpartstr).commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (elapsed == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                                sharedPreferences.edit().putString("numthirdpartstr" + csn, thirdpartstr).commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if (elapsed == numfourpart) {
                                        // The fourth checkpoint reads "numfourpart" and tests
                                        // show_camera_iv3. The fifth below reads "numFifthpart"
                                        // and tests show_camera_iv4.
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                            sharedPreferences.edit().putString("numfourpartstr" + csn, numfourpartstr).commit();
                                            timerTask.cancel();
                                            initDialog5();
                                        }
                                    }else if (elapsed == numFifthpart) {
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this, 2131624069).getConstantState())) {
                                            sharedPreferences.edit().putString("numFifthpartstr" + csn, numFifthpartstr).commit();
                                            timerTask.cancel();
                                            initDialog6();
                                        }
                                    } else {
                                            // Reached only on ticks matching none of the five
                                            // checkpoints.
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int numd = sharedPreferences.getInt("num" + csn, 0);
                                            Log.e("退出拍照后计时", b + "/" + numd);
                                            int sumtime = courseLength * 60;
                                            if (elapsed >= sumtime && courseLength != 0) {
                                                String string = getStringTime(sumtime);
                                                tv_cumulativeLength.setText(string);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseDetailActivity.this);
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
                                                String userId3 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecialCourseDetailActivity" + userId3, MODE_PRIVATE);
                                                int sn = sharedPreferences3.getInt("sn", 0);
                                                int csn3 = sharedPreferences3.getInt("csn", 0);
                                                int learnsn3 = sharedPreferences3.getInt("learnsn", 0);
                                                String firsttime3 = sharedPreferences3.getString("firsttime" + csn3, "");
                                                String numsecondpart3 = sharedPreferences3.getString("numsecondpartstr" + csn3, "");
                                                String numthirdpart3 = sharedPreferences3.getString("numthirdpartstr" + csn3, "");
                                                String numfourpart3 = sharedPreferences3.getString("numfourpartstr" + csn3, "");
                                                String numfifthpart3 = sharedPreferences3.getString("numFifthpartstr" + csn3, "");
                                                String imgurl = sharedPreferences3.getString("imgurl" + csn3+learnsn3, "");
                                                // Variable names do not match key suffixes: imgurl2
                                                // is key "imgurl1", imgurl1 is "imgurl2", imgurl6 is
                                                // "imgurl3" and imgurl3 is "imgurl4". Checks and
                                                // list order run by key, from imgurl through
                                                // imgurl4.
                                                String imgurl2 = sharedPreferences3.getString("imgurl1" + csn3+learnsn3, "");
                                                String imgurl1 = sharedPreferences3.getString("imgurl2" + csn3+learnsn3, "");
                                                String imgurl6 = sharedPreferences3.getString("imgurl3" + csn3+learnsn3, "");
                                                String imgurl3 = sharedPreferences3.getString("imgurl4" + csn3+learnsn3, "");
                                                // The checks run in key order, and the first missing
                                                // URL opens the prompt for that photo, up to
                                                // initDialog6 for the fifth.
                                                if(TextUtils.isEmpty(imgurl)){
                                                    initDialog();
                                                }else{
                                                    if(TextUtils.isEmpty(imgurl2)){
                                                        initDialog3();
                                                    }else{
                                                        if(TextUtils.isEmpty(imgurl1)){
                                                            initDialog4();
                                                        }else{
                                                            if(TextUtils.isEmpty(imgurl6)){
                                                                initDialog5();
                                                            }else{
                                                                if(TextUtils.isEmpty(imgurl3)){
                                                                    initDialog6();
                                                                }else {
                                                                    // Each of the five snap strings must be at least
                                                                    // eight characters long, or substring throws before
                                                                    // submission.
                                                                    String photo = firsttime3.substring(3, 8);
                                                                    String photo2 = numsecondpart3.substring(3, 8);
                                                                    String photo3 = numthirdpart3.substring(3, 8);
                                                                    String photo4 = numfourpart3.substring(3, 8);
                                                                    String photo5 = numfifthpart3.substring(3, 8);
                                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                                    UserTcPhoto tcPhoto = new UserTcPhoto();
                                                                    tcPhoto.setPhotoUrl(imgurl);
                                                                    tcPhoto.setSnapTime(photo);
                                                                    UserTcPhoto tcPhoto2 = new UserTcPhoto();
                                                                    tcPhoto2.setPhotoUrl(imgurl2);
                                                                    tcPhoto2.setSnapTime(photo2);
                                                                    UserTcPhoto tcPhoto1 = new UserTcPhoto();
                                                                    tcPhoto1.setPhotoUrl(imgurl1);
                                                                    tcPhoto1.setSnapTime(photo3);
                                                                    UserTcPhoto tcPhoto6 = new UserTcPhoto();
                                                                    tcPhoto6.setPhotoUrl(imgurl6);
                                                                    tcPhoto6.setSnapTime(photo4);//        拍照时间
                                                                    UserTcPhoto tcPhoto3 = new UserTcPhoto();
                                                                    tcPhoto3.setPhotoUrl(imgurl3);
                                                                    tcPhoto3.setSnapTime(photo5);
                                                                    // The list follows key order, imgurl through
                                                                    // imgurl4, so each snap time stays paired with the
                                                                    // photo taken at that checkpoint.
                                                                    photoList.add(tcPhoto);
                                                                    photoList.add(tcPhoto2);
                                                                    photoList.add(tcPhoto1);
                                                                    photoList.add(tcPhoto6);
                                                                    photoList.add(tcPhoto3);
                                                                    String strphotoList = new Gson().toJson(photoList);
                                                                    Log.e("strphotoList", strphotoList);
                                                                    initsuredata(sn, courseLength, photoList);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Scheduled the same way as every case: first tick at once, then one per
                        // second until a checkpoint, a quiz prompt or submission cancels it.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
            }

        }
    };
}
