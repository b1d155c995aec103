/*
 * Fetches the list of question types. The parameter map goes to the model, and the reply or the
 * error message goes to the view's question-list callbacks. Offline, no request is made and
 * showError receives the network hint.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IQuestionListModel;
import com.belleren.gamegeneration.mvp.presenter.IQuestionListPresenter;
import com.belleren.gamegeneration.mvp.view.IQuestionListView;

import java.util.Map;

public class QuestionListPresenterImpl extends IQuestionListPresenter {
    @Override
    public void getQuestionTypeList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With no model attached, the method does nothing and no callback reaches the view.
            if (mModel != null) {
                ((IQuestionListModel) mModel).getQuestionTypeList(map).subscribe(new HttpRxObserver<IQuestionListView>("front/user/customer/service", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The outer mView is checked again at reply time, because it may have
                        // become null since the request started.
                        if (QuestionListPresenterImpl.this.mView != null) {
                            // Unchecked cast: a payload of another type throws ClassCastException,
                            // and null is passed through.
                            QuestionListPresenterImpl.this.mView.showQuestionListData((QuestionListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (QuestionListPresenterImpl.this.mView != null) {
                            QuestionListPresenterImpl.this.mView.showQuestionListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // The offline case skips showQuestionListDataError and uses showError with "504".
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
