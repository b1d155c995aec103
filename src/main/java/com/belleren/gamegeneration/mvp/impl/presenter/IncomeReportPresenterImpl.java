/*
 * Declares the income report presenter with no behavior of its own beyond IIncomeReportPresenter.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.belleren.gamegeneration.mvp.presenter.IIncomeReportPresenter;

public class IncomeReportPresenterImpl extends IIncomeReportPresenter {
}
