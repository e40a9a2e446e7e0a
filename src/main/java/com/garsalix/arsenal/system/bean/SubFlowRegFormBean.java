/*
 * Holds a result envelope made of a status code, a message, a success flag, a total and a list of
 * rows, where each row carries its own typed list of child entries one level down. All of it is
 * plain mutable state that changes only through setters. With no constructor setting defaults,
 * unset int fields read as 0, booleans as false and references as null. Getters hand back stored
 * references unchanged, except that String getters replace null with an empty string. Nothing ties
 * total to the size of rows, and no order of calls is required.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class SubFlowRegFormBean {

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    /**
     * Typed as Object, so it holds whatever was set, whether a number, a string or null; callers
     * must check its runtime type before casting, and it reads as null when never set.
     */
    private Object total;
    /**
     * Stored by reference: setRows keeps the caller's list and getRows returns that same list, so
     * a change made through either side shows up in the bean; it stays null until setRows is
     * called.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    /**
     * Substitutes an empty string for null, so callers can append or compare without a null check,
     * but an unset message and a stored empty message look the same.
     */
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
     * One entry of rows, static nested so it can be created without an outer instance; int fields
     * read as 0 when unset and cannot be told apart from a stored zero, while Object fields read
     * as null.
     */
    public static class RowsBean {

        private Object creationDate;
        private int formMark;
        private String formName;
        private Object frId;
        private int frfId;
        /**
         * The field is named isSelect but its accessors are isSelect() and setSelect(), so under
         * JavaBeans naming the accessor-derived property is select; anything binding by field name
         * sees isSelect, while anything binding through accessors sees select.
         */
        private boolean isSelect;
        private Object mark;
        private int mfMark;
        private Object newFrfId;
        private int parFrfId;
        private Object resultCode;
        private int seqMark;
        private int seqNo;
        private int wrSn;
        private int wrfSn;
        /**
         * Second level of nesting, typed as a list of SubListFRFBean; the entries of that list
         * hold their own subListFRF only as an untyped Object, so the typed structure stops two
         * levels down.
         */
        private List<SubListFRFBean> subListFRF;

        public Object getCreationDate() {
            return creationDate;
        }

        public int getFormMark() {
            return formMark;
        }

        public String getFormName() {
            return formName == null ? "" : formName;
        }

        public Object getFrId() {
            return frId;
        }

        public int getFrfId() {
            return frfId;
        }

        public boolean isSelect() {
            return isSelect;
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

        public int getWrSn() {
            return wrSn;
        }

        public int getWrfSn() {
            return wrfSn;
        }

        /**
         * Returns the stored list itself, null if never set, so adding to it changes this row
         * directly.
         */
        public List<SubListFRFBean> getSubListFRF() {
            return subListFRF;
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

        /**
         * Writes the isSelect field from a parameter named after the accessor-derived property
         * select.
         */
        public void setSelect(boolean select) {
            isSelect = select;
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

        public void setSeqMark(int seqMark) {
            this.seqMark = seqMark;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setWrSn(int wrSn) {
            this.wrSn = wrSn;
        }

        public void setWrfSn(int wrfSn) {
            this.wrfSn = wrfSn;
        }

        public void setSubListFRF(List<SubListFRFBean> subListFRF) {
            this.subListFRF = subListFRF;
        }

        /**
         * Carries the same field names as RowsBean, but subListFRF here is an Object rather than a
         * typed list, so any deeper level is not given a bean type.
         */
        public static class SubListFRFBean {

            private Object creationDate;
            private int formMark;
            private String formName;
            private Object frId;
            private int frfId;
            private boolean isSelect;
            private Object mark;
            private int mfMark;
            private Object newFrfId;
            private int parFrfId;
            private Object resultCode;
            private int seqMark;
            private int seqNo;
            /**
             * Holds any value as set; reading it back as a list needs an instanceof check before
             * the cast.
             */
            private Object subListFRF;
            private int wrSn;
            private int wrfSn;

            public Object getCreationDate() {
                return creationDate;
            }

            public int getFormMark() {
                return formMark;
            }

            public String getFormName() {
                return formName == null ? "" : formName;
            }

            public Object getFrId() {
                return frId;
            }

            public int getFrfId() {
                return frfId;
            }

            public boolean isSelect() {
                return isSelect;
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

            public void setSelect(boolean select) {
                isSelect = select;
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

            public void setSeqMark(int seqMark) {
                this.seqMark = seqMark;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            /**
             * Accepts any object, including null, with no type check.
             */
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
}
