/*
 * Carries one list response whose rows are RowsBean records, alongside the code, msg, result, data
 * and total status fields that the other response beans also use. Each record holds user ids and
 * names, a description, int fields and long timestamps. Every accessor is a plain getter or
 * setter, and the only logic is that String getters turn null into "". Unlike the announcement
 * bean, neither class here implements Serializable, so these objects cannot go through Java object
 * serialization as written.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 延期审核
 */

public class InspItemRDelayFindByIiSnBean {

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    private int total;
    /**
     * Not null-guarded: getRows returns null when the list was never set.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    /**
     * Returns "" for null, so a test for an absent message must use isEmpty rather than a null
     * comparison.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {

        /**
         * checkUserId, checkUserName, iiSn and resultCode are typed Object, so their getters
         * return whatever value was stored, including null, and callers must test the type and
         * cast themselves.
         */
        private Object checkUserId;
        private Object checkUserName;
        /**
         * Primitive long fields default to 0 until set, so a 0 from getCreationDate or getRDudDate
         * can also mean the value was never assigned.
         */
        private long creationDate;
        private Object iiSn;
        private long rDudDate;
        private String rUserId;
        private String rUserName;
        private String rdDesc;
        private int rdMark;
        private Object resultCode;
        private int sn;

        public Object getCheckUserId() {
            return checkUserId;
        }

        public Object getCheckUserName() {
            return checkUserName;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public Object getIiSn() {
            return iiSn;
        }

        /**
         * For fields that start with a lone lowercase r followed by an uppercase letter, the
         * accessors capitalize both letters; for example, rDudDate is read through getRDudDate and
         * rUserId through getRUserId. Any code that refers to these accessors by name must use
         * that spelling.
         */
        public long getRDudDate() {
            return rDudDate;
        }

        public String getRUserId() {
            return rUserId == null ? "" : rUserId;
        }

        public String getRUserName() {
            return rUserName == null ? "" : rUserName;
        }

        public String getRdDesc() {
            return rdDesc == null ? "" : rdDesc;
        }

        public int getRdMark() {
            return rdMark;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSn() {
            return sn;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCheckUserName(Object checkUserName) {
            this.checkUserName = checkUserName;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setIiSn(Object iiSn) {
            this.iiSn = iiSn;
        }

        public void setRDudDate(long rDudDate) {
            this.rDudDate = rDudDate;
        }

        public void setRUserId(String rUserId) {
            this.rUserId = rUserId;
        }

        public void setRUserName(String rUserName) {
            this.rUserName = rUserName;
        }

        public void setRdDesc(String rdDesc) {
            this.rdDesc = rdDesc;
        }

        public void setRdMark(int rdMark) {
            this.rdMark = rdMark;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }
    }
}
