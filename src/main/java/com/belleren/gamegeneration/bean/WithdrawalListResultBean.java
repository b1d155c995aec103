/*
 * Wraps the list of withdrawal records, which stays null until set.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 提现明细列表返回值对应实体类
 */

public class WithdrawalListResultBean {
    private List<WithdrawalDetailsBean> list;

    public List<WithdrawalDetailsBean> getList() {
        return list;
    }

    public void setList(List<WithdrawalDetailsBean> list) {
        this.list = list;
    }
}
