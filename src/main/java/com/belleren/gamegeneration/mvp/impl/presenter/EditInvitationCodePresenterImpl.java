/*
 * Submits a code from the parameter map to the model when a network is present. It subscribes an
 * observer tagged "front/user/optimization/authentication" whose callbacks hand the whole
 * BaseBean, or the error message, to the view. Offline, the view gets the generic showError with
 * the shared hint and "504". With no model, the submission is dropped without any callback.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IEditInvitationCodeModel;
import com.belleren.gamegeneration.mvp.presenter.IEditInvitationCodePresenter;
import com.belleren.gamegeneration.mvp.view.IEditInvitationCodeView;

import java.util.Map;

public class EditInvitationCodePresenterImpl extends IEditInvitationCodePresenter {
    @Override
    public void doSubmitCode(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IEditInvitationCodeModel) mModel).doSubmitCode(mMap)
                        .subscribe(new HttpRxObserver<IEditInvitationCodeView>("front/user/optimization/authentication", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // No payload is unwrapped; the view receives the response bean as
                                // is.
                                if (mView != null)
                                    mView.showSubmitCodeData(baseBean);
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                // Only the exception's message reaches the view; the rest of the
                                // BaseApiException is dropped.
                                if (mView != null)
                                    mView.showSubmitCodeDataError(e.getMessage());
                            }
                        });
            }
        } else {
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
