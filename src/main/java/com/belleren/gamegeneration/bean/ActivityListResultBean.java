/*
 * Wraps a list of ActivityInfoBean items as one result object; the list stays null until setList
 * is called, and toString prints it inline.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class ActivityListResultBean {
    private List<ActivityInfoBean> list;

    public List<ActivityInfoBean> getList() {
        return list;
    }

    public void setList(List<ActivityInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ActivityListResultBean{" +
                "list=" + list +
                '}';
    }
}
