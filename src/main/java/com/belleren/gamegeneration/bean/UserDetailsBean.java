/*
 * Adds a login token to all the inherited user fields, so one saved object holds both.
 */
package com.belleren.gamegeneration.bean;

/**
 * 本地保存的登录用户类：服务器返回的用户信息加上登录token
 */

public class UserDetailsBean extends UserInfoBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
