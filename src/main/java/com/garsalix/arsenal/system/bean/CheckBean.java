package com.garsalix.arsenal.system.bean;

/**
 * Plain reply: code (0 for success), msg with the server's message, data with the id of a
 * created record.
 */
public class CheckBean {
    private int code;
    private String msg;
    private Integer data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
