package com.belleren.gamegeneration.mvp.impl.presenter;

import com.belleren.gamegeneration.mvp.presenter.IPromoteLeaderboardPresenter;

/**
 * Function：推广排行榜模块
 */

public class PromoteLeaderboardPresenterImpl extends IPromoteLeaderboardPresenter {
}
