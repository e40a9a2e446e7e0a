/*
 * Lists work items for the organization given in the launching intent, one page at a time, and
 * returns the tapped item's sn and name to the caller. firstIndex is the paging state that ties
 * the steps together: the refresh listener resets it to 0, the load-more listener advances it by
 * pageSize, requestData sends it with request id 1, and onSuccess reads it to choose between
 * replacing and appending rows.
 */
package com.garsalix.arsenal.system.supervision.inspection;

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
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import okhttp3.Call;
import okhttp3.Response;

public class WorkListActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lv_job)
    LRecyclerView lv_job;
    @BindView(R.id.empty_view)
    View empty_view;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Row offset, not a page number: it goes 0, 15, 30 as pages load.
     */
    private int firstIndex = 0;//分页起始角标
    /**
     * Also the threshold below which a reply ends paging.
     */
    private int pageSize = 15;//页面大小
    private JobsafeApt jobsafeApt;

    /**
     * Closes the screen without setting a result, unlike a list-item tap.
     */
    @OnClick({R.id.img_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        initUi();
    }

    /**
     * All listeners are registered before the final refresh call, so the first load already finds
     * them in place.
     */
    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_job.setLayoutManager(layoutManager);
        jobsafeApt = new JobsafeApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(jobsafeApt);
        lv_job.setAdapter(lRecyclerViewAdapter);

        // 设置底部加载颜色
        lv_job.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        //设置底部加载文字提示
        lv_job.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_job.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first row, so onSuccess replaces the rows rather than appending to
                // them.
                firstIndex = 0;
                requestData();
            }
        });
        lv_job.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page's first row before requesting, e.g. from 15 to 30.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新数据
                lv_job.refresh();
            }
        });
        //设置列表的点击事件监听器
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Skips the click whenever Utils.isFastClicker() returns true.
                if (Utils.isFastClicker()){
                    return;
                }
                int workSn = jobsafeApt.getDataList().get(position).getSn();
                String workName = jobsafeApt.getDataList().get(position).getWorkName();
                // Hands back result code 1 with workSn (int) and workName (String), then closes
                // the screen.
                Intent intent = new Intent();
                intent.putExtra("workSn",workSn);
                intent.putExtra("workName",workName);
                setResult(1,intent);
                finish();
            }
        });
        lv_job.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_worklist;
    }

    /**
     * Only request id 1 is handled here; every reply, whatever its id, still reaches the base
     * class.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        //作业清单列表
        if (id == 1) {
            // A null parse result skips all list updates, refreshComplete included.
            WorkListBean workListBean = JSON.parseObject(result, WorkListBean.class);
            if (workListBean != null) {
                try {
                    if (workListBean.getRows() != null && workListBean.getRows().size() > 0) {
                        lv_job.setVisibility(View.VISIBLE);
                        if (firstIndex == 0) {
                            jobsafeApt.clear();
                            jobsafeApt.setDataList(workListBean.getRows());
                        } else {
                            jobsafeApt.addAll(workListBean.getRows());
                        }
                        // A short page ends paging: with pageSize 15, a reply of 7 rows is added
                        // and load-more stops.
                        if (workListBean.getRows().size() < pageSize) {
                            lv_job.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the placeholder and clears old rows; an empty
                        // later page only ends paging.
                        if (firstIndex == 0) {
                            lv_job.setEmptyView(empty_view);
                            jobsafeApt.clear();
                        } else {
                            lv_job.setNoMore(true);
                        }
                    }
                } catch (Exception ignored) {
                    // A caught exception is only printed, and refreshComplete below still runs.
                    ignored.printStackTrace();
                }

                // Passes this reply's row count, or 0 when rows is null.
                lv_job.refreshComplete(workListBean.getRows() != null ? workListBean.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        super.onSuccess(result, call, response, id);
    }


    /**
     * Needs the launching intent to carry extras with orgId, deptSn and orgType. orgType 1 filters
     * by orgId and by deptSn sent as text, orgType 2 sends orgId in a different argument slot, and
     * any other value sends no request.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int deptSn = bundle.getInt("deptSn");
        int orgType = bundle.getInt("orgType");
        if(orgType == 1){
            new Login().getWorkFindList( null, null, orgId, deptSn+"", null, null, null, firstIndex, pageSize, this, 1);
        }else if(orgType == 2){
            new Login().getWorkFindList( null, null, null, null, null, orgId, null, firstIndex, pageSize, this, 1);
        }
    }

    /**
     * Row adapter: onSuccess fills it with clear, setDataList and addAll, and the item-click
     * handler reads its rows.
     */
    public class JobsafeApt extends ListBaseAdapter<WorkListBean.RowsBean> {
        public JobsafeApt(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tv_source = holder.getView(R.id.tv_source);
            String name = getDataList().get(position).getWorkName();
            // Sets empty text explicitly so that a recycled holder never keeps a previous row's
            // name.
            if (TextUtils.isEmpty(name)) {
                tv_source.setText("");
            } else {
                tv_source.setText(name);
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.lv_item_worklist;
        }
    }
}
