/*
 * Callbacks for a follow list screen: the FollowListResultBean list and a follow action that
 * yields a BaseBean, each paired with an error method.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.FollowListResultBean;

public interface IMyConcernedView extends IBaseView {
    void showFollowListData(FollowListResultBean request);
    void showFollowListDataError(String msg);

    void showFollowData(BaseBean request);
    void showFollowDataError(String msg);
}
