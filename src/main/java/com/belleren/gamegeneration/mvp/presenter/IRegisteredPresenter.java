/*
 * Abstract presenter bound to the registration view and model types, declaring only doVerifyMbile,
 * which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IRegisteredModel;
import com.belleren.gamegeneration.mvp.view.IRegisteredView;

import java.util.Map;

public abstract class IRegisteredPresenter extends BasePresenter<IRegisteredView, IRegisteredModel> {

    public abstract void doVerifyMbile(Map<String, String> params);

}
