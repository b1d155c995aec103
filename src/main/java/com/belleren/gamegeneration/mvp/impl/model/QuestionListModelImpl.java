/*
 * Serves IQuestionListModel. getQuestionTypeList builds a token-bearing ApiServise from the
 * current UserUtil token and DevicesUtil device ID, forwards the map unchanged, and composes
 * RxUtil.io_main() then RxUtil.handleResultT(). QuestionSearchModelImpl runs the same endpoint
 * through the same pipeline.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IQuestionListModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class QuestionListModelImpl implements IQuestionListModel {
    @Override
    public Observable<BaseBean<QuestionListResultBean>> getQuestionTypeList(Map<String,String> map) {
        ApiServise apiService = RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID());
        return apiService.getQuestionTypeList(map).compose(RxUtil.io_main()).compose(RxUtil.handleResultT());
    }
}
