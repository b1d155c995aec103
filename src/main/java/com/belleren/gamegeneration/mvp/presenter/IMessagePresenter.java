/*
 * Binds the message view and model types to BasePresenter without declaring any further
 * operations.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMessageModel;
import com.belleren.gamegeneration.mvp.view.IMessageView;

public abstract class IMessagePresenter extends BasePresenter<IMessageView, IMessageModel> {
}
