/*
 * Reports setting a signature, receiving a BaseBean on success or an error message on failure.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface ISetSignatureView extends IBaseView {

    //设置签名接口数据处理回调
    void showSetSignatureData(BaseBean bean);

    //设置签名接口数据错误
    void showSetSignatureDataError(String msg);
}
