package com.garsalix.arsenal.system.Utils;

/**
 * EventBus message of an exam screen. Tag 1 carries one question's answers (checkbox, radio and
 * text) with the question's sn; any other tag carries a photo result: its url and whether a photo
 * was taken.
 */
public class MessageEventTest {
    private int tag;
    private String checkboxopition;
    private int sn;
    private String radioopition;
    private String editexamopition;
    private String messageurl;
    private boolean isphoto;

    public MessageEventTest(int tag, String checkboxopition, int sn, String radioopition, String editexamopition) {
        this.tag = tag;
        this.checkboxopition = checkboxopition;
        this.sn = sn;
        this.radioopition = radioopition;
        this.editexamopition = editexamopition;
    }

    public MessageEventTest(int tag, String messageurl, boolean isphoto) {
        this.tag = tag;
        this.messageurl = messageurl;
        this.isphoto = isphoto;
    }

    public int getTag() {
        return tag;
    }

    public String getCheckboxopition() {
        return checkboxopition;
    }

    public int getSn() {
        return sn;
    }

    public String getRadioopition() {
        return radioopition;
    }

    public String getEditexamopition() {
        return editexamopition;
    }

    public String getMessageurl() {
        return messageurl;
    }

    public boolean isIsphoto() {
        return isphoto;
    }
}
