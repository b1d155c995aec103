/*
 * Presenter contract for the details screen of an order the user took. It declares loading
 * details, taking the order, and order actions such as requesting completion, arbitration,
 * cancellation and doCancleOrderException. It also declares collect, follow and block list calls,
 * and every method is abstract and takes a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IMyTakeOrderDetailsModel;
import com.belleren.gamegeneration.mvp.view.IMyTakeOrderDetailsView;

import java.util.Map;

public abstract class IMyTakeOrderDetailsPresenter extends BasePresenter<IMyTakeOrderDetailsView, IMyTakeOrderDetailsModel> {

    public abstract void getOrderDetails(Map<String, String> map);


    //接单
    public abstract void doTakeOrder(Map<String, String> map);

    public abstract void doApplyOrderComplete(Map<String, String> map);

    public abstract void doCancelApplyOrderArbitration(Map<String, String> map);

    public abstract void doApplyOrderArbitration(Map<String, String> map);

    public abstract void doCancelCancellationOrder(Map<String, String> map);

    /**
     * This sits beside doApplyOrderComplete, and doCancelApplyOrderArbitration sits beside
     * doApplyOrderArbitration, so each request has its own abstract undo method.
     */
    public abstract void doCancelOrderComplete(Map<String, String> map);

    public abstract void doCancleOrderException(Map<String, String> map);

    public abstract void doCollectOrder(Map<String, String> map);

    public abstract void doUncollectOrder(Map<String, String> map);

    public abstract void doUnfollow(Map<String, String> map);

    public abstract void doFollow(Map<String, String> map);

    public abstract void doAddBlackList(Map<String, String> map);

    public abstract void doDelistBlackList(Map<String, String> map);

    public abstract void doOrderCancel(Map<String, String> map);


}
