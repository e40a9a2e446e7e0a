/*
 * Serializable record of one user's relation to a courseware item: serial numbers, read and total
 * lengths, a finish mark, an update time and a name. Every accessor stores or returns its field as
 * given, with no checks or conversion.
 */
package com.garsalix.arsenal.system.ui.bean;

import java.io.Serializable;

/**
 *  用户与学习资源的关系表bean
 */
public class UserTcsBean implements Serializable {

    /**
     * fastjson fills them through the setters below when the course list is parsed; Gson (the
     * saved "listCourse" preference) reads and writes the fields directly.
     */
    private int csn;
    /**
     * No setter keeps readLength within coursewareLength or finishMark within any range; values
     * are stored exactly as received.
     */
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

    public void setCsn(int csn) {
        this.csn = csn;
    }

    public void setReadLength(int readLength) {
        this.readLength = readLength;
    }

    public void setUtSn(int utSn) {
        this.utSn = utSn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setFinishMark(int finishMark) {
        this.finishMark = finishMark;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public void setCoursewareLength(int coursewareLength) {
        this.coursewareLength = coursewareLength;
    }
}
