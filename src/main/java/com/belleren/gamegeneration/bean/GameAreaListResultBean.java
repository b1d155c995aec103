/*
 * Wraps a list of GameAreaInfoBean districts; the list is null until set, and toString shows
 * elements in their default identity form because GameAreaInfoBean has no toString.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class GameAreaListResultBean {
    private List<GameAreaInfoBean> list;

    public List<GameAreaInfoBean> getList() {
        return list;
    }

    public void setList(List<GameAreaInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GameAreaListResultBean{" +
                "list=" + list +
                '}';
    }
}
