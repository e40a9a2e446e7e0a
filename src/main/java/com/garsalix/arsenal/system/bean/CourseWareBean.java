/*
 * Keeps a list of courseware rows, each with a number, a name, a read count and a length. It only
 * stores what the setters put in.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Courses of one courseware type: name, read count and length in minutes.
 */
public class CourseWareBean {
    /**
     * Null until setRows runs. The list passed in is stored, not copied.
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
        private String coursewareName;
        /**
         * readNo and coursewareLength are ints, so any value left unset reads 0.
         */
        private int readNo;
        private int coursewareLength;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getCoursewareName() {
            return coursewareName;
        }

        public void setCoursewareName(String coursewareName) {
            this.coursewareName = coursewareName;
        }

        public int getReadNo() {
            return readNo;
        }

        public void setReadNo(int readNo) {
            this.readNo = readNo;
        }

        public int getCoursewareLength() {
            return coursewareLength;
        }

        public void setCoursewareLength(int coursewareLength) {
            this.coursewareLength = coursewareLength;
        }
    }
}
