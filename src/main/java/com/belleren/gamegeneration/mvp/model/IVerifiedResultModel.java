/*
 * Declares a contract that combines reading a verification result with submitting verification
 * data.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.belleren.gamegeneration.bean.VerifiedResultInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface IVerifiedResultModel extends IBaseModel{
    /**
     * Takes plain string parameters and yields a typed VerifiedResultInfoBean payload.
     */
    Observable<BaseBean<VerifiedResultInfoBean>> getVerifiedResult(Map<String,String> map);
    /**
     * Unlike the call above, this takes a RequestBody part map and an IUploadListener, and returns
     * an untyped BaseBean.
     */
    Observable<BaseBean> doVerified(Map<String, RequestBody> rquest, IUploadListener listener);
}
