/*
 * Describes one game order type: its id, owning game, name, creation time and nested training
 * types. It also serves as a picker option labelled by the type name.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 获取游戏陪练类型列表详情返回值对应实体类
 */

public class GameOrderTypeDetailsBean implements IPickerViewData {
    private int gameOrderTypeId;
    private int gameId;
    private String typeName;
    private long createTime;
    private List<GameTrainTypeDetailsBean> trainTypeList;

    /**
     * Sets only the id and name. gameId and createTime stay 0 and trainTypeList stays null until
     * their setters run, so such an instance carries just enough to label and identify a picker
     * row.
     */
    public GameOrderTypeDetailsBean(int gameOrderTypeId, String typeName) {
        this.gameOrderTypeId = gameOrderTypeId;
        this.typeName = typeName;
    }

    public int getGameOrderTypeId() {
        return gameOrderTypeId;
    }

    public void setGameOrderTypeId(int gameOrderTypeId) {
        this.gameOrderTypeId = gameOrderTypeId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Null for an instance built by the constructor until setTrainTypeList is called.
     */
    public List<GameTrainTypeDetailsBean> getTrainTypeList() {
        return trainTypeList;
    }

    public void setTrainTypeList(List<GameTrainTypeDetailsBean> trainTypeList) {
        this.trainTypeList = trainTypeList;
    }

    @Override
    public String toString() {
        return "GameOrderTypeDetailsBean{" +
                "gameOrderTypeId=" + gameOrderTypeId +
                ", gameId=" + gameId +
                ", typeName='" + typeName + '\'' +
                ", createTime=" + createTime +
                ", trainTypeList=" + trainTypeList +
                '}';
    }

    /**
     * The picker row shows typeName as its label, so changing what this returns changes the text
     * users see when choosing an order type.
     */
    @Override
    public String getPickerViewText() {
        return typeName;
    }
}
