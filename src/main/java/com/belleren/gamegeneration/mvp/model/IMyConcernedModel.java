/*
 * Model contract with two string-map calls. getFollowList yields FollowListResultBean, as
 * IPublishedOrderModel also declares, and doFollow emits an untyped BaseBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.FollowListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IMyConcernedModel extends IBaseModel {

    Observable<BaseBean<FollowListResultBean>> getFollowList(Map<String, String> params);

    Observable<BaseBean> doFollow(Map<String, String> params);

}
