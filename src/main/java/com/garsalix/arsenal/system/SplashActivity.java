/*
 * Keeps the splash layout up for 1.5 seconds through a Handler post. It then opens MainActivity or
 * LoginActivity according to the stored login flag, and closes itself with a fade.
 */
package com.garsalix.arsenal.system;

import android.content.Intent;
import android.os.Handler;

import com.android.frame.config.BaseUserManger;

/**
 * 启动页：停留片刻后，已登录的用户进入主页，其他人进入登录页
 */
public class SplashActivity extends TwoBaseAty {

    private static final long SHOW_TIME = 1500;
    private final Handler handler = new Handler();
    private final Runnable goOn = new Runnable() {
        @Override
        public void run() {
            // Same flag LoginActivity checks on start and sets after a login.
            Class<?> next = BaseUserManger.isLogin() ? MainActivity.class : LoginActivity.class;
            Intent intent = new Intent(SplashActivity.this, next);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        // Switches off the base class slide, so finish() adds no transition and the fade set after
        // it is the one used.
        setHasAnimiation(false);
        handler.postDelayed(goOn, SHOW_TIME);
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onDestroy() {
        // Removing the pending post keeps a splash that closes early from still opening the next
        // screen.
        handler.removeCallbacks(goOn);
        super.onDestroy();
    }
}
