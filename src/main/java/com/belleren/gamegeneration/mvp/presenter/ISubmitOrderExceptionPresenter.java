/*
 * Abstract presenter bound to the order-exception view and model types. Its one operation,
 * doApplyOrderException, takes a map of OkHttp RequestBody parts rather than plain strings,
 * together with an IUploadListener.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.mvp.model.ISubmitOrderExceptionModel;
import com.belleren.gamegeneration.mvp.view.ISubmitOrderExceptionView;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class ISubmitOrderExceptionPresenter extends BasePresenter<ISubmitOrderExceptionView, ISubmitOrderExceptionModel> {
    public abstract void doApplyOrderException(Map<String, RequestBody> params, IUploadListener iUploadListener);
}
