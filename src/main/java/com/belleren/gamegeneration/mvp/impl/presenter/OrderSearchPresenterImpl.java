/*
 * Backs the order search screen by turning each view request into a model call and routing the
 * reply back to the view. Every public method follows the same order: check connectivity with the
 * application context, subscribe to the model's observable through an HttpRxObserver, then hand
 * either the cast payload or the error message to a matching pair of view callbacks. mModel and
 * mView are inherited from IOrderSearchPresenter and shared by all four methods. Offline requests
 * never reach the model; they are answered at once with CommonConstants.netErrorHint.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.presenter.IOrderSearchPresenter;
import com.belleren.gamegeneration.mvp.view.IOrderSearchView;

import java.util.Map;

/**
 * Function：订单搜索模块
 */

public class OrderSearchPresenterImpl extends IOrderSearchPresenter {

    /**
     * Requests the game list; params is handed to the model as given, so its keys must be whatever
     * that model request expects.
     */
    @Override
    public void getGameList(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // While online but with no model attached, no request is made and neither view
            // callback fires, so the view gets no answer at all.
            if(mModel != null) {
                // The observer is built with a label string and the current view; only onSuccess
                // and onError are overridden here, each routing to the view.
                mModel.getGameList(params).subscribe(new HttpRxObserver<IOrderSearchView>("game/list",mView) {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        // mView is read when the response arrives, not when the request was made,
                        // so it is checked again inside the callback.
                        if (mView != null) {
                            // The cast assumes the payload inside BaseBean is a
                            // GameListResultBean; any other type throws ClassCastException inside
                            // this callback.
                            mView.showGameListData((GameListResultBean) data.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {
                            mView.showGameListDataError(exception.getMessage());
                        }
                    }

                });
            }
        }else {
            // Offline case: the model is never called and the list error callback receives the
            // shared network hint instead of a server message.
            if(mView != null){
                mView.showGameListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Same flow as getGameList for the level list, with rank-list callbacks and a
     * GameRankListResultBean payload.
     */
    @Override
    public void getGameRankList(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if(mModel != null) {
                mModel.getGameRankList(params).subscribe(new HttpRxObserver<IOrderSearchView>("game/level/list",mView) {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null) {
                            mView.showGameRankListData((GameRankListResultBean) data.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {
                            mView.showGameRankListDataError(exception.getMessage());
                        }
                    }

                });
            }
        }else {
            if(mView != null){
                mView.showGameRankListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Same flow for the order list; the payload is cast to OrderListResultBean and errors go to
     * showOrderListDataError.
     */
    @Override
    public void getOrderList(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if(mModel != null) {
                mModel.getOrderList(params).subscribe(new HttpRxObserver<IOrderSearchView>("order/list",mView) {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null) {
                            mView.showOrderListData((OrderListResultBean) data.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {
                            mView.showOrderListDataError(exception.getMessage());
                        }
                    }

                });
            }
        }else {
            if(mView != null){
                mView.showOrderListDataError(CommonConstants.netErrorHint);
            }
        }
    }


    /**
     * Loads one order's details; success and server errors use the details callbacks, but the
     * offline case does not.
     */
    @Override
    public void getOrderDetails(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.getOrderDetails(params).subscribe(new HttpRxObserver<IOrderSearchView>("order/get",mView) {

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
                // Unlike the three list methods, offline goes to the generic showError with the
                // code "504", so a view issuing a details request must handle both
                // showGetOrderDetailsDataError and showError.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

}
