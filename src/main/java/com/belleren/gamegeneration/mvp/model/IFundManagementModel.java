/*
 * Model contract with two calls that share the same string-map parameter shape. getUserFunds
 * yields UserFundsResultBean, with the same signature IMineModel declares, and
 * getWithdrawalAccount yields WithdrawalAccountResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IFundManagementModel extends IBaseModel {

    Observable<BaseBean<UserFundsResultBean>> getUserFunds(Map<String, String> params);

    Observable<BaseBean<WithdrawalAccountResultBean>> getWithdrawalAccount(Map<String, String> params);

}
