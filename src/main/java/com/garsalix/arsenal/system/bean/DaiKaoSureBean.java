/*
 * Holds a response whose data slot is a typed record of four numbers, next to a status code,
 * message, success flag and untyped rows and total; accessors only move values, and getMsg alone
 * swaps null for "".
 */
package com.garsalix.arsenal.system.bean;

public class DaiKaoSureBean {
    private int code;
    private DataBean data;
    private String msg;
    private Object rows;
    /**
     * Object here rather than int, so a numeric total must be type-checked and cast before any
     * arithmetic.
     */
    private Object total;
    private boolean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        // Null until setData runs, so guard it before reading the nested numbers.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {
        private int examNo;
        private int passMark;
        /**
         * A float keeps about seven significant digits, so 87.123456 can read back as 87.12346.
         */
        private float score;
        private int useExamNo;

        public int getExamNo() {
            return examNo;
        }

        public void setExamNo(int examNo) {
            this.examNo = examNo;
        }

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getUseExamNo() {
            return useExamNo;
        }

        public void setUseExamNo(int useExamNo) {
            this.useExamNo = useExamNo;
        }
    }
}
