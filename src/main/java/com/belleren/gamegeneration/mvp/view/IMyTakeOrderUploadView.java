/*
 * Callbacks for order screenshots: the same method set as IMyPublishOrderUploadView, declared as a
 * separate type so each screen has its own view.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;

public interface IMyTakeOrderUploadView extends IBaseView {
    void showOrderScreenshotListData(OrderScreenshotResultBean request);
    void showOrderScreenshotListDataError(String msg);

    void showUploadOrderScreenshotData(BaseBean request);
    void showUploadOrderScreenshotDataError(String msg);
}
