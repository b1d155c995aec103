/*
 * Model contract with two string-map calls. doLogin yields LoginResultBean, with a signature
 * identical to the one in ILoginModel, and getServerVersion yields UpdateResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.bean.UpdateResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IMainModel extends IBaseModel {

    Observable<BaseBean<LoginResultBean>> doLogin(Map<String, String> params);

    Observable<BaseBean<UpdateResultBean>> getServerVersion(Map<String, String> params);

}
