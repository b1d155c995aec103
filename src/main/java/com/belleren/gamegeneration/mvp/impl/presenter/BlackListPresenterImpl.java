/*
 * Loads and cancels entries of the user's black list. Both methods follow the same path: check
 * connectivity through the application context, hand the parameter map to the model, subscribe an
 * observer tagged with its endpoint-style string, and route the result to a view callback. In
 * both, the offline case reports through the view's generic showError with code "504" rather than
 * through the method's own error callback.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.BlackListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IBlackListModel;
import com.belleren.gamegeneration.mvp.presenter.IBlackListPresenter;
import com.belleren.gamegeneration.mvp.view.IBlackListView;

import java.util.Map;

public class BlackListPresenterImpl extends IBlackListPresenter {
    @Override
    public void getBlackList(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // A missing model makes the call a silent no-op; the view gets neither data nor an
            // error.
            if (mModel != null) {
                ((IBlackListModel) mModel).getBlackList(mMap)
                        .subscribe(new HttpRxObserver<IBlackListView>("front/user/black/list", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // getData() is cast to BlackListResultBean. A null payload reaches
                                // the view as null, while a payload of any other type throws
                                // ClassCastException inside this callback.
                                if (mView != null)
                                    mView.showBlackListData((BlackListResultBean) baseBean.getData());
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showBlackListDataError(e.getMessage());
                            }
                        });
            }
        } else {
            // Offline is reported as the generic error with "504", so showBlackListDataError is
            // reached only for failures the observer delivers.
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }

    @Override
    public void doDelistBlackList(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IBlackListModel) mModel).doDelistBlackList(mMap)
                        .subscribe(new HttpRxObserver<IBlackListView>("front/user/black/cancel", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The raw BaseBean is forwarded unchanged; no payload is unwrapped
                                // for a cancel.
                                if (mView != null)
                                    mView.showCancelBlacklistData(baseBean);
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showCancelBlackListDataError(e.getMessage());
                            }
                        });
            }
        } else {
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
