/*
 * Issues three requests for a registration screen: sending a code, logging in and registering.
 * Each method checks connectivity with the application context, gets the request from the
 * inherited model with the caller's params, subscribes an HttpRxObserver, and routes the outcome
 * to a matching success or error method on the inherited view. Nothing here orders the three
 * calls; the screen decides when each one runs.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IRegistered2Model;
import com.belleren.gamegeneration.mvp.presenter.IRegistered2Presenter;
import com.belleren.gamegeneration.mvp.view.IRegistered2View;

import java.util.Map;

public class Registered2PresenterImpl extends IRegistered2Presenter {

    /**
     * Params go to the model unchanged, with no key checked here. Offline, the view gets showError
     * with the common hint and the fixed code "504" rather than showGetCodeDataError, so the view
     * must handle both methods.
     */
    @Override
    public void getCode(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // A null model makes the call a silent no-op: no request is made and the view gets no
            // callback, even though the network check passed.
            if (mModel != null) {
                ((IRegistered2Model) mModel).getCode(params).subscribe(new HttpRxObserver<IRegistered2View>("user/send/code", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is read again when the response arrives instead of using the view
                        // handed to the observer, so a view cleared mid-request just drops the
                        // result.
                        if (Registered2PresenterImpl.this.mView != null) {
                            // A null payload reaches the view as null; a payload of any type other
                            // than GetCodeBean throws ClassCastException here.
                            Registered2PresenterImpl.this.mView.showGetCodeData((GetCodeBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (Registered2PresenterImpl.this.mView != null) {
                            Registered2PresenterImpl.this.mView.showGetCodeDataError(e.getMessage());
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
     * Same flow as getCode, but the whole BaseBean goes to showLoginByAccountData, leaving its
     * unwrapping to the view.
     */
    @Override
    public void doLogin(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IRegistered2Model) mModel).doLogin(params).subscribe(new HttpRxObserver<IRegistered2View>("user/login", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (Registered2PresenterImpl.this.mView != null) {
                            Registered2PresenterImpl.this.mView.showLoginByAccountData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (Registered2PresenterImpl.this.mView != null) {
                            Registered2PresenterImpl.this.mView.showLoginByAccountDataError(e.getMessage());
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
     * Success calls showRegisteredData with no arguments, so any data in the response body is not
     * used.
     */
    @Override
    public void doRegister(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IRegistered2Model) mModel).doRegister(params).subscribe(new HttpRxObserver<IRegistered2View>("user/register", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (Registered2PresenterImpl.this.mView != null) {
                            Registered2PresenterImpl.this.mView.showRegisteredData();
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (Registered2PresenterImpl.this.mView != null) {
                            Registered2PresenterImpl.this.mView.showRegisteredDataError(e.getMessage());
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
