/*
 * Holds the parsed reply that lists a task's steps: status fields, then rows of steps, each
 * carrying its own list of forms. Both nested levels are plain properties with getters and
 * setters. Apart from getMsg, which maps null to an empty string, nothing is checked or given a
 * default.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 水质取样任务的步骤，每个步骤带它的表单
 */
public class WaterSimplingFindforTBean {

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
     * One step. finishStatus: 1 not started, 2 in progress, 6 finished.
     */
    public static class RowsBean {

        private int sn;
        private String processName;
        /**
         * A primitive int, so a step that the reply gives no status reads as 0, which is none of
         * the documented values 1, 2 or 6.
         */
        private int finishStatus;
        /**
         * Left null when the reply has no forms for the step; unlike getMsg, no empty default is
         * supplied.
         */
        private List<FormListBean> formList;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public int getFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(int finishStatus) {
            this.finishStatus = finishStatus;
        }

        public List<FormListBean> getFormList() {
            return formList;
        }

        public void setFormList(List<FormListBean> formList) {
            this.formList = formList;
        }

        /**
         * One form of the step. formMark 1 is a form of items, any other mark a form of attachments.
         */
        public static class FormListBean {

            /**
             * Each form has its own sn, separate from the step's sn in the enclosing row.
             */
            private int sn;
            private String formName;
            /**
             * Defaults to 0 when absent, which under the rule above marks an attachment form, not
             * a form of items.
             */
            private int formMark;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public String getFormName() {
                return formName;
            }

            public void setFormName(String formName) {
                this.formName = formName;
            }

            public int getFormMark() {
                return formMark;
            }

            public void setFormMark(int formMark) {
                this.formMark = formMark;
            }
        }
    }
}
