/*
 * Supports password recovery in two requests: one asks for a code, and the other resets the
 * password. Both pass the caller's map straight to the model and report through their own view
 * callbacks. The presenter stores nothing from getCode, so whatever doResetPassword needs from the
 * first step must be put into its map by the caller.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IRecoverPasswordModel;
import com.belleren.gamegeneration.mvp.presenter.IRecoverPasswordPresenter;
import com.belleren.gamegeneration.mvp.view.IRecoverPasswordView;

import java.util.Map;

public class RecoverPasswordPresenterImpl extends IRecoverPasswordPresenter {
    @Override
    public void getCode(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With the network up but no model attached, neither the request nor any view callback
            // happens.
            if (mModel != null) {
                ((IRecoverPasswordModel) mModel).getCode(map).subscribe(new HttpRxObserver<IRecoverPasswordView>("user/send/code", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is re-read when the reply arrives; if it is null by then, the code
                        // result is dropped.
                        if (RecoverPasswordPresenterImpl.this.mView != null) {
                            // getData() is cast without a check to GetCodeBean; another payload
                            // type throws ClassCastException.
                            RecoverPasswordPresenterImpl.this.mView.showGetCodeData((GetCodeBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (RecoverPasswordPresenterImpl.this.mView != null) {
                            RecoverPasswordPresenterImpl.this.mView.showGetCodeDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline is reported through showError with "504", not through the get-code error
                // callback.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    @Override
    public void doResetPassword(Map<String, String> map) {
        // Each call sends its own reset request. Overlapping calls are not merged or blocked here.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IRecoverPasswordModel) mModel).doResetPassword(map).subscribe(new HttpRxObserver<IRecoverPasswordView>("user/modify/password", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (RecoverPasswordPresenterImpl.this.mView != null) {
                            // The view gets the full BaseBean rather than a typed payload, so no
                            // cast can fail on this path.
                            RecoverPasswordPresenterImpl.this.mView.showResetPasswordData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (RecoverPasswordPresenterImpl.this.mView != null) {
                            RecoverPasswordPresenterImpl.this.mView.showResetPasswordDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // The offline case uses showError with "504" instead of
                // showResetPasswordDataError.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
