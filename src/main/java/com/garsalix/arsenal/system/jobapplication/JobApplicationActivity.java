/*
 * Lists work applications page by page in a pull-to-refresh list and opens the screens for a
 * chosen application. initData calls initUi, which puts JobsafeApt inside an LRecyclerViewAdapter
 * and starts a refresh. The refresh and load-more listeners set firstIndex and call requestData,
 * which calls getWorkFindList with this activity as the callback. onSuccess then replaces or
 * extends the rows. requestData also copies the intent extras into the "JobApplicationActivity"
 * preferences, and the row, detail and new-job click handlers read them back from there, so those
 * handlers rely on requestData having run once; row and detail clicks also store the row's borgId
 * and borgName in the "StaticData" preferences before starting the next screen.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.http.Login;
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
 * 工作申请
 */
public class JobApplicationActivity extends TwoBaseAty {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lv_job)
    LRecyclerView lv_job;
    /**
     * Row offset of the page to request. 0 marks the first page and each load-more adds pageSize,
     * so offsets run 0, 15, 30 and so on.
     */
    private int firstIndex = 0;
    /**
     * Rows asked for per request. A reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 15;
    /**
     * The rows shown by the list. The click handlers and the binder read each row's fields from
     * its getDataList().
     */
    private JobsafeApt jobsafeApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.img_newjob)
    ImageView img_newjob;

    private void initUi() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lv_job.setLayoutManager(layoutManager);
        // The list adapter is wrapped in LRecyclerViewAdapter, which is what LRecyclerView takes
        // and which carries the item click listener set below.
        jobsafeApt = new JobsafeApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(jobsafeApt);
        lv_job.setAdapter(lRecyclerViewAdapter);

        lv_job.setFooterViewColor(R.color.colorPrimaryDark, R.color.colorPrimary, android.R.color.white);
        // Footer texts for loading, for reaching the end of the data, and for a failed load that
        // can be tapped to retry.
        lv_job.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_job.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at offset 0, which makes requestData use request id 1, so
                // onSuccess replaces the rows instead of appending them.
                firstIndex = 0;

                requestData();
            }
        });
        lv_job.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more moves the offset one page on, for example from 15 to 30, before
                // asking for the next page.
                firstIndex = firstIndex + pageSize;

                requestData();

            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view asks the list to refresh again.
                lv_job.refresh();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Ignores a tap that comes too soon after the previous one, as judged by
                // Utils.isFastClicker.
                if (Utils.isFastClicker()) {
                    return;
                }

                // requestData stored these values from the intent extras. If it has not run yet,
                // they come back as "" and 0.
                SharedPreferences preferences = getSharedPreferences("JobApplicationActivity", MODE_PRIVATE);
                String orgId = preferences.getString("orgId","");
                String deptName = preferences.getString("deptName","");
                int userType = preferences.getInt("userType",0);
                int flowId = preferences.getInt("flowId",0);
                 int deptSn = preferences.getInt("deptSn",0);
                // Row fields are looked up by the click position i in the adapter's data list.
                int sn = jobsafeApt.getDataList().get(i).getSn();
                String applyUserId = jobsafeApt.getDataList().get(i).getUserId();
                String applyOrgId = jobsafeApt.getDataList().get(i).getOrgId();
                String applyUserName = jobsafeApt.getDataList().get(i).getUserName();
                int finishStatus = jobsafeApt.getDataList().get(i).getFinishStatus();

                String borgId = jobsafeApt.getDataList().get(i).getBorgId();
                String borgName = jobsafeApt.getDataList().get(i).getBorgName();
                // commit() writes synchronously, so the row's borg values are saved in
                // "StaticData" before the next screen is started.
                SharedPreferences preferences1 = getSharedPreferences("StaticData",MODE_PRIVATE);
                SharedPreferences.Editor editor1 = preferences1.edit();
                editor1.putString("bOrgId",borgId);
                editor1.putString("bOrgName",borgName);
                editor1.commit();

                Bundle bundle = new Bundle();
                bundle.putInt("workSn",sn);
                bundle.putString("orgId",orgId);
                bundle.putString("deptName",deptName);
                bundle.putInt("userType",userType);
                bundle.putInt("flowId",flowId);
                bundle.putInt("finishStatus",finishStatus);
                // Opening from a row always passes progressSn 0 and an empty linkuserId.
                bundle.putInt("progressSn",0);
                bundle.putInt("deptSn",deptSn);
                bundle.putString("linkuserId","");
                bundle.putString("applyUserId",applyUserId);
                bundle.putString("applyOrgId",applyOrgId);
                bundle.putString("applyUserName",applyUserName);
                startActivity(ActivityListActivity.class,bundle);
            }
        });
        // Starts the first load as soon as the list is set up.
        lv_job.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_job_application;
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        initUi();


    }

    @Override
    @OnClick({R.id.img_back, R.id.img_newjob})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_newjob:
                // Same tap debounce as the row click.
                if (Utils.isFastClicker()) {
                    return;
                }

                // A new application gets the department values saved by requestData, not values
                // from any row.
                SharedPreferences preferences1 = getSharedPreferences("JobApplicationActivity",MODE_PRIVATE);
                int flowId1 = preferences1.getInt("flowId",0);
                int deptSn1 = preferences1.getInt("deptSn",0);
                String orgId1 = preferences1.getString("orgId","");
                String deptName1 = preferences1.getString("deptName","");
                int userType1 = preferences1.getInt("userType",0);

                Bundle bundle = new Bundle();
                bundle.putInt("flowId",flowId1);
                bundle.putString("deptName",deptName1);
                bundle.putInt("deptSn",deptSn1);
                bundle.putString("orgId",orgId1);
                bundle.putInt("userType",userType1);

                startActivity(NewJobApplicationActivity.class,bundle);

                break;
        }
    }

    /**
     * Reloads the list each time the activity returns to the foreground, for example after the
     * new-application or detail screen closes.
     */
    @Override
    protected void onResume() {
        lv_job.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public void onSuccess(String response, Call call, Response call1, int id) {

        // 1 and 2 are the request ids passed to getWorkFindList in requestData, for the first page
        // and for later pages.
        if (id == 1 || id == 2) {
            // A null result leaves the list, the footer and the refresh state untouched, because
            // everything below is inside the null check.
            WorkListBean workListBean = JSON.parseObject(response, WorkListBean.class);
            if (workListBean != null) {
                try {
                    // A non-empty page is shown. A null or empty rows list goes to the else
                    // branch.
                    if (workListBean.getRows() != null && workListBean.getRows().size() > 0) {
                        lv_job.setVisibility(View.VISIBLE);
                        // Request id 1 means a refresh, so the rows replace the list. Request id 2
                        // appends a further page.
                        if (id == 1) {
                            jobsafeApt.clear();
                            jobsafeApt.setDataList(workListBean.getRows());
                        } else {
                            jobsafeApt.addAll(workListBean.getRows());
                        }
                        // A short page means nothing is left to load, so load-more is switched
                        // off. For example, 7 rows against a pageSize of 15 ends it.
                        if (workListBean.getRows().size() < pageSize) {
                            lv_job.setNoMore(true);
                        }
                    } else {

                        // No rows on the first page shows the empty view and clears the old rows.
                        // No rows on a later page only ends load-more.
                        if (id == 1) {
                            lv_job.setEmptyView(empty_view);
                            jobsafeApt.clear();
                        } else {

                            lv_job.setNoMore(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the refresh or load-more state with the number of rows received, which is 0
                // when rows is null, then redraws through the wrapper.
                lv_job.refreshComplete(workListBean.getRows()!=null?workListBean.getRows().size():0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        // Every reply, whatever its id, is also passed on to TwoBaseAty after this class has
        // handled its own ids.
        super.onSuccess(response, call, call1, id);
    }

    /**
     * Binds one work application row: its name, a status label with a coloured icon, its
     * organisations, its creation time and a detail link.
     */
    public class JobsafeApt extends ListBaseAdapter<WorkListBean.RowsBean> {

        public JobsafeApt(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_job_apply;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TextView tv_work_name = holder.getView(R.id.tv_work_name);
            TextView tv_reporting = holder.getView(R.id.tv_reporting);
            TextView tv_dept = holder.getView(R.id.tv_dept);
            TextView tv_borgname = holder.getView(R.id.tv_borgname);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_detail = holder.getView(R.id.tv_detail);

            // A null or empty name is shown as an empty string.
            String workName = jobsafeApt.getDataList().get(position).getWorkName();
            if(TextUtils.isEmpty(workName)){
                tv_work_name.setText("");
            }else{
                tv_work_name.setText(workName);
            }


            // finishStatus 1 to 4 chooses the label, its colour and its right-hand icon: red for
            // not finished, blue for submitted and awaiting review, green for approved and green
            // for completed. Any other value leaves tv_reporting as it was.
            int finishStatus = jobsafeApt.getDataList().get(position).getFinishStatus();

            if (finishStatus == 1) {
                tv_reporting.setText("未完成");
                tv_reporting.setTextColor(getResources().getColor(R.color.color_red));
                Drawable rightDrawable = ContextCompat.getDrawable(JobApplicationActivity.this, R.drawable.red_job);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                // first set to its minimum size. Without that step the icon would have empty
                // bounds.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv_reporting.setCompoundDrawables(null, null, rightDrawable, null);
            } else if (finishStatus == 2) {
                tv_reporting.setText("已提交待审核");
                tv_reporting.setTextColor(getResources().getColor(R.color.color_blue));
                Drawable rightDrawable = ContextCompat.getDrawable(JobApplicationActivity.this, R.drawable.blue_job);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv_reporting.setCompoundDrawables(null, null, rightDrawable, null);

            } else if (finishStatus == 3) {
                tv_reporting.setText("已审核通过");
                tv_reporting.setTextColor(getResources().getColor(R.color.color_green));
                Drawable rightDrawable = ContextCompat.getDrawable(JobApplicationActivity.this, R.drawable.green_job);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv_reporting.setCompoundDrawables(null, null, rightDrawable, null);

            } else if (finishStatus == 4) {

                tv_reporting.setText("已完成");
                tv_reporting.setTextColor(getResources().getColor(R.color.color_green));
                Drawable rightDrawable = ContextCompat.getDrawable(JobApplicationActivity.this, R.drawable.green_job);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv_reporting.setCompoundDrawables(null, null, rightDrawable, null);
            }

            String orgName = jobsafeApt.getDataList().get(position).getOrgName();
            String bOrgName = jobsafeApt.getDataList().get(position).getBorgName();
             // bOrgId and bOrgName are captured here for the detail click listener below.
             String bOrgId = jobsafeApt.getDataList().get(position).getBorgId();

            if(TextUtils.isEmpty(orgName)){
                tv_dept.setText("");
            }else{
                tv_dept.setText(orgName);
            }
            if(TextUtils.isEmpty(bOrgName)){
                tv_borgname.setText("");
            }else{
                tv_borgname.setText(bOrgName);
            }

            // creationDate is treated as epoch milliseconds. A value of 0 or less shows no time.
            long creationDate = jobsafeApt.getDataList().get(position).getCreationDate();
            if(creationDate>0){
                Date date = new Date(creationDate);
                String time = "";
                try {
                    // Formats as year-month-day hour:minute in the device's default time zone and
                    // locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    time = sdf.format(date);
                }catch (Exception e){
                    e.printStackTrace();
                }
                tv_time.setText(time);
            }else{
                tv_time.setText("");
            }




            // The listener keeps this bind call's position, finishStatus, workName and borg
            // values, so a click opens the row as it was when bound.
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()) {
                        return;
                    }

                    SharedPreferences preferences = getSharedPreferences("JobApplicationActivity",MODE_PRIVATE);

                    SharedPreferences preferences1 = getSharedPreferences("StaticData",MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences1.edit();
                    // Stores the row's borg values before opening the progress screen, as the row
                    // click does.
                    editor1.putString("bOrgId",bOrgId);
                    editor1.putString("bOrgName",bOrgName);
                    editor1.commit();

                    String orgId = preferences.getString("orgId","");
                    String deptName = preferences.getString("deptName","");
                    int userType = preferences.getInt("userType",0);
                     int flowId = preferences.getInt("flowId",0);
                    // orgType comes from the saved preferences. deptSn below comes from the row
                    // itself, whereas the row click uses the saved deptSn.
                    int orgType = preferences.getInt("orgType",0);

                    int sn = jobsafeApt.getDataList().get(position).getSn();
                    int deptSn = jobsafeApt.getDataList().get(position).getDeptSn();
                    String applyUserId = jobsafeApt.getDataList().get(position).getUserId();
                    String applyOrgId = jobsafeApt.getDataList().get(position).getOrgId();
                    String applyUserName = jobsafeApt.getDataList().get(position).getUserName();

                    Bundle bundle = new Bundle();
                    bundle.putInt("workSn",sn);
                    bundle.putString("orgId",orgId);
                    bundle.putString("deptName",deptName);
                    bundle.putInt("userType",userType);
                    bundle.putInt("flowId",flowId);
                    bundle.putInt("deptSn",deptSn);
                    bundle.putInt("finishStatus",finishStatus);
                    bundle.putString("beginTime","");
                    bundle.putString("endTime","");
                    // This path always passes entrancetag 1 and an empty beginTime and endTime.
                    bundle.putInt("entrancetag",1);
                    bundle.putInt("orgType",orgType);
                    bundle.putString("applyUserId",applyUserId);
                    bundle.putString("applyOrgId",applyOrgId);
                    bundle.putString("applyUserName",applyUserName);
                    bundle.putString("workName",workName);

                    startActivity(SubProgressInterestedPartiesActivity.class,bundle);
                }
            });
        }
    }

    /**
     * Sends one page request at the current firstIndex. The extras and the request id are read
     * again on every call.
     */
    @Override
    public void requestData() {
        Bundle b = getIntent().getExtras();
        String orgId = b.getString("orgId");
        int flowId = b.getInt("flowId");
        int deptSn = b.getInt("deptSn");
        String deptName = b.getString("deptName");
        int userType = b.getInt("userType");
        int orgType = b.getInt("orgType");


        // Saves the extras so the click handlers can read them later. commit() finishes writing
        // before the request is sent.
        SharedPreferences preferences = getSharedPreferences("JobApplicationActivity",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("orgId",orgId);
        editor.putInt("flowId",flowId);
        editor.putInt("deptSn",deptSn);
        editor.putInt("userType",userType);
        editor.putString("deptName",deptName);
        editor.putInt("orgType",orgType);
        editor.commit();

        // orgType 1 filters by orgId and deptSn (for example 5 is sent as "5") and shows the
        // new-job button. orgType 2 sends orgId in a different argument slot and hides the button.
        // Any other orgType sends no request.
        // Request id 1 marks a first-page request and 2 a later page, so onSuccess can tell them apart.
        int requestId = firstIndex == 0 ? 1 : 2;
        if(orgType==1){
            img_newjob.setVisibility(View.VISIBLE);
            new Login().getWorkFindList(null,null, orgId,deptSn+"",
                    null, null,  null,  firstIndex,
                     pageSize, this, requestId);
        }else if(orgType==2){
            img_newjob.setVisibility(View.GONE);
            new Login().getWorkFindList(null,null, null,null,
                    null, orgId,  null,  firstIndex,
                    pageSize, this, requestId);

        }



    }


}
