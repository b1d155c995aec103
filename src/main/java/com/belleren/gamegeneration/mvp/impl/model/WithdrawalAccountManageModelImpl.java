/*
 * Backs account management with three authenticated calls. getWithdrawalAccount and getCode return
 * typed beans through handleResultT, while setWithdrawalAccount returns an untyped BaseBean
 * through handleResult. Each call builds a new ApiServise client from the current token and device
 * ID and forwards the caller's map. No state is shared, so any sequence, such as requesting a code
 * before saving the account, is left to the caller.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IWithdrawalAccountManageModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class WithdrawalAccountManageModelImpl implements IWithdrawalAccountManageModel {
    @Override
    public Observable<BaseBean<WithdrawalAccountResultBean>> getWithdrawalAccount(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getWithdrawalAccount(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map) {
        // This is the same getCode request as SetPaymentPasswordModelImpl.getCode.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getCode(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> setWithdrawalAccount(Map<String, String> map) {
        // The reply is untyped, hence handleResult.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).setWithdrawalAccount(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

}
