/*
 * Holds a response-shaped object tree: a top-level record with a status code, message, flag, total
 * and a list of rows, under which typed lists nest up to four levels deep. Every class is a plain
 * mutable holder whose setters store the given value and whose getters hand it back, except that
 * each String getter turns null into an empty string. A full walk of the tree follows getRows,
 * then getSubListWR, then getListWRF, then getSubListWRF, reaching SubListWRFBean items, whose own
 * child field is an untyped Object. A RowsBean also has a second branch through its own
 * getListWRF, which ends at a flat item type.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Top-level holder. No constructor is declared, so a new instance has code and total 0, result
 * false, and data, msg and rows null until the setters run.
 */
public class WorkRegBean {

    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Declared as Object, so any value can be stored; callers must cast or inspect it themselves.
     */
    private Object data;
    private String msg;
    /**
     * Defaults to false; isResult is the boolean getter for it.
     */
    private boolean result;
    /**
     * Stored on its own; nothing here keeps it equal to the size of rows, so the two can disagree.
     */
    private int total;
    /**
     * Stays null until setRows runs; readers must null-check before iterating.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns an empty string instead of null, so callers can call String methods without a null
     * check. An unset msg gives "", not null.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this bean; null if never set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the reference as given, with no copy or null check, so later changes to the caller's
     * list show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry of rows. It carries scalar ints plus two child lists: listWRF of flat items and
     * subListWR of SubListFRBean nodes.
     */
    public static class RowsBean {

        private int frId;
        private String frName;
        private int parFrId;
        private Object resultCode;
        private int seqMark;
        private int seqNo;
        private int sn;
        private int subMark;
        private int workSn;
        /**
         * Inside RowsBean, the simple name ListWRFBean resolves to RowsBean.ListWRFBean, the flat
         * type with no child list. It is not the deeper SubListFRBean.ListWRFBean.
         */
        private List<ListWRFBean> listWRF;
        /**
         * Despite its field name, the elements are SubListFRBean nodes, the next level of the
         * tree.
         */
        private List<SubListFRBean> subListWR;

        public int getFrId() {
            return frId;
        }

        public void setFrId(int frId) {
            this.frId = frId;
        }

        /**
         * Null-safe like getMsg: an unset frName comes back as "".
         */
        public String getFrName() {
            return frName == null ? "" : frName;
        }

        public void setFrName(String frName) {
            this.frName = frName;
        }

        /**
         * An int, so an unset parFrId reads as 0.
         */
        public int getParFrId() {
            return parFrId;
        }

