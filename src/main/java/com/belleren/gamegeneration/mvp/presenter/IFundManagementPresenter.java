/*
 * Presenter contract for fund management, declaring two abstract fetches, one for the user's funds
 * and one for the withdrawal account, each taking a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IFundManagementModel;
import com.belleren.gamegeneration.mvp.view.IFundManagementView;

import java.util.Map;

public abstract class IFundManagementPresenter extends BasePresenter<IFundManagementView, IFundManagementModel> {

    public abstract void getUserFunds(Map<String, String> map);

    public abstract void getWithdrawalAccount(Map<String, String> map);
}
