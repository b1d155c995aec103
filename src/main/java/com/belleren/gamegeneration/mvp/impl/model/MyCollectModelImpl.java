/*
 * Wraps four ApiServise calls around collected orders: collecting an order, uncollecting an order,
 * listing collected orders and fetching one order's details. Every method builds a token-carrying
 * service from the token in UserUtil and the device ID, forwards the body map and applies io_main.
 * The two actions that return a bare BaseBean use handleResult, and the two reads use
 * handleResultT.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.CollectOrderListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMyCollectModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class MyCollectModelImpl implements IMyCollectModel {
    @Override
    public Observable<BaseBean> doCollectOrder(Map<String, String> body) {
        // Collect and uncollect are separate endpoints rather than one toggle, so each call sends
        // its own request.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCollectOrder(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doUncollectOrder(Map<String, String> body) {
        // This has the same shape as doCollectOrder, and only the endpoint differs.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doUncollectOrder(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean<CollectOrderListResultBean>> getCollectOrderList(Map<String, String> body) {
        // The list comes back typed as CollectOrderListResultBean, so handleResultT is used.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getCollectOrderList(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> body) {
        // Order details come back as an OrderDetailsResultBean through the same typed path.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderDetails(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
