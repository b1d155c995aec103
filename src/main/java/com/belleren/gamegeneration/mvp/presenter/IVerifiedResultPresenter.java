/*
 * Abstract presenter bound to the verification-result view and model types that declares
 * getVerifiedResult, which takes a string map. It also declares doVerified, which takes
 * RequestBody parts and an IUploadListener with the same signature as the verification presenter's
 * method.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.mvp.model.IVerifiedResultModel;
import com.belleren.gamegeneration.mvp.view.IVerifiedResultView;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class IVerifiedResultPresenter extends BasePresenter<IVerifiedResultView, IVerifiedResultModel> {

    public abstract void getVerifiedResult(Map<String, String> params);
    public abstract void doVerified(Map<String, RequestBody> params, IUploadListener iUploadListener);
}
