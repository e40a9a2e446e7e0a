/*
 * Keeps one list of rows typed as LoginUserBean.DataBean.CurUserOrgBean, stored and returned as
 * given.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * 用户所属的机构列表
 */
public class UserBean {

    private List<LoginUserBean.DataBean.CurUserOrgBean> rows;

    public List<LoginUserBean.DataBean.CurUserOrgBean> getRows() {
        return rows;
    }

    public void setRows(List<LoginUserBean.DataBean.CurUserOrgBean> rows) {
        this.rows = rows;
    }
}
