/*
 * Declares a model contract that fetches an activity list from a string parameter map, emitted as
 * BaseBean wrapping ActivityListResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.ActivityListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IReleaseOrderModel extends IBaseModel{
    Observable<BaseBean<ActivityListResultBean>> getActivityList(Map<String,String> map);
}
