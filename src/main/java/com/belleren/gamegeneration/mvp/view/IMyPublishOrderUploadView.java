/*
 * Callbacks for order screenshots: an OrderScreenshotResultBean list and an upload action that
 * yields a BaseBean, each paired with an error method that takes a message string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;

public interface IMyPublishOrderUploadView extends IBaseView {
    void showOrderScreenshotListData(OrderScreenshotResultBean request);
    void showOrderScreenshotListDataError(String msg);

    void showUploadOrderScreenshotData(BaseBean request);
    void showUploadOrderScreenshotDataError(String msg);
}
