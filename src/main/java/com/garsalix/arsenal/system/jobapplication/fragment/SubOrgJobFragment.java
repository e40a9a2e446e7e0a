/*
 * Shows a paged list of job applications for one organization and opens detail screens from it.
 * Refresh and load-more listeners move the shared offset firstIndex and call requestData, which
 * rereads the fragment arguments into fields and asks Login.getWorkFindList for pageSize rows from
 * that offset under request code 1. onSuccess then replaces the adapter's rows when firstIndex is
 * 0 or appends them otherwise. Tapping a row or its detail button saves that row's borrowing
 * organization id and name in the "StaticData" shared preferences, then starts another activity
 * with a bundle built from the row and the argument fields.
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

public class SubOrgJobFragment extends TwoBaseFgt{

    @BindView(2131296979)
    LRecyclerView lv_job;

    //加载空数据
    @BindView(2131296537)
    View empty_view;

    @BindView(2131296715)
    ImageView img_newjob;

    /**
     * Row adapter; lRecyclerViewAdapter wraps it and is the adapter the list actually holds, so
     * item clicks are registered on the wrapper.
     */
    private JobsafeApt jobsafeApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Offset of the first row to request: reset to 0 on refresh and raised by pageSize on each
     * load-more, giving 0, 15, 30 and so on. onSuccess treats 0 as a fresh list.
     */
    private int firstIndex = 0;
    private int pageSize = 15;
    /**
     * These fields are filled from the fragment arguments in requestData and forwarded in the
     * launch bundles.
     */
    private String orgId;
    private int flowId;
    private int deptSn;
    private String deptName;
    private int userType;

    /**
     * Read from the arguments and passed only to the screen opened by the detail button.
     */
    private int orgType;

    //初始化适配器
    private void initUi(){
        // A vertical linear layout gives one row per work item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) ;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_job.setLayoutManager(linearLayoutManager);
        jobsafeApt = new JobsafeApt(getContext());
        lRecyclerViewAdapter=new LRecyclerViewAdapter(jobsafeApt);
        lv_job.setAdapter(lRecyclerViewAdapter);
        // Footer colours, plus the footer texts for loading, for no more data and for a network
        // failure with tap to retry.
        lv_job.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        lv_job.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
        lv_job.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page, so onSuccess clears the rows and
                // replaces them.
                firstIndex = 0;
                requestData();
            }
        });
        lv_job.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances one page; after the first page firstIndex goes from 0 to 15.
                firstIndex = firstIndex+pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Tapping the empty placeholder retries by refreshing the list.
               lv_job.refresh();
            }
        });

        //列表点击事件
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rapid repeated taps, as judged by Utils.isFastClicker, are ignored.
                if (Utils.isFastClicker()){
                    return;
                }
                // position indexes the inner adapter's data list, so every value read here
                // describes the tapped row.
                int workSn = jobsafeApt.getDataList().get(position).getSn();

                String applyUserId = jobsafeApt.getDataList().get(position).getUserId();//申报人id
                String applyOrgId = jobsafeApt.getDataList().get(position).getOrgId();//申报人所属机构id
                String applyUserName = jobsafeApt.getDataList().get(position).getUserName();//申报人姓名
                int finishStatus = jobsafeApt.getDataList().get(position).getFinishStatus();//该工作进展状态
                String bOrgId = jobsafeApt.getDataList().get(position).getBorgId();
                String bOrgName = jobsafeApt.getDataList().get(position).getBorgName();

                //存一个静态数据,sharedPreferences  获取当前点的列表子Item的借用机构id和名字
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();
                editor.putString("bOrgId",bOrgId);
                editor.putString("bOrgName",bOrgName);
                editor.commit();

                Bundle bundle = new Bundle();
                bundle.putInt("workSn",workSn);
                bundle.putString("orgId",orgId);
                bundle.putString("deptName",deptName);
                bundle.putInt("userType",userType);
                bundle.putInt("flowId",flowId);
                bundle.putInt("finishStatus",finishStatus);
                // progressSn 0 and an empty linkuserId are fixed values for this route into
                // ActivityListActivity.
                bundle.putInt("progressSn",0);
                bundle.putInt("deptSn",deptSn);
                bundle.putString("linkuserId","");
                bundle.putString("applyUserId",applyUserId);
                bundle.putString("applyOrgId",applyOrgId);
                bundle.putString("applyUserName",applyUserName);
                startActivity(ActivityListActivity.class,bundle);
            }
        });

        // Loads the first page as soon as the list and its listeners are set up.
        lv_job.refresh();
    }
    @Override
    public void initData() {
        // Colours the status bar before the list is built.
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#10659B"));
        initUi();
    }

    @OnClick({2131296715})
    public void onClick(View view){
        // Only the new-application image is handled; the annotation binds this method to that id
        // alone.
        if(view.getId()==2131296715){
            if (Utils.isFastClicker()){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("flowId",flowId);
            bundle.putString("deptName",deptName);
            bundle.putInt("deptSn",deptSn);
            bundle.putString("orgId",orgId);
            bundle.putInt("userType",userType);
            startActivity(NewJobApplicationActivity.class,bundle);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including after returning from an activity
        // started here.
        lv_job.refresh();
        requestData();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Only replies to the list request, code 1 as sent by requestData, are parsed here. Every
        // reply still reaches the superclass below.
        if(requestCode==1){
            WorkListBean bean = JSON.parseObject(result, WorkListBean.class);
            if(null!=bean){
                try {
                    if(null!=bean.getRows()&&bean.getRows().size()>0){
                        lv_job.setVisibility(View.VISIBLE);
                        // firstIndex 0 marks a first page, so existing rows are replaced rather
                        // than appended.
                        if(firstIndex==0){
                            jobsafeApt.clear();
                            jobsafeApt.setDataList(bean.getRows());
                        }else {
                            jobsafeApt.addAll(bean.getRows());
                        }
                        // A short page ends paging: with pageSize 15, a page of 9 rows turns
                        // load-more off, while exactly 15 leaves it on and the next load may
                        // return zero rows.
                        if(bean.getRows().size()<pageSize) {
                            lv_job.setNoMore(true);
                        }
                    }else {
                        // With no rows, the first page shows the empty placeholder, while a later
                        // page only ends paging.
                        if(firstIndex==0){
                            lv_job.setEmptyView(empty_view);
                            jobsafeApt.clear();
                        }else {
                            lv_job.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the refresh or load state with the number of rows received, or 0 when rows
                // is null. This runs even if the block above threw.
                lv_job.refreshComplete(null!=bean.getRows()?bean.getRows().size():0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        super.onSuccess(result,call,response,requestCode);
    }


    @Override
    public void requestData() {
        // The arguments are reread on every request, so the fields forwarded on click carry the
        // latest values; getArguments must not be null.
        orgId = getArguments().getString("orgId");//机构
        flowId  = getArguments().getInt("flowId");//流程id
        deptSn  = getArguments().getInt("deptSn");
        deptName  = getArguments().getString("deptName");
        userType  = getArguments().getInt("userType");//用户类型
        orgType = getArguments().getInt("orgType");
        // The new-application image is hidden on every request.
        img_newjob.setVisibility(View.GONE);
        // Only orgId, the offset and the page size are sent, with the other filters null. Request
        // code 1 selects the list branch in onSuccess.
        new Login().getWorkFindList(null, null, null, null, null, orgId, null, firstIndex, pageSize, this, 1);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public int getLayoutId() {
        return 2131493060;
    }


    /**
     * Binds each WorkListBean.RowsBean to a row view and wires that row's detail button.
     */
    public class JobsafeApt extends ListBaseAdapter<WorkListBean.RowsBean>{

        public JobsafeApt(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return 2131493131;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // Views are looked up by id on every bind.
            TextView tv_workName = holder.getView(2131297467);//申报工作名称
            TextView tv_doneStatus = holder.getView(2131297471);//申报状态
            TextView tv_publicOrgName = holder.getView(2131297468);//公示部门名称
            TextView tv_borrowOrgName = holder.getView(2131297469);//借用部门名称
            TextView tv_creationDate = holder.getView(2131297470);//创建时间
            TextView tv_detail = holder.getView(2131297474);  //工作详情按钮

            //填充申报工作名称
            String workName = getDataList().get(position).getWorkName();
            // A null or empty name shows as blank text.
            if(TextUtils.isEmpty(workName)){
                tv_workName.setText("");
            }else {
                tv_workName.setText(workName);
            }
            //填充申报状态
            int finishStatus = getDataList().get(position).getFinishStatus();
            // finishStatus values 1 to 4 each set text, colour and a right-hand icon, and 3 and 4
            // share colour and icon. Any other value sets nothing, so the view keeps what it
            // showed before.
            if(finishStatus==1){
                tv_doneStatus.setText("未完成");
                tv_doneStatus.setTextColor(SubOrgJobFragment.this.getResources().getColor(2131099914));

                Drawable drawable = ContextCompat.getDrawable(SubOrgJobFragment.this.getContext(), 2131624095);
                // setCompoundDrawables needs bounds first; the drawable's own minimum size is
                // used.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_doneStatus.setCompoundDrawables(null, null, drawable, null);

            }  else if (finishStatus==2){
                tv_doneStatus.setText("已提交待审核");
                tv_doneStatus.setTextColor(SubOrgJobFragment.this.getResources().getColor(2131099906));

                Drawable drawable = ContextCompat.getDrawable(SubOrgJobFragment.this.getContext(), 2131624094);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_doneStatus.setCompoundDrawables(null, null, drawable, null);

            } else if (finishStatus==3){
                tv_doneStatus.setText("已审核通过");
                tv_doneStatus.setTextColor(SubOrgJobFragment.this.getResources().getColor(2131099915));
                Drawable drawable = ContextCompat.getDrawable(SubOrgJobFragment.this.getContext(), 2131624096);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_doneStatus.setCompoundDrawables(null, null, drawable, null);

            }else if (finishStatus==4){
                tv_doneStatus.setText("已完成");
                tv_doneStatus.setTextColor(SubOrgJobFragment.this.getResources().getColor(2131099915));
                Drawable drawable = ContextCompat.getDrawable(SubOrgJobFragment.this.getContext(), 2131624096);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_doneStatus.setCompoundDrawables(null, null, drawable, null);
            }

            //填充公示部门名称
            String publicOrgName = getDataList().get(position).getOrgName();
            String borrowOrgName = getDataList().get(position).getBorgName();
            String bOrgId = getDataList().get(position).getBorgId();
            if(TextUtils.isEmpty(publicOrgName)){
                tv_publicOrgName.setText("");
            }else {
                tv_publicOrgName.setText(publicOrgName);
            }
            //填充借用部门名称
            if(TextUtils.isEmpty(borrowOrgName)){
                tv_borrowOrgName.setText("");
            }else {
                tv_borrowOrgName.setText(borrowOrgName);
            }
            //填充创建日期
            long creationDate = getDataList().get(position).getCreationDate();
            // The creation time is in epoch milliseconds, and zero or a negative value shows
            // blank.
            if(creationDate>0){
                Date     date       = new Date(creationDate);
                SimpleDateFormat simpleDateFormat = null;
                String dateString = "";
                try {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    dateString = simpleDateFormat.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // dateString stays empty if formatting throws.
                tv_creationDate.setText(dateString);
            }else {
                tv_creationDate.setText("");
            }

            // The listener captures this row's values at bind time, while orgId and the other
            // fragment fields are read when it is tapped.
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()){
                        return;
                    }
                    //存一个静态数据,sharedPreferences
                    SharedPreferences.Editor editor = SubOrgJobFragment.this.getContext().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();
                    editor.putString("bOrgId",bOrgId);
                    editor.putString("bOrgName",borrowOrgName);
                    editor.commit();

                    // The row is looked up again through jobsafeApt at the position captured at
                    // bind time.
                    int workSn = jobsafeApt.getDataList().get(position).getSn();
                    String applyUserId = jobsafeApt.getDataList().get(position).getUserId();//申报人id
                    String applyOrgId = jobsafeApt.getDataList().get(position).getOrgId();//申报人所属机构id
                    String applyUserName = jobsafeApt.getDataList().get(position).getUserName();//申报人姓名
                    Bundle bundle = new Bundle();
                    bundle.putInt("workSn",workSn);
                    bundle.putString("orgId",orgId);
                    bundle.putString("deptName",deptName);
                    bundle.putInt("userType",userType);
                    bundle.putInt("flowId",flowId);
                    bundle.putInt("deptSn",deptSn);
                    // finishStatus and workName are the bind-time values. entrancetag 1 and the
                    // empty begin and end times are fixed for this route.
                    bundle.putInt("finishStatus",finishStatus);
                    bundle.putString("beginTime","");
                    bundle.putString("endTime","");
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
     * Returns false, so touches are never consumed here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
