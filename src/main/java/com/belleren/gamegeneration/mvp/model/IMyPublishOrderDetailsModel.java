/*
 * Model contract with sixteen calls, each taking a string-keyed parameter map and returning an
 * RxJava Observable. Only getOrderDetails carries a typed payload, OrderDetailsResultBean. The
 * other fifteen emit an untyped BaseBean, so these signatures give callers no typed result fields.
 * Nine signatures are identical in IMyTakeOrderDetailsModel: getOrderDetails, doFollow,
 * doUnfollow, doCancelCancellationOrder, doAddBlackList, doDelistBlackList, doOrderCancel,
 * doApplyOrderArbitration and doCancelApplyOrderArbitration. doDelistBlackList also matches
 * IBlackListModel.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IMyPublishOrderDetailsModel extends IBaseModel {

    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params);

    Observable<BaseBean> doFollow(Map<String, String> params);

    Observable<BaseBean> doUnfollow(Map<String, String> params);

    Observable<BaseBean> doOrderCancel(Map<String, String> params);

    Observable<BaseBean> doCancelCancellationOrder(Map<String, String> params);

    Observable<BaseBean> doCancelLockGameAccount(Map<String, String> params);

    Observable<BaseBean> doAddBlackList(Map<String, String> params);

    Observable<BaseBean> doDelistBlackList(Map<String, String> params);

    Observable<BaseBean> doDeleteOrder(Map<String, String> params);

    Observable<BaseBean> doAcceptOrderComplete(Map<String, String> params);

    Observable<BaseBean> doLockGameAccount(Map<String, String> params);

    Observable<BaseBean> doAddOrderTimeOrMoney(Map<String, String> params);

    Observable<BaseBean> doApplyOrderArbitration(Map<String, String> params);

    Observable<BaseBean> doCancelApplyOrderArbitration(Map<String, String> params);

    Observable<BaseBean> doApplyOrderCancel(Map<String, String> params);

    Observable<BaseBean> doChangeOrderGamePassword(Map<String, String> params);


}
