/*
 * Lists the users of an organisation and department, optionally filtered by a typed name, and
 * returns the tapped one to the caller. requestData reads the unit and department from the intent
 * and sends the first request with an empty name. Each press of the search button repeats the
 * request with the trimmed name. onSuccess then replaces userlist and sets a new adapter over it.
 * A tap reads that row's user from userlist by position.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Picks the inspected person of a supervision inspection among the users of the inspected unit
 * (bOrgId, else orgId) and department (bDeptSn, when set). The choice returns through
 * setResult(1) with "userId" and "userName".
 */
public class SuperInspectBeiCheckUserActivity extends TwoBaseAty {

    private ListView le_user;
    private EditText etUserName;
    /**
     * Rows of the last response. The item click handler reads from this list by position, so it
     * must match what the adapter shows.
     */
    private List<CheckUserBean.RowsBean> userlist = new ArrayList<>();
    private String orgId;
    /**
     * Department filter from the intent. It is 0 when the extra is absent, and getUserByName then
     * sends no department.
     */
    private int bDeptSn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beicheck_user;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        le_user = findViewById(R.id.le_user);
        etUserName = findViewById(R.id.ac_beicheck_et_userName);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.ac_beicheck_tv_search).setOnClickListener(this);
        le_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("userId", userlist.get(i).getUserId());
                intent.putExtra("userName", userlist.get(i).getUserName());
                // The result code is 1, not RESULT_OK, so the caller has to test for 1 to receive
                // userId and userName.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        String bOrgId = extras.getString("bOrgId");
        orgId = TextUtils.isEmpty(bOrgId) ? extras.getString("orgId") : bOrgId;
        bDeptSn = extras.getInt("bDeptSn");
        TextView tvDepart = findViewById(R.id.ac_beicheck_tv_depart);
        tvDepart.setText(extras.getString("bDeptName"));
        // The first load sends an empty name, the same request the search button sends when the
        // field is blank.
        getUserByName("");
    }

    private void getUserByName(String name) {
        // One request asks for up to 10000 rows from offset 0, with no further paging. The
        // department is sent as text only when positive: 12 becomes "12", while 0 becomes an empty
        // string. Request code 1 is the one onSuccess waits for.
        new Login().sysUserAccountFindNew(orgId, "", "", name, "", bDeptSn > 0 ? bDeptSn + "" : "", 0, 10000, this, 1);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ac_beicheck_tv_search) {
            getUserByName(etUserName.getText().toString().trim());
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response e, int code) {
        super.onSuccess(response, call, e, code);
        // Only replies tagged 1 are parsed. The list is cleared first, so a new search replaces
        // the rows instead of appending.
        if (code == 1) {
            userlist.clear();
            userlist.addAll(JSON.parseObject(response, CheckUserBean.class).getRows());
            le_user.setAdapter(new UserlistApt(this, userlist, R.layout.item_userlist));
        }
    }

    /**
     * User row: name and department, no checkbox.
     */
    public static class UserlistApt extends CommonAdapter<CheckUserBean.RowsBean> {

        public UserlistApt(Context context, List<CheckUserBean.RowsBean> list, int layoutResId) {
            super(context, list, layoutResId);
        }

        @Override
        public void convert(ViewHolder helper, CheckUserBean.RowsBean item, int position) {
            TextView tv_depart = helper.getView(R.id.tv_depart);
            TextView tv_username = helper.getView(R.id.tv_username);
            // The row's ch_choose view is hidden, since a tap on the row itself makes the choice.
            helper.getView(R.id.ch_choose).setVisibility(View.GONE);
            // Null or empty names and departments become empty text, so a reused row never keeps
            // an older value.
            tv_username.setText(TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
            tv_depart.setText(TextUtils.isEmpty(item.getDeptName()) ? "" : item.getDeptName());
        }
    }
}
