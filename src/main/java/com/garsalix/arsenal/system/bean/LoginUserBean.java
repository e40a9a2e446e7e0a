/*
 * Models one login response: the status fields code, msg, result, rows and total, plus a DataBean.
 * The DataBean holds userId, userMobile, userName, userPwd, login and org fields, and a
 * cur_userOrg list of CurUserOrgBean entries, each with orgId, orgName, orgType, orgMark and user
 * fields. The three classes nest strictly from outer to inner and implement Serializable at every
 * level, so the whole graph can be written with Java serialization, provided every Object-typed
 * field then holds a serializable value. No method computes anything: String getters map null to
 * "", while Object and primitive getters return the stored value unchanged.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户数据
 */

public class LoginUserBean implements Serializable{

    private int code;
    /**
     * Null until set; getData returns it unchanged, so chained calls such as getData().getUserId()
     * need a null check on getData first.
     */
    private DataBean data;
    private String msg;
    private boolean result;
    /**
     * Here rows and total are typed Object, unlike the int total and typed list in the
     * list-response beans, so their getters return whatever was stored without any conversion.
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
     * Implements Serializable because serializing LoginUserBean writes this object too, and that
     * write would throw NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable {

        /**
         * Most fields here are typed Object and keep any value assigned to them. When the bean is
         * serialized, each non-null one must itself be serializable or the write fails.
         */
        private Object cmark;
        private Object creationDate;
        private Object idcNo;
        /**
         * The primitive fields lastLoginDate, loginTrml, mark and resultCode read as 0 until set,
         * so a 0 cannot be told apart from an unset value.
         */
        private long lastLoginDate;
        private Object lastLoginTrml;
        private int loginTrml;
        private int mark;
        private Object openId;
        private Object orgId;
        private Object orgMark;
        private Object orgName;
        private Object orgShortName;
        private Object orgType;
        private Object regDate;
        private int resultCode;
        private Object sessionId;
        /**
         * userId, userMobile, userName and userPwd are the only fields in DataBean whose getters
         * replace null with "".
         */
        private String userId;
        private String userMobile;
        private String userName;
        private String userPwd;
        private Object userType;
        /**
         * Not null-guarded: getCur_userOrg returns null when unset and an empty list when an empty
         * one was set, so callers looping over it must handle both cases.
         */
        private List<CurUserOrgBean> cur_userOrg;

        public Object getCmark() {
            return cmark;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public Object getIdcNo() {
            return idcNo;
        }

        public long getLastLoginDate() {
            return lastLoginDate;
        }

        public Object getLastLoginTrml() {
            return lastLoginTrml;
        }

        public int getLoginTrml() {
            return loginTrml;
        }

        public int getMark() {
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

        /**
         * Returns "" for a null userId, so a test such as getUserId().isEmpty() covers both an
         * unset id and a blank one.
         */
        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getUserMobile() {
            return userMobile == null ? "" : userMobile;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public String getUserPwd() {
            return userPwd == null ? "" : userPwd;
        }

        public Object getUserType() {
            return userType;
        }

        /**
         * Returns the stored list reference itself, so adding or removing through the returned
         * list changes this bean's contents.
         */
        public List<CurUserOrgBean> getCur_userOrg() {
            return cur_userOrg;
        }

        public void setCmark(Object cmark) {
            this.cmark = cmark;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public void setIdcNo(Object idcNo) {
            this.idcNo = idcNo;
        }

        public void setLastLoginDate(long lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public void setLastLoginTrml(Object lastLoginTrml) {
            this.lastLoginTrml = lastLoginTrml;
        }

        public void setLoginTrml(int loginTrml) {
            this.loginTrml = loginTrml;
        }

        public void setMark(int mark) {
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public void setCur_userOrg(List<CurUserOrgBean> cur_userOrg) {
            this.cur_userOrg = cur_userOrg;
        }

        /**
         * Must implement Serializable because its instances sit inside the cur_userOrg list of a
         * serializable DataBean; a non-serializable element makes writing the login bean throw.
         */
        public static class CurUserOrgBean implements Serializable {

            /**
             * faceUrl, idcNo, ouserId, resultCode, sn and userId are typed Object here. They
             * therefore lack the null handling of same-named String fields elsewhere, and
             * getUserId on this class can return null while DataBean's getUserId cannot.
             */
            private Object faceUrl;
            private Object idcNo;
            private int mark;
            private String orgId;
            /**
             * orgMark, orgType and userType are primitive ints that read 0 when never set, whereas
             * the matching fields on DataBean are Object and may be null.
             */
            private int orgMark;
            private String orgName;
            private int orgType;
            private Object ouserId;
            private Object resultCode;
            private Object sn;
            private Object userId;
            private String userMobile;
            private String userName;
            private int userType;

            public Object getFaceUrl() {
                return faceUrl;
            }

            public Object getIdcNo() {
                return idcNo;
            }

            public int getMark() {
                return mark;
            }

            /**
             * Null-safe like this class's other String getters: orgId, orgName, userMobile and
             * userName all come back as "" when unset.
             */
            public String getOrgId() {
                return orgId == null ? "" : orgId;
            }

            public int getOrgMark() {
                return orgMark;
            }

            public String getOrgName() {
                return orgName == null ? "" : orgName;
            }

            public int getOrgType() {
                return orgType;
            }

            public Object getOuserId() {
                return ouserId;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public Object getSn() {
                return sn;
            }

            public Object getUserId() {
                return userId;
            }

            public String getUserMobile() {
                return userMobile == null ? "" : userMobile;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            public int getUserType() {
                return userType;
            }

            public void setFaceUrl(Object faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setIdcNo(Object idcNo) {
                this.idcNo = idcNo;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setOrgMark(int orgMark) {
                this.orgMark = orgMark;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOrgType(int orgType) {
                this.orgType = orgType;
            }

            public void setOuserId(Object ouserId) {
                this.ouserId = ouserId;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public void setSn(Object sn) {
                this.sn = sn;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
