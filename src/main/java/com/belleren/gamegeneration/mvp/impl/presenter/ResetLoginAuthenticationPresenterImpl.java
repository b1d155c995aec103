/*
 * Sends the two requests behind resetting login authentication: a code request and a user-detail
 * update. Both methods check connectivity, take their request from the inherited model with the
 * caller's params, and subscribe an HttpRxObserver whose callbacks forward to the inherited view
 * while it is still set. The two calls are independent here; any order between them is left to the
 * caller.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IResetLoginAuthenticationModel;
import com.belleren.gamegeneration.mvp.presenter.IResetLoginAuthenticationPresenter;
import com.belleren.gamegeneration.mvp.view.IResetLoginAuthenticationView;

import java.util.Map;

public class ResetLoginAuthenticationPresenterImpl extends IResetLoginAuthenticationPresenter {

    /**
     * Offline, showError receives the common hint and "504" instead of showGetCodeDataError; a
     * null model skips the request without any callback.
     */
    @Override
    public void getCode(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetLoginAuthenticationModel) mModel).getCode(params).subscribe(new HttpRxObserver<IResetLoginAuthenticationView>("user/send/code",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (ResetLoginAuthenticationPresenterImpl.this.mView!=null) {
                            // The data payload is cast to GetCodeBean: null reaches the view as
                            // null, and any other type throws ClassCastException.
                            ResetLoginAuthenticationPresenterImpl.this.mView.showGetCodeData((GetCodeBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetLoginAuthenticationPresenterImpl.this.mView!=null) {
                            ResetLoginAuthenticationPresenterImpl.this.mView.showGetCodeDataError(e.getMessage());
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

    /**
     * The whole BaseBean goes to showResetLoginAuthenticationData on success, and only the
     * exception message reaches the error method; offline handling matches getCode.
     */
    @Override
    public void doUpDateUserDetails(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetLoginAuthenticationModel) mModel).doUpDateUserDetails(params).subscribe(new HttpRxObserver<IResetLoginAuthenticationView>("front/user/modify",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is read again when the response arrives, so a view detached in the
                        // meantime receives nothing.
                        if (ResetLoginAuthenticationPresenterImpl.this.mView!=null) {
                            ResetLoginAuthenticationPresenterImpl.this.mView.showResetLoginAuthenticationData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetLoginAuthenticationPresenterImpl.this.mView!=null) {
                            ResetLoginAuthenticationPresenterImpl.this.mView.showResetLoginAuthenticationDataError(e.getMessage());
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
