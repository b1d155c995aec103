/*
 * Reports filing an order exception, receiving a BaseBean on success or an error message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface ISubmitOrderExceptionView extends IBaseView {

    //申请订单异常接口回调
    void showApplyOrderExceptionData(BaseBean bean);

    //申请订单异常报错
    void showApplyOrderExceptionDataError(String msg);
}
