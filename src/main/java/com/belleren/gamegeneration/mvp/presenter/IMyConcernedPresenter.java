/*
 * Presenter contract for the followed users screen, with an abstract list fetch and an abstract
 * follow call. Both receive their fields as a string map, and the class declares no state of its
 * own.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyConcernedModel;
import com.belleren.gamegeneration.mvp.view.IMyConcernedView;

import java.util.Map;

public abstract class IMyConcernedPresenter extends BasePresenter<IMyConcernedView, IMyConcernedModel> {

    /**
     * 我的关注列表
     *
     * @param map
     */
    public abstract void getFollowList(Map<String, String> map);

    /**
     * 关注
     *
     * @param map
     */
    public abstract void doFollow(Map<String, String> map);
}
