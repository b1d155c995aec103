/*
 * Fetches the user's funds and withdrawal account through two independent requests. Each checks
 * connectivity, passes its parameter map to the model, and subscribes an observer tagged with its
 * own endpoint-style string; the observer casts the payload to the matching result bean for the
 * view. The two differ offline: getUserFunds reports through its own error callback, while
 * getWithdrawalAccount uses the generic showError with "504". Neither reports anything when the
 * model is null.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IFundManagementModel;
import com.belleren.gamegeneration.mvp.presenter.IFundManagementPresenter;
import com.belleren.gamegeneration.mvp.view.IFundManagementView;

import java.util.Map;

public class FundManagementPresenterImpl extends IFundManagementPresenter {
    @Override
    public void getUserFunds(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // A null model skips the request with no callback to the view.
            if (mModel != null) {
                ((IFundManagementModel) mModel).getUserFunds(mMap)
                        .subscribe(new HttpRxObserver<IFundManagementView>("money/get", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // getData() is cast to UserFundsResultBean; null passes through as
                                // null, and another type throws ClassCastException.
                                if (mView != null)
                                    mView.showUserFundsData((UserFundsResultBean) baseBean.getData());
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showUserFundsDataError(e.getMessage());
                            }
                        });
            }
        } else {
            // Unlike the other offline branch here, the shared hint goes to
            // showUserFundsDataError, so the view handles offline and server failures for funds in
            // one callback.
            if (mView != null)
                mView.showUserFundsDataError(CommonConstants.netErrorHint);
        }
    }

    @Override
    public void getWithdrawalAccount(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IFundManagementModel) mModel).getWithdrawalAccount(mMap)
                        .subscribe(new HttpRxObserver<IFundManagementView>("front/user/get/cash/account", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The payload is cast to WithdrawalAccountResultBean; null reaches
                                // the view as null.
                                if (mView != null)
                                    mView.showWithdrawalAccountData((WithdrawalAccountResultBean) baseBean.getData());
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showWithdrawalAccountDataError(e.getMessage());
                            }
                        });
            }
        } else {
            // Offline here goes to the generic showError with "504", so
            // showWithdrawalAccountDataError only sees observer-delivered failures.
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
