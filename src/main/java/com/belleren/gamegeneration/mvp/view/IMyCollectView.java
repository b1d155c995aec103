/*
 * Callbacks for a collected-orders screen in four pairs: the list itself, one order's details, and
 * collect and uncollect actions. The list and details arrive as typed result beans, while collect
 * and uncollect only receive a BaseBean; every pair has an error method taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.CollectOrderListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

public interface IMyCollectView extends IBaseView {
    void showCollectListData(CollectOrderListResultBean request);
    void showCollectListDataError(String msg);

    void showGetOrderDetailsData(OrderDetailsResultBean request);
    void showGetOrderDetailsDataError(String msg);

    void showCollectData(BaseBean request);
    void showCollectDataError(String msg);

    void showUncollectData(BaseBean request);
    void showUncollectDataError(String msg);
}
