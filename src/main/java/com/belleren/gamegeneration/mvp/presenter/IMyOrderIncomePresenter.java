/*
 * Binds the order income view and model types to BasePresenter, adding no abstract operations.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyOrderIncomeModel;
import com.belleren.gamegeneration.mvp.view.IMyOrderIncomeView;

public abstract class IMyOrderIncomePresenter extends BasePresenter<IMyOrderIncomeView, IMyOrderIncomeModel> {
}
