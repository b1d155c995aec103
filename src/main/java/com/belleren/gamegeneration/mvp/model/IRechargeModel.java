/*
 * Declares the recharge model contract, with one untyped recharge action and two typed
 * order-detail lookups, each taking a string parameter map and returning an RxJava Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.RechargeByALiResultBean;
import com.belleren.gamegeneration.bean.RechargeOrderResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IRechargeModel extends IBaseModel{
    /**
     * Returns a raw BaseBean with no typed payload, unlike the two order-detail calls below.
     */
    Observable<BaseBean> doRecharge(Map<String,String> map);
    Observable<BaseBean<RechargeOrderResultBean>> getRechargeOrderDetails(Map<String,String> map);
    Observable<BaseBean<RechargeByALiResultBean>> getALiPayRechargeOrderDetails(Map<String,String> map);
}
