/*
 * Fetches feedback details as a typed BaseBean of FeedbackInfoResultBean from ApiServise. It
 * builds the token-carrying service anew on each call and composes io_main before handleResultT on
 * the returned Observable.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.FeedbackInfoResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IFeedBackDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class FeedBackDetailsModelImpl implements IFeedBackDetailsModel {
    @Override
    public Observable<BaseBean<FeedbackInfoResultBean>> getFeedBackDetails(Map<String, String> body) {
        // The body map is passed through unchanged, so its keys are whatever getFeedBackDetails
        // expects.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getFeedBackDetails(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
