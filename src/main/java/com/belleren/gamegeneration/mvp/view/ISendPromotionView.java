/*
 * Adds no callbacks beyond those inherited from IBaseView.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface ISendPromotionView extends IBaseView {

}
