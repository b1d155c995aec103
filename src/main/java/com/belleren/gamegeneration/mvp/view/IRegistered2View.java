/*
 * Callbacks for a registration step covering three requests: code fetch, registration and account
 * login. Each is split into a success callback and a message-only error callback, and registration
 * success alone carries no data.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;

public interface IRegistered2View extends IBaseView {

    //获取验证码接口数据处理回调
    void showGetCodeData(GetCodeBean code);

    //获取验证码接口数据错误
    void showGetCodeDataError(String msg);

    //注册接口数据处理回调
    void showRegisteredData();

    //注册接口数据错误
    void showRegisteredDataError(String msg);

    //登录接口数据处理回调
    void showLoginByAccountData(BaseBean bean);

    //登录接口数据错误
    void showLoginByAccountDataError(String msg);
}
