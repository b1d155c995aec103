/*
 * Empty implementation of IPromoteLeaderboardModel; it declares no fields or methods.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.belleren.gamegeneration.mvp.model.IPromoteLeaderboardModel;

public class PromoteLeaderboardModelImpl implements IPromoteLeaderboardModel {
}
