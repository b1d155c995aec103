/*
 * Provides a user-details update by building a token client and passing the map straight to
 * doUpDateUserDetails.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IResetPaymentPasswordModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class ResetPaymentPasswordModelImpl implements IResetPaymentPasswordModel {
    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        // UserUtil.getToken and DevicesUtil.getUniqueID are evaluated on every call, and the two
        // transformers run in the order io_main, then handleResult.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doUpDateUserDetails(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
