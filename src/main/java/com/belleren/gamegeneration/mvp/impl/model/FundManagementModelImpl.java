/*
 * Provides two typed reads, the user's funds and the withdrawal account. Each builds its own
 * token-carrying ApiServise from the token in UserUtil and the device ID, and calls one endpoint
 * with the given map. It returns an Observable after io_main and handleResultT.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IFundManagementModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class FundManagementModelImpl implements IFundManagementModel {
    @Override
    public Observable<BaseBean<UserFundsResultBean>> getUserFunds(Map<String, String> body) {
        // This is the same call and transformer chain as getUserFunds in MineModelImpl.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getUserFunds(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<WithdrawalAccountResultBean>> getWithdrawalAccount(Map<String, String> body) {
        // This read is independent of getUserFunds, and neither call uses the other's result.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getWithdrawalAccount(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
