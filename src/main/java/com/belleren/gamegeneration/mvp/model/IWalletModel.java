/*
 * Declares a model contract that fetches user funds from a string parameter map, emitted as
 * BaseBean wrapping UserFundsResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.UserFundsResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IWalletModel extends IBaseModel{
    Observable<BaseBean<UserFundsResultBean>> getUserFunds(Map<String, String> map);
}
