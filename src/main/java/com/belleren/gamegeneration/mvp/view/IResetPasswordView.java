/*
 * Reports a login password reset, passing a BaseBean on success or an error message on failure.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IResetPasswordView extends IBaseView {

    //重置登录密码成功回调
    void showResetPasswordData(BaseBean baseBean);

    //重置登录密码失败回调
    void showResetPasswordDataError(String msg);

}
