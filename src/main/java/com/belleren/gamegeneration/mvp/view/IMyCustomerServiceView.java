/*
 * Callbacks for a customer service screen that receive a QuestionTypeResultBean, or an error
 * message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.QuestionTypeResultBean;

public interface IMyCustomerServiceView extends IBaseView {
    void showQuestionListData(QuestionTypeResultBean request);
    void showQuestionListDataError(String msg);
}
