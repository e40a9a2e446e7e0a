/*
 * Holds a single-object response: code, msg and result, plus a DataBean with six String slots,
 * attUrl1 through attUrl6. Here rows and total are typed Object and carry no structure. All six
 * slot getters and getMsg return "" instead of null, so a caller can test each slot with isEmpty
 * and skip blank ones without a null check.
 */
package com.garsalix.arsenal.system.bean;

public class JobSearchjobphotoBean {

    private int code;
    /**
     * Null until set, so getData().getAttUrl1() throws NullPointerException when no data object
     * was stored; check getData first.
     */
    private DataBean data;
    private String msg;
    private boolean result;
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

    public static class DataBean {

        /**
         * The slots are separate fields rather than a list, so handling all of them means calling
         * each getter in turn. For example, with only attUrl1 and attUrl3 set, getters 2, 4, 5 and
         * 6 each return "".
         */
        private String attUrl1;
        private String attUrl2;
        private String attUrl3;
        private String attUrl4;
        private String attUrl5;
        private String attUrl6;

        public String getAttUrl1() {
            return attUrl1 == null ? "" : attUrl1;
        }

        public String getAttUrl2() {
            return attUrl2 == null ? "" : attUrl2;
        }

        public String getAttUrl3() {
            return attUrl3 == null ? "" : attUrl3;
        }

        public String getAttUrl4() {
            return attUrl4 == null ? "" : attUrl4;
        }

        public String getAttUrl5() {
            return attUrl5 == null ? "" : attUrl5;
        }

        public String getAttUrl6() {
            return attUrl6 == null ? "" : attUrl6;
        }

        public void setAttUrl1(String attUrl1) {
            this.attUrl1 = attUrl1;
        }

        public void setAttUrl2(String attUrl2) {
            this.attUrl2 = attUrl2;
        }

        public void setAttUrl3(String attUrl3) {
            this.attUrl3 = attUrl3;
        }

        public void setAttUrl4(String attUrl4) {
            this.attUrl4 = attUrl4;
        }

        public void setAttUrl5(String attUrl5) {
            this.attUrl5 = attUrl5;
        }

        public void setAttUrl6(String attUrl6) {
            this.attUrl6 = attUrl6;
        }
    }
}
