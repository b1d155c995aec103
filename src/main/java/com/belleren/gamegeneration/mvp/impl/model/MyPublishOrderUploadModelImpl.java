/*
 * Supplies the two network calls for screenshots on an order the user published.
 * doUploadOrderScreenshot sends multipart parts through a client from createTokenUploadApi, which
 * also receives the caller's IUploadListener. getOrderScreenshotList reads the list through the
 * ordinary token client. Both compose RxUtil.io_main() before their result handler.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IMyPublishOrderUploadModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 我发布的订单截图
 */
public class MyPublishOrderUploadModelImpl implements IMyPublishOrderUploadModel {

    /**
     * This is the only method that hands a listener to the client factory. The map values are
     * already RequestBody objects, so the caller must build every part before calling.
     */
    @Override
    public Observable<BaseBean> doUploadOrderScreenshot(Map<String, RequestBody> params, IUploadListener listener) {
        return RxService.createTokenUploadApi(ApiServise.class, listener, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doUploadOrderScreenshot(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResult());
    }

    /**
     * Uses a plain token client with no listener. The typed OrderScreenshotResultBean payload is
     * why handleResultT() is chosen here.
     */
    @Override
    public Observable<BaseBean<OrderScreenshotResultBean>> getOrderScreenshotList(Map<String, String> params) {
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .getOrderScreenshotList(params)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}
