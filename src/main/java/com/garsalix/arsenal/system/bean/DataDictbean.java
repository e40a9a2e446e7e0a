/*
 * Holds a response of status code, untyped data, message, total, success flag and a list of rows,
 * each pairing an int id, a name and a selection flag; accessors only read or write one field, and
 * getMsg and getdName return "" for null.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class DataDictbean {
    private int code;
    private Object data;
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
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int dId;
        private String dName;
        /**
         * Each row keeps its own flag, changed only through setSelect, so selecting one row leaves
         * the others as they were.
         */
        private boolean isSelect;

        public int getdId() {
            // dId is a primitive int, so a row built without setdId reports 0.
            return dId;
        }

        public void setdId(int dId) {
            this.dId = dId;
        }

        public String getdName() {
            return dName == null ? "" : dName;
        }

        public void setdName(String dName) {
            this.dName = dName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
