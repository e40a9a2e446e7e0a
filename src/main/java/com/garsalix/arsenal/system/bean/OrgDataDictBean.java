/*
 * Holds an organisation dictionary reply: status fields with an int total plus a List of RowsBean
 * entries. Each entry carries a category id and name, a form name and description, and a content
 * string. A RowsBean can be built empty, or with just a sequence number and content through its
 * two-argument constructor, which leaves every other field at its default.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class OrgDataDictBean {

    /**
     * code : 0
     * data : {}
     * msg : 错误描述
     * result : true
     * total : 0
     */

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    /**
     * An int here, unlike the Object total in the other replies, so an absent total reads as 0.
     */
    private int total;
    /**
     * dtName : dtName
     * formDesc : formDesc
     * formName : formName
     * mark : 0
     * odName : odName
     * odtId : 0
     * orgId : orgId
     * resultCode : resultCode
     * sn : 0
     * updateDate : 0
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

    /**
     * Returns the stored list reference, which is null if setRows was never called.
     */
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

    /**
     * String getters here return "" for null. orgId and resultCode are Object and come back raw,
     * possibly null.
     */
    public static class RowsBean {
        private String dtName;// 隐患大类名称
        private String formDesc;
        private String formName;// 上报表明名称
        private int mark;
        private String odName; // 内容
        private int odtId; // 隐患大类型ID
        private Object orgId; // 机构ID
        private Object resultCode;
        private int sn; // 序号
        /**
         * Raw long with no date conversion; 0 when never set.
         */
        private long updateDate; // 更新时间

        /**
         * The explicit no-argument constructor is needed because the class also declares
         * RowsBean(int, String). Without it, Java would not supply a default constructor.
         */
        public RowsBean() {}

        public String getDtName() {
            return dtName == null ? "" : dtName;
        }

        public String getFormDesc() {
            return formDesc == null ? "" : formDesc;
        }

        public String getFormName() {
            return formName == null ? "" : formName;
        }

        public int getMark() {
            return mark;
        }

        public String getOdName() {
            return odName == null ? "" : odName;
        }

        public int getOdtId() {
            return odtId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSn() {
            return sn;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setDtName(String dtName) {
            this.dtName = dtName;
        }

        public void setFormDesc(String formDesc) {
            this.formDesc = formDesc;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setOdName(String odName) {
            this.odName = odName;
        }

        public void setOdtId(int odtId) {
            this.odtId = odtId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Sets only sn and odName. For example, new RowsBean(1, "x") gives getSn() 1 and
         * getOdName() "x", while getDtName() and getFormName() return "", odtId and mark are 0,
         * and orgId is null. A null odName still reads as "" through its getter.
         */
        public RowsBean(int sn, String odName) {
            this.sn = sn;
            this.odName = odName;
        }
    }
}
