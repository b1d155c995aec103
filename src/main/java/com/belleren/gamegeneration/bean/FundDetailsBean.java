/*
 * Holds one fund-detail record (order number, amount, remark and creation time) and derives the
 * month group it is listed under.
 */
package com.belleren.gamegeneration.bean;

import com.briladex.vic.baselibrary.utils.TimeDateUtil;

/**
 * 资金明细类
 */

public class FundDetailsBean {
    private String orderNo;//订单编号
    private String datailAmount;//明细金额
    private String remark;//说明
    private long createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDatailAmount() {
        return datailAmount;
    }

    public void setDatailAmount(String datailAmount) {
        this.datailAmount = datailAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 按月分组的组名，由createTime算出
     */
    public String getGroupName() {
        // Computed on each call from createTime, so records in the same month by TimeDateUtil
        // share a group, and a later setCreateTime changes it.
        return String.valueOf(TimeDateUtil.getMonthByTimeStamp(createTime));
    }
}
