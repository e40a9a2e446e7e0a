/*
 * Requests the four permissions that `MainActivity.getPermission` is annotated with, under request
 * code 0. If they are already held it calls `getPermission` directly; otherwise it asks the system
 * and later handles the result when `MainActivity` forwards it.
 */
package com.garsalix.arsenal.system;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETPERMISSION = 0;

  private MainActivityPermissionsDispatcher() {
  }

  static void getPermissionWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      // For apps targeting below API 23, a result with the permissions still not held is dropped
      // without calling `getPermission`.
      if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermission();
      }
      break;
      default:
      break;
    }
  }
}
