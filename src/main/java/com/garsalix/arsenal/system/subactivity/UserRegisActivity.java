/*
 * Runs a quick sign-up screen. On start it loads an organisation list. The user then picks an
 * organisation, a department, a sex and a birth date, asks for an SMS code for a phone number, and
 * submits every field in one registration request. The choices are not held in fields: they are
 * written to the private SharedPreferences file "UserRegisActivity" under orgId, deptSn, sexTYPE
 * and birthtime, read back by onClick at submit time, and wiped in onDestroy. Login calls carry
 * request id 1 (organisation list), 2 (SMS code) or 3 (registration), and onSuccess and onError
 * branch on that id.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.SexApt;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.OrgidListBean;
import com.garsalix.arsenal.system.bean.SexBean;
import com.garsalix.arsenal.system.http.Login;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 极速注册
 **/

public class UserRegisActivity extends TwoBaseAty {
    @BindView(R.id.et_real_name)
    EditText et_registration;
    @BindView(R.id.et_real_pwd)
    EditText et_registration1;
    @BindView(R.id.et_real_phone)
    EditText et_registration2;
    @BindView(R.id.tv_real_yzm_yzm)
    TextView tv_code;
    /**
     * Holds the SMS code typed by the user; submit only checks that it is non-empty.
     */
    @BindView(R.id.et_real_yzm_tv)
    EditText et_registration5;
    /**
     * Shows the chosen organisation name and also anchors the organisation popup.
     */
    @BindView(R.id.tv_real_jiguan_jg)
    TextView tv_registration5;
    /**
     * Shows the chosen department name; it is reset to "点此选择" whenever a different organisation is
     * picked.
     */
    @BindView(R.id.et_real_jiguan)
    TextView tv_registration7;
    @BindView(R.id.et_real_einput_one_one_cen_tv)
    EditText et_registration7;
    /**
     * Sex label, preset to 男 in requestData to match the stored default "M".
     */
    @BindView(R.id.et_real_xinxi_xb)
    TextView tv_drregistration8;
    /**
     * Submit treats the text "点此选择" here as "no birth date chosen", so this label doubles as the
     * date-chosen flag.
     */
    @BindView(R.id.et_real_xinxi_xsrq)
    TextView tv_birthdate;

    @BindView(R.id.duanxin_img_breck)
    ImageView img_back;
    @BindView(R.id.real_Sure)
    TextView tv_sure;

    /**
     * Backing list for orgDataApt, rebuilt on every organisation reply from orgidList1 (names with
     * the keyword) followed by orgidList2 (all others).
     */
    ArrayList<OrgidListBean.RowsBean> orgidList = new ArrayList<>();
    ArrayList<OrgidListBean.RowsBean> orgidList1 = new ArrayList<>();
    ArrayList<OrgidListBean.RowsBean> orgidList2 = new ArrayList<>();
    ArrayList<SexBean> sexlist = new ArrayList<SexBean>();

    /**
     * Countdown that locks the code button after each code request.
     */
    private TimeCount time;

    @Override
    public int getLayoutId() {
        return R.layout.jisu_zhuc;
    }

    @Override
    public void initData() {
        //时间倒计时对象
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // 60000 ms in total with a 1000 ms tick, so the button label counts down in whole seconds
        // for one minute.
        time = new TimeCount(60000, 1000);

    }


