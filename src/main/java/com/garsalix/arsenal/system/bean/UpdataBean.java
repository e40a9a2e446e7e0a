/*
 * Holds the update settings for two platforms as strings, filled by Gson and read through getters
 * that never return null.
 */
package com.garsalix.arsenal.system.bean;

import com.google.gson.annotations.SerializedName;

public class UpdataBean {

    /**
     * Gson fills these iOS fields from hyphenated keys such as ios-version; without the
     * annotations it would look for keys spelled like the fields.
     */
    @SerializedName("ios-force")
    private String iosforce;
    @SerializedName("ios-msg")
    private String iosmsg;
    @SerializedName("ios-version")
    private String iosversion;
    /**
     * These Android fields have no annotation, so Gson matches each one to a key spelled exactly
     * like it, and renaming a field changes which key fills it.
     */
    private String androidforce;
    private String androidmsg;
    private String androidversion;
    private String androidvname;

    /**
     * Each getter turns null into "", so callers skip null checks but cannot tell a missing key
     * from an empty one.
     */
    public String getAndroidforce() {

        return androidforce==null?"":androidforce;
    }


    public String getAndroidmsg() {

        return androidmsg==null?"":androidmsg;
    }


    public String getAndroidversion() {

        return androidversion==null?"":androidversion;
    }


    public String getAndroidvname() {

        return androidvname==null?"":androidvname;
    }


    public String getIosforce() {

        return iosforce==null?"":iosforce;
    }


    public String getIosmsg() {

        return iosmsg==null?"":iosmsg;
    }


    public String getIosversion() {

        return iosversion==null?"":iosversion;
    }



    public void setAndroidforce(String androidforce) {
        this.androidforce = androidforce;
    }

    public void setAndroidmsg(String androidmsg) {
        this.androidmsg = androidmsg;
    }

    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public void setAndroidvname(String androidvname) {
        this.androidvname = androidvname;
    }

    public void setIosforce(String iosforce) {
        this.iosforce = iosforce;
    }

    public void setIosmsg(String iosmsg) {
        this.iosmsg = iosmsg;
    }

    public void setIosversion(String iosversion) {
        this.iosversion = iosversion;
    }
}
