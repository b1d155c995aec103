/*
 * Holds a list of TrainingRecordInfoBean records that stays null until setList runs, and getList
 * returns the stored reference itself.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class TrainingRecordListResultBean {
    private List<TrainingRecordInfoBean> list;

    public List<TrainingRecordInfoBean> getList() {
        return list;
    }

    public void setList(List<TrainingRecordInfoBean> list) {
        this.list = list;
    }

}
