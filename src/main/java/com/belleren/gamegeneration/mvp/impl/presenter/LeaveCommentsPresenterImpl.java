/*
 * Sends an IM notice. With a network, the parameter map goes to the model, and an observer tagged
 * "order/im/send" forwards the response bean or the error message to the view. Offline, the view
 * gets showError with the shared hint and "504"; a null model drops the request without any
 * callback.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ILeaveCommentsModel;
import com.belleren.gamegeneration.mvp.presenter.ILeaveCommentsPresenter;
import com.belleren.gamegeneration.mvp.view.ILeaveCommentsView;

import java.util.Map;

public class LeaveCommentsPresenterImpl extends ILeaveCommentsPresenter {
    @Override
    public void doIMNotice(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // Connectivity is checked first, so offline reports an error even when no model is
            // attached.
            if (mModel != null) {
                ((ILeaveCommentsModel) mModel).doIMNotice(mMap)
                        .subscribe(new HttpRxObserver<ILeaveCommentsView>("order/im/send", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The response bean reaches the view unchanged.
                                if (mView != null)
                                    mView.showIMNoticeData(baseBean);
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                // Only the exception message is forwarded to the view.
                                if (mView != null)
                                    mView.showIMNoticeDataError(e.getMessage());
                            }
                        });
            }
        } else {
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
