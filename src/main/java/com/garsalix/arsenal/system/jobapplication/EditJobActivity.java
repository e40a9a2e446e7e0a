/*
 * Lets the user rename a work item and change its activity unit. initData reads workSn from the
 * intent. requestData loads the work, and onSuccess fills the name field and the unit label and
 * keeps orgId and borgId. Tapping img_choice opens AllUnitlistActivity with request code 0, and
 * onActivityResult replaces borgId and the label. Saving sends workSn, the trimmed name and
 * borgId. An error response is read as CheckBean and its msg is shown in a dialog.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改作业: edits the name and the activity unit of the work "workSn" while it is still unfinished.
 * Request 1 loads the work, request 2 saves it and closes the screen.
 */
public class EditJobActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.ed_apply)
    EditText ed_apply;
    @BindView(R.id.img_choice)
    ImageView img_choice;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;
    /**
     * Key of the work being edited. It is read once in initData and sent with both the load and
     * the save request; Bundle.getInt gives 0 when the key is missing.
     */
    private int workSn;
    /**
     * Unit handed to AllUnitlistActivity as its starting point. Only the load response sets it, so
     * it is still null if the picker opens before request 1 returns.
     */
    private String orgId;
    /**
     * Unit id that getModWork saves with the work. It starts from the loaded work and is replaced
     * by the picker's choice; orgId is never sent in its place.
     */
    private String borgId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_job;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        workSn = getIntent().getExtras().getInt("workSn");
    }

    @Override
    public void requestData() {
        // Request id 1 lets onSuccess tell this load apart from the save, which uses id 2.
        new Login().getWorkFindBySn(workSn, this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the unit picker carries the chosen unit; result 0 keeps the current one.
        if (requestCode == 0 && resultCode == 1) {
            borgId = data.getStringExtra("orgId");
            // The label changes together with borgId, so the screen shows the unit that will be
            // saved.
            tv_apply.setText(data.getStringExtra("orgName"));
        }
    }

    @Override
    @OnClick({R.id.img_back, R.id.img_choice, R.id.tv_newjob})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_choice://选择活动单位
                // When Utils.isFastClicker returns true, the tap is dropped so the picker does not
                // open twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                // Request code 0 is the value onActivityResult checks before taking the picked
                // unit.
                startActivityForResult(AllUnitlistActivity.class, bundle, 0);
                break;
            case R.id.tv_newjob://保存修改
                if (Utils.isFastClicker()) {
                    return;
                }
                // The name is trimmed before the empty check, so a name of only spaces stops the
                // save with a toast and sends no request.
                String workName = ed_apply.getText().toString().trim();
                if (TextUtils.isEmpty(workName)) {
                    showToast("请填写作业活动名称!");
                    return;
                }
                // The dialog opened here is closed only in the id 2 branch of onSuccess.
                showLoadingDialog("");
                new Login().getModWork(workSn, workName, borgId, this, 2);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id == 1) {
            // The data object of the response is parsed as WorkListBean.RowsBean. Its orgId and
            // borgId are kept for the picker and the save, and its work name and unit name fill
            // the form.
            WorkListBean.RowsBean work = JSON.parseObject(result).getObject("data", WorkListBean.RowsBean.class);
            orgId = work.getOrgId();
            borgId = work.getBorgId();
            ed_apply.setText(work.getWorkName());
            tv_apply.setText(work.getBorgName());
        } else if (id == 2) {
            dismissLoadingDialog();
            showToast("修改成功");
            finish();
        }
        // super.onSuccess runs after this screen's own handling, for either id.
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        super.onError(result, call, response, id);
        // The base class handles the error first; then the body is parsed as CheckBean and its msg
        // shown in a dialog.
        HelpUtil.showTiShiDialog(this, JSON.parseObject(result, CheckBean.class).getMsg());
    }
}
