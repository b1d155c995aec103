/*
 * Sends the actions of an order-details screen and reports each result to the view. These cover
 * details, follow state, cancellation, completion, arbitration, deletion, account lock, time or
 * money, game password and blacklist. Every method has one shape: check connectivity, call the
 * matching method on the inherited mModel cast to IMyPublishOrderDetailsModel, then subscribe an
 * HttpRxObserver whose hooks call a paired success or error method on mView. Only getOrderDetails
 * unwraps the response data; the rest pass the whole BaseBean. Every offline case goes through the
 * generic showError with a fixed code, not the per-action error methods.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IMyPublishOrderDetailsModel;
import com.belleren.gamegeneration.mvp.presenter.IMyPublishOrderDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IMyPublishOrderDetailsView;

import java.util.Map;

public class MyPublishOrderDetailsPresenterImpl extends IMyPublishOrderDetailsPresenter {

    /**
     * Loads one order's details, using the caller's map as request parameters. The success hook
     * casts getData() to OrderDetailsResultBean: a null data value passes through the cast as
     * null, while any other type throws ClassCastException inside the hook.
     */
    @Override
    public void getOrderDetails(Map<String, String> map) {
        // Each action checks connectivity first. When offline, no model call is made and the view
        // gets showError with netErrorHint and the string "504".
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With a null mModel the method returns silently: no request is sent, and neither
            // success nor error reaches the view.
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).getOrderDetails(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/get", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The check uses the outer presenter's mView at callback time, so
                                // a view detached between subscribe and response receives nothing.
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showGetOrderDetailsData((OrderDetailsResultBean) baseBean.getData());
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    // Failures surface only as e.getMessage(), with no code
                                    // alongside, unlike the offline showError path.
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showGetOrderDetailsDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                // Unlike the online error path, the offline case calls the generic showError
                // rather than showGetOrderDetailsDataError, so the view must handle both.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    /**
     * Follows a user with the given map. On success the raw BaseBean goes to showFollowData
     * without unwrapping its data, leaving any field reading to the view.
     */
    @Override
    public void doFollow(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doFollow(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("front/user/concern", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    // The full response reaches the view even when it carries no
                                    // payload, because only getOrderDetails reads getData().
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showFollowData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showFollowDataError(e.getMessage());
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
     * Reverse of doFollow; it calls a separate model method and routes results to the unfollow
     * pair of view methods.
     */
    @Override
    public void doUnfollow(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doUnfollow(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("front/user/concern/cancel", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showUnfollowData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showUnfollowDataError(e.getMessage());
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
     * Applies for cancellation of the order; on success the view gets the whole response through
     * showApplyOrderCancelData.
     */
    @Override
    public void doApplyOrderCancel(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doApplyOrderCancel(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/apply/cancel", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showApplyOrderCancelData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    // If mView was cleared while the request ran, the error is
                                    // dropped, just as a success would be.
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showApplyOrderCancelDataError(e.getMessage());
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
     * Cancels the order directly, as distinct from doApplyOrderCancel. The two use separate model
     * methods and view callbacks, so changing one leaves the other untouched.
     */
    @Override
    public void doOrderCancel(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doOrderCancel(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/cancel", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showOrderCancelData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showOrderCancelDataError(e.getMessage());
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
     * Accepts the order as complete. Like the other actions it only forwards the response and
     * keeps no local state, so calling it twice sends two requests.
     */
    @Override
    public void doAcceptOrderComplete(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doAcceptOrderComplete(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/accept", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showAcceptOrderCompleteData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showAcceptOrderCompleteDataError(e.getMessage());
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
     * Applies for arbitration. Its reversal is doCancelApplyOrderArbitration further down, and
     * each has its own view callbacks.
     */
    @Override
    public void doApplyOrderArbitration(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doApplyOrderArbitration(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/apply/arbitration", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showApplyOrderArbitrationData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showApplyOrderArbitrationDataError(e.getMessage());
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
     * Withdraws a pending cancellation application, the counterpart of doApplyOrderCancel; results
     * go to the cancel-cancellation view methods.
     */
    @Override
    public void doCancelCancellationOrder(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doCancelCancellationOrder(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/cancel/revoke", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelCancellationOrderData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelCancellationOrderDataError(e.getMessage());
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
     * Deletes the order. The presenter keeps no record of the deletion, so what happens next is up
     * to the view in showDeleteOrderData.
     */
    @Override
    public void doDeleteOrder(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doDeleteOrder(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/delete", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    // Called only after the model's observable reports success;
                                    // what counts as success is decided inside HttpRxObserver.
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showDeleteOrderData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showDeleteOrderDataError(e.getMessage());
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
     * Withdraws an arbitration application made through doApplyOrderArbitration, using its own
     * model method and view callbacks.
     */
    @Override
    public void doCancelApplyOrderArbitration(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doCancelApplyOrderArbitration(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/cancel/apply/arbitration", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelApplyOrderArbitrationData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelApplyOrderArbitrationDataError(e.getMessage());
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
     * Locks the game account tied to the order. Which order or account is affected depends
     * entirely on the caller's map, which the presenter does not read.
     */
    @Override
    public void doLockGameAccount(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doLockGameAccount(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/lock", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showLockGameAccountData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showLockGameAccountDataError(e.getMessage());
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
     * Unlocks the account with the same structure as doLockGameAccount, routing results to the
     * cancel-lock view pair.
     */
    @Override
    public void doCancelLockGameAccount(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doCancelLockGameAccount(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/unlock", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelLockGameAccountData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelLockGameAccountDataError(e.getMessage());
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
     * One call covers raising either time or money. The map carries whichever change the caller
     * chose, and the presenter passes it on without inspecting it.
     */
    @Override
    public void doAddOrderTimeOrMoney(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doAddOrderTimeOrMoney(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/update/money", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    // The view receives the whole response and must read any
                                    // updated amounts from it itself.
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showAddOrderTimeOrMoneyData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showAddOrderTimeOrMoneyDataError(e.getMessage());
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
     * Sends the new game password inside the caller's map. The presenter neither reads nor checks
     * it, and the view receives the whole response.
     */
    @Override
    public void doChangeOrderGamePassword(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doChangeOrderGamePassword(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("order/update/game/password", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showChangeOrderGamePasswordData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    // As elsewhere, only the message text reaches the view, so it
                                    // cannot tell failure causes apart by code.
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showChangeOrderGamePasswordDataError(e.getMessage());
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
     * The callback names differ in case: success calls showAddBlacklistData while failure calls
     * showAddBlackListDataError, so the view must define both spellings exactly.
     */
    @Override
    public void doAddBlackList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doAddBlackList(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("front/user/black", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showAddBlacklistData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showAddBlackListDataError(e.getMessage());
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
     * Removes a user from the blacklist. Success maps to showCancelBlacklistData and failure to
     * showCancelBlackListDataError, again with differing case.
     */
    @Override
    public void doDelistBlackList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyPublishOrderDetailsModel) mModel).doDelistBlackList(map)
                        .subscribe(new HttpRxObserver<IMyPublishOrderDetailsView>("front/user/black/cancel", mView) {

                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelBlacklistData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (MyPublishOrderDetailsPresenterImpl.this.mView != null) {
                                    MyPublishOrderDetailsPresenterImpl.this.mView.showCancelBlackListDataError(e.getMessage());
                                }
                            }
                        });
            }
        } else {
            if (mView != null) {
                // Offline, like every other action here, falls back to showError with netErrorHint
                // and "504".
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
