/*
 * Holds a result envelope whose data field is typed as a single DataBean, while total and rows are
 * untyped Object. The DataBean carries six attUrl strings in fixed slots alongside several untyped
 * Object fields. Fields change only through setters. String getters return an empty string for
 * null, and everything else comes back as stored.
 */
package com.garsalix.arsenal.system.bean;

public class TaskFindAttUrlBean {

    private int code;
    /**
     * Typed as DataBean, unlike the Object data of the other envelopes shown; getData returns null
     * until setData is called, so callers must null-check before reading any attUrl.
     */
    private DataBean data;
    private String msg;
    private boolean result;
    private Object total;
    /**
     * A plain Object here, not a list, so reading it as rows needs a runtime type check.
     */
    private Object rows;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public boolean isResult() {
        return result;
    }

    public Object getTotal() {
        return total;
    }

    public Object getRows() {
        return rows;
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

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be built without a TaskFindAttUrlBean instance; the envelope holds
     * at most one of it, through data.
     */
    public static class DataBean {

        /**
         * Six fixed slots, each with its own getter that maps null to an empty string, so a caller
         * collecting the filled ones can test each result with isEmpty() instead of checking for
         * null.
         */
        private String attUrl1;
        private String attUrl2;
        private String attUrl3;
        private String attUrl4;
        private String attUrl5;
        private String attUrl6;
        private Object formMark;
        /**
         * An Object here, so unlike the String formName in the other beans it has no empty-string
         * fallback and getFormName can return null.
         */
        private Object formName;
        private Object fpfId;
        private Object mfMark;
        private Object seqNo;
        private Object sn;
        private Object tpSn;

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

        public Object getFormMark() {
            return formMark;
        }

        public Object getFormName() {
            return formName;
        }

        public Object getFpfId() {
            return fpfId;
        }

        public Object getMfMark() {
            return mfMark;
        }

        public Object getSeqNo() {
            return seqNo;
        }

        public Object getSn() {
            return sn;
        }

        public Object getTpSn() {
            return tpSn;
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

        /**
         * Keeps null as null; only getAttUrl6 turns it into an empty string.
         */
        public void setAttUrl6(String attUrl6) {
            this.attUrl6 = attUrl6;
        }

        public void setFormMark(Object formMark) {
            this.formMark = formMark;
        }

        public void setFormName(Object formName) {
            this.formName = formName;
        }

        public void setFpfId(Object fpfId) {
            this.fpfId = fpfId;
        }

        public void setMfMark(Object mfMark) {
            this.mfMark = mfMark;
        }

        public void setSeqNo(Object seqNo) {
            this.seqNo = seqNo;
        }

        public void setSn(Object sn) {
            this.sn = sn;
        }

        public void setTpSn(Object tpSn) {
            this.tpSn = tpSn;
        }
    }
}
