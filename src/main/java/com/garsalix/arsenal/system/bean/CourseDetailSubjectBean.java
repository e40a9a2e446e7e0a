/*
 * Carries a list of question rows. Each row has its text, a picture address, a type number, up to
 * six option texts and the right letters, plus two flags the screen sets while the user answers.
 * The option texts are six separate fields rather than a list, so code that shows options reads
 * them letter by letter. A question with fewer options leaves the later fields null.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * A courseware's questions. qType 2 is multiple choice; rightOption holds the right letters.
 */
public class CourseDetailSubjectBean {
    /**
     * Null until setRows is called. The list object passed in is kept and returned as is.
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
        private String picUrl;
        /**
         * The accessors are getQType and setQType, with a capital Q, though the field name starts
         * in lower case.
         */
        private int qType;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        /**
         * A single String. This class neither splits it nor checks it against the six option
         * fields.
         */
        private String rightOption;
        /**
         * Answered. Not part of the reply.
         */
        private boolean isSelect;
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

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getQType() {
            return qType;
        }

        public void setQType(int qType) {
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

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * isSelect and LOOP are two separate flags, both false on a new row. Setting one never
         * changes the other.
         */
        public boolean isLOOP() {
            return LOOP;
        }

        public void setLOOP(boolean LOOP) {
            this.LOOP = LOOP;
        }
    }
}
