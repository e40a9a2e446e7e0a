/*
 * Holds a list response whose rows are form records, each able to carry a selected flag alongside
 * its data fields. The outer bean and RowsBean only store and return values. The String getters
 * map null to "", and the other getters return the field unchanged. The two booleans, isChecked on
 * the outer bean and isSelect on each row, are standalone flags with is/set accessors and are not
 * tied to any other field.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class FlowRegFormBean {
    /**
     * Unlike the int total in the sibling response beans, total here is an Object. It can stay
     * null, and callers must cast it to whatever type was set before using it as a number.
     */
    private Object total;
    private int code;
    private String msg;
    private Object data;
    private boolean result;
    /**
     * Read by isChecked() and written by setChecked(boolean). No other method changes it, so it
     * stays false until set.
     */
    private boolean isChecked;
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

    public Object getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * RowsBean declares no constructor, so a new row starts with null references, 0 for its
     * numbers and isSelect false.
     */
    public static class RowsBean {
        private Object creationDate;
        private int formMark;
        private String formName;
        private Object frId;
        private int frfId;
        private Object mark;
        private int mfMark;
        private Object newFrfId;
        private int parFrfId;
        private Object resultCode;
        private int seqMark;
        private int seqNo;
        /**
         * Typed Object, so any nested value is returned as set and is not turned into RowsBean
         * objects by this class.
         */
        private Object subListFRF;
        private int wrSn;
        private int wrfSn;
        /**
         * Accessed through isSelect() and setSelect(boolean). It is not derived from any data
         * field and changes only through setSelect.
         */
        private boolean isSelect;

        public Object getCreationDate() {
            return creationDate;
        }

        public int getFormMark() {
            return formMark;
        }

        /**
         * The only String getter in RowsBean; it returns "" for a null formName and any other
         * value unchanged.
         */
        public String getFormName() {
            return formName == null ? "" : formName;
        }

        public Object getFrId() {
            return frId;
        }

        public int getFrfId() {
            return frfId;
        }

        public Object getMark() {
            return mark;
        }

        public int getMfMark() {
            return mfMark;
        }

        public Object getNewFrfId() {
            return newFrfId;
        }

        public int getParFrfId() {
            return parFrfId;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSeqMark() {
            return seqMark;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public Object getSubListFRF() {
            return subListFRF;
        }

        public int getWrSn() {
            return wrSn;
        }

        public int getWrfSn() {
            return wrfSn;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public void setFormMark(int formMark) {
            this.formMark = formMark;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public void setFrId(Object frId) {
            this.frId = frId;
        }

        public void setFrfId(int frfId) {
            this.frfId = frfId;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public void setMfMark(int mfMark) {
            this.mfMark = mfMark;
        }

        public void setNewFrfId(Object newFrfId) {
            this.newFrfId = newFrfId;
        }

        public void setParFrfId(int parFrfId) {
            this.parFrfId = parFrfId;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSeqMark(int seqMark) {
            this.seqMark = seqMark;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setSubListFRF(Object subListFRF) {
            this.subListFRF = subListFRF;
        }

        public void setWrSn(int wrSn) {
            this.wrSn = wrSn;
        }

        public void setWrfSn(int wrfSn) {
            this.wrfSn = wrfSn;
        }
    }
}
