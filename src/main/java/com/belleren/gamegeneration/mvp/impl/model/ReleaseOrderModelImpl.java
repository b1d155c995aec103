/*
 * Fetches the activity list for IReleaseOrderModel with the same request and pipeline as
 * PromotionCenterModelImpl. A fresh token-bearing ApiServise sends the map unchanged. The
 * Observable goes through RxUtil.io_main() and RxUtil.handleResultT(), keeping
 * BaseBean<ActivityListResultBean>.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IReleaseOrderModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class ReleaseOrderModelImpl implements IReleaseOrderModel {
    @Override
    public Observable<BaseBean<ActivityListResultBean>> getActivityList(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getActivityList(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
