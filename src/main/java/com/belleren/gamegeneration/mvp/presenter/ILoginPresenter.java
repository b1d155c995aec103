/*
 * Presenter contract for the login screen, with a verification code request and two login calls,
 * one by phone and one general, each taking a caller-built string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ILoginModel;
import com.belleren.gamegeneration.mvp.view.ILoginView;

import java.util.Map;

public abstract class ILoginPresenter extends BasePresenter<ILoginView, ILoginModel> {

    /**
     * 获取验证码
     *
     * @param map
     */
    public  abstract void getCode(Map<String,String>map);

    public abstract void doLoginByPhone(Map<String, String> map);

    public abstract void doLogin(Map<String, String> map);
}
