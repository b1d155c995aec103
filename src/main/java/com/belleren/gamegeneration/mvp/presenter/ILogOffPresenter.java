/*
 * Presenter contract for account log-off, declaring a verification code request and the log-off
 * call itself. Both are abstract, and the caller gives each a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ILogOffModel;
import com.belleren.gamegeneration.mvp.view.ILogOffView;

import java.util.Map;

public abstract class ILogOffPresenter extends BasePresenter<ILogOffView, ILogOffModel> {

    /**
     * 获取验证码
     *
     * @param map
     */
    public abstract void getCode(Map<String, String> map);

    /**
     * 注销
     *
     * @param map
     */
    public abstract void doLogoff(Map<String, String> map);
}
