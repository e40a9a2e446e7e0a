/*
 * Shows the progress timeline of one work item, identified by workSn, together with each progress
 * node's sub-nodes, and lets the user open ActivityListActivity for the latest node. initData
 * copies the launch extras into fields and stores finishStatus in a private SharedPreferences
 * file. Each onResume refreshes that stored finishStatus through a Login list request and calls
 * requestData, which refills worklist with the main rows and subworklist with the last row's
 * sub-nodes. WorkProgressApt draws each main row and fetches that row's sub-nodes into a grid
 * drawn by SubWorkProgressApt. onClick reads worklist, subworklist and the stored finishStatus to
 * decide which progress node's sn and user id go into the bundle it opens.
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
import com.garsalix.arsenal.system.http.Login;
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
 * 关联方进度查看
 */
public class SubProgressInterestedPartiesActivity extends TwoBaseAty {
    @BindView(R.id.ac_subprogress_tv_work_name)
    TextView acSubprogressTvWorkName;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_sureprogress)
    TextView tv_sureprogress;
    @BindView(R.id.lv_jobprogress)
    ListView lv_jobprogress;

    /**
     * Null until the first load that returns rows; each later non-empty load replaces it with a
     * new adapter over worklist.
     */
    private WorkProgressApt workProgressApt;
    /**
     * Overwritten by every sub-node response, so it refers only to the adapter of the grid whose
     * request answered last.
     */
    private SubWorkProgressApt subworkProgressApt;
    /**
     * Main progress rows from findByWorkSn. The same list object is handed to WorkProgressApt, so
     * clearing it also empties what that adapter reads.
     */
    private ArrayList<WorkListBean.RowsBean> worklist = new ArrayList<>();
    private ArrayList<WorkListBean.RowsBean> subworklist = new ArrayList<>();//关联方竖向数据源
    private ArrayList<WorkListBean.RowsBean> subworklist1 = new ArrayList<>();//判断工作审核方审核时，取出此数据源中父节点中的审批人一致的进入审批页面
    /**
     * Filled from the launch extras in initData; workSn is the key of the findByWorkSn URL and of
     * both finishStatus matches in onSuccess.
     */
    private int workSn, flowId, orgType, deptSn;
    private String workName, orgId, deptName, beginTime, endTime, applyUserId, applyOrgId, applyUserName;
    private int userType; //用户种类
    /**
     * Selects which finishStatus refresh onResume sends: 2 and 1 each start a request, and any
     * other value starts none.
     */
    private int entrancetag; //入口标志

    @Override
    public int getLayoutId() {
        return R.layout.ac_subprogressinterestedparties;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // getExtras() must not be null here. A missing int key reads as 0 and a missing string as
        // null, so a launch without workSn would load findByWorkSn/0.
        workSn = getIntent().getExtras().getInt("workSn");
        orgId = getIntent().getExtras().getString("orgId");
        deptName = getIntent().getExtras().getString("deptName");
        userType = getIntent().getExtras().getInt("userType");
        flowId = getIntent().getExtras().getInt("flowId");
        // finishStatus goes to SharedPreferences instead of a field so that onSuccess can
        // overwrite it later and onClick always reads the latest value.
        int finishStatus = getIntent().getExtras().getInt("finishStatus");
        deptSn = getIntent().getExtras().getInt("deptSn");
        beginTime = getIntent().getExtras().getString("beginTime");
        endTime = getIntent().getExtras().getString("endTime");
        entrancetag = getIntent().getExtras().getInt("entrancetag");
        orgType = getIntent().getExtras().getInt("orgType");
        applyUserId = getIntent().getExtras().getString("applyUserId");
        applyOrgId = getIntent().getExtras().getString("applyOrgId");
        applyUserName = getIntent().getExtras().getString("applyUserName");
        workName = getIntent().getExtras().getString("workName");


        SharedPreferences sharedPreferences = getSharedPreferences("SubProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("finishStatus", finishStatus);
        // commit() writes synchronously, so the value is stored before any click can read it back.
        editor.commit();


        acSubprogressTvWorkName.setText(workName);


    }


    @Override
    @OnClick({R.id.img_back, R.id.tv_sureprogress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_sureprogress:
                // Reads the value from initData or the latest onSuccess refresh; 0 only if neither
                // ever wrote it.
                SharedPreferences sharedPreferences = getSharedPreferences("SubProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                // worklist is empty until requestData succeeds with rows; this check keeps the
                // size() - 1 lookups below in range.
                if (worklist.size() == 0) {
                    showToast("暂时没有进度创建，查看详情不能进去");
                    return;
                }
                // The signed-in user's id is matched against each sub-node's user id to choose
                // which sub-node to open.
                String user = UserManger.getUserInfo().getData().getUserId();
                // subworklist holds the sub-nodes of the last main progress row: the findByLinkSn
                // request requestData sends for that row clears and refills it, drawn or not. When
                // it is empty, the last main progress row is opened instead.
                if (subworklist.size() > 0) {
                    // When the last main row's schedMark is anything other than 2 or 4 and it has
                    // sub-nodes, the click opens nothing and shows no message.
                    if (worklist.get(worklist.size() - 1).getSchedMark() == 2
                            || worklist.get(worklist.size() - 1).getSchedMark() == 4) {//提交审核或审核通过时才可进入



                        // Cleared first so matches from an earlier click do not pile up in the
                        // list.
                        subworklist1.clear();
                        for (int i = 0; i < subworklist.size(); i++) {
                            if (subworklist.get(i).getUserId().equals(user))
                                subworklist1.add(subworklist.get(i));
                        }

                        // For sub-nodes [A by u1, B by u2], user u2 gets subworklist1 = [B] and
                        // opens B's sn; user u3 gets no match and falls through to open A.
                        if (subworklist1.size() > 0) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("workSn", workSn);
                            bundle.putString("orgId", orgId);
                            bundle.putString("deptName", deptName);
                            bundle.putInt("userType", userType);
                            bundle.putInt("flowId", flowId);
                            bundle.putInt("finishStatus", finishStatus);
                            // Only the first matching sub-node is used, even if the user owns
                            // several.
                            bundle.putInt("progressSn", subworklist1.get(0).getSn());
                            bundle.putInt("deptSn", deptSn);
                            bundle.putString("linkuserId", subworklist1.get(0).getUserId());
                            bundle.putString("applyUserId", applyUserId);
                            bundle.putString("applyOrgId", applyOrgId);
                            bundle.putString("applyUserName", applyUserName);
                            startActivity(ActivityListActivity.class, bundle);
                            return;
                        }


                        // No sub-node belongs to the user, so the first sub-node in the server
                        // order is opened.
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
                } else {
                    // No sub-nodes were loaded for the last main row, so that row itself, the
                    // latest node, is opened.
                    int progressSn = worklist.get(worklist.size() - 1).getSn();
                    String linkuserId = worklist.get(worklist.size() - 1).getUserId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("workSn", workSn);
                    bundle.putString("orgId", orgId);
                    bundle.putString("deptName", deptName);
                    bundle.putInt("userType", userType);
                    bundle.putInt("flowId", flowId);
                    bundle.putInt("finishStatus", finishStatus);
                    bundle.putInt("progressSn", progressSn);
                    bundle.putInt("deptSn", deptSn);
                    bundle.putString("linkuserId", linkuserId);
                    bundle.putString("applyUserId", applyUserId);
                    bundle.putString("applyOrgId", applyOrgId);
                    bundle.putString("applyUserName", applyUserName);
                    startActivity(ActivityListActivity.class, bundle);
                }
                break;
            default:

                break;
        }
    }


    @Override
    protected void onResume() {


        // Entrance 2 asks for the current user's schedule list between beginTime and endTime;
        // onSuccess reads that answer as tag 1.
        if (entrancetag == 2) {
            String userId = UserManger.getUserInfo().getData().getUserId();
            Login log = new Login();
            log.getworkSchedulelist(userId, beginTime, endTime, 0, 10000, this, 1);
        } else if (entrancetag == 1) {
            if (orgType == 1) {
                Login log = new Login();
                // Page 0 with size 10000: rows beyond the first 10000 are never checked for this
                // workSn.
                log.getWorkFindList(null, null, orgId, deptSn + "", null, null, null, 0, 10000, this, 2);
            } else if (orgType == 2) {
                Login log = new Login();
                log.getWorkFindList(null, null, null, null, null, orgId, null, 0, 10000, this, 2);
            }

        }


        // Runs on every resume, so returning from ActivityListActivity reloads the timeline and
        // the last row's sub-nodes.
        requestData();
        super.onResume();
    }


    @Override
    public void onSuccess(String result1, Call call, Response response, int tag) {
        // Tag 1 rows are matched on their workSn field.
        if (tag == 1) {
            WorkListBean stationBean = JSON.parseObject(result1, WorkListBean.class);
            List<WorkListBean.RowsBean> rows = stationBean.getRows();
            for (int i = 0; i < rows.size(); i++) {
                // Every matching row overwrites the stored value, so the last match wins; with no
                // match the earlier value stays.
                if (workSn == rows.get(i).getWorkSn()) {
                    int finishStatus = rows.get(i).getFinishStatus();
                    SharedPreferences sharedPreferences = getSharedPreferences("SubProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("finishStatus", finishStatus);
                    editor.commit();
                }
            }
        } else if (tag == 2) {
            WorkListBean stationBean = JSON.parseObject(result1, WorkListBean.class);
            List<WorkListBean.RowsBean> rows = stationBean.getRows();
            for (int i = 0; i < rows.size(); i++) {
                // Tag 2 rows are matched on their own sn, not on a workSn field.
                if (workSn == rows.get(i).getSn()) {
                    int finishStatus = rows.get(i).getFinishStatus();
                    SharedPreferences sharedPreferences = getSharedPreferences("SubProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("finishStatus", finishStatus);
                    editor.commit();
                }
            }
        }

        // The base class also gets the response after the tag has been handled here.
        super.onSuccess(result1, call, response, tag);
    }


    /**
     * 垂直工作进度
     */
    @Override
    public void requestData() {
        // Loads the main progress rows of this work item; the answer arrives asynchronously and
        // the lists are only changed in onSuccess.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workSchedule/findByWorkSn/" + workSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure worklist and the list view keep whatever the previous load left in
                // them.
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String result1) {

                WorkListBean stationBean = JSON.parseObject(result1, WorkListBean.class);
                List<WorkListBean.RowsBean> rows = stationBean.getRows();
                // Cleared before the size check, so an empty answer empties the list instead of
                // keeping old rows.
                worklist.clear();
                if (rows.size() == 0) {
                    // The existing adapter reads worklist itself, so notifying it is enough to
                    // show the empty list. subworklist is left as it was, but onClick stops at the
                    // empty-worklist check before it reads it.
                    if (workProgressApt != null) {
                        workProgressApt.notifyDataSetChanged();
                    }
                    return;
                }
                worklist.addAll(rows);
                // A fresh adapter is built on each successful load. Binding a row then fires one
                // findByLinkSn request for its grid.
                workProgressApt = new WorkProgressApt(SubProgressInterestedPartiesActivity.this, worklist, R.layout.ac_subproinstete_zhadj_item);
                lv_jobprogress.setAdapter(workProgressApt);
                // The last main row's sub-nodes, which onClick reads, whether or not that row is drawn.
                x.http().get(new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workSchedule/findByLinkSn/" + rows.get(rows.size() - 1).getSn()), new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Clear then add, so each load replaces the sub-nodes instead of adding to
                        // them. If this request fails, subworklist keeps the nodes from the
                        // previous load.
                        subworklist.clear();
                        subworklist.addAll(JSON.parseObject(result, WorkListBean.class).getRows());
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

            @Override
            public void onFinished() {

            }


        });

    }

    /**
     * 关联方进度实体
     */
    public class WorkProgressApt extends CommonAdapter<WorkListBean.RowsBean> {
        /**
         * The same list the adapter was built with, which is worklist here; convert reads rows
         * from it by position.
         */
        private List<WorkListBean.RowsBean> mList;
        /**
         * Holds the formatted creation time between binds instead of a local variable.
         */
        private String rDuetime;

        public WorkProgressApt(Context context, List<WorkListBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }

        @Override
        public void convert(ViewHolder holder, WorkListBean.RowsBean item, int position) {
            TextView ls_subnewtask5type_time = holder.getView(R.id.ls_subnewtask5type_time);//创建时间
            ImageView ls_subnewtask5type_lineimg = holder.getView(R.id.ls_subnewtask5type_lineimg);//左边竖线上显示状态
            TextView ls_subnewtask5type_lineHf = holder.getView(R.id.ls_subnewtask5type_lineHf);//竖线
            TextView ls_subnewtask5type_title = holder.getView(R.id.ls_subnewtask5type_title);//竖线下圆下面显示状态
            TextView ls_subnewtask5type_carbontxt = holder.getView(R.id.ls_subnewtask5type_carbontxt);//状态
            TextView ls_subnewtask5type_txt = holder.getView(R.id.ls_subnewtask5type_txt);//抄送,用户部门全名
            TextView ls_subnewtask5type_nametxt = holder.getView(R.id.ls_subnewtask5type_nametxt);//部门全称后缀
            RelativeLayout rl_containsub = holder.getView(R.id.rl_containsub);//添加子节点的父容器
            ImageView ls_subnewtask5type_lineimg1 = holder.getView(R.id.ls_subnewtask5type_lineimg1);//添加子节点左边竖线上显示状态
            TextView ls_subnewtask5type_title1 = holder.getView(R.id.ls_subnewtask5type_title1);//添加子节点竖线下圆下面显示状态
            TextView tv_dcname = holder.getView(R.id.tv_dcname);//流程名称的字段
            ShowGridView gv_subprogress = holder.getView(R.id.gv_subprogress);//子节点的GridView

            TextView acsubagreewfiname = holder.getView(R.id.ac_subagree_tv_wfiname);//备注
            TextView acsubagreetvorgname = holder.getView(R.id.ac_subagree_tv_orgname);//单位名称
            LinearLayout llsublist = holder.getView(R.id.ll_subsub_list);//子节点
            TextView acsubaree_tv_carbontxt = holder.getView(R.id.ac_subagree_tv_carbontxt);//抄送人,用户名字
            TextView ac_subagree_tv_user = holder.getView(R.id.ac_subagree_tv_user);//审核通过、审核中、创建的状态

            String wfiname = mList.get(position).getWfiName();//备注
            String orgname = mList.get(position).getOrgName();//单位全称

            acsubaree_tv_carbontxt.setText(mList.get(position).getUserName());//姓名
            ls_subnewtask5type_nametxt.setText("  (" + mList.get(position).getDeptName() + ")");//部门

            // Hidden first and shown again only when the row has a non-empty form name, so a
            // reused view does not keep another row's name.
            tv_dcname.setVisibility(View.GONE);
            // The first row shows its status and the dept/user text beside the line and hides the
            // remark, org name, sub-list and status label. Every later row shows those and hides
            // the dept/user text.
            if (position == 0) {//第一条数据
                ls_subnewtask5type_lineHf.setVisibility(View.INVISIBLE);
                acsubagreewfiname.setVisibility(View.GONE);
                llsublist.setVisibility(View.GONE);

                ls_subnewtask5type_carbontxt.setVisibility(View.VISIBLE);
                ls_subnewtask5type_txt.setVisibility(View.VISIBLE);
                acsubagreetvorgname.setVisibility(View.GONE);
                ac_subagree_tv_user.setVisibility(View.GONE);

            } else {
                ls_subnewtask5type_lineHf.setVisibility(View.VISIBLE);
                acsubagreewfiname.setVisibility(View.VISIBLE);
                llsublist.setVisibility(View.VISIBLE);

                ls_subnewtask5type_carbontxt.setVisibility(View.INVISIBLE);
                ls_subnewtask5type_txt.setVisibility(View.GONE);
                acsubagreetvorgname.setVisibility(View.VISIBLE);
                ac_subagree_tv_user.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(wfiname)) {
                // Only the literal strong open and close tags are removed; any other markup in the
                // remark stays as text.
                acsubagreewfiname.setText(wfiname.replaceAll("<strong>", "").replaceAll("</strong>", ""));

            } else {
                // An empty remark hides the field even on later rows, which the branch above had
                // just made visible.
                acsubagreewfiname.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orgname)) {
                acsubagreetvorgname.setText(mList.get(position).getOrgName());
            }

            // Formats with the device's default time zone and locale. A creationDate of 0 or below
            // skips the formatting and shows an empty time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            long rdueTime = mList.get(position).getCreationDate();

            if (rdueTime > 0) {
                Date date = new Date(rdueTime);
                try {

                    rDuetime = sdf.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ls_subnewtask5type_time.setText(rDuetime);
            } else {
                ls_subnewtask5type_time.setText("");
            }

            String wfName = mList.get(position).getFormName();
            int schedMark = mList.get(position).getSchedMark();

            if (!TextUtils.isEmpty(wfName)) {
                tv_dcname.setText(wfName);
                tv_dcname.setVisibility(View.VISIBLE);
            }
            // Rows that start no request below hide the sub-nodes a reused view still shows.
            if (schedMark < 1 || schedMark > 5) rl_containsub.setVisibility(View.GONE);
            // Clearing the tag makes any sub-node response still pending for this reused view fail
            // the tag check in its onSuccess and be ignored.
            rl_containsub.setTag(R.id.rl_containsub, null);


            // Marks 1 to 5 each fetch the sub-nodes linked to this row's sn and set the line icon
            // and both status labels. Marks 6 and 9 only set the lower status label and start no
            // fetch.
            if (schedMark == 1) {//状态（1-草稿/待提交   2-提交审核   3-审核流程中   4-审核通过   5-审核不通过 6他人审核通过 ）

                int pSn = mList.get(position).getSn();

                initfindByLinkSn(mList, position, rl_containsub, ls_subnewtask5type_lineimg1, ls_subnewtask5type_title1, gv_subprogress, pSn);

                ls_subnewtask5type_lineimg.setImageResource(R.mipmap.ic_movetwogreen);
                ac_subagree_tv_user.setText("创建");
                ac_subagree_tv_user.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));
                ls_subnewtask5type_carbontxt.setText("创建");
                ls_subnewtask5type_carbontxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

            } else if (schedMark == 2) {

                int pSn = mList.get(position).getSn();
                initfindByLinkSn(mList, position, rl_containsub, ls_subnewtask5type_lineimg1, ls_subnewtask5type_title1, gv_subprogress, pSn);

                ls_subnewtask5type_lineimg.setImageResource(R.mipmap.ic_movetwogreen);
                ac_subagree_tv_user.setText("提交审核");
                ac_subagree_tv_user.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

                ls_subnewtask5type_carbontxt.setText("提交审核");
                ls_subnewtask5type_carbontxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

            } else if (schedMark == 3) {
                int pSn = mList.get(position).getSn();
                initfindByLinkSn(mList, position, rl_containsub, ls_subnewtask5type_lineimg1, ls_subnewtask5type_title1, gv_subprogress, pSn);

                ac_subagree_tv_user.setText("待审核");
                ac_subagree_tv_user.setTextColor(getResources().getColor(R.color.conbespoke_txtcong));

                // Only the last row in the list gets the blue waiting icon and color for mark 3;
                // earlier mark-3 rows use the green icon and the normal color.
                if (position == mList.size() - 1) {

                    ls_subnewtask5type_lineimg.setImageResource(R.mipmap.ic_timeverifyblue);
                    ls_subnewtask5type_carbontxt.setText("待审核");
                    ls_subnewtask5type_carbontxt.setTextColor(getResources().getColor(R.color.conbespoke_txtcong));

                } else {
                    ls_subnewtask5type_lineimg.setImageResource(R.mipmap.ic_movetwogreen);

                    ls_subnewtask5type_carbontxt.setText("待审核");
                    ls_subnewtask5type_carbontxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

                }

            } else if (schedMark == 4) {//审核通过
                int pSn = mList.get(position).getSn();

                initfindByLinkSn(mList, position, rl_containsub, ls_subnewtask5type_lineimg1, ls_subnewtask5type_title1, gv_subprogress, pSn);

                ac_subagree_tv_user.setText("审核通过");
                ac_subagree_tv_user.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));


                ls_subnewtask5type_carbontxt.setText("审核通过");
                ls_subnewtask5type_lineimg.setImageResource(R.mipmap.ic_move_normal_icon);
                ls_subnewtask5type_carbontxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

            } else if (schedMark == 5) {//审核不通过

                int pSn = mList.get(position).getSn();
                initfindByLinkSn(mList, position, rl_containsub, ls_subnewtask5type_lineimg1, ls_subnewtask5type_title1, gv_subprogress, pSn);

                ls_subnewtask5type_lineimg.setImageResource(R.mipmap.ic_progress_evaluation);
                ac_subagree_tv_user.setText("审核不通过");
                ac_subagree_tv_user.setTextColor(getResources().getColor(R.color.conbespoke_txtred));
                ls_subnewtask5type_carbontxt.setText("审核不通过");
                ls_subnewtask5type_carbontxt.setTextColor(getResources().getColor(R.color.conbespoke_txtred));


            } else if (schedMark == 6) {//他人审核通过

                ac_subagree_tv_user.setText("他人审核通过");
                ac_subagree_tv_user.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

            } else if (schedMark == 9) {//已完成
                ac_subagree_tv_user.setText("已完成");
                ac_subagree_tv_user.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

            }

            // Dept "A" with user "B" gives "A   B". Dept only gives "A", user only gives "B", and
            // neither gives an empty string.
            String deptname = mList.get(position).getDeptName();
            String usrname = mList.get(position).getUserName();

            if (TextUtils.isEmpty(deptname)) {
                if (TextUtils.isEmpty(usrname)) {
                    ls_subnewtask5type_txt.setText("");
                } else {
                    ls_subnewtask5type_txt.setText(usrname);
                }
            } else {
                if (TextUtils.isEmpty(usrname)) {
                    ls_subnewtask5type_txt.setText(deptname);
                } else {
                    ls_subnewtask5type_txt.setText(deptname + "   " + usrname);

                }
            }


        }

        /**
         * 加载子节点进度并更新子节点状态
         */
        private void initfindByLinkSn(List<WorkListBean.RowsBean> list, int position
                , RelativeLayout rlcontainsub, ImageView imgsub, TextView tvcontainsubtxt
                , ShowGridView gvsubprogress, int linksn) {
            // The tag records which row's sn this reused container currently belongs to; the
            // response below is applied only if the tag still holds that sn.
            rlcontainsub.setTag(R.id.rl_containsub, linksn);
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workSchedule/findByLinkSn/" + linksn);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    showToast("网络连接错误");
                }

                @Override
                public void onSuccess(String result1) {

                    // The tag is a boxed Integer, so Integer.valueOf and equals compare by value.
                    // A container since reset or given another row's sn drops this answer.
                    if (!Integer.valueOf(linksn).equals(rlcontainsub.getTag(R.id.rl_containsub))) {
                        return;
                    }
                    WorkListBean stationBean = JSON.parseObject(result1, WorkListBean.class);
                    List<WorkListBean.RowsBean> rows = stationBean.getRows();
                    // No sub-nodes means the container is hidden and the grid keeps whatever
                    // adapter it had.
                    if (rows.size() == 0) {
                        rlcontainsub.setVisibility(View.GONE);
                        return;
                    }

                    rlcontainsub.setVisibility(View.VISIBLE);

                    // Only the first sub-node's schedMark drives the sub-node icon and label.
                    // Marks outside 1 to 5 leave both as the reused view last showed them.
                    if (rows.get(0).getSchedMark() == 1) {//状态（1-草稿/待提交   2-提交审核   3-审核流程中   4-审核通过   5-审核不通过 6他人审核通过 ）
                        imgsub.setImageResource(R.mipmap.ic_movetwogreen);
                        tvcontainsubtxt.setText("创建");
                        tvcontainsubtxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));


                    } else if (rows.get(0).getSchedMark() == 2) {

                        imgsub.setImageResource(R.mipmap.ic_movetwogreen);
                        tvcontainsubtxt.setText("提交审核");
                        tvcontainsubtxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

                    } else if (rows.get(0).getSchedMark() == 3) {

                        // position was captured when the request was sent, while list.size() is
                        // read when the answer arrives.
                        if (position == list.size() - 1) {
                            imgsub.setImageResource(R.mipmap.ic_timeverifyblue);
                            tvcontainsubtxt.setText("待审核 ");
                            tvcontainsubtxt.setTextColor(getResources().getColor(R.color.conbespoke_txtcong));

                        } else {
                            imgsub.setImageResource(R.mipmap.ic_movetwogreen);
                            tvcontainsubtxt.setText("待审核 ");
                            tvcontainsubtxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));

                        }

                    } else if (rows.get(0).getSchedMark() == 4) {

                        imgsub.setImageResource(R.mipmap.ic_move_normal_icon);
                        tvcontainsubtxt.setText("审核通过");
                        tvcontainsubtxt.setTextColor(getResources().getColor(R.color.conbespoke_txtdo));


                    } else if (rows.get(0).getSchedMark() == 5) {

                        imgsub.setImageResource(R.mipmap.ic_progress_evaluation);
                        tvcontainsubtxt.setText("审核不通过");
                        tvcontainsubtxt.setTextColor(getResources().getColor(R.color.conbespoke_txtred));


                    }

                    // Every grid gets a new adapter over its own row's rows.
                    subworkProgressApt = new SubWorkProgressApt(SubProgressInterestedPartiesActivity.this, rows, R.layout.progress_sub);
                    // The grid of each answered row gets its own adapter, while the field keeps
                    // only the latest.
                    gvsubprogress.setAdapter(subworkProgressApt);
                }

                @Override
                public void onFinished() {

                }


            });


        }
    }

    /**
     * 关联方子节点进度
     */
    public class SubWorkProgressApt extends CommonAdapter<WorkListBean.RowsBean> {
        /**
         * The sub-node rows of one main row, exactly as parsed from its findByLinkSn answer.
         */
        private List<WorkListBean.RowsBean> mList;

        public SubWorkProgressApt(Context context, List<WorkListBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }


        @Override
        public void convert(ViewHolder holder, WorkListBean.RowsBean item, int position) {
            // Builds the same dept and user text as the main rows, with three spaces between the
            // two parts when both are present.
            TextView tvsubtext = holder.getView(R.id.tv_subtext);

            String deptname = mList.get(position).getDeptName();
            String usrname = mList.get(position).getUserName();

            if (TextUtils.isEmpty(deptname)) {
                if (TextUtils.isEmpty(usrname)) {
                    tvsubtext.setText("");
                } else {
                    tvsubtext.setText(usrname);
                }
            } else {
                if (TextUtils.isEmpty(usrname)) {
                    tvsubtext.setText(deptname);
                } else {
                    tvsubtext.setText(deptname + "   " + usrname);

                }
            }
        }


    }


}
