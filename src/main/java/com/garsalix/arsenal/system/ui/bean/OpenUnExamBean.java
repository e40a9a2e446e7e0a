/*
 * Holds a list of paper rows, each with the numbers sn, qpSn, photoNo and examNo, a qpName, a
 * signPicUrl string, three double scores, three int marks and two long dates. Getters and setters
 * only store and return values; nothing is checked or derived here.
 */
package com.garsalix.arsenal.system.ui.bean;

import java.util.List;

/**
 * A user's mock-exam papers (still to take or taken): dates, scores and marks of each.
 */
public class OpenUnExamBean {
    /**
     * Null until setRows; the given list is stored without a copy.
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
         * Every int and long field reads 0 when it was never set, and this class cannot tell that
         * apart from a real 0.
         */
        private int sn;
        private int qpSn;
        private String qpName;
        private int photoNo;
        /**
         * May be null; nothing loads or checks it here.
         */
        private String signPicUrl;
        /**
         * score, totalScore and passScore are independent doubles; no pass or fail result is
         * computed from them in this class.
         */
        private double score;
        private double totalScore;
        private double passScore;
        /**
         * passMark, rsMark and muMark are kept as ints exactly as set; this class gives them no
         * meaning or range.
         */
        private int passMark;
        private int rsMark;
        private int muMark;
        private int examNo;
        /**
         * beginDate and endDate are raw longs; no unit or time zone is applied here.
         */
        private long beginDate;
        private long endDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getQpSn() {
            return qpSn;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public String getQpName() {
            return qpName;
        }

        public void setQpName(String qpName) {
            this.qpName = qpName;
        }

        public int getPhotoNo() {
            return photoNo;
        }

        public void setPhotoNo(int photoNo) {
            this.photoNo = photoNo;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public double getPassScore() {
            return passScore;
        }

        public void setPassScore(double passScore) {
            this.passScore = passScore;
        }

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public int getRsMark() {
            return rsMark;
        }

        public void setRsMark(int rsMark) {
            this.rsMark = rsMark;
        }

        public int getMuMark() {
            return muMark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public int getExamNo() {
            return examNo;
        }

        public void setExamNo(int examNo) {
            this.examNo = examNo;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }
    }
}
