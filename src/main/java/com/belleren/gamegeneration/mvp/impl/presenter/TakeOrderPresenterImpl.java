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
import com.belleren.gamegeneration.bean.StickyActivityInfoResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ITakeOrderModel;
import com.belleren.gamegeneration.mvp.presenter.ITakeOrderPresenter;
import com.belleren.gamegeneration.mvp.view.ITakeOrderView;

import java.util.Map;

public class TakeOrderPresenterImpl extends ITakeOrderPresenter {

    @Override
    public void getGameList(Map<String, String> map) {
        // The first check is network availability, so an offline call never reaches the model and
        // reports through showGameListDataError.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            // A null model skips the request entirely and gives the view no callback.
            if (mModel != null){
                mModel.getGameList(map)
                        .subscribe(new HttpRxObserver<ITakeOrderView>("game/list",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The cast expects the response data to be a
                                    // GameListResultBean; any other type throws ClassCastException
                                    // inside this callback.
                                    mView.showGameListData((GameListResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showGameListDataError(e.getMessage());
                                }
                            }
                        });
            }
        }else {
            if (mView != null){
                mView.showGameListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    @Override
    public void getGameRankList(Map<String, String> params) {
        // Same guard order as getGameList; the rank list result and errors go to their own pair of
        // view methods.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                mModel.getGameRankList(params)
                        .subscribe(new HttpRxObserver<ITakeOrderView>("game/level/list",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The response data is cast to GameRankListResultBean before
                                    // it reaches the view.
                                    mView.showGameRankListData((GameRankListResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showGameRankListDataError(e.getMessage());
                                }
                            }
                        });
            }
        }else {
            if (mView != null){
                mView.showGameRankListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    @Override
    public void getActivityTopList(Map<String, String> params) {
        // Offline or missing-model handling matches the other list fetches; only the callbacks
        // differ.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                mModel.getActivityTopList(params)
                        .subscribe(new HttpRxObserver<ITakeOrderView>("game/level/list",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The response data is cast to StickyActivityInfoResultBean,
                                    // so the model's observable must deliver that type for this
                                    // request.
                                    mView.showStickyActivityData((StickyActivityInfoResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showStickyActivityDataError(e.getMessage());
                                }
                            }
                        });

            }
        }else {
            if (mView != null){
                mView.showStickyActivityDataError(CommonConstants.netErrorHint);
            }
        }
    }

    @Override
    public void getOrderList(Map<String, String> params) {
        // The order list follows the same path; a null model again means no request and no
        // callback.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                mModel.getOrderList(params)
                        .subscribe(new HttpRxObserver<ITakeOrderView>("order/list",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The cast to OrderListResultBean assumes the server payload
                                    // matches that bean.
                                    mView.showOrderListData((OrderListResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showOrderListDataError(e.getMessage());
                                }
                            }
                        });
            }

        }else {
            if (mView != null){
                mView.showOrderListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    @Override
    public void getOrderDetails(Map<String, String> params) {
        // Unlike the four fetches above, the offline branch here calls showError with "504" rather
        // than a details-specific error callback.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                mModel.getOrderDetails(params)
                        .subscribe(new HttpRxObserver<ITakeOrderView>("order/get",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The response data is cast to OrderDetailsResultBean and
                                    // handed to the view unchanged.
                                    mView.showGetOrderDetailsData((OrderDetailsResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    // Request failures still use the details-specific callback, so
                                    // offline and server errors reach the view by different
                                    // methods.
                                    mView.showGetOrderDetailsDataError(e.getMessage());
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
