/*
 * Model contract whose single call takes string-keyed parameters and emits, through an RxJava
 * Observable, a BaseBean typed with FeedbackInfoResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.FeedbackInfoResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IFeedBackDetailsModel extends IBaseModel {
    Observable<BaseBean<FeedbackInfoResultBean>> getFeedBackDetails(Map<String, String> params);
}
