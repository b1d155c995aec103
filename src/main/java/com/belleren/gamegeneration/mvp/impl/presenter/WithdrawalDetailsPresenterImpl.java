/*
 * Loads the user's withdrawal records from the model when the device is online and hands the list
 * result or the failure message to the view. The inherited mModel is cast to
 * IWithdrawalDetailsModel, and the response is observed through an HttpRxObserver built with a
 * string key and the view.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.WithdrawalListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IWithdrawalDetailsModel;
import com.belleren.gamegeneration.mvp.presenter.IWithdrawalDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IWithdrawalDetailsView;

import java.util.Map;

public class WithdrawalDetailsPresenterImpl extends IWithdrawalDetailsPresenter {

    @Override
    public void getWithdrawalsRecord(Map<String, String> params) {
        // Offline, no request is made and the generic showError path gets the shared hint with
        // code "504". A null mModel instead ends the call with no view callback.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IWithdrawalDetailsModel) mModel).getWithdrawalsRecord(params)
                        .subscribe(new HttpRxObserver<IWithdrawalDetailsView>("money/cashout/detail", mView) {

                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // The payload must be a WithdrawalListResultBean, otherwise
                                    // the cast throws ClassCastException.
                                    mView.showWithdrawalDetailsListData((WithdrawalListResultBean) bean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    mView.showWithdrawalDetailsListDataError(e.getMessage());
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
