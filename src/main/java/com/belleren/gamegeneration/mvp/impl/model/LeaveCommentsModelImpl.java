/*
 * Sends a notice request through ApiServise.doIMNotice, using a service built per call from the
 * current token and device ID. It returns an Observable of the bare BaseBean with io_main and
 * handleResult applied.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ILeaveCommentsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class LeaveCommentsModelImpl implements ILeaveCommentsModel {


    @Override
    public Observable<BaseBean> doIMNotice(Map<String, String> body) {
        // No typed payload comes back, so handleResult is used here rather than handleResultT.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doIMNotice(body)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
