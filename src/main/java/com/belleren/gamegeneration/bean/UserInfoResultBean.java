/*
 * Wraps one UserInfoBean field named user, read and set with no checks.
 */
package com.belleren.gamegeneration.bean;

/**
 * 用户信息返回值对应实体类
 */

public class UserInfoResultBean {
    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
