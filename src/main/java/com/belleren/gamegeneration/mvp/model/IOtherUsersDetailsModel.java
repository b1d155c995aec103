/*
 * Model contract with four string-map calls. doFollow and doUnfollow emit an untyped BaseBean,
 * while getOtherUserDetails yields OtherUserDetailsResultBean and getOrderDetails yields
 * OrderDetailsResultBean. The follow pair has identical signatures in the order-details contracts.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OtherUserDetailsResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IOtherUsersDetailsModel extends IBaseModel {

    Observable<BaseBean> doFollow(Map<String, String> params);

    Observable<BaseBean> doUnfollow(Map<String, String> params);

    Observable<BaseBean<OtherUserDetailsResultBean>> getOtherUserDetails(Map<String, String> params);

    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(Map<String, String> params);

}
