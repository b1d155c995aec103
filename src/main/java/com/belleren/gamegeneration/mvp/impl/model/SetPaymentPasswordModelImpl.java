/*
 * Offers two authenticated calls: getCode returns a typed GetCodeBean result, and
 * doUpDateUserDetails returns an untyped BaseBean. Each builds a fresh ApiServise client from the
 * current token and device ID. The class keeps no state between the two calls, so any order in
 * which they run is left to the caller.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ISetPaymentPasswordModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class SetPaymentPasswordModelImpl implements ISetPaymentPasswordModel {
    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map) {
        // Typed responses go through handleResultT rather than handleResult.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getCode(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doUpDateUserDetails(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }
}
