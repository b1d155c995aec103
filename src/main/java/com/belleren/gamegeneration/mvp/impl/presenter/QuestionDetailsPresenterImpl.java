/*
 * Loads one question's answer details. When online with a model attached, it passes the caller's
 * map to the model and routes the typed result or the error message to the view. When offline, it
 * sends the shared network hint through showError.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IQuestionDetailsModel;
import com.belleren.gamegeneration.mvp.presenter.IQuestionDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IQuestionDetailsView;

import java.util.Map;

public class QuestionDetailsPresenterImpl extends IQuestionDetailsPresenter {
    @Override
    public void getQuestionAnswerDetails(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // A missing model with the network up ends the call quietly, and the view gets no
            // callback at all.
            if (mModel != null) {
                ((IQuestionDetailsModel) mModel).getQuestionAnswerDetails(map).subscribe(new HttpRxObserver<IQuestionDetailsView>("front/user/customer/service", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is read again when the reply arrives; a view that became null in
                        // the meantime drops it.
                        if (QuestionDetailsPresenterImpl.this.mView != null) {
                            // The payload is cast without a check to the same bean type the
                            // question list uses. A different type throws ClassCastException.
                            QuestionDetailsPresenterImpl.this.mView.showQuestionDetailsData((QuestionListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (QuestionDetailsPresenterImpl.this.mView != null) {
                            QuestionDetailsPresenterImpl.this.mView.showQuestionDetailsDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline is reported through showError with "504", never through
                // showQuestionDetailsDataError.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
