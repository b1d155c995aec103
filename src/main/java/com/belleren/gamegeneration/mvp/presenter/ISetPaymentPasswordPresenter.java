/*
 * Abstract presenter bound to the set-payment-password view and model types that declares
 * doUpDateUserDetails and getCode. Both take their request parameters as string-to-string maps.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ISetPaymentPasswordModel;
import com.belleren.gamegeneration.mvp.view.ISetPaymentPasswordView;

import java.util.Map;

public abstract class ISetPaymentPasswordPresenter extends BasePresenter<ISetPaymentPasswordView, ISetPaymentPasswordModel> {

    public abstract void doUpDateUserDetails(Map<String, String> params);
    public abstract void getCode(Map<String, String> params);
}
