/*
 * Holds one game with its id, name and list of game systems. The picker shows it by name, and as a
 * Serializable it takes sysList and its elements along when serialized.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏详情类
 */

public class GameInfoBean implements IPickerViewData, Serializable {
    private int gameId;
    private String gameName;
    private List<GameSysInfoBean> sysList;//游戏系统列表

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public List<GameSysInfoBean> getSysList() {
        return sysList;
    }

    public void setSysList(List<GameSysInfoBean> sysList) {
        this.sysList = sysList;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String getPickerViewText() {
        // A null gameName gives the picker a null text.
        return gameName;
    }
}
