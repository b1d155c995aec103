/*
 * Abstract presenter bound to the recharge-details view and model types; subclasses implement
 * getRechargeRecord, which receives its request parameters as a string-to-string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IRechargeDetailsModel;
import com.belleren.gamegeneration.mvp.view.IRechargeDetailsView;

import java.util.Map;

public abstract class IRechargeDetailsPresenter extends BasePresenter<IRechargeDetailsView, IRechargeDetailsModel> {

    public abstract void getRechargeRecord(Map<String, String> params);
}
