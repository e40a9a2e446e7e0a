/*
 * Lets the user edit a work number, prefilled from the launching intent's "workNo" extra, and
 * submit it. A submit tap checks the trimmed text, reads orgId from the "StaticData" preferences
 * and the user id from UserManger, then sends the change with request code 1. Both network
 * callbacks act only on code 1. An error shows the server's message in a dialog, and a success
 * whose parsed body code is 0 closes the screen with a toast.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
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

public class WorkNoActivity extends TwoBaseAty {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.tv_phone2)
    TextView tv_phone2;



    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        Bundle extras = getIntent().getExtras();
        String workNo = extras.getString("workNo");
        ed_phone.setText(workNo);
    }

    @Override
    public void requestData() {

    }



    @Override
    @OnClick({R.id.img_back, R.id.tv_phone2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();

                break;
            case R.id.tv_phone2:
                // Trimming means input made only of spaces counts as empty and is rejected by the
                // check below; the trimmed value is also what gets sent.
                String s = ed_phone.getText().toString().trim();
                if (TextUtils.isEmpty(s)){
                    Toast.makeText(this, "请输入工号", Toast.LENGTH_LONG).show();
                    return;
                }
                SharedPreferences static_data = getSharedPreferences("StaticData", MODE_PRIVATE);
                // orgId falls back to an empty string when the preference was never written, and
                // is sent as such.
                String orgId = static_data.getString("orgId", "");
                String userId = UserManger.getUserInfo().getData().getUserId();
                showLoadingDialog("");
                // The final 1 is the request code that onError and onSuccess match on; this
                // activity is passed as the callback for both.
                new Login().getsureModifyworkno(userId,orgId,s,this,1);
                break;
        }
    }

    @Override
    public void onError(String response, Call call, Response e, int code) {
        if (code == 1) {
            // On error the response body is still parsed as a CheckBean so its msg can be shown to
            // the user.
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(response, call, e, code);
    }

    @Override
    public void onSuccess(String response, Call call, Response e, int code) {
            if (code == 1) {
                // Success is judged by the body's code field being 0, not just by reaching this
                // callback; any other value leaves the screen open and shows nothing here.
                CheckBean bean = JSON.parseObject(response, CheckBean.class);
                int code1 = bean.getCode();
                if (code1 == 0) {
                    finish();
                    Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show();
                }
            }
        // super runs after the local handling, for every request code.
        super.onSuccess(response, call, e, code);
    }
}
