/*
 * Holds a list of question-bank rows: text, type number, picture, right letters and six option
 * texts, plus checked and select, which hold the pick on screen. The question fields match those
 * of CourseDetailSubjectBean's rows, but the pick state differs: here it is an int letter number
 * rather than two booleans, so the two row types cannot stand in for each other.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Questions of a question bank; checked (1..6 = A..F) and select hold the user's pick on screen.
 */
public class CourseQuestionBean {
    /**
     * Null until setRows is called. The given list is stored and returned without a copy.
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
        private int qType;
        private String picUrl;
        /**
         * Held as one String. Nothing here compares it with checked.
         */
        private String rightOption;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        /**
         * Starts at 0, outside the 1..6 range, so a new row reads as having no pick. Under that
         * mapping, a value of 3 would stand for C.
         */
        private int checked;
        /**
         * The field is named select, not isSelect, yet its accessors are isSelect and setSelect,
         * the same names the other beans use.
         */
        private boolean select;

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public int getQType() {
            return qType;
        }

        public void setQType(int qType) {
            this.qType = qType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getRightOption() {
            return rightOption;
        }

        public void setRightOption(String rightOption) {
            this.rightOption = rightOption;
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

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
