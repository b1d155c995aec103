/*
 * Model contract with two string-map calls. getMessageList yields MessageListResultBean, and
 * getOrderDetails yields OrderDetailsResultBean, with the same signature declared in the
 * order-details contracts.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IOrderStatusMsgModel extends IBaseModel {

    Observable<BaseBean<MessageListResultBean>> getMessageList(Map<String, String> params);

    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params);

}
