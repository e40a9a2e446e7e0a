package com.garsalix.arsenal.system.thematiclearn.bean;

/**
 * Answer to a submitted study record: whether the course is now finished.
 */
public class SpecialSignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int finishMark;

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }
    }
}
