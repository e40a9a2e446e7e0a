/*
 * Holds a result envelope of code, message, success flag, int total and a list of RowsBean
 * records, each a flat record with no typed nesting. Each row's fields fall into three kinds by
 * type. String fields have getters that turn null into an empty string, and int and long fields
 * read as 0 when unset. Object fields come back exactly as set, including itemContentList and
 * userDetialList, which are not typed as lists. Nothing validates or links fields to each other;
 * every setter just stores its argument.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class SuperVisionInspecitionlistBean {

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    private int total;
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

    public boolean isResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested record, built and filled field by field through its setters; it has no
     * constructor arguments and no required fill order.
     */
    public static class RowsBean {

        /**
         * Because the accessors are getBDeptName and setBDeptName, JavaBeans decapitalization
         * strips get to BDeptName, sees the first two letters B and D both upper case, and keeps
         * it as BDeptName rather than bDeptName; the same holds for every field starting with b
         * followed by an upper-case letter, but not for beginUpdateDate, whose property stays
         * beginUpdateDate.
         */
        private String bDeptName;
        private int bDeptSn;
        private String bOrgId;
        private String bOrgName;
        /**
         * bSignPicUrl and bUserId are Object while the neighbouring bUserName is a String, so only
         * bUserName gets the empty-string fallback and the other two can come back null.
         */
        private Object bSignPicUrl;
        private Object bUserId;
        private String bUserName;
        private Object beginUpdateDate;
        /**
         * creationDate and updateDate are long, so an unset value reads as 0, whereas
         * beginUpdateDate and endUpdateDate are Object and read as null when unset.
         */
        private long creationDate;
        private Object deptName;
        private Object deptSn;
        private Object endUpdateDate;
        private Object inputContent;
        private Object inputType;
        private Object inspAddress;
        private String inspName;
        private Object inspTypeSn;
        private Object itSn;
        private Object itemContent;
        /**
         * Held as an untyped Object despite the List in its name; getItemContentList returns
         * whatever was set, with no cast or copy.
         */
        private Object itemContentList;
        private Object itemType;
        private String odName;
        private String orgId;
        /**
         * An int, so an unset passMark reads as 0, the same as a stored 0.
         */
        private int passMark;
        /**
         * Five separate Object slots rather than a list; each is read and written on its own, and
         * an unused slot stays null.
         */
        private Object photoUrl1;
        private Object photoUrl2;
        private Object photoUrl3;
        private Object photoUrl4;
        private Object photoUrl5;
        private Object recordCount;
        private Object resultCode;
        private Object signPicUrl;
        private int sn;
        private Object submitMark;
        private long updateDate;
        private Object userDetialList;
        private String userId;
        private String userName;
        private int workSn;

        /**
         * Returns an empty string when bDeptName is null, so a caller that needs to know whether a
         * value was supplied must test for emptiness, and a real empty string looks the same as a
         * missing one.
         */
        public String getBDeptName() {
            return bDeptName == null ? "" : bDeptName;
        }

        public int getBDeptSn() {
            return bDeptSn;
        }

        public String getBOrgId() {
            return bOrgId == null ? "" : bOrgId;
        }

        public String getBOrgName() {
            return bOrgName == null ? "" : bOrgName;
        }

        public Object getBSignPicUrl() {
            return bSignPicUrl;
        }

        public Object getBUserId() {
            return bUserId;
        }

        public String getBUserName() {
            return bUserName == null ? "" : bUserName;
        }

        public Object getBeginUpdateDate() {
            return beginUpdateDate;
        }

        /**
         * Returns the raw long as stored; no conversion to a date type happens here.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public Object getDeptName() {
            return deptName;
        }

        public Object getDeptSn() {
            return deptSn;
        }

        public Object getEndUpdateDate() {
            return endUpdateDate;
        }

        public Object getInputContent() {
            return inputContent;
        }

        public Object getInputType() {
            return inputType;
        }

        public Object getInspAddress() {
            return inspAddress;
        }

        public String getInspName() {
            return inspName == null ? "" : inspName;
        }

        public Object getInspTypeSn() {
            return inspTypeSn;
        }

        public Object getItSn() {
            return itSn;
        }

        public Object getItemContent() {
            return itemContent;
        }

        public Object getItemContentList() {
            return itemContentList;
        }

        public Object getItemType() {
            return itemType;
        }

        public String getOdName() {
            return odName == null ? "" : odName;
        }

        public String getOrgId() {
            return orgId == null ? "" : orgId;
        }

        public int getPassMark() {
            return passMark;
        }

        public Object getPhotoUrl1() {
            return photoUrl1;
        }

        public Object getPhotoUrl2() {
            return photoUrl2;
        }

        public Object getPhotoUrl3() {
            return photoUrl3;
        }

        public Object getPhotoUrl4() {
            return photoUrl4;
        }

        public Object getPhotoUrl5() {
            return photoUrl5;
        }

        public Object getRecordCount() {
            return recordCount;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public int getSn() {
            return sn;
        }

        public Object getSubmitMark() {
            return submitMark;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public Object getUserDetialList() {
            return userDetialList;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public int getWorkSn() {
            return workSn;
        }

        /**
         * Stores the argument as given, including null; the empty-string substitution happens only
         * on read in getBDeptName, so the field itself can still be null.
         */
        public void setBDeptName(String bDeptName) {
            this.bDeptName = bDeptName;
        }

        public void setBDeptSn(int bDeptSn) {
            this.bDeptSn = bDeptSn;
        }

        public void setBOrgId(String bOrgId) {
            this.bOrgId = bOrgId;
        }

        public void setBOrgName(String bOrgName) {
            this.bOrgName = bOrgName;
        }

        public void setBSignPicUrl(Object bSignPicUrl) {
            this.bSignPicUrl = bSignPicUrl;
        }

        public void setBUserId(Object bUserId) {
            this.bUserId = bUserId;
        }

        public void setBUserName(String bUserName) {
            this.bUserName = bUserName;
        }

        public void setBeginUpdateDate(Object beginUpdateDate) {
            this.beginUpdateDate = beginUpdateDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public void setDeptSn(Object deptSn) {
            this.deptSn = deptSn;
        }

        public void setEndUpdateDate(Object endUpdateDate) {
            this.endUpdateDate = endUpdateDate;
        }

        public void setInputContent(Object inputContent) {
            this.inputContent = inputContent;
        }

        public void setInputType(Object inputType) {
            this.inputType = inputType;
        }

        public void setInspAddress(Object inspAddress) {
            this.inspAddress = inspAddress;
        }

        public void setInspName(String inspName) {
            this.inspName = inspName;
        }

        public void setInspTypeSn(Object inspTypeSn) {
            this.inspTypeSn = inspTypeSn;
        }

        public void setItSn(Object itSn) {
            this.itSn = itSn;
        }

        public void setItemContent(Object itemContent) {
            this.itemContent = itemContent;
        }

        public void setItemContentList(Object itemContentList) {
            this.itemContentList = itemContentList;
        }

        public void setItemType(Object itemType) {
            this.itemType = itemType;
        }

        public void setOdName(String odName) {
            this.odName = odName;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public void setPhotoUrl1(Object photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public void setPhotoUrl2(Object photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public void setPhotoUrl3(Object photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public void setPhotoUrl4(Object photoUrl4) {
            this.photoUrl4 = photoUrl4;
        }

        public void setPhotoUrl5(Object photoUrl5) {
            this.photoUrl5 = photoUrl5;
        }

        public void setRecordCount(Object recordCount) {
            this.recordCount = recordCount;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSignPicUrl(Object signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setSubmitMark(Object submitMark) {
            this.submitMark = submitMark;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserDetialList(Object userDetialList) {
            this.userDetialList = userDetialList;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Plain int store; zero and negative values are accepted without any check.
         */
        public void setWorkSn(int workSn) {
            this.workSn = workSn;
        }
    }
}
