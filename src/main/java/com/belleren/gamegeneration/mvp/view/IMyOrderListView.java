/*
 * Callbacks for a user's order list in three pairs: the order list as OrderListResultBean, a game
 * list as GameListResultBean, and an off-shelf action that yields a BaseBean; each has an error
 * method taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;

public interface IMyOrderListView extends IBaseView {
    void showMyOrderListData(OrderListResultBean request);
    void showMyOrderListDataError(String msg);

    void showGameListData(GameListResultBean request);
    void showGameListDataError(String msg);

    void showOffShelfData(BaseBean request);
    void showOffShelfDataError(String msg);
}
