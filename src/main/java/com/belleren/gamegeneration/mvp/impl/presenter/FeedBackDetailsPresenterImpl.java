/*
 * Fetches one feedback entry's details. With a network, the parameter map goes to the model and
 * the returned stream is subscribed with an observer tagged "suggestions/get". Its payload is cast
 * to FeedbackInfoResultBean for the view. Without a network, the view gets showError with the
 * shared hint and "504"; without a model, nothing is sent and no callback fires.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.FeedbackInfoResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IFeedBackDetailsModel;
import com.belleren.gamegeneration.mvp.presenter.IFeedBackDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IFeedBackDetailsView;

import java.util.Map;

public class FeedBackDetailsPresenterImpl extends IFeedBackDetailsPresenter {
    @Override
    public void getFeedBackDetails(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IFeedBackDetailsModel) mModel).getFeedBackDetails(mMap)
                        .subscribe(new HttpRxObserver<IFeedBackDetailsView>("suggestions/get", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // Casting null is allowed, so an empty payload reaches the view as
                                // null; a different payload type throws ClassCastException here.
                                if (mView != null)
                                    mView.showFeedBackDetailsData((FeedbackInfoResultBean) baseBean.getData());
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                // Failures delivered by the observer go to the details-specific
                                // callback, unlike the offline case, which uses showError.
                                if (mView != null)
                                    mView.showFeedBackDetailsDataError(e.getMessage());
                            }
                        });
            }
        } else {
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
