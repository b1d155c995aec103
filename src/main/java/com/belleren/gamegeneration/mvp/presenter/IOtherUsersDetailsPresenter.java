/*
 * Presenter contract for another user's profile screen, declaring a profile fetch, an order
 * details fetch, and follow and unfollow calls, each taking a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IOtherUsersDetailsModel;
import com.belleren.gamegeneration.mvp.view.IOtherUsersDetailsView;

import java.util.Map;

public abstract class IOtherUsersDetailsPresenter extends BasePresenter<IOtherUsersDetailsView, IOtherUsersDetailsModel> {


    public abstract void getOtherUserDetails(Map<String, String> map);

    public abstract void getOrderDetails(Map<String, String> map);

    /**
     * Follow and unfollow are separate abstract methods that a subclass implements independently
     * of each other.
     */
    public abstract void doFollow(Map<String, String> map);
    public abstract void doUnfollow(Map<String, String> map);
}
