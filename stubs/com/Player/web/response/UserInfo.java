package com.Player.web.response;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * Stand-in for the camera vendor SDK's stored user: the logged-in account, kept in the app's
 * preferences as JSON.
 */
public class UserInfo {
    private static final String PREFS = "sdk_user_info";

    public String userName;
    public boolean localMode;

    public UserInfo() {
    }

    public UserInfo(String userName, boolean localMode) {
        this.userName = userName;
        this.localMode = localMode;
    }

    public static UserInfo getUserInfo(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("user", null);
        return json == null ? null : JSON.parseObject(json, UserInfo.class);
    }

    /** Stores the user; null clears it. */
    public static void setUserInfo(Context context, UserInfo info) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("user", info == null ? null : JSON.toJSONString(info)).apply();
    }

    public String getFullName() {
        return userName;
    }

    public boolean isLocalMode() {
        return localMode;
    }
}
