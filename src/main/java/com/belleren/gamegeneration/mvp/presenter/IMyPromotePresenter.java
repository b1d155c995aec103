/*
 * Binds the promote view and model types to BasePresenter with no operations of its own.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyPromoteModel;
import com.belleren.gamegeneration.mvp.view.IMyPromoteView;

public abstract class IMyPromotePresenter extends BasePresenter<IMyPromoteView, IMyPromoteModel> {
}
