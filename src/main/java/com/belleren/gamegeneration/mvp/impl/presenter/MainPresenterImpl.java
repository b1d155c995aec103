/*
 * Serves the main screen: doLogin sends an account login, and getServerVersion fetches data that
 * is cast to UpdateResultBean for the view. Both use the same network check, model call and
 * HttpRxObserver subscription, and forward the result to IMainView. They differ when offline.
 * doLogin reports through the generic showError, while getServerVersion reports through
 * showServerVersionDataError, which therefore receives both network and request failures.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.UpdateResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IMainModel;
import com.belleren.gamegeneration.mvp.presenter.IMainPresenter;
import com.belleren.gamegeneration.mvp.view.IMainView;

import java.util.Map;

public class MainPresenterImpl extends IMainPresenter {
    /**
     * The raw BaseBean goes to showLoginByAccountData. These are the same view method names the
     * login presenter uses for account login.
     */
    @Override
    public void doLogin(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMainModel) mModel).doLogin(map).subscribe(new HttpRxObserver<IMainView>("user/login", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MainPresenterImpl.this.mView != null) {
                            MainPresenterImpl.this.mView.showLoginByAccountData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MainPresenterImpl.this.mView != null) {
                            MainPresenterImpl.this.mView.showLoginByAccountDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            // If the view is null while offline, the failure is not reported anywhere.
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    /**
     * On success getData() is cast to UpdateResultBean, so the response must carry that type or a
     * ClassCastException is thrown.
     */
    @Override
    public void getServerVersion(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMainModel) mModel).getServerVersion(map).subscribe(new HttpRxObserver<IMainView>("app/verson/get", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MainPresenterImpl.this.mView != null) {
                            MainPresenterImpl.this.mView.showServerVersionData((UpdateResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MainPresenterImpl.this.mView != null) {
                            MainPresenterImpl.this.mView.showServerVersionDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            // Offline, the shared CommonConstants.netErrorHint is the message. It goes through the
            // same error method that gets e.getMessage() when a request fails.
            if (mView != null) {
                mView.showServerVersionDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
