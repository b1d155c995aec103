/*
 * Holds one withdrawal record: its number, its amount as a string and its creation timestamp.
 * getGroupName derives a month label from that timestamp for grouping a list by month.
 */
package com.belleren.gamegeneration.bean;

import com.briladex.vic.baselibrary.utils.TimeDateUtil;

/**
 * 提现明细类
 */

public class WithdrawalDetailsBean {
    private String cashOutNo;//提现单号
    private String cashOutAmount;//提现金额
    private long createTime;

    public String getCashOutNo() {
        return cashOutNo;
    }

    public void setCashOutNo(String cashOutNo) {
        this.cashOutNo = cashOutNo;
    }

    public String getCashOutAmount() {
        return cashOutAmount;
    }

    public void setCashOutAmount(String cashOutAmount) {
        this.cashOutAmount = cashOutAmount;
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
        // Computed again on every call from createTime and never stored, so a changed createTime
        // changes the group at once.
        return String.valueOf(TimeDateUtil.getMonthByTimeStamp(createTime));
    }
}
