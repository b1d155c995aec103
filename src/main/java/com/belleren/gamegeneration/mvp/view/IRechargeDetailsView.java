/*
 * Callbacks for a recharge details list, delivering a RechargeListResultBean or, through the error
 * counterpart, a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.RechargeListResultBean;

public interface IRechargeDetailsView extends IBaseView {
    void showRechargeDetailsListData(RechargeListResultBean request);
    void showRechargeDetailsListDataError(String msg);
}
