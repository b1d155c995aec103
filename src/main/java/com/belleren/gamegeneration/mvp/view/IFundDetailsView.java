/*
 * Callbacks for a fund details list, delivering a FundDetailsListResultBean or, through the error
 * counterpart, a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.FundDetailsListResultBean;

public interface IFundDetailsView extends IBaseView {
    void showFundDetailsListData(FundDetailsListResultBean request);
    void showFundDetailsListDataError(String msg);
}
