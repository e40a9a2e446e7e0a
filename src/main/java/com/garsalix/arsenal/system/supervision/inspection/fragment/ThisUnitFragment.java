/*
 * Shows the departments of an organisation, lets the user drill into a department's child
 * departments, and returns the tapped department to the hosting activity. requestData stores the
 * "orgId" argument and requests the first-level departments under request id 1; tapping tv_dept
 * repeats that request to go back to the top. Each row's tv_index sends a child request for that
 * row's sn under id 2. onSuccess handles both ids by swapping unitList into a new UnitApt, and a
 * row tap puts sn and deptName into the result with result code 1 and finishes the activity.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.adapter.BaseAdapter;
import com.garsalix.arsenal.system.bean.UserDeptBean;
import com.garsalix.arsenal.system.http.Login;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//本级单位
public class ThisUnitFragment extends TwoBaseFgt {
    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.lv_unit)
    ListView lv_unit;
    @BindView(R.id.tv_dept)
    TextView tv_dept;

    private ArrayList<UserDeptBean.RowsBean> unitList = new ArrayList<>();
    private UnitApt unitApt;
    /**
     * Set by requestData; the tv_dept click reuses it, so that click relies on requestData having
     * run first.
     */
    private String orgId;

    @OnClick(R.id.tv_dept)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dept:
                showLoadingDialog("");
                // Same request as requestData, so the list returns to the organisation's first
                // level after drilling down.
                new Login().getOrgdepartment(orgId, 1, this, 1);
                break;
        }
    }

    @Override
    public void requestData() {
        orgId = getArguments().getString("orgId");
        showLoadingDialog("");
        new Login().getOrgdepartment(orgId, 1, this, 1);
    }

    private void getSubOrgdepartment(int sn) {
        new Login().getSubOrgdepartment(sn, 1, this, 2);
    }

    @Override
    public void initData() {
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This local int shadows the String field orgId and holds the row's sn, which is
                // returned under the "sn" key.
                int orgId = unitApt.getItem(i).getSn();
                String orgName = unitApt.getItem(i).getDeptName();
                Intent intent = new Intent();
                intent.putExtra("sn", orgId);
                intent.putExtra("deptName", orgName);
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_childrenunit;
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
            // Both branches close the loading dialog that was opened before their request was
            // sent.
            dismissLoadingDialog();
            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);
            List<UserDeptBean.RowsBean> userDeptBeanRows = userDeptBean.getRows();
            unitList.clear();
            // An empty first-level reply still installs an adapter over the cleared list, so rows
            // from an earlier reply disappear and the empty view can show; the return skips
            // super.onSuccess.
            if (userDeptBeanRows.size() == 0) {
                lv_unit.setEmptyView(empty_view);
                unitApt = new UnitApt(unitList);
                lv_unit.setAdapter(unitApt);
                return;
            } else {
                unitList.addAll(userDeptBeanRows);
                unitApt = new UnitApt(unitList);
                lv_unit.setAdapter(unitApt);
            }
        } else if (id == 2) {
            dismissLoadingDialog();
            //根据部门获取下一级部门
            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);
            List<UserDeptBean.RowsBean> userDeptBeanRows = userDeptBean.getRows();
            // Unlike id 1, the list is cleared only after this check, so an empty child reply
            // keeps the current rows on screen and just shows a toast saying there is no
            // lower-level department.
            if (userDeptBeanRows.size() == 0) {
                showToast("暂时下一级部门没有");
                return;
            } else {
                unitList.clear();
                unitList.addAll(userDeptBeanRows);
                unitApt = new UnitApt(unitList);
                lv_unit.setAdapter(unitApt);
            }
        }
        super.onSuccess(result, call, response, id);
    }

    public class UnitApt extends BaseAdapter<UserDeptBean.RowsBean, BaseAdapter.Holder> {
        public UnitApt(List<UserDeptBean.RowsBean> list) {
            super(list);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_unit, null);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, UserDeptBean.RowsBean rowsBean, int position) {
            TextView tv_name = (TextView) holder.get(R.id.tv_name);
            TextView tv_index = (TextView) holder.get(R.id.tv_index);
            // Made visible on every bind so each row offers the drill-down control.
            tv_index.setVisibility(View.VISIBLE);

            tv_name.setText(rowsBean.getDeptName());
            // Copied to a final local so the click listener, replaced on every bind, requests the
            // children of the row being bound.
            final int sn = rowsBean.getSn();
            tv_index.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingDialog("");
                    getSubOrgdepartment(sn);
                }
            });


        }
    }

}
