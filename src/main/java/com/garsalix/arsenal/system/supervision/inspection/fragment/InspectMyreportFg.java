/*
 * Shows a paged list of the current user's inspection reports between a start and an end month,
 * and lets the user open, add or delete a report. initData fills both month labels and the
 * startTime/endTime strings, then initUI builds the list and calls refresh. The refresh listener
 * runs requestData, which reads userId and orgId and fetches through getEmployInspectList. Replies
 * come back into onSuccess with tag 1, which replaces the rows when firstIndex is 0 and appends
 * them otherwise. firstIndex is the shared offset that refresh, load-more, search, resume and
 * delete each reset or advance before fetching, and opening or adding a report first passes
 * through HelpUtil.checkPermission.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.EmpInspectListBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.supervision.inspection.EmpInspectDetailActivity;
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
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我上报的
 */
public class InspectMyreportFg extends TwoBaseFgt {


    @BindView(R.id.fg_inspect_rl_start_time)
    RelativeLayout fgInspectRlStartTime;
    @BindView(R.id.fg_inspect_rl_end_time)
    RelativeLayout fgInspectRlEndTime;
    @BindView(R.id.fg_inspect_tv_search)
    TextView fgInspectTvSearch;
    @BindView(R.id.fg_inspect_lrv)
    LRecyclerView fgInspectLrv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @BindView(R.id.fg_inspect_tv_add)
    TextView fgInspectTvAdd;
    @BindView(R.id.fg_inspect_tv_start_time)
    TextView fgInspectTvStartTime;
    @BindView(R.id.fg_inspect_tv_end_time)
    TextView fgInspectTvEndTime;
    /**
     * Popup returned by HelpUtil.checkPermission when a detail screen is requested; kept so
     * onRequestPermissionsResult can dismiss it once the system reply arrives.
     */
    private PopupWindow pwPermissDesc;
    private String orgId;
    private String userId;
    /**
     * Query bounds in "yyyy-MM-dd HH:mm:ss" form, built by getSTTime from a "yyyy年MM月" month; the
     * search button splits them on "-" to compare months, so this format must stay.
     */
    private String startTime;
    private String endTime;
    /**
     * Row offset sent with each request: 0 for a fresh first page, the current list size for
     * load-more; onSuccess also reads it to choose between replacing and appending rows.
     */
    private int firstIndex=0;
    /**
     * Rows asked for per request; a reply shorter than this tells the list there is nothing more
     * to load.
     */
    private int pageSize=100;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private EmployeeInspectAdapter employeeInspectAdapter;

    @Override
    public int getLayoutId() {
        return 2131493061;
    }

    @Override
    public void initData() {
        // Yields the current month as the end and the month two before it as the start. In March
        // 2024, adding a month gives April and day -1 resolves leniently to 30 March, so the end
        // is 2024年03月. Going back two months gives 30 January, and rolling the day keeps January,
        // so the start is 2024年01月. roll wraps inside the month, so a clamped 28 February stays in
        // February.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,1);
        calendar.set(Calendar.DATE,-1);
        Date endD = calendar.getTime();
        String endDate = getTime(endD);

        calendar.add(Calendar.MONTH,-2);
        calendar.roll(Calendar.DAY_OF_MONTH,1);
        Date startD = calendar.getTime();
        String startDate = getTime(startD);

        // The month strings become the first second of the start month and the last second of the
        // end month, e.g. 2024-01-01 00:00:00 and 2024-03-31 23:59:59.
        startTime=getSTTime(0,startDate);
        endTime=getSTTime(1,endDate);

        fgInspectTvStartTime.setText(startDate);
        fgInspectTvEndTime.setText(endDate);
        // initUI ends with a refresh, which runs the first fetch.
        initUI();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the fragment's reference to the permission popup along with the view; the popup
        // itself is not dismissed here.
        if(pwPermissDesc!=null){
            pwPermissDesc=null;
        }
    }

