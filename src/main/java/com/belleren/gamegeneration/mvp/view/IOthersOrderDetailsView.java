/*
 * Callbacks for viewing someone else's order: its details as OrderDetailsResultBean, and take,
 * follow, unfollow, collect and uncollect actions that receive a BaseBean, each paired with an
 * error method.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

public interface IOthersOrderDetailsView extends IBaseView {
    void showGetOrderDetailsData(OrderDetailsResultBean request);
    void showGetOrderDetailsDataError(String msg);

    /**
     * Same signature as in IMyTakeOrderDetailsView, as are the follow and collect pairs below.
     */
    void showTakeOrderData(BaseBean request);
    void showTakeOrderDataError(String msg);

    void showFollowData(BaseBean request);
    void showFollowDataError(String msg);
    void showUnfollowData(BaseBean request);
    void showUnfollowDataError(String msg);

    void showCollectOrderData(BaseBean request);
    void showCollectOrderDataError(String msg);
    void showUncollectOrderData(BaseBean request);
    void showUncollectOrderDataError(String msg);
}
