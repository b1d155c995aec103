/*
 * Model contract with two calls that take string-keyed parameters. getUserDetails yields
 * UserInfoResultBean, and getUserFunds yields UserFundsResultBean, with exactly the signature
 * IFundManagementModel declares.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.UserInfoResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IMineModel extends IBaseModel {

    Observable<BaseBean<UserInfoResultBean>> getUserDetails(Map<String, String> params);

    Observable<BaseBean<UserFundsResultBean>> getUserFunds(Map<String, String> params);

}
