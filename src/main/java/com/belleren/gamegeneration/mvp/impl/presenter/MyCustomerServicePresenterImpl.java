/*
 * Requests one list for IMyCustomerServiceView. When a connection is available and a model is set,
 * it subscribes to the IMyCustomerServiceModel request. The result, cast to
 * QuestionTypeResultBean, or the failure message then goes to the view.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.QuestionTypeResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IMyCustomerServiceModel;
import com.belleren.gamegeneration.mvp.presenter.IMyCustomerServicePresenter;
import com.belleren.gamegeneration.mvp.view.IMyCustomerServiceView;

import java.util.Map;

public class MyCustomerServicePresenterImpl extends IMyCustomerServicePresenter {
    /**
     * Success requires getData() to be a QuestionTypeResultBean, or the cast throws
     * ClassCastException; request errors pass on e.getMessage().
     */
    @Override
    public void getCustomerServiceQuestionList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // Without a model nothing is requested and the view gets no callback.
            if (mModel != null) {
                ((IMyCustomerServiceModel) mModel).getCustomerServiceQuestionList(map).subscribe(new HttpRxObserver<IMyCustomerServiceView>("front/user/customer/service/list", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MyCustomerServicePresenterImpl.this.mView != null) {
                            MyCustomerServicePresenterImpl.this.mView.showQuestionListData((QuestionTypeResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MyCustomerServicePresenterImpl.this.mView != null) {
                            MyCustomerServicePresenterImpl.this.mView.showQuestionListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            // Offline goes to showError rather than showQuestionListDataError, so that method sees
            // only request failures.
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
