/*
 * Holds a list result: status fields code, result and msg, an untyped data value, an int total,
 * and a list of RowsBean organisation rows. Getters return fields unchanged except the String
 * getters, which turn null into the empty string. The rows list itself may be null.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

public class CompanyListBean
{

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    /**
     * Nothing ties total to rows.size(). Both are returned exactly as stored, so a total of 50
     * with 10 rows is kept as is.
     */
    private int total;
    /**
     * Null until setRows is called, and getRows returns the stored list itself rather than a copy
     * or an empty list.
     */
    private List<RowsBean> rows;

    public int getCode()
    {
        return code;
    }

    public Object getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg == null ? "" : msg;
    }

    public List<RowsBean> getRows()
    {
        return rows;
    }

    public int getTotal()
    {
        return total;
    }

    public boolean isResult()
    {
        return result;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setData(Object data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setResult(boolean result)
    {
        this.result = result;
    }

    public void setRows(List<RowsBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    /**
     * One organisation row. creationDate is a primitive long and mark is a primitive int, so both
     * read 0 when never set.
     */
    public static class RowsBean
    {
        private String orgId;
        private String orgShortName;
        private String orgName;
        private int mark;
        private long creationDate;
        /**
         * A boolean exposed through isShow() and setShow(), so under JavaBeans naming its property
         * name is show rather than isShow. It reads false until set.
         */
        private boolean isShow;

        public long getCreationDate()
        {
            return creationDate;
        }

        public int getMark()
        {
            return mark;
        }

        public String getOrgId()
        {
            return orgId == null ? "" : orgId;
        }

        public String getOrgName()
        {
            return orgName == null ? "" : orgName;
        }

        public String getOrgShortName()
        {
            return orgShortName == null ? "" : orgShortName;
        }

        public boolean isShow()
        {
            return isShow;
        }

        public void setCreationDate(long creationDate)
        {
            this.creationDate = creationDate;
        }

        public void setMark(int mark)
        {
            this.mark = mark;
        }

        public void setOrgId(String orgId)
        {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName)
        {
            this.orgName = orgName;
        }

        public void setOrgShortName(String orgShortName)
        {
            this.orgShortName = orgShortName;
        }

        public void setShow(boolean show)
        {
            isShow = show;
        }
    }
}
