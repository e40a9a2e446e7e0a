/*
 * Lists a user's tests for one thematic-learning unit and lets the user apply for a new test,
 * continue an unfinished one or view a finished one. initData reads orgId and stId and registers
 * for events. requestData and onUserVisible fetch the list through getTestList. That response
 * (request code 2) is split into unfinished and finished rows, merged with the unfinished ones
 * first into newrows, and shown by TestAdapter. The bottom label's current text decides what a tap
 * does: applying sends request code 1, whose success fetches the list again, while continuing
 * opens the first unfinished row. Face-recognition results arrive as events and, unless
 * successful, lead to a dialog and then an instruction popup.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.online.exam.HaveTestActivity;
import com.garsalix.arsenal.system.thematiclearn.TestthematiclearningActivity;
import com.garsalix.arsenal.system.thematiclearn.bean.DaikaoBean;
import com.github.jdsjlzx.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestthematiclearningFragment extends TwoBaseFgt {
    @BindView(R.id.tv_text_learning)
    TextView tv_text_learning;
    @BindView(R.id.lv_test)
    LinearListView lv_test;
    @BindView(R.id.re_test)
    RelativeLayout re_test;
    @BindView(R.id.tv_test3)
    TextView tv_test3;
    private TestAdapter testAdapter;
    /**
     * finishrows holds the finished tests and finishnorows the unfinished ones. newrows combines
     * them, unfinished first, and is the adapter's data. All three are cleared and rebuilt on
     * every list response.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    List<DaikaoBean.RowsBean> newrows = new ArrayList<>();
    private String orgId;
    /**
     * Unit id taken from the arguments; the list request sends it as a string.
     */
    private int stId;
    private PopupWindow mUserOnePopWindow;
    /**
     * Stays null until requestData assigns it, and getTestList sends whatever value it holds at
     * that moment.
     */
    private String userId;
    private String userHeadImg;
    private String adId;


    @Override
    public void initData() {
        // Registration is required for onEventMainThread to receive anything; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Expects an arguments Bundle carrying orgId and stId; if the fragment has no arguments,
        // this line throws a NullPointerException.
        orgId = arguments.getString("orgId");
        stId = arguments.getInt("stId");
        Log.e("测试", "initData: "+adId );

        lv_test.setOnItemClickListener(new LinearListView.OnItemClickListener() {

            @Override
            public void onItemClick(LinearListView parent, final View view, final int position,
                                    long id) {
                // Ignores a tap that comes too soon after the previous one, so a double tap cannot
                // open two screens.
                if (Utils.isFastClicker()) {
                    return;
                }

                    // position indexes the adapter's list, which is newrows. A finishMark of 1
                    // means finished: the result screen receives sn, the end date, the sign
                    // picture url, score, pass mark and qpSn. Any other value opens the test
                    // screen with just sn and qpSn, so the user can resume.
                    if (testAdapter.getItem(position).getFinishMark() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", testAdapter.getItem(position).getSn());
                        bundle.putLong("endDate", testAdapter.getItem(position).getTestEndDate());
                        bundle.putString("signPicUrl", testAdapter.getItem(position).getSignPicUrl());
                        bundle.putDouble("score", testAdapter.getItem(position).getScore());
                        bundle.putInt("passMark", testAdapter.getItem(position).getPassMark());
                        bundle.putInt("qpSn", testAdapter.getItem(position).getQpSn());

                        //已完成的测验，查看结果
                        startActivity(HaveTestActivity.class, bundle);
                    } else {

                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("sn",  testAdapter.getItem(position).getSn());
                    bundle1.putInt("qpSn",  testAdapter.getItem(position).getQpSn());
                    //未完成的测验，继续作答
                    startActivity(TestthematiclearningActivity.class, bundle1);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testthematiclearning;
    }

    @OnClick({
            R.id.tv_text_learning
    })
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_text_learning://我知道了，申请测验
                // The label text set in onSuccess acts as the state here. If the text matches
                // neither string, for example before the first list response arrives, the tap does
                // nothing.
                String s = tv_text_learning.getText().toString().trim();
                if (s.equals("我知道了，申请测验")) {
                    // With no user data the method returns without sending any request.
                    LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
                    if (data == null) {
                        return;
                    }
                    // The result comes back through onSuccess or onError with request code 1.
                    String userId = data.getUserId();
                    //申请考试
                    new Login().getApplyExamtionthematiclear(userId, orgId, stId, "2", this, 1);
                } else if(s.equals("我知道了，继续测验")){

                    Bundle bundle = new Bundle();
                    // Index 0 is the first unfinished test, because newrows puts unfinished rows
                    // first and this text is only set when at least one such row exists.
                    bundle.putInt("sn",newrows.get(0).getSn());
                    bundle.putInt("qpSn",newrows.get(0).getQpSn());
                    startActivity(TestthematiclearningActivity.class, bundle);
                }

                break;


        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only request code 1, the apply request, is handled. The error body is parsed as a CheckBean.
     * Code 1880 just disables the label and shows no message; any other code shows the server's
     * msg in a dialog with a single dismiss button.
     */
    @Override
    public void onError(String response, Call call, Response response1, int requestCode) {
        super.onError(response, call, response1, requestCode);
        switch (requestCode) {
            case 1:
                CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
                if (checkBean.getCode() == 1880) {
                    tv_text_learning.setEnabled(false);
                } else {
                    String msg = checkBean.getMsg();
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage(msg);
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
        }
    }

    /**
     * Delivery on the main thread lets this handler show toasts and dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//可以切换线程的意思
    public void onEventMainThread(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        String messageurl = messageEvent.getMessageurl();
        boolean isphoto = messageEvent.isIsphoto();
        int code = messageEvent.getCode();
        String msg = messageEvent.getMsg();
        int faceRecgMark = messageEvent.getFaceRecgMark();
        // Events with faceRecgMark of 0 or below are ignored. A photo result shows a success
        // toast. Otherwise codes 1, 2 and 3 each show a fixed message: no uploaded head image,
        // system maintenance, or a request to retake the photo. Any other code shows the event's
        // msg, so code 7 would display whatever text the event carries.
        if (faceRecgMark > 0) {
            if (isphoto) {
                Toasty.success(getContext(), "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
            } else if (code == 1) {
                showAlertDialog("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");

            } else if (code == 2) {
                showAlertDialog("非常抱歉。系统正在进行维护，请您稍后再进行学习。");

            } else if (code == 3) {
                showAlertDialog("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
            }else {
                showAlertDialog(msg);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("测试", "onResume: " );
    }

    /**
     * Builds a single-button dialog that cannot be cancelled, so its confirm button is the only
     * way out, and that button goes on to open the face-instruction popup.
     */
    private void showAlertDialog(String msg) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        View dialogView = View.inflate(getContext(), R.layout.dialogistance, null);
        TextView message = dialogView.findViewById(R.id.message);
        message.setText(msg);
        final TextView position = dialogView.findViewById(R.id.position);
        TextView nagetive = dialogView.findViewById(R.id.nagetive);
        // Only the confirm button stays visible.
        nagetive.setVisibility(View.GONE);
        position.setText("确定");
        final AlertDialog mAlertDialog1 = dialog.create();
        mAlertDialog1.show();
        // The custom layout is set only after show(), so it replaces the content the dialog
        // installs when it is shown. The transparent background lets the layout's own shape show
        // through.
        mAlertDialog1.getWindow().setContentView(dialogView);
        mAlertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog1.setCancelable(false);

        position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog1.dismiss();
                showUseronePopwindow();
            }
        });
    }



    /**
     * Opens a full-screen popup centred over lv_test. The only dismissal defined here is a tap on
     * the face_instruction image.
     */
    private void showUseronePopwindow() {// 展示弹框
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.face_instruction_learn, null);
        // The constructor marks the popup focusable, but setFocusable(false) below overrides that
        // before it is shown.
        mUserOnePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ImageView face_instruction = contentView.findViewById(R.id.face_instruction);
        LinearLayout ll_face_instruction = contentView.findViewById(R.id.ll_face_instruction);
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        // 设置弹框布局位置
        mUserOnePopWindow.showAtLocation(lv_test, Gravity.CENTER, 0, 0);

        face_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();


                Bundle bundle = new Bundle();
                bundle.putString("photoUrl", userHeadImg);
                bundle.putInt("faceMark", 2);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so touch events are never consumed here and go on to normal handling.
        return false;
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int requestCode) {
        super.onSuccess(response, call, response1, requestCode);
        switch (requestCode) {
            // The apply request succeeded, so the list is fetched again; the new test then appears
            // and the label text updates.
            case 1:
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
                String simpleText = sharedPreferences.getString("orgId", "");
                int sn = sharedPreferences.getInt("stId", 0);

                String userId = UserManger.getUserInfo().getData().getUserId();
                //申请考试成功
                getTestList();
                break;
            case 2:
                // Request code 2 carries the test list.
                DaikaoBean daikaoBean = JSON.parseObject(response, DaikaoBean.class);
                List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
                // All three lists are cleared before rebuilding, so repeated refreshes from
                // onUserVisible do not add duplicate rows.
                finishrows.clear();
                finishnorows.clear();
                newrows.clear();
                // With no rows the whole test section is hidden and the method returns. The label
                // and the adapter keep whatever state they had before.
                if (rows.size() == 0) {
                    re_test.setVisibility(View.GONE);
                    return;
                }
                re_test.setVisibility(View.VISIBLE);
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getFinishMark()==1) {
                        finishrows.add(rows.get(i));
                    } else {
                        finishnorows.add(rows.get(i));
                    }
                }
                // Both branches re-enable the label, which undoes an earlier disable from error
                // 1880. One or more unfinished rows gives the continue text; none gives the apply
                // text.
                if (finishnorows.size() >=1) {
                    tv_text_learning.setEnabled(true);
                    tv_text_learning.setBackgroundResource(R.drawable.selector_10dp_red);
                    tv_text_learning.setText("我知道了，继续测验");
                } else if (finishnorows.size() == 0) {
                    tv_text_learning.setEnabled(true);
                    tv_text_learning.setBackgroundResource(R.drawable.selector_10dp_red);
                    tv_text_learning.setText("我知道了，申请测验");
                }
                // Unfinished rows come first and keep their server order, then finished ones. For
                // example, rows [F1, U1, F2, U2] become [U1, U2, F1, F2].
                newrows.addAll(finishnorows);
                newrows.addAll(finishrows);

                // A new adapter is built for every response, over the same newrows instance.
                testAdapter = new TestAdapter(getContext(), newrows, R.layout.item_wytestthematiclearning);
                lv_test.setAdapter(testAdapter);
                break;

        }

    }


    /**
     * An inner, non-static class, because convert uses the fragment's getResources for colours.
     */
    public class TestAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private List<DaikaoBean.RowsBean> mList;

        public TestAdapter(Context context, List<DaikaoBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            // mList is the same list passed to the superclass; convert reads rows from it by
            // position.
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean item, int position) {
            TextView tv_wyents_text1 = holder.getView(R.id.tv_wyents_text1);
            TextView tv_wyents_score = holder.getView(R.id.tv_wyents_score);
            TextView tv_score_qualified = holder.getView(R.id.tv_score_qualified);

            // A finished row shows its test date, its score in green, and a pass or fail label.
            if (mList.get(position).getFinishMark() == 1) {//已完成测验
                long creationDate = mList.get(position).getCreationDate();
                // A creationDate of 0 or below skips the date line altogether.
                if (creationDate > 0) {
                    Date date = new Date(creationDate);
                    String format = "";
                    // Formats year, month and day with Chinese unit characters after each part.
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
                    try {
                        format = dateFormat1.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_wyents_text1.setText("测验时间:" + format);

                }
                // The score is a double, so 85 shows as "85.0分".
                tv_wyents_score.setText(mList.get(position).getScore() + "分");
                tv_wyents_score.setTextColor(getResources().getColor(R.color.textColorGreen21));
                tv_score_qualified.setVisibility(View.VISIBLE);
                // A passMark of 1 shows the pass label in green; any other value shows the fail
                // label in red.
                if (mList.get(position).getPassMark() == 1) {
                    tv_score_qualified.setText("及格");
                    tv_score_qualified.setTextColor(getResources().getColor(R.color.textColorGreen63));
                } else {
                    tv_score_qualified.setText("不及格");
                    tv_score_qualified.setTextColor(getResources().getColor(R.color.textColorRed));
                }

            } else {//未完成测验
                // An unfinished row shows the time prefix with no date, a red status text, and no
                // pass or fail label.
                tv_wyents_text1.setText("测验时间:");
                tv_wyents_score.setText("未完成测验");
                tv_wyents_score.setTextColor(getResources().getColor(R.color.textColorRed81));
                tv_score_qualified.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserVisible() {
        getTestList();
    }

    @Override
    public void requestData() {
        // Unlike onClick, this does not check for missing user data before reading the id.
        userId = UserManger.getUserInfo().getData().getUserId();
        getTestList();
    }

    private void getTestList() {
        // The response is handled in onSuccess under request code 2; stId is sent as a string.
        new Login().getDaikaoAndHave(userId, orgId, null, null, 0, 0, 1000, "2", stId + "", this, 2);
    }
}
