/*
 * Registers a user under a chosen organization. On load it fetches the organization list and
 * preselects the first row, and a popup list can replace that choice. It then validates the form,
 * requests a phone verification code and submits the registration. Network replies arrive in
 * onSuccess and onError, told apart by request codes 1 (organization list), 2 (verification code)
 * and 3 (registration). The chosen orgId is kept not in a field but in a private SharedPreferences
 * file named after the class. The list reply and the popup write it, every click reads it, and
 * onDestroy clears it.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.OrgidListBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class OrganizationRegisActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ac_org_reg_et_org_name)
    EditText acOrgRegEtOrgName;
    @BindView(R.id.ac_org_reg_et_user_name)
    EditText acOrgRegEtUserName;
    @BindView(R.id.ac_org_reg_et_id_number)
    EditText acOrgRegEtIdNumber;
    @BindView(R.id.ac_org_reg_et_pwd)
    EditText acOrgRegEtPwd;
    @BindView(R.id.ac_org_reg_et_mobile)
    EditText acOrgRegEtMobile;
    @BindView(R.id.acc_org_reg_et_code)
    EditText accOrgRegEtCode;
    @BindView(R.id.ac_org_reg_tv_get_code)
    TextView acOrgRegTvGetCode;
    @BindView(R.id.ac_org_reg_tv_commit)
    TextView acOrgRegTvCommit;
    @BindView(R.id.ac_org_reg_tv_orgId)
    TextView acOrgRegTvOrgId;
    /**
     * Created anew each time the organization picker opens; the item click listener dismisses it
     * after a selection.
     */
    private PopupWindow mPopWindow;
    /**
     * Stays null until the first list reply with at least one row, so the picker click returns
     * early until then.
     */
    private OrgDataApt orgDataApt;
    /**
     * Built in initData, started by initrequestData and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Backing list passed by reference to each new OrgDataApt; onSuccess clears and refills it for
     * every list reply.
     */
    ArrayList<OrgidListBean.RowsBean> orgidList = new ArrayList<>();

    /**
     * Shows a toast and returns false for an empty number or one that Utils.isMobile rejects; the
     * format rule itself lives in Utils.
     */
    private boolean isPanduan1(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.isMobile(phoneNum)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a substring; the regex is
     * compiled again on every call.
     */
    private boolean match(String regex, String str) {
        return Pattern.compile(regex).matcher(str).matches();
    }

//弹出的pop所特有的
    private void showPopupWindow() {

        // 设定pop的界面布局,选择机构布局
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_select_orgid, null);
        // Passing true makes the popup focusable, so it takes key events such as Back while it is
        // shown.
        mPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(orgDataApt);
        // Centered on the screen; the anchor view only supplies the window to attach to.
        mPopWindow.showAtLocation(acOrgRegTvOrgId, Gravity.CENTER, 0, 0);
        // 列表项的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the adapter, which reads from orgidList, so the name and id
                // come from the same row.
                if (orgDataApt != null) {
                    String orgName = ((OrgidListBean.RowsBean) orgDataApt.getItem(position)).getOrgName();
                    String orgId = ((OrgidListBean.RowsBean) orgDataApt.getItem(position)).getOrgId();
                    // Overwrites the orgId that the list reply preselected; commit() writes
                    // synchronously, so the next onViewClicked reads the new value.
                    SharedPreferences.Editor editor = getSharedPreferences("OrganizationRegisActivity", MODE_PRIVATE).edit();
                    editor.putString("orgId", orgId);
                    editor.commit();
                    //关闭弹框
                    mPopWindow.dismiss();
                    //赋值
                    acOrgRegTvOrgId.setText(orgName);
                }
            }
        });
    }


    /**
     * 判断是否是身份证号
     */
    public boolean IsIDcard(String mIDcard) {
        // Two alternatives, an 18-character form and a 15-character form. Each starts with a
        // nonzero digit plus five digits and ends with a digit, X or x; the 18-character form also
        // needs 18, 19 or 2x/3x before the year digits. For the month, 01 to 12 passes. For the
        // day, 00 fails while 29 and 31 pass.
        String IDcard = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)" +
                "|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(IDcard, mIDcard);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_organization_regist;
    }

    @Override
    public void requestData() {
        // The final argument matches the requestCode == 1 branch of onSuccess, which parses
        // OrgidListBean.
        new Login().getorgLinklist("", 1, 0, 10000, this, 1);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // A 60000 ms countdown ticking every 1000 ms, so the button stays locked for about 60
        // seconds.
        time = new TimeCount(60000, 1000);
    }

    /**
     * 获取手机验证码
     */
    public void initrequestData(String mobile) {
        // The countdown starts before the request is sent, so the button locks even if the request
        // later ends in onError.
        time.start();
        new Login().getCode(mobile, 5, this, 2);
    }

    @Override
    public void onBackPressed() {
        // Result 0 tells the caller that nothing was registered; the success path sets 1. finish()
        // is called directly instead of super.onBackPressed().
        Intent intent = new Intent();
        setResult(0, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching acOrgRegTvGetCode after the activity is gone.
        time.cancel();
        // Clearing the file means the next launch cannot submit an orgId left over from this
        // session.
        SharedPreferences.Editor editor = this.getSharedPreferences("OrganizationRegisActivity", MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onError(String response, Call call, Response response1, int requestCode) {
        // For a failed code request, the error body is parsed as CheckBean and its message is
        // shown in a dismiss-only dialog.
        if (requestCode == 2) {
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 3) {
            // Hides the loading dialog that the commit click showed before calling regForBUser.
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        // Reached for every request code; code 1 gets only this base handling.
        super.onError(response, call, response1, requestCode);
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int requestCode) {
        if (requestCode == 1) {
            OrgidListBean orgidListBean = JSON.parseObject(response, OrgidListBean.class);
            List<OrgidListBean.RowsBean> rows = orgidListBean.getRows();
            // Clearing first keeps a repeated list reply from appending duplicate rows.
            orgidList.clear();
            if (rows.size() == 0) {
                acOrgRegTvOrgId.setText("");
                return;
            } else if (rows.size() >= 1) {
                orgidList.addAll(rows);
                // A new adapter is built over the refilled list on each reply, and showPopupWindow
                // attaches it.
                orgDataApt = new OrgDataApt(this, orgidList, R.layout.item_popup_window_select_orgid);
                // The first row is the default. With rows [A, B], the label shows A's name and A's
                // orgId is stored until the user picks B in the popup.
                String orgName = orgidList.get(0).getOrgName();
                String orgId = orgidList.get(0).getOrgId();
                acOrgRegTvOrgId.setText(orgName);
                SharedPreferences.Editor editor = this.getSharedPreferences("OrganizationRegisActivity", MODE_PRIVATE).edit();
                editor.putString("orgId", orgId);
                editor.commit();
            }

        } else if (requestCode == 2) {
            showToast("验证码获取成功");
        } else if (requestCode == 3) {
            dismissLoadingDialog();
            // Result 1 tells the caller that registration succeeded, as opposed to the 0 used on
            // back.
            Intent intent = new Intent();
            setResult(1, intent);
            showToast("注册成功");
            finish();
        }
        super.onSuccess(response, call, response1, requestCode);
    }

    @OnClick({R.id.img_back, R.id.ac_org_reg_tv_get_code, R.id.ac_org_reg_tv_commit, R.id.ac_org_reg_tv_orgId})
    public void onViewClicked(View view) {
        // Read before the switch for every click, though only the commit case uses it; the empty
        // default means no organization has been stored.
        String orgId = getSharedPreferences("OrganizationRegisActivity", MODE_PRIVATE).getString("orgId", "");
        switch (view.getId()) {
            case R.id.img_back:
                Intent intent = new Intent();
                setResult(0, intent);
                finish();
                break;
            case R.id.ac_org_reg_tv_get_code:
                String mobile = acOrgRegEtMobile.getText().toString().trim();
                if (!isPanduan1(mobile)) {
                    return;
                }
                initrequestData(mobile);
                break;
            case R.id.ac_org_reg_tv_commit:
                // Checks run in order and the first failure shows a toast and stops. The phone
                // number here is only checked for emptiness, while isPanduan1 applies only on the
                // get-code path.
                if (TextUtils.isEmpty(orgId)) {
                    showToast("请选择机构");
                    return;
                }
                String orgName = acOrgRegEtOrgName.getText().toString().trim();
                if (TextUtils.isEmpty(orgName)) {
                    showToast("请填写相关方企业名称");
                    return;
                }
                String UserName = acOrgRegEtUserName.getText().toString().trim();
                if (TextUtils.isEmpty(UserName)) {
                    showToast("请输入您的姓名");
                    return;
                }
                String IdNumber = acOrgRegEtIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(IdNumber)) {
                    showToast("请输入您的身份证号码");
                    return;
                }
                if (!IsIDcard(IdNumber)) {
                    showToast("身份证无效");
                    return;
                }
                String pwd = acOrgRegEtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入您的登录密码");
                    return;
                }
                String phone = acOrgRegEtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }
                String code = accOrgRegEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入您的验证码");
                    return;
                }
                // Both the onSuccess and onError branches for request code 3 dismiss this dialog.
                showLoadingDialog("");
                new Login().regForBUser(orgId, orgName, UserName, IdNumber, phone, pwd, code, this, 3);
                break;
            case R.id.ac_org_reg_tv_orgId:
                // Null before a non-empty list reply has arrived, so tapping the label does
                // nothing.
                if (orgDataApt == null) {
                    return;
                }
                if (orgDataApt.getCount() >= 1) {
                    showPopupWindow();
                }
                break;
        }
    }

    /**
     * 发送验证码之后的倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again and restores its label and background once the 60
            // seconds end.
            acOrgRegTvGetCode.setText("重新发送");
            acOrgRegTvGetCode.setClickable(true);
            acOrgRegTvGetCode.setTextColor(Color.WHITE);
            acOrgRegTvGetCode.setBackgroundResource(R.drawable.button_corners);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            acOrgRegTvGetCode.setClickable(false);
            // Integer division truncates, so 59800 ms left shows as 59s.
            acOrgRegTvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            acOrgRegTvGetCode.setTextColor(Color.WHITE);
            acOrgRegTvGetCode.setBackgroundResource(R.drawable.button_background);
        }
    }

    public class OrgDataApt extends CommonAdapter<OrgidListBean.RowsBean> {

        /**
         * Holds the same list object the constructor received, which here is orgidList.
         */
        private final List<OrgidListBean.RowsBean> mList;

        public OrgDataApt(Context context, List<OrgidListBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, OrgidListBean.RowsBean item, int position) {

            TextView selectOrgId = ((TextView) holder.getView(R.id.adapter_item_select_orgid));
            // Reads the row through mList by position rather than the item argument; both refer to
            // the same list here.
            selectOrgId.setText(mList.get(position).getOrgName());
        }
    }
}
