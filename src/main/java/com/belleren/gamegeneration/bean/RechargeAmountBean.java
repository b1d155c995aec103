/*
 * Holds one recharge amount option as a String, set by the constructor.
 */
package com.belleren.gamegeneration.bean;

/**
 * 充值金额选择类
 */

public class RechargeAmountBean {
    private String money;

    public RechargeAmountBean(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
