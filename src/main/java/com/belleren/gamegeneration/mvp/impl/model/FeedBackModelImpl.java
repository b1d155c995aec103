/*
 * Submits feedback as a map of named RequestBody parts through an upload-capable ApiServise. That
 * service receives the caller's listener together with the token from UserUtil and the device ID,
 * and the caller gets an Observable of the bare BaseBean.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IFeedBackModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class FeedBackModelImpl implements IFeedBackModel {
    @Override
    public Observable<BaseBean> doSubmitFeedBack(Map<String, RequestBody> body, IUploadListener iUploadListener) {
        // This follows the same upload path as doUploadHead in AccountSettingsModelImpl.
        return RxService.createTokenUploadApi(ApiServise.class, iUploadListener, UserUtil.getToken(),
                DevicesUtil.getUniqueID()).doSubmitFeedBack(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}
