package com.garsalix.arsenal.system.thematiclearn.bean;

/**
 * One study photo sent with a course record: its address and when it was taken.
 */
public class LearnUserTcPhoto {
    private String url;
    private String snapTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSnapTime() {
        return snapTime;
    }

    public void setSnapTime(String snapTime) {
        this.snapTime = snapTime;
    }
}
