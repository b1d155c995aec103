/*
 * Abstract presenter bound to the release-order view and model types; subclasses implement
 * getActivityList, which takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IReleaseOrderModel;
import com.belleren.gamegeneration.mvp.view.IReleaseOrderView;

import java.util.Map;

public abstract class IReleaseOrderPresenter extends BasePresenter<IReleaseOrderView, IReleaseOrderModel> {

    public abstract void getActivityList(Map<String, String> params);
}
