/*
 * Declares a withdrawal model contract, with a typed account lookup (WithdrawalAccountResultBean)
 * and an untyped doWithdrawal action, both taking string maps.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IWithDrawModel extends IBaseModel{
    Observable<BaseBean<WithdrawalAccountResultBean>> getWithdrawalAccount(Map<String, String> map);

    Observable<BaseBean> doWithdrawal(Map<String, String> map);
}
