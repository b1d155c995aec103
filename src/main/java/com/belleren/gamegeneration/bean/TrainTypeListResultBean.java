/*
 * Holds a list of TrainTypeInfoBean entries that stays null until setList runs, and toString
 * prints the entries through the list's own toString.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class TrainTypeListResultBean {
    private List<TrainTypeInfoBean> list;

    public List<TrainTypeInfoBean> getList() {
        return list;
    }

    public void setList(List<TrainTypeInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "TrainTypeListResultBean{" +
                "list=" + list +
                '}';
    }
}
