/*
 * Wraps a list of FundDetailsBean items; getList returns the same list that was passed to setList,
 * or null if none was set.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class FundDetailsListResultBean {
    private List<FundDetailsBean> list;

    public List<FundDetailsBean> getList() {
        return list;
    }

    public void setList(List<FundDetailsBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FundDetailsListResultBean{" +
                "list=" + list +
                '}';
    }
}
