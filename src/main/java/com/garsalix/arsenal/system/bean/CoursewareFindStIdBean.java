/*
 * Holds one response as plain fields: a status code, an untyped data slot, a message, a total
 * count, a success flag, and a list of flat courseware rows. Every member is reached through a
 * getter and setter that do no checking and have no side effects. Only the message getter and the
 * row's name getter alter what they return, giving "" in place of null. Nothing is computed, so
 * the values mean only what whoever fills the bean puts in.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves code and total at 0,
 * result false, and every reference, including rows, null until a setter runs.
 */
public class CoursewareFindStIdBean {
    private int code;
    /**
     * Typed Object, so it accepts a value of any type or null; a caller must check the runtime
     * type before casting what getData returns.
     */
    private Object data;
    private String msg;
    /**
     * Kept apart from rows: nothing ties it to rows.size(), so a bean with 3 rows can still report
     * a total of 0 or 50.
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        // Gives "" for null so callers can call length() or equals() without a null check; as a
        // result, an unset message and an empty one look the same.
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
        // Returns the stored list itself, so edits to it change this bean. It is null until
        // setRows runs, so check before iterating.
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so a row can be created on its own without an enclosing response instance.
     */
    public static class RowsBean {
        /**
         * Most row fields are typed Object and hand back whatever was stored, possibly null, with
         * no conversion, so each read needs a type check before use.
         */
        private Object accessAudioUrl;
        private Object accessVideoUrl;
        private Object audioUrl;
        private Object coursewareContent;
        /**
         * The int and long fields are primitives, so a value never set reads as 0, not null, and
         * cannot be told apart from a real 0.
         */
        private int coursewareLength;
        private String coursewareName;
        private Object ctName;
        private Object ctSn;
        private Object ctlSn;
        private Object fileType;
        private Object fileUrl;
        private int mark;
        private Object orgId;
        private Object orgName;
        private int readNo;
        private Object recordCount;
        private Object resultCode;
        private int sn;
        /**
         * A long, so values past the int limit of 2147483647 are kept without overflow.
         */
        private long updateDate;
        private int uploadType;
        private Object userId;
        private Object userName;
        private Object videoUrl;

        public Object getAccessAudioUrl() {
            return accessAudioUrl;
        }

        public void setAccessAudioUrl(Object accessAudioUrl) {
            this.accessAudioUrl = accessAudioUrl;
        }

        public Object getAccessVideoUrl() {
            return accessVideoUrl;
        }

        public void setAccessVideoUrl(Object accessVideoUrl) {
            this.accessVideoUrl = accessVideoUrl;
        }

        public Object getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(Object audioUrl) {
            this.audioUrl = audioUrl;
        }

        public Object getCoursewareContent() {
            return coursewareContent;
        }

        public void setCoursewareContent(Object coursewareContent) {
            this.coursewareContent = coursewareContent;
        }

        public int getCoursewareLength() {
            return coursewareLength;
        }

        public void setCoursewareLength(int coursewareLength) {
            this.coursewareLength = coursewareLength;
        }

        public String getCoursewareName() {
            // Unlike the Object fields, a name never set reads back as "" rather than null.
            return coursewareName == null ? "" : coursewareName;
        }

        public void setCoursewareName(String coursewareName) {
            this.coursewareName = coursewareName;
        }

        public Object getCtName() {
            return ctName;
        }

        public void setCtName(Object ctName) {
            this.ctName = ctName;
        }

        public Object getCtSn() {
            return ctSn;
        }

        public void setCtSn(Object ctSn) {
            this.ctSn = ctSn;
        }

        public Object getCtlSn() {
            return ctlSn;
        }

        public void setCtlSn(Object ctlSn) {
            this.ctlSn = ctlSn;
        }

        public Object getFileType() {
            return fileType;
        }

        public void setFileType(Object fileType) {
            this.fileType = fileType;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public int getReadNo() {
            return readNo;
        }

        public void setReadNo(int readNo) {
            this.readNo = readNo;
        }

        public Object getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(Object recordCount) {
            this.recordCount = recordCount;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public int getUploadType() {
            return uploadType;
        }

        public void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
