/*
 * Login-method tab that only reuses TabListItemBean's id and name.
 */
package com.belleren.gamegeneration.bean;

/**
 * 登录方式Tab类
 */

public class LoginTypeTabBean extends TabListItemBean {

    public LoginTypeTabBean(String id, String name) {
        super(id, name);
    }
}
