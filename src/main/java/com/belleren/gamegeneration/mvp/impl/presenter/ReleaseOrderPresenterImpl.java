/*
 * Loads an activity list over the network and delivers it to the release-order view.
 * getActivityList checks connectivity, asks the inherited model for the request with the caller's
 * params, subscribes an HttpRxObserver labelled "news/activity/list", and casts the response data
 * to ActivityListResultBean for the view.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IReleaseOrderModel;
import com.belleren.gamegeneration.mvp.presenter.IReleaseOrderPresenter;
import com.belleren.gamegeneration.mvp.view.IReleaseOrderView;

import java.util.Map;

public class ReleaseOrderPresenterImpl extends IReleaseOrderPresenter {

    /**
     * Offline handling differs from the other presenters: instead of showError with a code, the
     * network hint goes through showActivityListDataError, so the view sees one error path whether
     * the failure is local or comes from the server.
     */
    @Override
    public void getActivityList(Map<String, String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IReleaseOrderModel) mModel).getActivityList(params).subscribe(new HttpRxObserver<IReleaseOrderView>("news/activity/list", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (ReleaseOrderPresenterImpl.this.mView != null) {
                            // A null payload reaches the view as null; any other type throws
                            // ClassCastException.
                            ReleaseOrderPresenterImpl.this.mView.showActivityListData((ActivityListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ReleaseOrderPresenterImpl.this.mView != null) {
                            ReleaseOrderPresenterImpl.this.mView.showActivityListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showActivityListDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
