/*
 * Success and message-only error callbacks for two requests: the login authentication reset, and
 * fetching a code as a GetCodeBean.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;

public interface IResetLoginAuthenticationView extends IBaseView {

    //重置登录验证成功
    void showResetLoginAuthenticationData(BaseBean bean);

    //重置登录验证失败
    void showResetLoginAuthenticationDataError(String msg);

    //获取验证码接口数据处理回调
    void showGetCodeData(GetCodeBean code);

    //获取验证码接口数据错误
    void showGetCodeDataError(String msg);


}
