/*
 * Wraps the actions on one order as seen by the user who took it. Each method builds a fresh
 * ApiServise client with UserUtil.getToken() and DevicesUtil.getUniqueID(), passes the map to the
 * endpoint of the same name, and composes RxUtil.io_main() before the result handler.
 * getOrderDetails is the only typed call and uses handleResultT(); the rest return a bare BaseBean
 * through handleResult(). No state is held between calls, so any order of calls is accepted here.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMyTakeOrderDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我接的订单详情
 */
public class MyTakeOrderDetailsModelImpl implements IMyTakeOrderDetailsModel {

    /**
     * Same body as getOrderDetails in the published-order, search, status-message and other-user
     * models. All of them rely on one ApiServise signature.
     */
    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderDetails(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doFollow(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doFollow(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doUnfollow(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doUnfollow(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Paired with doUncollectOrder. This class does not know whether the order is already
     * collected, so repeat calls each send a request.
     */
    @Override
    public Observable<BaseBean> doCollectOrder(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCollectOrder(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doUncollectOrder(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doUncollectOrder(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Sends the map straight to doTakeOrder. The caller must include whatever identifies the
     * order, because nothing is added here.
     */
    @Override
    public Observable<BaseBean> doTakeOrder(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doTakeOrder(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Same endpoint as doOrderCancel on the published-order model. Only the caller's map tells the
     * two uses apart.
     */
    @Override
    public Observable<BaseBean> doOrderCancel(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doOrderCancel(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doApplyOrderArbitration(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doApplyOrderArbitration(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * doApplyOrderComplete and doCancelOrderComplete share one signature but reach different
     * endpoints. Keep each method bound to its own endpoint when editing.
     */
    @Override
    public Observable<BaseBean> doApplyOrderComplete(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doApplyOrderComplete(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * The method and endpoint names match exactly. Renaming one without the other breaks the
     * interface or the ApiServise call.
     */
    @Override
    public Observable<BaseBean> doCancleOrderException(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCancleOrderException(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doCancelCancellationOrder(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCancelCancellationOrder(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doCancelOrderComplete(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCancelOrderComplete(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Counterpart of doApplyOrderArbitration. It is sent independently, with no local state
     * linking the two.
     */
    @Override
    public Observable<BaseBean> doCancelApplyOrderArbitration(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCancelApplyOrderArbitration(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Paired with doDelistBlackList, and identical to the pair in the published-order model.
     */
    @Override
    public Observable<BaseBean> doAddBlackList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doAddBlackList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doDelistBlackList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doDelistBlackList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }
}
