/*
 * Supplies the calls for viewing another user's details. It reads their profile and an order's
 * details, both typed through handleResultT(), and sends follow and unfollow actions as bare
 * BaseBean results through handleResult(). Each method builds its own token client from
 * UserUtil.getToken() and DevicesUtil.getUniqueID() and composes RxUtil.io_main() first. Nothing
 * is cached, so after a follow the caller must fetch the profile again to see changes.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OtherUserDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IOtherUsersDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 查看其他用户详情
 */
public class OtherUsersDetailsModelImpl implements IOtherUsersDetailsModel {

    /**
     * The map must identify the other user. This class adds only the token and device ID through
     * the client factory.
     */
    @Override
    public Observable<BaseBean<OtherUserDetailsResultBean>> getOtherUserDetails(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOtherUserDetails(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    /**
     * Same endpoint as doFollow in the order detail models. A change to ApiServise.doFollow
     * affects all three classes.
     */
    @Override
    public Observable<BaseBean> doFollow(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doFollow(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean> doUnfollow(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doUnfollow(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Identical to getOrderDetails elsewhere. It is kept here so this screen can open an order
     * without using another model.
     */
    @Override
    public Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderDetails(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
