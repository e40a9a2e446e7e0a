/*
 * Declares a one-method callback, isGrantPermission, for permission checks.
 */
package com.garsalix.arsenal.system.listener;

/**
 * 权限校验回调
 */
public interface PermissionListener {

    void isGrantPermission();
}
