/*
 * Presenter contract for the fund details screen, declaring one abstract fetch that takes its
 * parameters as a string map.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IFundDetailsModel;
import com.belleren.gamegeneration.mvp.view.IFundDetailsView;

import java.util.Map;

public abstract class IFundDetailsPresenter extends BasePresenter<IFundDetailsView, IFundDetailsModel> {

    public abstract void getFundingDetails(Map<String, String> map);
}
