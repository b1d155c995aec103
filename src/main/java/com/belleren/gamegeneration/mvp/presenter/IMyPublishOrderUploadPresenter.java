/*
 * Presenter contract for screenshots on a published order. It has a list fetch that takes a string
 * map and an upload that takes OkHttp RequestBody entries together with a caller-supplied
 * listener, so the two calls use different map value types.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.mvp.model.IMyPublishOrderUploadModel;
import com.belleren.gamegeneration.mvp.view.IMyPublishOrderUploadView;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class IMyPublishOrderUploadPresenter extends BasePresenter<IMyPublishOrderUploadView, IMyPublishOrderUploadModel> {

    public abstract void getOrderScreenshotList(Map<String, String> map);

    public abstract void doUploadOrderScreenshot(Map<String, RequestBody> map, IUploadListener iUploadListener);
}
