/*
 * Holds a response of status code, untyped data, message, total, success flag and a list of exam
 * rows. Each row is a flat record of long fields, int counters and marks, double scores, and
 * several names and ids, some typed String and some Object. Accessors only read or write one
 * field; of them, only the String getters change the result, replacing null with "". Nothing
 * checks that the numbers agree with each other, for example that score lies within totalScore.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class DaikaoandHavekaoBean {

    private int code;
    private Object data;
    private String msg;
    /**
     * Not derived from rows, so a bean holding 2 rows may still report a total of 40.
     */
    private int total;
    private boolean result;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<RowsBean> getRows() {
        // Returns the stored list itself and null until setRows runs.
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows are created without an enclosing response.
     */
    public static class RowsBean {
        /**
         * beginDate, creationDate, endDate and updateDate are primitive longs that read 0 when
         * unset, while beginUpdateDate and endUpdateDate are Object and read null, so code
         * comparing these fields must handle both forms.
         */
        private long beginDate;
        private Object beginUpdateDate;
        private long creationDate;
        private Object deptSn;
        private long endDate;
        private Object endUpdateDate;
        private Object examName;
        private int examNo;
        private int examSn;
        private int finishMark;
        private int muMark;
        /**
         * orgId, qpName, signPicUrl, userId and userName are Strings whose getters return "" for
         * null, unlike the Object-typed examName and tname, which return null when unset.
         */
        private String orgId;
        private Object otpSn;
        private int passMark;
        /**
         * Scores are doubles while passMark, finishMark, muMark and rsMark are ints; in mixed
         * arithmetic Java widens the int, so comparing a passMark of 60 with a score of 59.5
         * compares 60.0 with 59.5.
         */
        private double passScore;
        private int photoNo;
        private String qpName;
        private int qpSn;
        private Object resultCode;
        private int rsMark;
        /**
         * A double keeps about fifteen significant digits, so a score such as 87.5 is stored
         * exactly while 0.1 + 0.2 reads as 0.30000000000000004.
         */
        private double score;
        private String signPicUrl;
        private int sn;
        private Object tname;
        private double totalScore;
        private long updateDate;
        /**
         * Object, unlike the int examNo, so it may be null and needs a type check and cast before
         * arithmetic.
         */
        private Object useExamNo;
        private String userId;
        private String userName;
        private int utSn;

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public Object getBeginUpdateDate() {
            return beginUpdateDate;
        }

        public void setBeginUpdateDate(Object beginUpdateDate) {
            this.beginUpdateDate = beginUpdateDate;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public Object getDeptSn() {
            return deptSn;
        }

        public void setDeptSn(Object deptSn) {
            this.deptSn = deptSn;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public Object getEndUpdateDate() {
            return endUpdateDate;
        }

        public void setEndUpdateDate(Object endUpdateDate) {
            this.endUpdateDate = endUpdateDate;
        }

        public Object getExamName() {
            return examName;
        }

        public void setExamName(Object examName) {
            this.examName = examName;
        }

        public int getExamNo() {
            return examNo;
        }

        public void setExamNo(int examNo) {
            this.examNo = examNo;
        }

        public int getExamSn() {
            return examSn;
        }

        public void setExamSn(int examSn) {
            this.examSn = examSn;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getMuMark() {
            return muMark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public String getOrgId() {
            // Gives "" for null, so an unset orgId and an empty one read alike.
            return orgId == null ? "" : orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public Object getOtpSn() {
            return otpSn;
        }

        public void setOtpSn(Object otpSn) {
            this.otpSn = otpSn;
        }

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public double getPassScore() {
            return passScore;
        }

        public void setPassScore(double passScore) {
            this.passScore = passScore;
        }

        public int getPhotoNo() {
            return photoNo;
        }

        public void setPhotoNo(int photoNo) {
            this.photoNo = photoNo;
        }

        public String getQpName() {
            return qpName == null ? "" : qpName;
        }

        public void setQpName(String qpName) {
            this.qpName = qpName;
        }

        public int getQpSn() {
            return qpSn;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getRsMark() {
            return rsMark;
        }

        public void setRsMark(int rsMark) {
            this.rsMark = rsMark;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getSignPicUrl() {
            return signPicUrl == null ? "" : signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getTname() {
            return tname;
        }

        public void setTname(Object tname) {
            this.tname = tname;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public Object getUseExamNo() {
            return useExamNo;
        }

        public void setUseExamNo(Object useExamNo) {
            this.useExamNo = useExamNo;
        }

        public String getUserId() {
            return userId== null ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            // Same null-to-"" rule as getUserId; a caller cannot tell an unset name from an empty
            // one.
            return userName== null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUtSn() {
            return utSn;
        }

        public void setUtSn(int utSn) {
            this.utSn = utSn;
        }
    }
}
