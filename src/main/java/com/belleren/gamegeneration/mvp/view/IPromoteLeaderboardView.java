/*
 * View type for a promote leaderboard screen; it declares no methods beyond IBaseView.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IPromoteLeaderboardView extends IBaseView {
}
