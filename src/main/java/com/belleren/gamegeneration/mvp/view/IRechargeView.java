/*
 * Callbacks for recharging in three pairs: a recharge result as BaseBean, ALi details as
 * RechargeByALiResultBean and recharge order details as RechargeOrderResultBean, each with an
 * error method taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.RechargeByALiResultBean;
import com.belleren.gamegeneration.bean.RechargeOrderResultBean;

public interface IRechargeView extends IBaseView {
    void showRechargeData(BaseBean request);
    void showRechargeDataError(String msg);

    /**
     * This pair and the next end in Details rather than Data, so implementations must use these
     * exact names.
     */
    void showRechargeALiDetails(RechargeByALiResultBean request);
    void showRechargeALiDetailsError(String msg);

    void showRechargeOrderDetails(RechargeOrderResultBean request);
    void showRechargeOrderDetailsError(String msg);
}
