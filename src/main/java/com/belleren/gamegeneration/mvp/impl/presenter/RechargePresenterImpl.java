/*
 * Drives the recharge screen with three independent requests. Two fetch payment-order details for
 * different payment flows, and each uses its own payload bean and its own success and error
 * callbacks. The third sends the recharge itself and hands the view the full response envelope.
 * Each call checks connectivity first, needs an attached model, and re-reads mView when the reply
 * arrives. The presenter keeps no state between calls, so any order or payment data the later
 * steps need must travel in the caller's maps.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.RechargeByALiResultBean;
import com.belleren.gamegeneration.bean.RechargeOrderResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IRechargeModel;
import com.belleren.gamegeneration.mvp.presenter.IRechargePresenter;
import com.belleren.gamegeneration.mvp.view.IRechargeView;

import java.util.Map;

/**
 * Each request casts mModel to IRechargeModel, so a model of another type throws on the first
 * call.
 */
public class RechargePresenterImpl extends IRechargePresenter {
    @Override
    public void getRechargeOrderDetails(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // If no model is attached, nothing is requested and no view callback runs, including
            // no error.
            if (mModel != null) {
                ((IRechargeModel) mModel).getRechargeOrderDetails(map).subscribe(new HttpRxObserver<IRechargeView>("pay/vx/alipay", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The view may have become null while the request was running, so it is
                        // checked again here.
                        if (RechargePresenterImpl.this.mView != null) {
                            // The cast to RechargeOrderResultBean is unchecked. A payload of the
                            // other payment flow's bean type would throw ClassCastException here.
                            RechargePresenterImpl.this.mView.showRechargeOrderDetails((RechargeOrderResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (RechargePresenterImpl.this.mView != null) {
                            RechargePresenterImpl.this.mView.showRechargeOrderDetailsError(e.getMessage());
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
    public void getALiPayRechargeOrderDetails(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // Same shape as the order-details request, but it calls a different model method, and
            // the reply is read as RechargeByALiResultBean.
            if (mModel != null) {
                ((IRechargeModel) mModel).getALiPayRechargeOrderDetails(map).subscribe(new HttpRxObserver<IRechargeView>("pay/ali/alipay", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (RechargePresenterImpl.this.mView != null) {
                            // Unchecked cast: another type throws, and a null payload reaches the
                            // view as null.
                            RechargePresenterImpl.this.mView.showRechargeALiDetails((RechargeByALiResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (RechargePresenterImpl.this.mView != null) {
                            // Errors from this flow go to their own callback, so the view can tell
                            // which payment request failed.
                            RechargePresenterImpl.this.mView.showRechargeALiDetailsError(e.getMessage());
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
    public void doRecharge(Map<String, String> map) {
        // Each call sends a new recharge request; nothing here blocks a second call while the
        // first is pending.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IRechargeModel) mModel).doRecharge(map).subscribe(new HttpRxObserver<IRechargeView>("front/user/recharge", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (RechargePresenterImpl.this.mView != null) {
                            // The whole BaseBean is passed to the view, so there is no payload
                            // cast and nothing is thrown for an unexpected data type.
                            RechargePresenterImpl.this.mView.showRechargeData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (RechargePresenterImpl.this.mView != null) {
                            RechargePresenterImpl.this.mView.showRechargeDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline goes to showError with "504", not to showRechargeDataError.
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
