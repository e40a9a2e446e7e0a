/*
 * Reads and writes one login boolean in a private preferences file, reached through the context
 * that BaseApplication stores in onCreate. It therefore works only after that onCreate has run.
 */
package com.android.frame.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.frame.application.BaseApplication;

/**
 * Keeps the login flag in SharedPreferences, so it survives a restart.
 */
public class BaseUserManger {

    private static final String KEY_IS_LOGIN = "isLogin";

    protected static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences("UserManger", Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        return getPreferences().getBoolean(KEY_IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        getPreferences().edit().putBoolean(KEY_IS_LOGIN, isLogin).commit();
    }
}
