/*
 * Holds a list of question rows, each with its text, a qtype number, an optional picture address,
 * up to six option texts and two option strings, rightOption and userOption. The class only stores
 * and returns what it is given, through getter and setter pairs, with no checks.
 */
package com.garsalix.arsenal.system.ui.bean;

import java.util.List;

/**
 * A user's wrongly answered questions, each with the right option and the user's option.
 */
public class ErrorTopicBean {
    /**
     * Null until setRows is called; the list passed in is kept without a copy, so later changes to
     * it show through getRows.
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
        /**
         * An int, so a row whose qtype was never set reads 0.
         */
        private int qtype;
        /**
         * May be null when never set; nothing here checks it.
         */
        private String picUrl;
        /**
         * rightOption and userOption are plain strings; no comparison or format check happens in
         * this class.
         */
        private String rightOption;
        private String userOption;
        /**
         * There are six fixed slots, optionA to optionF; any slot not set stays null, so a row
         * with fewer options has null in the rest.
         */
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public int getQtype() {
            return qtype;
        }

        public void setQtype(int qtype) {
            this.qtype = qtype;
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

        public String getUserOption() {
            return userOption;
        }

        public void setUserOption(String userOption) {
            this.userOption = userOption;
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
    }
}
