/*
 * Reports a payment password reset, receiving a BaseBean on success or an error message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IResetPaymentPasswordView extends IBaseView {

    void showResetPaymentPasswordData(BaseBean baseBean);

    void showResetPaymentPasswordDataError(String msg);

}
