/*
 * Models a Serializable response envelope (msg, result, total, code, data) around a list of rows.
 * Each row may carry a typed subListFR list of child entries, and each child types its own
 * subListFR as Object, so the tree is two typed levels deep. Values arrive through the setters or
 * name-based binding and are read by walking rows, then subListFR. Every class implements
 * Serializable, so the whole tree can be written with Java serialization as long as its Object
 * fields hold serializable values. The frName getters map null to an empty string; the other
 * getters return stored values as is.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of the three classes declares a serialVersionUID, so the JVM computes one from each class's
 * shape, and changing fields breaks reading data written before the change.
 */
public class WorkCheckBean implements Serializable {

    private String msg;
    private boolean result;
    /**
     * total is Object here, unlike the int total of the work card beans, so it may be null or a
     * non-integer and needs a type check before arithmetic.
     */
    private Object total;
    private int code;
    private Object data;
    /**
     * rows stays null until it is set, so null-check before iterating.
     */
    private List<RowsBean> rows;

    public String getMsg() {

        return msg==null?"":msg;
    }


    public Object getTotal() {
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

    public void setTotal(Object total) {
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
     * One entry with int ids flowId, wrSn, parFrId and frId that read 0 when absent, a long
     * creationDate, and Object resultCode and newFrId that pass through untouched.
     */
    public static class RowsBean implements Serializable {

        private int flowId;
        private long creationDate;
        private String frName;
        private Object resultCode;
        /**
         * This typed child list is the only place the tree branches; it is null when absent.
         */
        private List<SubListFRBean> subListFR;
        private int wrSn;
        private int subMark;
        private int parFrId;
        private int mark;
        private int frId;
        private Object newFrId;
        private int seqMark;
        private int mfMark;
        private int seqNo;
        /**
         * A plain mutable flag, false by default. With the field isSelect and accessors isSelect
         * and setSelect, bean tools see a property named select, while field-based binding uses
         * isSelect.
         */
        private boolean isSelect;

        public int getFlowId() {
            return flowId;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public String getFrName() {

            return frName==null?"":frName;
        }


        public Object getResultCode() {
            return resultCode;
        }

        public List<SubListFRBean> getSubListFR() {
            return subListFR;
        }

        public int getWrSn() {
            return wrSn;
        }

        public int getSubMark() {
            return subMark;
        }

        public int getParFrId() {
            return parFrId;
        }

        public int getMark() {
            return mark;
        }

        public int getFrId() {
            return frId;
        }

        public Object getNewFrId() {
            return newFrId;
        }

        public int getSeqMark() {
            return seqMark;
        }

        public int getMfMark() {
            return mfMark;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setFlowId(int flowId) {
            this.flowId = flowId;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setFrName(String frName) {
            this.frName = frName;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSubListFR(List<SubListFRBean> subListFR) {
            this.subListFR = subListFR;
        }

        public void setWrSn(int wrSn) {
            this.wrSn = wrSn;
        }

        public void setSubMark(int subMark) {
            this.subMark = subMark;
        }

        public void setParFrId(int parFrId) {
            this.parFrId = parFrId;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setFrId(int frId) {
            this.frId = frId;
        }

        public void setNewFrId(Object newFrId) {
            this.newFrId = newFrId;
        }

        public void setSeqMark(int seqMark) {
            this.seqMark = seqMark;
        }

        public void setMfMark(int mfMark) {
            this.mfMark = mfMark;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        /**
         * This only assigns this row's flag; children in subListFR keep their own isSelect values.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * A child entry that mirrors the row fields, except that flowId, parFrId and subListFR are
         * Object instead of int or list. Values copied from a parent row need conversion, and
         * children do not nest further in typed form.
         */
        public static class SubListFRBean implements Serializable {

            private Object flowId;
            private long creationDate;
            private String frName;
            private Object resultCode;
            private Object subListFR;
            private int wrSn;
            private int subMark;
            private Object parFrId;
            private int mark;
            private int frId;
            private Object newFrId;
            private int seqMark;
            private int mfMark;
            private int seqNo;
            private boolean isSelect;

            public Object getFlowId() {
                return flowId;
            }

            public long getCreationDate() {
                return creationDate;
            }

            /**
             * The frName getter maps null to "" at both levels, so names can be used directly; the
             * Object getters here may still return null.
             */
            public String getFrName() {

                return frName==null?"":frName;
            }


            public Object getResultCode() {
                return resultCode;
            }

            public Object getSubListFR() {
                return subListFR;
            }

            public int getWrSn() {
                return wrSn;
            }

            public int getSubMark() {
                return subMark;
            }

            public Object getParFrId() {
                return parFrId;
            }

            public int getMark() {
                return mark;
            }

            public int getFrId() {
                return frId;
            }

            public Object getNewFrId() {
                return newFrId;
            }

            public int getSeqMark() {
                return seqMark;
            }

            public int getMfMark() {
                return mfMark;
            }

            public int getSeqNo() {
                return seqNo;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setFlowId(Object flowId) {
                this.flowId = flowId;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }

            public void setFrName(String frName) {
                this.frName = frName;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public void setSubListFR(Object subListFR) {
                this.subListFR = subListFR;
            }

            public void setWrSn(int wrSn) {
                this.wrSn = wrSn;
            }

            public void setSubMark(int subMark) {
                this.subMark = subMark;
            }

            public void setParFrId(Object parFrId) {
                this.parFrId = parFrId;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public void setFrId(int frId) {
                this.frId = frId;
            }

            public void setNewFrId(Object newFrId) {
                this.newFrId = newFrId;
            }

            public void setSeqMark(int seqMark) {
                this.seqMark = seqMark;
            }

            public void setMfMark(int mfMark) {
                this.mfMark = mfMark;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
