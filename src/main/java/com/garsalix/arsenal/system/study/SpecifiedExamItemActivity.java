/*
 * Lists the exams of one training item for the current user in a pending section and a finished
 * section. The user can open a pending exam, view a finished one, or apply for an exam when the
 * item has no rows. requestData reads the organisation and item numbers from the intent extras and
 * asks for the rows with flag 1. onResume reruns it half a second after each resume through
 * mHandler, so the lists refresh on return from an exam. Replies arrive in onSuccess and onError
 * keyed by flag: 1 rebuilds both lists and adapters, and 3 handles an application. The two inner
 * adapters draw the rows of each list.
 */
package com.garsalix.arsenal.system.study;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DaikaoandHavekaoBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.online.exam.ExaminationActivity1;
import com.garsalix.arsenal.system.online.exam.HaveTestActivity;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpecifiedExamItemActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tv_apply)
    ImageView tv_apply;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.tv_nodata1)
    TextView tv_nodata1;

    @BindView(R.id.listview_daikao)
    LinearListView listview_daikao;

    @BindView(R.id.listview_havetest)
    LinearListView listview_havetest;

    /**
     * Recreated on every flag 1 reply; the item click listeners read rows from whichever instance
     * is current.
     */
    private DaiKaoStudyAdapter messageDaikaoApt;
    private HaveStudyTestAdapter messageHTApt;
    /**
     * Both read from the extras in requestData and passed on to the screens this activity opens.
     */
    private String orgId;
    private String orgName;
    /**
     * Sent with an exam application and forwarded with the exam that the application opens.
     */
    private int qpSn;
    /**
     * Rows with finishMark 0, meaning pending; cleared and refilled in place on each flag 1 reply.
     */
    private ArrayList<DaikaoandHavekaoBean.RowsBean> notestlist = new ArrayList<>();
    /**
     * Rows with any other finishMark, meaning finished.
     */
    private ArrayList<DaikaoandHavekaoBean.RowsBean> yestestlist = new ArrayList<>();
    /**
     * Sent as a string in the flag 1 list request.
     */
    private int otpSn;
    /**
     * Sent with the exam application in the tv_apply branch.
     */
    private int learnsn;

    @Override
    @OnClick({R.id.img_back, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back opens the learning home screen for the same organisation and then closes this
            // one, instead of only finishing.
            case R.id.img_back: {
                Bundle bundle = new Bundle();
                bundle.putString("orgName", orgName);
                bundle.putString("orgId", orgId);
                startActivity(SpecifiedLearningHomeActivity.class, bundle);
                finish();
            }
            break;
            case R.id.tv_apply: {
                // Applies for an exam with flag 3; the loading dialog shown here is dismissed in
                // the flag 3 branch of onSuccess or onError.
                String userId = UserManger.getUserInfo().getData().getUserId();
                showLoadingDialog("");
                new Login().getApplyDaikao(learnsn, userId, orgId, qpSn, this, 3);
            }
            break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // A pending row starts its exam: the row's sn and qpSn, both organisation values and
        // photoNo 1 go to ExaminationActivity1.
        listview_daikao.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // When Utils.isFastClicker returns true, the tap is ignored.
                if (Utils.isFastClicker()) {
                    return;
                } else {
                    int sn = messageDaikaoApt.getItem(position).getSn();
                    // This local qpSn shadows the field, which keeps the value from the extras.
                    int qpSn = messageDaikaoApt.getItem(position).getQpSn();
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putInt("qpSn", qpSn);
                    bundle.putString("orgName", orgName);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("photoNo", 1);
                    startActivity(ExaminationActivity1.class, bundle);
                }
            }
        });


        // A finished row opens HaveTestActivity with its sn, score, passMark, qpSn and signature
        // URL, plus updateDate passed as endDate.
        listview_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, final int position, long id) {
                if (Utils.isFastClicker()) {
                    return;
                } else {
                    int sn = messageHTApt.getItem(position).getSn();
                    String signPicUrl = messageHTApt.getItem(position).getSignPicUrl();
                    double score = messageHTApt.getItem(position).getScore();
                    int passMark = messageHTApt.getItem(position).getPassMark();
                    int qpSn = messageHTApt.getItem(position).getQpSn();
                    long endDate = messageHTApt.getItem(position).getUpdateDate();

                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);

                    bundle.putLong("endDate", endDate);
                    bundle.putString("signPicUrl", signPicUrl);
                    bundle.putDouble("score", score);
                    bundle.putInt("passMark", passMark);
                    bundle.putInt("qpSn", qpSn);
                    startActivity(HaveTestActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_exam;
    }

    @Override
    public void requestData() {
        // Runs on every resume, so these keys are read each time; missing int extras read as 0.
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        orgName = bundle.getString("orgName");
        qpSn = bundle.getInt("qpSn");
        learnsn = bundle.getInt("learnsn");
        otpSn = bundle.getInt("otpSn");
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Requests the user's rows for this otpSn; the reply comes back to onSuccess or onError
        // with flag 1.
        new Login().getDaikaoAndHave(userId, orgId, null, "" + otpSn, 0, 0, 10000, null, null, this, 1);

    }

    /**
     * Message 0 reruns requestData on the main looper; the delayed post in onResume is the only
     * sender in this class.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    requestData();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        //延迟0.5秒请求数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 500 ms after resume and hands off to mHandler, so each
                // resume issues one list request.
                mHandler.sendEmptyMessage(0);
            }
        }, 500);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {
        switch (flag) {
            case 1: {
                // Splits all returned rows by finishMark: 0 goes to pending and any other value to
                // finished. For example, rows with finishMark 0, 1, 0 give two pending rows and
                // one finished row.
                DaikaoandHavekaoBean bean = JSON.parseObject(result, DaikaoandHavekaoBean.class);
                List<DaikaoandHavekaoBean.RowsBean> bean1 = bean.getRows();
                notestlist.clear();
                yestestlist.clear();
                for (int i = 0; i < bean1.size(); i++) {
                    if (bean1.get(i).getFinishMark() == 0) {//未完成
                        notestlist.add(bean1.get(i));
                    } else {//完成
                        yestestlist.add(bean1.get(i));
                    }
                }
                // Each section shows its own no-data text when that list is empty.
                if (notestlist.size() == 0) {//没有待考试
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }

                if (yestestlist.size() == 0) {//没有已完成
                    tv_nodata1.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata1.setVisibility(View.GONE);
                }

                // The apply button appears only when both lists are empty, so an application is
                // offered only for an item with no exam rows at all.
                if(notestlist.size() == 0&&yestestlist.size() == 0){
                    tv_apply.setVisibility(View.VISIBLE);
                }else {
                    tv_apply.setVisibility(View.GONE);
                }


                // New adapters wrap the same list objects that were cleared and refilled above.
                messageDaikaoApt = new DaiKaoStudyAdapter(this, notestlist, R.layout.item_listview_daikao_student);
                listview_daikao.setAdapter(messageDaikaoApt);

                messageHTApt = new HaveStudyTestAdapter(this, yestestlist, R.layout.item_listview_yes_test_student);
                listview_havetest.setAdapter(messageHTApt);
            }
            break;
            case 3: {
                // Flag 3 is the application reply. Its data field is the sn of the new exam, which
                // opens with the field qpSn and photoNo 1; unlike a pending-row click, orgId is
                // not put in the bundle.
                dismissLoadingDialog();

                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
                Integer id = checkBean.getData();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", id);
                bundle.putInt("qpSn", qpSn);
                bundle.putString("orgName", orgName);
                bundle.putInt("photoNo", 1);
                startActivity(ExaminationActivity1.class, bundle);
            }
            break;
        }
        // The base class handler runs after the flag-specific work.
        super.onSuccess(result, call, response, flag);
    }

    @Override
    public void onError(String result, Call call, Response response, int flag) {
        // Only a failed application is handled here: the body is parsed as a CheckBean and its msg
        // is shown in a dialog whose one button just dismisses it.
        if (flag == 3) {
            dismissLoadingDialog();
            CheckBean bean = JSON.parseObject(result, CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
        super.onError(result, call, response, flag);
    }



    /**
     * Draws a pending row with its creation and update dates, name, must-take icon, total and pass
     * scores and exam number.
     */
    public class DaiKaoStudyAdapter extends CommonAdapter<DaikaoandHavekaoBean.RowsBean> {

        private List<DaikaoandHavekaoBean.RowsBean> mList;

        public DaiKaoStudyAdapter(Context context, List<DaikaoandHavekaoBean.RowsBean> list, int layoutRes) {

            super(context, list, layoutRes);
            // Kept so that convert reads rows by position from the same list the adapter was
            // given.
            mList = list;
        }

        @Override
        public void convert(ViewHolder viewHolder, DaikaoandHavekaoBean.RowsBean item, int i) {
            TextView tv_creationDate = viewHolder.getView(R.id.tv_creationDate);
            TextView tv_qpName = viewHolder.getView(R.id.tv_online_title);
            ImageView img_mustTest = viewHolder.getView(R.id.img_mustTest);
            TextView tv_updateDate = viewHolder.getView(R.id.tv_updateDate);
            TextView tv_totalScore = viewHolder.getView(R.id.tv_totalScore);
            TextView tv_passScore = viewHolder.getView(R.id.tv_passScore);
            TextView tv_examNo = viewHolder.getView(R.id.tv_examNo);
            long creationDate = mList.get(i).getCreationDate();
            long updateDate = mList.get(i).getUpdateDate();

            // Timestamps are in milliseconds; a value of 0 or below shows blank, and any other
            // value is formatted as yyyy年MM月dd日 in the device's default time zone.
            if (creationDate > 0) {
                Date date1 = new Date(creationDate);
                String values = "";
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    values = format.format(date1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_creationDate.setText(values);
            } else {
                tv_creationDate.setText("");
            }
            if (updateDate > 0) {
                Date date1 = new Date(updateDate);
                String values = "";
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    values = format.format(date1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_updateDate.setText(values);
            } else {
                tv_updateDate.setText("");
            }
            tv_qpName.setText(mList.get(i).getQpName());
            int mustTest = mList.get(i).getMuMark();
            // muMark 1 shows the icon and 0 hides it but keeps its space; any other value leaves
            // the icon as it was.
            if (mustTest == 1) {
                img_mustTest.setVisibility(View.VISIBLE);
            } else if (mustTest == 0) {
                img_mustTest.setVisibility(View.INVISIBLE);
            }
            // Scores are cast to int, which truncates: 89.5 shows as 89分.
            tv_totalScore.setText((int) mList.get(i).getTotalScore() + "分");
            tv_passScore.setText((int) mList.get(i).getPassScore() + "分");
            tv_examNo.setText(mList.get(i).getExamNo() + "");
        }
    }

    /**
     * Draws a finished row, colouring the score and choosing the pass or fail icon by passMark.
     */
    public class HaveStudyTestAdapter extends CommonAdapter<DaikaoandHavekaoBean.RowsBean> {
        private List<DaikaoandHavekaoBean.RowsBean> mList;

        public HaveStudyTestAdapter(Context context, List<DaikaoandHavekaoBean.RowsBean> list, int layoutRes) {

            super(context, list, layoutRes);

            mList = list;
        }

        @Override
        public void convert(ViewHolder viewHolder, DaikaoandHavekaoBean.RowsBean item, int i) {

            TextView tv_qp_name = viewHolder.getView(R.id.tv_qp_name);

            TextView tv_date = viewHolder.getView(R.id.tv_date);

            TextView tv_total_score = viewHolder.getView(R.id.tv_total_score);
            TextView tv_time = viewHolder.getView(R.id.tv_time);
            TextView tv_score = viewHolder.getView(R.id.tv_score);
            ImageView img_pass = viewHolder.getView(R.id.img_pass);

            ImageView img_mustTest = viewHolder.getView(R.id.img_mustTest);
            TextView tv_pass_score = viewHolder.getView(R.id.tv_pass_score);

            // In this row creationDate fills tv_time and updateDate fills tv_date, with the same
            // blank rule for values of 0 or below.
            long creationDate = mList.get(i).getCreationDate();
            if (creationDate > 0) {
                Date date1 = new Date(creationDate);
                String values = "";
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    values = format.format(date1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_time.setText(values);
            } else {
                tv_time.setText("");
            }

            long updateDate = mList.get(i).getUpdateDate();
            if (updateDate > 0) {
                Date date1 = new Date(updateDate);
                String values = "";
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    values = format.format(date1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_date.setText(values);
            } else {
                tv_date.setText("");
            }
            tv_qp_name.setText(mList.get(i).getQpName());
            double totalScore = mList.get(i).getTotalScore();
            double score = mList.get(i).getScore();
            double tv_passScore = mList.get(i).getPassScore();
            tv_total_score.setText((int) totalScore + "分");
            tv_score.setText((int) score + "分");
            tv_pass_score.setText((int) tv_passScore + "分");
            // passMark 1 means passed and gets the base colour and pass icon; any other value gets
            // red and the fail icon.
            if (mList.get(i).getPassMark() == 1) {
                tv_score.setTextColor(getResources().getColor(R.color.base_color));
                img_pass.setImageResource(R.mipmap.color_pass);
            } else {
                tv_score.setTextColor(getResources().getColor(R.color.red_color));
                img_pass.setImageResource(R.mipmap.color_unpass);
            }
            int mustTest = mList.get(i).getMuMark();
            if (mustTest == 1) {//必考
                img_mustTest.setVisibility(View.VISIBLE);
            } else if (mustTest == 0) {//选考
                img_mustTest.setVisibility(View.INVISIBLE);
            }
        }
    }


}
