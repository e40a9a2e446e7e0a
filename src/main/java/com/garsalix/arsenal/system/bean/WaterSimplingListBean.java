/*
 * Holds the parsed reply that lists sampling tasks: status fields plus rows giving each task's sn,
 * name and last update time. Only getMsg adds behaviour, mapping a null message to an empty
 * string.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 水质取样任务列表
 */
public class WaterSimplingListBean {

    private int code;
    private String msg;
    private boolean result;
    private int total;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One sampling task. updateDate is in milliseconds.
     */
    public static class RowsBean {

        private int sn;
        private String taskName;
        /**
         * A primitive long, so a task without an update time reads as 0, the start of the epoch,
         * rather than null; check for 0 before formatting it as a date.
         */
        private long updateDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        /**
         * May return null, because no empty-string default is applied here.
         */
        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }
    }
}
