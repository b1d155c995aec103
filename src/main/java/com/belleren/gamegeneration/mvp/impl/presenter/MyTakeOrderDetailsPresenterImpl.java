/*
 * Drives an order-details screen: it loads one order and sends actions on it through mModel,
 * including follow, collect, take, cancel, completion, arbitration, their reversals, and
 * blacklisting. Every method follows the same path. It checks connectivity with NetUtil, calls the
 * model method of the same name with the options map unchanged, and subscribes an HttpRxObserver
 * built from a path-like string and mView. Success and failure each go to a dedicated pair of
 * mView callbacks. Offline, every method reports through showError with netErrorHint and "504"
 * instead of its own error callback. No state is kept beyond the inherited mModel and mView, so
 * the methods can be called in any order.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.presenter.IMyTakeOrderDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IMyTakeOrderDetailsView;

import java.util.Map;

public class MyTakeOrderDetailsPresenterImpl extends IMyTakeOrderDetailsPresenter {

    /**
     * Fetches one order with the caller's options. This is the only method here whose success
     * callback receives unwrapped data: the payload is cast to OrderDetailsResultBean, so a
     * payload of any other type throws ClassCastException inside onSuccess, and a null payload
     * reaches the view as null.
     */
    @Override
    public void getOrderDetails(Map<String, String> options) {
        // Connectivity is checked once, before the request is built, so a connection lost after
        // subscribing is not caught by this branch.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With no model attached the method returns silently, so neither a success nor an
            // error callback ever reaches the view, and a screen waiting on it sees no response at
            // all.
            if (mModel != null) {
                mModel.getOrderDetails(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/get", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The anonymous observer reads the outer mView field when the
                                // callback runs, so a view detached before the response arrives is
                                // skipped rather than called.
                                if (mView != null) {
                                    mView.showGetOrderDetailsData((OrderDetailsResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    // Only the exception's message is forwarded, so the view sees
                                    // text and cannot tell failures apart by exception type.
                                    mView.showGetOrderDetailsDataError(baseApiException.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                // Offline results go to the generic showError, not showGetOrderDetailsDataError,
                // so the screen's specific error handling is bypassed for this case.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doFollow with the options as given. The view gets the raw BaseBean with no data
     * unwrapped, so any result has to be read from the bean itself.
     */
    @Override
    public void doFollow(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doFollow(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("front/user/concern", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    mView.showFollowData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    mView.showFollowDataError(baseApiException.getMessage());
                                }
                            }
                        });

            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Mirrors doFollow through mModel.doUnfollow and the unfollow callbacks. Nothing here stops a
     * follow and an unfollow from running at once, so their order is left to the screen.
     */
    @Override
    public void doUnfollow(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doUnfollow(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("front/user/concern/cancel", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    mView.showUnfollowData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    mView.showUnfollowDataError(baseApiException.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doCollectOrder and passes the whole BaseBean to showCollectOrderData. A
     * failure's message goes to showCollectOrderDataError.
     */
    @Override
    public void doCollectOrder(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doCollectOrder(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("front/user/collection", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    mView.showCollectOrderData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    mView.showCollectOrderDataError(baseApiException.getMessage());
                                }
                            }
                        });

            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Counterpart of doCollectOrder: it goes through doUncollectOrder and the uncollect callbacks,
     * with the same offline and null-model handling.
     */
    @Override
    public void doUncollectOrder(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doUncollectOrder(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("front/user/collection/cancel", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    mView.showUncollectOrderData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    mView.showUncollectOrderDataError(baseApiException.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }

    }

    /**
     * Calls mModel.doTakeOrder and reports through showTakeOrderData or showTakeOrderDataError.
     * Whatever the server returns is passed on as a BaseBean, and this class does not refresh the
     * order details afterwards.
     */
    @Override
    public void doTakeOrder(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doTakeOrder(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/update/receiveUserNo", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showTakeOrderData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showTakeOrderDataError(baseApiException.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doOrderCancel and reports through the order-cancel pair of callbacks. The view
     * decides what to show from the returned BaseBean.
     */
    @Override
    public void doOrderCancel(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doOrderCancel(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/cancel", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showOrderCancelData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showOrderCancelDataError(baseApiException.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }


    /**
     * Calls mModel.doApplyOrderComplete and reports through showApplyOrderCompleteData or its
     * error twin. Its observer is built with the same string as getOrderDetails.
     */
    @Override
    public void doApplyOrderComplete(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doApplyOrderComplete(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/get", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showApplyOrderCompleteData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showApplyOrderCompleteDataError(baseApiException.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }

    }

    /**
     * Calls mModel.doApplyOrderArbitration and reports through the arbitration-apply callbacks.
     * The BaseBean is passed on unchanged.
     */
    @Override
    public void doApplyOrderArbitration(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doApplyOrderArbitration(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/apply/arbitration", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showApplyOrderArbitrationData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showApplyOrderArbitrationDataError(baseApiException.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doCancleOrderException; the misspelled name also appears in the matching view
     * callbacks, so renaming one side means renaming all three.
     */
    @Override
    public void doCancleOrderException(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doCancleOrderException(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/cancel/exception", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showCancleOrderExceptionData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showCancleOrderExceptionDataError(baseApiException.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doCancelCancellationOrder and reports through showCancelCancellationOrderData
     * or its error twin. The whole BaseBean goes to the view on success.
     */
    @Override
    public void doCancelCancellationOrder(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doCancelCancellationOrder(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/cancel/revoke",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showCancelCancellationOrderData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showCancelCancellationOrderDataError(baseApiException.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }



    /**
     * Calls mModel.doCancelOrderComplete and reports through the cancel-complete pair of
     * callbacks, with the same network and null-model guards as every other action.
     */
    @Override
    public void doCancelOrderComplete(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doCancelOrderComplete(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/cancel/complete",mView) {

                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showCancelOrderCompleteData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showCancelOrderCompleteDataError(baseApiException.getMessage());
                        }
                    }
                });

            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doCancelApplyOrderArbitration and reports through its own pair of callbacks. It
     * does not depend on doApplyOrderArbitration having been called first in this class.
     */
    @Override
    public void doCancelApplyOrderArbitration(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doCancelApplyOrderArbitration(options).subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("order/cancel/apply/arbitration", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (mView != null) {
                            mView.showCancelApplyOrderArbitrationData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException baseApiException) {
                        if (mView != null) {
                            mView.showCancelApplyOrderArbitrationDataError(baseApiException.getMessage());
                        }
                    }
                });

            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doAddBlackList. Success goes to showAddBlacklistData with a lowercase l, but
     * failure goes to showAddBlackListDataError with an uppercase L, so both spellings must be
     * kept when changing the view interface.
     */
    @Override
    public void doAddBlackList(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doAddBlackList(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("front/user/black", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    mView.showAddBlacklistData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    mView.showAddBlackListDataError(baseApiException.getMessage());
                                }
                            }
                        });

            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Calls mModel.doDelistBlackList, yet its view callbacks are named showCancelBlacklistData and
     * showCancelBlackListDataError, again with differing capitalisation.
     */
    @Override
    public void doDelistBlackList(Map<String, String> options) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.doDelistBlackList(options)
                        .subscribe(new HttpRxObserver<IMyTakeOrderDetailsView>("front/user/black/cancel", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null) {
                                    mView.showCancelBlacklistData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException baseApiException) {
                                if (mView != null) {
                                    mView.showCancelBlackListDataError(baseApiException.getMessage());
                                }
                            }
                        });

            }
        } else {
            if (mView != null) {
                // The offline message and code here match every other action in this class.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

}
