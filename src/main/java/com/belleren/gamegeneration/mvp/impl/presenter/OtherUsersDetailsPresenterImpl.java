/*
 * Serves another user's profile screen: loading that user's details, following and unfollowing
 * them, and loading an order's details. Each method checks connectivity, then subscribes to the
 * matching model observable with an HttpRxObserver that sends the result to a pair of success and
 * error callbacks on mView. Only the two detail loads cast the payload; follow and unfollow pass
 * the whole BaseBean so the view can inspect the raw reply. Offline, the user-details load reports
 * through its own error callback while the other three use showError with "504".
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OtherUserDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.presenter.IOtherUsersDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IOtherUsersDetailsView;

import java.util.Map;

/**
 * Function：其它用户详情
 */

public class OtherUsersDetailsPresenterImpl extends IOtherUsersDetailsPresenter {

    /**
     * Loads the other user's profile; when mModel is null while online, nothing is sent and no
     * callback fires.
     */
    @Override
    public void getOtherUserDetails(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
           if(mModel != null){
               mModel.getOtherUserDetails(params).subscribe(new HttpRxObserver<IOtherUsersDetailsView>("front/user/get/userNo",mView) {
                   @Override
                   protected void onSuccess(BaseBean data) {
                       if (mView != null) {
                           // The payload must be an OtherUserDetailsResultBean; a different type
                           // throws ClassCastException inside this callback.
                           mView.showUserDetailsData((OtherUserDetailsResultBean) data.getData());
                       }
                   }

                   @Override
                   protected void onError(BaseApiException exception) {
                       if (mView != null) {
                           mView.showUserDetailsDataError(exception.getMessage());
                       }
                   }
               });
           }
        }else {
            if(mView != null){
                // Offline, the profile error callback receives the network hint directly.
                mView.showUserDetailsDataError(CommonConstants.netErrorHint);
            }
        }
    }

    /**
     * Sends a follow request; the view learns the outcome only through showFollowData or
     * showFollowDataError, or through showError when offline.
     */
    @Override
    public void doFollow(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext()))
        {
            if(mModel != null)
            {
                mModel.doFollow(params).subscribe(new HttpRxObserver<IOtherUsersDetailsView>("front/user/concern",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null) {
                            // The whole BaseBean is passed on uncast, so the view reads any status
                            // or message itself.
                            mView.showFollowData(data);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {
                            mView.showFollowDataError(exception.getMessage());
                        }
                    }
                });
            }
        }else {
            if(mView != null){
                // Offline follow, unfollow and details requests all share showError with "504", so
                // the view cannot tell from this callback alone which action failed.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Mirror of doFollow using the unfollow model call and the unfollow callbacks.
     */
    @Override
    public void doUnfollow(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext()))
        {
            if(mModel != null)
            {
                mModel.doUnfollow(params).subscribe(new HttpRxObserver<IOtherUsersDetailsView>("front/user/concern/cancel",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null) {
                            mView.showUnfollowData(data);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {
                            mView.showUnfollowDataError(exception.getMessage());
                        }
                    }
                });
            }
        }else {
            if(mView != null){
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Loads order details with the same success cast and error routing as the other presenters'
     * details loads.
     */
    @Override
    public void getOrderDetails(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.getOrderDetails(params).subscribe(new HttpRxObserver<IOtherUsersDetailsView>("order/get",mView) {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null) {
                            mView.showGetOrderDetailsData((OrderDetailsResultBean) data.getData());
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null) {

                            mView.showGetOrderDetailsDataError(exception.getMessage());

                        }
                    }

                });
            }
        }else {
            if(mView != null){
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

}
