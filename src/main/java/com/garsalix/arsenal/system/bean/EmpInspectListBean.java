/*
 * Keeps one list of report rows. Each row has a number, rmark, two user names, the assigned user
 * id and two long timestamps. The rows are stored and returned by reference, with no sorting or
 * filtering here.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * One page of employee inspection reports, as the report, deal and audit lists read it.
 */
public class EmpInspectListBean {
    /**
     * Null until setRows is called. The given list is not copied.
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
         * 0 draft, 1 waiting for handling, 2 handled, 3 no handling needed.
         */
        private int rmark;
        private String userName;
        private String ruserName;
        /**
         * The user the report is assigned to for handling; empty while nobody is.
         */
        private String auserId;
        /**
         * creationDate and updateDate are separate longs, and either reads 0 when unset. Nothing
         * here keeps updateDate at or after creationDate.
         */
        private long creationDate;
        private long updateDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getRmark() {
            return rmark;
        }

        public void setRmark(int rmark) {
            this.rmark = rmark;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRuserName() {
            return ruserName;
        }

        public void setRuserName(String ruserName) {
            this.ruserName = ruserName;
        }

        /**
         * The field starts null, not empty. A check for an unassigned report should treat null and
         * empty alike.
         */
        public String getAuserId() {
            return auserId;
        }

        public void setAuserId(String auserId) {
            this.auserId = auserId;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }
    }
}
