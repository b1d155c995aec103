package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ISetSignatureModel;
import com.belleren.gamegeneration.mvp.presenter.ISetSignaturePresenter;
import com.belleren.gamegeneration.mvp.view.ISetSignatureView;

import java.util.Map;

public class SetSignaturePresenterImpl extends ISetSignaturePresenter{

    @Override
    public void doUpDateUserDetails(Map<String, String> params) {
        // The network is tested before the model, so an offline device is told even when no model
        // is attached.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                mModel.doUpDateUserDetails(params)
                        .subscribe(new HttpRxObserver<ISetSignatureView>("front/user/modify",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The view is re-checked because this callback fires after the
                                // request finishes, when mView may already be null.
                                if (mView != null){
                                    mView.showSetSignatureData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showSetSignatureDataError(e.getMessage());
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
