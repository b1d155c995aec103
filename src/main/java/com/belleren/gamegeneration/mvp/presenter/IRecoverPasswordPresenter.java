/*
 * Abstract presenter bound to the recover-password view and model types that declares getCode and
 * doResetPassword. Both take their request parameters as string-to-string maps.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IRecoverPasswordModel;
import com.belleren.gamegeneration.mvp.view.IRecoverPasswordView;

import java.util.Map;

public abstract class IRecoverPasswordPresenter extends BasePresenter<IRecoverPasswordView, IRecoverPasswordModel> {

    public abstract void getCode(Map<String, String> params);
    public abstract void doResetPassword(Map<String, String> params);
}
