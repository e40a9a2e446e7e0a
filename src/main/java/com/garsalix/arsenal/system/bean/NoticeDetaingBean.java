/*
 * Holds one notice detail reply: the status fields code, msg, result, rows and total around a
 * nested DataBean with the notice text, attached file and creator. Every String getter returns ""
 * for a null field. Int fields read as 0 when unset, and Object fields are passed through
 * unchanged.
 */
package com.garsalix.arsenal.system.bean;

public class NoticeDetaingBean {
    /**
     * 错误码
     */
    private int code;
    /**
     * 功能描述
     */
    private DataBean data;
    /**
     * 错误描述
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

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A null msg becomes "", so a missing message and an empty one are reported identically.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Not interpreted here: rows and total stay Object and may be null.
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
     * Reached through getData(), which returns null until setData receives a value.
     */
    public static class DataBean {
        /**
         * 文件名
         */
        private String fileName;
        /**
         * 文件类型 image 图片 text 文本 video 视频
         */
        private String fileType;
        /**
         * 文件下载地址
         */
        private String fileUrl;
        /**
         * 标识
         */
        private int mark;
        /**
         * 通知内容
         */
        private String noticeContent;
        /**
         * 通知标题
         */
        private String noticeTitle;
        /**
         * 顺序号
         */
        private int sn;
        /**
         * 创建通知的用户id
         */
        private String userId;
        /**
         * The only Object field in this class, so getUserMark() is the only accessor here that can
         * return null.
         */
        private Object userMark;
        /**
         * 创建用户名
         */
        private String userName;

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        /**
         * The null check only replaces null with "". Values outside image, text or video are
         * returned unchanged, so callers branching on the type need a default case.
         */
        public String getFileType() {
            return fileType == null ? "" : fileType;
        }

        public String getFileUrl() {
            return fileUrl == null ? "" : fileUrl;
        }

        /**
         * mark and sn read as 0 when never set.
         */
        public int getMark() {
            return mark;
        }

        public String getNoticeContent() {
            return noticeContent == null ? "" : noticeContent;
        }

        public String getNoticeTitle() {
            return noticeTitle == null ? "" : noticeTitle;
        }

        public int getSn() {
            return sn;
        }

        /**
         * userId is a String here, and a null id reads as "", so test with isEmpty() rather than a
         * null check.
         */
        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public Object getUserMark() {
            return userMark;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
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

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        /**
         * Setters store the value unchanged, null included; defaults are applied only by the
         * getters.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserMark(Object userMark) {
            this.userMark = userMark;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
