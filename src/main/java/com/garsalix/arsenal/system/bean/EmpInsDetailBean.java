/*
 * Wraps one report in a single DataBean reached by getData. The DataBean holds two groups of
 * fields. The first is a userName, the place, three photo addresses and the hdDesc text. The
 * second is the r-prefixed group: a user id, a name, a department, a date, three more photo
 * addresses, a text and rmark, plus auserId. Each field is set and read on its own, so a screen
 * decides for itself which ones are filled. Nothing here checks that the two groups agree.
 */
package com.garsalix.arsenal.system.bean;

/**
 * One employee inspection report with its rectification, as the two detail screens read it.
 */
public class EmpInsDetailBean {
    /**
     * Null until setData runs. Readers must check it first, as no field can be read without the
     * DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userName;
        private String inspAddress;
        /**
         * The photos are three fixed fields, not a list. A report with one photo leaves photoUrl2
         * and photoUrl3 null, and there is no field for a fourth photo.
         */
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private String hdDesc;
        private String ruserId;
        private String ruserName;
        private String rdeptName;
        /**
         * A long, unlike the String snapTime in ExaminationPhotosBean. It reads 0 when never set.
         */
        private long rdate;
        private String rphotoUrl1;
        private String rphotoUrl2;
        private String rphotoUrl3;
        private String rdesc;
        /**
         * Same name and type as rmark in the rows of EmpInspectListBean, whose comment lists the
         * values. Here it reads 0 when never set.
         */
        private int rmark;
        private String auserId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getInspAddress() {
            return inspAddress;
        }

        public void setInspAddress(String inspAddress) {
            this.inspAddress = inspAddress;
        }

        public String getPhotoUrl1() {
            return photoUrl1;
        }

        public void setPhotoUrl1(String photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public String getPhotoUrl2() {
            return photoUrl2;
        }

        public void setPhotoUrl2(String photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public String getPhotoUrl3() {
            return photoUrl3;
        }

        public void setPhotoUrl3(String photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public String getHdDesc() {
            return hdDesc;
        }

        public void setHdDesc(String hdDesc) {
            this.hdDesc = hdDesc;
        }

        public String getRuserId() {
            return ruserId;
        }

        public void setRuserId(String ruserId) {
            this.ruserId = ruserId;
        }

        public String getRuserName() {
            return ruserName;
        }

        public void setRuserName(String ruserName) {
            this.ruserName = ruserName;
        }

        public String getRdeptName() {
            return rdeptName;
        }

        public void setRdeptName(String rdeptName) {
            this.rdeptName = rdeptName;
        }

        public long getRdate() {
            return rdate;
        }

        public void setRdate(long rdate) {
            this.rdate = rdate;
        }

        public String getRphotoUrl1() {
            return rphotoUrl1;
        }

        public void setRphotoUrl1(String rphotoUrl1) {
            this.rphotoUrl1 = rphotoUrl1;
        }

        public String getRphotoUrl2() {
            return rphotoUrl2;
        }

        public void setRphotoUrl2(String rphotoUrl2) {
            this.rphotoUrl2 = rphotoUrl2;
        }

        public String getRphotoUrl3() {
            return rphotoUrl3;
        }

        public void setRphotoUrl3(String rphotoUrl3) {
            this.rphotoUrl3 = rphotoUrl3;
        }

        public String getRdesc() {
            return rdesc;
        }

        public void setRdesc(String rdesc) {
            this.rdesc = rdesc;
        }

        public int getRmark() {
            return rmark;
        }

        public void setRmark(int rmark) {
            this.rmark = rmark;
        }

        public String getAuserId() {
            return auserId;
        }

        public void setAuserId(String auserId) {
            this.auserId = auserId;
        }
    }
}
