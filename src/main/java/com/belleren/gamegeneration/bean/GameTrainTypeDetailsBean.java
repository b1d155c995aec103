/*
 * Training-type entry that adds nothing to TrainTypeInfoBean; its constructor passes the id and
 * name straight up.
 */
package com.belleren.gamegeneration.bean;

/**
 * 游戏训练类型类，与TrainTypeInfoBean同一结构（陪练类型的trainTypeList用此名）
 */

public class GameTrainTypeDetailsBean extends TrainTypeInfoBean {

    public GameTrainTypeDetailsBean(int gameTrainTypeId, String typeName) {
        super(gameTrainTypeId, typeName);
    }
}
