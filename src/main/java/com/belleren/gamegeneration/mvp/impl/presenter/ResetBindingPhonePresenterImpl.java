/*
 * Runs the network steps of a phone-rebinding flow: sending a code, verifying a code, verifying a
 * mobile number and saving updated user details. All four methods share one shape: check
 * connectivity via the application context, get the request from the inherited model with the
 * caller's params, subscribe an HttpRxObserver, and report to a success and error pair on the
 * inherited view. The screen, not this class, decides the order of the steps; nothing here stops
 * the detail update from running before either verification.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IResetBindingPhoneModel;
import com.belleren.gamegeneration.mvp.presenter.IResetBindingPhonePresenter;
import com.belleren.gamegeneration.mvp.view.IResetBindingPhoneView;

import java.util.Map;

public class ResetBindingPhonePresenterImpl extends IResetBindingPhonePresenter{

    /**
     * Offline, every method in this class calls showError with the common hint and "504" rather
     * than its own error method, so the view needs that handler too.
     */
    @Override
    public void getCode(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With a null model the request is skipped silently and the view gets no callback.
            if (mModel!=null) {
                ((IResetBindingPhoneModel) mModel).getCode(params).subscribe(new HttpRxObserver<IResetBindingPhoneView>("user/send/code",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            // The payload is cast to GetCodeBean; null passes through, while a
                            // different type throws ClassCastException.
                            ResetBindingPhonePresenterImpl.this.mView.showGetCodeData((GetCodeBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            ResetBindingPhonePresenterImpl.this.mView.showGetCodeDataError(e.getMessage());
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
     * The raw BaseBean goes to showVerifyeCodeData, so reading the verification result out of it
     * is the view's job.
     */
    @Override
    public void doVerifyeCode(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetBindingPhoneModel) mModel).doVerifyeCode(params).subscribe(new HttpRxObserver<IResetBindingPhoneView>("user/verify/code",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The presenter's current mView is checked on arrival, so a view detached
                        // mid-request drops the result.
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            ResetBindingPhonePresenterImpl.this.mView.showVerifyeCodeData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            ResetBindingPhonePresenterImpl.this.mView.showVerifyeCodeDataError(e.getMessage());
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
     * Its observer label carries the "front/" prefix, as does doUpDateUserDetails, while getCode
     * and doVerifyeCode use bare "user/" labels.
     */
    @Override
    public void doVerifyMobile(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetBindingPhoneModel) mModel).doVerifyMobile(params).subscribe(new HttpRxObserver<IResetBindingPhoneView>("front/user/verify/mobile",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            ResetBindingPhonePresenterImpl.this.mView.showVerifyMobileData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            ResetBindingPhonePresenterImpl.this.mView.showVerifyMobileDataError(e.getMessage());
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
     * Saving details reports to showBindingPhoneData and showBindingPhoneDataError, and the
     * observer label "front/user/modify" is the same one the reset and contact presenters use for
     * their own detail updates.
     */
    @Override
    public void doUpDateUserDetails(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetBindingPhoneModel) mModel).doUpDateUserDetails(params).subscribe(new HttpRxObserver<IResetBindingPhoneView>("front/user/modify",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            ResetBindingPhonePresenterImpl.this.mView.showBindingPhoneData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetBindingPhonePresenterImpl.this.mView!=null) {
                            // Only the exception's message string reaches the view.
                            ResetBindingPhonePresenterImpl.this.mView.showBindingPhoneDataError(e.getMessage());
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
