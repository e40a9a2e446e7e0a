/*
 * Shows a paged list of organisations fetched for the orgId in the starting intent, and returns
 * the row the user taps to the caller. initUi wires an LRecyclerView whose refresh and load-more
 * listeners move the shared firstIndex offset and then call requestData. requestData asks the
 * Login helper for a page and gets the reply in onSuccess under task id 1. onSuccess replaces the
 * adapter data when firstIndex is 0 and appends otherwise, so the offset must be set before each
 * request. A tapped row ends the activity with result code 1 and the row's orgName and orgId; back
 * ends it with code 0.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.content.Intent;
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
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.CompanyListBean;
import com.garsalix.arsenal.system.bean.WorkCheckBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 单位列表界面
 */

public class UnitListActivity extends TwoBaseAty{
    @BindView(R.id.lv_company)
    LRecyclerView lv_company;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_companysupply)
    TextView tv_companysupply;
    /**
     * Owns the row data: onSuccess fills it, and the item click listener reads it by position.
     */
    private CompanylistApt companylistApt;
    /**
     * Offset sent with each request. The value 0 tells onSuccess to replace the rows rather than
     * append.
     */
    private  int firstIndex = 0;
    /**
     * Rows asked for per request; a reply with fewer rows is treated as the last page.
     */
    private int pageSize = 15;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return 2131492996;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(UnitListActivity.this, Color.parseColor("#10659B"));
        initUi();

    }

    private void initUi() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_company.setLayoutManager(linearLayoutManager);
        companylistApt = new CompanylistApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(companylistApt);
        lv_company.setAdapter(lRecyclerViewAdapter);
        lv_company.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_company.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_company.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 before the request makes onSuccess clear old rows instead of
                // appending to them.
                firstIndex=0;
                requestData();
            }
        });
        lv_company.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more advances the offset by one page: 0, then 15, then 30.
                firstIndex += pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries the first load through refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_company.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SharedPreferences delectcourse = getSharedPreferences("UnitListActivity", Context.MODE_PRIVATE); //私有数据
                Gson gson = new Gson();
                TypeToken<List<WorkCheckBean.RowsBean>> requestsListBeanType = new TypeToken<List<WorkCheckBean.RowsBean>>() {
                };
                // 获取List列表
                String listCourse = delectcourse.getString("listCourse", "");
                List<WorkCheckBean.RowsBean> listItem = gson.fromJson(listCourse, requestsListBeanType.getType());
                String orgName = companylistApt.getDataList().get(position).getOrgName();
                String orgId = companylistApt.getDataList().get(position).getOrgId();

                Intent intent = new Intent();
                intent.putExtra("orgName",orgName);
                intent.putExtra("orgId",orgId);
                // Result code 1 with orgName and orgId tells the caller a row was chosen; img_back
                // returns code 0 with no extras.
                setResult(1,intent);
                finish();
            }
        });

        // Starts the first load only after the adapter and listeners are in place.
        lv_company.refresh();
    }

    @Override
    @OnClick({R.id.img_back,   R.id.tv_companysupply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Intent intent = new Intent();
                setResult(0,intent);
                finish();
                break;
            case R.id.tv_companysupply:
                showToast("此功能未上线");
                break;
        }
    }
    @Override
    public void requestData() {
        // The starting intent must carry extras, otherwise bundle is null and getString throws.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        sysOrgFindByFilter(orgId,"2");
    }
    private void sysOrgFindByFilter(String orgId,String filter) {
        Login login =new Login();
        // Sends the current firstIndex and pageSize, with this activity as the callback and task
        // id 1, which is the case onSuccess handles.
        login.sysOrgFindByFilter(orgId,filter,null, null, firstIndex, pageSize, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int taskId) {
        switch (taskId) {
            case 1:
                CompanyListBean companyListBean = JSON.parseObject(result, CompanyListBean.class);
                if (companyListBean != null) {
                    try {
                        // For a non-empty page, the first page replaces the data and later pages
                        // append. Example: with firstIndex 15 and 7 rows, the 7 rows are appended,
                        // and since 7 < 15 no more pages are requested.
                        if (companyListBean.getRows() != null && companyListBean.getRows().size() > 0) {
                            lv_company.setVisibility(View.VISIBLE);
                            if (firstIndex == 0) {
                                companylistApt.clear();
                                companylistApt.setDataList(companyListBean.getRows());

                            } else {
                                companylistApt.addAll(companyListBean.getRows());
                            }

                            if (companyListBean.getRows().size() < pageSize) {
                                lv_company.setNoMore(true);
                            }
                        } else {
                            // An empty reply on the first page shows empty_view and clears stale
                            // rows; on a later page it only marks the list as complete.
                            if (firstIndex == 0) {
                                lv_company.setEmptyView(empty_view);
                                companylistApt.clear();
                            } else {
                                lv_company.setNoMore(true);
                            }
                        }
                    } catch (Exception e) {
                        // Errors while updating the list are printed and swallowed, so
                        // refreshComplete below still runs.
                        e.printStackTrace();
                    }
                    // refreshComplete gets this page's row count, or 0 when rows is null, to end
                    // the refresh or load-more state.
                    lv_company.refreshComplete(companyListBean.getRows() != null ? companyListBean.getRows().size() : 0);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
        }
        // The base class's onSuccess runs for every task id after the handling above.
        super.onSuccess(result, call, response, taskId);
    }
    /**
     * Row adapter whose data list onSuccess replaces or extends and the click listener reads.
     */
    public class CompanylistApt extends ListBaseAdapter<CompanyListBean.RowsBean> {
        public CompanylistApt(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return 2131493024;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            TextView tv_compnayname = holder.getView(R.id.tv_companyname);
            String organsationName = getDataList().get(position).getOrgName();
            // A null or empty organisation name shows as blank text.
            if (TextUtils.isEmpty(organsationName)) {
                tv_compnayname.setText("");
            } else {
                tv_compnayname.setText(organsationName);
            }
        }
    }

}
