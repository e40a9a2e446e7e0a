/*
 * Holds one flat record with the same field names as SubListFRFBean in SubFlowRegFormBean, minus
 * isSelect, and with wrSn and wrfSn typed as Object instead of int. Unlike the other beans shown,
 * it is not wrapped in a code and message envelope. Fields change only through setters, so ints
 * read as 0 and references as null until set. getFormName returns an empty string for null.
 */
package com.garsalix.arsenal.system.bean;

public class ThirdFlowRegFormBean {

    private Object creationDate;
    private int formMark;
    private String formName;
    private Object frId;
    /**
     * frfId and parFrfId are int, so an unset value reads as 0, while newFrfId is an Object and
     * reads as null.
     */
    private int frfId;
    private Object mark;
    private int mfMark;
    private Object newFrfId;
    private int parFrfId;
    private Object resultCode;
    private int seqMark;
    private int seqNo;
    /**
     * Untyped Object; getSubListFRF returns it as stored, so callers need a type check before
     * treating it as a list.
     */
    private Object subListFRF;
    /**
     * Object here, though the same names are int in SubFlowRegFormBean's row types, so moving a
     * value between them needs a cast and a null check.
     */
    private Object wrSn;
    private Object wrfSn;

    public Object getCreationDate() {
        return creationDate;
    }

    public int getFormMark() {
        return formMark;
    }

    public String getFormName() {
        return formName == null ? "" : formName;
    }

    public Object getFrId() {
        return frId;
    }

    public int getFrfId() {
        return frfId;
    }

    public Object getMark() {
        return mark;
    }

    public int getMfMark() {
        return mfMark;
    }

    public Object getNewFrfId() {
        return newFrfId;
    }

    public int getParFrfId() {
        return parFrfId;
    }

    public Object getResultCode() {
        return resultCode;
    }

    public int getSeqMark() {
        return seqMark;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public Object getSubListFRF() {
        return subListFRF;
    }

    public Object getWrSn() {
        return wrSn;
    }

    public Object getWrfSn() {
        return wrfSn;
    }

    public void setCreationDate(Object creationDate) {
        this.creationDate = creationDate;
    }

    public void setFormMark(int formMark) {
        this.formMark = formMark;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFrId(Object frId) {
        this.frId = frId;
    }

    public void setFrfId(int frfId) {
        this.frfId = frfId;
    }

    public void setMark(Object mark) {
        this.mark = mark;
    }

    public void setMfMark(int mfMark) {
        this.mfMark = mfMark;
    }

    public void setNewFrfId(Object newFrfId) {
        this.newFrfId = newFrfId;
    }

    public void setParFrfId(int parFrfId) {
        this.parFrfId = parFrfId;
    }

    public void setResultCode(Object resultCode) {
        this.resultCode = resultCode;
    }

    public void setSeqMark(int seqMark) {
        this.seqMark = seqMark;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public void setSubListFRF(Object subListFRF) {
        this.subListFRF = subListFRF;
    }

    public void setWrSn(Object wrSn) {
        this.wrSn = wrSn;
    }

    public void setWrfSn(Object wrfSn) {
        this.wrfSn = wrfSn;
    }
}
