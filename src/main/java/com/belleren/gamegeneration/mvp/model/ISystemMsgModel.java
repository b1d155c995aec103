/*
 * Declares a model contract that fetches a message list from a string parameter map, emitted as
 * BaseBean wrapping MessageListResultBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.MessageListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ISystemMsgModel extends IBaseModel{
    Observable<BaseBean<MessageListResultBean>> getMessageList(Map<String, String> map);
}
