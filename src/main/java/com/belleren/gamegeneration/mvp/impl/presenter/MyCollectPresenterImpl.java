/*
 * Sends the four requests behind IMyCollectView. doCollectOrder and doUncollectOrder return a raw
 * BaseBean, getCollectOrderList returns a list, and getOrderDetails returns one order. All four
 * follow the same steps: check the network, call the matching IMyCollectModel method if a model is
 * set, and subscribe an HttpRxObserver whose success and error callbacks feed paired view methods.
 * List and details payloads are cast to CollectOrderListResultBean and OrderDetailsResultBean.
 * Every method reports a missing connection through showError with the shared hint and "504".
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.CollectOrderListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IMyCollectModel;
import com.belleren.gamegeneration.mvp.presenter.IMyCollectPresenter;
import com.belleren.gamegeneration.mvp.view.IMyCollectView;

import java.util.Map;

public class MyCollectPresenterImpl extends IMyCollectPresenter {
    /**
     * The collect result goes to showCollectData as the raw BaseBean. The caller's map is passed
     * through unchanged, so the caller must supply whatever keys the request needs.
     */
    @Override
    public void doCollectOrder(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With no model, no request is sent and no callback fires, so the view is left as it
            // was.
            if (mModel != null) {
                ((IMyCollectModel) mModel).doCollectOrder(map).subscribe(new HttpRxObserver<IMyCollectView>("front/user/collection", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MyCollectPresenterImpl.this.mView != null) {
                            MyCollectPresenterImpl.this.mView.showCollectData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        // mView is re-read inside the callback; if it is null when the response
                        // arrives, the error is dropped.
                        if (MyCollectPresenterImpl.this.mView != null) {
                            MyCollectPresenterImpl.this.mView.showCollectDataError(e.getMessage());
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
     * Independent of doCollectOrder: nothing here tracks collected state, so the two can be issued
     * in any order, and each reports through its own pair of view methods.
     */
    @Override
    public void doUncollectOrder(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyCollectModel) mModel).doUncollectOrder(map).subscribe(new HttpRxObserver<IMyCollectView>("front/user/collection/cancel", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MyCollectPresenterImpl.this.mView != null) {
                            MyCollectPresenterImpl.this.mView.showUncollectData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MyCollectPresenterImpl.this.mView != null) {
                            MyCollectPresenterImpl.this.mView.showUncollectDataError(e.getMessage());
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
     * The list payload must be a CollectOrderListResultBean, or the cast on success throws
     * ClassCastException.
     */
    @Override
    public void getCollectOrderList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyCollectModel) mModel).getCollectOrderList(map).subscribe(new HttpRxObserver<IMyCollectView>("front/user/collection/list", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MyCollectPresenterImpl.this.mView != null) {
                            MyCollectPresenterImpl.this.mView.showCollectListData((CollectOrderListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MyCollectPresenterImpl.this.mView != null) {
                            MyCollectPresenterImpl.this.mView.showCollectListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            // Offline list requests report through showError, not showCollectListDataError, so the
            // list error method only ever sees failures from the request itself.
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    /**
     * Loads one order and casts getData() to OrderDetailsResultBean before calling
     * showGetOrderDetailsData.
     */
    @Override
    public void getOrderDetails(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyCollectModel) mModel).getOrderDetails(map).subscribe(new HttpRxObserver<IMyCollectView>("order/get", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MyCollectPresenterImpl.this.mView != null) {
                            MyCollectPresenterImpl.this.mView.showGetOrderDetailsData((OrderDetailsResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MyCollectPresenterImpl.this.mView != null) {
                            // Passes e.getMessage(), which is null when the exception carries no
                            // message.
                            MyCollectPresenterImpl.this.mView.showGetOrderDetailsDataError(e.getMessage());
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
