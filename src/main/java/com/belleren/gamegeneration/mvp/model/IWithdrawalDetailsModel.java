/*
 * Declares a model contract that fetches withdrawal records from a string parameter map, emitted
 * as BaseBean wrapping WithdrawalListResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.WithdrawalListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IWithdrawalDetailsModel extends IBaseModel{
    Observable<BaseBean<WithdrawalListResultBean>> getWithdrawalsRecord(Map<String, String> map);
}
