/*
 * Holds a result whose data is a single DataBean carrying one int, utFinishMark, while rows and
 * total are untyped Objects. getMsg turns null into "". getData returns null when no data was set,
 * so callers must check it before reading utFinishMark.
 */
package com.garsalix.arsenal.system.bean;

/**
 * 签到用终点标识bean
 */
public class SignBean {

    private int code;
    private Object rows;
    private Object total;
    private String msg;
    private DataBean data;
    private boolean result;

    public int getCode() {
        return code;
    }

    public Object getRows() {
        return rows;
    }

    public Object getTotal() {
        return total;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Reads 0 when never set, so an unset value cannot be told apart from an explicit 0.
         */
        private int utFinishMark;

        public int getUtFinishMark() {
            return utFinishMark;
        }

        public void setUtFinishMark(int utFinishMark) {
            this.utFinishMark = utFinishMark;
        }
    }
}
