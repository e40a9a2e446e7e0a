/*
 * Collects an extension date and a reason, then submits an extension request for an inspection
 * item. The date comes from a year-month-day picker: getTime formats the chosen Date for display
 * and stores its epoch millis in dateTime, which is the value sent. On submit, the displayed date
 * and the trimmed reason must both be non-empty. The item and user identifiers come from the
 * launching intent's extras, and the request uses code 1, which both callbacks check.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.DialogInterface;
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
import com.android.frame.ui.BaseActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.http.Login;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class ApplicationforextensionActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ac_app_for_extension_tv_date)
    TextView acApplicationForExtensionTvDate;
    @BindView(R.id.ac_app_for_extension_et_describe)
    EditText acApplicationForExtensionEtDescribe;
    @BindView(R.id.ac_app_for_extension_tv_commit)
    TextView acApplicationForExtensionTvCommit;
    /**
     * Milliseconds since the epoch of the picked date; it stays 0 until the picker's confirm
     * button is used and is sent as its decimal string.
     */
    private long dateTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_for_extension;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onError(String response, Call call, Response e, int code) {
        // Only request code 1 is handled; the error body is parsed as a CheckBean so its msg can
        // be shown in the dialog.
        if (code == 1) {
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
        // super runs before the toast and finish here, whereas onError calls it last.
        super.onSuccess(response, call, e, code);
        if (code == 1) {
            // Any success callback with code 1 counts as accepted; the response body is not
            // inspected.
            showToast("申请延期成功");
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.ac_app_for_extension_tv_commit,R.id.ac_app_for_extension_tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_app_for_extension_tv_date:
                showDateYearpopwindow();
                break;
            case R.id.ac_app_for_extension_tv_commit:
                String date = acApplicationForExtensionTvDate.getText().toString().trim();
                String describe = acApplicationForExtensionEtDescribe.getText().toString().trim();
                // The checks run in order, so with both fields empty only the date prompt is
                // shown.
                if (TextUtils.isEmpty(date)) {
                    showToast("请选择延期日期");
                    return;
                } else if (TextUtils.isEmpty(describe)) {
                    showToast("请填写延期原因");
                    return;
                }
                // iiSn, rUserId and rUserName must have been put in the extras by the screen that
                // launched this one.
                Bundle extras = getIntent().getExtras();
                String iiSn = extras.getString("iiSn");
                String rUserId = extras.getString("rUserId");
                String rUserName = extras.getString("rUserName");
                // dateTime+"" turns the long into text, e.g. 1000L becomes "1000".
                new Login().inspItemRDelayAdd(iiSn,rUserId,rUserName,dateTime+"",describe, this, 1);
                break;
        }
    }
    private void showDateYearpopwindow() {
        TimePickerBuilder build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                acApplicationForExtensionTvDate.setText(time);
            }
        });
        // In the picker's type array only the first three wheels (year, month, day) are on, and
        // the hour, minute and second wheels are off.
        build.setType(new boolean[]{true, true, true, false, false, false});
        build.setCancelText("取消");//取消按钮文字
        build.setSubmitText("确定");//确认按钮文字
        build.setTitleSize(20);//标题文字大小
        build.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        build.isCyclic(false);//是否循环滚动
        build.setTextColorCenter(Color.parseColor("#767676"));//设置选中项文字颜色
        build.setTitleColor(Color.parseColor("#767676"));
        build.setSubmitColor(Color.parseColor("#1F80C4"));//确定按钮文字颜色
        build.setCancelColor(Color.parseColor("#1F80C4"));//取消按钮文字颜色
        build.isCenterLabel(false);
        TimePickerView timePickerView = build.build();
        // The picker opens on the current moment each time, not on a previously picked date.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * Called from the picker's select callback, so dateTime and the displayed text change
     * together. The text view is never written without dateTime also being set.
     */
    public String getTime(Date date) {//记录所选时间戳并返回格式化日期
        dateTime = date.getTime();
        // A new SimpleDateFormat is made per call and uses the device's default locale and time
        // zone; MM and dd pad month and day to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }
}
