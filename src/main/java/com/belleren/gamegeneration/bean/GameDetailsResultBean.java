/*
 * Groups two lists returned together for a game: level entries and order-type entries. Each list
 * is set and read on its own, both start null, and toString prints them in declaration order.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class GameDetailsResultBean {
    private List<GameRankDetailsBean> levelList; //用户段位数据
    private List<GameOrderTypeDetailsBean> orderTypeList; // 订单类型数据

    public List<GameRankDetailsBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<GameRankDetailsBean> levelList) {
        this.levelList = levelList;
    }

    public List<GameOrderTypeDetailsBean> getOrderTypeList() {
        return orderTypeList;
    }

    public void setOrderTypeList(List<GameOrderTypeDetailsBean> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    @Override
    public String toString() {
        return "GameDetailsResultBean{" +
                "levelList=" + levelList +
                ", orderTypeList=" + orderTypeList +
                '}';
    }
}
