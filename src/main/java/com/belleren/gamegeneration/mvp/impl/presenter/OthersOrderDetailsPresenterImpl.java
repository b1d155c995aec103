/*
 * Backs the screen showing an order posted by someone else: following or unfollowing its owner,
 * collecting or uncollecting the order, taking it, and reloading its details. Every method runs
 * the same sequence of a connectivity check, a null check on mModel, and a subscription with an
 * HttpRxObserver whose callbacks forward to view methods named after the action. All five actions
 * hand the view the raw BaseBean, while only getOrderDetails casts the payload to
 * OrderDetailsResultBean. Every offline case goes to showError with "504", so the action-specific
 * error callbacks receive only messages from the request itself.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.rx.HttpRxObserver;
import com.briladex.vic.baselibrary.utils.NetUtil;
import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.presenter.IOthersOrderDetailsPresenter;
import com.belleren.gamegeneration.mvp.view.IOthersOrderDetailsView;

import java.util.Map;

/**
 * Function：别人单详情
 */

public class OthersOrderDetailsPresenterImpl extends IOthersOrderDetailsPresenter {

    /**
     * Follows the order's owner; with mModel null and the network up, no request is sent and no
     * callback fires.
     */
    @Override
    public void doFollow(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if(mModel != null){
                mModel.doFollow(params).subscribe(new HttpRxObserver<IOthersOrderDetailsView>("front/user/concern",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if(mView != null){
                            // Passes the full BaseBean uncast so the view decides what counts as
                            // success from the reply's own fields.
                            mView.showFollowData(data);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if(mView != null){
                            // Only the exception message reaches the view; the exception object
                            // itself is not forwarded.
                            mView.showFollowDataError(exception.getMessage());
                        }
                    }
                });
            }
        }else {
            if(mView != null){
                // Offline, the generic showError is used with the code "504" instead of
                // showFollowDataError.
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

    /**
     * Counterpart of doFollow, using the unfollow model call and unfollow callbacks with the same
     * offline handling.
     */
    @Override
    public void doUnfollow(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if(mModel != null){
                mModel.doUnfollow(params).subscribe(new HttpRxObserver<IOthersOrderDetailsView>("front/user/concern/cancel",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if(mView != null){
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
     * Adds the order to the user's collection; the result goes to showCollectOrderData as an
     * uncast BaseBean.
     */
    @Override
    public void doCollectOrder(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if(mModel != null){
                mModel.doCollectOrder(params).subscribe(new HttpRxObserver<IOthersOrderDetailsView>("front/user/collection",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null){
                            mView.showCollectOrderData(data);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null){
                            mView.showCollectOrderDataError(exception.getMessage());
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
     * Removes the order from the collection, routed like doCollectOrder but through the uncollect
     * callbacks.
     */
    @Override
    public void doUncollectOrder(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if(mModel != null){
                mModel.doUncollectOrder(params).subscribe(new HttpRxObserver<IOthersOrderDetailsView>("front/user/collection/cancel",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null){
                            mView.showUncollectOrderData(data);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null){
                            mView.showUncollectOrderDataError(exception.getMessage());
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
     * Takes the order; params are forwarded unchanged, so whatever identifies the order and the
     * taker must already be in the map.
     */
    @Override
    public void doTakeOrder(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())){
            if(mModel != null){
                mModel.doTakeOrder(params).subscribe(new HttpRxObserver<IOthersOrderDetailsView>("order/update/receiveUserNo",mView) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (mView != null){
                            // The view receives the raw reply; nothing here refreshes the order,
                            // so any reload after taking it has to be started separately, for
                            // example through getOrderDetails.
                            mView.showTakeOrderData(data);
                        }
                    }

                    @Override
                    protected void onError(BaseApiException exception) {
                        if (mView != null){
                            mView.showTakeOrderDataError(exception.getMessage());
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
     * Reloads the order's details; success casts to OrderDetailsResultBean and server errors go to
     * showGetOrderDetailsDataError.
     */
    @Override
    public  void getOrderDetails(Map<String, String> params) {
        if(NetUtil.isNetworkAvailable(MyApplication.getAppContext())) {
            if (mModel != null) {
                mModel.getOrderDetails(params).subscribe(new HttpRxObserver<IOthersOrderDetailsView>("order/get",mView) {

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
                // As with the other actions, offline details requests end in showError with "504".
                mView.showError(CommonConstants.netErrorHint,"504");
            }
        }
    }

}
