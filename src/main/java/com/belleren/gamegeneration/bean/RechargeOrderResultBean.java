/*
 * Wraps one RechargeOrderInfoBean under the field pay; toString prints it, or null when unset.
 */
package com.belleren.gamegeneration.bean;

public class RechargeOrderResultBean {

    private RechargeOrderInfoBean pay;

    public RechargeOrderInfoBean getPay() {
        return pay;
    }

    public void setPay(RechargeOrderInfoBean pay) {
        this.pay = pay;
    }

    @Override
    public String toString() {
        return "RechargeOrderResultBean{" +
                "pay=" + pay +
                '}';
    }
}
