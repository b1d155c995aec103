/*
 * Declares a model contract that fetches training records from a string parameter map, emitted as
 * BaseBean wrapping TrainingRecordListResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.TrainingRecordListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ITrainingRecordModel extends IBaseModel{
    Observable<BaseBean<TrainingRecordListResultBean>> getTrainingRecordList(Map<String,String> map);
}
