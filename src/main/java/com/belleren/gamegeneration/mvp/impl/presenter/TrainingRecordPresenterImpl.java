package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.TrainingRecordListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ITrainingRecordModel;
import com.belleren.gamegeneration.mvp.presenter.ITrainingRecordPresenter;
import com.belleren.gamegeneration.mvp.view.ITrainingRecordView;

import java.util.Map;

public class TrainingRecordPresenterImpl extends ITrainingRecordPresenter{

    @Override
    public void getTrainingRecordList(Map<String, String> params) {
        // Network availability is tested before the model, so being offline is reported even when
        // no model is attached.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                mModel.getTrainingRecordList(params)
                        .subscribe(new HttpRxObserver<ITrainingRecordView>("order/history/list",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The response data is cast to TrainingRecordListResultBean;
                                    // any other payload throws ClassCastException in this
                                    // callback.
                                    mView.showTrainingRecordListData((TrainingRecordListResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showTrainingRecordListDataError(e.getMessage());
                                }
                            }
                        });
            }
        }else {
            if (mView != null){
                // Offline takes a different route from request failure: showError instead of
                // showTrainingRecordListDataError.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }
}
