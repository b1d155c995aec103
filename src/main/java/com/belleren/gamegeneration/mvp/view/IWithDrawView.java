/*
 * Pairs the withdrawal-account fetch and the withdrawal request each with a success callback and
 * an error callback that takes only a message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;

public interface IWithDrawView extends IBaseView {

    //获取提现账户回调数据
    void showWithdrawalAccountData(WithdrawalAccountResultBean bean);

    //获取提现账户数据错误回调
    void showWithdrawalAccountDataError(String msg);

    //提现回调数据
    void showWithdrawalData(BaseBean bean);

    //提现错误数据
    void showWithdrawalDataError(String msg);

}