    /**
     * 请求权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup from checkPermission is closed whatever the outcome.
        if (pwPermissDesc != null) pwPermissDesc.dismiss();
        switch (requestCode) {
            // Request code 1002 is handed on to HelpUtil.isGrantPermission with the same 2 that
            // the checkPermission calls pass.
            case 1002:
                HelpUtil.isGrantPermission(getContext(), 2);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("测试","MyReport");
        // Each return to the screen reloads from offset 0 with the current filters, so the list
        // reflects server data after coming back from another screen.
        firstIndex = 0;
        getEmployInspectList();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        super.onSuccess(result, call, response, what);
        // Tag 1 is the one getEmployInspectList passes, so only list replies are handled here.
        if (what == 1) {
            EmpInspectListBean empInspectListBean = JSON.parseObject(result, EmpInspectListBean.class);
            if (empInspectListBean.getRows().size() > 0) {
                fgInspectLrv.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Offset 0 means a refresh, new search or reload, so old rows are replaced;
                // otherwise this page goes after the rows already shown.
                if (firstIndex == 0) {
                    employeeInspectAdapter.clear();
                    employeeInspectAdapter.setDataList(empInspectListBean.getRows());
                } else {
                    employeeInspectAdapter.addAll(empInspectListBean.getRows());
                }
                // E.g. with pageSize 100, a page of 37 rows marks the end and stops further
                // load-more calls.
                if (empInspectListBean.getRows().size() < pageSize) {
                    fgInspectLrv.setNoMore(true);
                }
            } else {
                fgInspectLrv.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // Both empty cases hide the list; an empty first page also clears the adapter,
                // while an empty later page keeps earlier rows and only ends paging.
                if (firstIndex == 0) {
                    fgInspectLrv.setEmptyView(emptyView);
                    employeeInspectAdapter.clear();
                } else {
                    fgInspectLrv.setNoMore(true);
                }
            }
            // Ends the pull-to-refresh or load-more footer state, reporting how many rows this
            // reply held.
            fgInspectLrv.refreshComplete(empInspectListBean.getRows() != null ? empInspectListBean.getRows().size() : 0);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }


    //初始化UI
    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fgInspectLrv.setLayoutManager(linearLayoutManager);
        employeeInspectAdapter = new EmployeeInspectAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(employeeInspectAdapter);
        fgInspectLrv.setAdapter(lRecyclerViewAdapter);
        fgInspectLrv.setFooterViewColor(2131099710, 2131099718, android.R.color.white);//设置Footer的颜色;
        fgInspectLrv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");//设置Footer的Hint文字;
        // Pull-to-refresh and every refresh() call restart from offset 0; load-more uses the
        // number of rows already held as the next offset, e.g. 100 after one full page.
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
                firstIndex = employeeInspectAdapter.getDataList().size();
                requestData();
            }
        });
        // Tapping the empty view runs the same refresh path.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Starts the first load through the refresh listener set above.
        fgInspectLrv.refresh();
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void requestData() {
        // userId and orgId are read here, from the logged-in user and the fragment arguments;
        // search, resume and paging reuse whatever these fields last held.
        userId = UserManger.getUserInfo().getData().getUserId();
        orgId = getArguments().getString("orgId");
        getArguments().getInt("flowId");
        getArguments().getInt("userType");
        getEmployInspectList();
    }

    /**
     * Binds EmpInspectListBean.RowsBean rows; each item's submit and handle status comes from the
     * row's rmark, and its open and delete actions act on the row's sn.
     */
    public class EmployeeInspectAdapter extends ListBaseAdapter<EmpInspectListBean.RowsBean> {

        public EmployeeInspectAdapter(Context context) {
            super(context);
        }


