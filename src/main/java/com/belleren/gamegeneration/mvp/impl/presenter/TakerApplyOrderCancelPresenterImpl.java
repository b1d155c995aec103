package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ITakerApplyOrderCancelModel;
import com.belleren.gamegeneration.mvp.presenter.ITakerApplyOrderCancelPresenter;
import com.belleren.gamegeneration.mvp.view.ITakerApplyOrderCancelView;

import java.util.Map;

public class TakerApplyOrderCancelPresenterImpl extends ITakerApplyOrderCancelPresenter {
    @Override
    public void doApplyOrderCancel(Map<String, String> params) {
        // The network check comes first, so an offline call never touches the model.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            // With no model the cancel request is silently dropped and the view gets no callback.
            if (mModel != null){
                mModel.doApplyOrderCancel(params)
                        .subscribe(new HttpRxObserver<ITakerApplyOrderCancelView>("order/apply/cancel",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The BaseBean is passed as is; this presenter does not unpack
                                    // any data from it.
                                    mView.showApplyOrderCancelData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    // Only the exception message reaches the view; the exception
                                    // object itself goes no further.
                                    mView.showApplyOrderCancelDataError(e.getMessage());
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
