/*
 * Callback contract for recovering a password. Each of its two requests, fetching a code and
 * resetting the password, has a success method and an error method that takes only a message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;

public interface IRecoverPasswordView extends IBaseView {

    //获取验证码接口数据处理回调
    void showGetCodeData(GetCodeBean code);

    //获取验证码接口数据错误
    void showGetCodeDataError(String msg);

    //重置登录密码接口数据处理回调
    void showResetPasswordData(BaseBean bean);

    //重置登录密码接口数据错误
    void showResetPasswordDataError(String msg);

}
