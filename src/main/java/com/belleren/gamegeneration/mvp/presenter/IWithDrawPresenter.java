/*
 * Abstract presenter bound to the withdraw view and model types that declares getWithdrawalAccount
 * and doWithdrawal. Both take their request parameters as string-to-string maps.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IWithDrawModel;
import com.belleren.gamegeneration.mvp.view.IWithDrawView;

import java.util.Map;

public abstract class IWithDrawPresenter extends BasePresenter<IWithDrawView, IWithDrawModel> {

    public abstract void getWithdrawalAccount(Map<String, String> params);
    public abstract void doWithdrawal(Map<String, String> params);
}
