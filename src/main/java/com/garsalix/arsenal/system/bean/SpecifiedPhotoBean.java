/*
 * Holds a result whose rows are RowsBean photo records. Each record has an Integer sn, a URL, a
 * long creationDate, a String snapTime and an untyped resultCode. The String getters turn null
 * into "", while total, data and resultCode are Objects returned as stored.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 图片列表bean
 */
public class SpecifiedPhotoBean {

    private int code;
    private Object total;
    private String msg;
    private Object data;
    private boolean result;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getTotal() {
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

    public void setTotal(Object total) {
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
     * Only the row class is Serializable; the enclosing bean is not, so rows can be serialized on
     * their own but the whole result cannot.
     */
    public static class RowsBean implements Serializable {

        /**
         * A boxed Integer rather than an int, so it stays null when unset, and assigning getSn()
         * to an int then throws NullPointerException.
         */
        private Integer sn;
        private String photoUrl;
        /**
         * creationDate is a long while snapTime is a String. The two are held separately and never
         * converted into each other here.
         */
        private long creationDate;
        private String snapTime;
        private Object resultCode;

        public Integer getSn() {
            return sn;
        }

        public String getPhotoUrl() {
            return photoUrl == null ? "" : photoUrl;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public String getSnapTime() {
            return snapTime == null ? "" : snapTime;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setSn(Integer sn) {
            this.sn = sn;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setSnapTime(String snapTime) {
            this.snapTime = snapTime;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
