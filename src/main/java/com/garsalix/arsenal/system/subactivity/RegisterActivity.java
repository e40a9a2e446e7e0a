/*
 * Collects registration details, asks for a verification code for the entered mobile number and
 * submits the new account. Choices that must outlast a single click, such as the sex code, orgId
 * and deptSn, are kept in the private "UserRegisActivity" SharedPreferences and read back from
 * there; onDestroy wipes that file. Requests go through Login with id 2 for the code and id 3 for
 * registration, and replies reach onSuccess or onError under the same id. TimeCount runs a
 * 60-second lock on the code button. Submission is refused until the statement checkbox is ticked.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.SexApt;
import com.garsalix.arsenal.system.base.BaseAty;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.OrgidListBean;
import com.garsalix.arsenal.system.bean.SexBean;
import com.garsalix.arsenal.system.http.Login;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseAty {

  /**
   * Filled by the id 1 reply. orgidList1 holds the rows whose name contains a fixed keyword and
   * orgidList2 the rest; orgidList is both joined, keyword matches first.
   */
  ArrayList<OrgidListBean.RowsBean> orgidList = new ArrayList<>();
  ArrayList<OrgidListBean.RowsBean> orgidList1 = new ArrayList<>();
  ArrayList<OrgidListBean.RowsBean> orgidList2 = new ArrayList<>();

  /**
   * Cleared and refilled each time the sex picker opens.
   */
  ArrayList<SexBean>     sexlist = new ArrayList<>();
  private PopupWindow    mchoiceSEXPopWindow;
  private TimeCount      time;
  /**
   * Checkbox state for the statement; tv_sure will not submit while it is false. It is set by
   * tapping the icon or by confirming the statement popup.
   */
  private boolean isReadStatement;

  @BindView(R.id.img_back)
  ImageView img_back;
  @BindView(R.id.tv_sure)
  TextView  tv_sure;
  @BindView(R.id.et_registration)
  EditText et_registration;
  @BindView(R.id.et_registration2)
  EditText et_registration2;
  @BindView(R.id.et_registration5)
  EditText et_registration5;
  @BindView(R.id.et_registration6)
  EditText etRegistration6;
  @BindView(R.id.et_registration7)
  EditText et_registration7;
  @BindView(R.id.tv_drregistration8)
  TextView tv_drregistration8;
  @BindView(R.id.tv_code)
  TextView tv_code;
  @BindView(R.id.ac_individual_reg_iv)
  ImageView acIndividualRegIv;
  @BindView(R.id.ac_individual_reg_tv_statement)
  TextView acIndividualRegTvStatement;

  private SexApt sexApt;



  @Override
  public void initData() {

    // A transparent status bar with the layout drawn behind it needs API 21. Older devices keep
    // the default bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    // 60000 ms in total, with a tick every 1000 ms.
    time = new TimeCount(60000, 1000);

  }

  @Override
  public void requestData() {
    // Sets the default to male in both the label and the stored code, so a user who never opens
    // the picker still submits "M".
    tv_drregistration8.setText("男");
    SharedPreferences sharedPreferences =
        getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPreferences.edit();
    edit.putString("sexTYPE","M");
    edit.commit();
  }

  /**
   * The countdown starts as soon as the request is sent, whatever its outcome. Id 2 routes the
   * reply to the code branches.
   */
  public void initrequestData(String mobile) {
    time.start();
    new Login().getCode(mobile,5,this,2);
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 0 answered with result code 1 is handled. The chosen sn is stored as
    // deptSn.
    if (requestCode == 0 && resultCode == 1) {
      int sn = data.getIntExtra("sn",0);
      SharedPreferences sharedPreferences = getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
      SharedPreferences.Editor edit = sharedPreferences.edit();
      edit.putInt("deptSn",sn);
      edit.commit();
    }

  }

  @Override
  public void onBackPressed() {
    // Back reports result code 0 with an empty intent, the same as the img_back button and a
    // successful registration.
    Intent intent = new Intent();
    setResult(0,intent);
    finish();

  }
  /**
   * Shows a toast and returns false when the number is empty or fails Utils.isMobile; the caller
   * then simply returns.
   */
  private boolean isPanduan1(String telPhon) {
    if (TextUtils.isEmpty(telPhon)){
      Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
      return false;
    }
    if (!Utils.isMobile(telPhon)){
      Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
      return false;
    }

    return true;
  }

  @Override
  @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_sure,R.id.tv_drregistration8,R.id.ac_individual_reg_iv,R.id.ac_individual_reg_tv_statement})
  public void onClick(View v) {
    // Preferences are read on every click, so the latest stored choices are used.
    SharedPreferences sharedPreferences =
        getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
    String orgId = sharedPreferences.getString("orgId", "");
    int deptSn = sharedPreferences.getInt("deptSn", -1);

    switch (v.getId()) {
      case R.id.img_back:
        Intent intent = new Intent();
        setResult(0,intent);
        finish();
        break;
      case R.id.tv_code:
        String mobile = et_registration2.getText().toString().trim();
        boolean panduan1 = isPanduan1(mobile);
        if (!panduan1){
          return;
        }
        initrequestData(mobile);

        break;
      case R.id.tv_drregistration8:
        showSEXPopwindow();
        break;
      case R.id.ac_individual_reg_tv_statement:
        showPlateformStatement();
        break;
      case R.id.ac_individual_reg_iv:
        // Each tap flips the flag and swaps the icon to match.
        isReadStatement = !isReadStatement;
        if (isReadStatement){
          acIndividualRegIv.setImageResource(R.drawable.form_intact);
        }else {
          acIndividualRegIv.setImageResource(R.drawable.form_default);
        }
        break;
      case R.id.tv_sure:
        // Defaults to an empty string if nothing was stored, though requestData stores "M" at
        // start.
        String sexType = sharedPreferences.getString("sexTYPE", "");

        // The checks run in this order and stop at the first failure, so only one message shows at
        // a time. The ID card number is sent without any check.
        if (!isReadStatement){
          HelpUtil.showTiShiDialog(this,"请阅读并同意《企安邦隐私协议》");
          return;
        }
        String userName = et_registration.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
          showToast("请输入您的姓名");
          return;
        }
        String pwd = et_registration7.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)){
          showToast("请输入您的登录密码");
          return;
        }
        String idcard = etRegistration6.getText().toString().trim();
        String usermobile = et_registration2.getText().toString().trim();
        if (TextUtils.isEmpty(usermobile)){
          showToast("请输入您的手机号");
          return;
        }
        String code = et_registration5.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
          showToast("请输入您的验证码");
          return;
        }
        showLoadingDialog("");
        // Fields this form does not collect are sent as null. Request id 3 routes the reply to the
        // registration branches.
        new Login().getdrvierregistration(null, null, userName, sexType, null, usermobile, null, pwd, code,idcard,this, 3);
        break;
    }

  }


  /**
   * Shows the statement full screen with only the confirm area visible. Confirming closes the
   * popup and ticks the checkbox, so the user can agree here as well as by tapping the icon.
   */
  private void showPlateformStatement() {
    View inflate = LayoutInflater.from(this).inflate(R.layout.layout_ys, null);
    PopupWindow mPopWindow =
        new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT, true);
    mPopWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
    mPopWindow.setFocusable(false);
    LinearLayout cancelLayout = inflate.findViewById(R.id.cancel_layout);
    LinearLayout commitLayout = inflate.findViewById(R.id.commit_layout);
    commitLayout.setVisibility(View.VISIBLE);
    cancelLayout.setVisibility(View.GONE);
    commitLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPopWindow.dismiss();
        isReadStatement = true;
        acIndividualRegIv.setImageResource(R.drawable.form_intact);

      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.register_layout;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling the countdown stops its callbacks from touching tv_code after destruction. The
    // stored registration choices are then cleared so the next visit starts fresh.
    time.cancel();
    SharedPreferences sharedPreferences =
        getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPreferences.edit();
    edit.clear();
    edit.commit();
  }

  /**
   * 定义一个倒计时的内部类
   */
  class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // When the 60 seconds run out, the button becomes clickable again with the resend label.
      tv_code.setText("重新发送");
      tv_code.setClickable(true);
      tv_code.setTextColor(Color.WHITE);
      tv_code.setBackgroundResource(R.mipmap.image_1);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Example: with 42500 ms left, integer division gives 42, so the label reads the resend text
      // followed by (42s).
      tv_code.setClickable(false);
      tv_code.setText("重新发送" + "(" + millisUntilFinished / 1000 + "s)");
      tv_code.setTextColor(Color.WHITE);
      tv_code.setBackgroundResource(R.mipmap.image_3);
    }
  }


  @Override
  public void onError(String message, Call call, Response response, int id) {
    switch (id){
      case 2:
        CheckBean checkBean = JSON.parseObject(message, CheckBean.class);
        String msg = checkBean.getMsg();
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
      case 3:
        // Only registration showed the loading dialog, so only this branch dismisses it.
        dismissLoadingDialog();
        CheckBean checkBean2 = JSON.parseObject(message, CheckBean.class);
        String msg2 = checkBean2.getMsg();
        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
        builder2.setMessage(msg2);
        builder2.setTitle("提示:");
        builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
        builder2.create().show();
        break;
    }
    super.onError(message, call, response, id);
  }

  @Override
  public void onSuccess(String result, Call call, Response response, int id) {
    switch (id){
      case 1:
        // Splits the rows into keyword matches and the rest, then rebuilds orgidList with the
        // matches first, each group in the order it arrived. The first entry's orgId is stored as
        // the default.
        OrgidListBean orgidListBean = JSON.parseObject(result, OrgidListBean.class);
        List<OrgidListBean.RowsBean> rows = orgidListBean.getRows();
        orgidList.clear();
        orgidList1.clear();
        orgidList2.clear();
        for (int i = 0 ; i < rows.size() ; i ++){
          if (rows.get(i).getOrgName().contains("红宇")){
            orgidList1.add(rows.get(i));
          }else {
            orgidList2.add(rows.get(i));
          }
        }
        orgidList.addAll(orgidList1);
        orgidList.addAll(orgidList2);
        OrgDataApt orgDataApt = new OrgDataApt(this, orgidList, R.layout.option_localnature_item);
        String name = orgidList.get(0).getOrgName();
        String orgId = orgidList.get(0).getOrgId();
        SharedPreferences sharedPreferences =
            getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("orgId",orgId);
        edit.commit();

        break;
      case 2:
        showToast("验证码获取成功");
        break;
      case 3:
          // On success the screen returns result code 0, the same as going back, and closes.
          dismissLoadingDialog();
          setResult(0,new Intent());
          showToast("注册成功");
          finish();
        break;
    }
    super.onSuccess(result, call, response, id);
  }

  /**
   * List adapter that shows each organisation's name in the type_item2 text view.
   */
  public class OrgDataApt extends CommonAdapter<OrgidListBean.RowsBean> {

    private final List<OrgidListBean.RowsBean> mList;

    public OrgDataApt(Context context, List<OrgidListBean.RowsBean> list, int layoutId) {
      super(context, list, layoutId);
      this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, OrgidListBean.RowsBean item, int position) {
      TextView type_item = holder.getView(R.id.type_item2);
      // Reads from mList by position; mList is the same list given to the constructor.
      type_item.setText(mList.get(position).getOrgName());
    }
  }


  /**
   * Rebuilds the two choices on every open, so repeated opens do not duplicate them. Picking one
   * closes the popup, stores its code under sexTYPE and shows its label.
   */
  private void showSEXPopwindow() {
    View v = LayoutInflater.from(RegisterActivity.this).inflate(R.layout.place_of_origin, null);
    mchoiceSEXPopWindow =
        new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            true);
    ListView list = v.findViewById(R.id.list);
    sexlist.clear();

    sexlist.add(new SexBean("M", "男"));
    sexlist.add(new SexBean("F", "女"));
    sexApt = new SexApt(RegisterActivity.this, sexlist, R.layout.grid_item);
    list.setAdapter(sexApt);
    mchoiceSEXPopWindow.showAsDropDown(tv_drregistration8);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        mchoiceSEXPopWindow.dismiss();
        // getSex returns the shown label and getSexType the code that is stored and later
        // submitted.
        String sex = sexApt.getItem(i).getSex();
        String sexType = sexApt.getItem(i).getSexType();
        SharedPreferences sharedPreferences =
            getSharedPreferences("UserRegisActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("sexTYPE",sexType);
        edit.commit();

        tv_drregistration8.setText(sex);
      }

    });

  }

}
