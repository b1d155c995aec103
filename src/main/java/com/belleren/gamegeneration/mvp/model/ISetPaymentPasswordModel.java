/*
 * Declares a model contract pairing a typed getCode call (GetCodeBean payload) with an untyped
 * doUpDateUserDetails call, each taking a string parameter map.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GetCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ISetPaymentPasswordModel extends IBaseModel{
    Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map);

    Observable<BaseBean> doUpDateUserDetails(Map<String, String> map);
}
