/*
 * Shows the organisation's inspection reports within a month range as a paged pull-to-refresh
 * list, with the add button hidden. The range starts at the current month and the two before it.
 * Picking a month only changes startTime or endTime; the search button checks their order and then
 * reloads from offset 0. firstIndex carries the offset between the refresh and load-more listeners
 * and onSuccess. onSuccess replaces the rows at offset 0 and appends them otherwise. Tapping a
 * report that is not a draft opens its detail after a permission check, whose popup is kept in
 * pwPermissDesc.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.EmpInspectListBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.supervision.inspection.EmpInspectDetailActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.jdsjlzx.R;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 员工巡视记录列表--全部: every report of the organisation in the chosen months, read only.
 */
public class InspectAllFg extends TwoBaseFgt {

    private LRecyclerView fgInspectLrv;
    private LinearLayout emptyView;
    private TextView fgInspectTvStartTime;
    private TextView fgInspectTvEndTime;

    /**
     * Query bounds in "yyyy-MM-dd HH:mm:ss" form, made by getSTTime. The visible labels hold the
     * "yyyy年MM月" form instead.
     */
    private String startTime;
    private String endTime;
    /**
     * Popup returned by the permission check. It is dismissed when the permission result arrives
     * and when the view is destroyed.
     */
    private PopupWindow pwPermissDesc;
    /**
     * Row offset of the next request: 0 for a first page, otherwise the number of rows already
     * loaded.
     */
    private int firstIndex = 0;
    /**
     * Page size. A reply shorter than this marks the end of the list.
     */
    private int pageSize = 100;
    private EmployeeInspectAdapter employeeInspectAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private String orgId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspect_mydeal;
    }

    @Override
    public void initData() {
        View view = getView();
        fgInspectLrv = view.findViewById(R.id.fg_inspect_lrv);
        emptyView = view.findViewById(R.id.emptyView);
        fgInspectTvStartTime = view.findViewById(R.id.fg_inspect_tv_start_time);
        fgInspectTvEndTime = view.findViewById(R.id.fg_inspect_tv_end_time);
        view.findViewById(R.id.fg_inspect_tv_add).setVisibility(View.GONE);
        view.findViewById(R.id.fg_inspect_rl_start_time).setOnClickListener(this);
        view.findViewById(R.id.fg_inspect_rl_end_time).setOnClickListener(this);
        view.findViewById(R.id.fg_inspect_tv_search).setOnClickListener(this);

        //显示3个月时间
        Calendar calendar = Calendar.getInstance();
        // Take a current month M. Adding a month reaches M+1, and day -1 is normalised to two days
        // before the first of M+1. That is the second-to-last day of M, so end shows month M.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, -1);
        String end = getTime(calendar.getTime());
        // Going back two months gives month M-2. Rolling the day by 1 stays inside M-2 even when
        // it wraps to day 1, so start shows M-2 and the range spans three months.
        calendar.add(Calendar.MONTH, -2);
        calendar.roll(Calendar.DAY_OF_MONTH, 1);
        String start = getTime(calendar.getTime());
        // start becomes the first instant of month M-2 and end the last instant of month M,
        // whatever the day-of-month computed above.
        startTime = getSTTime(0, start);
        endTime = getSTTime(1, end);
        fgInspectTvStartTime.setText(start);
        fgInspectTvEndTime.setText(end);
        initUI();
    }

    @Override
    public void requestData() {
        // orgId is read here, not in initData. Every refresh and load-more goes through
        // requestData, so it is read again on each load.
        orgId = getArguments().getString("orgId");
        getEmployInspectList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from offset 0, so returning from the detail screen shows current
        // statuses.
        firstIndex = 0;
        getEmployInspectList();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed so it does not outlive the view it was shown over.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // Only result code 1002 is passed on, to HelpUtil.isGrantPermission with the same 2 that
        // checkPermission receives below.
        if (requestCode == 1002) {
            HelpUtil.isGrantPermission(getContext(), 2);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 1) {
            EmpInspectListBean empInspectListBean = JSON.parseObject(result, EmpInspectListBean.class);
            if (empInspectListBean.getRows().size() > 0) {
                fgInspectLrv.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Offset 0 means a refresh or new search, so the old rows are dropped; any other
                // offset is a load-more page appended to them. Example: offset 0 returns 100 rows,
                // then load-more asks from 100 and gets 37. Those are appended, and since 37 < 100
                // no more pages are requested.
                if (firstIndex == 0) {
                    employeeInspectAdapter.clear();
                    employeeInspectAdapter.setDataList(empInspectListBean.getRows());
                } else {
                    employeeInspectAdapter.addAll(empInspectListBean.getRows());
                }
                if (empInspectListBean.getRows().size() < pageSize) {
                    fgInspectLrv.setNoMore(true);
                }
            } else {
                fgInspectLrv.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // An empty first page clears the old rows and leaves the empty view showing.
                if (firstIndex == 0) {
                    fgInspectLrv.setEmptyView(emptyView);
                    employeeInspectAdapter.clear();
                } else {
                    fgInspectLrv.setNoMore(true);
                }
            }
            // refreshComplete receives the count just received so the list ends its refresh or
            // load-more state. Notifying the wrapper then redraws the rows.
            fgInspectLrv.refreshComplete(empInspectListBean.getRows().size());
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取全部巡视记录
     */
    private void getEmployInspectList() {
        // The range and offset come from the fields, and the other filters are sent empty. The
        // reply arrives in onSuccess with code 1.
        new Login().empinspectFind(orgId, "", startTime, endTime, "", "", "", firstIndex, pageSize, this, 1);
    }

    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fgInspectLrv.setLayoutManager(linearLayoutManager);
        employeeInspectAdapter = new EmployeeInspectAdapter(getContext());
        // The row adapter is wrapped in LRecyclerViewAdapter, which the list view needs for its
        // header and footer. Data changes go to employeeInspectAdapter; redraws go through the
        // wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(employeeInspectAdapter);
        fgInspectLrv.setAdapter(lRecyclerViewAdapter);
        fgInspectLrv.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        fgInspectLrv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        fgInspectLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 0;
                requestData();
            }
        });
        fgInspectLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more continues after the rows already held, so 100 loaded rows give offset
                // 100.
                firstIndex = employeeInspectAdapter.getDataList().size();
                requestData();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fgInspectLrv.refresh();
            }
        });
        // Starts the first load through the refresh listener, as a tap on the empty view does.
        fgInspectLrv.refresh();
    }

    public class EmployeeInspectAdapter extends ListBaseAdapter<EmpInspectListBean.RowsBean> {

        public EmployeeInspectAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return 2131493113;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tvUploadTime = holder.getView(2131296857);
            holder.getView(2131296854).setVisibility(View.GONE);
            View viewStatusLine = holder.getView(2131296858);
            TextView tvSubmitStatus = holder.getView(2131296855);
            TextView tvHandleStatus = holder.getView(2131296856);
            ImageView ivSubmitIcon = holder.getView(2131296846);
            ImageView ivHandleIcon = holder.getView(2131296847);
            LinearLayout llItem = holder.getView(2131296848);
            TextView tvSubmitter = holder.getView(2131296851);
            TextView tvHandler = holder.getView(2131296853);
            TextView tvHandleTime = holder.getView(2131296852);
            // Both are reset to hidden on every bind, because holders are reused. Otherwise a row
            // bound earlier for a handled report would keep showing them.
            tvHandler.setVisibility(View.INVISIBLE);
            tvHandleTime.setVisibility(View.INVISIBLE);

            EmpInspectListBean.RowsBean row = getDataList().get(position);
            // Copied into finals so the click listener below sees this row's values, not whatever
            // the position holds later.
            final int rmark = row.getRmark();
            final int sn = row.getSn();
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            tvUploadTime.setText("上传时间：" + format.format(row.getCreationDate()));
            tvSubmitter.setVisibility(View.VISIBLE);
            tvSubmitter.setText("提交人：" + row.getUserName());
            tvHandler.setText("处理人：" + (TextUtils.isEmpty(row.getRuserName()) ? "" : row.getRuserName()));

            if (rmark == 0) {//0 草稿, 1 处理未结束, 2 处理完结, 3 无需处理
                viewStatusLine.setBackgroundColor(Color.parseColor("#C4C4C4"));
                ivSubmitIcon.setImageResource(2131624081);
                tvSubmitStatus.setText("未提交");
                tvSubmitStatus.setTextColor(Color.parseColor("#EE7A16"));
                ivHandleIcon.setImageResource(2131624087);
                tvHandleStatus.setText("待处理");
                tvHandleStatus.setTextColor(Color.parseColor("#C4C4C4"));
            } else {
                // For non-draft rows the handle time text is set here, but it becomes visible only
                // in the branch below for values other than 1.
                tvHandleTime.setText("处理时间：" + format.format(row.getUpdateDate()));
                viewStatusLine.setBackgroundColor(Color.parseColor("#A5CCE7"));
                ivSubmitIcon.setImageResource(2131623961);
                tvSubmitStatus.setText("已提交");
                tvSubmitStatus.setTextColor(Color.parseColor("#13B569"));
                tvHandler.setVisibility(View.VISIBLE);
                // 1 is shown as pending. Any other non-zero value, not only 2 and 3, takes the
                // done branch, where 2 reads 已处理 and the rest read 无需处理.
                if (rmark == 1) {
                    ivHandleIcon.setImageResource(2131624088);
                    tvHandleStatus.setText("待处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#EE7A16"));
                    tvHandler.setTextColor(Color.parseColor("#EE7A16"));
                } else {
                    ivHandleIcon.setImageResource(2131623965);
                    tvHandleStatus.setText(rmark == 2 ? "已处理" : "无需处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#13B569"));
                    tvHandleTime.setVisibility(View.VISIBLE);
                    tvHandler.setTextColor(Color.parseColor("#13B569"));
                }
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drafts belong to their reporter and do not open from here.
                    if (rmark == 0) return;
                    // checkPermission gets a listener that opens the detail only once permission 2
                    // is granted. The popup it returns is kept so it can be dismissed later.
                    pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 2, new PermissionListener() {
                        @Override
                        public void isGrantPermission() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            startActivity(EmpInspectDetailActivity.class, bundle);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fg_inspect_rl_start_time) {
            showDateYearpopwindow(0);
        } else if (id == R.id.fg_inspect_rl_end_time) {
            showDateYearpopwindow(1);
        } else if (id == R.id.fg_inspect_tv_search) {
            // Both bounds are split on "-" to read year and month, which are compared as month
            // counts. Start Y-11 and end (Y+1)-01 give 12Y+11 < 12Y+13, so the search proceeds; an
            // equal month also passes.
            int startYear = Integer.parseInt(startTime.split("-")[0]);
            int startMonth = Integer.parseInt(startTime.split("-")[1]);
            int endYear = Integer.parseInt(endTime.split("-")[0]);
            int endMonth = Integer.parseInt(endTime.split("-")[1]);
            if (endYear * 12 + endMonth < startYear * 12 + startMonth) {
                HelpUtil.showTiShiDialog(getContext(), "请正确选择日期");
                return;
            }
            firstIndex = 0;
            getEmployInspectList();
        }
    }

    /**
     * @param type 0 开始 1 结束
     */
    private void showDateYearpopwindow(final int type) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String mTime = getTime(date);
                // A pick only changes the label and the bound. Nothing loads until the search
                // button is pressed.
                if (type == 0) {
                    fgInspectTvStartTime.setText(mTime);
                    startTime = getSTTime(type, mTime);
                } else {
                    fgInspectTvEndTime.setText(mTime);
                    endTime = getSTTime(type, mTime);
                }
            }
        });
        // Only the year and month wheels are shown, matching the month-level bounds.
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});// 只显示年月
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.isCyclic(true);
        timePickerBuilder.isCenterLabel(false);
        TimePickerView timePickerView = timePickerBuilder.build();
        // The picker always opens at the current month, not at the bound it edits.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * "yyyy年MM月" to the first (type 0) or last (other types) instant of that month.
     */
    public String getSTTime(int type, String mTime) {
        Calendar cal = Calendar.getInstance();
        // Positions follow the "yyyy年MM月" label: year at 0-4 and month at 5-7. getTime and this
        // method must therefore keep the same format.
        cal.set(Calendar.YEAR, Integer.parseInt(mTime.substring(0, 4)));
        // The one-based month goes into the zero-based MONTH field, so the calendar lands in the
        // following month. For month 03, day 1 of the fourth month minus one day is day 31 of
        // month 03, kept as lastDate. Setting day 1 afterwards returns to the first of month 03.
        // Month 12 overflows into the next year's first month, with the same result.
        cal.set(Calendar.MONTH, Integer.parseInt(mTime.substring(5, 7)));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DATE, -1);
        Date lastDate = cal.getTime();
        cal.set(Calendar.DATE, 1);
        if (type == 0) {
            // The pattern writes literal times, so the current time of day carried by cal does not
            // matter.
            return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(lastDate);
    }

    public String getTime(Date date) {
        return new SimpleDateFormat("yyyy年MM月").format(date);
    }
}
