/*
 * Loads the feedback list as a FeedbackListResultBean-typed BaseBean. It uses a token-carrying
 * ApiServise built per call and composes io_main, then handleResultT.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.FeedbackListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IFeedbackRecordModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class FeedbackRecordModelImpl implements IFeedbackRecordModel {
    @Override
    public Observable<BaseBean<FeedbackListResultBean>> getFeedBackList(Map<String, String> body) {
        // Building the service inside the method means that whatever token UserUtil returns at
        // call time is used, because nothing is cached in fields.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getFeedBackList(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
