/*
 * Submits a password change and reports the result to the view. doUpDateUserPassword checks
 * connectivity, obtains the request from the inherited model with the caller's params, and
 * subscribes an HttpRxObserver labelled "user/modify/password".
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IResetPasswordModel;
import com.belleren.gamegeneration.mvp.presenter.IResetPasswordPresenter;
import com.belleren.gamegeneration.mvp.view.IResetPasswordView;

import java.util.Map;

public class ResetPasswordPresenterImpl extends IResetPasswordPresenter {

    /**
     * The whole BaseBean is passed on success and the exception's message on failure; offline the
     * view gets showError with the common hint and "504", and a null model means no request and no
     * callback.
     */
    @Override
    public void doUpDateUserPassword(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetPasswordModel) mModel).doUpDateUserPassword(params).subscribe(new HttpRxObserver<IResetPasswordView>("user/modify/password",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The presenter's current mView is checked, so a result arriving after the
                        // view is cleared is dropped.
                        if (ResetPasswordPresenterImpl.this.mView!=null) {
                            ResetPasswordPresenterImpl.this.mView.showResetPasswordData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetPasswordPresenterImpl.this.mView!=null) {
                            ResetPasswordPresenterImpl.this.mView.showResetPasswordDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView!=null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
