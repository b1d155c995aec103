/*
 * Backs a screen that uploads order screenshots and shows their list, passing mModel's Rx results
 * to mView through HttpRxObserver subclasses. A call first checks the network via NetUtil and the
 * application context. If a model is attached, it then subscribes to the model's observable, and
 * success and failure each map to one view method. Offline the two methods differ: the upload uses
 * its dedicated error callback, while the list uses showError with the code "504". mView is
 * null-checked at every use, including inside the callbacks.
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
import com.belleren.gamegeneration.mvp.presenter.IMyTakeOrderUploadPresenter;
import com.belleren.gamegeneration.mvp.view.IMyTakeOrderUploadView;

import java.util.Map;

import okhttp3.RequestBody;

public class MyTakeOrderUploadPresenterImpl extends IMyTakeOrderUploadPresenter {


    /**
     * bodyMap and iUploadListener reach the model unchanged, and the whole BaseBean is passed on
     * when the upload succeeds. A null mModel makes the call a silent no-op with no view callback.
     */
    @Override
    public void doUploadOrderScreenshot(Map<String, RequestBody> bodyMap, IUploadListener iUploadListener) {
        // No request is made offline, so iUploadListener is never handed to the model in that
        // case.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doUploadOrderScreenshot(bodyMap,iUploadListener).subscribe(new HttpRxObserver<IMyTakeOrderUploadView>("order/upload/orderScreenshot", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // Because mView is read when the callback runs, a view detached before the
                        // response arrives gets nothing.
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
                // The offline hint goes through the upload error callback, so the screen treats it
                // as a failed upload.
                mView.showUploadOrderScreenshotDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Sends options unchanged and passes the unwrapped response data to the view.
     */
    @Override
    public void getOrderScreenshotList(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.getOrderScreenshotList(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderUploadView>("order/orderScreenshot/list", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    // A payload that is not an OrderScreenshotResultBean throws
                                    // ClassCastException here, and a null payload reaches the view
                                    // as null.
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
                // Offline, the list reports through showError rather than its own error callback.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }
}
