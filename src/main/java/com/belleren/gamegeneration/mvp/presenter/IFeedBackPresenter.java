/*
 * Presenter contract for submitting feedback, binding the feedback view and model types to
 * BasePresenter.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.mvp.model.IFeedBackModel;
import com.belleren.gamegeneration.mvp.view.IFeedBackView;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class IFeedBackPresenter extends BasePresenter<IFeedBackView, IFeedBackModel> {

    /**
     * Takes OkHttp RequestBody entries rather than plain strings, so each entry can carry file or
     * text content, and the caller passes its own upload listener.
     */
    public abstract void doSubmitFeedBack(Map<String, RequestBody> map, IUploadListener iUploadListener);
}
