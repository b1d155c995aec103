/*
 * Model contract with fifteen calls, each taking a string-keyed parameter map and returning an
 * RxJava Observable. Only getOrderDetails carries a typed OrderDetailsResultBean payload, and the
 * other fourteen emit an untyped BaseBean. Nine signatures match IMyPublishOrderDetailsModel
 * exactly. doCollectOrder and doUncollectOrder also match IMyCollectModel and
 * IOthersOrderDetailsModel, so one class could implement several of these interfaces at once.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IMyTakeOrderDetailsModel extends IBaseModel {

    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params);

    Observable<BaseBean> doFollow(Map<String, String> params);

    Observable<BaseBean> doUnfollow(Map<String, String> params);

    Observable<BaseBean> doTakeOrder(Map<String, String> params);

    /**
     * The method name is spelled doCancleOrderException, and implementers and callers must use
     * that exact spelling to override or invoke it.
     */
    Observable<BaseBean> doCancleOrderException(Map<String, String> params);

    Observable<BaseBean> doCancelOrderComplete(Map<String, String> params);

    Observable<BaseBean> doApplyOrderComplete(Map<String, String> params);

    Observable<BaseBean> doCancelCancellationOrder(Map<String, String> params);

    Observable<BaseBean> doAddBlackList(Map<String, String> params);

    Observable<BaseBean> doDelistBlackList(Map<String, String> params);

    Observable<BaseBean> doCollectOrder(Map<String, String> params);

    Observable<BaseBean> doUncollectOrder(Map<String, String> params);

    Observable<BaseBean> doOrderCancel(Map<String, String> params);

    Observable<BaseBean> doApplyOrderArbitration(Map<String, String> params);

    Observable<BaseBean> doCancelApplyOrderArbitration(Map<String, String> params);
    
}
