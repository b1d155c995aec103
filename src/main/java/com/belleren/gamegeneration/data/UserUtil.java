/*
 * Saves the logged-in user as one Gson JSON string in a private SharedPreferences file and parses
 * it again on every read. No copy is cached in memory. isLogin and getToken both build on
 * getLocalUser, and clearLocalUser deletes the stored string.
 */
package com.belleren.gamegeneration.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * 本地登录用户(UserDetailsBean以JSON存在SharedPreferences中)
 */
public class UserUtil {

    private static final String SP_NAME = "user";
    private static final String KEY_USER = "user_details";

    private static SharedPreferences getSp() {
        return MyApplication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录用户
     */
    public static void saveUser2Local(UserDetailsBean user) {
        // apply writes to disk in the background, but a getLocalUser right after it already sees
        // the new value in the same process.
        getSp().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * 取本地用户，没有时返回空的UserDetailsBean(不为null)
     */
    public static UserDetailsBean getLocalUser() {
        String json = getSp().getString(KEY_USER, null);
        // With nothing saved, the returned bean has a null token, so isLogin gives false and
        // getToken gives an empty string.
        if (TextUtils.isEmpty(json)) {
            return new UserDetailsBean();
        }
        return new Gson().fromJson(json, UserDetailsBean.class);
    }

    /**
     * 清除本地用户(退出登录)
     */
    public static void clearLocalUser() {
        getSp().edit().remove(KEY_USER).apply();
    }

    /**
     * 存有token即为已登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLocalUser().getToken());
    }

    /**
     * 本地token，未登录时为""
     */
    public static String getToken() {
        String token = getLocalUser().getToken();
        return token == null ? "" : token;
    }

    /**
     * 服务器返回的用户信息转为本地用户(token另行设置)
     */
    public static UserDetailsBean formatUserDetails(UserInfoBean info) {
        Gson gson = new Gson();
        // The JSON round trip copies every field of the same name into the subclass. The token
        // stays null, because UserInfoBean has no token field.
        return gson.fromJson(gson.toJson(info), UserDetailsBean.class);
    }
}
