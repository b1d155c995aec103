package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ISubmitOrderExceptionModel;
import com.belleren.gamegeneration.mvp.presenter.ISubmitOrderExceptionPresenter;
import com.belleren.gamegeneration.mvp.view.ISubmitOrderExceptionView;

import java.util.Map;

import okhttp3.RequestBody;

public class SubmitOrderExceptionPresenterImpl extends ISubmitOrderExceptionPresenter{

    @Override
    public void doApplyOrderException(Map<String, RequestBody> params, IUploadListener uploadListener) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            // With no model, no upload starts and neither the listener nor the view is called.
            if (mModel != null){
                mModel.doApplyOrderException(params,uploadListener)
                        .subscribe(new HttpRxObserver<ISubmitOrderExceptionView>("order/exception",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    mView.showApplyOrderExceptionData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    // Server or transport failures arrive here as a
                                    // BaseApiException, and only its message reaches the view.
                                    mView.showApplyOrderExceptionDataError(e.getMessage());
                                }
                            }
                        });
            }
        }else {
            if (mView != null){
                // Offline, the network hint string goes to showApplyOrderExceptionDataError
                // instead of showError, with no "504" code attached.
                mView.showApplyOrderExceptionDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
