/*
 * Shows a paged list of inspection records for one organisation, filtered by a month range and by
 * a status picked in a spinner, and lets the user pass a pending record to a chosen handler or to
 * a superior. Requests go out through Login methods that call back into onSuccess with a request
 * code: 1 fills the list, 3 to 5 fill up to three department levels in the assign dialog, 6 fills
 * the dialog's user list, 7 reports a finished assignment, and 2 updates currentDeptSn. Every list
 * fetch reads the current query from firstIndex, startTime, endTime and statusType. The assignment
 * in progress is carried by dealSn, dealDeptSn, dealDeptName, dealUser, dealName and optionType,
 * from the row buttons through the dialog to the final request. The dialog views tvDepart,
 * tvDepart1, tvDepart2 and auditUserRv are set only in showChooseDealer, so responses 3 to 6 need
 * that dialog to have been opened first.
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
import androidx.annotation.Nullable;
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
 * 功    能：全部稽查
 */
public class AuditAllFg extends TwoBaseFgt{
    /**
     * ButterKnife fills these view fields in onCreateView, so they are null before that bind runs
     * and must not be read earlier.
     */
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.fg_inspect_lrv)
    LRecyclerView fgInspectLrv;
    @BindView(R.id.fg_inspect_tv_start_time)
    TextView fgInspectTvStartTime;
    @BindView(R.id.fg_inspect_rl_start_time)
    RelativeLayout fgInspectRlStartTime;
    @BindView(R.id.fg_inspect_tv_end_time)
    TextView fgInspectTvEndTime;
    @BindView(R.id.fg_inspect_rl_end_time)
    RelativeLayout fgInspectRlEndTime;
    @BindView(R.id.fg_inspect_tv_search)
    TextView fgInspectTvSearch;
    @BindView(R.id.fg_inspect_sp)
    Spinner fgInspectSp;
    /**
     * Holds the rows shown in the list; its data size becomes the offset for the next load-more
     * page.
     */
    private EmployeeInspectAdapter employeeInspectAdapter;
    /**
     * userId is the signed-in user, compared with each row's auserId to decide whether the handler
     * buttons show; orgId comes from the arguments and scopes every list, department and user
     * request.
     */
    private String userId, orgId;
    /**
     * Popup returned by HelpUtil.checkPermission when a row is opened, kept so
     * onRequestPermissionsResult and onDestroyView can dismiss it.
     */
    private PopupWindow pwPermissDesc;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Query bounds in the form getSTTime returns, such as y-03-01 00:00:00 and y-03-31 23:59:59;
     * the month picker sets them and the search button validates them.
     */
    private String startTime, endTime;
    /**
     * Sn of the row whose handler or superior button was tapped; both code 7 requests send it.
     */
    private int dealSn;
    /**
     * User id and name picked in the dialog's user list; the handler request sends both, the
     * superior request only the id.
     */
    private String dealUser, dealName;
    /**
     * User list inside the assign dialog, replaced each time showChooseDealer runs and filled by
     * the code 6 response.
     */
    private RecyclerView auditUserRv;
    /**
     * Department sn read from the arguments and passed by getParentDepart as the key of the
     * department list when optionType is 1.
     */
    private int currentDeptSn;
    /**
     * Department chosen in the dialog: first set to the first row of the code 3 response, then by
     * each pick in showDepartListPw, finally by the chosen user's own department; it keys the
     * sub-department and user requests.
     */
    private int dealDeptSn;
    private String dealDeptName;
    /**
     * Lists for the dialog's three department levels, rebuilt by responses 3, 4 and 5 respectively
     * and handed to showDepartListPw.
     */
    private DepartListAdapter departListAdapter, departListAdapter1, departListAdapter2;
    private int optionType;//0 稽查工作处理  1 上级稽查处理
    private TextView tvDepart, tvDepart1, tvDepart2;
    /**
     * The assign dialog; each showChooseDealer call replaces it, and picking a user or tapping the
     * close icon dismisses it.
     */
    private AlertDialog dialog;
    /**
     * firstIndex is the row offset sent with each list request, 0 for a fresh load and the current
     * row count for load-more; onSuccess treats a reply shorter than pageSize as the last page.
     */
    private int firstIndex = 0, pageSize = 100;
    /**
     * Status filter sent with the list request: empty means all statuses, otherwise the spinner
     * sets one of "0" to "3".
     */
    private String statusType = "";
    private List<String> statusTypeStr = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspect;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the annotated view fields and onViewClicked to the view the base class creates;
        // code that reads those fields depends on this bind.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the popup and drops the reference, so a later permission result does not
        // dismiss a popup tied to the destroyed view.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void requestData() {
        // Rereads the signed-in user and the arguments on every call, then fetches at the current
        // firstIndex; refresh, load-more, deletion and the code 6 and 7 replies all reload through
        // here. It dereferences both the user info and getArguments, so both must be present.
        userId = UserManger.getUserInfo().getData().getUserId();
        orgId = getArguments().getString("orgId");
        getArguments().getInt("flowId");
        getArguments().getInt("userType");
        currentDeptSn = getArguments().getInt("deptSn");
        getEmployInspectList();
    }

    @Override
    public void initData() {
        // Builds a default range of three months ending with the current one. On 15 March, adding
        // a month gives 15 April, and day -1 lands two days before 1 April, on 30 March, so end
        // shows March; going back two months gives 30 January and rolling the day by one gives 31
        // January, so start shows January.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, -1);
        Date lastDate = calendar.getTime();
        String end = getTime(lastDate);

        calendar.add(Calendar.MONTH, -2);
        // roll changes only the day field and wraps inside the month, so the month found by the
        // step above stays the same even in a short month such as February.
        calendar.roll(Calendar.DATE, 1);
        Date m = calendar.getTime();
        String start = getTime(m);

        //取出指定的年、月并转换为起止时间
        startTime = getSTTime(0, start);
        endTime = getSTTime(1, end);
        fgInspectTvStartTime.setText(start);
        fgInspectTvEndTime.setText(end);
        fgInspectSp.setVisibility(View.VISIBLE);

        initUI();
    }

    private void getEmployInspectList() {
        // Sends the list query with org, range, status and page; the reply comes back to onSuccess
        // as request code 1, and the empty strings leave the other empinspectFind parameters
        // blank.
        new Login().empinspectFind(orgId, "", startTime, endTime, "", "", statusType, firstIndex, pageSize, this, 1);
    }

    private void initUI() {
        // Wires the vertical list with its footer texts, pull-to-refresh, load-more and empty-view
        // retry, then fills the status spinner.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fgInspectLrv.setLayoutManager(manager);
        employeeInspectAdapter = new EmployeeInspectAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(employeeInspectAdapter);
        fgInspectLrv.setAdapter(lRecyclerViewAdapter);
        fgInspectLrv.setFooterViewColor(R.color.text_yellow, R.color.text_yellow_more, android.R.color.white);
        fgInspectLrv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        fgInspectLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from row 0 so onSuccess replaces the rows instead of
                // appending them.
                firstIndex = 0;
                requestData();
            }
        });
        fgInspectLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more uses the current row count as the offset: with pageSize 100 and 100
                // rows shown, the next request starts at 100 and its rows are appended.
                firstIndex = employeeInspectAdapter.getDataList().size();
                requestData();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the load through the list's refresh.
                fgInspectLrv.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastClicker()) {
                }
            }
        });
        fgInspectLrv.refresh();

        // Cleared first so a repeat initUI call does not double the entries; positions 0 to 4
        // match the switch in the selection listener.
        statusTypeStr.clear();
        statusTypeStr.add("全部");
        statusTypeStr.add("未提交");
        statusTypeStr.add("待处理");
        statusTypeStr.add("已处理");
        statusTypeStr.add("无需处理");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_select_layout, statusTypeStr);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fgInspectSp.setAdapter(spinnerAdapter);
        fgInspectSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to the status sent as statusType: position 2 (待处理)
                // sends "1", the same value onBindItemHolder labels 待处理 for rmark.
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
                // Reloads at once with the current dates, from the first row. Android also reports the
                // spinner's initial selection after setAdapter, so this runs once without any user
                // action.
                firstIndex = 0;
                getEmployInspectList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Every response is routed by the request code given when the call was made and parsed
        // with fastjson into the bean that request returns.
        if (requestCode == 1) {
            EmpInspectListBean bean = JSON.parseObject(result, EmpInspectListBean.class);
            // With rows, a first page (firstIndex 0) replaces the data and later pages append; a
            // page shorter than pageSize, for example 40 of 100, marks the list as complete.
            if (bean.getRows().size() > 0) {
                fgInspectLrv.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                if (firstIndex == 0) {
                    employeeInspectAdapter.clear();
                    employeeInspectAdapter.setDataList(bean.getRows());
                } else {
                    employeeInspectAdapter.addAll(bean.getRows());
                }
                if (bean.getRows().size() < pageSize) {
                    fgInspectLrv.setNoMore(true);
                }
            } else {
                // No rows: the empty view shows in place of the list; on a first page the old rows
                // are cleared, on a later page the list is only marked complete.
                fgInspectLrv.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

                if (firstIndex == 0) {
                    fgInspectLrv.setEmptyView(emptyView);
                    employeeInspectAdapter.clear();
                } else {
                    fgInspectLrv.setNoMore(true);
                }
            }
            // refreshComplete gets the number of rows just received, ending the refresh or
            // load-more indicator.
            fgInspectLrv.refreshComplete((bean.getRows() != null) ? bean.getRows().size() : 0);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else if (requestCode == 3) {
            // Code 3 holds the first-level department choices. The two lower labels are blanked
            // and the first department is preselected as dealDeptSn; for optionType 0 its
            // sub-departments are requested with code 4, and users are always requested with code
            // 6. With no rows, dealDeptSn keeps its earlier value.
            CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();

            tvDepart1.setText("");
            tvDepart2.setText("");
            departListAdapter = new DepartListAdapter(getContext(), rows, R.layout.item_select_depart_layout);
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
            // Code 4 holds the second-level departments under dealDeptSn; the label prompts 请选择
            // only when there is something to choose.
            CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            departListAdapter1 = new DepartListAdapter(getContext(), rows, R.layout.item_select_depart_layout);
            if (rows.size() > 0) {
                tvDepart1.setText("请选择");
            }
        } else if (requestCode == 5) {
            // Code 5 holds the third-level departments, handled the same way as code 4.
            CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            departListAdapter2 = new DepartListAdapter(getContext(), rows, R.layout.item_select_depart_layout);
            if (rows.size() > 0) {
                tvDepart2.setText("请选择");
            }
        } else if (requestCode == 6) {
            // Code 6 shows the users found for the dialog's department or name search, and then
            // also reloads the inspection list from row 0.
            auditUserRv.setVisibility(View.VISIBLE);
            CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            AuditUserListAdapter userListAdapter = new AuditUserListAdapter(getContext(), rows);
            auditUserRv.setAdapter(userListAdapter);
            firstIndex = 0;
            requestData();
        } else if (requestCode == 2) {
            // Code 2 takes the first row's department as currentDeptSn; an empty reply leaves it
            // unchanged.
            UserDeptBean bean = JSON.parseObject(result, UserDeptBean.class);
            List<UserDeptBean.RowsBean> rows = bean.getRows();
            if (rows.size() >= 1) {
                currentDeptSn = rows.get(0).getDeptSn();
            }
        } else if (requestCode == 7) {
            // Code 7 means an assignment request came back, so the list reloads from row 0 to show
            // the new status.
            firstIndex = 0;
            requestData();
        }
    }

    /**
     * 日期选择
     */
    private void showDateYearpopwindow(int type) {
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            // The picked month is formatted with getTime and turned by getSTTime into the first
            // moment of the month for the start (type 0) or the last moment for the end (type 1);
            // nothing is fetched until the search button applies the range.
            @Override
            public void onTimeSelect(Date date, View v) {
                String date1 = getTime(date);
                if (type == 0) {
                    fgInspectTvStartTime.setText(date1);//开始日期
                    startTime = getSTTime(type, date1);
                } else {
                    fgInspectTvEndTime.setText(date1);//结束日期
                    endTime = getSTTime(type, date1);
                }
            }
        });
        // The flags stand for year, month, day, hour, minute and second, so only the year and
        // month wheels show; isCyclic lets the wheels wrap around.
        boolean[] type_year_month = {true, true, false, false, false, false};
        pvTime.setType(type_year_month);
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
        TimePickerView timePick = pvTime.build();
        // The wheels always open on the current month, not on the value chosen before.
        Calendar calendar = Calendar.getInstance();
        timePick.setDate(calendar);
        timePick.show();
    }

    /**
     * 获取时间
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        // getSTTime depends on this pattern: the four-digit year fills indexes 0 to 3, 年 sits at
        // 4, and the two-digit month starts at index 5.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月");
        return format1.format(date);
    }

    /**
     * Turns a yyyy年MM月 string into a query bound: type 0 returns the first day at 00:00:00, any
     * other type the last day at 23:59:59. For y年02月 in a leap year, MONTH is set to 2, which
     * Calendar counts from 0 as March; 1 March minus a day is 29 February, so type 1 returns
     * y-02-29 23:59:59 and type 0 returns y-02-01 00:00:00.
     */
    public String getSTTime(int type, String startString) {
        String substring1 = startString.substring(0, 5);
        String substring2 = startString.substring(5);
        Calendar calendar = Calendar.getInstance();
        int year = Integer.parseInt(substring1.substring(0, 4));
        int month = Integer.parseInt(substring2.substring(0, 2));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        // Setting the day to 1 on the same calendar moves back to the start of the wanted month,
        // after the last day has already been captured.
        calendar.set(Calendar.DATE, 1);
        Date m = calendar.getTime();
        // The times are literal text in the patterns, so the calendar's own time of day never
        // shows in the result.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String s = f.format(m);
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String s1 = f1.format(date);
        if (type == 0) {
            return s;
        } else {
            return s1;
        }
    }

    @Override
    public void onResume() {
        // Reloads page one from row 0 each time the fragment resumes, so the list is current when
        // the user comes back to this screen.
        super.onResume();
        Log.e("测试","Allllllll");
        firstIndex = 0;
        getEmployInspectList();
    }

    /**
     * Binds one inspection row; it reads the fragment's userId and, from the row buttons, writes
     * dealSn and optionType before opening the assign dialog.
     */
    public class EmployeeInspectAdapter extends ListBaseAdapter<EmpInspectListBean.RowsBean> {


        public EmployeeInspectAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_employee_inspect_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final TextView tvCreateTime = holder.getView(R.id.item_employee_inspect_tv_create_time);
            final TextView tvDelete = holder.getView(R.id.item_employee_inspect_tv_delete);
            View view_upload = holder.getView(R.id.item_employee_inspect_view_upload);
            TextView tv_upload_status = holder.getView(R.id.item_employee_inspect_tv_upload_status);
            TextView tv_deal_status = holder.getView(R.id.item_employee_inspect_tv_deal_status);
            ImageView iv_upload_icon = holder.getView(R.id.item_employee_inspect_iv_upload_icon);
            ImageView iv_deal_icon = holder.getView(R.id.item_employee_inspect_iv_deal_icon);
            LinearLayout llItem = holder.getView(R.id.item_employee_inspect_ll_item);
            TextView tvSubmitter = holder.getView(R.id.item_employee_inspect_tv_submitter);
            TextView tvHandler = holder.getView(R.id.item_employee_inspect_tv_handler);
            TextView tvDealTime = holder.getView(R.id.item_employee_inspect_tv_deal_time);
            TextView tvToDealer = holder.getView(R.id.item_employee_inspect_tv_to_deal_person);
            TextView tvToSuperior = holder.getView(R.id.item_employee_inspect_tv_to_superior);

            // Rows are recycled, so each optional view is reset here and shown again only by the
            // branch for this row's rmark.
            tvToDealer.setVisibility(View.GONE);
            tvToSuperior.setVisibility(View.GONE);
            tvSubmitter.setVisibility(View.INVISIBLE);
            tvHandler.setVisibility(View.INVISIBLE);
            tvDealTime.setVisibility(View.INVISIBLE);
            // rmark picks the status branch below and is read again by the row's click listener;
            // sn is captured for the detail screen and deletion.
            int mark = getDataList().get(position).getRmark();
            final int sn = getDataList().get(position).getSn();
            final String userName = getDataList().get(position).getUserName();
            final String ruserName = getDataList().get(position).getRuserName();
            final String auserId = getDataList().get(position).getAuserId();
            tvCreateTime.setText("上传时间：" + new SimpleDateFormat("yyyy.MM.dd").format(getDataList().get(position).getCreationDate()));
            tvSubmitter.setVisibility(View.VISIBLE);
            tvSubmitter.setText("提交人：" + userName);
            tvHandler.setText("处理人：" + (TextUtils.isEmpty(ruserName) ? "" : ruserName));
            if (mark == 0) {//未提交
                tvDelete.setVisibility(View.GONE);
                view_upload.setBackgroundColor(Color.parseColor("#C4C4C4"));
                iv_upload_icon.setImageResource(R.drawable.ic_no_upload);
                tv_upload_status.setText("未提交");
                tv_upload_status.setTextColor(Color.parseColor("#EE7A16"));
                iv_deal_icon.setImageResource(R.drawable.ic_not_dealed);
                tv_deal_status.setText("待处理");
                tv_deal_status.setTextColor(Color.parseColor("#C4C4C4"));
            } else {
                // Each submitted row gets the update date as its handling time, though that view
                // is made visible only for rmark 2 and 3.
                tvDealTime.setText("处理时间：" + new SimpleDateFormat("yyyy.MM.dd").format(getDataList().get(position).getUpdateDate()));
                tvDelete.setVisibility(View.GONE);
                view_upload.setBackgroundColor(Color.parseColor("#A5CCE7"));
                iv_upload_icon.setImageResource(R.drawable.ic_uploaded);
                tv_upload_status.setText("已提交");
                tv_upload_status.setTextColor(Color.parseColor("#13B569"));
                tvHandler.setVisibility(View.VISIBLE);
                if (mark == 1) {//待处理
                    iv_deal_icon.setImageResource(R.drawable.ic_wait_to_dealed);
                    tv_deal_status.setText("待处理");
                    tv_deal_status.setTextColor(Color.parseColor("#EE7A16"));
                    tvHandler.setTextColor(Color.parseColor("#EE7A16"));
                    tvToDealer.setVisibility(View.VISIBLE);
                    tvToSuperior.setVisibility(View.VISIBLE);
                    // The handler and superior buttons stay visible when the row has no auserId or
                    // when it equals the signed-in userId; an assignment to someone else hides
                    // them.
                    if (!TextUtils.isEmpty(auserId)){
                        if (!auserId.equals(userId)){
                            tvToDealer.setVisibility(View.GONE);
                            tvToSuperior.setVisibility(View.GONE);
                        }
                    }
                } else if (mark == 2) {//已处理
                    tvDelete.setVisibility(View.GONE);
                    iv_deal_icon.setImageResource(R.drawable.ic_dealed);
                    tv_deal_status.setText("已处理");
                    tv_deal_status.setTextColor(Color.parseColor("#13B569"));
                    tvDealTime.setVisibility(View.VISIBLE);
                    tvHandler.setTextColor(Color.parseColor("#13B569"));
                } else if (mark == 3) {//无需处理
                    tvDelete.setVisibility(View.GONE);
                    iv_deal_icon.setImageResource(R.drawable.ic_dealed);
                    tv_deal_status.setText("无需处理");
                    tv_deal_status.setTextColor(Color.parseColor("#13B569"));
                    tvDealTime.setVisibility(View.VISIBLE);
                    tvHandler.setTextColor(Color.parseColor("#13B569"));
                }
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with rmark 0 open nothing.
                    if (mark == 0) {
                        return;
                    }
                    // The returned popup is kept so permission callbacks can dismiss it; the
                    // detail screen opens with the row's sn only when the permission listener
                    // fires.
                    pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 2, new PermissionListener() {
                        @Override
                        public void isGrantPermission() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            startActivity(EmpAuditDetailActivity.class, bundle);
                        }
                    });
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only after the confirm button; cancel does nothing.
                    HelpUtil.showTiShiDialog(getContext(), "是否确定删除？", "确定", "取消",
                            new DialogListener() {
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
            tvToDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when the row was bound, so the sn comes from
                    // that row.
                    dealSn = mDataList.get(position).getSn();
                    // optionType 0 makes the dialog load the org's departments and send the pick
                    // through sysEmpinspectDealUser.
                    optionType = 0;
                    showChooseDealer();
                }
            });
            tvToSuperior.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealSn = mDataList.get(position).getSn();
                    // optionType 1 lists departments by currentDeptSn, limits users by role and
                    // sends the pick through sysEmpinspectReportSuper.
                    optionType = 1;
                    showChooseDealer();
                }
            });

        }
    }

    private void delEmployInpectList(int sn) {
        // Sends a GET through xUtils with the sn in the path; success reloads via requestData at
        // the current firstIndex, and failure only shows a toast.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/empinspect/delBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                requestData();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 用户列表
     */
    class AuditUserListAdapter extends RecyclerView.Adapter<AuditUserListAdapter.ViewHolder> {

        /**
         * Holds the list from the code 6 response by reference, without copying it.
         */
        private Context mContext;
        private List<CheckUserBean.RowsBean> mList;

        public AuditUserListAdapter(Context context, List<CheckUserBean.RowsBean> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvDepart.setText(mList.get(position).getDeptName());
            holder.tvUserName.setText(mList.get(position).getUserName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a user closes the dialog and stores that user's department and
                    // identity as the deal fields, then sends the request chosen by optionType;
                    // its reply arrives as code 7.
                    dialog.dismiss();
                    dealDeptSn = mList.get(position).getDeptSn();
                    dealDeptName = mList.get(position).getDeptName();
                    dealUser = mList.get(position).getUserId();
                    dealName = mList.get(position).getUserName();

                    if (optionType == 0) {
                        sysEmpinspectDealUser();
                    } else if (optionType == 1) {
                        sysEmpinspectReportSuper();
                    }
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_depart_user_layout, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDepart;
            private TextView tvUserName;

            public ViewHolder(@NonNull View view) {
                super(view);
                tvDepart = view.findViewById(R.id.item_bottom_depart_user_tv_depart);
                tvUserName = view.findViewById(R.id.item_bottom_depart_user_tv_user_name);
            }
        }
    }

    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {
        /**
         * Keeps the list given to the base class so convert can read each department name by
         * position.
         */
        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.mList = list;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean o, int position) {

            TextView tvDepart = holder.getView(R.id.item_select_depart_tv_name);
            tvDepart.setText(mList.get(position).getDeptName());
        }
    }

    /**
     * 处理类型弹窗
     */
    private void showChooseDealer() {
        // Builds a fresh assign dialog on each call and stores its department labels and user list
        // in fields, which responses 3 to 6 then fill. The dialog cannot be cancelled, so the
        // close icon or picking a user is the way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_choose_deal_person_layout, null);
        dialog = builder.create();
        dialog.show();
        // The window's content is set after show, replacing the AlertDialog's default content with
        // the inflated layout.
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the search field bring up the soft keyboard inside
        // the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(false);
        TextView tvSelectType = view.findViewById(R.id.dialog_choose_deal_person_tv_select_type);
        TextView tvSelectTypeHint = view.findViewById(R.id.dialog_choose_deal_person_tv_select_type_hint);
        TextView tvSourceDepartHint = view.findViewById(R.id.dialog_choose_deal_person_tv_source_depart);
        TextView tvTaskType = view.findViewById(R.id.dialog_choose_deal_person_tv_task_type);
        TextView tvTaskTypeHint = view.findViewById(R.id.dialog_choose_deal_person_tv_task_type_hint);
        RelativeLayout rlDealer = view.findViewById(R.id.dialog_choose_deal_person_rl_dealer);
        RelativeLayout rlSuperior = view.findViewById(R.id.dialog_choose_deal_person_rl_superior);

        // The handler and superior rows are shown only for optionType 0.
        if (optionType == 0){
            tvSelectType.setText("选择处理人");
            rlDealer.setVisibility(View.VISIBLE);
            rlSuperior.setVisibility(View.VISIBLE);
        }else {
            tvSelectType.setText("选择上级");
            rlDealer.setVisibility(View.GONE);
            rlSuperior.setVisibility(View.GONE);
        }

        LinearLayout llDepartFilter = view.findViewById(R.id.dialog_choose_deal_person_ll_depart_filter);
        TextView tvNotFound = view.findViewById(R.id.dialog_choose_deal_person_tv_not_found);

        tvDepart = view.findViewById(R.id.dialog_choose_deal_person_tv_depart);
        tvDepart1 = view.findViewById(R.id.dialog_choose_deal_person_tv_depart_1);
        tvDepart2 = view.findViewById(R.id.dialog_choose_deal_person_tv_depart_2);
        TextView tvSearch = view.findViewById(R.id.dialog_choose_deal_person_tv_search);
        EditText tvSearchText = view.findViewById(R.id.dialog_choose_deal_person_et_search_text);
        auditUserRv = view.findViewById(R.id.dialog_choose_deal_person_rv_audit_user);
        ImageView ivClose = view.findViewById(R.id.dialog_choose_deal_person_iv_close);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        auditUserRv.setLayoutManager(linearLayoutManager);

        // The filter row and the not-found hint start hidden; the first department request
        // follows, keyed by orgId for a handler or by currentDeptSn for a superior.
        llDepartFilter.setVisibility(View.GONE);
        tvNotFound.setVisibility(View.GONE);
        if (optionType == 0) {
            getOrgDepart(orgId);
        } else {
            getParentDepart();
        }

        tvDepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Searches users by the trimmed name within dealDeptSn; the result arrives as code
                // 6.
                String userName = tvSearchText.getText().toString().trim();
                getDepartUserByName(userName);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    public void getOrgDepart(String orgId) {
        // Lists the org's departments; the reply is handled as code 3.
        new Login().getdepartmentlist(orgId, 1, this, 3);
    }

    private void getParentDepart() {
        // Uses the same code 3 as getOrgDepart, so onSuccess fills the first level the same way
        // for both options.
        new Login().sysDepartmentFindAllByParsn(currentDeptSn, this, 3);
    }

    /**
     * 获取子级部门
     */
    public void getSubDepart(int code) {
        // Lists the departments under dealDeptSn; code is 4 or 5 and decides which level's adapter
        // the reply fills.
        new Login().sysFindByParDeptSn(dealDeptSn + "", 1, this, code);
    }

    /**
     * 获取部门人员信息
     */
    private void getDepartUserByName(String name) {
        // For optionType 1 the search is limited to a fixed list of role ids; page 0 with size
        // 10000 asks for every match in one reply, handled as code 6.
        String roleIds = "";
        if (optionType == 1) {
            roleIds = "12,21,22";
        }
        new Login().sysUserAccountFindNew(orgId, roleIds, "", name, "", dealDeptSn + "", 0, 10000, this, 6);
    }

    /**
     * 选择部门
     *
     * @param tvDepart
     * @param adapter
     * @param type     0:第一级 1:第二级 2:第三级
     */
    private void showDepartListPw(TextView tvDepart, DepartListAdapter adapter, int type) {
        // Shows the given level's departments as a dropdown under its label. A pick becomes
        // dealDeptSn; for a handler, a first-level pick clears both lower labels and loads level 2
        // (code 4), a second-level pick clears level 3 and loads it (code 5), and a third-level
        // pick loads nothing further.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pw_select_depart_layout, null);
        PopupWindow pwDepart = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        pwDepart.showAsDropDown(tvDepart);
        Log.e("测试", "showDepartListPw: ");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pwDepart.dismiss();
                dealDeptSn = ((CheckUserBean.RowsBean) adapter.getItem(position)).getSn();
                dealDeptName = ((CheckUserBean.RowsBean) adapter.getItem(position)).getDeptName();
                tvDepart.setText(dealDeptName);
                Log.e("测试", "onItemClick: " + dealDeptSn + " " + dealDeptName);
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
                // The user list always reloads for the newly picked department, for both option
                // types.
                getDepartUserByName("");
            }
        });
    }

    /**
     * 指定人处理
     */
    private void sysEmpinspectDealUser() {
        // Sends the row's sn with the picked user and department; the code 7 reply reloads the
        // list.
        new Login().sysEmpinspectDealUser(dealSn, dealUser, dealName, dealDeptSn + "", dealDeptName, this, 7);
    }

    /**
     * 指定上级处理
     */
    private void sysEmpinspectReportSuper() {
        // Reports the row's sn to the picked superior, sending only the user id.
        new Login().sysEmpinspectReportSuper(dealSn, dealUser, this, 7);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanation popup from checkPermission whatever the outcome, then lets
        // HelpUtil check the grant for request 1002.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        switch (requestCode) {
            case 1002:
                HelpUtil.isGrantPermission(getContext(), 2);
                break;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so touches are never consumed here.
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page one from row 0 whenever the fragment is reported visible to the user.
        if (isVisibleToUser) {
            Log.e("测试", "Allllllll");
            firstIndex = 0;
            getEmployInspectList();
        }
    }

    @OnClick({R.id.fg_inspect_rl_start_time, R.id.fg_inspect_rl_end_time, R.id.fg_inspect_tv_search})
    public void onViewClicked(View view) {
        // The date rows open the month picker for the start (0) or the end (1); the search button
        // checks the range before reloading.
        switch (view.getId()) {
            case R.id.fg_inspect_rl_startTime:
                showDateYearpopwindow(0);
                break;
            case R.id.fg_inspect_rl_endTime:
                showDateYearpopwindow(1);
                break;
            case R.id.fg_inspect_tv_search:
                // startTime and endTime come from getSTTime as "yyyy-MM-dd HH:mm:ss", so splitting
                // on "-" puts the year at [0] and the month at [1]. In the comparison below, month
                // 12 of year y against month 1 of year y+1 gives 12y+12 < 12y+13, so the year
                // change passes. Equal months search that single month.
                int startYear = Integer.parseInt(startTime.split("-")[0]);
                int startMonth = Integer.parseInt(startTime.split("-")[1]);
                int endYear = Integer.parseInt(endTime.split("-")[0]);
                int endMonth = Integer.parseInt(endTime.split("-")[1]);
                // 按年月整体比较，结束月份不得早于开始月份
                if (endYear * 12 + endMonth < startYear * 12 + startMonth) {
                    HelpUtil.showTiShiDialog(getContext(), "请正确选择日期");
                    return;
                }
                // A valid range reloads from row 0 with the current status filter.
                firstIndex = 0;
                getEmployInspectList();
                break;
        }
    }
}
