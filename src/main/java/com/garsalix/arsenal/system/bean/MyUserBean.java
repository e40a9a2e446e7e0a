/*
 * Holds one user-detail response: code, msg, result, and untyped rows and total, wrapping a
 * DataBean. The DataBean has userId, userName, userMobile, idcNo, faceUrl, sex, birthDate and
 * workNo, plus org and login fields. Nothing here is derived or validated: setters store what they
 * receive, getters return it, and only the String getters replace null with "". Unlike
 * LoginUserBean, neither class implements Serializable, and cur_userOrg is a bare Object rather
 * than a typed list.
 */
package com.garsalix.arsenal.system.bean;

/**
 * 用户数据
 */

public class MyUserBean {

    private int code;
    /**
     * Null until set; read getData once and check it before calling its getters.
     */
    private DataBean data;
    private String msg;
    private boolean result;
    /**
     * Here rows and total are Object, so a numeric total must be cast or parsed by the caller.
     */
    private Object rows;
    private Object total;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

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
     * Shares many field names with LoginUserBean.DataBean but not their types. Here lastLoginDate,
     * loginTrml and mark are Object, userPwd is Object and userType is int, so values cannot be
     * assigned directly between the two.
     */
    public static class DataBean {

        /**
         * A primitive long, so getBirthDate returns 0 when never set; a caller that formats it
         * must treat 0 as an absent value where the difference matters.
         */
        private long birthDate;
        private Object cmark;
        private Object creationDate;
        /**
         * Typed Object, so the stored value comes back uncast; a caller expecting a list must
         * check the type with instanceof before casting.
         */
        private Object cur_userOrg;
        private String faceUrl;
        private String idcNo;
        private Object lastLoginDate;
        private Object lastLoginTrml;
        private Object loginTrml;
        private Object mark;
        private Object openId;
        private Object orgId;
        private Object orgMark;
        private Object orgName;
        private Object orgShortName;
        private Object orgType;
        private Object regDate;
        /**
         * resultCode and userType are the only int fields, besides the long birthDate, and each
         * reads 0 until set.
         */
        private int resultCode;
        private Object sessionId;
        private String sex;
        private Object sn;
        private String userId;
        private String userMobile;
        private String userName;
        /**
         * Typed Object, unlike the String userPwd in LoginUserBean.DataBean, so getUserPwd has no
         * empty-string fallback and may return null.
         */
        private Object userPwd;
        private int userType;
        private String workNo;

        public long getBirthDate() {
            return birthDate;
        }

        public Object getCmark() {
            return cmark;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public Object getCur_userOrg() {
            return cur_userOrg;
        }

        public String getFaceUrl() {
            // The seven String getters (faceUrl, idcNo, sex, userId, userMobile, userName and
            // workNo) return "" for null. For example, after setSex(null), getSex() returns "" and
            // getSex().isEmpty() is true.
            return faceUrl == null ? "" : faceUrl;
        }

        public String getIdcNo() {
            return idcNo == null ? "" : idcNo;
        }

        public Object getLastLoginDate() {
            return lastLoginDate;
        }

        public Object getLastLoginTrml() {
            return lastLoginTrml;
        }

        public Object getLoginTrml() {
            return loginTrml;
        }

        public Object getMark() {
            return mark;
        }

        public Object getOpenId() {
            return openId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public Object getOrgMark() {
            return orgMark;
        }

        public Object getOrgName() {
            return orgName;
        }

        public Object getOrgShortName() {
            return orgShortName;
        }

        public Object getOrgType() {
            return orgType;
        }

        public Object getRegDate() {
            return regDate;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Object getSessionId() {
            return sessionId;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public Object getSn() {
            return sn;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getUserMobile() {
            return userMobile == null ? "" : userMobile;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public Object getUserPwd() {
            return userPwd;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Because of the "" fallback, text built with getWorkNo() never contains the word null
         * when workNo is unset.
         */
        public String getWorkNo() {
            return workNo == null ? "" : workNo;
        }

        public void setBirthDate(long birthDate) {
            this.birthDate = birthDate;
        }

        public void setCmark(Object cmark) {
            this.cmark = cmark;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        /**
         * Accepts any Object, so nothing here constrains what shape cur_userOrg holds.
         */
        public void setCur_userOrg(Object cur_userOrg) {
            this.cur_userOrg = cur_userOrg;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public void setLastLoginDate(Object lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public void setLastLoginTrml(Object lastLoginTrml) {
            this.lastLoginTrml = lastLoginTrml;
        }

        public void setLoginTrml(Object loginTrml) {
            this.loginTrml = loginTrml;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public void setOrgMark(Object orgMark) {
            this.orgMark = orgMark;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public void setOrgShortName(Object orgShortName) {
            this.orgShortName = orgShortName;
        }

        public void setOrgType(Object orgType) {
            this.orgType = orgType;
        }

        public void setRegDate(Object regDate) {
            this.regDate = regDate;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setSessionId(Object sessionId) {
            this.sessionId = sessionId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSn(Object sn) {
            this.sn = sn;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPwd(Object userPwd) {
            this.userPwd = userPwd;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }
    }
}
