/*
 * Submits feedback as a multipart upload. When connected, the RequestBody map and upload listener
 * pass to the model, and an observer tagged "suggestions/insert" forwards the response bean or the
 * error message to the view. Offline goes to showError with the shared hint and "504"; a null
 * model drops the submission silently.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IFeedBackModel;
import com.belleren.gamegeneration.mvp.presenter.IFeedBackPresenter;
import com.belleren.gamegeneration.mvp.view.IFeedBackView;

import java.util.Map;

import okhttp3.RequestBody;

public class FeedBackPresenterImpl extends IFeedBackPresenter {
    @Override
    public void doSubmitFeedBack(Map<String, RequestBody> mBodyMap, IUploadListener listener) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IFeedBackModel) mModel).doSubmitFeedBack(mBodyMap, listener)
                        .subscribe(new HttpRxObserver<IFeedBackView>("suggestions/insert", mView) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // The response bean goes to the view unchanged; this presenter
                                // reads nothing from it.
                                if (mView != null)
                                    mView.showFeedBackData(baseBean);
                            }

                            @Override
                            protected void onError(BaseApiException e) {
                                if (mView != null)
                                    mView.showFeedBackDataError(e.getMessage());
                            }
                        });
            }
        } else {
            if (mView != null)
                mView.showError(CommonConstants.netErrorHint, "504");
        }
    }
}
