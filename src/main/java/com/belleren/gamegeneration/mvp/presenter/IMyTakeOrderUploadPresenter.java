/*
 * Presenter contract for screenshots on a taken order. It declares the same two operations as the
 * published-order upload contract, but in its own class, so the two must be changed separately.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.mvp.model.IMyTakeOrderUploadModel;
import com.belleren.gamegeneration.mvp.view.IMyTakeOrderUploadView;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class IMyTakeOrderUploadPresenter extends BasePresenter<IMyTakeOrderUploadView, IMyTakeOrderUploadModel> {

    /**
     * Values are OkHttp RequestBody objects rather than strings, and the listener comes from the
     * caller.
     */
    public abstract void doUploadOrderScreenshot(Map<String, RequestBody> map, IUploadListener iUploadListener);

    public abstract void getOrderScreenshotList(Map<String, String> map);
}
