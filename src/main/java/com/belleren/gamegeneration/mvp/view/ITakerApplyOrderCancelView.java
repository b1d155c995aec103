/*
 * Reports an application to cancel an order, receiving a BaseBean on success or an error message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface ITakerApplyOrderCancelView extends IBaseView {

    //申请订单取消接口回调
    void showApplyOrderCancelData(BaseBean bean);

    //申请订单取消报错
    void showApplyOrderCancelDataError(String msg);

}
