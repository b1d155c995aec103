/*
 * Drives a screen that uploads order screenshots and lists them. Each request goes to the
 * inherited mModel, is subscribed with an HttpRxObserver, and its outcome is passed on to the
 * inherited mView. Both methods check connectivity through NetUtil with the application context
 * before touching the model. The offline paths differ: the upload reports through its own error
 * callback, while the list falls back to the generic showError. Every view call is guarded by a
 * null check on mView.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.presenter.IMyPublishOrderUploadPresenter;
import com.belleren.gamegeneration.mvp.view.IMyPublishOrderUploadView;

import java.util.Map;

import okhttp3.RequestBody;

public class MyPublishOrderUploadPresenterImpl extends IMyPublishOrderUploadPresenter {


    /**
     * Passes the multipart parts and iUploadListener straight to the model, and on success hands
     * the whole BaseBean, not its data, to the view. With mModel null the method returns without
     * any view callback.
     */
    @Override
    public void doUploadOrderScreenshot(Map<String, RequestBody> bodyMap, IUploadListener iUploadListener) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doUploadOrderScreenshot(bodyMap,iUploadListener).subscribe(new HttpRxObserver<IMyPublishOrderUploadView>("order/upload/orderScreenshot", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is read when the response arrives rather than when the request
                        // starts, so a view cleared in the meantime receives nothing.
                        if (mView != null) {
                            mView.showUploadOrderScreenshotData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showUploadOrderScreenshotDataError(baseApiException.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline, netErrorHint goes through the upload error callback, so the screen
                // handles it the same way as a failed upload.
                mView.showUploadOrderScreenshotDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Sends options to the model unchanged and unwraps the response data for the view.
     */
    @Override
    public void getOrderScreenshotList(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.getOrderScreenshotList(options)
                        .subscribe(new HttpRxObserver<IMyPublishOrderUploadView>("order/orderScreenshot/list", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    // The cast throws ClassCastException if the data has another
                                    // type; null data reaches the view as null.
                                    mView.showOrderScreenshotListData((OrderScreenshotResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    mView.showOrderScreenshotListDataError(baseApiException.getMessage());
                                }
                            }
                        });

            }
        } else {
            if (mView != null) {
                // Unlike the upload, the offline list request reports through showError with the
                // code string "504".
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }
}
