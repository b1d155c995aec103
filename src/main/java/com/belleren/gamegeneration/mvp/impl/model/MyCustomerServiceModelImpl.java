/*
 * Loads the customer service question list as a QuestionTypeResultBean-typed BaseBean through
 * ApiServise. It builds the service per call from the token in UserUtil and the device ID, and
 * applies io_main, then handleResultT.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.QuestionTypeResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMyCustomerServiceModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class MyCustomerServiceModelImpl implements IMyCustomerServiceModel {

    @Override
    public Observable<BaseBean<QuestionTypeResultBean>> getCustomerServiceQuestionList(Map<String, String> body) {
        // The body map goes to the endpoint unchanged, and this class neither checks nor adds
        // keys.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getCustomerServiceQuestionList(body).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
