/*
 * Runs a timed exam with photo checks and a signed submission. requestData reads the sitting,
 * paper and photo count from the intent and loads two things: the paper, whose length goes to the
 * "ExaminationActivity" preferences, and the question rows for the topic grid and pager. mHandler
 * turns message 0, 1 or 2 into a one-second TimerTask on timer1. That task shows and saves the
 * remaining HH:MM:SS as "format", stopping at set points for a photo prompt or the signature pad.
 * Answers arrive over EventBus into the "opition" preferences and go out per question through
 * Login as type 1, the uploaded signature as type 2.
 */
package com.garsalix.arsenal.system.online.exam;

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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEventTest;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.adapter.TopicAdapter;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DaiKaoSureBean;
import com.garsalix.arsenal.system.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.arsenal.system.bean.MyUserBean;
import com.garsalix.arsenal.system.bean.TestDetialBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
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
 * One onClick serves the back arrow, the photo-strip toggle and the previous and next buttons. The
 * overridden onSuccess and onError receive the Login replies, told apart by their type argument: 1
 * for a single answer, 2 for the final submission.
 */
public class ExaminationActivity extends TwoBaseAty implements View.OnClickListener {
  @BindView(R.id.tv_examiantion)
  TextView tv_examiantion;
  @BindView(R.id.img_back)
  ImageView img_back;
  /**
   * Photo strip that tv_examiantion shows and hides; isloob records which of the two states it is
   * in, and img_course2 swaps its arrow image to match.
   */
  @BindView(R.id.le_course)
  LinearLayout le_course;
  //向上的箭头
  @BindView(R.id.img_course2)
  ImageView img_course2;

  //试卷名称
  @BindView(R.id.tv_qpName)
  TextView tv_qpName;
  //试卷类型名称
  @BindView(R.id.tv_qptName)
  TextView tv_qptName;
  //试卷分数
  @BindView(R.id.tv_sonce)
  TextView tv_sonce;

  //拍摄照片的显示
  @BindView(R.id.id_show_camera_iv)
  ImageView id_show_camera_iv;

  /**
   * Second and third photo slots. Whether a slot holds a drawable is the only record of which
   * photos were captured: the timer ticks and the submit branch of onClick call getDrawable() on
   * these views to decide which prompt is still due.
   */
  @BindView(R.id.id_show_camera_iv1)
  ImageView id_show_camera_iv1;

  @BindView(R.id.id_show_camera_iv2)
  ImageView id_show_camera_iv2;

  //父亲弹出框
  private PopupWindow mUserPopWindow;
  //第一个拍摄的弹出框
  private PopupWindow mUserOnePopWindow;
  //第二个拍摄的弹出框
  private PopupWindow mUserSecondPopWindow;
  /**
   * Signature popup. While it or any photo popup is showing, dispatchTouchEvent drops every touch
   * aimed at the activity window, so only the popup can be used.
   */
  private PopupWindow msignPopwindow;
  /**
   * Drawing pad inside msignPopwindow; it is looked up again each time showUserSignPopwindow runs,
   * and save reads its touched flag and writes its image.
   */
  private LinePathView signatureview;
  //拍照返回后剩余的秒数
  private int subformatTurnSecond;
  /**
   * Like subformatTurnSecond, but for the returns of the second and third capture (request codes 1
   * and 2): the saved seconds left, lowered by one, which is written back to "format".
   */
  private int subformatTurnThird;
  private int subformatTurnFour;
  /**
   * Built in initData as the cache image folder plus a millisecond name ending in ".jpg"; save
   * treats it as a directory, creating it if needed and writing the timestamped signature PNG
   * inside it.
   */
  File fileDir;

  private RecyclerView recyclerView;
  /**
   * The button's label doubles as state: the bt_next branch of onClick picks its action by
   * comparing the label with the next-question, last-question and submit strings, so every place
   * that sets the label must use exactly those strings.
   */
  private TextView bt_next;
  //答题进度的显示
  @BindView(R.id.tv_process)
  TextView tv_process;
  //剩余时间的显示
  @BindView(R.id.tv_overtime)
  TextView tv_overtime;
  /**
   * Two pairs of positions drive the grid highlight: curPosition and prePosition follow taps on
   * the grid, curPosition2 and prePosition2 follow page changes in the pager. Each pair tells
   * TopicAdapter which cell to mark and which to clear.
   */
  private int curPosition;
  private int prePosition;
  private int curPosition2;
  private int prePosition2;
  GridLayoutManager gridLayoutManager;
  private TopicAdapter topicAdapter;
  private QuestionViewPager questionViewPager;
  private SlidingUpPanelLayout mLayout;
  private ImageView shadowView;
  private ProgressDialog mProgressDialog;
  /**
   * timer1 is created once in initData and lives for the whole sitting; timerTask is rebuilt for
   * every countdown leg, because a cancelled TimerTask cannot be scheduled again, and the ticks
   * stop themselves by cancelling it through this field.
   */
  private TimerTask timerTask;
  private Timer timer1;
  /**
   * Set to 0 in requestData just before the first handler message is posted, so the fresh-start
   * branches compare the countdown against the full paper length.
   */
  private int firsttime;
  //当前考卷的编号
  private int sn;
  /**
   * Both come from the intent extras; orgName is printed on the identity prompt, and orgId is sent
   * with the user id to look up the candidate's name, mobile and ID number.
   */
  private String orgName;
  private String orgId;
  //拍照的次数
  private int photoNo;
  /**
   * Question rows in paper order, replaced as a whole when the rows arrive. Its last two entries
   * decide the next-button label after each accepted answer, and its size is the denominator of
   * the progress text.
   */
  public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
  /**
   * Question numbers whose answers the server accepted. removeDuplicate trims it in place and
   * returns the same list, so snlist1 ends up being this list and its size is the answered count
   * shown in tv_process.
   */
  ArrayList<Integer> snlist = new ArrayList<>();
  private List snlist1;
  //剩余秒数的计数
  private int formattimecnt;

