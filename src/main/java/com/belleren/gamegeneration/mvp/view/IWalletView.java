/*
 * Loading user funds ends in a UserFundsResultBean on success or an error message on failure.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.UserFundsResultBean;

public interface IWalletView extends IBaseView {

    //余额账户数据回调
    void showUserFundsData(UserFundsResultBean bean);

    //数据错误
    void showUserFundsDataError(String msg);

}
