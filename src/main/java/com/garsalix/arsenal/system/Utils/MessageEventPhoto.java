package com.garsalix.arsenal.system.Utils;

/**
 * EventBus message carrying the url of a newly uploaded head photo.
 */
public class MessageEventPhoto {
    private String photourl;

    public MessageEventPhoto(String photourl) {
        this.photourl = photourl;
    }

    public String getPhotourl() {
        return photourl;
    }
}
