/*
 * Presenter contract for a freeze record screen, where a concrete subclass implements the one
 * record fetch using the caller's string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IFreezeDetailsModel;
import com.belleren.gamegeneration.mvp.view.IFreezeDetailsView;

import java.util.Map;

public abstract class IFreezeDetailsPresenter extends BasePresenter<IFreezeDetailsView, IFreezeDetailsModel> {

    public abstract void getFreezeRecord(Map<String, String> map);

}
