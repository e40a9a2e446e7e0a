/*
 * Holds one news-item detail reply: top-level status fields (code, msg, result, rows, total)
 * around a single nested DataBean with the item's text, file and video fields. Neither class has
 * logic beyond accessors. Every String getter replaces a null field with "". Primitive fields read
 * as 0 or false when unset, and Object fields come back exactly as stored, possibly null. Setters
 * keep their argument unchanged, so the null-to-empty step happens on each read, not on write.
 */
package com.garsalix.arsenal.system.bean;

/**
 * 新闻资讯详细信息
 */
public class NewaDetaingBean {

    /**
     * 错误码
     */
    private int code;

    /**
     * 新闻资讯详细信息
     */
    private DataBean data;

    /**
     * 错误消息
     */
    private String msg;

    /**
     * 是否请求成功
     */
    private boolean result;

    /**
     * 行数
     */
    private Object rows;

    /**
     * 总页数
     */
    private Object total;

    /**
     * Primitive int, so a reply that never sets it reads as 0; nothing here interprets the value.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns "" when msg is null, so callers can concatenate or compare without a null check.
     * After setMsg(null) this yields "", so an empty message and a missing one look the same.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * rows and total are typed Object, so their content is opaque here and may be null; callers
     * must check the runtime type before using them.
     */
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
     * Reached through getData() of the outer class, which returns null until setData is called
     * with a value, so check that before reading these fields.
     */
    public static class DataBean {
        /**
         * 资讯视频播放地址
         */
        private String accessVideoUrl;

        /**
         * 创建时间
         */
        private long creationDate;

        /**
         * Typed Object with no null handling, unlike the String fields, so getDName() may return
         * null.
         */
        private Object dName;

        /**
         * 资讯文件名称
         */
        private String fileName;

        /**
         * 资讯文件格式
         */
        private String fileType;

        /**
         * 资讯文件Url
         */
        private String fileUrl;

        /**
         * The int fields mark, ntId, resultCode, sn and topMark read as 0 when never set, which
         * cannot be told apart from an explicit 0.
         */
        private int mark;

        /**
         * 资讯简介
         */
        private String newsBrief;

        /**
         * 资讯内容
         */
        private String newsContent;

        /**
         * 资讯标题
         */
        private String newsTitle;
        private int ntId;

        private String ntName;
        private Object orgId;

        /**
         * 资讯直播申请人所属单位
         */
        private Object orgName;

        private int resultCode;

        /**
         * 文件列表中序号
         */
        private int sn;
        private int topMark;
        private String topPicUrl;
        private Object userId;

        /**
         * 直播视频时特有的推流地址
         */
        private Object videoUrl;

        /**
         * Converts a null accessVideoUrl to "". The videoUrl field below is an Object and gets no
         * such treatment.
         */
        public String getAccessVideoUrl() {
            return accessVideoUrl == null ? "" : accessVideoUrl;
        }

        /**
         * Returned as the raw long; no conversion to a date type is done here.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public Object getDName() {
            return dName;
        }

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public String getFileType() {
            return fileType == null ? "" : fileType;
        }

        public String getFileUrl() {
            return fileUrl == null ? "" : fileUrl;
        }

        public int getMark() {
            return mark;
        }

        public String getNewsBrief() {
            return newsBrief == null ? "" : newsBrief;
        }

        public String getNewsContent() {
            return newsContent == null ? "" : newsContent;
        }

        public String getNewsTitle() {
            return newsTitle == null ? "" : newsTitle;
        }

        public int getNtId() {
            return ntId;
        }

        public String getNtName() {
            return ntName == null ? "" : ntName;
        }

        public Object getOrgId() {
            return orgId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public int getResultCode() {
            return resultCode;
        }

        public int getSn() {
            return sn;
        }

        public int getTopMark() {
            return topMark;
        }

        public String getTopPicUrl() {
            return topPicUrl == null ? "" : topPicUrl;
        }

        public Object getUserId() {
            return userId;
        }

        /**
         * Returned as stored, possibly null, unlike getAccessVideoUrl(), which never returns null.
         */
        public Object getVideoUrl() {
            return videoUrl;
        }

        /**
         * Stores the argument as-is, including null; the getter, not the setter, substitutes "".
         */
        public void setAccessVideoUrl(String accessVideoUrl) {
            this.accessVideoUrl = accessVideoUrl;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setDName(Object dName) {
            this.dName = dName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setNewsBrief(String newsBrief) {
            this.newsBrief = newsBrief;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public void setNtId(int ntId) {
            this.ntId = ntId;
        }

        public void setNtName(String ntName) {
            this.ntName = ntName;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setTopMark(int topMark) {
            this.topMark = topMark;
        }

        public void setTopPicUrl(String topPicUrl) {
            this.topPicUrl = topPicUrl;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
