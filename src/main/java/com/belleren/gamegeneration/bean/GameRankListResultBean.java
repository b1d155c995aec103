/*
 * Wraps the list of GameRankInfoBean entries returned by the game rank list request; the list is
 * null until setList runs.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 获取游戏段位列表返回值对应实体类
 */

public class GameRankListResultBean {
    private List<GameRankInfoBean> list;

    public List<GameRankInfoBean> getList() {
        return list;
    }

    public void setList(List<GameRankInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GameRankListResultBean{" +
                "list=" + list +
                '}';
    }
}
