/*
 * Combines a withdrawal submission with a lookup of the withdrawal account. doWithdrawal returns
 * an untyped BaseBean through handleResult, while getWithdrawalAccount returns a
 * WithdrawalAccountResultBean through handleResultT. Each method builds its own authenticated
 * client, and the class holds no state, so fetching the account first is up to the caller.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IWithDrawModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class WithDrawModelImpl implements IWithDrawModel {
    @Override
    public Observable<BaseBean> doWithdrawal(Map<String, String> map) {
        // The map is passed through unchanged; this method adds no checks of its own.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doWithdrawal(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

    @Override
    public Observable<BaseBean<WithdrawalAccountResultBean>> getWithdrawalAccount(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getWithdrawalAccount(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

}
