/*
 * Binds the promotion leaderboard view and model types to BasePresenter, adding no operations of
 * its own.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IPromoteLeaderboardModel;
import com.belleren.gamegeneration.mvp.view.IPromoteLeaderboardView;

public abstract class IPromoteLeaderboardPresenter extends BasePresenter<IPromoteLeaderboardView, IPromoteLeaderboardModel> {
}
