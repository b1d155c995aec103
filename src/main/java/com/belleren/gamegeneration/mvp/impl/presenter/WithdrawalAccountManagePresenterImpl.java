/*
 * Loads and saves the user's withdrawal account and requests a code, passing each result to the
 * view. All three methods check connectivity, cast the inherited mModel to
 * IWithdrawalAccountManageModel, subscribe an HttpRxObserver built with a string key and the view,
 * and route success and failure to separate view methods. Offline, each method reports through
 * showError with the shared hint and "504". The presenter keeps no state of its own, so it does
 * not require getCode to run before setWithdrawalAccount; any such order is left to the caller.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IWithdrawalAccountManageModel;
import com.belleren.gamegeneration.mvp.presenter.IWithdrawalAccountManagePresenter;
import com.belleren.gamegeneration.mvp.view.IWithdrawalAccountManageView;

import java.util.Map;

public class WithdrawalAccountManagePresenterImpl extends IWithdrawalAccountManagePresenter {

    @Override
    public void getWithdrawalAccount(Map<String, String> params) {
        // The network check runs only when the method is called. If mModel is null, the request is
        // skipped and the view is not told.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IWithdrawalAccountManageModel) mModel).getWithdrawalAccount(params)
                        .subscribe(new HttpRxObserver<IWithdrawalAccountManageView>("front/user/get/cash/account", mView) {

                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // The payload must be a WithdrawalAccountResultBean, otherwise
                                    // the cast throws ClassCastException.
                                    mView.showWithdrawalAccountData((WithdrawalAccountResultBean) bean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    mView.showWithdrawalAccountDataError(e.getMessage());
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
    public void getCode(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IWithdrawalAccountManageModel) mModel).getCode(params)
                        .subscribe(new HttpRxObserver<IWithdrawalAccountManageView>("user/send/code", mView) {

                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // Success casts the payload to GetCodeBean, so the view
                                    // receives typed data rather than the raw bean.
                                    mView.showGetCodeData((GetCodeBean) bean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    mView.showGetCodeDataError(e.getMessage());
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
    public void setWithdrawalAccount(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IWithdrawalAccountManageModel) mModel).setWithdrawalAccount(params)
                        .subscribe(new HttpRxObserver<IWithdrawalAccountManageView>("front/user/cash/account", mView) {

                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    mView.showSetWithdrawalAccountData(bean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    // Failure passes only the exception's message, and a null
                                    // message reaches the view as null.
                                    mView.showSetWithdrawalAccountDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                // The offline case uses the generic showError path, not
                // showSetWithdrawalAccountDataError.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }


}
