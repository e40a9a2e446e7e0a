/*
 * Pairs two Strings, sexType and sex, and both getters return "" when the field is null. It is
 * Serializable and has a no-argument constructor plus one that sets both fields.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;

/**
 * 性别bean
 */
public class SexBean implements Serializable {
    private String sexType;
    private String sex;

    public SexBean() {
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getSexType() {
        return sexType == null ? "" : sexType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSexType(String sexType) {
        this.sexType = sexType;
    }

    public SexBean(String sexType, String sex) {
        this.sexType = sexType;
        this.sex = sex;
    }

}
