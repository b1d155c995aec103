/*
 * Declares a model contract that fetches a question type list from a string parameter map, emitted
 * as an RxJava Observable of BaseBean wrapping QuestionListResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.QuestionListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IQuestionListModel extends IBaseModel{
    Observable<BaseBean<QuestionListResultBean>> getQuestionTypeList(Map<String,String> map);
}
