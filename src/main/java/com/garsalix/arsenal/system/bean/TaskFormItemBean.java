/*
 * Holds a result with a status code, a total, a message, an untyped data slot, a success flag and
 * a list of RowsBean form items. Each item carries a String itemValue and int identifiers,
 * ordering and layout values. It also has two untyped fields, subTPFItemList and parItemId, which
 * are returned exactly as stored. Only getItemValue and getMsg swap null for an empty string.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 任务表单
 */
public class TaskFormItemBean {

    private int code;
    private int total;
    private String msg;
    private Object data;
    private boolean result;
    /**
     * Stored and returned as the same list reference; it is null when never set.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Object getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * The only String field in the item; getItemValue returns "" when it is null.
         */
        private String itemValue;
        private int tpfSn;
        private int odtId;
        private int mfMark;
        private int itemId;
        /**
         * Held as given. Nothing here sorts rows by seqNo, so any ordering must be applied by the
         * caller.
         */
        private int seqNo;
        /**
         * Typed as Object, so nested items are not converted to RowsBean here, and a caller must
         * check the runtime type before treating it as a list.
         */
        private Object subTPFItemList;
        private int itemType;
        private int sameItemId;
        private int sn;
        /**
         * A plain int with no range check; an unset value reads 0.
         */
        private int rowHeight;
        private int subMark;
        /**
         * An Object rather than an int like itemId, so it can hold null. Callers comparing it to
         * an itemId must handle both null and its type.
         */
        private Object parItemId;

        public String getItemValue() {
            return itemValue == null ? "" : itemValue;
        }

        public int getTpfSn() {
            return tpfSn;
        }

        public int getOdtId() {
            return odtId;
        }

        public int getMfMark() {
            return mfMark;
        }

        public int getItemId() {
            return itemId;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public Object getSubTPFItemList() {
            return subTPFItemList;
        }

        public int getItemType() {
            return itemType;
        }

        public int getSameItemId() {
            return sameItemId;
        }

        public int getSn() {
            return sn;
        }

        public int getRowHeight() {
            return rowHeight;
        }

        public int getSubMark() {
            return subMark;
        }

        public Object getParItemId() {
            return parItemId;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public void setTpfSn(int tpfSn) {
            this.tpfSn = tpfSn;
        }

        public void setOdtId(int odtId) {
            this.odtId = odtId;
        }

        public void setMfMark(int mfMark) {
            this.mfMark = mfMark;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setSubTPFItemList(Object subTPFItemList) {
            this.subTPFItemList = subTPFItemList;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setSameItemId(int sameItemId) {
            this.sameItemId = sameItemId;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setRowHeight(int rowHeight) {
            this.rowHeight = rowHeight;
        }

        public void setSubMark(int subMark) {
            this.subMark = subMark;
        }

        public void setParItemId(Object parItemId) {
            this.parItemId = parItemId;
        }
    }
}
