/*
 * Abstract presenter bound to the question-search view and model types; it declares
 * getQuestionTypeList with the same signature as the question-list presenter's method.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IQuestionSearchModel;
import com.belleren.gamegeneration.mvp.view.IQuestionSearchView;

import java.util.Map;

public abstract class IQuestionSearchPresenter extends BasePresenter<IQuestionSearchView, IQuestionSearchModel> {

    public abstract void getQuestionTypeList(Map<String, String> params);
}
