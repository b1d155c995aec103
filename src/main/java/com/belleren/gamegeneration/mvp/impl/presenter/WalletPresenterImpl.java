/*
 * Requests the user's funds from the model when the device is online and passes the result or the
 * error message to the view. The inherited mModel is cast to IWalletModel. Every view call is
 * guarded because mView may be null by the time the response arrives.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IWalletModel;
import com.belleren.gamegeneration.mvp.presenter.IWalletPresenter;
import com.belleren.gamegeneration.mvp.view.IWalletView;

import java.util.Map;

public class WalletPresenterImpl extends IWalletPresenter {

    @Override
    public void getUserFunds(Map<String, String> params) {
        // Offline, the same error callback used for a failed request receives the shared hint, so
        // the view cannot tell the two cases apart by which method is called.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IWalletModel) mModel).getUserFunds(params)
                        .subscribe(new HttpRxObserver<IWalletView>("money/get", mView) {
                            @Override
                            protected void onSuccess(BaseBean bean) {
                                if (mView != null) {
                                    // The cast requires the payload to be a UserFundsResultBean;
                                    // any other type throws ClassCastException.
                                    mView.showUserFundsData((UserFundsResultBean) bean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null) {
                                    mView.showUserFundsDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                mView.showUserFundsDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
