/*
 * Builds the RxJava request streams for a list of the user's own orders. Each method makes a new
 * ApiServise client from UserUtil.getToken() and DevicesUtil.getUniqueID(), calls one endpoint
 * with the caller's map, and composes RxUtil.io_main() and then a result handler. The class holds
 * no fields, so its methods share no state and can be called in any order.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMyOrderListModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我的订单
 */
public class MyOrderListModelImpl implements IMyOrderListModel {

    /**
     * The result carries a typed payload, so handleResultT() is used. The token and device ID are
     * read when this method runs, so an Observable built before the token changes still carries
     * the old value.
     */
    @Override
    public Observable<BaseBean<GameListResultBean>> getGameList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getGameList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * Calls getMyOrderList, not the general getOrderList used by the search model, so results are
     * limited to whatever that endpoint returns for this token.
     */
    @Override
    public Observable<BaseBean<OrderListResultBean>> getMyOrderList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getMyOrderList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * The endpoint returns a bare BaseBean with no payload type, which is why handleResult() is
     * used here instead of handleResultT().
     */
    @Override
    public Observable<BaseBean> doOffShelf(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doOffShelf(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }
}
