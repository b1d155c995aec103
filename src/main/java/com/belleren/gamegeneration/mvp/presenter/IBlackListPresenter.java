/*
 * Presenter contract for a block list screen, with one abstract call to load the list and one to
 * remove an entry, each given a caller-built string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IBlackListModel;
import com.belleren.gamegeneration.mvp.view.IBlackListView;

import java.util.Map;

public abstract class IBlackListPresenter extends BasePresenter<IBlackListView, IBlackListModel> {

    public abstract void getBlackList(Map<String, String> map);

    public abstract void doDelistBlackList(Map<String, String> map);
}
