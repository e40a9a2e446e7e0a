/*
 * Holds one course's questions as rows with the same reply fields as the exercise rows, but tracks
 * answers with two flags, answered and answered right, instead of the picked option. Getters and
 * setters store values without checks.
 */
package com.garsalix.arsenal.system.thematiclearn.bean;

import java.util.List;

/**
 * The questions of one course (course/question/); qType 2 is multiple choice.
 */
public class SpecialCourseDetailSubjectBean {
    /**
     * Same list object in and out; editing the returned list changes the bean.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String questionDesc;
        private String url;
        /**
         * Compare with 2 to tell multiple choice apart; the other codes are not named in this
         * class.
         */
        private int qType;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        /**
         * Kept as text as received; the flags below hold the outcome of comparing it with the
         * user's answer.
         */
        private String rightOption;
        /**
         * Answered. Not part of the reply.
         */
        private boolean select;
        /**
         * Answered right. Not part of the reply.
         */
        private boolean LOOP;

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getqType() {
            return qType;
        }

        public void setqType(int qType) {
            this.qType = qType;
        }

        public String getOptionA() {
            return optionA;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public void setOptionC(String optionC) {
            this.optionC = optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public void setOptionD(String optionD) {
            this.optionD = optionD;
        }

        public String getOptionE() {
            return optionE;
        }

        public void setOptionE(String optionE) {
            this.optionE = optionE;
        }

        public String getOptionF() {
            return optionF;
        }

        public void setOptionF(String optionF) {
            this.optionF = optionF;
        }

        public String getRightOption() {
            return rightOption;
        }

        public void setRightOption(String rightOption) {
            this.rightOption = rightOption;
        }

        /**
         * Both flags start false on a new row.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isLOOP() {
            return LOOP;
        }

        /**
         * Independent of select: setting LOOP true does not mark the row answered, so callers set
         * both when an answer is right.
         */
        public void setLOOP(boolean LOOP) {
            this.LOOP = LOOP;
        }
    }
}
