/*
 * Callbacks for another user's detail screen: the user's details as OtherUserDetailsResultBean, an
 * order's details, and follow and unfollow actions that receive a BaseBean. Each success method
 * has an error twin taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OtherUserDetailsResultBean;

public interface IOtherUsersDetailsView extends IBaseView {
    void showUserDetailsData(OtherUserDetailsResultBean request);
    void showUserDetailsDataError(String msg);
    void showGetOrderDetailsData(OrderDetailsResultBean request);
    void showGetOrderDetailsDataError(String msg);

    void showFollowData(BaseBean request);
    void showFollowDataError(String msg);
    void showUnfollowData(BaseBean request);
    void showUnfollowDataError(String msg);
}
