/*
 * Forwards the caller's map to doUpDateUserDetails on a client built with the token and device ID,
 * and returns the Observable after io_main and handleResult are composed.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ISetSignatureModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds no fields, so one instance can serve repeated calls; each call builds its own client.
 */
public class SetSignatureModelImpl implements ISetSignatureModel {
    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doUpDateUserDetails(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
