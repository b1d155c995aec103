/*
 * Loads withdrawal records: getWithdrawalsRecord sends the caller's map to the authenticated
 * endpoint and returns the reply typed as WithdrawalListResultBean.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.WithdrawalListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IWithdrawalDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class WithdrawalDetailsModelImpl implements IWithdrawalDetailsModel {


    @Override
    public Observable<BaseBean<WithdrawalListResultBean>> getWithdrawalsRecord(Map<String, String> map) {
        // A new client is built on each call with the current token and device ID; handleResultT
        // is composed after io_main, as for the other typed lists.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getWithdrawalsRecord(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
