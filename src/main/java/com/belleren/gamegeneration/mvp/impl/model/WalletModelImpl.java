/*
 * Fetches funds data: getUserFunds passes the caller's map to the authenticated endpoint of that
 * name and returns the reply typed as UserFundsResultBean.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IWalletModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class WalletModelImpl    implements IWalletModel {
    @Override
    public Observable<BaseBean<UserFundsResultBean>> getUserFunds(Map<String, String> map) {
        // The client, token and device ID are resolved on every call; io_main is composed before
        // handleResultT.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getUserFunds(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
