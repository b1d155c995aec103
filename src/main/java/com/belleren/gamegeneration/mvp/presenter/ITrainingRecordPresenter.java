/*
 * Abstract presenter bound to the training-record view and model types; subclasses implement
 * getTrainingRecordList, which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ITrainingRecordModel;
import com.belleren.gamegeneration.mvp.view.ITrainingRecordView;

import java.util.Map;

public abstract class ITrainingRecordPresenter extends BasePresenter<ITrainingRecordView, ITrainingRecordModel> {

    public abstract void getTrainingRecordList(Map<String, String> params);
}
