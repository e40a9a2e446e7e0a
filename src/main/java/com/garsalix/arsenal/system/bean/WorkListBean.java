/*
 * Holds rows that describe work applications or their steps. Each row mixes the application's own
 * numbers with the names and ids of the applicant, the department and the organisations involved.
 * All fields are plain properties with no defaults, so every String getter may return null and
 * every number reads 0 when the reply leaves it out.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * Work applications, or the progress steps of one (schedMark: 1 created, 2 submitted, 3 waiting
 * for audit, 4 passed, 5 rejected). creationDate is epoch milliseconds.
 */
public class WorkListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        private int workSn;
        private int deptSn;
        private int finishStatus;
        /**
         * Reads as 0 when absent, which is none of the five marks listed above.
         */
        private int schedMark;
        /**
         * Epoch milliseconds need a long; current values are far above the int maximum of
         * 2147483647, so an int would overflow.
         */
        private long creationDate;
        private String workName;
        private String formName;
        private String wfiName;
        /**
         * Identifiers are kept as strings, matching the String userId and orgId parameters that
         * the request methods take.
         */
        private String userId;
        private String userName;
        private String deptName;
        private String orgId;
        private String orgName;
        /**
         * borgId and borgName form a second organisation pair beside orgId and orgName; the two
         * pairs are set independently and nothing here keeps them consistent.
         */
        private String borgId;
        private String borgName;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getWorkSn() {
            return workSn;
        }

        public void setWorkSn(int workSn) {
            this.workSn = workSn;
        }

        public int getDeptSn() {
            return deptSn;
        }

        public void setDeptSn(int deptSn) {
            this.deptSn = deptSn;
        }

        public int getFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(int finishStatus) {
            this.finishStatus = finishStatus;
        }

        public int getSchedMark() {
            return schedMark;
        }

        public void setSchedMark(int schedMark) {
            this.schedMark = schedMark;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getFormName() {
            return formName;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public String getWfiName() {
            return wfiName;
        }

        public void setWfiName(String wfiName) {
            this.wfiName = wfiName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getBorgId() {
            return borgId;
        }

        public void setBorgId(String borgId) {
            this.borgId = borgId;
        }

        public String getBorgName() {
            return borgName;
        }

        public void setBorgName(String borgName) {
            this.borgName = borgName;
        }
    }
}
