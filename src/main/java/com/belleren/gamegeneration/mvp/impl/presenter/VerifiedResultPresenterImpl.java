/*
 * Fetches and submits the user's verification data through the model and passes each outcome to
 * the view. Both methods follow the same path: check connectivity, cast the inherited mModel to
 * IVerifiedResultModel, subscribe an HttpRxObserver built with a string key and the view, then
 * forward success or failure to a view method. Nothing is sent when mModel is null, and results
 * are dropped when mView is null.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.VerifiedResultInfoBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IVerifiedResultModel;
import com.belleren.gamegeneration.mvp.presenter.IVerifiedResultPresenter;
import com.belleren.gamegeneration.mvp.view.IVerifiedResultView;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifiedResultPresenterImpl extends IVerifiedResultPresenter {

    @Override
    public void getVerifiedResult(Map<String, String> params) {
        // Connectivity is checked once, when the method is called. Offline, no request is built
        // and the view gets the shared hint with code "504" through showError, not through
        // showVerifiedResultDataError.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // A null model ends the call silently, with no request and no view callback.
            if (mModel != null) {
                ((IVerifiedResultModel) mModel).getVerifiedResult(params)
                        .subscribe(new HttpRxObserver<IVerifiedResultView>("front/user/get/authentication", mView) {

                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // The cast assumes the payload is a VerifiedResultInfoBean;
                                    // any other type throws ClassCastException here.
                                    mView.showVerifiedResultData((VerifiedResultInfoBean) bean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    mView.showVerifiedResultDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    @Override
    public void doVerified(Map<String, RequestBody> params, IUploadListener listener) {
        // Same flow as getVerifiedResult, except that the map of RequestBody parts and the
        // listener go to the model unchanged.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IVerifiedResultModel) mModel).doVerified(params, listener)
                        .subscribe(new HttpRxObserver<IVerifiedResultView>("front/user/authentication", mView) {
                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // The whole BaseBean is handed over rather than a cast
                                    // payload, so no data type is assumed here.
                                    mView.showVerifiedData(bean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    mView.showVerifiedDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                // Unlike getVerifiedResult, the offline case reports through this method's own
                // error callback and passes no code.
                mView.showVerifiedDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
