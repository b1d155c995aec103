/*
 * Wraps the actions on one order as seen by the user who published it. Each method builds a fresh
 * ApiServise client with the current token and device ID, passes the caller's map to the endpoint
 * of the same name, and composes RxUtil.io_main() before the result handler. getOrderDetails is
 * the only method here with a typed payload, so it alone uses handleResultT(); every other method
 * returns a bare BaseBean through handleResult(). No field is kept, so there is no shared state
 * and no required call order. Several endpoints, such as doFollow, doOrderCancel and
 * doAddBlackList, are also called in the same way by the taken-order model.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMyPublishOrderDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我发布的订单详情
 */
public class MyPublishOrderDetailsModelImpl implements IMyPublishOrderDetailsModel {

    /**
     * The map goes to doFollow without any key check in this class. The caller must supply every
     * field the endpoint expects.
     */
    @Override
    public Observable<BaseBean> doFollow(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doFollow(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Counterpart of doFollow. This class does not track whether a follow is in place, so calling
     * either method twice sends two requests.
     */
    @Override
    public Observable<BaseBean> doUnfollow(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doUnfollow(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * This is the one typed call in the class. BaseBean<OrderDetailsResultBean> goes through
     * handleResultT() to match its generic return type.
     */
    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderDetails(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * doApplyOrderCancel and doOrderCancel reach separate endpoints but have identical signatures.
     * Swapping them would still compile, so the method and endpoint names must stay paired.
     */
    @Override
    public Observable<BaseBean> doApplyOrderCancel(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doApplyOrderCancel(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doOrderCancel(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doOrderCancel(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doAcceptOrderComplete(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doAcceptOrderComplete(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Uses the same ApiServise.doApplyOrderArbitration as the taken-order model. A signature
     * change there affects both classes.
     */
    @Override
    public Observable<BaseBean> doApplyOrderArbitration(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doApplyOrderArbitration(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Also declared in the taken-order model with an identical body. Both resolve to
     * ApiServise.doCancelCancellationOrder.
     */
    @Override
    public Observable<BaseBean> doCancelCancellationOrder(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCancelCancellationOrder(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doDeleteOrder(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doDeleteOrder(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Counterpart of doApplyOrderArbitration, sent as a separate request with no local check that
     * an arbitration was applied for first.
     */
    @Override
    public Observable<BaseBean> doCancelApplyOrderArbitration(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCancelApplyOrderArbitration(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Paired with doCancelLockGameAccount. The two are independent requests, and this class keeps
     * no lock flag between them.
     */
    @Override
    public Observable<BaseBean> doLockGameAccount(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doLockGameAccount(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doCancelLockGameAccount(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doCancelLockGameAccount(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * The map reaches the endpoint as given. Any amounts or times in it are neither checked nor
     * converted here.
     */
    @Override
    public Observable<BaseBean> doAddOrderTimeOrMoney(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doAddOrderTimeOrMoney(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doChangeOrderGamePassword(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doChangeOrderGamePassword(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Paired with doDelistBlackList. The same two endpoints are called identically from the
     * taken-order model.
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
