/*
 * Shows a paged pull-to-refresh list of work items for the organization and department given in
 * the fragment arguments. requestData copies those arguments into fields on every call, then asks
 * Login.getWorkFindList for pageSize rows starting at firstIndex under request code 1. onSuccess
 * either replaces or extends JobsafeApt's list, depending on firstIndex. Refresh resets that
 * offset to 0, and load-more moves it forward by one page. Tapping a row, or a row's details view,
 * stores the row's bOrgId and bOrgName in the "StaticData" preferences and opens another activity
 * with a bundle built from the argument fields and the row. img_newjob opens
 * NewJobApplicationActivity.
 */
package com.garsalix.arsenal.system.jobapplication.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.ActivityListActivity;
import com.garsalix.arsenal.system.jobapplication.NewJobApplicationActivity;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.SubProgressInterestedPartiesActivity;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 当前机构支部 页面
 */

public class CurrentOrgJobFragment extends TwoBaseFgt {




    @BindView(2131296537)
    View empty_view;
    @BindView(2131296715)
    ImageView img_newjob;

    private int flowId;//流程编号
    private String orgId;//机构ID
    private String deptName;//部门名称
    private int deptSn;//部门编号
    /**
     * Copied from the arguments in requestData and passed on in all three bundles this class
     * builds.
     */
    private int userType;
    /**
     * Row offset for the next request. The value 0 means the first page, whose response replaces
     * the list; any other value appends to it. With pageSize 15, two load-mores give 0, 15, 30.
     */
    private int firstIndex = 0;
    /**
     * Rows asked for per request. A response with fewer rows than this marks the end of the list.
     */
    private int pageSize = 15;
    private JobsafeApt jobsafeApt;
    /**
     * Wraps jobsafeApt for the LRecyclerView. Item clicks are registered on this wrapper, but rows
     * are read from jobsafeApt's data list.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Only the details bundle built in JobsafeApt carries this value.
     */
    private int orgType;

    @BindView(2131296979)
    LRecyclerView lv_job;

