/*
 * Presenter contract for the promotion center, declaring one abstract activity list fetch that
 * takes a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IPromotionCenterModel;
import com.belleren.gamegeneration.mvp.view.IPromotionCenterView;

import java.util.Map;

public abstract class IPromotionCenterPresenter  extends BasePresenter<IPromotionCenterView, IPromotionCenterModel>{

    public abstract void getActivityList(Map<String, String> map);
}
