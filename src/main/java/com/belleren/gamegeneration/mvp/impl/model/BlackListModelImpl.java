/*
 * Wraps two ApiServise calls for a black list: fetching it and delisting entries. Each method
 * builds a fresh token-carrying service on every call from the token in UserUtil and the device
 * ID. It then applies io_main and a result transformer before returning the Observable to the
 * caller.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.BlackListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IBlackListModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class BlackListModelImpl implements IBlackListModel {
    @Override
    public Observable<BaseBean<BlackListResultBean>> getBlackList(Map<String, String> body) {
        // The response is typed, so handleResultT is used here, while the call returning a bare
        // BaseBean uses handleResult.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getBlackList(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doDelistBlackList(Map<String, String> body) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doDelistBlackList(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