    @Override
    public void requestData() {
        // Request id 1 routes the reply to the organisation branch of onSuccess, which fills
        // orgDataApt and preselects the first organisation.
        new Login().getorgLinklist("", 1, 0, 10000, this, 1);

        // Sets a default sex: the label shows 男 and sexTYPE is stored as "M", the first entry of
        // the sex popup. Submit therefore has a value even if the popup is never opened.
        tv_drregistration8.setText("男");
        SharedPreferences sp = getSharedPreferences("UserRegisActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("sexTYPE", "M");
        edit.commit();

    }

    @Override
    @OnClick({R.id.duanxin_img_breck, R.id.real_Sure,
            R.id.tv_real_jiguan_jg,
            R.id.et_real_jiguan,
            R.id.tv_real_yzm_yzm,
            R.id.et_real_xinxi_xb,
            R.id.et_real_xinxi_xsrq})
    public void onClick(View view) {
        // Stored choices are read on every click. orgId "" and deptSn -1 mean "not chosen yet",
        // which the department and submit branches test.
        SharedPreferences sp = getSharedPreferences("UserRegisActivity", MODE_PRIVATE);
        String orgid = sp.getString("orgId", "");
        int deptSn = sp.getInt("deptSn", -1);

        switch (view.getId()) {
            // Back arrow returns result code 0, the same as onBackPressed.
            case R.id.duanxin_img_breck:
                Intent intentBack = new Intent();
                setResult(0, intentBack);
                finish();
                break;

            case R.id.tv_real_jiguan_jg://点击选择机构
                // orgDataApt stays null until a non-empty organisation list has arrived, so taps
                // before then, or after an empty reply, do nothing.
                if (null == orgDataApt) {
                    return;
                }
                if (orgDataApt.getCount() >= 1) {
                    showPopupWindow();
                }
                break;
            case R.id.et_real_jiguan://选择所在部门
                // The department screen needs an organisation id. Its reply arrives in
                // onActivityResult under request code 0.
                if (TextUtils.isEmpty(orgid)) {
                    showToast("请先选择您的企业");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgid);
                startActivityForResult(ThisUnitActivity.class, bundle, 0);

                break;
            case R.id.tv_real_yzm_yzm://获取验证码
                // The phone number must pass isPanduan1 before the timer starts and the code is
                // requested.
                String registration2 = et_registration2.getText().toString().trim();
                boolean panduan1 = isPanduan1(registration2);
                if (!panduan1) {
                    return;
                }
                initrequestData(registration2);
                break;

            case R.id.et_real_xinxi_xb://选择性别
                showSEXPopwindow();
                break;

            case R.id.et_real_xinxi_xsrq://选择出生日期
                showDateYearpopwindow();
                break;
            case R.id.real_Sure:
                // Checks run in order: organisation, department, name, birth date, login password
                // (et_registration7), phone, code. The first failure shows a toast and stops;
                // et_registration1 and sexTYPE are sent without a check.
                if (TextUtils.isEmpty(orgid)) {
                    showToast("请选择您的企业");
                    return;
                }
                if (deptSn == -1) {
                    showToast("请选择您的部门");
                    return;
                }
                String registration = et_registration.getText().toString().trim();
                if (TextUtils.isEmpty(registration)) {
                    showToast("请输入您的姓名");
                    return;
                }
                String sexTYPE = sp.getString("sexTYPE", "");
                if (tv_birthdate.getText().toString().equals("点此选择")) {
                    showToast("请选择出生日期");
                    return;
                }
                // birthtime is written in the same callback that replaces the placeholder date
                // text, so passing the check above means a picked value is stored here.
                long birthtime = sp.getLong("birthtime", 0);
                String registration1 = et_registration1.getText().toString().trim();
                String registration7 = et_registration7.getText().toString().trim();
                if (TextUtils.isEmpty(registration7)) {
                    showToast("请输入您的登录密码");
                    return;
                }
                String registration21 = et_registration2.getText().toString().trim();
                if (TextUtils.isEmpty(registration21)) {
                    showToast("请输入您的手机号");
                    return;
                }
                String registration5 = et_registration5.getText().toString().trim();
                if (TextUtils.isEmpty(registration5)) {
                    showToast("请输入您的验证码");
                    return;
                }
                // The loading dialog is closed by branch 3 of onSuccess or onError. Numbers are
                // sent as decimal strings, e.g. deptSn 12 becomes "12" and birthtime is the epoch
                // milliseconds.
                showLoadingDialog("");
                new Login().getdrvierregistration(orgid, deptSn + "", registration, sexTYPE, birthtime + "", registration21,registration1, registration7, registration5, null, this, 3);

                break;
        }
    }

    //主界面 点击带出时间控件
    private void showDateYearpopwindow() {
        // Today's date, used as the picker's starting selection.
        Calendar calendar = Calendar.getInstance();//获取当前年月日
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                //选择时间回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time1 = sdf.format(date);
                long time = date.getTime();
                SharedPreferences UserRegisActivity = getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = UserRegisActivity.edit();
                edit.putLong("birthtime", time);
                edit.commit();
                tv_birthdate.setText(time1);
            }
        });

        // Only the year, month and day wheels are shown; the hour, minute and second wheels are
        // hidden.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setCancelText("取消");//取消按钮文字
        timePickerBuilder.setSubmitText("确定");//确认按钮文字
        timePickerBuilder.setTitleSize(20);//标题文字大小

        timePickerBuilder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        timePickerBuilder.isCyclic(false);//是否循环滚动
        timePickerBuilder.setDate(calendar);
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.isCenterLabel(false); //是否只显示中间选中项的label

        TimePickerView build = timePickerBuilder.build();
        // Sets the built picker's selection to today again, so each opening starts at today rather
        // than at the last chosen date.
        build.setDate(Calendar.getInstance());
        build.show();
    }

    /**
     * Starts the one-minute lock before sending, so the lock runs whether the request succeeds or
     * fails. Request id 2 routes the reply to the code branches.
     */
    public void initrequestData(String phone) {
        time.start();

        new Login().getCode(phone, 5, this, 2);
    }

    //判断手机号是否正确
    private boolean isPanduan1(String phone) {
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

    /**
     * 显示所属机构
     */
    private PopupWindow mPopWindow;

    /**
     * Shows a full-screen, focusable list of orgDataApt. Picking an item stores its orgId and
     * removes deptSn, so a department from the old organisation cannot be submitted with the new
     * one. The department label is also reset.
     */
    private void showPopupWindow() {
        //加载布局
        View inflate = LayoutInflater.from(UserRegisActivity.this).inflate(R.layout.item_ListBleLuju, null);
        mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView listview = inflate.findViewById(R.id.lv_ListBleLuju);
        listview.setAdapter(orgDataApt);
        mPopWindow.showAtLocation(tv_registration5, Gravity.CENTER, 0, 0);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != orgDataApt) {
                    String orgName = orgDataApt.getItem(position).getOrgName();
                    String orgId = orgDataApt.getItem(position).getOrgId();
                    SharedPreferences sp = getSharedPreferences("UserRegisActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("orgId", orgId);
                    edit.remove("deptSn");
                    edit.commit();
                    mPopWindow.dismiss();
                    tv_registration5.setText(orgName);
                    tv_registration7.setText("点此选择");
                }
            }
        });

    }

    /**
     * 显示性别
     */
    private PopupWindow mchoiceSEXPopWindow;
    private SexApt sexApt;
    private OrgDataApt orgDataApt;

    /**
     * The two entries are rebuilt on each opening; clearing sexlist first keeps them from piling
     * up. Picking one stores its code ("M" or "F") as sexTYPE and shows its label.
     */
    private void showSEXPopwindow() {
        //加载布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_zhuxingjs, null);
        mchoiceSEXPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listview = inflate.findViewById(R.id.lv_zhu_jiaose);
        //数据
        sexlist.clear();
        sexlist.add(new SexBean("M", "男"));
        sexlist.add(new SexBean("F", "女"));

        sexApt = new SexApt(UserRegisActivity.this, sexlist, R.layout.item_zhuxingjss);
        listview.setAdapter(sexApt);

        //弹出窗显示位置
        mchoiceSEXPopWindow.showAsDropDown(tv_drregistration8);

        //监听
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mchoiceSEXPopWindow.dismiss();

                String sex = sexApt.getItem(position).getSex();
                String sexType = sexApt.getItem(position).getSexType();
                SharedPreferences UserRegisActivity = getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = UserRegisActivity.edit();
                edit.putString("sexTYPE", sexType);
                edit.commit();
                tv_drregistration8.setText(sex);
            }
        });
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestid) {

        // Branch 1 parses the organisation rows and reorders them: rows whose name contains the
        // fixed keyword come first, and each group keeps its order. Example: [A, B*, C] with B
        // matching becomes [B, A, C].
        if (requestid == 1) {
            List<OrgidListBean.RowsBean> rows = JSON.parseObject(result, OrgidListBean.class).getRows();
            orgidList.clear();
            orgidList1.clear();
            orgidList2.clear();
            // With no rows, the label is cleared and no adapter is created, so the organisation
            // tap stays inert.
            if (rows.size() == 0) {

                tv_registration5.setText("");
                return;
            }
            //名称含“红宇”的机构排在前面
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getOrgName().contains("红宇")) {
                    orgidList1.add(rows.get(i));
                } else {
                    orgidList2.add(rows.get(i));
                }
            }
            //把集合放到一起
            orgidList.addAll(orgidList1);
            orgidList.addAll(orgidList2);
            orgDataApt = new OrgDataApt(this, orgidList, R.layout.item_orglink);

            // The first entry of the reordered list is preselected and stored as orgId, so submit
            // can succeed without opening the popup.
            String orgName = orgidList.get(0).getOrgName();
            String orgId = orgidList.get(0).getOrgId();
            tv_registration5.setText(orgName);
            SharedPreferences sp = getSharedPreferences("UserRegisActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("orgId", orgId);
            edit.commit();

        } else if (requestid == 2) {
            showToast("验证码获取成功");
        } else if (requestid == 3) {
            // Registration succeeded: the loading dialog closes, result code 1 is returned to the
            // caller, and the screen finishes.
            dismissLoadingDialog();

            Intent intentBack = new Intent();
            setResult(1, intentBack);

            showToast("注册成功");
            finish();
        }
        // The base handler runs after every branch, including the unmatched ids.
        super.onSuccess(result, call, response, requestid);

    }

    //机构列表适配器
    public class OrgDataApt extends CommonAdapter<OrgidListBean.RowsBean> {
        private final List<OrgidListBean.RowsBean> mList;

        public OrgDataApt(Context context, List<OrgidListBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, OrgidListBean.RowsBean item, int position) {
            TextView tv_policeDrivingName = holder.getView(R.id.orglink_tv);
            tv_policeDrivingName.setText(mList.get(position).getOrgName());
        }
    }

    @Override
    public void onError(String msg, Call call, Response response, int requestid) {
        // Failures of the code and registration requests show the server's msg, parsed as
        // CheckBean, in a dialog. Registration also closes its loading dialog, and other ids fall
        // through to the base handler.
        if (requestid == 2) {
            CheckBean entity = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(entity.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestid == 3) {
            dismissLoadingDialog();
            CheckBean entity = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(entity.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(msg, call, response, requestid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the department screen is used: it carries deptName and sn, with
        // sn defaulting to 0. Any other result leaves the stored deptSn unchanged.
        if (requestCode == 0) {
            if (resultCode == 1) {
                String deptName = data.getStringExtra("deptName");
                int sn = data.getIntExtra("sn", 0);
                tv_registration7.setText(deptName);
                SharedPreferences sp = getSharedPreferences("UserRegisActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt("deptSn", sn);
                edit.commit();

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Hardware back also reports result code 0 to the caller.
        Intent intentBack = new Intent();
        setResult(0, intentBack);
        finish();
    }

    /**
     * While running, the code button is locked and shows the remaining seconds; when finished, it
     * is clickable again with the "重新发送" label.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    总的时间
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_code.setText("重新发送");
            tv_code.setClickable(true);
            tv_code.setTextColor(Color.WHITE);
            tv_code.setBackgroundResource(R.drawable.cicle_icon_black);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_code.setClickable(false);
            // Integer division drops the fraction: for example, 42500 ms left shows "重新发送(42s)".
            tv_code.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tv_code.setTextColor(Color.WHITE);
            tv_code.setBackgroundResource(R.drawable.cicle_icon_white);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so no ticks touch the views after destroy. The preference file is
        // cleared, so the next opening starts with no stored organisation, department, sex or
        // birth date.
        time.cancel();
        SharedPreferences UserRegisActivity = getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = UserRegisActivity.edit();
        edit.clear();
        edit.commit();
    }
}
