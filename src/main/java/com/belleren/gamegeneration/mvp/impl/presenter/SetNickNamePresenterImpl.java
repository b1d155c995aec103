/*
 * Sends a user-details update through the model and hands the outcome to ISetNickNameView: the raw
 * response on success, the error message on failure. Network availability is checked first, and an
 * offline device gets the shared network hint with the code "504" through the generic showError.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ISetNickNameModel;
import com.belleren.gamegeneration.mvp.presenter.ISetNickNamePresenter;
import com.belleren.gamegeneration.mvp.view.ISetNickNameView;

import java.util.Map;

public class SetNickNamePresenterImpl extends ISetNickNamePresenter{

    @Override
    public void doUpDateUserDetails(Map<String, String> params) {
        // When offline the request is never built, and the view hears about it through showError
        // rather than the nickname-specific error callback.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            // With no model attached nothing is sent and the view receives no callback at all, not
            // even an error.
            if (mModel != null){
                mModel.doUpDateUserDetails(params)
                        .subscribe(new HttpRxObserver<ISetNickNameView>("front/user/modify",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // mView is checked again here because this runs only after the
                                // request completes, by which time the field may be null.
                                if (mView != null){
                                    mView.showSetNickNameData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showSetNickNameDataError(e.getMessage());
                                }
                            }
                        });
            }
        }else {
            if (mView != null){
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }
}
