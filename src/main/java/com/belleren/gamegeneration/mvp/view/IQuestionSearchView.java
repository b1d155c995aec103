/*
 * Callbacks for question search, with the same signatures as IQuestionListView.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.QuestionListResultBean;

public interface IQuestionSearchView extends IBaseView {
    void showQuestionListData(QuestionListResultBean request);
    void showQuestionListDataError(String msg);
}
