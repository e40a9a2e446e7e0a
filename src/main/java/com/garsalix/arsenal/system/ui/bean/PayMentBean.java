/*
 * Wraps a msg string and a DataBean of five string fields; both levels only store and return
 * values.
 */
package com.garsalix.arsenal.system.ui.bean;

/**
 * Answer to a special-training order: the WeChat prepay fields the app hands to WeChat Pay.
 */
public class PayMentBean {
    private String msg;
    /**
     * Null when never set, so getData can return null and has to be checked before the prepay
     * fields are read.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All five fields, timestamp included, are Strings; no signing or check is done here, so
         * the values are passed on exactly as received.
         */
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
