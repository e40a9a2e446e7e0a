/*
 * Lets the user pick a birthday on a year-month-day wheel and saves it through
 * Login.getsureModifybirthday. The shown text and the birthDate milliseconds are kept in step:
 * initData loads both from the extras, and the picker callback replaces both. Saving checks only
 * that the text is non-empty and then sends birthDate. The response comes back through onSuccess
 * or onError under request code 1, and only success finishes the screen.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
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

/**
 * 修改出生日期. PersonalInformationActivity passes the shown date ("birthdatestr") and its
 * milliseconds ("birthDate", 0 when unset); the picked date is saved with request code 1 and shows
 * there again when that screen resumes.
 */
public class BirthDayActivity extends TwoBaseAty {

    ImageView img_back;
    TextView tv_birth;
    TextView tv_phone2;

    /** The picked birthday in milliseconds; 0 until a date is known. */
    private long birthDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_birthday;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        img_back = findViewById(R.id.img_back);
        tv_birth = findViewById(R.id.tv_birth);
        tv_phone2 = findViewById(R.id.tv_phone2);
        img_back.setOnClickListener(this);
        tv_birth.setOnClickListener(this);
        tv_phone2.setOnClickListener(this);
        // getExtras() must not be null, so the starter has to pass extras.
        Bundle extras = getIntent().getExtras();
        tv_birth.setText(extras.getString("birthdatestr"));
        // A missing "birthDate" extra leaves 0, which the picker reads as no known date.
        birthDate = extras.getLong("birthDate", 0L);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_birth:
                showDateYearpopwindow();
                break;
            case R.id.tv_phone2:
                // The shown text decides whether saving may go ahead; the value sent is birthDate
                // as it currently stands.
                if (TextUtils.isEmpty(tv_birth.getText().toString().trim())) {
                    Toast.makeText(this, "请选择出生日期", Toast.LENGTH_LONG).show();
                    return;
                }
                String userId = UserManger.getUserInfo().getData().getUserId();
                showLoadingDialog("");
                // Request code 1 is what onSuccess and onError match to recognise this save.
                new Login().getsureModifybirthday(userId, birthDate, this, 1);
                break;
        }
    }

    //年月日选择，打开时停在原来的生日上
    private void showDateYearpopwindow() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the picked Date as epoch milliseconds, the value sent on save.
                birthDate = date.getTime();
                // Formats with the device's default time zone as a four-digit year, then a
                // two-digit month and day, joined by dashes.
                tv_birth.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        });
        // Shows the year, month and day wheels and hides hour, minute and second.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setOutSideCancelable(true);
        // Non-cyclic wheels stop at their ends instead of wrapping from the last month back to the
        // first.
        timePickerBuilder.isCyclic(false);
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.isCenterLabel(false);
        TimePickerView build = timePickerBuilder.build();
        Calendar calendar = Calendar.getInstance();
        // With birthDate still 0, the calendar keeps the current moment, so the picker opens on
        // today.
        if (birthDate != 0) {
            calendar.setTimeInMillis(birthDate);
        }
        build.setDate(calendar);
        build.show();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // Only the save response is handled here; every id still reaches the base class through
        // the super call.
        if (id == 1) {
            dismissLoadingDialog();
            finish();
            Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show();
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String message, Call call, Response response, int id) {
        if (id == 1) {
            // The error body is parsed as CheckBean JSON and its msg is shown in a dialog, and the
            // screen stays open so the user can try again.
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
}
