/*
 * Loads recharge records. The caller's map is passed to the model, and the reply goes to the view
 * as a typed list or as an error message. When offline, it uses the shared network hint instead of
 * calling the model.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.RechargeListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IRechargeDetailsModel;
import com.belleren.gamegeneration.mvp.presenter.IRechargeDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IRechargeDetailsView;

import java.util.Map;

public class RechargeDetailsPresenterImpl extends IRechargeDetailsPresenter {
    @Override
    public void getRechargeRecord(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // With network but no model, the call returns and the view hears nothing.
            if (mModel != null) {
                ((IRechargeDetailsModel) mModel).getRechargeRecord(map).subscribe(new HttpRxObserver<IRechargeDetailsView>("money/recharge/detail", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The outer view field is read when the reply arrives; if it has become
                        // null by then, the result is dropped.
                        if (RechargeDetailsPresenterImpl.this.mView != null) {
                            // getData() is cast without a check to RechargeListResultBean; another
                            // type throws ClassCastException.
                            RechargeDetailsPresenterImpl.this.mView.showRechargeDetailsListData((RechargeListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (RechargeDetailsPresenterImpl.this.mView != null) {
                            RechargeDetailsPresenterImpl.this.mView.showRechargeDetailsListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                // Offline skips the records error callback and calls showError with "504".
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
