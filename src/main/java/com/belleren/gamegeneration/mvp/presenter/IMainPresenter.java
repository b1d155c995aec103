/*
 * Presenter contract for the main screen, declaring a version lookup and a login call. Both are
 * abstract and take their parameters as a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMainModel;
import com.belleren.gamegeneration.mvp.view.IMainView;

import java.util.Map;

public abstract class IMainPresenter extends BasePresenter<IMainView, IMainModel> {

    /**
     * 未登录前拿到的数据--版本信息
     *
     * @param map
     */
    public abstract void getServerVersion(Map<String, String> map);

    /**
     * 登陆
     *
     * @param map
     */
    public abstract void doLogin(Map<String, String> map);
}
