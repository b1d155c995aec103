/*
 * Loads two sets of data for the user's own page: getUserDetails and getUserFunds, each through
 * the matching IMineModel call and an HttpRxObserver. Results are unwrapped from BaseBean and cast
 * to UserInfoResultBean or UserFundsResultBean before they reach the view. Unlike most presenters
 * in this package, both methods report a missing network through their own data-error method
 * instead of showError. That gives the view a single error path per request.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.UserInfoResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IMineModel;
import com.belleren.gamegeneration.mvp.presenter.IMinePresenter;
import com.belleren.gamegeneration.mvp.view.IMineView;

import java.util.Map;

public class MinePresenterImpl extends IMinePresenter {
    /**
     * The two requests are independent and share only mModel and mView. Nothing here orders them,
     * so the details and funds responses can reach the view in either order.
     */
    @Override
    public void getUserDetails(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMineModel) mModel).getUserDetails(map).subscribe(new HttpRxObserver<IMineView>("front/user/get", mView) {
                    // The cast assumes getData() holds a UserInfoResultBean; any other payload
                    // throws ClassCastException.
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MinePresenterImpl.this.mView != null) {
                            MinePresenterImpl.this.mView.showUserDetailsData((UserInfoResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MinePresenterImpl.this.mView != null) {
                            MinePresenterImpl.this.mView.showUserDetailsDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            // Offline failures use the same error method as request errors, with the shared hint
            // as the message.
            if (mView != null) {
                mView.showUserDetailsDataError(CommonConstants.netErrorHint);
            }
        }
    }

    @Override
    public void getUserFunds(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMineModel) mModel).getUserFunds(map).subscribe(new HttpRxObserver<IMineView>("money/get", mView) {
                    // The funds payload must be a UserFundsResultBean for the cast to succeed.
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MinePresenterImpl.this.mView != null) {
                            MinePresenterImpl.this.mView.showUserFundsData((UserFundsResultBean) baseBean.getData());
                        }
                    }

                    // The message passed on is e.getMessage(), which is null when the exception
                    // has none.
                    @Override
                    protected void onError(BaseApiException e) {
                        if (MinePresenterImpl.this.mView != null) {
                            MinePresenterImpl.this.mView.showUserFundsDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showUserFundsDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
