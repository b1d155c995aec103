/*
 * Abstract presenter bound to the recharge view and model types that declares three operations:
 * getRechargeOrderDetails, doRecharge and getALiPayRechargeOrderDetails. Each takes a
 * string-to-string parameter map, and no call order is fixed here.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IRechargeModel;
import com.belleren.gamegeneration.mvp.view.IRechargeView;

import java.util.Map;

public abstract class IRechargePresenter extends BasePresenter<IRechargeView, IRechargeModel> {

    public abstract void getRechargeOrderDetails(Map<String, String> params);
    public abstract void doRecharge(Map<String, String> params);
    public abstract void getALiPayRechargeOrderDetails(Map<String, String> params);
}
