/*
 * Holds one game server system: its id, game id, name and the districts under it. It can be shown
 * as a picker option, and because it is Serializable it can be written out whole with its district
 * list.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏分区详情类
 */


public class GameSysInfoBean implements IPickerViewData, Serializable {
    private int gameSysId;
    private int gameId;
    private String sysName;
    /**
     * Serializing an instance with a non-empty districtList also requires each GameAreaInfoBean
     * element to be serializable, or writing it fails with NotSerializableException.
     */
    private List<GameAreaInfoBean> districtList;

    public int getGameSysId() {
        return gameSysId;
    }

    public void setGameSysId(int gameSysId) {
        this.gameSysId = gameSysId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public List<GameAreaInfoBean> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<GameAreaInfoBean> districtList) {
        this.districtList = districtList;
    }

    @Override
    public String toString() {
        return "GameSysInfoBean{" +
                "gameSysId=" + gameSysId +
                ", gameId=" + gameId +
                ", sysName='" + sysName + '\'' +
                ", districtList=" + districtList +
                '}';
    }

    /**
     * Uses sysName as the picker row label.
     */
    @Override
    public String getPickerViewText() {
        return sysName;
    }
}
