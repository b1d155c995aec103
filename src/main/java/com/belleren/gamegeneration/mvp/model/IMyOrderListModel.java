/*
 * Model contract with three string-map calls. getMyOrderList yields OrderListResultBean,
 * getGameList yields GameListResultBean with the signature also found in IOrderSearchModel and
 * IPublishedOrderModel, and doOffShelf emits an untyped BaseBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IMyOrderListModel extends IBaseModel {

    Observable<BaseBean<OrderListResultBean>> getMyOrderList(Map<String, String> params);

    Observable<BaseBean<GameListResultBean>> getGameList(Map<String, String> params);

    Observable<BaseBean> doOffShelf(Map<String, String> params);

}
