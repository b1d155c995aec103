/*
 * Model contract with four calls that all take string-keyed parameters and return typed BaseBean
 * payloads. getOrderList yields OrderListResultBean, getOrderDetails yields
 * OrderDetailsResultBean, getGameList yields GameListResultBean and getGameRankList yields
 * GameRankListResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IOrderSearchModel extends IBaseModel {

    Observable<BaseBean<OrderListResultBean>> getOrderList(Map<String, String> params);

    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params);

    Observable<BaseBean<GameListResultBean>> getGameList(Map<String, String> params);

    Observable<BaseBean<GameRankListResultBean>> getGameRankList(Map<String, String> params);

}
