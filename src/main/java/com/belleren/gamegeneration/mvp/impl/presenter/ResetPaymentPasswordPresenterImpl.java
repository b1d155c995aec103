/*
 * Saves a changed payment password through the user-detail update and reports back to the view.
 * doUpDateUserDetails checks connectivity, hands the params to the inherited model, and subscribes
 * an HttpRxObserver under the shared "front/user/modify" label.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IResetPaymentPasswordModel;
import com.belleren.gamegeneration.mvp.presenter.IResetPaymentPasswordPresenter;
import com.belleren.gamegeneration.mvp.view.IResetPaymentPasswordView;

import java.util.Map;

public class ResetPaymentPasswordPresenterImpl extends IResetPaymentPasswordPresenter {

    /**
     * The whole BaseBean goes to the success method and only the exception's message to the error
     * method; offline the view gets showError with the common hint and "504", and a null model
     * means no request at all.
     */
    @Override
    public void doUpDateUserDetails(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetPaymentPasswordModel) mModel).doUpDateUserDetails(params).subscribe(new HttpRxObserver<IResetPaymentPasswordView>("front/user/modify",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The presenter's current mView is checked on arrival, so a detached view
                        // drops the result.
                        if (ResetPaymentPasswordPresenterImpl.this.mView!=null) {
                            ResetPaymentPasswordPresenterImpl.this.mView.showResetPaymentPasswordData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetPaymentPasswordPresenterImpl.this.mView!=null) {
                            ResetPaymentPasswordPresenterImpl.this.mView.showResetPaymentPasswordDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView!=null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
