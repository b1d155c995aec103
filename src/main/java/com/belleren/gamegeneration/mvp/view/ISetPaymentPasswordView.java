/*
 * Pairs the code fetch and the payment-password-setting request each with a success callback and
 * an error callback that takes only a message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;

public interface ISetPaymentPasswordView extends IBaseView {

    //获取验证码接口数据处理回调
    void showGetCodeData(GetCodeBean code);

    //获取验证码接口数据错误
    void showGetCodeDataError(String msg);

    //设置支付密码接口数据处理回调
    void showSetPaymentPasswordData(BaseBean bean);

    //设置支付密码接口数据错误
    void showSetPaymentPasswordDataError(String msg);

}
