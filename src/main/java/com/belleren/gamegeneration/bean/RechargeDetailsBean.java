/*
 * Holds one recharge record: ids, amounts as strings, a way code, an account, a status and two
 * long timestamps. It adds getGroupName, which turns the creation time into a month label for
 * grouping records. Apart from that method, the class is getters, setters and a toString.
 */
package com.belleren.gamegeneration.bean;

import com.briladex.vic.baselibrary.utils.TimeDateUtil;

public class RechargeDetailsBean {

    private int rechargeDetailId;
    private String rechargeNo;
    private String userNo;
    /**
     * Both amounts are strings, so no numeric formatting or rounding happens in this class.
     */
    private String rechargeAmount;
    private String serviceAmount;
    private int wayId;
    private String rechargeAccount;
    private int status;
    private long createTime;
    private long updateTime;

    public int getRechargeDetailId() {
        return rechargeDetailId;
    }

    public void setRechargeDetailId(int rechargeDetailId) {
        this.rechargeDetailId = rechargeDetailId;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public void setRechargeNo(String rechargeNo) {
        this.rechargeNo = rechargeNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public int getWayId() {
        return wayId;
    }

    public void setWayId(int wayId) {
        this.wayId = wayId;
    }

    public String getRechargeAccount() {
        return rechargeAccount;
    }

    public void setRechargeAccount(String rechargeAccount) {
        this.rechargeAccount = rechargeAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Quotes rechargeNo, userNo and rechargeAccount but prints the two amount strings bare,
     * without quotes.
     */
    @Override
    public String toString() {
        return "RechargeDetailsBean{" +
                "rechargeDetailId=" + rechargeDetailId +
                ", rechargeNo='" + rechargeNo + '\'' +
                ", rechargeAmount=" + rechargeAmount +
                ", userNo='" + userNo + '\'' +
                ", serviceAmount=" + serviceAmount +
                ", wayId=" + wayId +
                ", rechargeAccount='" + rechargeAccount + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }

    /**
     * Asks TimeDateUtil for the month of createTime and turns the result into text with
     * String.valueOf, so the label is whatever that helper returns. Records created in the same
     * month share a label. An unset createTime of 0 is passed to the helper like any other value.
     */
    public String getGroupName() {
        return String.valueOf(TimeDateUtil.getMonthByTimeStamp(createTime));
    }

}
