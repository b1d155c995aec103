/*
 * Callbacks for the details screen of an order the user has taken. Order details arrive as
 * OrderDetailsResultBean; all other pairs, covering taking and cancelling, following,
 * blacklisting, arbitration, collecting and completion, receive only a BaseBean. Each success
 * method has an error twin taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

public interface IMyTakeOrderDetailsView extends IBaseView {
    /**
     * Shares its signature with IMyPublishOrderDetailsView, as do the cancel, follow, blacklist,
     * cancellation and arbitration pairs, so one class can serve both views.
     */
    void showGetOrderDetailsData(OrderDetailsResultBean request);
    void showGetOrderDetailsDataError(String msg);

    void showOrderCancelData(BaseBean request);
    void showOrderCancelDataError(String msg);

    void showTakeOrderData(BaseBean request);
    void showTakeOrderDataError(String msg);

    void showFollowData(BaseBean request);
    void showFollowDataError(String msg);
    void showUnfollowData(BaseBean request);
    void showUnfollowDataError(String msg);

    /**
     * As in IMyPublishOrderDetailsView, the error methods use BlackList and the success methods
     * Blacklist.
     */
    void showAddBlacklistData(BaseBean request);
    void showAddBlackListDataError(String msg);
    void showCancelBlacklistData(BaseBean request);
    void showCancelBlackListDataError(String msg);

    void showCancelCancellationOrderData(BaseBean request);
    void showCancelCancellationOrderDataError(String msg);

    void showApplyOrderArbitrationData(BaseBean request);
    void showApplyOrderArbitrationDataError(String msg);
    void showCancelApplyOrderArbitrationData(BaseBean request);
    void showCancelApplyOrderArbitrationDataError(String msg);

    void showCancleOrderExceptionData(BaseBean request);
    void showCancleOrderExceptionDataError(String msg);

    void showCollectOrderData(BaseBean request);
    void showCollectOrderDataError(String msg);
    void showUncollectOrderData(BaseBean request);
    void showUncollectOrderDataError(String msg);

    void showApplyOrderCompleteData(BaseBean request);
    void showApplyOrderCompleteDataError(String msg);

    void showCancelOrderCompleteData(BaseBean request);
    void showCancelOrderCompleteDataError(String msg);
}
