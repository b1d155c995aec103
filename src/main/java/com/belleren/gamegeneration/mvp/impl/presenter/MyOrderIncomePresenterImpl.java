/*
 * Adds nothing to IMyOrderIncomePresenter; all its behaviour is inherited.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.belleren.gamegeneration.mvp.presenter.IMyOrderIncomePresenter;

public class MyOrderIncomePresenterImpl extends IMyOrderIncomePresenter {
}
