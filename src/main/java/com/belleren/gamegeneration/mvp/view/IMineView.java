/*
 * Callbacks for the Mine screen in two pairs, user details as UserInfoResultBean and user funds as
 * UserFundsResultBean, each with an error method that takes a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.UserInfoResultBean;

public interface IMineView extends IBaseView {
    void showUserDetailsData(UserInfoResultBean request);
    void showUserDetailsDataError(String msg);
    void showUserFundsData(UserFundsResultBean request);
    void showUserFundsDataError(String msg);
}
