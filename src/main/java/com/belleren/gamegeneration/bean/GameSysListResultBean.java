/*
 * Wraps the list of GameSysInfoBean entries returned by the game system list request; getList
 * returns null until setList is called.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 获取游戏分区列表返回值对应实体类
 */

public class GameSysListResultBean {
    private List<GameSysInfoBean> list;

    public List<GameSysInfoBean> getList() {
        return list;
    }

    public void setList(List<GameSysInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GameSysListResultBean{" +
                "list=" + list +
                '}';
    }
}
