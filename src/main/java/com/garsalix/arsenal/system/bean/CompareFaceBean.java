/*
 * Holds a result whose data, total and rows are all plain strings rather than objects or lists.
 * Every String getter turns null into the empty string, so callers cannot tell an absent value
 * from an empty one. Any number or structure carried in total or rows is left for the caller to
 * parse.
 */
package com.garsalix.arsenal.system.bean;

public class CompareFaceBean
{

    private int code;
    private String data;
    private String msg;
    private boolean result;
    /**
     * A String here rather than the int used by CompanyListBean, so a caller wanting a number must
     * parse it, and an unset value reads as "".
     */
    private String total;
    private String rows;

    public int getCode()
    {
        return code;
    }

    public String getData()
    {
        return data == null ? "" : data;
    }

    public String getMsg()
    {
        return msg == null ? "" : msg;
    }

    public String getRows()
    {
        return rows == null ? "" : rows;
    }

    public String getTotal()
    {
        return total == null ? "" : total;
    }

    public boolean isResult()
    {
        return result;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setData(String data)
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

    public void setRows(String rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }
}
