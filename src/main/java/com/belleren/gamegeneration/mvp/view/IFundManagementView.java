/*
 * Callbacks for a fund management screen with two independent pairs, user funds and withdrawal
 * account, each with its own result bean and an error method taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;

public interface IFundManagementView extends IBaseView {
    void showUserFundsData(UserFundsResultBean request);
    void showUserFundsDataError(String msg);
    void showWithdrawalAccountData(WithdrawalAccountResultBean request);
    void showWithdrawalAccountDataError(String msg);
}
