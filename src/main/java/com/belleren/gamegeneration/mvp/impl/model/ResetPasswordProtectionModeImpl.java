/*
 * Wraps one authenticated call: doUpDateUserDetails forwards the caller's map to the ApiServise
 * endpoint of the same name and returns the Observable after two transformers are applied.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IResetPasswordProtectionModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class ResetPasswordProtectionModeImpl implements IResetPasswordProtectionModel {
    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        // The client is built on each call, so the current token and device ID are read each time;
        // io_main is applied before handleResult.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doUpDateUserDetails(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }
}
