package com.android.frame.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class AppJsonUtil {

    /**
     * The value under key in a JSON object text, as a string; "" when the text is no JSON object
     * or has no such key.
     */
    public static String getString(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                return "";
            }
            String value = object.getString(key);
            return value == null ? "" : value;
        } catch (JSONException e) {
            return "";
        }
    }
}
