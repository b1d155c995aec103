/*
 * Presenter contract for the order search screen, declaring fetches for games, game ranks, orders
 * and one order's details. Each method is abstract and takes a string map of query fields, and
 * since no fields are declared, each call carries all its inputs in its map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IOrderSearchModel;
import com.belleren.gamegeneration.mvp.view.IOrderSearchView;

import java.util.Map;

public abstract class IOrderSearchPresenter extends BasePresenter<IOrderSearchView, IOrderSearchModel> {

    /**
     * 游戏列表
     *
     * @param map
     */
    public abstract void getGameList(Map<String, String> map);

    /**
     * 游戏段位列表
     *
     * @param map
     */
    public abstract void getGameRankList(Map<String, String> map);

    /**
     * 订单列表
     *
     * @param map
     */
    public abstract void getOrderList(Map<String, String> map);

    /**
     * 订单详情//
     *
     * @param map
     */
    public abstract void getOrderDetails(Map<String, String> map);
}
