/*
 * Reports a mobile-number check through a success callback with no data and a failure callback
 * carrying the BaseApiException.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;

public interface IRegisteredView extends IBaseView {

    void showVerifyMbileData();

    void showVerifyMbileDataError(BaseApiException baseApiexception);

}
