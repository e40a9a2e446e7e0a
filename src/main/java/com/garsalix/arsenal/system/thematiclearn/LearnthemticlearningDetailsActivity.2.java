package com.garsalix.arsenal.system.thematiclearn;

import android.annotation.SuppressLint;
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
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.thematiclearn.bean.LearnUserTcPhoto;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course study screen. The code here is the study timer, which counts seconds, pauses at photo
 * checkpoints and submits when the course length is reached. The activity also receives
 * MediaPlayer completion, error and prepared callbacks, and the PDF viewer's page-change and
 * load-complete callbacks.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Elapsed seconds for a resumed count. It is shared by every resume branch and only read or
     * incremented inside runOnUiThread runnables, so all access happens on the main thread.
     */
    private int    formattimecnt;
    /**
     * The handler only schedules on this timer and never creates it. It must be a live Timer
     * before any message arrives: a null field fails at schedule(), and a cancelled Timer throws
     * IllegalStateException.
     */
    private Timer timer1;
    /**
     * Every tick's runnable calls cancel() on this field, not on the task that created it, so it
     * stops whichever task was scheduled last. A new TimerTask is built for every message because
     * java.util.Timer throws IllegalStateException when the same task is scheduled twice.
     */
    private TimerTask timerTask;
    /**
     * Quiz rows checked before submission. Every row needs both isSelect() and isLOOP() true. An
     * empty list skips the quiz check entirely.
     */
    private List<SpecialCourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    @BindView(2131297392)
    TextView tv_cumulativeLength;

    /**
     * The camera views follow checkpoint order: show_camera_iv for the first checkpoint through
     * show_camera_iv4 for the fifth. A checkpoint pauses the count only while its view still shows
     * drawable 2131624069.
     */
    @BindView(2131296649)
    ImageView show_camera_iv;
    @BindView(2131296650)
    ImageView show_camera_iv1;
    @BindView(2131296651)
    ImageView show_camera_iv2;
    @BindView(2131296652)
    ImageView show_camera_iv3;
    @BindView(2131296653)
    ImageView show_camera_iv4;

    // Counts the study time every second, stores it per course and stops at the photo checkpoints
    // or once the course length is reached; msg.what selects the checkpoint mode.
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // An anonymous Handler created in a field initializer is bound to the Looper of the thread
        // that constructs the activity. It holds a reference to the activity for as long as
        // messages are queued.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what gives the number of photo checkpoints. 0 means one photo with two candidate
            // times, 2 means none, 3 means two, 4 means three, 5 means four and 6 means five. Any
            // other value, including 1, schedules nothing.
            switch (msg.what) {
                case 0:
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    // All timer state lives in one preferences file per user id. Two accounts on
                    // one device therefore keep separate counts, photos and checkpoint times.
                    // getUserInfo().getData() must be non-null here.
                    SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                    // tcsn and uschSn pick the course and the record. When either key is missing,
                    // its default 0 still becomes part of every key built from it.
                    int tcsn = sp.getInt("tcsn", 0);
                    int uschSn = sp.getInt("uschSn", 0);
                    String s = sp.getString("format" + tcsn + uschSn, "");
                    // An empty saved time means nothing was stored yet for this course and record,
                    // so counting starts from zero. Otherwise it resumes from the saved text.
                    if (TextUtils.isEmpty(s)) {
                        timerTask = new TimerTask() {
                            // The fresh counter lives in the task instance, so every newly
                            // scheduled task starts again at 0.
                            int i = 0;

                            @Override
                            public void run() {
                                // The Timer runs on its own background thread. Views must be
                                // touched on the main thread, so the text update, preference
                                // writes, checks and dialogs are all posted there. This also keeps
                                // every access to the counters on one thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        // Ids and checkpoint seconds are reread from preferences
                                        // on every tick. A value changed between ticks takes
                                        // effect on the next second.
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        // First checkpoint in seconds. A missing key reads as 0,
                                        // and getStringTime(0) equals the very first tick, so in
                                        // that case the count stops and initDialog opens at once.
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        SharedPreferences.Editor edit = sp.edit();
                                        // commit() writes synchronously, so the displayed second
                                        // is saved before the checkpoint test. If the process
                                        // dies, the next start resumes from this value.
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime1" + tcsn, s1);
                                        edit.commit();
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);
                                        // The fresh count compares formatted strings, while the
                                        // resume branches compare seconds. Both sides go through
                                        // getStringTime, so the effect is the same. Only the first
                                        // checkpoint is watched here: stopping saves a time under
                                        // format+tcsn+uschSn, so the next start for this course
                                        // and record takes the resume branch, where the later
                                        // checkpoints are handled.
                                        if (stringTime.equals(s1)) {
                                            // Cancelling before the dialog opens means no further
                                            // tick runs while it is shown.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // A delay of 0 runs the first tick at once. Each later tick follows 1000
                        // ms after the previous one ran (fixed delay), so a stalled thread
                        // stretches the count rather than catching up.
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        // The saved text must have exactly three colon-separated integer fields,
                        // hours first. A shorter or non-numeric value throws here. For example,
                        // 01:02:03 gives 1*3600 + 2*60 + 3 = 3723 seconds.
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        // Copied into the field so the anonymous runnable can keep incrementing
                        // it; a captured local would have to be final.
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment means the first tick after resuming shows
                                        // the saved value again. A saved 3723 is displayed once
                                        // more, and the next tick shows 3724. The counter, not the
                                        // clock, is the elapsed time.
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        // Case 0 has one photo slot but two candidate times.
                                        // Whichever of intfirsttime and intfirsttime2 is reached
                                        // first pauses the count, and its text is written to
                                        // firsttime.
                                        int intfirsttime2 = sp.getInt("intfirsttime2" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(intfirsttime2);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);
                                        Log.e("第一次验证", s2);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();
                                        // The stored photo URL decides what is watched. While none
                                        // is stored for this course and record, only the two
                                        // candidate checkpoints can pause the count. Once one
                                        // exists, only completion is checked.
                                        String imgurl = sp.getString("imgurl" + tcsn + uschSn, "");
                                        if (TextUtils.isEmpty(imgurl)) {
                                            // Exact integer match. A resumed count that starts
                                            // past both candidate times never pauses here.
                                            if(time==intfirsttime){
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }else if(time==intfirsttime2){
                                                edit.putString("firsttime" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else {
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            // courseLength is in minutes and the count is in
                                            // seconds. For example, 45 gives 2700.
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime);
                                            // Uses >= rather than ==, so completion still triggers
                                            // when the resumed count already started past the
                                            // course length, or when the exact second was skipped
                                            // because it was a checkpoint second.
                                            if(time>=i1){
                                                // When courseLength is missing or zero, i1 is 0 and
                                                // every tick would satisfy time >= i1. This guard
                                                // keeps such a course counting and never submits it.
                                                if(tca0306!=0){
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    // The task is stopped before the quiz checks. A
                                                    // failed check therefore leaves the count paused
                                                    // with one dialog, instead of re-showing the dialog
                                                    // every second.
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {
                                                        // Rows are walked in list order, and only the first
                                                        // unanswered or wrong row is reported.
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                // Adding 1 makes the row number in the message
                                                                // 1-based.
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                // Returning only ends this tick. With the task
                                                                // already cancelled, nothing is submitted until a
                                                                // new task is scheduled.
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    // The ids and saved values are read again, so the
                                                    // submission uses what is stored at this moment
                                                    // rather than the values read at the start of the
                                                    // tick.
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    String imgurl2 = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");

                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    // Keeps characters 3 to 7 of the stored time, so
                                                    // 00:12:34 becomes 12:34. The stored string must be
                                                    // at least 8 characters long; an empty or missing
                                                    // firsttime makes substring throw.
                                                    String substring1 = string1.substring(3, 8);
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setSnapTime(substring1);
                                                    resultsBean1.setUrl(imgurl2);
                                                    strphotoList.add(resultsBean1);
                                                    // Logged only; the same list is passed on below.
                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // Arguments are the record, sn, the course, the
                                                    // course length in minutes and the photo list.
                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // No photo checkpoints: the count runs straight to the course length and then
                // submits.
                case 2:
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                    int tcsn2 = sp2.getInt("tcsn", 0);
                    int uschSn2 = sp2.getInt("uschSn", 0);
                    String s2 = sp2.getString("format" + tcsn2 + uschSn2, "");
                    if (TextUtils.isEmpty(s2)) {
                        timerTask = new TimerTask() {
                            // This fresh count starts at 1, not 0 as in the other fresh branches,
                            // so its first tick already shows one second.
                            int i = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format",stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        // Same key format+tcsn+uschSn as the other cases, built
                                        // inline from the current preference values.
                                        edit.putString("format" + sp.getInt("tcsn", 0) + sp.getInt("uschSn", 0), stringTime);
                                        edit.commit();
                                        int tca0306 = sp.getInt("courseLength", 0);
                                        int i1 = tca0306 * 60;
                                        String stringTime1 = getStringTime(i1);
                                        // Stops only when the formatted time equals the formatted
                                        // course length exactly.
                                        if (stringTime.equals(stringTime1)) {
                                            tv_cumulativeLength.setText(stringTime1);
                                            // Cancelled first, so a failed quiz check leaves one
                                            // dialog instead of one per second.
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                // This i is a new local that shadows the task's
                                                // counter field, so walking the quiz rows leaves the
                                                // elapsed count untouched.
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (rowscourseList.get(i).isSelect() == false) {
                                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                        builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        if (rowscourseList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            int uschSn2 = sp2.getInt("uschSn", 0);
                                            String imgurl2 = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                            int sn1 = sp2.getInt("sn", 0);
                                            String string1 = sp2.getString("firsttime" + tcsn2, "");

                                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                            LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                            // Unlike the photo cases, the snap time is passed
                                            // exactly as stored, without trimming to minutes and
                                            // seconds, and is empty when the key is missing.
                                            resultsBean1.setSnapTime(string1);
                                            resultsBean1.setUrl(imgurl2);
                                            strphotoList.add(resultsBean1);
                                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                                            initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                        // Leaves the switch the same way as the break after the else branch.
                        break;
                    }else {
                        String[] split = s2.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment as in the other resume branches: the
                                        // saved value is shown once more before counting on.
                                        String stringTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format",stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + sp.getInt("tcsn", 0) + sp.getInt("uschSn", 0), stringTime);
                                        edit.commit();
                                        int tca0306 = sp.getInt("courseLength", 0);
                                        int i1 = tca0306 * 60;
                                        String stringTime1 = getStringTime(i1);
                                        // Exact match again, so the resumed count must reach the
                                        // course length second by second.
                                        if (stringTime.equals(stringTime1)) {
                                            tv_cumulativeLength.setText(stringTime1);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                // Same quiz walk as the fresh branch. The loop's i
                                                // is a plain local here.
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (rowscourseList.get(i).isSelect() == false) {
                                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                        builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        if (rowscourseList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            int uschSn2 = sp2.getInt("uschSn", 0);
                                            String imgurl2 = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                            int sn1 = sp2.getInt("sn", 0);
                                            String string1 = sp2.getString("firsttime" + tcsn2, "");

                                            List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                            LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                            resultsBean1.setSnapTime(string1);
                                            resultsBean1.setUrl(imgurl2);
                                            strphotoList.add(resultsBean1);
                                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                                            initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Two photo checkpoints, at intfirsttime and numFifthpart, watched through
                // show_camera_iv and show_camera_iv1.
                case 3:
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId3, MODE_PRIVATE);
                    int tcsn3 = sp3.getInt("tcsn", 0);
                    int uschSn3 = sp3.getInt("uschSn", 0);
                    String s3 = sp3.getString("format" + tcsn3 + uschSn3, "");
                    if (TextUtils.isEmpty(s3)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();
                                        // Only the first checkpoint is watched before anything is
                                        // saved. Later checkpoints are handled once the count
                                        // resumes from a stored time.
                                        if (stringTime.equals(s1)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s3.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        // In this case the second checkpoint reads numFifthpart,
                                        // the key the other cases also use for their last
                                        // checkpoint.
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        // Each tick stores every checkpoint time as text beside
                                        // the elapsed time. Submission reads these strings back as
                                        // snap times.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numFifthpartstr" + tcsn, s2);
                                        edit.commit();
                                        //第一次验证
                                        if (time==intfirsttime) {
                                            // Compares constant states because each
                                            // ContextCompat.getDrawable call returns a new
                                            // Drawable instance, so comparing the instances would
                                            // never match. getCurrent() picks the layer actually
                                            // shown by a state-list or level drawable. The view
                                            // must have a drawable set, or this line throws. When
                                            // show_camera_iv no longer shows drawable 2131624069,
                                            // this checkpoint is passed over and the count keeps
                                            // running.
                                            boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (time==numFifthpart) {
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                // Checkpoints map to dialogs in order: first to
                                                // initDialog, second to initDialog3, third to
                                                // initDialog4, fourth to initDialog5 and fifth to
                                                // initDialog6.
                                                initDialog3();
                                            }
                                        } else {
                                            // Completion is only checked on seconds that are not
                                            // checkpoints. With >= it is reached at the latest on
                                            // the next tick.
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            if(time>=i1){
                                                // Guard against a missing or zero courseLength, as
                                                // in case 0.
                                                if(tca0306!=0){
                                                    // Stopped before the quiz checks, so a failed check
                                                    // does not repeat every second.
                                                    timerTask.cancel();
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    // Missing photo URLs are checked in checkpoint
                                                    // order. The first missing one reopens that
                                                    // checkpoint's dialog and submission waits. The task
                                                    // is already cancelled, so the count stays stopped.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }

                                                    // Both snap times keep characters 3 to 7, for
                                                    // example 12:34 from 00:12:34. Each stored string
                                                    // must be at least 8 characters long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    // List order matches checkpoint order: the first
                                                    // photo, then the second.
                                                    strphotoList.add(resultsBean1);
                                                    strphotoList.add(resultsBean);
                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // Three photo checkpoints, at intfirsttime, numsecondpart and numFifthpart,
                // watched through show_camera_iv to show_camera_iv2.
                case 4:
                    String userId4 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp4 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId4, MODE_PRIVATE);
                    int tcsn4 = sp4.getInt("tcsn", 0);
                    int uschSn4 = sp4.getInt("uschSn", 0);
                    String s4 = sp4.getString("format" + tcsn4 + uschSn4, "");
                    if (TextUtils.isEmpty(s4)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();
                                        if (stringTime.equals(s1)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                        // Leaves the switch the same way as the break after the else branch.
                        break;
                    }else {
                        String[] split = s4.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        // The middle checkpoint uses numsecondpart. The last
                                        // checkpoint again reads numFifthpart.
                                        int numsecondpart = sp.getInt("numsecondpart" + tcsn, 0);
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numsecondpart);
                                        String s3 = getStringTime(numFifthpart);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        Log.e("第三次", s3);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numsecondpartstr" + tcsn, s2);
                                        edit.putString("numFifthpartstr" + tcsn, s3);
                                        edit.commit();

                                        //第一次验证
                                        if (time==intfirsttime) {
                                            boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else if(time==numsecondpart){
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numsecondpartstr" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else if(time==numFifthpart){
                                            // The third checkpoint is watched through
                                            // show_camera_iv2 and leads to initDialog4.
                                            boolean constantState = show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s3);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else {
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            // Completion test, reached only on non-checkpoint
                                            // seconds; the zero-length guard follows.
                                            if(time>=i1){
                                                if(tca0306!=0){
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                    String string3 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    String imgurl2 = sp2.getString("imgurl2" + tcsn2 + uschSn2, "");

                                                    // Photo URLs are checked in checkpoint order. The
                                                    // first missing one reopens its dialog, and nothing
                                                    // is submitted.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl2)) {
                                                        initDialog4();
                                                        return;
                                                    }

                                                    // All three snap times keep characters 3 to 7. Each
                                                    // stored string must be at least 8 characters long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    String substring3 = string3.substring(3, 8);
                                                    // Photos are added in checkpoint order, matching
                                                    // imgurl, imgurl1 and imgurl2.
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    strphotoList.add(resultsBean1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    strphotoList.add(resultsBean);
                                                    LearnUserTcPhoto resultsBean2 = new LearnUserTcPhoto();
                                                    resultsBean2.setUrl(imgurl2);
                                                    resultsBean2.setSnapTime(substring3);
                                                    strphotoList.add(resultsBean2);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // Four photo checkpoints, at intfirsttime, numsecondpart, numthirdpart and
                // numFifthpart, watched through show_camera_iv to show_camera_iv3.
                case 5:
                    String userId5 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId5, MODE_PRIVATE);
                    int tcsn5 = sp5.getInt("tcsn", 0);
                    int uschSn5 = sp5.getInt("uschSn", 0);
                    String s5 = sp5.getString("format" + tcsn5 + uschSn5, "");
                    if (TextUtils.isEmpty(s5)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();

                                        if (stringTime.equals(s1) ) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s5.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        int numsecondpart = sp.getInt("numsecondpart" + tcsn, 0);
                                        // numthirdpart adds the third checkpoint. The fourth
                                        // checkpoint still reads numFifthpart.
                                        int numthirdpart = sp.getInt("numthirdpart" + tcsn, 0);
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numsecondpart);
                                        String s3 = getStringTime(numthirdpart);
                                        String s4 = getStringTime(numFifthpart);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        Log.e("第三次", s3);
                                        Log.e("第四次", s4);

                                        // All four checkpoint times are stored as text every tick,
                                        // for use as snap times when submitting.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numsecondpartstr" + tcsn, s2);
                                        edit.putString("numthirdpartstr" + tcsn, s3);
                                        edit.putString("numFifthpartstr" + tcsn, s4);
                                        edit.commit();

                                        //第一次验证
                                        if (time==intfirsttime) {
                                            boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("firsttime" + tcsn, s1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (time==numsecondpart) {
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numsecondpartstr" + tcsn, s2);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else if(time==numthirdpart){
                                            boolean constantState = show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numthirdpartstr" + tcsn, s3);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if(time==numFifthpart){
                                            // The fourth checkpoint is watched through
                                            // show_camera_iv3 and leads to initDialog5.
                                            boolean constantState = show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s4);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        }else {
                                            int tca0306 = sp.getInt("courseLength", 0);
                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            // Completion test on non-checkpoint seconds, with the
                                            // zero-length guard below.
                                            if(time>=i1){
                                                if(tca0306!=0){
                                                    timerTask.cancel();
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                    String string3 = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                    String string4 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    String imgurl2 = sp2.getString("imgurl2" + tcsn2 + uschSn2, "");
                                                    String imgurl3 = sp2.getString("imgurl3" + tcsn2 + uschSn2, "");
                                                    // The first missing photo URL, in checkpoint order,
                                                    // reopens its dialog and stops submission.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl2)) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl3)) {
                                                        initDialog5();
                                                        return;
                                                    }

                                                    // Each snap time keeps characters 3 to 7 of its
                                                    // stored string, which must be at least 8 characters
                                                    // long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    String substring3 = string3.substring(3, 8);
                                                    String substring4 = string4.substring(3, 8);
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    LearnUserTcPhoto resultsBean2 = new LearnUserTcPhoto();
                                                    resultsBean2.setUrl(imgurl2);
                                                    resultsBean2.setSnapTime(substring3);
                                                    LearnUserTcPhoto resultsBean3 = new LearnUserTcPhoto();
                                                    resultsBean3.setUrl(imgurl3);
                                                    resultsBean3.setSnapTime(substring4);
                                                    // The list is filled in checkpoint order, first
                                                    // photo to fourth.
                                                    strphotoList.add(resultsBean1);
                                                    strphotoList.add(resultsBean);
                                                    strphotoList.add(resultsBean2);
                                                    strphotoList.add(resultsBean3);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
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
                // Five photo checkpoints, at intfirsttime, numsecondpart, numthirdpart,
                // numfourpart and numFifthpart, watched through show_camera_iv to show_camera_iv4.
                case 6:
                    String userId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp6 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId6, MODE_PRIVATE);
                    int tcsn6 = sp6.getInt("tcsn", 0);
                    int uschSn6 = sp6.getInt("uschSn", 0);
                    String s6 = sp6.getString("format" + tcsn6 + uschSn6, "");
                    if (TextUtils.isEmpty(s6)) {
                        timerTask = new TimerTask() {
                            int i = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(i++);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", s1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.commit();

                                        if (stringTime.equals(s1)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }else {
                        String[] split = s6.split(":");
                        final String hour = split[0];
                        String min = split[1];
                        final String sec = split[2];
                        final int  formatcnt = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(min) * 60 + Integer.valueOf(sec) * 1;
                        formattimecnt = formatcnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int time=formattimecnt++;
                                        String stringTime = getStringTime(time);
                                        tv_cumulativeLength.setText(stringTime);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        int tcsn = sp.getInt("tcsn", 0);
                                        int uschSn = sp.getInt("uschSn", 0);
                                        int intfirsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                        int numsecondpart = sp.getInt("numsecondpart" + tcsn, 0);
                                        int numthirdpart = sp.getInt("numthirdpart" + tcsn, 0);
                                        // numfourpart is read only in this case. It is the fourth
                                        // of five checkpoints, ahead of numFifthpart.
                                        int numfourpart = sp.getInt("numfourpart" + tcsn, 0);
                                        int numFifthpart = sp.getInt("numFifthpart" + tcsn, 0);
                                        sp.getInt("minPer", 0);
                                        String s1 = getStringTime(intfirsttime);
                                        String s2 = getStringTime(numsecondpart);
                                        String s3 = getStringTime(numthirdpart);
                                        String s4 = getStringTime(numfourpart);
                                        String s5 = getStringTime(numFifthpart);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", s1);
                                        Log.e("第二次", s2);
                                        Log.e("第三次", s3);
                                        Log.e("第四次", s4);
                                        Log.e("第五次", s5);

                                        // All five checkpoint times are stored as text every tick,
                                        // for use as snap times when submitting.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format" + tcsn + uschSn, stringTime);
                                        edit.putString("firsttime" + tcsn, s1);
                                        edit.putString("numsecondpartstr" + tcsn, s2);
                                        edit.putString("numthirdpartstr" + tcsn, s3);
                                        edit.putString("numfourpartstr" + tcsn, s4);
                                        edit.putString("numFifthpartstr" + tcsn, s5);
                                        edit.commit();

                                        //第一次验证
                                        if (time==intfirsttime) {
                                                boolean constantState = show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                                if (constantState == true) {
                                                    edit.putString("firsttime" + tcsn, s1);
                                                    edit.commit();

                                                    timerTask.cancel();
                                                    initDialog();
                                                }
                                        }else if(time==numsecondpart){
                                            boolean constantState = show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numsecondpartstr" + tcsn, s2);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if(time==numthirdpart){
                                            boolean constantState = show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numthirdpartstr" + tcsn, s3);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if(time==numfourpart){
                                            boolean constantState = show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numfourpartstr" + tcsn, s4);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        }else if(time==numFifthpart){
                                            // The fifth checkpoint is watched through
                                            // show_camera_iv4 and leads to initDialog6.
                                            boolean constantState = show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, 2131624069).getConstantState());
                                            if (constantState == true) {
                                                edit.putString("numFifthpartstr" + tcsn, s5);
                                                edit.commit();

                                                timerTask.cancel();
                                                initDialog6();
                                            }
                                        } else {
                                            int tca0306 = sp.getInt("courseLength", 0);


                                            int i1 = tca0306 * 60;
                                            Log.e("退出拍照后计时", stringTime+"/"+i1);
                                            // Completion test on non-checkpoint seconds. A zero
                                            // courseLength never submits because of the guard
                                            // below.
                                            if(time>=i1){
                                                if(tca0306!=0){
                                                    String stringTime1 = getStringTime(i1);
                                                    tv_cumulativeLength.setText(stringTime1);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {
                                                        for (int i = 0; i < rowscourseList.size(); i++) {
                                                            if (rowscourseList.get(i).isSelect() == false) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (i+1)+"测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (rowscourseList.get(i).isLOOP() == false) {
                                                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                    builder.setMessage("第" + (i+1)+"测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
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
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                    int tcsn2 = sp2.getInt("tcsn", 0);
                                                    int uschSn2 = sp2.getInt("uschSn", 0);
                                                    int sn1 = sp2.getInt("sn", 0);
                                                    String string1 = sp2.getString("firsttime" + tcsn2, "");
                                                    String string2 = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                    String string3 = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                    String string4 = sp2.getString("numfourpartstr" + tcsn2, "");
                                                    String string5 = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                    String imgurl = sp2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                    String imgurl1 = sp2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                    String imgurl2 = sp2.getString("imgurl2" + tcsn2 + uschSn2, "");
                                                    String imgurl3 = sp2.getString("imgurl3" + tcsn2 + uschSn2, "");
                                                    String imgurl4 = sp2.getString("imgurl4" + tcsn2 + uschSn2, "");
                                                    // Missing photo URLs are checked in checkpoint
                                                    // order, from imgurl to imgurl4. The first gap
                                                    // reopens its dialog, and submission waits.
                                                    if (TextUtils.isEmpty(imgurl)) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl1)) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl2)) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl3)) {
                                                        initDialog5();
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(imgurl4)) {
                                                        initDialog6();
                                                        return;
                                                    }
                                                    // Each snap time keeps characters 3 to 7 of its
                                                    // stored string, which must be at least 8 characters
                                                    // long.
                                                    String substring1 = string1.substring(3, 8);
                                                    String substring2 = string2.substring(3, 8);
                                                    String substring3 = string3.substring(3, 8);
                                                    String substring4 = string4.substring(3, 8);
                                                    String substring5 = string5.substring(3, 8);
                                                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                                                    LearnUserTcPhoto resultsBean1 = new LearnUserTcPhoto();
                                                    resultsBean1.setUrl(imgurl);
                                                    resultsBean1.setSnapTime(substring1);
                                                    LearnUserTcPhoto resultsBean = new LearnUserTcPhoto();
                                                    resultsBean.setUrl(imgurl1);
                                                    resultsBean.setSnapTime(substring2);
                                                    LearnUserTcPhoto resultsBean2 = new LearnUserTcPhoto();
                                                    resultsBean2.setUrl(imgurl2);
                                                    resultsBean2.setSnapTime(substring3);
                                                    LearnUserTcPhoto resultsBean3 = new LearnUserTcPhoto();
                                                    resultsBean3.setUrl(imgurl3);
                                                    resultsBean3.setSnapTime(substring4);
                                                    LearnUserTcPhoto resultsBean4 = new LearnUserTcPhoto();
                                                    resultsBean4.setUrl(imgurl4);
                                                    resultsBean4.setSnapTime(substring5);
                                                    // The list is filled in checkpoint order, first
                                                    // photo to fifth.
                                                    strphotoList.add(resultsBean1);
                                                    strphotoList.add(resultsBean);
                                                    strphotoList.add(resultsBean2);
                                                    strphotoList.add(resultsBean3);
                                                    strphotoList.add(resultsBean4);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(uschSn2, sn1, tcsn2, tca0306, strphotoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Same fixed-delay one-second schedule as the other cases, starting at
                        // once.
                        timer1.schedule(timerTask, 0, 1000);
                    }
            }
        }
    };

}
