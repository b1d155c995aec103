/*
 * Submits a details update by sending the caller's map to the authenticated doUpDateUserDetails
 * endpoint and returning the Observable for the caller to subscribe to.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ISetContactQQModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class SetContactQQModelImpl implements ISetContactQQModel {
    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        // A new client is created on every call with the token and device ID current at that
        // moment; handleResult is composed after io_main.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doUpDateUserDetails(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
