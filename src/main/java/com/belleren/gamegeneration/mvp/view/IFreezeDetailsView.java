/*
 * Callbacks for a freeze details list, delivering a FreezeDetailsListResultBean or, through the
 * error counterpart, a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.FreezeDetailsListResultBean;

public interface IFreezeDetailsView extends IBaseView {
    void showFreezeDetailsListData(FreezeDetailsListResultBean request);
    void showFreezeDetailsListDataError(String msg);
}
