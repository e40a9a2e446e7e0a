/*
 * Holds an organisation list reply: status fields with an int total and a List of RowsBean, one
 * per organisation. In each row only orgId and orgName are typed String and null-safe. Apart from
 * the long creationDate and the int mark, the other row fields, including orgType, parOrgId and
 * parOrgName, are untyped Object returned as stored. The same names appear as Strings and ints in
 * OrgInfoBean's DataBean, so values cannot be moved between the two without conversion.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class OrgidListBean {

    /**
     * code : 状态码
     * data :
     * msg : 错误信息
     * result : true
     * rows :
     * total : 0
     */

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    /**
     * An int, so a missing total reads as 0.
     */
    private int total;
    /**
     * comments :
     * creationDate : 创建日期
     * mark :
     * oUserId :
     * orgAddress :
     * orgId :  机构id
     * orgName : 机构名称
     * orgShortName :
     * orgType : 机构类型 0：隐患上报单位、1：巡查单位
     * parOrgId :  上级机构id
     * parOrgName : 上级机构名称
     * recordCount :
     * resultCode :
     */

    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    /**
     * Returns "" for a null msg, so an empty string means absent or empty alike.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns the stored list reference, which is null if never set; iterate only after a null
     * check.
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
     * One organisation per entry; creationDate and mark are primitives and read 0 when absent.
     */
    public static class RowsBean {
        private Object comments;
        private long creationDate;
        private int mark;
        private Object oUserId;
        private Object orgAddress;
        private String orgId;
        private String orgName;
        private Object orgShortName;
        /**
         * orgType is Object here, so comparing it to an int needs a type check first. Its runtime
         * type depends on whatever was passed to setOrgType.
         */
        private Object orgType;
        private Object parOrgId;
        private Object parOrgName;
        private Object recordCount;
        private Object resultCode;

        public Object getComments() {
            return comments;
        }

        /**
         * Raw long, 0 when unset.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public int getMark() {
            return mark;
        }

        public Object getOUserId() {
            return oUserId;
        }

        public Object getOrgAddress() {
            return orgAddress;
        }

        /**
         * orgId and orgName are the only row getters that substitute "" for null; every Object
         * getter may return null.
         */
        public String getOrgId() {
            return orgId == null ? "" : orgId;
        }

        public String getOrgName() {
            return orgName == null ? "" : orgName;
        }

        public Object getOrgShortName() {
            return orgShortName;
        }

        public Object getOrgType() {
            return orgType;
        }

        public Object getParOrgId() {
            return parOrgId;
        }

        public Object getParOrgName() {
            return parOrgName;
        }

        public Object getRecordCount() {
            return recordCount;
        }

        public Object getResultCode() {
            return resultCode;
        }

        /**
         * Setters store their argument unchanged, so null stays null in every Object field.
         */
        public void setComments(Object comments) {
            this.comments = comments;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public void setOrgAddress(Object orgAddress) {
            this.orgAddress = orgAddress;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setOrgShortName(Object orgShortName) {
            this.orgShortName = orgShortName;
        }

        public void setOrgType(Object orgType) {
            this.orgType = orgType;
        }

        public void setParOrgId(Object parOrgId) {
            this.parOrgId = parOrgId;
        }

        public void setParOrgName(Object parOrgName) {
            this.parOrgName = parOrgName;
        }

        public void setRecordCount(Object recordCount) {
            this.recordCount = recordCount;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
