/*
 * Presenter contract for viewing another user's order. It covers taking the order, loading its
 * details, and following, unfollowing, collecting and uncollecting, and every method is abstract
 * and takes a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IOthersOrderDetailsModel;
import com.belleren.gamegeneration.mvp.view.IOthersOrderDetailsView;

import java.util.Map;

public abstract class IOthersOrderDetailsPresenter
        extends BasePresenter<IOthersOrderDetailsView, IOthersOrderDetailsModel> {


    /**
     * The take-order call is also declared in the take-order details contract, and the two are
     * separate abstract methods in separate classes.
     */
    public abstract void doTakeOrder(Map<String, String> map);

    public abstract void getOrderDetails(Map<String, String> map);

    public abstract void doFollow(Map<String, String> map);

    public abstract void doUnfollow(Map<String, String> map);

    public abstract void doCollectOrder(Map<String, String> map);

    public abstract void doUncollectOrder(Map<String, String> map);


}
