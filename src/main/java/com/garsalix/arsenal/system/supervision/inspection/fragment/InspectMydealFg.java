/*
 * Lists the inspection records for the current user id and the orgId argument, within a start and
 * end month, in a paged pull-to-refresh list, and lets the user open a submitted record or start a
 * new one. initData sets both months and calls initUI to build the list. requestData, onResume,
 * the search button, refresh and load-more all end in getEmployInspectList, which sends startTime,
 * endTime, firstIndex and pageSize with request code 1. onSuccess handles that code and uses
 * firstIndex to choose between replacing and appending rows. getTime produces the month text
 * "yyyy年MM月", and getSTTime turns it into the first or last second of that month for the query.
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
 * @Describe 员工巡视记录列表--我的
 */
public class InspectMydealFg extends TwoBaseFgt {

    /**
     * Each view field is assigned by InspectMydealFg_ViewBinding from the layout that getLayoutId
     * names; the four clickable ones are also routed to onViewClicked.
     */
    @BindView(2131296586)
    RelativeLayout fgInspectRlStartTime;
    @BindView(2131296585)
    RelativeLayout fgInspectRlEndTime;
    @BindView(2131296590)
    TextView fgInspectTvSearch;
    @BindView(2131296584)
    LRecyclerView fgInspectLrv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(2131296537)
    LinearLayout emptyView;
    @BindView(2131296588)
    TextView fgInspectTvAdd;
    @BindView(2131296591)
    TextView fgInspectTvStartTime;
    @BindView(2131296589)
    TextView fgInspectTvEndTime;
    /**
     * Query bounds built by getSTTime, shaped "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd
     * 23:59:59" for the end, while the text views show the "yyyy年MM月" form.
     */
    private String startTime;
    private String endTime;
    /**
     * Popup returned by HelpUtil.checkPermission, kept so it can be dismissed when the permission
     * result arrives or the view is destroyed.
     */
    private PopupWindow pwPermissDesc;

    /**
     * The offset of the next page: 0 makes a response replace the list, load-more sets it to the
     * rows shown so that the response is appended.
     */
    private int firstIndex = 0;//开始页
    /**
     * Rows asked for per request; a response with fewer rows than this marks the list as having no
     * further page.
     */
    private int pageSize = 100;
    private EmployeeInspectAdapter employeeInspectAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Set in requestData from the fragment arguments and the stored user info, and sent with every
     * list request.
     */
    private String orgId;
    private String userId;

    @Override
    public int getLayoutId() {
        return 2131493061;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission-description popup is dismissed whatever the result, before the request
        // code is checked.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // Only request code 1002 goes on to HelpUtil.isGrantPermission, with the same type 2 that
        // this class passes to checkPermission.
        if (requestCode == 1002) {
            HelpUtil.isGrantPermission(getContext(), 2);
        }
    }

