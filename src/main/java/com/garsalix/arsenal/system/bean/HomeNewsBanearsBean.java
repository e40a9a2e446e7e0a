/*
 * Keeps a list of news rows, each with a number, a title, a top picture address, a long creation
 * date and dName. It only stores and returns these values.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 首页新闻资讯列表
 */
public class HomeNewsBanearsBean {

    /**
     * Null until setRows runs. The list passed in is kept without a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        private String newsTitle;
        private String topPicUrl;
        private long creationDate;
        private String dName;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getTopPicUrl() {
            return topPicUrl;
        }

        public void setTopPicUrl(String topPicUrl) {
            this.topPicUrl = topPicUrl;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        /**
         * The accessors are getdName and setdName, with a lower-case d after get and set.
         */
        public String getdName() {
            return dName;
        }

        public void setdName(String dName) {
            this.dName = dName;
        }
    }
}
