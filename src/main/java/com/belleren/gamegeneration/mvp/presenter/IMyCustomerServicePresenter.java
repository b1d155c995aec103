/*
 * Presenter contract for the customer service screen, declaring one abstract fetch of the question
 * list that takes a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyCustomerServiceModel;
import com.belleren.gamegeneration.mvp.view.IMyCustomerServiceView;

import java.util.Map;

public abstract class IMyCustomerServicePresenter extends BasePresenter<IMyCustomerServiceView, IMyCustomerServiceModel> {

    public abstract void getCustomerServiceQuestionList(Map<String, String> map);
}
