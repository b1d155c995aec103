/*
 * Holds the prepay data of a recharge order: prepay id, nonce string, timestamp and signature,
 * stored as received with plain getters and setters.
 */
package com.belleren.gamegeneration.bean;

/**
 * 微信充值的预支付信息
 */

public class RechargeOrderInfoBean {
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is a long, passed on without any unit conversion.
     */
    private long timestamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