        @Override
        public int getLayoutId() {
            return 2131493113;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TextView tvUploadTime = holder.getView(R.id.tv_upload_time);
            TextView tvDelete = holder.getView(R.id.tv_delete);
            View viewTime = holder.getView(R.id.view_time);
            TextView tvSubmitState = holder.getView(R.id.tv_submit_state);
            TextView tvHandleState = holder.getView(R.id.tv_handle_state);
            ImageView imgSubmitIcon = holder.getView(R.id.iv_submit_icon);
            ImageView imgHandleIcon = holder.getView(R.id.iv_handle_icon);
            LinearLayout llItem = holder.getView(R.id.ll_item);
            TextView tvSubmitPerson = holder.getView(R.id.tv_submit_person);
            TextView tvHandlePerson = holder.getView(R.id.tv_handle_person);
            TextView tvHandleTime = holder.getView(R.id.tv_handle_time);
            // Views are recycled, so the optional labels are hidden first and only the matching
            // rmark branch shows them again.
            tvSubmitPerson.setVisibility(View.INVISIBLE);
            tvHandlePerson.setVisibility(View.INVISIBLE);
            tvHandleTime.setVisibility(View.INVISIBLE);
            int rmark = getDataList().get(position).getRmark();
            int sn = getDataList().get(position).getSn();
            String userName = getDataList().get(position).getUserName();
            String ruserName = getDataList().get(position).getRuserName();

            // Dates show to the day, e.g. 2024.03.05; updateDate is only formatted for rows whose
            // rmark is not 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            String time= simpleDateFormat.format(getDataList().get(position).getCreationDate());
            tvUploadTime.setText("上传时间："+time);
            tvSubmitPerson.setText("提交人：" + userName);
            tvHandlePerson.setText("处理人：" + (TextUtils.isEmpty(ruserName) ? "" : ruserName));

            // rmark 0 means not yet submitted, the only state in which delete is shown.
            if (rmark == 0) {
                tvDelete.setVisibility(View.VISIBLE);
                viewTime.setBackgroundColor(Color.parseColor("#C4C4C4"));
                imgSubmitIcon.setImageResource(2131624081);
                tvSubmitState.setText("未提交");
                tvSubmitState.setTextColor(Color.parseColor("#EE7A16"));

                imgHandleIcon.setImageResource(2131624087);
                tvHandleState.setText("待处理");
                tvHandleState.setTextColor(Color.parseColor("#C4C4C4"));
            } else {
                // Any non-zero rmark counts as submitted; the handle label then follows 1
                // (pending), 2 (handled) or 3 (no handling needed), and 2 and 3 also show the
                // handle time.
                String handleTime= simpleDateFormat.format(getDataList().get(position).getUpdateDate());
                tvHandleTime.setText("处理时间："+handleTime);
                tvDelete.setVisibility(View.GONE);
                viewTime.setBackgroundColor(Color.parseColor("#A5CCE7"));

                imgSubmitIcon.setImageResource(2131623961);
                tvSubmitState.setText("已提交");
                tvSubmitState.setTextColor(Color.parseColor("#13B569"));
                tvHandlePerson.setVisibility(View.VISIBLE);
                if (rmark == 1) {
                    imgHandleIcon.setImageResource(2131624088);
                    tvHandleState.setText("待处理");
                    tvHandleState.setTextColor(Color.parseColor("#EE7A16"));

                    tvHandlePerson.setTextColor(Color.parseColor("#EE7A16"));
                } else if (rmark == 2) {
                    tvDelete.setVisibility(View.GONE);
                    imgHandleIcon.setImageResource(2131623965);
                    tvHandleState.setText("已处理");
                    tvHandleState.setTextColor(Color.parseColor("#13B569"));
                    tvHandleTime.setVisibility(View.VISIBLE);
                    tvHandlePerson.setTextColor(Color.parseColor("#13B569"));
                } else if (rmark == 3) {
                    tvDelete.setVisibility(View.GONE);
                    imgHandleIcon.setImageResource(2131623965);
                    tvHandleState.setText("无需处理");
                    tvHandleState.setTextColor(Color.parseColor("#13B569"));
                    tvHandleTime.setVisibility(View.VISIBLE);
                    tvHandlePerson.setTextColor(Color.parseColor("#13B569"));
                }
            }
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening a row goes through the permission check; the detail screen starts
                    // only from the grant callback, carrying the row's sn.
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

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion needs confirming in the dialog; cancelling does nothing.
                    HelpUtil.showTiShiDialog(getContext(), "是否确定删除？", "确定", "取消", new DialogListener() {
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
        }
    }


    /**
     * 展示时间
     *
     * @param type 0 开始时间，1 结束时间
     */
    private void showDateYearpopwindow(final int type) {
        // The chosen month updates its label and, through getSTTime, startTime (type 0, first
        // second of the month) or endTime (type 1, last second); nothing is fetched until the
        // search button is pressed.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                if (type == 0) {
                    fgInspectTvStartTime.setText(time);
                    startTime= getSTTime(type,time);
                } else {
                    fgInspectTvEndTime.setText(time);
                    endTime=getSTTime(type,time);
                }
            }
        });
        // Only year and month wheels are shown, matching the month-level labels.
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        timePickerBuilder.setCancelText("取消");//取消按钮文字
        timePickerBuilder.setSubmitText("确定");//确认按钮文字
        timePickerBuilder.setTitleSize(20);//标题文字大小
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.isCyclic(true);
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.isCenterLabel(false);
        TimePickerView pvTime = timePickerBuilder.build();
        // The picker opens on the current month, not on the month already chosen.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 获取时间，精确到月份
     *
     * @param date
     * @return
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        // getSTTime reads this text at fixed offsets, so the four-digit year, the 年 and the
        // two-digit month must keep their places.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Turns a "yyyy年MM月" month into "yyyy-MM-dd HH:mm:ss" bounds: type 0 gives the first second of
     * that month, any other type the last second.
     */
    public String getSTTime(int type,String stTime){
        String firstday ;  //记录当前选择时间的第一天
        String lastday ;   //记录选择时间的最后一天
        String nowYear = stTime.substring(0, 5); //选择的年份
        String nowMonth= stTime.substring(5); //选择月份
        Calendar cal = Calendar.getInstance();
        //设置选择的年份
        cal.set(Calendar.YEAR, Integer.parseInt(nowYear.substring(0,4)));
        cal.set(Calendar.MONTH, Integer.parseInt(nowMonth.substring(0,2)) );  //月份从0开始，这里设为选择月份的下一个月
        cal.set(Calendar.DAY_OF_MONTH, 1);  //设置每个月的第一天时间
        // Stepping back one day from day 1 of the following month lands on the last day of the
        // chosen month: "2024年03月" gives 2024-03-31, and "12" carries into January of the next
        // year, then steps back to 31 December.
        cal.add(Calendar.DAY_OF_MONTH,-1);
        // The time part is fixed text in the pattern, so the current clock time left in cal never
        // appears.
        lastday=new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(cal.getTime());
        cal.set(Calendar.DAY_OF_MONTH, 1);  //设置每个月的第一天时间
        firstday=new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.getTime());

        if (type == 0) {
            return firstday;
        } else {
            return lastday;
        }

    }


    /**
     * Receives clicks from the four views wired by the binding class and sends them to the picker,
     * search or add actions.
     */
    @OnClick({R.id.fg_inspect_rl_start_time, R.id.fg_inspect_rl_end_time, R.id.fg_inspect_tv_search, R.id.fg_inspect_tv_add})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_inspect_rl_start_time:
                this.showDateYearpopwindow(0);
                break;
            case R.id.fg_inspect_rl_end_time:
                this.showDateYearpopwindow(1);
                break;
            case R.id.fg_inspect_tv_search:
                // A bound such as "2024-01-01 00:00:00" splits into "2024", "01" and the rest, so
                // [0] is the year and [1] the month.
                int stYear=Integer.parseInt(startTime.split("-")[0]);
                int stMounth=Integer.parseInt(startTime.split("-")[1]);
                int enYear=Integer.parseInt(endTime.split("-")[0]);
                int enMounth=Integer.parseInt(endTime.split("-")[1]);
                // Compares months counted as year*12+month. The end month must not be earlier
                // than the start month. Picking the same month twice searches that single month.
                boolean isrequset=(enYear*12+enMounth)>=(stYear*12+stMounth);
                // E.g. start 2023-12 and end 2024-01 give 24288 and 24289, so the search runs from
                // offset 0.
                if(isrequset){
                    firstIndex = 0;
                    getEmployInspectList();
                }else{
                    HelpUtil.showTiShiDialog(getContext(),"请正确选择日期");
                }
                break;
            case R.id.fg_inspect_tv_add:
                // Add opens the detail screen with sn 0, while row taps pass the row's own sn,
                // after the same permission check.
                pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 2, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", 0);
                        startActivity(EmpInspectDetailActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * 获取员工上报列表
     */
    private void  getEmployInspectList() {
        // Sends orgId, userId, both time bounds, the offset and pageSize with tag 1, which
        // onSuccess uses to recognise the reply.
        new Login().empinspectFind(orgId, userId, startTime, endTime, "", "", "", firstIndex, pageSize, this, 1);
    }

    /**
     * 删除某项
     */
    private void  delEmployInpectList(int sn) {
        // The sn is appended to the path of a GET request.
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/empinspect/delBySn/" + sn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A successful delete reloads from the first page through requestData.
                firstIndex = 0;
                requestData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures only show a network-error toast; the list is left as it was.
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

}
