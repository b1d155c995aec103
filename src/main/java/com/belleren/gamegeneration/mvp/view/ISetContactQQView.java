/*
 * Reports setting a contact QQ number, passing a BaseBean on success and a message on failure.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface ISetContactQQView extends IBaseView {

    //设置联系QQ接口数据处理回调
    void showSetContactQQData(BaseBean bean);

    //设置联系QQ接口数据错误
    void showSetContactQQDataError(String msg);
}
