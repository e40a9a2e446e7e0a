/*
 * Exam screen for one organization with two lists: pending exams in listview_daikao and taken
 * exams in listview_havetest. On every resume it sends two list requests that differ in the third
 * argument, "0" or "1", and are tagged 1 and 2. onSuccess uses the tag to refill notestlist or
 * yestestlist and to rebuild the matching adapter. The apply button sends a tag-3 request. If it
 * succeeds, a tag-4 list request refreshes the pending list and opens ExaminationActivity1 on its
 * first row; if it fails, the server's message is shown in a dialog. Tapping a pending row opens
 * ExaminationActivity1, and tapping a taken row opens HaveTestActivity unless the date lock
 * applies.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.online.exam.ExaminationActivity1;
import com.garsalix.arsenal.system.online.exam.HaveTestActivity;
import com.garsalix.arsenal.system.ui.bean.OpenUnExamBean;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OpenExamActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.listview_daikao)
    LinearListView listview_daikao;
    @BindView(R.id.listview_havetest)
    LinearListView listview_havetest;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_nodata1)
    TextView tv_nodata1;
    @BindView(R.id.tv_apply)
    ImageView tv_apply;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Read from the StaticData preferences in initData, defaulting to an empty string. Sent with
     * every request and forwarded to the exam screen.
     */
    private String orgId;
    private String orgName;
    /**
     * A new instance is created on each non-empty tag-1 or tag-4 response. The row click listener
     * reads through whichever instance is current.
     */
    private DaiKaoAdapter messageDaikaoApt;
    private HaveTestAdapter messageHTApt;

    /**
     * Backing list for the pending adapter. Each tag-1 or tag-4 response clears and refills it in
     * place, and the same list object goes to each new adapter.
     */
    private ArrayList<OpenUnExamBean.RowsBean> notestlist = new ArrayList<>();
    /**
     * Backing list for the taken adapter, refilled in place on each tag-2 response.
     */
    private ArrayList<OpenUnExamBean.RowsBean> yestestlist = new ArrayList<>();
    /**
     * Passed unchanged to every list request. Nothing in this class changes it from 1.
     */
    private int secMark=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_exam;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        SharedPreferences sp = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        orgId = sp.getString("orgId", "");
        orgName = sp.getString("orgName", "");
        tvName.setText("模拟考试");
        listview_daikao.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (Utils.isFastClicker()) {
                    return;
                }
                // position indexes the current adapter's data, which is notestlist. A row can be
                // tapped only after a non-empty response has set messageDaikaoApt.
                int sn = messageDaikaoApt.getItem(position).getSn();
                int qpSn = messageDaikaoApt.getItem(position).getQpSn();
                int photoNo = messageDaikaoApt.getItem(position).getPhotoNo();
                showLoadingDialog("");
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putInt("qpSn", qpSn);
                bundle.putInt("photoNo", photoNo);
                bundle.putString("orgName", orgName);
                bundle.putString("orgId", orgId);
                startActivity(ExaminationActivity1.class, bundle);
            }
        });
        listview_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                int sn = messageHTApt.getItem(position).getSn();
                String signPicUrl = messageHTApt.getItem(position).getSignPicUrl();
                double score = messageHTApt.getItem(position).getScore();
                int passMark = messageHTApt.getItem(position).getPassMark();
                int qpSn = messageHTApt.getItem(position).getQpSn();
                // rsMark only decides whether the date lock below applies. It is not forwarded to
                // the next screen.
                int rsMark = messageHTApt.getItem(position).getRsMark();
                long endDate = messageHTApt.getItem(position).getEndDate();
                // Both dates are formatted to day precision and parsed back, which drops the time
                // of day, so the check compares calendar dates in the default time zone. Example:
                // an end at 15:00 and now at 09:00 on the same day both become that day's
                // midnight. They are equal, so the row is not blocked.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String endte = sdf.format(new Date(endDate));
                String strdate = sdf.format(new Date(System.currentTimeMillis()));
                try {
                    Date dateEnd = sdf.parse(endte);
                    Date datestrdate=sdf.parse(strdate);
                    // details stay locked until the exam's end date when rsMark is 0
                    if (rsMark==0){
                        // Strictly before: on the end date itself the details open.
                        if (datestrdate.getTime()<dateEnd.getTime()){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(OpenExamActivity.this);
                            builder.setMessage("请在考试结束日期 (" + endte + ") 之后查看考试详情");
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
                } catch (ParseException e) {
                    // If parsing fails, the exception is only printed and the code falls through
                    // to open the details as if unlocked.
                    e.printStackTrace();
                }
                // Forwards the raw endDate in milliseconds, not the formatted string.
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putLong("endDate", endDate);
                bundle.putString("signPicUrl", signPicUrl);
                bundle.putDouble("score", score);
                bundle.putInt("passMark", passMark);
                bundle.putInt("qpSn", qpSn);
                startActivity(HaveTestActivity.class, bundle);
            }
        });

    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_apply:
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Tag 3 sends the reply to the tag-3 branches of onSuccess and onError.
                new Login().applyOpenQuestion(orgId, userId, OpenExamActivity.this,3);
                break;

        }
    }

    @Override
    public void onError(String s, Call call, Response response,int from) {
        // Only tag 3 is handled here. The error body is parsed as a CheckBean, and its msg is
        // shown in a dialog.
        if (from==3){
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(OpenExamActivity.this);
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
        // Runs for every tag, after any tag-3 dialog has been shown.
        super.onError(s, call, response,from);
    }

    @Override
    protected void onResume() {
        // Reloading on resume means that returning from an exam screen shows both lists in their
        // current server state.
        super.onResume();
        requestData();

    }

    @Override
    public void onSuccess(String s, Call call, Response response, int from) {
        // The base handling runs first for every tag. The branches below choose by the tag given
        // with each request.
        super.onSuccess(s, call, response, from);
        if (from == 1) {
            OpenUnExamBean openUnExamBean = JSON.parseObject(s, OpenUnExamBean.class);
            List<OpenUnExamBean.RowsBean> rows = openUnExamBean.getRows();
            notestlist.clear();
            // An empty result shows tv_nodata and detaches the adapter, so rows from an earlier
            // response do not stay on screen. Returning early leaves messageDaikaoApt as its
            // previous instance.
            if (rows.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
                listview_daikao.setAdapter(null);
                return;
            } else {
                tv_nodata.setVisibility(View.GONE);
                notestlist.addAll(rows);
                messageDaikaoApt = new DaiKaoAdapter(OpenExamActivity.this, notestlist, R.layout.open_unexamination_listview_item);
                listview_daikao.setAdapter(messageDaikaoApt);
            }
        } else if (from == 2) {
            OpenUnExamBean unExamBean = JSON.parseObject(s, OpenUnExamBean.class);
            List<OpenUnExamBean.RowsBean> rows1 = unExamBean.getRows();
            yestestlist.clear();
            // On an empty result, the placeholder is shown and the adapter is detached, as for
            // tag 1.
            if (rows1.size() == 0) {
                tv_nodata1.setVisibility(View.VISIBLE);
                listview_havetest.setAdapter(null);
                return;
            } else {
                tv_nodata1.setVisibility(View.GONE);
                yestestlist.addAll(rows1);
                messageHTApt = new HaveTestAdapter(OpenExamActivity.this, yestestlist, R.layout.open_havetest_listview_item);
                listview_havetest.setAdapter(messageHTApt);
            }
        }else if (from==3){
            // The apply request succeeded, so the pending list is requested again with "" instead
            // of null as the fourth argument. It is tagged 4 so that its reply also opens the
            // first exam.
            dismissLoadingDialog();
            String userId = UserManger.getUserInfo().getData().getUserId();
            new Login().getDaikaoAndHave(userId, orgId, "0", "",secMark, 0, 10000,null,null, OpenExamActivity.this,4);
        }else if (from==4){
            OpenUnExamBean openUnExamBean = JSON.parseObject(s, OpenUnExamBean.class);
            List<OpenUnExamBean.RowsBean> rows = openUnExamBean.getRows();
            notestlist.clear();
            if (rows.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
                listview_daikao.setAdapter(null);
                return;
            } else {
                tv_nodata.setVisibility(View.GONE);
            }
            // Reached only when rows is non-empty, because the empty case returned above.
            notestlist.addAll(rows);
            messageDaikaoApt = new DaiKaoAdapter(OpenExamActivity.this, notestlist, R.layout.open_unexamination_listview_item);
            listview_daikao.setAdapter(messageDaikaoApt);
            // Uses row 0, the first pending exam in the order the server returned them.
            int qpSn = notestlist.get(0).getQpSn();
            int sn = notestlist.get(0).getSn();
            int photoNo = notestlist.get(0).getPhotoNo();
            Bundle bundle = new Bundle();
            bundle.putInt("sn", sn);
            bundle.putInt("qpSn", qpSn);
            bundle.putString("orgName", orgName);
            bundle.putString("orgId", orgId);
            bundle.putInt("photoNo", photoNo);
            startActivity(ExaminationActivity1.class, bundle);
        }
    }


    @Override
    public void requestData() {
        // Both requests go out together and may answer in either order. Each tag writes only its
        // own list, placeholder and adapter, so the order does not matter.
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getDaikaoAndHave(userId, orgId, "0", null,secMark, 0, 10000,null, null, OpenExamActivity.this, 1);
        new Login().getDaikaoAndHave(userId, orgId, "1", null,secMark, 0, 10000,null, null, OpenExamActivity.this, 2);
    }


    /**
     * Draws one pending exam row: start and end dates, name, a mark icon, total and pass scores,
     * and exam number.
     */
    public class DaiKaoAdapter extends CommonAdapter<OpenUnExamBean.RowsBean> {
        private List<OpenUnExamBean.RowsBean> mList;

        public DaiKaoAdapter(Context context, List<OpenUnExamBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            // Keeps the same list the base adapter holds. convert reads each row through
            // mList.get(position) rather than the rowsBean parameter.
            this.mList = datas;

        }

        @Override
        public void convert(ViewHolder holder, final OpenUnExamBean.RowsBean rowsBean, final int position) {
            TextView tv_StartTime = holder.getView(R.id.tv_startTime);
            TextView tv_qpName = holder.getView(R.id.tv_qp_name);
            ImageView iv_mumark = holder.getView(R.id.iv_mumark);
            TextView tv_endTime = holder.getView(R.id.tv_endtime);
            TextView tv_totalscore = holder.getView(R.id.tv_total_score);
            TextView tv_passScore = holder.getView(R.id.tv_pass_score);
            TextView tv_examNo = holder.getView(R.id.tv_exam_no);
            long beginDate = mList.get(position).getBeginDate();
            long endDate = mList.get(position).getEndDate();
            // A date of 0 or less counts as unset and shows as blank rather than as the epoch
            // date.
            if (beginDate > 0) {
                Date date = new Date(beginDate);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String format = "";
                try {
                    format = simpleDateFormat.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_StartTime.setText(format);
            } else {
                tv_StartTime.setText("");
            }
            if (endDate > 0) {
                Date date = new Date(endDate);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String format = "";
                try {
                    format = simpleDateFormat.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_endTime.setText(format);
            } else {
                tv_endTime.setText("");
            }


            tv_qpName.setText(mList.get(position).getQpName());
            int muMark = mList.get(position).getMuMark();
            // Only 1 and 0 are handled. Any other value leaves the icon's visibility as it already
            // was on this view.
            if (muMark == 1) {
                iv_mumark.setVisibility(View.VISIBLE);
            } else if (muMark == 0) {
                iv_mumark.setVisibility(View.INVISIBLE);
            }
            // The cast to int truncates the score, so 89.5 shows as 89分.
            tv_totalscore.setText((int) mList.get(position).getTotalScore() + "分");
            tv_passScore.setText((int) mList.get(position).getPassScore() + "分");
            // Concatenating with "" turns the number into text. An int passed straight to setText
            // would be taken as a string resource id.
            tv_examNo.setText("" + mList.get(position).getExamNo());

        }
    }

    /**
     * Draws one taken exam row. It adds the achieved score and a pass/fail image to the fields
     * shown for pending rows.
     */
    public class HaveTestAdapter extends CommonAdapter<OpenUnExamBean.RowsBean> {
        /**
         * Used only to resolve the score text colors.
         */
        private Context context;
        private List<OpenUnExamBean.RowsBean> mList;

        public HaveTestAdapter(Context context, List<OpenUnExamBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, final OpenUnExamBean.RowsBean rowsBean, final int position) {
            TextView tv_qpName = holder.getView(2131297440);
            TextView tv_endTime = holder.getView(2131297441);
            TextView tv_totalscore = holder.getView(2131297443);
            TextView tv_StartTime = holder.getView(2131297445);
            TextView tv_score = holder.getView(R.id.tv_score);
            ImageView iv_passmark = holder.getView(R.id.iv_passmark);
            ImageView iv_mumark = holder.getView(R.id.iv_mumark);
            TextView tv_passscore = holder.getView(R.id.tv_pass_score);

            long beginDate = mList.get(position).getBeginDate();
            if (beginDate > 0) {
                Date date = new Date(beginDate);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String format = "";
                try {
                    format = simpleDateFormat.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_StartTime.setText(format);
            } else {
                tv_StartTime.setText("");
            }
            long endDate = mList.get(position).getEndDate();
            if (endDate > 0) {
                Date date = new Date(endDate);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String format = "";
                try {
                    format = simpleDateFormat.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_endTime.setText(format);
            } else {
                tv_endTime.setText("");
            }
            tv_qpName.setText(mList.get(position).getQpName());

            double totalScore = mList.get(position).getTotalScore();

            double score = mList.get(position).getScore();
            double passScore = mList.get(position).getPassScore();

            // Each score is cast to int and so truncated, as in the pending adapter.
            tv_totalscore.setText((int) totalScore + "分");
            tv_score.setText((int) score + "分");
            tv_passscore.setText((int) passScore + "分");

            // Only a passMark of 1 counts as passed. Any other value, not just 0, gives the red
            // score and the fail image.
            if (mList.get(position).getPassMark() == 1) {
                tv_score.setTextColor(context.getResources().getColor(R.color.black));
                iv_passmark.setImageResource(R.mipmap.passed);
            } else {
                tv_score.setTextColor(context.getResources().getColor(R.color.red));
                iv_passmark.setImageResource(R.mipmap.nopass);
            }
            int muMark = mList.get(position).getMuMark();
            // Values other than 1 and 0 leave the icon's visibility unchanged.
            if (muMark == 1) {
                iv_mumark.setVisibility(View.VISIBLE);
            } else if (muMark == 0) {
                iv_mumark.setVisibility(View.INVISIBLE);
            }
        }


    }

}
