/*
 * Holds one organisation's details reply: status fields around a nested DataBean describing the
 * organisation, its parent, address, picture URL and several numeric flags. Accessors have no
 * logic beyond replacing a null String with "". The Object fields (itName, oUserId, recordCount,
 * resultCode) and the outer rows and total are returned exactly as stored, possibly null.
 */
package com.garsalix.arsenal.system.bean;

/**
 * 单位信息实体类
 */
public class OrgInfoBean {

    /**
     * code : 0 错误码
     * data : {} 功能描述
     * msg : 错误描述
     * result : true 是否请求成功
     * rows : 行数
     * total : 总页数
     */

    private int code;
    private DataBean data;
    private String msg;
    private boolean result;
    /**
     * rows and total are Object and not interpreted here; they may be null.
     */
    private Object rows;
    private Object total;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A null msg is returned as "", so an empty reply message cannot be told apart from a missing
     * one.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Object getRows() {
        return rows;
    }

    public Object getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * Reached via getData(), which is null until setData gets a value; check it before reading any
     * organisation field.
     */
    public static class DataBean {

        /**
         * comments : comments 机构备注
         * creationDate : 0 创建日期
         * inspLocalPicMark : 0 机构图片本地上传还是拍照
         * itId : 0 隐患类型总表id
         * itName : itName
         * mark : 0 可用标准
         * mobilePicUrl : mobilePicUrl
         * oUserId : oUserId
         * orgAddress : orgAddress 机构地址
         * orgId : orgId 机构id
         * orgName : orgName 机构名称
         * orgShortName : orgShortName
         * orgType : 0 机构类型 0：隐患上报单位、1：巡查单位
         * parOrgId : parOrgId 上级机构id
         * parOrgName : parOrgName
         * recordCount : recordCount
         * resultCode : resultCode
         * soMark : 0 开始标识 （软件）0：未使用  1：使用
         */

        private String comments;
        private long creationDate;
        /**
         * Primitive ints such as inspLocalPicMark, itId, mark, orgType and soMark read as 0 when
         * absent, which equals a real 0. For orgType, an unset value reads 0, the same as the
         * first type listed in the comment above.
         */
        private int inspLocalPicMark;
        private int itId;
        /**
         * itName is Object while itId is int, so getItName() can return null even when itId holds
         * a value.
         */
        private Object itName;
        private int mark;
        private String mobilePicUrl;
        private Object oUserId;
        private String orgAddress;
        private String orgId;
        private String orgName;
        private String orgShortName;
        private int orgType;
        private String parOrgId;
        private String parOrgName;
        /**
         * recordCount and resultCode are Object, returned raw and possibly null.
         */
        private Object recordCount;
        private Object resultCode;
        private int soMark;

        public String getComments() {
            return comments == null ? "" : comments;
        }

        /**
         * Raw long, 0 when never set; no date conversion happens here.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public int getInspLocalPicMark() {
            return inspLocalPicMark;
        }

        public int getItId() {
            return itId;
        }

        public Object getItName() {
            return itName;
        }

        public int getMark() {
            return mark;
        }

        public String getMobilePicUrl() {
            return mobilePicUrl == null ? "" : mobilePicUrl;
        }

        public Object getOUserId() {
            return oUserId;
        }

        public String getOrgAddress() {
            return orgAddress == null ? "" : orgAddress;
        }

        /**
         * orgId is a String returned as "" when null, so test for emptiness instead of null before
         * passing it on.
         */
        public String getOrgId() {
            return orgId == null ? "" : orgId;
        }

        public String getOrgName() {
            return orgName == null ? "" : orgName;
        }

        public String getOrgShortName() {
            return orgShortName == null ? "" : orgShortName;
        }

        public int getOrgType() {
            return orgType;
        }

        /**
         * The same null-to-empty rule applies to the parent id and name, so a reply without parent
         * fields reads both as "".
         */
        public String getParOrgId() {
            return parOrgId == null ? "" : parOrgId;
        }

        public String getParOrgName() {
            return parOrgName == null ? "" : parOrgName;
        }

        public Object getRecordCount() {
            return recordCount;
        }

        public Object getResultCode() {
            return resultCode;
        }

        /**
         * Returned as the raw int. The two values in the comment above are not checked, so any int
         * can come back.
         */
        public int getSoMark() {
            return soMark;
        }

        /**
         * Setters keep the value as given, null included; the substitution with "" happens in the
         * getters.
         */
        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setInspLocalPicMark(int inspLocalPicMark) {
            this.inspLocalPicMark = inspLocalPicMark;
        }

        public void setItId(int itId) {
            this.itId = itId;
        }

        public void setItName(Object itName) {
            this.itName = itName;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setMobilePicUrl(String mobilePicUrl) {
            this.mobilePicUrl = mobilePicUrl;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public void setOrgAddress(String orgAddress) {
            this.orgAddress = orgAddress;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setOrgShortName(String orgShortName) {
            this.orgShortName = orgShortName;
        }

        public void setOrgType(int orgType) {
            this.orgType = orgType;
        }

        public void setParOrgId(String parOrgId) {
            this.parOrgId = parOrgId;
        }

        public void setParOrgName(String parOrgName) {
            this.parOrgName = parOrgName;
        }

        public void setRecordCount(Object recordCount) {
            this.recordCount = recordCount;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSoMark(int soMark) {
            this.soMark = soMark;
        }
    }
}
