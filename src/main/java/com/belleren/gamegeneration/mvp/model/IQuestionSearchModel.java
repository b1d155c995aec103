/*
 * Declares a model contract for searching question types: a string parameter map in, an Observable
 * of BaseBean wrapping QuestionListResultBean out.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.QuestionListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IQuestionSearchModel extends IBaseModel{
    Observable<BaseBean<QuestionListResultBean>> getQuestionTypeList(Map<String,String> map);
}
