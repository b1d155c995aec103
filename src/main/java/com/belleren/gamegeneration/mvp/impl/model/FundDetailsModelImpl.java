/*
 * Requests funding details as a FundDetailsListResultBean-typed BaseBean via
 * ApiServise.getFundingDetails. Each call gets a fresh token-carrying service, and io_main and
 * then handleResultT are composed onto the result.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.FundDetailsListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IFundDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class FundDetailsModelImpl implements IFundDetailsModel {
    @Override
    public Observable<BaseBean<FundDetailsListResultBean>> getFundingDetails(Map<String, String> body) {
        // io_main is composed first, so handleResultT wraps the stream that io_main has already
        // transformed.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getFundingDetails(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
