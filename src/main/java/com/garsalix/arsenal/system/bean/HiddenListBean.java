/*
 * Holds a list response of check-item rows: the outer bean carries code, msg, result, total and
 * rows. Each RowsBean holds text fields, three long fields, several int marks and many
 * Object-typed slots. Every method just stores or returns a field: String getters return "" in
 * place of null, while Object, long and int getters return the field as it is. The rDueDate field
 * is reached through two accessor pairs, getRDueDate/setRDueDate and getrDueDate/setrDueDate. Both
 * pairs read and write the same value, so a write through either pair is seen by both getters.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class HiddenListBean {
    private int code;
    private Object data;
    private String msg;
    private boolean result;
    private int total;
    /**
     * rows is returned as set, so it is null until setRows is called; only getMsg guards against
     * null in the outer bean.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public boolean isResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * hdDesc, the five photoUrl slots, rDueDate, resultCode, scUserId and scUserName are typed
         * Object. Callers cast them after checking the runtime type, and a null stays null.
         */
        private Object hdDesc;
        private String inputContent;
        private String inputType;
        private String inspName;
        private int inspSn;
        private String itemContent;
        private String itemType;
        /**
         * The three long fields are returned raw with no conversion; an unset one reads as 0.
         */
        private long lastCheckDate;
        private long lastRDate;
        private int lastRdMark;
        private int passMark;
        /**
         * The five photo fields are separate members with separate accessors rather than a list.
         * Reading all of them means calling getPhotoUrl1 through getPhotoUrl5 in turn and checking
         * each for null.
         */
        private Object photoUrl1;
        private Object photoUrl2;
        private Object photoUrl3;
        private Object photoUrl4;
        private Object photoUrl5;
        private Object rDueDate;
        private Object resultCode;
        private Object scUserId;
        private Object scUserName;
        private int sn;
        private long updateDate;

        public Object getHdDesc() {
            return hdDesc;
        }

        /**
         * Returns "" for null; inputType, inspName, itemContent and itemType follow the same rule.
         */
        public String getInputContent() {
            return inputContent == null ? "" : inputContent;
        }

        public String getInputType() {
            return inputType == null ? "" : inputType;
        }

        public String getInspName() {
            return inspName == null ? "" : inspName;
        }

        public int getInspSn() {
            return inspSn;
        }

        public String getItemContent() {
            return itemContent == null ? "" : itemContent;
        }

        public String getItemType() {
            return itemType == null ? "" : itemType;
        }

        public long getLastCheckDate() {
            return lastCheckDate;
        }

        public long getLastRDate() {
            return lastRDate;
        }

        public int getLastRdMark() {
            return lastRdMark;
        }

        public int getPassMark() {
            return passMark;
        }

        public Object getPhotoUrl1() {
            return photoUrl1;
        }

        public Object getPhotoUrl2() {
            return photoUrl2;
        }

        public Object getPhotoUrl3() {
            return photoUrl3;
        }

        public Object getPhotoUrl4() {
            return photoUrl4;
        }

        public Object getPhotoUrl5() {
            return photoUrl5;
        }

        /**
         * Reads the same rDueDate field as getrDueDate further down. For example, after
         * setrDueDate(x), getRDueDate() also returns x.
         */
        public Object getRDueDate() {
            return rDueDate;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public Object getScUserId() {
            return scUserId;
        }

        public Object getScUserName() {
            return scUserName;
        }

        public int getSn() {
            return sn;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        /**
         * A second getter for rDueDate. Both getters must keep returning this one field, otherwise
         * a value written through one pair would not show up through the other.
         */
        public Object getrDueDate() {
            return rDueDate;
        }

        public void setHdDesc(Object hdDesc) {
            this.hdDesc = hdDesc;
        }

        public void setInputContent(String inputContent) {
            this.inputContent = inputContent;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public void setInspName(String inspName) {
            this.inspName = inspName;
        }

        public void setInspSn(int inspSn) {
            this.inspSn = inspSn;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setLastCheckDate(long lastCheckDate) {
            this.lastCheckDate = lastCheckDate;
        }

        public void setLastRDate(long lastRDate) {
            this.lastRDate = lastRDate;
        }

        public void setLastRdMark(int lastRdMark) {
            this.lastRdMark = lastRdMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public void setPhotoUrl1(Object photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public void setPhotoUrl2(Object photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public void setPhotoUrl3(Object photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public void setPhotoUrl4(Object photoUrl4) {
            this.photoUrl4 = photoUrl4;
        }

        public void setPhotoUrl5(Object photoUrl5) {
            this.photoUrl5 = photoUrl5;
        }

        /**
         * Writes the same field as setrDueDate, so whichever of the two setters runs last decides
         * the value both getters return.
         */
        public void setRDueDate(Object rDueDate) {
            this.rDueDate = rDueDate;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setScUserId(Object scUserId) {
            this.scUserId = scUserId;
        }

        public void setScUserName(Object scUserName) {
            this.scUserName = scUserName;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setrDueDate(Object rDueDate) {
            this.rDueDate = rDueDate;
        }
    }
}
