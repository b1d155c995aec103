/*
 * Presenter contract for publishing or editing an order. It declares fetches for game categories,
 * one game's details, the default order description and the follow list, plus separate publish and
 * edit calls. Every method is abstract and takes a string map from the caller.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IPublishedOrderModel;
import com.belleren.gamegeneration.mvp.view.IPublishedOrderView;

import java.util.Map;

/**
 * Publishing and editing are distinct abstract methods, so a subclass implements creation and
 * update separately even though both take the same map type.
 */
public abstract class IPublishedOrderPresenter extends BasePresenter<IPublishedOrderView, IPublishedOrderModel> {

    /**
     * 游戏分类
     *
     * @param map
     */
    public abstract void getGameList(Map<String, String> map);

    /**
     * 游戏详情
     *
     * @param map
     */
    public abstract void getGameDetails(Map<String, String> map);

    /**
     * 如果默认详情描述是需要后台
     *
     * @param map
     */
    public abstract void getOrderDescriptionDefault(Map<String, String> map);

    /**
     * 发布订单
     *
     * @param map
     */
    public abstract void doPublishOrder(Map<String, String> map);

    /**
     * 编辑订单
     *
     * @param map
     */
    public abstract void doEditOrder(Map<String, String> map);

    /**
     * 关注列表
     *
     * @param map
     */
    public abstract void getFollowList(Map<String, String> map);
}