        public void setParFrId(int parFrId) {
            this.parFrId = parFrId;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getSeqMark() {
            return seqMark;
        }

        public void setSeqMark(int seqMark) {
            this.seqMark = seqMark;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getSubMark() {
            return subMark;
        }

        public void setSubMark(int subMark) {
            this.subMark = subMark;
        }

        public int getWorkSn() {
            return workSn;
        }

        public void setWorkSn(int workSn) {
            this.workSn = workSn;
        }

        /**
         * Returns the live list or null; each element is RowsBean.ListWRFBean.
         */
        public List<ListWRFBean> getListWRF() {
            return listWRF;
        }

        public void setListWRF(List<ListWRFBean> listWRF) {
            this.listWRF = listWRF;
        }

        /**
         * Returns the live list or null; this is the branch that leads to the deeper levels.
         */
        public List<SubListFRBean> getSubListWR() {
            return subListWR;
        }

        public void setSubListWR(List<SubListFRBean> subListWR) {
            this.subListWR = subListWR;
        }

        /**
         * Leaf item type under RowsBean. It has only scalar and Object fields and no child list,
         * so the listWRF branch of a RowsBean ends here.
         */
        public static class ListWRFBean {

            /**
             * An int defaulting to 0; the code attaches no meaning to particular values.
             */
            private int finishStatus;
            private int formMark;
            private String formName;
            private int frId;
            private int frfId;
            private int mfMark;
            private Object resultCode;
            private int seqMark;
            private int seqNo;
            private int sn;
            /**
             * Untyped Object fields stay null when never set, unlike the int fields, which read as
             * 0.
             */
            private Object userType;
            private Object wrSn;

            public int getFinishStatus() {
                return finishStatus;
            }

            public void setFinishStatus(int finishStatus) {
                this.finishStatus = finishStatus;
            }

            public int getFormMark() {
                return formMark;
            }

            public void setFormMark(int formMark) {
                this.formMark = formMark;
            }

            /**
             * Null-safe: an unset formName comes back as "".
             */
            public String getFormName() {
                return formName == null ? "" : formName;
            }

            public void setFormName(String formName) {
                this.formName = formName;
            }

            public int getFrId() {
                return frId;
            }

            public void setFrId(int frId) {
                this.frId = frId;
            }

            public int getFrfId() {
                return frfId;
            }

            public void setFrfId(int frfId) {
                this.frfId = frfId;
            }

            public int getMfMark() {
                return mfMark;
            }

            public void setMfMark(int mfMark) {
                this.mfMark = mfMark;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public int getSeqMark() {
                return seqMark;
            }

            public void setSeqMark(int seqMark) {
                this.seqMark = seqMark;
            }

            public int getSeqNo() {
                return seqNo;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public Object getUserType() {
                return userType;
            }

            public void setUserType(Object userType) {
                this.userType = userType;
            }

            /**
             * Returns whatever was stored with setWrSn, possibly null, with no type conversion.
             */
            public Object getWrSn() {
                return wrSn;
            }

            public void setWrSn(Object wrSn) {
                this.wrSn = wrSn;
            }
        }

        /**
         * Second-level node held in RowsBean.subListWR. It repeats the scalar fields of RowsBean,
         * but its own subListWR is a plain Object rather than a typed list, so nesting does not
         * recurse through this type.
         */
        public static class SubListFRBean {

            private int frId;
            private String frName;
            private int parFrId;
            private Object resultCode;
            private int seqMark;
            private int seqNo;
            private int sn;
            private int subMark;
            private int workSn;
            /**
             * Untyped, so a value stored here is not treated as SubListFRBean nodes by this code.
             */
            private Object subListWR;
            /**
             * Here the simple name ListWRFBean resolves to SubListFRBean.ListWRFBean, because a
             * class's own member type shadows the same name in the enclosing class. A
             * RowsBean.ListWRFBean list cannot be assigned to this field.
             */
            private List<ListWRFBean> listWRF;

            public int getFrId() {
                return frId;
            }

            public void setFrId(int frId) {
                this.frId = frId;
            }

            /**
             * Null-safe: an unset frName comes back as "".
             */
            public String getFrName() {
                return frName == null ? "" : frName;
            }

            public void setFrName(String frName) {
                this.frName = frName;
            }

            public int getParFrId() {
                return parFrId;
            }

            public void setParFrId(int parFrId) {
                this.parFrId = parFrId;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public int getSeqMark() {
                return seqMark;
            }

            public void setSeqMark(int seqMark) {
                this.seqMark = seqMark;
            }

            public int getSeqNo() {
                return seqNo;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public int getSubMark() {
                return subMark;
            }

            public void setSubMark(int subMark) {
                this.subMark = subMark;
            }

            public int getWorkSn() {
                return workSn;
            }

            public void setWorkSn(int workSn) {
                this.workSn = workSn;
            }

            /**
             * Returns the raw Object as stored; callers must check its runtime type before using
             * it as a collection.
             */
            public Object getSubListWR() {
                return subListWR;
            }

            public void setSubListWR(Object subListWR) {
                this.subListWR = subListWR;
            }

            /**
             * Returns the live list or null; elements are SubListFRBean.ListWRFBean, which carry a
             * further child list.
             */
            public List<ListWRFBean> getListWRF() {
                return listWRF;
            }

            public void setListWRF(List<ListWRFBean> listWRF) {
                this.listWRF = listWRF;
            }

            /**
             * Third-level item. Compared with RowsBean.ListWRFBean it adds subListWRF, a typed
             * list of SubListWRFBean. It is a distinct type, so instances of the two same-named
             * classes cannot be swapped.
             */
            public static class ListWRFBean {
                /**
                 * Declared before the other fields, unlike the shallower ListWRFBean. Field order
                 * does not change getter or setter behaviour.
                 */
                private int frId;
                private int frfId;

                private int finishStatus;
                private int formMark;
                private String formName;
                private int mfMark;
                private Object resultCode;
                private int seqMark;
                private int seqNo;
                private int sn;
                /**
                 * The only typed child list at this level; it links to the deepest SubListWRFBean
                 * items.
                 */
                private List<SubListWRFBean> subListWRF;
                private Object userType;
                private Object wrSn;

                public int getFinishStatus() {
                    return finishStatus;
                }

                public void setFinishStatus(int finishStatus) {
                    this.finishStatus = finishStatus;
                }

                public int getFormMark() {
                    return formMark;
                }

                public void setFormMark(int formMark) {
                    this.formMark = formMark;
                }

                /**
                 * Null-safe: an unset formName comes back as "".
                 */
                public String getFormName() {
                    return formName == null ? "" : formName;
                }

                public void setFormName(String formName) {
                    this.formName = formName;
                }

                public int getFrId() {
                    return frId;
                }

                public void setFrId(int frId) {
                    this.frId = frId;
                }

                public int getFrfId() {
                    return frfId;
                }

                public void setFrfId(int frfId) {
                    this.frfId = frfId;
                }

                public int getMfMark() {
                    return mfMark;
                }

                public void setMfMark(int mfMark) {
                    this.mfMark = mfMark;
                }

                public Object getResultCode() {
                    return resultCode;
                }

                public void setResultCode(Object resultCode) {
                    this.resultCode = resultCode;
                }

                public int getSeqMark() {
                    return seqMark;
                }

                public void setSeqMark(int seqMark) {
                    this.seqMark = seqMark;
                }

                public int getSeqNo() {
                    return seqNo;
                }

                public void setSeqNo(int seqNo) {
                    this.seqNo = seqNo;
                }

                public int getSn() {
                    return sn;
                }

                public void setSn(int sn) {
                    this.sn = sn;
                }

                /**
                 * Returns the stored list or null. Example walk:
                 * rows.get(0).getSubListWR().get(0).getListWRF().get(0).getSubListWRF().get(0)
                 * reaches a SubListWRFBean, and each step can fail if a list along the way is null
                 * or empty.
                 */
                public List<SubListWRFBean> getSubListWRF() {
                    return subListWRF;
                }

                /**
                 * Stores the reference directly; there is no copy or null check.
                 */
                public void setSubListWRF(List<SubListWRFBean> subListWRF) {
                    this.subListWRF = subListWRF;
                }

                public Object getUserType() {
                    return userType;
                }

                public void setUserType(Object userType) {
                    this.userType = userType;
                }

                public Object getWrSn() {
                    return wrSn;
                }

                public void setWrSn(Object wrSn) {
                    this.wrSn = wrSn;
                }

                /**
                 * Deepest item type. Most of its fields are untyped Object, and its own subListWRF
                 * is Object, so no typed nesting exists below this level.
                 */
                public static class SubListWRFBean {

                    /**
                     * All attachment-related fields are Object and default to null. Nothing here
                     * checks or converts their content.
                     */
                    private Object attSeqNo;
                    private Object attUrl;
                    private Object attUrl1;
                    private Object attUrl2;
                    private Object attUrl3;
                    private Object attUrl4;
                    private Object attUrl5;
                    private Object attUrl6;
                    private int finishStatus;
                    private int formMark;
                    private String formName;
                    private int frId;
                    private int frfId;
                    /**
                     * Untyped, unlike the int frfId beside it; the two fields are stored
                     * independently.
                     */
                    private Object frfIds;
                    private int mfMark;
                    /**
                     * Appears only in this class among the shown types. It is an int, so an unset
                     * value reads as 0.
                     */
                    private int parFrfId;
                    private Object resultCode;
                    private int seqMark;
                    private int seqNo;
                    private int sn;
                    /**
                     * Same name as the typed list one level up, but declared Object here, so a
                     * value stored in it is not typed or traversed by this code.
                     */
                    private Object subListWRF;
                    private Object userType;
                    /**
                     * Object at this level, while RowsBean and SubListFRBean hold workSn as int.
                     * Code that reads workSn from different levels must handle both types.
                     */
                    private Object workSn;
                    private Object wrSn;

                    public Object getAttSeqNo() {
                        return attSeqNo;
                    }

                    public void setAttSeqNo(Object attSeqNo) {
                        this.attSeqNo = attSeqNo;
                    }

                    public Object getAttUrl() {
                        return attUrl;
                    }

                    public void setAttUrl(Object attUrl) {
                        this.attUrl = attUrl;
                    }

                    public Object getAttUrl1() {
                        return attUrl1;
                    }

                    public void setAttUrl1(Object attUrl1) {
                        this.attUrl1 = attUrl1;
                    }

                    public Object getAttUrl2() {
                        return attUrl2;
                    }

                    public void setAttUrl2(Object attUrl2) {
                        this.attUrl2 = attUrl2;
                    }

                    public Object getAttUrl3() {
                        return attUrl3;
                    }

                    public void setAttUrl3(Object attUrl3) {
                        this.attUrl3 = attUrl3;
                    }

                    public Object getAttUrl4() {
                        return attUrl4;
                    }

                    public void setAttUrl4(Object attUrl4) {
                        this.attUrl4 = attUrl4;
                    }

                    public Object getAttUrl5() {
                        return attUrl5;
                    }

                    public void setAttUrl5(Object attUrl5) {
                        this.attUrl5 = attUrl5;
                    }

                    public Object getAttUrl6() {
                        return attUrl6;
                    }

                    public void setAttUrl6(Object attUrl6) {
                        this.attUrl6 = attUrl6;
                    }

                    public int getFinishStatus() {
                        return finishStatus;
                    }

                    public void setFinishStatus(int finishStatus) {
                        this.finishStatus = finishStatus;
                    }

                    public int getFormMark() {
                        return formMark;
                    }

                    public void setFormMark(int formMark) {
                        this.formMark = formMark;
                    }

                    /**
                     * Null-safe like the other name getters: an unset formName returns "".
                     */
                    public String getFormName() {
                        return formName == null ? "" : formName;
                    }

                    public void setFormName(String formName) {
                        this.formName = formName;
                    }

                    public int getFrId() {
                        return frId;
                    }

                    public void setFrId(int frId) {
                        this.frId = frId;
                    }

                    public int getFrfId() {
                        return frfId;
                    }

                    public void setFrfId(int frfId) {
                        this.frfId = frfId;
                    }

                    /**
                     * Returns the raw stored Object or null; the caller decides how to interpret
                     * it.
                     */
                    public Object getFrfIds() {
                        return frfIds;
                    }

                    public void setFrfIds(Object frfIds) {
                        this.frfIds = frfIds;
                    }

                    public int getMfMark() {
                        return mfMark;
                    }

                    public void setMfMark(int mfMark) {
                        this.mfMark = mfMark;
                    }

                    public int getParFrfId() {
                        return parFrfId;
                    }

                    public void setParFrfId(int parFrfId) {
                        this.parFrfId = parFrfId;
                    }

                    public Object getResultCode() {
                        return resultCode;
                    }

                    public void setResultCode(Object resultCode) {
                        this.resultCode = resultCode;
                    }

                    public int getSeqMark() {
                        return seqMark;
                    }

                    public void setSeqMark(int seqMark) {
                        this.seqMark = seqMark;
                    }

                    public int getSeqNo() {
                        return seqNo;
                    }

                    public void setSeqNo(int seqNo) {
                        this.seqNo = seqNo;
                    }

                    public int getSn() {
                        return sn;
                    }

                    public void setSn(int sn) {
                        this.sn = sn;
                    }

                    /**
                     * Returns the raw stored Object or null; getting a typed list from it requires
                     * a runtime check and cast.
                     */
                    public Object getSubListWRF() {
                        return subListWRF;
                    }

                    public void setSubListWRF(Object subListWRF) {
                        this.subListWRF = subListWRF;
                    }

                    public Object getUserType() {
                        return userType;
                    }

                    public void setUserType(Object userType) {
                        this.userType = userType;
                    }

                    /**
                     * Returns Object, possibly null, whereas getWorkSn on RowsBean returns a
                     * primitive int that is never null.
                     */
                    public Object getWorkSn() {
                        return workSn;
                    }

                    public void setWorkSn(Object workSn) {
                        this.workSn = workSn;
                    }

                    /**
                     * Returns the raw stored value, possibly null, with no conversion, matching
                     * wrSn on the shallower item types.
                     */
                    public Object getWrSn() {
                        return wrSn;
                    }

                    public void setWrSn(Object wrSn) {
                        this.wrSn = wrSn;
                    }
                }
            }
        }
    }
}
