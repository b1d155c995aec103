/*
 * Abstract presenter bound to the reset-password-protection view and model types, declaring
 * doUpDateUserDetails. That method takes its request parameters as a string-to-string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IResetPasswordProtectionModel;
import com.belleren.gamegeneration.mvp.view.IResetPasswordProtectionView;

import java.util.Map;

public abstract class IResetPasswordProtectionPresenter extends BasePresenter<IResetPasswordProtectionView, IResetPasswordProtectionModel> {

    public abstract void doUpDateUserDetails(Map<String, String> params);
}
