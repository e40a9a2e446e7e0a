/*
 * Lists the enterprises returned for an organisation and hands the one the user taps back to the
 * hosting activity. requestData reads the "orgId" argument and sends a filtered organisation
 * query, whose JSON reply comes back to onSuccess under request id 1. onSuccess refills the shared
 * companylist and builds a new EnterUnitApt over it, or shows the empty view when no rows arrive.
 * A row tap puts that row's orgId and orgName into the result intent with result code 2 and
 * finishes the activity, so taps only work once a non-empty reply has loaded.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.bean.CompanyListBean;
import com.garsalix.arsenal.system.http.Login;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//相关方企业
public class RelatedPartyEnterprisesFragment extends TwoBaseFgt {
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.lv_unit)
    ListView lv_unit;
    /**
     * The fragment owns this list but passes it to each EnterUnitApt, which keeps it as mList, so
     * clearing or refilling it changes the rows the adapter reads.
     */
    ArrayList<CompanyListBean.RowsBean> companylist = new ArrayList<>();
    private EnterUnitApt enterunitApt;

    private void sysOrgFindByFilter(String orgId, String subOrgType) {
        // The two nulls leave the extra filters unset; passing this as callback with id 1 routes
        // the reply to the id == 1 branch of onSuccess.
        new Login().sysOrgFindByFilter(orgId, subOrgType, null,null,this, 1);
    }

    @Override
    public void initData() {
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the row from the current adapter; enterunitApt is only assigned once a
                // non-empty reply has arrived.
                String orgId = enterunitApt.getItem(i).getOrgId();
                String orgName = enterunitApt.getItem(i).getOrgName();
                Intent intent = new Intent();
                intent.putExtra("orgId", orgId);
                intent.putExtra("orgName", orgName);
                getActivity().setResult(2, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id == 1) {
            CompanyListBean companylistBean = JSON.parseObject(result, CompanyListBean.class);
            List<CompanyListBean.RowsBean> companylistBeanRows = companylistBean.getRows();
            companylist.clear();
            // The list was just cleared, so notifying an adapter left from an earlier load lets it
            // drop its old rows and the empty view show; the early return also skips
            // super.onSuccess.
            if (companylistBeanRows.size() == 0) {
                lv_unit.setEmptyView(empty_view);
                if (enterunitApt != null) {
                    enterunitApt.notifyDataSetChanged();
                }
                return;
            } else {
                companylist.addAll(companylistBeanRows);
                // A fresh adapter is made for every non-empty reply instead of notifying the old
                // one.
                enterunitApt = new EnterUnitApt(getActivity(), companylist, R.layout.item_unit);
                lv_unit.setAdapter(enterunitApt);
            }

        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void requestData() {
        String orgId = getArguments().getString("orgId");
        sysOrgFindByFilter(orgId, "4");
    }

    //相关方企业列表适配器
    public class EnterUnitApt extends CommonAdapter<CompanyListBean.RowsBean> {

        private final List<CompanyListBean.RowsBean> mList;

        public EnterUnitApt(Context context, List<CompanyListBean.RowsBean> datas, int itemLayoutId) {
            super(context, datas, itemLayoutId);
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, CompanyListBean.RowsBean rowsBean, final int position) {
            TextView tv_name = holder.getView(R.id.tv_name);
            // Reads the name by position from the shared list rather than from the rowsBean
            // argument.
            tv_name.setText(mList.get(position).getOrgName());
        }

    }
}
