/*
 * Delivers an activity list result on success, or an error message when that request fails.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.ActivityListResultBean;

public interface IReleaseOrderView extends IBaseView {

    void showActivityListData(ActivityListResultBean bean);

    void showActivityListDataError(String errorMsg);

}
