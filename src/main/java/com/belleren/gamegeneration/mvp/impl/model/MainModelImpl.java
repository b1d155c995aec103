/*
 * Wraps two typed requests: doLogin, which returns a LoginResultBean, and getServerVersion, which
 * returns an UpdateResultBean. Each builds a token-carrying ApiServise from the token in UserUtil
 * and the device ID on every call. It applies io_main and then handleResultT to the Observable it
 * returns.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.bean.UpdateResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMainModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class MainModelImpl implements IMainModel {
    @Override
    public Observable<BaseBean<LoginResultBean>> doLogin(Map<String, String> body) {
        // This is the same call and chain as LoginModelImpl.doLogin, exposed through IMainModel.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).
                doLogin(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<UpdateResultBean>> getServerVersion(Map<String, String> body) {
        // The version request also goes through the token-carrying service, with the same typed
        // result handling.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getServerVersion(body)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