    @Override
    public void initData() {
        //显示3个月时间
        Calendar calendar = Calendar.getInstance();
        // Example with the clock in March: adding a month gives April, and the lenient day -1
        // lands two days before the 1st of April, on the 30th of March, so the end text is
        // "yyyy年03月"; going back two months gives the 30th of January and the roll stays in
        // January, so the start text is "yyyy年01月", a three-month span.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, -1);//日期回到本月
        String endTime = getTime(calendar.getTime());
        calendar.add(Calendar.MONTH, -2);//日期减2，计算两个月前
        calendar.roll(Calendar.DAY_OF_MONTH, 1);
        String startTime = getTime(calendar.getTime());

        // The fields get the query stamps, while the locals of the same names keep the month text
        // for display.
        this.startTime = getSTTime(0, startTime);
        this.endTime = getSTTime(1, endTime);
        fgInspectTvStartTime.setText(startTime);
        fgInspectTvEndTime.setText(endTime);
        // The list is built only after both bounds are set.
        initUI();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("测试","MyDeal");
        // Each resume restarts from offset 0, so coming back to this screen replaces the list from
        // the first page.
        firstIndex = 0;
        getEmployInspectList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the popup and drops its reference so it is not held past the view.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void requestData() {
        //获取用户数据
        userId = UserManger.getUserInfo().getData().getUserId();
        // userId and orgId are read again on every call, so refresh, load-more and delete all
        // query with the current user and the orgId argument.
        orgId = getArguments().getString("orgId");
        getArguments().getInt("flowId");
        getArguments().getInt("userType");
        // firstIndex stays as the caller set it: 0 from refresh, the shown row count from
        // load-more, unchanged after a delete.
        getEmployInspectList();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Request code 1 is the one getEmployInspectList passes; responses with any other code are
        // not handled here.
        if (requestCode == 1) {
            EmpInspectListBean empInspectListBean = JSON.parseObject(result, EmpInspectListBean.class);
            if (empInspectListBean.getRows().size() > 0) {
                fgInspectLrv.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                //如果是第一页，需要清除列表
                if (firstIndex == 0) {
                    employeeInspectAdapter.clear();
                    employeeInspectAdapter.setDataList(empInspectListBean.getRows());
                } else {
                    //添加更多
                    employeeInspectAdapter.addAll(empInspectListBean.getRows());
                }
                // Example: 37 rows against a page size of 100 means no further page, so load-more
                // is stopped.
                if (empInspectListBean.getRows().size() < pageSize) {
                    fgInspectLrv.setNoMore(true);
                }
            } else {
                // An empty response hides the list and shows the empty view, whatever the offset.
                fgInspectLrv.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // An empty first page clears the old rows, while an empty later page only ends
                // paging.
                if (firstIndex == 0) {
                    fgInspectLrv.setEmptyView(emptyView);
                    employeeInspectAdapter.clear();
                } else {
                    fgInspectLrv.setNoMore(true);
                }
            }
            // Reports this response's row count to the list, or 0 when rows is null.
            fgInspectLrv.refreshComplete(empInspectListBean.getRows() != null ? empInspectListBean.getRows().size() : 0);
            // The wrapping adapter is notified, since it is the one attached to the list.
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }

    /**
     * 获取巡视记录列表
     */
    private void getEmployInspectList() {
        // The reply to request code 1 arrives in onSuccess, which reads the same firstIndex to
        // decide between replacing and appending.
        Login login = new Login();
        login.empinspectFind(orgId, "", startTime, endTime, userId, "", "", firstIndex, pageSize, this, 1);
    }

    /**
     * 巡视记录删除
     */
    private void delEmployInpectList(int sn) {
        // The record's sn is appended to the URL path, and the delete is sent as a GET through
        // xUtils.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/empinspect/delBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reload goes through requestData, which keeps the current firstIndex, so the
                // reply replaces the list only when firstIndex is 0.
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

    /**
     * Builds the list once per view: EmployeeInspectAdapter holds the rows, and the
     * LRecyclerViewAdapter wrapping it is what the list and the item-click listener use.
     */
    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fgInspectLrv.setLayoutManager(linearLayoutManager);
        employeeInspectAdapter = new EmployeeInspectAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(employeeInspectAdapter);
        fgInspectLrv.setAdapter(lRecyclerViewAdapter);
        fgInspectLrv.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        // The three texts are for the loading, all-loaded and network-error footer states, in that
        // order.
        fgInspectLrv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        fgInspectLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from offset 0, so onSuccess replaces the rows.
                firstIndex = 0;
                requestData();
            }
        });
        fgInspectLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 100 rows shown, the next request asks from offset 100.
                firstIndex = employeeInspectAdapter.getDataList().size();
                requestData();
            }
        });
        //设置空数据界面
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view starts the same refresh as pulling down the list.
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
    }

    /**
     * Binds rows read through getDataList to item views, with each row's rmark choosing the status
     * icons, texts and colours.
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
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tvUploadTime = holder.getView(2131296857);
            TextView btnDelete = holder.getView(2131296854);
            View viewStatusLine = holder.getView(2131296858);
            TextView tvSubmitStatus = holder.getView(2131296855);
            TextView tvHandleStatus = holder.getView(2131296856);
            ImageView ivSubmitIcon = holder.getView(2131296846);
            ImageView ivHandleIcon = holder.getView(2131296847);
            LinearLayout llItem = holder.getView(2131296848);
            TextView tvSubmitter = holder.getView(2131296851);
            TextView tvHandler = holder.getView(2131296853);
            TextView tvHandleTime = holder.getView(2131296852);

            // Holders are reused, so these three views are hidden first and only the ones a row's
            // state needs are shown again below.
            tvSubmitter.setVisibility(View.INVISIBLE);
            tvHandler.setVisibility(View.INVISIBLE);
            tvHandleTime.setVisibility(View.INVISIBLE);

            int rmark = getDataList().get(position).getRmark();
            // sn is captured by the click listeners below, so they open or delete this exact
            // record.
            final int sn = getDataList().get(position).getSn();//巡视记录sn
            String userName = getDataList().get(position).getUserName();//上传用户
            String ruserName = getDataList().get(position).getRuserName();//处理用户
            tvUploadTime.setText("上传时间：" + new SimpleDateFormat("yyyy.MM.dd").format(getDataList().get(position).getCreationDate()));
            tvSubmitter.setVisibility(View.VISIBLE);
            tvSubmitter.setText("提交人：" + userName);
            // A null or empty handler name shows as the bare label.
            tvHandler.setText("处理人：" + (TextUtils.isEmpty(ruserName) ? "" : ruserName));

            if (rmark == 0) {//0 草稿, 1 处理未结束, 2 处理完结, 3 无需处理
                btnDelete.setVisibility(View.GONE);
                viewStatusLine.setBackgroundColor(Color.parseColor("#C4C4C4"));
                ivSubmitIcon.setImageResource(2131624081);
                tvSubmitStatus.setText("未提交");
                tvSubmitStatus.setTextColor(Color.parseColor("#EE7A16"));
                ivHandleIcon.setImageResource(2131624087);
                tvHandleStatus.setText("待处理");
                tvHandleStatus.setTextColor(Color.parseColor("#C4C4C4"));
            } else {//提交结束
                // Any non-zero rmark gets the submitted styling and a handle time from the update
                // date, but that time is made visible only for rmark 2 or 3.
                tvHandleTime.setText("处理时间：" + new SimpleDateFormat("yyyy.MM.dd").format(getDataList().get(position).getUpdateDate()));
                btnDelete.setVisibility(View.GONE);
                viewStatusLine.setBackgroundColor(Color.parseColor("#A5CCE7"));
                ivSubmitIcon.setImageResource(2131623961);
                tvSubmitStatus.setText("已提交");
                tvSubmitStatus.setTextColor(Color.parseColor("#13B569"));
                tvHandler.setVisibility(View.VISIBLE);
                // rmark 1 keeps the handle time hidden and colours the handler orange; a non-zero
                // value other than 1, 2 or 3 leaves the handle icon and status text as an earlier
                // bind set them.
                if (rmark == 1) {
                    ivHandleIcon.setImageResource(2131624088);
                    tvHandleStatus.setText("待处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#EE7A16"));
                    tvHandler.setTextColor(Color.parseColor("#EE7A16"));
                } else if (rmark == 2) {
                    btnDelete.setVisibility(View.GONE);
                    ivHandleIcon.setImageResource(2131623965);
                    tvHandleStatus.setText("已处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#13B569"));
                    tvHandleTime.setVisibility(View.VISIBLE);
                    tvHandler.setTextColor(Color.parseColor("#13B569"));
                } else if (rmark == 3) {
                    btnDelete.setVisibility(View.GONE);
                    ivHandleIcon.setImageResource(2131623965);
                    tvHandleStatus.setText("无需处理");
                    tvHandleStatus.setTextColor(Color.parseColor("#13B569"));
                    tvHandleTime.setVisibility(View.VISIBLE);
                    tvHandler.setTextColor(Color.parseColor("#13B569"));
                }
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Draft rows (rmark 0) do nothing on tap; other rows open the detail screen
                    // only once HelpUtil reports the permission granted.
                    if (rmark == 0) return;
                    // The returned popup replaces any popup already held, so
                    // onRequestPermissionsResult and onDestroyView dismiss the latest one.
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
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only from onSure; onFail does nothing.
                    HelpUtil.showTiShiDialog(InspectMydealFg.this.getContext(), "是否确定删除？", "确定", "取消", new DialogListener() {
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


    //点击事件处理
    @OnClick({2131296586, 2131296585, 2131296590, 2131296588})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296586:
                showDateYearpopwindow(0);
                break;
            case 2131296585:
                showDateYearpopwindow(1);
                break;
            case 2131296590:
                // A search needs a later end year, or the same year with an end month not before
                // the start month. Start "…-03-01…" with end "…-03-31…" is accepted.
                int startYear = Integer.parseInt(startTime.split("-")[0]);
                int startMouth = Integer.parseInt(startTime.split("-")[1]);
                int endYear = Integer.parseInt(endTime.split("-")[0]);
                int endMouth = Integer.parseInt(endTime.split("-")[1]);
                if (endYear >= startYear) {
                    if (endYear > startYear || endMouth >= startMouth) {
                        // A valid range restarts from offset 0 so the results replace the list.
                        firstIndex = 0;
                        getEmployInspectList();
                    } else {
                        HelpUtil.showTiShiDialog(getContext(), "请正确选择日期");
                    }
                } else {
                    HelpUtil.showTiShiDialog(getContext(), "请正确选择日期");
                }
                break;
            case 2131296588:
                // Goes through the same permission check as a row tap, but opens the detail screen
                // with sn 0 instead of a record's sn.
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
     * @param type 0 开始 1 结束
     */
    private void showDateYearpopwindow(int type) {
        // On confirm, the chosen month is shown as text and stored as a query bound: type 0 gets
        // that month's first second, type 1 its last.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String mTime = getTime(date);
                if (type == 0) {
                    fgInspectTvStartTime.setText(mTime);
                    startTime = getSTTime(type, mTime);
                } else {
                    fgInspectTvEndTime.setText(mTime);
                    endTime = getSTTime(type, mTime);
                }
            }
        });
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});// 只显示年月
        timePickerBuilder.setCancelText("取消");//取消按钮文字
        timePickerBuilder.setSubmitText("确定");//确认按钮文字
        timePickerBuilder.setTitleSize(20);//标题文字大小
        timePickerBuilder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        timePickerBuilder.isCyclic(true);//是否循环滚动
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));//设置选中项文字颜色
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));//标题文字颜色
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));//确定按钮文字颜色
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));//取消按钮文字颜色
        timePickerBuilder.isCenterLabel(false);//是否只显示中间选中项的label文字，false则每项item全部都带有label。
        TimePickerView timePickerView = timePickerBuilder.build();//时间选择器
        // The picker always opens on the current month, not on the month chosen before.
        timePickerView.setDate(Calendar.getInstance());//默认选中当前时间
        timePickerView.show();
    }

    /**
     * Expects the getTime layout "yyyy年MM月": characters 0-3 are the year and 5-6 the month digits.
     * Example for "03": Calendar.MONTH 3 is April, since months count from 0, so day 1 minus one
     * day gives the 31st of March as the last date, and DATE 1 then gives the 1st. Type 0 returns
     * "yyyy-03-01 00:00:00" and any other type "yyyy-03-31 23:59:59". For "12", MONTH 12 rolls
     * into January of the next year, so stepping back still lands on the 31st of December.
     */
    public String getSTTime(int type, String mTime) {
        String yTime = mTime.substring(0, 5);
        String mthTime = mTime.substring(5);
        Calendar cal = Calendar.getInstance();
        int i_year = Integer.parseInt(yTime.substring(0, 4));
        int i_month = Integer.parseInt(mthTime.substring(0, 2));
        cal.set(Calendar.YEAR, i_year);
        cal.set(Calendar.MONTH, i_month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DATE, -1);
        Date lastDate = cal.getTime();
        cal.set(Calendar.DATE, 1);
        Date firstDate = cal.getTime();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String firstDay = format1.format(firstDate);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String lastDay = format2.format(lastDate);
        if (type == 0) {//开始时间
            return firstDay;
        } else {
            return lastDay;
        }
    }

    /**
     * Produces the layout that getSTTime parses by position, so a change to this pattern also
     * needs getSTTime changed.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
}
