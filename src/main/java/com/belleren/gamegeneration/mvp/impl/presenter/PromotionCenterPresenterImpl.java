/*
 * Loads the activity list for the promotion center screen through a single presenter method. It
 * checks connectivity, asks mModel for the list observable and subscribes with an HttpRxObserver
 * that hands the cast payload or the error message to mView. Offline, the request is skipped and
 * the list error callback gets the shared network hint.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.presenter.IPromotionCenterPresenter;
import com.belleren.gamegeneration.mvp.view.IPromotionCenterView;

import java.util.Map;

/**
 * Function：促销中心模块
 */

public class PromotionCenterPresenterImpl extends IPromotionCenterPresenter {

    /**
     * params goes to the model as given; when mModel is null while online, nothing is sent and the
     * view gets no callback.
     */
    @Override
    public void getActivityList(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if(mModel != null) {
                mModel.getActivityList(params).subscribe(new HttpRxObserver<IPromotionCenterView>("news/activity/list",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        // mView is checked again because it is read when the response arrives, not
                        // when the request was sent.
                        if (mView != null) {
                            // The payload is assumed to be an ActivityListResultBean; any other
                            // type throws ClassCastException here.
                            mView.showActivityListData((ActivityListResultBean) data.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {
                            mView.showActivityListDataError(exception.getMessage());
                        }
                    }

                });
            }
        }else {
            if(mView != null){
                // Offline uses the list's own error callback rather than showError, so the view
                // handles every failure of this load in one place.
                mView.showActivityListDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
