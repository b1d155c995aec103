/*
 * Callbacks for question details; they receive a QuestionListResultBean, the same type the list
 * and search views use, or an error message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.QuestionListResultBean;

public interface IQuestionDetailsView extends IBaseView {
    void showQuestionDetailsData(QuestionListResultBean request);
    void showQuestionDetailsDataError(String msg);
}
