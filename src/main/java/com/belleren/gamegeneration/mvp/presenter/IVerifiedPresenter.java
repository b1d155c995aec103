/*
 * Abstract presenter bound to the verification view and model types. Its single operation,
 * doVerified, takes a map of OkHttp RequestBody parts plus an IUploadListener rather than plain
 * string parameters.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.mvp.model.IVerifiedModel;
import com.belleren.gamegeneration.mvp.view.IVerifiedView;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class IVerifiedPresenter extends BasePresenter<IVerifiedView, IVerifiedModel> {
    public abstract void doVerified(Map<String, RequestBody> params, IUploadListener iUploadListener);
}
