package com.garsalix.arsenal.system.thematiclearn.bean;

/**
 * Answer to an exam application: data is the new exam's sn.
 */
public class DaiKaoCourseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
