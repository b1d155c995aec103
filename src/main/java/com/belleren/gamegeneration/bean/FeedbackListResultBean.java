/*
 * Wraps a list of FeedbackInfoBean entries; the list is null until setList is called, and toString
 * prints each entry through FeedbackInfoBean.toString.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class FeedbackListResultBean {
    private List<FeedbackInfoBean> list;

    public List<FeedbackInfoBean> getList() {
        return list;
    }

    public void setList(List<FeedbackInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FeedbackListResultBean{" +
                "list=" + list +
                '}';
    }
}
