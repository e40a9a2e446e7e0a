/*
 * Loads the organisation's users into a list, reloads it on a name search, and adds the tapped
 * user to the inspection. Two request tags share the callbacks: 1 is the user query and 2 is the
 * add. orgId and checksn are read from the starting intent in requestData, and every later request
 * uses them.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Adds a checker to a supervision inspection: picks a user of the organisation (orgId) and adds
 * them to the inspection (checksn). Returns setResult(1) once added, so the caller reloads its
 * checkers.
 */
public class CheckUserActivity extends TwoBaseAty {

    private ListView le_user;
    private EditText etUserName;
    /**
     * The same list object backs every adapter and is cleared and refilled. That keeps a tapped
     * position i indexing the row the user saw.
     */
    private List<CheckUserBean.RowsBean> userlist = new ArrayList<>();
    private String orgId;
    private int checksn;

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
                // Tag 2 routes the answer to the add branch of onSuccess or onError.
                CheckUserBean.RowsBean user = userlist.get(i);
                new Login().inspectionUserAdd(checksn, user.getUserId(), user.getUserName(), user.getDeptName(),
                        CheckUserActivity.this, 2);
            }
        });
    }

    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        checksn = extras.getInt("checksn");
        // The first load passes an empty name, and a search passes the trimmed text. Typing only
        // spaces therefore sends the same query as the first load.
        getUserByName("");
    }

    private void getUserByName(String name) {
        new Login().sysUserAccountFindNew(orgId, "", "", name, "", "", 0, 10000, this, 1);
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
        if (code == 1) {
            userlist.clear();
            userlist.addAll(JSON.parseObject(response, CheckUserBean.class).getRows());
            le_user.setAdapter(new SuperInspectBeiCheckUserActivity.UserlistApt(this, userlist, R.layout.item_userlist));
        } else if (code == 2) {
            // A back press finishes without a result set here, so the caller sees no change.
            setResult(1);
            finish();
        }
    }

    @Override
    public void onError(String response, Call call, Response e, int code) {
        super.onError(response, call, e, code);
        // Only a failed add shows the server's msg. A failed user query gets just the base class's
        // handling and keeps the old list on screen.
        if (code == 2) {
            showToast(AppJsonUtil.getString(response, "msg"));
        }
    }
}
