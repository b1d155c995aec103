/*
 * Model contract with two string-map calls. getCode yields GetCodeBean, with the same signature
 * found in ILoginModel, and doLogoff emits an untyped BaseBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GetCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ILogOffModel extends IBaseModel {

    Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> params);

    Observable<BaseBean> doLogoff(Map<String, String> params);

}
