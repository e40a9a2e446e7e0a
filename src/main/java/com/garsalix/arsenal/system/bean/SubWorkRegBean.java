/*
 * Holds a result envelope with a code, a message, a success flag, an int total and a list of
 * RowsBean entries, each a flat record with no further nesting. Fields change only through
 * setters, so unset ints read as 0, the flag as false and references as null. String getters
 * return an empty string for null; all other getters return the field exactly as stored.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class SubWorkRegBean {

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    /**
     * An int, so an absent total reads as 0 and cannot be told apart from a real zero; nothing
     * keeps it equal to the size of rows.
     */
    private int total;
    /**
     * Kept by reference, so the caller that set the list and any caller of getRows share one list.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public boolean isResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested record; its frId and frfId are int while wrSn and userType are Object, so
     * unset values read as 0 for the first pair and null for the second.
     */
    public static class RowsBean {

        private int finishStatus;
        private int formMark;
        private String formName;
        private int frId;
        private int frfId;
        private int mfMark;
        private Object resultCode;
        private int seqMark;
        private int seqNo;
        private int sn;
        private Object userType;
        private Object wrSn;

        public int getFinishStatus() {
            return finishStatus;
        }

        public int getFormMark() {
            return formMark;
        }

        public String getFormName() {
            return formName == null ? "" : formName;
        }

        /**
         * A 0 returned here can mean either never set or a stored zero.
         */
        public int getFrId() {
            return frId;
        }

        public int getFrfId() {
            return frfId;
        }

        public int getMfMark() {
            return mfMark;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSeqMark() {
            return seqMark;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public int getSn() {
            return sn;
        }

        public Object getUserType() {
            return userType;
        }

        public Object getWrSn() {
            return wrSn;
        }

        public void setFinishStatus(int finishStatus) {
            this.finishStatus = finishStatus;
        }

        public void setFormMark(int formMark) {
            this.formMark = formMark;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public void setFrId(int frId) {
            this.frId = frId;
        }

        public void setFrfId(int frfId) {
            this.frfId = frfId;
        }

        public void setMfMark(int mfMark) {
            this.mfMark = mfMark;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSeqMark(int seqMark) {
            this.seqMark = seqMark;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public void setWrSn(Object wrSn) {
            this.wrSn = wrSn;
        }
    }
}
