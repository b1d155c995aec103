/*
 * Pairs a typed query with an upload. getVerifiedResult sends a string map through the plain token
 * client and returns a VerifiedResultInfoBean. doVerified sends RequestBody values through the
 * upload client together with the caller's IUploadListener. Neither method depends on the other,
 * and no state is kept between calls.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.VerifiedResultInfoBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IVerifiedResultModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifiedResultModelImpl implements IVerifiedResultModel {
    @Override
    public Observable<BaseBean<VerifiedResultInfoBean>> getVerifiedResult(Map<String, String> map) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getVerifiedResult(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }

    @Override
    public Observable<BaseBean> doVerified(Map<String, RequestBody> map, IUploadListener uploadListener) {
        // The body matches VerifiedModelImpl.doVerified, so a change to the upload request may
        // need making in both places.
        return RxService.createTokenUploadApi(ApiServise.class,uploadListener, UserUtil.getToken(), DevicesUtil.getUniqueID()).doVerified(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }
}
