/*
 * Adds nothing to IMessagePresenter; every member it has is inherited.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.belleren.gamegeneration.mvp.presenter.IMessagePresenter;

public class MessagePresenterImpl extends IMessagePresenter {
}
