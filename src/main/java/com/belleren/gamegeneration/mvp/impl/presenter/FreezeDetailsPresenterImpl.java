/*
 * Loads the freeze detail list. With a network, the parameter map goes to the model, and an
 * observer tagged "money/frozen/detail" casts the payload to FreezeDetailsListResultBean for the
 * view or forwards the error message. Offline, the view gets showError with the shared hint and
 * "504"; with no model, nothing is requested and no callback fires.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.FreezeDetailsListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IFreezeDetailsModel;
import com.belleren.gamegeneration.mvp.presenter.IFreezeDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IFreezeDetailsView;

import java.util.Map;

public class FreezeDetailsPresenterImpl extends IFreezeDetailsPresenter {
    @Override
    public void getFreezeRecord(Map<String, String> mMap) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IFreezeDetailsModel) mModel).getFreezeRecord(mMap)
                        .subscribe(new HttpRxObserver<IFreezeDetailsView>("money/frozen/detail", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // A null payload arrives at the view as null; a payload of another
                                // type throws ClassCastException in this callback.
                                if (mView != null)
                                    mView.showFreezeDetailsListData((FreezeDetailsListResultBean) baseBean.getData());
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showFreezeDetailsListDataError(e.getMessage());
                            }
                        });
            }
        } else {
            // The offline path uses the generic error rather than showFreezeDetailsListDataError.
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
