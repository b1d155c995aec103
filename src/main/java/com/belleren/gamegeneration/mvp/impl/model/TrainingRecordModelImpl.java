/*
 * Loads training records: getTrainingRecordList sends the caller's map to the authenticated
 * endpoint of the same name and returns the reply typed as TrainingRecordListResultBean.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.TrainingRecordListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ITrainingRecordModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class TrainingRecordModelImpl implements ITrainingRecordModel {
    @Override
    public Observable<BaseBean<TrainingRecordListResultBean>> getTrainingRecordList(Map<String, String> map) {
        // A fresh client on each call means the token and device ID reflect their values at call
        // time; handleResultT is applied after io_main.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getTrainingRecordList(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
