/*
 * Presenter with no members of its own; all behaviour comes from IMyPromotePresenter.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.belleren.gamegeneration.mvp.presenter.IMyPromotePresenter;

public class MyPromotePresenterImpl extends IMyPromotePresenter {
}
