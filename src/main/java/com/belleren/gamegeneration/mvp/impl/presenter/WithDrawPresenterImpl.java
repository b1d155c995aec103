/*
 * Submits a withdrawal and loads the withdrawal account through the model, then reports each
 * outcome to the view. Both methods have the same shape: check connectivity, cast the inherited
 * mModel to IWithDrawModel, subscribe an HttpRxObserver keyed by a string, then call the view's
 * data or error method. The presenter does not enforce any order between the two calls, and a null
 * mModel turns either call into a silent no-op.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IWithDrawModel;
import com.belleren.gamegeneration.mvp.presenter.IWithDrawPresenter;
import com.belleren.gamegeneration.mvp.view.IWithDrawView;

import java.util.Map;

public class WithDrawPresenterImpl extends IWithDrawPresenter {

    @Override
    public void doWithdrawal(Map<String, String> params) {
        // Offline, both methods report through showError with the shared hint and code "504", not
        // through their own error callbacks.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IWithDrawModel) mModel).doWithdrawal(params)
                        .subscribe(new HttpRxObserver<IWithDrawView>("pay/ali/account/transfer", mView) {

                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // The whole BaseBean is forwarded rather than a cast payload,
                                    // so no data type is assumed here.
                                    mView.showWithdrawalData(bean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    // Only the exception's message reaches the view; its type is
                                    // not passed on.
                                    mView.showWithdrawalDataError(e.getMessage());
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
    public void getWithdrawalAccount(Map<String, String> params) {
        // Connectivity and null-model handling are the same as in doWithdrawal.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IWithDrawModel) mModel).getWithdrawalAccount(params)
                        .subscribe(new HttpRxObserver<IWithDrawView>("front/user/get/cash/account", mView) {

                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // The cast requires a WithdrawalAccountResultBean payload; any
                                    // other type throws ClassCastException.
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
}
