/*
 * Callbacks for a feedback details screen: one receives the FeedbackInfoResultBean, and its error
 * counterpart receives a message string instead.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.FeedbackInfoResultBean;

public interface IFeedBackDetailsView extends IBaseView {
    void showFeedBackDetailsData(FeedbackInfoResultBean request);
    void showFeedBackDetailsDataError(String msg);
}
