/*
 * Feeds an order search screen with four typed reads: the game list, a game's rank list, the
 * matching orders, and one order's details. Each method builds a new token client from
 * UserUtil.getToken() and DevicesUtil.getUniqueID(), passes the map on, and composes
 * RxUtil.io_main() then handleResultT(). The class keeps no state. Any filtering chain, such as
 * loading games before ranks, is left to the caller's maps.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IOrderSearchModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 订单查询
 */
public class OrderSearchModelImpl implements IOrderSearchModel {

    /**
     * Same call as getGameList in the order-list model. Both go through one ApiServise method.
     */
    @Override
    public Observable<BaseBean<GameListResultBean>> getGameList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getGameList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * The map reaches getGameRankList as given. The caller must include whatever selects the game,
     * since nothing is added here.
     */
    @Override
    public Observable<BaseBean<GameRankListResultBean>> getGameRankList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getGameRankList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * Calls getOrderList, not getMyOrderList. The two models reach different list endpoints
     * despite similar result types.
     */
    @Override
    public Observable<BaseBean<OrderListResultBean>> getOrderList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * Identical to getOrderDetails in the other detail models. The result type
     * OrderDetailsResultBean is shared across all of them.
     */
    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderDetails(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
