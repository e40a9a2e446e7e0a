/*
 * Lists water sampling tasks for one organization and flow, limited to one calendar month, and
 * lets the user add a task or open one. initData reads orgId and flowId from the launching Intent,
 * sets the month range from today, wires up the list and calls refresh. That refresh's listener
 * runs requestData, and the month picker recalculates startTime and endTime through getSTTime
 * before requesting again. Responses arrive in onSuccess, sorted by request code: 1 fills the
 * adapter, and 2 (a task was added) starts another refresh. startTime and endTime are shared state
 * and must be set before any request.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.WaterSimplingListBean;
import com.garsalix.arsenal.system.http.Login;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WaterSimplingActivity extends TwoBaseAty {


    @BindView(R.id.img_safeback)
    ImageView imgSafeback;
    @BindView(R.id.ac_water_simpling_lrv)
    LRecyclerView acWaterSimplingLrv;
    @BindView(R.id.ac_water_simpling_tv_add)
    TextView acWaterSimplingTvAdd;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private WaterSimplingAdapter waterSimplingAdapter;
    /**
     * Header&Footer包装
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private String orgId;
    private String flowId;

    /**
     * Bounds of the selected month that are sent to taskFind; they stay empty until getSTTime
     * runs, which initData does before the first refresh.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Shows a year-and-month picker that opens at the current date. On confirm it writes the
     * chosen month to tv_date, recalculates the range and reloads the list, so the shown text and
     * the query change together.
     */
    private void showDateYearpopwindow(final TextView tv_date) {
        //弹出时间年月
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tv_date.setText(time);
                getSTTime(time);
                requestData();
            }
        });
        // Only the first two wheels (year and month) are enabled, matching the yyyy年MM月 text that
        // getSTTime parses.
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项文字颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false);
        TimePickerView mYearPickerView = timePickerBuilder.build();
        mYearPickerView.setDate(Calendar.getInstance());
        mYearPickerView.show();
    }

    //获取开始和结束时间
    public void getSTTime(String time) {
        // Expects text in getTime's yyyy年MM月 form: the first five characters are the four-digit
        // year plus 年, and the rest starts with the two-digit month. Text of any other shape
        // throws in substring or parseInt.
        String yeaSub = time.substring(0, 5);
        String monSub = time.substring(5);
        // Digits, spaces and colons are not pattern letters, so the times are fixed text. The
        // range runs from midnight of the first day to the last second of the last day, whatever
        // the calendar's current time is.
        SimpleDateFormat sdf_st = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        SimpleDateFormat sdf_et = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(yeaSub.substring(0, 4)));
        // Calendar.MONTH is zero-based, so the one-based month lands on the following month. For
        // 03 it selects April, the next lines move to April 1, and stepping back one day gives
        // March 31. For 12 the lenient calendar rolls into January of the next year, and the step
        // back still gives December 31.
        calendar.set(Calendar.MONTH, Integer.parseInt(monSub.substring(0, 2)));
        calendar.set(Calendar.DATE, 1);// 把日期设置为下月第一天
        calendar.add(Calendar.DATE, -1);// 日期回滚一天，也就是所选月最后一天
        Date lastDate = calendar.getTime();
        // After the step back the calendar is already in the selected month, so day 1 is that
        // month's first day.
        calendar.set(Calendar.DATE, 1);
        Date firstDate = calendar.getTime();
        endTime = sdf_et.format(lastDate);
        startTime = sdf_st.format(firstDate);
    }

    /**
     * Makes the yyyy年MM月 text that is shown in tvDate and passed to getSTTime.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_water_spimpling;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // The label and the query range both start at the current month.
        tvDate.setText(getTime(new Date()));
        getSTTime(getTime(new Date()));
        // Both extras are required, since getExtras() returns null for an Intent without extras
        // and this line would then throw; every list and add request reuses these values.
        orgId = getIntent().getExtras().getString("orgId");
        flowId = getIntent().getExtras().getString("flowId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        acWaterSimplingLrv.setLayoutManager(layoutManager);
        waterSimplingAdapter = new WaterSimplingAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(waterSimplingAdapter);
        acWaterSimplingLrv.setAdapter(lRecyclerViewAdapter);
        acWaterSimplingLrv.setFooterViewColor(R.color.redGreenYellow, R.color.recyclerview_item_press_color, android.R.color.white);
        acWaterSimplingLrv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        acWaterSimplingLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a tap that comes too soon after the previous one, so a single tap does
                // not open the detail screen twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The row's sn is the only value passed to WaterSimplingProcessActivity.
                bundle.putInt("sn", waterSimplingAdapter.getDataList().get(position).getSn());
                startActivity(WaterSimplingProcessActivity.class, bundle);
            }
        });
        // With load-more off, each taskFind response replaces the whole list. refresh() shows the
        // pull indicator and calls onRefresh, which sends the first request.
        acWaterSimplingLrv.setLoadMoreEnabled(false);
        acWaterSimplingLrv.refresh();
    }

    @OnClick({R.id.img_safeback, R.id.ac_water_simpling_tv_add, R.id.tv_date})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_safeback:
                finish();
                break;
            // Adding asks for confirmation first. Only the positive button sends taskAdd, with the
            // logged-in user's id and request code 2, and its success reloads the list through
            // onSuccess.
            case R.id.ac_water_simpling_tv_add: {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否新增取样");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        new Login().taskAdd(userId, orgId, flowId, WaterSimplingActivity.this, 2);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            }
            case R.id.tv_date://弹出时间
                showDateYearpopwindow(tvDate);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // The base handler runs first for every request code.
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 1) {//请求数据列表
            WaterSimplingListBean waterSimplingListBean = JSON.parseObject(result, WaterSimplingListBean.class);
            // rows may be null; setDataList receives it as it is, and refreshComplete then reports
            // 0 so the refresh indicator stops.
            List<WaterSimplingListBean.RowsBean> rowsBeans = waterSimplingListBean.getRows();
            waterSimplingAdapter.setDataList(rowsBeans);
            acWaterSimplingLrv.refreshComplete(rowsBeans == null ? 0 : rowsBeans.size());
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {//请求新增数据
            // Refreshing after an add runs onRefresh and then requestData, so the new task shows
            // up if it falls within the selected month.
            acWaterSimplingLrv.refresh();
        }
    }

    @Override
    public void requestData() {
        // Request code 1 sends the response to the list branch of onSuccess; the two empty strings
        // are passed on unchanged.
        new Login().taskFind(orgId, startTime, endTime, flowId, "", "", this, 1);
    }

    /**
     * Binds each row's update time and task name into item_water_simpling; the rows come from
     * setDataList in onSuccess.
     */
    public class WaterSimplingAdapter extends ListBaseAdapter<WaterSimplingListBean.RowsBean> {

        public WaterSimplingAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_water_simpling;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tvTime = holder.getView(R.id.item_tv_time);
            TextView tvName = holder.getView(R.id.item_tv_name);
            // Shows the update time to the minute, in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = format.format(getDataList().get(position).getUpdateDate());
            tvTime.setText(date);
            tvName.setText(getDataList().get(position).getTaskName());
        }
    }

}
