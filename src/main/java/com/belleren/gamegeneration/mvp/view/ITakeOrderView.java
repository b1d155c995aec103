/*
 * Callbacks for an order-taking screen that loads five data sets: order list, game list, sticky
 * activity info, game rank list and order details. Each request has its own success callback
 * taking a typed result bean and its own error callback taking only a message. An implementation
 * can therefore handle each request's outcome separately.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.bean.StickyActivityInfoResultBean;

public interface ITakeOrderView extends IBaseView {

    //订单列表数据回调
    void showOrderListData(OrderListResultBean bean);

    //订单列表数据错误回调
    void showOrderListDataError(String msg);

    //游戏列表数据回调
    void showGameListData(GameListResultBean bean);

    //游戏列表数据错误回调
    void showGameListDataError(String msg);

    //置顶活动信息数据回调
    void showStickyActivityData(StickyActivityInfoResultBean bean);

    //置顶活动信息数据错误
    void showStickyActivityDataError(String msg);

    //游戏排行列表数据回调
    void showGameRankListData(GameRankListResultBean bean);

    //游戏排行列表数据错误
    void showGameRankListDataError(String msg);

    //获取订单详情数据回调
    void showGetOrderDetailsData(OrderDetailsResultBean bean);

    //获取订单详情数据错误
    void showGetOrderDetailsDataError(String msg);

}
