/*
 * Callbacks for a blacklist screen, in two pairs: the blacklist result as BlackListResultBean and
 * a cancel-blacklist result as BaseBean, each with an error method taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.BlackListResultBean;

public interface IBlackListView extends IBaseView {
    void showBlackListData(BlackListResultBean request);
    void showBlackListDataError(String msg);
    void showCancelBlacklistData(BaseBean request);
    void showCancelBlackListDataError(String msg);
}
