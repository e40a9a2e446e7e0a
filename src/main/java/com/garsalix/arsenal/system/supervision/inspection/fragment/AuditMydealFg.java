/*
 * Lists inspection records assigned to the current user, filtered by a month range and a status,
 * and lets the user pass a record to a handler or report it to a superior. Data comes from Login
 * calls that answer asynchronously in onSuccess, keyed by a request code. Code 1 fills the paged
 * record list, 3, 4 and 5 fill the three department tiers of the chooser dialog, 6 fills its user
 * list, and 7 confirms an assignment and reloads. The chooser dialog, its department adapters and
 * the chosen department, user and record live in fields shared by the click handlers and
 * onSuccess, so each request must be sent only after the fields it reads are set. Deletion uses a
 * separate xUtils GET that reloads the list on success.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.EmpInspectListBean;
import com.garsalix.arsenal.system.bean.UserDeptBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.supervision.inspection.EmpAuditDetailActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.jdsjlzx.R;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我处理的
 */
public class AuditMydealFg extends TwoBaseFgt {
    /**
     * Spinner labels. Their positions are mapped to statusType in the spinner listener in initUI.
     */
    private final List<String> statusTypeStr = new ArrayList<>();
    /**
     * Offset of the first record to request. 0 means a fresh load whose answer replaces the list;
     * any other value makes onSuccess append the answer as a further page.
     */
    private int firstIndex = 0;
    /**
     * Page size sent with every list request. A page shorter than this tells onSuccess the list
     * has no more rows.
     */
    private final int pageSize = 100;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.fg_inspect_tv_start_time)
    TextView fgInspectTvStartTime;
    @BindView(R.id.fg_inspect_rl_start_time)
    RelativeLayout fgInspectRlStartTime;
    @BindView(R.id.fg_inspect_tv_end_time)
    TextView fgInspectTvEndTime;
    @BindView(R.id.fg_inspect_rl_end_time)
    RelativeLayout fgInspectRlEndTime;
    @BindView(R.id.fg_inspect_sp)
    Spinner fgInspectSp;
    @BindView(R.id.fg_inspect_tv_search)
    TextView fgInspectTvSearch;
    @BindView(R.id.fg_inspect_lrv)
    LRecyclerView fgInspectLrv;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Permission description popup returned by HelpUtil.checkPermission. It is kept so it can be
     * dismissed when the permission result arrives or the view is destroyed.
     */
    private PopupWindow pwPermissDesc;
    /**
     * Range bounds sent to the server, built by getSTTime. startTime is midnight of the first day
     * of the start month and endTime is 23:59:59 of the last day of the end month. The search
     * check splits both on "-".
     */
    private String startTime;
    private String endTime;
    private EmployeeInspectAdapter employeeInspectAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Chooser dialog built anew by showChooseDealer. It is dismissed by its close icon or when a
     * user row is picked.
     */
    private AlertDialog dialog;
    private DepartListAdapter departListAdapter;
    /**
     * Text views of the dialog's three department tiers. Tier 1 and tier 2 text is cleared
     * whenever a tier above them changes.
     */
    private TextView tvDepart;
    private TextView tvDepart1;
    private TextView tvDepart2;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    /**
     * Department currently chosen in the dialog. It is the parent for sub-department requests, the
     * filter for user requests, and it is sent with a handler assignment.
     */
    private int dealDeptSn;
    private String dealDeptName;
    private String userId;
    private String orgId;
    /**
     * sn of the record whose set-dealer or report button was tapped last; sent with the assignment
     * or report request.
     */
    private int dealSn;
    /**
     * Chooses between the handler dialog (0) and the report dialog (1), changing the title, the
     * visible rows, the department source and the role filter for users.
     */
    private int optionType = 0;// 0处理、1上报
    private RecyclerView auditUserRv;
    /**
     * Parent department used to list superiors in report mode. It starts from the "deptSn"
     * argument and is replaced by the first row of a request code 2 answer.
     */
    private int currentDeptSn;
    private String dealUser;
    private String dealName;
    /**
     * Status filter sent with the list query; an empty string asks for all statuses.
     */
    private String statusType = "";

    @Override
    public int getLayoutId() {
        return R.layout.fg_my_deal_inspect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated layout that the
        // @BindView fields are looked up in.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void requestData() {
        // Runs on pull to refresh, load more, deletion and code 7. Each time it rereads the
        // logged-in user and the "orgId" and "deptSn" arguments before querying, so it relies on
        // getArguments() being non-null.
        userId = UserManger.getUserInfo().getData().getUserId();
        orgId = getArguments().getString("orgId");
        getArguments().getInt("flowId");
        getArguments().getInt("userType");
        currentDeptSn = getArguments().getInt("deptSn");
        getEmployInspectList();
    }

    private void getEmployInspectList() {
        // Sends the list query with request code 1. onSuccess uses firstIndex to choose between
        // replacing and appending, so firstIndex must be set before this call.
        new Login().empinspectFind(orgId, "", startTime, endTime, "", userId, statusType, firstIndex, pageSize, this, 1);
    }

    @Override
    public void initData() {
        // The default range covers the current month and the two months before it. Moving one
        // month ahead and setting day -1 makes the lenient Calendar land on the next-to-last day
        // of the current month, which gives the end label. Subtracting two months from that gives
        // the month of the start label.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        String endMonth = getTime(date);
        calendar.add(Calendar.MONTH, -2);
        // roll changes only the day field and wraps inside the month, so the month chosen for the
        // start label cannot move here.
        calendar.roll(Calendar.DAY_OF_MONTH, 1);
        Date startDate = calendar.getTime();
        String startMonth = getTime(startDate);
        // The labels use getTime's "yyyy年MM月" pattern, which getSTTime parses by fixed character
        // positions.
        startTime = getSTTime(0, startMonth);
        endTime = getSTTime(1, endMonth);
        fgInspectTvStartTime.setText(startMonth);
        fgInspectTvEndTime.setText(endMonth);

        fgInspectSp.setVisibility(View.VISIBLE);
        initUI();
    }

    @OnClick({R.id.fg_inspect_rl_start_time, R.id.fg_inspect_rl_end_time, R.id.fg_inspect_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_inspect_rl_startTime:
                showDateYearpopwindow(0);
                break;
            case R.id.fg_inspect_rl_endTime:
                showDateYearpopwindow(1);
                break;
            case R.id.fg_inspect_tv_search:
                // startTime and endTime both begin with "yyyy-MM", so elements 0 and 1 of each
                // split are the year and the month.
                int startYear = Integer.parseInt(startTime.split("-")[0]);
                int startMonth = Integer.parseInt(startTime.split("-")[1]);
                int endYear = Integer.parseInt(endTime.split("-")[0]);
                int endMonth = Integer.parseInt(endTime.split("-")[1]);
                // The end month must not be before the start month; choosing the same month
                // for both searches that month.
                if (endYear < startYear || (endYear == startYear && endMonth < startMonth)) {
                    HelpUtil.showTiShiDialog(getContext(), "请正确选择日期");
                } else {
                    // A new search starts at offset 0 so onSuccess replaces the list rather than
                    // appending to it.
                    firstIndex = 0;
                    getEmployInspectList();
                }
                break;
        }
    }

    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fgInspectLrv.setLayoutManager(layoutManager);
        employeeInspectAdapter = new EmployeeInspectAdapter(getContext());
        // The LRecyclerView is given this wrapper around the record adapter, and the item click
        // listener is set on the wrapper, not on the inner adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(employeeInspectAdapter);
        fgInspectLrv.setAdapter(lRecyclerViewAdapter);
        fgInspectLrv.setFooterViewColor(R.color.divider_color_red, R.color.text_hint_color, android.R.color.white);
        fgInspectLrv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        fgInspectLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts at offset 0, so the answer replaces the rows shown.
                firstIndex = 0;
                requestData();
            }
        });
        fgInspectLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more requests the records after those already shown. For example, with 100
                // rows loaded the next request starts at offset 100.
                firstIndex = employeeInspectAdapter.getDataList().size();
                requestData();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view starts the list's own refresh, which runs onRefresh
                // above.
                fgInspectLrv.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (Utils.isFastClicker()) {
                    return;
                }
            }

        });
        // Starting a refresh here triggers the first load through onRefresh.
        fgInspectLrv.refresh();

        // Cleared first so that a repeated initUI does not duplicate the labels.
        statusTypeStr.clear();;
        statusTypeStr.add("全部");
        statusTypeStr.add("未提交");
        statusTypeStr.add("待处理");
        statusTypeStr.add("已处理");
        statusTypeStr.add("无需处理");
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_arrow, statusTypeStr);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fgInspectSp.setAdapter(arrayAdapter);
        fgInspectSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the label order above. Position 0 sends an empty filter.
                // Positions 1 to 4 send "0" to "3", whose labels match the status text
                // onBindItemHolder shows for rmark 0 to 3.
                switch (position) {
                    case 0:
                        statusType = "";
                        break;
                    case 1:
                        statusType = "0";
                        break;
                    case 2:
                        statusType = "1";
                        break;
                    case 3:
                        statusType = "2";
                        break;
                    case 4:
                        statusType = "3";
                        break;
                }
                // Any status choice reloads from the first page. The Spinner also reports its
                // initial selection, so this runs once after the adapter is set.
                firstIndex = 0;
                getEmployInspectList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("测试","MyDeal");
        // Each resume reloads the first page, so returning from the detail screen shows current
        // data.
        firstIndex = 0;
        getEmployInspectList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming the visible page also reloads the first page.
        if (isVisibleToUser) {
            Log.e("测试", "Allllllll");
            firstIndex = 0;
            getEmployInspectList();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    public String getTime(Date date) {
        // Format of the month labels. getSTTime reads the year from characters 0 to 3 and the
        // month from characters 5 and 6, so a change here needs a matching change there.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Turns a month label into the first moment (ft 0) or the last moment (any other ft) of that
     * month, formatted as the server's time string.
     */
    public String getSTTime(int ft, String time) {
        String year = time.substring(0, 5);
        String month = time.substring(5);

        Date last;
        Date firstDay;
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));
        // The label's month number is set directly as a Calendar month, so it points at the
        // following month. For "03", month 3 is the fourth month; its day 1 minus one day is the
        // last day of the third month. Setting day 1 again then gives the first day of that same
        // month. For "12", month 12 rolls leniently into the next year, and one day back is the
        // last day of December.
        cale.set(Calendar.MONTH, Integer.parseInt(month.substring(0, 2))); //Calendar.MONTH按Java标准定义，0表示1月，11表示12月
        cale.set(Calendar.DAY_OF_MONTH, 1);
        cale.add(Calendar.DAY_OF_MONTH, -1);
        last = cale.getTime();
        cale.set(Calendar.DAY_OF_MONTH, 1);
        firstDay = cale.getTime();

        // The patterns contain fixed clock text, so the start bound is always midnight and the end
        // bound always 23:59:59 of the computed day.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd 00:00:00");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                "yyyy-MM-dd 23:59:59");

        String lastDay = dateFormat2.format(last);
        String firstDay1 = dateFormat1.format(firstDay);

        String t = "";
        if (ft == 0) {
            t = firstDay1;
        } else {
            t = lastDay;
        }
        return t;
    }

    /**
     * 时间选择器
     * type,0：起始时间，1:结束时间
     */
    private void showDateYearpopwindow(final int type) {
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a month updates only the label and the bound for the chosen side. The
                // list is reloaded only when the search button is pressed, and that press also
                // checks the order of the two months.
                String time = getTime(date);
                if (type == 0) {
                    fgInspectTvStartTime.setText(time);
                    startTime = getSTTime(type, time);
                } else {
                    fgInspectTvEndTime.setText(time);
                    endTime = getSTTime(type, time);
                }

            }
        });
        // Only the year and month wheels are shown, matching the month granularity of the labels.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setTitleSize(20);
        builder.setOutSideCancelable(true);
        builder.isCyclic(true);
        builder.setTextColorCenter(Color.parseColor("#767676"));
        builder.setTitleColor(Color.parseColor("#767676"));
        builder.setSubmitColor(Color.parseColor("#1F80C4"));
        builder.setCancelColor(Color.parseColor("#1F80C4"));
        builder.isCenterLabel(false);
        TimePickerView pvYear = builder.build();
        Calendar calendar = Calendar.getInstance();
        // The picker always opens at the current date, not at the month chosen before.
        pvYear.setDate(calendar);
        pvYear.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The description popup is closed whatever the result.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // Only request 1002 is passed on to HelpUtil.isGrantPermission, with the same type 2 used
        // by checkPermission in the detail click.
        if (requestCode == 1002) {
            HelpUtil.isGrantPermission(getContext(), 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed and cleared so the popup does not outlive the fragment's view.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Request code 1 is the record list sent by getEmployInspectList.
        if (requestCode == 1) {
            EmpInspectListBean empInspectListBean = JSON.parseObject(result, EmpInspectListBean.class);
            // A non-empty page shows the list. At offset 0 the adapter's data is replaced;
            // otherwise the rows are appended after the existing ones.
            if (empInspectListBean.getRows().size() > 0) {
                fgInspectLrv.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if (firstIndex == 0) {
                    employeeInspectAdapter.clear();
                    employeeInspectAdapter.setDataList(empInspectListBean.getRows());
                } else {
                    employeeInspectAdapter.addAll(empInspectListBean.getRows());
                }
                // With pageSize 100, a page of 100 rows leaves load more enabled, while a page of
                // 37 rows marks the end so the footer stops loading.
                if (empInspectListBean.getRows().size() < pageSize) {
                    fgInspectLrv.setNoMore(true);
                }
            } else {
                fgInspectLrv.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // On the first page an empty answer clears the adapter and registers the empty
                // view; on a later page it only marks the end of the list.
                if (firstIndex == 0) {
                    fgInspectLrv.setEmptyView(emptyView);
                    employeeInspectAdapter.clear();
                } else {
                    fgInspectLrv.setNoMore(true);
                }
            }
            // refreshComplete receives the row count of this answer so the refresh header and
            // load-more footer can leave their loading state.
            fgInspectLrv.refreshComplete(empInspectListBean.getRows() != null ? empInspectListBean.getRows().size() : 0);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else if (requestCode == 3) {
            // Top-tier departments, sent by getOrgDepart in handler mode or getParentDepart in
            // report mode. The lower tiers are cleared and the first row is preselected. In
            // handler mode its sub-departments are then requested with code 4. Users are always
            // requested afterwards for dealDeptSn, which keeps its earlier value when the answer
            // is empty.
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            tvDepart1.setText("");
            tvDepart2.setText("");
            departListAdapter = new DepartListAdapter(getContext(), rows, R.layout.item_depart_list);
            if (rows.size() > 0) {
                dealDeptSn = rows.get(0).getSn();
                dealDeptName = rows.get(0).getDeptName();
                tvDepart.setText(dealDeptName);
                if (optionType == 0) {
                    getSubDepart(4);
                }
            }
            getDepartUserByName("");
        } else if (requestCode == 4) {
            // Tier 1 options. The "请选择" prompt appears only when options exist; otherwise the text
            // stays as cleared.
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            departListAdapter1 = new DepartListAdapter(getContext(), rows, R.layout.item_depart_list);
            if (rows.size() > 0) {
                tvDepart1.setText("请选择");
            }
        } else if (requestCode == 5) {
            // Tier 2 options, handled the same way as tier 1.
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            departListAdapter2 = new DepartListAdapter(getContext(), rows, R.layout.item_depart_list);
            if (rows.size() > 0) {
                tvDepart2.setText("请选择");
            }
        } else if (requestCode == 6) {
            // Each user answer replaces the adapter of the dialog's user list and makes the list
            // visible.
            auditUserRv.setVisibility(View.VISIBLE);
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            AuditUserListAdapter auditUserListAdapter = new AuditUserListAdapter(getContext(), rows);
            auditUserRv.setAdapter(auditUserListAdapter);
        } else if (requestCode == 2) {
            // Code 2 replaces currentDeptSn with the first row's department when the answer has
            // rows.
            List<UserDeptBean.RowsBean> rows = JSON.parseObject(result, UserDeptBean.class).getRows();
            if (rows.size() >= 1) {
                currentDeptSn = rows.get(0).getDeptSn();
            }
        } else if (requestCode == 7) {
            // Code 7 answers both an assignment and a report; the list is reloaded from the first
            // page to show the new state.
            firstIndex = 0;
            requestData();
        }
    }

    /**
     * Binds one inspection record per row and routes its buttons to the detail screen, deletion
     * and the chooser dialog.
     */
    public class EmployeeInspectAdapter extends ListBaseAdapter<EmpInspectListBean.RowsBean> {

        public EmployeeInspectAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_employee_inspect;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TextView tvUploadTime = holder.getView(R.id.tv_upload_time);
            TextView tvDelete = holder.getView(R.id.tv_delete);
            View statusLine = holder.getView(R.id.status_line);
            TextView tvSubmitStatus = holder.getView(R.id.tv_submit_status);
            TextView tvHandleStatus = holder.getView(R.id.tv_handle_status);
            ImageView ivSubmitStatus = holder.getView(R.id.iv_submit_status);
            ImageView ivHandleStatus = holder.getView(R.id.iv_handle_status);
            LinearLayout llDetail = holder.getView(R.id.ll_detail);
            TextView tvSubmitter = holder.getView(R.id.tv_submitter);
            TextView tvHandler = holder.getView(R.id.tv_handler);
            TextView tvHandleTime = holder.getView(R.id.tv_handle_time);
            TextView tvSetDealerSubmit = holder.getView(R.id.tv_set_dealer_submit);
            TextView tvSetDealerReport = holder.getView(R.id.tv_set_dealer_report);
            // Every view whose state depends on rmark is reset first, because a holder can be
            // reused for a row in another state.
            tvSetDealerSubmit.setVisibility(View.VISIBLE);
            tvSetDealerReport.setVisibility(View.VISIBLE);
            tvSubmitter.setVisibility(View.INVISIBLE);
            tvHandler.setVisibility(View.INVISIBLE);
            tvHandleTime.setVisibility(View.INVISIBLE);
            // rmark selects the row's status. 0 is unsubmitted, 1 pending, 2 handled and 3 needing
            // no handling.
            int rmark= getDataList().get(position).getRmark();
            int sn = getDataList().get(position).getSn();
            String userName = getDataList().get(position).getUserName();
            String ruserName = getDataList().get(position).getRuserName();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            tvUploadTime.setText("上传时间：" + sdf.format(getDataList().get(position).getCreationDate()));
            tvSubmitter.setVisibility(View.VISIBLE);
            tvSubmitter.setText("提交人：" + userName);
            tvHandler.setText("处理人：" + (TextUtils.isEmpty(ruserName) ? "" : ruserName));
            // Unsubmitted rows get the grey status line and keep the handler and handle-time texts
            // hidden.
            if (rmark == 0) {
                tvDelete.setVisibility(View.GONE);
                statusLine.setBackgroundColor(Color.parseColor("#C4C4C4"));
                ivSubmitStatus.setImageResource(R.drawable.icon_inspect_close);
                tvSubmitStatus.setText("未提交");
                tvSubmitStatus.setTextColor(Color.parseColor("#EE7A16"));
                ivHandleStatus.setImageResource(R.drawable.icon_inspect_no_handle);
                tvHandleStatus.setText("待处理");
                tvHandleStatus.setTextColor(Color.parseColor("#C4C4C4"));
            } else {
                // Any nonzero rmark counts as submitted. The handle time is filled here but shown
                // only for rmark 2 and 3.
                tvHandleTime.setText("处理时间：" + sdf.format(getDataList().get(position).getUpdateDate()));
                tvDelete.setVisibility(View.GONE);
                statusLine.setBackgroundColor(Color.parseColor("#A5CCE7"));
                ivSubmitStatus.setImageResource(R.drawable.icon_inspect_open);
                tvSubmitStatus.setText("已提交");
                tvSubmitStatus.setTextColor(Color.parseColor("#13B569"));
                tvHandler.setVisibility(View.VISIBLE);
                // rmark 1 keeps both assignment buttons. rmark 2 and 3 hide them, so only rows
                // with rmark 0 or 1 can be assigned or reported.
                if (rmark == 1) {
                    ivHandleStatus.setImageResource(R.drawable.icon_inspect_await_handle);
                    tvHandleStatus.setText("待处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#EE7A16"));
                    tvHandler.setTextColor(Color.parseColor("#EE7A16"));
                } else if (rmark == 2) {
                    tvDelete.setVisibility(View.GONE);
                    ivHandleStatus.setImageResource(R.drawable.icon_inspect_handled);
                    tvHandleStatus.setText("已处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#13B569"));
                    tvHandleTime.setVisibility(View.VISIBLE);
                    tvHandler.setTextColor(Color.parseColor("#13B569"));
                    tvSetDealerSubmit.setVisibility(View.GONE);
                    tvSetDealerReport.setVisibility(View.GONE);
                } else if (rmark == 3) {
                    tvDelete.setVisibility(View.GONE);
                    ivHandleStatus.setImageResource(R.drawable.icon_inspect_handled);
                    tvHandleStatus.setText("无需处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#13B569"));
                    tvHandleTime.setVisibility(View.VISIBLE);
                    tvHandler.setTextColor(Color.parseColor("#13B569"));
                    tvSetDealerSubmit.setVisibility(View.GONE);
                    tvSetDealerReport.setVisibility(View.GONE);
                }
            }
            llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unsubmitted rows do not open the detail screen.
                    if (rmark == 0) {
                        return;
                    }
                    // The detail screen opens only once the permission check passes. The returned
                    // popup is kept in pwPermissDesc so later callbacks can dismiss it.
                    pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 2, new PermissionListener() {
                        @Override
                        public void isGrantPermission() {
                            Bundle bundle = new Bundle();
                            // sn is captured at bind time and is the key the detail screen
                            // receives.
                            bundle.putInt("sn", sn);
                            startActivity(EmpAuditDetailActivity.class, bundle);
                        }
                    });

                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion asks for confirmation first; only the confirm button sends the
                    // request.
                    HelpUtil.showTiShiDialog(AuditMydealFg.this.getContext(), "是否确定删除？", "确定", "取消", new DialogListener() {
                        @Override
                        public void onSure() {
                            delEmployInpectList(sn);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            });
            tvSetDealerSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record sn is read when the button is tapped and stored in dealSn for the
                    // later assignment. optionType 0 opens the dialog in handler mode.
                    dealSn = getDataList().get(position).getSn();
                    optionType = 0;
                    showChooseDealer();
                }
            });
            tvSetDealerReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealSn = getDataList().get(position).getSn();
                    // Same as above, but optionType 1 opens the dialog in report mode.
                    optionType = 1;
                    showChooseDealer();
                }
            });
        }
    }

    private void delEmployInpectList(int sn) {
        // The record sn is appended to the path of a GET request.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/empinspect/delBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // On success the list is reloaded through requestData; a network error only shows
                // a toast.
                requestData();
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

    private void showChooseDealer() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        View inflate = View.inflate(getContext(), R.layout.pw_search_dealer_user, null);
        // A new dialog is created on each call and stored in the field, so the adapters and
        // user-list callbacks always dismiss the one shown last.
        dialog = alertDialog.create();
        dialog.show();
        // The custom layout is installed on the dialog's window after show(), replacing the
        // AlertDialog's own content.
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the name EditText bring up the soft keyboard inside
        // the AlertDialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The dialog cannot be cancelled by back or an outside tap; only the close icon or picking
        // a user closes it.
        dialog.setCancelable(false);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvDepartLabel = inflate.findViewById(R.id.tv_depart_label);
        TextView tvNameLabel = inflate.findViewById(R.id.tv_name_label);
        inflate.findViewById(R.id.ll_user_name);
        inflate.findViewById(R.id.ll_depart_name);
        RelativeLayout rlDealerRow = inflate.findViewById(R.id.rl_dealer_row);
        RelativeLayout rlDepartRow = inflate.findViewById(R.id.rl_depart_row);

        // Handler mode shows the dealer and department rows. Report mode hides them and keeps only
        // the top department tier and the user list.
        if (optionType == 0) {
            tvTitle.setText("选择处理人");
            rlDealerRow.setVisibility(View.VISIBLE);
            rlDepartRow.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("选择上级");
            rlDealerRow.setVisibility(View.GONE);
            rlDepartRow.setVisibility(View.GONE);
        }
        LinearLayout llSearch = inflate.findViewById(R.id.ll_search);
        TextView tvEmptyHint = inflate.findViewById(R.id.tv_empty_hint);
        tvDepart = inflate.findViewById(R.id.tv_depart);
        tvDepart1 = inflate.findViewById(R.id.tv_depart1);
        tvDepart2 = inflate.findViewById(R.id.tv_depart2);
        TextView tvSearch = inflate.findViewById(R.id.tv_search);
        EditText etUserName = inflate.findViewById(R.id.et_user_name);
        auditUserRv = inflate.findViewById(R.id.audit_user_rv);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        auditUserRv.setLayoutManager(linearLayoutManager);
        llSearch.setVisibility(View.GONE);
        tvEmptyHint.setVisibility(View.GONE);
        // Loads the top tier. Its code 3 answer fills tvDepart and departListAdapter and then
        // loads the users.
        if (optionType == 0) {
            getOrgDepart(orgId);
        } else {
            getParentDepart();
        }

        tvDepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tier click passes the adapter field as it is at that moment, so a tier
                // opens only options whose answer has already arrived.
                showDepartListPw(tvDepart, departListAdapter, 0);
            }
        });
        tvDepart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart1, departListAdapter1, 1);
            }
        });
        tvDepart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart2, departListAdapter2, 2);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name search stays within the department held in dealDeptSn.
                String keyword = etUserName.getText().toString().trim();
                getDepartUserByName(keyword);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getParentDepart() {
        // Report mode lists the departments whose parent is currentDeptSn. The answer uses code 3,
        // like the organisation list.
        new Login().sysDepartmentFindAllByParsn(currentDeptSn, this, 3);
    }

    private void getDepartUserByName(String keyword) {
        // Report mode limits users to role ids "12,21,22", while handler mode sends no role
        // filter. Offset 0 and size 10000 are meant to fetch the whole list in one request.
        String roleIds = optionType == 1 ? "12,21,22" : "";
        new Login().sysUserAccountFindNew(orgId, roleIds, "", keyword, "", dealDeptSn + "", 0, 10000, this, 6);
    }

    /**
     * @param type 部门选择框层级，0、1、2
     */
    private void showDepartListPw(TextView textView, DepartListAdapter departListAdapter, int type) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pw_depart_list, null);
        PopupWindow pwDepart = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lvDepart = inflate.findViewById(R.id.lv_depart);
        lvDepart.setAdapter(departListAdapter);
        pwDepart.showAsDropDown(textView);
        Log.e("测试", "showDepartListPw: ");
        lvDepart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a department in any tier makes it dealDeptSn, which the sub-department
                // and user requests below then use.
                pwDepart.dismiss();
                dealDeptSn = departListAdapter.getItem(position).getSn();
                dealDeptName = departListAdapter.getItem(position).getDeptName();
                textView.setText(dealDeptName);
                Log.e("测试", "onItemClick: " + dealDeptSn + " " + dealDeptName);
                // Only handler mode loads lower tiers. A tier 0 pick clears tiers 1 and 2 and
                // requests code 4. A tier 1 pick clears tier 2 and requests code 5. Tier 2 has
                // nothing below it.
                if (optionType == 0) {
                    if (type == 0) {
                        tvDepart1.setText("");
                        tvDepart2.setText("");
                        getSubDepart(4);
                    } else if (type == 1) {
                        tvDepart2.setText("");
                        getSubDepart(5);
                    }
                }
                // The user list is reloaded for the picked department with no name filter.
                getDepartUserByName("");
            }
        });
    }

    private void sysEmpinspectDealUser() {
        // Assigns record dealSn to the chosen user and department. The code 7 answer reloads the
        // list.
        new Login().sysEmpinspectDealUser(dealSn, dealUser, dealName, dealDeptSn + "", dealDeptName, this, 7);
    }

    private void sysEmpinspectReportSuper() {
        // Reports record dealSn to the chosen user only; no department is sent.
        new Login().sysEmpinspectReportSuper(dealSn, dealUser, this, 7);
    }

    @Override
    public void onUserVisible() {
    }

    public void getOrgDepart(String sn) {
        // Departments of the given organisation, answered with code 3.
        new Login().getdepartmentlist(sn, 1, this, 3);
    }

    public void getSubDepart(int requestId) {
        // Children of dealDeptSn. requestId 4 or 5 decides which tier onSuccess fills with the
        // answer.
        new Login().sysFindByParDeptSn(dealDeptSn + "", 1, this, requestId);
    }

    /**
     * Department list shown in the tier popups. showDepartListPw reads the picked row's sn and
     * name through getItem.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.mList = datas;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean t, int position) {
            TextView tvDepartName = holder.getView(R.id.tv_depart_name);
            // The name is read from the adapter's own list by position.
            tvDepartName.setText(mList.get(position).getDeptName());
        }
    }

    /**
     * User list of the chooser dialog. Each row shows the department and user name.
     */
    class AuditUserListAdapter extends RecyclerView.Adapter<AuditUserListAdapter.ViewHolder> {

        private Context mContext;
        private final List<CheckUserBean.RowsBean> mList;

        public AuditUserListAdapter(Context context, List<CheckUserBean.RowsBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvDepart.setText(mList.get(position).getDeptName());
            holder.tvUserName.setText(mList.get(position).getUserName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a user closes the dialog, copies the user and their department into
                    // the deal fields, and then sends the deal or report request chosen by
                    // optionType. Both requests answer with code 7.
                    dialog.dismiss();
                    // The user's own department replaces any department picked in the tiers, so it
                    // is what an assignment sends.
                    dealDeptSn = mList.get(position).getDeptSn();
                    dealDeptName = mList.get(position).getDeptName();
                    dealUser = mList.get(position).getUserId();
                    dealName = mList.get(position).getUserName();
                    if (optionType == 0) {
                        sysEmpinspectDealUser();
                    } else {
                        sysEmpinspectReportSuper();
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_audit_user, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDepart;
            private TextView tvUserName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvDepart = itemView.findViewById(R.id.tv_audit_depart);
                tvUserName = itemView.findViewById(R.id.tv_audit_user_name);
            }
        }
    }
}
