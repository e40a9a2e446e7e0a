/*
 * Holds a whole reply: the code, msg, total and result fields around a rows list of photos. Each
 * photo has two int numbers, an address and a snap time.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Photos taken during one exam (course/userQpPhoto/findByUqpSn/{uqpSn}).
 */
public class ExaminationPhotosBean {

    private int code;
    private String msg;
    /**
     * Stored separately from rows, so nothing here ties it to rows.size().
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

    /**
     * Maps a null msg to an empty string, so callers can show or compare it without a null check.
     * The stored field stays null.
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
        private int sn;
        private int uqpSn;
        private String photoUrl;
        /**
         * Kept as an unparsed String, in whatever form the setter was given.
         */
        private String snapTime;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getUqpSn() {
            return uqpSn;
        }

        public void setUqpSn(int uqpSn) {
            this.uqpSn = uqpSn;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getSnapTime() {
            return snapTime;
        }

        public void setSnapTime(String snapTime) {
            this.snapTime = snapTime;
        }
    }
}
