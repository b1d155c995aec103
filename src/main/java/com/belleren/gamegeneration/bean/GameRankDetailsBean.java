/*
 * Holds one rank level of a game: its id, game id, name and the star subdivisions under it. It
 * also acts as a picker option labelled by the level name.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 游戏段位列表详情类
 */


public class GameRankDetailsBean implements IPickerViewData {
    private int gameLevelId;
    private int gameId;
    private String levelName;
    /**
     * Stays null until setStarList is called, since the class has no constructor that fills it.
     */
    private List<GameRankStarInfoBean> starList;

    public int getGameLevelId() {
        return gameLevelId;
    }

    public void setGameLevelId(int gameLevelId) {
        this.gameLevelId = gameLevelId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<GameRankStarInfoBean> getStarList() {
        return starList;
    }

    public void setStarList(List<GameRankStarInfoBean> starList) {
        this.starList = starList;
    }

    @Override
    public String toString() {
        return "GameRankDetailsBean{" +
                "gameLevelId=" + gameLevelId +
                ", gameId=" + gameId +
                ", levelName='" + levelName + '\'' +
                ", starList=" + starList +
                '}';
    }

    /**
     * Returns levelName as the picker label, so the text shown for this level and the name stored
     * in it are the same string.
     */
    @Override
    public String getPickerViewText() {
        return levelName;
    }

}
