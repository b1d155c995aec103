/*
 * Abstract presenter bound to the reset-binding-phone view and model types that declares four
 * operations: doVerifyeCode, doVerifyMobile, doUpDateUserDetails and getCode. Each takes a
 * string-to-string parameter map, and any call order is left to subclasses.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IResetBindingPhoneModel;
import com.belleren.gamegeneration.mvp.view.IResetBindingPhoneView;

import java.util.Map;

public abstract class IResetBindingPhonePresenter extends BasePresenter<IResetBindingPhoneView, IResetBindingPhoneModel> {

    public abstract void doVerifyeCode(Map<String, String> params);
    public abstract void doVerifyMobile(Map<String, String> params);
    public abstract void doUpDateUserDetails(Map<String, String> params);
    public abstract void getCode(Map<String, String> params);
}
