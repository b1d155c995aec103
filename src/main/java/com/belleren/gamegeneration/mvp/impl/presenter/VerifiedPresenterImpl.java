package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IVerifiedModel;
import com.belleren.gamegeneration.mvp.presenter.IVerifiedPresenter;
import com.belleren.gamegeneration.mvp.view.IVerifiedView;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifiedPresenterImpl extends IVerifiedPresenter {

    @Override
    public void doVerified(Map<String, RequestBody> params, IUploadListener uploadListener) {
        // Offline, no upload starts and the listener is never handed to the model.
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if (mModel != null){
                // The parts map and listener pass to the model as given; the presenter neither
                // inspects nor calls them.
                mModel.doVerified(params,uploadListener)
                        .subscribe(new HttpRxObserver<IVerifiedView>("front/user/authentication",mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                if (mView != null){
                                    // The full BaseBean goes to the view; this presenter does not
                                    // unpack any data from it.
                                    mView.showVerifiedData(baseBean);
                                }
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null){
                                    mView.showVerifiedDataError(e.getMessage());
                                }
                            }
                        });
            }
        }else {
            if (mView != null){
                // Offline sends only the network hint string, without the "504" code used by
                // presenters that call showError.
                mView.showVerifiedDataError(CommonConstants.netErrorHint);
            }
        }
    }
}
