/*
 * Wraps two typed reads: user details as a UserInfoResultBean and user funds as a
 * UserFundsResultBean. Both build an ApiServise carrying the token from UserUtil and the device ID
 * on each call, and forward the body map. They return an Observable with io_main and handleResultT
 * composed in that order.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.UserInfoResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMineModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class MineModelImpl implements IMineModel {
    @Override
    public Observable<BaseBean<UserInfoResultBean>> getUserDetails(Map<String, String> body) {
        // The two methods issue separate requests, so callers get two independent Observables.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getUserDetails(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<UserFundsResultBean>> getUserFunds(Map<String, String> body) {
        // This is the same endpoint and chain as FundManagementModelImpl.getUserFunds.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getUserFunds(body)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
