/*
 * Wraps a list of RechargeDetailsBean records; toString prints each record through its own
 * toString, or null when the list is unset.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class RechargeListResultBean {

    private List<RechargeDetailsBean> list;

    public List<RechargeDetailsBean> getList() {
        return list;
    }

    public void setList(List<RechargeDetailsBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RechargeListResultBean{" +
                "list=" + list +
                '}';
    }
}
