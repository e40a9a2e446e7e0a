/*
 * Shows a list of departments for an organisation and returns the one the user picks to the
 * calling activity. requestData reads the orgId extra and asks Login for the top-level departments
 * with request code 1. Tapping a row's area text asks for that department's children with code 2.
 * Both replies arrive in onSuccess, which refills the shared unitList and sets a new UnitApt over
 * it. Tapping a row returns its sn and deptName with result code 1 and finishes, while tv_dept
 * reloads the top level.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.adapter.BaseAdapter;
import com.garsalix.arsenal.system.bean.UserDeptBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description: 选择当前单位部门的Activity
 */
public class ThisUnitActivity extends TwoBaseAty {

    @BindView(R.id.lv_unit)
    ListView lv_unit;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_dept)
    TextView tv_dept;
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Null until the first reply arrives; row clicks can only happen after it is set, because the
     * list has no rows before that.
     */
    private UnitApt unitApt;
    /**
     * Shared backing list, cleared and refilled on every reply that replaces what is shown.
     */
    private ArrayList<UserDeptBean.RowsBean> unitList = new ArrayList<>();
    /**
     * Set in requestData and reused when tv_dept reloads the top-level list.
     */
    private String orgId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_thisunit;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        //部门列表点击事件
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //获取sn和部门名称回传给上一个Activity
                int sn = ((UserDeptBean.RowsBean) unitApt.getItem(position)).getSn();
                String deptName = ((UserDeptBean.RowsBean) unitApt.getItem(position)).getDeptName();

                //将打包好的数据存储到意图中
                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("deptName", deptName);

                //把打包好的意图带回去
                setResult(1, intent);

                //跳回去
                finish();
            }
        });
    }

    @Override
    public void requestData() {

        // The starting intent must carry extras with an orgId string; the request below passes it
        // on as given.
        orgId = getIntent().getExtras().getString("orgId");

        //调用本单位部门接口，传递orgId
        showLoadingDialog("");
        // Request code 1 sends the reply to the top-level branch of onSuccess, which also
        // dismisses the loading dialog shown above.
        new Login().getOrgdepartment(orgId, 1, this, 1);
    }

    @Override
    @OnClick({R.id.tv_dept, R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dept:
                //获取本单位部门信息
                showLoadingDialog("");
                new Login().getOrgdepartment(orgId, 1, ThisUnitActivity.this, 1);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {

        // what tells replies apart: 1 for top-level departments, 2 for sub-departments requested
        // through getSubOrgdepartment.
        if (what == 1) {
            dismissLoadingDialog();

            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);

            List<UserDeptBean.RowsBean> rows = userDeptBean.getRows();

            unitList.clear();

            // The empty view is attached only when a reply has no rows, and it stays attached for
            // later replies.
            if (rows.size() == 0) {
                //列表为空时显示空页面
                lv_unit.setEmptyView(empty_view);
            }

            unitList.addAll(rows);

            unitApt = new UnitApt(unitList);
            lv_unit.setAdapter(unitApt);

        } else if (what == 2) {
            dismissLoadingDialog();

            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);

            List<UserDeptBean.RowsBean> rows = userDeptBean.getRows();

            // With no child departments the current list stays as it is, and the early return also
            // skips super.onSuccess.
            if (rows.size() == 0) {
                showToast("暂时下一级部门没有");
                return;
            }

            unitList.clear();

            unitList.addAll(rows);

            // A fresh adapter is built on each reply instead of notifying the old one.
            unitApt = new UnitApt(unitList);
            lv_unit.setAdapter(unitApt);
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * Request code 2 routes the reply to the sub-department branch of onSuccess.
     */
    private void getSubOrgdepartment(int sn) {
        Login login = new Login();
        login.getSubOrgdepartment(sn, 1, this, 2);
    }

    public class UnitApt extends BaseAdapter<UserDeptBean.RowsBean, BaseAdapter.Holder> {
        public UnitApt(List<UserDeptBean.RowsBean> data) {
            super(data);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int pos) {
            View view = View.inflate(parent.getContext(), R.layout.item_project, null);
            Holder holder = new Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, UserDeptBean.RowsBean model, int pos) {
            TextView tvName = (TextView) holder.get(R.id.item_tv_name);
            TextView item_tv_area = (TextView) holder.get(R.id.item_tv_area);
            // The area text is shown in every row and acts as the drill-down button, separate from
            // the row click that selects the department.
            item_tv_area.setVisibility(View.VISIBLE);
            tvName.setText(model.getDeptName());
            // sn is captured for each bound row, so each listener requests the children of its own
            // department.
            final int sn = model.getSn();
            item_tv_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed in the what == 2 branch of onSuccess, including when no children
                    // come back.
                    showLoadingDialog("");
                    getSubOrgdepartment(sn);
                }
            });
        }
    }
}
