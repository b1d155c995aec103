/*
 * Abstract presenter bound to the taker's order-cancel view and model types, declaring
 * doApplyOrderCancel. That method takes a string-to-string parameter map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.ITakerApplyOrderCancelModel;
import com.belleren.gamegeneration.mvp.view.ITakerApplyOrderCancelView;

import java.util.Map;

public abstract class ITakerApplyOrderCancelPresenter extends BasePresenter<ITakerApplyOrderCancelView, ITakerApplyOrderCancelModel> {

    public abstract void doApplyOrderCancel(Map<String, String> params);
}
