/*
 * Backs IRegistered2Model with three ApiServise calls: doRegister, getCode and doLogin. Every
 * method creates a token-bearing service from the current UserUtil token and DevicesUtil device
 * ID, forwards the map, and composes RxUtil.io_main() followed by a result handler. getCode and
 * doLogin keep their typed payloads through handleResultT(). doRegister returns a raw BaseBean via
 * handleResult().
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IRegistered2Model;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class Registered2ModelImpl implements IRegistered2Model {

    @Override
    public Observable<BaseBean> doRegister(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doRegister(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getCode(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<LoginResultBean>> doLogin(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // Built like the other calls, with the token UserUtil holds now; doLogin itself stores
        // nothing, so no new token is saved here from the LoginResultBean.
        return apiService.doLogin(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
