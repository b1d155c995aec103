/*
 * Runs a question search through the model's getQuestionTypeList, with the caller's map passed
 * unchanged. The result or the error message goes to the view's list callbacks. Offline, showError
 * gets the shared hint.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IQuestionSearchModel;
import com.belleren.gamegeneration.mvp.presenter.IQuestionSearchPresenter;
import com.belleren.gamegeneration.mvp.view.IQuestionSearchView;

import java.util.Map;

public class QuestionSearchPresenterImpl extends IQuestionSearchPresenter {
    @Override
    public void getQuestionTypeList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // If no model is attached, the search is dropped without any view callback.
            if (mModel != null) {
                ((IQuestionSearchModel) mModel).getQuestionTypeList(map).subscribe(new HttpRxObserver<IQuestionSearchView>("front/user/customer/service", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is re-read when the reply arrives, so a view that is gone by then
                        // gets nothing.
                        if (QuestionSearchPresenterImpl.this.mView != null) {
                            // The cast to QuestionListResultBean is unchecked; any other payload
                            // type throws ClassCastException.
                            QuestionSearchPresenterImpl.this.mView.showQuestionListData((QuestionListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (QuestionSearchPresenterImpl.this.mView != null) {
                            QuestionSearchPresenterImpl.this.mView.showQuestionListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline errors use showError with "504", not the list-error callback.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
