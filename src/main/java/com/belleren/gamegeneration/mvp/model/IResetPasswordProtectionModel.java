/*
 * Declares a model contract with one call, doUpDateUserDetails, taking a string map and returning
 * an untyped BaseBean Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;

import io.reactivex.Observable;

import java.util.Map;

public interface IResetPasswordProtectionModel extends IBaseModel{
    Observable<BaseBean> doUpDateUserDetails(Map<String, String> map);
}
