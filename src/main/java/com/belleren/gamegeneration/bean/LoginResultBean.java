/*
 * Holds the login response: the user's info and the token.
 */
package com.belleren.gamegeneration.bean;

/**
 * 登录返回值对应实体类
 */

public class LoginResultBean {
    private UserInfoBean user;
    private String token;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The text holds the token as is and the user through its own toString, so logging it
        // prints the token.
        return "LoginResultBean{" +
                "user=" + user +
                ", token='" + token + '\'' +
                '}';
    }
}
