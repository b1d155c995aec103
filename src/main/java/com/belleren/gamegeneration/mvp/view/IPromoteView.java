/*
 * View type for a promote screen; it declares no methods beyond IBaseView.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IPromoteView extends IBaseView {
}
