/*
 * Backs IPublishedOrderModel with six ApiServise calls covering game lists, game details, the
 * follow list, publishing and editing an order, and the default order description. Each method
 * creates its own service via RxService.createTokenApi, using the token and device ID current at
 * call time. It hands over the caller's map and composes RxUtil.io_main() followed by a result
 * handler. The four typed reads use handleResultT() to keep their BaseBean payload type.
 * doPublishOrder and doEditOrder return a raw BaseBean through handleResult().
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.bean.GameDetailsResultBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderDescriptionResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IPublishedOrderModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class PublishedOrderModelImpl implements IPublishedOrderModel {

    @Override
    public Observable<BaseBean<GameListResultBean>> getGameList(Map<String, String> map) {
        // The service is rebuilt per call rather than held in a field, so a token that changes
        // between calls is picked up on the next request.
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getGameList(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }


    @Override
    public Observable<BaseBean<GameDetailsResultBean>> getGameDetails(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getGameDetails(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<FollowListResultBean>> getFollowList(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getFollowList(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doPublishOrder(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // Publish and edit follow one pattern and differ only in the ApiServise method they
        // invoke. Neither has a typed payload, so callers get only the BaseBean envelope.
        return apiService.doPublishOrder(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doEditOrder(Map<String, String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.doEditOrder(map).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean<OrderDescriptionResultBean>> getOrderDescriptionDefault(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        // Same map-in, typed-Observable-out flow as getGameList; the map reference is passed on
        // without being read here.
        return apiService.getOrderDescriptionDefault(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
