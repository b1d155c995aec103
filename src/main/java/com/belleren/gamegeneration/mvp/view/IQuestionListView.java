/*
 * Callbacks for a question list: a QuestionListResultBean, or an error message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.QuestionListResultBean;

public interface IQuestionListView extends IBaseView {
    void showQuestionListData(QuestionListResultBean request);
    void showQuestionListDataError(String msg);
}
