/*
 * Holds a list of modules the user can open, each with an id, a name, an icon URL and a flow id.
 * The class has only fields with getters and setters and no logic.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 用户可用的一级模块
 */
public class AppModule {

    /**
     * Stays null until setRows is called, so callers should check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * The int fields default to 0 and the strings to null while unset.
         */
        private int moduleId;
        private String moduleName;
        private String iconUrl;
        private int flowId;

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getFlowId() {
            return flowId;
        }

        public void setFlowId(int flowId) {
            this.flowId = flowId;
        }
    }
}
