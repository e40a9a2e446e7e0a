/*
 * Runs a timed exam screen. It loads a paper's header and its question rows from the server, shows
 * each question as a pager page with a grid of numbered tiles in a sliding panel, and sends each
 * answer to the server as it is confirmed. Answers arrive as EventBus events and are kept per
 * question in the "opition" preferences. The remaining time lives in the "ExaminationActivity"
 * preferences as an HH:MM:SS string that countdown ticks rewrite, and depending on photoNo the
 * countdown stops at set points to ask for up to three photos, after which onActivityResult
 * restarts it through mHandler. At zero time or on hand-in a signature is drawn, saved as a PNG
 * and uploaded, its URL is submitted, and the result dialog closes the screen; onDestroy clears
 * the preference files so the next countdown starts from the full length.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import butterknife.OnClick;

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

public class TestthematiclearningActivity extends TwoBaseAty implements View.OnClickListener {
    /**
     * Holds the photo thumbnails; tv_examiantion toggles it between GONE and VISIBLE and swaps the
     * indicator image in img_course2 to match.
     */
    @BindView(R.id.le_course)
    LinearLayout le_course;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.tv_examiantion)
    TextView tv_examiantion;
    /**
     * True while the photo strip is hidden; it starts true, so the first tap on tv_examiantion
     * reveals the strip and the next one hides it again.
     */
    private boolean isloob = true;

    private QuestionViewPager questionViewPager;
    private RecyclerView recyclerView;

    /**
     * Question rows of the user's paper, cleared and refilled in place by the question request.
     * Tile taps pass their position straight to the pager, so tile positions, pager positions and
     * indexes here are used interchangeably, and onSuccess compares the last two rows' sns with
     * the sn just answered.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist=new ArrayList<>();
    /**
     * Sns of questions whose answers the server accepted; duplicates are stripped after each add,
     * so its size is the number of distinct answered questions shown in tv_process.
     */
    ArrayList<Integer> snlist = new ArrayList<>();
    /**
     * Tile adapter of the panel grid; it is told the current and previous position to move its
     * highlight, and gets the list again after each load and each accepted answer.
     */
    private TopicAdapter topicAdapter;

    /**
     * Sn of the user's paper from the launch extras; it keys the question request, the photo
     * screen bundle and the final submission. The bt_next branch of onClick declares a local sn
     * for the current question that hides this field.
     */
    private int sn;
    /**
     * Photo count from the extras, handled for 0 to 3: it picks the handler message that runs the
     * countdown, how many thumbnail slots onEventMainThread fills and how many filled slots
     * hand-in needs. Other values start no countdown and skip the photo checks at hand-in.
     */
    private int photoNo;
    /**
     * orgName is shown in the identity popup and orgId goes into that popup's user lookup; both
     * come from the launch extras.
     */
    private String orgName;

    @BindView(R.id.id_show_camera_iv)
    ImageView id_show_camera_iv;
    @BindView(R.id.id_show_camera_iv1)
    ImageView id_show_camera_iv1;
    @BindView(R.id.id_show_camera_iv2)
    ImageView id_show_camera_iv2;

    /**
     * Answered/total progress; the header reply writes 0/N from its question count and each
     * accepted answer rewrites it against the loaded list size.
     */
    @BindView(R.id.tv_process)
    TextView tv_process;
    @BindView(R.id.tv_qptName)
    TextView tv_qptName;//试卷标题名称
    @BindView(R.id.tv_qpName)
    TextView tv_qpName;//考试名称
    @BindView(R.id.tv_sonce)
    TextView tv_sonce;//考试分数
    /**
     * Elapsed-seconds base for fresh countdowns; it is only ever assigned 0, so the first-photo
     * prompt reached from a fresh start is labelled "00:00:00".
     */
    private int firsttime;
    /**
     * Remaining seconds of a resumed countdown; each resume sets it one below the stored time, and
     * each tick shows it and then decrements it on the UI thread.
     */
    private int  formattimecnt;
    private SlidingUpPanelLayout mLayout;
    private ImageView shadowView;
    private ProgressDialog mProgressDialog;
    /**
     * The identity popup, the first-photo prompt, the second-photo prompt (also reused for the
     * third) and the signature popup; dispatchTouchEvent checks these four fields to block the
     * activity while any is showing.
     */
    private PopupWindow mUserPopWindow;
    private PopupWindow mUserOnePopWindow;
    private PopupWindow mUserSecondPopWindow;
    private PopupWindow msignPopwindow;
    /**
     * Remaining time in hours, minutes and seconds, rewritten by every countdown tick.
     */
    @BindView(R.id.tv_overtime)
    TextView tv_overtime;

    /**
     * Remaining seconds computed after the first, second and third photo results; each is one
     * below the stored time, is written back as HH:MM:SS, and decides between cancelling and
     * resuming.
     */
    private int subformatTurnSecond;
    private int subformatTurnThird;
    private int subformatTurnFour;
    /**
     * Signature location; save() creates this path as a directory and writes the PNG inside it.
     */
    File fileDir;
    /**
     * A single Timer carries every countdown phase: each phase schedules a new TimerTask on it,
     * the task is cancelled before each popup, and the Timer itself is cancelled only on leaving
     * the screen or in onDestroy.
     */
    private Timer timer1;
    private TimerTask timerTask;
    private String orgId;


    /**
     * Handles the back arrow and the photo-strip toggle through ButterKnife, plus the previous and
     * next buttons, which initData wires to this same listener. The next button's current label,
     * set by tile taps and by onSuccess, decides whether a tap sends an answer and moves on, sends
     * the final answer, or runs the hand-in checks.
     */
    @OnClick({R.id.img_back, R.id.tv_examiantion })
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.img_back:
                // Leaving needs confirmation; on confirm the task and Timer are cancelled and
                // nulled before finish, so the countdown stops along with the screen.
                TiShiDialog.Builder backBuilder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
                backBuilder.setMessage("是否离开本次考试");
                backBuilder.setTitle("提示:");
                backBuilder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (timerTask != null) timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        TestthematiclearningActivity.this.finish();
                    }
                });
                backBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                backBuilder.create().show();
                break;
            case R.id.bt_next:
                // The "opition" file is written by onEventMainThread: "sn" holds the question a
                // page last reported, and each answer type is kept under its own key suffixed with
                // that sn.
                SharedPreferences sp1 = getSharedPreferences("opition", MODE_PRIVATE);
                int sn = sp1.getInt("sn", 0);
                String checkboxopition = sp1.getString("checkboxopition"+sn, "");
                String radioopition = sp1.getString("radioopition"+sn, "");
                String editexamopition = sp1.getString("editexamopition"+sn, "");
                String toString = bt_next.getText().toString().trim();
                // The three answer types are tried in a fixed order, checkbox, then radio, then
                // text, and only the first non-empty one is sent. A checkbox answer is sorted
                // first, so "CA" goes out as "AC". checksn records which question was sent so
                // onSuccess can mark it as answered.
                if (toString.equals("确认答案，下一题")){
                    if (!checkboxopition.equals("")) {
                        SharedPreferences.Editor edit = sp1.edit();
                        edit.putInt("checksn",sn);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        // Request code 1 routes the reply to onSuccess or onError of this
                        // activity; onSuccess dismisses the loading dialog, updates progress and
                        // sets the next label.
                        login.getDaikaoQuetion(sn, sortString(checkboxopition), this, 1);
                    } else if (!radioopition.equals("")) {
                        SharedPreferences.Editor edit = sp1.edit();
                        edit.putInt("checksn",sn);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn, radioopition, this, 1);
                    } else if (!editexamopition.equals("")) {
                        SharedPreferences.Editor edit = sp1.edit();
                        edit.putInt("checksn",sn);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn, editexamopition, this, 1);
                    } else {
                        // Nothing is stored for the current question: a dialog asks for an answer
                        // and the return keeps the pager where it is.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("请先答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }

                    // The pager advances here, right after the request call; the button label
                    // changes only when the reply is handled.
                    nextQuestion();
                }

                else if(toString.equals("确认答案，最后一题")){
                    // The last-question label sends the answer the same way but keeps the pager on
                    // the final page; onSuccess shows the hand-in label once the accepted sn is
                    // the last row's.
                    if (!checkboxopition.equals("")) {
                        SharedPreferences.Editor edit = sp1.edit();
                        edit.putInt("checksn",sn);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn, sortString(checkboxopition), this, 1);
                    } else if (!radioopition.equals("")) {
                        SharedPreferences.Editor edit = sp1.edit();
                        edit.putInt("checksn",sn);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn, radioopition, this, 1);
                    } else if (!editexamopition.equals("")) {
                        SharedPreferences.Editor edit = sp1.edit();
                        edit.putInt("checksn",sn);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn, editexamopition, this, 1);
                    } else {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("请先答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }

                }else if(toString.equals("提交考卷")){
                    // The stored "format" is the remaining time, so the paper length minus it is
                    // the elapsed time. For a 60-minute paper with "00:40:00" stored, 3600 - 2400
                    // = 1200 seconds have passed and hand-in goes on; with "00:59:30" only 30 have
                    // passed and the dialog refuses. An empty stored time makes Integer.valueOf
                    // throw here.
                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int qpLength = sp.getInt("qpLength", 0);
                    int qpLengthtime=qpLength*60;//总共时间
                    String[] split1 = format.split(":");
                    String hour=split1[0];
                    // Integer.valueOf reads the zero-padded parts as decimal, so "08" gives 8.
                    int hourint=Integer.valueOf(hour).intValue();
                    String min=split1[1];
                    int minint=Integer.valueOf(min).intValue();
                    String s1=split1[2];
                    int sint=Integer.valueOf(s1).intValue();
                    int cnttime=hourint*3600+minint*60+sint*1;
                    int caninPicturetime=qpLengthtime-cnttime;//当前经过的时间
                    // Sixty elapsed seconds or fewer counts as too early: 60 itself still refuses,
                    // 61 goes on.
                    if (caninPicturetime<=60){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("还未到交卷时间，请检查您的答案无误之后再提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else {
                        // Each slot up to photoNo must hold a picture, checked in order; the first
                        // empty one cancels the countdown and reopens that slot's photo prompt,
                        // labelled with the elapsed time. With every needed slot filled, or for
                        // any other photoNo, the signature popup opens.
                        if (photoNo==1){
                            if (id_show_camera_iv.getDrawable()==null ){
                                // Only the task is cancelled, not the Timer, so onActivityResult
                                // can schedule a fresh task on the same Timer after the photo.
                                timerTask.cancel();
                                // This second read gives the same elapsed value as above, because
                                // ticks run on this UI thread too and none can change the stored
                                // time in between. For "00:40:00" on a 60-minute paper the prompt
                                // gets "00:20:00", and the photo screen receives "20:00".
                                SharedPreferences sp3 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                String format1 = sp3.getString("format", "");
                                int qpLength1 = sp3.getInt("qpLength", 0);
                                int qpLengthtime1=qpLength1*60;//总共时间
                                String[] split2 = format1.split(":");
                                String hour1=split2[0];
                                int hourint1=Integer.valueOf(hour1).intValue();
                                String min1=split2[1];
                                int minint1=Integer.valueOf(min1).intValue();
                                String s2=split2[2];
                                int sint1=Integer.valueOf(s2).intValue();
                                int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                int caninPicturetime1=qpLengthtime1-cnttime1;//当前经过的时间
                                showUseronePopwindow(getStringTime1(caninPicturetime1));
                            }
                            else {
                                showUserSignPopwindow();
                            }
                        }else if (photoNo==2){
                            Drawable drawable1 = id_show_camera_iv.getDrawable();
                            Drawable drawable2 = id_show_camera_iv1.getDrawable();
                            if (drawable1==null){
                                timerTask.cancel();
                                SharedPreferences sp3 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                String format1 = sp3.getString("format", "");
                                int qpLength1 = sp3.getInt("qpLength", 0);
                                int qpLengthtime1=qpLength1*60;//总共时间
                                String[] split2 = format1.split(":");
                                String hour1=split2[0];
                                int hourint1=Integer.valueOf(hour1).intValue();
                                String min1=split2[1];
                                int minint1=Integer.valueOf(min1).intValue();
                                String s2=split2[2];
                                int sint1=Integer.valueOf(s2).intValue();
                                int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                int caninPicturetime1=qpLengthtime1-cnttime1;//当前经过的时间
                                showUseronePopwindow(getStringTime1(caninPicturetime1));
                            }

                            else if (drawable2==null){
                                timerTask.cancel();
                                SharedPreferences sp3 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                String format1 = sp3.getString("format", "");
                                int qpLength1 = sp3.getInt("qpLength", 0);
                                int qpLengthtime1=qpLength1*60;//总共时间
                                String[] split2 = format1.split(":");
                                String hour1=split2[0];
                                int hourint1=Integer.valueOf(hour1).intValue();
                                String min1=split2[1];
                                int minint1=Integer.valueOf(min1).intValue();
                                String s2=split2[2];
                                int sint1=Integer.valueOf(s2).intValue();
                                int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                int caninPicturetime1=qpLengthtime1-cnttime1;//当前经过的时间
                                showUsersecondPopwindow(getStringTime1(caninPicturetime1));
                            }else {
                                showUserSignPopwindow();
                            }

                        }else if (photoNo==3){
                            Drawable drawable1 = id_show_camera_iv.getDrawable();
                            Drawable drawable2 = id_show_camera_iv1.getDrawable();
                            Drawable drawable3 = id_show_camera_iv2.getDrawable();
                            if (id_show_camera_iv.getDrawable()==null){
                                timerTask.cancel();
                                SharedPreferences sp3 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                String format1 = sp3.getString("format", "");
                                int qpLength1 = sp3.getInt("qpLength", 0);
                                int qpLengthtime1=qpLength1*60;//总共时间
                                String[] split2 = format1.split(":");
                                String hour1=split2[0];
                                int hourint1=Integer.valueOf(hour1).intValue();
                                String min1=split2[1];
                                int minint1=Integer.valueOf(min1).intValue();
                                String s2=split2[2];
                                int sint1=Integer.valueOf(s2).intValue();
                                int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                int caninPicturetime1=qpLengthtime1-cnttime1;//当前经过的时间
                                showUseronePopwindow(getStringTime1(caninPicturetime1));
                            }
                            else if (drawable2==null){
                                timerTask.cancel();
                                SharedPreferences sp3 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                String format1 = sp3.getString("format", "");
                                int qpLength1 = sp3.getInt("qpLength", 0);
                                int qpLengthtime1=qpLength1*60;//总共时间
                                String[] split2 = format1.split(":");
                                String hour1=split2[0];
                                int hourint1=Integer.valueOf(hour1).intValue();
                                String min1=split2[1];
                                int minint1=Integer.valueOf(min1).intValue();
                                String s2=split2[2];
                                int sint1=Integer.valueOf(s2).intValue();
                                int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                int caninPicturetime1=qpLengthtime1-cnttime1;//当前经过的时间
                                showUsersecondPopwindow(getStringTime1(caninPicturetime1));
                            }else if (drawable3==null){
                                timerTask.cancel();
                                SharedPreferences sp3 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                String format1 = sp3.getString("format", "");
                                int qpLength1 = sp3.getInt("qpLength", 0);
                                int qpLengthtime1=qpLength1*60;//总共时间
                                String[] split2 = format1.split(":");
                                String hour1=split2[0];
                                int hourint1=Integer.valueOf(hour1).intValue();
                                String min1=split2[1];
                                int minint1=Integer.valueOf(min1).intValue();
                                String s2=split2[2];
                                int sint1=Integer.valueOf(s2).intValue();
                                int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                int caninPicturetime1=qpLengthtime1-cnttime1;//当前经过的时间
                                showUserthreePopwindow(getStringTime1(caninPicturetime1));
                            }else {
                                showUserSignPopwindow();
                            }
                        }else {
                            showUserSignPopwindow();
                        }

                    }


                }
                break;

            // Steps one page back and restores the next-question label, replacing a hand-in or
            // last-question label left from the final page.
            case R.id.bt_previous:
                preQuestion();
                bt_next.setText("确认答案，下一题");
                break;
            // isloob true means hidden: a tap while hidden shows the strip and sets the collapse
            // text, a tap while shown hides it and sets the expand text.
            case R.id.tv_examiantion:
                if (!isloob) {
                    tv_examiantion.setText("展开照片");
                    img_course2.setImageResource(R.mipmap.actionbar_down_indicator);
                    le_course.setVisibility(View.GONE);
                    isloob = true;
                }
                else {
                    tv_examiantion.setText("收起照片");
                    img_course2.setImageResource(R.mipmap.actionbar_dismiss_indicator);
                    le_course.setVisibility(View.VISIBLE);
                    isloob = false;

                }
                break;
            default:
                break;
        }
    }

    GridLayoutManager gridLayoutManager;
    /**
     * Two pairs of trackers feed the tile highlight: curPosition/prePosition follow tile taps and
     * curPosition2/prePosition2 follow pager page changes. Each path tells the adapter its new and
     * previous position and then remembers the new one.
     */
    private int curPosition;
    private int prePosition;
    private int prePosition2;
    /**
     * Scrolls the grid so the pager's last selected page is the first visible tile, at zero
     * offset; a tile tap scrolls only after its page change has updated curPosition2.
     */
    private void MoveToPosition() {
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }




    /**
     * Formats seconds as zero-padded HH:MM:SS, e.g. 3725 gives "01:02:05". Hours are not capped,
     * and a negative count such as -1 comes out as "00:00:-1". The photo prompts take characters 3
     * to 8, the MM:SS part, from this string.
     */
    private String getStringTime1(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_testthematiclearning;
    }


    /**
     * 初始化list
     */
    private void initList(){
        recyclerView = (RecyclerView)findViewById(R.id.list);
        // Eight tiles per row; the adapter stays empty until the question request succeeds and
        // hands it the rows.
        gridLayoutManager = new GridLayoutManager(this,8);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        // A tile tap collapses an open panel, picks the button label by whether the tapped row is
        // the last one, jumps the pager there and moves the highlight; the pager listener then
        // scrolls the grid.
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {

                curPosition = position;
                if (mLayout!=null&&(mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED
                        || mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }

                // Only the last tile sets the hand-in label; any other tile resets it to the
                // next-question label, replacing a last-question label too.
                if (position==testlist.size()-1){
                    bt_next.setText("提交考卷");
                }
                else {
                    bt_next.setText("确认答案，下一题");
                }
                //点哪一题就跳到哪一页
                questionViewPager.setCurrentItem(position);
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;



            }
        });
    }


    /**
     * Builds one QuestionFragment per row, passing the row and its index, so the list must be
     * filled before this runs; the question request's success handler calls it after mapping the
     * stored answers.
     */
    private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist){
        shadowView = (ImageView) findViewById(R.id.shadowView);
        questionViewPager = (QuestionViewPager)findViewById(R.id.vp_reading);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return testlist.size();
            }

            @Override
            public Fragment getItem(int position) {

                return QuestionFragment.newInstance(testlist.get(position),position);
            }



        };

        questionViewPager.setAdapter(fragmentPagerAdapter);
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The shadow image follows the drag: its offset is the pager width minus the scrolled
            // pixels, so with a 1080-pixel pager and 300 pixels scrolled it is shifted 780 pixels.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                /**
                 * 阴影view跟随ViewPager滑动
                 */
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected page becomes the highlighted tile, the previously selected one is
                // cleared, and the grid scrolls to it.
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
    private int curPosition2;
    /**
     * Sizes the panel to half the screen height, e.g. 960 pixels on a 1920-pixel display, and
     * keeps the grid on the current question whenever the panel collapses.
     */
    private void initSlidingUoPanel(){

        mLayout = (SlidingUpPanelLayout)findViewById(R.id.sliding_layout);

        /*
        * 获取屏幕的高，以设置SlidingPanelLayout展开的高度,1/2
        * */
        WindowManager wm = this.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        // The panel content gets SlidingUpPanelLayout's own layout params, full width and the
        // computed height.
        LinearLayout linearLayout2 = TestthematiclearningActivity.this.findViewById(R.id.lalyout_panel);
        linearLayout2.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height*0.5F)));

        /*
        * 面板折叠时滚动到当前题目
        * */
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {



                // Collapsing scrolls the grid to the pager's page, so the next opening shows the
                // current question's tile.
                if (newState== SlidingUpPanelLayout.PanelState.COLLAPSED){
                    MoveToPosition();
                }
            }
        });
        /*
        * 点击阴影区域使SlidingUpPanel折叠
        * */
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

    }
    /**
     * Moves the pager one page forward from its current item; it runs right after the answer
     * request call.
     */
    private synchronized void nextQuestion() {

        int nextIndex = (questionViewPager.getCurrentItem() + 1) < 0 ? 0 : questionViewPager.getCurrentItem() +1 ;
        questionViewPager.setCurrentItem(nextIndex);

    }
    /**
     * Moves one page back; the cap keeps the index at or below the last row, and from the first
     * page the computed index is -1.
     */
    private synchronized void preQuestion() {
        int preIndex = (questionViewPager.getCurrentItem() - 1) > (testlist.size() - 1) ? (testlist.size() - 1) : (questionViewPager.getCurrentItem() - 1) ;


        questionViewPager.setCurrentItem(preIndex);

    }
    /**
     * Removes later duplicates in place, keeping the first of each, and returns the same list.
     * Scanning j down from the end means a removal only shifts elements already checked. For [3,
     * 5, 3, 7, 5]: i=0 removes the second 3, giving [3, 5, 7, 5]; i=1 removes the last 5, giving
     * [3, 5, 7]. Elements are compared with equals, so boxed sns compare by value.
     */
    public static List removeDuplicate(List list) {
        for ( int i = 0 ; i < list.size() - 1 ; i ++ ) {
            for ( int j = list.size() - 1 ; j > i; j -- ) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Prepares the screen before any data arrives: status bar colour, the signature path, EventBus
     * registration, the shared Timer, the panel and the tile grid. bt_next is looked up here
     * because onClick, the tile listener and onSuccess set its text.
     */
    @Override
    public void initData() {
        /*
         * 沉浸式状态栏
         * */
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        // Registered for MessageEventTest events, handled in onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Every countdown phase schedules on this Timer, so it must exist before the header reply
        // sends its first handler message.
        timer1 = new Timer();
        initSlidingUoPanel();
        initList();
        findViewById(R.id.bt_previous).setOnClickListener(this);
        bt_next=(TextView)findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);

    }
        @Override
    public void requestData() {
        // Reads the launch extras and starts two independent requests: the paper header by qpSn,
        // which also starts the countdown, and the user's question rows by sn, which fill the list
        // and build the pager. The replies can arrive in either order.
        Bundle extras = getIntent().getExtras();
        // The extras must be present; sn and photoNo drive the whole screen, while qpSn is used
        // only for the header request.
        sn = extras.getInt("sn");
        int qpSn = extras.getInt("qpSn");
        orgName = extras.getString("orgName");
        orgId = extras.getString("orgId");
        photoNo = extras.getInt("photoNo");
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/questionPaper/findBySn/" + qpSn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {

                // The header supplies the paper length in minutes and the per-type scores. They go
                // to "ExaminationActivity" because the countdown and the hand-in check read
                // qpLength from there rather than from a field.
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
                // Both scores print as doubles, so 100 and 60 show as "100.0" and "60.0".
                tv_sonce.setText(totalScore+"分  "+"(" + passScore + "分及格)");
                int qpLength = data.getQpLength();
                float getqType1Ascore = data.getqType1Ascore();//本次考试单选题一个多少分
                float getqType2Ascore= data.getqType2Ascore();//多选题
                float getqType3Ascore= data.getqType3Ascore();//判断题
                float getqType4Ascore= data.getqType4Ascore();//问答题
                SharedPreferences sp4 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp4.edit();
                edit.putInt("qpLength",qpLength);
                edit.putFloat("qType1Ascore",getqType1Ascore);
                edit.putFloat("qType2Ascore",getqType2Ascore);
                edit.putFloat("qType3Ascore",getqType3Ascore);
                edit.putFloat("qType4Ascore",getqType4Ascore);
                edit.commit();
                int questionNo = data.getQuestionNo();
                // Progress starts at zero out of the header's question count; onSuccess later
                // rewrites it against the loaded list size.
                tv_process.setText("0/"+questionNo);
                // Only photoNo 0, 1, 2 and 3 send a handler message from here. The message number
                // picks the handler branch.
                if (photoNo == 0) {
                    // The message is sent from a new thread, but mHandler was created on the main
                    // thread, so the countdown is built there.
                    firsttime = 0;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                } else if (photoNo == 1 || photoNo == 2) {
                        firsttime = 0;
                    // The later photo point is a random elapsed second within five of four fifths
                    // of the paper. For 60 minutes, 3600*4/5.0 = 2880, so Fifthpart lands in 2875
                    // to 2884 after the cast.
                    double Fifth_part=(qpLength*60*4)/5.0-5 + Math.random()*10;//考试时间五分之四的位置
                    int Fifthpart=(int)Fifth_part;
                    SharedPreferences.Editor edit1 = sp4.edit();
                        edit1.putInt("Fifthpart",Fifthpart);
                        edit1.commit();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // photoNo 1 and 2 share message 1, whose fresh start asks for the
                            // first photo on its first tick.
                            mHandler.sendEmptyMessage(1);
                        }
                    }).start();
                }else if (photoNo == 3) {
                        firsttime = 0;
                    double Fifth_part=(qpLength*60*4)/5.0-5 + Math.random()*10;//考试时间五分之四的位置
                    // The middle point halves the four-fifths value with its own random draw; here
                    // the division by 5 is integer before halving. For 60 minutes, 14400/5 = 2880
                    // and 2880/2.0 = 1440, so secondpart lands in 1435 to 1444.
                    double second_part=(qpLength*60*4)/5/2.0-5+ Math.random()*10;//五分之四位置的一半
                    int Fifthpart=(int)Fifth_part;
                    int secondpart=(int)second_part;
                    SharedPreferences.Editor edit1 = sp4.edit();
                    edit1.putInt("Fifthpart",Fifthpart);
                    edit1.putInt("secondpart",secondpart);
                    edit1.commit();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(2);
                        }
                    }).start();
           }
        }

            // A failed header request starts no countdown, so the timer label stays unset and
            // hand-in finds no stored time.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        RequestParams requestParams1 = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpQuestion/findByUqpSn/" + sn);
        x.http().get(requestParams1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Turns each row's stored userOption into the row's selection fields, so a saved
                // answer is on the row before its page is built.
                DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean = JSON.parseObject(result,DaikaoAndHavetestCourseBean.class);
                List<DaikaoAndHavetestCourseBean.RowsBean> rows = daikaoAndHavetestCourseBean.getRows();
                    // Cleared and refilled in place, so everything holding this list object sees
                    // the new rows.
                    testlist.clear();
                    testlist.addAll(rows);
                for (int i =0;i<testlist.size();i++){
                    // seqNo is the 1-based display number: row 0 gets 1.
                    testlist.get(i).setSeqNo(i+1);
                    // Types 1 and 3 take one letter: A to F map to 0 to 5 and an empty answer to
                    // -1; any other text leaves question_select as parsed.
                    if (testlist.get(i).getQtype()==3||testlist.get(i).getQtype()==1){
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())){
                            testlist.get(i).setQuestion_select(-1);
                        }else if (testlist.get(i).getUserOption().equals("A")){
                            testlist.get(i).setQuestion_select(0);
                        }else if (testlist.get(i).getUserOption().equals("B")){
                            testlist.get(i).setQuestion_select(1);
                        }else if (testlist.get(i).getUserOption().equals("C")){
                            testlist.get(i).setQuestion_select(2);
                        }else if (testlist.get(i).getUserOption().equals("D")){
                            testlist.get(i).setQuestion_select(3);
                        }else if (testlist.get(i).getUserOption().equals("E")){
                            testlist.get(i).setQuestion_select(4);
                        }else if (testlist.get(i).getUserOption().equals("F")){
                            testlist.get(i).setQuestion_select(5);
                        }

                    }else if (testlist.get(i).getQtype()==4){
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())){
                            testlist.get(i).setUserOption("");
                        }else {
                            testlist.get(i).setUserOption(testlist.get(i).getUserOption());
                        }
                    }else if (testlist.get(i).getQtype()==2){
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else {
                            // Longer answers, AC and AD are sorted before matching, while the
                            // other two-letter branches and the single-letter ones compare the
                            // stored text as it is. An answer matching no branch leaves the six
                            // fields as parsed.
                            if (sortString(testlist.get(i).getUserOption()).equals("ABCDEF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABCDE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABCDF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);

                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABDEF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCDEF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABCD")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABCE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABDE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ACDE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ACDF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);

                            } else if (sortString(testlist.get(i).getUserOption()).equals("ADEF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABCF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("ABDF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABEF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("BCDE")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("BCDF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);

                            } else if (sortString(testlist.get(i).getUserOption()).equals("BDEF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("CDEF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABC")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABD")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ABF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ACD")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ACE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ACF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ADE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("ADF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("AEF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);

                            }else if (sortString(testlist.get(i).getUserOption()).equals("BCD")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCE")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BCF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BDE")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (sortString(testlist.get(i).getUserOption()).equals("BDF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("BEF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("CDE")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("CDF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }  else if (sortString(testlist.get(i).getUserOption()).equals("CEF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }   else if (sortString(testlist.get(i).getUserOption()).equals("DEF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (testlist.get(i).getUserOption().equals("AB")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if(sortString(testlist.get(i).getUserOption()).equals("AC")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (sortString(testlist.get(i).getUserOption()).equals("AD")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("AE")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("AF")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (testlist.get(i).getUserOption().equals("BC")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("BD")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("BE")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("BF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (testlist.get(i).getUserOption().equals("CD")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("CE")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("CF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (testlist.get(i).getUserOption().equals("DE")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            } else if (testlist.get(i).getUserOption().equals("DF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(5);
                            }  else if (testlist.get(i).getUserOption().equals("EF")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(5);
                            }else if (testlist.get(i).getUserOption().equals("A")){
                                testlist.get(i).setQuestion_select1(0);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("B")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("C")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(2);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("D")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(3);
                                testlist.get(i).setQuestion_select5(-1);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("E")){
                                testlist.get(i).setQuestion_select1(-1);
                                testlist.get(i).setQuestion_select2(-1);
                                testlist.get(i).setQuestion_select3(-1);
                                testlist.get(i).setQuestion_select4(-1);
                                testlist.get(i).setQuestion_select5(4);
                                testlist.get(i).setQuestion_select6(-1);
                            }else if (testlist.get(i).getUserOption().equals("F")){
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
                // The count and rows go to the tile adapter before the pager is built; the null
                // check covers a reply arriving before initList has made the adapter.
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
                // Each successful load gives the pager a fresh adapter over this list.
                initReadViewPager(testlist);
            }

            // A failed question request builds no pager and leaves the tile grid empty.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Bubble-sorts the characters into ascending char order and logs the text before and after:
     * "CAB" becomes "ABC", "BA" becomes "AB". Multiple-choice answers are compared in this form,
     * whatever order the letters were picked in. An empty string returns empty; a null argument
     * throws.
     */
    public String sortString(String data) {
        Log.e("排序前的字符串是:",data);
        char[] charArray = data.toCharArray();
        for (int i = 0; i < charArray.length - 1; i++) {
            for (int j = 0; j < charArray.length - 1 - i; j++) {
                if (charArray[j] > charArray[j + 1]) {
                    char temp = charArray[j];
                    charArray[j] = charArray[j + 1];
                    charArray[j + 1] = temp;
                }
            }
        }
        String reString = "";
        for (int i = 0; i < charArray.length; i++) {
            reString += charArray[i];
        }
        Log.e("排序后的字符串是:",reString);
        return reString;
    }
    /**
     * Built as an activity field on the main thread, so each message runs the countdown setup
     * there whichever thread sent it. Message 0 counts down with no photo prompts, 1 adds a prompt
     * near four fifths of the paper and 2 adds prompts near two fifths and four fifths. Each
     * starts from the full length when no time is stored, otherwise it resumes from the stored
     * remaining time.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 0) {
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                // An empty stored time means a fresh start; a stored one, left by an earlier tick
                // or by onActivityResult, is resumed.
                if (TextUtils.isEmpty(format)) {
                    timerTask = new TimerTask() {

                        // Read once when the task is built; qpLengthtime then drops by one per
                        // tick.
                        int qpLength = sp.getInt("qpLength", 0);
                        int qpLengthtime=qpLength*60;//总共时间
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String firsttimestr = getStringTime1(firsttime);
                                    int i=qpLengthtime-firsttime;
                                    String firsttime1 = getStringTime1(i);
                                    // Post-decrement returns the full length on the first tick.
                                    // With firsttime fixed at 0, every tick matches
                                    // firsttime1. For a 60-minute paper the label shows "01:00:00"
                                    // first and "00:59:59" next.
                                    int qpLengthtime2=qpLengthtime--;
                                    String format = getStringTime1(qpLengthtime2);
                                    String[] split = format.split(":");
                                    String hour=split[0];
                                    String min=split[1];
                                    String s=split[2];
                                    tv_overtime.setText(hour+"小时"+min+"分"+s+"秒");
                                    // firsttime1 is taken before the decrement, so it matches
                                    // format on every tick and each tick stores the remaining time.
                                    // Reaching zero stops this countdown and opens the signature
                                    // popup.
                                    if(format.equals(firsttime1)){
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format",format);
                                        edit.commit();
                                    }
                                    // Zero is the last count shown; for a 60-minute paper it comes
                                    // on the 3601st tick, since 3600 is shown first.
                                    if (qpLengthtime2==0){
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }
                                    Log.e("format",format+"");
                                    Log.e("firsttime1",firsttime1+"");
                                }
                            });
                        }
                    };
                    // Delay 0 and a 1000 ms period: the first tick runs at once, then one per
                    // second. Each tick only posts its work to the UI thread, so the counters are
                    // read and written on one thread.
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    // Resuming parses the stored HH:MM:SS into seconds and starts one below, since
                    // the stored value was already shown. For "00:10:00", 600 is parsed and the
                    // first tick shows "00:09:59".
                    String[] split = format.split(":");
                    String hour=split[0];
                    String min=split[1];
                    String s=split[2];
                    int hourint=Integer.valueOf(hour).intValue();
                    int minint=Integer.valueOf(min).intValue();
                    int sint=Integer.valueOf(s).intValue();
                    int cnttime=hourint*3600+minint*60+sint*1;
                    formattimecnt=cnttime-1;
                    timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shows the count and then decrements it; the shown string is
                                    // also the one stored below, so a later resume continues one
                                    // second under it.
                                    String string = getStringTime1(formattimecnt--);
                                    String[] split = string.split(":");
                                    String hour=split[0];
                                    String min=split[1];
                                    String s=split[2];
                                    tv_overtime.setText(hour+"小时"+min+"分"+s+"秒");
                                    // The paper length is read from preferences again on every
                                    // tick.
                                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                    int qpLength = sp.getInt("qpLength", 0);
                                    int caninPicturetime=qpLength*60;//总共时间
                                    String[] split1 = string.split(":");
                                    String hour1=split1[0];
                                    String min1=split1[1];
                                    String s1=split1[2];
                                    int hourint1=Integer.valueOf(hour1).intValue();
                                    int minint1=Integer.valueOf(min1).intValue();
                                    int sint1=Integer.valueOf(s1).intValue();
                                    int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                    // almostCompleted is the elapsed seconds, length minus
                                    // remaining; it equals the length only when the shown count is
                                    // 0, which ends the countdown with the signature popup.
                                    int almostCompleted=caninPicturetime-cnttime1;
                                    SharedPreferences.Editor edit1 = sp.edit();
                                    // Every resumed tick stores the string just shown, so the
                                    // hand-in check and onActivityResult read the last displayed
                                    // remaining time.
                                    edit1.putString("format",string);
                                    edit1.commit();
                                    Log.e("format",string+"");
                                    if (caninPicturetime==almostCompleted){
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }
                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);
                }


            } else if (what == 1) {
                // This is the countdown with one timed photo (photoNo 2); photoNo 1 also starts
                // here. The first photo is prompted through the identity popup on the first tick.
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                if (TextUtils.isEmpty(format)) {
                    timerTask = new TimerTask() {
                        int qpLength = sp.getInt("qpLength", 0);
                        int qpLengthtime=qpLength*60;//总共时间

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With firsttime at 0 this label is "00:00:00", and the photo
                                    // prompt later passes its "00:00" part on as snapTime.
                                    String firsttimestr = getStringTime1(firsttime);
                                    int i=qpLengthtime-firsttime;
                                    String firsttime1 = getStringTime1(i);
                                    int qpLengthtime2=qpLengthtime--;
                                    String format = getStringTime1(qpLengthtime2);
                                    String[] split = format.split(":");
                                    String hour=split[0];
                                    String min=split[1];
                                    String s=split[2];
                                    tv_overtime.setText(hour+"小时"+min+"分"+s+"秒");
                                    // On the first tick both strings are the full length, so that
                                    // value is stored, the task stops, and the popup opens unless
                                    // the activity is finishing. A returned photo makes
                                    // onActivityResult lower this stored value by one before
                                    // resuming.
                                    if (format.equals(firsttime1)){
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format",format);
                                        edit.commit();
                                        // Cancelling the task pauses the countdown through the
                                        // identity and photo steps; onActivityResult schedules a
                                        // new one when the photo returns.
                                        timerTask.cancel();
                                        if(!isFinishing()) {
                                            showUserfirstPopwindow(firsttimestr);
                                        }
                                    }
                                    Log.e("format",format+"");
                                    Log.e("firsttime1",firsttime1+"");

                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    String[] split = format.split(":");
                    String hour=split[0];
                    String min=split[1];
                    String s=split[2];
                    int hourint=Integer.valueOf(hour).intValue();
                    int minint=Integer.valueOf(min).intValue();
                    int sint=Integer.valueOf(s).intValue();
                    int cnttime=hourint*3600+minint*60+sint*1;
                    // Same resume rule as message 0: the first tick shows one second below the
                    // stored time.
                    formattimecnt=cnttime-1;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String string = getStringTime1(formattimecnt--);
                                    String[] split = string.split(":");
                                    String hour=split[0];
                                    String min=split[1];
                                    String s=split[2];
                                    tv_overtime.setText(hour+"小时"+min+"分"+s+"秒");
                                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                    int qpLength = sp.getInt("qpLength", 0);
                                    int caninPicturetime=qpLength*60;//总共时间
                                    String[] split1 = string.split(":");
                                    String hour1=split1[0];
                                    String min1=split1[1];
                                    String s1=split1[2];
                                    int hourint1=Integer.valueOf(hour1).intValue();
                                    int minint1=Integer.valueOf(min1).intValue();
                                    int sint1=Integer.valueOf(s1).intValue();
                                    int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                    int almostCompleted=caninPicturetime-cnttime1;
                                    SharedPreferences.Editor edit1 = sp.edit();
                                    edit1.putString("format",string);
                                    edit1.commit();

                                    // Fifthpart is an elapsed point; length minus it is the
                                    // matching remaining count. For 60 minutes and Fifthpart 2880,
                                    // time is 720, so the second-photo prompt fires as "00:12:00"
                                    // is shown and carries that same label.
                                    int Fifthpart = sp.getInt("Fifthpart", 0);//五分之四的时间点
                                    int time=caninPicturetime-Fifthpart;
                                    String fifth = getStringTime1(time);
                                    Log.e("format",string+"");
                                    Log.e("Fifthpartstr",fifth+"");

                                    // The prompt needs the second slot empty; with a picture there
                                    // this tick just keeps counting.
                                    if (cnttime1==time){
                                        if (id_show_camera_iv1.getDrawable()==null){
                                            timerTask.cancel();
                                            showUsersecondPopwindow(fifth);
                                        }
                                    }

                                    else if (caninPicturetime==almostCompleted){
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    }
                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);
                }

            } else if (what == 2) {
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                // A fresh start works as in message 1: the first tick stores the full length,
                // stops and opens the identity popup.
                if (TextUtils.isEmpty(format)) {
                    timerTask = new TimerTask() {

                        int qpLength = sp.getInt("qpLength", 0);
                        int qpLengthtime=qpLength*60;//总共时间
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String firsttimestr = getStringTime1(firsttime);
                                    int i=qpLengthtime-firsttime;
                                    String firsttime1 = getStringTime1(i);
                                    int qpLengthtime2=qpLengthtime--;
                                    String format = getStringTime1(qpLengthtime2);
                                    String[] split = format.split(":");
                                    String hour=split[0];
                                    String min=split[1];
                                    String s=split[2];
                                    tv_overtime.setText(hour+"小时"+min+"分"+s+"秒");

                                    if(format.equals(firsttime1)){
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format",format);
                                        edit.commit();
                                        timerTask.cancel();
                                        if(!isFinishing()) {
                                            showUserfirstPopwindow(firsttimestr);
                                        }
                                    }
                                    Log.e("format",format+"");
                                    Log.e("firsttime1",firsttime1+"");
                                }
                            });

                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    String[] split = format.split(":");
                    String hour=split[0];
                    String min=split[1];
                    String s=split[2];
                    int hourint=Integer.valueOf(hour).intValue();
                    int minint=Integer.valueOf(min).intValue();
                    int sint=Integer.valueOf(s).intValue();
                    int cnttime=hourint*3600+minint*60+sint*1;
                    formattimecnt=cnttime-1;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String string = getStringTime1(formattimecnt--);
                                    String[] split = string.split(":");
                                    String hour=split[0];
                                    String min=split[1];
                                    String s=split[2];
                                    tv_overtime.setText(hour+"小时"+min+"分"+s+"秒");
                                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                                    int qpLength = sp.getInt("qpLength", 0);
                                    int caninPicturetime=qpLength*60;//总共时间
                                    String[] split1 = string.split(":");
                                    String hour1=split1[0];
                                    String min1=split1[1];
                                    String s1=split1[2];
                                    int hourint1=Integer.valueOf(hour1).intValue();
                                    int minint1=Integer.valueOf(min1).intValue();
                                    int sint1=Integer.valueOf(s1).intValue();
                                    int cnttime1=hourint1*3600+minint1*60+sint1*1;
                                    int almostCompleted=caninPicturetime-cnttime1;
                                    SharedPreferences.Editor edit1 = sp.edit();
                                    edit1.putString("format",string);
                                    edit1.commit();
                                    int Fifthpart = sp.getInt("Fifthpart", 0);//五分之四的时间点
                                    int time=caninPicturetime-Fifthpart;
                                    // secondpart marks the second photo and Fifthpart the third,
                                    // both turned from elapsed into remaining counts. For 60
                                    // minutes with secondpart 1440 and Fifthpart 2880, the second
                                    // prompt fires at "00:36:00" remaining and the third at
                                    // "00:12:00".
                                    int secondpart = sp.getInt("secondpart", 0);
                                    int time2 = caninPicturetime - secondpart;
                                    String Secondpart = getStringTime1(time2);
                                    String fifth = getStringTime1(time);
                                    Log.e("format",string+"");
                                    Log.e("secondpartstr",Secondpart+"");
                                    Log.e("Fifthpartstr",fifth+"");
                                    // The earlier point is tested first and only one branch can
                                    // match a tick; each prompt fires only while its own slot is
                                    // empty.
                                    if (cnttime1==time2){
                                        if (id_show_camera_iv1.getDrawable()==null){
                                            timerTask.cancel();
                                            showUsersecondPopwindow(Secondpart);
                                        }
                                    }else if (cnttime1==time){

                                        if (id_show_camera_iv2.getDrawable()==null){
                                            timerTask.cancel();
                                            showUserthreePopwindow(fifth);
                                        }
                                    }else if (caninPicturetime==almostCompleted){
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
     * 弹窗显示用户信息
     */
    private void showUserfirstPopwindow(String stringTime) {

        // Identity popup before the first photo: it shows the organisation and user details, then
        // tv_submitNo moves on to the first-photo prompt with stringTime, while tv_submitYes
        // cancels the countdown and leaves the exam.
        View layout = LayoutInflater.from(TestthematiclearningActivity.this).inflate(R.layout.item_takephoto, null);
        mUserPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout popupWindow_view = layout.findViewById(R.id.pop_layout1);
        TextView tv_submitNo = layout.findViewById(R.id.tv_submitNo);
        TextView tv_submitYes = layout.findViewById(R.id.tv_submitYes);
        usefacephoto((TextView)layout.findViewById(R.id.tv_orgName), (TextView)layout.findViewById(R.id.tv_userName),
                (TextView)layout.findViewById(R.id.tv_userphone), (TextView)layout.findViewById(R.id.tv_idcno));
        // Focus is switched off after the constructor turned it on; the popup fills the screen,
        // and with dispatchTouchEvent blocking the activity its buttons are how the user proceeds.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(popupWindow_view, Gravity.CENTER, 0, 0);

        tv_submitNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                // The first-photo prompt receives the same time string this popup was given.
                showUseronePopwindow(stringTime);
            }
        });

        tv_submitYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                // The Timer is cancelled along with the task, so nothing more is scheduled before
                // finish.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                TestthematiclearningActivity.this.finish();
            }
        });
    }
    @SuppressLint("HandlerLeak")
    private void showUserSignPopwindow() {
        // The countdown stops first, so timerTask must already be set when this is called.
        timerTask.cancel();
        View layout = LayoutInflater.from(TestthematiclearningActivity.this).inflate(R.layout.item_sign, null);
        msignPopwindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout popupWindow_view = layout.findViewById(R.id.pop_layout1);
        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        msignPopwindow.showAtLocation(popupWindow_view, Gravity.CENTER, 0, 0);
        // Kept in a field because save() asks it whether anything was drawn and writes it to file.
        signatureview=(LinePathView)layout.findViewById(R.id.signatureview);

        TextView tv_signitionno = layout.findViewById(R.id.tv_signitionno);
        TextView tv_signitionYes = layout.findViewById(R.id.tv_signitionYes);

        tv_signitionno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_signitionno clears the pad for another attempt; only tv_signitionYes moves
                // on.
                signatureview.clear();
            }
        });

        tv_signitionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(fileDir);
            }
        });
    }
    private TextView bt_next;
    private LinePathView signatureview;
    /**
     * Refuses an untouched pad with a dialog and keeps the popup open. Otherwise it dismisses the
     * popup, writes the drawing as a PNG named by the local time to the second, and uploads it; a
     * failed write is only printed and the upload still runs.
     */
    private void save(File fileDir) {
        // The folder is created if missing, so the PNG lands inside the timestamped subfolder of
        // the cache image folder.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".png";
        File file = new File(fileDir, fileName);
        String absolutePath = file.getAbsolutePath();

        if (signatureview.getTouched()) {
            msignPopwindow.dismiss();
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return;
        }

        try {
             signatureview.save(absolutePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Type 5 is passed on to the upload helper; its success callback hands the file's URL to
        // submitExam.
        uploadFile(this,file,5);




    }

    private void showUseronePopwindow(String stringTime) {

        // First-photo prompt: its button dismisses it and opens the photo screen with the paper sn
        // and the MM:SS part of stringTime; the result returns to onActivityResult with request
        // code 0.
        View layout = LayoutInflater.from(TestthematiclearningActivity.this).inflate(R.layout.item_takephotomsg, null);
        mUserOnePopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView id_pop_cancle = layout.findViewById(R.id.id_pop_cancle);
        TextView tv_shot = layout.findViewById(R.id.tv_shot);
        tv_shot.setText("准备拍照第一张");
        LinearLayout popupWindow_view = layout.findViewById(R.id.pop_layout2);
        mUserOnePopWindow.setFocusable(false);
                mUserOnePopWindow.setOutsideTouchable(false);
                mUserOnePopWindow.showAtLocation(popupWindow_view, Gravity.CENTER, 0, 0);
        id_pop_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();
                // Characters 3 to 8 of "HH:MM:SS" are minutes and seconds: "00:12:00" gives
                // "12:00", and the hours are dropped. The string must be at least eight characters
                // long.
                String timeName = stringTime.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime",timeName);
                Log.e("daikaosnsnapTime",sn+timeName);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 0);

                }
            });


    }

    private void showUsersecondPopwindow(String stringTime1) {

        // Same as the first-photo prompt, labelled for the second photo, with request code 1.
        View layout = LayoutInflater.from(TestthematiclearningActivity.this).inflate(R.layout.item_takephotomsg, null);
        mUserSecondPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView id_pop_cancle = layout.findViewById(R.id.id_pop_cancle);
        TextView tv_shot = layout.findViewById(R.id.tv_shot);
        tv_shot.setText("准备拍照第二张");
        LinearLayout popupWindow_view = layout.findViewById(R.id.pop_layout2);
        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        mUserSecondPopWindow.showAtLocation(popupWindow_view, Gravity.CENTER, 0, 0);

        id_pop_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserSecondPopWindow.dismiss();
                String timeName = stringTime1.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime",timeName);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 1);
            }
        });
    }

    private void showUserthreePopwindow(String stringTime2) {

        // The third prompt is kept in mUserSecondPopWindow, which puts it under
        // dispatchTouchEvent's check; its result uses request code 2.
        View layout = LayoutInflater.from(TestthematiclearningActivity.this).inflate(R.layout.item_takephotomsg, null);
        mUserSecondPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView id_pop_cancle = layout.findViewById(R.id.id_pop_cancle);
        TextView tv_shot = layout.findViewById(R.id.tv_shot);
        tv_shot.setText("准备拍照第三张");
        LinearLayout popupWindow_view = layout.findViewById(R.id.pop_layout2);
        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        mUserSecondPopWindow.showAtLocation(popupWindow_view, Gravity.CENTER, 0, 0);

        id_pop_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserSecondPopWindow.dismiss();
                String timeName = stringTime2.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime",timeName);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 2);
            }
        });
    }

    /**
     * Fills the identity popup: the organisation name comes from the extras, and the user's name,
     * phone and ID number from a JSON POST of userId and orgId. Empty fields show only their
     * labels, and a failed request leaves the three user lines as the layout had them.
     */
    private void usefacephoto(TextView tv_orgName, TextView tv_userName, TextView tv_userphone, TextView tv_idcno) {
        tv_orgName.setText("企    业："+orgName);
        String userId = UserManger.getUserInfo().getData().getUserId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId");
        // The body goes out as JSON content, not form fields.
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);
                MyUserBean.DataBean data = myUserBean.getData();
                String username = data.getUserName();//用户姓名
                String phone = data.getUserMobile();//用户手机号
                String idcno = data.getIdcNo();//用户身份证
                if (!TextUtils.isEmpty(username)){
                    tv_userName.setText("姓    名："+username);
                }else {
                    tv_userName.setText("姓    名：");
                }
                if (!TextUtils.isEmpty(phone)){
                    tv_userphone.setText("手    机："+phone);
                }else {
                    tv_userphone.setText("手    机：");
                }
                if (!TextUtils.isEmpty(idcno)){
                    tv_idcno.setText("身份证："+idcno);
                }else {
                    tv_idcno.setText("身份证：");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super drops every touch on the activity while any popup
        // is up, so questions, buttons and the panel stay unusable until it closes. The popups'
        // own buttons still work because each popup has its own window.
        if (mUserPopWindow!=null && mUserPopWindow.isShowing()){
            return false;
        }
        if (mUserOnePopWindow!=null && mUserOnePopWindow.isShowing()){
            return false;
        }
        if (mUserSecondPopWindow!=null && mUserSecondPopWindow.isShowing()){
            return false;
        }
        if (msignPopwindow!=null && msignPopwindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Restarts the countdown from the stored time for the paper's photo count. photoNo 1 maps to
     * message 0, so after its one photo the paper continues with no further prompts; photoNo 0
     * sends nothing.
     */
    private void resumeCountdown() {
        if (photoNo==1){
            mHandler.sendEmptyMessage(0);
        }else if (photoNo==2){
            mHandler.sendEmptyMessage(1);
        }else if (photoNo==3){
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Handles the three photo results. A photo counts only with resultCode 1 and a non-empty url:
     * the stored time is then lowered by one second and the countdown resumes, or stays cancelled
     * if that leaves zero or less. A result carrying data without that code or url restarts
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data takes no photo; the stopped countdown resumes from the stored time.
        if (data==null){
            // Codes 0 to 2 are the photo screens launched here; any other code without data is
            // ignored.
            if (requestCode>=0&&requestCode<=2){
                resumeCountdown();
            }
            return;
        }
        // The url only gates the resume; the thumbnails themselves are filled from
        // MessageEventTest events in onEventMainThread.
        String url = data.getStringExtra("url");
        if (requestCode==0){
            if (resultCode==1&&!TextUtils.isEmpty(url)){
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                // The stored string is split at its two colons: "01:00:00" gives 1, 0 and 0, so
                // 3599 is stored as "00:59:59", and the resume path starts lower still, showing
                // "00:59:58" first.
                int indexOf = format.indexOf(":");
                int start=indexOf+1;
                int indexOf1 = format.indexOf(":",start);
                String substring = format.substring(0,indexOf);
                String substring1 = format.substring(start, indexOf1);
                String substring2 = format.substring(indexOf1+1);
                int hourint=Integer.parseInt(substring);
                int minint=Integer.parseInt(substring1);
                int sint=Integer.parseInt(substring2);
                subformatTurnSecond = hourint * 60*60 +minint*60+sint*1-1;
                String s = getStringTime1(subformatTurnSecond);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("format",s);
                edit.commit();
                // At zero or below the countdown is not restarted; the task cancelled here is the
                // one already stopped before the prompt.
                if (subformatTurnSecond<=0){
                    timerTask.cancel();
                }else {
                    resumeCountdown();
                }
            }
        }else if (requestCode==1){
            if (resultCode==1&&!TextUtils.isEmpty(url)){
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                int indexOf = format.indexOf(":");
                int start=indexOf+1;
                int indexOf1 = format.indexOf(":",start);
                String substring = format.substring(0,indexOf);
                String substring1 = format.substring(start, indexOf1);
                String substring2 = format.substring(indexOf1+1);
                int hourint=Integer.parseInt(substring);
                int minint=Integer.parseInt(substring1);
                int sint=Integer.parseInt(substring2);
                subformatTurnThird = hourint * 60*60 +minint*60+sint*1-1;
                String s = getStringTime1(subformatTurnThird);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("format",s);
                edit.commit();
                if (subformatTurnThird<=0){
                    timerTask.cancel();
                }else {
                    // Code 1 resumes only two- and three-photo papers, each with its own message;
                    // sending from a new thread still lands on the main-thread handler.
                    if (photoNo==2){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(1);
                            }
                        }).start();
                    }else if (photoNo==3){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(2);
                            }
                        }).start();
                    }

                }

            }
        }else if (requestCode==2){
            if (resultCode==1&&!TextUtils.isEmpty(url)){
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                int indexOf = format.indexOf(":");
                int start=indexOf+1;
                int indexOf1 = format.indexOf(":",start);
                String substring = format.substring(0,indexOf);
                String substring1 = format.substring(start, indexOf1);
                String substring2 = format.substring(indexOf1+1);
                int hourint=Integer.parseInt(substring);
                int minint=Integer.parseInt(substring1);
                int sint=Integer.parseInt(substring2);
                subformatTurnFour = hourint * 60*60 +minint*60+sint*1-1;
                String s = getStringTime1(subformatTurnFour);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("format",s);
                edit.commit();
                if (subformatTurnFour<=0){
                    timerTask.cancel();
                }else {
                    // Code 2 resumes only three-photo papers.
                    if (photoNo==3){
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

    /**
     * 退出考试，提示
     */
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: it asks for confirmation, and leaving cancels the
        // countdown. The panel is collapsed as the dialog appears, whatever the user then picks.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
        builder.setMessage("是否离开本次考试");
        builder.setTitle("提示:");
        builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (timerTask != null) timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                TestthematiclearningActivity.this.finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        if (mLayout!=null&&(mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED
                || mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A Timer already cancelled and nulled by a leave path is skipped by the null check.
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Clearing "ExaminationActivity" drops the stored time, length, scores and photo points,
        // and clearing "opition" drops the saved answers, so the next paper starts from the full
        // length with nothing carried over. "CameraSwitchView" is cleared too.
        SharedPreferences sp1 = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = sp1.edit();
        edit1.clear();
        edit1.commit();
        SharedPreferences sp2 = getSharedPreferences("opition", MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sp2.edit();
        edit2.clear();
        edit2.commit();
        EventBus.getDefault().unregister(this);
        SharedPreferences sp=getSharedPreferences("CameraSwitchView",MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives events on the main thread. Tag 1 records a page's answer under its question sn and
     * makes that sn current, which the next button reads. Any other tag reports a photo, placed
     * into the first empty slot among the first photoNo slots, so slots fill strictly in order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest event) {
        int tag = event.getTag();
        if (tag==1){
            int sn = event.getSn();
            String checkboxopition = event.getCheckboxopition();
            String radioopition = event.getRadioopition();
            String editexamopition = event.getEditexamopition();
            // All three answer keys for the sn are rewritten on each event, so the latest event
            // replaces older values of every type for that question.
            SharedPreferences sp1 = getSharedPreferences("opition", MODE_PRIVATE);
            SharedPreferences.Editor edit1 = sp1.edit();
            edit1.putInt("sn",sn);
            edit1.putString("checkboxopition"+sn,checkboxopition);
            edit1.putString("radioopition"+sn,radioopition);
            edit1.putString("editexamopition"+sn,editexamopition);
            edit1.commit();
        }else {
            String messageurl = event.getMessageurl();
            boolean isphoto = event.isIsphoto();
            // For a photo, the url becomes the slot's content description and the bitmap is drawn;
            // a non-null drawable is what hand-in and the countdown prompts count as taken.
            if (isphoto){
                if (photoNo==1){
                    if (id_show_camera_iv.getDrawable()==null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmapByUrl);
                    }
                }else if (photoNo==2){
                    // With two photos the first slot fills before the second; an event arriving
                    // with both full changes nothing.
                    if (id_show_camera_iv.getDrawable()==null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmapByUrl);
                    } else if (id_show_camera_iv.getDrawable() != null) {
                        if (id_show_camera_iv1.getDrawable() == null) {
                            id_show_camera_iv1.setWillNotDraw(false);
                            id_show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            id_show_camera_iv1.setImageBitmap(bitmapByUrl);
                        }
                    }
                }else if (photoNo==3){
                    // Three photos fill the first, second, then third slot, each only once the one
                    // before holds a picture.
                    if (id_show_camera_iv.getDrawable()==null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmapByUrl);
                    } else if (id_show_camera_iv.getDrawable()!=null) {
                        if (id_show_camera_iv1.getDrawable()==null){
                            id_show_camera_iv1.setWillNotDraw(false);
                            id_show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            id_show_camera_iv1.setImageBitmap(bitmapByUrl);
                        }else if (id_show_camera_iv.getDrawable()!=null&&id_show_camera_iv1.getDrawable()!=null){
                            if (id_show_camera_iv2.getDrawable()==null){
                                id_show_camera_iv2.setWillNotDraw(false);
                                id_show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                id_show_camera_iv2.setImageBitmap(bitmapByUrl);

                            }
                        }
                    }
                }

            }else {
                // Without a photo, the first empty slot is only marked not to draw; its drawable
                // stays null, so that slot still counts as missing.
                if (photoNo==1){
                    if (id_show_camera_iv.getDrawable()==null){
                        id_show_camera_iv.setWillNotDraw(true);
                    }
                }else if (photoNo==2){
                    if (id_show_camera_iv.getDrawable()==null){
                        id_show_camera_iv.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable()!=null){
                        if (id_show_camera_iv1.getDrawable()==null){
                            id_show_camera_iv1.setWillNotDraw(true);
                        }
                    }

                }else if (photoNo==3){
                    if (id_show_camera_iv.getDrawable()==null){
                        id_show_camera_iv.setWillNotDraw(true);
                    }else if (id_show_camera_iv.getDrawable()!=null){
                        if (id_show_camera_iv1.getDrawable()==null){
                            id_show_camera_iv1.setWillNotDraw(true);
                        }else if (id_show_camera_iv.getDrawable()!=null&&id_show_camera_iv1.getDrawable()!=null){
                            if (id_show_camera_iv2.getDrawable()==null){
                                id_show_camera_iv2.setWillNotDraw(true);
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Sends the signature URL with the paper sn as request code 2; the reply comes to this
     * activity's onSuccess or onError.
     */
    public void submitExam(String url) {
        new Login().getSubmitDaikaoAndHave(sn,url,this,2);
    }
    /*
     *
     * 上传文件至OSS，成功后提交考卷
     * @param context  上下文
     * @param file 文件
     * @param type 文件类型
     *
     * */
    public void uploadFile(final Context context, File file, int type) {
        // The helper uploads the file and calls back with its result; success submits the access
        // URL, and failure shows a dialog asking the user to hand in again.
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean info) {
                // The callback may arrive off the main thread, so the work is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitExam(info.getObjectAcsUrl());
                    }
                });
            }

            @Override
            public void onFail(String fialMsg) {
                // On failure nothing is submitted and the countdown stays cancelled, as the
                // signature popup had already stopped it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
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
        });
    }
    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // Request codes 1 and 2 expect the body to parse as a CheckBean and show its msg; both
        // then fall through to the base handler.
        if (requestCode==1){
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (requestCode==2){
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, requestCode);
    }
    private List snlist1;
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Request code 1 is an answer reply: code 0 counts the question as answered and picks the
        // next button's label. Request code 2 is the final result, shown in a dialog whose button
        // closes the screen.
        if (requestCode==1){
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            // A non-zero code leaves progress, label and flags unchanged; only the loading dialog
            // is closed.
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code==0){
                SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
                // checksn is the sn onClick saved before sending, not a value from the reply, so
                // it names the question whose answer was last sent.
                int checksn = sp.getInt("checksn", 0);

                    snlist.add(checksn);
                    // Stripping duplicates keeps a re-answered question from raising the count:
                    // with 10 rows and 7 distinct sns the text reads "7/10".
                    List snlist = removeDuplicate(this.snlist);
                    snlist1=snlist;
                    int size = snlist.size();
                    tv_process.setText(size+"/"+testlist.size());
                // Accepting the last row's sn gives the hand-in label; the second-to-last gives
                // the last-question label unless every row is answered, then hand-in; anything
                // else gives the next-question label. With 10 rows, accepting row 9 with 7
                // answered shows the last-question label, and with 10 answered, hand-in.
                if (checksn==testlist.get(testlist.size()-1).getSn()){
                    bt_next.setText("提交考卷");
                }else if (checksn==testlist.get(testlist.size()-2).getSn()){
                    if (size!=testlist.size()){
                        bt_next.setText("确认答案，最后一题");
                    }else {
                        bt_next.setText("提交考卷");
                    }

                }
                else {
                    bt_next.setText("确认答案，下一题");
                }
                    // Rows with the accepted sn are flagged selected, and the tile adapter gets
                    // the list again with the new flags.
                    for (int i = 0; i <testlist.size();i++){
                        if(testlist.get(i).getSn()==checksn){
                            testlist.get(i).setSelect(true);
                        }
                    }
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
            }
        }else if (requestCode==2){

            DaiKaoSureBean daiKaoSureBean = JSON.parseObject(result, DaiKaoSureBean.class);
            DaiKaoSureBean.DataBean data = daiKaoSureBean.getData();
            // passMark 1 means passed; any other value shows the fail text with the allowed and
            // used attempt counts from the reply.
            int passFlag = data.getPassMark();
          // score prints as a float, so 85 shows as "85.0".
          float score = data.getScore();
           int examNo = data.getExamNo();
           int useExamNo = data.getUseExamNo();
           if (passFlag==1){
               TiShiDialog.Builder builder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
               builder.setMessage("您此次考得"+score+"分及格");
               builder.setTitle("提示:");
               builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                       // Closing the result dialog cancels the task and Timer and finishes the
                       // screen.
                       timerTask.cancel();
                       timer1.cancel();
                       timerTask = null;
                       timer1 = null;
                       TestthematiclearningActivity.this.finish();
                   }
               });
               builder.create().show();
           }else {
               TiShiDialog.Builder builder = new TiShiDialog.Builder(TestthematiclearningActivity.this);
               builder.setMessage("您此次考得"+score+"分不及格"+","+"允许考试"+examNo+"次"+","+"你已考第"+useExamNo+"次");
               builder.setTitle("提示:");
               builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                       timerTask.cancel();
                       timer1.cancel();
                       timerTask = null;
                       timer1 = null;
                       TestthematiclearningActivity.this.finish();
                   }
               });
               builder.create().show();
           }

        }

        // The base class's onSuccess runs after this for every request code.
        super.onSuccess(result, call, response, requestCode);
    }

}
