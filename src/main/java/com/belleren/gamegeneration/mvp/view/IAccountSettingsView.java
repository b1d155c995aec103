/*
 * Callbacks for an account settings screen: the head upload result arrives as a BaseBean, or an
 * error message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IAccountSettingsView extends IBaseView {
    void showUploadHeadData(BaseBean request);
    void showUploadHeadDataError(String msg);
}
