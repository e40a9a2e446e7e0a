package com.garsalix.arsenal.system.Utils;

import com.alibaba.fastjson.JSON;
import com.android.frame.config.BaseUserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;

/**
 * The logged-in user, kept as JSON in SharedPreferences so it survives a restart. With no stored
 * user, getUserInfo() gives an empty bean whose getData() is null.
 */
public class UserManger extends BaseUserManger {

    private static final String KEY_USER_INFO = "userInfo";

    public static LoginUserBean getUserInfo() {
        String json = getPreferences().getString(KEY_USER_INFO, null);
        if (json == null) {
            return new LoginUserBean();
        }
        return JSON.parseObject(json, LoginUserBean.class);
    }

    public static void setUserInfo(LoginUserBean userInfo) {
        getPreferences().edit().putString(KEY_USER_INFO, JSON.toJSONString(userInfo)).commit();
    }
}
