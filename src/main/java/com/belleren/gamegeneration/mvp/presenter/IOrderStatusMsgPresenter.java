/*
 * Presenter contract for order status messages, with an abstract message list fetch and an
 * abstract order details fetch, each taking a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IOrderStatusMsgModel;
import com.belleren.gamegeneration.mvp.view.IOrderStatusMsgView;

import java.util.Map;

public abstract class IOrderStatusMsgPresenter
        extends BasePresenter<IOrderStatusMsgView, IOrderStatusMsgModel> {

    public abstract void getMessageList(Map<String, String> map);


    public abstract void getOrderDetails(Map<String, String> map);
}
