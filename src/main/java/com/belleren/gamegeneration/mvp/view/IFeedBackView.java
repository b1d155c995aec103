/*
 * Callbacks for sending feedback: a BaseBean result, or, in the error counterpart, a message
 * string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IFeedBackView extends IBaseView {
    void showFeedBackData(BaseBean request);
    void showFeedBackDataError(String msg);
}
