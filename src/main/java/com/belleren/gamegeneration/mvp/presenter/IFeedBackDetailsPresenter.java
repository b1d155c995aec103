/*
 * Presenter contract for a feedback details screen, with one abstract fetch whose inputs a
 * concrete subclass receives as a map of string keys to string values.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IFeedBackDetailsModel;
import com.belleren.gamegeneration.mvp.view.IFeedBackDetailsView;

import java.util.Map;

public abstract class IFeedBackDetailsPresenter extends BasePresenter<IFeedBackDetailsView, IFeedBackDetailsModel> {

    public abstract void getFeedBackDetails(Map<String, String> map);
}
