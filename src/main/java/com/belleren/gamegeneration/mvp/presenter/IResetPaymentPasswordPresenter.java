/*
 * Abstract presenter bound to the reset-payment-password view and model types; subclasses
 * implement doUpDateUserDetails, which receives a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IResetPaymentPasswordModel;
import com.belleren.gamegeneration.mvp.view.IResetPaymentPasswordView;

import java.util.Map;

public abstract class IResetPaymentPasswordPresenter extends BasePresenter<IResetPaymentPasswordView, IResetPaymentPasswordModel> {

    public abstract void doUpDateUserDetails(Map<String, String> params);
}
