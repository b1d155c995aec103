/*
 * Runs the login screen's three requests: getCode, account login through doLogin, and phone login
 * through doLoginByPhone. Each method checks the network and subscribes an HttpRxObserver to the
 * Rx stream from the matching ILoginModel method. Success and failure each go to their own view
 * method, and offline calls go to the view's generic showError. The inherited mModel must be
 * non-null for a request to be sent; a null mView only drops the feedback.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ILoginModel;
import com.belleren.gamegeneration.mvp.presenter.ILoginPresenter;
import com.belleren.gamegeneration.mvp.view.ILoginView;

import java.util.Map;

/**
 * Class describe：登录实现类
 */
public class LoginPresenterImpl extends ILoginPresenter {
    /**
     * On success the payload is cast to GetCodeBean before it reaches showGetCodeData, so a
     * response carrying another data type throws ClassCastException in the callback.
     */
    @Override
    public void getCode(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // A null model ends the call with no request and no error reported to the view.
            if (mModel != null) {
                ((ILoginModel) mModel).getCode(map).subscribe(new HttpRxObserver<ILoginView>("user/send/code", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The view is checked at callback time rather than at subscribe time,
                        // because mView may have changed before the response arrives.
                        if (LoginPresenterImpl.this.mView != null) {
                            LoginPresenterImpl.this.mView.showGetCodeData((GetCodeBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (LoginPresenterImpl.this.mView != null) {
                            LoginPresenterImpl.this.mView.showGetCodeDataError(e.getMessage());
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

    /**
     * Account login passes the whole BaseBean to showLoginByAccountData and leaves getData()
     * untouched.
     */
    @Override
    public void doLogin(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((ILoginModel) mModel).doLogin(map).subscribe(new HttpRxObserver<ILoginView>("user/login", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (LoginPresenterImpl.this.mView != null) {
                            LoginPresenterImpl.this.mView.showLoginByAccountData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        // The message forwarded is e.getMessage(), which is null if the exception
                        // was built without one.
                        if (LoginPresenterImpl.this.mView != null) {
                            LoginPresenterImpl.this.mView.showLoginByAccountDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            // When offline this reports through the generic showError with the shared hint and
            // "504", not through showLoginByAccountDataError.
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    /**
     * Phone login repeats doLogin step for step. Only the model call, the observer string and the
     * view methods differ: showLoginByPhoneData and showLoginByPhoneDataError.
     */
    @Override
    public void doLoginByPhone(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((ILoginModel) mModel).doLoginByPhone(map).subscribe(new HttpRxObserver<ILoginView>("user/code/login", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (LoginPresenterImpl.this.mView != null) {
                            LoginPresenterImpl.this.mView.showLoginByPhoneData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (LoginPresenterImpl.this.mView != null) {
                            LoginPresenterImpl.this.mView.showLoginByPhoneDataError(e.getMessage());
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
