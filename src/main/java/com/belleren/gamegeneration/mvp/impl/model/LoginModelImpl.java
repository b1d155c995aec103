/*
 * Wraps three ApiServise calls that return typed results: getCode yields a GetCodeBean, while
 * doLogin and doLoginByPhone both yield a LoginResultBean. Each call creates a service carrying
 * the token from UserUtil and the device ID. It passes the body map through unchanged and composes
 * io_main, then handleResultT.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ILoginModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModelImpl implements ILoginModel {
    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> body) {
        // The token is attached to this request too, and it is read from UserUtil at call time.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getCode(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<LoginResultBean>> doLogin(Map<String, String> body) {
        // Login goes through the same token-carrying service factory as the other calls, not a
        // separate unauthenticated one.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).
                doLogin(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<LoginResultBean>> doLoginByPhone(Map<String, String> body) {
        // This differs from doLogin only in the endpoint called, while the body, service setup and
        // transformers are identical.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).
                doLoginByPhone(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
