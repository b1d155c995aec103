/*
 * Callbacks for a main screen: a server version check that yields an UpdateResultBean, and an
 * account login that yields a BaseBean, each with an error method taking a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.UpdateResultBean;

public interface IMainView extends IBaseView {
    void showServerVersionData(UpdateResultBean request);
    void showServerVersionDataError(String msg);

    void showLoginByAccountData(BaseBean request);
    void showLoginByAccountDataError(String msg);
}
