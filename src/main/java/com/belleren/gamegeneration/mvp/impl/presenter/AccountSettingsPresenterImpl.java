/*
 * Uploads a new head image for the account. When the device reports a network, the multipart body
 * map and the progress listener go to the model's upload call. The resulting stream is subscribed
 * with an observer whose success and error callbacks forward to the view. With no network, the
 * view gets the shared offline hint through the same upload-error callback, so the screen handles
 * both failures in one place.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IAccountSettingsModel;
import com.belleren.gamegeneration.mvp.presenter.IAccountSettingsPresenter;
import com.belleren.gamegeneration.mvp.view.IAccountSettingsView;

import java.util.Map;

import okhttp3.RequestBody;

public class AccountSettingsPresenterImpl extends IAccountSettingsPresenter {
    @Override
    public void doUploadHead(Map<String, RequestBody> mBodyMap, IUploadListener listener) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // If no model is attached, the request is skipped and the view hears nothing, not even
            // an error.
            if (mModel != null) {
                ((IAccountSettingsModel) mModel).doUploadHead(mBodyMap, listener)
                        .subscribe(new HttpRxObserver<IAccountSettingsView>("front/user/head/image", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The view may be detached by the time the response arrives, hence
                                // the null check before each callback.
                                if (mView != null)
                                    mView.showUploadHeadData(baseBean);
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showUploadHeadDataError(e.getMessage());
                            }
                        });
            }
        } else {
            if (mView != null)
                mView.showUploadHeadDataError(CommonConstants.netErrorHint);
        }
    }
}
