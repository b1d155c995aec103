/*
 * Wraps one UserFundsBean field named money, read and set with no checks.
 */
package com.belleren.gamegeneration.bean;

/**
 * 用户资金返回值对应实体类
 */

public class UserFundsResultBean {
    private UserFundsBean money;

    public UserFundsBean getMoney() {
        return money;
    }

    public void setMoney(UserFundsBean money) {
        this.money = money;
    }
}
