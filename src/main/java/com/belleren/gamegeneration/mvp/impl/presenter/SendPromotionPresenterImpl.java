/*
 * Presenter with no members; all behaviour comes from ISendPromotionPresenter.
 */
package com.belleren.gamegeneration.mvp.impl.presenter;

import com.belleren.gamegeneration.mvp.presenter.ISendPromotionPresenter;

public class SendPromotionPresenterImpl extends ISendPromotionPresenter{
}
