/*
 * Callbacks for an IM notice request: a BaseBean result, or an error message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface ILeaveCommentsView extends IBaseView {
    void showIMNoticeData(BaseBean request);
    void showIMNoticeDataError(String msg);
}
