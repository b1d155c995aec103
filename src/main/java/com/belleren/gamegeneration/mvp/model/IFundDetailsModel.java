/*
 * Model contract with one call that takes string-keyed parameters and emits a BaseBean typed with
 * FundDetailsListResultBean through an RxJava Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.FundDetailsListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IFundDetailsModel extends IBaseModel {

    Observable<BaseBean<FundDetailsListResultBean>> getFundingDetails(Map<String, String> params);

}
