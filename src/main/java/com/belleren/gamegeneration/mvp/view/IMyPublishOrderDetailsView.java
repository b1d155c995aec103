/*
 * Callbacks for the details screen of an order the user published. Only the details pair carries a
 * typed bean, OrderDetailsResultBean; every action pair, such as cancelling, arbitration, adding
 * time or money, locking the game account, blacklisting and changing the game password, hands over
 * a plain BaseBean. Each success method has an error twin that takes a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

/**
 * Same signature as in IMyTakeOrderDetailsView and IOthersOrderDetailsView, so a single class
 * implementing several of these views satisfies all of them with one method.
 */
public interface IMyPublishOrderDetailsView extends IBaseView {
    void showGetOrderDetailsData(OrderDetailsResultBean request);
    void showGetOrderDetailsDataError(String msg);

    void showOrderCancelData(BaseBean request);
    void showOrderCancelDataError(String msg);

    void showApplyOrderCancelData(BaseBean request);
    void showApplyOrderCancelDataError(String msg);

    void showCancelCancellationOrderData(BaseBean request);
    void showCancelCancellationOrderDataError(String msg);

    void showDeleteOrderData(BaseBean request);
    void showDeleteOrderDataError(String msg);

    void showFollowData(BaseBean request);
    void showFollowDataError(String msg);

    void showUnfollowData(BaseBean request);
    void showUnfollowDataError(String msg);

    void showApplyOrderArbitrationData(BaseBean request);
    void showApplyOrderArbitrationDataError(String msg);

    void showCancelApplyOrderArbitrationData(BaseBean request);
    void showCancelApplyOrderArbitrationDataError(String msg);

    void showAddOrderTimeOrMoneyData(BaseBean request);
    void showAddOrderTimeOrMoneyDataError(String msg);

    void showLockGameAccountData(BaseBean request);
    void showLockGameAccountDataError(String msg);

    void showCancelLockGameAccountData(BaseBean request);
    void showCancelLockGameAccountDataError(String msg);

    /**
     * The blacklist error methods spell BlackList with a capital L while their success methods use
     * Blacklist; an implementation must match each spelling exactly or it will not compile.
     */
    void showAddBlacklistData(BaseBean request);
    void showAddBlackListDataError(String msg);
    void showCancelBlacklistData(BaseBean request);
    void showCancelBlackListDataError(String msg);

    void showAcceptOrderCompleteData(BaseBean request);
    void showAcceptOrderCompleteDataError(String msg);

    void showChangeOrderGamePasswordData(BaseBean request);
    void showChangeOrderGamePasswordDataError(String msg);
}
