/*
 * Model contract with four string-map calls. getCollectOrderList yields CollectOrderListResultBean
 * and getOrderDetails yields OrderDetailsResultBean, while doCollectOrder and doUncollectOrder
 * emit an untyped BaseBean. The collect pair has the same signatures in IMyTakeOrderDetailsModel
 * and IOthersOrderDetailsModel.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.CollectOrderListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IMyCollectModel extends IBaseModel {

    Observable<BaseBean<CollectOrderListResultBean>> getCollectOrderList(Map<String, String> params);

    Observable<BaseBean> doCollectOrder(Map<String, String> params);

    Observable<BaseBean> doUncollectOrder(Map<String, String> params);

    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params);

}
