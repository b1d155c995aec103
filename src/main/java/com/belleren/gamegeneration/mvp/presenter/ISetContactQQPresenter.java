/*
 * Abstract presenter bound to the contact-QQ view and model types; subclasses implement
 * doUpDateUserDetails, which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ISetContactQQModel;
import com.belleren.gamegeneration.mvp.view.ISetContactQQView;

import java.util.Map;

public abstract class ISetContactQQPresenter extends BasePresenter<ISetContactQQView, ISetContactQQModel> {

    public abstract void doUpDateUserDetails(Map<String, String> params);
}
