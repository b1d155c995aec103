/*
 * Model contract with one call that takes a string-keyed parameter map and emits an untyped
 * BaseBean through an RxJava Observable.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;

import io.reactivex.Observable;

import java.util.Map;

public interface IEditInvitationCodeModel extends IBaseModel {

    Observable<BaseBean> doSubmitCode(Map<String, String> params);

}
