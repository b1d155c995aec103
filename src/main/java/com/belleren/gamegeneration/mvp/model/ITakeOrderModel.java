/*
 * Declares the order-taking model contract, with five read calls that each take a string parameter
 * map. Each call returns an RxJava Observable of BaseBean wrapping its own result type: game list,
 * game rank list, pinned activity info, order list and order details.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.bean.StickyActivityInfoResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ITakeOrderModel extends IBaseModel{
    Observable<BaseBean<GameListResultBean>> getGameList(Map<String,String> map);

    Observable<BaseBean<GameRankListResultBean>> getGameRankList(Map<String,String> map);

    /**
     * Payload type is StickyActivityInfoResultBean, even though the method is named for a top
     * list.
     */
    Observable<BaseBean<StickyActivityInfoResultBean>> getActivityTopList(Map<String,String> map);

    Observable<BaseBean<OrderListResultBean>> getOrderList(Map<String,String> map);

    /**
     * Typed as OrderDetailsResultBean, distinct from the OrderListResultBean returned by
     * getOrderList.
     */
    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String,String> map);

}
