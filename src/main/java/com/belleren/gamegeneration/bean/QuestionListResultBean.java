/*
 * Wraps a list of QuestionInfoBean in one field named list; toString embeds the list's own text,
 * or null when it is unset.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class QuestionListResultBean {
    private List<QuestionInfoBean> list;

    public List<QuestionInfoBean> getList() {
        return list;
    }

    public void setList(List<QuestionInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "QuestionListResultBean{" +
                "list=" + list +
                '}';
    }
}
