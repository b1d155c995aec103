/*
 * Supplies the reads for an order status message screen. getMessageList fetches the messages and
 * getOrderDetails fetches one order. Both build a fresh token client, pass the caller's map on,
 * and compose RxUtil.io_main() then handleResultT(). No state links the two calls, so their order
 * is up to the caller.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IOrderStatusMsgModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 订单状态消息
 */
public class OrderStatusMsgModelImpl implements IOrderStatusMsgModel {

    /**
     * The payload is typed as MessageListResultBean, so handleResultT() is used. Paging or filter
     * keys must already be in the map.
     */
    @Override
    public Observable<BaseBean<MessageListResultBean>> getMessageList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getMessageList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * Same request as in the detail models. Only the map decides which order is returned.
     */
    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderDetails(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
