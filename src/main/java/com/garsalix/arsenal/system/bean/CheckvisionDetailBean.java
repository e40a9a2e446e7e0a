/*
 * Holds one nested result: status fields (code, result, msg), a single DataBean record, a total,
 * and a list of RowsBean groups, where each group holds ItemListBean entries. The classes do
 * nothing but store values. Each setter assigns a field and each getter returns it. The one
 * exception is that every String getter turns a null field into the empty string. Object, List and
 * primitive getters return the stored value as is. Unset primitives therefore read as 0 or false,
 * and unset Object or List fields read as null, so callers must handle each case separately.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class CheckvisionDetailBean
{

    /**
     * Stays 0 until setCode is called. No range is checked, so any int, including a negative one,
     * is stored as given.
     */
    private int code;
    /**
     * Null until setData runs. getData returns this same reference, so changes a caller makes to
     * the record are seen by every later reader of this object.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive boolean, so an instance that was never given a value reports false from isResult
     * rather than an unknown state.
     */
    private boolean result;
    /**
     * Stored independently of rows, and nothing keeps it equal to rows.size(). For example, with
     * total 20 and a list of 5 groups, both values come back unchanged.
     */
    private int total;
    /**
     * Null until setRows is called. getRows then returns null, not an empty list, so check for
     * null before iterating.
     */
    private List<RowsBean> rows;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Unlike the other getters of this class, a null msg comes back as the empty string, so
     * getMsg().isEmpty() covers both an unset and an empty message.
     */
    public String getMsg()
    {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public boolean isResult()
    {
        return result;
    }

    public void setResult(boolean result)
    {
        this.result = result;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing groups through the returned list
     * changes this object's rows.
     */
    public List<RowsBean> getRows()
    {
        return rows;
    }

    public void setRows(List<RowsBean> rows)
    {
        this.rows = rows;
    }

    /**
     * A flat record of one entry. String fields read back as empty strings when null, while Object
     * and primitive fields come back exactly as stored. Four fields (bDeptName, bDeptSn, bOrgId,
     * bOrgName) have two accessor pairs that differ only in the case of the letter after get or
     * set.
     */
    public static class DataBean
    {
        private String bUserName;
        private String rUserName;
        private String scUserName;
        /**
         * Declared as Object, so a value of any type is stored and returned without conversion.
         * The default is null, and callers must check the type or cast before use.
         */
        private Object deptName;
        private Object bDeptName;
        private Object bOrgName;
        private Object orgId;
        private Object itSn;
        /**
         * updateDate, beginUpdateDate and endUpdateDate are separate Object fields. Nothing here
         * checks that the begin value precedes the end value or relates either one to updateDate.
         */
        private Object updateDate;
        private Object beginUpdateDate;
        private Object endUpdateDate;
        private String scUserId;
        private String bUserId;
        private String rUserId;
        private Object bOrgId;
        private Object deptSn;
        private Object bDeptSn;
        private Object itemContent;
        /**
         * A primitive int here, reading 0 when never set. ItemListBean types its field of the same
         * name as Object, which stays null instead.
         */
        private int resultCode;
        private Object inputType;
        private String inputContent;
        private Object submitMark;
        private Object passMark;
        private Object creationDate;
        private Object inspTypeSn;
        /**
         * Held as a primitive long, so an unset value reads as 0 through getrDueDate. ItemListBean
         * keeps a field of the same name as Object.
         */
        private long rDueDate;
        private String hdDesc;
        private Object workSn;
        private Object itemType;
        /**
         * Five fixed photo slots, not a list, and each getter turns a null slot into the empty
         * string. For example, if slots 1 and 2 are set and 3 to 5 are null, the getters yield two
         * URLs and three empty strings, so a caller collecting photos should skip empty results.
         */
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private String photoUrl4;
        private String photoUrl5;
        private String inspName;
        private String bSignPicUrl;
        private Object userName;
        private String inspAddress;
        private Object userId;
        /**
         * signPicUrl is Object while bSignPicUrl is String, so only bSignPicUrl is mapped from
         * null to the empty string by its getter.
         */
        private Object signPicUrl;
        private Object recordCount;
        private Object odName;
        /**
         * itemContentList and userDetialList are typed Object, not List. They hold whatever value
         * is set and need a type check or cast before use.
         */
        private Object itemContentList;
        /**
         * A primitive int, read through getSn, that is 0 when never set.
         */
        private int sn;
        private Object userDetialList;

        /**
         * Reads the same field as getbDeptName, so both names return the same value. The same
         * holds for the BDeptSn, BOrgId and BOrgName getters.
         */
        public Object getBDeptName()
        {
            return bDeptName;
        }

        public Object getBDeptSn()
        {
            return bDeptSn;
        }

        public Object getBOrgId()
        {
            return bOrgId;
        }

        public Object getBOrgName()
        {
            return bOrgName;
        }

        /**
         * A null stored value comes back as the empty string, so a result of "" can mean either an
         * unset field or an empty one. This rule applies to every String getter of this class.
         */
        public String getBSignPicUrl()
        {
            return bSignPicUrl == null ? "" : bSignPicUrl;
        }

        public String getBUserId()
        {
            return bUserId == null ? "" : bUserId;
        }

        public String getBUserName()
        {
            return bUserName == null ? "" : bUserName;
        }

        public Object getBeginUpdateDate()
        {
            return beginUpdateDate;
        }

        public Object getCreationDate()
        {
            return creationDate;
        }

        public Object getDeptName()
        {
            return deptName;
        }

        public Object getDeptSn()
        {
            return deptSn;
        }

        public Object getEndUpdateDate()
        {
            return endUpdateDate;
        }

        public String getHdDesc()
        {
            return hdDesc == null ? "" : hdDesc;
        }

        public String getInputContent()
        {
            return inputContent == null ? "" : inputContent;
        }

        /**
         * Returns the stored Object unchanged, which is null when unset. ItemListBean instead
         * holds inputType as an int that defaults to 0.
         */
        public Object getInputType()
        {
            return inputType;
        }

        public String getInspAddress()
        {
            return inspAddress == null ? "" : inspAddress;
        }

        public String getInspName()
        {
            return inspName == null ? "" : inspName;
        }

        public Object getInspTypeSn()
        {
            return inspTypeSn;
        }

        public Object getItSn()
        {
            return itSn;
        }

        public Object getItemContent()
        {
            return itemContent;
        }

        public Object getItemContentList()
        {
            return itemContentList;
        }

        public Object getItemType()
        {
            return itemType;
        }

        public Object getOdName()
        {
            return odName;
        }

        public Object getOrgId()
        {
            return orgId;
        }

        public Object getPassMark()
        {
            return passMark;
        }

        public String getPhotoUrl1()
        {
            return photoUrl1 == null ? "" : photoUrl1;
        }

        public String getPhotoUrl2()
        {
            return photoUrl2 == null ? "" : photoUrl2;
        }

        public String getPhotoUrl3()
        {
            return photoUrl3 == null ? "" : photoUrl3;
        }

        public String getPhotoUrl4()
        {
            return photoUrl4 == null ? "" : photoUrl4;
        }

        public String getPhotoUrl5()
        {
            return photoUrl5 == null ? "" : photoUrl5;
        }

        public Object getRecordCount()
        {
            return recordCount;
        }

        /**
         * Returns 0 for a record whose resultCode was never set, so 0 cannot be told apart from an
         * explicit 0.
         */
        public int getResultCode()
        {
            return resultCode;
        }

        public String getScUserId()
        {
            return scUserId == null ? "" : scUserId;
        }

        public String getScUserName()
        {
            return scUserName == null ? "" : scUserName;
        }

        public Object getSignPicUrl()
        {
            return signPicUrl;
        }

        public int getSn()
        {
            return sn;
        }

        public Object getSubmitMark()
        {
            return submitMark;
        }

        public Object getUpdateDate()
        {
            return updateDate;
        }

        public Object getUserDetialList()
        {
            return userDetialList;
        }

        public Object getUserId()
        {
            return userId;
        }

        public Object getUserName()
        {
            return userName;
        }

        public Object getWorkSn()
        {
            return workSn;
        }

        /**
         * The lower-case twin of getBDeptName over the same field. If only one of the two bodies
         * is changed, the two names would return different things.
         */
        public Object getbDeptName()
        {
            return bDeptName;
        }

        public Object getbDeptSn()
        {
            return bDeptSn;
        }

        public Object getbOrgId()
        {
            return bOrgId;
        }

        public Object getbOrgName()
        {
            return bOrgName;
        }

        /**
         * The only accessor for rDueDate in this class, spelled with a lower-case r. ItemListBean
         * instead uses getRDueDate, which returns an Object.
         */
        public long getrDueDate()
        {
            return rDueDate;
        }

        /**
         * Uses the lower-case r spelling. A null rUserId reads as the empty string.
         */
        public String getrUserId()
        {
            return rUserId == null ? "" : rUserId;
        }

        public String getrUserName()
        {
            return rUserName == null ? "" : rUserName;
        }

        /**
         * Writes the same field as setbDeptName, so whichever of the two is called last decides
         * the value. The BDeptSn, BOrgId and BOrgName setters behave the same way.
         */
        public void setBDeptName(Object bDeptName)
        {
            this.bDeptName = bDeptName;
        }

        public void setBDeptSn(Object bDeptSn)
        {
            this.bDeptSn = bDeptSn;
        }

        public void setBOrgId(Object bOrgId)
        {
            this.bOrgId = bOrgId;
        }

        public void setBOrgName(Object bOrgName)
        {
            this.bOrgName = bOrgName;
        }

        public void setBSignPicUrl(String bSignPicUrl)
        {
            this.bSignPicUrl = bSignPicUrl;
        }

        public void setBUserId(String bUserId)
        {
            this.bUserId = bUserId;
        }

        public void setBUserName(String bUserName)
        {
            this.bUserName = bUserName;
        }

        public void setBeginUpdateDate(Object beginUpdateDate)
        {
            this.beginUpdateDate = beginUpdateDate;
        }

        public void setCreationDate(Object creationDate)
        {
            this.creationDate = creationDate;
        }

        public void setDeptName(Object deptName)
        {
            this.deptName = deptName;
        }

        public void setDeptSn(Object deptSn)
        {
            this.deptSn = deptSn;
        }

        public void setEndUpdateDate(Object endUpdateDate)
        {
            this.endUpdateDate = endUpdateDate;
        }

        public void setHdDesc(String hdDesc)
        {
            this.hdDesc = hdDesc;
        }

        public void setInputContent(String inputContent)
        {
            this.inputContent = inputContent;
        }

        public void setInputType(Object inputType)
        {
            this.inputType = inputType;
        }

        public void setInspAddress(String inspAddress)
        {
            this.inspAddress = inspAddress;
        }

        public void setInspName(String inspName)
        {
            this.inspName = inspName;
        }

        public void setInspTypeSn(Object inspTypeSn)
        {
            this.inspTypeSn = inspTypeSn;
        }

        public void setItSn(Object itSn)
        {
            this.itSn = itSn;
        }

        public void setItemContent(Object itemContent)
        {
            this.itemContent = itemContent;
        }

        public void setItemContentList(Object itemContentList)
        {
            this.itemContentList = itemContentList;
        }

        public void setItemType(Object itemType)
        {
            this.itemType = itemType;
        }

        public void setOdName(Object odName)
        {
            this.odName = odName;
        }

        public void setOrgId(Object orgId)
        {
            this.orgId = orgId;
        }

        public void setPassMark(Object passMark)
        {
            this.passMark = passMark;
        }

        public void setPhotoUrl1(String photoUrl1)
        {
            this.photoUrl1 = photoUrl1;
        }

        public void setPhotoUrl2(String photoUrl2)
        {
            this.photoUrl2 = photoUrl2;
        }

        public void setPhotoUrl3(String photoUrl3)
        {
            this.photoUrl3 = photoUrl3;
        }

        public void setPhotoUrl4(String photoUrl4)
        {
            this.photoUrl4 = photoUrl4;
        }

        public void setPhotoUrl5(String photoUrl5)
        {
            this.photoUrl5 = photoUrl5;
        }

        public void setRecordCount(Object recordCount)
        {
            this.recordCount = recordCount;
        }

        public void setResultCode(int resultCode)
        {
            this.resultCode = resultCode;
        }

        public void setScUserId(String scUserId)
        {
            this.scUserId = scUserId;
        }

        public void setScUserName(String scUserName)
        {
            this.scUserName = scUserName;
        }

        public void setSignPicUrl(Object signPicUrl)
        {
            this.signPicUrl = signPicUrl;
        }

        public void setSn(int sn)
        {
            this.sn = sn;
        }

        public void setSubmitMark(Object submitMark)
        {
            this.submitMark = submitMark;
        }

        public void setUpdateDate(Object updateDate)
        {
            this.updateDate = updateDate;
        }

        public void setUserDetialList(Object userDetialList)
        {
            this.userDetialList = userDetialList;
        }

        public void setUserId(Object userId)
        {
            this.userId = userId;
        }

        public void setUserName(Object userName)
        {
            this.userName = userName;
        }

        public void setWorkSn(Object workSn)
        {
            this.workSn = workSn;
        }

        /**
         * Writes the same field as setBDeptName, so a call here overwrites a value stored through
         * the upper-case setter.
         */
        public void setbDeptName(Object bDeptName)
        {
            this.bDeptName = bDeptName;
        }

        public void setbDeptSn(Object bDeptSn)
        {
            this.bDeptSn = bDeptSn;
        }

        public void setbOrgId(Object bOrgId)
        {
            this.bOrgId = bOrgId;
        }

        public void setbOrgName(Object bOrgName)
        {
            this.bOrgName = bOrgName;
        }

        /**
         * Accepts any long, including 0 and negative values, without a check.
         */
        public void setrDueDate(long rDueDate)
        {
            this.rDueDate = rDueDate;
        }

        public void setrUserId(String rUserId)
        {
            this.rUserId = rUserId;
        }

        public void setrUserName(String rUserName)
        {
            this.rUserName = rUserName;
        }
    }

    /**
     * One group of item entries labelled by an itemType string. The group's itemType and the
     * itemType of each entry inside it are stored separately, and nothing here keeps them equal.
     */
    public static class RowsBean
    {
        private String itemType;
        private List<ItemListBean> itemList;

        /**
         * Returns the stored list itself, or null when it was never set, so callers must check for
         * null before iterating.
         */
        public List<ItemListBean> getItemList()
        {
            return itemList;
        }

        public String getItemType()
        {
            return itemType == null ? "" : itemType;
        }

        public void setItemList(List<ItemListBean> itemList)
        {
            this.itemList = itemList;
        }

        public void setItemType(String itemType)
        {
            this.itemType = itemType;
        }

        /**
         * A single item entry whose field types differ from same-named fields in DataBean. For
         * example, resultCode, hdDesc and scUserId are Object here, while inputType and passMark
         * are int. Values therefore cannot be moved between the two classes without converting
         * them.
         */
        public static class ItemListBean
        {
            private String itemContent;
            /**
             * Object here, so an unset value reads as null rather than the 0 that DataBean's int
             * resultCode gives.
             */
            private Object resultCode;
            private int inputType;
            private String itemType;
            private String photoUrl1;
            private String photoUrl2;
            private String photoUrl3;
            private String photoUrl4;
            private String photoUrl5;
            private int sn;
            /**
             * Typed Object and read through getRDueDate with an upper-case R, whereas DataBean
             * holds a long behind getrDueDate.
             */
            private Object rDueDate;
            /**
             * Four condition strings in fixed slots, each read back as the empty string when null.
             */
            private String itemCondition1;
            private String itemCondition2;
            private String itemCondition3;
            private String itemCondition4;
            /**
             * scUserId and scUserName are Object here although DataBean types them as String, so
             * their getters here return null, not an empty string, when unset.
             */
            private Object scUserId;
            private Object scUserName;
            private String inputContent;
            /**
             * A primitive int here but an Object in DataBean, so it reads 0 when never set.
             */
            private int passMark;
            private Object hdDesc;
            private Object inspSn;

            /**
             * Returns the stored Object with no null substitution, unlike DataBean.getHdDesc,
             * which returns a String and maps null to the empty string.
             */
            public Object getHdDesc()
            {
                return hdDesc;
            }

            public String getInputContent()
            {
                return inputContent == null ? "" : inputContent;
            }

            public int getInputType()
            {
                return inputType;
            }

            public Object getInspSn()
            {
                return inspSn;
            }

            public String getItemCondition1()
            {
                return itemCondition1 == null ? "" : itemCondition1;
            }

            public String getItemCondition2()
            {
                return itemCondition2 == null ? "" : itemCondition2;
            }

            public String getItemCondition3()
            {
                return itemCondition3 == null ? "" : itemCondition3;
            }

            public String getItemCondition4()
            {
                return itemCondition4 == null ? "" : itemCondition4;
            }

            public String getItemContent()
            {
                return itemContent == null ? "" : itemContent;
            }

            public String getItemType()
            {
                return itemType == null ? "" : itemType;
            }

            public int getPassMark()
            {
                return passMark;
            }

            public String getPhotoUrl1()
            {
                return photoUrl1 == null ? "" : photoUrl1;
            }

            public String getPhotoUrl2()
            {
                return photoUrl2 == null ? "" : photoUrl2;
            }

            public String getPhotoUrl3()
            {
                return photoUrl3 == null ? "" : photoUrl3;
            }

            public String getPhotoUrl4()
            {
                return photoUrl4 == null ? "" : photoUrl4;
            }

            public String getPhotoUrl5()
            {
                return photoUrl5 == null ? "" : photoUrl5;
            }

            public Object getRDueDate()
            {
                return rDueDate;
            }

            /**
             * May return null or a value of any type, since the field is Object. Check the type
             * before comparing it with an int result code.
             */
            public Object getResultCode()
            {
                return resultCode;
            }

            public Object getScUserId()
            {
                return scUserId;
            }

            public Object getScUserName()
            {
                return scUserName;
            }

            public int getSn()
            {
                return sn;
            }

            public void setHdDesc(Object hdDesc)
            {
                this.hdDesc = hdDesc;
            }

            public void setInputContent(String inputContent)
            {
                this.inputContent = inputContent;
            }

            public void setInputType(int inputType)
            {
                this.inputType = inputType;
            }

            public void setInspSn(Object inspSn)
            {
                this.inspSn = inspSn;
            }

            public void setItemCondition1(String itemCondition1)
            {
                this.itemCondition1 = itemCondition1;
            }

            public void setItemCondition2(String itemCondition2)
            {
                this.itemCondition2 = itemCondition2;
            }

            public void setItemCondition3(String itemCondition3)
            {
                this.itemCondition3 = itemCondition3;
            }

            public void setItemCondition4(String itemCondition4)
            {
                this.itemCondition4 = itemCondition4;
            }

            public void setItemContent(String itemContent)
            {
                this.itemContent = itemContent;
            }

            public void setItemType(String itemType)
            {
                this.itemType = itemType;
            }

            public void setPassMark(int passMark)
            {
                this.passMark = passMark;
            }

            public void setPhotoUrl1(String photoUrl1)
            {
                this.photoUrl1 = photoUrl1;
            }

            public void setPhotoUrl2(String photoUrl2)
            {
                this.photoUrl2 = photoUrl2;
            }

            public void setPhotoUrl3(String photoUrl3)
            {
                this.photoUrl3 = photoUrl3;
            }

            public void setPhotoUrl4(String photoUrl4)
            {
                this.photoUrl4 = photoUrl4;
            }

            public void setPhotoUrl5(String photoUrl5)
            {
                this.photoUrl5 = photoUrl5;
            }

            /**
             * Stores any object, including null, without a type check.
             */
            public void setRDueDate(Object rDueDate)
            {
                this.rDueDate = rDueDate;
            }

            public void setResultCode(Object resultCode)
            {
                this.resultCode = resultCode;
            }

            public void setScUserId(Object scUserId)
            {
                this.scUserId = scUserId;
            }

            public void setScUserName(Object scUserName)
            {
                this.scUserName = scUserName;
            }

            public void setSn(int sn)
            {
                this.sn = sn;
            }
        }
    }
}
