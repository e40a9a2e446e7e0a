/*
 * Holds one paged list response: a status code, a message, a success flag, a total count and a
 * list of RowsBean records. Each RowsBean is a flat set of fields with plain getters and setters.
 * Nothing is computed. String getters turn a null field into the empty string, so callers can show
 * or compare text without a null check. Object and List fields, including the rows list, come back
 * exactly as set, null included, and numeric fields that were never set read as 0.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only getMsg replaces null. getRows returns null when no list was set, so callers must check it
 * before iterating or asking its size.
 */
public class CourseItemBean {
    private int code;
    private Object data;
    private String msg;
    private boolean result;
    /**
     * total is stored apart from rows and nothing here ties it to rows.size(). For example, a page
     * of 10 rows may carry a total of 57.
     */
    private int total;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    /**
     * setMsg(null) followed by getMsg() yields "", so the result cannot tell an absent message
     * from an empty one.
     */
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
     * Implements Serializable, so a RowsBean can go through Java object serialization. That only
     * succeeds when the Object-typed fields, such as photoList, resultCode and utSn, hold
     * serializable values or null.
     */
    public static class RowsBean implements Serializable{

        private String audioUrl;
        private int coursewareLength;
        private String coursewareName;
        private int csn;
        private String ctName;
        private int finishMark;
        private int mark;
        private int muMark;
        private String orgName;
        private int otcSn;
        /**
         * photoList, resultCode and utSn are typed Object, so whatever value was set is returned
         * unchanged and callers must check its runtime type before casting.
         */
        private Object photoList;
        private int readLength;
        private int readNo;
        private Object resultCode;
        private int sn;
        private long updateDate;
        private String userName;
        private Object utSn;
        private int uploadType;

        /**
         * Leaves every field at its default: null for references and 0 for the numeric fields.
         */
        public RowsBean() {
        }

        /**
         * Sets only coursewareName, so a row built this way reports that name, "" from the other
         * String getters and 0 from the numeric ones.
         */
        public RowsBean(String coursewareName) {
            this.coursewareName = coursewareName;
        }

        /**
         * Like the other String getters in this class, it maps null to "" and keeps any non-null
         * value, so a field set to "" and an unset field look the same to callers.
         */
        public String getAudioUrl() {
            return audioUrl == null ? "" : audioUrl;
        }

        public int getCoursewareLength() {
            return coursewareLength;
        }

        public String getCoursewareName() {
            return coursewareName == null ? "" : coursewareName;
        }

        public int getCsn() {
            return csn;
        }

        public String getCtName() {
            return ctName == null ? "" : ctName;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public int getMark() {
            return mark;
        }

        public int getMuMark() {
            return muMark;
        }

        public String getOrgName() {
            return orgName == null ? "" : orgName;
        }

        public int getOtcSn() {
            return otcSn;
        }

        public Object getPhotoList() {
            return photoList;
        }

        public int getReadLength() {
            return readLength;
        }

        public int getReadNo() {
            return readNo;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSn() {
            return sn;
        }

        /**
         * Returns the raw long as stored; no conversion or formatting happens here, and an unset
         * value reads as 0.
         */
        public long getUpdateDate() {
            return updateDate;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public Object getUtSn() {
            return utSn;
        }

        public int getUploadType() {
            return uploadType;
        }


        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setCoursewareLength(int coursewareLength) {
            this.coursewareLength = coursewareLength;
        }

        public void setCoursewareName(String coursewareName) {
            this.coursewareName = coursewareName;
        }

        public void setCsn(int csn) {
            this.csn = csn;
        }

        public void setCtName(String ctName) {
            this.ctName = ctName;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setOtcSn(int otcSn) {
            this.otcSn = otcSn;
        }

        public void setPhotoList(Object photoList) {
            this.photoList = photoList;
        }

        public void setReadLength(int readLength) {
            this.readLength = readLength;
        }

        public void setReadNo(int readNo) {
            this.readNo = readNo;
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

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUtSn(Object utSn) {
            this.utSn = utSn;
        }

        public void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }
    }
}
