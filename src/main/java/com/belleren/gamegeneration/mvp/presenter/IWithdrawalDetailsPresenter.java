/*
 * Abstract presenter bound to the withdrawal-details view and model types; subclasses implement
 * getWithdrawalsRecord, which takes its request parameters as a string-to-string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IWithdrawalDetailsModel;
import com.belleren.gamegeneration.mvp.view.IWithdrawalDetailsView;

import java.util.Map;

public abstract class IWithdrawalDetailsPresenter extends BasePresenter<IWithdrawalDetailsView, IWithdrawalDetailsModel> {

    public abstract void getWithdrawalsRecord(Map<String, String> params);
}
