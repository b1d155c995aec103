/*
 * Abstract presenter bound to the second registration view and model types that declares doLogin,
 * doRegister and getCode. Each takes a string-to-string parameter map for subclasses to implement.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IRegistered2Model;
import com.belleren.gamegeneration.mvp.view.IRegistered2View;

import java.util.Map;

public abstract class IRegistered2Presenter extends BasePresenter<IRegistered2View, IRegistered2Model> {

    public abstract void doLogin(Map<String, String> params);

    public abstract void doRegister(Map<String, String> params);

    public abstract void getCode(Map<String, String> params);
}
