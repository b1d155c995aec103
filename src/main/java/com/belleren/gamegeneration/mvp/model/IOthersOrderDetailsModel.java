/*
 * Model contract with six string-map calls. Only getOrderDetails yields a typed payload,
 * OrderDetailsResultBean, while doFollow, doUnfollow, doTakeOrder, doCollectOrder and
 * doUncollectOrder emit an untyped BaseBean. All six signatures also appear in
 * IMyTakeOrderDetailsModel.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IOthersOrderDetailsModel extends IBaseModel {

    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params);

    Observable<BaseBean> doFollow(Map<String, String> params);

    Observable<BaseBean> doUnfollow(Map<String, String> params);

    Observable<BaseBean> doTakeOrder(Map<String, String> params);

    Observable<BaseBean> doCollectOrder(Map<String, String> params);

    Observable<BaseBean> doUncollectOrder(Map<String, String> params);

}
