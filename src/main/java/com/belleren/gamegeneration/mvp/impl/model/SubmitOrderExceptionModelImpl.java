/*
 * Uploads an order-exception form: a map of okhttp RequestBody values goes to
 * doApplyOrderException through an upload client that also receives the caller's IUploadListener.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ISubmitOrderExceptionModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class SubmitOrderExceptionModelImpl implements ISubmitOrderExceptionModel {

    @Override
    public Observable<BaseBean> doApplyOrderException(Map<String, RequestBody> map, IUploadListener iUploadListener) {
        // createTokenUploadApi is used instead of createTokenApi so that the listener is passed
        // along with the token and device ID; the untyped reply goes through handleResult.
        return RxService.createTokenUploadApi(ApiServise.class, iUploadListener, UserUtil.getToken(), DevicesUtil.getUniqueID()).doApplyOrderException(map)
                .compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }

}
