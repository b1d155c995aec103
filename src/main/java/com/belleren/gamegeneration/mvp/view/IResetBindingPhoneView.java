/*
 * Callbacks for rebinding a phone across four requests: binding, mobile check, code sending and
 * code check. Each is paired with an error callback that takes only a message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;

/**
 * Only the code-sending success receives a GetCodeBean; the other three success callbacks receive
 * a BaseBean.
 */
public interface IResetBindingPhoneView extends IBaseView {

   //绑定手机号接口回调
   void showBindingPhoneData(BaseBean bean);

   //绑定手机号接口报错
   void showBindingPhoneDataError(String msg);

   //校验手机号接口回调
   void showVerifyMobileData(BaseBean bean);

   //校验手机号接口数据错误
   void showVerifyMobileDataError(String msg);

   //发送验证码接口回调
   void showGetCodeData(GetCodeBean bean);

   //发送验证码接口数据错误
   void showGetCodeDataError(String msg);

   //校验验证码接口回调
   void showVerifyeCodeData(BaseBean bean);

   //校验验证码接口数据错误
   void showVerifyeCodeDataError(String msg);


}
