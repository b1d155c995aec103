/*
 * Manages withdrawal accounts through three requests: listing accounts, setting an account and
 * fetching a code. Each has a success callback with its result bean and an error callback taking
 * only a message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;

public interface IWithdrawalAccountManageView extends IBaseView {

    //账户管理列表回调
    void showWithdrawalAccountData(WithdrawalAccountResultBean bean);

    //账户管理列表错误
    void showWithdrawalAccountDataError(String msg);

    //设置提现账户回调
    void showSetWithdrawalAccountData(BaseBean bean);

    //设置提现账户错误
    void showSetWithdrawalAccountDataError(String msg);

    //获取验证码接口数据处理回调
    void showGetCodeData(GetCodeBean code);

    //获取验证码接口数据错误
    void showGetCodeDataError(String msg);
}
