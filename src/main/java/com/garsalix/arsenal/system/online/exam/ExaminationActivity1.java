/*
 * Runs a timed exam screen. Two GETs load the paper header and the user's questions; stored answer
 * letters become per-option indices, and each question gets a ViewPager page plus a number in a
 * grid inside a sliding panel. Answers saved to the "opition" preferences by EventBus events are
 * sent from the next button as request id 1, whose reply updates progress and the button label. A
 * one-second TimerTask counts up to the paper length and pauses to require periodic photos; at
 * time-up or on submit, a drawn signature is uploaded and the paper is submitted as request id 2.
 */
package com.garsalix.arsenal.system.online.exam;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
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
import com.garsalix.arsenal.system.bean.UpPhotoBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.LinePathView;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * onSuccess and onError branch on the integer id given to each Login request: 1 for saving a
 * single answer and 2 for the final submission with the signature URL.
 */
public class ExaminationActivity1 extends TwoBaseAty implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TopicAdapter topicAdapter;
    private TextView bt_next;
    private int curPosition;//当前题目位置
    private int prePosition;//上一题目位置
    /**
     * Pager showing one QuestionFragment per entry of testlist, so page index and list index are
     * the same.
     */
    private QuestionViewPager questionViewPager;
    /**
     * Shadow strip that onPageScrolled slides along with the page being dragged in.
     */
    private ImageView shadowView;
    private int curPosition2;//当前题目位置
    private int prePosition2; // 上一题目位置
    /**
     * Eight-column grid of question numbers; MoveToPosition scrolls it to the current page.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Header, progress, countdown and photo-strip views bound through ButterKnife annotations.
     */
    @BindView(R.id.tv_qptName)
    TextView tv_qptName;
    @BindView(R.id.tv_qpName)
    TextView tv_qpName;
    @BindView(R.id.tv_sonce)
    TextView tv_sonce;
    @BindView(R.id.tv_process)
    TextView tv_process;
    @BindView(R.id.tv_examiantion)
    TextView tv_examiantion;
    @BindView(R.id.le_course)
    LinearLayout leCourse;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.act_exam_rv)
    RecyclerView acExamRv;
    @BindView(R.id.tv_overtime)
    TextView tv_overtime;

    private boolean isloob = true;// 加入这个变量是采用单数的形式展示又采用双数的形式收起
    /**
     * Serial of this user's paper, read from the intent extras; it keys the question list request,
     * each photo record and the final submission.
     */
    private int sn;
    /**
     * Serials of questions the server accepted, appended in onSuccess and de-duplicated in place,
     * so its size is the answered count shown in tv_process.
     */
    ArrayList<Integer> snlist = new ArrayList<Integer>();
    /**
     * Holds the list that removeDuplicate returns, which is snlist itself, so both names point at
     * one object.
     */
    private List snlist1;
    /**
     * Paper length in seconds, the paper's minutes times 60; it stays 0 until the paper header
     * arrives.
     */
    private int qpLengthTime;
    /**
     * Seconds between required photos, qpLengthTime / photoNo with integer division, or 0 when no
     * photo is required.
     */
    private int timeInterval;
    /**
     * Number of photos required, from the intent extras; each timer tick checks photo indices 0 to
     * photoNo - 1.
     */
    private int photoNo;
    /**
     * Elapsed exam seconds, raised by one per tick on the UI thread. It is never reset, so a
     * paused and resumed countdown continues from where it stopped.
     */
    private int currentTime = 0;
    /**
     * URLs of uploaded exam photos. Its size is how many photos are done, which tells the timer
     * which photo index is owed next; the photo grid adapter is handed this same list.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Spinner shown during the signature upload; the upload callbacks and onDestroy dismiss it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Built once in initData from the current milliseconds and a .jpg name. save() treats this
     * path as a folder: it creates it with mkdirs and writes the signature PNG inside it.
     */
    File fileDir;
    /**
     * Signature, first-photo and later-photo popups; dispatchTouchEvent ignores activity touches
     * while any of them is showing.
     */
    private PopupWindow msignPopwindow;
    private LinePathView signatureview;
    private PopupWindow mUserPopWindow;
    private PopupWindow mUserOnePopWindow;
    /**
     * Organisation id and name from the intent extras, used by usefacephoto for the company line
     * and the user detail request.
     */
    private String orgId;
    private String orgName;
    /**
     * Current countdown task. A new one is made for each message 0, and cancelling it pauses the
     * count while timer1 stays alive for the next task.
     */
    private TimerTask timerTask;
    /**
     * Single Timer thread that runs every countdown task; it is cancelled and nulled only when the
     * user leaves or the result dialog is closed.
     */
    private Timer timer1;
    /**
     * Questions of this paper in server order; indices match the pager pages and the number grid.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
    //收到消息0后启动每秒执行一次的考试计时任务
    Handler mHandler = new Handler() {
        // The Handler is built as the activity is constructed, so this runs on the main thread;
        // startPhotoThread sends message 0 from a worker thread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A fresh task is created each time because a cancelled TimerTask cannot be
                    // scheduled again.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The tick body is posted to the UI thread, so views and popups are
                            // touched there and currentTime is only changed on that thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    currentTime++;
                                    // Shows the remaining seconds, qpLengthTime - currentTime,
                                    // formatted by HelpUtil.getStringTime.
                                    tv_overtime.setText(HelpUtil.getStringTime(qpLengthTime - currentTime, 0));
                                    // Time is up: ticking stops and the signature pad opens, which
                                    // leads to the final submission. Example: a 45-minute paper
                                    // gives qpLengthTime 2700, so this fires on the 2700th tick.
                                    if (currentTime >= qpLengthTime) {
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    } else {
                                        // Photo i falls due at timeInterval * i seconds and is
                                        // owed while exactly i photos exist, so only the next
                                        // photo can trigger. Example: 3600 s and photoNo 3 give
                                        // 1200; photo 0 is asked on the first tick, photo 1 once
                                        // currentTime reaches 1200 with one photo done, photo 2 at
                                        // 2400.
                                        for (int i = 0; i < photoNo; i++) {
                                            if (currentTime >= timeInterval * i) {
                                                if (photoList.size() == i) {
                                                    // The countdown pauses until the photo is handled;
                                                    // userQpPhoto's reply or onActivityResult restarts
                                                    // it through startPhotoThread.
                                                    timerTask.cancel();
                                                    // Before the first photo a screen shows the user's
                                                    // details; later photos go straight to the camera
                                                    // prompt with their index.
                                                    if (photoList.size() == 0) {
                                                        showUserfirstPopwindow();
                                                    } else {
                                                        showUseronePopwindow(i);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    };
                    // Starts at once and repeats every 1000 ms on timer1's thread; the work itself
                    // is posted to the UI thread above.
                    timer1.schedule(timerTask, 0, 1000);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_questions1;

    }

    /**
     * Panel that holds the number grid; grid clicks and the back button collapse it when it is
     * expanded or anchored.
     */
    private SlidingUpPanelLayout mLayout;

    /**
     * 滚动题号列表到当前题目
     */
    private void MoveToPosition() {
        // Offset 0 puts the current question's row at the top of the grid. It uses curPosition2,
        // the page index set by the pager listener, not the grid click position.
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }

    /**
     * 底部题号列表
     */
    private void initList() {
        recyclerView = findViewById(R.id.recyclerView);
        // Eight numbers per row.
        gridLayoutManager = new GridLayoutManager(this, 8);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                // curPosition and prePosition track grid clicks, separate from curPosition2 and
                // prePosition2 in the pager listener; both pairs report to the same adapter
                // through notifyCurPosition and notifyPrePosition.
                curPosition = position;
                // Jumping from an open panel collapses it so the chosen question is visible.
                if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // The last question gets the submit label and any other the confirm-and-next
                // label; onClick picks its branch by this label.
                if (position == testlist.size() - 1) {
                    bt_next.setText("提交考卷");
                } else {
                    bt_next.setText("确认答案，下一题");
                }
                // Changing the page also fires onPageSelected, which moves the highlight and
                // scrolls the grid.
                questionViewPager.setCurrentItem(position);
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                // Kept so the next click can clear this position's highlight.
                prePosition = curPosition;
            }
        });
    }

    /**
     * 题目翻页
     */
    private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist) {
        shadowView = findViewById(R.id.shadow_view);
        questionViewPager = findViewById(R.id.question_view_pager);
        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The adapter reads the same list object that requestData filled, so the count is
                // its loaded size.
                return testlist.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is a QuestionFragment built from its RowsBean and index;
                // FragmentPagerAdapter reuses fragments it already made and calls getItem only for
                // pages it has not created yet.
                QuestionFragment fragment = QuestionFragment.newInstance(testlist.get(position), position);
                return fragment;
            }
        };
        questionViewPager.setAdapter(adapter);
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // At offset 0 the shadow sits a full page width to the right and moves left pixel
                // by pixel as the next page comes in. Example: width 1080 and offset 300 px give
                // translation 780.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes, button moves and grid clicks all end here, so highlight and grid scroll
                // follow the pager.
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
     * 初始化滑动控件
     */
    private void initSlidingUoPanel() {
        mLayout = findViewById(R.id.sliding_layout);
        Display display = getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        /**show bottom layout 50% screen height*/
        float popRelHeight = 0.5f;
        LinearLayout popLayout = findViewById(R.id.ll_pop_layout);
        // Panel content is half the screen height, for example 960 px on a 1920 px display; the
        // cast drops any fraction.
        int popHeight = (int) (screenHeight * popRelHeight);
        SlidingUpPanelLayout.LayoutParams rl = new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
        popLayout.setLayoutParams(rl);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The grid is scrolled again on close so it shows the current question the next
                // time it is opened.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    MoveToPosition();
                }
            }
        });
        // Tapping the faded area above the open panel closes it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public void initData() {
        // Status bar colour for this screen.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // The folder path is passed through FileUtil.checkDirPath before the timestamped name is
        // appended.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/" + "image/"), System.currentTimeMillis() + ".jpg");
        // Registered so onEventMainThread receives answer events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The Timer exists before any task is scheduled; the paper header callback asks for the
        // first task.
        timer1 = new Timer();
        initSlidingUoPanel();
        // topicAdapter is created here; the question list callback null-checks it before filling
        // it.
        initList();
        // Previous, next, photo-strip toggle and back icon all go to onClick.
        this.findViewById(R.id.bt_prev).setOnClickListener(this);
        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        tv_examiantion.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    /**
     * 加载试卷信息和题目
     */
    @Override
    public void requestData() {
        // getExtras returns null when the intent carries none, so this screen has to be started
        // with extras; missing int keys read as 0.
        Bundle b = getIntent().getExtras();
        sn = b.getInt("sn");
        int qpSn = b.getInt("qpSn");
        orgName = b.getString("orgName");
        orgId = b.getString("orgId");
        photoNo = b.getInt("photoNo");
        // Paper header request keyed by qpSn. It runs at the same time as the question list
        // request below, so either reply can come first.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/questionPaper/findBySn/" + qpSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // On failure the labels stay empty and the countdown never starts, since only
                // onSuccess calls startPhotoThread.
                showToast("网络连接错误");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                TestDetialBean testDetialBean = JSON.parseObject(result, TestDetialBean.class);
                TestDetialBean.DataBean data = testDetialBean.getData();
                //获取试卷类型
                String qptName = data.getQptName();
                // Empty or missing names clear the label instead of keeping layout text.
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
                // Example: 100.0 total and 60.0 pass print both doubles with a decimal, as 100.0
                // and 60.0, inside the score line.
                tv_sonce.setText(totalScore + "分" + "  " + "(" + passScore + "分及格" + ")");
                int qpLength = data.getQpLength();
                // Minutes to seconds: 90 minutes gives 5400.
                qpLengthTime = qpLength * 60;
                // The photoNo check avoids division by zero. Example: 5400 s and photoNo 4 give
                // 1350; 100 s and photoNo 3 give 33, with the remainder dropped.
                timeInterval = photoNo == 0 ? 0 : qpLengthTime / photoNo;
                // The countdown starts as soon as the header arrives, whether or not the questions
                // have loaded.
                startPhotoThread();
                //四种题型的分值
                float qType1Ascore = data.getqType1Ascore();
                float qType2Ascore = data.getqType2Ascore();
                float qType3Ascore = data.getqType3Ascore();
                float qType4Ascore = data.getqType4Ascore();
                // Length and per-type scores go to the "ExaminationActivity" preferences, written
                // synchronously by commit and cleared in onDestroy.
                SharedPreferences sharedPreferences = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("qpLength", qpLength);
                editor.putFloat("qType1Ascore", qType1Ascore);
                editor.putFloat("qType2Ascore", qType2Ascore);
                editor.putFloat("qType3Ascore", qType3Ascore);
                editor.putFloat("qType4Ascore", qType4Ascore);
                editor.commit();
                int questionNo = data.getQuestionNo();
                // Progress starts at 0 answered of the paper's question count; replies to id 1
                // rewrite it using testlist.size().
                tv_process.setText("0" + "/" + questionNo);
            }
        });
        //试卷题目数据
        RequestParams params2 = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpQuestion/findByUqpSn/" + sn);
        x.http().get(params2, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                showToast("网络连接错误");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean = JSON.parseObject(result, DaikaoAndHavetestCourseBean.class);
                List<DaikaoAndHavetestCourseBean.RowsBean> rows = daikaoAndHavetestCourseBean.getRows();
                // Clearing first keeps testlist equal to the server rows if this callback runs
                // more than once.
                testlist.clear();
                testlist.addAll(rows);
                for (int i = 0; i < testlist.size(); i++) {
                    // Questions are numbered from 1 in list order, independent of their serials.
                    testlist.get(i).setSeqNo((i + 1));
                    // Single-answer types store one index: A to F map to 0 to 5 and an empty
                    // answer to -1, while any other string leaves the field as parsed.
                    if (testlist.get(i).getQtype() == 3) {//判断题
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
                            testlist.get(i).setQuestion_select(-1);
                        } else if (testlist.get(i).getUserOption().equals("A")) {//对
                            testlist.get(i).setQuestion_select(0);
                        } else if (testlist.get(i).getUserOption().equals("B")) {//错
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
                    } else if (testlist.get(i).getQtype() == 1) {//单选
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
                            testlist.get(i).setQuestion_select(-1);
                        } else if (testlist.get(i).getUserOption().equals("A")) {//A
                            testlist.get(i).setQuestion_select(0);
                        } else if (testlist.get(i).getUserOption().equals("B")) {//B
                            testlist.get(i).setQuestion_select(1);
                        } else if (testlist.get(i).getUserOption().equals("C")) {//c
                            testlist.get(i).setQuestion_select(2);
                        } else if (testlist.get(i).getUserOption().equals("D")) {//D
                            testlist.get(i).setQuestion_select(3);
                        } else if (testlist.get(i).getUserOption().equals("E")) {//E
                            testlist.get(i).setQuestion_select(4);
                        } else if (testlist.get(i).getUserOption().equals("F")) {//F
                            testlist.get(i).setQuestion_select(5);
                        }
                    } else if (testlist.get(i).getQtype() == 4) {//填空
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
                            testlist.get(i).setUserOption("");
                        } else {
                            testlist.get(i).setUserOption(testlist.get(i).getUserOption());
                        }
                    } else if (testlist.get(i).getQtype() == 2) {//多选
                        if (TextUtils.isEmpty(testlist.get(i).getUserOption())) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else {
                            // Letters are sorted before matching, so a stored order such as
                            // "FEDCBA" still selects all six slots.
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
                                // A string matching none of these branches, such as one with a
                                // repeated letter, leaves all six slots as parsed.
                                testlist.get(i).setQuestion_select6(5);
                            }
                        }
                    }
                }
                // Guarded in case initList has not created the adapter yet.
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
                // The pager is built only after the list is filled, so its first count is the
                // loaded size.
                initReadViewPager(testlist);
            }
        });
    }

    /**
     * Bubble sort by char code, so letters come out ascending, for example "DBA" to "ABD"; both
     * strings are logged at error level. str must not be null, and an empty string comes back
     * empty.
     */
    public String sortString(String str) {
        Log.e("排序前的字符串是:", str);
        char[] c = str.toCharArray();
        // Each pass carries the largest remaining char to the end, so pass i can stop i places
        // earlier.
        for (int i = 0; i < c.length - 1; i++) {
            for (int j = 0; j < c.length - 1 - i; j++) {
                if (c[j] > c[j + 1]) {
                    char temp = c[j];
                    c[j] = c[j + 1];
                    c[j + 1] = temp;
                }
            }
        }
        // The sorted chars are joined one by one into the result.
        String ss = "";
        for (int i = 0; i < c.length; i++) {
            ss += c[i];
        }
        Log.e("排序后的字符串是:", ss);
        return ss;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences;
        int sn_option;
        String answerOption;
        String answer_checkboxOption;
        String answer_radioOption;
        String answer_editexamOption;
        // All click handling runs inside a lock on this activity, as preQuestion and nextQuestion
        // do.
        synchronized (this) {
        switch (v.getId()) {
            // Going back resets the label, since the earlier question is never the last one.
            case R.id.bt_prev://上一题
                preQuestion();
                bt_next.setText("确认答案，下一题");
                break;
            case R.id.bt_next://下一题
                // The question confirmed is the one stored under "sn", the last one
                // onEventMainThread saved, which can differ from the page shown.
                preferences = getSharedPreferences("opition", Context.MODE_PRIVATE);
                sn_option = preferences.getInt("sn", 0);
                answerOption = bt_next.getText().toString().trim();
                // Answers are stored per question under keys suffixed with its serial; a missing
                // key reads as "".
                answer_checkboxOption = preferences.getString("checkboxopition" + sn_option, "");
                answer_radioOption = preferences.getString("radioopition" + sn_option, "");
                answer_editexamOption = preferences.getString("editexamopition" + sn_option, "");
                // The button label picks the branch; onSuccess and the grid click handler keep it
                // matched to the position.
                if (answerOption.equals("确认答案，下一题")) {
                    // Checkbox answers take precedence over radio answers, which take precedence
                    // over text, and only the first non-empty one is sent. Checkbox letters are
                    // sorted before sending, so "CA" goes out as "AC".
                    if (!TextUtils.isEmpty(answer_checkboxOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        // checksn records which question is in flight, so the id 1 reply can
                        // credit it.
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        // Request id 1 marks a single-answer save in onSuccess.
                        login.getDaikaoQuetion(sn_option, sortString(answer_checkboxOption), this, 1);
                    } else if (!TextUtils.isEmpty(answer_radioOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, answer_radioOption, this, 1);
                    } else if (!TextUtils.isEmpty(answer_editexamOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, answer_editexamOption, this, 1);
                    } else {
                        HelpUtil.showTiShiDialog(this, "请先答题");
                        return;
                    }
                    // The pager moves on at once, without waiting for the server reply.
                    nextQuestion();
                } else if (answerOption.equals("确认答案，最后一题")) {
                    if (!TextUtils.isEmpty(answer_checkboxOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, sortString(answer_checkboxOption), this, 1);
                    } else if (!TextUtils.isEmpty(answer_radioOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, answer_radioOption, this, 1);
                    } else if (!TextUtils.isEmpty(answer_editexamOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        showLoadingDialog("");
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, answer_editexamOption, this, 1);
                    } else {
                        HelpUtil.showTiShiDialog(this, "请先答题");
                        return;
                    }
                } else if (answerOption.equals("提交考卷")) {
                    if (!TextUtils.isEmpty(answer_checkboxOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, sortString(answer_checkboxOption), this, 1);
                    } else if (!TextUtils.isEmpty(answer_radioOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, answer_radioOption, this, 1);
                    } else if (!TextUtils.isEmpty(answer_editexamOption)) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("checksn", sn_option);
                        edit.commit();
                        Login login = new Login();
                        login.getDaikaoQuetion(sn_option, answer_editexamOption, this, 1);
                    }
                    // Within the first 60 seconds the submission is refused with a dialog; after
                    // that the signature pad starts the upload and final submit. The answer
                    // request above goes out in both cases.
                    if (currentTime <= 60) {
                        HelpUtil.showTiShiDialog(ExaminationActivity1.this, "还未到交卷时间，请检查您的答案无误之后再提交。");
                    } else {
                        showUserSignPopwindow();
                    }
                }
                break;
            case R.id.img_back:
                // Same leave confirmation as onBackPressed.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity1.this);
                builder.setMessage("是否离开本次考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Leaving stops the task and the Timer thread; the null checks allow for
                        // cleanup that already ran.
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
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.tv_examiantion:
                // isloob true means the strip is hidden, so the first tap shows it and the next
                // hides it.
                if (isloob == true) {
                    tv_examiantion.setText("收起照片");
                    img_course2.setImageResource(R.mipmap.ic_shouqi);
                    leCourse.setVisibility(View.VISIBLE);
                    isloob = false;
                } else {
                    tv_examiantion.setText("展开照片");
                    img_course2.setImageResource(R.mipmap.ic_zhankai);
                    leCourse.setVisibility(View.GONE);
                    isloob = true;
                }
                break;

        }
        }
    }

    /**
     * Final submission with the uploaded signature URL as request id 2; onSuccess then shows the
     * score dialog.
     */
    public void submitExam(String photoUrl) {
        Login login = new Login();
        login.getSubmitDaikaoAndHave(sn, photoUrl, this, 2);
    }

    /**
     * 上一题
     */
    private synchronized void preQuestion() {
        int item = questionViewPager.getCurrentItem() - 1;
        if (item > testlist.size() - 1) {
            item =  testlist.size() - 1;
        }
        questionViewPager.setCurrentItem(item);
    }

    /**
     * 下一题
     */
    private synchronized void nextQuestion() {
        int item = questionViewPager.getCurrentItem() + 1;
        if (item < 0) {
            item = 0;
        }
        questionViewPager.setCurrentItem(item);
    }

    /**
     * 去除重复数据的元素
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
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
     * Media type and client used only for the signature upload in uploadImg; the other requests go
     * through xUtils or Login.
     */
    private final static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final OkHttpClient client = new OkHttpClient();

    /**
     * 保存签名并上传
     *
     * @param mFile
     */
    private void save(File mFile) {
        // mFile is the signature folder, created on first use.
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        // Signature files are named by local time to the second, as yyyyMMddHHmmss.png.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = df.format(new Date()) + ".png";
        File file = new File(mFile, str);
        String fileName = file.getAbsolutePath();
        // An untouched pad is refused with a dialog and the popup stays open, so nothing is
        // uploaded until the user draws.
        if (!signatureview.getTouched()) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity1.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            builder.create().show();
            return;
        }
        // The popup closes before writing; a failed write is only logged and the upload is still
        // attempted with this file.
        msignPopwindow.dismiss();
        try {
            signatureview.save(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        uploadImg(file);
    }

    /**
     * Pauses the countdown and shows a full-screen signature pad; Clear wipes it and Save runs
     * save(fileDir), which writes and uploads the drawing. It opens at time-up or on submit after
     * the first minute.
     */
    @SuppressLint("HandlerLeak")
    private void showUserSignPopwindow() {
        timerTask.cancel();
        // Inflated without a parent; the PopupWindow holds the view.
        View pop = LayoutInflater.from(ExaminationActivity1.this).inflate(R.layout.pop_up_sign_dialog, null);
        // 创建弹出窗口
        msignPopwindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout ll_signPopup = pop.findViewById(R.id.ll_popup);
        // Not focusable and not dismissed by outside taps, so the pad stays until Save gets past
        // the signature check.
        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        msignPopwindow.showAtLocation(ll_signPopup, Gravity.CENTER, 0, 0);
        signatureview = (LinePathView) pop.findViewById(R.id.signView);
        TextView clear = pop.findViewById(R.id.clear);
        TextView save = pop.findViewById(R.id.save);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signatureview.clear();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fileDir is passed as the folder; save checks the drawing before writing.
                save(fileDir);
            }
        });
    }

    /**
     * Shows the user's details before the first photo. Take photo moves to the camera prompt for
     * index 0; Leave stops the task and Timer and closes the screen.
     */
    private void showUserfirstPopwindow() {
        View userView = LayoutInflater.from(ExaminationActivity1.this).inflate(R.layout.pop_up_user_dialog, null);
        // 创建弹出窗口
        mUserPopWindow = new PopupWindow(userView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout ll_userPopup = userView.findViewById(R.id.ll_popup);
        TextView tv_takephoto = userView.findViewById(R.id.tv_takephoto);
        TextView tv_leave = userView.findViewById(R.id.tv_leave);
        //找id
        TextView tv_department = userView.findViewById(R.id.tv_department);
        TextView tv_username = userView.findViewById(R.id.tv_username);
        TextView tv_phone = userView.findViewById(R.id.tv_phone);
        TextView tv_idcard = userView.findViewById(R.id.tv_idcard);
        // Fills the company line now and the name, mobile and ID lines when the detail request
        // replies.
        usefacephoto(tv_department, tv_username, tv_phone, tv_idcard);
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(ll_userPopup, Gravity.CENTER, 0, 0);
        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This popup closes before the photo prompt opens, so only one overlay shows.
                mUserPopWindow.dismiss();
                showUseronePopwindow(0);
            }
        });

        tv_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * The parameter is the zero-based index of the photo due, shadowing the field of the same
     * name; it only sets the prompt text.
     */
    private void showUseronePopwindow(int photoNo) {
        View areaView = LayoutInflater.from(ExaminationActivity1.this).inflate(R.layout.pop_use_one_dialog, null);
        // 创建弹出窗口
        mUserOnePopWindow = new PopupWindow(areaView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView iv_photo1 = areaView.findViewById(R.id.iv_photo1);
        TextView textView = areaView.findViewById(2131297544);
        // Counted from one for the user, so index 0 reads as photo 1.
        textView.setText("准备拍照第" + (photoNo + 1) + "张");
        LinearLayout ll_userpopup = areaView.findViewById(R.id.ll_userpopup);
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        mUserOnePopWindow.showAtLocation(ll_userpopup, Gravity.CENTER, 0, 0);
        iv_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserOnePopWindow.dismiss();
                // Request code 0 identifies this camera result in onActivityResult.
                startActivityForResult(TakePhotoScrollsActivity1.class, null, 0);
            }
        });
    }

    /**
     * Resumes the countdown by having the Handler build and schedule a new task. Once currentTime
     * has reached qpLengthTime it only cancels the current task and schedules nothing.
     */
    private void startPhotoThread() {
        if (currentTime >= qpLengthTime) {
            timerTask.cancel();
            return;
        }
        // The worker thread only posts message 0; the task itself is built on the main thread in
        // handleMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);  //通知主线程启动计时任务
            }
        }).start();
    }

    private void uploadImg(File file) {
        // Multipart form posted to app/uploadImg with fields oprType "5", an empty headImg and the
        // PNG under img.
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);
        if (file != null) {
            requestBuilder.addFormDataPart("oprType", "5");
            requestBuilder.addFormDataPart("headImg", "");
            requestBuilder.addFormDataPart("img", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        }
        // The spinner cannot be cancelled by the user; only the upload callbacks close it.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("上传中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        RequestBody request = requestBuilder.build();
        Request.Builder builder = new Request.Builder();
        Request httpRequest = builder.url(AppInterfaceConfig.BASE_URL + "app/uploadImg")
                .post(request)
                .build();
        // enqueue runs the call off the main thread; both callbacks switch to the UI thread before
        // showing dialogs.
        client.newCall(httpRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mProgressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HelpUtil.showTiShiDialog(ExaminationActivity1.this, "签名上传失败,请重新提交考卷!");
                        // After a failed upload the countdown resumes; if time is already up,
                        // startPhotoThread schedules nothing.
                        startPhotoThread();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mProgressDialog.dismiss();
                // The body is read once here, on OkHttp's thread, and its data field is the
                // uploaded signature URL.
                String info = response.body().string();
                UpPhotoBean upPhotoBean = JSON.parseObject(info, UpPhotoBean.class);
                String userSignUrl = upPhotoBean.getData();
                // The result is handled on the main thread, where the dialog in the failure branch
                // can be built.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a true result flag leads to submitting the paper.
                        if (upPhotoBean.isResult()) {
                            submitExam(userSignUrl);
                        } else {
                            HelpUtil.showTiShiDialog(ExaminationActivity1.this, "签名上传失败,请重新提交考卷!");
                        }
                    }
                });
            }
        });
    }

    /*** 拍照前展示用户信息 */
    private void usefacephoto(TextView tv_department, TextView tv_username, TextView tv_phone, TextView tv_idcard) {
        // The company line is set at once from the intent extras; the other lines wait for the
        // request below.
        tv_department.setText("企    业：" + orgName);
        // userId comes from the logged-in user held by UserManger.
        String userId = UserManger.getUserInfo().getData().getUserId();

        // Body for the user detail lookup: this user's id and the exam's organisation id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);
                MyUserBean.DataBean data = myUserBean.getData();
                String userName = data.getUserName();
                String userMobile = data.getUserMobile();
                String idcNo = data.getIdcNo();
                // Empty values leave just the label text on each line.
                if (!TextUtils.isEmpty(userName)) {
                    tv_username.setText("姓    名：" + userName);
                } else {
                    tv_username.setText("姓    名：");
                }

                if (!TextUtils.isEmpty(userMobile)) {
                    tv_phone.setText("手    机：" + userMobile);
                } else {
                    tv_phone.setText("手    机：");
                }
                if (!TextUtils.isEmpty(idcNo)) {
                    tv_idcard.setText("身份证：" + idcNo);
                } else {
                    tv_idcard.setText("身份证：");
                }
            }

            // Errors and cancellation are ignored, so the lines keep their bare labels.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Records a taken photo against this paper: its URL, the paper serial and the elapsed time
     * string.
     */
    private void userQpPhoto(String url, String dateString, Integer uqpSn) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("photoUrl", url);
            jsonObject.put("uqpSn", uqpSn);
            jsonObject.put("snapTime", dateString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a JSON body to the photo record endpoint.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpPhoto/add");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The countdown resumes once the server replies to the photo record. An error
                // also resumes it, and a cancellation leaves the clock paused.
                startPhotoThread();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                startPhotoThread();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The upload spinner may still be showing if the screen closes mid-upload.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Clears the paper-header preferences and the per-question answers, including sn and
        // checksn, so a later exam starts with none stored.
        SharedPreferences sharedPreferences2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        edit2.clear();
        edit2.commit();
        SharedPreferences sharedPreferences = getSharedPreferences("opition", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        //清除保存的SharedPreferences数据，以便于重新设置图片颜色
        SharedPreferences sharedPreferences1 = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = sharedPreferences1.edit();
        edit1.clear();
        edit1.commit();
        // Matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Answer events with tag 1 are saved per question serial, and "sn" is overwritten with that
     * serial, which the next button reads. Other tags are ignored. ThreadMode.MAIN delivers on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest eventTest) {
        int tag = eventTest.getTag();
        if (tag == 1) {
            int sn = eventTest.getSn();
            String checkboxopition = eventTest.getCheckboxopition();
            String radioopition = eventTest.getRadioopition();
            String editexamopition = eventTest.getEditexamopition();
            SharedPreferences sharedPreferences = getSharedPreferences("opition", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("sn", sn);
            edit.putString("checkboxopition" + sn, checkboxopition);
            edit.putString("radioopition" + sn, radioopition);
            edit.putString("editexamopition" + sn, editexamopition);
            edit.commit();
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        // Failed Login requests show the server's msg; the body has to parse as CheckBean.
        super.onError(result, call, response, id);
        CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
        String msg = checkBean.getMsg();
        HelpUtil.showTiShiDialog(this, msg);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {

        // Reply to a single-answer save: the loading dialog closes first and only code 0 credits
        // the question.
        if (id == 1) {
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code == 0) {
                SharedPreferences preferences = getSharedPreferences("opition", Context.MODE_PRIVATE);
                // checksn is the serial onClick stored before the request; saving one question
                // twice adds nothing after de-duplication.
                int sn = preferences.getInt("checksn", 0);
                snlist.add(sn);
                List arrList = removeDuplicate(snlist);
                snlist1 = arrList;
                int size = snlist1.size();
                // Example: 7 distinct accepted questions in a 20-question paper show "7/20".
                tv_process.setText(size + "/" + testlist.size());
                // Label from the saved question: after the last one, submit; after the second to
                // last, confirm-last unless every question is answered, in which case submit;
                // otherwise confirm-next.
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
                // Matches by serial, not position, and marks the question answered for the grid.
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
        } else if (id == 2) {
            //考试结果对话框提示
            DaiKaoSureBean daiKaoSureBean = JSON.parseObject(result, DaiKaoSureBean.class);
            DaiKaoSureBean.DataBean data = daiKaoSureBean.getData();
            int passMark = data.getPassMark();
            float score = data.getScore();
            int examNo = data.getExamNo();
            int useExamNo = data.getUseExamNo();
            if (passMark == 1) {//及格
                TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity1.this);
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
            } else {//不及格
                TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity1.this);
                builder.setMessage("您此次考得" + score + "分不及格,允许考试"
                        + examNo + "次,你已考第" + useExamNo + "次");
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
        // The base class handler runs after this one.
        super.onSuccess(result, call, response, id);
    }

    /**
     * 上传考试照片
     *
     * @param file
     */
    public void uploadFile(Context context, File file, int data) {
        // Uploads an exam photo through HelpUtil with the given data argument. On success it
        // records the photo, appends its URL and rebuilds the photo grid; on failure it shows a
        // dialog and does not restart the countdown.
        HelpUtil.uploadFile(context, file, data, new OSSUpFileListener() {
            @Override
            public void onFail(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HelpUtil.showTiShiDialog(ExaminationActivity1.this, "考试照片上传失败!");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                // Snap time is the elapsed exam time formatted by getStringTime when the upload
                // succeeds.
                String checkTime = HelpUtil.getStringTime(currentTime, 1);
                String objectAcsUrl = dataBean.getObjectAcsUrl();
                userQpPhoto(objectAcsUrl, checkTime, sn);
                // Appended right after the record request is sent; that request's reply restarts
                // the countdown, which then sees the new photo count and waits for the next index.
                photoList.add(objectAcsUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Three-column grid with a new manager and adapter each time; the adapter
                        // is handed photoList itself.
                        GridLayoutManager manager = new GridLayoutManager(ExaminationActivity1.this, 3);
                        acExamRv.setLayoutManager(manager);
                        ExamPhotoListAdapter adapter = new ExamPhotoListAdapter(ExaminationActivity1.this, photoList);
                        acExamRv.setAdapter(adapter);

                    }
                });
            }
        });
    }

    /**
     * While any of the three popups is showing, the activity drops every touch by returning false,
     * so questions and buttons cannot be used; the popups are separate windows and receive their
     * own touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**设置popupwindow弹出后 点击外部不消失的具体判断*/
        if (mUserPopWindow != null && mUserPopWindow.isShowing()) {
            return false;
        } else if (mUserOnePopWindow != null && mUserOnePopWindow.isShowing()) {
            return false;
        } else if (msignPopwindow != null && msignPopwindow.isShowing()) {
            return false;
        } else {

            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera screen may return no Intent at all. Nothing is uploaded in that case,
        // and the countdown restarts so the photo prompt is shown again.
        if (data == null) {
            if (requestCode == 0) {
                startPhotoThread();
            }
            return;
        }
        // The camera screen returns the photo file path under "url".
        String url = data.getStringExtra("url");
        if (requestCode == 0) {
            // Result code 1 means a photo was taken; its file is uploaded, and the countdown
            // restarts only when the photo record request replies.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                File file = new File(url);
                uploadFile(ExaminationActivity1.this, file, 12);
            } else {
                // Any other result offers a retake, which restarts the countdown so the same photo
                // prompt returns on the next tick, or exit, which stops the task and Timer and
                // closes the screen.
                HelpUtil.showTiShiDialog(ExaminationActivity1.this, "拍照上传失败", "重新拍照", "退出", new DialogListener() {
                    @Override
                    public void onFail() {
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

                    @Override
                    public void onSure() {
                        startPhotoThread();
                    }
                });

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it asks for confirmation and also collapses an
        // open panel.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity1.this);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Shows each photo URL in a grid cell, keeping the list it is given rather than a copy.
     */
    class ExamPhotoListAdapter extends RecyclerView.Adapter<ExamPhotoListAdapter.ViewHolder> {
        private Context context;
        private List<String> lists;

        public ExamPhotoListAdapter(Context context, List<String> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each bind loads the URL at that position into the cell's image, with a frame
            // placeholder until it arrives; Picasso replaces any earlier request for the same
            // view.
            RequestCreator creator = Picasso.with(context).load(Uri.parse(lists.get(position)));
            creator.placeholder(R.mipmap.ic_frame);

            creator.into(holder.ivItem);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated against the parent without attaching, as RecyclerView requires.
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, viewGroup, false);
            ViewHolder holder = new ViewHolder(convertView);
            return holder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivItem;

            public ViewHolder(View view) {
                super(view);
                ivItem = (ImageView) view.findViewById(R.id.iv_item);
            }
        }
    }
}
