/*
 * Callbacks for a promotion center that receive an ActivityListResultBean, or an error message
 * string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.ActivityListResultBean;

public interface IPromotionCenterView extends IBaseView {
    void showActivityListData(ActivityListResultBean request);
    void showActivityListDataError(String msg);
}
