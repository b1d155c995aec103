/*
 * Presenter contract for the collected orders screen. A concrete subclass loads the collected
 * order list, opens one order's details, and adds an order to or removes it from the collection.
 * Each call takes a caller-built string map, and collect and uncollect are separate abstract
 * methods.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyCollectModel;
import com.belleren.gamegeneration.mvp.view.IMyCollectView;

import java.util.Map;

public abstract class IMyCollectPresenter extends BasePresenter<IMyCollectView, IMyCollectModel> {

    /**
     * 发单的收藏列表
     *
     * @param map
     */
    public abstract void getCollectOrderList(Map<String, String> map);

    /**
     * 点击进入订单详情
     *
     * @param map
     */
    public abstract void getOrderDetails(Map<String, String> map);

    /**
     * 收藏订单
     *
     * @param map
     */
    public abstract void doCollectOrder(Map<String, String> map);

    /**
     * 取消收藏订单
     *
     * @param map
     */
    public abstract void doUncollectOrder(Map<String, String> map);
}
