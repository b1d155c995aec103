/*
 * Callbacks for two requests, each with a message-only error callback. Fetching verified-result
 * info returns a VerifiedResultInfoBean, and the verify request returns a BaseBean.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.VerifiedResultInfoBean;

public interface IVerifiedResultView extends IBaseView {

    void showVerifiedResultData(VerifiedResultInfoBean bean);

    void showVerifiedResultDataError(String msg);

    void showVerifiedData(BaseBean bean);

    void showVerifiedDataError(String msg);

}
