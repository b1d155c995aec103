package com.belleren.gamegeneration.mvp.impl.presenter;

import com.belleren.gamegeneration.mvp.presenter.IPromotePresenter;

/**
 * Function：推广模块
 */

public class PromotePresenterImpl extends IPromotePresenter {
}
