package com.garsalix.arsenal.system.updatalibrary.listener;

/**
 * 更新流程回调给主页面的操作
 */
public interface MainPageExtraListener {

    /** 强制更新被拒绝时退出应用 */
    void forceExit();

    /** Android O 以上缺少安装未知来源应用的权限时申请它 */
    void applyAndroidOInstall();
}
