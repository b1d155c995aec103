/*
 * Model contract with three calls that take string-keyed parameters. getCode yields GetCodeBean,
 * while doLoginByPhone and doLogin both yield LoginResultBean, so either login path hands back the
 * same payload type.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ILoginModel extends IBaseModel {

    Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> params);

    Observable<BaseBean<LoginResultBean>> doLoginByPhone(Map<String, String> params);

    Observable<BaseBean<LoginResultBean>> doLogin(Map<String, String> params);

}
