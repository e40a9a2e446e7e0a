/*
 * Holds only the list of review records. Unlike the other reply beans here, it has no code, msg or
 * result fields, so this class has no place for such values from the reply.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Review records of one work registration form (sys/workRegFormCheck/findByWrfSn/{wrfSn}).
 */
public class WorkCheckmarkBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * When the review was made, in epoch milliseconds.
         */
        private long checkDate;
        /**
         * 1 passed, 2 not passed.
         */
        private int checkMark;
        /**
         * The reviewer's remarks; this may be null, because no empty default is applied.
         */
        private String checkDesc;
        /**
         * The reviewer's name.
         */
        private String userName;

        public long getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(long checkDate) {
            this.checkDate = checkDate;
        }

        /**
         * Returns 0 when the reply had no mark, a value that is neither the pass code nor the fail
         * code.
         */
        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public String getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
