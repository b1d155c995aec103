/*
 * Presenter contract for the personal profile screen, declaring two abstract fetches, one for user
 * details and one for funds, each taking a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMineModel;
import com.belleren.gamegeneration.mvp.view.IMineView;

import java.util.Map;

public abstract class IMinePresenter extends BasePresenter<IMineView, IMineModel> {

    /**
     * 获取个人信息
     */
    public abstract void getUserDetails(Map<String, String> map);

    /**
     * 获取个人资金
     *
     * @param map
     */
    public abstract void getUserFunds(Map<String, String> map);
}
