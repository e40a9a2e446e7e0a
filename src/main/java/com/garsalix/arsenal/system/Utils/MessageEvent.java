package com.garsalix.arsenal.system.Utils;

/**
 * EventBus message. A plain text message closes or notifies screens, a type reports a payment
 * result (1 failed, 2 paid), and a photo result carries the photo's url, whether a photo was
 * taken, the face check's code and message, and the face check mode.
 */
public class MessageEvent {
    private String message;
    private int type;
    private String messageurl;
    private boolean isphoto;
    private int code;
    private String msg;
    private int faceRecgMark;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(String message, String messageurl, boolean isphoto, int code, String msg, int faceRecgMark) {
        this.message = message;
        this.messageurl = messageurl;
        this.isphoto = isphoto;
        this.code = code;
        this.msg = msg;
        this.faceRecgMark = faceRecgMark;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public String getMessageurl() {
        return messageurl;
    }

    public boolean isIsphoto() {
        return isphoto;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getFaceRecgMark() {
        return faceRecgMark;
    }
}
