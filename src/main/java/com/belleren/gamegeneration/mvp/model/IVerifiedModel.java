/*
 * Declares a verification model contract whose single call takes a map of OkHttp RequestBody parts
 * with an IUploadListener and returns an untyped BaseBean Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface IVerifiedModel extends IBaseModel{
    Observable<BaseBean> doVerified(Map<String, RequestBody> rquest, IUploadListener listener);
}
