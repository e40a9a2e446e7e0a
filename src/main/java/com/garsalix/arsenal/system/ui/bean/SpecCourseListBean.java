/*
 * Nests two lists: rows of groups, each with a stsName and its own userTcs list; getters and
 * setters only store and return.
 */
package com.garsalix.arsenal.system.ui.bean;

import java.util.List;

/**
 * A special training's course groups, each with its name and the user's coursewares in it.
 */
public class SpecCourseListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String stsName;
        /**
         * Null until setUserTcs, so a group with no list set returns null rather than an empty
         * list; the given list is stored without a copy.
         */
        private List<UserTcsBean> userTcs;

        public String getStsName() {
            return stsName;
        }

        public void setStsName(String stsName) {
            this.stsName = stsName;
        }

        public List<UserTcsBean> getUserTcs() {
            return userTcs;
        }

        public void setUserTcs(List<UserTcsBean> userTcs) {
            this.userTcs = userTcs;
        }
    }
}
