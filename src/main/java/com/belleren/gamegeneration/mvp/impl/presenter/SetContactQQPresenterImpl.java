/*
 * Saves a contact QQ value through the user-detail update and reports back to the view.
 * doUpDateUserDetails checks connectivity, passes the caller's params to the inherited model, and
 * subscribes an HttpRxObserver under the shared "front/user/modify" label.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.ISetContactQQModel;
import com.belleren.gamegeneration.mvp.presenter.ISetContactQQPresenter;
import com.belleren.gamegeneration.mvp.view.ISetContactQQView;

import java.util.Map;

public class SetContactQQPresenterImpl extends ISetContactQQPresenter {

    /**
     * Success forwards the whole BaseBean and failure only the exception's message; offline the
     * view gets showError with the common hint and "504", and a null model skips the request
     * silently.
     */
    @Override
    public void doUpDateUserDetails(Map<String,String> params) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel!=null) {
                ((ISetContactQQModel) mModel).doUpDateUserDetails(params).subscribe(new HttpRxObserver<ISetContactQQView>("front/user/modify",mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // mView is read again when the response arrives, so a view cleared in
                        // between receives nothing.
                        if (SetContactQQPresenterImpl.this.mView!=null) {
                            SetContactQQPresenterImpl.this.mView.showSetContactQQData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (SetContactQQPresenterImpl.this.mView!=null) {
                            SetContactQQPresenterImpl.this.mView.showSetContactQQDataError(e.getMessage());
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
