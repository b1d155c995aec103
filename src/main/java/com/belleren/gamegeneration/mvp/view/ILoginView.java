/*
 * Callbacks for a login screen: a code request that yields a GetCodeBean, plus separate account
 * and phone login pairs that each yield a BaseBean. Every success method has an error twin taking
 * a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;

public interface ILoginView extends IBaseView {
    void showGetCodeData(GetCodeBean request);
    void showGetCodeDataError(String msg);
    void showLoginByAccountData(BaseBean request);
    void showLoginByAccountDataError(String msg);
    void showLoginByPhoneData(BaseBean request);
    void showLoginByPhoneDataError(String msg);
}
