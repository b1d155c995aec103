/*
 * Model contract with six string-map calls. Four return typed payloads: getOrderDescriptionDefault
 * yields OrderDescriptionResultBean, getFollowList yields FollowListResultBean, getGameList yields
 * GameListResultBean and getGameDetails yields GameDetailsResultBean. doPublishOrder and
 * doEditOrder take the same parameter shape and both emit an untyped BaseBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.bean.GameDetailsResultBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderDescriptionResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IPublishedOrderModel extends IBaseModel {

    Observable<BaseBean<OrderDescriptionResultBean>> getOrderDescriptionDefault(Map<String, String> params);

    Observable<BaseBean<FollowListResultBean>> getFollowList(Map<String, String> params);

    Observable<BaseBean<GameListResultBean>> getGameList(Map<String, String> params);

    Observable<BaseBean<GameDetailsResultBean>> getGameDetails(Map<String, String> params);

    Observable<BaseBean> doPublishOrder(Map<String, String> params);

    Observable<BaseBean> doEditOrder(Map<String, String> params);

}
