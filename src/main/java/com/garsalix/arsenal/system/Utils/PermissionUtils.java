/*
 * Asks for one runtime permission at a time, chosen from a fixed table by its request code. When
 * the permission is already held, the PermissionGrant callback runs at once. Otherwise the request
 * goes to the system, optionally after HelpUtil's one-button prompt, and the system's answer
 * arrives at the activity's onRequestPermissionsResult with that same code, not at the grant
 * callback.
 */
package com.garsalix.arsenal.system.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garsalix.arsenal.system.Utils.interfacepack.DialogSingleListener;

/**
 * 单个运行时权限的申请：请求码即下面权限表中的下标
 */
public class PermissionUtils {

    /**
     * Order matters because the request code is the index: code 4 means CAMERA and code 7 means
     * READ_EXTERNAL_STORAGE. Any code outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface PermissionGrant {
        /**
         * Gets back the code the caller passed, so one implementation can serve several
         * permissions by switching on it.
         */
        void onPermissionGranted(int requestCode);
    }

    /**
     * A held permission goes straight to grant; otherwise the system is asked, after an
     * explanation first when showRationale is set and the user has refused it before.
     */
    public static void requestPermission(final Activity activity, final int requestCode, PermissionGrant grant,
                                         boolean showRationale) {
        final String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        } else if (showRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            HelpUtil.showTiShiDialog(activity, "该功能需要此权限：" + permission, new DialogSingleListener() {
                @Override
                public void onSure() {
                    // Runs only when the user taps 确定 on the prompt.
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
