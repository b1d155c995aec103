/*
 * Runs three network requests for an order-list screen: loading the game list, loading the user's
 * own orders, and taking an order off sale. Each method checks connectivity, asks the inherited
 * model for an observable, and subscribes an HttpRxObserver whose success and error hooks call the
 * matching view method. The view and model are the inherited mView and mModel fields. The
 * callbacks re-read mView when they fire, so a view cleared in the meantime gets no call. Offline
 * requests report through the same per-operation error method that server failures use.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IMyOrderListModel;
import com.belleren.gamegeneration.mvp.presenter.IMyOrderListPresenter;
import com.belleren.gamegeneration.mvp.view.IMyOrderListView;

import java.util.Map;

public class MyOrderListPresenterImpl extends IMyOrderListPresenter {

    /**
     * Fetches games using the caller's map as request parameters. On success the response data is
     * cast to GameListResultBean and handed to the view; on failure the exception message is
     * shown. If mModel is null, nothing is sent and the view hears nothing.
     */
    @Override
    public void getGameList(Map<String, String> map) {
        // Connectivity is checked before any request, so an offline device gets the shared
        // netErrorHint text instead of a subscription.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyOrderListModel) mModel).getGameList(map)
                        .subscribe(new HttpRxObserver<IMyOrderListView>("game/list", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // Reads the presenter's current mView rather than the one given to
                                // the observer, so a view detached while the request was in flight
                                // is skipped.
                                if (MyOrderListPresenterImpl.this.mView != null) {
                                    MyOrderListPresenterImpl.this.mView.showGameListData((GameListResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyOrderListPresenterImpl.this.mView != null) {
                                    MyOrderListPresenterImpl.this.mView.showGameListDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                mView.showGameListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Same flow as getGameList, except the success data is cast to OrderListResultBean and errors
     * go to showMyOrderListDataError.
     */
    @Override
    public void getMyOrderList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyOrderListModel) mModel).getMyOrderList(map)
                        .subscribe(new HttpRxObserver<IMyOrderListView>("front/user/order/push", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyOrderListPresenterImpl.this.mView != null) {
                                    MyOrderListPresenterImpl.this.mView.showMyOrderListData((OrderListResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyOrderListPresenterImpl.this.mView != null) {
                                    MyOrderListPresenterImpl.this.mView.showMyOrderListDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                mView.showMyOrderListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Unlike the two list requests, success passes the whole BaseBean to showOffShelfData rather
     * than unwrapping its data.
     */
    @Override
    public void doOffShelf(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyOrderListModel) mModel).doOffShelf(map)
                        .subscribe(new HttpRxObserver<IMyOrderListView>("order/from/sale", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyOrderListPresenterImpl.this.mView != null) {
                                    MyOrderListPresenterImpl.this.mView.showOffShelfData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyOrderListPresenterImpl.this.mView != null) {
                                    MyOrderListPresenterImpl.this.mView.showOffShelfDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            // The offline message goes to the off-shelf error method, so the view handles
            // no-network and server failures on one path.
            if (mView != null) {
                mView.showOffShelfDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
