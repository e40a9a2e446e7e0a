/*
 * Resets a forgotten password with two requests that share onSuccess and onError. Tapping the code
 * button checks the mobile, starts a 60-second countdown that locks the button, and asks
 * Login.getCode for a verification code (id 1). Confirming checks mobile, code and matching
 * passwords and sends them through Login.getsureModifypassword (id 2). Responses are told apart
 * only by that id, and only a successful id 2 finishes the screen.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记密码: the login screen opens it without extras. A verification code sent to the mobile
 * (request code 1) proves the account is the user's; the new password is then saved with
 * request code 2, after which the old one no longer logs in.
 */
public class ModifyPasswordActivity extends TwoBaseAty {

    ImageView img_back;
    EditText et_phone;
    TextView tv_code;
    EditText et_code;
    EditText et_pwd;
    EditText et_pwd2;
    TextView tv_sure;

    /**
     * Created in initData and cancelled in onDestroy, so both the click handler and onDestroy rely
     * on initData having run.
     */
    private TimeCount time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        img_back = findViewById(R.id.img_back);
        et_phone = findViewById(R.id.et_phone);
        tv_code = findViewById(R.id.tv_code);
        et_code = findViewById(R.id.et_code);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd2 = findViewById(R.id.et_pwd2);
        tv_sure = findViewById(R.id.tv_sure);
        img_back.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // 60000 ms counted in 1000 ms steps gives about sixty ticks before onFinish re-enables the
        // button.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void requestData() {

    }

    //判断手机号是否正确
    private boolean isPanduan1(String phone) {
        // Reports only the first failed check; an empty number never reaches Utils.isMobile.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code:
                String mobile = et_phone.getText().toString().trim();
                if (!isPanduan1(mobile)) {
                    return;
                }
                // The countdown starts before the request is sent, so the button stays locked for
                // the full minute even if the code request fails.
                time.start();
                // Id 1 routes the answer to the code branches of onSuccess and onError.
                new Login().getCode(mobile, 2, this, 1);
                break;
            case R.id.tv_sure:
                String phone = et_phone.getText().toString().trim();
                if (!isPanduan1(phone)) {
                    return;
                }
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入您的验证码");
                    return;
                }
                // Both entries are trimmed before they are compared, so leading and trailing
                // spaces are neither saved nor counted as a mismatch.
                String pwd = et_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                if (!pwd.equals(et_pwd2.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                showLoadingDialog("");
                // The verification code is checked by the server, not here; a rejected code comes
                // back through onError with id 2.
                new Login().getsureModifypassword(phone, code, pwd, this, 2);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id == 1) {
            showToast("验证码获取成功");
        } else if (id == 2) {
            dismissLoadingDialog();
            finish();
            Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show();
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String message, Call call, Response response, int id) {
        // Both requests report failure the same way: the body is read as CheckBean JSON and its
        // msg is shown in a dialog.
        if (id == 1 || id == 2) {
            CheckBean checkBean = JSON.parseObject(message, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(message, call, response, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further tick from writing to tv_code after the activity is
        // destroyed.
        time.cancel();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs once the minute is up and gives the button back for another request.
            tv_code.setText("重新发送");
            tv_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Locking on every tick keeps the button disabled for the whole countdown; seconds are
            // truncated by integer division, so 45500 ms left shows 45s.
            tv_code.setClickable(false);
            tv_code.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
