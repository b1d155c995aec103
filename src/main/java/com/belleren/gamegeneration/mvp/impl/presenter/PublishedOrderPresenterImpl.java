/*
 * Runs the requests behind the order-publishing screen. Each public method checks connectivity,
 * passes the caller's parameter map to the matching model request, and subscribes an observer that
 * sends either the response or the error message to a view callback. The six requests read a game
 * list, game details, the follow list and a default order description, and send a new or an edited
 * order. The only shared state is the inherited mModel and mView. No method reads another's
 * result, so the calls can come in any order.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.bean.GameDetailsResultBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderDescriptionResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IPublishedOrderModel;
import com.belleren.gamegeneration.mvp.presenter.IPublishedOrderPresenter;
import com.belleren.gamegeneration.mvp.view.IPublishedOrderView;

import java.util.Map;

/**
 * Each request casts the inherited mModel to IPublishedOrderModel, so a model of any other type
 * throws ClassCastException on the first call.
 */
public class PublishedOrderPresenterImpl extends IPublishedOrderPresenter {
    @Override
    public void getGameList(Map<String, String> map) {
        // Connectivity is checked before the request is built. When offline, the model is never
        // called and the view gets only the shared network hint.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // If the network is up but no model is attached, the method returns silently: no
            // observer is created and the view receives neither data nor an error.
            if (mModel != null) {
                ((IPublishedOrderModel) mModel).getGameList(map).subscribe(new HttpRxObserver<IPublishedOrderView>("game/list", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The callback reads the outer field when the reply arrives, not the view
                        // handed to the observer at subscribe time. If the field has become null
                        // by then, the reply is dropped.
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            // getData() is cast without a check. A payload of another type throws
                            // ClassCastException, and a null payload reaches the view as null.
                            PublishedOrderPresenterImpl.this.mView.showGameListData((GameListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            // Only the exception's message text reaches the view, and
                            // Throwable.getMessage() can return null.
                            PublishedOrderPresenterImpl.this.mView.showGameListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Only this method reports being offline through its own list-error callback. The
                // other five call showError with the code "504", so here the list error handler
                // also covers the offline case.
                mView.showGameListDataError(CommonConstants.netErrorHint);
            }
        }
    }

    @Override
    public void getGameDetails(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IPublishedOrderModel) mModel).getGameDetails(map).subscribe(new HttpRxObserver<IPublishedOrderView>("game/info/list", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            PublishedOrderPresenterImpl.this.mView.showGameDetailsData((GameDetailsResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            PublishedOrderPresenterImpl.this.mView.showGameDetailsDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline is reported through the generic showError, not showGameDetailsDataError,
                // so the details error handler never sees a connectivity failure.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    @Override
    public void getFollowList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IPublishedOrderModel) mModel).getFollowList(map).subscribe(new HttpRxObserver<IPublishedOrderView>("front/user/concern/list", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            // The payload cast follows the same rule as the game list: the wrong
                            // type throws, and null passes through.
                            PublishedOrderPresenterImpl.this.mView.showFollowListData((FollowListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            PublishedOrderPresenterImpl.this.mView.showFollowListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // As in the details request, the follow-list error callback is skipped when
                // offline; showError gets the hint and "504" instead.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    @Override
    public void doPublishOrder(Map<String, String> map) {
        // The presenter keeps no in-flight flag, so each call sends its own insert request, even
        // if an earlier one has not yet answered.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IPublishedOrderModel) mModel).doPublishOrder(map).subscribe(new HttpRxObserver<IPublishedOrderView>("order/insert", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            // The whole BaseBean goes to the view rather than getData(), so no
                            // cast is done and the view gets the full response envelope.
                            PublishedOrderPresenterImpl.this.mView.showPublishedOrderData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            PublishedOrderPresenterImpl.this.mView.showPublishedOrderDataError(e.getMessage());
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

    @Override
    public void doEditOrder(Map<String, String> map) {
        // Editing follows the same path as publishing: there is no guard against overlapping
        // calls, and the map is passed to the model unchanged.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IPublishedOrderModel) mModel).doEditOrder(map).subscribe(new HttpRxObserver<IPublishedOrderView>("order/update/order", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            // As with publishing, the view gets the full envelope rather than a
                            // typed payload.
                            PublishedOrderPresenterImpl.this.mView.showEditOrderData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            PublishedOrderPresenterImpl.this.mView.showEditOrderDataError(e.getMessage());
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

    @Override
    public void getOrderDescriptionDefault(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IPublishedOrderModel) mModel).getOrderDescriptionDefault(map).subscribe(new HttpRxObserver<IPublishedOrderView>("order/get/default", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            // An unchecked cast to OrderDescriptionResultBean: another type
                            // throws, and null is passed on as null.
                            PublishedOrderPresenterImpl.this.mView.showOrderDescriptionDefaultData((OrderDescriptionResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (PublishedOrderPresenterImpl.this.mView != null) {
                            PublishedOrderPresenterImpl.this.mView.showOrderDescriptionDefaultDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline goes to showError with "504", not to the default-description error
                // callback.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
