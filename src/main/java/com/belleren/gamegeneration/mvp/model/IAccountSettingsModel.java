/*
 * Contract for a single model call that takes a map of OkHttp RequestBody values keyed by name,
 * plus an IUploadListener, and emits an untyped BaseBean through an RxJava Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface IAccountSettingsModel extends IBaseModel {
    Observable<BaseBean> doUploadHead(Map<String, RequestBody> params, IUploadListener iUploadListener);
}
