/*
 * Holds a whole reply: an int code, a data string, msg and a result flag.
 */
package com.garsalix.arsenal.system.bean;

/**
 * Answer of app/uploadImg: data is the stored image's address.
 */
public class UpPhotoBean {

    private int code;
    private String data;
    private String msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns an empty string for a null msg. getData has no such guard and may return null.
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
}
