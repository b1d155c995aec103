/*
 * Loads the fund detail list. With a network, the parameter map goes to the model, and an observer
 * tagged "money/money/detail" casts the payload to FundDetailsListResultBean for the view or
 * forwards the error message. Offline, the view gets showError with the shared hint and "504"; a
 * missing model means no request and no callback.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.FundDetailsListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IFundDetailsModel;
import com.belleren.gamegeneration.mvp.presenter.IFundDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IFundDetailsView;

import java.util.Map;

public class FundDetailsPresenterImpl extends IFundDetailsPresenter {
    @Override
    public void getFundingDetails(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IFundDetailsModel) mModel).getFundingDetails(mMap)
                        .subscribe(new HttpRxObserver<IFundDetailsView>("money/money/detail", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // A null payload reaches the view as null; any other payload type
                                // throws ClassCastException here.
                                if (mView != null)
                                    mView.showFundDetailsListData((FundDetailsListResultBean) baseBean.getData());
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showFundDetailsListDataError(e.getMessage());
                            }
                        });
            }
        } else {
            // Offline is reported through the generic error, not through
            // showFundDetailsListDataError.
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
