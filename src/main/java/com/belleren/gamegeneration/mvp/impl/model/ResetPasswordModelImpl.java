/*
 * Sends doUpDateUserPassword for IResetPasswordModel. It builds an ApiServise with the token and
 * device ID read at call time, passes the map unchanged, and returns a plain BaseBean Observable
 * after RxUtil.io_main() and then RxUtil.handleResult().
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IResetPasswordModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class ResetPasswordModelImpl implements IResetPasswordModel {
    @Override
    public Observable<BaseBean> doUpDateUserPassword(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doUpDateUserPassword(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
