/*
 * Drives the message screen: it fetches the message list and can load the details of an order,
 * each through one network call on mModel whose result goes back to mView. Both methods check
 * connectivity first, then subscribe with an HttpRxObserver whose success handler casts the
 * BaseBean payload and whose error handler passes on the exception message. The two methods differ
 * in how they report being offline: the list uses its own error callback, the details use the
 * generic showError.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.presenter.IOrderStatusMsgPresenter;
import com.belleren.gamegeneration.mvp.view.IOrderStatusMsgView;

import java.util.Map;

/**
 * Function：消息模块
 */

public class OrderStatusMsgPresenterImpl extends IOrderStatusMsgPresenter {

    /**
     * Fetches the message list; params goes to the model unchanged, and the reply reaches the view
     * only if mView is still set when it arrives.
     */
    @Override
    public void getMessageList(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if(mModel != null) {
                mModel.getMessageList(params).subscribe(new HttpRxObserver<IOrderStatusMsgView>("news/list",mView) {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null) {
                            // The payload must be a MessageListResultBean; another type would
                            // throw ClassCastException here.
                            mView.showMsgListData((MessageListResultBean) data.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {
                            mView.showMsgListDataError(exception.getMessage());
                        }
                    }

                });
            }
        }else {
            if(mView != null){
                // Offline, the list error callback gets the shared network hint and no request is
                // sent.
                mView.showMsgListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Same details flow as on the order search screen: success casts to OrderDetailsResultBean,
     * server errors go to showGetOrderDetailsDataError.
     */
    @Override
    public void getOrderDetails(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.getOrderDetails(params).subscribe(new HttpRxObserver<IOrderStatusMsgView>("order/get",mView) {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null) {
                            mView.showGetOrderDetailsData((OrderDetailsResultBean) data.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {

                            mView.showGetOrderDetailsDataError(exception.getMessage());

                        }
                    }

                });
            }
        }else {
            if(mView != null){
                // Offline details requests are reported through showError with the code "504"
                // rather than the details error callback.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

}
