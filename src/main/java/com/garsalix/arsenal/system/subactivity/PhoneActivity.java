/*
 * Lets the user change the account's mobile number. initData colours the status bar and pre-fills
 * the edit field from the "userMobile" intent extra. Tapping the confirm text sends the trimmed
 * number and the current user id through Login with request id 1. The reply comes back through
 * onSuccess or onError under that same id. A parsed code of 0 closes the screen with a toast; an
 * error opens a dialog showing the server's msg, or the raw text when that text is not JSON.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

public class PhoneActivity extends TwoBaseAty {

    /**
     * These fields are filled by PhoneActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.img_back)
    ImageView   img_back;
    @BindView(R.id.tv_phone2)
    TextView    tv_phone2;
    @BindView(R.id.ed_phone)
    EditText ed_phone;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // getExtras returns null when the starting intent has no extras, so this screen expects to
        // be launched with the userMobile extra.
        Bundle extras = getIntent().getExtras();
        String userMobile = extras.getString("userMobile");
        ed_phone.setText(userMobile);
    }

    /**
     * Nothing is fetched on start; the only request is sent from onClick.
     */
    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.img_back,R.id.tv_phone2})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_phone2:
                // Only emptiness is checked. Input of just spaces trims to empty and is rejected
                // with a toast.
                String phone = ed_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(this,"请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                }

                // Needs UserManger to already hold user info with a data section.
                String userId = UserManger.getUserInfo().getData().getUserId();
                showLoadingDialog("");
                // The trailing 1 is the request id that onSuccess and onError switch on.
                new Login().getsureModifyphone(userId,phone,this,1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_activity;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        switch (id){
            case 1:
                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
                // Any non-zero code leaves the screen open with no message. The base onSuccess
                // below runs in both cases.
                if (checkBean.getCode() == 0){
                    finish();
                    Toast.makeText(this,"修改成功", Toast.LENGTH_LONG).show();
                }
                break;
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String message, Call call, Response response, int id) {
        switch (id){
            case 1:
                // Starts from the raw message, so a reply that is not JSON, or that parses to
                // null, is still shown as it is.
                String msg = message;
                try {
                    CheckBean checkBean = JSON.parseObject(message, CheckBean.class);
                    if (checkBean != null) {
                        msg = checkBean.getMsg();
                    }
                } catch (RuntimeException e) {
                    // Not JSON: the raw message is shown instead.
                }
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
        // Runs after the dialog is built, so the base class's handling still applies to every id.
        super.onError(message, call, response, id);
    }
}
