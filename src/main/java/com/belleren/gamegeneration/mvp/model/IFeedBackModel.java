/*
 * Model contract for one call whose parameters are OkHttp RequestBody values keyed by name, paired
 * with an IUploadListener, that emits an untyped BaseBean Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface IFeedBackModel extends IBaseModel {
    Observable<BaseBean> doSubmitFeedBack(Map<String, RequestBody> params, IUploadListener iUploadListener);
}
