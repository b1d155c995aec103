/*
 * Presenter contract for the user's own order list. It covers fetching the game list, fetching the
 * order list and withdrawing an order, and each method is abstract and takes a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyOrderListModel;
import com.belleren.gamegeneration.mvp.view.IMyOrderListView;

import java.util.Map;

public abstract class IMyOrderListPresenter extends BasePresenter<IMyOrderListView, IMyOrderListModel> {

    /**
     * 拿到游戏列表
     *
     * @param map
     */
    public abstract void getGameList(Map<String, String> map);


    /**
     * 我的订单列表
     *
     * @param map
     */
    public abstract void getMyOrderList(Map<String, String> map);

    /**
     * 撤销订单（下架）
     *
     * @param map
     */
    public abstract void doOffShelf(Map<String, String> map);

}
