/*
 * Wraps two requests, getCode and doLogoff, each building a token-carrying ApiServise per call.
 * getCode returns a GetCodeBean-typed result through handleResultT. doLogoff returns a bare
 * BaseBean through handleResult.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ILogOffModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class LogOffModelImpl implements ILogOffModel {
    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> body) {
        // This is the same endpoint and chain as LoginModelImpl.getCode, and only the interface
        // differs.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getCode(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }


    @Override
    public Observable<BaseBean> doLogoff(Map<String, String> body) {
        // The token sent is whatever UserUtil returns at the moment of this call.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).
                doLogoff(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
