/*
 * Pairs a trade number string with a RechargeByALiInfoBean payload under pay; both are plain
 * fields with no validation and no toString override.
 */
package com.belleren.gamegeneration.bean;

public class RechargeByALiResultBean {
    private String outTradeNo;
    private RechargeByALiInfoBean pay;

    public RechargeByALiInfoBean getPay() {
        return pay;
    }

    public void setPay(RechargeByALiInfoBean pay) {
        this.pay = pay;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
