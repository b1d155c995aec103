/*
 * Reports whether a security-question reset succeeded, passing a BaseBean on success and a message
 * on failure.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IResetPasswordProtectionView extends IBaseView {

    //重置密保问题成功
    void showResetPasswordProtectionData(BaseBean bean);

    //重置密保问题失败
    void showResetPasswordProtectionDataError(String msg);
}
