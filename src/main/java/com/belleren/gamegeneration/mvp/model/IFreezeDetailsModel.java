/*
 * Model contract with one call that takes string-keyed parameters and emits a BaseBean typed with
 * FreezeDetailsListResultBean through an RxJava Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.FreezeDetailsListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IFreezeDetailsModel extends IBaseModel {
    Observable<BaseBean<FreezeDetailsListResultBean>> getFreezeRecord(Map<String, String> params);
}
