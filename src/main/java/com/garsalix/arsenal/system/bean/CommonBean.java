/*
 * Holds a generic result with an int code, a boolean result and a message, alongside data, rows
 * and total typed as Object so that payloads of any shape fit. Getters return fields unchanged
 * except getMsg, which turns a null message into the empty string. Callers must check and cast the
 * Object fields themselves.
 */
package com.garsalix.arsenal.system.bean;

public class CommonBean
{

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    private Object rows;
    private Object total;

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

    public Object getRows()
    {
        return rows;
    }

    public Object getTotal()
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

    public void setRows(Object rows)
    {
        this.rows = rows;
    }

    public void setTotal(Object total)
    {
        this.total = total;
    }
}
