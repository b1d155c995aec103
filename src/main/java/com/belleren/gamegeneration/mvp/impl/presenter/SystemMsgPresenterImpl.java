package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ISystemMsgModel;
import com.belleren.gamegeneration.mvp.presenter.ISystemMsgPresenter;
import com.belleren.gamegeneration.mvp.view.ISystemMsgView;

import java.util.Map;

public class SystemMsgPresenterImpl extends ISystemMsgPresenter{

    @Override
    public void getMessageList(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            // If mModel is null, nothing is requested and the view is never told, so a loading
            // state it shows would stay up.
            if (mModel != null){
                mModel.getMessageList(params)
                        .subscribe(new HttpRxObserver<ISystemMsgView>("news/list",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The response data is cast to MessageListResultBean; a
                                    // different payload type would throw ClassCastException here.
                                    mView.showMsgListData((MessageListResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showMsgListDataError(e.getMessage());
                                }
                            }
                        });
            }

        }else {
            if (mView != null){
                // Offline uses the list error callback with the network hint, not the generic
                // showError used by some other presenters.
                mView.showMsgListDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
