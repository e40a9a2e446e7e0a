/*
 * Holds one paged list response: the status fields code, msg, result, data and total, plus a list
 * of RowsBean records. Each record carries noticeTitle, orgId, orgName, two long timestamps and
 * several int fields. Values go in and out only through the paired getters and setters, and
 * nothing is validated or derived. Both classes implement Serializable, so a whole response, list
 * included, can be written with Java serialization as long as data and msg hold serializable
 * values.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页公告数据
 */

public class HomeNewsListViewBean implements Serializable {

    private int code;
    private Object data;
    /**
     * Typed Object, so unlike the String getters elsewhere getMsg has no empty-string fallback and
     * may return null.
     */
    private Object msg;
    private boolean result;
    private int total;
    /**
     * Null until set; getRows returns it unchanged, so callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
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

    public void setMsg(Object msg) {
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

    /**
     * Must stay Serializable: serializing the outer bean also writes every element of rows, and
     * any element that is not serializable makes the write throw NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        private long creationDate;
        private long firstViewDate;
        private String noticeTitle;
        private int nuSn;
        private String orgId;
        private String orgName;
        private int sn;
        private int viewMark;

        public long getCreationDate() {
            return creationDate;
        }

        public long getFirstViewDate() {
            return firstViewDate;
        }

        public String getNoticeTitle() {
            // Null-safe like getOrgId and getOrgName: after setNoticeTitle(null) this returns "",
            // so an empty title and a missing one look the same.
            return noticeTitle == null ? "" : noticeTitle;
        }

        public int getNuSn() {
            return nuSn;
        }

        public String getOrgId() {
            return orgId == null ? "" : orgId;
        }

        public String getOrgName() {
            return orgName == null ? "" : orgName;
        }

        public int getSn() {
            return sn;
        }

        public int getViewMark() {
            return viewMark;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setFirstViewDate(long firstViewDate) {
            this.firstViewDate = firstViewDate;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setNuSn(int nuSn) {
            this.nuSn = nuSn;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setViewMark(int viewMark) {
            this.viewMark = viewMark;
        }
    }
}
