/*
 * Declares the contract for rebinding a phone, with four Observable calls that each take a string
 * map. Only getCode returns a typed payload (GetCodeBean). The interface itself enforces no order
 * among the calls.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GetCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IResetBindingPhoneModel extends IBaseModel{
    Observable<BaseBean> doVerifyMobile(Map<String, String> map);

    Observable<BaseBean> doVerifyeCode(Map<String, String> map);

    Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map);

    Observable<BaseBean> doUpDateUserDetails(Map<String, String> map);
}
