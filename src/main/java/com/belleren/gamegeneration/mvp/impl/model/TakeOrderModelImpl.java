/*
 * Groups five authenticated queries, each returning a different typed bean: game list, game rank
 * list, activity top list, order list and order details. Every method follows one pattern: build
 * an ApiServise client from UserUtil.getToken and DevicesUtil.getUniqueID, call the endpoint of
 * the same name with the caller's map, then compose io_main and handleResultT. The class keeps no
 * state, so the calls are independent of one another and can be made in any order.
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
import com.belleren.gamegeneration.bean.StickyActivityInfoResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ITakeOrderModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class TakeOrderModelImpl  implements ITakeOrderModel {


    /**
     * Each call builds its own client, so a token refreshed between calls is picked up by the next
     * query.
     */
    @Override
    public Observable<BaseBean<GameListResultBean>> getGameList(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getGameList(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<GameRankListResultBean>> getGameRankList(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getGameRankList(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * The declared result is StickyActivityInfoResultBean, even though the endpoint is
     * getActivityTopList.
     */
    @Override
    public Observable<BaseBean<StickyActivityInfoResultBean>> getActivityTopList(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getActivityTopList(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<OrderListResultBean>> getOrderList(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getOrderList(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * The map is forwarded as it is, so whatever keys select the order must be set by the caller.
     */
    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getOrderDetails(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
