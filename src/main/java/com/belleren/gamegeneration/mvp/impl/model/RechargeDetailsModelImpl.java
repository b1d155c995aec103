/*
 * Reads recharge records for IRechargeDetailsModel. getRechargeRecord creates an ApiServise
 * through RxService.createTokenApi with the token and device ID read at call time, and passes the
 * map along. It returns the Observable after RxUtil.io_main() and RxUtil.handleResultT(), typed as
 * BaseBean<RechargeListResultBean>.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.RechargeListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IRechargeDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class RechargeDetailsModelImpl implements IRechargeDetailsModel {

    @Override
    public Observable<BaseBean<RechargeListResultBean>> getRechargeRecord(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getRechargeRecord(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
