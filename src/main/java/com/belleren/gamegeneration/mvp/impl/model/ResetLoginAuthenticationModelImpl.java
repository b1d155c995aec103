/*
 * Serves IResetLoginAuthenticationModel with two requests. getCode returns BaseBean<GetCodeBean>
 * via RxUtil.handleResultT(). doUpDateUserDetails returns a plain BaseBean via
 * RxUtil.handleResult(). Both build an ApiServise with the UserUtil token and DevicesUtil device
 * ID read on every call, and compose RxUtil.io_main() before the handler.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IResetLoginAuthenticationModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class ResetLoginAuthenticationModelImpl implements IResetLoginAuthenticationModel {
    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getCode(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doUpDateUserDetails(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
