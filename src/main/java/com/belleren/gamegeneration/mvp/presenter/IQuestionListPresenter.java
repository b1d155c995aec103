/*
 * Abstract presenter bound to the question-list view and model types, leaving getQuestionTypeList,
 * with its string-to-string parameter map, for subclasses to implement.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IQuestionListModel;
import com.belleren.gamegeneration.mvp.view.IQuestionListView;

import java.util.Map;

public abstract class IQuestionListPresenter extends BasePresenter<IQuestionListView, IQuestionListModel> {

    public abstract void getQuestionTypeList(Map<String, String> params);
}
