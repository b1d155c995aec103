/*
 * Model contract with two calls. The upload call takes OkHttp RequestBody values keyed by name,
 * together with an IUploadListener, and emits an untyped BaseBean. The string-map call yields
 * OrderScreenshotResultBean. IMyTakeOrderUploadModel declares the same two signatures.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface IMyPublishOrderUploadModel extends IBaseModel {

    Observable<BaseBean> doUploadOrderScreenshot(Map<String, RequestBody> params, IUploadListener iUploadListener);

    Observable<BaseBean<OrderScreenshotResultBean>> getOrderScreenshotList(Map<String, String> params);

}
