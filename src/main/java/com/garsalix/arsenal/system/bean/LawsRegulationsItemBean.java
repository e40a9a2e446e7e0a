/*
 * Holds a list response whose rows form a two-level tree of named entries. Each RowsBean has its
 * own sn, parSn, seqNo and mark fields, plus a typed list of CoursewareType children.
 * CoursewareType repeats the same fields but types its own subCTList as Object, so only the first
 * level of children is typed. String getters return "" for null, and every other getter returns
 * the stored value unchanged.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class LawsRegulationsItemBean {
    private int code;
    private Object data;
    private String msg;
    private boolean result;
    private int total;
    /**
     * rows stays null until setRows is called; getRows does no null replacement.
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
        private String ctName;
        private int mark;
        private int parSn;
        private Object resultCode;
        private int seqNo;
        private int sn;
        private int subMark;
        /**
         * Typed as List<CoursewareType>, so the child entries can be iterated without casts, but
         * the field is null when never set.
         */
        private List<CoursewareType> subCTList;

        public String getCtName() {
            return ctName == null ? "" : ctName;
        }

        public int getMark() {
            return mark;
        }

        public int getParSn() {
            return parSn;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public int getSn() {
            return sn;
        }

        /**
         * Returns the stored list object itself, so a caller that adds to or removes from it
         * changes this row's children.
         */
        public List<CoursewareType> getSubCTList() {
            return subCTList;
        }

        public int getSubMark() {
            return subMark;
        }

        public void setCtName(String ctName) {
            this.ctName = ctName;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setParSn(int parSn) {
            this.parSn = parSn;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setSubCTList(List<CoursewareType> subCTList) {
            this.subCTList = subCTList;
        }

        public void setSubMark(int subMark) {
            this.subMark = subMark;
        }

        /**
         * Declared static inside RowsBean, so it is created without any RowsBean instance and is
         * referred to from outside as RowsBean.CoursewareType.
         */
        public static class CoursewareType {
            private String ctName;
            private int mark;
            private int parSn;
            private Object resultCode;
            private int seqNo;
            private int sn;
            /**
             * Unlike RowsBean.subCTList, this field is Object, so any deeper level comes back as
             * whatever value was set and must be cast by the caller.
             */
            private Object subCTList;
            private int subMark;


            /**
             * Maps a null ctName to "", matching RowsBean.getCtName, so parent and child names
             * read the same way.
             */
            public String getCtName() {
                return ctName == null ? "" : ctName;
            }

            public int getMark() {
                return mark;
            }

            public int getParSn() {
                return parSn;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public int getSeqNo() {
                return seqNo;
            }

            public int getSn() {
                return sn;
            }

            public Object getSubCTList() {
                return subCTList;
            }

            public int getSubMark() {
                return subMark;
            }

            public void setCtName(String ctName) {
                this.ctName = ctName;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public void setParSn(int parSn) {
                this.parSn = parSn;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public void setSubCTList(Object subCTList) {
                this.subCTList = subCTList;
            }

            public void setSubMark(int subMark) {
                this.subMark = subMark;
            }
        }
    }
}
