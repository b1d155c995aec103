/*
 * Loading the message list ends in a MessageListResultBean on success or an error message on
 * failure.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.MessageListResultBean;

public interface ISystemMsgView extends IBaseView {

    //消息列表数据回调
    void showMsgListData(MessageListResultBean bean);

    //消息列表数据错误
    void showMsgListDataError(String msg);

}
