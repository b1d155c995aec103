/*
 * Wraps a list of FreezeDetailsBean items as one result; the list starts null, and toString embeds
 * the list's own string form.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class FreezeDetailsListResultBean {
    private List<FreezeDetailsBean> list;

    public List<FreezeDetailsBean> getList() {
        return list;
    }

    public void setList(List<FreezeDetailsBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FreezeDetailsListResultBean{" +
                "list=" + list +
                '}';
    }
}
