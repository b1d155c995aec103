/*
 * Wraps the list of GameRankStarInfoBean entries returned when fetching the stars of a game rank;
 * getList returns null until setList runs.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 获取游戏段位对应星数列表返回值对应实体类
 */

public class GameRankStarListResultBean {
    private List<GameRankStarInfoBean> list;

    public List<GameRankStarInfoBean> getList() {
        return list;
    }

    public void setList(List<GameRankStarInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GameRankStarListResultBean{" +
                "list=" + list +
                '}';
    }
}
