/*
 * Declares a registration model contract with three Observable-returning calls, covering code
 * retrieval, registration and login. Only getCode and doLogin carry typed payloads.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IRegistered2Model extends IBaseModel {
    Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map);

    /**
     * Result is an untyped BaseBean, so no registration data comes back through this call.
     */
    Observable<BaseBean> doRegister(Map<String, String> map);

    Observable<BaseBean<LoginResultBean>> doLogin(Map<String, String> map);
}
