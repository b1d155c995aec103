/*
 * View type for a message screen; it declares no methods beyond IBaseView.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;

public interface IMessageView extends IBaseView {
}
