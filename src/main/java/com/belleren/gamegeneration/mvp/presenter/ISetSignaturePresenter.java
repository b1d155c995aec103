/*
 * Abstract presenter bound to the signature view and model types; subclasses implement
 * doUpDateUserDetails, which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ISetSignatureModel;
import com.belleren.gamegeneration.mvp.view.ISetSignatureView;

import java.util.Map;

public abstract class ISetSignaturePresenter extends BasePresenter<ISetSignatureView, ISetSignatureModel> {

    public abstract void doUpDateUserDetails(Map<String, String> params);
}
