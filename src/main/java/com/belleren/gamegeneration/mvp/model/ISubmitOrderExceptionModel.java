/*
 * Declares a model contract for submitting an order exception. It takes a map of OkHttp
 * RequestBody parts plus an IUploadListener, and returns an untyped BaseBean Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ISubmitOrderExceptionModel extends IBaseModel{
    Observable<BaseBean> doApplyOrderException(Map<String, RequestBody> rquest, IUploadListener listener);
}
