/*
 * Holds a notice-file list reply in which the files arrive as a List of RowsBean under rows, while
 * data, msg and total are left as untyped Object. Unlike the other replies, getMsg() does no null
 * substitution, so it can return null.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 通知文件实体类
 */
public class NoticeResourceBean {

    /**
     * code : //错误码
     * data : //功能描述
     * msg : //错误描述
     * result : //是否请求成功
     * rows : //行数
     * total : //总页数
     */
    private int code;
    private Object data;
    /**
     * msg is Object rather than String, so callers need a cast or toString() and must guard
     * against null first.
     */
    private Object msg;
    private boolean result;
    private Object total;
    /**
     * fileName : //文件名
     * fileUrl : //文件下载地址
     * resultCode : //返回成功与否标识码
     * sn : //文件列表中序号
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

    /**
     * Returns the stored list reference, which is null when setRows was never called; check it
     * before iterating.
     */
    public List<RowsBean> getRows() {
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

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * One file entry. fileName and fileUrl read "" when absent, while resultCode is Object and may
     * be null.
     */
    public static class RowsBean {
        /**
         * 文件名
         */
        private String fileName;
        /**
         * 文件下载地址
         */
        private String fileUrl;
        /**
         * 错误码
         */
        private Object resultCode;
        /**
         * 此处为序号
         */
        private int sn;

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public String getFileUrl() {
            return fileUrl == null ? "" : fileUrl;
        }

        public Object getResultCode() {
            return resultCode;
        }

        /**
         * Primitive int, so a missing sequence number reads as 0.
         */
        public int getSn() {
            return sn;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }
    }
}
