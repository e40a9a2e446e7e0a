/*
 * Wraps one courseware record in a single data object. getData returns the DataBean, whose fields
 * give the name, the text, the length, three addresses and a file name. The outer object holds
 * nothing else, so a reader must check getData for null before reading any field.
 */
package com.garsalix.arsenal.system.bean;

/**
 * One courseware: its name, text content, length in minutes and its video, audio and document
 * addresses.
 */
public class CourseDetailBean {
    /**
     * Stays null until setData runs. The same DataBean object is stored and returned, with no
     * copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String coursewareName;
        private String coursewareContent;
        /**
         * An int, so a length that was never set reads 0. That 0 cannot be told apart from a real
         * length of zero.
         */
        private int coursewareLength;
        private String accessVideoUrl;
        private String accessAudioUrl;
        /**
         * fileUrl and fileName are set separately. Nothing here checks that one is present when
         * the other is.
         */
        private String fileUrl;
        private String fileName;

        public String getCoursewareName() {
            return coursewareName;
        }

        public void setCoursewareName(String coursewareName) {
            this.coursewareName = coursewareName;
        }

        public String getCoursewareContent() {
            return coursewareContent;
        }

        public void setCoursewareContent(String coursewareContent) {
            this.coursewareContent = coursewareContent;
        }

        public int getCoursewareLength() {
            return coursewareLength;
        }

        public void setCoursewareLength(int coursewareLength) {
            this.coursewareLength = coursewareLength;
        }

        public String getAccessVideoUrl() {
            return accessVideoUrl;
        }

        public void setAccessVideoUrl(String accessVideoUrl) {
            this.accessVideoUrl = accessVideoUrl;
        }

        public String getAccessAudioUrl() {
            return accessAudioUrl;
        }

        public void setAccessAudioUrl(String accessAudioUrl) {
            this.accessAudioUrl = accessAudioUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
