/*
 * Groups four requests for IResetBindingPhoneModel: getCode, doVerifyeCode, doVerifyMobile and
 * doUpDateUserDetails. Each creates an ApiServise through RxService.createTokenApi with the token
 * and device ID current at call time, and forwards the caller's map. Each composes
 * RxUtil.io_main() followed by a result handler. Only getCode is typed, returning
 * BaseBean<GetCodeBean> through handleResultT(). The other three return a plain BaseBean via
 * handleResult(). No order among the calls is enforced here; any sequencing is up to the caller.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IResetBindingPhoneModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class ResetBindingPhoneModelImpl implements IResetBindingPhoneModel {
    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getCode(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doVerifyeCode(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doVerifyeCode(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doVerifyMobile(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // Same shape as doVerifyeCode; the two differ only in the ApiServise method invoked.
        return apiService.doVerifyMobile(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // Uses the same doUpDateUserDetails endpoint as ResetLoginAuthenticationModelImpl, with
        // the same handleResult pipeline.
        return apiService.doUpDateUserDetails(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
