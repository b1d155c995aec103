/*
 * Callbacks for account log-off in two pairs: a code request that yields a GetCodeBean, and the
 * log-off itself, which yields a BaseBean; each has an error method.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GetCodeBean;

public interface ILogOffView extends IBaseView {
    void showGetCodeData(GetCodeBean request);
    void showGetCodeDataError(String msg);
    void showLogOffData(BaseBean request);
    void showLogOffDataError(String msg);

}
