/*
 * Abstract presenter bound to the wallet view and model types; subclasses implement getUserFunds,
 * which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IWalletModel;
import com.belleren.gamegeneration.mvp.view.IWalletView;

import java.util.Map;

public abstract class IWalletPresenter extends BasePresenter<IWalletView, IWalletModel> {

    public abstract void getUserFunds(Map<String, String> params);
}
