/*
 * Fetches the activity list for IPromotionCenterModel. getActivityList builds a token-bearing
 * ApiServise from the UserUtil token and DevicesUtil device ID read at call time, and passes the
 * map straight through. It returns the Observable after RxUtil.io_main() and then
 * RxUtil.handleResultT(), which keeps the BaseBean<ActivityListResultBean> type.
 * ReleaseOrderModelImpl repeats the same call.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IPromotionCenterModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class PromotionCenterModelImpl implements IPromotionCenterModel {

    @Override
    public Observable<BaseBean<ActivityListResultBean>> getActivityList(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getActivityList(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
