/*
 * Declares a model contract that fetches recharge records from a string parameter map, returned as
 * an Observable of BaseBean wrapping RechargeListResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.RechargeListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IRechargeDetailsModel extends IBaseModel{
    Observable<BaseBean<RechargeListResultBean>> getRechargeRecord(Map<String,String> map);
}
