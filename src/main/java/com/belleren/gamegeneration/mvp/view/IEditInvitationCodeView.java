/*
 * Callbacks for submitting an invitation code: a BaseBean result, or an error message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IEditInvitationCodeView extends IBaseView {
    void showSubmitCodeData(BaseBean request);
    void showSubmitCodeDataError(String msg);
}
