/*
 * Submits verification data as a map of RequestBody values through the upload variant of the
 * client, which also takes the caller's IUploadListener.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IVerifiedModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifiedModelImpl implements IVerifiedModel {
    @Override
    public Observable<BaseBean> doVerified(Map<String, RequestBody> map, IUploadListener uploadListener) {
        // The arguments to createTokenUploadApi go in the order service class, listener, token,
        // then device ID; the untyped reply goes through handleResult after io_main.
        return RxService.createTokenUploadApi(ApiServise.class,uploadListener, UserUtil.getToken(), DevicesUtil.getUniqueID()).doVerified(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }
}