  /**
   * Built on the thread that creates the activity, so messages sent from the short-lived threads
   * in requestData and onActivityResult are handled on the main thread. Message 0 serves photo
   * counts 1 and 0, message 1 serves 2, message 2 serves 3. Each case starts from the full length
   * when "format" is empty, or resumes from the saved value.
   */
  Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          // The "ExaminationActivity" preferences hold qpLength in minutes, the random photo
          // points and "format", the remaining time as HH:MM:SS. onDestroy clears them, so
          // "format" is empty only at the start of a sitting.
          SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          String format = sp.getString("format", "");
          if (TextUtils.isEmpty(format)) {
            // Fresh start: the countdown lives in the task's own qpLengthtime. The first tick
            // always saves "format" and, when a photo is due, shows the first prompt and cancels,
            // so a sitting with photos pauses for the first photo at once, with the full length
            // still shown.
            timerTask = new TimerTask() {
              private int qLength = sp.getInt("qpLength", 0);
              private int qpLengthtime = qLength * 60;

              @Override
              public void run() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // firsttime is 0, so firsttime1 is the time left and equals format on every
                    // tick. The post-decrement formats the value before lowering it:
                    // 2700 shows "00:45:00", then "00:44:59".
                    String firsttimestr = getStringTime1(firsttime);
                    int lefttime = qpLengthtime - firsttime;
                    String firsttime1 = getStringTime1(lefttime);
                    String format = getStringTime1(qpLengthtime--);
                    String[] s = format.split(":");
                    String hours1 = s[0];
                    String minutes1 = s[1];
                    String seconds1 = s[2];
                    tv_overtime.setText(hours1 + "小时" + minutes1 + "分" + seconds1 + "秒");
                    // This block runs on every tick, and it is the only place this branch writes
                    // "format", so the saved remaining time follows the countdown.
                    if (format.equals(firsttime1)) {
                      SharedPreferences.Editor edit = sp.edit();
                      edit.putString("format", format);
                      edit.commit();

                      // A closing activity gets no popup; with photoNo 0 the branch only saves and
                      // the countdown keeps running down to zero.
                      if (!ExaminationActivity.this.isFinishing()) {
                        if (photoNo != 0) {
                          // firsttimestr is always "00:00:00" here because firsttime is 0; it
                          // travels through the identity prompt to the capture prompt, which
                          // passes its minutes and seconds on as the snap time.
                          showUserfirstPopwindow(firsttimestr);
                          timerTask.cancel();
                        }
                      }
                    }
                    // Tested after the display and save, so the last tick shows and stores
                    // "00:00:00" before the signature pad opens. A paper length of 0 with no
                    // photos opens the pad on the first tick.
                    if (lefttime == 0) {
                      timerTask.cancel();
                      showUserSignPopwindow();
                    }
                    Log.e("format", format);
                    Log.e("firsttime1", firsttime1);
                  }
                });
              }
            };
            // Delay 0 and period 1000 ms: the first tick runs at once and later ones each second
            // on the timer thread; runOnUiThread moves the body of every tick onto the main
            // thread, where the views and counters are touched.
            timer1.schedule(timerTask, 0, 1000);
          } else {
            // Resume: the saved HH:MM:SS is turned into seconds and the count starts one below it.
            // Example: after the first photo, onActivityResult has saved "00:44:59"; formattime is
            // 2699, formattimecnt 2698, so the first tick shows "00:44:58".
            String[] s = format.split(":");
            String hours = s[0];
            String minutes = s[1];
            String seconds = s[2];
            int formattime = Integer.valueOf(hours) * 60 * 60 + Integer.valueOf(minutes) * 60 + Integer.valueOf(seconds) * 1;
            formattimecnt = formattime - 1;
            timerTask = new TimerTask() {
              @Override
              public void run() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    String format = getStringTime1(formattimecnt--);
                    String[] s = format.split(":");
                    String hours1 = s[0];
                    String minutes1 = s[1];
                    String seconds1 = s[2];
                    tv_overtime.setText(hours1 + "小时" + minutes1 + "分" + seconds1 + "秒");
                    // qpLength is read again each tick; i is the seconds still left and cc the
                    // seconds used, so workTime == cc exactly when the display reaches "00:00:00".
                    // Example: 45 minutes gives workTime 2700, and cc reaches 2700 only at i = 0.
                    int qpLength = sp.getInt("qpLength", 0);
                    int workTime = qpLength * 60;
                    String[] s1 = format.split(":");
                    String hours1111 = s1[0];
                    String minutes1111 = s1[1];
                    String seconds1111 = s1[2];
                    int i = Integer.valueOf(hours1111) * 60 * 60 + Integer.valueOf(minutes1111) * 60 + Integer.valueOf(seconds1111) * 1;
                    int cc = workTime - i;//这个就是已经获得的时间
                    // Saved on every tick, so a pause for a prompt or for the capture screen
                    // resumes from the last value shown rather than from an older one.
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format", format);
                    edit.commit();
                    Log.e("format", format);
                    if (workTime == cc) {
                      timerTask.cancel();
                      showUserSignPopwindow();
                    }
                  }
                });
              }
            };
            timer1.schedule(timerTask, 0, 1000);
          }
          break;
        // Message 1, for photoNo 2. The fresh-start branch matches case 0 without the end-of-time
        // test; with a photo due it stops on its first tick for the first photo, and the photo
        // return posts message 1 again to reach the resume branch.
        case 1:
          SharedPreferences sp1 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          String format1 = sp1.getString("format", "");
          if (TextUtils.isEmpty(format1)) {
            timerTask = new TimerTask() {
              private int qLength = sp1.getInt("qpLength", 0);
              private int qpLengthtime = qLength * 60;

              @Override
              public void run() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    String firsttimestr = getStringTime1(firsttime);
                    String firsttime1 = getStringTime1(qpLengthtime - firsttime);
                    String format = getStringTime1(qpLengthtime--);
                    String[] s = format.split(":");
                    String hours1 = s[0];
                    String minutes1 = s[1];
                    String seconds1 = s[2];
                    tv_overtime.setText(hours1 + "小时" + minutes1 + "分" + seconds1 + "秒");
                    if (format.equals(firsttime1)) {
                      SharedPreferences.Editor edit = sp1.edit();
                      edit.putString("format", format);
                      edit.commit();
                      if (!ExaminationActivity.this.isFinishing()) {
                        if (photoNo != 0) {
                          showUserfirstPopwindow(firsttimestr);
                          timerTask.cancel();
                        }
                      }
                    }
                    Log.e("format", format);
                    Log.e("firsttime1", firsttime1);
                  }
                });
              }
            };
            timer1.schedule(timerTask, 0, 1000);
          } else {
            // Resume branch for two photos: the same per-second display and save as case 0, plus
            // one extra stop for the second photo.
            String[] s = format1.split(":");
            String hours = s[0];
            String minutes = s[1];
            String seconds = s[2];
            int formattime = Integer.valueOf(hours) * 60 * 60 + Integer.valueOf(minutes) * 60 + Integer.valueOf(seconds) * 1;
            formattimecnt = formattime - 1;
            timerTask = new TimerTask() {
              @Override
              public void run() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    String format = getStringTime1(formattimecnt--);
                    String[] s = format.split(":");
                    String hours1 = s[0];
                    String minutes1 = s[1];
                    String seconds1 = s[2];
                    tv_overtime.setText(hours1 + "小时" + minutes1 + "分" + seconds1 + "秒");
                    int qpLength = sp1.getInt("qpLength", 0);
                    int worktime = qpLength * 60;
                    String[] s1 = format.split(":");
                    String hours11 = s1[0];
                    String minutes11 = s1[1];
                    String seconds11 = s1[2];
                    int grainedtime = Integer.valueOf(hours11) * 60 * 60 + Integer.valueOf(minutes11) * 60 + Integer.valueOf(seconds11) * 1;
                    int cc = worktime - grainedtime;//这个就是已经获得的时间
                    SharedPreferences.Editor edit = sp1.edit();
                    edit.putString("format", format);
                    edit.commit();

                    // Fifthpart is the elapsed second, drawn in requestData, at which the second
                    // photo is due, and worktime1 is the time left at that point. Example: a
                    // 60-minute paper has worktime 3600; with Fifthpart 2880, worktime1 is 720, so
                    // at "00:12:00" left the task stops and the prompt receives "00:48:00".
                    int Fifthpart = sp1.getInt("Fifthpart", 0);
                    int worktime1 = worktime - Fifthpart;
                    String Fifthpartstr = getStringTime1(Fifthpart);
                    Log.e("format", "" + format);
                    Log.e("Fifthpartstr", "" + Fifthpartstr);
                    // The photo point is tested before the end of time. If the second slot already
                    // holds a photo, that tick passes without stopping and the countdown runs on
                    // to zero, where the signature pad opens.
                    if (grainedtime == worktime1) {
                      if (id_show_camera_iv1.getDrawable() == null) {
                        timerTask.cancel();
                        showUsersecondPopwindow(Fifthpartstr);
                      }
                    } else if (worktime == cc) {
                      timerTask.cancel();
                      showUserSignPopwindow();
                    }
                  }
                });
              }
            };
            timer1.schedule(timerTask, 0, 1000);
          }
          break;
        // Message 2, for photoNo 3. The fresh-start branch again stops at once for the first
        // photo; the resume branch adds two photo points.
        case 2:
          SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          String format2 = sp2.getString("format", "");
          if (TextUtils.isEmpty(format2)) {
            timerTask = new TimerTask() {
              private int qLength = sp2.getInt("qpLength", 0);
              private int qpLengthtime = qLength * 60;

              @Override
              public void run() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    String firsttimestr = getStringTime1(firsttime);
                    String firsttime1 = getStringTime1(qpLengthtime - firsttime);
                    String format = getStringTime1(qpLengthtime--);
                    String[] s = format.split(":");
                    String hours1 = s[0];
                    String minutes1 = s[1];
                    String seconds1 = s[2];
                    tv_overtime.setText(hours1 + "小时" + minutes1 + "分" + seconds1 + "秒");
                    if (format.equals(firsttime1)) {
                      SharedPreferences.Editor edit = sp2.edit();
                      edit.putString("format", format);
                      edit.commit();
                      if (!ExaminationActivity.this.isFinishing()) {
                        if (photoNo != 0) {
                          showUserfirstPopwindow(firsttimestr);
                          timerTask.cancel();
                        }
                      }
                    }
                    Log.e("format", format);
                    Log.e("firsttime1", firsttime1);
                  }
                });
              }
            };
            timer1.schedule(timerTask, 0, 1000);
          } else {
            String[] s = format2.split(":");
            String hours = s[0];
            String minutes = s[1];
            String seconds = s[2];
            int formattime = Integer.valueOf(hours) * 60 * 60 + Integer.valueOf(minutes) * 60 + Integer.valueOf(seconds) * 1;

            formattimecnt = formattime - 1;
            timerTask = new TimerTask() {
              @Override
              public void run() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {

                    String format = getStringTime1(formattimecnt--);
                    String[] s = format.split(":");
                    String hours1 = s[0];
                    String minutes1 = s[1];
                    String seconds1 = s[2];
                    tv_overtime.setText(hours1 + "小时" + minutes1 + "分" + seconds1 + "秒");
                    int qpLength = sp2.getInt("qpLength", 0);
                    int worktime = qpLength * 60;
                    String[] s1 = format.split(":");
                    String hours11 = s1[0];
                    String minutes11 = s1[1];
                    String seconds11 = s1[2];
                    int grainedtime = Integer.valueOf(hours11) * 60 * 60 + Integer.valueOf(minutes11) * 60 + Integer.valueOf(seconds11) * 1;
                    int cc = worktime - grainedtime;//这个就是已经获得的时间
                    SharedPreferences.Editor edit = sp2.edit();
                    edit.putString("format", format);
                    edit.commit();

                    int Fifthpart = sp2.getInt("Fifthpart", 0);
                    int worktime1 = worktime - Fifthpart;
                    String Fifthpartstr = getStringTime1(Fifthpart);

                    // secondpart, near two fifths of the length, and Fifthpart, near four fifths,
                    // are the elapsed seconds at which the second and third photos are due.
                    // Example: with 3600 seconds, secondpart 1440 and Fifthpart 2880 give stops at
                    // 2160 and 720 seconds left.
                    int secondpart = sp2.getInt("secondpart", 0);
                    int worktime2 = worktime - secondpart;
                    String secondpartstr = getStringTime1(secondpart);

                    Log.e("format", "" + format);
                    Log.e("secondpartstr", "" + secondpartstr);
                    Log.e("Fifthpartstr", "" + Fifthpartstr);
                    // secondpart is earlier in the sitting, so it is tested first. Each stop
                    // happens only if its own slot, id_show_camera_iv1 for the second photo and
                    // id_show_camera_iv2 for the third, is still empty.
                    if (grainedtime == worktime2) {
                      if (id_show_camera_iv1.getDrawable() == null) {
                        timerTask.cancel();
                        showUsersecondPopwindow(secondpartstr);
                      }
                    } else if (grainedtime == worktime1) {
                      if (id_show_camera_iv2.getDrawable() == null) {
                        timerTask.cancel();
                        // The third prompt receives the elapsed time at the Fifthpart point as
                        // its time string.
                        showUserthreePopwindow(Fifthpartstr);
                      }
                    } else if (worktime == cc) {
                      timerTask.cancel();
                      showUserSignPopwindow();
                    }
                  }
                });
              }
            };
            timer1.schedule(timerTask, 0, 1000);
          }
          break;
        default:
          break;

      }
    }
  };

  //把题号列表滚动到当前题
  private void MoveToPosition() {
    // Offset 0 puts the current cell at the top of the grid. curPosition2 follows the pager, so
    // this shows the page on screen, not the last tapped cell.
    gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
  }

  /**
   * Splits a second count into hours, minutes and seconds, each padded to at least two digits.
   * Example: 3725 gives 3725 / 3600 = 1, 125 / 60 = 2 and 3725 % 60 = 5, so "01:02:05". Every
   * reader of "format" splits this on ':' into exactly three parts, so the pattern has to keep
   * that shape.
   */
  private String getStringTime1(int cnt) {
    int hour = cnt / 3600;
    int min = cnt % 3600 / 60;
    int second = cnt % 60;
    return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
  }

  /**
   * Eight-column grid of question numbers. A tap collapses the sliding panel if it is expanded or
   * anchored, sets the next-button label, moves the pager and updates the grid highlight. Moving
   * the pager also fires onPageSelected, which updates the pager-side pair of positions.
   */
  private void initList() {
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    gridLayoutManager = new GridLayoutManager(ExaminationActivity.this, 8);
    topicAdapter = new TopicAdapter(this);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setAdapter(topicAdapter);
    topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {

      @Override
      public void onClick(TopicAdapter.TopicViewHolder tvh, int position) {
        curPosition = position;
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
          mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // The last row gets the submit label; every other row gets the next-question label, even
        // if that row was already answered.
        if (position == (testlist.size() - 1)) {
          bt_next.setText("提交考卷");
        } else {
          bt_next.setText("确认答案，下一题");
        }
        questionViewPager.setCurrentItem(position);
        topicAdapter.notifyCurPosition(curPosition);
        topicAdapter.notifyPrePosition(prePosition);
        prePosition = curPosition;
      }
    });
  }

  /**
   * One QuestionFragment per row, built from the row and its index. questionViewPager is assigned
   * only here, once the rows reply arrives, so grid taps and the page buttons depend on that reply
   * having come in.
   */
  private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist) {
    shadowView = (ImageView) findViewById(R.id.shadow_iv);
    questionViewPager = (QuestionViewPager) findViewById(R.id.question_viewpager);
    questionViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

      @Override
      public int getCount() {
        return testlist.size();
      }

      @Override
      public Fragment getItem(int position) {
        Fragment fragment = QuestionFragment.newInstance(testlist.get(position), position);
        return fragment;
      }
    });
    questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Slides the shadow image with the drag: at offset 0 it sits a full pager width to the
        // right, and it moves left by as many pixels as the page has scrolled.
        shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        // The new page is marked in the grid and the old one cleared, then the grid scrolls so the
        // marked cell stays in view.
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
   * Sizes and wires the bottom panel that holds the question grid. When the panel collapses, the
   * grid is scrolled back to the current question, and a tap on the faded area outside the panel
   * collapses it.
   */
  private void initSlidingUoPanel() {
    mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
    Display display = getWindowManager().getDefaultDisplay();
    int height = display.getHeight();
    LinearLayout id_example_recycleview_orignal = findViewById(R.id.id_example_recycleview_orignal);
    // The panel content is half the display height; on a 1920-pixel-high display it is 960 pixels
    // tall.
    id_example_recycleview_orignal.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.5f)));

    mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
      @Override
      public void onPanelSlide(View panel, float slideOffset) {
      }

      @Override
      public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
          MoveToPosition();
        }
      }
    });
    mLayout.setFadeOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      }
    });
  }

  /**
   * Moves the pager one page forward. The only clamp is at zero, which current + 1 never goes
   * below; the upper end is left to the pager.
   */
  private synchronized void nextQuestion() {
    int i = questionViewPager.getCurrentItem() + 1;
    if (i < 0) {
      i = 0;
    }
    questionViewPager.setCurrentItem(i);
  }

  /**
   * Moves the pager one page back. The only clamp is at the last index; on the first page the
   * pager is given -1.
   */
  private synchronized void preQuestion() {
    int i = questionViewPager.getCurrentItem() - 1;
    if (i > testlist.size() - 1) {
      i = testlist.size() - 1;
    }
    questionViewPager.setCurrentItem(i);
  }

  /**
   * Removes later copies in place, keeping each value's first occurrence and the order, and
   * returns the same list. For each i the inner loop walks j down from the end, so a removal never
   * shifts an index still to be checked. Example: [3, 5, 3, 7, 5] loses the second 3, then the
   * final 5, leaving [3, 5, 7].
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
   * Writes the signature as a fourteen-digit timestamp plus ".png" inside fileDir, creating that
   * directory first. Each press of the save button makes a new file, since the name comes from the
   * clock.
   */
  private void save(File fileDir) {
    File file = fileDir;
    if (!file.exists()) {
      file.mkdirs();
    }
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    String timestamp = dateFormat.format(new Date());
    String filename = timestamp + ".png";
    file = new File(fileDir, filename);
    String checkfileathname = file.getAbsolutePath();
    boolean touched = signatureview.getTouched();
    // An untouched pad keeps the popup open and only shows a warning. A touched pad writes the
    // PNG, then closes the popup and uploads it with delaytime 5. If the write fails, the popup
    // stays open.
    if (touched) {
      try {
        signatureview.save(checkfileathname);
      } catch (IOException e) {
        e.printStackTrace();
        showToast("签名保存失败,请重试");
        return;
      }
      msignPopwindow.dismiss();
      uploadFile(ExaminationActivity.this, file, 5);
    } else {
      TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
      builder.setMessage("请完善您的签名");
      builder.setTitle("提示:");
      builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
    }


  }

  //签名
  @SuppressLint("HandlerLeak")
  private void showUserSignPopwindow() {
    // Cancelling first matters on the submit path, where the countdown is still running; on the
    // tick paths the task has already cancelled itself.
    timerTask.cancel();
    LayoutInflater mLayoutInflater = LayoutInflater.from(this);
    View view_ischeck = mLayoutInflater.inflate(R.layout.show_user_sign, null);
    // Full screen; the constructor makes it focusable, then it is set not focusable and not
    // outside-touchable. Together with dispatchTouchEvent, only the pad and its two buttons
    // respond.
    msignPopwindow = new PopupWindow(view_ischeck, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    LinearLayout linear_corn = view_ischeck.findViewById(R.id.linear_corn);
    msignPopwindow.setFocusable(false);
    msignPopwindow.setOutsideTouchable(false);
    msignPopwindow.showAtLocation(linear_corn, Gravity.CENTER, 0, 0);
    signatureview = (LinePathView) view_ischeck.findViewById(R.id.signatureview);
    //清空
    TextView tv_sgin_reset = view_ischeck.findViewById(R.id.tv_sgin_reset);
    //保存
    TextView tv_sgin_ok = view_ischeck.findViewById(R.id.tv_sgin_ok);

    //清空签名
    tv_sgin_reset.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        signatureview.clear();
      }
    });
    tv_sgin_ok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        save(fileDir);
      }
    });
  }

  //第一个弹出的窗口
  private void showUserfirstPopwindow(String firsttime1) {
    // Identity prompt before the first photo. It shows the organisation at once and the
    // candidate's details when usefacephoto's request returns. Confirming opens the capture prompt
    // with the same time string; the other button stops and clears both timers and closes the
    // activity.
    LayoutInflater mLayoutInflater = LayoutInflater.from(this);
    View view_ischeck = mLayoutInflater.inflate(R.layout.show_user_first, null);
    mUserPopWindow = new PopupWindow(view_ischeck, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    LinearLayout linear_corn = view_ischeck.findViewById(R.id.linear_corn);
    //确定的按钮
    TextView firstleft = view_ischeck.findViewById(R.id.tv_showfirst_ok);
    TextView firstright = view_ischeck.findViewById(R.id.tv_showfirst_next);

    TextView usefacephoto_orgname = view_ischeck.findViewById(R.id.usefacephoto_orgname);
    TextView usefacephoto_zhanghaoyonghuming = view_ischeck.findViewById(R.id.usefacephoto_zhanghaoyonghuming);
    TextView usefacephoto_zhanghaoshouji = view_ischeck.findViewById(R.id.usefacephoto_zhanghaoshouji);
    TextView usefacephoto_zhanghaoshenfenzheng = view_ischeck.findViewById(R.id.usefacephoto_zhanghaoshenfenzheng);
    usefacephoto(usefacephoto_orgname, usefacephoto_zhanghaoyonghuming, usefacephoto_zhanghaoshouji, usefacephoto_zhanghaoshenfenzheng);
    //设置控件
    mUserPopWindow.setFocusable(false);
    mUserPopWindow.setOutsideTouchable(false);
    mUserPopWindow.showAtLocation(linear_corn, Gravity.CENTER, 0, 0);

    firstleft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mUserPopWindow.dismiss();
       showUseronePopwindow(firsttime1);
      }
    });
    firstright.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mUserPopWindow.dismiss();
        timerTask.cancel();
        // Nulling both fields lets the back dialogs, which test for null, skip them; a cancelled
        // Timer cannot schedule again in any case.
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();
      }
    });
  }

  //第一个弹出框
  private void showUseronePopwindow(final String firsttime1) {
    // Prompt for the first photo, reached from the identity prompt or from submit when the first
    // slot is empty. Tapping the image closes it and starts the capture screen with request code
    // 0.
    LayoutInflater mLayoutInflater = LayoutInflater.from(this);
    View view_ischeck = mLayoutInflater.inflate(R.layout.show_user_one, null);
    mUserOnePopWindow = new PopupWindow(view_ischeck, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    ImageView img_photo = view_ischeck.findViewById(R.id.img_photo);
    TextView tv_dismiss = view_ischeck.findViewById(R.id.tv_dismiss);
    tv_dismiss.setText("准备拍照第一张");
    LinearLayout linear_corn = view_ischeck.findViewById(R.id.linear_corn1);
    //设置控件
    mUserOnePopWindow.setFocusable(false);
    mUserOnePopWindow.setOutsideTouchable(false);
    mUserOnePopWindow.showAtLocation(linear_corn, Gravity.CENTER, 0, 0);
    img_photo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mUserOnePopWindow.dismiss();
        // substring(3, 8) keeps the MM:SS part of "HH:MM:SS": "00:00:00" gives "00:00", "00:20:00"
        // gives "20:00". The hours are dropped.
        String substring = firsttime1.substring(3, 8);
        Bundle bundle = new Bundle();
        bundle.putInt("daikaosn", sn);
        bundle.putString("snapTime", substring);
        Log.e("daikaosnsnapTime", sn+substring);
        // The result comes back in onActivityResult under request code 0, which lowers the saved
        // time by one second and restarts the countdown.
        startActivityForResult(TakePhotoScrollsActivity.class, bundle, 0);
      }
    });
  }

  //第二个弹出框
  private void showUsersecondPopwindow(final String Fifthpartstr) {
    // Same prompt for the second photo, with request code 1. It receives the elapsed time at the
    // photo point, or at the press of submit, and passes its MM:SS part on as the snap time.
    LayoutInflater mLayoutInflater = LayoutInflater.from(this);
    View view_ischeck = mLayoutInflater.inflate(R.layout.show_user_one, null);
    mUserSecondPopWindow = new PopupWindow(view_ischeck, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    ImageView img_photo = view_ischeck.findViewById(R.id.img_photo);
    TextView tv_dismiss = view_ischeck.findViewById(R.id.tv_dismiss);
    tv_dismiss.setText("准备拍照第二张");
    LinearLayout linear_corn = view_ischeck.findViewById(R.id.linear_corn1);
    //设置控件
    mUserSecondPopWindow.setFocusable(false);
    mUserSecondPopWindow.setOutsideTouchable(false);
    mUserSecondPopWindow.showAtLocation(linear_corn, Gravity.CENTER, 0, 0);
    img_photo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mUserSecondPopWindow.dismiss();
        String substring = Fifthpartstr.substring(3, 8);
        Bundle bundle = new Bundle();
        bundle.putInt("daikaosn", sn);
        bundle.putString("snapTime", substring);
        startActivityForResult(TakePhotoScrollsActivity.class, bundle, 1);
      }
    });
  }

  //第三个弹出框
  private void showUserthreePopwindow(final String secondpartstr) {
    // Third-photo prompt, request code 2. It stores its window in mUserSecondPopWindow, so that
    // field holds whichever of the second and third prompts was shown last, and dispatchTouchEvent
    // checks both through it.
    LayoutInflater mLayoutInflater = LayoutInflater.from(this);
    View view_ischeck = mLayoutInflater.inflate(R.layout.show_user_one, null);
    mUserSecondPopWindow = new PopupWindow(view_ischeck, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    ImageView img_photo = view_ischeck.findViewById(R.id.img_photo);
    TextView tv_dismiss = view_ischeck.findViewById(R.id.tv_dismiss);
    tv_dismiss.setText("准备拍照第三张");
    LinearLayout linear_corn = view_ischeck.findViewById(R.id.linear_corn1);
    //设置控件
    mUserSecondPopWindow.setFocusable(false);
    mUserSecondPopWindow.setOutsideTouchable(false);
    mUserSecondPopWindow.showAtLocation(linear_corn, Gravity.CENTER, 0, 0);
    img_photo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mUserSecondPopWindow.dismiss();
        String substring = secondpartstr.substring(3, 8);
        Bundle bundle = new Bundle();
        bundle.putInt("daikaosn", sn);
        bundle.putString("snapTime", substring);
        startActivityForResult(TakePhotoScrollsActivity.class, bundle, 2);
      }
    });
  }

  /**
   * Fills the identity prompt's four labels: the organisation at once, the rest from a JSON POST
   * of the current user id and orgId. An empty name, mobile or ID number still gets its bare
   * caption. On error or cancel nothing is set, so those three labels keep the text from the
   * layout.
   */
  private void usefacephoto(TextView usefacephoto_orgname, final TextView usefacephoto_zhanghaoyonghuming, final TextView usefacephoto_zhanghaoshouji, final TextView usefacephoto_zhanghaoshenfenzheng) {

    usefacephoto_orgname.setText("企    业：" + orgName);
    // UserManger.getUserInfo() is expected to hold the signed-in user, with its data set, by the
    // time the first photo is due.
    String userId = UserManger.getUserInfo().getData().getUserId();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("userId", userId);
      jsonObject.put("orgId", orgId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId");
    requestParams.setAsJsonContent(true);
    requestParams.setBodyContent(jsonObject.toString());
    x.http().post(requestParams, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);
        MyUserBean.DataBean data = myUserBean.getData();
        String userName = data.getUserName();
        String userMobile = data.getUserMobile();
        String idcNo = data.getIdcNo();
        if (!TextUtils.isEmpty(userName)) {
          usefacephoto_zhanghaoyonghuming.setText("姓    名：" + userName);
        } else {
          usefacephoto_zhanghaoyonghuming.setText("姓    名：");
        }

        if (!TextUtils.isEmpty(userMobile)) {
          usefacephoto_zhanghaoshouji.setText("手    机：" + userMobile);
        } else {
          usefacephoto_zhanghaoshouji.setText("手    机：");
        }
        if (!TextUtils.isEmpty(idcNo)) {
          usefacephoto_zhanghaoshenfenzheng.setText("身份证：" + idcNo);
        } else {
          usefacephoto_zhanghaoshenfenzheng.setText("身份证：");
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {

      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {

      }

      @Override
      public void onFinished() {

      }
    });
  }

  @Override
  public void initData() {
    // Sets up state before any countdown. timer1 must exist before mHandler handles a message,
    // since every case schedules on it. Registering with EventBus lets answer and photo events
    // reach onEventMainThread.
    StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
    String cacheDir = FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/");
    // Despite the ".jpg" name, save uses this path as a directory for signature PNGs. The
    // millisecond name differs for each activity instance.
    fileDir = new File(cacheDir, System.currentTimeMillis() + ".jpg");
    EventBus.getDefault().register(this);
    timer1 = new Timer();
    initSlidingUoPanel();
    initList();
    findViewById(R.id.bt_preview).setOnClickListener(this);
    bt_next = (TextView) findViewById(R.id.bt_next);
    bt_next.setOnClickListener(this);
    tv_examiantion.setOnClickListener(this);
    img_back.setOnClickListener(this);

  }

  /**
   * True while the photo strip is hidden, which is the starting state, so the first tap on
   * tv_examiantion shows the strip.
   */
  private boolean isloob = true;

  /**
   * Restarts the countdown after a capture. Each request code (0, 1, 2 for the first, second and
   * third photo) requires result code 1 and a non-empty url. On a match it takes the saved
   * "format", lowers it by one second, saves it back and posts the handler message for photoNo.
   * With no result data, or any other result code, nothing restarts here.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null) {
      return;
    }
    String url = data.getStringExtra("url");
    if (requestCode == 0) {
      if (resultCode == 1) {//返回的相片的路径过来
        if (!TextUtils.isEmpty(url)) {
          SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          String format3 = sp.getString("format", "");
          // Splits "HH:MM:SS" by its two colons. Example: "00:45:00" is 2700 seconds; minus one is
          // 2699, saved as "00:44:59", and the handler's resume branch then starts at 2698.
          String stringhour = format3.substring(0, format3.indexOf(":"));
          String stringminutes = format3.substring(format3.indexOf(":") + 1, format3.indexOf(":", format3.indexOf(":") + 1));
          String stringsecond = format3.substring(format3.indexOf(":", format3.indexOf(":") + 1) + 1);
          //总共是几个秒
          subformatTurnSecond = Integer.parseInt(stringhour) * 60 * 60 + Integer.parseInt(stringminutes) * 60 + Integer.parseInt(stringsecond) - 1;
          String cntsecond1 = getStringTime1(subformatTurnSecond);
          SharedPreferences.Editor edit = sp.edit();
          edit.putString("format", cntsecond1);
          edit.commit();
          // With no time left, no message is posted, so the countdown stays stopped and nothing
          // opens the signature pad from here.
          if (subformatTurnSecond <= 0) {
            timerTask.cancel();
          } else {
            // Each photo count has its own handler case, so the resume branch that holds the
            // remaining photo points for that count is the one that runs.
            if (photoNo == 1) {
              new Thread(new Runnable() {
                @Override
                public void run() {
                  mHandler.sendEmptyMessage(0);
                }
              }).start();
            } else if (photoNo == 2) {
              new Thread(new Runnable() {
                @Override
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
      if (resultCode == 1) {//返回的相片的路径过来
        if (!TextUtils.isEmpty(url)) {
          SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          String format3 = sp.getString("format", "");
          String stringhour = format3.substring(0, format3.indexOf(":"));
          String stringminutes = format3.substring(format3.indexOf(":") + 1, format3.indexOf(":", format3.indexOf(":") + 1));
          String stringsecond = format3.substring(format3.indexOf(":", format3.indexOf(":") + 1) + 1);
          //总共是几个秒
          subformatTurnThird = Integer.parseInt(stringhour) * 60 * 60 + Integer.parseInt(stringminutes) * 60 + Integer.parseInt(stringsecond) - 1;
          String cntsecond1 = getStringTime1(subformatTurnThird);
          SharedPreferences.Editor edit = sp.edit();
          edit.putString("format", cntsecond1);
          edit.commit();

          if (subformatTurnThird <= 0) {
            timerTask.cancel();
          } else {
            // Request code 1 comes only from the second-photo prompt, which is shown only for
            // photoNo 2 or 3, so only those two post.
            if (photoNo == 2) {
              new Thread(new Runnable() {
                @Override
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
      if (resultCode == 1) {//返回的相片的路径过来
        if (!TextUtils.isEmpty(url)) {
          SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          String format3 = sp.getString("format", "");
          String stringhour = format3.substring(0, format3.indexOf(":"));
          String stringminutes = format3.substring(format3.indexOf(":") + 1, format3.indexOf(":", format3.indexOf(":") + 1));
          String stringsecond = format3.substring(format3.indexOf(":", format3.indexOf(":") + 1) + 1);
          //总共是几个秒
          subformatTurnFour = Integer.parseInt(stringhour) * 60 * 60 + Integer.parseInt(stringminutes) * 60 + Integer.parseInt(stringsecond) - 1;
          String cntsecond1 = getStringTime1(subformatTurnFour);
          SharedPreferences.Editor edit = sp.edit();
          edit.putString("format", cntsecond1);
          edit.commit();

          if (subformatTurnFour <= 0) {
            timerTask.cancel();
          } else {
            // Request code 2 comes only from the third-photo prompt, which exists only for photoNo
            // 3.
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
   * Back never closes the activity on its own. It asks first, and only the leave button cancels
   * and clears both timers before finish. The sliding panel is collapsed whether or not the user
   * leaves.
   */
  @Override
  public void onBackPressed() {
    TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
    builder.setMessage("是否离开本次考试");
    builder.setTitle("提示:");
    builder.setPositiveButton("离开", new android.content.DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (timerTask != null) {
          timerTask.cancel();
          timerTask = null;
        }
        if (timer1 != null) {
          timer1.cancel();
          timer1 = null;
        }
        finish();
      }
    });
    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create().show();
    if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
      mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  /**
   * Handles the back arrow, the photo-strip toggle, previous and next. It is synchronized on the
   * activity, as nextQuestion and preQuestion are.
   */
  @Override
  synchronized public void onClick(View v) {
    switch (v.getId()) {
      // Same confirm dialog as onBackPressed, without collapsing the panel.
      case R.id.img_back:
        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(ExaminationActivity.this);
        builder1.setMessage("是否离开本次考试");
        builder1.setTitle("提示:");
        builder1.setPositiveButton("离开", new android.content.DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (timerTask != null) {
              timerTask.cancel();
              timerTask = null;
            }
            if (timer1 != null) {
              timer1.cancel();
              timer1 = null;
            }
            finish();
          }
        });
        builder1.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
        builder1.create().show();
        break;
      case R.id.tv_examiantion:
        // Toggles the photo strip; the label and arrow image change with it, and isloob flips to
        // match.
        if (!isloob) {
          tv_examiantion.setText("展开照片");
          img_course2.setImageResource(R.mipmap.u824);
          le_course.setVisibility(View.GONE);
          isloob = true;
        } else {
          tv_examiantion.setText("收起照片");
          img_course2.setImageResource(R.mipmap.u823);
          le_course.setVisibility(View.VISIBLE);
          isloob = false;
        }
        break;
      // Going back always restores the next-question label, even when the current label was the
      // last-question or submit one.
      case R.id.bt_preview:
        preQuestion();
        bt_next.setText("确认答案，下一题");
        break;
      case R.id.bt_next: {
        // The "opition" preferences hold "sn", the last question whose answers onEventMainThread
        // stored, and its answers under keys suffixed with that number. This local sn hides the
        // sitting-number field for the rest of the case.
        SharedPreferences sp = getSharedPreferences("opition", Context.MODE_PRIVATE);
        int sn = sp.getInt("sn", 0);
        String checkboxopition = sp.getString("checkboxopition" + sn, "");
        String radioopition = sp.getString("radioopition" + sn, "");
        String editexamopition = sp.getString("editexamopition" + sn, "");

        String s = bt_next.getText().toString().trim();
        // Answers are tried in a fixed order: multi-choice, sent sorted by sortString, then
        // single-choice, then text. The first non-empty one is sent with type 1, after checksn
        // records which question it was for, so onSuccess can credit it.
        if (s.equals("确认答案，下一题")) {
            if (!TextUtils.isEmpty(checkboxopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              showLoadingDialog("");
              new Login().getDaikaoQuetion(sn, sortString(checkboxopition), this, 1);
            } else if (!TextUtils.isEmpty(radioopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              showLoadingDialog("");
              new Login().getDaikaoQuetion(sn, radioopition, this, 1);
            } else if (!TextUtils.isEmpty(editexamopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              showLoadingDialog("");
              new Login().getDaikaoQuetion(sn, editexamopition, this, 1);
            } else {
              TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
              builder.setMessage("请先答题");
              builder.setTitle("提示:");
              builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });
              builder.create().show();
              return;
            }
            // The pager moves on at once, before the reply arrives; the label and progress change
            // only when onSuccess sees code 0.
            nextQuestion();
          } else if (s.equals("确认答案，最后一题")) {
            if (!TextUtils.isEmpty(checkboxopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              showLoadingDialog("");
              new Login().getDaikaoQuetion(sn, sortString(checkboxopition), this, 1);
            } else if (!TextUtils.isEmpty(radioopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              showLoadingDialog("");
              new Login().getDaikaoQuetion(sn, radioopition, this, 1);
            } else if (!TextUtils.isEmpty(editexamopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              showLoadingDialog("");
              new Login().getDaikaoQuetion(sn, editexamopition, this, 1);
            } else {
              TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
              builder.setMessage("请先答题");
              builder.setTitle("提示:");
              builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });
              builder.create().show();
              return;
            }

          } else if (s.equals("提交考卷")) {
            // Sends any pending answer without the loading dialog and without the empty check.
            // Then it decides from the time used whether submitting is allowed yet.
            if (!TextUtils.isEmpty(checkboxopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              new Login().getDaikaoQuetion(sn, sortString(checkboxopition), this, 1);
            } else if (!TextUtils.isEmpty(radioopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              new Login().getDaikaoQuetion(sn, radioopition, this, 1);
            } else if (!TextUtils.isEmpty(editexamopition)) {
              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("checksn", sn);
              edit.commit();
              new Login().getDaikaoQuetion(sn, editexamopition, this, 1);
            }
          // Time used is the length in seconds minus the seconds left in "format". Example: 45
          // minutes is 2700; with "00:44:10" left that is 2650, so 50 seconds are used.
          SharedPreferences sp1 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          String format = sp1.getString("format", "");
          int qpLength = sp1.getInt("qpLength", 0);
          int worktime = qpLength * 60;
          String[] s1 = format.split(":");
          String hours = s1[0];
          String minutes = s1[1];
          String seconds = s1[2];
          int grainedtime = Integer.valueOf(hours) * 60 * 60 + Integer.valueOf(minutes) * 60 + Integer.valueOf(seconds) * 1;
          int cc = worktime - grainedtime;
          // Within the first minute of use, 60 seconds included, only the too-early dialog shows
          // and nothing else happens.
          if (cc <= 60) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
            builder.setMessage("还未到交卷时间，请检查您的答案无误之后再提交。");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
            builder.create().show();
          } else {
            // Missing photos are taken first, in slot order, before the signature pad. The
            // countdown is stopped and the prompt gets the elapsed time: 2700 − 1500 = 1200
            // seconds used gives "00:20:00" and a snap time of "20:00".
            if (photoNo == 1) {
              Drawable drawable_iv = id_show_camera_iv.getDrawable();
              if (drawable_iv == null) {
                timerTask.cancel();
                SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                String format2 = sp2.getString("format", "");
                int qpLength1 = sp2.getInt("qpLength", 0);
                int worktime1 = qpLength1 * 60;
                String[] s2 = format2.split(":");
                String hours2 = s2[0],minutes2=s2[1],seconds2=s2[2];
                int grainedtime2 = Integer.valueOf(hours2) * 60 * 60 + Integer.valueOf(minutes2) * 60 + Integer.valueOf(seconds2) * 1;
                int cc1 = worktime1 - grainedtime2;//这个就是已经获得的时间
                String format21 = getStringTime1(cc1);
                showUseronePopwindow(format21);
              } else {
                // Every expected photo is present, so the signature pad opens; it cancels the
                // countdown itself.
                showUserSignPopwindow();
              }
            } else if (photoNo == 2) {
              //判断第一张拍照片是否存在
              Drawable drawable_iv = id_show_camera_iv.getDrawable();
              //判断第二张拍照片是否存在
              Drawable drawable_iv1 = id_show_camera_iv1.getDrawable();
              if (drawable_iv == null) {//第一张不存在
                timerTask.cancel();
                SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                String format2 = sp2.getString("format", "");
                int qpLength1 = sp2.getInt("qpLength", 0);
                int worktime1 = qpLength1 * 60;
                String[] s2 = format2.split(":");
                String hours2 = s2[0],minutes2=s2[1],seconds2=s2[2];
                int grainedtime2 = Integer.valueOf(hours2) * 60 * 60 + Integer.valueOf(minutes2) * 60 + Integer.valueOf(seconds2) * 1;
                int cc1 = worktime1 - grainedtime2;//这个就是已经获得的时间
                String format21 = getStringTime1(cc1);
                showUseronePopwindow(format21);
              } else {//第一张存在
                if (drawable_iv1 == null) {//第二张不存在
                  timerTask.cancel();
                  SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                  String format2 = sp2.getString("format", "");
                  int qpLength1 = sp2.getInt("qpLength", 0);
                  int worktime1 = qpLength1 * 60;
                  String[] s2 = format2.split(":");
                  String hours2 = s2[0],minutes2=s2[1],seconds2=s2[2];
                  int grainedtime2 = Integer.valueOf(hours2) * 60 * 60 + Integer.valueOf(minutes2) * 60 + Integer.valueOf(seconds2) * 1;
                  int cc1 = worktime1 - grainedtime2;//这个就是已经获得的时间
                  String format21 = getStringTime1(cc1);
                  showUsersecondPopwindow(format21);
                } else {//第二张存在
                  showUserSignPopwindow();
                }
              }

            } else if (photoNo == 3) {
              Drawable drawable_iv = id_show_camera_iv.getDrawable();
              Drawable drawable_iv1 = id_show_camera_iv1.getDrawable();
              Drawable drawable_iv2 = id_show_camera_iv2.getDrawable();
              if (drawable_iv == null) {
                timerTask.cancel();
                SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                String format2 = sp2.getString("format", "");
                int qpLength1 = sp2.getInt("qpLength", 0);
                int worktime1 = qpLength1 * 60;
                String[] s2 = format2.split(":");
                String hours2 = s2[0],minutes2=s2[1],seconds2=s2[2];
                int grainedtime2 = Integer.valueOf(hours2) * 60 * 60 + Integer.valueOf(minutes2) * 60 + Integer.valueOf(seconds2) * 1;
                int cc1 = worktime1 - grainedtime2;//这个就是已经获得的时间
                String format21 = getStringTime1(cc1);
                showUseronePopwindow(format21);

              } else {
                if (drawable_iv1 == null) {
                  timerTask.cancel();
                  SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                  String format2 = sp2.getString("format", "");
                  int qpLength1 = sp2.getInt("qpLength", 0);
                  int worktime1 = qpLength1 * 60;
                  String[] s2 = format2.split(":");
                  String hours2 = s2[0],minutes2=s2[1],seconds2=s2[2];
                  int grainedtime2 = Integer.valueOf(hours2) * 60 * 60 + Integer.valueOf(minutes2) * 60 + Integer.valueOf(seconds2) * 1;
                  int cc1 = worktime1 - grainedtime2;//这个就是已经获得的时间
                  String format21 = getStringTime1(cc1);
                  showUsersecondPopwindow(format21);
                } else {
                  if (drawable_iv2 == null) {
                    timerTask.cancel();
                    SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format2 = sp2.getString("format", "");
                    int qpLength1 = sp2.getInt("qpLength", 0);
                    int worktime1 = qpLength1 * 60;
                    String[] s2 = format2.split(":");
                    String hours2 = s2[0],minutes2=s2[1],seconds2=s2[2];
                    int grainedtime2 = Integer.valueOf(hours2) * 60 * 60 + Integer.valueOf(minutes2) * 60 + Integer.valueOf(seconds2) * 1;
                    int cc1 = worktime1 - grainedtime2;//这个就是已经获得的时间
                    String format21 = getStringTime1(cc1);
                    showUserthreePopwindow(format21);
                  } else {
                    showUserSignPopwindow();
                  }
                }
              }
            } else {
              // No photos are expected for this count, so submission goes straight to the
              // signature pad.
              showUserSignPopwindow();
            }
          }
        }
      }

    }
  }

  /**
   * Stops the handler, task and timer, then clears the "ExaminationActivity", "opition" and
   * "CameraSwitchView" preferences. The next sitting therefore starts with no saved time, no
   * stored answers and none of the values kept under CameraSwitchView.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    mHandler.removeCallbacksAndMessages(null);
    if (timerTask != null) {
      timerTask.cancel();
    }
    if (timer1 != null) {
      timer1.cancel();
    }
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
      mProgressDialog = null;
    }
    SharedPreferences exam = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit1 = exam.edit();
    edit1.clear();
    edit1.commit();
    SharedPreferences opition = getSharedPreferences("opition", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = opition.edit();
    edit.clear();
    edit.commit();
    EventBus.getDefault().unregister(this);
    SharedPreferences cameraswitchview = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit2 = cameraswitchview.edit();
    edit2.clear();
    edit2.commit();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Error replies from Login requests, told apart by type: 1 for an answer, 2 for the submission.
   * Both parse the body as a CheckBean and show its message, then the base class's onError runs as
   * well.
   */
  @Override
  public void onError(String result, Call call, Response response, int type) {
    if (type == 1) {
      CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
      String msg = checkBean.getMsg();
      TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
      builder.setMessage(msg);
      builder.setTitle("提示:");
      builder.setPositiveButton("我知道啦", new android.content.DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
    } else if (type == 2) {
      CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
      String msg = checkBean.getMsg();
      TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
      builder.setMessage(msg);
      builder.setTitle("提示:");
      builder.setPositiveButton("我知道啦", new android.content.DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
    }
    super.onError(result, call, response, type);
  }

  /**
   * Receives MessageEventTest on the main thread. Tag 1 carries one question's answers: they are
   * stored in "opition" under that question's number, and "sn" is set to it so the next button
   * sends them. Any other tag reports a photo.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(MessageEventTest msg) {
    int tag = msg.getTag();
    if (tag == 1) {
      int sn = msg.getSn();
      String checkboxopition = msg.getCheckboxopition();
      String radioopition = msg.getRadioopition();
      String editexamopition = msg.getEditexamopition();
      SharedPreferences sp = getSharedPreferences("opition", Context.MODE_PRIVATE);
      SharedPreferences.Editor edit = sp.edit();
      edit.putInt("sn", sn);
      edit.putString("checkboxopition" + sn, checkboxopition);
      edit.putString("radioopition" + sn, radioopition);
      edit.putString("editexamopition" + sn, editexamopition);
      edit.commit();
    } else {
      // A photo fills the first empty slot among the first photoNo slots, in order, with the
      // bitmap loaded from messageurl; the url is also kept as the slot's content description.
      // With every expected slot already filled, the event changes nothing.
      boolean isphoto = msg.isIsphoto();
      String messageurl = msg.getMessageurl();
      if (isphoto) {
        if (photoNo == 1) {
          if (id_show_camera_iv.getDrawable() == null) {
            id_show_camera_iv.setWillNotDraw(false);
            id_show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmap_path_iv = HelpUtil.getBitmapByUrl(messageurl);
            id_show_camera_iv.setImageBitmap(bitmap_path_iv);
          }

        } else if (photoNo == 2) {
          if (id_show_camera_iv.getDrawable() == null) {
            id_show_camera_iv.setWillNotDraw(false);
            id_show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmap_path_iv = HelpUtil.getBitmapByUrl(messageurl);
            id_show_camera_iv.setImageBitmap(bitmap_path_iv);
          } else {
            if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
              id_show_camera_iv1.setWillNotDraw(false);
              id_show_camera_iv1.setContentDescription(messageurl);
              Bitmap bitmap_path_iv = HelpUtil.getBitmapByUrl(messageurl);
              id_show_camera_iv1.setImageBitmap(bitmap_path_iv);
            }
          }

        } else if (photoNo == 3) {
          if (id_show_camera_iv.getDrawable() == null) {
            id_show_camera_iv.setWillNotDraw(false);
            id_show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmap_path_iv = HelpUtil.getBitmapByUrl(messageurl);
            id_show_camera_iv.setImageBitmap(bitmap_path_iv);

          } else {
            if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
              id_show_camera_iv1.setWillNotDraw(false);
              id_show_camera_iv1.setContentDescription(messageurl);
              Bitmap bitmap_path_iv = HelpUtil.getBitmapByUrl(messageurl);
              id_show_camera_iv1.setImageBitmap(bitmap_path_iv);
            } else {
              if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                id_show_camera_iv2.setWillNotDraw(false);
                id_show_camera_iv2.setContentDescription(messageurl);
                Bitmap bitmap_path_iv = HelpUtil.getBitmapByUrl(messageurl);
                id_show_camera_iv2.setImageBitmap(bitmap_path_iv);
              }
            }
          }

        }
      } else {
        //不显示图片时,需要调用这个方法
        if (photoNo == 1) {
          // Without a photo, the slot that would have been filled is only set not to draw. It
          // stays empty, so that photo still counts as missing for the ticks and for submit.
          if (id_show_camera_iv.getDrawable() == null) {
            id_show_camera_iv.setWillNotDraw(true);
          }
        } else if (photoNo == 2) {
          if (id_show_camera_iv.getDrawable() == null) {
            id_show_camera_iv.setWillNotDraw(true);
          } else {
            if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
              id_show_camera_iv1.setWillNotDraw(true);
            }
          }

        } else if (photoNo == 3) {
          if (id_show_camera_iv.getDrawable() == null) {
            id_show_camera_iv.setWillNotDraw(true);
          } else {
            if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
              id_show_camera_iv1.setWillNotDraw(true);
            } else {
              if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                id_show_camera_iv2.setWillNotDraw(true);
              }
            }
          }

        }
      }

    }

  }

  /**
   * While any popup is showing, this returns false without calling super, so the activity's own
   * views get no touches at all; the popups receive theirs in their own windows.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (mUserPopWindow != null) {
      if (mUserPopWindow.isShowing()) {
        return false;
      }

    }
    if (mUserOnePopWindow != null) {
      if (mUserOnePopWindow.isShowing()) {
        return false;
      }

    }
    if (mUserSecondPopWindow != null) {
      if (mUserSecondPopWindow.isShowing()) {
        return false;
      }

    }
    if (msignPopwindow != null) {
      if (msignPopwindow.isShowing()) {
        return false;
      }

    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_examination;
  }

  /**
   * Type 1 is the reply to an answer. On code 0 the question in checksn is counted and the
   * progress reads answered over total. The label follows that question's position: last gives
   * submit; second to last gives submit if all are answered, else last-question; anything else
   * gives next. Example: 10 questions, 8 counted, second to last accepted gives 9/10 and the
   * last-question label.
   */
  @Override
  public void onSuccess(String result, Call call, Response response, int type) {
    if (type == 1) {


      dismissLoadingDialog();
      CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
      int code = checkBean.getCode();
      String msg = checkBean.getMsg();
      if (code == 0) {
        SharedPreferences opition = getSharedPreferences("opition", Context.MODE_PRIVATE);
        int checksn = opition.getInt("checksn", 0);
        snlist.add(checksn);//不重复的集合
        snlist1 = removeDuplicate(snlist);
        int size = snlist1.size();
        tv_process.setText(size + "/" + testlist.size());
        if (checksn == testlist.get(testlist.size() - 1).getSn()) {
          bt_next.setText("提交考卷");
        } else if (checksn == testlist.get(testlist.size() - 2).getSn()) {
          if (size == testlist.size()) {
            bt_next.setText("提交考卷");
          } else {
            bt_next.setText("确认答案，最后一题");
          }
        } else {
          bt_next.setText("确认答案，下一题");
        }


        // Marks the credited row as selected and hands the list back to the adapter so the grid
        // can redraw that cell.
        for (int i = 0; i < testlist.size(); i++) {
          if (testlist.get(i).getSn() == checksn) {
            testlist.get(i).setSelect(true);
          }
        }
        if (topicAdapter != null) {
          topicAdapter.setDataNum(testlist.size());
          topicAdapter.setDatas(testlist);
        }

      }

    } else if (type == 2) {
      // Type 2 is the submission result. passMark 1 shows the score as a pass; any other value
      // shows the score with the allowed and used attempt counts. Closing either dialog stops both
      // timers and finishes the activity.
      DaiKaoSureBean daikaoandhsvetest = JSON.parseObject(result, DaiKaoSureBean.class);
      DaiKaoSureBean.DataBean data = daikaoandhsvetest.getData();
      int passMark = data.getPassMark();
      float score = data.getScore();
      int examNo = data.getExamNo();
      int useExamNo = data.getUseExamNo();
      if (passMark == 1) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
        builder.setMessage("您此次考得" + score + "分及格");
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道啦", new android.content.DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();

          }
        });
        builder.create().show();
      } else {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
        builder.setMessage("您此次考得" + score + "分不及格,允许考试" + examNo + "次,你已考第" + useExamNo + "次");
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道啦", new android.content.DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
          }
        });
        builder.create().show();
      }
    }
    super.onSuccess(result, call, response, type);
  }

  /**
   * Starts two independent GET requests whose replies can come back in either order. The first
   * loads the paper, which fills the header, stores qpLength and the photo points and starts the
   * countdown. The second loads this sitting's question rows.
   */
  @Override
  public void requestData() {
    Bundle extras = getIntent().getExtras();
    // The extras are read without a null check, so the activity has to be started with them. sn
    // identifies the sitting, used for the rows, photos and submission; qpSn selects the paper.
    sn = extras.getInt("sn", 0);
    int qpSn = extras.getInt("qpSn", 0);
    orgName = extras.getString("orgName");
    orgId = extras.getString("orgId");
    photoNo = extras.getInt("photoNo", 0);
    RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/questionPaper/findBySn/" + qpSn);
    x.http().get(requestParams, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        TestDetialBean testDetialBean = JSON.parseObject(result, TestDetialBean.class);
        TestDetialBean.DataBean data = testDetialBean.getData();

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
        tv_sonce.setText(totalScore + "分  (" + passScore + "分及格)");
        int qpLength = data.getQpLength();//考试时长(分钟)
        float getqType1Ascore = data.getqType1Ascore();
        float getqType2Ascore = data.getqType2Ascore();
        float getqType3Ascore = data.getqType3Ascore();
        float getqType4Ascore = data.getqType4Ascore();
        SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("qpLength", qpLength);

        edit.putFloat("qType1Ascore", getqType1Ascore);
        edit.putFloat("qType2Ascore", getqType2Ascore);
        edit.putFloat("qType3Ascore", getqType3Ascore);
        edit.putFloat("qType4Ascore", getqType4Ascore);
        edit.commit();

        int questionNo = data.getQuestionNo();
        // Progress starts at zero answered out of questionNo, as the paper reports it; onSuccess
        // later uses testlist.size() as the total.
        tv_process.setText("0/" + questionNo);
        if (photoNo == 1) {
          firsttime = 0;
          new Thread(new Runnable() {
            @Override
            public void run() {
              mHandler.sendEmptyMessage(0);
            }
          }).start();

        } else if (photoNo == 2) {
          firsttime = 0;
          // Second photo point in elapsed seconds: four fifths of the length, shifted by up to
          // five seconds either way. The integer part comes first: 45 minutes gives 2700 * 4 / 5 =
          // 2160, minus 5 is 2155; adding a random value from 0 to just under 10 and casting gives
          // 2155 to 2164.
          double priticetime = qpLength * 60 * 4 / 5 - 5 + (Math.random() * (10));
          SharedPreferences sp1 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          SharedPreferences.Editor edit1 = sp1.edit();
          edit1.putInt("Fifthpart", (int) priticetime);
          edit1.commit();
          new Thread(new Runnable() {
            @Override
            public void run() {
              mHandler.sendEmptyMessage(1);
            }
          }).start();
        } else if (photoNo == 3) {
          firsttime = 0;
          // Two points: Fifthpart near four fifths and secondpart near two fifths of the length.
          // For 45 minutes, grainedtime1 is 2160, so Fifthpart falls in 2155–2164 and secondpart,
          // built from 1080, in 1075–1084.
          int grainedtime1 = qpLength * 60 * 4 / 5;
          double priticetime = grainedtime1 - 5 + (Math.random() * (10));
          double priticetime1 = grainedtime1 / 2 - 5 + (Math.random() * (10));
          SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
          SharedPreferences.Editor edit2 = sp2.edit();
          edit2.putInt("Fifthpart", (int) priticetime);
          edit2.putInt("secondpart", (int) priticetime1);
          edit2.commit();
          new Thread(new Runnable() {
            @Override
            public void run() {
              mHandler.sendEmptyMessage(2);
            }
          }).start();

        } else {
          // Any other photo count, 0 included, posts message 0, which sets no photo points.
          firsttime = 0;
          new Thread(new Runnable() {
            @Override
            public void run() {
              mHandler.sendEmptyMessage(0);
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

    RequestParams requestParams1 = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpQuestion/findByUqpSn/" + sn);
    x.http().get(requestParams1, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        // The rows replace testlist. Each row then gets a 1-based seqNo, and its saved answer is
        // turned into the selection fields the question views read. Types 1 and 3 get one index,
        // type 4 keeps its text, and type 2 gets six slots.
        DaikaoAndHavetestCourseBean daikaoandhsvetest = JSON.parseObject(result, DaikaoAndHavetestCourseBean.class);
        List<DaikaoAndHavetestCourseBean.RowsBean> rows = daikaoandhsvetest.getRows();
        testlist.clear();
        testlist.addAll(rows);


        for (int i = 0; i < testlist.size(); i++) {
          testlist.get(i).setSeqNo(i + 1);
          // Single-answer types 1 and 3: A to F become 0 to 5, and an empty answer becomes -1. Any
          // other non-empty answer leaves question_select as the row already had it.
          if (testlist.get(i).getQtype() == 3 || testlist.get(i).getQtype() == 1) {
            if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
              testlist.get(i).setQuestion_select(-1);
            } else {
              if (testlist.get(i).getUserOption().equals("A")) {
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
            }
          } else if (testlist.get(i).getQtype() == 4) {
            // Type 4 keeps its text as it is; a null or empty answer becomes the empty string.
            if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
              testlist.get(i).setUserOption("");
            } else {
              testlist.get(i).setUserOption(testlist.get(i).getUserOption());
            }
          } else if (testlist.get(i).getQtype() == 2) {
            // Type 2 uses six slots, one per letter A to F; a slot holds its letter's index (A 0
            // to F 5) when chosen and -1 otherwise. Most branches compare after sortString, so
            // "DBA" matches "ABD" and sets slots 1, 2 and 4 to 0, 1 and 3. AB, AE, AF, the pairs
            // from BC onward and single letters compare as received. No match leaves the slots
            // untouched.
            if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
              testlist.get(i).setQuestion_select1(-1);
              testlist.get(i).setQuestion_select2(-1);
              testlist.get(i).setQuestion_select3(-1);
              testlist.get(i).setQuestion_select4(-1);
              testlist.get(i).setQuestion_select5(-1);
              testlist.get(i).setQuestion_select6(-1);
            } else {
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
        // The adapter gets the count and the rows; the pager is built last, over the same list
        // object that onSuccess later updates.
        if (topicAdapter != null) {
          topicAdapter.setDataNum(testlist.size());
          topicAdapter.setDatas(testlist);

        }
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
   * Bubble-sorts the characters into ascending char order and rebuilds the string, so an answer's
   * letters compare the same whatever order they were picked in. Example: "CBA" becomes "BAC"
   * after the first pass and "ABC" after the second. An empty string comes back empty.
   */
  public String sortString(String sort) {//直接接受字符串
    String newstr = "";
    Log.e("排序前的字符串是:", sort);
    //将字符串转化为char数组
    char chars[] = sort.toCharArray();
    //冒泡排序
    for (int i = 0; i < chars.length - 1; i++) {
      for (int j = 0; j < chars.length - 1 - i; j++) {
        if (chars[j] > chars[j + 1]) {
          char temp = chars[j];
          chars[j] = chars[j + 1];
          chars[j + 1] = temp;
        }
      }
    }
    //将数组转化为字符串
    for (int k = 0; k < chars.length; k++) {
      newstr += chars[k];
    }
    Log.e("排序后的字符串是:", newstr);
    return newstr;
  }

  /**
   * Sends the sitting number and the signature's URL with type 2; the reply comes back to
   * onSuccess or onError under that type.
   */
  public void submitExam(String lastsignpath) {//提交的功能
    new Login().getSubmitDaikaoAndHave(sn, lastsignpath, this, 2);

  }

  /**
   * Hands the PNG to HelpUtil.uploadFile, passing delaytime through unchanged. On success the
   * returned URL is submitted on the UI thread. On failure only the dialog is shown, and save has
   * already closed the signature popup by then.
   */
  public void uploadFile(Context context, File file, int delaytime) {
    HelpUtil.uploadFile(context, file, delaytime, new OSSUpFileListener() {
      @Override
      public void onFail(String msg) {
        // This callback may arrive on a thread other than the main one, so the dialog is shown
        // on the UI thread.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
            builder.setMessage("签名上传失败,请重新提交考卷!");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
            builder.create().show();
          }
        });
      }

      @Override
      public void onSuccess(WriterBean.DataBean data) {
        // The uploaded file's access URL is what the submission sends as the signature path.
        final String lastsignpath = data.getObjectAcsUrl();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            submitExam(lastsignpath);
          }
        });
      }
    });
  }

}
