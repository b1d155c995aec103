/*
 * Binds the IPromoteView and IPromoteModel types to BasePresenter, adding no operations.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IPromoteModel;
import com.belleren.gamegeneration.mvp.view.IPromoteView;

public abstract class IPromotePresenter extends BasePresenter<IPromoteView, IPromoteModel> {
}
