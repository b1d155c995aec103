package com.belleren.gamegeneration.bean;

/**
 * 登录方式Tab类
 */

public class LoginTypeTabBean {
    private String id;
    private String name;

    public LoginTypeTabBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
