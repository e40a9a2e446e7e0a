/*
 * Wraps a reply whose `data` object carries one photo URL; both classes are `Serializable`, so the
 * object can be put into an `Intent` or `Bundle`.
 */
package com.garsalix.arsenal.system.thematiclearn.bean;

import java.io.Serializable;

public class MineUseBean implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String getPhotoUrl() {
            return photoUrl;
        }

        private String photoUrl;

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
