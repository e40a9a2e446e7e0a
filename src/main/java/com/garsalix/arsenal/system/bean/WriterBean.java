package com.garsalix.arsenal.system.bean;

/**
 * Result of a file upload: data holds the uploaded object's address.
 */
public class WriterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Address the uploaded object is served from.
         */
        private String objectAcsUrl;

        public String getObjectAcsUrl() {
            return objectAcsUrl;
        }

        public void setObjectAcsUrl(String objectAcsUrl) {
            this.objectAcsUrl = objectAcsUrl;
        }
    }
}
