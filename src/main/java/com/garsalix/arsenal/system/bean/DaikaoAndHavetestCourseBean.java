/*
 * Holds a response of a status code, untyped data, message, total, success flag and a list of
 * question rows, plus static type constants and a lookup that turns a type number into a label.
 * Each row carries question text, six option texts, the right and the user's answer, a score, and
 * per-row selection state: a boolean, an int flag and seven int slots starting at -1. String
 * getters return "" for null; the other accessors just read or write one field.
 */
package com.garsalix.arsenal.system.bean;

import java.io.Serializable;
import java.util.List;

public class DaikaoAndHavetestCourseBean {
    private int code;
    private Object data;
    private String msg;
    private int total;
    private boolean result;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, null until setRows runs, so check before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Java serialization of a row succeeds only while resultCode, uqpSn and userId, typed Object,
     * hold null or Serializable values; any other value makes writeObject throw
     * NotSerializableException.
     */
    public static class RowsBean implements Serializable {
        /**
         * Read by isSelect and written by setSelect, so the accessor names drop the field's is
         * prefix.
         */
        private boolean isSelect;

        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        private int qSn;
        private int qtype;
        private String questionDesc;
        private String questionDesc2;
        private int relSn;
        private Object resultCode;
        private int rightMark;
        private String rightOption;
        private float score;
        private int seqNo;
        private int sn;
        private Object uqpSn;
        private String url;
        private Object userId;
        private String userOption;
        /**
         * An int flag kept apart from isSelect; no code here keeps the two in step, so changing
         * one leaves the other as it was.
         */
        private int checked;

        /**
         * These seven slots start at -1 rather than the int default 0, so a slot never written can
         * be told from one set to 0 unless -1 itself is stored; each setter keeps any int
         * unchanged.
         */
        private int question_select  = -1;
        private int question_select1 = -1;
        private int question_select2 = -1;
        private int question_select3 = -1;
        private int question_select4 = -1;
        private int question_select5 = -1;
        private int question_select6 = -1;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getQuestion_select() {
            return question_select;
        }

        public void setQuestion_select(int question_select) {
            this.question_select = question_select;
        }

        public int getQuestion_select1() {
            return question_select1;
        }

        public void setQuestion_select1(int question_select1) {
            this.question_select1 = question_select1;
        }

        public int getQuestion_select2() {
            return question_select2;
        }

        public void setQuestion_select2(int question_select2) {
            this.question_select2 = question_select2;
        }

        public int getQuestion_select3() {
            return question_select3;
        }

        public void setQuestion_select3(int question_select3) {
            this.question_select3 = question_select3;
        }

        public int getQuestion_select4() {
            return question_select4;
        }

        public void setQuestion_select4(int question_select4) {
            this.question_select4 = question_select4;
        }

        public int getQuestion_select5() {
            return question_select5;
        }

        public void setQuestion_select5(int question_select5) {
            this.question_select5 = question_select5;
        }

        public int getQuestion_select6() {
            return question_select6;
        }

        public void setQuestion_select6(int question_select6) {
            this.question_select6 = question_select6;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        /**
         * Each option getter turns null into "", so for a row whose optionE was never set,
         * getOptionE() returns "" and string calls on it do not fail.
         */
        public String getOptionA() {
            return optionA == null ? "" : optionA;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public String getOptionB() {
            return optionB == null ? "" : optionB;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

        public String getOptionC() {
            return optionC == null ? "" : optionC;
        }

        public void setOptionC(String optionC) {
            this.optionC = optionC;
        }

        public String getOptionD() {
            return optionD == null ? "" : optionD;
        }

        public void setOptionD(String optionD) {
            this.optionD = optionD;
        }

        public String getOptionE() {
            return optionE == null ? "" : optionE;
        }

        public void setOptionE(String optionE) {
            this.optionE = optionE;
        }

        public String getOptionF() {
            return optionF == null ? "" : optionF;
        }

        public void setOptionF(String optionF) {
            this.optionF = optionF;
        }

        /**
         * getQSn/setQSn and getqSn/setqSn further down read and write this same qSn field, so a
         * value stored through either pair is returned by both.
         */
        public int getQSn() {
            return qSn;
        }

        public void setQSn(int qSn) {
            this.qSn = qSn;
        }

        public int getQtype() {
            return qtype;
        }

        public void setQtype(int qtype) {
            this.qtype = qtype;
        }

        public String getQuestionDesc() {
            return questionDesc == null ? "" : questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public String getQuestionDesc2() {
            return questionDesc2 == null ? "" : questionDesc2;
        }

        public void setQuestionDesc2(String questionDesc2) {
            this.questionDesc2 = questionDesc2;
        }

        public int getRelSn() {
            return relSn;
        }

        public void setRelSn(int relSn) {
            this.relSn = relSn;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getRightMark() {
            return rightMark;
        }

        public void setRightMark(int rightMark) {
            this.rightMark = rightMark;
        }

        public String getRightOption() {
            return rightOption == null ? "" : rightOption;
        }

        public void setRightOption(String rightOption) {
            this.rightOption = rightOption;
        }

        /**
         * A float, while the exam rows of the sibling response use double for score, so copying a
         * value between them widens or narrows it.
         */
        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getUqpSn() {
            return uqpSn;
        }

        public void setUqpSn(Object uqpSn) {
            this.uqpSn = uqpSn;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getUserOption() {
            return userOption == null ? "" : userOption;
        }

        public void setUserOption(String userOption) {
            this.userOption = userOption;
        }

        /**
         * Reads the same field as getQSn, so the two always return the same value.
         */
        public int getqSn() {
            return qSn;
        }

        public void setqSn(int qSn) {
            this.qSn = qSn;
        }
    }
    /**
     * 题目类型，1为单选，2为多选，3为判断，4为填空
     */
    public static final int TYPE_Single_Choice = 1;
    /**
     * These constants are the case labels in getQuestionTypeStr, so changing a value here changes
     * which number maps to which label.
     */
    public static final int TYPE_Multiple_Choice = 2;
    public static final int TYPE_True_OR_False = 3;
    public static final int TYPE_INPUT = 4;

    /**
     * Switches on the constants above and returns the matching Chinese label. A value outside 1 to
     * 4, such as 0 or 5, matches no case, leaves the switch and gets the single-choice label, so
     * the result is never null and an unknown type reads the same as type 1.
     */
    public static String getQuestionTypeStr(int type) {
        switch (type) {
            case TYPE_Single_Choice:
                return "单选题";
            case TYPE_Multiple_Choice:
                return "多选题";
            case TYPE_True_OR_False:
                return "判断题";
            case TYPE_INPUT:
                return "填空题";
        }
        return "单选题";
    }
}
