/*
 * Supports IRecoverPasswordModel with two requests. getCode returns a BaseBean<GetCodeBean>
 * through RxUtil.handleResultT(). doResetPassword returns a plain BaseBean through
 * RxUtil.handleResult(). Both build an ApiServise via RxService.createTokenApi with the UserUtil
 * token and DevicesUtil device ID read on each call, and pass the map unchanged after
 * RxUtil.io_main().
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IRecoverPasswordModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class RecoverPasswordModelImpl  implements IRecoverPasswordModel {


    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map) {
        // The token is read even on this path, so whatever UserUtil.getToken() returns at this
        // moment, including before any login, is what the service is built with.
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getCode(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doResetPassword(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doResetPassword(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
