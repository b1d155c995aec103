/*
 * Presenter contract for the details screen of a published order. Besides loading details, it
 * declares order actions such as cancelling, accepting completion, arbitration and adding time or
 * money. It also declares actions that follow or block users, and every method is abstract and
 * takes a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyPublishOrderDetailsModel;
import com.belleren.gamegeneration.mvp.view.IMyPublishOrderDetailsView;

import java.util.Map;

/**
 * Several actions, such as arbitration and follow, share names with the take-order details
 * contract, but the two are separate abstract classes, so a change to a shared action must be made
 * in each.
 */
public abstract class IMyPublishOrderDetailsPresenter extends BasePresenter<IMyPublishOrderDetailsView, IMyPublishOrderDetailsModel> {

    public abstract void getOrderDetails(Map<String, String> map);


    public abstract void doOrderCancel(Map<String, String> map);

    public abstract void doAcceptOrderComplete(Map<String, String> map);

    /**
     * Declared alongside doApplyOrderCancel and doOrderCancel, and each is its own abstract method
     * that a subclass implements separately.
     */
    public abstract void doCancelCancellationOrder(Map<String, String> map);

    public abstract void doApplyOrderArbitration(Map<String, String> map);

    public abstract void doApplyOrderCancel(Map<String, String> map);

    public abstract void doCancelApplyOrderArbitration(Map<String, String> map);

    public abstract void doUnfollow(Map<String, String> map);

    public abstract void doFollow(Map<String, String> map);

    public abstract void doAddBlackList(Map<String, String> map);

    public abstract void doDelistBlackList(Map<String, String> map);

    /**
     * Lock and cancel-lock are declared as a pair, as are follow and unfollow and the block list
     * add and delist calls.
     */
    public abstract void doLockGameAccount(Map<String, String> map);

    public abstract void doCancelLockGameAccount(Map<String, String> map);

    public abstract void doChangeOrderGamePassword(Map<String, String> map);

    //删除订单
    public abstract void doDeleteOrder(Map<String, String> map);

    //追加订单时间或金额
    public abstract void doAddOrderTimeOrMoney(Map<String, String> map);
}
