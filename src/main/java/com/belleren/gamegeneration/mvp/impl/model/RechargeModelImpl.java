/*
 * Provides the recharge requests for IRechargeModel. Two typed reads return
 * BaseBean<RechargeOrderResultBean> and BaseBean<RechargeByALiResultBean> through
 * RxUtil.handleResultT(). doRecharge returns a plain BaseBean through RxUtil.handleResult(). Each
 * method builds its own ApiServise with the token and device ID current at call time, forwards the
 * map, and composes RxUtil.io_main() first.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.RechargeByALiResultBean;
import com.belleren.gamegeneration.bean.RechargeOrderResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IRechargeModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class RechargeModelImpl implements IRechargeModel {

    @Override
    public Observable<BaseBean<RechargeOrderResultBean>> getRechargeOrderDetails(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getRechargeOrderDetails(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<RechargeByALiResultBean>> getALiPayRechargeOrderDetails(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // Same pipeline as getRechargeOrderDetails; only the ApiServise method and the payload
        // type differ.
        return apiService.getALiPayRechargeOrderDetails(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doRecharge(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // handleResult rather than handleResultT is used here because the declared return is a raw
        // BaseBean with no payload type.
        return apiService.doRecharge(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

}
