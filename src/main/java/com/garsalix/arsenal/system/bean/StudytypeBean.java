/*
 * Pairs two Strings, sn and type, set by the two-argument constructor or by setters; both getters
 * return "" instead of null.
 */
package com.garsalix.arsenal.system.bean;

/**
 * 学习类型bean
 */
public class StudytypeBean {
    private String sn;
    private String type;

    public StudytypeBean() {
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public StudytypeBean(String sn, String type) {
        this.sn = sn;
        this.type = type;
    }
}
