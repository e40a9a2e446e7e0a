/*
 * Carries one update's settings. The fields have only getters and are filled through the nested
 * Builder; AppUpdateUtils reads them to build the prompt, run the download and choose the
 * fallback.
 */
package com.garsalix.arsenal.system.updatalibrary.entity;

/**
 * 一次版本更新的内容：下载地址、版本、说明和是否强制
 */
public class AppUpdate {

    private String newVersionUrl;
    /**
     * A string, used as is in the dialog title and in the downloaded file's name.
     */
    private String newVersionCode;
    private String updateInfo;
    /**
     * Used as the progress dialog's icon resource; reads 0 when never set.
     */
    private int updateResourceId;
    /**
     * When true, the download runs without a progress dialog.
     */
    private boolean isSilentMode;
    private int forceUpdate;
    /**
     * Opened in a browser only after a failed download, and only when it is neither null nor
     * empty.
     */
    private String downBrowserUrl;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public boolean isSilentMode() {
        return isSilentMode;
    }

    /** 0: the update may be put off; any other value: it can only be taken or the app quits. */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDownBrowserUrl() {
        return downBrowserUrl;
    }

    public static class Builder {
        /**
         * Every setter writes straight into this one instance, and build returns that same
         * instance each time, so setter calls made after build change an AppUpdate already handed
         * out.
         */
        private final AppUpdate appUpdate = new AppUpdate();

        public Builder newVersionUrl(String newVersionUrl) {
            appUpdate.newVersionUrl = newVersionUrl;
            return this;
        }

        public Builder newVersionCode(String newVersionCode) {
            appUpdate.newVersionCode = newVersionCode;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            appUpdate.updateInfo = updateInfo;
            return this;
        }

        public Builder updateResourceId(int updateResourceId) {
            appUpdate.updateResourceId = updateResourceId;
            return this;
        }

        public Builder isSilentMode(boolean isSilentMode) {
            appUpdate.isSilentMode = isSilentMode;
            return this;
        }

        public Builder forceUpdate(int forceUpdate) {
            appUpdate.forceUpdate = forceUpdate;
            return this;
        }

        public Builder downBrowserUrl(String downBrowserUrl) {
            appUpdate.downBrowserUrl = downBrowserUrl;
            return this;
        }

        public AppUpdate build() {
            return appUpdate;
        }
    }
}
