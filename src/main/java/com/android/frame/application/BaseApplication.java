/*
 * On start, stores the application context in a static field for code that has no context of its
 * own, then initialises xUtils.
 */
package com.android.frame.application;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

public class BaseApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        x.Ext.init(this);
    }
}
