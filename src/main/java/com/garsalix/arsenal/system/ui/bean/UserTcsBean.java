package com.garsalix.arsenal.system.ui.bean;

import java.io.Serializable;

/**
 *  用户与学习资源的关系表bean
 */
public class UserTcsBean implements Serializable {

    /**
     * Only getters are declared. Nothing in this class writes these fields, so their values come
     * from whatever sets them directly.
     */
    private int csn;
    private int readLength;
    private int utSn;
    private int sn;
    private int finishMark;
    private long updateDate;
    private String coursewareName;
    private int coursewareLength;

    public int getCoursewareLength() {
        return coursewareLength;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public int getCsn() {
        return csn;
    }

    public int getFinishMark() {
        return finishMark;
    }

    public int getReadLength() {
        return readLength;
    }

    public int getSn() {
        return sn;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public int getUtSn() {
        return utSn;
    }


}
