/*
 * Wraps a list response whose rows reuse the SubWFormItemListBean type nested in
 * WorkCardDetailBean.RowsBean instead of declaring a row class of its own. It sits next to the
 * usual code, msg, result, data and total fields. Only msg is null-guarded, so getRows and getData
 * return null when unset.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 工单详情item
 */

public class ItemDetailBean {

    private int code;
    private Object data;
    private String msg;
    private boolean result;
    private int total;
    /**
     * Any change to the reused nested type changes the element shape of this list as well.
     */
    private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> rows;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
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

    public void setRows(List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
