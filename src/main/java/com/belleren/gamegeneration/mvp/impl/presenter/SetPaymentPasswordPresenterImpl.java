package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ISetPaymentPasswordModel;
import com.belleren.gamegeneration.mvp.presenter.ISetPaymentPasswordPresenter;
import com.belleren.gamegeneration.mvp.view.ISetPaymentPasswordView;

import java.util.Map;

public class SetPaymentPasswordPresenterImpl extends ISetPaymentPasswordPresenter {

    @Override
    public void getCode(Map<String, String> params) {
        // Offline, no request is made and the view gets the generic showError rather than
        // showGetCodeDataError.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            // A missing model means a silent no-op: no request and no view callback.
            if (mModel != null){
                mModel.getCode(params)
                        .subscribe(new HttpRxObserver<ISetPaymentPasswordView>("user/send/code",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The cast assumes the response data is a GetCodeBean; any
                                    // other type throws ClassCastException inside this callback.
                                    mView.showGetCodeData((GetCodeBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showGetCodeDataError(e.getMessage());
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

    @Override
    public void doUpDateUserDetails(Map<String, String> params) {
        // Same guard order as getCode: network first, then model, with the same offline and
        // missing-model behaviour.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                mModel.doUpDateUserDetails(params)
                        .subscribe(new HttpRxObserver<ISetPaymentPasswordView>("front/user/modify",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The whole BaseBean is passed on unconverted, so the view
                                    // reads any status or data from it itself.
                                    mView.showSetPaymentPasswordData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showSetPaymentPasswordDataError(e.getMessage());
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
