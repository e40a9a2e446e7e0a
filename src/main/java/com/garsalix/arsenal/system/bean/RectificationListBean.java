/*
 * Holds one result: a status code, a total, a message, an untyped data slot, a success flag and a
 * list of RowsBean records, each with a plain getter and setter. The String getters turn a stored
 * null into an empty string. The int, long and boolean fields read 0 or false until they are set.
 * Nothing ties total to the size of rows. getRows returns the stored list itself, so edits made
 * through it change this object.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 整改列表bean
 */
public class RectificationListBean {

    private int code;
    private int total;
    private String msg;
    /**
     * Typed as Object, so whatever is stored comes back unchanged, and callers must check its
     * runtime type before casting.
     */
    private Object data;
    private boolean result;
    /**
     * Can be null when never set. Unlike getMsg, getRows does not swap null for an empty list, so
     * check for null before iterating.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        // Only the read side is guarded: setMsg(null) still stores null, and this getter returns
        // "" for it.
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

    public void setTotal(int total) {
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
     * One entry of rows. The five photo URLs sit in separate fields rather than a list, so adding
     * a sixth needs a new field, getter and setter.
     */
    public static class RowsBean {

        private int sn;
        private String checkUserName;
        private String signPicUrl;
        private String rUserName;
        /**
         * An unset mark reads 0, which cannot be told apart from a mark explicitly set to 0.
         */
        private int lastCheckMark;
        private int rMark;
        private String rPhotoUrl1;
        private String rPhotoUrl2;
        private String rPhotoUrl3;
        private String rPhotoUrl4;
        private String rPhotoUrl5;
        /**
         * Kept as a raw long with no unit or time-zone handling here; an unset value reads 0.
         */
        private long checkDate;
        private int checkMark;
        private String rUserId;
        private String checkDesc;
        private String rDesc;
        private String checkUserId;
        private long rDate;

        public int getSn() {
            return sn;
        }

        public String getCheckUserName() {
            return checkUserName == null ? "" : checkUserName;
        }

        public String getSignPicUrl() {
            return signPicUrl == null ? "" : signPicUrl;
        }

        /**
         * Accessor names just put get or set in front of the field name, so callers use
         * getrUserName, not getRUserName.
         */
        public String getrUserName() {
            return rUserName == null ? "" : rUserName;
        }

        public int getLastCheckMark() {
            return lastCheckMark;
        }

        public int getrMark() {
            return rMark;
        }

        /**
         * Each photo getter returns "" for an empty slot, so callers test for an empty string, not
         * null, to skip a missing photo.
         */
        public String getrPhotoUrl1() {
            return rPhotoUrl1 == null ? "" : rPhotoUrl1;
        }

        public String getrPhotoUrl2() {
            return rPhotoUrl2 == null ? "" : rPhotoUrl2;
        }

        public String getrPhotoUrl3() {
            return rPhotoUrl3 == null ? "" : rPhotoUrl3;
        }

        public String getrPhotoUrl4() {
            return rPhotoUrl4 == null ? "" : rPhotoUrl4;
        }

        public String getrPhotoUrl5() {
            return rPhotoUrl5 == null ? "" : rPhotoUrl5;
        }

        public long getCheckDate() {
            return checkDate;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public String getrUserId() {
            return rUserId == null ? "" : rUserId;
        }

        public String getCheckDesc() {
            return checkDesc == null ? "" : checkDesc;
        }

        public String getrDesc() {
            return rDesc == null ? "" : rDesc;
        }

        public String getCheckUserId() {
            return checkUserId == null ? "" : checkUserId;
        }

        public long getrDate() {
            return rDate;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public void setrUserName(String rUserName) {
            this.rUserName = rUserName;
        }

        public void setLastCheckMark(int lastCheckMark) {
            this.lastCheckMark = lastCheckMark;
        }

        public void setrMark(int rMark) {
            this.rMark = rMark;
        }

        public void setrPhotoUrl1(String rPhotoUrl1) {
            this.rPhotoUrl1 = rPhotoUrl1;
        }

        public void setrPhotoUrl2(String rPhotoUrl2) {
            this.rPhotoUrl2 = rPhotoUrl2;
        }

        public void setrPhotoUrl3(String rPhotoUrl3) {
            this.rPhotoUrl3 = rPhotoUrl3;
        }

        public void setrPhotoUrl4(String rPhotoUrl4) {
            this.rPhotoUrl4 = rPhotoUrl4;
        }

        public void setrPhotoUrl5(String rPhotoUrl5) {
            this.rPhotoUrl5 = rPhotoUrl5;
        }

        public void setCheckDate(long checkDate) {
            this.checkDate = checkDate;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public void setrUserId(String rUserId) {
            this.rUserId = rUserId;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public void setrDesc(String rDesc) {
            this.rDesc = rDesc;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setrDate(long rDate) {
            this.rDate = rDate;
        }
    }
}
