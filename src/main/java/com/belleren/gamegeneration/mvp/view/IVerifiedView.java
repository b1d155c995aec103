/*
 * Reports a verify request, passing a BaseBean on success or an error message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IVerifiedView extends IBaseView {

    void showVerifiedData(BaseBean bean);

    void showVerifiedDataError(String msg);

}
