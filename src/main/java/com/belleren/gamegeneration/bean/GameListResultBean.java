/*
 * Wraps the list of GameInfoBean entries returned by the game list request; callers read the
 * entries through getList.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 获取游戏列表返回值对应实体类
 */

public class GameListResultBean {
    private List<GameInfoBean> list;

    /**
     * Returns null until setList has been called.
     */
    public List<GameInfoBean> getList() {
        return list;
    }

    public void setList(List<GameInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GameListResultBean{" +
                "list=" + list +
                '}';
    }
}
