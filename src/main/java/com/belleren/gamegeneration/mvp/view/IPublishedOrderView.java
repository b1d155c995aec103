/*
 * Callbacks for publishing or editing an order. Publishing and editing each receive a BaseBean;
 * other data comes through typed pairs for the default order description, the game list, one
 * game's details and the follow list. Every success method has an error twin taking a message
 * string.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.bean.GameDetailsResultBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderDescriptionResultBean;

public interface IPublishedOrderView extends IBaseView {
    void showPublishedOrderData(BaseBean request);
    void showPublishedOrderDataError(String msg);

    void showOrderDescriptionDefaultData(OrderDescriptionResultBean request);
    void showOrderDescriptionDefaultDataError(String msg);

    void showGameListData(GameListResultBean request);
    void showGameListDataError(String msg);
    void showGameDetailsData(GameDetailsResultBean request);
    void showGameDetailsDataError(String msg);
    void showFollowListData(FollowListResultBean request);
    void showFollowListDataError(String msg);

    /**
     * Editing reports through its own pair, separate from the publish pair above.
     */
    void showEditOrderData(BaseBean request);
    void showEditOrderDataError(String msg);
}
