/*
 * Sends the log-off screen's two requests, getCode and doLogoff, and routes each outcome back to
 * ILogOffView. Both methods follow the same path: check the network, pass the caller's map
 * unchanged to the matching ILogOffModel method, and subscribe an HttpRxObserver whose callbacks
 * feed a pair of view methods. The mModel and mView fields come from the superclass and are shared
 * by both calls.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ILogOffModel;
import com.belleren.gamegeneration.mvp.presenter.ILogOffPresenter;
import com.belleren.gamegeneration.mvp.view.ILogOffView;

import java.util.Map;

/**
 * Class describe：注销实现类
 */
public class LogOffPresenterImpl extends ILogOffPresenter {
    /**
     * The result reaches the view three ways: showGetCodeData on success, showGetCodeDataError on
     * a failed request, or showError when there is no network.
     */
    @Override
    public void getCode(Map<String, String> map) {
        // The connection check comes first, so no request is built while offline; the view then
        // gets the shared hint with the string "504".
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With no model attached the call returns quietly: no request is sent and the view
            // gets no callback.
            if (mModel != null) {
                ((ILogOffModel) mModel).getCode(map).subscribe(new HttpRxObserver<ILogOffView>("user/send/code", mView) {
                    // The cast assumes baseBean.getData() holds a GetCodeBean; any other payload
                    // throws ClassCastException here.
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is read again when the response arrives, so if the view has been
                        // cleared by then the result is dropped.
                        if (LogOffPresenterImpl.this.mView != null) {
                            LogOffPresenterImpl.this.mView.showGetCodeData((GetCodeBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (LogOffPresenterImpl.this.mView != null) {
                            LogOffPresenterImpl.this.mView.showGetCodeDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    /**
     * Follows the same flow as getCode but hands the whole BaseBean to showLogOffData instead of
     * unwrapping getData().
     */
    @Override
    public void doLogoff(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((ILogOffModel) mModel).doLogoff(map).subscribe(new HttpRxObserver<ILogOffView>("front/user/logoff", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (LogOffPresenterImpl.this.mView != null) {
                            LogOffPresenterImpl.this.mView.showLogOffData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        // e.getMessage() is null when the exception carries no message, and that
                        // null is passed on as is.
                        if (LogOffPresenterImpl.this.mView != null) {
                            LogOffPresenterImpl.this.mView.showLogOffDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
