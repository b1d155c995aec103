/*
 * Loading training records ends in a TrainingRecordListResultBean on success, or a message when
 * the request fails.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.TrainingRecordListResultBean;

public interface ITrainingRecordView extends IBaseView {

    //培训记录列表数据回调
    void showTrainingRecordListData(TrainingRecordListResultBean bean);

    //培训记录列表数据错误
    void showTrainingRecordListDataError(String msg);

}
