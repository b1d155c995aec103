/*
 * Abstract presenter bound to the reset-login-authentication view and model types that declares
 * doUpDateUserDetails and getCode. Both take string-to-string parameter maps for subclasses to
 * implement.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IResetLoginAuthenticationModel;
import com.belleren.gamegeneration.mvp.view.IResetLoginAuthenticationView;

import java.util.Map;

public abstract class IResetLoginAuthenticationPresenter extends BasePresenter<IResetLoginAuthenticationView, IResetLoginAuthenticationModel> {



    public abstract void doUpDateUserDetails(Map<String, String> params);
    public abstract void getCode(Map<String, String> params);
}
