package com.garsalix.arsenal.system.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装版本的版本号和版本名
 */
public class VersionCodeUtils {

    /**
     * The installed versionCode; 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The installed versionName; "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
