/*
 * Shows a paged, pull-to-refresh list of hidden-danger rectification items for the logged-in user
 * within one chosen month, and opens a detail screen when an item is tapped. State is shared
 * through the private SharedPreferences file named HiddenDangerListActivity. initData stores the
 * intent's org values and the current month's begin and end strings there, the month picker
 * overwrites those two strings, and requestData and the item click handler read them back.
 * requestData sends the range, the offset firstIndex and pageSize with request code 1. onSuccess
 * then uses firstIndex to decide whether the returned rows replace the list or are appended to it.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.garsalix.arsenal.system.bean.HiddenListBean;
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

/**
 * 隐患整改列表
 */

public class HiddenDangerListActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.lv_hidden)
    LRecyclerView lv_hidden;

    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Offset of the page being requested. At 0, onSuccess replaces the list instead of appending.
     * Refresh and a new month reset it, and load-more advances it by pageSize, e.g. 0, 15, 30.
     */
    private int firstIndex = 0;
    /**
     * Rows per request, and also the end-of-data threshold: a reply with fewer rows than this
     * marks the list as having no more data.
     */
    private int pageSize = 15;
    private HiddenlistApt hiddenlistApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Builds the vertical list around the wrapped adapter and attaches the refresh, load-more,
     * empty-view and item-click handlers before the first refresh, so every listener is in place
     * when loading starts.
     */
    private void initUi(){
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_hidden.setLayoutManager(linearLayoutManager);
        hiddenlistApt = new HiddenlistApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(hiddenlistApt);
        lv_hidden.setAdapter(lRecyclerViewAdapter);
        //设置底部加载颜色
        lv_hidden.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        lv_hidden.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_hidden.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 0;
                requestData();
            }
        });
        lv_hidden.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                firstIndex += pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty placeholder retries the load through the list's own refresh.
                lv_hidden.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores the tap whenever Utils.isFastClicker() returns true.
                if (Utils.isFastClicker()) {
                    return;
                }

                // orgId and orgType are read back from the values that initData stored in this
                // preferences file.
                SharedPreferences sp = getSharedPreferences("HiddenDangerListActivity",MODE_PRIVATE);
                String orgId = sp.getString("orgId","");
                int orgType = sp.getInt("orgType",0);


                // position indexes the adapter's data list directly; that row's sn, content, pass
                // mark and delay mark go to HiddenRectificationDetailActivity together with the
                // org values.
                int sn = hiddenlistApt.getDataList().get(position).getSn();
                String itemContent = hiddenlistApt.getDataList().get(position).getItemContent();
                int passMark = hiddenlistApt.getDataList().get(position).getPassMark();
                Bundle bundle = new Bundle();
                bundle.putInt("sn",sn);
                bundle.putString("itemContent",itemContent);
                bundle.putInt("passMark",passMark);
                bundle.putString("orgId",orgId);
                bundle.putInt("orgType",orgType);
                bundle.putInt("lastRdMark",hiddenlistApt.getDataList().get(position).getLastRdMark());
                startActivity(HiddenRectificationDetailActivity.class,bundle);
            }
        });
        lv_hidden.refresh();
    }

    /**
     * Opens a year-and-month picker preset to today. On confirm it shows the chosen month in
     * tv_date, stores that month's first-day and last-day strings as beginTime and endTime, and
     * reloads from offset 0.
     */
    private void showDateYearpopwindow() {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);

                tv_date.setText(time);
                // These offsets depend on getTime's yyyy年MM月 shape: characters 0 to 4 are the year
                // plus its suffix, and from 5 on come the two-digit month and its suffix.
                String mYearPick = time.substring(0,5);
                String mMonthPick = time.substring(5);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.YEAR, Integer.parseInt(mYearPick.substring(0, 4)));
                // Calendar months are 0-based, so the 1-based month picked here lands on the
                // following month, and going to day 1 and back one day gives the last day of the
                // picked month. For a picked 03, MONTH becomes 3 (April), day 1 minus one day is
                // the last day of March, and setting DATE to 1 again yields the first of March.
                calendar1.set(Calendar.MONTH, Integer.parseInt(mMonthPick.substring(0, 2)));
                calendar1.set(Calendar.DATE, 1);
                calendar1.add(Calendar.DATE, -1);
                Date d = calendar1.getTime();
                calendar1.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月
                Date d1 = calendar1.getTime();//就是当月的第一天
                // Non-letter characters in these patterns are copied literally, so the end string
                // always ends in 23:59:59 and the begin string in 00:00:00, whatever the time of
                // day in the Date.
                SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                String reportendtime = sdfEnd.format(d);

                SimpleDateFormat sdfBegin = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                String reportbegintime = sdfBegin.format(d1);

                SharedPreferences sp = getSharedPreferences("HiddenDangerListActivity",MODE_PRIVATE);

                SharedPreferences.Editor editor = sp.edit();
                editor.putString("beginTime",reportbegintime);
                editor.putString("endTime",reportendtime);
                // commit writes synchronously, so requestData below reads the new range.
                editor.commit();

                firstIndex = 0;
                requestData();
            }
        });
        // Only the year and month wheels are shown; the day and time wheels are off.
        pvTime.setType(new boolean[]{true, true, false, false, false, false});//显示的选择器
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
        TimePickerView pTime = pvTime.build();
        pTime.setDate(Calendar.getInstance());//默认选中当前日期
        pTime.show();
    }

    /**
     * The returned yyyy年MM月 text is both displayed and cut at fixed offsets in initData and the
     * picker callback, so changing the pattern breaks that parsing.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        // The launching intent must carry extras. orgId and orgType are not used on this screen
        // but are saved for the item click handler.
        Bundle bundle = getIntent().getExtras();

        String orgId = bundle.getString("orgId");
        int orgType = bundle.getInt("orgType");
        // Derives the current month's range the same way the picker callback does, so the first
        // load covers the month shown in tv_date.
        Date tt = new Date(System.currentTimeMillis());//获取当前月第一天：
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        String time = format.format(tt);
        tv_date.setText(time);
        String mYearPick = time.substring(0,5);
        String mMonthPick = time.substring(5);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, Integer.parseInt(mYearPick.substring(0, 4)));
        calendar1.set(Calendar.MONTH, Integer.parseInt(mMonthPick.substring(0, 2)));
        calendar1.set(Calendar.DATE, 1);
        calendar1.add(Calendar.DATE, -1);
        Date d = calendar1.getTime();
        calendar1.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月
        Date d1 = calendar1.getTime();//就是当月的第一天
        SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String reportendtime = sdfEnd.format(d);

        SimpleDateFormat sdfBegin = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String reportbegintime = sdfBegin.format(d1);

        SharedPreferences sp = getSharedPreferences("HiddenDangerListActivity",MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("beginTime",reportbegintime);
        editor.putString("endTime",reportendtime);
        // orgId and orgType are stored next to the range so the item click handler can pass them
        // on to the detail screen.
        editor.putString("orgId",orgId);
        editor.putInt("orgType",orgType);
        editor.commit();
        // initUi runs after the preferences are written because it starts the first load, which
        // reads beginTime and endTime.
        initUi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiddendanger_list_activity;
    }

    @OnClick({R.id.img_back,R.id.tv_date})
    @Override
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

    /**
     * Reads the current range from preferences and requests one page at firstIndex; the reply
     * reaches onSuccess with request code 1. The UserManger.getUserInfo().getData() chain is used
     * without checks, so a logged-in user must already be stored.
     */
    @Override
    public void requestData() {
        SharedPreferences sp = getSharedPreferences("HiddenDangerListActivity",MODE_PRIVATE);
        String beginTime = sp.getString("beginTime","");
        String enddTime = sp.getString("endTime","");

        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().gethiddenlist(userId,beginTime,enddTime,firstIndex,pageSize,this,1);

    }

    /**
     * Reloads whenever the activity returns to the foreground, so the list shows current data
     * after the detail screen closes.
     */
    @Override
    protected void onResume() {
        lv_hidden.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Only replies tagged 1, the code requestData uses, are handled here; every reply is still
        // passed on to the base class.
        if (requestCode == 1) {
            HiddenListBean data = JSON.parseObject(result, HiddenListBean.class);
            if (data != null){
            try {
                // Non-empty page: offset 0 replaces the list and a later offset appends to it. For
                // example, at firstIndex 30 a reply of 7 rows is appended, and because 7 is below
                // 15 the list is marked as having no more data.
                if (data.getRows() != null && data.getRows().size() > 0) {
                    lv_hidden.setVisibility(View.VISIBLE);
                    if (firstIndex == 0) {
                        hiddenlistApt.clear();
                        hiddenlistApt.setDataList(data.getRows());
                    } else {
                        hiddenlistApt.addAll(data.getRows());
                    }
                    if (data.getRows().size() < pageSize) {
                        //显示加载到底的提示
                        lv_hidden.setNoMore(true);
                    }
                } else {
                    // Empty page: at offset 0 the list is cleared and the empty view takes over;
                    // at a later offset it only marks the end of the data.
                    if (firstIndex == 0) {
                        lv_hidden.setEmptyView(empty_view);
                        hiddenlistApt.clear();
                    } else {
                        lv_hidden.setNoMore(true);
                    }
                }
            }catch (Exception e){
                // Exceptions during the update are only printed, and execution continues to
                // refreshComplete so the loading indicator still stops.
                e.printStackTrace();
            }
                // Passes the number of rows received, or 0 when rows is null, so the list can
                // leave its refresh or load-more state.
                lv_hidden.refreshComplete(data.getRows() != null ? data.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();}
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Binds each RowsBean to a listview_hidden row. Resources are read both through the stored
     * context and through the enclosing activity's getResources(); both are the activity, because
     * initUi passes this.
     */
    public class HiddenlistApt extends ListBaseAdapter<HiddenListBean.RowsBean> {
        protected Context context = null;
        public HiddenlistApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.listview_hidden;
        }

        /**
         * Formatted date strings shared by all rows; each bind overwrites them before use whenever
         * the matching timestamp is positive.
         */
        private String rDuetime;
        private String rDuetime1;
        private String lastRDatestr;
        private String lastCheckDatestr;
        @SuppressLint("ResourceType")
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // This tv_date is the row's own view, not the activity's month label field of the same
            // name.
            TextView tv_date = holder.getView(R.id.tv_date);
            TextView tv_hidden_type = holder.getView(R.id.tv_hidden_type);
            TextView tv_hidden_content = holder.getView(R.id.tv_hidden_content);

            TextView tv_state = holder.getView(R.id.tv_state);
            TextView tv_hidden_state = holder.getView(R.id.tv_hidden_state);
            TextView txt_left = holder.getView(R.id.txt_left);
            ImageView img_left = holder.getView(R.id.img_left);
            TextView txt_state = holder.getView(R.id.txt_state);
            ImageView img_state = holder.getView(R.id.img_state);

            TextView tv_day = holder.getView(R.id.tv_day);
            TextView tv_last_rectitime = holder.getView(R.id.tv_last_rectitime);
            TextView tv_last_checktime = holder.getView(R.id.tv_last_checktime);
            TextView tv_delay = holder.getView(R.id.tv_delay);

            // lastRdMark encodes the delay request: 0 hides the label, while 1, 2 and 3 mean
            // pending review, approved and rejected, each with its own text colour.
            if (mDataList.get(position).getLastRdMark()==0){//没有延期
                tv_delay.setVisibility(View.GONE);
            }else {//有延期
                tv_delay.setVisibility(View.VISIBLE);
                if (mDataList.get(position).getLastRdMark()==1){//待审核
                    tv_delay.setText("延期申请待审核");
                    tv_delay.setTextColor(context.getResources().getColor(R.color.tx_status_complete));
                }else if (mDataList.get(position).getLastRdMark()==2){//审核通过
                    tv_delay.setText("延期申请已通过");
                    tv_delay.setTextColor(context.getResources().getColor(R.color.tx_status_wait));
                }else if (mDataList.get(position).getLastRdMark()==3){//审核不通过
                    tv_delay.setText("延期申请未通过");
                    tv_delay.setTextColor(context.getResources().getColor(R.color.tx_status_complete));
                }
            }

            // A null or empty type or content is shown as blank text.
            String itemType = getDataList().get(position).getItemType();
            if (TextUtils.isEmpty(itemType)) {
                tv_hidden_type.setText("");
            } else {
                tv_hidden_type.setText(itemType);
            }
            String itemContent = getDataList().get(position).getItemContent();
            if (TextUtils.isEmpty(itemContent)) {
                tv_hidden_content.setText("");
            } else {
                tv_hidden_content.setText(itemContent);
            }

            // Timestamps are epoch milliseconds, and a value of 0 or less counts as absent and
            // clears the matching text. updateDate appears twice, as yyyy-MM-dd in tv_date and as
            // MM月dd日 in tv_day.
            long updateDate = getDataList().get(position).getUpdateDate();
            long lastRDate =  getDataList().get(position).getLastRDate();
            long lastCheckDate =  getDataList().get(position).getLastCheckDate();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter1 = new SimpleDateFormat("MM月dd日");
            if (updateDate > 0) {
                Date d = new Date(updateDate);
                try {
                    rDuetime = formatter.format(d);
                    rDuetime1 = formatter1.format(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_date.setText(rDuetime);
                tv_day.setText(rDuetime1);
            } else {
                tv_date.setText("");
                tv_day.setText("");
            }
            if (lastRDate > 0) {
                Date d = new Date(lastRDate);
                try {
                    lastRDatestr = formatter1.format(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_last_rectitime.setText("最近整改日期"+lastRDatestr);
            } else {
                tv_last_rectitime.setText("");
            }
            if (lastCheckDate > 0) {
                Date d = new Date(lastCheckDate);
                try {
                    lastCheckDatestr = formatter1.format(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_last_checktime.setText("最近审核日期"+lastCheckDatestr);
            } else {
                tv_last_checktime.setText("");
            }

            // passMark drives the status block. The top line always reads 整改中 (under
            // rectification), while 2, 3 and 4 show awaiting review, under review and approved
            // with their own colours and icons; any other value leaves these views as they were.
            int passMark = getDataList().get(position).getPassMark();
            if (passMark == 2) {
                tv_state.setText("整改中");
                tv_state.setTextColor(getResources().getColor(R.color.v2_hiddle_red));
                img_left.setBackgroundResource(R.drawable.v2_icon_red);
                txt_left.setBackgroundColor(getResources().getColor(R.color.tx_status_wait));
                txt_state.setBackgroundColor(getResources().getColor(R.color.tx_status_complete));
                tv_hidden_state.setText("待审核");
                tv_hidden_state.setTextColor(getResources().getColor(R.color.tx_orange));
                img_state.setBackgroundResource(R.drawable.table_state);
            } else if (passMark == 3) {
                tv_state.setText("整改中");
                tv_state.setTextColor(getResources().getColor(R.color.tx_orange));
                img_left.setBackgroundResource(R.drawable.v2_icon_orange);
                txt_left.setBackgroundColor(getResources().getColor(R.color.tx_orange));
                txt_state.setBackgroundColor(getResources().getColor(R.color.v2_hiddle_red));
                tv_hidden_state.setText("审核中");
                tv_hidden_state.setTextColor(getResources().getColor(R.color.v2_hiddle_red));
                img_state.setBackgroundResource(R.drawable.v2_icon_red);
            } else if (passMark == 4) {
                tv_state.setText("整改中");
                tv_state.setTextColor(getResources().getColor(R.color.tx_orange));
                img_left.setBackgroundResource(R.drawable.v2_icon_orange);
                txt_left.setBackgroundColor(getResources().getColor(R.color.tx_status_wait));
                txt_state.setBackgroundColor(getResources().getColor(R.color.tx_status_wait));
                tv_hidden_state.setText("审核通过");
                tv_hidden_state.setTextColor(getResources().getColor(R.color.tx_orange));
                img_state.setBackgroundResource(R.drawable.v2_icon_orange);
            }


        }
    }
}
