/*
 * Abstract presenter bound to the nickname view and model types; subclasses implement
 * doUpDateUserDetails, which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ISetNickNameModel;
import com.belleren.gamegeneration.mvp.view.ISetNickNameView;

import java.util.Map;

public abstract class ISetNickNamePresenter extends BasePresenter<ISetNickNameView, ISetNickNameModel> {

    public abstract void doUpDateUserDetails(Map<String, String> params);
}
