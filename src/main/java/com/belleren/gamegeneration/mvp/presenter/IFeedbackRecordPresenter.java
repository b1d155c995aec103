/*
 * Presenter contract for the feedback history list, with one abstract call that loads records and
 * receives its query fields as a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IFeedbackRecordModel;
import com.belleren.gamegeneration.mvp.view.IFeedbackRecordView;

import java.util.Map;

public abstract class IFeedbackRecordPresenter extends BasePresenter<IFeedbackRecordView, IFeedbackRecordModel> {

    public abstract void getFeedBackList(Map<String, String> map);
}
