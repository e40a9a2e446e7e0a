/*
 * Maps the reply to a list of photo rows, each holding only the photo's url.
 */
package com.garsalix.arsenal.system.thematiclearn.bean;

import java.util.List;

/**
 * The photos taken while studying one course (course/userStcPhoto/findByUsCourseSn/).
 */
public class SpecifiedLearnPhotoBean {
    /**
     * Stored and returned as the same list; null until set.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
