/*
 * Callbacks for an order search screen in four pairs, each with its own typed result: game list,
 * single order details, order list and game rank list. Each success method has an error twin that
 * takes a message string, and no pair uses a bare BaseBean.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;

public interface IOrderSearchView extends IBaseView {
    void showGameListData(GameListResultBean request);
    void showGameListDataError(String msg);
    void showGetOrderDetailsData(OrderDetailsResultBean request);
    void showGetOrderDetailsDataError(String msg);
    void showOrderListData(OrderListResultBean request);
    void showOrderListDataError(String msg);
    void showGameRankListData(GameRankListResultBean request);
    void showGameRankListDataError(String msg);
}
