/*
 * Callbacks for a feedback record list, delivering a FeedbackListResultBean or, through the error
 * counterpart, a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.FeedbackListResultBean;

public interface IFeedbackRecordView extends IBaseView {
    void showFeedBackListData(FeedbackListResultBean request);
    void showFeedBackListDataError(String msg);
}
