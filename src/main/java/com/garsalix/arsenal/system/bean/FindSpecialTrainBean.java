/*
 * Keeps a list of training rows. Each row has an id, a name, utSn, two picture addresses, four
 * menu marks and two further marks. Every mark is a separate int and is read on its own.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Special trainings offered to the user. utSn 0 means not bought yet; the menu marks switch the
 * training's sections on (1) or off (0).
 */
public class FindSpecialTrainBean {
    /**
     * Null until setRows runs. The caller's list is stored and returned as the same object.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int stId;
        private String stName;
        /**
         * A row built without setUtSn reads 0, which the class comment treats as not bought. An
         * unset value and a real not-bought answer therefore look the same.
         */
        private int utSn;
        private String iconUrl;
        private String iconUrl2;
        /**
         * The menu marks are ints, not booleans, so a value other than 0 or 1 is stored as given.
         * For a value such as 2, a test of == 1 and a test of != 0 would give different answers.
         */
        private int tmenuMark;
        private int qmenuMark;
        private int peMenuMark;
        private int emenuMark;
        /**
         * seqTMark and reapplyMark sit beside the menu marks but are not among them. Their values
         * are stored as given.
         */
        private int seqTMark;
        private int reapplyMark;

        public int getStId() {
            return stId;
        }

        public void setStId(int stId) {
            this.stId = stId;
        }

        public String getStName() {
            return stName;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }

        public int getUtSn() {
            return utSn;
        }

        public void setUtSn(int utSn) {
            this.utSn = utSn;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconUrl2() {
            return iconUrl2;
        }

        public void setIconUrl2(String iconUrl2) {
            this.iconUrl2 = iconUrl2;
        }

        public int getTmenuMark() {
            return tmenuMark;
        }

        public void setTmenuMark(int tmenuMark) {
            this.tmenuMark = tmenuMark;
        }

        public int getQmenuMark() {
            return qmenuMark;
        }

        public void setQmenuMark(int qmenuMark) {
            this.qmenuMark = qmenuMark;
        }

        public int getPeMenuMark() {
            return peMenuMark;
        }

        public void setPeMenuMark(int peMenuMark) {
            this.peMenuMark = peMenuMark;
        }

        public int getEmenuMark() {
            return emenuMark;
        }

        public void setEmenuMark(int emenuMark) {
            this.emenuMark = emenuMark;
        }

        public int getSeqTMark() {
            return seqTMark;
        }

        public void setSeqTMark(int seqTMark) {
            this.seqTMark = seqTMark;
        }

        public int getReapplyMark() {
            return reapplyMark;
        }

        public void setReapplyMark(int reapplyMark) {
            this.reapplyMark = reapplyMark;
        }
    }
}