    /**
     * Sets up a vertical list, the refresh and load-more listeners, the empty-view retry and the
     * item click, then starts the first load.
     */
    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_job.setLayoutManager(layoutManager);
        jobsafeApt = new JobsafeApt(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(jobsafeApt);
        lv_job.setAdapter(lRecyclerViewAdapter);
        lv_job.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        // Footer texts for the loading, all-loaded and network-error states.
        lv_job.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_job.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes onSuccess clear the adapter and replace its rows, not
                // append to them.
                firstIndex = 0;
                requestData();
            }
        });
        lv_job.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset moves forward before the request is sent. For example, the third page
                // is asked for with firstIndex 30.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });

        // Tapping the empty placeholder starts a new refresh from the first page.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv_job.refresh();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastClicker()) {
                    return;
                }
                int workSn = jobsafeApt.getDataList().get(position).getSn();
                String userId = jobsafeApt.getDataList().get(position).getUserId();//发起者id
                String orgId = jobsafeApt.getDataList().get(position).getOrgId();//发起者所在机构id
                String userName = jobsafeApt.getDataList().get(position).getUserName();//发起者名称
                int finishStatus = jobsafeApt.getDataList().get(position).getFinishStatus();
                final String bOrgId = jobsafeApt.getDataList().get(position).getBorgId();
                final String bOrgName = jobsafeApt.getDataList().get(position).getBorgName();
                // commit() writes synchronously, so both values are stored before startActivity is
                // called.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();
                editor.putString("bOrgId", bOrgId);
                editor.putString("bOrgName", bOrgName);
                editor.commit();
                Bundle bundle = new Bundle();
                bundle.putInt("workSn", workSn);
                // The local orgId shadows the field, so the qualified name sends the fragment's
                // own org. The row's org goes under applyOrgId instead.
                bundle.putString("orgId", CurrentOrgJobFragment.this.orgId);
                bundle.putString("deptName", deptName);
                bundle.putInt("userType", userType);
                bundle.putInt("flowId", flowId);
                bundle.putInt("finishStatus", finishStatus);
                bundle.putInt("progressSn", 0);
                bundle.putInt("deptSn", deptSn);
                bundle.putString("linkuserId", "");
                bundle.putString("applyUserId", userId);//发起者id
                bundle.putString("applyOrgId", orgId);//发起者机构id
                bundle.putString("applyUserName", userName);//发起者名字
                // The flowId, deptName, deptSn and userType put above come from the fields, which
                // hold values only after requestData has run once.
                startActivity(ActivityListActivity.class, bundle);
            }
        });
        lv_job.refresh();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so touch events are not consumed here.
        return false;
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#10659B"));
        initUi();
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Only the img_newjob id is handled. The bundle uses the fields filled by the last
     * requestData, so they keep their default values if no request has been made yet.
     */
    @OnClick({2131296715})
    public void onClick(View view) {
        if (view.getId() == 2131296715) {
            if (Utils.isFastClicker()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("flowId", flowId);
            bundle.putString("deptName", deptName);
            bundle.putInt("deptSn", deptSn);
            bundle.putString("orgId", orgId);
            bundle.putInt("userType", userType);

            startActivity(NewJobApplicationActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, including on return from the activities opened from
        // this list. The direct requestData call uses whatever firstIndex holds at that moment.
        lv_job.refresh();
        requestData();

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Only request code 1, the one requestData sends, is parsed here; super.onSuccess still
        // runs for every code.
        if (requestCode == 1) {
            WorkListBean workListBean = JSON.parseObject(result, WorkListBean.class);
            if (workListBean != null) {
                try {
                    // With rows present, the first page replaces the list and later pages append.
                    // A short page, such as 9 rows with pageSize 15, turns on the no-more footer.
                    if (workListBean.getRows() != null && workListBean.getRows().size() > 0) {
                        lv_job.setVisibility(View.VISIBLE);
                        if (firstIndex == 0) {
                            jobsafeApt.clear();
                            jobsafeApt.setDataList(workListBean.getRows());
                        } else {
                            jobsafeApt.addAll(workListBean.getRows());
                        }
                        if (workListBean.getRows().size() < pageSize) {//如果不够一页,显示没有更多数据布局
                            lv_job.setNoMore(true);
                        }
                    } else {
                        // No rows at offset 0 means the list is empty, so the empty view is
                        // attached. No rows at a later offset only means the end was reached.
                        if (firstIndex == 0) {
                            lv_job.setEmptyView(empty_view);
                            jobsafeApt.clear();
                        } else {
                            lv_job.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passes the number of rows in this response, or 0 when rows is null, to end the
                // refresh or load-more state.
                lv_job.refreshComplete(workListBean.getRows() != null ? workListBean.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public int getLayoutId() {
        return 2131493060;
    }


    //工作流列表的适配器
    public class JobsafeApt extends ListBaseAdapter<WorkListBean.RowsBean> {
        public JobsafeApt(Context context) {
            super(context);
        }

        /**
         * Fills one row with the title, a status label chosen by finishStatus, the two org names
         * and the creation time. It also wires the row's details view.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TextView tv_title = holder.getView(2131297467);
            TextView tv_auditstatus = holder.getView(2131297471);
            TextView tv_orgname = holder.getView(2131297468);
            TextView tv_borgname = holder.getView(2131297469);
            TextView tv_time = holder.getView(2131297470);
            TextView txt_details = holder.getView(2131297474);
            final String work_name = getDataList().get(position).getWorkName();
            // A null or empty value is shown as blank text.
            if (TextUtils.isEmpty(work_name)) {
                tv_title.setText("");
            } else {
                tv_title.setText(work_name);
            }
            final int finishStatus = getDataList().get(position).getFinishStatus();
            // Values 1 to 4 each get their own label, and 3 and 4 share a color and icon. Any
            // other value leaves the status view as it was last set.
            if (finishStatus == 1) {
                tv_auditstatus.setText("未完成");
                tv_auditstatus.setTextColor(getResources().getColor(2131099914));
                Drawable img = ContextCompat.getDrawable(CurrentOrgJobFragment.this.getContext(), 2131624095);
                // setCompoundDrawables draws the drawable using its current bounds, so the bounds
                // are set first to its minimum size.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_auditstatus.setCompoundDrawables(null, null, img, null);
            } else if (finishStatus == 2) {
                tv_auditstatus.setText("已提交待审核");
                tv_auditstatus.setTextColor(getResources().getColor(2131099906));
                Drawable img = ContextCompat.getDrawable(CurrentOrgJobFragment.this.getContext(), 2131624094);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_auditstatus.setCompoundDrawables(null, null, img, null);
            } else if (finishStatus == 3) {
                tv_auditstatus.setText("已审核通过");
                tv_auditstatus.setTextColor(getResources().getColor(2131099915));
                Drawable img = ContextCompat.getDrawable(CurrentOrgJobFragment.this.getContext(), 2131624096);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_auditstatus.setCompoundDrawables(null, null, img, null);
            } else if (finishStatus == 4) {
                tv_auditstatus.setText("已完成");
                tv_auditstatus.setTextColor(getResources().getColor(2131099915));
                Drawable img = ContextCompat.getDrawable(CurrentOrgJobFragment.this.getContext(), 2131624096);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_auditstatus.setCompoundDrawables(null, null, img, null);
            }
            final String orgName = getDataList().get(position).getOrgName();
            final String bOrgName = getDataList().get(position).getBorgName();
            final String bOrgId = getDataList().get(position).getBorgId();
            if (TextUtils.isEmpty(orgName)) {
                tv_orgname.setText("");
            } else {
                tv_orgname.setText(orgName);
            }
            if (TextUtils.isEmpty(bOrgName)) {
                tv_borgname.setText("");
            } else {
                tv_borgname.setText(bOrgName);
            }
            // The creation date is read as epoch milliseconds and shown as "yyyy-MM-dd HH:mm" in
            // the device time zone. A value of 0 or less shows blank.
            long dateTime = getDataList().get(position).getCreationDate();
            if (dateTime > 0) {
                Date date = new Date(dateTime);
                String timestr = "";
                try {
                    timestr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_time.setText(timestr);
            } else {
                tv_time.setText("");
            }

            // Uses the position captured at bind time, and the same "StaticData" keys as the item
            // click. It opens SubProgressInterestedPartiesActivity with extra keys: empty
            // beginTime and endTime, entrancetag 1, orgType and workName.
            txt_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();
                    editor.putString("bOrgId", bOrgId);
                    editor.putString("bOrgName", bOrgName);
                    editor.commit();

                    // jobsafeApt is this adapter, so these reads use the same list as
                    // getDataList() above.
                    int workSn = jobsafeApt.getDataList().get(position).getSn();
                    String userId = jobsafeApt.getDataList().get(position).getUserId();//发起者id
                    String orgId = jobsafeApt.getDataList().get(position).getOrgId();//发起者所在机构id
                    String userName = jobsafeApt.getDataList().get(position).getUserName();//发起者名称
                    Bundle bundle = new Bundle();
                    bundle.putInt("workSn", workSn);
                    bundle.putString("orgId", CurrentOrgJobFragment.this.orgId);
                    bundle.putString("deptName", deptName);
                    bundle.putInt("userType", userType);
                    bundle.putInt("flowId", flowId);
                    bundle.putInt("deptSn", deptSn);
                    bundle.putInt("finishStatus", finishStatus);
                    bundle.putString("beginTime", "");
                    bundle.putString("endTime", "");
                    bundle.putInt("entrancetag", 1);
                    bundle.putInt("orgType", orgType);
                    bundle.putString("applyUserId", userId);//发起者id
                    bundle.putString("applyOrgId", orgId);//发起者机构id
                    bundle.putString("applyUserName", userName);//发起者名字
                    bundle.putString("workName", work_name);//工作名字

                    startActivity(SubProgressInterestedPartiesActivity.class, bundle);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return 2131493131;
        }
    }

    @Override
    public void requestData() {
        // getArguments() must be non-null here. The fields are refreshed from the arguments on
        // every request, not only once.
        orgId = getArguments().getString("orgId");
        flowId = getArguments().getInt("flowId");
        deptSn = getArguments().getInt("deptSn");
        deptName = getArguments().getString("deptName");
        userType = getArguments().getInt("userType");
        orgType = getArguments().getInt("orgType");

        img_newjob.setVisibility(View.VISIBLE);
        Login client = new Login();
        // deptSn is sent as a string, and the other filters are null. The fragment itself is the
        // callback, and code 1 matches the check in onSuccess.
        client.getWorkFindList(null, null, orgId, deptSn + "", null, null, null, firstIndex, pageSize, this, 1);

    }
}
