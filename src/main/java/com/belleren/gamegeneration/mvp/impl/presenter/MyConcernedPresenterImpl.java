/*
 * Drives IMyConcernedView with two requests: getFollowList loads a list and doFollow sends a
 * single action. Each goes through the matching IMyConcernedModel call and an HttpRxObserver. On
 * success the list is unwrapped into FollowListResultBean, while the doFollow result stays as the
 * raw BaseBean. Both methods report a missing network through showError with the shared hint and
 * "504".
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.model.IMyConcernedModel;
import com.belleren.gamegeneration.mvp.presenter.IMyConcernedPresenter;
import com.belleren.gamegeneration.mvp.view.IMyConcernedView;

import java.util.Map;

public class MyConcernedPresenterImpl extends IMyConcernedPresenter {
    /**
     * getData() must be a FollowListResultBean, or the cast in onSuccess throws
     * ClassCastException.
     */
    @Override
    public void getFollowList(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            // A null model skips the request and reports nothing to the view.
            if (mModel != null) {
                ((IMyConcernedModel) mModel).getFollowList(map).subscribe(new HttpRxObserver<IMyConcernedView>("front/user/concern/list", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (MyConcernedPresenterImpl.this.mView != null) {
                            MyConcernedPresenterImpl.this.mView.showFollowListData((FollowListResultBean) baseBean.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        if (MyConcernedPresenterImpl.this.mView != null) {
                            MyConcernedPresenterImpl.this.mView.showFollowListDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }

    /**
     * Nothing here reloads the list after this call, so getFollowList has to be called again to
     * show the change.
     */
    @Override
    public void doFollow(Map<String, String> map) {
        if (NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                ((IMyConcernedModel) mModel).doFollow(map).subscribe(new HttpRxObserver<IMyConcernedView>("front/user/concern", mView) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // Checked at callback time, since mView can be null by the time the
                        // response arrives.
                        if (MyConcernedPresenterImpl.this.mView != null) {
                            MyConcernedPresenterImpl.this.mView.showFollowData(baseBean);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException e) {
                        // The view receives e.getMessage(), which is null if the exception has no
                        // message.
                        if (MyConcernedPresenterImpl.this.mView != null) {
                            MyConcernedPresenterImpl.this.mView.showFollowDataError(e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (mView != null) {
                mView.showError(CommonConstants.netErrorHint, "504");
            }
        }
    }
}
