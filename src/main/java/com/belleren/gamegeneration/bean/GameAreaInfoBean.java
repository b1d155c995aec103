/*
 * Models one game district by its district id, linked by id to a game and a game system. It
 * supplies its display label to the pickerview picker through IPickerViewData and implements
 * Serializable so it can be passed where Java serialization is used.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class GameAreaInfoBean implements IPickerViewData, Serializable {
    private int gameDistrictId; //游戏大区ID
    private int gameId;
    private int gameSysId; //游戏系统ID
    private String districtName; //游戏大区

    public int getGameDistrictId() {
        return gameDistrictId;
    }

    public void setGameDistrictId(int gameDistrictId) {
        this.gameDistrictId = gameDistrictId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameSysId() {
        return gameSysId;
    }

    public void setGameSysId(int gameSysId) {
        this.gameSysId = gameSysId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * The picker label is districtName alone and the ids never appear in it, so two districts with
     * the same name look identical in the picker.
     */
    @Override
    public String getPickerViewText() {
        return districtName;
    }
}
