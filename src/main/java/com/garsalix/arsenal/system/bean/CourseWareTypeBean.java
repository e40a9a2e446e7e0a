/*
 * Keeps a list of type rows, each with two int numbers, a name and two picture addresses. It has
 * no logic beyond its getters and setters.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Courseware types: each has its name, type id, icon and large picture.
 */
public class CourseWareTypeBean {
    /**
     * Null until setRows runs. The caller's list is kept as the same object.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        private int ctId;
        private String ctName;
        /**
         * iconUrl and iconUrl2 are independent strings. Either may be null while the other is set.
         */
        private String iconUrl;
        private String iconUrl2;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getCtId() {
            return ctId;
        }

        public void setCtId(int ctId) {
            this.ctId = ctId;
        }

        public String getCtName() {
            return ctName;
        }

        public void setCtName(String ctName) {
            this.ctName = ctName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconUrl2() {
            return iconUrl2;
        }

        public void setIconUrl2(String iconUrl2) {
            this.iconUrl2 = iconUrl2;
        }
    }
}
