/*
 * Wraps one training type, an id plus a display name, as an entry for an Android-PickerView
 * picker. getPickerViewText supplies typeName as the label, and gameTrainTypeId lets a picked
 * entry be mapped back to its id.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class TrainTypeInfoBean implements IPickerViewData {
    private int gameTrainTypeId;//游戏训练类型ID
    private int gameId;//游戏ID
    private String typeName;//训练类型名称

    /**
     * gameId is not a parameter here, so it stays 0 until setGameId is called.
     */
    public TrainTypeInfoBean(int gameTrainTypeId, String typeName) {
        this.gameTrainTypeId = gameTrainTypeId;
        this.typeName = typeName;
    }

    public int getGameTrainTypeId() {
        return gameTrainTypeId;
    }

    public void setGameTrainTypeId(int gameTrainTypeId) {
        this.gameTrainTypeId = gameTrainTypeId;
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

    @Override
    public String toString() {
        return "TrainTypeInfoBean{" +
                "gameTrainTypeId=" + gameTrainTypeId +
                ", gameId=" + gameId +
                ", typeName='" + typeName + '\'' +
                '}';
    }

    /**
     * This returns typeName as the picker label, so a bean built with a null name shows null.
     */
    @Override
    public String getPickerViewText() {
        return typeName;
    }
}
