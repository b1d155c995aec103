/*
 * Presenter contract for the leave comments screen. Its one abstract operation, doIMNotice, is
 * what a concrete subclass implements to handle the caller's string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ILeaveCommentsModel;
import com.belleren.gamegeneration.mvp.view.ILeaveCommentsView;

import java.util.Map;

public abstract class ILeaveCommentsPresenter  extends BasePresenter<ILeaveCommentsView, ILeaveCommentsModel>{

    /**
     * 留下评论
     *
     * @param map
     */
    public abstract void doIMNotice(Map<String, String> map);
}
