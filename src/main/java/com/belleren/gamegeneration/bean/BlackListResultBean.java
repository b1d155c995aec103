/*
 * Wraps a list of BlackInfoBean items; it defines no toString, so printing it shows the default
 * identity form.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class BlackListResultBean {
    private List<BlackInfoBean> list;

    public List<BlackInfoBean> getList() {
        return list;
    }

    public void setList(List<BlackInfoBean> list) {
        this.list = list;
    }
}
