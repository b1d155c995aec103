/*
 * Abstract presenter bound to the question-details view and model types; subclasses must implement
 * getQuestionAnswerDetails, which takes its request parameters as a string-to-string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IQuestionDetailsModel;
import com.belleren.gamegeneration.mvp.view.IQuestionDetailsView;

import java.util.Map;

public abstract class IQuestionDetailsPresenter extends BasePresenter<IQuestionDetailsView, IQuestionDetailsModel> {

    public abstract void getQuestionAnswerDetails(Map<String, String> params);
}
