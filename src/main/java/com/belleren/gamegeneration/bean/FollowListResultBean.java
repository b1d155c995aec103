/*
 * Wraps a list of FollowInfoBean items; setList stores the given reference and getList returns it
 * unchanged, or null before any set.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class FollowListResultBean {
    private List<FollowInfoBean> list;

    public List<FollowInfoBean> getList() {
        return list;
    }

    public void setList(List<FollowInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FollowListResultBean{" +
                "list=" + list +
                '}';
    }
}
