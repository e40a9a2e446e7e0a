/*
 * Shows the progress rows of one job item, whose workSn comes from the intent, and reloads them on
 * every resume. requestData fetches the main rows into worklist and sets a new WorkProgressApt on
 * the list. Binding each row with schedMark 1–5 starts a request for that row's child rows; the
 * response fills the row's grid and sub-status views and, for the last row, the shared
 * subworklist. onSuccess keeps a finishStatus in shared preferences. The confirm click then reads
 * worklist, subworklist and that finishStatus to choose which progress record to open in
 * ActivityListActivity, so it gives useful results only after those requests have answered.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.jobapplication.ActivityListActivity;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 由干系人提交的进度界面
 */
public class SubListOfRiskProgressActivity extends TwoBaseAty {


    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.lv_jobprogress)
    ListView lv_jobprogress;

    @BindView(R.id.tv_sureprogress)
    TextView tv_sureprogress;

    @BindView(R.id.ac_subprogress_tv_work_name)
    TextView acSubprogressTvWorkName;

    private WorkProgressApt workProgressApt;

    /**
     * The same list object is handed to WorkProgressApt as its data, so clearing or refilling it
     * here changes what the adapter reads on its next bind.
     */
    private ArrayList<WorkListBean.RowsBean> worklist = new ArrayList<>();

    /**
     * Children of the last main row. Every main row with schedMark 1–5 starts its own findByLinkSn
     * request, but only the last row's response clears and refills this list; each child grid
     * adapter is built on its own row's response.
     */
    private ArrayList<WorkListBean.RowsBean> subworklist = new ArrayList<>();

    /**
     * Filled only in onClick, with the children in subworklist whose userId equals the logged-in
     * user's; it is cleared before each fill.
     */
    private ArrayList<WorkListBean.RowsBean> subworklist1 = new ArrayList<>();

    /**
     * Read from the intent in initData; requestData builds its URL from it, and onSuccess matches
     * result rows against it.
     */
    private int workSn;
    /**
     * This field and the ones below it up to applyUserName are read only by onClick, which copies
     * them into the bundle for ActivityListActivity.
     */
    private String deptName;
    private int userType;
    private int flowId;
    private String orgId;
    /**
     * Replaced on every child response that is still current, so it holds the grid adapter of
     * whichever row's children arrived last.
     */
    private SubWorkProgressApt subworkProgressApt;
    private int deptSn;
    private String applyUserId;
    private String applyOrgId;
    private String applyUserName;


    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        // The launching intent must carry extras; getInt returns 0 when workSn is missing.
        Bundle bundlezq = getIntent().getExtras();
        workSn = bundlezq.getInt("workSn");

        // Both the work-name label and the confirm view handled by onClick's second case start
        // hidden.
        acSubprogressTvWorkName.setVisibility(View.GONE);
        tv_sureprogress.setVisibility(View.GONE);

    }


    @Override
    @OnClick({R.id.img_back, R.id.tv_sureprogress})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:

                finish();

                break;
            case R.id.tv_sureprogress:

                // finishStatus is the value onSuccess last stored, or 0 if nothing was stored. The
                // preference file outlives this screen, so when no result row matched the current
                // workSn, the value left over from an earlier store is used.
                SharedPreferences sharedPreferences = getSharedPreferences("SubListOfRiskProgressActivity", MODE_PRIVATE);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                //根据数组最后一个条目的schedMark是否是2或4来判断
                //判断子级条目中的人是否是当前登录用户
                if (worklist.size() == 0) {
                    showToast("暂时没有进度创建，查看详情不能进去");
                } else {
                    // The logged-in user's id, compared below with each child's userId.
                    String userId = UserManger.getUserInfo().getData().getUserId();

                    // subworklist holds the last main row's children, and only once that row's
                    // child response has arrived.
                    if (subworklist.size() > 0) {//有子集
                        // With children present, the click acts only when the last main row's
                        // schedMark is 2 or 4; for any other value it opens nothing.
                        if (worklist.get(worklist.size() - 1).getSchedMark() == 2 || worklist.get(worklist.size() - 1).getSchedMark() == 4) {
                            subworklist1.clear();
                            for (int i = 0; i < subworklist.size(); i++) {
                                if (subworklist.get(i).getUserId().equals(userId)) {
                                    subworklist1.add(subworklist.get(i));
                                }

                            }
                            // Example: the children belong to users u1 and u2. If u2 is logged in,
                            // u2's record supplies progressSn and linkuserId. If u3 is logged in,
                            // nothing matches and the first child, u1's, is used instead.
                            if (subworklist1.size() > 0) {
                                //当前登录人存在——传subworklist1.get(0)的Sn
                                //和UserId
                                Bundle bundle = new Bundle();
                                bundle.putInt("workSn", workSn);
                                bundle.putString("orgId", orgId);
                                bundle.putString("deptName", deptName);
                                bundle.putInt("userType", userType);
                                bundle.putInt("flowId", flowId);
                                bundle.putInt("finishStatus",finishStatus);

                                bundle.putInt("progressSn", subworklist1.get(0).getSn());
                                bundle.putInt("deptSn", deptSn);
                                bundle.putString("linkuserId", subworklist1.get(0).getUserId());
                                bundle.putString("applyUserId", applyUserId);
                                bundle.putString("applyOrgId", applyOrgId);
                                bundle.putString("applyUserName", applyUserName);
                                startActivity(ActivityListActivity.class, bundle);

                            } else {
                                //不存在——传subworklist.get(0)的Sn
                                //和UserId
                                Bundle bundle = new Bundle();
                                bundle.putInt("workSn", workSn);
                                bundle.putString("orgId", orgId);
                                bundle.putString("deptName", deptName);
                                bundle.putInt("userType", userType);
                                bundle.putInt("flowId", flowId);
                                bundle.putInt("finishStatus", finishStatus);
                                bundle.putInt("progressSn", subworklist.get(0).getSn());
                                bundle.putInt("deptSn", deptSn);
                                bundle.putString("linkuserId", subworklist.get(0).getUserId());
                                bundle.putString("applyUserId", applyUserId);
                                bundle.putString("applyOrgId", applyOrgId);
                                bundle.putString("applyUserName", applyUserName);
                                startActivity(ActivityListActivity.class, bundle);

                            }

                        }
                    } else {//无子集

                        // Without children, the last main row's own sn and userId identify the
                        // record to open.
                        int progressSn = worklist.get(worklist.size() - 1).getSn();
                        String linkUserId = worklist.get(worklist.size() - 1).getUserId();
                        Bundle bundle = new Bundle();
                        bundle.putInt("workSn", workSn);
                        bundle.putString("orgId", orgId);
                        bundle.putString("deptName", deptName);
                        bundle.putInt("userType", userType);
                        bundle.putInt("flowId", flowId);
                        bundle.putInt("finishStatus", finishStatus);

                        bundle.putInt("progressSn", progressSn);
                        bundle.putInt("deptSn", deptSn);
                        bundle.putString("linkuserId", linkUserId);
                        bundle.putString("applyUserId", applyUserId);
                        bundle.putString("applyOrgId", applyOrgId);
                        bundle.putString("applyUserName", applyUserName);
                        startActivity(ActivityListActivity.class, bundle);

                    }

                }

                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from ActivityListActivity.
        requestData();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int ID) {
        // Results tagged 1 are matched by each row's workSn, and results tagged 2 by each row's
        // sn, both against this screen's workSn. Each match overwrites the stored finishStatus, so
        // the last matching row wins, and with no match the stored value is unchanged. commit
        // writes synchronously before the loop goes on.
        if (ID == 1) {

            WorkListBean ltb = JSON.parseObject(result, WorkListBean.class);
            List<WorkListBean.RowsBean> worklist = ltb.getRows();

            for (int i = 0; i < worklist.size(); i++) {
                if (workSn == worklist.get(i).getWorkSn()) { //判断查询结果中是否存在上个界面传来的workSn值，存在则保存此时的finishStatus
                    int status = worklist.get(i).getFinishStatus();
                    SharedPreferences sharedPreferences = getSharedPreferences("SubListOfRiskProgressActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("finishStatus", status);
                    editor.commit();
                }
            }


        } else if (ID == 2) {


            WorkListBean ltb = JSON.parseObject(result, WorkListBean.class);
            List<WorkListBean.RowsBean> worklist = ltb.getRows();

            for (int i = 0; i < worklist.size(); i++) {
                if (workSn == worklist.get(i).getSn()) { //判断查询结果中是否存在上个界面传来的workSn值，存在则保存此时的finishStatus
                    int status = worklist.get(i).getFinishStatus();
                    SharedPreferences sharedPreferences = getSharedPreferences("SubListOfRiskProgressActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("finishStatus", status);
                    editor.commit();
                }
            }

        }
        // The base class receives every result after the local handling.
        super.onSuccess(result, call, response, ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_progress;
    }

    @Override
    public void requestData() {

        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workSchedule/findByWorkSn/" + workSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WorkListBean ltb = JSON.parseObject(result, WorkListBean.class);
                List<WorkListBean.RowsBean> worklist = ltb.getRows();

                // The list is cleared before the size check, so an empty response leaves it empty.
                // An existing adapter still points at this list, and the notify then shows no
                // rows; if no adapter exists yet, there is nothing to notify.
                SubListOfRiskProgressActivity.this.worklist.clear();


                if (worklist.size() == 0) {

                    if (workProgressApt != null) workProgressApt.notifyDataSetChanged();

                } else {

                    SubListOfRiskProgressActivity.this.worklist.addAll(worklist);


                    // A new adapter on every non-empty response makes the list rebind every
                    // visible row, which starts a fresh child request per row.
                    workProgressApt = new WorkProgressApt(SubListOfRiskProgressActivity.this, SubListOfRiskProgressActivity.this.worklist, R.layout.item_sublist_progress_two);
                    lv_jobprogress.setAdapter(workProgressApt);

                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // On failure, worklist and the current adapter keep their previous content.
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
     * 创建item中的adapter
     */
    public class WorkProgressApt extends CommonAdapter<WorkListBean.RowsBean> {
        private List<WorkListBean.RowsBean> mList;
        /**
         * Shared by all rows; it holds the last date formatted successfully.
         */
        private String rDuetime;

        public WorkProgressApt(Context context, List<WorkListBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;

        }


        /**
         * 请求子级进度
         */
        private void initfindByLinkSn(final List<WorkListBean.RowsBean> mList, final int positon, final RelativeLayout re_parent, final ImageView img_tag, final TextView tv_checkmark, final ShowGridView gv_jobprogress, final int linkSn) {

            // The response is applied to the views captured when the request started, unless they
            // have since been bound to another row. With no
            // children, re_parent is hidden. Otherwise the status shown comes only from the first
            // child's schedMark. A value outside 1–5 leaves img_tag and tv_checkmark as they were.
            re_parent.setTag(linkSn);
            // One GET per bind, keyed by the main row's sn. Scrolling a row back into view
            // requests its children again.
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workSchedule/findByLinkSn/" + linkSn);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    WorkListBean ltb = JSON.parseObject(result, WorkListBean.class);
                    List<WorkListBean.RowsBean> worklist = ltb.getRows();

                    // convert sets the tag to null and this method sets it to linkSn, so a
                    // differing tag means the view now shows another row. Example: a view bound to
                    // sn 40 is reused for sn 55 before the reply arrives; the tag is then 55 and
                    // the reply is stale. The subworklist update for the last row still happens
                    // when stale, so it follows the last row's children even if that row's views
                    // were reused. positon is compared with the live size of the activity's
                    // worklist.
                    final boolean stale = !Integer.valueOf(linkSn).equals(re_parent.getTag());

                    //先清空
                    if (positon == mList.size() - 1) subworklist.clear();

                    if (worklist.size() == 0) {
                        //没有,隐藏子级
                        if (!stale) re_parent.setVisibility(View.GONE);

                    } else {
                        //有子级,根据schedMark判断进度到哪了

                        if (positon == mList.size() - 1) subworklist.addAll(worklist);
                        // A stale reply changes no views and sets no grid adapter.
                        if (stale) return;
                        re_parent.setVisibility(View.VISIBLE);

                        if (worklist.get(0).getSchedMark() == 1) {//创建

                            img_tag.setImageResource(R.drawable.sub_rightpoint_icon);
                            tv_checkmark.setText("创建");
                            tv_checkmark.setTextColor(getResources().getColor(R.color.mc_nav_1));

                        } else if (worklist.get(0).getSchedMark() == 2) {//提交审核

                            img_tag.setImageResource(R.drawable.sub_rightpoint_icon);
                            tv_checkmark.setText("提交审核");
                            tv_checkmark.setTextColor(getResources().getColor(R.color.mc_nav_1));

                        } else if (worklist.get(0).getSchedMark() == 3) {//待审核

                            // Pending review gets the ring icon and color mc_nav_6 only on the
                            // last main row; earlier rows show it with the point icon and
                            // mc_nav_1, as convert does for main rows.
                            if (positon == mList.size() - 1) {
                                img_tag.setImageResource(R.drawable.sub_ring_icon);
                                tv_checkmark.setText("待审核 ");
                                tv_checkmark.setTextColor(getResources().getColor(R.color.mc_nav_6));
                            } else {
                                img_tag.setImageResource(R.drawable.sub_rightpoint_icon);
                                tv_checkmark.setText("待审核 ");
                                tv_checkmark.setTextColor(getResources().getColor(R.color.mc_nav_1));

                            }


                        } else if (worklist.get(0).getSchedMark() == 4) {//审核通过

                            img_tag.setImageResource(R.drawable.sub_right_icon);
                            tv_checkmark.setText("审核通过");
                            tv_checkmark.setTextColor(getResources().getColor(R.color.mc_nav_1));

                        } else if (worklist.get(0).getSchedMark() == 5) {//审核不通过

                            img_tag.setImageResource(R.drawable.sub_error_icon);
                            tv_checkmark.setText("审核不通过");
                            tv_checkmark.setTextColor(getResources().getColor(R.color.mc_nav_8));

                        }

                        // The grid is built from this reply's own list, not from subworklist.
                        subworkProgressApt = new SubWorkProgressApt(SubListOfRiskProgressActivity.this, worklist, R.layout.item_sub_progress_gv);
                        gv_jobprogress.setAdapter(subworkProgressApt);
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    // On failure, the child views keep whatever they showed before.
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
         * Rebinds a possibly recycled row view: it resets the form name and tag, picks the header
         * or regular layout by position, fills names, company and date, then sets icons and texts
         * by schedMark and starts the child request where one applies.
         */
        @Override
        public void convert(ViewHolder holder, WorkListBean.RowsBean rowsBean, int position) {

            TextView tv_createtime = holder.getView(R.id.item_sub_complete_progress_tv_createtime);//创建日期

            ImageView img_status = holder.getView(R.id.item_sub_list_progress_img_status);//+-状态
            TextView tv_judge_top = holder.getView(R.id.item_sub_list_progress_tv_judge_top);//顶线
            TextView tv_judge_bottom = holder.getView(2131297484);

            TextView tv_status_top = holder.getView(2131297374);//顶部文本状态(仅顶部使用)

            TextView tv_deptuser = holder.getView(R.id.item_sub_list_progress_tv_deptuser);//顶部部门和人名
            TextView tv_userdept = holder.getView(2131297760);//部门名字

            //最底端部分
            RelativeLayout ll_parent = holder.getView(R.id.item_sub_list_progress_ll_parent);//二级父布局
            ImageView img_tag = holder.getView(R.id.item_sub_list_progress_img_tag);//二级提交与审核耳标
            TextView tv_checkmark = holder.getView(R.id.item_sub_list_progress_tv_checkmark);//二级提交与审核文本
            TextView tv_formname = holder.getView(2131297438);//单据名称
            TextView tv_taskname = holder.getView(R.id.item_sub_list_progress_tv_taskname);//底部任务名字

            ShowGridView gv_jobprogress = holder.getView(R.id.item_sub_list_progress_gv_jobprogress);//二级子节点gridview
            TextView tv_companyname = holder.getView(R.id.item_sub_list_progress_tv_companyname);//底部公司名
            LinearLayout ll_buttom = holder.getView(R.id.item_sub_list_progress_ll_buttom);//底部总布局
            TextView tv_usertop = holder.getView(R.id.item_sub_list_progress_tv_usertop);//人名
            TextView tv_status = holder.getView(R.id.item_sub_list_progress_tv_status);//右侧文本状态


            // wfiName is shown as the task name and orgName as the company.
            String formName = mList.get(position).getWfiName();//任务名称
            String formCompanyName = mList.get(position).getOrgName();//公司名


            // Recycled views can carry the previous row's state. A null tag marks any child reply
            // still pending for the old row as stale, and rows that start no child request keep it
            // null.
            tv_formname.setVisibility(View.GONE);
            ll_parent.setTag(null);

            //根据position判断
            if (position == 0) {//顶部

                // Row 0 is the header form: no top connector, no task name, no bottom block, with
                // its status in tv_status_top next to the dept/user label. Every other row
                // reverses these.
                tv_judge_top.setVisibility(View.INVISIBLE);

                tv_taskname.setVisibility(View.GONE);
                ll_buttom.setVisibility(View.GONE);

                tv_status_top.setVisibility(View.VISIBLE);
                tv_deptuser.setVisibility(View.VISIBLE);

                tv_companyname.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);

            } else {

                tv_judge_top.setVisibility(View.VISIBLE);

                tv_taskname.setVisibility(View.VISIBLE);
                ll_buttom.setVisibility(View.VISIBLE);

                tv_status_top.setVisibility(View.INVISIBLE);
                tv_deptuser.setVisibility(View.GONE);


                tv_companyname.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);

            }


            String deptuser = mList.get(position).getUserName();
            tv_usertop.setText(deptuser);
            tv_userdept.setText("  (" + mList.get(position).getDeptName() + ")");


            // Example: "<strong>Plan</strong>" becomes "Plan". Only these two tag strings are
            // removed.
            if (!TextUtils.isEmpty(formName)) {
                //去<strong>   </strong>
                formName = formName.replaceAll("<strong>", "");
                formName = formName.replaceAll("</strong>", "");
                tv_taskname.setText(formName);
            } else {
                // An empty name hides the task name even on rows after the first.
                tv_taskname.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(formCompanyName)) {
                tv_companyname.setText(mList.get(position).getOrgName());
            }


            //格式化日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            // creationDate is in epoch milliseconds; zero or a negative value shows empty text.
            // Formatting uses the default time zone and locale.
            long longTime = mList.get(position).getCreationDate();//创建时间
            if (longTime > 0) {
                Date dt = new Date(longTime);//传入long类型

                try {
                    // If formatting throws, rDuetime keeps the previous row's text, which is then
                    // shown.
                    rDuetime = sdf.format(dt);//格式化时间
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                tv_createtime.setText(rDuetime);
            } else {
                tv_createtime.setText("");
            }

            final String formName1 = mList.get(position).getFormName();//单据名称
            final int type = mList.get(position).getSchedMark();//进度状态 schedMark(1=创建 2=提交审核 3=待审核 4=审核通过 5=审核不通过)

            //绑定formName

            if (!TextUtils.isEmpty(formName1)) {
                // The form name is shown only when present; the reset above hides it otherwise.
                tv_formname.setText(formName1);
                tv_formname.setVisibility(View.VISIBLE);
            }

            // Each schedMark from 1 to 5 first starts the child request with this row's sn and
            // then sets the row's own icon and status. schedMark 6 and 9 set only tv_status and
            // start no request.
            if (type == 1) { //创建


                int linkSn = mList.get(position).getSn();//子级
                initfindByLinkSn(mList, position, ll_parent, img_tag, tv_checkmark, gv_jobprogress, linkSn);


                img_status.setImageResource(R.drawable.sub_rightpoint_icon);
                tv_status_top.setText("创建");
                tv_status_top.setTextColor(getResources().getColor(R.color.mc_nav_1));

            } else if (type == 2) {//提交审核

                int linkSn = mList.get(position).getSn();//子级
                initfindByLinkSn(mList, position, ll_parent, img_tag, tv_checkmark, gv_jobprogress, linkSn);

                img_status.setImageResource(R.drawable.sub_rightpoint_icon);
                tv_status.setText("提交审核");
                tv_status.setTextColor(getResources().getColor(R.color.mc_nav_1));
                tv_status_top.setText("提交审核");
                tv_status_top.setTextColor(getResources().getColor(R.color.mc_nav_1));

            } else if (type == 3) { //待审核
                //判断最后一个..环/点


                int linkSn = mList.get(position).getSn();//子级
                initfindByLinkSn(mList, position, ll_parent, img_tag, tv_checkmark, gv_jobprogress, linkSn);


                tv_status.setText("待审核");
                tv_status.setTextColor(getResources().getColor(R.color.mc_nav_6));

                // Only the last row draws pending review as an open ring in mc_nav_6; earlier
                // pending rows use the point icon and mc_nav_1.
                if (position == mList.size() - 1) {

                    img_status.setImageResource(R.drawable.sub_ring_icon);
                    tv_status_top.setText("待审核");
                    tv_status_top.setTextColor(getResources().getColor(R.color.mc_nav_6));

                } else {

                    img_status.setImageResource(R.drawable.sub_rightpoint_icon);
                    tv_status_top.setText("待审核");
                    tv_status_top.setTextColor(getResources().getColor(R.color.mc_nav_1));

                }


            } else if (type == 4) {//审核通过

                int linkSn = mList.get(position).getSn();//子级
                initfindByLinkSn(mList, position, ll_parent, img_tag, tv_checkmark, gv_jobprogress, linkSn);

                tv_status.setText("审核通过");
                tv_status.setTextColor(getResources().getColor(R.color.mc_nav_1));
                tv_status_top.setText("审核通过");
                img_status.setImageResource(R.drawable.sub_right_icon);
                tv_status_top.setTextColor(getResources().getColor(R.color.mc_nav_1));

            } else if (type == 5) {//审核不通过

                int linkSn = mList.get(position).getSn();//子级
                initfindByLinkSn(mList, position, ll_parent, img_tag, tv_checkmark, gv_jobprogress, linkSn);

                img_status.setImageResource(R.drawable.sub_error_icon);
                tv_status_top.setText("审核不通过");
                tv_status_top.setTextColor(getResources().getColor(R.color.mc_nav_8));

            } else if (type == 6) {//他人审核通过

                tv_status.setText("他人审核通过");
                tv_status.setTextColor(getResources().getColor(R.color.mc_nav_1));

            } else if (type == 9) { //进度完成

                tv_status.setText("已完成");
                tv_status.setTextColor(getResources().getColor(R.color.mc_nav_1));

            }


            //绑定部门和人员名字
            String deptName = mList.get(position).getDeptName();
            // Example: dept "Sales" and user "user1" give "Sales   user1", with three spaces. If
            // only one is present it is shown alone; if neither is, the text is empty.
            String userName = mList.get(position).getUserName();

            if (TextUtils.isEmpty(deptName)) {
                if (TextUtils.isEmpty(userName)) {
                    tv_deptuser.setText("");
                } else {
                    tv_deptuser.setText(userName);

                }
            } else {
                if (TextUtils.isEmpty(userName)) {
                    tv_deptuser.setText(deptName);

                } else {
                    tv_deptuser.setText(deptName + "   " + userName);

                }
            }

        }

    }


    /**
     * 子级gridview的adapter
     */
    public class SubWorkProgressApt extends CommonAdapter<WorkListBean.RowsBean> {
        private List<WorkListBean.RowsBean> mList;

        /**
         * Built from one child reply's list, so each grid shows only its own row's children.
         */
        public SubWorkProgressApt(Context context, List<WorkListBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;

        }


        /**
         * Joins department and user name with the same rule as the main rows' dept/user label.
         */
        @Override
        public void convert(ViewHolder holder, WorkListBean.RowsBean rowsBean, int position) {

            TextView tv_subject_deptuser = holder.getView(R.id.item_sub_progress_gv_tv_subject_deptuser);//部门人员


            String mDeptName = mList.get(position).getDeptName();
            String mUserName = mList.get(position).getUserName();

            if (TextUtils.isEmpty(mDeptName)) {
                if (TextUtils.isEmpty(mUserName)) {
                    tv_subject_deptuser.setText("");
                } else {
                    tv_subject_deptuser.setText(mUserName);

                }
            } else {
                if (TextUtils.isEmpty(mUserName)) {
                    tv_subject_deptuser.setText(mDeptName);

                } else {
                    tv_subject_deptuser.setText(mDeptName + "   " + mUserName);

                }
            }

        }

    }


}
