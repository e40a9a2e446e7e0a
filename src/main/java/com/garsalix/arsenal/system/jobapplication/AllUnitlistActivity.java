/*
 * Shows every unit under a given organisation id in a one-page list and returns the one the user
 * taps to the calling screen. `requestData` queries the server with task id 1. `onSuccess` parses
 * the reply into `CompanyListBean`, then either fills `CompanylistApt` or shows the empty view.
 * `initData` must have created the adapters before a reply arrives, because `onSuccess` uses them
 * directly. Tapping the empty view repeats the request.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.content.Intent;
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
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全部单位列表界面: every unit under the "orgId" extra, of any kind. A tap returns the unit to the
 * caller with result code 1 and the extras orgName and orgId; back returns result code 0.
 */
public class AllUnitlistActivity extends TwoBaseAty {
    @BindView(R.id.lv_company)
    LRecyclerView lv_company;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Owns the row list. `lRecyclerViewAdapter` wraps it for the recycler, and item clicks are
     * reported through the wrapper.
     */
    private CompanylistApt companylistApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_unitlist;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(AllUnitlistActivity.this, Color.parseColor("#10659B"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_company.setLayoutManager(linearLayoutManager);
        companylistApt = new CompanylistApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(companylistApt);
        lv_company.setAdapter(lRecyclerViewAdapter);
        // One request returns every unit, so there is no further page to load.
        lv_company.setLoadMoreEnabled(false);
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // `position` indexes the inner adapter's data list, so both extras come from the
                // same row.
                Intent intent = new Intent();
                intent.putExtra("orgName", companylistApt.getDataList().get(position).getOrgName());
                intent.putExtra("orgId", companylistApt.getDataList().get(position).getOrgId());
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // An empty intent: the caller gets no `orgName` or `orgId` on this path.
                setResult(0, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        // The parent organisation id comes from the starting intent's extras under key "orgId".
        String orgId = bundle.getString("orgId");
        // All units: no sub-unit type filter, only units in use (mark 1).
        new Login().sysOrgFindByFilter(orgId, null, null, "1", this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int taskId) {
        // Task id 1 is the one `requestData` passes, so only the unit query is handled here.
        if (taskId == 1) {
            CompanyListBean companyListBean = JSON.parseObject(result, CompanyListBean.class);
            // Clearing first means an empty reply also removes rows left from an earlier load.
            companylistApt.clear();
            if (companyListBean.getRows() == null || companyListBean.getRows().size() == 0) {
                lv_company.setEmptyView(empty_view);
            } else {
                companylistApt.setDataList(companyListBean.getRows());
            }
            // Ends the refresh state with the row count. For example, 5 rows pass 5, and an empty
            // reply passes 0 after the clear above.
            lv_company.refreshComplete(companylistApt.getDataList().size());
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        // The base handler still runs for every task id, after this screen's own handling.
        super.onSuccess(result, call, response, taskId);
    }

    /**
     * Binds one unit name per row using the `layout_companylist_apt` layout.
     */
    public class CompanylistApt extends ListBaseAdapter<CompanyListBean.RowsBean> {
        public CompanylistApt(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_companylist_apt;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tv_compnayname = holder.getView(R.id.tv_companyname);
            String organsationName = getDataList().get(position).getOrgName();
            // A null or empty unit name is shown as blank text instead of being passed to
            // `setText` as is.
            tv_compnayname.setText(TextUtils.isEmpty(organsationName) ? "" : organsationName);
        }
    }
}
