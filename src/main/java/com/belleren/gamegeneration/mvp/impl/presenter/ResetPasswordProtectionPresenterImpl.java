/*
 * Saves changed password-protection details and reports back to the view. doUpDateUserDetails
 * checks connectivity, passes the params to the inherited model, and subscribes an HttpRxObserver
 * under the "front/user/modify" label shared with the other detail-update presenters.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IResetPasswordProtectionModel;
import com.belleren.gamegeneration.mvp.presenter.IResetPasswordProtectionPresenter;
import com.belleren.gamegeneration.mvp.view.IResetPasswordProtectionView;

import java.util.Map;

public class ResetPasswordProtectionPresenterImpl extends IResetPasswordProtectionPresenter {

    /**
     * Success forwards the whole BaseBean and failure only the exception's message; offline the
     * view gets showError with the common hint and "504", and a null model skips the request with
     * no callback.
     */
    @Override
    public void doUpDateUserDetails(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((IResetPasswordProtectionModel) mModel).doUpDateUserDetails(params).subscribe(new HttpRxObserver<IResetPasswordProtectionView>("front/user/modify",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is re-read when the response lands, so a view cleared mid-request
                        // gets nothing.
                        if (ResetPasswordProtectionPresenterImpl.this.mView!=null) {
                            ResetPasswordProtectionPresenterImpl.this.mView.showResetPasswordProtectionData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (ResetPasswordProtectionPresenterImpl.this.mView!=null) {
                            ResetPasswordProtectionPresenterImpl.this.mView.showResetPasswordProtectionDataError(e.getMessage());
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
