/*
 * Fetches freeze records as a typed BaseBean of FreezeDetailsListResultBean from
 * ApiServise.getFreezeRecord. It creates the token-carrying service on each call and applies
 * io_main before handleResultT.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.FreezeDetailsListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IFreezeDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class FreezeDetailsModelImpl implements IFreezeDetailsModel {
    @Override
    public Observable<BaseBean<FreezeDetailsListResultBean>> getFreezeRecord(Map<String, String> body) {
        // The class holds no state, so each call builds its own service from the token and device
        // ID read at that moment.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getFreezeRecord(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
