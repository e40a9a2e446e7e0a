/*
 * Shows a user's exam attempts for one course and runs a single action button that either
 * continues an open exam or applies for a new one. Loading is chained: `requestData` and
 * `onResume` fetch course progress (tag 3), which sets the `finishMark` field and then fetches the
 * exam rows (tag 2). The tag-2 handler splits the rows into the shared lists, sets the button's
 * text and enabled state, and rebuilds the adapter. The button's click handler then branches on
 * that same text, so the texts set in `onSuccess` and those compared in `onClick` must match
 * exactly. A successful application (tag 1) triggers another tag-2 fetch, so the new attempt
 * appears in the list.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.header.WindmillHeader;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.online.exam.HaveTestActivity;
import com.garsalix.arsenal.system.thematiclearn.ExaminationthematiclearningActivity;
import com.garsalix.arsenal.system.thematiclearn.bean.DaiKaoCourseBean;
import com.garsalix.arsenal.system.thematiclearn.bean.DaikaoBean;
import com.garsalix.arsenal.system.ui.bean.UserTrainBean;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationthematiclearningFragment extends TwoBaseFgt {

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptr_main;
    @BindView(R.id.lv_exam)
    LinearListView lv_exam;
    @BindView(R.id.tv_test3)
    TextView tv_test3;
    @BindView(R.id.tv_exam3)
    TextView tv_exam3;
    @BindView(R.id.tv_exam4)
    TextView tv_exam4;
    @BindView(R.id.tv_exam_learning)
    TextView tv_exam_learning;

    /**
     * Wraps the exam list area; it is hidden whenever the server returns no rows.
     */
    @BindView(R.id.re_test)
    RelativeLayout re_test;

    /**
     * Only the pull-to-refresh callback increments this count.
     */
    private int ptrTimes;
    private String orgId;
    private int stId;
    private String userId;
    private ExamationAdapter examationAdapter;
    /**
     * Keeps the popup returned by the permission check, so it can be closed once the permission
     * result arrives or the fragment is destroyed.
     */
    private PopupWindow pwPermissDesc;
    /**
     * `finishrows` holds finished rows and `finishnorows` unfinished ones. `finishrowslist` holds
     * the finished rows that passed, and `newrows` is unfinished rows followed by finished ones. A
     * tag-2 reply refills them, and the button handler reads `newrows` later.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishrowslist = new ArrayList<>();
    List<DaikaoBean.RowsBean> newrows = new ArrayList<>();

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // These arguments are required; a fragment created without an arguments `Bundle` fails
        // here, because `getArguments()` returns null.
        orgId = getArguments().getString("orgId");
        stId = getArguments().getInt("stId");
        final WindmillHeader header = new WindmillHeader(getActivity());
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        ptr_main.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The 2000 ms delay keeps the refresh header showing for about two seconds before
                // `refreshComplete` collapses it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initpredata();
                        ptrTimes++;
                        ptr_main.refreshComplete();
                    }
                }, 2000);
            }
        });


        lv_exam.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Ignores rapid repeat taps, so one tap cannot open two activities.
                if (Utils.isFastClicker()) {
                    return;
                }
                int finishMark = examationAdapter.getItem(position).getFinishMark();
                int rsMark = examationAdapter.getItem(position).getRsMark();
                long endTime = examationAdapter.getItem(position).getStpEndDate();
                int photoNo = examationAdapter.getItem(position).getPhotoNo();
                // A finished attempt opens its result page; any other `finishMark` opens the exam
                // itself.
                if (finishMark == 1) {
                    // Both instants are formatted to day precision and parsed back, so only
                    // calendar days are compared. For example, an end at 23:00 on day 10, viewed
                    // at 09:00 on day 10, gives equal dates, so it is not blocked.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    String endDate = sdf.format(new Date(endTime));
                    String currtime = sdf.format(new Date(System.currentTimeMillis()));
                    try {
                        Date outdate = sdf.parse(endDate);
                        Date currDate = sdf.parse(currtime);
                        // Blocks the details only when `rsMark` is 0 and today is strictly before
                        // the end day; once that day arrives, the result page opens.
                        if (rsMark == 0 && currDate.getTime() < outdate.getTime()) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                            builder.setMessage("请在考试结束日期 (" + endDate + ") 之后查看考试详情");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Bundle bundle = new Bundle();

                    bundle.putInt("sn", examationAdapter.getItem(position).getSn());
                    bundle.putLong("endDate", examationAdapter.getItem(position).getTestEndDate());
                    bundle.putString("signPicUrl", examationAdapter.getItem(position).getSignPicUrl());
                    // The `int` score is widened and stored as a double, so the receiver must read
                    // it with `getDouble`.
                    bundle.putDouble("score", examationAdapter.getItem(position).getScore());
                    bundle.putInt("passMark", examationAdapter.getItem(position).getPassMark());
                    bundle.putInt("qpSn", examationAdapter.getItem(position).getQpSn());
                    startActivity(HaveTestActivity.class, bundle);

                } else {
                    //进入考试页面
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", examationAdapter.getItem(position).getSn());
                    bundle.putString("orgId", orgId);
                    bundle.putInt("qpSn", examationAdapter.getItem(position).getQpSn());
                    bundle.putInt("stId", stId);
                    bundle.putInt("photoNo", photoNo);
                    startActivity(ExaminationthematiclearningActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the result carries no `Intent`, even if the codes would match.
        if (data == null) {
            return;
        }
        // Only request code 0 with result code 1 triggers `ApplyExamtion`.
        if (requestCode == 0) {
            if (resultCode == 1) {
                ApplyExamtion();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Holds course progress from the tag-3 reply, not an attempt flag. A tag-2 reply is handled
     * for 0 and for 1 to 3, and any other value leaves the list untouched. Before the first tag-3
     * reply arrives it is 0, so an early tag-2 reply takes the unfinished-course path.
     */
    private int finishMark;

    @OnClick({R.id.tv_exam_learning})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exam_learning:
                if (Utils.isFastClicker()) {
                    return;
                }
                // The button action runs only inside the permission callback, after
                // `HelpUtil.checkPermission` reports the permission granted.
                pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        // The button's visible text acts as its state; it must equal exactly one
                        // of the strings set in the tag-2 branch of `onSuccess`.
                        if (tv_exam_learning.getText().toString().trim().equals("查看结业证书")) {
                        } else if (tv_exam_learning.getText().toString().trim().equals("我知道了，继续考试")) {
                            Bundle bundle = new Bundle();
                            // The "continue" text is set only when an unfinished row exists, and
                            // `newrows` puts unfinished rows first, so index 0 is an unfinished
                            // attempt.
                            bundle.putInt("sn", newrows.get(0).getSn());
                            bundle.putString("orgId", orgId);
                            bundle.putInt("qpSn", newrows.get(0).getQpSn());
                            bundle.putInt("photoNo", newrows.get(0).getPhotoNo());
                            bundle.putInt("stId", stId);
                            startActivity(ExaminationthematiclearningActivity.class, bundle);
                        } else if (tv_exam_learning.getText().toString().trim().equals("我知道了，申请考试")) {

                            //申请考试
                            if (newrows.size() == 0) {//还没生成考试
                                applyExam();
                            } else if (newrows.size() < newrows.get(0).getExamNo()) {
                                applyExam();
                            } else if (newrows.size() >= newrows.get(0).getExamNo()) {
                                HelpUtil.showTiShiDialog(getContext(), "申请考试次数已达上限");
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 申请考试
     */
    private void applyExam() {
        // Tag 1 sends the reply to the application branches of `onSuccess` and `onError`.
        new Login().getApplyExamtionthematiclear(userId, orgId, stId, "1", this, 1);
    }

    //请求是否是完成考试的接口
    private void getExamList() {
        // Tag 2 sends the reply to the list-building branch of `onSuccess`; it reads the `userId`
        // field, which `requestData` sets.
        new Login().getDaikaoAndHave(userId, orgId, null, null, 0, 0, 1000, "1", stId + "", this, 2);
    }

    //申请考试
    public void ApplyExamtion() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open permission popup so it does not outlive the fragment. The unregister
        // pairs with the `register` call in `initData`.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {
        if (tag == 1) {
            // The parsed course data is not kept; a successful application only triggers a reload
            // of the exam list.
            DaiKaoCourseBean mCheckBean = JSON.parseObject(result, DaiKaoCourseBean.class);
            mCheckBean.getData();
            getExamList();
        } else if (tag == 2) {
            List<DaikaoBean.RowsBean> mRowsBean = JSON.parseObject(result, DaikaoBean.class).getRows();
            // Before the course is finished, only finished attempts are listed, and no branch
            // below enables the button.
            if (finishMark == 0) {//未完成课程之前
                finishrows.clear();//完成
                // With no rows, the method returns before the adapter is rebuilt, and the list
                // area is hidden instead.
                if (mRowsBean.size() == 0) {
                    tv_exam_learning.setEnabled(false);
                    tv_exam_learning.setBackgroundResource(R.drawable.gray_5dp_half_alpha);
                    re_test.setVisibility(View.GONE);
                    return;
                } else {
                    // Keeps only rows whose `finishMark` is 1.
                    for (int i = 0; i < mRowsBean.size(); i++) {
                        if (mRowsBean.get(i).getFinishMark() == 1) {
                            finishrows.add(mRowsBean.get(i));
                        }
                    }
                    // With no finished attempt, the list area is hidden. The code below still
                    // installs an adapter over the empty list.
                    if (finishrows.size() == 0) {
                        tv_exam_learning.setEnabled(false);
                        tv_exam_learning.setBackgroundResource(R.drawable.gray_5dp_half_alpha);
                        re_test.setVisibility(View.GONE);
                        lv_exam.setAdapter(null);
                    } else if (finishrows.size() > 0) {
                        //完成考试了，看是否合格,大于0，合格，等于0，不合格
                        re_test.setVisibility(View.VISIBLE);
                        finishrowslist.clear();
                        // A single passing attempt is enough to count as passed.
                        for (int i = 0; i < finishrows.size(); i++) {
                            if (finishrows.get(i).getPassMark() == 1) {
                                finishrowslist.add(finishrows.get(i));
                            }
                        }
                        if (finishrowslist.size() > 0) {
                            //合格
                            tv_exam3.setVisibility(View.GONE);
                            tv_exam_learning.setEnabled(false);
                            tv_exam_learning.setText("开始考试");
                            tv_exam_learning.setBackgroundResource(R.drawable.drawble_blue_5dp);
                        } else if (finishrowslist.size() == 0) {
                            //不合格
                            tv_exam3.setVisibility(View.VISIBLE);
                            tv_exam_learning.setEnabled(false);
                            tv_exam_learning.setBackgroundResource(R.drawable.gray_5dp_half_alpha);
                        }
                    }
                    // The adapter is built over the field list itself, so later `clear` and `add`
                    // calls change its data too.
                    examationAdapter = new ExamationAdapter(getContext(), finishrows, R.layout.item_exams);
                    lv_exam.setAdapter(examationAdapter);
                }
            } else if (finishMark == 1 || finishMark == 2 || finishMark == 3) {
                finishrows.clear();//完成
                finishnorows.clear();//未完成
                newrows.clear();
                // With no rows, the button is enabled with its current text, so an application can
                // start from zero attempts.
                if (mRowsBean.size() == 0) {
                    tv_exam_learning.setEnabled(true);
                    tv_exam_learning.setBackgroundResource(R.drawable.anew_blue_5dp);
                    re_test.setVisibility(View.GONE);
                    return;
                } else {
                    re_test.setVisibility(View.VISIBLE);
                    // Each row goes into exactly one list: finished when its flag is 1, otherwise
                    // unfinished.
                    for (int i = 0; i < mRowsBean.size(); i++) {
                        if (mRowsBean.get(i).getFinishMark() == 1) {//完成
                            finishrows.add(mRowsBean.get(i));
                        } else {//未完成
                            finishnorows.add(mRowsBean.get(i));
                        }
                    }
                    // The order matters: unfinished rows come first, so both the list display and
                    // the "continue" handler's `get(0)` see an open attempt first.
                    newrows.addAll(finishnorows);
                    newrows.addAll(finishrows);
                    // With an open attempt, the button text is never "apply"; the user is sent to
                    // finish that attempt instead.
                    if (finishnorows.size() >= 1) {// 有未完成的考试
                        if (finishrows.size() >= 1) {//有完成的考试
                            finishrowslist.clear();
                            for (int i = 0; i < finishrows.size(); i++) {
                                if (finishrows.get(i).getPassMark() == 1) {
                                    finishrowslist.add(finishrows.get(i));
                                }
                            }
                            // A pass anywhere in the history overrides the open attempt: the
                            // button is disabled and not offered.
                            if (finishrowslist.size() > 0) {
//                                有完成的合格考试
                                tv_exam3.setVisibility(View.GONE);
                                tv_exam_learning.setEnabled(false);
                                tv_exam_learning.setText("开始考试");
                                tv_exam_learning.setBackgroundResource(R.drawable.drawble_blue_5dp);
                            } else if (finishrowslist.size() == 0) {
//                                有完成的但是不合格的考试
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam3.setText("您考试还未合格，请继续考试！");
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.anew_blue_5dp);
                                tv_exam_learning.setText("我知道了，继续考试");
                            }
                        } else if (finishrows.size() == 0) {//无完成的考试,并且有未完成的考试
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.anew_blue_5dp);
                            tv_exam_learning.setText("我知道了，继续考试");
                        }
                    } else if (finishnorows.size() == 0) {//无未完成考试,有已经完成的考试
                        finishrowslist.clear();
                        for (int i = 0; i < finishrows.size(); i++) {
                            if (finishrows.get(i).getPassMark() == 1) {
                                finishrowslist.add(finishrows.get(i));
                            }
                        }
                        if (finishrowslist.size() > 0) {
//                                有完成的合格考试
                            tv_exam3.setVisibility(View.GONE);
                            tv_exam_learning.setEnabled(false);
                            tv_exam_learning.setText("开始考试");
                            tv_exam_learning.setBackgroundResource(R.drawable.drawble_blue_5dp);
                        } else if (finishrowslist.size() == 0) {
//                                有完成的但是不合格的考试
                            tv_exam3.setVisibility(View.VISIBLE);
                            tv_exam3.setText("您考试还未合格，请继续考试！");
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.anew_blue_5dp);
                            tv_exam_learning.setText("我知道了，申请考试");
                        }
                    }

                    // The adapter is bound to `newrows`, so the list positions used by the item
                    // click handler match that order.
                    examationAdapter = new ExamationAdapter(getContext(), newrows, R.layout.item_exams);
                    lv_exam.setAdapter(examationAdapter);
                }
            }

        } else if (tag == 3) {//获取用户课程进展状态
            // Values 0 and 1 to 3 both lead to a row fetch; the stored value then picks the branch
            // when the rows arrive.
            finishMark = JSON.parseObject(result, UserTrainBean.class).getData().getFinishMark();
            if (finishMark == 0) {//未完成课程之前
                getExamList();
            } else if (finishMark == 1 || finishMark == 2 || finishMark == 3) {
                getExamList();
            }
        }
        super.onSuccess(result, call, response, tag);
    }

    @Override
    public void onError(String e, Call call, Response response, int tag) {
        // The base class handler runs first; the error body `e` is parsed as a `CheckBean` for its
        // code and message.
        super.onError(e, call, response, tag);
        if (tag == 1) {//申请考试
            CheckBean mCheckBean = JSON.parseObject(e, CheckBean.class);
            // Code 1880 greys out and disables the button without a dialog; any other code shows
            // the server message.
            if (mCheckBean.getCode() == 1880) {
                tv_exam_learning.setEnabled(false);
                tv_exam_learning.setBackgroundResource(R.drawable.gray_5dp_half_alpha);
            } else {
                String msg = mCheckBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }


        } else if (tag == 7) {
            String msg = JSON.parseObject(e, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tag == 9) {
            String msg = JSON.parseObject(e, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        if (requestCode == 1000) {
            HelpUtil.isGrantPermission(getContext(), 0);
        }
    }


    /**
     * Binds each attempt row to the `item_exams` layout: time, score and pass result for finished
     * attempts, and a plain "unfinished" label otherwise.
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {

        private List<DaikaoBean.RowsBean> mList;

        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }

        @Override
        public void convert(final ViewHolder helper, DaikaoBean.RowsBean item, final int position) {
            TextView tv_time = helper.getView(R.id.tv_time);// 时间
            TextView tv_score = helper.getView(R.id.tv_score);//分数
            TextView tv_result = helper.getView(R.id.tv_result);//及格结果
            TextView tv_look_report = helper.getView(R.id.tv_look_report);//查看报告
            tv_look_report.setVisibility(View.GONE);
            // This local value is the attempt's own flag and hides the fragment's course-progress
            // field of the same name.
            int finishMark = mList.get(position).getFinishMark(); //1表示完成
            if (finishMark == 1) {// 完成
                long creationDate = mList.get(position).getCreationDate();
                // The time text is set only for a positive timestamp; with 0 or less, `tv_time`
                // keeps the text it already had.
                if (creationDate > 0) {
                    Date date = new Date(creationDate);
                    String time = "";
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        time = simpleDateFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间 : " + time);
                }
                tv_score.setText(mList.get(position).getScore() + "分");
                tv_score.setTextColor(getResources().getColor(R.color.c_auth_desc));
                tv_result.setVisibility(View.VISIBLE);
                int passMark = mList.get(position).getPassMark();
                // Every branch sets the report link to `GONE`, so it never shows.
                if (passMark == 1) {
                    tv_result.setText("及格");
                    tv_result.setTextColor(getResources().getColor(R.color.colorRegister));
                    tv_look_report.setVisibility(View.GONE);
                } else {
                    tv_result.setText("不及格");
                    tv_result.setTextColor(getResources().getColor(R.color.color_appraised_orange));
                    tv_look_report.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间 :");
                tv_score.setText("未完成考试");
                tv_score.setTextColor(getResources().getColor(R.color.colorRed));
                tv_result.setVisibility(View.GONE);
                tv_look_report.setVisibility(View.GONE);
            }

            // `sn` and `signPicUrl` are captured as final locals, so the click listener uses the
            // values for this position.
            final int sn = mList.get(position).getSn();
            //用于查看报告
            final String signPicUrl = mList.get(position).getSignPicUrl();
            tv_look_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putString("signPicUrl", signPicUrl);
                }
            });

        }

    }


    @Override
    public void onUserVisible() {
        getExamList();
    }

    @Override
    public void requestData() {
        userId = UserManger.getUserInfo().getData().getUserId();
        getUserTrainInfo();
    }

    private void getUserTrainInfo() {
        // Tag 3 sends the reply to the progress branch of `onSuccess`, which then chains the row
        // fetch.
        new Login().getUserTrainInfo(userId, orgId, stId, this, 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserTrainInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.one_connect;
    }

    private void initpredata() {
    }
}
