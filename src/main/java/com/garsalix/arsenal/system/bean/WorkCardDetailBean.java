/*
 * Models a response envelope of msg, result, total, code and an untyped data value around a list
 * of rows, where each row can nest a list of clusters and each cluster holds a list of items.
 * Values enter only through the setters or name-based binding and are read by walking rows, then
 * subWFormItemList, then itemList. At the item level subWFormItemList is typed Object, so typed
 * nesting stops there. String getters replace null with an empty string. Int fields default to 0,
 * and Object and List getters return whatever was stored, including null. No method checks or
 * links values between levels.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;
import java.util.List;

public class WorkCardDetailBean {

    private String msg;
    private boolean result;
    /**
     * total and code are primitives, so an absent value reads as 0 and looks the same as a real 0.
     */
    private int total;
    private int code;
    /**
     * data is typed Object, so callers must check for null and its runtime type before using it.
     */
    private Object data;
    /**
     * rows has no default, so getRows returns null until it is set; null-check before iterating.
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

    /**
     * result is a primitive boolean, so an absent value reads as false.
     */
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
     * One row. Its ids frfId, dtId, itemId, parItemId, relItemId and sameItemId are ints that read
     * 0 when absent, while resultCode, wrfSn and sfSeqNo are Object and may hold any value or
     * null.
     */
    public static class RowsBean  {

        private int frfId;
        private Object resultCode;
        private int sn;
        private int subMark;
        private String userId;
        private int checkUserMark;
        private Object wrfSn;
        /**
         * The field is named isShow and its accessors are isShow and setShow. Bean-style tools
         * therefore see a property named show, while field-based binding uses the key isShow, so
         * renaming either side changes what binds.
         */
        private boolean isShow;
        private int dtId;
        private String fuType;
        private int itemType;
        private int rowHeight;
        private int seqNo;
        private int citemMark;
        private int parItemId;
        private String itemValue;
        private int mfMark;
        private int relItemId;
        private int itemId;
        /**
         * This is a typed list of clusters here, unlike the item level and WorkCardDetailBean1,
         * where the same name is an Object; it may be null.
         */
        private List<SubWFormItemListBean> subWFormItemList;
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

        public int getSubMark() {
            return subMark;
        }

        /**
         * The userId, fuType and itemValue getters return "" for null, so row text can be used
         * directly.
         */
        public String getUserId() {

            return userId==null?"":userId;
        }


        public int getCheckUserMark() {
            return checkUserMark;
        }

        public Object getWrfSn() {
            return wrfSn;
        }

        public boolean isShow() {
            return isShow;
        }

        public int getDtId() {
            return dtId;
        }

        public String getFuType() {

            return fuType==null?"":fuType;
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

        public int getParItemId() {
            return parItemId;
        }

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

        public List<SubWFormItemListBean> getSubWFormItemList() {
            return subWFormItemList;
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

        public void setSubMark(int subMark) {
            this.subMark = subMark;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCheckUserMark(int checkUserMark) {
            this.checkUserMark = checkUserMark;
        }

        public void setWrfSn(Object wrfSn) {
            this.wrfSn = wrfSn;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setDtId(int dtId) {
            this.dtId = dtId;
        }

        public void setFuType(String fuType) {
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

        public void setParItemId(int parItemId) {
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

        public void setSubWFormItemList(List<SubWFormItemListBean> subWFormItemList) {
            this.subWFormItemList = subWFormItemList;
        }

        public void setSfSeqNo(Object sfSeqNo) {
            this.sfSeqNo = sfSeqNo;
        }

        public void setSameItemId(int sameItemId) {
            this.sameItemId = sameItemId;
        }

        /**
         * Groups items under a clusterNo. Neither this class nor RowsBean implements Serializable,
         * so only the innermost items can go through Java serialization on their own.
         */
        public static class SubWFormItemListBean {

            private int clusterNo;
            /**
             * itemList may be null; callers walking rows to subWFormItemList to itemList must
             * null-check each list.
             */
            private List<ItemListBean> itemList;

            public int getClusterNo() {
                return clusterNo;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setClusterNo(int clusterNo) {
                this.clusterNo = clusterNo;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * Implements Serializable with no declared serialVersionUID, so the JVM derives one
             * from the class shape, and adding or renaming fields makes items serialized earlier
             * fail to read. Writing an item also fails if any Object field holds a value that is
             * not serializable.
             */
            public static class ItemListBean implements Serializable {

                /**
                 * Typed Object here, so this level does not recurse into further clusters and
                 * whatever is stored is kept as is.
                 */
                private Object subWFormItemList;
                /**
                 * parItemId is Object here but int on RowsBean, and sfSeqNo is int here but Object
                 * on RowsBean. Code moving values between the two levels must convert types, e.g.
                 * unboxing or parsing parItemId before storing it as an int.
                 */
                private Object parItemId;
                private int dtId;
                private int frfId;
                private String fuType;
                private int itemType;
                private int rowHeight;
                private int seqNo;
                private String itemValue;
                private int sn;
                private Object resultCode;
                private int sfSeqNo;
                private int mfMark;
                private int sameItemId;
                private Object wrfSn;
                private int itemId;

                public Object getSubWFormItemList() {
                    return subWFormItemList;
                }

                public Object getParItemId() {
                    return parItemId;
                }

                public int getDtId() {
                    return dtId;
                }

                public int getFrfId() {
                    return frfId;
                }

                public String getFuType() {

                    return fuType==null?"":fuType;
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

                public String getItemValue() {

                    return itemValue==null?"":itemValue;
                }


                public int getSn() {
                    return sn;
                }

                public Object getResultCode() {
                    return resultCode;
                }

                public int getSfSeqNo() {
                    return sfSeqNo;
                }

                public int getMfMark() {
                    return mfMark;
                }

                public int getSameItemId() {
                    return sameItemId;
                }

                public Object getWrfSn() {
                    return wrfSn;
                }

                public int getItemId() {
                    return itemId;
                }

                public void setSubWFormItemList(Object subWFormItemList) {
                    this.subWFormItemList = subWFormItemList;
                }

                public void setParItemId(Object parItemId) {
                    this.parItemId = parItemId;
                }

                public void setDtId(int dtId) {
                    this.dtId = dtId;
                }

                public void setFrfId(int frfId) {
                    this.frfId = frfId;
                }

                public void setFuType(String fuType) {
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

                public void setItemValue(String itemValue) {
                    this.itemValue = itemValue;
                }

                public void setSn(int sn) {
                    this.sn = sn;
                }

                public void setResultCode(Object resultCode) {
                    this.resultCode = resultCode;
                }

                public void setSfSeqNo(int sfSeqNo) {
                    this.sfSeqNo = sfSeqNo;
                }

                public void setMfMark(int mfMark) {
                    this.mfMark = mfMark;
                }

                public void setSameItemId(int sameItemId) {
                    this.sameItemId = sameItemId;
                }

                public void setWrfSn(Object wrfSn) {
                    this.wrfSn = wrfSn;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }
            }
        }
    }
}
