/*
 * Wraps one exam paper in a DataBean reached by getData. The total and pass scores are doubles,
 * while the per-type scores are floats. Each of the first three per-type scores can be read
 * through two getters that return the same field.
 */
package com.garsalix.arsenal.system.bean;

/**
 * One exam paper: type and name, total and pass score, length in minutes, question count and the
 * score of one question of each type (1 single choice, 2 multiple choice, 3 true/false, 4 short
 * answer).
 */
public class TestDetialBean {
    /**
     * Null until setData runs. Every score must be read through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String qptName;
        private String qpName;
        private double totalScore;
        /**
         * Comparing a sum of float scores with passScore widens the floats to double, keeping
         * their binary value. For example, 0.1f becomes 0.10000000149011612, so such sums can land
         * just off a double pass mark.
         */
        private double passScore;
        private int qpLength;
        /**
         * An int count stored separately from the per-type scores. Nothing here checks it against
         * totalScore.
         */
        private int questionNo;
        private float qType1Ascore;
        private float qType2Ascore;
        private float qType3Ascore;
        private float qType4Ascore;

        public String getQptName() {
            return qptName;
        }

        public void setQptName(String qptName) {
            this.qptName = qptName;
        }

        public String getQpName() {
            return qpName;
        }

        public void setQpName(String qpName) {
            this.qpName = qpName;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public double getPassScore() {
            return passScore;
        }

        public void setPassScore(double passScore) {
            this.passScore = passScore;
        }

        public int getQpLength() {
            return qpLength;
        }

        public void setQpLength(int qpLength) {
            this.qpLength = qpLength;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }

        public float getqType1Ascore() {
            return qType1Ascore;
        }

        /**
         * Each pair of getters shares one field, so this setter also changes what getQType1Ascore
         * returns.
         */
        public void setqType1Ascore(float qType1Ascore) {
            this.qType1Ascore = qType1Ascore;
        }

        public float getqType2Ascore() {
            return qType2Ascore;
        }

        public void setqType2Ascore(float qType2Ascore) {
            this.qType2Ascore = qType2Ascore;
        }

        public float getqType3Ascore() {
            return qType3Ascore;
        }

        public void setqType3Ascore(float qType3Ascore) {
            this.qType3Ascore = qType3Ascore;
        }

        public float getqType4Ascore() {
            return qType4Ascore;
        }

        public void setqType4Ascore(float qType4Ascore) {
            this.qType4Ascore = qType4Ascore;
        }

        /**
         * Same values as getqType1Ascore to getqType3Ascore, under the names HaveTestActivity
         * reads.
         */
        public float getQType1Ascore() {
            return qType1Ascore;
        }

        public float getQType2Ascore() {
            return qType2Ascore;
        }

        public float getQType3Ascore() {
            return qType3Ascore;
        }
    }
}
