/*
 * Loads question-and-answer details for IQuestionDetailsModel. getQuestionAnswerDetails creates an
 * ApiServise through RxService.createTokenApi with the token and device ID read at call time, and
 * forwards the map. It returns the Observable after RxUtil.io_main() and RxUtil.handleResultT(),
 * typed as BaseBean<QuestionListResultBean>.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IQuestionDetailsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class QuestionDetailsModelImpl implements IQuestionDetailsModel {
   @Override
    public Observable<BaseBean<QuestionListResultBean>> getQuestionAnswerDetails(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getQuestionAnswerDetails(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
