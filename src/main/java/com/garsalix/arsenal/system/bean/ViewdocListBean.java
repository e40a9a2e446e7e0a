/*
 * Holds the parsed reply to a dictionary lookup: the status fields code, msg, total and result,
 * plus rows of id and name pairs. Every field is a plain property with a getter and setter. The
 * two text getters are the only ones that change what was stored, turning null into an empty
 * string.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Entries of one data dictionary (sys/dataDict/findByDtId/{dtId}): each has an id and a name.
 */
public class ViewdocListBean {

    private int code;
    private String msg;
    private int total;
    private boolean result;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns an empty string rather than null when the reply carried no msg, so callers can show
     * or compare it directly.
     */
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
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * An Integer rather than an int, so a row without an id reads as null instead of 0.
         */
        private Integer dId;
        private String dName;

        public Integer getdId() {
            return dId;
        }

        public void setdId(Integer dId) {
            this.dId = dId;
        }

        public String getdName() {
            return dName == null ? "" : dName;
        }

        public void setdName(String dName) {
            this.dName = dName;
        }
    }
}
