/*
 * Maps the course detail reply to its data object, of which only the course name is kept.
 */
package com.garsalix.arsenal.system.thematiclearn.bean;

/**
 * One course of a special training (course/course/).
 */
public class SpecialCourseDetailBean {
    /**
     * Null until set, so readers check it before calling getCourseName.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String courseName;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
