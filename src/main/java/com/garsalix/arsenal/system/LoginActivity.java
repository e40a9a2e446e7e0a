/*
 * Drives the sign-in screen: initData sends a user who is already signed in straight to
 * SplashActivity, otherwise the user types a phone number and password, ticks the
 * privacy-statement box and taps login. onClick checks the inputs and starts a Login request with
 * this activity as callback. onSuccess stores the returned user through UserManger, BaseUserManger
 * and the StaticData preferences before moving on to SplashActivity, while onError shows the
 * server's message. isReadStatement is shared by the checkbox, the statement popup and the login
 * check, and userIdDeled, read in initData, blocks signing in again with the id it holds.
 */
package com.garsalix.arsenal.system;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.config.BaseUserManger;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ToolsUtils;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.service.TBSService;
import com.garsalix.arsenal.system.subactivity.ModifyPasswordActivity;
import com.garsalix.arsenal.system.subactivity.RegisterActivity;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends TwoBaseAty {


    private boolean             isPwdVisible         = false; //是否显示登录密码
    @BindView(R.id.et_user_login) EditText              etUserLogin;        //用户名
    @BindView(R.id.et_password_login) EditText              etPasswordLogin;    //登录密码
    @BindView(R.id.btn_login)         RelativeLayout        btnLogin;           //登录
    @BindView(R.id.img_miwen)         ImageView             img_miwen;          //密码显示或隐藏图标
    @BindView(R.id.img_regis)         TextView              img_regis;          //注册
    @BindView(R.id.tv_forgetpassword) TextView              tvForgetpassword;   //忘记密码
    @BindView(R.id.ac_individual_reg_iv) ImageView             acIndividualRegIv;
    @BindView(R.id.ac_individual_reg_tv_statement) TextView acIndividualRegTvStatement;
    /**
     * Starts false each time the activity is created and is never persisted, so the box must be
     * ticked again on every new instance; it becomes true either by tapping the box or by tapping
     * the statement popup.
     */
    private boolean isReadStatement = false;    //是否已经阅读隐私协议



    /**
     * Shows a full-screen popup with its detail panel visible and its notice panel hidden. Tapping
     * the detail panel closes the popup and also counts as agreeing: it sets isReadStatement and
     * the ticked icon, so reading the statement is enough to pass the login check without touching
     * the box.
     */
    private void showPlateformStatement() {

            View view = LayoutInflater.from(this).inflate(R.layout.pop_cactty_detail,null);
            final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
            mPopWindow.showAtLocation(view, Gravity.CENTER,0,0);
            mPopWindow.setFocusable(false);
            LinearLayout noticePanel = view.findViewById(R.id.pop_notice);
            LinearLayout detailPanel = view.findViewById(R.id.pop_detail);
            detailPanel.setVisibility(View.VISIBLE);
            noticePanel.setVisibility(View.GONE);


            detailPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                    isReadStatement = true;
                    acIndividualRegIv.setImageResource(R.mipmap.checked);
                }
            });


        }


    @Override
    public int getLayoutId() {
        return R.layout.mul_aty_login;
    }

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Read before the signed-in check and kept for this activity's lifetime, so onSuccess can
        // compare each returned userId against it; a missing key yields the default.
        userIdDeled = getSharedPreferences("UserIdDeledSp", Context.MODE_PRIVATE).getString("userId", "");//获取已经删除过一次的用户id
        Intent intent1 = new Intent(this, TBSService.class);
        startService(intent1);

        // A stored signed-in flag skips this screen: SplashActivity is started with CLEAR_TOP and
        // this activity finishes with a fade instead of a slide.
        if(     BaseUserManger.isLogin()){
            Intent intent=new Intent(this,SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }

        // The hint gets its own 15 dp size span (the true flag selects dip units), so the hint
        // size is set apart from the size of typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15,true);
        SpannableString span2 = new SpannableString("请输入手机号");
        span2.setSpan(ass, 0, span2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etUserLogin.setHint(span2);
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(15,true);
        SpannableString span6 = new SpannableString("请输入密码");
        span6.setSpan(ass1, 0, span6.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPasswordLogin.setHint(span6);
    }


    @Override
    public void requestData() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one RegisterActivity is opened with. Codes 0 and 1 share one
        // branch, and only resultCode 1 does anything, by closing dialog when one is set.
        switch (requestCode) {
            case 0:     //注册
            case 1:

                if (resultCode == 0) {

                } else if (resultCode == 1) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                break;


        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long exitTime = 0;
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms with exitTime 0 shows the hint and stores 10000; a second
        // press at 11500 ms gives 1500, which is not over 2000, so the app exits; at 12500 ms it
        // would give 2500 and only show the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {  //System.currentTimeMillis()无论何时调用，肯定大于2000
            Toast.makeText(getApplicationContext(), "再按一次离开企安邦", Toast.LENGTH_SHORT).show();                                //弹出提示
            exitTime = System.currentTimeMillis();   //记录第一次点击的时间
        } else {
            // Above API 7 the task is sent to the home screen and the process then ends with
            // System.exit; on older versions ActivityManager.restartPackage is used instead.
            if (Build.VERSION.SDK_INT > 7) {
                Intent intent = new Intent(Intent.ACTION_MAIN);

                intent.addCategory(Intent.CATEGORY_HOME);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);

                System.exit(0);
            } else {
                ActivityManager am = (ActivityManager) this.
                        getSystemService(Context.ACTIVITY_SERVICE);

                am.restartPackage(this.getPackageName());

            }
        }
    }

    /**
     * Only the views listed here are wired to this handler, through LoginActivity_ViewBinding,
     * which wraps each of them in a debouncing listener.
     */
    @OnClick({R.id.btn_login, R.id.img_miwen, R.id.img_regis, R.id.tv_forgetpassword, R.id.ac_individual_reg_iv, R.id.ac_individual_reg_tv_statement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_login_lyaout:      //点击隐藏键盘

                ToolsUtils.hideSoftInput(this);
                break;

            case R.id.btn_login:

                // Checks run in a fixed order (agreement, then phone, then password), so only the
                // first failing one is reported and no request starts until all three pass.
                if(!isReadStatement) {
                    HelpUtil.showTiShiDialog(this, "请阅读并同意《企安邦隐私协议》");
                }else if (etUserLogin.getText().toString().isEmpty()) {//用户名为空
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (etPasswordLogin.getText().toString().isEmpty()) {//密码为空
                    Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The loading dialog stays up until onSuccess or onError for id 1 closes it.
                    showLoadingDialog("正在登陆");
                    setHasAnimiation(false);
                    // This activity is the callback; onSuccess and onError act only on id 1, which
                    // both integer arguments carry here.
                    new Login().pLogin(etUserLogin.getText().toString(),etPasswordLogin.getText().toString(),1,this,1);
                }
                break;

            case R.id.img_miwen:        //密文或者明文显示

                isPwdVisible = !isPwdVisible;
                if (isPwdVisible) {

                    etPasswordLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_miwen.setImageResource(R.mipmap.passwordxianshi);
                } else {
                    etPasswordLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_miwen.setImageResource(R.mipmap.dyfill);
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character; for a 6-character password that is position 6.
                etPasswordLogin.setSelection(etPasswordLogin.getText().toString().length());
                break;

            case R.id.img_regis:        //注册
                if (Utils.isFastClicker()) {
                    return;//视图有点击限制
                }
                // Request code 0 comes back to onActivityResult in its shared 0/1 branch.
                startActivityForResult(RegisterActivity.class, null, 0);
                break;
            case R.id.tv_forgetpassword  :

                startActivity(ModifyPasswordActivity.class,null);
                break;
            case R.id.ac_individual_reg_iv:     //是否已经阅读隐私协议
                // The tick icon always follows the flag, so the flag and the image stay in step
                // with each tap.
                isReadStatement = !isReadStatement;
                if (isReadStatement) {      //已经选中
                    acIndividualRegIv.setImageResource(R.mipmap.checked);

                } else {
                    acIndividualRegIv.setImageResource(R.mipmap.check);
                }

                break;

            case R.id.ac_individual_reg_tv_statement:         //隐私协议说明

                showPlateformStatement();

                break;
        }
    }

    private AlertDialog dialog;

    @Override
    public void onSuccess(String response, Call call, Response res, int id) {

        switch (id) {
            case 1:     //登录
                dismissLoadingDialog();
                // Login counts as accepted only when result reads exactly the text true; any other
                // value ends with the loading dialog closed and no message.
                if (AppJsonUtil.getString(response, "result").equals("true")) {             //登录成功

                    LoginUserBean loginUserBean = JSON.parseObject(response, LoginUserBean.class);          //转换为javabean对象将javabean中的值添加到缓存中，与服务器交互用

                    String userId = loginUserBean.getData().getUserId();        //获取用户Id
                    // A match stops here before any session state is written, so the user stays on
                    // this screen and nothing is stored.
                    if(userId.equals(userIdDeled)){                             //要重新登录的Id和以删除的是同一个Id
                        HelpUtil.showTiShiDialog(this,"该账号不存在，请先注册");
                        return;
                    }


                    // The order is needed: user info and the signed-in flag are set before
                    // leaving, so SplashActivity and a later initData see the session. commit
                    // writes the preferences synchronously before the activity finishes.
                    UserManger.setUserInfo(loginUserBean);                      //登录成功，将Java对象信息添加到缓存中
                    BaseUserManger.setIsLogin(true);
                    SharedPreferences sp = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("userId", userId);                //保存userId到缓存中
                    editor.putString("userName", loginUserBean.getData().getUserName());
                    editor.commit();
                    Intent intent=new Intent(this,SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    this.finish();
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                }
                break;

        }

        // The early return for a matching id skips this parent call; every other path reaches it
        // after this activity's own handling.
        super.onSuccess(response, call, res, id);
    }

    @Override
    public void onError(String response, Call call, Response res, int id) {
        switch (id) {

            case 1:     //登陆
                dismissLoadingDialog();

                // Shows the msg field of the error response to the user as it is.
                Toast.makeText(getApplicationContext(), AppJsonUtil.getString(response,"msg") , Toast.LENGTH_SHORT).show();
                break;
        }

        super.onError(response, call, res, id);
    }

    /**
     * Filled in initData from UserIdDeledSp and compared with the userId of each successful login.
     */
    private String userIdDeled = "";
}
