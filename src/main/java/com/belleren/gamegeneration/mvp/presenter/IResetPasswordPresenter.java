/*
 * Abstract presenter bound to the reset-password view and model types; subclasses implement
 * doUpDateUserPassword, which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IResetPasswordModel;
import com.belleren.gamegeneration.mvp.view.IResetPasswordView;

import java.util.Map;

public abstract class IResetPasswordPresenter extends BasePresenter<IResetPasswordView, IResetPasswordModel> {

    public abstract void doUpDateUserPassword(Map<String, String> params);
}
