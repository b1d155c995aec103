/*
 * Implements IOthersOrderDetailsModel by turning each call into a request on ApiServise. Every
 * method builds a service through RxService.createTokenApi with the current UserUtil token and the
 * DevicesUtil device ID, passes the caller's map on unchanged, and returns the resulting
 * Observable after two compose steps. The five do-methods return a plain BaseBean and end with
 * RxUtil.handleResult(). getOrderDetails is typed BaseBean<OrderDetailsResultBean> and uses
 * RxUtil.handleResultT(). No state is kept between calls.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IOthersOrderDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class OthersOrderDetailsModelImpl implements IOthersOrderDetailsModel {
    @Override
    public Observable<BaseBean> doFollow(Map<String,String> map) {
        // The service is rebuilt on every call, so it uses the token and device ID that UserUtil
        // and DevicesUtil hold at this moment, not values captured earlier.
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // RxUtil.io_main() is composed before RxUtil.handleResult(), so the result handler wraps
        // the stream that the first transformer has already produced. Swapping the two calls
        // changes the order in which they apply.
        return apiService.doFollow(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doUnfollow(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doUnfollow(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doCollectOrder(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doCollectOrder(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doUncollectOrder(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doUncollectOrder(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doTakeOrder(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doTakeOrder(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // This is the only method here that uses handleResultT. That keeps the
        // OrderDetailsResultBean type parameter on the returned BaseBean, which the do-methods
        // drop.
        return apiService.getOrderDetails(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
