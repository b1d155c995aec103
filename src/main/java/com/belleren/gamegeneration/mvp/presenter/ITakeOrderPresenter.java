/*
 * Abstract presenter bound to the take-order view and model types that declares five fetch
 * operations: getGameList, getActivityTopList, getOrderList, getOrderDetails and getGameRankList.
 * Each takes a string-to-string parameter map, and no call order is imposed here.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ITakeOrderModel;
import com.belleren.gamegeneration.mvp.view.ITakeOrderView;

import java.util.Map;

public abstract class ITakeOrderPresenter extends BasePresenter<ITakeOrderView, ITakeOrderModel> {

    public abstract void getGameList(Map<String, String> params);
    public abstract void getActivityTopList(Map<String, String> params);
    public abstract void getOrderList(Map<String, String> params);
    public abstract void getOrderDetails(Map<String, String> params);
    public abstract void getGameRankList(Map<String, String> params);
}
