/*
 * Runs a timed exam with photo checkpoints. It loads the paper header and the question rows from
 * the server, shows the questions in a pager linked to an eight-column grid of question numbers,
 * and posts each confirmed answer to the server. A countdown built from mHandler and a
 * java.util.Timer stores the remaining time as "HH:MM:SS" under "format" in the
 * "ExaminationActivity" preferences, so it can stop for a photo prompt and resume from that
 * string. A signature is drawn when time runs out, or when submitting with every required photo
 * slot filled; it is uploaded and its URL is submitted with the exam. onDestroy clears the
 * preferences that carry this state.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEventTest;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.adapter.TopicAdapter;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DaiKaoSureBean;
import com.garsalix.arsenal.system.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.arsenal.system.bean.TestDetialBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.online.exam.QuestionFragment;
import com.garsalix.arsenal.system.online.exam.TakePhotoScrollsActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.LinePathView;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the previous and next buttons, the photo-strip toggle and the
 * back icon. The SurfaceHolder.Callback methods it implements are empty. The overridden onSuccess
 * and onError receive the Login request results by flag.
 */
public class ExaminationthematiclearningActivity extends TwoBaseAty implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Question rows from the findByUqpSn request. The same list object is handed to the pager
     * adapter, whose getCount and getItem read it live. The answer handler reads its last and
     * second-to-last rows to pick the next-button label, so it must be filled before an answer
     * result arrives.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
    private TopicAdapter topicAdapter;
    private RecyclerView recyclerView;
    /**
     * Sns of the questions the server accepted with code 0. removeDuplicate edits it in place, so
     * its size is the number of distinct answered questions shown in tv_process.
     */
    ArrayList<Integer> snlist = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    private SlidingUpPanelLayout mLayout;
    private TextView bt_next;
    /**
     * Lays out the question-number grid with eight columns. MoveToPosition scrolls it to the
     * pager's current page.
     */
    GridLayoutManager gridLayoutManager;
    private QuestionViewPager questionViewPager;
    private ImageView shadowView;
    /**
     * Two separate current/previous pairs. curPosition and prePosition follow taps on the number
     * grid, and curPosition2 and prePosition2 follow pager page changes. Each pair drives
     * TopicAdapter's highlight for its own source.
     */
    private int curPosition2, curPosition, prePosition, prePosition2;
    /**
     * The exam record sn from the launch extras. It goes into the question-rows URL, into the
     * photo screen bundle as "daikaosn", and into the final submission.
     */
    private int sn;
    /**
     * Set to 0 in requestData before the countdown starts, and read by the fresh-start tasks. With
     * 0, the two time strings those tasks compare are always equal.
     */
    private int firsttime;
    private PopupWindow mUserPopWindow;
    private LinePathView signatureview;
    @BindView(R.id.tv_overtime)
    TextView tv_overtime;
    private PopupWindow mUserOnePopWindow;
    private PopupWindow mUserSecondPopWindow;
    private PopupWindow msignPopwindow;
    /**
     * Remaining-seconds counter for the resume tasks in mHandler. It is set from the stored
     * "format" minus one and decremented once per tick, after its value is shown.
     */
    private int formattimecnt;
    private String orgId;
    /**
     * Number of photos required, from the launch extras. The branches here handle 1, 2 and 3, and
     * this value picks the handler message (photoNo - 1), which ImageViews must be filled, and
     * which photo prompt opens next.
     */
    private int photoNo;
    /**
     * One Timer serves every countdown task. Stopping for a prompt cancels only timerTask, which
     * leaves timer1 able to take the next task. timer1 itself is cancelled and nulled only right
     * before finish() or in onDestroy, since a cancelled java.util.Timer accepts no new tasks.
     */
    private Timer timer1;
    /**
     * The task currently scheduled on timer1. mHandler replaces it each time a countdown starts,
     * and every stop path cancels it through this field, so only the most recent task can be
     * stopped this way.
     */
    private TimerTask timerTask;
    /**
     * Remaining seconds computed in onActivityResult after a photo, for request codes 0, 1 and 2
     * respectively. They are used only to decide whether the countdown restarts.
     */
    private int subformatTurnSecond;
    private int subformatTurnThird;
    private int subformatTurnFour;
    /**
     * Refers to the same list object as snlist once an answer is accepted, because removeDuplicate
     * returns the list it was given.
     */
    private List snlist1;
    /**
     * A file path inside the folder FileUtil.checkDirPath gives for the external cache's image
     * directory, named from the start time in milliseconds. save treats this path as a directory:
     * it creates it if absent and writes the signature PNG inside it.
     */
    File fileDir;
    @BindView(R.id.tv_qptName)
    TextView tv_qptName;
    @BindView(R.id.tv_qpName)
    TextView tv_qpName;
    @BindView(R.id.tv_sonce)
    TextView tv_sonce;
    @BindView(R.id.tv_process)
    TextView tv_process;
    @BindView(R.id.le_course)
    LinearLayout le_course;
    @BindView(R.id.id_show_camera_iv)
    ImageView id_show_camera_iv;
    @BindView(R.id.id_show_camera_iv1)
    ImageView id_show_camera_iv1;
    @BindView(R.id.id_show_camera_iv2)
    ImageView id_show_camera_iv2;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.tv_examiantion)
    TextView tv_examiantion;

    /**
     * 得到时:分:秒格式的时间
     *
     * @param timer 秒数
     * @return
     */
    private String getStringTime1(int timer) {
        // Splits a count of seconds into hours, minutes and seconds with integer division and
        // remainders.
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours are
        // not capped at 24, so 90000 seconds gives "25:00:00". Callers split the result on ':'
        // into exactly three parts, which this fixed pattern provides for non-negative input.
        hour = timer / 3600;
        minute = timer % 3600 / 60;
        second = timer % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Starts the exam countdown. Messages 0, 1 and 2 are sent for photoNo 1, 2 and 3. Each branch
     * checks "format": when it is empty, a fresh task counts down from qpLength minutes; otherwise
     * a resume task counts down from the stored time. Every task runs each second on timer1's
     * thread and posts its work with runOnUiThread, since it changes views and opens popups. The
     * Handler is built with the Activity on the main thread, so messages sent from the worker
     * threads in requestData and onActivityResult are handled there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg1) {
            super.handleMessage(msg1);
            if (msg1.what == 0) {
                // qpLength, in minutes, is written by requestData before this message is sent.
                // "format" is absent on a first start because onDestroy clears this whole file.
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                if (TextUtils.isEmpty(format)) {
                    timerTask = new TimerTask() {
                        private int qpLengthtime;
                        private int qpLength;

                        {
                            // Read once, when the task is constructed, so a later change to
                            // qpLength does not affect this run. Example: qpLength 45 gives 2700
                            // seconds to count down.
                            qpLength = sp.getInt("qpLength", 0);
                            qpLengthtime = qpLength * 60;
                        }

                        // This fresh-start task counts down and saves, and once the time is used
                        // up it stops and opens the signature prompt.
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String s1 = getStringTime1(firsttime);
                                    // With firsttime 0, timer equals qpLengthtime. qpLengthtime--
                                    // yields the value before decrementing, so stringTime1 and
                                    // stringTime2 hold the same remaining time. Example: at 2700
                                    // both read "00:45:00", and qpLengthtime drops to 2699.
                                    int timer = qpLengthtime - firsttime;
                                    String stringTime1 = getStringTime1(timer);
                                    String stringTime2 = getStringTime1(qpLengthtime--);
                                    String hour = stringTime2.split(":")[0];
                                    String minute = stringTime2.split(":")[1];
                                    String second = stringTime2.split(":")[2];
                                    tv_overtime.setText(hour + "小时" + minute + "分" + second + "秒");
                                    // True on every tick while firsttime is 0, so the remaining
                                    // time is committed every second. The resume branch,
                                    // onActivityResult and the submit check all read this stored
                                    // value.
                                    if (stringTime2.equals(stringTime1)) {

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", stringTime2);
                                        edit.commit();
                                    }
                                    // Worked case: counting from 2700, the tick that shows
                                    // "00:00:00" leaves qpLengthtime at -1. That is the 2701st
                                    // tick, and the test below fires on it.
                                    if (qpLengthtime < 0) {
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }
                                    Log.e("format", stringTime2);
                                    Log.e("firsttime1", stringTime1);
                                }
                            });
                        }

                    };
                    // Delay 0 and period 1000 ms, so the first tick runs at once and the full
                    // length appears immediately.
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    // Resume: the stored "HH:MM:SS" is parsed back to seconds. Example: "00:12:30"
                    // gives 750.
                    String[] split1 = format.split(":");
                    String s3 = split1[0];
                    String s4 = split1[1];
                    String s5 = split1[2];
                    int firsttime1 = Integer.valueOf(s3) * 60 * 60 + Integer.valueOf(s4) * 60 + Integer.valueOf(s5) * 1;
                    // Minus one because the stored value was already shown on the last tick before
                    // the stop. With 750, the first resumed tick shows 749, that is "00:12:29".
                    formattimecnt = firsttime1 - 1;
                    timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // formattimecnt-- formats the current value and then counts it
                                    // down, so the field always holds the next value to show.
                                    String stringTime1 = getStringTime1(formattimecnt--);
                                    String hour = stringTime1.split(":")[0];
                                    String minute = stringTime1.split(":")[1];
                                    String second = stringTime1.split(":")[2];
                                    tv_overtime.setText(hour + "小时" + minute + "分" + second + "秒");
                                    //考试时长
                                    int qpLengthtime = sp.getInt("qpLength", 0) * 60;
                                    // The shown time is parsed back to seconds and subtracted from
                                    // the length re-read from preferences just above. The result
                                    // is the elapsed seconds, i.
                                    String[] split2 = stringTime1.split(":");
                                    String s3 = split2[0];
                                    String s4 = split2[1];
                                    String s5 = split2[2];
                                    int firsttime = Integer.valueOf(s3) * 60 * 60 + Integer.valueOf(s4) * 60 + Integer.valueOf(s5) * 1;
                                    int i = qpLengthtime - firsttime;

                                    // Committed every tick, so that leaving for a photo and coming
                                    // back resumes from the last shown second.
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format", stringTime1);
                                    edit.commit();
                                    Log.e("format", stringTime1);
                                    // i equals the total only when the remaining time is zero,
                                    // that is on the tick that shows "00:00:00". The countdown
                                    // then stops for the signature.
                                    if (qpLengthtime == i) {
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }
                                }
                            });
                        }

                    };
                    timer1.schedule(timerTask, 0, 1000);
                }
            } else if (msg1.what == 1) {
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                if (TextUtils.isEmpty(format)) {
                    // Same fresh countdown as message 0: it stores the time every second and opens
                    // the signature prompt after zero. The second-photo checkpoint is not checked
                    // until this task is replaced by a resume task.
                    timerTask = new TimerTask() {
                        private int qpLengthtime;
                        private int qpLength;

                        {
                            qpLength = sp.getInt("qpLength", 0);
                            qpLengthtime = qpLength * 60;
                        }

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String s1 = getStringTime1(firsttime);
                                    int timer = qpLengthtime - firsttime;
                                    String stringTime1 = getStringTime1(timer);
                                    String stringTime2 = getStringTime1(qpLengthtime--);
                                    String hour = stringTime2.split(":")[0];
                                    String minute = stringTime2.split(":")[1];
                                    String second = stringTime2.split(":")[2];
                                    tv_overtime.setText(hour + "小时" + minute + "分" + second + "秒");
                                    if (stringTime2.equals(stringTime1)) {

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", stringTime2);
                                        edit.commit();
                                    }
                                    if (qpLengthtime < 0) {
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }
                                    Log.e("format", stringTime2);
                                    Log.e("firsttime1", stringTime1);
                                }
                            });
                        }

                    };
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    String[] split1 = format.split(":");
                    String s3 = split1[0];
                    String s4 = split1[1];
                    String s5 = split1[2];
                    int firsttime1 = Integer.valueOf(s3) * 60 * 60 + Integer.valueOf(s4) * 60 + Integer.valueOf(s5) * 1;
                    formattimecnt = firsttime1 - 1;
                    timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String stringTime1 = getStringTime1(formattimecnt--);
                                    String hour = stringTime1.split(":")[0];
                                    String minute = stringTime1.split(":")[1];
                                    String second = stringTime1.split(":")[2];
                                    tv_overtime.setText(hour + "小时" + minute + "分" + second + "秒");
                                    //考试时长
                                    int qpLengthtime = sp.getInt("qpLength", 0) * 60;
                                    String[] split2 = stringTime1.split(":");
                                    String s3 = split2[0];
                                    String s4 = split2[1];
                                    String s5 = split2[2];
                                    int firsttime = Integer.valueOf(s3) * 60 * 60 + Integer.valueOf(s4) * 60 + Integer.valueOf(s5) * 1;
                                    int i = qpLengthtime - firsttime;

                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format", stringTime1);
                                    edit.commit();
                                    // Fifthpart is the elapsed-seconds point that requestData
                                    // picked near four fifths of the exam. f turns it into the
                                    // remaining time at which the second photo is due. Example: a
                                    // 3600-second exam with Fifthpart 2880 gives f = 720, shown as
                                    // "00:12:00".
                                    int Fifthpart = sp.getInt("Fifthpart", 0);
                                    int f = qpLengthtime - Fifthpart;
                                    String Fifthpartstr = getStringTime1(f);

                                    Log.e("format", "" + stringTime1);
                                    Log.e("Fifthpartstr", "" + Fifthpartstr);
                                    // At the checkpoint, the countdown stops and the second-photo
                                    // prompt opens only if the second slot is still empty. If that
                                    // slot already has a photo, the countdown keeps running. The
                                    // prompt receives the checkpoint time string.
                                    if (firsttime == f) {
                                        Drawable drawable = id_show_camera_iv1.getDrawable();
                                        if (drawable == null) {
                                            timerTask.cancel();
                                            showUsersecondPopwindow(Fifthpartstr);
                                        }
                                    } else if (qpLengthtime == i) {
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }
                                }
                            });
                        }

                    };
                    timer1.schedule(timerTask, 0, 1000);
                }
            } else if (msg1.what == 2) {
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                if (TextUtils.isEmpty(format)) {
                    timerTask = new TimerTask() {
                        private int qpLengthtime;
                        private int qpLength;

                        {
                            qpLength = sp.getInt("qpLength", 0);
                            qpLengthtime = qpLength * 60;
                        }

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String s1 = getStringTime1(firsttime);
                                    int timer = qpLengthtime - firsttime;
                                    String stringTime1 = getStringTime1(timer);
                                    String stringTime2 = getStringTime1(qpLengthtime--);
                                    String hour = stringTime2.split(":")[0];
                                    String minute = stringTime2.split(":")[1];
                                    String second = stringTime2.split(":")[2];
                                    tv_overtime.setText(hour + "小时" + minute + "分" + second + "秒");
                                    // On the first tick firsttime is 0, so this is true at once.
                                    // The full length is stored, the task stops, and the
                                    // first-photo prompt opens with s1, which formats firsttime as
                                    // "00:00:00".
                                    if (stringTime2.equals(stringTime1)) {

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", stringTime2);
                                        edit.commit();
                                        timerTask.cancel();
                                        // Timer ticks can still arrive while the Activity is
                                        // finishing, and this check keeps the popup from opening
                                        // then.
                                        if(!isFinishing()){
                                            showUserfirstPopwindow(s1);
                                        }
                                    }
                                    Log.e("format", stringTime2);
                                    Log.e("firsttime1", stringTime1);
                                }
                            });
                        }

                    };
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    // Resume for three photos parses the stored time in the same way as message 0.
                    String[] split1 = format.split(":");
                    String s3 = split1[0];
                    String s4 = split1[1];
                    String s5 = split1[2];
                    int firsttime1 = Integer.valueOf(s3) * 60 * 60 + Integer.valueOf(s4) * 60 + Integer.valueOf(s5) * 1;
                    formattimecnt = firsttime1 - 1;
                    timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String stringTime1 = getStringTime1(formattimecnt--);
                                    String hour = stringTime1.split(":")[0];
                                    String minute = stringTime1.split(":")[1];
                                    String second = stringTime1.split(":")[2];
                                    tv_overtime.setText(hour + "小时" + minute + "分" + second + "秒");
                                    //考试时长
                                    int qpLengthtime = sp.getInt("qpLength", 0) * 60;
                                    String[] split2 = stringTime1.split(":");
                                    String s3 = split2[0];
                                    String s4 = split2[1];
                                    String s5 = split2[2];
                                    int firsttime = Integer.valueOf(s3) * 60 * 60 + Integer.valueOf(s4) * 60 + Integer.valueOf(s5) * 1;
                                    int i = qpLengthtime - firsttime;

                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format", stringTime1);
                                    edit.commit();

                                    // secondpart lies near two fifths and Fifthpart near four
                                    // fifths of the exam, both in elapsed seconds. Example: a
                                    // 3600-second exam with secondpart 1440 and Fifthpart 2880
                                    // gives s = 2160 ("00:36:00") and f = 720 ("00:12:00").
                                    // Counting down, s is reached first.
                                    int Fifthpart = sp.getInt("Fifthpart", 0);
                                    int secondpart = sp.getInt("secondpart", 0);
                                    int f = qpLengthtime - Fifthpart;
                                    String Fifthpartstr = getStringTime1(f);
                                    int s = qpLengthtime - secondpart;
                                    String secondpartstr = getStringTime1(s);

                                    Log.e("format", "" + stringTime1);
                                    Log.e("secondpartstr", "" + secondpartstr);
                                    Log.e("Fifthpartstr", "" + Fifthpartstr);
                                    // The earlier checkpoint prompts for slot two and the later
                                    // one for slot three. Each prompt opens only if its own slot
                                    // is still empty. Otherwise the countdown continues to the
                                    // zero check.
                                    if (firsttime == s) {
                                        Drawable drawable = id_show_camera_iv1.getDrawable();
                                        if (drawable == null) {
                                            timerTask.cancel();
                                            showUsersecondPopwindow(secondpartstr);
                                        }
                                    } else if (firsttime == f) {
                                        Drawable drawable1 = id_show_camera_iv2.getDrawable();
                                        if (drawable1 == null) {
                                            timerTask.cancel();
                                            showUserthreePopwindow(Fifthpartstr);
                                        }
                                    } else if (qpLengthtime == i) {
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }


                                }
                            });
                        }

                    };
                    timer1.schedule(timerTask, 0, 1000);
                }
            }
        }

    };
    /**
     * Toggle state for the photo strip. true means the next tap on tv_examiantion shows le_course;
     * false means the next tap hides it.
     */
    private boolean isloob = true;


    /**
     * 定位滚动的位置
     */
    private void MoveToPosition() {
        // Scrolls the number grid so the pager's current page sits at the top. It runs on page
        // change and when the panel collapses.
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }

    /**
     * 题号列表
     */
    private void initList() {
        // Builds the question-number grid. TopicAdapter gets its count and rows later, in the
        // question-rows callback.
        recyclerView = findViewById(R.id.id_recycle_view);
        final int spanCount = 8; // 每行的个数
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);

        // Tapping a number collapses the panel if it is open, jumps the pager to that question and
        // updates the next button's label.
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder viewHolder, int position) {
                if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                curPosition = position;
                // The last position gets the submit label and every other position the
                // next-question label. Example: with 20 questions, position 19 shows "提交考卷".
                if (position == testlist.size() - 1) {
                    bt_next.setText("提交考卷");
                } else {
                    bt_next.setText("确认答案，下一题");
                }
                questionViewPager.setCurrentItem(position);

                // The adapter is given both the new and the previous position so it can redraw
                // both. prePosition is then moved forward for the next tap.
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);

                prePosition = curPosition;
            }
        });
    }

    /**
     * 试题集
     *
     * @param testlist
     */
    private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist) {
        // Builds the question pager over the given list. It is called from the question-rows
        // callback, so the pager has no adapter until the rows arrive.
        shadowView = findViewById(R.id.shadow_view);
        questionViewPager = findViewById(R.id.id_view_pager);
        // The adapter reads the list passed in, which is the testlist field itself, so its count
        // follows that list.
        questionViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return testlist.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is a QuestionFragment built from its row and its position.
                return QuestionFragment.newInstance(testlist.get(position), position);
            }
        });
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the shadow view at the trailing edge of the incoming page. With a
                // 1080-pixel-wide pager scrolled 300 pixels, the shadow sits at 780.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected page as current and the last page as previous, updates the
                // grid highlight, and scrolls the grid to that page.
                curPosition2 = position;
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);

                prePosition2 = curPosition2;
                MoveToPosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 滑动面板
     */
    private void initSlidingUoPanel() {
        // Sets up the sliding panel that holds the number grid.
        mLayout = findViewById(R.id.slidingPanel);

        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int screenHeight = d.getHeight();

        LinearLayout scrollableView = findViewById(R.id.list);
        // The list is sized to half the screen height; for example, 1920 pixels gives 960.
        scrollableView.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5f)));

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // When the panel closes, the grid scrolls back to the current page.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    MoveToPosition();
                }
            }
        });

        // Tapping the faded area behind the panel closes it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    //(阅读型)下一题
    private synchronized void nextQuestion() {
        // Moves one page forward from the pager's current item.
        int newQuestion = questionViewPager.getCurrentItem() + 1;
        if (newQuestion < 0) {
            newQuestion = 0;
        }
        questionViewPager.setCurrentItem(newQuestion);
    }

    //(阅读型)上一题
    private synchronized void preQuestion() {
        // Moves one page back. The check keeps the target at or below the last index of testlist.
        int newQuestion = questionViewPager.getCurrentItem() - 1;
        if (newQuestion > testlist.size() - 1) {
            newQuestion = testlist.size() - 1;
        }
        questionViewPager.setCurrentItem(newQuestion);
    }


    /**
     * Removes later duplicates in place, keeping the first occurrence of each value, and returns
     * the same list. For each i, the inner loop scans from the end down to i + 1, so a removal
     * never shifts an index that is still to be visited. Example: [3, 5, 3, 7, 5] becomes [3, 5,
     * 7]. Values are compared with equals, so Integer values match by value. Lists of size 0 or 1
     * come back unchanged.
     */
    public static List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    /**
     * Sets up everything that does not need server data: status bar colour, signature path,
     * EventBus subscription, timer, panel, grid and button listeners.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        // Subscribes onEventMainThread, which receives answers and photo results. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Created here because mHandler schedules every countdown task on this Timer.
        timer1 = new Timer();
        initSlidingUoPanel();
        initList();
        // 按钮监听器
        findViewById(R.id.bt_previous).setOnClickListener(this);
        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        tv_examiantion.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }


    /**
     * 返回键点击监听事件
     */
    @Override
    public void onBackPressed() {
        // Back shows the leave dialog instead of finishing directly. Only the dialog's confirm
        // button stops the countdown and finishes the Activity.
        TiShiDialog.Builder build = new TiShiDialog.Builder(this);
        build.setMessage("是否离开本次考试");
        build.setTitle("提示:");
        build.setPositiveButton("离开", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (timerTask != null) {
                    // The task is cancelled first, then the Timer. Nulling both lets onDestroy's
                    // null check skip a second cancel.
                    timerTask.cancel();
                }
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
            }
        });
        build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        build.create().show();
        // If the panel is expanded or anchored, it is collapsed while the dialog is showing.
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return;
        }
    }

    /**
     * Routes button clicks by view id. The next button decides what to do from its current label,
     * which onSuccess sets after each answer.
     */
    @Override
    public synchronized void onClick(View view) {
        SharedPreferences sharedPreferences1;
        String checkboxopition;
        String radioopition;
        String editexamopition;
        String a;
        SharedPreferences.Editor opition;
        switch (view.getId()) {
            // The back icon shows the same leave dialog as onBackPressed.
            case R.id.img_back:
                TiShiDialog.Builder build = new TiShiDialog.Builder(this);
                build.setMessage("是否离开本次考试");
                build.setTitle("提示:");
                build.setPositiveButton("离开", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                build.create().show();
                break;
            case R.id.bt_next:
                //提交一个
                sharedPreferences1 = getSharedPreferences("opition", Context.MODE_PRIVATE);
                // "sn" holds the question last reported by onEventMainThread with tag 1. Its
                // answers are stored under keys that end with that sn.
                int sn1 = sharedPreferences1.getInt("sn", 0);
                checkboxopition = sharedPreferences1.getString("checkboxopition" + sn1, "");
                radioopition = sharedPreferences1.getString("radioopition" + sn1, "");
                editexamopition = sharedPreferences1.getString("editexamopition" + sn1, "");
                // The button's own label selects the step: next question, last question, or
                // submit.
                a = bt_next.getText().toString().trim();
                // Answers are checked in the order checkbox, radio, then text, and the first
                // non-empty one is sent. "checksn" records which sn the server reply belongs to,
                // and onSuccess flag 1 reads it.
                if (a.equals("确认答案，下一题")) {
                    if (!checkboxopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        showLoadingDialog("");
                        // Multiple-choice answers are sorted before sending, so "CA" is sent as
                        // "AC".
                        new Login().getDaikaoQuetion(sn1, sortString(checkboxopition), ExaminationthematiclearningActivity.this, 1);
                    } else if (!radioopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn1, radioopition, ExaminationthematiclearningActivity.this, 1);
                    } else if (!editexamopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn1, editexamopition, ExaminationthematiclearningActivity.this, 1);
                    } else {
                        TiShiDialog.Builder build1 = new TiShiDialog.Builder(ExaminationthematiclearningActivity.this);
                        build1.setMessage("请先答题");
                        build1.setTitle("提示:");
                        build1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build1.create().show();
                        // Returns without moving, so the unanswered question stays on screen.
                        return;
                    }
                    // The pager moves on as soon as the request is sent. The label is corrected
                    // when the server reply arrives in onSuccess.
                    nextQuestion();
                } else if (a.equals("确认答案，最后一题")) {

                    // Sends the answer in the same way as the step above, but does not move the
                    // pager.
                    if (!checkboxopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn1, sortString(checkboxopition), ExaminationthematiclearningActivity.this, 1);
                    } else if (!radioopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn1, radioopition, ExaminationthematiclearningActivity.this, 1);
                    } else if (!editexamopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn1, editexamopition, ExaminationthematiclearningActivity.this, 1);
                    } else {
                        TiShiDialog.Builder build1 = new TiShiDialog.Builder(ExaminationthematiclearningActivity.this);
                        build1.setMessage("请先答题");
                        build1.setTitle("提示:");
                        build1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build1.create().show();
                        return;
                    }


                } else if (a.equals("提交考卷")) {

                    // When submitting, the current answer is sent first if there is one, without a
                    // loading dialog. Time and photos are checked after that, before the signature
                    // prompt.
                    if (!checkboxopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        new Login().getDaikaoQuetion(sn1, sortString(checkboxopition), ExaminationthematiclearningActivity.this, 1);

                    } else if (!radioopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        new Login().getDaikaoQuetion(sn1, radioopition, ExaminationthematiclearningActivity.this, 1);

                    } else if (!editexamopition.equals("")) {
                        opition = sharedPreferences1.edit();
                        opition.putInt("checksn", sn1);
                        opition.commit();
                        new Login().getDaikaoQuetion(sn1, editexamopition, ExaminationthematiclearningActivity.this, 1);

                    }
                    // Needs "format" in "HH:MM:SS" form, as written by the countdown. Elapsed time
                    // i is the total length minus the remaining time.
                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int c = sp.getInt("qpLength", 0) * 60;
                    String[] split1 = format.split(":");
                    String s3 = split1[0];
                    String s4 = split1[1];
                    String s5 = split1[2];
                    int firsttime = Integer.valueOf(s3) * 60 * 60 + Integer.valueOf(s4) * 60 + Integer.valueOf(s5) * 1;
                    int i = c - firsttime;
                    // Submitting within the first 60 seconds is refused with a hint. Example: a
                    // 2700-second exam with "00:44:10" left gives i = 2700 − 2650 = 50, so
                    // submission is refused.
                    if (i <= 60) {
                        TiShiDialog.Builder build1 = new TiShiDialog.Builder(ExaminationthematiclearningActivity.this);
                        build1.setMessage("还未到交卷时间，请检查您的答案无误之后再提交。");
                        build1.setTitle("提示:");
                        build1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build1.create().show();
                        return;
                    } else {
                        // Opens the prompt for the first empty photo slot among the photoNo slots
                        // required, stopping the countdown first. When every required slot is
                        // filled, the signature prompt opens instead.
                        if (photoNo == 1) {
                            Drawable drawable = id_show_camera_iv.getDrawable();
                            if (drawable == null) {
                                timerTask.cancel();
                                SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format1 = sp5.getString("format", "");
                                int c1 = sp5.getInt("qpLength", 0) * 60;
                                String[] split2 = format1.split(":");
                                String s6 = split2[0];
                                String s7 = split2[1];
                                String s8 = split2[2];
                                int firsttime1 = Integer.valueOf(s6) * 60 * 60 + Integer.valueOf(s7) * 60 + Integer.valueOf(s8) * 1;
                                // The prompt receives elapsed time, not remaining time, and its
                                // shot button passes the minutes-and-seconds part of it on as
                                // snapTime. Example: 2700 seconds total with "00:30:00" left gives
                                // "00:15:00".
                                int i1 = c1 - firsttime1;
                                String stringTime1 = getStringTime1(i1);
                                showUseronePopwindow(stringTime1);
                            } else {
                                showUserSignPopwindow();
                            }
                        } else if (photoNo == 2) {
                            // Two photos: slot one is prompted for before slot two.
                            Drawable drawable = id_show_camera_iv.getDrawable();
                            Drawable drawable1 = id_show_camera_iv1.getDrawable();
                            if (drawable == null) {
                                timerTask.cancel();
                                SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format1 = sp5.getString("format", "");
                                int c1 = sp5.getInt("qpLength", 0) * 60;
                                String[] split2 = format1.split(":");
                                String s6 = split2[0];
                                String s7 = split2[1];
                                String s8 = split2[2];
                                int firsttime1 = Integer.valueOf(s6) * 60 * 60 + Integer.valueOf(s7) * 60 + Integer.valueOf(s8) * 1;
                                int i1 = c1 - firsttime1;
                                String stringTime1 = getStringTime1(i1);
                                showUseronePopwindow(stringTime1);
                            } else if (drawable1 == null) {
                                timerTask.cancel();
                                SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format1 = sp5.getString("format", "");
                                int c1 = sp5.getInt("qpLength", 0) * 60;
                                String[] split2 = format1.split(":");
                                String s6 = split2[0];
                                String s7 = split2[1];
                                String s8 = split2[2];
                                int firsttime1 = Integer.valueOf(s6) * 60 * 60 + Integer.valueOf(s7) * 60 + Integer.valueOf(s8) * 1;
                                int i1 = c1 - firsttime1;
                                String stringTime1 = getStringTime1(i1);
                                showUsersecondPopwindow(stringTime1);
                            } else {
                                showUserSignPopwindow();
                            }

                        } else if (photoNo == 3) {
                            // Three photos: the slots are checked in the order one, two, three.
                            Drawable drawable = id_show_camera_iv.getDrawable();
                            Drawable drawable1 = id_show_camera_iv1.getDrawable();
                            Drawable drawable2 = id_show_camera_iv2.getDrawable();
                            if (drawable == null) {
                                timerTask.cancel();
                                SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format1 = sp5.getString("format", "");
                                int c1 = sp5.getInt("qpLength", 0) * 60;
                                String[] split2 = format1.split(":");
                                String s6 = split2[0];
                                String s7 = split2[1];
                                String s8 = split2[2];
                                int firsttime1 = Integer.valueOf(s6) * 60 * 60 + Integer.valueOf(s7) * 60 + Integer.valueOf(s8) * 1;
                                int i1 = c1 - firsttime1;
                                String stringTime1 = getStringTime1(i1);
                                showUseronePopwindow(stringTime1);
                            } else if (drawable1 == null) {
                                timerTask.cancel();
                                SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format1 = sp5.getString("format", "");
                                int c1 = sp5.getInt("qpLength", 0) * 60;
                                String[] split2 = format1.split(":");
                                String s6 = split2[0];
                                String s7 = split2[1];
                                String s8 = split2[2];
                                int firsttime1 = Integer.valueOf(s6) * 60 * 60 + Integer.valueOf(s7) * 60 + Integer.valueOf(s8) * 1;
                                int i1 = c1 - firsttime1;
                                String stringTime1 = getStringTime1(i1);
                                showUsersecondPopwindow(stringTime1);
                            } else if (drawable2 == null) {
                                timerTask.cancel();
                                SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format1 = sp5.getString("format", "");
                                int c1 = sp5.getInt("qpLength", 0) * 60;
                                String[] split2 = format1.split(":");
                                String s6 = split2[0];
                                String s7 = split2[1];
                                String s8 = split2[2];
                                int firsttime1 = Integer.valueOf(s6) * 60 * 60 + Integer.valueOf(s7) * 60 + Integer.valueOf(s8) * 1;
                                int i1 = c1 - firsttime1;
                                String stringTime1 = getStringTime1(i1);
                                showUserthreePopwindow(stringTime1);
                            } else {
                                showUserSignPopwindow();
                            }
                        } else {
                            // Any photoNo other than 1, 2 or 3 goes straight to the signature
                            // prompt.
                            showUserSignPopwindow();
                        }
                    }
                }
                break;
            // Goes back one page and resets the label to the next-question text.
            case R.id.bt_previous:
                //上一题
                preQuestion();
                bt_next.setText("确认答案，下一题");
                break;
            // Shows or hides the photo strip and flips the label text and the arrow icon to match.
            case R.id.tv_examiantion:
                if (!isloob) {
                    tv_examiantion.setText("展开照片");
                    img_course2.setImageResource(R.mipmap.ic_down);
                    le_course.setVisibility(View.GONE);
                    isloob = true;
                } else {
                    tv_examiantion.setText("收起照片");
                    img_course2.setImageResource(R.mipmap.ic_up);
                    le_course.setVisibility(View.VISIBLE);
                    isloob = false;
                }
                break;
        }
    }


    /**
     * (阅读型)阻拦事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While any of the four popup fields is showing, touches on this window are dropped by
        // returning false, so the questions cannot be used behind a prompt. Popups are separate
        // windows and still get their own touches. The third-photo prompt is held in
        // mUserSecondPopWindow, so it is covered as well.
        if (mUserPopWindow != null && mUserPopWindow.isShowing()) {
            return false;
        }
        if (mUserOnePopWindow != null && mUserOnePopWindow.isShowing()) {
            return false;
        }
        if (mUserSecondPopWindow != null && mUserSecondPopWindow.isShowing()) {
            return false;
        }
        if (msignPopwindow != null && msignPopwindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Cancels the timer and dismisses the progress dialog. It clears the "ExaminationActivity",
     * "opition" and "CameraSwitchView" preference files, so a later start finds no stored time and
     * begins a fresh countdown. It then leaves EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        SharedPreferences QpLength = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = QpLength.edit();
        edit.clear();
        edit.commit();
        SharedPreferences opition = getSharedPreferences("opition", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = opition.edit();
        edit1.clear();
        edit1.commit();
        EventBus.getDefault().unregister(this);
        SharedPreferences camerasv = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit2 = camerasv.edit();
        edit2.clear();
        edit2.commit();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles two kinds of message on the main thread: tag 1 carries an answer from a question
     * page, and any other tag carries a photo result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest messageEventTest) {
        // Answer update: the question sn and its three answer strings are copied into the
        // "opition" preferences, where the next button reads them.
        if (messageEventTest.getTag() == 1) {
            int sn1 = messageEventTest.getSn();
            String checkboxopition1 = messageEventTest.getCheckboxopition();
            String radioopition1 = messageEventTest.getRadioopition();
            String editexamopition1 = messageEventTest.getEditexamopition();
            SharedPreferences opition1 = getSharedPreferences("opition", MODE_PRIVATE);
            SharedPreferences.Editor edit1 = opition1.edit();
            // The latest sn goes under "sn" so the next button knows which question to send. Each
            // answer kind is stored per sn, so answers to earlier questions stay in place.
            edit1.putInt("sn", sn1);
            edit1.putString("checkboxopition" + sn1, checkboxopition1);
            edit1.putString("radioopition" + sn1, radioopition1);
            edit1.putString("editexamopition" + sn1, editexamopition1);
            edit1.commit();
        } else {
            // A photo result fills the first empty slot among the photoNo slots, in order. The URL
            // is kept as the view's content description, and the bitmap is loaded from that URL.
            // When all allowed slots are full, the photo is ignored. Example: photoNo 2 with slot
            // one filled puts the photo in slot two.
            String messageurl = messageEventTest.getMessageurl();
            boolean isphoto = messageEventTest.isIsphoto();
            if (isphoto) {
                if (photoNo == 1) {
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmap);
                    }
                } else if (photoNo == 2) {
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmap);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(false);
                        id_show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv1.setImageBitmap(bitmap);
                    }

                } else if (photoNo == 3) {
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmap);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(false);
                        id_show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv1.setImageBitmap(bitmap);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                        id_show_camera_iv2.setWillNotDraw(false);
                        id_show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv2.setImageBitmap(bitmap);
                    }
                }
            } else {
                // A result without a photo marks the first empty slot as not drawing but does not
                // fill it. The slot still counts as empty for every check that reads getDrawable.
                if (photoNo == 1) {
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(true);
                    }
                } else if (photoNo == 2) {
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(true);
                    }
                } else if (photoNo == 3) {
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                        id_show_camera_iv2.setWillNotDraw(true);
                    }
                }
            }
        }
    }

    /**
     * Handles the return from the photo screen. Request codes 0, 1 and 2 come from the first-,
     * second- and third-photo prompts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            // Backing out of a photo screen takes no photo; the countdown stopped for it resumes
            // from the stored time.
            if (requestCode >= 0 && requestCode <= 2 && photoNo >= 1 && photoNo <= 3) {
                mHandler.sendEmptyMessage(photoNo - 1);
            }
            return;
        }
        // Result code 1 with a non-empty url counts as a photo taken. Any other result that
        // carries data does nothing here, and the countdown stays stopped.
        String url = data.getStringExtra("url");
        // After the first photo, whichever of messages 0, 1 or 2 matches photoNo restarts the
        // countdown.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (!TextUtils.isEmpty(url)) {
                    SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format1 = sp5.getString("format", "");
                    //解析剩余时间，并减去一秒
                    int i1 = format1.indexOf(":");
                    int i2 = format1.indexOf(":", i1 + 1);
                    String sub = format1.substring(0, i1);
                    int fenzhong1 = Integer.parseInt(sub);
                    String sub1 = format1.substring(i1 + 1, i2);
                    int miaozhong1 = Integer.parseInt(sub1);
                    String substring = format1.substring(i2 + 1);
                    int miao1 = Integer.parseInt(substring);
                    // Example: stored "00:12:00" is 720 seconds, and minus one gives 719, written
                    // back as "00:11:59". The resume task then starts its display from 718.
                    subformatTurnSecond = fenzhong1 * 60 * 60 + miaozhong1 * 60 + miao1 - 1;
                    int firsttime1 = subformatTurnSecond;
                    String stringTime1 = getStringTime1(firsttime1);
                    SharedPreferences.Editor edit = sp5.edit();
                    edit.putString("format", stringTime1);
                    edit.commit();
                    // When no time is left, the countdown is not restarted.
                    if (subformatTurnSecond <= 0) {
                        timerTask.cancel();
                    } else {
                        if (photoNo == 1) {
                            // The restart message matches photoNo, as in requestData. A worker
                            // thread sends it, and mHandler handles it on the main thread.
                            new Thread(new Runnable() {
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        } else if (photoNo == 2) {
                            new Thread(new Runnable() {
                                public void run() {
                                    mHandler.sendEmptyMessage(1);
                                }
                            }).start();
                        } else if (photoNo == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(2);
                                }
                            }).start();
                        }
                    }
                }
            }

        } else if (requestCode == 1) {
            // After the second photo, only two- and three-photo exams restart the countdown.
            if (resultCode == 1) {
                if (!TextUtils.isEmpty(url)) {
                    SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format1 = sp5.getString("format", "");
                    //解析剩余时间，并减去一秒
                    int i1 = format1.indexOf(":");
                    int i2 = format1.indexOf(":", i1 + 1);
                    String sub = format1.substring(0, i1);
                    int fenzhong1 = Integer.parseInt(sub);
                    String sub1 = format1.substring(i1 + 1, i2);
                    int miaozhong1 = Integer.parseInt(sub1);
                    String substring = format1.substring(i2 + 1);
                    int miao1 = Integer.parseInt(substring);
                    subformatTurnThird = fenzhong1 * 60 * 60 + miaozhong1 * 60 + miao1 - 1;
                    int firsttime1 = subformatTurnThird;
                    String stringTime1 = getStringTime1(firsttime1);
                    SharedPreferences.Editor edit = sp5.edit();
                    edit.putString("format", stringTime1);
                    edit.commit();
                    if (subformatTurnThird <= 0) {
                        timerTask.cancel();
                    } else {
                        if (photoNo == 2) {
                            new Thread(new Runnable() {
                                public void run() {
                                    mHandler.sendEmptyMessage(1);
                                }
                            }).start();
                        } else if (photoNo == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(2);
                                }
                            }).start();
                        }
                    }
                }
            }

        } else if (requestCode == 2) {
            // After the third photo, only three-photo exams restart it.
            if (resultCode == 1) {
                if (!TextUtils.isEmpty(url)) {
                    SharedPreferences sp5 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format1 = sp5.getString("format", "");
                    //解析剩余时间，并减去一秒
                    int i1 = format1.indexOf(":");
                    int i2 = format1.indexOf(":", i1 + 1);
                    String sub = format1.substring(0, i1);
                    int fenzhong1 = Integer.parseInt(sub);
                    String sub1 = format1.substring(i1 + 1, i2);
                    int miaozhong1 = Integer.parseInt(sub1);
                    String substring = format1.substring(i2 + 1);
                    int miao1 = Integer.parseInt(substring);
                    subformatTurnFour = fenzhong1 * 60 * 60 + miaozhong1 * 60 + miao1 - 1;
                    int firsttime1 = subformatTurnFour;
                    String stringTime1 = getStringTime1(firsttime1);
                    SharedPreferences.Editor edit = sp5.edit();
                    edit.putString("format", stringTime1);
                    edit.commit();
                    if (subformatTurnFour <= 0) {
                        timerTask.cancel();
                    } else {
                        if (photoNo == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(2);
                                }
                            }).start();
                        }
                    }
                }
            }

        }
    }

    /**
     * (阅读型)签名的对话框
     */
    @SuppressLint("HandlerLeak")
    private void showUserSignPopwindow() {
        // Stops the countdown while the signature is drawn. Nothing in this flow restarts it; the
        // flow goes on to upload and submission.
        timerTask.cancel();
        View view = LayoutInflater.from(this).inflate(R.layout.camera_sign, null);

        // A full-screen, non-focusable popup that ignores outside touches. dispatchTouchEvent
        // blocks the screen behind it.
        msignPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_popup = view.findViewById(R.id.all_popupwindow);

        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        // 在主屏中显示
        msignPopwindow.showAtLocation(ll_popup, Gravity.CENTER, 0, 0);

        signatureview = view.findViewById(R.id.signatureView);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the drawing so the user can sign again.
                signatureview.clear();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm saves and uploads the drawing. When nothing was drawn, save keeps the
                // popup open.
                save(fileDir);
            }
        });

    }

    /**
     * Writes the signature as a PNG named yyyyMMddHHmmss.png from the current time, then uploads
     * it.
     */
    private void save(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = sdf.format(new Date()) + ".png";
        File fileimage = new File(file, name);
        String filePath = fileimage.getAbsolutePath();
        // getTouched reports whether anything was drawn. With no stroke, the user is asked to sign
        // and nothing is saved.
        boolean touched = signatureview.getTouched();
        if (!touched) {
            TiShiDialog.Builder build1 = new TiShiDialog.Builder(ExaminationthematiclearningActivity.this);
            build1.setMessage("请完善您的签名");
            build1.setTitle("提示:");
            build1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            build1.create().show();
            return;
        } else {
            // The popup is dismissed only after a stroke is confirmed.
            msignPopwindow.dismiss();
        }
        try {
            // An IOException is printed, and the upload below still runs with the same file.
            signatureview.save(filePath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Bucket type 5 is passed through to HelpUtil.uploadFile, and a successful upload leads to
        // submitExam.
        uploadFile(ExaminationthematiclearningActivity.this, fileimage, 5);
    }

    /**
     * Opening prompt for three-photo exams. s is the time string that is passed on to the
     * first-photo prompt.
     */
    private void showUserfirstPopwindow(final String s) {
        View view = LayoutInflater.from(this).inflate(R.layout.camera_first, null);
        mUserPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_popup = view.findViewById(R.id.all_popupwindow);

        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        // 在主屏中显示
        mUserPopWindow.showAtLocation(ll_popup, Gravity.CENTER, 0, 0);

        TextView tv_front = view.findViewById(R.id.tv_front);
        TextView tv_back = view.findViewById(R.id.tv_back);
        TextView tv_left = view.findViewById(R.id.tv_face_left);
        TextView tv_right = view.findViewById(R.id.tv_face_right);
        TextView tv_fan = view.findViewById(R.id.tv_positive);
        TextView tv_contrary = view.findViewById(R.id.tv_contrary);
        // tv_front moves on to the first-photo prompt with the same time string.
        tv_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                showUseronePopwindow(s);
            }
        });
        // tv_back leaves the exam: the countdown and the timer are stopped and the Activity
        // finishes.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
            }
        });


    }

    /**
     * First-photo prompt. Its shot button opens the photo screen with request code 0, which
     * onActivityResult matches.
     */
    private void showUseronePopwindow(String s) {
        final String snapTime1 = s;
        View view = LayoutInflater.from(this).inflate(R.layout.camera_second, null);

        mUserOnePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView tvShot = view.findViewById(R.id.tv_shot);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        tv_tip.setText("准备拍照第一张");
        LinearLayout ll_popup = view.findViewById(R.id.all_popupwindow);

        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        // 在主屏中显示
        mUserOnePopWindow.showAtLocation(ll_popup, Gravity.CENTER, 0, 0);


        tvShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();
                // snapTime is characters 3 to 7 of "HH:MM:SS", which are the minutes and seconds,
                // so "00:12:30" gives "12:30". Hours are dropped.
                String snapTime = snapTime1.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", snapTime);
                Log.e("daikaosnsnapTime", sn + snapTime);
                // Request code 0 ties the result to the first-photo branch in onActivityResult.
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 0);

            }
        });

    }

    /**
     * Second-photo prompt. It follows the same flow with request code 1.
     */
    private void showUsersecondPopwindow(String s) {
        View view = LayoutInflater.from(this).inflate(R.layout.camera_second, null);

        mUserSecondPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView tvShot = view.findViewById(R.id.tv_shot);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        tv_tip.setText("准备拍照第二张");
        LinearLayout ll_popup = view.findViewById(R.id.all_popupwindow);

        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        // 在主屏中显示
        mUserSecondPopWindow.showAtLocation(ll_popup, Gravity.CENTER, 0, 0);


        tvShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserSecondPopWindow.dismiss();
                String snapTime = s.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", snapTime);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 1);
            }
        });

    }

    /**
     * Third-photo prompt. It follows the same flow with request code 2.
     */
    private void showUserthreePopwindow(String s) {
        View view = LayoutInflater.from(this).inflate(R.layout.camera_second, null);

        // This prompt is stored in mUserSecondPopWindow, so dispatchTouchEvent's check on that
        // field covers it.
        mUserSecondPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView tvShot = view.findViewById(R.id.tv_shot);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        tv_tip.setText("准备拍照第三张");
        LinearLayout ll_popup = view.findViewById(R.id.all_popupwindow);

        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        // 在主屏中显示
        mUserSecondPopWindow.showAtLocation(ll_popup, Gravity.CENTER, 0, 0);


        tvShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserSecondPopWindow.dismiss();
                String snapTime = s.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", snapTime);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 2);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examinationthematiclearning;
    }

    /**
     * Reads the launch extras and starts both requests one after the other, without waiting for
     * either. The paper request starts the countdown; the rows request fills the grid and the
     * pager.
     */
    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        // The extras must be present. sn is the exam record, qpSn the paper, and photoNo the photo
        // count.
        sn = extras.getInt("sn");
        final int qpSn = extras.getInt("qpSn");
        orgId = extras.getString("orgId");
        photoNo = extras.getInt("photoNo");
        // Paper header request: names, scores, length and question count.
        final RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/questionPaper/findBySn/" + qpSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                TestDetialBean testdetial = JSON.parseObject(result, TestDetialBean.class);
                TestDetialBean.DataBean data = testdetial.getData();
                String qptName = data.getQptName();
                if (!TextUtils.isEmpty(qptName)) {
                    tv_qptName.setText(qptName);
                } else {
                    tv_qptName.setText("");
                }

                String qpName = data.getQpName();
                if (!TextUtils.isEmpty(qpName)) {
                    tv_qpName.setText(qpName);
                } else {
                    tv_qpName.setText("");
                }

                double totalScore = data.getTotalScore();
                double passScore = data.getPassScore();
                // Example: a total of 100.0 and a pass mark of 60.0 show "100.0分  (60.0分及格)".
                tv_sonce.setText(totalScore + "分" + "  (" + passScore + "分及格)");

                int qpLength = data.getQpLength();
                float getqType1Ascore = data.getqType1Ascore();
                float getqType2Ascore = data.getqType2Ascore();
                float getqType3Ascore = data.getqType3Ascore();
                float getqType4Ascore = data.getqType4Ascore();
                // Stores the length in minutes and the per-type scores before the countdown
                // starts, because the tasks in mHandler read qpLength from this file.
                SharedPreferences QpLength = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = QpLength.edit();
                edit.putInt("qpLength", qpLength);
                edit.putFloat("qType1Ascore", getqType1Ascore);
                edit.putFloat("qType2Ascore", getqType2Ascore);
                edit.putFloat("qType3Ascore", getqType3Ascore);
                edit.putFloat("qType4Ascore", getqType4Ascore);
                edit.commit();
                int questionNo = data.getQuestionNo();
                // Progress starts at 0 answered, and onSuccess flag 1 updates it.
                tv_process.setText("0/" + questionNo);
                // Only photoNo 1, 2 and 3 start the countdown; any other value leaves it stopped.
                if (photoNo == 1) {
                    // firsttime is reset before the fresh-start task reads it.
                    firsttime = 0;
                    new Thread(new Runnable() {
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                } else if (photoNo == 2) {
                    firsttime = 0;
                    // Picks the second-photo point in elapsed seconds near four fifths of the
                    // length, spread by up to ten seconds. Math.random() * 10 is in [0, 10).
                    // Example: with 45 minutes, 2700 * 4 / 5 = 2160, so the point falls between
                    // 2155 and 2164 after the cast.
                    int four = (int) ((qpLength * 60 * 4 / 5 - 5) + Math.random() * 10);
                    //第五等分要拍照的时间点存入缓存
                    edit.putInt("Fifthpart", four);
                    edit.commit();
                    new Thread(new Runnable() {
                        public void run() {
                            mHandler.sendEmptyMessage(1);
                        }
                    }).start();
                } else if (photoNo == 3) {
                    firsttime = 0;
                    // four is four fifths of the length in seconds. four1 spreads that point as
                    // for two photos, and second lies near half of four, which is two fifths of
                    // the length. Example: 60 minutes gives four = 2880, four1 between 2875 and
                    // 2884, and second between 1435 and 1444.
                    int four = qpLength * 60 * 4 / 5;
                    int four1 = (int) ((four - 5) + Math.random() * 10);
                    int second = (int) ((four / 2 - 5) + Math.random() * 10);
                    //第五等分要拍照的时间点存入缓存
                    //第二等分要拍照的时间点存入缓存
                    edit.putInt("Fifthpart", four1);
                    edit.putInt("secondpart", second);
                    edit.commit();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(2);
                        }
                    }).start();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        // Question rows for this exam record, including any answers already saved on the server.
        RequestParams params1 = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpQuestion/findByUqpSn/" + sn);
        x.http().get(params1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DaikaoAndHavetestCourseBean data = JSON.parseObject(result, DaikaoAndHavetestCourseBean.class);
                List<DaikaoAndHavetestCourseBean.RowsBean> rows = data.getRows();
                // The list is replaced rather than appended, so it matches the server response on
                // each load.
                testlist.clear();
                testlist.addAll(rows);
                for (int i = 0; i < testlist.size(); i++) {
                    // seqNo numbers the questions from 1 in list order.
                    testlist.get(i).setSeqNo(i + 1);
                    // Types 1 and 3 hold one letter: A to F map to 0 to 5, and an empty answer
                    // maps to -1. Any other letter leaves the selection unchanged.
                    if (testlist.get(i).getQtype() == 3 || testlist.get(i).getQtype() == 1) {
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
                            testlist.get(i).setQuestion_select(-1);
                        } else if (testlist.get(i).getUserOption().equals("A")) {
                            testlist.get(i).setQuestion_select(0);
                        } else if (testlist.get(i).getUserOption().equals("B")) {
                            testlist.get(i).setQuestion_select(1);
                        } else if (testlist.get(i).getUserOption().equals("C")) {
                            testlist.get(i).setQuestion_select(2);
                        } else if (testlist.get(i).getUserOption().equals("D")) {
                            testlist.get(i).setQuestion_select(3);
                        } else if (testlist.get(i).getUserOption().equals("E")) {
                            testlist.get(i).setQuestion_select(4);
                        } else if (testlist.get(i).getUserOption().equals("F")) {
                            testlist.get(i).setQuestion_select(5);
                        }
                    } else if (testlist.get(i).getQtype() == 4) {
                        // Type 4 keeps its text answer, with a null or empty answer set to "".
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
                            testlist.get(i).setUserOption("");
                        } else {
                            testlist.get(i).setUserOption(testlist.get(i).getUserOption());
                        }
                    } else if (testlist.get(i).getQtype() == 2) {
                        // Type 2 sets six selection fields, one per letter A to F. A field holds
                        // its letter's index when the letter is in the answer, and -1 otherwise.
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else {
                            // Most comparisons sort the answer first, so "CAE" matches "ACE" and
                            // gives 0, -1, 2, -1, 4, -1. An answer that matches no branch leaves
                            // the six fields as they were.
                            if (sortString(testlist.get(i).getUserOption()).equals("ABCDEF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABCDE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABCDF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABDEF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCDEF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABCD")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABCE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABDE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ACDE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ACDF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ADEF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABCF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABDF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABEF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCDE")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCDF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BDEF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("CDEF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABC")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABD")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ACD")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ACE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ACF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ADE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ADF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("AEF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCD")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCE")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BDE")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BDF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BEF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("CDE")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("CDF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("CEF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("DEF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (testlist.get(i).getUserOption().equals("AB")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("AC")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("AD")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("AE")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("AF")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (testlist.get(i).getUserOption().equals("BC")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("BD")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("BE")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("BF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (testlist.get(i).getUserOption().equals("CD")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("CE")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("CF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (testlist.get(i).getUserOption().equals("DE")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("DF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (testlist.get(i).getUserOption().equals("EF")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (testlist.get(i).getUserOption().equals("A")) {
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("B")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("C")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("D")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("E")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("F")) {
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }
                        }

                    }
                }
                // The adapter is created in initList; here it gets the row count and the rows.
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
                // 初始化ViewPager适配器
                initReadViewPager(testlist);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * 排序
     *
     * @param s 字符串
     * @return 返回
     */
    public String sortString(String s) {
        // Returns the characters of s in ascending order using a bubble sort, where each outer
        // pass moves the largest remaining character to the end. Example: "CAB" becomes "ABC", and
        // an empty string gives an empty string. It is used so that multiple-choice answers are
        // sent and compared in letter order.
        Log.e("排序前的字符串是:", s);//用一个字符数组承接一下字符串
        char[] sorted = s.toCharArray();
        //使用冒泡排序----有点冗杂，对付用吧
        for (int i = 0; i < sorted.length - 1; i++) {//长度为n的数组，外层循环n-1次能保证有序；
            for (int j = 0; j < sorted.length - 1 - i; j++) {//次外循环，第一个循环后能保证最后一个数最大
                if (sorted[j] > sorted[j + 1]) {//交换顺序
                    char temp = sorted[j];
                    sorted[j] = sorted[j + 1];
                    sorted[j + 1] = temp;
                }
            }
        }
        // Rebuilds the string one character at a time from the sorted array.
        String sortedstr = "";
        for (int i = 0; i < sorted.length; i++) {
            sortedstr += sorted[i];
        }
        Log.e("排序后的字符串是:", sortedstr);
        return sortedstr;
    }

    /**
     * Handles results of the Login calls. Flag 1 matches the per-answer calls made with 1, and
     * flag 2 matches submitExam's call made with 2. The base handler is called afterwards in both
     * cases.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {
        if (flag == 1) {
            // Closes the loading dialog opened by the next-question and last-question steps.
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            // code 0 means the answer was accepted; any other code changes nothing here.
            if (code == 0) {
                SharedPreferences opition = getSharedPreferences("opition", MODE_PRIVATE);
                int sn = opition.getInt("checksn", 0);
                // The sn comes from "checksn", written just before the request, not from the
                // reply. Example: answering sn 7 twice adds 7 twice, removeDuplicate leaves one,
                // and the count stays the same.
                snlist.add(sn);
                List list = removeDuplicate(snlist);
                snlist1 = list;
                int size = list.size();
                tv_process.setText(size + "/" + testlist.size());
                // Label rule: after the last row's sn, submit. After the second-to-last row's sn,
                // the last-question label, unless every question is already answered. Otherwise,
                // next. Example with 10 rows: answering row 9 as the ninth distinct answer shows
                // the last-question label; if all 10 are answered, it shows submit.
                if (sn == testlist.get(testlist.size() - 1).getSn()) {
                    bt_next.setText("提交考卷");
                } else if (sn == testlist.get(testlist.size() - 2).getSn()) {
                    if (size != testlist.size()) {
                        bt_next.setText("确认答案，最后一题");
                    } else {
                        bt_next.setText("提交考卷");
                    }
                } else {
                    bt_next.setText("确认答案，下一题");
                }
                // Every row with that sn is marked selected, and the adapter is reloaded with the
                // updated rows.
                for (int i = 0; i < testlist.size(); i++) {
                    if (testlist.get(i).getSn() == sn) {
                        testlist.get(i).setSelect(true);
                    }
                }
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
            }
        } else if (flag == 2) {
            // Submission result: passMark 1 means passed. The dialog shows the score, and for a
            // fail it also shows the allowed and used attempt counts.
            DaiKaoSureBean daiKaoSureBean = JSON.parseObject(result, DaiKaoSureBean.class);
            DaiKaoSureBean.DataBean data = daiKaoSureBean.getData();
            int passMark = data.getPassMark();
            float score = data.getScore();
            int examNo = data.getExamNo();
            int useExamNo = data.getUseExamNo();
            if (passMark == 1) {
                TiShiDialog.Builder build1 = new TiShiDialog.Builder(this);
                build1.setMessage("您此次考得" + score + "分及格");
                build1.setTitle("提示:");
                build1.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Acknowledging stops the countdown task and the timer before finishing,
                        // which leaves onDestroy nothing to cancel.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                build1.create().show();
            } else {
                TiShiDialog.Builder build1 = new TiShiDialog.Builder(this);
                build1.setMessage("您此次考得" + score + "分不及格,允许考试" + examNo + "次,你已考第" + useExamNo + "次");
                build1.setTitle("提示:");
                build1.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                build1.create().show();
            }
        }
        super.onSuccess(result, call, response, flag);
    }

    /**
     * Parses the error body as CheckBean and shows its msg in a dialog for both flags. Nothing
     * else changes, so the user stays on the same question or screen.
     */
    @Override
    public void onError(String ex, Call call, Response response, int flag) {
        if (flag == 1) {
            CheckBean checkBean = JSON.parseObject(ex, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder build1 = new TiShiDialog.Builder(this);
            build1.setMessage(msg);
            build1.setTitle("提示:");
            build1.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            build1.create().show();
        } else if (flag == 2) {
            CheckBean checkBean = JSON.parseObject(ex, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder build1 = new TiShiDialog.Builder(this);
            build1.setMessage(msg);
            build1.setTitle("提示:");
            build1.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            build1.create().show();
        }
        super.onError(ex, call, response, flag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The three SurfaceHolder callbacks do nothing.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }


    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }


    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    /**
     * 提交考卷
     *
     * @param imageurl 签名图片地址
     */
    public void submitExam(String imageurl) {
        // Sends the signature URL together with the exam record sn. The result comes back to
        // onSuccess or onError as flag 2.
        new Login().getSubmitDaikaoAndHave(sn, imageurl, ExaminationthematiclearningActivity.this, 2);
    }

    /**
     * 上传签名
     *
     * @param context
     * @param file
     * @param BUCKET_NAME_TYPE 存储区域类型
     */
    public void uploadFile(final Context context, final File file, final int BUCKET_NAME_TYPE) {

        // Uploads the signature file through HelpUtil with the given bucket type. Success submits
        // the exam with the returned access URL; failure asks the user to submit again.
        HelpUtil.uploadFile(context, file, BUCKET_NAME_TYPE, new OSSUpFileListener() {
            // The callbacks may arrive on a background thread, so the Looper-bound work below is
            // posted to the main thread.
            @Override
            public void onSuccess(final WriterBean.DataBean imageurl) {
                //上传成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getObjectAcsUrl supplies the uploaded file's URL that submitExam sends.
                        ExaminationthematiclearningActivity.this.submitExam(imageurl.getObjectAcsUrl());
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // The failure dialog only informs the user. save already dismissed the signature
                // popup, so submitting again means pressing the submit button, which re-runs the
                // time and photo checks.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder build1 = new TiShiDialog.Builder(ExaminationthematiclearningActivity.this);
                        build1.setMessage("签名上传失败,请重新提交考卷!");
                        build1.setTitle("提示:");
                        build1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build1.create().show();
                    }
                });
            }
        });
    }


}
