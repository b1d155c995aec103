/*
 * Sends the given parameter map to the shared doUpDateUserDetails endpoint through a client
 * carrying the user token and device ID, and returns the transformed Observable.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ISetNickNameModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class SetNickNameModelImpl implements ISetNickNameModel {
    @Override
    public Observable<BaseBean> doUpDateUserDetails(Map<String, String> map) {
        // This method does not check the map before sending it, and handleResult follows io_main,
        // as in the other details updaters.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doUpDateUserDetails(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
