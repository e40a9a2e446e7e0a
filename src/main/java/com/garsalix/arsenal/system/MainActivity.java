/*
 * Main screen that hosts four tab fragments behind a bottom radio group and checks for a newer app
 * version on startup. `initData` clears two scratch preference files, registers with EventBus and
 * shows the first tab; tabs other than home open `LoginActivity` instead when no user data was
 * present at startup. `requestData` posts a permission request to `mHandler` after one second, and
 * meanwhile fetches the server's version info; a higher version code hands an `AppUpdate` to
 * `AppUpdateUtils`. That library calls back into this activity through `MainPageExtraListener`,
 * and the install-permission flow continues through request codes 1112 and 1113 before
 * `installApkAgain` resumes the install.
 */
package com.garsalix.arsenal.system;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.PermissionUtils;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.Utils.VersionCodeUtils;
import com.garsalix.arsenal.system.base.BaseAty;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.UpdataBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.fragment.NoticeFragment;
import com.garsalix.arsenal.system.ui.fragment.HomeFragment;
import com.garsalix.arsenal.system.ui.fragment.ManageFragment;
import com.garsalix.arsenal.system.ui.fragment.MineFragment;
import com.garsalix.arsenal.system.updatalibrary.entity.AppUpdate;
import com.garsalix.arsenal.system.updatalibrary.listener.MainPageExtraListener;
import com.garsalix.arsenal.system.updatalibrary.utils.AppUpdateUtils;
import com.garsalix.arsenal.system.view.MyRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import permissions.dispatcher.NeedsPermission;

/**
 * Passes itself to `AppUpdateUtils.startUpdate` as the `MainPageExtraListener`, so the update
 * library can call `forceExit` and `applyAndroidOInstall` here.
 */
