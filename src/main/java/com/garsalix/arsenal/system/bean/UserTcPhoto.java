/*
 * Pairs a photo URL with its snap time as strings, with getters that turn null into an empty
 * string.
 */
package com.garsalix.arsenal.system.bean;

public class UserTcPhoto {

    private String photoUrl;
    private String snapTime;

    public String getPhotoUrl() {

        return photoUrl==null?"":photoUrl;
    }


    public String getSnapTime() {

        return snapTime==null?"":snapTime;
    }



    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSnapTime(String snapTime) {
        this.snapTime = snapTime;
    }

    @Override
    public String toString() {
        return "{" +
                "\"photoUrl\":\"" + photoUrl + "\", " +
                "\"snapTime\":\"" + snapTime + "\"" +
                "}";
    }
}
