/*
 * Callbacks for order status messages: a MessageListResultBean list and one order's details as
 * OrderDetailsResultBean, each with an error method taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

public interface IOrderStatusMsgView extends IBaseView {
    void showMsgListData(MessageListResultBean request);
    void showMsgListDataError(String msg);
    void showGetOrderDetailsData(OrderDetailsResultBean request);
    void showGetOrderDetailsDataError(String msg);
}
