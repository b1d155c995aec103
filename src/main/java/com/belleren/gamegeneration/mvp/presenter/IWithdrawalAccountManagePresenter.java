/*
 * Abstract presenter bound to the withdrawal-account management view and model types that declares
 * getWithdrawalAccount, getCode and setWithdrawalAccount. Each takes a string-to-string parameter
 * map, with call order left to subclasses.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IWithdrawalAccountManageModel;
import com.belleren.gamegeneration.mvp.view.IWithdrawalAccountManageView;

import java.util.Map;

public abstract class IWithdrawalAccountManagePresenter extends BasePresenter<IWithdrawalAccountManageView, IWithdrawalAccountManageModel> {

    public abstract void getWithdrawalAccount(Map<String, String> params);
    public abstract void getCode(Map<String, String> params);
    public abstract void setWithdrawalAccount(Map<String, String> params);
}
