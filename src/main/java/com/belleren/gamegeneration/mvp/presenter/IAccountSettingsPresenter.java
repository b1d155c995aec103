/*
 * Declares the presenter contract for the account settings screen. It binds the view and model
 * types to BasePresenter and adds one abstract upload operation.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.mvp.model.IAccountSettingsModel;
import com.belleren.gamegeneration.mvp.view.IAccountSettingsView;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class IAccountSettingsPresenter extends BasePresenter<IAccountSettingsView, IAccountSettingsModel> {

    /**
     * Parameters here are OkHttp RequestBody values rather than strings, and the caller passes in
     * the upload listener.
     */
    public abstract void doUploadHead(Map<String, RequestBody> params, IUploadListener listener);


}
