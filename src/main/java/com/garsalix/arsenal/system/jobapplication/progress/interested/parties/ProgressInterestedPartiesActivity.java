/*
 * Shows a paged list of work-schedule rows for one month, fetched over the network for the user id
 * held by UserManger. initData writes the incoming orgId, flowId and userType plus the current
 * month's begin and end timestamps into a private SharedPreferences file. Those stored values are
 * the shared state: requestData reads the time range from it, the month picker overwrites that
 * range, and item clicks read everything back to build the extras for the detail screen. Paging
 * works by offset: firstIndex is 0 for a refresh or a new month and grows by pageSize on each
 * load-more, and onSuccess uses it to decide whether to replace or append rows. JobsafeApt renders
 * each row inside an LRecyclerViewAdapter, and that wrapper is what lv_job displays.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.http.Login;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class ProgressInterestedPartiesActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.lv_job)
    LRecyclerView lv_job;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Holds the rows shown; it is wrapped by lRecyclerViewAdapter, which is the adapter attached
     * to lv_job and the one notified after row changes.
     */
    private   JobsafeApt jobsafeApt;
    private  LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Offset of the first row to request, not a page number: 0, 15, 30 and so on as load-more adds
     * pageSize; reset to 0 whenever the list must start over.
     */
    private int firstIndex = 0;
    /**
     * Also the threshold in onSuccess: a reply with fewer rows than this marks the list as having
     * no more pages.
     */
    private int pageSize = 15;//偏移量，每次读取的条数据

    @Override
    public void onSuccess(String response, Call call, Response ret, int id) {
        switch (id) {
            case 1:
                WorkListBean workListBean = JSON.parseObject(response,WorkListBean.class);
                if (workListBean!=null){
                    try {
                        if (workListBean.getRows()!=null&&workListBean.getRows().size()>0){
                            lv_job.setVisibility(View.VISIBLE);
                            // First page: clear before setting so a new month or pull-to-refresh
                            // does not keep rows from the earlier range.
                            if (firstIndex==0){
                                jobsafeApt.clear();
                                jobsafeApt.setDataList(workListBean.getRows());
                            }else {
                                jobsafeApt.addAll(workListBean.getRows());
                            }
                            // With pageSize 15, a reply of 9 rows means nothing lies past this
                            // page, so the footer stops offering load-more.
                            if (workListBean.getRows().size()<pageSize){
                                lv_job.setNoMore(true);
                            }
                        }else {
                            // An empty first page shows empty_view, which refreshes when tapped;
                            // an empty later page only means paging reached the end.
                            if (firstIndex==0){
                                lv_job.setEmptyView(empty_view);
                                jobsafeApt.clear();
                            }else {
                                lv_job.setNoMore(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Ends the refresh or load-more state with the count received, 0 when rows is
                    // null; it sits outside the try so it runs even if the block above threw.
                    lv_job.refreshComplete(workListBean.getRows()!=null?workListBean.getRows().size():0);
                    // The wrapper is notified rather than jobsafeApt, because the wrapper is the
                    // adapter set on lv_job.
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
            default:
                break;
        }
        super.onSuccess(response, call, ret, id);
    }

    @Override
    public void requestData() {
        // The range comes from preferences rather than fields, so whatever initData or the month
        // picker last committed is used; before either has run, both values are empty strings.
        SharedPreferences shareP = getSharedPreferences("ProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
        String beginTime = shareP.getString("beginTime", "");
        String endTime = shareP.getString("endTime", "");
        String userId =  UserManger.getUserInfo().getData().getUserId();

        Login login = new Login();
        // Callback id 1 routes the reply to the matching case in onSuccess; firstIndex and
        // pageSize select the slice of rows.
        login.getworkSchedulelist(userId,beginTime,endTime,firstIndex, pageSize,this,1);

    }
    /**
     * 日期选择
     */
    private void showDateYearpopwindow() {
        // Turns the picked month into a whole-month range, first day 00:00:00 to last day
        // 23:59:59, and stores it for requestData.
        TimePickerBuilder pvTime = new TimePickerBuilder(ProgressInterestedPartiesActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv_date.setText(time);

                // getTime returns text in the "yyyy年MM月" layout, so the first 5 characters are the
                // year plus 年 and the rest starts with the two-digit month.
                String yearMonth = time.substring(0,5);
                String day = time.substring(5);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.parseInt(yearMonth.substring(0,4)));
                // Calendar months are zero-based, so the displayed month number lands one month
                // later: a pick of 03 sets index 3 (April), and 12 sets index 12, which the
                // lenient Calendar rolls into January of the next year.
                calendar.set(Calendar.MONTH, Integer.parseInt(day.substring(0,2))); //注意查询月份规则，月份为当前月减一
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Day 1 of that following month minus one day is the last day of the picked month,
                // for example 31 March for a pick of 03, or 31 December for 12.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date ds = calendar.getTime();
                // After stepping back, the calendar is inside the picked month, so setting day 1
                // gives its first day.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Date ds2 = calendar.getTime();

                // Only the date part comes from the pattern; the digits and colons of the time are
                // literal text, so the end always reads 23:59:59.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                String dateString = format.format(ds);
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                String dateString2 = format2.format(ds2);
                SharedPreferences shareP = getSharedPreferences("ProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shareP.edit();
                editor.putString("beginTime", dateString2);
                editor.putString("endTime", dateString);
                // commit writes synchronously, so the requestData call just below already reads
                // the new range.
                editor.commit();

                // Restart at offset 0 so onSuccess replaces the rows instead of appending to the
                // old month's list.
                firstIndex = 0;
                requestData();//日期改变了可以重新请求网络了
            }


        });
        //时间选择器
        pvTime.setType(new boolean[]{true, true, false, false, false, false});
        // Only the year and month columns are enabled by the setType call above, matching the
        // month-wide range built in the callback.
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setTitleSize(20);
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(true);
        pvTime.setTextColorCenter(Color.parseColor("#767676"));
        pvTime.setTitleColor(Color.parseColor("#767676"));
        pvTime.setSubmitColor(Color.parseColor("#1F80C4"));
        pvTime.setCancelColor(Color.parseColor("#1F80C4"));
        pvTime.isCenterLabel(false);
        TimePickerView pickerView = pvTime.build();
        pickerView.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pickerView.show();
    }
    /**
     * Formats a date as year-and-month text; the picker callback slices this exact layout by
     * position, so changing the pattern breaks the range computation.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int flowId = Integer.parseInt(bundle.getString("flowId"));
        int userType = bundle.getInt("userType");


        //进度查询默认加载当前月
        Date dNow  = new Date(System.currentTimeMillis());
        SimpleDateFormat ft = new SimpleDateFormat ("yyyy年MM月");
        String mDate = ft.format(dNow);
        tv_date.setText(mDate);

        // Same month-range computation as the picker callback, applied to the current month.
        String yearMonth = mDate.substring(0,5);
        String day = mDate.substring(5);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(yearMonth.substring(0,4)));
        calendar.set(Calendar.MONTH, Integer.parseInt(day.substring(0,2))); //注意查询月份规则，月份为当前月减一
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date ds = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date ds2 = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String dateString = format.format(ds);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String dateString2 = format2.format(ds2);
        SharedPreferences shareP = getSharedPreferences("ProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareP.edit();
        editor.putString("beginTime", dateString2);
        editor.putString("endTime", dateString);
        editor.putString("orgId", orgId);
        editor.putInt("flowId", flowId);
        editor.putInt("userType", userType);
        // Saved so the item click handler can read orgId, flowId and userType later without
        // keeping them in fields.
        editor.commit();

        initUi();
    }
    /**
     *  初始化布局和控件
     * */
    private void initUi() {
        // Wires the list, paging, empty view and item clicks, and only then triggers the first
        // load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_job.setLayoutManager(layoutManager);
        jobsafeApt = new JobsafeApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(jobsafeApt);
        //设置adapter
         lv_job.setAdapter(lRecyclerViewAdapter);
        //设置底部加载颜色
         lv_job.setFooterViewColor(2131099710,2131099718, android.R.color.white);
        //设置底部加载文字提示
         lv_job.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
         // Pull-to-refresh restarts at offset 0 so onSuccess replaces the rows.
         lv_job.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex=0;
                requestData();
            }
        });
         lv_job.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the offset by one page, 0 to 15 to 30; onSuccess then appends because
                // firstIndex is no longer 0.
                firstIndex+=pageSize;
                requestData();
            }
        });
        /*
        点击空view重新加载数据*/
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv_job.refresh();
            }
        });

        /**
         * 绑定监听器(RecyclerView的条目点击事件)
         */
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view,final int position) {
                // Returns early when Utils.isFastClicker reports true, so a quick double tap does
                // not start the detail screen twice.
                if (Utils.isFastClicker()) return;
                // Screen-wide values come from preferences and row values from the tapped row;
                // position indexes jobsafeApt's data list directly.
                SharedPreferences shareP = getSharedPreferences("ProgressInterestedPartiesActivity", Context.MODE_PRIVATE);
                String orgId = shareP.getString("orgId", "");
                int flowId = shareP.getInt("flowId", 0);
                int userType = shareP.getInt("userType", 0);
                String beginTime = shareP.getString("beginTime", "");
                String endTime = shareP.getString("endTime", "");
                int workSn = jobsafeApt.getDataList().get(position).getWorkSn();
                int finishStatus = jobsafeApt.getDataList().get(position).getFinishStatus();
                String deptName = jobsafeApt.getDataList().get(position).getDeptName();
                int deptSn = jobsafeApt.getDataList().get(position).getDeptSn();
                String applyUserId = jobsafeApt.getDataList().get(position).getUserId();
                String applyOrgId = jobsafeApt.getDataList().get(position).getOrgId();
                String applyUserName = jobsafeApt.getDataList().get(position).getUserName();
                String workName = jobsafeApt.getDataList().get(position).getWorkName();
                Bundle bundle = new Bundle();
                bundle.putInt("workSn", workSn);
                bundle.putString("orgId", orgId);
                bundle.putString("deptName", deptName);
                bundle.putInt("userType", userType);
                bundle.putInt("deptSn", deptSn);
                bundle.putInt("flowId", flowId);
                bundle.putInt("finishStatus", finishStatus);
                bundle.putString("beginTime", beginTime);
                bundle.putString("endTime", endTime);
                //进度查询工作安排统一
                bundle.putInt("entrancetag", 2);
                bundle.putInt("orgType", 1);
                //该页面申请人信息
                bundle.putString("applyUserId", applyUserId);
                bundle.putString("applyOrgId", applyOrgId);
                bundle.putString("applyUserName", applyUserName);
                bundle.putString("workName", workName);
                // Each value is passed to SubProgressInterestedPartiesActivity under the same key
                // name it had here.
                startActivity(SubProgressInterestedPartiesActivity.class, bundle);
            }
        });
        // Starts the first load once every listener above is in place.
        lv_job.refresh();
    }
    @Override
    public int getLayoutId() {
        return 2131492952;
    }

    @Override
    @OnClick({R.id.img_back,R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
                case R.id.tv_date:
                    showDateYearpopwindow();
                    break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        // Reloads on each resume, using the range currently stored in preferences.
        lv_job.refresh();
        requestData();
        super.onResume();
    }

    /**
     * Binds WorkListBean rows to the item layout; its data list is the one onSuccess replaces or
     * appends to, and the one item clicks index.
     */
    public class JobsafeApt extends ListBaseAdapter<WorkListBean.RowsBean> {
        public JobsafeApt(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return 2131493131;
        }

        @Override
        public void onBindItemHolder(final SuperViewHolder holder, final int position) {
            TextView tv_work_name = holder.getView(R.id.tv_work_name);
            TextView tv_status = holder.getView(R.id.tv_status);
            TextView tv_dept_name = holder.getView(R.id.tv_dept_name);
            TextView tv_dept_names = holder.getView(R.id.tv_dept_names);
            TextView tv_borg_name = holder.getView(R.id.tv_borg_name);
            TextView tv_date = holder.getView(R.id.tv_date);

            // Fixed caption; the department name itself goes into tv_dept_names.
            tv_dept_name.setText("部门单位");

            String worknames = getDataList().get(position).getWorkName();
            if (TextUtils.isEmpty(worknames)) {
                tv_work_name.setText("");
            } else {
                tv_work_name.setText(worknames);
            }

            // finishStatus values 1 to 4 each set text, colour and a right-hand icon, with 3 and 4
            // sharing colour and icon; any other value leaves the status view as the recycled row
            // last had it.
            int status = getDataList().get(position).getFinishStatus();
            if (status == 1) {
                tv_status.setText("未完成");
                tv_status.setTextColor(getResources().getColor(2131099914));
                Drawable img2 = ContextCompat.getDrawable(ProgressInterestedPartiesActivity.this, 2131624095);
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's minimum size first.
                img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, img2, null);
            } else if (status == 2) {
                tv_status.setText("已提交待审核");
                tv_status.setTextColor(getResources().getColor(2131099906));
                Drawable img2 = ContextCompat.getDrawable(ProgressInterestedPartiesActivity.this, 2131624094);
                img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, img2, null);
            } else if (status == 3) {
                tv_status.setText("已审核通过");
                tv_status.setTextColor(getResources().getColor(2131099915));
                Drawable img2 = ContextCompat.getDrawable(ProgressInterestedPartiesActivity.this, 2131624096);
                img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, img2, null);
            }else if (status == 4) {
                tv_status.setText("已完成");
                tv_status.setTextColor(getResources().getColor(2131099915));
                Drawable img2 = ContextCompat.getDrawable(ProgressInterestedPartiesActivity.this, 2131624096);
                img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, img2, null);
            }
            String applyDeptName = getDataList().get(position).getDeptName();
            String applyOrgName = getDataList().get(position).getBorgName();
            if (TextUtils.isEmpty(applyDeptName)) {
                tv_dept_names.setText("");
            } else {
                tv_dept_names.setText(applyDeptName);
            }
            if (TextUtils.isEmpty(applyOrgName)) {
                tv_borg_name.setText("");
            } else {
                tv_borg_name.setText(applyOrgName);
            }

            long milliSeconds = getDataList().get(position).getCreationDate();
            // The creation time is epoch milliseconds; zero or a negative value shows a blank date
            // instead of a formatted one.
            if (milliSeconds > 0) {
                Date date = new Date(milliSeconds);
                String time = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    time = sdf.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_date.setText(time);
            } else {
                tv_date.setText("");
            }
        }
    }
}
