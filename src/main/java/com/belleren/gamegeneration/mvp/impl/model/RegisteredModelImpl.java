/*
 * Sends the doVerifyMbile request for IRegisteredModel. It builds an ApiServise with the token and
 * device ID read at call time, forwards the map, and returns a plain BaseBean Observable after
 * RxUtil.io_main() and RxUtil.handleResult().
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IRegisteredModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class RegisteredModelImpl implements IRegisteredModel {
    @Override
    public Observable<BaseBean> doVerifyMbile(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doVerifyMbile(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
