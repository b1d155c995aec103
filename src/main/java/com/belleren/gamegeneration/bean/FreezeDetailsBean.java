/*
 * Holds one frozen-funds record (order number, amount, integer freeze type and creation time) and
 * derives the month group it is listed under.
 */
package com.belleren.gamegeneration.bean;

import com.briladex.vic.baselibrary.utils.TimeDateUtil;

/**
 * 冻结明细类
 */

public class FreezeDetailsBean {
    private String orderNo;//订单编号
    private String frozenAmount;//冻结金额
    private int frozenType;//冻结类型
    private long createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public int getFrozenType() {
        return frozenType;
    }

    public void setFrozenType(int frozenType) {
        this.frozenType = frozenType;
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
        // Recomputed on each call, so a later setCreateTime changes the group; records that
        // TimeDateUtil places in the same month get equal group names.
        return String.valueOf(TimeDateUtil.getMonthByTimeStamp(createTime));
    }
}
