/*
 * Binds the income report view and model types to BasePresenter and adds no abstract operations of
 * its own.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IIncomeReportModel;
import com.belleren.gamegeneration.mvp.view.IIncomeReportView;

public abstract class IIncomeReportPresenter extends BasePresenter<IIncomeReportView, IIncomeReportModel> {
}
