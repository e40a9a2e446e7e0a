/*
 * Models the same envelope as WorkCardDetailBean (msg, result, total, code, data, rows), but with
 * flat rows. Each row's subWFormItemList, userId, fuType and parItemId are Object, so nothing
 * below the row is typed. Only msg and itemValue are null-guarded strings. Every other getter
 * returns the stored value, so Object fields may be null and primitive fields read 0 when unset.
 * The two beans are distinct types, so a row from one cannot be passed where the other is
 * expected.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class WorkCardDetailBean1 {

    private String msg;
    private boolean result;
    private int total;
    private int code;
    /**
     * data is Object, so callers must check for null and its runtime type before use.
     */
    private Object data;
    /**
     * rows stays null until it is set, so null-check before iterating.
     */
    private List<RowsBean> rows;

    public String getMsg() {

        return msg==null?"":msg;
    }


    public int getTotal() {
        return total;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Has the same field names as WorkCardDetailBean.RowsBean except isShow, but looser types.
     * Switching a caller between the two row classes changes which getters can return null or
     * non-String values.
     */
    public static class RowsBean {

        private int frfId;
        private Object resultCode;
        private int sn;
        /**
         * Object, not a typed list, so any nested content is kept untyped and the caller must
         * inspect it.
         */
        private Object subWFormItemList;
        private int subMark;
        /**
         * userId and fuType are Object here, so their getters may return null or a non-String
         * value, unlike the String getters in WorkCardDetailBean.
         */
        private Object userId;
        private int checkUserMark;
        private Object wrfSn;
        private int dtId;
        private Object fuType;
        private int itemType;
        private int rowHeight;
        private int seqNo;
        private int citemMark;
        private Object parItemId;
        private String itemValue;
        private int mfMark;
        private int relItemId;
        private int itemId;
        private Object sfSeqNo;
        private int sameItemId;

        public int getFrfId() {
            return frfId;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSn() {
            return sn;
        }

        public Object getSubWFormItemList() {
            return subWFormItemList;
        }

        public int getSubMark() {
            return subMark;
        }

        public Object getUserId() {
            return userId;
        }

        public int getCheckUserMark() {
            return checkUserMark;
        }

        public Object getWrfSn() {
            return wrfSn;
        }

        public int getDtId() {
            return dtId;
        }

        public Object getFuType() {

            return fuType;
        }


        public int getItemType() {
            return itemType;
        }

        public int getRowHeight() {
            return rowHeight;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public int getCitemMark() {
            return citemMark;
        }

        public Object getParItemId() {
            return parItemId;
        }

        /**
         * This is the only getter in the row that maps null to "".
         */
        public String getItemValue() {

            return itemValue==null?"":itemValue;
        }


        public int getMfMark() {
            return mfMark;
        }

        public int getRelItemId() {
            return relItemId;
        }

        public int getItemId() {
            return itemId;
        }

        public Object getSfSeqNo() {
            return sfSeqNo;
        }

        public int getSameItemId() {
            return sameItemId;
        }

        public void setFrfId(int frfId) {
            this.frfId = frfId;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setSubWFormItemList(Object subWFormItemList) {
            this.subWFormItemList = subWFormItemList;
        }

        public void setSubMark(int subMark) {
            this.subMark = subMark;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setCheckUserMark(int checkUserMark) {
            this.checkUserMark = checkUserMark;
        }

        public void setWrfSn(Object wrfSn) {
            this.wrfSn = wrfSn;
        }

        public void setDtId(int dtId) {
            this.dtId = dtId;
        }

        public void setFuType(Object fuType) {
            this.fuType = fuType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setRowHeight(int rowHeight) {
            this.rowHeight = rowHeight;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setCitemMark(int citemMark) {
            this.citemMark = citemMark;
        }

        public void setParItemId(Object parItemId) {
            this.parItemId = parItemId;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public void setMfMark(int mfMark) {
            this.mfMark = mfMark;
        }

        public void setRelItemId(int relItemId) {
            this.relItemId = relItemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setSfSeqNo(Object sfSeqNo) {
            this.sfSeqNo = sfSeqNo;
        }

        public void setSameItemId(int sameItemId) {
            this.sameItemId = sameItemId;
        }
    }
}
