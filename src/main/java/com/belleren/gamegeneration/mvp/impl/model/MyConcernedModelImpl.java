/*
 * Wraps a typed read of the follow list as a FollowListResultBean and a doFollow action that
 * returns a bare BaseBean. Each builds a fresh token-carrying ApiServise per call. The read uses
 * handleResultT and the action uses handleResult, both after io_main.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMyConcernedModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class MyConcernedModelImpl implements IMyConcernedModel {
    @Override
    public Observable<BaseBean<FollowListResultBean>> getFollowList(Map<String, String> body) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getFollowList(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doFollow(Map<String, String> body) {
        // The body map alone decides what this request sends, and nothing is added here.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doFollow(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
