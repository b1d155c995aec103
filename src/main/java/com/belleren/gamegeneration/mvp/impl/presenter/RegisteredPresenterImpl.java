/*
 * Sends a single mobile-number verification request and reports its outcome to the view.
 * doVerifyMbile checks connectivity, passes the params to the inherited model, and subscribes an
 * HttpRxObserver whose callbacks reach the inherited view only while it is still set.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IRegisteredModel;
import com.belleren.gamegeneration.mvp.presenter.IRegisteredPresenter;
import com.belleren.gamegeneration.mvp.view.IRegisteredView;

import java.util.Map;

public class RegisteredPresenterImpl extends IRegisteredPresenter {

    /**
     * Unlike the other presenters here, the error path hands the whole BaseApiException to
     * showVerifyMbileDataError rather than its message, so the view can inspect more than text.
     * Offline, showError gets the common hint and "504"; with a null model nothing happens at all.
     */
    @Override
    public void doVerifyMbile(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IRegisteredModel) mModel).doVerifyMbile(params).subscribe(new HttpRxObserver<IRegisteredView>("user/verify/mobile", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (RegisteredPresenterImpl.this.mView != null) {
                            // Success passes nothing to the view; the response body is ignored.
                            RegisteredPresenterImpl.this.mView.showVerifyMbileData();
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (RegisteredPresenterImpl.this.mView != null) {
                            RegisteredPresenterImpl.this.mView.showVerifyMbileDataError(e);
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
}
