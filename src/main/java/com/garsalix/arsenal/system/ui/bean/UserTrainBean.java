/*
 * Holds one nested DataBean, with an sn and a finishMark, under the data field; unlike UserTcsBean
 * it is not Serializable.
 */
package com.garsalix.arsenal.system.ui.bean;

/**
 *  用户培训关系表bean
 */
public class UserTrainBean  {

    /**
     * Null until setData runs; getData returns it unchecked.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private int sn;
        private int finishMark;


        public int getSn() {
            return sn;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
