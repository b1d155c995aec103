/*
 * Loads the feedback record list. With a network, the parameter map goes to the model, and an
 * observer tagged "suggestions/list" either casts the payload to FeedbackListResultBean for the
 * view or passes the error message on. Offline, the view receives showError with the shared hint
 * and "504"; a null model means no request and no callback.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.FeedbackListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IFeedbackRecordModel;
import com.belleren.gamegeneration.mvp.presenter.IFeedbackRecordPresenter;
import com.belleren.gamegeneration.mvp.view.IFeedbackRecordView;

import java.util.Map;

public class FeedbackRecordPresenterImpl extends IFeedbackRecordPresenter {
    @Override
    public void getFeedBackList(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // Connectivity is checked before the model, so offline always yields an error even
            // when no model is attached.
            if (mModel != null) {
                ((IFeedbackRecordModel) mModel).getFeedBackList(mMap)
                        .subscribe(new HttpRxObserver<IFeedbackRecordView>("suggestions/list", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // A null payload reaches the view as null; any other payload type
                                // throws ClassCastException inside the callback.
                                if (mView != null)
                                    mView.showFeedBackListData((FeedbackListResultBean) baseBean.getData());
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showFeedBackListDataError(e.getMessage());
                            }
                        });
            }
        } else {
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
