/*
 * Keeps a list of department rows, each with two int numbers and a name. It only stores what the
 * setters put in.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Departments: of a user (deptSn, deptName) or of an organisation (sn, deptName).
 */
public class UserDeptBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        /**
         * The class comment says only one of sn and deptSn is filled in a given reply. The other
         * stays 0, since int fields start at zero.
         */
        private int deptSn;
        private String deptName;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getDeptSn() {
            return deptSn;
        }

        public void setDeptSn(int deptSn) {
            this.deptSn = deptSn;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
