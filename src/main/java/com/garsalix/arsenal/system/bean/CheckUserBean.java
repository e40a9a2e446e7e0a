/*
 * Holds one list of rows. Each row carries department numbers and a name, a user id, name and work
 * number, a signature address and an on-screen pick flag. Callers read the list through getRows
 * and change the flags on those same row objects.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * List of departments or of users with their department, as the pickers of checkers, auditors
 * and handlers read it.
 */
public class CheckUserBean {
    /**
     * Null until setRows is called. setRows keeps the caller's list itself, not a copy, so later
     * changes to that list show here.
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
        /**
         * An int, so it reads 0 until setDeptSn runs.
         */
        private int deptSn;
        private String deptName;
        private String userId;
        private String userName;
        private String workNo;
        /**
         * Address of this checker's uploaded signature; empty until signed.
         */
        private String signPicUrl;
        /**
         * Picked in a multi-select list. Not part of the reply.
         */
        private boolean isSelect;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        /**
         * Returns null, not an empty string, until setSignPicUrl runs, since the field has no
         * starting value. A check for a missing signature should therefore test for both null and
         * empty.
         */
        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        /**
         * The flag lives on the row object, so a multi-select list that keeps these rows reads
         * each pick back from the row. It starts false.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
