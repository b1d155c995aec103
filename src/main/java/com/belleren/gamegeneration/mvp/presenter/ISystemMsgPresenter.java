/*
 * Abstract presenter bound to the system-message view and model types; subclasses implement
 * getMessageList, which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ISystemMsgModel;
import com.belleren.gamegeneration.mvp.view.ISystemMsgView;

import java.util.Map;

public abstract class ISystemMsgPresenter extends BasePresenter<ISystemMsgView, ISystemMsgModel> {
    public abstract void getMessageList(Map<String, String> params);
}
