/*
 * Submits an order-cancellation request by passing the caller's map to doApplyOrderCancel on a
 * client that carries the user token and device ID.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ITakerApplyOrderCancelModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class TakerApplyOrderCancelModelImpl implements ITakerApplyOrderCancelModel{
    @Override
    public Observable<BaseBean> doApplyOrderCancel(Map<String, String> map) {
        // The reply has no typed payload, so handleResult rather than handleResultT follows
        // io_main.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doApplyOrderCancel(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

}