public class MainActivity extends BaseAty implements MainPageExtraListener {
    @BindView(R.id.radiobtn_find)
    MyRadioButton radiobtnFind;
    @BindView(R.id.radiobtn_home)
    MyRadioButton radiobtnHome;
    @BindView(R.id.radiobtn_mine)
    MyRadioButton radiobtnMine;
    @BindView(R.id.radiobtn_manage)
    MyRadioButton radiobtnManage;
    @BindView(R.id.ac_main_ll_bottom)
    LinearLayout acMainLlBottom;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    /**
     * Fixed indexes: 0 is `HomeFragment`, 1 `ManageFragment`, 2 `NoticeFragment` and 3
     * `MineFragment`; the tab listener and `onActivityResult` both rely on this order.
     */
    private List<Fragment> fragments;
    /**
     * Stays null until `checkUpdate` runs, that is, until the server reports a higher version;
     * `installApkAgain` checks for this.
     */
    private AppUpdateUtils updateUtils;
    /**
     * Created during field initialisation with no Looper argument, so it is tied to the thread
     * building the activity; message 0 comes from the delayed thread in `requestData`.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//权限请求
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MainActivityPermissionsDispatcher.getPermissionWithCheck(MainActivity.this);
                } else {
                    // Before Android N, permissions go through the app's own `PermissionUtils`
                    // with request code 4; the grant callback passed in does nothing.
                    PermissionUtils.requestPermission(MainActivity.this, 4, mPermissionGrant, false);
                }
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    //检测版本更新
    private void checkUpdate(int forceUpdate, String updateInfo, String newVersionCode) {
        // A new instance replaces any earlier one, so later install retries and the force-update
        // check use the most recent update offer.
        updateUtils = new AppUpdateUtils(this);
        AppUpdate.Builder builder = new AppUpdate.Builder();
        //设置新版本下载地址
        builder.newVersionUrl(System.getProperty("app.update.url", "https://downloads.example/app/qab.apk"));
        //设置新版本号
        builder.newVersionCode(newVersionCode);
        //设置新版本更新内容
        builder.updateInfo(updateInfo);
        //自定义通知小图标
        builder.updateResourceId(R.mipmap.icon_notification);
        //是否是静默下载，默认为false，即有UI进度显示
        builder.isSilentMode(false);
        //是否强制更新
        builder.forceUpdate(forceUpdate);
        //设置浏览器下载地址
        builder.downBrowserUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.garsalix.arsenal.system");

        AppUpdate appUpdate = builder.build();

        // Hands control to the update library, which shows the dialog and download progress and
        // calls back through this activity.
        updateUtils.startUpdate(appUpdate, this);
    }

    @Override
    public void initData() {
        // Lets content draw behind a transparent status bar on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Read once: the tab listener below captures this value, so its login checks reflect the
        // user state at the time `initData` ran, not later logins.
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();

        clearData();
        // Must be paired with the `unregister` in `onDestroy`, otherwise the activity stays
        // subscribed after it is gone.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ManageFragment());
        fragments.add(new NoticeFragment());
        fragments.add(new MineFragment());
        switchFragment(fragments.get(0));

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: tapping the mine tab with no user data starts `LoginActivity` and
                // returns early, so the fragment currently shown stays visible; with user data it
                // shows index 3.
                switch (checkedId) {
                    case R.id.radiobtn_home:
                        switchFragment(fragments.get(0));
                        break;
                   case R.id.radiobtn_mine:
                        if (data == null) {
                            startActivity(LoginActivity.class, null);
                            return;
                        }
                       switchFragment(fragments.get(3));
                       break;
                    case R.id.radiobtn_manage:
                        if (data == null) {
                            startActivity(LoginActivity.class, null);
                            return;
                        }
                        switchFragment(fragments.get(1));
                        break;
                    case R.id.radiobtn_find:
                        if (data == null) {
                            startActivity(LoginActivity.class, null);
                            return;
                        }
                        switchFragment(fragments.get(2));
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Hides every fragment added so far and shows the requested one in a single transaction.
     * `onResume` is called directly because show/hide alone does not rerun the fragment's resume
     * step.
     */
    private void reSetFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : loadFragments) {
            transaction.hide(f);
        }
        transaction.show(fragment);
        fragment.onResume();
        transaction.commit();
    }

    // 已添加过的Fragment，用于避免重复添加
    private List<Fragment> loadFragments = new ArrayList<>();

    /**
     * First request for a fragment adds it to the container and records it; every later request
     * goes to `reSetFragment`, so no fragment is added twice.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (loadFragments.contains(fragment)) {
            reSetFragment(fragment);
        } else {
            transaction.add(R.id.mainpage_content, fragment);
            transaction.commit();
            loadFragments.add(fragment);
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long exitTime = 0;

    //返回键确定退出应用
    @Override
    public void onBackPressed() {
        // Example: a press at t shows the hint and stores t; a second press at t+1500 is within
        // 2000 ms and exits, while one at t+2500 shows the hint again and stores t+2500.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次离开企安邦", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Sends the user to the home screen, then ends the process with `System.exit`.
            if (Build.VERSION.SDK_INT > 7) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                System.exit(0);
            } else {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                am.restartPackage(getPackageName());
            }
        }
    }

    /**
     * 强制退出应用
     */
    @Override
    public void forceExit() {
        // Reached from the update library and from `onActivityResult` when a forced update cannot
        // be installed; it finishes the activity and ends the process.
        MainActivity.this.finish();
        System.exit(0);
    }

    /*
     * 清除临时数据
     */
    private void clearData() {
        // Wipes the `ExaminationActivity` and `opition` preference files at startup; `commit`
        // writes synchronously, so they are empty before any fragment is created.
        SharedPreferences exam = getSharedPreferences("ExaminationActivity",
                Activity.MODE_PRIVATE);
        if (exam != null) {
            SharedPreferences.Editor editor = exam.edit();
            editor.clear();
            editor.commit();
        }
        SharedPreferences opition = getSharedPreferences("opition",
                Activity.MODE_PRIVATE);
        if (opition != null) {
            SharedPreferences.Editor editor = opition.edit();
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void requestData() {
        // The background thread only sleeps one second and then posts message 0, so the permission
        // request itself runs in `mHandler` while the version check below starts at once.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    mHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        initcheckdata();
    }

    private void initcheckdata() {
        // GET request to the version endpoint; the result arrives in the callback below.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "app/version");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                UpdataBean bean = JSON.parseObject(json, UpdataBean.class);
                String androidforce = bean.getAndroidforce();
                String androidmsg = bean.getAndroidmsg();
                String androidversion = bean.getAndroidversion();
                String androidvname = bean.getAndroidvname();
                // `androidforce` and `androidversion` must be decimal integer strings, because
                // `Integer.parseInt` throws on anything else, including null.
                int forceUpdate = Integer.parseInt(androidforce);
                int newVersionCode = Integer.parseInt(androidversion);
                int oldVersionCode = VersionCodeUtils.getVersionCode(MainActivity.this);
                // Example: the server reports 12 and the installed code is 11, so an update is
                // offered; 11 or lower does nothing.
                if (newVersionCode != oldVersionCode && newVersionCode > oldVersionCode) {
                    //防止快速点击出现多次弹框问题
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // The version name, not the numeric code, is what the update builder receives
                    // as its new version.
                    checkUpdate(forceUpdate, androidmsg, androidvname);
                }

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // Any request failure only shows a network error toast; no update is offered.
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 安卓O应用安装，适配处理
     * 检测新版本，下载完成或取消安装时，判断是否要强制退出应用
     */
    private void installApkAgain() {
        // Does nothing when no update has been offered yet.
        if (updateUtils != null) {
            updateUtils.installAppAgain();
        }
    }

    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
        }
    };

    // 一些重写系统的权限处理
    @Override
    public void applyAndroidOInstall() {
        //兼容android O安装新应用权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1112);
    }

    /**
     * Handles request 1112 (install-packages permission) and then forwards every result to the
     * generated dispatcher, which acts only on its own code 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Add Android O RequestInstall 权限
        if (requestCode == 1112) {
            // An empty `grantResults`, as after an interrupted request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //开始装载新应用的安装包
                installApkAgain();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Opens this package's entry in the unknown-sources settings screen; the
                    // user's choice comes back under request code 1113.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, 1113);
                }
            }
        }
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    /**
     * Every result is first passed to the `MineFragment` at index 3, then request 1113 is checked
     * for install permission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MineFragment fragment = (MineFragment) fragments.get(3);
        fragment.onActivityResult(requestCode, resultCode, data);
        // Add Android O RequestInstall 权限
        if (requestCode == 1113) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    installApkAgain();
                } else {
                    Toast.makeText(MainActivity.this, "您拒绝了安装未知来源应用，应用暂时无法更新！", Toast.LENGTH_SHORT).show();
                    // Relies on `updateUtils` having been set by `checkUpdate`; a nonzero force
                    // flag means the app cannot continue without the update, so it exits.
                    if (updateUtils.getAppUpdate().getForceUpdate()!=0) {
                        forceExit();

                    }
                }
            }
        }
    }

    /**
     * 在onDestroy方法中解除注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; any poster of a `MessageEvent` whose message is
     * `Activityfinish` closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("Activityfinish".equals(event.getMessage())) {
            finish();
        }
    }
    /**
     * The body is empty: the annotation generates the dispatcher below, and requesting the four
     * permissions is the only effect.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPermission() {
    }
}
