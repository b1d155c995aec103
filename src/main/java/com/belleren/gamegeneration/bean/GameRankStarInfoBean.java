/*
 * Holds one star step within a game rank level (its own id, the id of the level it belongs to and
 * its name) and presents that name as a picker option.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 游戏段位对应星数详情类
 */


public class GameRankStarInfoBean implements IPickerViewData {
    private int gameLevelStarId;
    /**
     * Links the star back to its parent level by id rather than by holding a reference to a
     * GameRankDetailsBean.
     */
    private int levelId;
    private String starName;

    public int getGameLevelStarId() {
        return gameLevelStarId;
    }

    public void setGameLevelStarId(int gameLevelStarId) {
        this.gameLevelStarId = gameLevelStarId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    @Override
    public String toString() {
        return "GameRankStarInfoBean{" +
                "gameLevelStarId=" + gameLevelStarId +
                ", levelId=" + levelId +
                ", starName='" + starName + '\'' +
                '}';
    }

    /**
     * The picker label for this star is its starName.
     */
    @Override
    public String getPickerViewText() {
        return starName;
    }
}
