/*
 * Runs the settings page. ButterKnife binds the rows and sends every click to one onClick, which
 * opens another page, starts a version check, or ends the session. The version check fetches the
 * server's version through xUtils and compares it with the installed version code. If it is newer,
 * it hands an AppUpdate to AppUpdateUtils, which calls back through the MainPageExtraListener
 * methods below. Logging out and deleting the account both end in logout(), which clears the
 * stored user and cached data, posts an EventBus message and returns to the login page.
 */
package com.garsalix.arsenal.system.subactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.config.BaseUserManger;
import com.garsalix.arsenal.system.LoginActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.VersionCodeUtils;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.UpdataBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.updatalibrary.entity.AppUpdate;
import com.garsalix.arsenal.system.updatalibrary.listener.MainPageExtraListener;
import com.garsalix.arsenal.system.updatalibrary.utils.AppUpdateUtils;
import com.githang.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 设置：检查更新、隐私政策、关于我们、修改密码、备案信息、注销账号、退出登录
 */
public class SettingActivity extends TwoBaseAty implements MainPageExtraListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.re_check)
    RelativeLayout re_check;
    @BindView(R.id.re_secret)
    RelativeLayout re_secret;
    @BindView(R.id.re_abount)
    RelativeLayout re_abount;
    @BindView(R.id.re_password)
    RelativeLayout re_password;
    @BindView(R.id.tvCurrentVersionCode)
    TextView tvCurrentVersionCode;
    @BindView(R.id.tvIcpFiling)
    TextView tvIcpFiling;
    @BindView(R.id.re_account_del)
    RelativeLayout reAccountDel;
    @BindView(R.id.ac_setting_tv_outlogin)
    TextView acSettingTvOutlogin;
    /**
     * Kept in a field because the install-permission answer arrives later, in
     * onRequestPermissionsResult, which asks this same instance to install again. It is assigned
     * only once a newer version has been found.
     */
    private AppUpdateUtils updateUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Displays the version name with a "V" prefix. checkVersion compares the numeric version
        // code instead, not this name.
        tvCurrentVersionCode.setText("V" + VersionCodeUtils.getVersionName(this));
    }

    @Override
    public void requestData() {
    }

    @Override
    @OnClick({R.id.img_back, R.id.re_check, R.id.re_secret, R.id.re_abount, R.id.re_password, R.id.tvIcpFiling,
            R.id.re_account_del, R.id.ac_setting_tv_outlogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.re_check:
                checkVersion();
                break;
            case R.id.re_secret:
                startActivity(SecretActivity.class, null);
                break;
            case R.id.re_abount:
                startActivity(AbountMeActivity.class, null);
                break;
            case R.id.re_password:
                startActivity(ModifyPasswordActivity.class, null);
                break;
            case R.id.tvIcpFiling:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));
                break;
            case R.id.re_account_del:
                // Asks for confirmation first. Only onSure acts; cancelling (onFail) leaves the
                // account and the session untouched.
                HelpUtil.showTiShiDialog(this, "注销后该账号将无法再登录，确定注销吗？", "确定注销", "取消", new DialogListener() {
                    @Override
                    public void onSure() {
                        // LoginActivity refuses a later login that comes back with this id.
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // commit() writes synchronously, so the id is stored before logout() runs.
                        // UserIdDeledSp is a different file from StaticData, so the clear in
                        // logout() does not erase it.
                        getSharedPreferences("UserIdDeledSp", Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
                        logout();
                    }

                    @Override
                    public void onFail() {
                    }
                });
                break;
            case R.id.ac_setting_tv_outlogin:
                logout();
                break;
        }
    }

    /** Forgets the user and the chosen organisation, closes the main page and opens the login page. */
    private void logout() {
        // Replaces the stored user with an empty LoginUserBean rather than null, so later
        // getUserInfo() callers still get an object.
        UserManger.setUserInfo(new LoginUserBean());
        BaseUserManger.setIsLogin(false);
        // Clears every key in the StaticData file but leaves UserIdDeledSp, which the
        // account-deletion path wrote just before, intact.
        getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit().clear().commit();
        // The message text is the only thing that identifies this event. Renaming "Activityfinish"
        // here means renaming it wherever it is received.
        EventBus.getDefault().post(new MessageEvent("Activityfinish"));
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, a LoginActivity already in this task has the activities above it removed
        // instead of a second one being stacked. finish() then drops this settings page.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /** Offers the server's version when its code is higher than the installed one. */
    private void checkVersion() {
        x.http().get(new RequestParams(AppInterfaceConfig.BASE_URL + "app/version"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                UpdataBean bean = JSON.parseObject(json, UpdataBean.class);
                // androidversion is parsed as an integer and compared with the installed version
                // code; equal or lower counts as up to date. For example, server 12 against
                // installed 12 shows the toast, while server 13 builds the update below.
                if (Integer.parseInt(bean.getAndroidversion()) <= VersionCodeUtils.getVersionCode(SettingActivity.this)) {
                    showToast("当前已是最新版本");
                    return;
                }
                AppUpdate.Builder builder = new AppUpdate.Builder();
                builder.newVersionUrl(System.getProperty("app.update.url", "https://downloads.example/app/qab.apk"));
                builder.newVersionCode(bean.getAndroidvname());
                builder.updateInfo(bean.getAndroidmsg());
                builder.updateResourceId(R.mipmap.icon_notification);
                builder.forceUpdate(Integer.parseInt(bean.getAndroidforce()));
                builder.downBrowserUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.garsalix.arsenal.system");
                // A new AppUpdateUtils is made for each check, replacing any earlier one. This
                // activity is passed as the listener that receives forceExit and
                // applyAndroidOInstall.
                updateUtils = new AppUpdateUtils(SettingActivity.this);
                updateUtils.startUpdate(builder.build(), SettingActivity.this);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Listener callback from the update flow. It finishes this page, then System.exit(0) ends the
     * whole process, not just this screen.
     */
    @Override
    public void forceExit() {
        finish();
        System.exit(0);
    }

    @Override
    public void applyAndroidOInstall() {
        // 1112 is the request code matched in onRequestPermissionsResult; change both together.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1112);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The install is retried only when the first result is PERMISSION_GRANTED. A denial, or an
        // empty result array as happens when the request is interrupted, falls through to the
        // refusal toast.
        if (requestCode == 1112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateUtils.installAppAgain();
        } else if (requestCode == 1112) {
            showToast("您拒绝了安装未知来源应用，应用暂时无法更新！");
        }
    }
}
