/*
 * Describes the JSON reply for a user's exam list as Java objects: one `rows` list of `RowsBean`
 * records, each holding one exam attempt's flags, score and epoch-millisecond times. The
 * fragment's request tag 2 parses it with fastjson and then sorts the rows by `finishMark` and
 * `passMark`.
 */
package com.garsalix.arsenal.system.thematiclearn.bean;

import java.util.List;

public class DaikaoBean {

    /**
     * Holds the records in the order the server sent them; stays null until a reply or `setRows`
     * fills it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Holds one exam attempt; the setters exist so fastjson can fill each field from the JSON key
     * of the same name.
     */
    public static class RowsBean {
        /**
         * qpSn : 1
         * rsMark : 0
         * finishMark : 1
         * passMark : 1
         * score : 100
         * creationDate : 1538456780000
         * photoNo : 1
         * examNo : 5
         * sn : 2
         * stpEndDate : 1538760540000
         * testEndDate : 1538457240000
         */

        private int qpSn;
        /**
         * The exam list click handler reads 0 here, together with a finished attempt, as blocking
         * the detail view until the end date's calendar day is reached.
         */
        private int rsMark;
        /**
         * The fragment counts 1 as a finished attempt; any other value goes into its unfinished
         * lists.
         */
        private int finishMark;
        /**
         * The fragment counts 1 as passed; any other value is shown as failed.
         */
        private int passMark;
        private int score;
        /**
         * The `long` time fields are epoch milliseconds, as in the sample values above, and go
         * straight into `java.util.Date`.
         */
        private long creationDate;
        private String signPicUrl;
        private int photoNo;
        /**
         * The apply-exam check compares this value, taken from the first row, with the number of
         * rows to cap repeat attempts.
         */
        private int examNo;
        private int sn;
        /**
         * The detail-view gate compares only the calendar day of this value with today.
         */
        private long stpEndDate;
        private long testEndDate;

        public long getCreationDate() {
            return creationDate;
        }

        public int getExamNo() {
            return examNo;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public int getPassMark() {
            return passMark;
        }

        public int getPhotoNo() {
            return photoNo;
        }

        public int getQpSn() {
            return qpSn;
        }

        public int getRsMark() {
            return rsMark;
        }

        public int getScore() {
            return score;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public int getSn() {
            return sn;
        }

        public long getStpEndDate() {
            return stpEndDate;
        }

        public long getTestEndDate() {
            return testEndDate;
        }
        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public void setRsMark(int rsMark) {
            this.rsMark = rsMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public void setPhotoNo(int photoNo) {
            this.photoNo = photoNo;
        }

        public void setExamNo(int examNo) {
            this.examNo = examNo;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setStpEndDate(long stpEndDate) {
            this.stpEndDate = stpEndDate;
        }

        public void setTestEndDate(long testEndDate) {
            this.testEndDate = testEndDate;
        }
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }
}
