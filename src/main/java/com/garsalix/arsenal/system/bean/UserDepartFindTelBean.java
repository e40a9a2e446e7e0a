/*
 * Models a tree of departments. Each top RowsBean holds a name, its users and a list of
 * ChildrenBean, and each ChildrenBean holds the same three fields with its own children list.
 * Walking the whole book means recursing into children until a list is null or empty. Both levels
 * use UserListBean for their users, and only the top level carries the isShow flag.
 */
package com.garsalix.arsenal.system.bean;

import java.util.List;

/**
 * The phone book of one organisation: its top departments, each with its users and its child
 * departments (nested to any depth).
 */
public class UserDepartFindTelBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String deptName;
        private List<UserListBean> userList;
        /**
         * The top level and the nested level are different classes with the same fields. Code that
         * walks the tree must therefore handle the first step separately from the deeper ones.
         */
        private List<ChildrenBean> children;
        /**
         * Expanded in the list. Not part of the reply.
         */
        private boolean isShow;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public static class ChildrenBean {
            private String deptName;
            private List<UserListBean> userList;
            /**
             * Refers to its own type, which allows any depth. A top department, its child and a
             * grandchild read as RowsBean, then ChildrenBean, then ChildrenBean.
             */
            private List<ChildrenBean> children;

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public List<UserListBean> getUserList() {
                return userList;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }
        }

        public static class UserListBean {
            private String userName;
            private String userPost;
            /**
             * All three are plain strings. userMobile is stored as given, with no format check.
             */
            private String userMobile;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPost() {
                return userPost;
            }

            public void setUserPost(String userPost) {
                this.userPost = userPost;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }
        }
    }
}
