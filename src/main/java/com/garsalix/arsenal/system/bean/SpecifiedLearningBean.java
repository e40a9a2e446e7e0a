/*
 * Holds a result with a status code, a total, a message, an untyped data slot, a success flag and
 * a list of RowsBean records. Each record mixes typed fields with many fields typed as Object. The
 * typed fields are int counters and marks, the longs beginDate and endDate, and three Strings. The
 * Object fields come back exactly as stored and may be null. Only the String getters replace null
 * with an empty string, so callers must check Object values for null and runtime type before use.
 * The setters do no validation.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 特定学习bean
 */

public class SpecifiedLearningBean {

    private int code;
    private int total;
    private String msg;
    private Object data;
    private boolean result;
    /**
     * Returned as the stored reference; it is null when never set, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Object getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry of rows, read through its getters. No field is derived from another, so each value
     * is exactly what was set.
     */
    public static class RowsBean {

        /**
         * actualChLength and setChLength are stored independently; nothing here compares or clamps
         * one against the other.
         */
        private int actualChLength;
        /**
         * beginDate and endDate are raw longs with no ordering check, so endDate may be below
         * beginDate if set that way. An unset value reads 0.
         */
        private long beginDate;
        private int chNo;
        /**
         * Unlike the long checkDate in RectificationListBean, this one is an Object, so a caller
         * cannot assume a number and must check its type.
         */
        private Object checkDate;
        private Object checkDesc;
        private int checkMark;
        private Object checkUserName;
        private String dName;
        private Object deptSn;
        private long endDate;
        /**
         * finishMark, checkMark and muMark are ints, so an unset value reads 0, the same as an
         * explicit 0.
         */
        private int finishMark;
        private Object idcNo;
        private Object mark;
        private int muMark;
        private Object orgId;
        private Object orgName;
        private int otpSn;
        private int photoNo;
        private int qpSn;
        private Object resultCode;
        private int setChLength;
        private String signPicUrl;
        private int sn;
        private String tname;
        private Object updateDate;
        /**
         * userId, userMobile and userName are Objects with no null guard. This differs from the
         * String user fields in RectificationListBean, whose getters return "".
         */
        private Object userId;
        private Object userMobile;
        private Object userName;

        public int getActualChLength() {
            return actualChLength;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public int getChNo() {
            return chNo;
        }

        public Object getCheckDate() {
            return checkDate;
        }

        public Object getCheckDesc() {
            return checkDesc;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public Object getCheckUserName() {
            return checkUserName;
        }

        public Object getDeptSn() {
            return deptSn;
        }

        public long getEndDate() {
            return endDate;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public Object getIdcNo() {
            return idcNo;
        }

        public Object getMark() {
            return mark;
        }

        public int getMuMark() {
            return muMark;
        }

        public Object getOrgId() {
            return orgId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public int getOtpSn() {
            return otpSn;
        }

        public int getPhotoNo() {
            return photoNo;
        }

        public int getQpSn() {
            return qpSn;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSetChLength() {
            return setChLength;
        }

        /**
         * One of the three String getters in this record that turn null into "", alongside
         * getTname and getdName.
         */
        public String getSignPicUrl() {
            return signPicUrl == null ? "" : signPicUrl;
        }

        public int getSn() {
            return sn;
        }

        public String getTname() {
            return tname == null ? "" : tname;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public Object getUserId() {
            return userId;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        public Object getUserName() {
            return userName;
        }

        /**
         * Named from the field dName exactly, so the accessor is getdName. It is declared after
         * the other getters but behaves like them.
         */
        public String getdName() {
            return dName == null ? "" : dName;
        }

        public void setActualChLength(int actualChLength) {
            this.actualChLength = actualChLength;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        /**
         * Accepts any object, so a value of an unexpected type is stored without complaint and
         * only surfaces when a caller casts it.
         */
        public void setCheckDate(Object checkDate) {
            this.checkDate = checkDate;
        }

        public void setCheckDesc(Object checkDesc) {
            this.checkDesc = checkDesc;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public void setCheckUserName(Object checkUserName) {
            this.checkUserName = checkUserName;
        }

        public void setDeptSn(Object deptSn) {
            this.deptSn = deptSn;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public void setIdcNo(Object idcNo) {
            this.idcNo = idcNo;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public void setOtpSn(int otpSn) {
            this.otpSn = otpSn;
        }

        public void setPhotoNo(int photoNo) {
            this.photoNo = photoNo;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSetChLength(int setChLength) {
            this.setChLength = setChLength;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public void setdName(String dName) {
            this.dName = dName;
        }
    }
}
