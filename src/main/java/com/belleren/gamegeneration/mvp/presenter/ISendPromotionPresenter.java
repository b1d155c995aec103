/*
 * Abstract presenter that declares no operations of its own and only binds the send-promotion view
 * and model types.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ISendPromotionModel;
import com.belleren.gamegeneration.mvp.view.ISendPromotionView;

public abstract class ISendPromotionPresenter extends BasePresenter<ISendPromotionView, ISendPromotionModel> {
}
